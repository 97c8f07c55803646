package oracle.sysman.vto;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;

/**
 * Wizard showing the pages of a wizard object, either inside a wizard frame or in a modal
 * dialog over a frame. Finishing writes the object to its data source.
 */
public class VtoWizard extends Wizard implements WizardListener, WindowListener
{
    private ImageLoader     m_imageLoader;
    private boolean         m_htmlAvailable;
    private VtoWizardObject m_wizObj;
    private VtoWizardFrame  m_wizFrame;
    private WizardDialog    m_wizDialog;
    private BufferedFrame   m_parentFrame;
    private boolean         m_autoTitle = false;
    private HelpProvider    m_helpProvider;
    private String          m_helpBook;
    private String          m_helpTopic;

    public VtoWizard(ImageLoader loader)
    {
        this(loader, false);
    }

    /**
     * @param loader        loads the images of the pages
     * @param htmlAvailable true when the pages may show HTML help
     */
    public VtoWizard(ImageLoader loader, boolean htmlAvailable)
    {
        m_imageLoader = loader;
        m_htmlAvailable = htmlAvailable;
        addWizardListener(this);
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public boolean isHtmlAvailable()
    {
        return m_htmlAvailable;
    }

    /**
     * Shows the object's pages in a modal dialog over the frame; returns when it is closed.
     */
    public void createWizard(VtoWizardObject wizObject, BufferedFrame parentFrame)
    {
        m_parentFrame = parentFrame;
        init(wizObject);
        m_wizDialog = new WizardDialog(this, parentFrame, true);
        m_wizDialog.setTitle(getDialogTitle());
        m_wizDialog.pack();
        if (parentFrame != null)
            m_wizDialog.setLocationRelativeTo(parentFrame);
        m_wizDialog.setVisible(true);
    }

    /**
     * Puts the object's pages in this wizard for a wizard frame; the frame shows the wizard.
     */
    public void createWizard(VtoWizardObject wizObject, VtoWizardFrame frame)
    {
        m_wizFrame = frame;
        m_parentFrame = frame;
        init(wizObject);
        frame.setTitle(getDialogTitle());
    }

    private void init(VtoWizardObject wizObject)
    {
        m_wizObj = wizObject;
        wizObject.setWizard(this);
        for (int i = 0; i < wizObject.getNumPages(); i++)
        {
            VtoWizardPage page = wizObject.getPageAt(i);
            if (page != null)
            {
                page.setWizard(this);
                addPage(page);
            }
        }
        wizObject.onAllPagesAdded();
        WizardPage first = getSelectedPage();
        if (first instanceof VtoWizardPage)
            ((VtoWizardPage) first).show();
        // The other pages build their components only when first shown, after the wizard's window
        // is sized: so the page shown first asks for at least the object's page size (its
        // preferred one, at least its minimum one).
        if (first != null && first.getContent() != null)
        {
            Dimension own = first.getContent().getPreferredSize();
            Dimension size = wizObject.getPreferredPageSize(), min = wizObject.getMinimumPageSize();
            int width = Math.max(own.width, Math.max(size.width, min.width));
            int height = Math.max(own.height, Math.max(size.height, min.height));
            first.getContent().setPreferredSize(new Dimension(width, height));
        }
    }

    /**
     * @return the title of the wizard
     */
    public String getDialogTitle()
    {
        return (m_wizObj == null) ? "" : m_wizObj.getDisplayName();
    }

    public VtoWizardObject getWizObject()
    {
        return m_wizObj;
    }

    /**
     * @return the wizard frame showing the wizard, or null when it is in a dialog
     */
    public VtoWizardFrame getWizFrame()
    {
        return m_wizFrame;
    }

    /**
     * @return the dialog showing the wizard, or null when it is in a wizard frame
     */
    public WizardDialog getWizDialog()
    {
        return m_wizDialog;
    }

    public BufferedFrame getParentFrame()
    {
        return m_parentFrame;
    }

    public void setAutoTitle(boolean auto)
    {
        m_autoTitle = auto;
    }

    public boolean isAutoTitle()
    {
        return m_autoTitle;
    }

    /**
     * Shows the title of the current page in the title of the wizard's window.
     */
    void showPageTitle(String pageTitle)
    {
        String title = getDialogTitle();
        if (pageTitle != null && pageTitle.length() > 0)
            title = title + " - " + pageTitle;
        if (m_wizDialog != null)
            m_wizDialog.setTitle(title);
        else if (m_wizFrame != null)
            m_wizFrame.setTitle(title);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
        setHelpAvailable(provider != null);
    }

    void setHelpTopic(String book, String topic)
    {
        m_helpBook = book;
        m_helpTopic = topic;
    }

    protected void doHelp()
    {
        HelpProvider provider = m_helpProvider;
        if (provider == null && m_wizFrame != null)
            provider = m_wizFrame.getHelpProvider();
        if (provider != null)
            provider.showHelp(m_helpBook, m_helpTopic);
    }

    /**
     * Goes from the page to the one after it.
     */
    public void gotoNextPage(WizardPage page, boolean validate)
    {
        WizardPage next = getNextPage(page);
        if (next != null)
            selectPage(next, validate);
    }

    /**
     * Goes from the page to the one before it.
     */
    public void gotoPreviousPage(WizardPage page, boolean validate)
    {
        WizardPage previous = getPreviousPage(page);
        if (previous != null)
            selectPage(previous, validate);
    }

    /**
     * Frees the pages and the object.
     */
    protected void cleanup()
    {
        for (int i = 0; i < getPageCount(); i++)
            if (getPage(i) instanceof VtoWizardPage)
                ((VtoWizardPage) getPage(i)).doCleanup();
        if (m_wizObj != null)
            m_wizObj.doCleanup();
    }

    public void wizardSelectionChanged(WizardEvent e)
    {
        if (e.getPage() instanceof VtoWizardPage)
            ((VtoWizardPage) e.getPage()).show();
    }

    /**
     * Writes the object to its data source without closing the wizard.
     */
    public void wizardApplyState(WizardEvent e)
    {
        if (!writeObject())
            e.cancel();
    }

    /**
     * Writes the object to its data source and closes the wizard.
     */
    public void wizardFinished(WizardEvent e)
    {
        if (!writeObject())
        {
            e.cancel();
            return;
        }
        close();
    }

    public void wizardCanceled(WizardEvent e)
    {
        if (m_wizObj != null && !m_wizObj.isCancelAllowed())
        {
            e.cancel();
            return;
        }
        close();
    }

    private boolean writeObject()
    {
        Frame owner = (m_wizDialog != null) ? (Frame) m_wizDialog.getOwner() : m_wizFrame;
        try
        {
            m_wizObj.updateDataSource();
            return true;
        }
        catch (VboValidateException ex)
        {
            VtoErrorReporter.report(owner, VtoObject.m_vtoMsgBundle.getMessage("1005", false), ex.reason, ex);
        }
        catch (VboInsufficientInitException ex)
        {
            VtoErrorReporter.report(owner, VtoObject.m_vtoMsgBundle.getMessage("1004", false), ex.reason, ex);
        }
        catch (VboDataSourceUpdateException ex)
        {
            VtoErrorReporter.report(owner, VtoObject.m_vtoMsgBundle.getMessage("1006", false), ex.reason, ex);
        }
        return false;
    }

    private void close()
    {
        cleanup();
        if (m_wizDialog != null)
        {
            m_wizDialog.setVisible(false);
            m_wizDialog.dispose();
        }
        else if (m_wizFrame != null && !(m_wizFrame instanceof VtoWizardApplication))
        {
            m_wizFrame.dismiss(true);
        }
    }

    /**
     * Closing the wizard's frame cancels the wizard.
     */
    public void windowClosing(WindowEvent e)
    {
        if (m_wizObj == null || m_wizObj.isCancelAllowed())
            close();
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
}
