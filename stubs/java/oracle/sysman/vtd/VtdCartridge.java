// Stand-in for the performance data gatherer library: a cartridge (a family of data classes) of a service.
package oracle.sysman.vtd;

/** A cartridge of a service; its classes are those of the catalog under its id (an SAP R/3 system's: its system class). */
public class VtdCartridge
{
  private final VtdService m_service;
  private final String m_id;

  VtdCartridge(VtdService service, String id)
  {
    m_service = service;
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  public VtdService getService()
  {
    return m_service;
  }

  /** The class of that number, or VtdException when the cartridge has none. */
  public VtdClass lookupClass(int classId) throws VtdException
  {
    if (m_service.getServiceType().isSapSystem() ? classId != VtdSapSystem.SYSTEM_CLASS
                                                 : VtdCatalog.get(m_id + "." + classId + ".sql") == null)
      throw new VtdException("VTD-1003: cartridge " + m_id + " has no class " + classId);
    return new VtdClass(this, classId);
  }
}
