package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

/**
 * VtzSingleDbWizardPage is an abstract base class for wizard panels
 * that handle choosing a database with the wizard
 */
public abstract class VtzSingleDbWizardPage extends VtzBaseWizardPage implements ItemListener, WizardValidateListener
{

    /** attributes and methods **/
    
    // panel title
    private String title=""; // title of the panel 

    /**  UI items  **/
    /* the labels for the lists */
    protected LWLabel namesLabel;
    /* the names of the dbs listbox and the titled border that contains it */
    protected EwtContainer dbPanel;
    protected LWDataSourceList dbnamesListBox;
    /* the control for selecting the baseline owner */
    protected LWChoice blOwnersChoice;

    /* version choice must be accessible to subclasses */
    protected LWChoice m_versionChoice;
    protected EwtContainer ewtp; //the EwtContainer that all controls are added to
    protected MultiLineLabel m_titleLabel;

    protected MultiLineLabel m_introLabel;

    /**
       Initialization of the object
    */    
    public VtzSingleDbWizardPage(EwtContainer wizPanel, String panelName,
                                 VtzBaseWizard wiz)
    {
        // The panel name doubles as the heading that addControls shows above the page image.
        super(wizPanel, panelName, wiz);
        title = panelName;
    }

    /**
       Add the controls to the panel
    */
    protected void addControls()
    {
        // Registers this page so the wizard calls its wizardValidatePage before leaving it.
        addWizardValidateListener(this);

        EwtContainer controlPanel = null;
        // With no wizard there is no image or heading, and controlPanel reaches wizardLayout as
        // null.
        if(wiz != null)
        {
            Image image = loadPageImage();
            // Tracked under id 1, the same id VtzTranslationWizardPage uses for its image.
            wiz.globalTracker.addImage(image, 1);
            ImageCanvas ic = new ImageCanvas(image);
            controlPanel = new EwtContainer();
            controlPanel.setLayout(new BorderLayout());
            m_titleLabel = new MultiLineLabel(
                WordWrapper.getTextWrapper(), title);
            m_titleLabel.setAlignment(3);
            m_titleLabel.setFont(new Font("Times", Font.BOLD, 16));
            controlPanel.add(m_titleLabel, BorderLayout.NORTH);
            controlPanel.add(ic);
        }
        // ewtp must exist before addDataControls runs, because that method sets the layout on this
        // field and adds to it; without this line it would fail on null.
        ewtp = new EwtContainer();
        // The base addDataControls returns ewtp itself, so this keeps the same container unless a
        // subclass returns another.
        ewtp = addDataControls();
        wizardLayout(controlPanel, ewtp);
    }

    /**
     * Overridable page image; it reads wiz, so addControls calls it only when wiz is set.
     */
    protected Image loadPageImage()
    {
        return wiz.getImageBundle().getImage("1402");
    }

    /**
       method that does the actual controls and sets the constraints
    */
    protected EwtContainer addDataControls()
    {
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gc = new GridBagConstraints();

        m_introLabel = new MultiLineLabel(
          VtzBaseWizard.getMessageBundle().getMessage("7008", false));
        m_introLabel.setAlignment(1);

        ewtp.setLayout(gbl);
        /* we will have EwtPanel take care of the insets around
           this data panel, just to be consistent with the rest of the
           data panels (see specs for ewtp in EwtPanel) */
        ewtp.setBorderPainter(new FixedBorderPainter(0,5,0,0));

        /**
           We need something large enough to make the dlg in which
           it will be placed appear to be the standard size.
           Assuming parent container is the dlg area, we need the
           dlg size - width of left control panel(3/4 of the total wizard window)
           and the height of the button area + the controls on the top +
           the height of the back/cancel/next/finish button.
           This assumes that Ewt will pad the whole area with a little space.
        */
        if(wiz!=null)
        {
            // 3*760/4 is 570, so the data area is 570 by 570 pixels.
            ewtp.setSize(3*760/4,570);
        }

        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = 1;
        gc.gridx = 0;
        gc.gridy = 0;
        // The intro label gets weight 1 against 100 for dbPanel, so nearly all extra height goes
        // to the list.
        gc.weighty = 1.0;
        gc.weightx = 1.0;
        gbl.setConstraints(m_introLabel, gc);
        ewtp.add(m_introLabel);

        // Placeholders only; addCurrentPanel replaces both, and addDBControl sets blOwnersChoice
        // to null.
        dbnamesListBox = new LWDataSourceList(new ArrayOneDDataSource(null));
        blOwnersChoice = new LWChoice();

        // create the db panel, fill it in and add it to the parent
        dbPanel = new EwtContainer();
        // An override must leave dbPanel set, since it is laid out and added right below; the list
        // box linked to the intro label further down is the one this call creates.
        addCurrentPanel(); // builds the panel contents
        gc.gridx = 0;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1.0;
        gc.weighty = 100.0;
        gc.fill = GridBagConstraints.BOTH;
        gbl.setConstraints(dbPanel, gc);
        ewtp.add(dbPanel);

        /**
           Link the list box label with the list box since
           the Ewt library does not do this for you automatically
           for labels that look like a titled border
        */
        AccessibleUtils.setLabeledBy(
            dbnamesListBox, m_introLabel);
        return ewtp;
    }

    /**
     * Default list-only panel; a subclass can swap in addBLControl to add the owner and version
     * choices.
     */
    protected void addCurrentPanel()
    {
        dbPanel = addDBControl();
    }

    /**
       adds controls to create a baseline panel, used when adding info to
       the plan-type dlg panel
    */
    public EwtContainer addBLControl()
    {
        // even though it is divided into only one grid, the EwtContainer
        // itself is a grid of one column and the one row is added to the
        // parameter
        GridBagLayout l = new GridBagLayout();
        // GridBagLayout.setConstraints stores a copy, so one constraints object is reused and each
        // field is set back after every component.
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        EwtContainer top = new EwtContainer();
        top.setLayout(new GridLayout(1, 1));
        EwtContainer p1 = new EwtContainer();
        p1.setLayout(l);

        // add the choice labelled Owners

        LWLabel fnamesLabel = new LWLabel(
          VtzBaseWizard.getMessageBundle().getMessage("7070", false), 1);
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.gridwidth = 1;
        // Pads the label by 10 pixels across and 7 down.
        c.ipadx = 10;
        c.ipady = 7;
        l.setConstraints(fnamesLabel, c);
        c.gridwidth = 1;
        p1.add(fnamesLabel);

        LWChoice ownersChoiceBox = new LWChoice();
        // REMAINDER ends the row, so the owner choice sits beside its label and the list starts a
        // new row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        l.setConstraints(ownersChoiceBox, c);
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        // This page hears item events from the owner choice, the list and the version choice, so
        // itemStateChanged must tell them apart by source.
        ownersChoiceBox.addItemListener(this);
        p1.add(ownersChoiceBox);
        fnamesLabel.setLabelFor(ownersChoiceBox);

        // add the db names list box
        LWDataSourceList dbNamesList = new LWDataSourceList(
                                      new ArrayOneDDataSource(null));
        dbNamesList.setBackground(Color.white);
        dbNamesList.addItemListener(this);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        // Only the list gets vertical weight; line 228 resets it to 0 for the version row.
        c.weighty = 4.0;
        l.setConstraints(dbNamesList, c);
        p1.add(dbNamesList);

        // add the version choice label
        LWLabel versionChoiceLabel = new LWLabel(
          VtzBaseWizard.getMessageBundle().getMessage("10055", false));
        c.fill = GridBagConstraints.NONE;
        c.weightx = c.weighty = 0.0;
        c.gridwidth = 1;
        // 0 is the value of GridBagConstraints.REMAINDER, so this row is the last; it is not
        // reset, and the version choice gets it too.
        c.gridheight = 0;
        c.ipadx = 10;
        c.ipady = 7;
        l.setConstraints(versionChoiceLabel, c);
        c.gridwidth = 1;
        p1.add(versionChoiceLabel);
        
        // add the version choice
        m_versionChoice = new LWChoice();
        c.gridwidth = GridBagConstraints.REMAINDER;
        // weightx 1.0 with fill NONE gives the column the extra width while the choice keeps its
        // own size.
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1.0;
        l.setConstraints(m_versionChoice, c);
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        m_versionChoice.addItemListener(this);
        p1.add(m_versionChoice);
        versionChoiceLabel.setLabelFor(m_versionChoice);

        top.add(p1);
        // The fields point at the controls just built, replacing those made in addDataControls.
        blOwnersChoice = ownersChoiceBox;
        dbnamesListBox = dbNamesList;
        return top;
    }

    /**
       adds a "list" panel to add display for templates, scripts, and directives
       that makes it the panel be a little simpler than the
       baseline, which requires a panel containing the choice and
       the list.
    */
    public EwtContainer addDBControl()
    {
        // even though it is divided into only one grid, the EwtContainer
        // itself is a grid of one column and the one row is added to the
        // parameter
        EwtContainer top = new EwtContainer();
        top.setLayout(new GridLayout(1, 1));

        // add the db names list box
        LWDataSourceList dbNamesList = new LWDataSourceList(
                                          new ArrayOneDDataSource(null));
        dbNamesList.setBackground(Color.white);
        dbNamesList.addItemListener(this);
        top.add(dbNamesList);
        dbnamesListBox = dbNamesList;
        // A null owners choice marks the list-only layout, so code using blOwnersChoice must check
        // for null.
        blOwnersChoice = null;
        return top;
    }
    
    /** abstract methods */

    /**
       This method loads up the default initial field values
    */
    public abstract void loadDefaultInitialFields();

    /**
        Method to receive item state change.
    */
    public abstract void itemStateChanged(ItemEvent e);

    /**
        Called by the wizard apparatus when the state of the wizard page
        should be verified.

        @param event An instance of the class WizardEvent.
    */
    public abstract void wizardValidatePage(WizardEvent event);

    /**
       Revalidates the database names list box
    */
    public void forceLayout()
    {
    // dbnamesListBox is null until addDataControls has run, so this and setFocus need the controls
    // built first.
    dbnamesListBox.validate();
    }

    /** method to redirect focus */
    public void setFocus()
    {
        dbnamesListBox.requestFocus();
    }
}
