package oracle.sysman.vbo.vbos;

/**
 * The optimizer statistics of a table (DBA_TABLES), as text: empty when it was never analysed.
 */
public final class VbosAnalyzeTableStats implements java.io.Serializable
{
  static final long serialVersionUID = 1L;

  public String num_rows = "";
  public String avg_row_len = "";
  public String last_analyzed = "";

  public VbosAnalyzeTableStats()
  {
  }
}
