package oracle.sysman.vbo.vbos;

/**
 * A package body: its source text, read from DBA_SOURCE.
 */
public class VbosPackageBodyImpl extends VbosProcedureImpl
{
  public VbosPackageBodyImpl()
  {
  }

  public String getTypeKeyword()
  {
    return "PACKAGE BODY";
  }
}
