package oracle.sysman.vto;

import java.awt.Dimension;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;

/**
 * The model of a wizard: hands the wizard its pages and, when the wizard finishes, writes the
 * result (its back-end object, if it has one) to the data source.
 */
public abstract class VtoWizardObject
{
    private VboServer m_server;
    private VboObject m_backendObj;
    private VtoWizard m_wizard;

    /**
     * @param server the object server of the back-end object, or null when there is none
     */
    public VtoWizardObject(VboServer server)
    {
        m_server = server;
    }

    public VboServer getVboServer()
    {
        return m_server;
    }

    public VboObject getBackendObj()
    {
        return m_backendObj;
    }

    public void setBackendObj(VboObject obj)
    {
        m_backendObj = obj;
    }

    void setWizard(VtoWizard wizard)
    {
        m_wizard = wizard;
    }

    /**
     * @return the wizard showing this object
     */
    public VtoWizard getWizard()
    {
        return m_wizard;
    }

    /**
     * @return the number of pages of the wizard
     */
    public abstract int getNumPages();

    /**
     * @return the page at the index
     */
    public abstract VtoWizardPage getPageAt(int index);

    /**
     * @return the title of the wizard
     */
    public abstract String getDisplayName();

    public boolean arePagesResizable()
    {
        return false;
    }

    public Dimension getPreferredPageSize()
    {
        return new Dimension(500, 400);
    }

    public Dimension getMinimumPageSize()
    {
        return getPreferredPageSize();
    }

    public Dimension getMaximumPageSize()
    {
        Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        return new Dimension(screen.width - 100, screen.height - 100);
    }

    /**
     * Called once all pages are in the wizard.
     * @return true to go on
     */
    public boolean onAllPagesAdded()
    {
        return true;
    }

    /**
     * @return true when the wizard may be cancelled
     */
    protected boolean isCancelAllowed()
    {
        return true;
    }

    /**
     * Writes the back-end object to its data source.
     */
    public void updateDataSource()
        throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
        if (m_backendObj == null)
            return;
        m_backendObj.updateDataSource(true);
    }

    /**
     * Frees the back-end object; called when the wizard goes away.
     */
    public void doCleanup()
    {
        m_backendObj = null;
    }
}
