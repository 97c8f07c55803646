package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuComparableObject;

/**
 * Class containing the information used to create the impact record
 * class VbztImpactEntry extends VbzuComparableObject
 *
 * protected fields
 *     protected String  m_messageType;
 *     protected String  m_severity;
 *     protected String  m_firstText;
 *     protected String  m_secondText;
 *     protected int     m_vxxObjectType;
 *     protected String  m_name;
 *
 * public methods
 *     public           VbztImpactEntry(String category, String severity, String firstText, String secondText, int objType, String name);
 *     public int       compareTo(VbzuComparableObject other);
 */
class VbztImpactEntry extends VbzuComparableObject
{
  // --------------------------------------------------------
  // PROTECTED SECTION
  // --------------------------------------------------------
  protected String  m_messageType;
  protected String  m_severity;
  protected String  m_firstText;
  protected String  m_secondText;
  protected int     m_vxxObjectType;
  protected String  m_name;

  // --------------------------------------------------------
  // PUBLIC SECTION
  // --------------------------------------------------------
  public           VbztImpactEntry(String category, String severity, String firstText, String secondText, int objType, String name)
  {
    // The category is stored as the message type.
    m_messageType = category;
    m_severity  = severity;
    m_firstText = firstText;
    m_secondText = secondText;
    m_vxxObjectType = objType;
    m_name = name;
  }

  /**
   * Orders by object type, name, severity, message type and then first text. The second text is
   * not compared, so entries differing only there compare equal.
   */
  public int       compareTo(VbzuComparableObject other)
  {
    VbztImpactEntry  otherEntry = (VbztImpactEntry)other;
    int              difference;

    if((difference = m_vxxObjectType - otherEntry.m_vxxObjectType) != 0)
      return(difference);

    if((difference = m_name.compareTo(otherEntry.m_name)) != 0)
      return(difference);

    if((difference = m_severity.compareTo(otherEntry.m_severity)) != 0)
      return(difference);

    if((difference = m_messageType.compareTo(otherEntry.m_messageType)) != 0)
      return(difference);

    difference = m_firstText.compareTo(otherEntry.m_firstText);

    return(difference);
  }
}
