/*
 * Drives a yes/no page, using radio buttons inherited from the base page, that decides whether
 * schemas are mapped between the two compared sides. Choosing no clears the wizard's schema-match
 * flag and removes the schema-map definition page. Choosing yes sets the flag and creates that
 * page. loadDefaultInitialFields sets the title and applies the page choice from the current
 * button state, and validation reloads the wizard's left and right vectors while the flag is
 * false. saveWizard must come first, since each of these uses diffwiz.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSchemaMapQWizardPage;

public class VtzcSchemaMapQWizardPage
  extends VtzSchemaMapQWizardPage
  implements ItemListener, WizardValidateListener
{
  public VtzDiffWizardObject pageDiffObject;
  
  public VtzcDiffWiz diffwiz;
  
  private String leftSchemaName;
  private String rightSchemaName;
  
  public VtzcSchemaMapQWizardPage(EwtContainer container, String title, String description, VtzBaseWizard wizard)
    throws MalformedURLException
  {
    super(container, title, "", wizard);
  }
  
  public void saveDiffObject(VtzDiffWizardObject diffObject)
  {
    pageDiffObject = diffObject;
  }
  
  public void saveWizard(VtzcDiffWiz wizard)
  {
    diffwiz = wizard;
  }
  
  public void addControls()
  {
    super.addControls();
  }
  
  public void loadDefaultInitialFields()
  {
    diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", 
      false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("0007", false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("6003", false) + 
      VtzcDiffWiz.getMessageBundle().getMessage("0006", false) + 
      4 + 
      VtzcDiffWiz.getMessageBundle().getMessage("0008", false) + 
      11);
    // The page choice is applied again on each load; in this yes branch the page is created and
    // the flag is left as it is.
    if (noSchemaMatchRadioButton.getState())
    {
      diffwiz.setSchemaMatchFlag(false);
      diffwiz.removeSchemaMapDefWizardPage();
    }
    else
    {
      diffwiz.createSchemaMapDefWizardPage();
    }
  }
  
  public void itemStateChanged(ItemEvent event)
  {
    // Events are matched by source identity, so an event from any other component changes nothing.
    if (event.getSource() == noSchemaMatchRadioButton)
    {
      diffwiz.setSchemaMatchFlag(false);
      diffwiz.removeSchemaMapDefWizardPage();
    }
    else if (event.getSource() == yesSchemaMatchRadioButton)
    {
      diffwiz.setSchemaMatchFlag(true);
      diffwiz.createSchemaMapDefWizardPage();
    }
  }
  
  public LWCheckbox getNoSchemaMatchRadioButton()
  {
    return noSchemaMatchRadioButton;
  }
  
  public void wizardValidatePage(WizardEvent event)
  {
    // With schema matching off, the wizard's left and right vectors are reloaded during
    // validation.
    if (!diffwiz.getSchemaMatchFlag()) {
      diffwiz.reloadLeftAndRightVectors();
    }
  }
  
  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzMap_SchemaQ_page_Compare_Database_Objects");
  }
}
