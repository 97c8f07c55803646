/*
 * Lets the user pick the plan to alter from a tree or create a new one, and on Next loads that
 * plan and its service session. The tree is built lazily on the first onSelection and only
 * refreshed afterwards; it needs the scroll box that buildMainPanel creates in the constructor.
 * Selection, collapse and expansion events all lead to setNextButton, which enables Next only for
 * a node below the folder. m_selectedPlanName keeps the last chosen or created plan across visits
 * and across the folder's expansion, so that plan can be selected again once the tree shows it.
 */
package oracle.sysman.vtz.vtza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtt.vttz.VttzSubObjectChildNode;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzNewPlanDialogBox;
import oracle.sysman.vtz.VtzOnlyPlansObjectsSource;

public class VtzaSelectPage extends VtzBaseWizardPage
        implements WizardValidateListener, ActionListener,
                   DTreeSelectionListener, DTreeExpansionListener
{
    ScrollBox sB = null;
    DataDrivenTree sTree = null;
    TreeRootNode rootNode = null;
    EwtContainer scrollBoxHolder = null;
    /**
     * Field initialisers run right after the superclass constructor, so this message lookup
     * depends on wiz having been set there.
     */
    PushButton newPlan = new PushButton(wiz.getMessageBundle().getMessage(
            "3006", false));
    boolean validate = true;
    private DTreeItem lastNode = null;
    private DTreeItem lastFinishedNode = null;
    /**
     * First child of the root, the folder that holds the plans; selectPlan searches under it, and
     * setNextButton refuses it as a selection.
     */
    private DTreeItem m_parentNode = null;
    private int planId = -1;
    private DTreeSingleSelection m_singleSelect = null;
    /**
     * Name of the plan to reselect; while it is empty, onSelection reselects nothing.
     */
    String m_selectedPlanName = "";


    // constructor
    public VtzaSelectPage(EwtContainer c, String title, final VtzaAlterWizard w)
    {
        super(c, title, w);
        buildMainPanel();
    }
    // method onSelection. It is invoked whenever this panel is selected by the user
    public void onSelection()
            throws VtzException
    {
        // Next stays disabled until setNextButton recomputes it below from the tree's current
        // selection.
        setCanAdvance(false);
        super.onSelection();
        validate = true;
        wiz.setTitle(wiz.getMessageBundle().getMessage("3001", false) + wiz
                .getMessageBundle().getMessage("0007", false) + wiz.getMessageBundle()
                             .getMessage("3005", false) + wiz.getMessageBundle().getMessage("0006", false) + 2 + wiz
                             .getMessageBundle().getMessage("0008", false) + 10);


        // Built only once; sB must already exist, and the constructor ensures that by calling
        // buildMainPanel.
        if (sTree == null)
        {
            sTree = new DataDrivenTree();
            sTree.addSelectionListener(this);
            sTree.addExpansionListener(this);

            // single selection
            m_singleSelect = new DTreeSingleSelection();
            sTree.setSelection(m_singleSelect);

            String folderId = "";
            // The folder label is message 8031 formatted with the current domain user.
            String folderName = wiz.getMessageBundle().getMessage("8031", false,
                            new Object[] { VtzApp.getDomainUser() });

            VtzOnlyPlansObjectsSource vtzSource = new VtzOnlyPlansObjectsSource(
                    sTree, folderName, wiz);

            rootNode = new TreeRootNode("", null, vtzSource, null,
                                        "oracle_sysman_database_container");

            // set the root
            sTree.setRoot(rootNode);
            // getItem(0) is the folder supplied by the source; expanding it shows its plans and
            // fires dTreeItemExpanded.
            m_parentNode = rootNode.getItem(0);

            // expand the target node
            if (!m_parentNode.isExpanded())
                m_parentNode.setExpanded(true);

            // add tree to Scrollbox
            sB.setContent(sTree);
        }
        else
        {
            // Later visits reload the tree, so plans created or changed since the last visit
            // appear.
            sTree.refreshTree(null);
        }

        // On a return visit, reselects the plan chosen at the last Next or the one just created.
        if (!m_selectedPlanName.equals(""))
        {
            VtzaSelectPage.this.selectPlan(m_singleSelect, m_parentNode,
                                           m_selectedPlanName);
        }

        setNextButton();
        wiz.previousPage = 1;
        sB.validate();
    }


    // 2. shows select a plan to edit page
    private void buildMainPanel()
    {
        newPlan.addActionListener(this);

        // add the validate listener
        this.addWizardValidateListener(this);

        // the scroll box and holder at left
        scrollBoxHolder = new EwtContainer();
        scrollBoxHolder.setLayout(new BorderLayout());

        // scroll box Panel at left has a text and a scroll box
        MultiLineLabel ml = new MultiLineLabel(WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("3008", false));
        ml.setAlignment(1);
        scrollBoxHolder.add(ml, BorderLayout.NORTH);


        // the scroll box holding the plan tree
        sB = new ScrollBox();

        //set the vertical and horizaontal display policies
        sB.setHDisplayPolicy(0);
        sB.setVDisplayPolicy(0);

        //The scrollbox is filled by the custom vt tree.
        sB.setSize(760/2, 570);
        sB.setBackground(Color.white);

        // make label for accessibility
        AccessibleUtils.setLabeledBy(sB, ml);

        // create button panel and add push buttons
        EwtContainer scrollBoxAndButtonPanel = new EwtContainer();
        scrollBoxAndButtonPanel.setLayout(new BorderLayout(0, 3));
        scrollBoxAndButtonPanel.add(sB, BorderLayout.CENTER);
        VtxButtonPanel buttonPanel = new VtxButtonPanel();
        buttonPanel.add(newPlan);
        scrollBoxAndButtonPanel.add(buttonPanel, BorderLayout.SOUTH);
        AccessibleContext ac = newPlan.getAccessibleContext();
        ac.setAccessibleName(wiz.getMessageBundle().getMessage("3006", false));
        // add the button panel to label and place at center
        scrollBoxHolder.add(scrollBoxAndButtonPanel, BorderLayout.CENTER);


        // the right panel with the plan text and vbd image
        MultiLineLabel ml1 = new MultiLineLabel(WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("3005", false));
        ml1.setAlignment(1);
        ml1.setFont(wiz.theFont);
        // get the image
        Image image1 = wiz.getImageBundle().getImage("1101");

        wiz.globalTracker.addImage(image1, 1);

        // creates an image canvas to put the image in

        ImageCanvas ic = new ImageCanvas(image1);
        // Image canvas sized 760 / 4 = 190 by (2 * 570) / 3 = 380 pixels.
        ic.setSize(760/4, (2 * 570) / 3);

        EwtContainer imagePanel = new EwtContainer();
        imagePanel.setLayout(new BorderLayout());
        imagePanel.add(ml1, BorderLayout.NORTH);
        imagePanel.add(ic, BorderLayout.CENTER);

        wizardLayout(imagePanel, scrollBoxHolder);
    }


    // this method gets called when next button is clicked. It loads the
    // selected plan and its service session, and cancels the page change
    // when that fails
    public void wizardValidatePage(WizardEvent e)
    {
        String selectedId = "-1";
        String selectedName = "";

        wiz.getVtzApp().setWaitCursor();
        // selectedId stays at -1 and selectedName stays empty unless the selected node is a
        // VttzSubObjectChildNode.
        DTreeItem currentNode = super.getTreeSelectedItem(m_singleSelect);
        if (currentNode instanceof VttzSubObjectChildNode)
        {
            selectedId = ((VttzSubObjectChildNode) currentNode).getID();
            selectedName = ((VttzSubObjectChildNode) currentNode).getLabel();
        }
        String serviceName = "";
        lastFinishedNode = currentNode;
        lastNode = currentNode;
        lastNode.getParent();
        if (lastNode == null)
            return;

        try
        {
            // Only a tree child node loads a plan; for any other node nothing is cancelled, and
            // the wizard's plan fields keep their old values.
            if (lastNode instanceof TreeChildNode)
            {
                // create the plan object for the selected node
                TreeChildNode lNode = (TreeChildNode) lastNode;
                ((VtzaAlterWizard) wiz).m_plan = new VtozPlan(selectedId,
                        wiz.getRepositorySession(), -1,
                        ((VtzaAlterWizard) wiz).m_vboServer,
                        wiz);
                ((VtzaAlterWizard) wiz).m_planBackEnd = VbozPlanHelper.narrow(
                        ((VtzaAlterWizard) wiz).m_plan.getBackendObj());
                // The service name comes from the backend plan's id, not the tree id. The backend
                // must therefore be narrowed first, and the application then supplies the session
                // for that service name.
                String currentUser = "";
                // set the source credential
                serviceName = VtozPlan.getServiceName(wiz
                        .getRepositorySession(),
                        ((VtzaAlterWizard) wiz).m_planBackEnd.getPlanId());
                ((VtzaAlterWizard) wiz).m_sourceSession = wiz.getVtzApp()
                                                             .getServiceSession
                                                             (serviceName);


                // reset cursor
                wiz.getVtzApp().setDefaultCursor();

                // A null session cancels the move so the user stays on this page; credentials are
                // stored in the wizard only when a session exists.
                if (((VtzaAlterWizard) wiz).m_sourceSession == null)
                {
                    // no session: stay on this page
                    ((Cancelable) e).cancel();
                }
                else
                {
                    ((VtzaAlterWizard) wiz).m_sourceCred = VtzApp.getServiceCredentials(
                            serviceName);
                }
                // Remembered even when the move was cancelled, so this plan is reselected the next
                // time onSelection runs.
                m_selectedPlanName = selectedName;
            }
        }
        catch (VboInsufficientInitException ex)
        {
            // Both creation failures exit the application with the exception message and also
            // cancel the page change; the finally block still restores the cursor.
            wiz.getVtzApp().exitApp(1, true, ex.getMessage());
            ((Cancelable) e).cancel();
            return;
        }
        catch (VtoCreationFailureException ex)
        {
            wiz.getVtzApp().exitApp(1, true, ex.getMessage());
            ((Cancelable) e).cancel();
            return;
        }
        finally
        {
            // reset cursor
            wiz.getVtzApp().setDefaultCursor();
        }
    }

    public void dTreeSelectionChanging(DTreeSelectionEvent event)
    {
    }

    public void dTreeSelectionChanged(DTreeSelectionEvent event)
    {
        setNextButton();
    }


    // 6. action performed selection of Plan 
    //      - new plan pushbutton 
    //        o opens a dialog to create a new plan
    //        o refreshes the tree in the left side scrollbox and selects
    //          the new plan
    public void actionPerformed(ActionEvent event)
    {
        if ((PushButton) event.getSource() == newPlan)
        {
            wiz.getVtzApp().setWaitCursor();
            // The dialog gets the wizard, repository session and server; planCreated is read as
            // soon as its constructor returns.
            VtzNewPlanDialogBox dbox = new VtzNewPlanDialogBox(wiz, wiz,
                    ((VtzaAlterWizard) wiz).getRepositorySession(),
                    ((VtzaAlterWizard) wiz).m_vboServer,
                    ((VtzaAlterWizard) wiz), false, wiz);

            wiz.getVtzApp().setDefaultCursor();
            if (dbox.planCreated())
            {
                sTree.refreshTree(null);
                // When the refreshed content is taller than the box, the box scrolls to the
                // bottom; for example, content 900 high in a box 570 high scrolls to 330.
                int contentHeight = sB.getContentSize().height;
                int boxHeight = sB.getSize().height;

                if (contentHeight > boxHeight)
                {
                    // scroll to show the items beyond the visible area
                      sB.setScrollPosition(0, contentHeight - boxHeight);
                }

                m_selectedPlanName = dbox.getCreatedPlanName();
                // Expanding a collapsed folder fires dTreeItemExpanded, which both selects the
                // plan and updates Next, so the early return skips neither.
                if (!m_parentNode.isExpanded())
                {
                    // the plan is selected once the expansion event arrives
                    m_parentNode.setExpanded(true);
                    return;
                }
                VtzaSelectPage.this.selectPlan(m_singleSelect, m_parentNode,
                                               m_selectedPlanName);
            }
        }
        else
        {
            // Events from any other source go to the base page's handler.
            super.actionPerformed(event);
        }
        // Runs after both branches, except for the early return above.
        setNextButton();
    }

    // This method is called by wizard before the panel is displayed; sets the help topic
    public void onShow()
    {
        // The help topic is set each time the page is shown, not once in the constructor as the
        // intro and options pages do.
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzPlan_Selection_page_DB_Alter");
    } //end of onshow

    public void setNextButton()
    {
        DTreeItem selectedNode = super.getTreeSelectedItem(m_singleSelect);
        if (selectedNode == null)
        {
            setCanAdvance(false);
        }
        else
        {
            // Next stays off for the root, which has no parent, and for the folder node; lastNode
            // records any other node that gets selected.
            if (selectedNode.getParent() != null && selectedNode != m_parentNode)
            {
                setCanAdvance(true);
                lastNode = selectedNode;
            }
            else
            {
                setCanAdvance(false);
            }
        }
    }

    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
        setNextButton();
    }

    public void dTreeItemExpanded(DTreeItemEvent e)
    {
        // Runs on every expansion and selects the remembered plan by name under the folder node.
        VtzaSelectPage.this.selectPlan(m_singleSelect, m_parentNode,
                                       m_selectedPlanName);
        setNextButton();
    }

    public void dTreeItemCollapsing(DTreeItemEvent e)
    {
    }

    public void dTreeItemExpanding(DTreeItemEvent e)
    {
    }
}
