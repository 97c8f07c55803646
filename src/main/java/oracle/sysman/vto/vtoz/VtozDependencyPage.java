/*
 * Dependency page running in ASM mode. It chooses its help topic by comparing its title with
 * messages 2001 and 2002. It keeps the sheet's Add to Plan button enabled only while the owning
 * VtozDependency finds a selected node that is not a folder and whose node status is false. The
 * state is recomputed when the page becomes active and after every tree selection change.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.vtox.VtoxDependencyPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozDependencyPage extends VtoxDependencyPage
{
  private static MessageBundle m_vtozMsgBundle =  VtozPropertySheet.m_vtozMsgBundle;
  public VtozDependencyPage(VtozDependency a_dep, int a_type)
  {
    super(a_dep, a_type);
    setASMMode(true);
  }

  public void onSetActive()
  {
    getPS().setHelpBook("master");
    if (getTitle().equals(m_vtozMsgBundle.getMessage("2001", false)))
      getPS().setHelpTopic("vtzDependencies_page");
    else if (getTitle().equals(m_vtozMsgBundle.getMessage("2002", false)))
      getPS().setHelpTopic("vtzDependents_page");
    super.onSetActive();
    setAddToPlanButtonState();
  }

  public void cleanup()
  {
    VxxtTRACE.out("VtozDependencyPage.cleanup() called");
    super.cleanup();
  }

  private void setAddToPlanButtonState()
  {
    boolean addPlanButtonState = false;
    // With no dependency object the button is disabled.
    if (getDependencyObject() != null)
    {
      addPlanButtonState = ((VtozDependency)getDependencyObject()).getAddToPlanButtonState();
    }
    ((VtozDependencySheet)getPS()).getAddToPlanButton().setEnabled(addPlanButtonState);
  }

  public void dTreeSelectionChanged(DTreeSelectionEvent ev)
  {
    super.dTreeSelectionChanged(ev);
    setAddToPlanButtonState();
  }


}
