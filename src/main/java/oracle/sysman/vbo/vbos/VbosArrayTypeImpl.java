package oracle.sysman.vbo.vbos;

/**
 * A collection type (VARRAY or nested table): its source text, read from DBA_SOURCE.
 */
public class VbosArrayTypeImpl extends VbosProcedureImpl
{
  public VbosArrayTypeImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "TYPE";
  }
}
