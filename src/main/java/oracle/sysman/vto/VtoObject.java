package oracle.sysman.vto;

import java.awt.Dimension;
import java.lang.reflect.Constructor;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozComparisonOperations;
import oracle.sysman.vbo.vboz.VbozPlanOperations;

/**
 * Client-side object: wraps a back-end object of the object server and knows the property
 * pages and the property sheet that show and edit it. Listeners hear of its creation,
 * modification and removal.
 */
public abstract class VtoObject
{
    protected static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

    /**
     * The object server the back-end object comes from.
     */
    private VboServer m_server;

    /**
     * The back-end object shown and edited by this object.
     */
    private VboObject m_backendObj;

    /**
     * Set while the object is used inside a change plan (no changes go to a live database).
     */
    private boolean m_asmMode = false;

    private Vector m_listeners = new Vector();

    /**
     * Set when the object is only shown, not edited.
     */
    private boolean m_readOnlyMode = false;

    /**
     * Set when the object is edited inside the reorganization wizard.
     */
    private boolean m_reorgWizMode = false;

    /**
     * For an object shown as the content of a change-plan propagule: the client and back-end
     * propagule objects it was built from.
     */
    private VtoObject m_propaguleFrontendObj;
    private VboObject m_propaguleBackendObj;

    /**
     * The frame dialogs of this object are shown over.
     */
    private BufferedFrame m_frame;

    /**
     * Whether property sheets open in advanced mode (all pages) at first.
     */
    private static boolean s_initAdvMode = false;

    /**
     * Whether sheets show all pages of this object (advanced mode) or only its basic pages.
     */
    private boolean m_advMode = s_initAdvMode;

    /**
     * The property sheet showing this object, or null.
     */
    private VtoPropertySheet m_ps;

    protected VtoObject()
    {
    }

    /**
     * @param server the object server the back-end object comes from
     * @throws VtoCreationFailureException when no server is given
     */
    public VtoObject(VboServer server) throws VtoCreationFailureException
    {
        if (server == null)
            throw new VtoCreationFailureException(m_vtoMsgBundle.getMessage("1001", false));
        m_server = server;
    }

    /**
     * @return the object server the back-end object comes from
     */
    public VboServer getServer()
    {
        return m_server;
    }

    protected void setServer(VboServer server)
    {
        m_server = server;
    }

    public VboObject getBackendObj()
    {
        return m_backendObj;
    }

    public void setBackendObj(VboObject obj)
    {
        m_backendObj = obj;
    }

    /**
     * @return true while the back-end object is a new one, not yet in its data source
     */
    public boolean isCreating()
    {
        return m_backendObj != null && m_backendObj.isCreating();
    }

    /**
     * @return the type name of the object (e.g. "oracle_sysman_plan"); objects without a type
     *         name of their own are known by their class name
     */
    public String getType()
    {
        return getClass().getName();
    }

    /**
     * @return the name of the object's kind, as shown to the user
     */
    public abstract String getDisplayName();

    /**
     * @return the name of the shown object, or "" while it has no back-end object
     */
    public String getName()
    {
        return (m_backendObj == null) ? "" : m_backendObj.getName();
    }

    /**
     * @param pageIndex index of the page, from 0
     * @return the property page at that index, or null
     */
    public abstract VtoPropertyPage getPageAt(int pageIndex);

    /**
     * @return the number of pages shown in basic mode (the first pages of getPageAt)
     */
    public int getNumBasicPages()
    {
        return getNumAdvancedPages();
    }

    /**
     * @return the number of pages shown in advanced mode
     */
    public int getNumAdvancedPages()
    {
        return 1;
    }

    /**
     * @return the name of the property sheet class that shows this object
     */
    public String getPropertySheetClassName()
    {
        return "oracle.sysman.vto.VtoPropertySheet";
    }

    /**
     * Creates a property sheet for this object: by default one of the class
     * getPropertySheetClassName names, built with its (ImageLoader) constructor.
     * @param loader loads the images of the sheet
     * @return the sheet
     * @throws VtoCreationFailureException when the sheet can't be created
     */
    public VtoPropertySheet getPropertySheet(ImageLoader loader) throws VtoCreationFailureException
    {
        String className = getPropertySheetClassName();
        try
        {
            Constructor ctor = Class.forName(className).getConstructor(new Class[] { ImageLoader.class });
            return (VtoPropertySheet) ctor.newInstance(new Object[] { loader });
        }
        catch (Exception e)
        {
            VtoCreationFailureException ex = new VtoCreationFailureException(
                m_vtoMsgBundle.getMessage("1007", false, new Object[] { className }));
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * @return the title of a property sheet dialog showing this object
     */
    public String getPropertySheetDialogTitle()
    {
        if (isCreating())
            return m_vtoMsgBundle.getMessage("3009", false, new Object[] { getDisplayName() });
        return m_vtoMsgBundle.getMessage("3010", false, new Object[] { getDisplayName(), getName() });
    }

    public boolean arePagesResizable()
    {
        return false;
    }

    public Dimension getPreferredPageSize()
    {
        return new Dimension(380, 400);
    }

    public Dimension getMinimumPageSize()
    {
        return getPreferredPageSize();
    }

    public void setASMMode(boolean mode)
    {
        m_asmMode = mode;
    }

    public boolean isASMMode()
    {
        return m_asmMode;
    }

    /**
     * Writes the back-end object to its data source (see updateDataSource(boolean)), letting
     * the back end apply a change that needs confirmation.
     */
    public void updateDataSource()
        throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
        updateDataSource(true);
    }

    /**
     * Writes the back-end object to its data source (the back end adds it when it is new and
     * updates it otherwise) and tells the listeners.
     * @param force passed to the back end's update: apply changes that need confirmation
     */
    public void updateDataSource(boolean force)
        throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
        boolean creating = isCreating();
        m_backendObj.updateDataSource(force);
        if (creating)
            objectCreated();
        else
            objectModified();
    }

    /**
     * Drops the unsaved changes of the back-end object.
     */
    public void revert()
    {
        if (m_backendObj != null)
            m_backendObj.revert();
    }

    /**
     * Removes the back-end object from its data source and tells the listeners.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        m_backendObj.removeFromDataSource();
        objectRemoved();
    }

    /**
     * Asks the user to confirm the removal of the object, showing the back end's warning.
     * @param frame the frame to show the question over
     * @return true when the object may be removed
     */
    public boolean getRemoveOptions(BufferedFrame frame)
    {
        String warning = (m_backendObj == null) ? "" : m_backendObj.getRemoveWarning();
        if (warning == null || warning.length() == 0)
            warning = m_vtoMsgBundle.getMessage("1003", false, new Object[] { getDisplayName(), getName() });
        AppAlert alert = new AppAlert((frame != null) ? frame : m_frame, warning, 1, 3);
        alert.setDefaultButton(2);
        int result = alert.runAlert();
        alert.dispose();
        return result == 1;
    }

    public void setFrame(BufferedFrame frame)
    {
        m_frame = frame;
    }

    /**
     * @param adv true to have sheets show all pages of this object, false only its basic pages
     */
    public void setAdvMode(boolean adv)
    {
        m_advMode = adv;
    }

    public boolean isAdvMode()
    {
        return m_advMode;
    }

    void setPS(VtoPropertySheet ps)
    {
        m_ps = ps;
    }

    /**
     * @return the property sheet showing this object, or null
     */
    public VtoPropertySheet getPS()
    {
        return m_ps;
    }

    public void setReadOnlyMode(boolean readOnly)
    {
        m_readOnlyMode = readOnly;
    }

    public boolean isReadOnlyMode()
    {
        return m_readOnlyMode;
    }

    public void setReorgWizMode(boolean mode)
    {
        m_reorgWizMode = mode;
    }

    public boolean isReorgWizMode()
    {
        return m_reorgWizMode;
    }

    public void setPropaguleFrontendObj(VtoObject obj)
    {
        m_propaguleFrontendObj = obj;
    }

    public VtoObject getPropaguleFrontendObj()
    {
        return m_propaguleFrontendObj;
    }

    public void setPropaguleBackendObj(VboObject obj)
    {
        m_propaguleBackendObj = obj;
    }

    public VboObject getPropaguleBackendObj()
    {
        return m_propaguleBackendObj;
    }

    /**
     * @return whether property sheets open in advanced mode (all pages) at first
     */
    public static boolean getInitAdvMode()
    {
        return s_initAdvMode;
    }

    public synchronized void addVtoAdminObjectListener(VtoAdminObjectListener l)
    {
        if (l != null && !m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    public synchronized void removeVtoAdminObjectListener(VtoAdminObjectListener l)
    {
        m_listeners.removeElement(l);
    }

    private synchronized VtoAdminObjectListener[] getListeners()
    {
        VtoAdminObjectListener[] ls = new VtoAdminObjectListener[m_listeners.size()];
        m_listeners.copyInto(ls);
        return ls;
    }

    protected VtoAdminObjectEvent constructCreatedEvent()
    {
        return new VtoAdminObjectEvent(this, VtoAdminObjectEvent.OBJECT_CREATED, getType(), getEventName(), this);
    }

    protected VtoAdminObjectEvent constructModifiedEvent()
    {
        return new VtoAdminObjectEvent(this, VtoAdminObjectEvent.OBJECT_MODIFIED, getType(), getEventName(), this);
    }

    protected VtoAdminObjectEvent constructRemovedEvent()
    {
        return new VtoAdminObjectEvent(this, VtoAdminObjectEvent.OBJECT_REMOVED, getType(), getEventName(), this);
    }

    /**
     * @return the name the events carry: the one the user knows the object by (a plan's,
     *         baseline's or comparison's own name, not the key of its back-end object)
     */
    private String getEventName()
    {
        try
        {
            if (m_backendObj instanceof VbozPlanOperations)
                return ((VbozPlanOperations) m_backendObj).getObjectName();
            if (m_backendObj instanceof VbozComparisonOperations)
                return ((VbozComparisonOperations) m_backendObj).getComparisonName();
        }
        catch (VboInsufficientInitException e)
        {
            // not read yet: its key
        }
        return getName();
    }

    /**
     * Tells the listeners that the object was added to its data source.
     */
    public void objectCreated()
    {
        VtoAdminObjectEvent e = constructCreatedEvent();
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectCreated(e);
    }

    /**
     * Tells the listeners that the object was changed in its data source.
     */
    public void objectModified()
    {
        VtoAdminObjectEvent e = constructModifiedEvent();
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectModified(e);
    }

    /**
     * Tells the listeners that the object was removed from its data source.
     */
    public void objectRemoved()
    {
        VtoAdminObjectEvent e = constructRemovedEvent();
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectRemoved(e);
    }

    /**
     * Drops the back-end object; the object is not used after this.
     */
    protected void cleanup()
    {
        m_backendObj = null;
        m_listeners.removeAllElements();
    }
}
