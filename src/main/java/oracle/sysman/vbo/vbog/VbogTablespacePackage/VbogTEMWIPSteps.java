package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * The steps of the tablespace analysis and their status: 1 not needed, 2 to be refreshed, 0 to be done.
 */
public final class VbogTEMWIPSteps implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public short data_collection_tablespace = 1;
  public short data_collection_rowchaining = 0;
  public short data_collection_indexfrag = 0;
  public short analysis = 0;

  public VbogTEMWIPSteps()
  {
  }
}
