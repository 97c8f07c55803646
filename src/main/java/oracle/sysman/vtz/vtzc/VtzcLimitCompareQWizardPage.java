/*
 * Builds a wizard page that asks whether to limit the comparison, using two radio buttons in one
 * group. Choosing no disables the filter-schema page and marks the diff object as covering any
 * schema, while choosing yes enables that page and clears the flag. saveDiffObject and saveWizard
 * must be called before addControls, because building the controls reads the wizard's message
 * bundle and the listeners write to the diff object. On validation the page reloads the wizard's
 * left and right vectors and records the choice as the limit-compare flag.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;

public class VtzcLimitCompareQWizardPage extends VtzBaseWizardPage implements
    ItemListener, WizardValidateListener
{
  /**
   * Stays null until saveDiffObject is called, and itemStateChanged, enableYesButton and
   * wizardValidatePage dereference it.
   */
  private VtzDiffWizardObject pageDiffObject;
  private VtzcDiffWiz diffwiz;
  private MultiLineLabel ml = null;
  private String          title   = "";
  LWLabel selectInfoLabel;
  LWCheckboxGroup yesNoLimitCompareGroup;
  LWCheckbox noLimitCompareRadioButton;
  LWCheckbox yesLimitCompareRadioButton;
  protected EwtContainer ewtp;
  protected EwtContainer info;

  public VtzcLimitCompareQWizardPage(EwtContainer parent, String title,
      String needCondition, VtzBaseWizard wiz)
      throws MalformedURLException
  {
    super(parent, title, wiz);
    this.title = title;
  }


  public void saveDiffObject(VtzDiffWizardObject pageDiffObject)
  {
    this.pageDiffObject = pageDiffObject;
  }

  public void saveWizard(VtzcDiffWiz diffwiz)
  {
    this.diffwiz = diffwiz;
  }

  public void addControls()
  {
    // Registers this page so wizardValidatePage runs when the wizard validates it.
    addWizardValidateListener(this);

    EwtContainer pageHeader = null;

    if (wiz != null)
    {
      Image globeImg = wiz.getImageBundle().getImage("1702");
      wiz.globalTracker.addImage(globeImg, 1);
      ImageCanvas globeImage = new ImageCanvas(globeImg);

      pageHeader = new EwtContainer();
      pageHeader.setLayout(new BorderLayout());
      MultiLineLabel header = new MultiLineLabel(WordWrapper.getTextWrapper(),
          title);
      header.setAlignment(3);
      header.setFont(new Font("Times", Font.BOLD, 16));
      pageHeader.add(header, BorderLayout.NORTH);
      pageHeader.add(globeImage);
    }
    // Must exist before addDataControls runs, since that method sets the border, size and layout
    // of this container and fills it.
    ewtp = new EwtContainer();
    info = addDataControls();

    wizardLayout(pageHeader, info);
  }

  public EwtContainer addDataControls()
  {
    ml = new MultiLineLabel(diffwiz.getMessageBundle().
      getMessage("7011", false));
    ml.setAlignment(1);
    ewtp.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));
    if (wiz != null)
      ewtp.setSize(3 * 760 / 4, 570);
    ewtp.setLayout(new BorderLayout());
    ewtp.add(ml, BorderLayout.NORTH);

    EwtContainer yesNo = new EwtContainer();
    yesNo.setLayout(new GridLayout(3, 1));
    yesNoLimitCompareGroup = new LWCheckboxGroup();
    // Passing true makes yes the initial selection, so limiting the comparison is the default; the
    // shared group keeps the two buttons mutually exclusive.
    yesLimitCompareRadioButton = new LWCheckbox(diffwiz.getMessageBundle().
        getMessage("7012",false),
        yesNoLimitCompareGroup, true);
    yesLimitCompareRadioButton.addItemListener(this);
    yesNo.add(yesLimitCompareRadioButton);
    AccessibleUtils.setLabeledBy(yesLimitCompareRadioButton, ml);

    noLimitCompareRadioButton = new LWCheckbox(diffwiz.getMessageBundle().
                                               getMessage("7013", false),
                                               yesNoLimitCompareGroup, false);
    noLimitCompareRadioButton.addItemListener(this);
    yesNo.add(noLimitCompareRadioButton);

    EwtContainer temp = new EwtContainer();
    temp.setLayout(new BorderLayout());
    temp.add(yesNo, BorderLayout.NORTH);
    ewtp.add(temp, BorderLayout.CENTER);

    return ewtp;
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Reads the buttons' current states rather than the event, so select and deselect events lead
    // to the same branch; no is tested first.
    if (noLimitCompareRadioButton.getState() )
    {
      diffwiz.disableFilterSchemaDefWizardPage();
      pageDiffObject.setAnySchema(true);
    }
    else
    if (yesLimitCompareRadioButton.getState() )
    {
      diffwiz.enableFilterSchemaDefWizardPage();
      pageDiffObject.setAnySchema(false);
    }
  }


  public void enableYesButton()
  {
    // Sets the flag directly and leaves the filter-schema page's enabled state untouched.
    pageDiffObject.setAnySchema(false);
    yesLimitCompareRadioButton.setState(true);
  }


  public void submitDataToDiffObject()
  {
    pageDiffObject.submitDataToDiffObject();
  }


  public void loadDefaultInitialFields()
  {
    // Builds the title from message pieces, with page 6 of 11 fixed in the text.
    diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009",
            false) + diffwiz.getMessageBundle().getMessage("0007",
            false) + diffwiz.getMessageBundle().getMessage("7014",
            false) + diffwiz.getMessageBundle().getMessage("0006",
            false) + 6 + diffwiz.getMessageBundle().getMessage("0008",
            false) + 11); // hardcode current page, count of pages

    // Reapplies the disable when the page is shown again with no selected, so the filter-schema
    // page stays off.
    if (noLimitCompareRadioButton.getState() )
      diffwiz.disableFilterSchemaDefWizardPage();

  }




  public void wizardValidatePage(WizardEvent e)
  {
    // The no branch also refreshes the filter-schema page's grid if that page exists and sets
    // select-users; the yes branch only reloads the vectors and sets the flag. If neither is
    // selected, nothing changes.
    if (noLimitCompareRadioButton.getState() == true)
    {
      diffwiz.reloadOldLeftRightVectors();
      pageDiffObject.setLimitCompare(false);

      VtzcFilterSchemaWizardPage filterSchemaWizardPage = diffwiz.
          getFilterSchemaWizardPage();
      if (filterSchemaWizardPage != null)
        filterSchemaWizardPage.loadDataIntoGrid();
      pageDiffObject.setSelectUsers(true);
    }
    else
    if (yesLimitCompareRadioButton.getState() == true)
    {
      diffwiz.reloadOldLeftRightVectors();
      pageDiffObject.setLimitCompare(true);
    }
  }

  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic(
        "vtzLimit_Comparison_page_Compare_Database_Objects");
  }

}
