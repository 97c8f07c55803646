package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Shows a client object in tabbed property pages (the pages the object hands out) with a
 * button row. The sheet is either embedded in a panel (dialog mode EMBEDDED), or shown in a
 * dialog of its own, modal (MODAL) or not (MODELESS). OK writes the pages into the object and
 * the object into its data source.
 */
public class VtoPropertySheet extends EwtContainer
    implements ActionListener, TabPanelListener, WindowListener
{
    /**
     * Dialog modes.
     */
    public static final int MODAL    = 0;
    public static final int MODELESS = 1;
    public static final int EMBEDDED = 2;

    protected static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

    private ImageLoader    m_imageLoader;
    private VtoObject      m_object;
    private TabPanel       m_tabPanel;
    private VtoButtonPanel m_buttonPanel;
    private Vector         m_pages = new Vector();
    private int            m_dialogMode = EMBEDDED;
    private boolean        m_advMode = VtoObject.getInitAdvMode();
    private boolean        m_modified = false;
    private boolean        m_success = false;
    private boolean        m_interrupted = false;
    private Container      m_parentPanel;
    private Frame          m_parentFrame;
    private String         m_helpBook;
    private String         m_helpTopic;
    private boolean        m_releaseObject = false;
    private boolean        m_replacingPages = false;

    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private PushButton m_applyButton;
    private PushButton m_helpButton;
    private PushButton m_showSQLButton;

    /**
     * The dialog of a modal or modeless sheet; null while the sheet is embedded or closed.
     */
    protected BufferedDialog m_dialog;

    /**
     * @param loader loads the images of the pages
     */
    public VtoPropertySheet(ImageLoader loader)
    {
        m_imageLoader = loader;
        setLayout(new BorderLayout());
        m_tabPanel = new TabPanel();
        m_tabPanel.addTabPanelListener(this);
        m_buttonPanel = new VtoButtonPanel();
        add(m_tabPanel, BorderLayout.CENTER);
        add(m_buttonPanel, BorderLayout.SOUTH);
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public VtoObject getObject()
    {
        return m_object;
    }

    public TabPanel getTabPanel()
    {
        return m_tabPanel;
    }

    public VtoButtonPanel getButtonPanel()
    {
        return m_buttonPanel;
    }

    public int getDialogMode()
    {
        return m_dialogMode;
    }

    public BufferedDialog getDialog()
    {
        return m_dialog;
    }

    /**
     * @return the panel an embedded sheet was put in, or the sheet itself
     */
    public Container getParentPanel()
    {
        return (m_parentPanel != null) ? m_parentPanel : this;
    }

    /**
     * @return the frame the sheet (or its dialog) is shown over
     */
    public BufferedFrame getParentFrame()
    {
        if (m_parentFrame instanceof BufferedFrame)
            return (BufferedFrame) m_parentFrame;
        return VtxWindowsUtil.getFrame(getParentPanel());
    }

    /**
     * @return true when a modal sheet was closed with OK and its changes were saved
     */
    public boolean getSuccess()
    {
        return m_success;
    }

    /**
     * @param adv true to show all pages of the object, false only its basic pages
     */
    public void setAdvMode(boolean adv)
    {
        if (adv == m_advMode)
            return;
        m_advMode = adv;
        if (m_object != null)
        {
            m_object.setAdvMode(adv);
            replacePages();
        }
    }

    public boolean isAdvMode()
    {
        return m_advMode;
    }

    /**
     * @return true when the pages must not change the object
     */
    public boolean isReadOnly()
    {
        return m_object != null && m_object.isReadOnlyMode();
    }

    // ------------------------------------------------------------------ showing

    /**
     * Shows the object in this sheet, put into the given panel.
     */
    public void createEmbedded(VtoObject obj, Container parent)
    {
        m_dialogMode = EMBEDDED;
        m_parentPanel = parent;
        init(obj);
        parent.setLayout(new BorderLayout());
        parent.add(this, BorderLayout.CENTER);
        parent.validate();
        selectPage(0);
    }

    /**
     * Shows the object in a modal dialog over the frame; returns when the dialog is closed.
     */
    public void createModal(VtoObject obj, Frame owner)
    {
        createModal(obj, owner, null);
    }

    /**
     * Shows the object in a modal dialog with the given title; returns when it is closed.
     */
    public void createModal(VtoObject obj, Frame owner, String title)
    {
        m_dialogMode = MODAL;
        createDialog(obj, owner, title, true);
    }

    /**
     * Shows the object in a dialog that does not block the frame.
     */
    public void createModeless(VtoObject obj, BufferedFrame owner)
    {
        m_dialogMode = MODELESS;
        createDialog(obj, owner, null, false);
    }

    private void createDialog(VtoObject obj, Frame owner, String title, boolean modal)
    {
        m_parentFrame = owner;
        m_success = false;
        init(obj);
        m_dialog = new BufferedDialog(owner, (title != null) ? title : obj.getPropertySheetDialogTitle(), modal);
        m_dialog.getContentPane().setLayout(new BorderLayout());
        m_dialog.getContentPane().add(this, BorderLayout.CENTER);
        m_dialog.setResizable(obj.arePagesResizable());
        m_dialog.addWindowListener(this);
        selectPage(0);
        // at least as wide as the button row of the first page (its labels measured once their
        // peers exist), so no button is cut off
        m_dialog.addNotify();
        Dimension page = obj.getPreferredPageSize();
        m_dialog.setSize(Math.max(page.width + 40, m_buttonPanel.getPreferredSize().width + 20), page.height + 110);
        if (owner != null)
            m_dialog.setLocationRelativeTo(owner);
        m_dialog.setVisible(true);
    }

    /**
     * Brings the dialog of the sheet to the front.
     */
    public void toFront()
    {
        if (m_dialog != null)
            m_dialog.toFront();
    }

    /**
     * Builds the pages and buttons for the object.
     */
    protected void init(VtoObject obj)
    {
        m_object = obj;
        m_advMode = obj.isAdvMode();
        obj.setPS(this);
        // The buttons come first: adding the first page selects it, and its page may use them.
        addButtons();
        addPages();
        // the buttons take the state of the object (a job's run button its label)
        enableButtons();
    }

    /**
     * Shows another object in this sheet, keeping the sheet.
     * @return true
     */
    public boolean reinit(VtoObject obj)
    {
        m_object = obj;
        obj.setPS(this);
        replacePages();
        enableButtons();
        return true;
    }

    /**
     * Rebuilds the pages from the object.
     */
    public void reinitPages(VtoObject obj)
    {
        m_object = obj;
        obj.setPS(this);
        // A page that rebuilds the pages when it becomes active (the exemplar's) is activated by
        // the rebuild itself; the pages of that rebuild stay.
        if (m_replacingPages)
            return;
        m_replacingPages = true;
        try
        {
            replacePages();
        }
        finally
        {
            m_replacingPages = false;
        }
    }

    /**
     * Refills all built pages from the object (after it was read again from its data source).
     */
    public void reinitFromDatasource()
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            VtoPropertyPage page = (VtoPropertyPage) m_pages.elementAt(i);
            page.setInitNeeded(true);
            page.setModified(false);
            if (page.isCreated() && page == getSelectedPage())
                page.activate();
        }
        m_modified = false;
    }

    protected void replacePages()
    {
        removePages();
        addPages();
        validate();
        selectPage(0);
    }

    /**
     * Adds the object's pages: its basic pages, or all of them in advanced mode.
     */
    protected void addPages()
    {
        int count = m_advMode ? m_object.getNumAdvancedPages() : m_object.getNumBasicPages();
        for (int i = 0; i < count; i++)
        {
            VtoPropertyPage page = m_object.getPageAt(i);
            if (page != null)
                addPage(page);
        }
    }

    protected void addPage(VtoPropertyPage page)
    {
        page.setPS(this);
        if (isReadOnly())
            page.setReadOnly(true);
        m_pages.addElement(page);
        m_tabPanel.addPage(new TabPanelPage(page, page.getTitle()));
    }

    public void removePage(VtoPropertyPage page)
    {
        for (int i = 0; i < m_tabPanel.getPageCount(); i++)
        {
            TabPanelPage tp = m_tabPanel.getPage(i);
            if (tp.getContent() == page)
            {
                m_tabPanel.removePage(tp);
                break;
            }
        }
        m_pages.removeElement(page);
        page.cleanup();
    }

    private void removePages()
    {
        while (m_pages.size() > 0)
            removePage((VtoPropertyPage) m_pages.elementAt(0));
    }

    public int getPageCount()
    {
        return m_pages.size();
    }

    public VtoPropertyPage getPage(int index)
    {
        return (VtoPropertyPage) m_pages.elementAt(index);
    }

    public void selectPage(int index)
    {
        if (index < 0 || index >= m_tabPanel.getPageCount())
            return;
        TabPanelPage tp = m_tabPanel.getPage(index);
        tp.setSelected(true);
        ((VtoPropertyPage) tp.getContent()).activate();
    }

    public VtoPropertyPage getSelectedPage()
    {
        TabPanelPage tp = m_tabPanel.getSelectedPage();
        return (tp == null) ? null : (VtoPropertyPage) tp.getContent();
    }

    public void tabPanelSelectionChanging(TabPanelEvent e)
    {
    }

    public void tabPanelSelectionChanged(TabPanelEvent e)
    {
        VtoPropertyPage page = getSelectedPage();
        if (page != null)
            page.activate();
    }

    // ------------------------------------------------------------------ buttons

    /**
     * Adds the buttons of the sheet: OK, Cancel and Help by default.
     */
    protected void addButtons()
    {
        if (m_dialogMode != EMBEDDED)
        {
            addOKButton(m_vtoMsgBundle.getMessage("3001", false));
            addCancelButton();
        }
        addHelpButton();
    }

    public PushButton addOneButton(String label)
    {
        PushButton b = new PushButton(label);
        b.addActionListener(this);
        m_buttonPanel.add(b);
        return b;
    }

    public void addOneComponent(Component c)
    {
        m_buttonPanel.addOption(c);
    }

    public PushButton addOKButton(String label)
    {
        m_okButton = addOneButton(label);
        return m_okButton;
    }

    public PushButton addCancelButton()
    {
        return addCancelButton(m_vtoMsgBundle.getMessage("3002", false));
    }

    public PushButton addCancelButton(String label)
    {
        m_cancelButton = addOneButton(label);
        return m_cancelButton;
    }

    public PushButton addApplyButton(String label)
    {
        m_applyButton = addOneButton(label);
        return m_applyButton;
    }

    public PushButton addHelpButton()
    {
        m_helpButton = addOneButton(m_vtoMsgBundle.getMessage("3004", false));
        return m_helpButton;
    }

    public PushButton addShowSQLButton(String label)
    {
        m_showSQLButton = addOneButton(label);
        return m_showSQLButton;
    }

    public PushButton getShowSQLButton()
    {
        return m_showSQLButton;
    }

    public void setShowSQLButtonLabel(String label)
    {
        if (m_showSQLButton != null)
            m_showSQLButton.setText(label);
    }

    /**
     * Removes all buttons of the sheet.
     */
    protected void removeButtons()
    {
        m_buttonPanel.removeButtons();
        m_okButton = m_cancelButton = m_applyButton = m_helpButton = m_showSQLButton = null;
    }

    /**
     * Enables the sheet's own buttons (OK, Cancel, Apply, Help, Show SQL); a subclass sets the
     * state of the buttons it adds.
     */
    protected void enableButtons()
    {
        PushButton[] own = { m_okButton, m_cancelButton, m_applyButton, m_helpButton, m_showSQLButton };
        for (int i = 0; i < own.length; i++)
            if (own[i] != null)
                own[i].setEnabled(true);
    }

    protected void disableButtons()
    {
        setAllButtonsEnabled(false);
    }

    public void setAllButtonsEnabled(boolean enabled)
    {
        setEnabledRecursive(m_buttonPanel, enabled);
    }

    private static void setEnabledRecursive(Container c, boolean enabled)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (comps[i] instanceof PushButton)
                comps[i].setEnabled(enabled);
            else if (comps[i] instanceof Container)
                setEnabledRecursive((Container) comps[i], enabled);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == null)
            return;
        if (src == m_okButton)
            onOK();
        else if (src == m_cancelButton)
            onCancel();
        else if (src == m_applyButton)
            onApply();
        else if (src == m_helpButton)
            onHelp();
        else if (src == m_showSQLButton)
            onShowSQL();
    }

    // ------------------------------------------------------------------ actions

    /**
     * Saves the changes and closes the sheet.
     */
    public void onOK()
    {
        if (updateDataSource(true))
        {
            m_success = true;
            close();
        }
    }

    /**
     * Closes the sheet without saving.
     */
    public void onCancel()
    {
        m_success = false;
        if (m_object != null && m_object.isCreating() == false)
            m_object.revert();
        close();
    }

    /**
     * Saves the changes and keeps the sheet open.
     */
    public void onApply()
    {
        if (updateDataSource(true))
            resetModified();
    }

    /**
     * Shows the help topic of the sheet.
     */
    public void onHelp()
    {
        showHelp();
    }

    /**
     * Shows the SQL that saving the object would run.
     */
    public void onShowSQL()
    {
        try
        {
            updateObject();
            String sql = m_object.getBackendObj().getSQLText();
            VtoErrorReporter.showText(getParentFrame(), m_object.getPropertySheetDialogTitle(), sql);
        }
        catch (VtoException e)
        {
            reportError(e.getMessage(), null, e);
        }
        catch (VboInsufficientInitException e)
        {
            reportError(m_vtoMsgBundle.getMessage("1004", false), null, e);
        }
    }

    public void setHelpBook(String book)
    {
        m_helpBook = book;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    /**
     * Shows the current help topic through the help provider of the dialog or frame.
     */
    public void showHelp()
    {
        if (m_dialog != null)
        {
            m_dialog.setHelpBook(m_helpBook);
            m_dialog.setHelpTopic(m_helpTopic);
            m_dialog.showHelp();
            return;
        }
        BufferedFrame frame = getParentFrame();
        if (frame != null)
        {
            frame.setHelpBook(m_helpBook);
            frame.setHelpTopic(m_helpTopic);
            frame.showHelp();
        }
    }

    /**
     * Has the pages write their values into the object, to check them.
     * @param showAlert true to tell the user what is wrong
     * @return true when the values are valid
     */
    public boolean validate(boolean showAlert)
    {
        try
        {
            updateObject();
            return true;
        }
        catch (VtoException e)
        {
            if (showAlert)
                reportError(e.getMessage(), null, e);
            return false;
        }
    }

    /**
     * Marks the sheet as changed.
     */
    void setModified()
    {
        m_modified = true;
    }

    /**
     * Has every built page write its values into the object.
     */
    protected void updateObject() throws VtoException
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            VtoPropertyPage page = (VtoPropertyPage) m_pages.elementAt(i);
            if (page.isCreated())
                page.updateObject();
        }
    }

    /**
     * Writes the pages into the object and the object into its data source.
     * @param showAlert true to show an error to the user when saving fails
     * @return true when the object was saved
     */
    protected boolean updateDataSource(boolean showAlert)
    {
        changeCursor(Cursor.WAIT_CURSOR);
        try
        {
            updateObject();
            m_object.updateDataSource(true);
            resetModified();
            return true;
        }
        catch (VtoException e)
        {
            if (showAlert)
                reportError(e.getMessage(), null, e);
        }
        catch (VboValidateException e)
        {
            if (showAlert)
                reportError(m_vtoMsgBundle.getMessage("1005", false), e.reason, e);
        }
        catch (VboInsufficientInitException e)
        {
            if (showAlert)
                reportError(m_vtoMsgBundle.getMessage("1004", false), null, e);
        }
        catch (VboDataSourceUpdateException e)
        {
            if (showAlert)
                reportError(m_vtoMsgBundle.getMessage("1006", false), e.reason, e);
        }
        finally
        {
            changeCursor(Cursor.DEFAULT_CURSOR);
        }
        return false;
    }

    /**
     * Tells the user that saving the object failed.
     * @param e the exception of the failure
     */
    protected void showUpdateErrorDlg(Exception e)
    {
        String detail = (e.getMessage() != null) ? e.getMessage() : e.toString();
        reportError(m_vtoMsgBundle.getMessage("1006", false), detail, e);
    }

    /**
     * Gathers the modified state of the pages into the sheet.
     */
    protected void updateModified()
    {
        for (int i = 0; i < m_pages.size(); i++)
            if (((VtoPropertyPage) m_pages.elementAt(i)).isModified())
                m_modified = true;
    }

    public boolean isModified()
    {
        return m_modified;
    }

    protected void resetModified()
    {
        m_modified = false;
        for (int i = 0; i < m_pages.size(); i++)
            ((VtoPropertyPage) m_pages.elementAt(i)).setModified(false);
    }

    /**
     * Refills the shown page from the object.
     */
    public void updateDisplay()
    {
        VtoPropertyPage page = getSelectedPage();
        if (page != null)
        {
            page.setInitNeeded(true);
            page.activate();
        }
    }

    /**
     * Asks the sheet to stop at the next check (see checkInterrupt).
     */
    public void interrupt()
    {
        m_interrupted = true;
    }

    /**
     * @return true once when the work of the sheet was asked to stop
     */
    public boolean checkInterrupt()
    {
        boolean result = m_interrupted;
        m_interrupted = false;
        return result;
    }

    public void changeCursor(int cursorType)
    {
        Component c = (m_dialog != null) ? (Component) m_dialog : getParentPanel();
        c.setCursor(Cursor.getPredefinedCursor(cursorType));
    }

    /**
     * Shows an error over the sheet.
     */
    public void reportError(String msg, String detail, Exception e)
    {
        Frame frame = (m_dialog != null) ? null : getParentFrame();
        if (m_dialog != null)
            VtoErrorReporter.report(m_dialog, msg, detail, e);
        else
            VtoErrorReporter.report(frame, msg, detail, e);
    }

    /**
     * Closes the dialog of the sheet, or the sheet when embedded, and frees the pages.
     */
    protected void close()
    {
        if (m_dialog != null)
        {
            BufferedDialog d = m_dialog;
            m_dialog = null;
            d.setVisible(false);
            d.dispose();
        }
        cleanup();
    }

    /**
     * @param release true to have the object release its back-end object when the sheet closes
     */
    public void setReleaseObjectOnClose(boolean release)
    {
        m_releaseObject = release;
    }

    public void dispose()
    {
        close();
    }

    /**
     * Closing the dialog of the sheet cancels it.
     */
    public void windowClosing(WindowEvent e)
    {
        onCancel();
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    /**
     * Frees the pages of the sheet; a sheet still shown in its dialog closes the dialog first.
     */
    protected void cleanup()
    {
        if (m_dialog != null)
        {
            close();
            return;
        }
        removePages();
        if (m_releaseObject && m_object != null)
            m_object.cleanup();
    }
}
