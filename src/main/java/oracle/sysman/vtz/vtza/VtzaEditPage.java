/*
 * Provides the alter wizard's edit page, which reuses VtzEditPage and gets its plan data from the
 * owning VtzaAlterWizard. When the page is selected it sets the title as page 4 of TotalPages and
 * records EditPage as the wizard's previous page. The plan id and version are read straight from
 * the wizard's backend plan.
 */
package oracle.sysman.vtz.vtza;

import oracle.ewt.EwtContainer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzEditPage;
import oracle.sysman.vtz.VtzException;

/**
* The Edit Page of the alter wizard.
*/
public class VtzaEditPage extends VtzEditPage {


  public VtzaEditPage(EwtContainer pw, String tt, VtzBaseWizard wiz ) {
    super(pw, tt,  wiz);
  }




  /**
   * The base class's selection logic runs first, and then the title and previous-page marker are
   * set for this page.
   */
  public void onSelection() throws VtzException
  {
    super.onSelection();
    // Set the window title to represent the current page
    wiz.setTitle( VtzBaseWizard.getMessageBundle().getMessage("3001",false) +
          VtzBaseWizard.getMessageBundle().getMessage("0007",false) +
          VtzBaseWizard.getMessageBundle().getMessage("3009",false) +
          VtzBaseWizard.getMessageBundle().getMessage("0006",false) + "4" +
          VtzBaseWizard.getMessageBundle().getMessage("0008",false) + VtzaAlterWizard.TotalPages);
    wiz.previousPage = VtzaAlterWizard.EditPage;
  }

  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzEdit_Directives_page_DB_Alter");
  }

  public VtzBaseWizard getWizard()
  {
     return wiz;
  }

  public String getPlanName()
  {
    return ((VtzaAlterWizard)wiz).getPlanName();
  }


  public int getPlanId( ) throws VboInsufficientInitException
  {
    // Unlike VtzaAlterWizard.getPlanId, this does not fall back to -1 and passes on
    // VboInsufficientInitException to the caller.
    return ((VtzaAlterWizard)wiz).m_planBackEnd.getPlanId();
  }



  public int getVersionNo( ) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    this.getPlanId();
    // Looks up the version number of the plan with the backend plan's own id.
    return ((VtzaAlterWizard)wiz).m_planBackEnd.getVersionNo(this.getPlanId());
  } 
}
