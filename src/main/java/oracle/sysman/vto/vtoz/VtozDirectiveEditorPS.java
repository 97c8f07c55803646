package oracle.sysman.vto.vtoz;

import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Directive editor sheet with only Apply, Cancel and Help; it records whether the edit ended
 * through Apply.
 */
public class VtozDirectiveEditorPS extends VtozDirEditPSBase
{
    private LWButton      m_saveButton          = null;
    private LWButton      m_discardButton       = null;
    /**
     * Starts false. Cancel sets it false; a failed validation or update in onApply leaves it
     * unchanged.
     */
    private boolean       m_okPressed           = false;
    private static MessageBundle m_VtoMsgBundle = new MessageBundle("Vto");

    /**
     * Constructor for the property sheet comprising the General page.
     * <p>
     * @param directive the directive being edited
     * @param loader an EMDK image loader
     */
    public VtozDirectiveEditorPS(VtozDirective directive, ImageLoader loader)
    {
        super(directive, loader);
    }

    protected void addButtons()
    {
        // The Apply label comes from the separate "Vto" bundle, not the vtoz bundle used
        // elsewhere.
        addApplyButton(m_VtoMsgBundle.getMessage("3003", false));
        addCancelButton();
        addHelpButton();
    }

    public void onApply()
    {
        if (!super.validate(false))
            return;
        // cleanup runs only after both validation and the data-source update succeed.
        if ( !updateDataSource( false ))
            return;

        m_okPressed = true;

        cleanup();
    }

    public void onCancel()
    {
        super.onCancel();
        m_okPressed = false;
    }

    public boolean isOkPressed()
    {
        return m_okPressed;
    }

    /**
     * The window closes through cleanup only when checkInterrupt returns true.
     */
    public void windowClosing(WindowEvent e)
    {
        if(checkInterrupt() == true)
            cleanup();
    }
}
