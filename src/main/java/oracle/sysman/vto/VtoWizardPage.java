package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboObject;

/**
 * One page of a wizard. Its components are built the first time it is shown (onCreatePage),
 * then filled (initializePage); onShow runs each time it is shown, and the wizard asks it to
 * check its values (wizardValidatePage) before leaving it.
 */
public abstract class VtoWizardPage extends WizardPage
    implements WizardValidateListener, ItemListener
{
    private String       m_title;
    private EwtContainer m_panel;
    private VtoWizard    m_wizard;
    private boolean      m_created    = false;
    private boolean      m_initNeeded = true;
    private String       m_helpBook;
    private String       m_helpTopic;
    private boolean      m_modified   = false;

    /**
     * @param title  the title of the page
     * @param object the back-end object the page edits, or null; the pages keep it themselves
     */
    public VtoWizardPage(String title, Object object)
    {
        super(new EwtContainer(new BorderLayout()), title);
        m_title = title;
        m_panel = (EwtContainer) super.getContent();
        addWizardValidateListener(this);
    }

    /**
     * @param object the back-end object the page edits
     */
    public abstract void setObject(VboObject object);

    /**
     * Builds the components of the page.
     */
    protected abstract void onCreatePage();

    /**
     * Fills the components of the page; runs after onCreatePage.
     */
    protected void initializePage()
    {
    }

    /**
     * Sets the help book and topic of the page.
     */
    protected void setHelp()
    {
    }

    /**
     * Called each time the page is shown.
     */
    protected void onShow()
    {
        if (isAutoTitle())
            setStandardTitle();
    }

    /**
     * Checks the values of the page before the wizard leaves it; cancel the event to stay.
     */
    public void wizardValidatePage(WizardEvent e)
    {
    }

    /**
     * A choice or check box of the page changed: the page's values have changed.
     */
    public void itemStateChanged(ItemEvent e)
    {
        m_modified = true;
    }

    /**
     * @return true once a choice of the page was changed by the user
     */
    public boolean isModified()
    {
        return m_modified;
    }

    public String getTitle()
    {
        return m_title;
    }

    void setWizard(VtoWizard wizard)
    {
        m_wizard = wizard;
    }

    public VtoWizard getWizard()
    {
        return m_wizard;
    }

    public ImageLoader getImageLoader()
    {
        return (m_wizard == null) ? null : m_wizard.getImageLoader();
    }

    /**
     * Builds the page if it was not built yet.
     */
    public void createPage()
    {
        if (m_created)
            return;
        m_created = true;
        onCreatePage();
        setHelp();
    }

    /**
     * Builds and fills the page if needed and tells it that it is shown.
     */
    void show()
    {
        createPage();
        if (m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
        }
        onShow();
        if (m_wizard != null)
            m_wizard.setHelpTopic(m_helpBook, m_helpTopic);
    }

    public void setInitNeeded(boolean needed)
    {
        m_initNeeded = needed;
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
     * @return true when the wizard titles its pages itself
     */
    public boolean isAutoTitle()
    {
        return m_wizard != null && m_wizard.isAutoTitle();
    }

    /**
     * Shows the page's title as the title of the wizard.
     */
    public void setStandardTitle()
    {
        setLabel(getTitle());
        if (m_wizard != null)
            m_wizard.showPageTitle(getTitle());
    }

    /**
     * @return a panel with the page's title on top; the page puts its components in its center
     */
    protected EwtContainer createTitledPanel()
    {
        EwtContainer panel = new EwtContainer(new BorderLayout(0, 10));
        LWLabel title = new LWLabel(getTitle());
        title.setFont(title.getFont().deriveFont(java.awt.Font.BOLD));
        panel.add(title, BorderLayout.NORTH);
        return panel;
    }

    /**
     * Lays out the page: the image on the left, the panel on the right.
     */
    protected void createPagePanel(Image image, EwtContainer pagePanel)
    {
        m_panel.removeAll();
        if (image != null)
        {
            EwtContainer imagePanel = new EwtContainer(new BorderLayout());
            imagePanel.add(new ImageCanvas(image), BorderLayout.NORTH);
            imagePanel.setBorderPainter(new FixedBorderPainter(0, 0, 0, 10));
            m_panel.add(imagePanel, BorderLayout.WEST);
        }
        m_panel.add(pagePanel, BorderLayout.CENTER);
    }

    /**
     * @return a panel holding the container, with a fixed border around it
     */
    protected EwtContainer createFixedBorderPanel(EwtContainer container)
    {
        EwtContainer panel = new EwtContainer(new BorderLayout());
        panel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
        panel.add(container, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Builds a group box of options, each with a description below it.
     * @param radio       true for radio buttons (one group), false for check boxes
     * @param title       the title of the group box
     * @param count       the number of options
     * @param boxes       receives the option buttons
     * @param labels      the labels of the options
     * @param descs       the descriptions of the options (entries may be null)
     * @param group       receives the radio group in its first entry
     * @return the group box
     */
    protected EwtContainer createOptionsPanel(boolean radio, String title, int count, LWCheckbox[] boxes,
                                              String[] labels, String[] descs, LWCheckboxGroup[] group)
    {
        EwtContainer panel = new EwtContainer(new GridBagLayout());
        panel.setBorderPainter(UIManager.createGroupBoxPainter(title));
        if (radio)
            group[0] = new LWCheckboxGroup();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        for (int i = 0; i < count; i++)
        {
            boxes[i] = radio ? new LWCheckbox(labels[i], group[0], false) : new LWCheckbox(labels[i]);
            gbc.insets = new Insets(5, 5, 0, 5);
            panel.add(boxes[i], gbc);
            if (descs != null && descs[i] != null)
            {
                gbc.insets = new Insets(0, 25, 5, 5);
                panel.add(new LWLabel(descs[i]), gbc);
            }
        }
        return panel;
    }

    /**
     * Frees what the page holds; called when the wizard goes away.
     */
    public void doCleanup()
    {
    }
}
