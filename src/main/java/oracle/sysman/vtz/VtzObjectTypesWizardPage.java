package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

/**
 * This file represents the wizard "page" where the object types can be
 * selected. It builds upon {@link VtzBaseWizardPage}.
 */
public class VtzObjectTypesWizardPage extends VtzBaseWizardPage implements
        WizardValidateListener {
    private String m_title = "";
    private VtzObjectTypesDTree m_typesTree;
    protected EwtContainer info;
    private EwtContainer basePanel;

    /**
     * Constructor to set up wizard page for object types
     * 
     * @param cont
     * @param title
     * @param wizName
     * @param w
     * @throws MalformedURLException
     */
    public VtzObjectTypesWizardPage(EwtContainer cont, String title,
            String wizName, VtzBaseWizard w) throws MalformedURLException 
    {
        super(cont, title, w);
        m_title = title;
    }

    /**
     * Does the actual page building based on the options given by the caller.
     * 
     * @param client
     * @param cmMode
     * @param showInstanceFolder
     * @param showNonSchemaTypes
     */
    protected void addControls(VtzTreeClient client, boolean cmMode,
        boolean showInstanceFolder, boolean showNonSchemaTypes) {
        // Each call registers this page again as a validate listener.
        addWizardValidateListener(this);
        EwtContainer wizImage = null;

        // Without a wizard, no image panel is built and wizardLayout receives null for it.
        if (wiz != null) {
            Image i = loadPageImage();
            wiz.globalTracker.addImage(i, 1);
            ImageCanvas image = new ImageCanvas(i);
            wizImage = new EwtContainer();
            wizImage.setLayout(new BorderLayout());
            MultiLineLabel m = new MultiLineLabel(WordWrapper
                    .getTextWrapper(), m_title);
            m.setAlignment(3);
            m.setFont(new Font("Times", Font.BOLD, 16));
            wizImage.add(m, "North");
            wizImage.add(image);
        }
        // Assigned before wizardLayout so the data panel exists when it is laid out.
        info = addDataControls(client, cmMode, showInstanceFolder,
                showNonSchemaTypes);
        wizardLayout(wizImage, info);
    }

    /**
     * Loads the image shown on this page; subclasses may override it.
     * 
     * @return the page image
     */
    protected Image loadPageImage() {
        // Relies on wiz being non-null. addControls calls it only inside its null check.
        return wiz.getImageBundle().getImage ("1402");
    }

    /**
     * Builds the panel with the instruction label and the object types tree.
     */
    protected EwtContainer addDataControls(VtzTreeClient client,
            boolean cmMode, boolean showInstanceFolder,
            boolean showNonSchemaTypes) {
        
        // Uses wiz for the message bundle without a null check, so a wizard must be set.
        basePanel = new EwtContainer();
        basePanel.setLayout(new BorderLayout());
        MultiLineLabel l = new MultiLineLabel(WordWrapper
                .getTextWrapper(), wiz.getMessageBundle().getMessage("7015", false));
        l.setAlignment(1);
        basePanel.add(l, "North");
        m_typesTree = new VtzObjectTypesDTree(client, cmMode, showInstanceFolder, showNonSchemaTypes);
        basePanel.add(m_typesTree.getTreeContainer(), "Center");
        // Ties the tree's accessible name to the instruction label.
        AccessibleUtils.setLabeledBy(m_typesTree.getTreeContainer(), l);
        return basePanel;
    }
    
    /**
     * Replaces the existing tree with one built from the given options.
     * 
     * @param client
     * @param cmMode
     * @param showInstanceFolder
     * @param showNonSchemaTypes
     */
    public void reinitTree(VtzTreeClient client, boolean cmMode, boolean showInstanceFolder,
        boolean showNonSchemaTypes) {
        // Does nothing until addDataControls has created the first tree. The new tree starts with
        // no selection.
        if (m_typesTree != null) {
            basePanel.remove(m_typesTree.getTreeContainer());
            m_typesTree = null;
            m_typesTree = new VtzObjectTypesDTree(client, cmMode, showInstanceFolder, showNonSchemaTypes);
            basePanel.add(m_typesTree.getTreeContainer(), "Center");
            // Relayouts after the swap and repaints at once, so the replacement tree shows without
            // waiting for the next paint.
            basePanel.validate();
            basePanel.paintImmediate();
        }
    }

    /**
     * No validation is done on this page.
     * 
     * @see oracle.ewt.wizard.WizardValidateListener#wizardValidatePage(oracle.ewt.wizard.WizardEvent)
     */
    public void wizardValidatePage(WizardEvent event) {
    }

    /**
     * Null before addDataControls runs. After reinitTree it returns the new tree, so references
     * held earlier point to the replaced one.
     */
    public VtzObjectTypesDTree getTree() {
        return m_typesTree;
    }
}
