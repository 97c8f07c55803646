package oracle.sysman.vdkt.itw;

import java.awt.Cursor;

import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vto.VtoWizard;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard that records the last navigation button pressed and can disable going back. On destroy it
 * cleans up its backend object.
 */
public class VdktItwWizard
    extends VtoWizard
{
    // type of alert
    public static final int TYPE_STOP           = 0;
    /**
     * TYPE_STOP and TYPE_CAUTION are the values launchAlert expects in nAlertType.
     */
    public static final int TYPE_CAUTION        = 1;

    // the button pressed as final disposition of the wizard
    public static final int NONE                = 0;
    /**
     * Values reported by getButtonPressed. It stays NONE until one of the do* overrides runs.
     */
    public static final int CANCEL              = 1;
    public static final int HELP                = 2;
    public static final int BACK                = 3;
    public static final int NEXT                = 4;
    public static final int FINISH              = 5;

    /**
     *  constructor
     *  @param loader ImageLoader loader for images
     */
    public VdktItwWizard(ImageLoader loader)
    {
        super(loader);
    }

    /**
     * constructor
     * @param loader ImageLoader loader for images
     * @param bHtmlAvailable boolean html availability
     */
    public VdktItwWizard(ImageLoader loader, boolean bHtmlAvailable)
    {
        super(loader, bHtmlAvailable);
    }

    /**
     * method returning the String title.
     * @return String title
     */
    public String getDialogTitle()
    {
        // For example, the localized title, one space, then the product version string.
        String title = m_msgBundle.getMessage("3001", false);
        return title + " " + VxxVersion.getProductVersion();
    }

    /**
     * getEnableBackButton
     * @return boolean value of m_enableBackButton
     */
    public boolean getEnableBackButton()
    {
        return m_enableBackButton;
    }

    /**
     * setEnableBackButton
     * @param input boolean to set m_enableBackButton
     */
    public void setEnableBackButton(boolean input)
    {
        // Read on each getPreviousPage call, so a change applies from the next navigation.
        m_enableBackButton = input;
    }

    /**
     * Gets the previous page in the wizard frame.
     * return the previous page, if the back button is enabled
     *  else return null.
     * @param currentTopic WizardPage
     *
     * override getPreviousPage to return null if we want the
     * back button disabled.
     */

    public WizardPage getPreviousPage(WizardPage currentTopic)
    {
        // Returning null is how back is disabled. The base class is not asked at all.
        if(m_enableBackButton)
        {
            return super.getPreviousPage(currentTopic);
        }
        else
        {
            return null;
        }
    }

    /**
     * Launches an alert.
     *
     * @param nAlertType int type of alert
     * @param sAlertMsg String string for alert
     * @param sAlertDetail String detail for alert
     * @return true if the alert was closed with button 1
     */
    public boolean launchAlert(int nAlertType, String sAlertMsg, String sAlertDetail)
    {
        // code for VdktAlert
        VtoWizardFrame vwf = getWizFrame();
        // Converts the wizard type to the second alert code: TYPE_CAUTION gives 3, while TYPE_STOP
        // and any unknown value give 1. The original nAlertType is passed along with it.
        int lAlertType;
        if (nAlertType == TYPE_STOP)
            lAlertType = 1;
        else
            if (nAlertType == TYPE_CAUTION)
                lAlertType = 3;
            else
                lAlertType = 1;

        // localized version of this
        String alertTitle = m_msgBundle.getMessage("3002", false);
        // A null, empty or whitespace-only message is replaced by a default text, so the alert
        // never shows a blank message. The detail is passed unchanged.
        if ((sAlertMsg == null) || (sAlertMsg.trim().length() == 0)) sAlertMsg = m_msgBundle.getMessage("5011", false);
        VdktAlert alert = new VdktAlert(vwf, sAlertMsg, sAlertDetail, nAlertType, lAlertType);
        alert.setTitle(alertTitle);
        int choice = alert.runAlert();
        // Only choice 1 gives true. Any other value returned by runAlert gives false.
        if (choice == 1)
                   return true;
        else
                   return false;
    }

    /**
     * getButtonPressed
     * @return int m_lastButtonPressed
     */
    public int getButtonPressed()
    {
        return m_lastButtonPressed;
    }

    /**
     * Override of set button base class method
     */
    protected void doCancel()
    {
        // Recorded before the base action runs, so getButtonPressed already reports this button
        // during that action. The other do* overrides keep the same order.
        m_lastButtonPressed = CANCEL;
        super.doCancel();
    }

    /**
     * Override of set button base class method
     */
    protected void doHelp()
    {
        m_lastButtonPressed = HELP;
        super.doHelp();
    }

    /**
     * Override of set button base class method
     */
    protected void doPrevious()
    {
        m_lastButtonPressed = BACK;
        super.doPrevious();
    }

    /**
     * Override of set button base class method
     */
    protected void doNext()
    {
        m_lastButtonPressed = NEXT;
        super.doNext();
    }

    /**
     * Override of set button base class method
     */
    protected void doFinish()
    {
        m_lastButtonPressed = FINISH;
        super.doFinish();
    }

    /**
     *  Called when the finished button on the wizard frame is pressed.
     *  @return true if successful, false if not
     */
    public boolean onFinished()
    {
        // Finish is never refused here.
        return true;
    }

    /**
     *  Perform any actions required when destroying the wizard.
     */
    protected void cleanup()
    {
        // The previous cursor is kept so it can be put back, rather than forcing the default
        // cursor.
        VtoWizardFrame vwf = getWizFrame();
        Cursor origCursor = null;
        try
        {
            // set the wait cursor
            origCursor = VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), vwf);

            // cleanup the backend
            VdktItwObjectImpl obj = (VdktItwObjectImpl)getWizObject();
            // Requires the wizard object to be a VdktItwObjectImpl. If the cast or the cleanup
            // throws, the finally block still restores the cursor.
            obj.cleanupBackend();
            // Runs only after cleanupBackend returns normally.
            obj.setWelcomePgNeeded();
        }
        finally
        {
            // restore the cursor
            VtxWindowsUtil.setCursor(origCursor, vwf);
        }
        // Reached only when the block above completed, and after the cursor is back. Base cleanup
        // is skipped if backend cleanup threw.
        super.cleanup();
    }

    /**
     * Attach help book to the wizard frame
     */
    public void attachHelpBook()
    {
        // Load help book classes by reflection; a missing class is only traced
        VtoWizardFrame wizFrame = getWizFrame();
        // Without a frame nothing is attached and nothing is traced.
        if (wizFrame != null)
        {
            try
            {
                // Loaded by name, so the help classes are needed only at run time. If the class is
                // absent, only a trace line is written and the wizard runs without help.
                Class helpBookClass = Class.forName("oracle.sysman.help.vdktitw.VdktItwHelpBook");
                MessageBundle msgBundle = new MessageBundle("VdktItw");
                wizFrame.addHelpBook(helpBookClass, "itw{0}", msgBundle.getMessage("6002", false),
                              msgBundle.getMessage("6000", false) );
            }
            catch(ClassNotFoundException e)
            {
                VxxtTRACE.out("VdktItwWizard.attachHelpBook: "+"ClassNotFoundException" + e.getMessage());
            }
        }

    }

    /**
     * m_enableBackButton
     */
    private boolean             m_enableBackButton = true;
    /**
     * m_lastButtonPressed
     */
    private int                 m_lastButtonPressed = NONE;
    /**
     * m_msgBundle
     */
    private static MessageBundle m_msgBundle  = new MessageBundle("VdktItw");
}
