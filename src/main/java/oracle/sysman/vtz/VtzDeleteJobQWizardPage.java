/*
 * Builds a wizard page offering two mutually exclusive choices, shown as checkboxes in one
 * LWCheckboxGroup, with a title and a banner image on the left. The constructor only stores the
 * title and the wizard. The checkboxes exist only after addControls runs; it also registers the
 * page as its own validate listener and lays out both halves through wizardLayout. The item,
 * validation, finish-button and default-field hooks have empty bodies, so picking either option
 * changes nothing on this page.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

public class VtzDeleteJobQWizardPage
    extends VtzBaseWizardPage 
    implements WizardValidateListener,
               ItemListener
{
   /**
    * Kept as its own field because addControls reads the image bundle, the global tracker and the
    * message bundle from it.
    */
   private VtzBaseWizard wiz;
   String title = "";

   protected LWCheckbox       yesCancel;
   protected LWCheckbox       noCancel;

    /**
   * Constructor.
   * @param subPanel Panel of the current page.
   * @param title The title of this wizard page.
   * @param Wiz The parent wizard component.
   */
  public VtzDeleteJobQWizardPage(EwtContainer subPanel, String title,
                                       VtzBaseWizard Wiz)
      throws MalformedURLException
  {
      // Call super class constructor
      super( subPanel, title, Wiz);
      this.title = title;
      this.wiz = Wiz;
  }

  /**
   * Create the controls on this Wizard page.
   */
  public void addControls()
  {
    //Listen to WizardValidateEvent
    addWizardValidateListener(this);

    Image i = wiz.getImageBundle().getImage("1402");
    // The banner image is registered with the wizard's shared media tracker under ID 1, so the
    // tracker loads it together with any other images that share that ID.
    wiz.globalTracker.addImage(i,1);
    ImageCanvas imgcanvas = new ImageCanvas(i);
    EwtContainer panelLeft = new EwtContainer();
    panelLeft.setLayout( new BorderLayout());

    MultiLineLabel titleLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), title);
    titleLabel.setAlignment(3);
    titleLabel.setFont(new Font("Times", Font.BOLD, 16));
    panelLeft.add(titleLabel, BorderLayout.NORTH);
    panelLeft.add(imgcanvas);

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    int space;

    EwtContainer panelDisplay = new EwtContainer();
    panelDisplay.setLayout( new BorderLayout());

    // The display panel takes three quarters of the wizard panel width.
    space = 3 * 760 /4 ;
    // With a width of 760, space is 3 * 760 / 4 = 570 in integer arithmetic, so the panel is sized
    // 570 by 570.
    panelDisplay.setSize(space, 570 );

    // The title of the panel
    MultiLineLabel panelTitleLabel = new MultiLineLabel(
                        		      WordWrapper.getTextWrapper(), 
                                                           wiz.getMessageBundle().getMessage("1018", false ));
    panelTitleLabel.setAlignment(1);
    
    // set the panel components
    panelDisplay.add(panelTitleLabel, BorderLayout.NORTH);
    //Checkbox group
    EwtContainer panelCheckboxes = new EwtContainer();
    // Two rows and one column, so the two choices stack vertically with the "no" choice on top.
    panelCheckboxes.setLayout(new GridLayout(2, 1));

    LWCheckboxGroup group = new LWCheckboxGroup();
    // The "no" option is created selected and the "yes" option unselected, so the page starts with
    // "no" chosen. The shared group keeps only one of them on at a time.
    noCancel = new LWCheckbox( wiz.getMessageBundle().getMessage("1019", false ), group, true);
    noCancel.addItemListener( this);
    panelCheckboxes.add(noCancel);

    yesCancel = new LWCheckbox(wiz.getMessageBundle().getMessage("1020", false), group, false);
    yesCancel.addItemListener( this);
    panelCheckboxes.add(yesCancel);

    EwtContainer chkbox=new EwtContainer();
    chkbox.setLayout(new BorderLayout());

    // Placing the checkbox grid at NORTH of a BorderLayout keeps it at its preferred height
    // instead of stretching it over the center area.
    chkbox.add(panelCheckboxes, BorderLayout.NORTH);
    //Add to panelDisplay..
    panelDisplay.add(chkbox, BorderLayout.CENTER);
    wizardLayout(panelLeft, panelDisplay);
  }

  public void itemStateChanged(ItemEvent e){
  }

  public void wizardValidatePage( WizardEvent we) {
    // Validation of the currently visible page is complete.
  }

  public void enableOrDisableFinishButton() {
  }

  public void loadDefaultInitialFields(){
  }
}
