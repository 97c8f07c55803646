package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A work-in-progress message of the tablespace analysis: type 1 a new state (6 done, 5 failed, 8 cancelled, others a step started), type 2 a detail, type 3 the end of a batch.
 */
public final class VbogTEMWIPMessage implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public int message_type = 0;
  public int state = 0;
  public String message = "";

  public VbogTEMWIPMessage()
  {
  }
}
