/*
 * Base payload for the propagule plug-in. It keeps the application it was built with and gives
 * subclasses default answers: no property sheet and the NONE sheet type for every child. The
 * VTZP_PS_TYPE constants are the sheet type codes a subclass can return from getPSTypeForChild.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTAPayload;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtz.VtzApplication;

public abstract class VtzpPayload extends VTAPayload {

    public final static int VTZP_PS_TYPE_NONE = 0;
    public final static int VTZP_PS_TYPE_DEFAULT = 1;
    public final static int VTZP_PS_TYPE_DIR_ATTS = 2;
    public final static int VTZP_PS_TYPE_GRANTS = 3;
    public final static int VTZP_PS_TYPE_DEPENDENCIES = 4;
    public final static int VTZP_PS_TYPE_SCRIPT = 5;
    public final static int VTZP_PS_TYPE_JOB = 6;
    public final static int VTZP_PS_TYPE_EX_ATTS = 7;
    public final static int VTZP_PS_TYPE_DIRECTIVE = 8;

    private VtzApplication m_theApplication;

    public VtzpPayload(VdbIDLSession session, VtzApplication app) {
        super(session);

        m_theApplication = app;
    }

    public VtoPropertySheet getPropertySheetForChild(VtoObject parent, ImageLoader factory, String child) {
        // The parent object is ignored, so subclasses only need to override the two-argument form.
        return getPropertySheetForChild(factory, child);
    }

    public VtoPropertySheet getPropertySheetForChild(ImageLoader factory, String child) {
        return null;
    }

    // Tells the plug-in the PS type of its initial PS
    public int getPSTypeForChild(String child) {
        return VTZP_PS_TYPE_NONE;
    }

    protected void reportError(String errorMsg) {
        // The alert is run first and disposed only after runAlert returns, so it is released after
        // being shown.
        AppAlert errAlert = m_theApplication.getVtzApp().getEwtAlert(errorMsg, 0, 4);
        errAlert.runAlert();
        errAlert.dispose();
    }

    protected VtzApplication getApp() {
        return m_theApplication;
    }

}
