/*
 * Property sheet for grant pages that adds Include, Exclude and Refresh buttons and passes their
 * clicks to whichever VtozGrantsPage last registered itself through setCurrentGrantsPage, which
 * VtozGrantsPage.onSetActive does each time a page becomes active. Whether each button is enabled
 * comes from the sheet's VtozGrants object, asked through mayInclude, mayExclude and mayRefresh,
 * and the grants pages call enableButtons after every change to their selection counts. The
 * buttons exist only after addButtons has run, so enableButtons and actionPerformed depend on that
 * order.
 */
package oracle.sysman.vto.vtoz;

import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozGrantsPropertySheet extends VtozPropertySheet
{
    private ImageLoader m_imgLoader = null;

    private PushButton m_includeButton;
    private PushButton m_excludeButton;
    private PushButton m_refreshButton;
    private VtozGrants m_grants = null;
    /**
     * Receives all Include/Exclude/Refresh clicks; it is null until a page calls
     * setCurrentGrantsPage, and cleanup sets it back to null.
     */
    private VtozGrantsPage m_currentGrantsPage = null;

    /**
     * Create a VtozGrantsPropertySheet instance
     * @param grantsObject The VtozGrants instance that includes the data required to construct
     * @param imgLoader The ImageLoader instance which stores the images provided by the application (EM).
     */
    public VtozGrantsPropertySheet(VtozGrants grantsObject, ImageLoader imgLoader)
    {
        super(imgLoader);
        this.m_grants = grantsObject;
        this.m_imgLoader = imgLoader;
    }

    /**
     * Leaves m_grants null; enableButtons fills it from getObject() when that object is a
     * VtozGrants.
     */
    public VtozGrantsPropertySheet(ImageLoader imgLoader) {
        super(imgLoader);
        this.m_imgLoader = imgLoader;
    }

    protected void addButtons() {
        // The backend object decides below whether the three buttons are shown at all.
        VbozExemplar exemplarObject =
            VbozExemplarHelper.narrow(getObject().getBackendObj());

        // Add appropriate buttons (Include, Exclude, and Refresh)
        m_includeButton = addOneButton(m_vtozMsgBundle.getMessage("4000", false));
        m_excludeButton = addOneButton(m_vtozMsgBundle.getMessage("4001", false));
        m_refreshButton = addOneButton(m_vtozMsgBundle.getMessage("4002", false));

        m_includeButton.setToolTipValue(m_vtozMsgBundle.getMessage("4003", false));
        m_excludeButton.setToolTipValue(m_vtozMsgBundle.getMessage("4004", false));
        m_refreshButton.setToolTipValue(m_vtozMsgBundle.getMessage("4005", false));

        // An object in the baseline gets no Include/Exclude/Refresh buttons, just as
        // VtozGrantsPage hides the state column for such objects.
        if (exemplarObject.isInBaseline()) {
            m_includeButton.setVisible(false);
            m_excludeButton.setVisible(false);
            m_refreshButton.setVisible(false);
        }
        else {
            m_includeButton.setVisible(true);
            m_excludeButton.setVisible(true);
            m_refreshButton.setVisible(true);
        }
        super.addButtons();
    }

    protected void enableButtons()
    {
        super.enableButtons();
        // When the sheet's object is not a VtozGrants, the three buttons keep their current
        // enabled state; otherwise m_grants is re-read here so the flags follow the current
        // object.
        if (this.getObject() instanceof VtozGrants)
        {
            m_grants = (VtozGrants) this.getObject();
            m_includeButton.setEnabled(m_grants.mayInclude());
            m_excludeButton.setEnabled(m_grants.mayExclude());
            m_refreshButton.setEnabled(m_grants.mayRefresh());
        }
    }

    public void actionPerformed(ActionEvent ev)
    {
        // Sources are matched by identity against the three buttons, and any other source goes to
        // the superclass handler.
        if (ev.getSource() == m_includeButton)
        {
            m_currentGrantsPage.includeSelected();
        }
        else if (ev.getSource() == m_excludeButton)
        {
            m_currentGrantsPage.excludeSelected();
        }
        else if (ev.getSource() == m_refreshButton)
        {
            m_currentGrantsPage.refreshSelected();
        }
        else
        {
            super.actionPerformed(ev);
        }
    }

    /**
     * Set the current grants page
     * @param page the currently active grants page (tab) */
    public void setCurrentGrantsPage(VtozGrantsPage page)
    {
      this.m_currentGrantsPage = page;
    }

    protected void cleanup()
    {
       VxxtTRACE.out("VtozGrantsPropertySheet.cleanup() called");
       m_grants = null;
       m_currentGrantsPage = null;
       super.cleanup();
    }
}
// end VtozGrantsPropertySheet
