/*
 * Flags, one boolean per test, that say which alert and warning tests the tablespace analysis
 * runs.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * Which tests the tablespace analysis performs.
 */
public final class VbogTEMPerformTests implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  /**
   * Every test is switched on until a caller clears its flag.
   */
  public boolean alert_manyextents = true;
  public boolean alert_maxextent = true;
  public boolean alert_cant_extend = true;
  public boolean alert_indexfrag = true;
  public boolean alert_rowchaining = true;
  public boolean warning_maxextent = true;
  public boolean warning_rowchaining = true;
  public boolean warning_insystem = true;
  public boolean warning_nonuniform = true;

  public VbogTEMPerformTests()
  {
  }
}
