/*
 * Builds a wizard page with a header, explanatory text and two radio buttons in one group that
 * choose whether the comparison runs now or later. Each path that loads or changes the choice ends
 * in setNextPageState. That method adds the compare details page to the wizard when "later" is
 * selected and removes it otherwise, then passes the "now" state to the wizard. The controls are
 * built in the constructor. saveWizard and saveDiffObject must be called before
 * loadDefaultInitialFields or any button click, because those read diffwiz and pageDiffObject.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzGridPanel;

public class VtzcRunWhenWizardPage
  extends VtzBaseWizardPage
  implements ItemListener, WizardValidateListener
{
  public VtzDiffWizardObject pageDiffObject;
  
  private MultiLineLabel ml = null;
  
  public VtzcDiffWiz diffwiz;
  
  protected LWCheckboxGroup nowLaterGroup;
  protected LWCheckbox nowRadioButton;
  protected LWCheckbox laterRadioButton;
  protected MultiLineLabel laterDescLabel;
  protected VtzGridPanel ewtp;
  protected EwtContainer info;
  
  public VtzcRunWhenWizardPage(EwtContainer container, String title, VtzBaseWizard wizard)
  {
    super(container, title, wizard);
    // Builds every control during construction, so the buttons exist before saveWizard or
    // saveDiffObject is called.
    Create();
  }
  
  public void saveWizard(VtzcDiffWiz wizard)
  {
    diffwiz = wizard;
  }
  
  protected void Create()
  {
    addWizardValidateListener(this);
    addDataControls();
  }
  
  public void addDataControls()
  {
    ewtp = new VtzGridPanel();
    TextWrapper textWrapper = WordWrapper.getTextWrapper();
    ml = new MultiLineLabel(textWrapper, VtzcDiffWiz.getMessageBundle().getMessage("10069", false));
    ml.setAlignment(1);
    ewtp.setBorderPainter(new FixedBorderPainter(0, 0, 0, 0));
    ewtp.add(ml, 0, 0, 1, 1, 2, 18, 0.0D, 0.0D, 0, 0, 0, 0);
    nowLaterGroup = new LWCheckboxGroup();
    // Passing true makes "now" the initially selected choice; because both buttons share
    // nowLaterGroup, selecting one clears the other.
    nowRadioButton = new LWCheckbox(VtzcDiffWiz.getMessageBundle().getMessage("10025", false), nowLaterGroup, true);
    // Both buttons report to itemStateChanged, which works out the page set again from their
    // states.
    nowRadioButton.addItemListener(this);
    laterRadioButton = new LWCheckbox(VtzcDiffWiz.getMessageBundle().getMessage("10026", false), nowLaterGroup, false);
    laterRadioButton.addItemListener(this);
    String laterDescription = VtzcDiffWiz.getMessageBundle().getMessage("10045", false);
    laterDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), laterDescription);
    laterDescLabel.setAlignment(1);
    ewtp.add(nowRadioButton, 0, 2, 1, 2, 2, 18, 0.0D, 0.0D, 10, 0, 0, 0);
    ewtp.add(laterRadioButton, 0, 4, 1, 2, 2, 18, 0.0D, 0.0D, 20, 0, 0, 0);
    ewtp.add(laterDescLabel, 0, 6, 1, 1, 2, 18, 4.0D, 10.0D, 10, 10, 0, 0);
    TextWrapper headerWrapper = WordWrapper.getTextWrapper();
    MultiLineLabel headerLabel = new MultiLineLabel(headerWrapper, VtzcDiffWiz.getMessageBundle().getMessage("10023", false));
    headerLabel.setFont(wiz.theFont);
    headerLabel.setAlignment(1);
    Image image = wiz.getImageBundle().getImage("2007");
    // Adds the header image to the wizard's globalTracker before the canvas displays it.
    wiz.globalTracker.addImage(image, 0);
    ImageCanvas imageCanvas = new ImageCanvas(image);
    EwtContainer headerContainer = new EwtContainer();
    headerContainer.setLayout(new BorderLayout());
    headerContainer.add(headerLabel, "North");
    headerContainer.add(imageCanvas, "Center");
    // The header, with its label above the image, and the grid of controls are handed to the base
    // layout together.
    wizardLayout(headerContainer, ewtp);
  }
  
  public void saveDiffObject(VtzDiffWizardObject diffObject)
  {
    pageDiffObject = diffObject;
  }
  
  public void onSelection()
    throws VtzException
  {
    super.onSelection();
  }
  
  public void loadDefaultInitialFields()
  {
    // The title is joined from several bundle messages with two integers between them; the pair is
    // 7 and 8 when getDbOrBlGroupSelected is true, and 10 and 11 otherwise.
    if (pageDiffObject.getDbOrBlGroupSelected()) {
      diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", 
        false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("0007", false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("10023", false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("0006", false) + 
        7 + 
        VtzcDiffWiz.getMessageBundle().getMessage("0008", false) + 
        8);
    } else {
      diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", 
        false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("0007", false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("10023", false) + 
        VtzcDiffWiz.getMessageBundle().getMessage("0006", false) + 
        10 + 
        VtzcDiffWiz.getMessageBundle().getMessage("0008", false) + 
        11);
    }
    // Syncing here makes the wizard's page list match the current selection even if the user never
    // clicks, so the default "now" removes the compare details page.
    setNextPageState();
  }
  
  public void itemStateChanged(ItemEvent event)
  {
    // Reads both button states instead of the event, so the result is the same whichever button
    // raised it.
    setNextPageState();
  }
  
  private void setNextPageState()
  {
    // While one of the two exclusive buttons is selected, setCompareNow below receives the
    // opposite of this test: "later" adds the page and passes false.
    if (laterRadioButton.getState())
    {
      diffwiz.createCompareDetailsPage();
    }
    else
    {
      diffwiz.removeCompareDetailsPage();
    }
    diffwiz.setCompareNow(nowRadioButton.getState());
  }
  
  public void wizardValidatePage(WizardEvent event) {}
  
  public void onShow()
  {
    // Runs on each display, pointing the parent's help at this page's topic.
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzRun_When_page_Compare_Database_Objects");
  }
}
