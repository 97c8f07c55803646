/*
 * Wizard page choosing one of three reorganization options, mapped to ReorgOptionType values:
 * schema, tablespace or migrated rows. onCreatePage builds a group of three checkboxes with the
 * first selected. onShow records the data object's current option as a baseline.
 * wizardValidatePage shows a wait cursor, maps the checked box to an option, and asks the wizard
 * object to regenerate its report when the option changed. routePages then picks the matching
 * wizard route and stores the option in the data object. The wizard object comes only from the
 * two-argument constructor, and validation needs it.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**	
 * Page for selecting from various reorganization options. 
 */

public class VdktReorgOptionsPage extends VtoWizardPage
{

   public VdktReorgOptionsPage(VdkbReorgObject dataObject)
   {
      // Message "3020" is also the key getTitle reads, so the page name and the title agree.
      super(m_msgBundle.getMessage("3020",false), dataObject);
      m_obj = dataObject;
   }


   public VdktReorgOptionsPage(VdkbReorgObject dataObject,
      VdktReorgWizardObject wizObj)
   {
      this(dataObject);
      m_wizObj = wizObj;
   }

   public void setObject(VboObject object)
   {
      // ignore
   }


   public Image getImage()
   {
      Image image = null;

      // The image bundle is created on first use; if it is null, no image is returned.
      ImageBundle imgBundle = getImgBundle();
      if(null != imgBundle)
      {
         image = imgBundle.getImage("1001");
      }
      return image;
   }

   public String getTitle()
   {
      String title = "";

      if (m_msgBundle != null)
      {
         title = m_msgBundle.getMessage("3020",false);
      }
      return title;
   }

   protected void setHelp()
   {
      setHelpBook("vdktrew");
      setHelpTopic("vdktrewReorganization_Option"); 
   }

   protected void onCreatePage()
   {
      EwtContainer contentRoot = createTitledPanel();
      createPagePanel(getImage(), contentRoot);
 
      EwtContainer contentPanel = new EwtContainer();
      contentPanel.setLayout(new BorderLayout(0, 15));
      contentRoot.add(contentPanel, "Center");
 
      //////////////////////////////////////////////////
      // Options
      //////////////////////////////////////////////////
      String pszMethod = m_msgBundle.getMessage("3021",false);
      final int NUM_OPTIONS = 3;

      // createOptionsPanel fills the group array and one checkbox per label, which the index reads
      // below depend on.
      LWCheckboxGroup[] group = new LWCheckboxGroup[1];
      LWCheckbox[] checkbox = new LWCheckbox[NUM_OPTIONS];

      // Labels and starter lines are paired by index with the boxes, so each array needs
      // NUM_OPTIONS entries.
      String[] pszLabels = new String[]
      {
         m_msgBundle.getMessage("3022",false),
         m_msgBundle.getMessage("3024",false),
         m_msgBundle.getMessage("3026",false),
      };

      // Give each option a starter line of text
      String[] pszStarters = new String[]
      {
         m_msgBundle.getMessage("3023",false),
         m_msgBundle.getMessage("3025",false),
         m_msgBundle.getMessage("3027",false),
      };

      EwtContainer optionsWrapper = createOptionsPanel(true,
         pszMethod,
         NUM_OPTIONS,
         checkbox,
         pszLabels,
         pszStarters,
         group);

      // Box 0 maps to schema, box 1 to tablespace and box 2 to migrated rows in
      // wizardValidatePage.
      m_method = group[0];
      m_objects = checkbox[0];
      m_tablespaces = checkbox[1];
      m_migratedRows = checkbox[2];

      // Set up the panel
      contentPanel.add(createFixedBorderPanel(optionsWrapper), "North");

      // Reinitialize options
      m_objects.setState(true);
      // Every build resets the choice to the first option, regardless of the data object's stored
      // option.
      m_tablespaces.setState(false);
      m_migratedRows.setState(false);

   }

   public void wizardValidatePage(WizardEvent event)
   {
      // The busy cursor goes on the wizard's frame before the route and option are written.
      VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR, m_wizObj.getWizard().getWizFrame());
      // The checks run in display order, so the first checked box wins; REORG_OPTION_UNKNOWN
      // remains only when no box is checked.
      ReorgOptionType previousOption = ReorgOptionType.REORG_OPTION_UNKNOWN;

      if (m_objects.getState())
         previousOption = ReorgOptionType.REORG_OPTION_SCHEMA;
      else if (m_tablespaces.getState())
         previousOption = ReorgOptionType.REORG_OPTION_TBSP;
      else if(m_migratedRows.getState())
         previousOption = ReorgOptionType.REORG_OPTION_MIGRATED;
      
      // m_currentOption starts null, so if onShow could not read the stored option, any choice
      // flags the report for regeneration.
      if(m_currentOption != previousOption)
         m_wizObj.setGenerateReport(true);
      routePages(previousOption);
   }
   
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
    * TBSP maps to TABLESPACE_ROUTE and MIGRATED to MIGRATED_ROW_ROUTE; any other value, UNKNOWN
    * included, falls back to SCHEMA_ROUTE. For example, UNKNOWN takes the schema route while
    * UNKNOWN is still stored in the data object.
    */
   private void routePages(ReorgOptionType previousOption)
   {
      // wizard route: 1 = schema, 2 = tablespace, 3 = migrated rows
      int route = VdktReorgWizardObject.SCHEMA_ROUTE;

      if (previousOption == ReorgOptionType.REORG_OPTION_TBSP)
         route = VdktReorgWizardObject.TABLESPACE_ROUTE;
      else if(previousOption == ReorgOptionType.REORG_OPTION_MIGRATED)
         route = VdktReorgWizardObject.MIGRATED_ROW_ROUTE;

      try
      {
         // The route is set before the option is stored; if either call throws, the error is only
         // traced, and a failure in setRoute means the option is not stored.
         m_wizObj.setRoute(route);
         m_obj.setReorgOption(previousOption);
      }
      catch (VboInsufficientInitException e)
      {
         VxxtTRACE.out("VboInsufficientInitException: VdktReorgOptionsPage.routePages: " +
                       e.necessaryInit);       
         e.printStackTrace();
      }
      
   }

   /**
    * Reads the stored option each time the page is shown, as the baseline for wizardValidatePage;
    * if the read throws, the old value, possibly null, is kept.
    */
   protected void onShow() 
   {
      super.onShow();

      try
      {
         m_currentOption = m_obj.getReorgOption();
      }
      catch (VboInsufficientInitException e)
      {
      }
   }

   private ImageBundle m_imgBundle = null;
   /**
    * Stays null until onShow reads the data object's option.
    */
   private ReorgOptionType m_currentOption = null;
   private VdkbReorgObject m_obj;
   private VdktReorgWizardObject m_wizObj;

   private LWCheckboxGroup m_method = null;
   private LWCheckbox  m_objects = null;
   private LWCheckbox  m_tablespaces = null;
   private LWCheckbox  m_migratedRows = null;
   private VtxConstrainedMLLabel [] m_labelContainer;

   /*
    * Various label texts.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
}
