/*
 * Wizard page that asks whether schemas should be mapped, and adds or removes the follow-on schema
 * map page to match the answer. Selecting the page and any item state change both redisplay the
 * title and then check noSchemaMatchRadioButton to pick between wiz.removeSchemaMapWizardPage and
 * wiz.createSchemaMapWizardPage. saveWizard must run before the page is selected or any item
 * changes, because both paths dereference wiz.
 */
package oracle.sysman.vtz.vtzo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzSchemaMapQWizardPage;

public class VtzoSchemaMapQWizardPage extends VtzSchemaMapQWizardPage implements ItemListener, WizardValidateListener
{

  public VtzDeployWizardObject pageDeployObject;
  public VtzDeployWizInterface wiz;
  private String leftSchemaName;
  private String rightSchemaName;

  public VtzoSchemaMapQWizardPage(EwtContainer parent, String name, String helpTopic, VtzBaseWizard wizard)
  {
    super(parent, name, "", wizard);
  }

     //=========================================================================
    /**
     * public saveDeployObject
     * Saves a reference to the deploy object
     * for retrieving information from within the deployment package
     */
    //=========================================================================
    public void saveDeployObject(VtzDeployWizardObject depObject)
    {
        pageDeployObject = depObject;
    }

    //=========================================================================
    /**
     * public saveWizard
     * Saves a reference to the deploy wizard
     */
    //=========================================================================
    public void saveWizard(VtzDeployWizInterface wizardFrame)
    {
        wiz = wizardFrame;
    }


    public void addControlsToDataArea()
    {
      super.addControls(); 
    }

    /**
     * The base selection runs first, and only then is the title shown and the map page added or
     * removed for the current radio state.
     */
    public void onSelection() throws VtzException
    {
      super.onSelection();
      loadDefaultInitialFields();
    }

    public void loadDefaultInitialFields()
    {
      wiz.displayTitle(this);
      displaySchemaMapWizardPage();
    }

    public void loadSchemaNames()
    {
    }


    public void wizardValidatePage(WizardEvent e) 
    {
    }

    /**
     * Any item change re-runs the selection steps, so the wizard's page list follows the radio
     * buttons as soon as the user changes them.
     */
    public void itemStateChanged(ItemEvent itemEvent) 
    {
      wiz.displayTitle(this); 
      displaySchemaMapWizardPage();
    } 


    public void displaySchemaMapWizardPage()
    {
      // Each call makes exactly one of the two wizard calls, so switching back and forth removes
      // and recreates the schema map page every time.
      if (noSchemaMatchRadioButton.getState()) 
        wiz.removeSchemaMapWizardPage(); 
      else 
        wiz.createSchemaMapWizardPage(); 
    }

    public void onShow()
    {
        getParent().setHelpBook("master");
        // The help book and topic are set on each show.
        getParent().setHelpTopic("vtzMap_SchemaQ_page");
    }
}
