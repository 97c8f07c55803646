package oracle.sysman.vbo.vbos.VbosTriggerPackage;

/**
 * A column of the table of a trigger, and whether an update of it fires the trigger.
 */
public final class VbosTriOnUpdColumn implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public boolean fireTrigger = false;

  public VbosTriOnUpdColumn()
  {
  }
}
