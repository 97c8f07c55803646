// Stand-in for the performance data gatherer library: the types of service the gatherer knows.
package oracle.sysman.vtd;

/** A service type: databases, nodes (hosts) and SAP R/3 systems; others are unknown to this gatherer. */
public class VtdServiceType
{
  public static final String DATABASE = "oracle_sysman_database";
  public static final String NODE = "oracle_sysman_node";
  public static final String SAP = "oracle_sysman_sap";

  private final String m_typeId;

  private VtdServiceType(String typeId)
  {
    m_typeId = typeId;
  }

  /** The type of that name, or null when the gatherer has no such type. */
  public static VtdServiceType getServiceType(String typeId)
  {
    if (DATABASE.equals(typeId) || NODE.equals(typeId) || SAP.equals(typeId))
      return new VtdServiceType(typeId);
    return null;
  }

  public String getTypeId()
  {
    return m_typeId;
  }

  public boolean isDatabase()
  {
    return DATABASE.equals(m_typeId);
  }

  public boolean isSapSystem()
  {
    return SAP.equals(m_typeId);
  }
}
