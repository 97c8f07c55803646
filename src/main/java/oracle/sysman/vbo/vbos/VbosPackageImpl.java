package oracle.sysman.vbo.vbos;

/**
 * A package specification: its source text, read from DBA_SOURCE.
 */
public class VbosPackageImpl extends VbosProcedureImpl
{
  public VbosPackageImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "PACKAGE";
  }
}
