package oracle.sysman.vtz.vtzo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeleteJobQWizardPage;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzException;

public class VtzoDeleteJobQWizardPage extends VtzDeleteJobQWizardPage implements WizardValidateListener,
                                                                                 ItemListener
{
  // holds the information related to deploy/upgrade
  public VtzDeployWizardObject pageDeployObject = null;
  public VtzDeployWizInterface     wiz          = null;

  public VtzoDeleteJobQWizardPage(EwtContainer parent, String pageTitle, String pageSubTitle,
                                  VtzBaseWizard wiz) throws MalformedURLException
  {
    // The wiz argument and pageSubTitle go no further than this call; the wiz field stays null
    // until saveWizard is called, and every Finish toggle below dereferences it.
    super(parent, pageTitle, wiz);

  }
  /**
   * save a reference to the wizard
   */
  public void saveWizard(VtzDeployWizInterface aWiz)
  {
    wiz = aWiz;
  }
  /**
   * save a reference to the deploy object
   */
  public void saveDeployObject(VtzDeployWizardObject aObject)
  {
    pageDeployObject = aObject;
  }
  /**
   * add controls to the wizard page
   */
  public void addControlsToDataArea()
  {
    super.addControls();
  }
  /**
   * Called when the page is selected
   */
  public void onSelection() throws VtzException
  {
    super.onSelection();
    loadDefaultInitialFields();
  }
  /**
   * Load the default initial field values depending on the options selected
   * in the previous page.
   */
  public void loadDefaultInitialFields()
  {
    wiz.displayTitle(this);
    // Finish starts disabled on every selection and is enabled only by the yes option.
    wiz.disableFinish();
  }
  public void enableOrDisableFinishButton()
  {
        // Needs saveDeployObject first. A null destination name is not equal to the empty string,
        // so it enables Finish too.
        if (!"".equals(pageDeployObject.getDestinationDatabaseName()))
            wiz.enableFinish();

        else
            wiz.disableFinish();
  }

  /**
   * wizard validation and interface navigation logic
   */
  public void wizardValidatePage(WizardEvent event)
  {
    if(yesCancel.getState()== true)
        {
        }
  }
  /**
   * implementation of ItemStateChanged action
   */
  public void itemStateChanged(ItemEvent event)
  {
    // Events from any other source leave Finish as it is.
    if(event.getSource() == yesCancel )
        wiz.enableFinish();
    else if ( event.getSource() == noCancel )
        wiz.disableFinish();
  }

}
