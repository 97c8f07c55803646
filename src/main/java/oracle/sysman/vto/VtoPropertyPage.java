package oracle.sysman.vto;

import java.awt.Frame;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * One page of a property sheet. The sheet builds the page's components the first time the page
 * is shown (onCreatePage), then fills them from the object (initializePage) and, on apply, has
 * the page write its values back into the object (updateObject).
 */
public abstract class VtoPropertyPage extends EwtContainer
{
    private String           m_title;
    private VtoPropertySheet m_ps;
    private boolean          m_created    = false;
    private boolean          m_initNeeded = true;
    private boolean          m_modified   = false;
    private boolean          m_readOnly   = false;
    private VtoObject        m_vtoObject;

    /**
     * @param title the title shown on the page's tab
     */
    public VtoPropertyPage(String title)
    {
        m_title = title;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    /**
     * @return the property sheet holding this page
     */
    public VtoPropertySheet getPS()
    {
        return m_ps;
    }

    void setPS(VtoPropertySheet ps)
    {
        m_ps = ps;
    }

    /**
     * @return the client object the page shows: the one given with setObject, else the sheet's
     */
    public VtoObject getVtoObject()
    {
        if (m_vtoObject != null)
            return m_vtoObject;
        return (m_ps == null) ? null : m_ps.getObject();
    }

    /**
     * Shows another client object in the page; it is filled again when next shown.
     * @param object the client object
     */
    public void setObject(VtoObject object)
    {
        m_vtoObject = object;
        setInitNeeded(true);
    }

    public ImageLoader getImageLoader()
    {
        return (m_ps == null) ? null : m_ps.getImageLoader();
    }

    /**
     * @return the frame the page is shown in
     */
    public BufferedFrame getFrame()
    {
        return VtxWindowsUtil.getFrame(this);
    }

    /**
     * Builds the components of the page.
     */
    protected abstract void onCreatePage();

    /**
     * Fills the components of the page from the object. Called after onCreatePage and, when
     * the sheet is re-initialized, again.
     */
    protected void initializePage()
    {
    }

    /**
     * Writes the values of the page into the object.
     */
    protected void updateObject() throws VtoException
    {
    }

    /**
     * Called each time the page becomes the shown page; a built page that was marked with
     * setInitNeeded is filled again from the object.
     */
    protected void onSetActive()
    {
        if (m_created && m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
        }
    }

    /**
     * Called when the sheet goes away.
     */
    protected void cleanup()
    {
    }

    /**
     * Builds the page if it was not built yet and fills it if needed.
     */
    void activate()
    {
        if (!m_created)
        {
            m_created = true;
            onCreatePage();
            if (m_readOnly)
                applyReadOnly(this, true);
        }
        if (m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
        }
        onSetActive();
    }

    public boolean isCreated()
    {
        return m_created;
    }

    /**
     * @return true while the page is the shown page of its sheet
     */
    public boolean isDisplayed()
    {
        return m_created && isShowing();
    }

    /**
     * @param needed true to have initializePage run again the next time the page is shown
     */
    public void setInitNeeded(boolean needed)
    {
        m_initNeeded = needed;
    }

    public boolean isInitNeeded()
    {
        return m_initNeeded;
    }

    public void setModified(boolean modified)
    {
        setModified(modified, false);
    }

    /**
     * @param modified  true when the page's values differ from the object's
     * @param markSheet true to mark the sheet as changed at once
     */
    public void setModified(boolean modified, boolean markSheet)
    {
        m_modified = modified;
        if (modified && markSheet && m_ps != null)
            m_ps.setModified();
    }

    public boolean isModified()
    {
        return m_modified;
    }

    /**
     * @param readOnly true to show the page without letting its values be changed
     */
    public void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
        if (m_created)
            applyReadOnly(this, readOnly);
    }

    public boolean isReadOnly()
    {
        return m_readOnly;
    }

    private static void applyReadOnly(java.awt.Container c, boolean readOnly)
    {
        java.awt.Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (comps[i] instanceof java.awt.TextComponent)
                ((java.awt.TextComponent) comps[i]).setEditable(!readOnly);
            else if (comps[i] instanceof javax.swing.text.JTextComponent)
                ((javax.swing.text.JTextComponent) comps[i]).setEditable(!readOnly);
            else if (comps[i] instanceof java.awt.Container
                     && ((java.awt.Container) comps[i]).getComponentCount() > 0)
                applyReadOnly((java.awt.Container) comps[i], readOnly);
            else if (!(comps[i] instanceof java.awt.Label || comps[i] instanceof javax.swing.JLabel))
                comps[i].setEnabled(!readOnly);
        }
    }

    /**
     * Shows an error to the user over the page.
     * @param msg    the message
     * @param detail a further text, or null
     * @param e      the exception behind the error, or null
     */
    public void reportError(String msg, String detail, Exception e)
    {
        Frame frame = getFrame();
        if (frame == null && m_ps != null)
            frame = m_ps.getParentFrame();
        VtoErrorReporter.report(frame, msg, detail, e);
    }
}
