package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * The thresholds of the tests of the tablespace analysis: extents, extents left before the maximum, and the percentage of chained rows.
 */
public final class VbogTEMTestPrefs implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public int alert_manyextents_pref = 100;
  public int alert_maxextent_pref = 2;
  public float alert_rowchaining_pref = 20.0f;
  public int warning_maxextent_pref = 10;
  public float warning_rowchaining_pref = 10.0f;

  public VbogTEMTestPrefs()
  {
  }
}
