package oracle.sysman.vdkt.rew;

/**
 * An object chosen for reorganization before the wizard starts: its name
 * (schema.object, or a tablespace name), its object type index (14 for a
 * tablespace) and whether name and type are those of a segment, which must
 * first be mapped to the object that owns it.
 */
public class VdktReorgWizardSelectedItem
{
  public VdktReorgWizardSelectedItem(String name, int type)
  {
    this(name, type, false);
  }

  /**
   * @param name object name
   * @param type object type index
   * @param isSegment whether name and type are those of a segment
   */
  public VdktReorgWizardSelectedItem(String name, int type, boolean isSegment)
  {
    m_name = name;
    m_type = type;
    m_isSegment = isSegment;
  }

  public String getName()
  {
    return m_name;
  }

  public int getType()
  {
    return m_type;
  }

  public boolean isSegment()
  {
    return m_isSegment;
  }

  private String  m_name;
  private int     m_type;
  private boolean m_isSegment;
}
