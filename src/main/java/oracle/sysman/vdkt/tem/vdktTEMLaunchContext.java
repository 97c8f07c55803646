package oracle.sysman.vdkt.tem;

import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.vbo.VboDBServer;

/**
 * Launch context of the tablespace map that brings its own object server,
 * used instead of the management server's.
 */
public class vdktTEMLaunchContext extends LaunchContext
{
  /** Object server of the map's database objects */
  public VboDBServer vboDbServer = null;
}
