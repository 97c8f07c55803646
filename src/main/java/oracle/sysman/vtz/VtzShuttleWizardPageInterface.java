/*
 * Supplies the plan id, sessions and server used to load the shuttles, and shows a page's title.
 */
package oracle.sysman.vtz;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;

public interface VtzShuttleWizardPageInterface
{
  public int getSPlanId();
  public VdbIDLSession getSReposSession();
  public VdbIDLSession getSSourceSession();
  public VboDBServer getSVboServer();
  public void displayTitle(VtzBaseWizardPage page);
}
