// Stand-in for the console SDK's target information: properties of a target's node.
package oracle.sysman.emSDK.common.target;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * What the server knows of a target's node: <code>osName</code>, <code>osVersion</code> (those of
 * this machine, where the stand-in's nodes run) and <code>agentVersion</code> (setting
 * <code>oms.agentVersion</code>, unset: unknown).
 */
public class TargetInfo
{
  private final String m_node;

  public TargetInfo(String node)
  {
    m_node = node;
  }

  /** A property of the node, or null when it is not known. */
  public String getNodeProperty(String name)
  {
    if ("osName".equals(name))
      return System.getProperty("os.name");
    if ("osVersion".equals(name))
      return System.getProperty("os.version");
    if ("agentVersion".equals(name))
      return VxxStandInSettings.get("oms.agentVersion", null);
    if ("nodeName".equals(name))
      return m_node;
    return null;
  }

  /** Whether the node's agent is older than version 8.2 (unknown counts as older). */
  public boolean isPre82()
  {
    String version = getNodeProperty("agentVersion");
    if (version == null)
      return true;
    String[] parts = version.split("\\.");
    try
    {
      int major = Integer.parseInt(parts[0]);
      int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
      return major < 8 || (major == 8 && minor < 2);
    }
    catch (NumberFormatException e)
    {
      return true;
    }
  }
}
