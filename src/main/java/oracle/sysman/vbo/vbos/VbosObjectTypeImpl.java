package oracle.sysman.vbo.vbos;

/**
 * An object type: its source text, read from DBA_SOURCE.
 */
public class VbosObjectTypeImpl extends VbosProcedureImpl
{
  public VbosObjectTypeImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "TYPE";
  }
}
