package oracle.sysman.vtz.vtzg;

import oracle.ewt.EwtContainer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzEditPage;
import oracle.sysman.vtz.VtzException;

/**
 * Exemplar editing page of the propagate wizard. Several methods cast wiz to VtzgPropagateWizard
 * and throw ClassCastException for any other wizard.
 */
public class VtzgEditPage extends VtzEditPage
{
/**
 * VTZG -- VtzgEditPage
 * @param parent EwtContainer
 * @param planName String
 * @param wiz VtzBaseWizard
 */
  public VtzgEditPage(EwtContainer parent, String planName, VtzBaseWizard wiz)
  {
    super(parent, planName, wiz);
  }
  
/**
 * VTZG -- VtzgEditPage.onSelection
 */
  public void onSelection() throws VtzException
  {
    super.onSelection();
    wiz.setTitle(wiz.getMessageBundle().getMessage("4001", false )
                 +wiz.getMessageBundle().getMessage("0007", false )
                 +wiz.getMessageBundle().getMessage("4006", false )
                 + wiz.getMessageBundle().getMessage("0006", false ) + "6" +
                 wiz.getMessageBundle().getMessage("0008", false ) + "11");
    // Assigned after super.onSelection(), so this value holds even if the base sets previousPage.
    wiz.previousPage = 5;
  }
 
/**
 * VTZG -- VtzgEditPage.onShow
 */
  public void onShow()
  {
    // Help book and topic are reset on every show, since other pages may have changed them.
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzEdit_Exemplars_page");
  }

/**
 * VTZG -- VtzgEditPage.getWizard
 * @return VtzBaseWizard
 */
  public VtzBaseWizard getWizard()
  {
    return wiz;
  }

/**
 * VTZG -- VtzgEditPage.getPlanName
 * @return String
 */
  public String getPlanName()
  {
    return ((VtzgPropagateWizard) wiz).getPlanName();
  }

/**
 * VTZG -- VtzgEditPage.getPlanId
 * @throws VboInsufficientInitException
 * @return int
 */
  public int getPlanId() throws VboInsufficientInitException
  {
    return(((VtzgPropagateWizard) wiz).m_planBackEnd.getPlanId());
  }  

/**
 * VTZG -- VtzgEditPage.getVersionNo
 * @throws VdbSQLException
 * @throws VdbLostConnectionException
 * @throws VboInsufficientInitException
 * @return int
 */
  public int getVersionNo() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    // The plan id is resolved first, and its version is read from the same back end. Exceptions
    // from either call pass through unchanged.
    int planId = getPlanId();
    return ( ((VtzgPropagateWizard) wiz).m_planBackEnd.getVersionNo(planId) );
  }  

/**
 * VTZG -- VtzgEditPage.getBaseTitle
 * @return String
 */
  protected String getBaseTitle()
  {
    return ( wiz.getMessageBundle().getMessage("4023", false ) );
  }
}
