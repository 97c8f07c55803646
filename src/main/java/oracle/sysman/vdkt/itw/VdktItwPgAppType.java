package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Wizard page on which the user picks the application type; the choice reaches the backend only
 * when the page is validated.
 */
public class VdktItwPgAppType extends VtoWizardPage
{
   /**
    *  Create a VdktItwPgAppType.
    */
   public VdktItwPgAppType(VdkbItwObjectImpl backendObject){

      super(m_msgBundle.getMessage("3031", false), null);
      m_obj = backendObject;
   }

   /**
    *  "Laying out" the page by creating its subcomponents.
    */
   protected void onCreatePage(){

      EwtContainer pagePanel = createTitledPanel();

      createPagePanel(getImgBundle().getImage("1002"), pagePanel);

      EwtContainer appPanel = new EwtContainer();

      appPanel.setLayout(new BorderLayout(0, 10));
      pagePanel.add(appPanel, BorderLayout.CENTER);

      appPanel.add(new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),
         m_msgBundle.getMessage("3032", false)), BorderLayout.NORTH);

      appPanel.add(createAppPanel(), BorderLayout.CENTER);
   }

    /**
    * Create and layout the panel that asks about what type of application.
    */
   private EwtContainer createAppPanel(){

      EwtContainer panel = new EwtContainer();
      panel.setLayout(new BorderLayout(0, 10));

      // create the header label and add it in.
      Object[] targetDB = getTargetDB();
      // Message 3033 is formatted with the target service name, or an empty string when there is
      // none.
      VtxConstrainedMLLabel evalFocusLabel =  new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),
         m_msgBundle.getMessage("3033", false, targetDB));

      evalFocusLabel.setMinimumPreferred(true);
      panel.add(evalFocusLabel, BorderLayout.NORTH);

      // create the app choices and add them in.
      panel.add(createAppChoicePanel(), BorderLayout.CENTER);

      return panel;
   }

    /**
    * Create and layout the panel that asks a question and gives the answer choices as
    * a list of check boxes.
    */
   private EwtContainer createAppChoicePanel(){

      // Labels, helps and check boxes share indices; index 0 is OLTP, 1 is data warehousing, 2 is
      // multipurpose.
      final int TOTAL_CHOICES = 3;

      LWCheckbox[] choiceList = new LWCheckbox[TOTAL_CHOICES];

      String [] choiceLabels = new String[TOTAL_CHOICES];
      choiceLabels[0] = m_msgBundle.getMessage("3034", false);
      choiceLabels[1] = m_msgBundle.getMessage("3036", false);
      choiceLabels[2] = m_msgBundle.getMessage("3038", false);

      String [] choiceHelps = new String[TOTAL_CHOICES];
      choiceHelps[0] = m_msgBundle.getMessage("3035", false);
      choiceHelps[1] = m_msgBundle.getMessage("3037", false);
      choiceHelps[2] = m_msgBundle.getMessage("3039", false);

      // This is a one-element array used as an out parameter for the group created in
      // createChoicePanel.
      LWCheckboxGroup [] checkboxGroup = new LWCheckboxGroup[1];

      // create the answer choices panel.
      EwtContainer choiceSet = createChoicePanel(TOTAL_CHOICES, choiceList, choiceLabels, choiceHelps, checkboxGroup);

      // remember the check box group and the check boxes contained in
      // the check box group.
      m_appType = checkboxGroup[0];

      m_oltp    = choiceList[0];
      m_dw      = choiceList[1];
      // createChoicePanel leaves the first box checked; setting m_multi below replaces that
      // default.
      m_multi   = choiceList[2];

      //Set Default to be Multi
      m_multi.setState(true);

      return choiceSet;
   }


    /**
    * Create and layout a panel that asks a question and gives the answer choices as
    * a list of list of check boxes.
    */
   private EwtContainer createChoicePanel(int m_numberOfChoices, LWCheckbox[] caller_choiceList, String[]
      choiceLabels, String[] choiceHelps, LWCheckboxGroup[] choiceGroupSet){

      // the main panel to paint with.
      EwtContainer choiceSet = new EwtContainer();
      choiceSet.setLayout(new GridBagLayout());

      // create a check box group in which to hold the check boxes.
      choiceGroupSet[0] = new LWCheckboxGroup();

      // add each check box and check box label to the choice set panel.
      for(int i = 0; i < m_numberOfChoices; i++){

         // The first choice starts checked; the caller's arrays must hold at least
         // m_numberOfChoices entries.
         caller_choiceList[i] = createChoice(choiceSet, choiceGroupSet[0], choiceLabels[i], choiceHelps[i], i == 0);

      }

      return choiceSet;

   }


    /**
    * Create a check box and a check box label and add them in to the specified panel.
    * Return the check box created when done.
    */
   private LWCheckbox createChoice(EwtContainer choiceSet, LWCheckboxGroup choiceGroup,  String choiceLabel, String choiceHelp, boolean defaultValue){

      // the same constraints object is reused and updated for each component added.
      GridBagConstraints constraints = new GridBagConstraints();

      // add a check box to the main panel.
      final LWCheckbox currentChoice = new LWCheckbox(choiceLabel, choiceGroup, defaultValue);
      currentChoice.addItemListener(this);

      // each component takes the rest of its row, so the choices are stacked vertically.
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      // A new constraints object is made per call, so ipady 2 below applies only to the help
      // label.
      constraints.weightx = 100;
      constraints.weighty = 0;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.insets = new Insets(0, 10, 0, 0);
      choiceSet.add(currentChoice, constraints);

      // add a label to the main panel.
      if (choiceHelp == null){
         choiceHelp = "";
      }

      VtxConstrainedMLLabel choiceHelpLbl = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), choiceHelp);
      choiceHelpLbl.setMinimumPreferred(true);
       constraints.gridwidth = GridBagConstraints.REMAINDER;
      constraints.weightx = 100;
      // Help labels take all extra height, while check box rows keep weighty 0.
      constraints.weighty = 120;
      constraints.ipady = 2;
      constraints.fill = GridBagConstraints.BOTH;
      // An inset of 25 against the check box's 10 indents the help text under its box.
      constraints.insets = new Insets(0, 25, 0, 0);
      choiceSet.add(choiceHelpLbl, constraints);

      // return the check box created.
      return currentChoice;
   }

    /**
    * Return the selected application type
    */
  public LWCheckbox getAppType()
   {
      return m_appType.getSelectedCheckbox();
   }

   /**
    * Return Target DB String
    */
   public Object[] getTargetDB()
   {
      Object[] targetDB = new Object[1];
      String temp = m_obj.getTargetService();
      if (temp == null) temp = "";
      targetDB[0] = temp;
      return targetDB;
   }

    /**
    * Validate the page.
    * @param evt  Wizard event.
    */
   public void wizardValidatePage(WizardEvent evt){

      // If no box is selected, no branch matches and the backend application type is left
      // unchanged.
      if( getAppType() == m_oltp){
         // These exact strings are what the backend receives as the application type.
         m_obj.setApplType("oltp");
      }
      else if( getAppType() == m_dw){
         m_obj.setApplType("data warehousing");
      }
      else if( getAppType() == m_multi){
         m_obj.setApplType("multipurpose");
      }

   }

   /*
    * Get image resource holding object from the image resource bundle
    * class.
    */
   private VxxnImage getImgBundle(){
      if(m_imgBundle == null) m_imgBundle = new VxxnImage(getImageLoader(), "VdktItw");
      return m_imgBundle;
   }

    /**
    * Set the page's help book and topic.
    */
   protected void setHelp(){
      setHelpBook(m_msgBundle.getMessage("6002", false));
      setHelpTopic(VdktItwHelpID.VdktItwPgAppType);
   }

   public void setObject(VboObject obj){
   }



   //  Member data
   private LWCheckboxGroup    m_appType;

   private LWCheckbox         m_oltp;
   private LWCheckbox         m_dw;
   private LWCheckbox         m_multi;
   private VxxnImage          m_imgBundle;
   private VdkbItwObjectImpl  m_obj;

   private static  MessageBundle m_msgBundle = new MessageBundle("VdktItw");
   protected void initializePage(){ }

}
