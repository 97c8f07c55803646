/*
 * Reorganize wizard built on VtoDynamicWizard that adds guarded navigation and help. Finishing
 * requires the current page to validate and, for database wizard objects, a successful data-source
 * pre-update; going back from the object attribute page also requires validation. Both
 * createWizard overloads force the user to finish. One registers a help book with the help
 * provider, and the other listens to the wizard frame's window events. attachHelpBook adds the
 * same book to a frame by loading its class by name.
 */
package oracle.sysman.vdkt.rew;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoDBWizardObject;
import oracle.sysman.vto.VtoDynamicWizard;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgWizard extends VtoDynamicWizard
{

	public VdktReorgWizard(ImageLoader imgLoader, boolean arg2, String arg3)
	{
		super(imgLoader, arg2, arg3);
	}
	
	/**
	 * Validates the current page and, for database wizard objects,
	 * prepares the data source before the wizard finishes.
	 */
	public void
	doFinish()
	{
		if(validateSelectedPage() == false)
			return;

		VtoWizardObject object = getWizObject();
		if((object!=null)&&(object instanceof VtoDBWizardObject))
		{
			// A false pre-update keeps the wizard open; any other wizard object, or none at all,
			// finishes directly.
			if(((VtoDBWizardObject)object).preUpdateDataSource(true)==true)
			{
				super.doFinish();
			}
		}
		else
			super.doFinish();
	}
	
	protected void
	doPrevious()
	{
		// Only the object attribute page blocks going back, and only when its validation fails.
		if((getSelectedPage() instanceof VdktReorgObjectAttrPage) ==  false || validateSelectedPage() == true )
			super.doPrevious();
	}

	public void createWizard(VtoWizardObject wizObject,BufferedFrame parentFrame)
  	{
   	// An existing help provider is reused; a new EMACHelp is created and installed only when none
   	// is set.
   	m_help = (EMACHelp)this.getHelpProvider();
   	if(m_help==null)
   	{
     		m_help = new EMACHelp();
     		setHelpProvider(m_help);
   	}
    	m_help.addBook("oracle.sysman.help.vdktrew.VdktReorgHelpBook","/oracle/sysman/help/vdktrew/rew{0}",m_msgBundle.getMessage("6002",false),m_msgBundle.getMessage("6000",false));

    	setAutoTitle(true);
    	setMustFinish(true);

    	super.createWizard(wizObject, parentFrame);
  	}
	public void createWizard(VtoWizardObject wizObject, VtoWizardFrame parent)
  	{
    		setMustFinish(true);

    		// The wizard receives the frame's window events; this path adds no help book.
    		parent.addWindowListener(this);

    		super.createWizard(wizObject, parent);
  	}
	/**
   * Adds the reorganize help book to the wizard frame.
   */
  	public void attachHelpBook()
  	{
    		VtoWizardFrame vtoFrame = getWizFrame();
    		if(vtoFrame!=null)
    		{
    			try
        		{
        			// Loaded by name, so when the help book class is absent the error is only
        			// traced and the frame stays without that book.
        			Class helpBook = Class.forName("oracle.sysman.help.vdktrew.VdktReorgHelpBook");
        			vtoFrame.addHelpBook(helpBook,"/oracle/sysman/help/vdktrew/rew{0}",m_msgBundle.getMessage("6002",false),m_msgBundle.getMessage("6000",false));
        		}
        		catch(ClassNotFoundException e)
        		{
        			VxxtTRACE.out("VdktReorgWizard.attachHelpBook: ClassNotFoundException"+e.getMessage(),15);
					VxxtTRACE.stackTrace(e);
    		    }
      	}
  	}
	protected void
	cleanup()
	{
		super.cleanup();
	}
	
	public void setPrevButton(boolean bEnabled)
	{
	  getPageCount();
	}

	public void wizardCanceled(WizardEvent we)
  	{
  		// Get the current page from the event
  		WizardPage curPage = we.getPage();
  		
  		// The selection page runs its own cancel handling before the superclass processes the
  		// cancel.
  		if(curPage instanceof VdktReorgObjectSelPage)
  		{ 
  			VdktReorgObjectSelPage vtzp = (VdktReorgObjectSelPage)curPage;
  			vtzp.wizardCanceled();
  		}
    	super.wizardCanceled(we);
  	}

	private EMACHelp m_help = null;
	/**
	 * Shared by all wizard instances; supplies the help book titles.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
}
