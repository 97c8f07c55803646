package oracle.sysman.vbo.vbos;

/**
 * A stored function: its source text, read from DBA_SOURCE.
 */
public class VbosFunctionImpl extends VbosProcedureImpl
{
  public VbosFunctionImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "FUNCTION";
  }
}
