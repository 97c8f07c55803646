// Stand-in for the console SDK's selection manager: the current selection of an application.
package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * Holds the current selection; the runtime shares the console's as <code>EMSDK_EM_SEL_MGR_RSC</code>.
 */
public class EMSelectionManager
{
  public static final String RESOURCE = "EMSDK_EM_SEL_MGR_RSC";

  private EMSelection[] m_selections = new EMSelection[0];

  public EMSelectionManager()
  {
  }

  /** The selection manager of the runtime, or null. */
  public static EMSelectionManager getInstance(ClientRuntime runtime)
  {
    return (EMSelectionManager) runtime.getResource(RESOURCE);
  }

  public synchronized void setSelections(EMSelection[] selections)
  {
    m_selections = (selections == null) ? new EMSelection[0] : selections.clone();
  }

  /** The current selection (empty when nothing is selected). */
  public synchronized EMSelection[] getAllSelections()
  {
    return m_selections.clone();
  }
}
