/*
 * Builds a multiple-selection tree with a schema-types folder, and optionally a non-schema-types
 * folder and an instance folder, wrapped in a scroll box inside a one-cell panel that callers
 * embed. The object registers itself as the tree's selection listener. On each selection change it
 * first tells the client whether anything is selected, then rebuilds the list of selected type
 * names and the folder and instance flags that the public getters report. Type names come from
 * each folder's children table, keyed by child index, and setDefaultSelection picks an item by
 * matching a type's display name against those same tables.
 */
package oracle.sysman.vtz;

import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeMultipleSelection;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This file represents the user interface tree portion of
 * {@link VtzObjectTypesWizardPage}. A panel written using the EWT objects is
 * used as the basic starting component.
 */
public class VtzObjectTypesDTree implements DTreeSelectionListener

{
    /**
     * The tree widget; its root holds the folders and it reports selection changes back to this
     * object.
     */
    private DTree m_tree = null;
    private boolean m_types[] = new boolean[31];
    private EwtContainer m_basePanel = new EwtContainer();
    /**
     * Selection model installed on the tree; setDefaultSelection selects items through it.
     */
    private DTreeMultipleSelection m_multiSelect;
    /**
     * Type names of the current selection, cleared and refilled on every selection change;
     * getSelectedTypes hands out this same Vector, so a caller's reference reflects later
     * selections.
     */
    private Vector m_selectedTypes = new Vector();
    /**
     * True when the schema folder itself is among the selected items, not when its children are
     * picked one by one.
     */
    private boolean m_allSchemaTypesSelected = false;
    private boolean m_allNonSchemaTypesSelected = false;
    private boolean m_InstanceTypeSelected = false;
    private VtzInstanceTypeDTree m_instanceFolder;
    private VtzNonSchemaTypesDTree m_nonSchemaTypesFolder;
    private VtzSchemaTypesDTree m_schemaTypesFolder;
    private VtzTreeClient m_client;
    /**
     * Passed to the folder constructors in populateTree, so it must be set before that call.
     */
    private boolean m_cmMode = false;
    private boolean m_showInstanceFolder = true;
    private boolean m_showNonSchemaTypes = true;

    /**
     * Constructor builds the tree for the given client and display options.
     */
    public VtzObjectTypesDTree(VtzTreeClient client, boolean cmMode,
            boolean showInstanceFolder, boolean showNonSchemaTypes) {
        m_tree = new DTree();
        m_client = client;
        m_cmMode = cmMode;
        m_showInstanceFolder = showInstanceFolder;
        m_showNonSchemaTypes = showNonSchemaTypes;
        // Must run after the assignments above, since populateTree reads the cm mode and both show
        // flags.
        populateTree();
    }

    private void populateTree() {
        DTreeSimpleRoot root = new DTreeSimpleRoot();
        m_tree.setRoot(root);
        m_tree.addSelectionListener(this);
        m_multiSelect = new DTreeMultipleSelection();
        m_tree.setSelection(m_multiSelect);
        // The non-schema and instance folders are built even when hidden, so these fields are
        // never null when setSelectedTypes and setDefaultSelection use them.
        m_nonSchemaTypesFolder = new VtzNonSchemaTypesDTree(getCMMode());
        if (m_showNonSchemaTypes)
            root.addItem(m_nonSchemaTypesFolder);
        m_schemaTypesFolder = new VtzSchemaTypesDTree(getCMMode());
        root.addItem(m_schemaTypesFolder);
        m_instanceFolder = new VtzInstanceTypeDTree();
        if (m_showInstanceFolder)
            root.addItem(m_instanceFolder);
        ScrollBox scrollBox = new ScrollBox(m_tree);
        scrollBox.setHDisplayPolicy (0);
        scrollBox.setVDisplayPolicy (0);
        // Sizes the scroll box to the tree's preferred size at this point, when only the top-level
        // folders exist.
        scrollBox.setSize(m_tree.getPreferredSize());
        // One-cell grid so the scroll box fills the whole panel.
        m_basePanel.setLayout(new GridLayout(1,1));
        m_basePanel.add (scrollBox);
    }

    /**
     * Getter to outside users
     * 
     * @return Panel that this user interface object uses.
     */
    public EwtContainer getTreeContainer() {
        if (m_basePanel == null)
            return new EwtContainer();
        else
            return m_basePanel;
    }

    /* -------------- Begin DTree listeners -------------- */
    public void dTreeSelectionChanging(DTreeSelectionEvent evt) {
    }

    public void dTreeSelectionChanged(DTreeSelectionEvent evt) {
        DTreeRangeSet newSel = evt.getNewSelectionRanges();

        // The client is notified before the flags and type list below are recomputed, so a client
        // reading getSelectedTypes or the flags during the notification sees the previous
        // selection.
        if (newSel.getItemCount() > 0) {
            m_client.typeSelectionNotification();
        }
        else {
            m_client.noSelectionNotification();
        }

        // Each range overwrites the flag, so after the loop it reflects only the last range. With
        // no ranges it is false. setSelectedTypes may still set it to true.
        m_InstanceTypeSelected = false;
        for (int i = 0; i < newSel.getCount(); i++) {
            if (newSel.getRange(i).contains(m_instanceFolder, 2)) {
                m_InstanceTypeSelected = true;
            }
            else {
                m_InstanceTypeSelected = false;
            }
        }
        // Passes every selected item, across all ranges, to rebuild the type list.
        setSelectedTypes(newSel.getItems());
    }

    // ---------------- End DTree listeners ---------------

    private void setSelectedTypes(DTreeItem[] selectedItems) {
        // Resets the list and both folder flags, but not the instance flag, which
        // dTreeSelectionChanged has already set.
        m_selectedTypes.removeAllElements();
        DTreeSimpleParent parentItem;
        m_allSchemaTypesSelected = false;
        m_allNonSchemaTypesSelected = false;
        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i] instanceof VtzSchemaTypesDTree) {
                m_allSchemaTypesSelected = true;
                Hashtable h = ((VtzSchemaTypesDTree) selectedItems[i])
                        .getChildrenInfo();
                // Children tables are keyed by Integer index from zero; a folder with three
                // children adds the names at keys 0, 1 and 2, skipping any null entry.
                for (int j = 0; j < h.size(); j++) {
                    String typeName = (String) h.get(new Integer(j));
                    if (typeName != null)
                        m_selectedTypes.addElement(typeName);
                }
            }
            else if (selectedItems[i] instanceof VtzNonSchemaTypesDTree) {
                m_allNonSchemaTypesSelected = true;
                Hashtable h = ((VtzNonSchemaTypesDTree) selectedItems[i])
                        .getChildrenInfo();
                for (int j = 0; j < h.size(); j++) {
                    String typeName = (String) h.get(new Integer(j));
                    if (typeName != null) {
                        m_selectedTypes.addElement(typeName);
                    }
                }
            }
            else {
                if (selectedItems[i] instanceof VtzInstanceTypeDTree) {
                    m_InstanceTypeSelected = true;
                }
                else {
                    // Any other item is treated as a child of one of the folders; its name is
                    // looked up by its own index in the parent's table.
                    parentItem = (DTreeSimpleParent) selectedItems[i]
                            .getParent();
                    if (parentItem instanceof VtzSchemaTypesDTree) {
                        // A child is skipped when its whole folder appeared earlier in the array,
                        // since all of that folder's names were already added then.
                        if (!m_allSchemaTypesSelected) {
                            Hashtable h = ((VtzSchemaTypesDTree) parentItem)
                                    .getChildrenInfo();
                            String typeName = (String) h.get(new Integer(
                                    selectedItems[i].getIndex()));
                            if (typeName != null) m_selectedTypes.addElement(typeName);
                        }
                    }
                    if (parentItem instanceof VtzNonSchemaTypesDTree) {
                        if (!m_allNonSchemaTypesSelected) {
                            Hashtable h = ((VtzNonSchemaTypesDTree) parentItem)
                                    .getChildrenInfo();
                            String typeName = (String) h.get(new Integer(
                                    selectedItems[i].getIndex()));
                            if (typeName != null) m_selectedTypes.addElement(typeName);
                        }
                    }
                }
            }
        }
        StringBuffer selectedTypes = new StringBuffer();
        for (int i = 0; i < m_selectedTypes.size(); i++)
            selectedTypes.append(m_selectedTypes.elementAt(i));
        // The names are appended with no separator, so selecting "Table" and "Index" traces as
        // "TableIndex".
        VxxtTRACE.out("Tree Selection is:  " + selectedTypes.toString() + "\n");
    }

    /**
     * Getter for the "cmMode" flag.
     * 
     * @return "cmMode" flag
     */
    private boolean getCMMode() {
        return m_cmMode;
    }

    /**
     * Setter for the "cmMode" flag.
     * 
     * @param cmMode
     */
    public void setCMMode(boolean cmMode) {
        // Only updates the field; the folders were built with the value held at construction and
        // are not rebuilt.
        m_cmMode = cmMode;
    }

    /**
     * Public getter for the selected objects tree item.
     * 
     * @return Vector of selected objects
     */
    public Vector getSelectedTypes() {
        // Returns the live list held in the field, not a copy.
        return m_selectedTypes;
    }

    /**
     * Did the user select "All Schema Types"?
     * 
     * @return true if the user select "All Schema Types"
     */
    public boolean hasUserSelectedAllSchemaTypes() {
        return m_allSchemaTypesSelected;
    }

    /**
     * Did the user select "All Non-Schema Types"?
     * 
     * @return true if the user select "All Non-Schema Types"
     */
    public boolean hasUserSelectedAllNonSchemaTypes() {
        return m_allNonSchemaTypesSelected;
    }

    /**
     * Did the user select "Instance Data"?
     * 
     * @return true if the user select "Instance Data"
     */
    public boolean hasUserSelectedInstanceType() {
        return m_InstanceTypeSelected;
    }

    /**
     * Preselects the tree item for the type with the given index.
     * 
     * @param index
     */
    public void setDefaultSelection(int index) {
        Hashtable hash = new Hashtable();
        // The index's display name is compared with each entry of the schema folder's children
        // table; on the first match the folder is expanded and child j selected, and if nothing
        // matches no selection is made.
        if (VxxTypeConstants.isSchemaType(index)) {
            hash.clear();
            hash = m_schemaTypesFolder.getChildrenInfo();
            for (int j = 0; j < hash.size(); j++) {
                if (((String) hash.get(new Integer(j)))
                        .equals(VxxTypeConstants.typeIndextoDisplayName(index))) {
                    m_schemaTypesFolder.setExpanded(true);
                    m_multiSelect.selectItem(m_schemaTypesFolder.getItem(j));
                    return;
                }
            }
        }
        else if (index == 25) {
            // type index of the instance folder
            m_multiSelect.selectItem(m_instanceFolder);
        }
        else {
            // Any index that is neither a schema type nor 25 is looked for in the non-schema
            // folder in the same way.
            hash.clear();
            hash = m_nonSchemaTypesFolder.getChildrenInfo();
            for (int j = 0; j < hash.size(); j++) {
                if (((String) hash.get(new Integer(j)))
                        .equals(VxxTypeConstants.typeIndextoDisplayName(index))) {
                    m_nonSchemaTypesFolder.setExpanded(true);
                    m_multiSelect.selectItem(m_nonSchemaTypesFolder
                            .getItem(j));
                    return;
                }
            }
        }
    }

}
