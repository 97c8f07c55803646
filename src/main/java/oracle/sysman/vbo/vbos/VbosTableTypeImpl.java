package oracle.sysman.vbo.vbos;

/**
 * A nested table type: its source text, read from DBA_SOURCE.
 */
public class VbosTableTypeImpl extends VbosProcedureImpl
{
  public VbosTableTypeImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "TYPE";
  }
}
