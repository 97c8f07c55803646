/*
 * Wizard page offering two choices for an online reorganization, stored in the script generator as
 * a single primary-only flag. onCreatePage builds an options panel of two checkboxes and selects
 * the first. onShow records the generator's current flag as a baseline. wizardValidatePage reads
 * the boxes, asks the wizard object to regenerate its report when the choice differs from that
 * baseline, and writes the choice to the generator. The wizard object and generator come only from
 * the two-argument constructor, and onShow and wizardValidatePage both use them.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vto.VtoDBWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**	
 * Page for selecting from various reorganization methods. 
 */

public class VdktReorgOnlineMethodPage extends VtoDBWizardPage
{

   /**
    * Uses message "3200", the same key getTitle reads, so the page name and the shown title agree.
    */
   public VdktReorgOnlineMethodPage(VdkbReorgObject dataObject)
   {
      super(m_msgBundle.getMessage("3200",false), dataObject);
      m_obj = dataObject;
   }


   public VdktReorgOnlineMethodPage(VdkbReorgObject dataObject,
      VdktReorgWizardObject wizObj)
   {
      // Delegates first, then fetches the script generator once; the page keeps that generator
      // even if the wizard object later holds another.
      this(dataObject);

      m_wizObj = wizObj;
      m_scriptGen = m_wizObj.getScriptGenerator();
   }

   /**
    * The page works only on the data object given to the constructor, so objects set later are
    * ignored.
    */
   public void setObject(VboObject object)
   {
      // ignore
   }


   public Image getImage()
   {
      Image image = null;

      // The bundle is created lazily on first use; if it is null, the image stays null.
      ImageBundle imgBundle = getImgBundle();
      if(null != imgBundle)
      {
         image = imgBundle.getImage("1003");
      }
      return image;
   }


   public String getTitle()
   {
      String title = "";

      if (m_msgBundle != null)
      {
         title = m_msgBundle.getMessage("3200",false);
      }
      return title;
   }

   protected void setHelp()
   {
      setHelpBook("vdktrew");
      setHelpTopic("vdktrewReorganization_Method"); 
   }

   protected void onCreatePage()
   {
      // The titled panel is created first and handed to createPagePanel with the image; the page
      // content then goes into its center.
      EwtContainer contentRoot = createTitledPanel();
      createPagePanel(getImage(), contentRoot);

      EwtContainer contentPanel = new EwtContainer();
      contentPanel.setLayout( new BorderLayout(0, 10));
      contentRoot.add(contentPanel, "Center");

      contentPanel.add(
         new VtxConstrainedMLLabel(
             WordWrapper.getTextWrapper(),
             m_msgBundle.getMessage(
                "3201",
                false)),
             "North");


      //////////////////////////////////////////////////
      // Options
      //////////////////////////////////////////////////
      final int NUM_OPTIONS = 2;
      // createOptionsPanel fills the checkbox array with one box per label, in label order, which
      // the indexes read below rely on.
      LWCheckboxGroup[] group = new LWCheckboxGroup[1];
      LWCheckbox[] checkbox = new LWCheckbox[NUM_OPTIONS];

      // Labels and starter texts are paired by index, so both arrays need NUM_OPTIONS entries.
      String[] pszLabels = new String[]
      {
         m_msgBundle.getMessage("3203",false),
         m_msgBundle.getMessage("3205",false),
      };

      String[] pszStarters = new String[]
      {
         m_msgBundle.getMessage("3204",false),
         m_msgBundle.getMessage("3206",false),
      };

      EwtContainer optionsWrapper = createOptionsPanel(true,
         m_msgBundle.getMessage("3202",false),
         NUM_OPTIONS,
         checkbox,
         pszLabels,
         pszStarters,
         group);

      GridBagConstraints constraint = new GridBagConstraints();
      constraint.gridwidth = GridBagConstraints.REMAINDER;
      constraint.weightx = 100;
      constraint.weighty = 0;
      constraint.fill = GridBagConstraints.BOTH;
      constraint.insets = new Insets(5, 25, 5, 0);
      constraint.fill = GridBagConstraints.HORIZONTAL;
      constraint.weighty = 10;

      // Index 0 is the primary-only box and index 1 the primary-plus-rowid box, matching the order
      // of the message arrays.
      m_reorg_primary_only = checkbox[0];
      m_reorg_primary_and_rowid = checkbox[1];

      contentPanel.add(createFixedBorderPanel(optionsWrapper), "Center");

      // Reinitialize options
      m_reorg_primary_only.setState(true);
      // Each time the page is built, the first option is selected, whatever the generator
      // currently holds.
      m_reorg_primary_and_rowid.setState(false);
   }

   public void wizardValidatePage(WizardEvent event)
   {
      // default to be primary only
      boolean val = true;
      // Only the rowid box decides the value: checked gives false, otherwise true. For example, if
      // the rowid box is checked and onShow recorded true, the values differ and the report is
      // flagged for regeneration.
      if(m_reorg_primary_and_rowid.getState())
         val = false;

      // This only ever raises the report flag; it never clears it.
      if( m_currentOnlineReorgPrimaryOnly != val)
         m_wizObj.setGenerateReport(true);

      // Each failure is traced with its detail and printed, and no exception leaves this method.
      try
      {
         m_scriptGen.setOnlineReorgPrimaryOnly(val);
      }
      catch (VboInsufficientInitException e1)
      {
         VxxtTRACE.out("VboInsufficientInitException: VdktReorgOnlineMethodPage.wizardValidatePage: " +
                       e1.necessaryInit);       
         e1.printStackTrace();
      }
      catch (VboDataSourceUpdateException e1)
      {
         VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgOnlineMethodPage.wizardValidatePage: " +
                       e1.reason);       
         e1.printStackTrace();
      }
      catch (VboValidateException e1)
      {
         VxxtTRACE.out("VboValidateException: VdktReorgOnlineMethodPage.wizardValidatePage: " +
                       e1.reason);       
         e1.printStackTrace();
      }
   }
   
   /**
    * Checkbox changes need no handling; the choice is read only at validation.
    */
   public void itemStateChanged(ItemEvent itemEvent)
   {
   }

   protected void initializePage()
   {
   }

   private ImageBundle getImgBundle()
   {
      if(null == m_imgBundle)
      {
         m_imgBundle = new ImageBundle(this.getImageLoader(), "VdktRew");
      }
      return m_imgBundle;
   }
 
   /**
    * Records the generator's flag each time the page is shown, as the baseline for
    * wizardValidatePage. If the read throws, the previous baseline (initially true) is kept.
    */
   protected void onShow() 
   {
      super.onShow();
      
      try
      {
         m_currentOnlineReorgPrimaryOnly = m_scriptGen.isOnlineReorgPrimaryOnly();
      }
      catch (VboInsufficientInitException e)
      {
      }
   }

   private VdkbReorgObject m_obj;
   private VdktReorgWizardObject m_wizObj;
   private ImageBundle m_imgBundle = null;
   /**
    * Starts true to match the option that onCreatePage selects by default.
    */
   private boolean m_currentOnlineReorgPrimaryOnly = true;
   private VdktReorgScriptGenerator m_scriptGen = null; 

   private LWCheckbox  m_reorg_primary_only = null;
   private LWCheckbox  m_reorg_primary_and_rowid = null;

   /*
    * Various label texts.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
}
