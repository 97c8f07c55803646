// Stand-in for an SAP R/3 system (a host) that a service of the gatherer reaches: its data from the settings of its target.
package oracle.sysman.vtd;

import java.util.Vector;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The SAP R/3 system of a target, as its cartridge (VIS) on the agent sees it. The system answers
 * when the settings give its data: <code>sap.&lt;TARGET&gt;.release</code> (its R/3 release) and
 * <code>sap.&lt;TARGET&gt;.databaseRelease</code> (the release of its database); otherwise it
 * is down. Its one class of data, the system (13), has two instances: the R/3 release and the
 * database release.
 */
final class VtdSapSystem
{
  static final String CARTRIDGE = "VIS";
  static final int SYSTEM_CLASS = 13;

  private VtdSapSystem()
  {
  }

  private static String release(String target)
  {
    return VxxStandInSettings.get("sap." + target + ".release", null);
  }

  private static String databaseRelease(String target)
  {
    return VxxStandInSettings.get("sap." + target + ".databaseRelease", null);
  }

  /** Connects to the system of the target; VIS-09004 when it does not answer. */
  static void connect(String target) throws VtdException
  {
    if (release(target) == null || databaseRelease(target) == null)
      throw new VtdException("VIS-09004: the SAP R/3 system " + target + " does not answer");
  }

  /** The instances of the system class: its R/3 release, then its database release. */
  static Vector getInstances(String target) throws VtdException
  {
    connect(target);
    Vector v = new Vector();
    v.addElement(new VtdInstance(release(target)));
    v.addElement(new VtdInstance(databaseRelease(target)));
    return v;
  }
}
