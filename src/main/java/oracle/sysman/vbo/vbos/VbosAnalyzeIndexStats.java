package oracle.sysman.vbo.vbos;

/**
 * The optimizer statistics of an index (DBA_INDEXES), as text: empty when it was never analysed.
 */
public final class VbosAnalyzeIndexStats implements java.io.Serializable
{
  static final long serialVersionUID = 1L;

  public String leaf_blocks = "";
  public String last_analyzed = "";

  public VbosAnalyzeIndexStats()
  {
  }
}
