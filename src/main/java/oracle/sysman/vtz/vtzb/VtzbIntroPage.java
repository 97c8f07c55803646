/*
 * The first wizard page, where the user picks how the baseline is created from a group of mutually
 * exclusive checkboxes, with the advanced option preselected. Each option's item events update the
 * wizard title. CreateEx reapplies the shared m_strTitle when the page is shown again. On
 * validation, the enabled, checked option is mapped to a wizard mode of 1, 6 or 2, and the wizard
 * rebuilds its pages for that mode.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbIntroPage extends VtzBaseWizardPage2 implements
        ItemListener {
    private String m_strIntroBanner;

    private String m_strTitle;

    private String m_strDescription;

    /**
     * When this box fires an item event, the handler enables or disables all three options and
     * their labels together.
     */
    private LWCheckbox m_checkCreateMain;

    private LWCheckbox m_checkCreate;

    private LWCheckbox m_checkCreateAdvanced;
    
    private LWCheckbox m_checkCreateLike;

    private MultiLineLabel m_labelCreate;

    private MultiLineLabel m_labelCreateAdvanced;
    
    private MultiLineLabel m_labelCreateLike;

    /**
     * The page content handed to the base Create; it holds the description at the top and the
     * options below it.
     */
    private EwtContainer m_panelRight;

    // Constructor
    public VtzbIntroPage(EwtContainer Wizard, String pageName, VtzBaseWizard2 Parent)
            throws MalformedURLException {
        super(Wizard, pageName, Parent, 1);
        Create();
    } // VtzbIntroPage end

    // VtzbIntroPage.Create begin
    private void Create() {
        m_strIntroBanner = this.getMessageBundle().getMessage("9043", false);
        m_strDescription = this.getMessageBundle().getMessage("9045", false);
        m_strTitle = m_Wiz.getApplicationName()
                + getMessageBundle().getMessage("9141", false);

        m_panelRight = new EwtContainer();
        m_panelRight.setLayout(new BorderLayout());

        // The panel width is two thirds of the wizard width, using integer division; for example,
        // a 600-pixel wizard gives 400.
        m_panelRight.setSize((2 * getWizard().getWidth()) / 3, getWizard()
                .getHeight());

        m_panelRight.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

        MultiLineLabel mlLabel = new MultiLineLabel(WordWrapper
                .getTextWrapper(), m_strDescription);

        mlLabel.setAlignment(Label.CENTER);
        m_panelRight.add("North", mlLabel);

        VtzbPanel options = new VtzbPanel();

        // Sharing one group keeps the three options mutually exclusive, so only one can be
        // checked.
        LWCheckboxGroup chkGroup = new LWCheckboxGroup();

        m_checkCreate = new LWCheckbox(this.getMessageBundle().getMessage(
                "9143", false), chkGroup, false);
        m_checkCreate.addItemListener(this);

        m_checkCreateAdvanced = new LWCheckbox(this.getMessageBundle()
                .getMessage("9144", false), chkGroup, false);
        m_checkCreateAdvanced.addItemListener(this);
        // Preselected so that, if the user advances without touching the options, validation picks
        // mode 6.
        m_checkCreateAdvanced.setState(true);

        m_checkCreateLike = new LWCheckbox(this.getMessageBundle()
                .getMessage("9013", false), chkGroup, false);
        m_checkCreateLike.addItemListener(this);

        VtzbPanel myArea1 = new VtzbPanel();

        m_labelCreate = new MultiLineLabel(WordWrapper.getTextWrapper(), this
                .getMessageBundle().getMessage("9145", false));
        m_labelCreate.setAlignment(Label.CENTER);
        m_labelCreate.setPreferredAspectRatio((float) 0.0);

        // Each option is placed with its explanatory label directly below it, advanced first and
        // create-like second.
        myArea1.add(m_checkCreateAdvanced, 0, 3, 1, 1, 0,
                GridBagConstraints.NORTHWEST, 0, 0, 0, 35, 0, 0);

        m_labelCreateAdvanced = new MultiLineLabel(WordWrapper
                .getTextWrapper(), this.getMessageBundle().getMessage("9146",
                false));
        m_labelCreateAdvanced.setAlignment(Label.CENTER);
        m_labelCreateAdvanced.setPreferredAspectRatio((float) 0.0);
        myArea1.add(m_labelCreateAdvanced, 0, 4, 1, 1, 1,
                GridBagConstraints.NORTHWEST, 1.0, 0.5, 10, 50, 15, 20);
        
        myArea1.add(m_checkCreateLike, 0, 5, 1, 1, 0, GridBagConstraints.NORTHWEST,
                0, 0, 0, 35, 0, 0);

        m_labelCreateLike = new MultiLineLabel(WordWrapper.getTextWrapper(),
                this.getMessageBundle().getMessage("9014", false));
        m_labelCreateLike.setAlignment(Label.CENTER);
        m_labelCreateLike.setPreferredAspectRatio((float) 0.0);
        myArea1.add(m_labelCreateLike, 0, 6, 1, 1, 1, GridBagConstraints.NORTHWEST,
                1.0, 0.5, 10, 50, 15, 20);

        // The option area is put in the centre of the right panel, under the description.
        options.add(myArea1, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, 2.5, 2.5,
                5, 20, 0, 0);

        m_panelRight.add("Center", options);

        EwtContainer crt = new EwtContainer();
        crt.setLayout(new BorderLayout());
        crt.add("North", m_panelRight);

        super.Create(m_strIntroBanner, "1408", m_strTitle, m_panelRight);
        VxxtTRACE.out("Created VtzbIntroPage");
    } // VtzbIntroPage.Create end

    // VtzbIntroPage.CreateEx begin
    protected void CreateEx() {
        // Reapplies the last title chosen, so returning to this page restores it.
        setTitleEx();
    } // VtzbIntroPage.CreateEx end

    public void itemStateChanged(ItemEvent evt) {

        Object eventSource;

        eventSource = evt.getSource();

        // Selecting this box enables every option and label, then derives the title from whichever
        // option is checked. Checks later in the sequence override earlier ones, and the handler
        // returns before the general title update at the end.
        if (eventSource == m_checkCreateMain) {
            if (evt.getStateChange() == ItemEvent.SELECTED) {
                m_checkCreate.setEnabled(true);
                m_checkCreateAdvanced.setEnabled(true);
                m_checkCreateLike.setEnabled(true);

                m_labelCreate.setEnabled(true);
                m_labelCreateAdvanced.setEnabled(true);
                m_labelCreateLike.setEnabled(true);

                if (m_checkCreate.getState()) {
                    m_strTitle = m_Wiz.getApplicationName()
                            + getMessageBundle().getMessage("9051", false);
                }

                if (m_checkCreateAdvanced.getState()) {
                    m_strTitle = m_Wiz.getApplicationName()
                            + getMessageBundle().getMessage("9141", false);
                }
                
                if (m_checkCreateLike.getState())
                {
                    m_strTitle = m_Wiz.getApplicationName()
                            + getMessageBundle().getMessage("9051", false);
                }

                getWizard().setTitle(m_strTitle);

                return;
            } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                m_checkCreate.setEnabled(false);
                m_checkCreateAdvanced.setEnabled(false);
                m_checkCreateLike.setEnabled(false);

                m_labelCreate.setEnabled(false);
                m_labelCreateAdvanced.setEnabled(false);
                m_labelCreateLike.setEnabled(false);

                return;
            }
        }

        // The title follows the event's source whatever the direction of the change, so when
        // switching options the last event delivered decides the title.
        if (eventSource == m_checkCreate) {
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9051", false);
        }
        if (eventSource == m_checkCreateAdvanced) {
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9141", false);
        }
        if (eventSource == m_checkCreateLike)
        {
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9044", false);
        }

        getWizard().setTitle(m_strTitle);

    }

    // VtzbIntroPage.setTitleEx begin
    public void setTitleEx() {
        getWizard().setTitle(m_strTitle);
    } // VtzbIntroPage.setTitleEx end

    public void wizardSelectionChanged(WizardEvent evt) {
		super.wizardSelectionChanged(evt);
    }
    
    // VtzbIntroPage.wizardValidatePage begin
    public void wizardValidatePage(WizardEvent evt) {
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
                
        // Options are checked in order: create gives mode 1, advanced gives mode 6, and
        // create-like gives mode 2. Disabled or unchecked options are skipped, and if none
        // qualifies the mode is left unchanged. initPages runs in every case, so the later pages
        // match the current mode.
        if (m_checkCreate.isEnabled() && m_checkCreate.getState()) {
            wiz.setWizardMode(1);
        } else if (m_checkCreateAdvanced.isEnabled()
                && m_checkCreateAdvanced.getState()) {
            wiz.setWizardMode(6);
        } else if (m_checkCreateLike.isEnabled() && m_checkCreateLike.getState()) {
                wiz.setWizardMode(2);
        }
        
        ((VtzbDBCaptureWizard) getWizard()).initPages();
    } // VtzbIntroPage.wizardValidatePage end

    public void onShow()
    {
        // set Help Path.
        getParent().setHelpBook("master");
        // Points the help at the introduction topic whenever this page is shown.
        getParent().setHelpTopic("vtzIntroduction_page_Create_Baseline");
    }

}
