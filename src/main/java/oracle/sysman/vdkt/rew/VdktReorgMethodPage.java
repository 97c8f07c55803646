/*
 * Wizard page that offers two reorganization methods as radio options and, on validation, passes
 * the choice to the script generator and picks the wizard route. The second constructor gets the
 * script generator and checks whether the database is 9.0 or later; if so, extra text is added to
 * the second option's description. onShow records the generator's current online setting so that
 * wizardValidatePage can ask for a new report when the user changes it. onCreatePage creates the
 * checkboxes that wizardValidatePage reads, so it must run first.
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
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vto.VtoDBWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgMethodPage extends VtoDBWizardPage 
{
	
	public VdktReorgMethodPage (final VdkbReorgObject obj)
	{
		// The same bundle message serves as both the page title and getTitle's result.
		super(m_msgBundle.getMessage("3066",false), obj);  
		m_obj = obj; 		         
	}		

	public VdktReorgMethodPage (final VdkbReorgObject obj, VdktReorgWizardObject wizObj)
	{
		// this(obj) runs first and sets m_obj; the wizard object must be assigned before the
		// script generator and session are taken from it.
		this(obj);
		m_wizObj = wizObj;
		m_scriptGen = m_wizObj.getScriptGenerator();
		try
		{
			// Either failure of the version check is treated as a database older than 9.0.
			m_bDB90OrAbove = m_wizObj.getSession().compareDatabaseProductVersionTo("9.0") >= 0;
		}
		catch (VdbLostConnectionException vlcex)
		{
			m_bDB90OrAbove = false;
		}
		catch (VdbSQLException vsqlex)
		{
			m_bDB90OrAbove = false;
		}
	}

	
	//=====================================================================
	//  This method overrides the VtoDBWizardPage method setObject.
	//  Its not used on this page so the parent method is overridden
	//  to do nothing
	//=====================================================================
	public void setObject (VboObject obj)
	{
		
	}

	public Image getImage()
	{
		Image image = null;
		// Load the ImageBundle containing images for this page.
		ImageBundle bundle = getImgBundle();
		// Returns null when no image bundle is available.
		if (bundle != null)
			image = bundle.getImage("1003");
		return image;
	}

	public String getTitle()
	{
		String title = "";
		
		if (m_msgBundle != null) title = m_msgBundle.getMessage("3066",false);
		return title;
	}

	protected void setHelp()
	{
		setHelpBook("vdktrew");
		setHelpTopic("vdktrewReorganization_Method");
	}

	//=====================================================================
	// Writes the layout of the reorganization method page panel.
	//=====================================================================
	protected void onCreatePage()
	{
		// Get a vertical container and put it in the center area of the page. 
		// TitledPanel is used to get the look & feel font for the title.
		EwtContainer verticalContainer = createTitledPanel();

		// Create a panel to hold the image and put it at the top of the page.
		createPagePanel(getImage(), verticalContainer);
		
		// Always create a new container so that the layout manager will be the BorderLayout
		EwtContainer mainContainer = new EwtContainer();
		mainContainer.setLayout(new BorderLayout(0, 10));
		verticalContainer.add(mainContainer, BorderLayout.CENTER);

		VtxConstrainedMLLabel label = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), m_msgBundle.getMessage("3067", false));
		mainContainer.add(label, BorderLayout.NORTH);
		
		// createOptionsPanel is expected to fill radioBtn and radioGrp, since the two buttons are
		// read back from radioBtn below.
		LWCheckboxGroup radioGrp[] = new LWCheckboxGroup[1];
		LWCheckbox radioBtn[] = new LWCheckbox[2];
		String labelStrList[] = new String[2];
		labelStrList[0] = m_msgBundle.getMessage("3069",false);
		labelStrList[1] = m_msgBundle.getMessage("3071",false);

		String descStrList[] = new String[2];
		descStrList[0] = m_msgBundle.getMessage("3070",false);
		String msg = m_msgBundle.getMessage("3072",false);
		// On 9.0 or later databases, a further message is appended to the second option's
		// description.
		if(m_bDB90OrAbove)
			msg += m_msgBundle.getMessage("3190",false);
		descStrList[1] = msg;

		EwtContainer optionsPanel = createOptionsPanel(true, m_msgBundle.getMessage("3068",false), 2, radioBtn, labelStrList, descStrList, radioGrp);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 25, 5, 0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weighty = 10;
		
		// m_speed is the first option and m_avail the second; the first is selected by default.
		m_speed = radioBtn[0];
		m_avail = radioBtn[1];
		mainContainer.add(createFixedBorderPanel(optionsPanel), BorderLayout.CENTER);

		m_speed.setState(true);
		m_avail.setState(false);
	}

	public void wizardValidatePage(WizardEvent e)
	{
		boolean newOnlineReorg = false;
		
		// check selection options
		if (m_avail.getState())
			newOnlineReorg = true;
		// The value to compare against is taken in onShow, so a report is requested only when the
		// choice differs from the generator's setting at that time.
		if (m_currentOnlineReorg != newOnlineReorg)
			m_wizObj.setGenerateReport(true);
		// alter script Generator default
		try
		{
			// Failures here are only traced; the route below is still set from the user's choice.
			m_scriptGen.setOnlineReorgEnabled(newOnlineReorg);
		}
		catch (VboInsufficientInitException ex)
		{
			VxxtTRACE.out("VboInsufficientInitException: VdktReorgMethodPage.wizardValidatePage: "+ex.necessaryInit);
			ex.printStackTrace();
		}
		catch (VboDataSourceUpdateException ex)
		{
			VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgMethodPage.wizardValidatePage: "+ex.reason);
			ex.printStackTrace();
		}
		catch (VboValidateException ex)
		{
			VxxtTRACE.out("VboValidateException: VdktReorgMethodPage.wizardValidatePage: "+ex.reason);
			ex.printStackTrace();
		}
		// set desired route dependent on reorg choice
		if (newOnlineReorg)
		{
			// The online choice sends the wizard down the online schema route; otherwise it takes
			// the plain schema route.
			m_wizObj.setRoute(VdktReorgWizardObject.SCHEMA_ONLINE_ROUTE);
		}
		else
		{
			m_wizObj.setRoute(VdktReorgWizardObject.SCHEMA_ROUTE);
		}
	}

	public void itemStateChanged(ItemEvent e)
	{
		
	}

	protected void initializePage()
	{

	}
	
	private ImageBundle getImgBundle()
	{
		// The image bundle is created on first use and reused afterwards.
		if (m_imgBundle == null)
		{
			m_imgBundle = new ImageBundle(getImageLoader(), "VdktRew");
		}
		return m_imgBundle;
	}
	
	protected void onShow()
	{
		super.onShow();
		try
		{
             // If this throws, the value recorded on an earlier showing stays in place.
             m_currentOnlineReorg = m_scriptGen.isOnlineReorgEnabled();
		}
		catch (VboInsufficientInitException ex)
		{
		}
	}
	

	private VdktReorgWizardObject m_wizObj;
	private VdkbReorgObject m_obj ;
	private ImageBundle m_imgBundle = null;
	/**
	 * Online setting of the script generator as read in onShow, compared against the user's choice
	 * in wizardValidatePage.
	 */
	private boolean m_currentOnlineReorg = false;
	private VdktReorgScriptGenerator m_scriptGen = null; 
	private boolean m_bDB90OrAbove = false;
	private LWCheckbox m_speed = null;
    private	LWCheckbox m_avail = null;
	
	private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");    
}
