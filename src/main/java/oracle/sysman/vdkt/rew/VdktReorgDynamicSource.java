/*
 * Supplies the nodes of a lazily built object tree for a reorganization wizard. The tree runs
 * schema, then type folder, then object, then a dependents container, then dependent objects. Each
 * expandable node gets its own instance of this class, which holds a label-sorted vector of item
 * records and turns each record into a tree node through internal_getData and internal_createItem.
 * Every insertion pairs addItem, which places a record, with addData, so the tree's child index
 * stays equal to the vector index that later getItem calls use. When a node is expanded,
 * populateData works out its children from the label and type stored in its source: folders are
 * refilled from rows saved on the root source, and objects are asked for their dependents through
 * the wizard's script generator.
 */
package oracle.sysman.vdkt.rew;

import java.awt.Cursor;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;
import oracle.sysman.vtt.vtts.VttsSchemaParentNode;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Each instance lists the children of one node, and it also remembers that node's own label, type
 * and schema and those of its parent node, so that populateData can find the node's place in the
 * tree later.
 */
public class VdktReorgDynamicSource
        extends TreeDataSource {
    /**
     * Every instance shares the tree and the wizard object; a child source built in
     * internal_createItem gets the same pair.
     */
    public VdktReorgDynamicSource(DataDrivenTree tree, VdktReorgWizardObject wizObj) {
        super(tree);

        m_wizObj = wizObj;
        // The image bundle is static, so the first instance creates it and every later instance
        // reuses it.
        if (m_imgBundle == null)
            m_imgBundle = new ImageBundle("Vta");

        setSorted(true);
    }

    /**
     * Builds the seven-slot icon array on first call and caches it per instance; if the bundle is
     * null the array stays full of nulls, and getImage then returns null icons.
     */
    public Image[] getItemIcons() {
        if (m_staticImgList == null) {
            m_staticImgList = new Image[7];

            if (m_imgBundle != null) {
                m_staticImgList[0] = m_imgBundle.getImage("2000");
                m_staticImgList[1] = m_imgBundle.getImage("2100");
                m_staticImgList[2] = m_imgBundle.getImage("2101");
                m_staticImgList[3] = m_imgBundle.getImage("2112");
                m_staticImgList[4] = m_imgBundle.getImage("2105");
                m_staticImgList[5] = m_imgBundle.getImage("2114");
                m_staticImgList[6] = m_imgBundle.getImage("2115");
            }
        }

        return m_staticImgList;

    }


    /**
     * Returns zero only when the vector is null, which the instance initializer prevents, so in
     * practice this is the record count.
     */
    public int getItemsCount() {
        if (m_items != null)
            return m_items.size();
        else
            return 0;
    }

    /**
     * Same count as getItemsCount; populateData uses this final variant so that a subclass cannot
     * change the count it loops over.
     */
    protected final int internal_getItemCount() {
        if (m_items != null)
            return m_items.size();
        else
            return 0;

    }

    /**
     * Maps an object id to an icon slot; for example table id 13 gives slot 2, while any id
     * outside the six cases, such as the -1 of container types or the 104 of folders, falls to
     * slot 0.
     */
    protected Image getImage(int objectId) {
        Image[] icons = getItemIcons();
        Image img = null;

        if (icons != null) {
            switch (objectId) {
            case 0: // cluster
                img = icons[4];
                break;
            case 4: // index
                img = icons[3];
                break;
            case 13: // table
                img = icons[2];
                break;
            case 19: // schema
                img = icons[1];
                break;
            case 36: // index partition
                img = icons[6];
                break;
            case 37: // table partition
                img = icons[5];
                break;
            default:
                img = icons[0];
                break;
            }
        }
        return img;
    }


    /**
     * An index at or past the end returns null rather than throwing; a negative index still fails
     * inside Vector.elementAt.
     */
    protected final Object internal_getData(int index) {
        if (index >= m_items.size()) {
            return null;
        }

        final VdktReorgItemData data = (VdktReorgItemData) m_items.elementAt(index);
        // The label fills both the name and the display text, so tree lookups by label and what
        // the user sees always agree.
        final TreeItemData treeItemData = new TreeItemData(data.m_objType,
                                                           data.m_label, // Use label instead of name
                                                           data.m_label, // Use label instead of name
                                                           getImage(data.m_vxxObjectId));
        return treeItemData;
    }


    /**
     * Holds the label, type and schema rows last written by addNewItems; getItemsToAdd only reads
     * the copy held by the root source.
     */
    public ArrayTwoDDataSource getSavedItems() {
        return m_savedItems;
    }


    /**
     * These accessors describe the node whose children this source lists; internal_createItem sets
     * them on each new child source before the tree can ask that source to populate.
     */
    public String getItemLabel() {
        return m_itemLabel;
    }

    public String getItemParentSchema() {
        return m_parentSchema;
    }

    public String getParentNodeLabel() {
        return m_parentNodeLabel;
    }

    public String getParentNodeType() {
        return m_parentNodeType;
    }

    public String getItemType() {
        return m_itemType;
    }

    /**
     * Setters are called only right after a child source is built; changing them later alters what
     * populateData searches for.
     */
    public void setItemLabel(String label) {
        m_itemLabel = label;
    }

    public void setItemParentSchema(String parentSchema) {
        m_parentSchema = parentSchema;
    }

    public void setItemParentNodeLabel(String parentNodeLabel) {
        m_parentNodeLabel = parentNodeLabel;
    }

    public void setItemParentNodeType(String parentNodeType) {
        m_parentNodeType = parentNodeType;
    }

    public void setItemType(String objType) {
        m_itemType = objType;
    }


    /**
     * Returns the user visible name of the type; container types are shown as folders.
     * @param type
     * @return
     */
    public String adjustedUserVisibleName(String type) {
        // Only a suffix match counts, so for example "oracle_sysman_index_container" is reported
        // with the folder's user-visible name.
        if (type.endsWith("_container")) {
            type = "oracle_sysman_folder";
        }

        return VxxTypes.getUserVisibleTypeName(type);
    }

    /**
     * The cast to DTreeBaseItem requires every node made by internal_createItem to be one; the
     * record read here must be the same vector entry used to build the node.
     */
    public DTreeItem createItem(DTreeDeferringParent p, int index) {
        // Create the item, and override the type on the accessible context!

        DTreeItem newItem = internal_createItem(p, index);
        
        // Use the user visible type instead of the internal type.
        final VdktReorgItemData data = (VdktReorgItemData) m_items.elementAt(index);
        ((DTreeBaseItem) newItem).setAccessibleType(adjustedUserVisibleName(data.m_objType));

        return newItem;
    }

    public DTreeItem internal_createItem(DTreeDeferringParent p, int index) {
        VxxtTRACE.out("In VdktReorgDynamicSource.internal_createItem");

        // All node properties come from the stored record; the tree only supplies the parent and
        // the index.
        final VdktReorgItemData data = (VdktReorgItemData) m_items.elementAt(index);
        final String label = data.m_label;
        final String objType = data.m_objType;
        final int vxxObjectId = data.m_vxxObjectId;
        final String parentSchema = data.m_parentSchema;
        final boolean isLeaf = data.m_isLeaf;

        TreeItem ti = null;
        VdktReorgTreeProxy vdktProxy = null;
        VdktReorgOneTableProxy tblProxy = null;
        VdktReorgOneIndexProxy idxProxy = null;
        VdktReorgOneClusterProxy cltProxy = null;
        VdktReorgOnePartitionProxy tblPartProxy = null;
        // A fresh child source is built for every item, leaf or not; only the parent-node
        // constructors below hand it to the node.
        VdktReorgDynamicSource dynSrc = new VdktReorgDynamicSource(getTree(), m_wizObj);

        // Remember the label and type of the item.
        //
        dynSrc.setItemLabel(label);
        dynSrc.setItemType(objType);
        dynSrc.setItemParentSchema(parentSchema);

        // Remember the label and type of the parent node.
        //
        final VdktReorgDynamicSource parentSrc = (VdktReorgDynamicSource) p.getDataSource();
        dynSrc.setItemParentNodeLabel(parentSrc.getItemLabel());
        dynSrc.setItemParentNodeType(parentSrc.getItemType());

        // Indexes, tables and both partition kinds become dependency child nodes when their parent
        // is a dependents container; clusters have no such branch; schemas (19), folders (104) and
        // containers (-1) take the default branch.
        switch (vxxObjectId) {
        case 4: // index
            idxProxy = new VdktReorgOneIndexProxy(getTree(), m_wizObj);
            if (((TreeItem) p).getType() == "oracle_sysman_dependents_container") {
                ti = new VdktReorgDependChildNode(idxProxy, objType, m_wizObj.getSession(), parentSchema);
            } else if (isLeaf)
                ti = new VttsSchemaChildNode(idxProxy, objType, m_wizObj.getSession(), parentSchema);
            else
                ti = new VttsSchemaParentNode(dynSrc, idxProxy, objType, m_wizObj.getSession(), parentSchema);
            break;

        case 13: // table
            tblProxy = new VdktReorgOneTableProxy(getTree(), m_wizObj);
            if (((TreeItem) p).getType() == "oracle_sysman_dependents_container") {
                ti = new VdktReorgDependChildNode(tblProxy, objType, m_wizObj.getSession(), parentSchema);
            } else if (isLeaf)
                ti = new VttsSchemaChildNode(tblProxy, objType, m_wizObj.getSession(), parentSchema);
            else
                ti = new VttsSchemaParentNode(dynSrc, tblProxy, objType, m_wizObj.getSession(), parentSchema);
            break;

        case 0: // cluster
            cltProxy = new VdktReorgOneClusterProxy(getTree(), m_wizObj);
            if (isLeaf)
                ti = new VttsSchemaChildNode(cltProxy, objType, m_wizObj.getSession(), parentSchema);
            else
                ti = new VttsSchemaParentNode(dynSrc, cltProxy, objType, m_wizObj.getSession(), parentSchema);
            break;
        case 37: // table partition
            // The partition proxy receives the id of the owning object kind: 13 (table) here and 4
            // (index) for index partitions below.
            tblPartProxy =
                    new VdktReorgOnePartitionProxy(getTree(), parentSchema, 13, m_wizObj);

            if (((TreeItem) p).getType() == "oracle_sysman_dependents_container") {
                ti = new VdktReorgDependChildNode(tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            } else if (isLeaf)
                ti = new VttsSchemaChildNode(tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            else
                ti = new VttsSchemaParentNode(dynSrc, tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            break;
        case 36: // index partition
            tblPartProxy =
                    new VdktReorgOnePartitionProxy(getTree(), parentSchema, 4, m_wizObj);

            if (((TreeItem) p).getType() == "oracle_sysman_dependents_container") {
                ti = new VdktReorgDependChildNode(tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            } else if (isLeaf)
                ti = new VttsSchemaChildNode(tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            else
                ti = new VttsSchemaParentNode(dynSrc, tblPartProxy, objType, m_wizObj.getSession(), parentSchema);
            break;
        default:
            // Generic nodes get no session or schema; a non-leaf one is given an explicit
            // TreeItemData so that it keeps the label and default icon.
            vdktProxy = new VdktReorgTreeProxy(getTree());
            if (isLeaf) {
                ti = new TreeChildNode(vdktProxy, objType);
            } else {
                final TreeItemData treeItemData =
                        new TreeItemData(data.m_objType, data.m_label, data.m_label, getImage(data.m_vxxObjectId));
                ti = new TreeParentNode(dynSrc, vdktProxy, treeItemData);
            }
            break;
        }

        return ti;
    }


    /**
     * Turns the wait cursor on and resets it to the default only when the method ends normally.
     */
    protected void populateData() {
        final VtoWizardFrame frame = m_wizObj.getWizard().getWizFrame();
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);


        // The count is captured before addDescendentNode runs, so on a first populate the loop
        // runs zero times and the records that method adds, each already passed to addData, are
        // not added twice.
        int len = internal_getItemCount();
        // May be populateData() is called after some items have been inserted.
        // If so, go ahead and create the children nodes for them.
        if (len == 0) {
            // Initial populate data: Create descendent node
            addDescendentNode(getItemLabel(), getItemType(), getItemParentSchema(), getParentNodeLabel(),
                              getParentNodeType());
        }

        for (int i = 0; i < len; i++) {
            final TreeItemData treeItemData = (TreeItemData) internal_getData(i);
            addData(treeItemData);
        }

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);
    }


    /**
     * Handles three cases. A dependents container is filled with the owning object's dependents;
     * any other container is taken as a type folder and filled from the root's saved rows; a
     * non-container object gets one dependents container child if it has any dependents.
     */
    private void addDescendentNode(String label, String objType, String parentSchema, String parentNodeLabel,
                                   String parentNodeType) {
        ArrayTwoDDataSource itemsToAdd = null;
        VdkbDependentInfo[] depList = null;

        if (objType.lastIndexOf("_container") != -1) {
            // The node search also expands the schema and folder nodes it passes through.
            TreeParentNode selNode =
                getThisDependencyFldrNode(parentSchema, label, objType, parentNodeLabel, parentNodeType);

            if (objType.equals("oracle_sysman_dependents_container")) {
                boolean hasDep = false;
                // For a dependents container, the parent-node label and type stored on this source
                // name the owning object, so those, not the parameters, drive the query.
                VdkbDependentInfo[] deps = hasDependency(getItemParentSchema(), getParentNodeLabel(),
                                                         VdktReorgDynamicSource.objTypeToObjectId(getParentNodeType()));
                // Null means the generator was missing or failed, so nothing is added; an empty
                // array falls through to the folder branch's add step, which has nothing to add.
                if (deps == null)
                    return;

                hasDep = (deps.length > 0);

                if (hasDep) {
                    int depLen = deps.length;
                    for (int i = 0; i < depLen; i++) {
                        // Each dependent is labelled schema dot name (schema HR and name EMP give
                        // "HR.EMP") and stored as a leaf with the id reported by the dependency
                        // info.
                        final int lastIdx =
                            addItem(deps[i].objSchema + "." + deps[i].objName, deps[i].objType, deps[i].objSchema,
                                    deps[i].vxxObjectId, true);
                        final Object data = internal_getData(lastIdx);
                        
                        addData(data);
                    }
                    
                    return;
                } 
            } else {
                
                // Folders are recognised only by label, which must equal one of the bundle folder
                // names; a label that matches none leaves itemsToAdd null and adds nothing.
                if (label.equals(m_clusterFolder))
                    itemsToAdd = getItemsToAdd(parentSchema, "oracle_sysman_cluster");
                else if (label.equals(m_indexFolder))
                    itemsToAdd = getItemsToAdd(parentSchema, "oracle_sysman_index");
                else if (label.equals(m_indPartFolder))
                    itemsToAdd = getItemsToAdd(parentSchema, "oracle_sysman_indexPartition");
                else if (label.equals(m_tableFolder))
                    itemsToAdd = getItemsToAdd(parentSchema, "oracle_sysman_table");
                else if (label.equals(m_tabPartFolder))
                    itemsToAdd = getItemsToAdd(parentSchema, "oracle_sysman_tablePartition");
            }

            // addNewItems walks down from the root to the matching folder, so the items land in
            // the folder source that the tree path leads to, and it skips objects that are already
            // present.
            if (itemsToAdd != null)
                addNewItems(itemsToAdd, false);
        } else {
            // Start node is a leaf node
            depList =
                hasDependency(parentSchema, label, VdktReorgDynamicSource.objTypeToObjectId(objType));
            // A null result and an empty array are both treated as having no dependents.
            boolean hasDep = (depList != null && depList.length > 0);

            if (hasDep) {
                // Called for its side effect of expanding the schema and folder nodes above the
                // object.
                TreeParentNode parentNode = getParentNode(parentSchema, label, objType);

                // Add a descendent node containing a  "Dependents" node
                int lastIdx = addItem(m_msgBundle.getMessage("3125", false),
                                      "oracle_sysman_dependents_container", parentSchema);
                final Object data = internal_getData(lastIdx);

                addData(data);
            }
        }
    }

    /**
     * Walks down four levels by label and type: schema under the root, the folder for
     * parentNodeType, the start node named parentNodeLabel, then its child matching label and
     * objType. When a level has no match the search stays on the node found one level up; the
     * schema node must exist, since selNode is dereferenced right after the first loop.
     */
    private TreeParentNode getThisDependencyFldrNode(String parentSchema, String label, String objType,
                                                     String parentNodeLabel, String parentNodeType) {
        TreeRootNode rootNode = (TreeRootNode) getTree().getRoot();
        VdktReorgDynamicSource rootSrc = (VdktReorgDynamicSource) rootNode.getDataSource();

        int ndx = 0;
        int len = rootNode.getItemCount();
        TreeParentNode selNode = null;

        // Get user's selected schema
        for (int i = 0; i < len; i++) {
            if (rootSrc.getLabel(i).equals(parentSchema) &&
                rootSrc.getType(i).equals("oracle_sysman_schema")) {
                selNode = (TreeParentNode) rootNode.getItem(i);
                selNode.setExpanded(true);
                break;
            }
        }

        VdktReorgDynamicSource selNodeSrc = (VdktReorgDynamicSource) selNode.getDataSource();
        len = selNode.getItemCount();
        // Get the container folder for the selected object corresponding to the parentNodeType
        String tgtType = VxxTypes.getUserVisibleTypeName(parentNodeType);
        String tgtFldrType = VxxTypes.getContainerType(parentNodeType);

        for (int i = 0; i < len; i++) {
            if (selNodeSrc.getLabel(i).equals(tgtType) && selNodeSrc.getType(i).equals(tgtFldrType)) {
                selNode = (TreeParentNode) selNode.getItem(i);
                selNode.setExpanded(true);
                break;
            }
        }

        VdktReorgDynamicSource selFldrSrc = (VdktReorgDynamicSource) selNode.getDataSource();
        len = selNode.getItemCount();
        // Get the start node
        for (int i = 0; i < len; i++) {
            if (selFldrSrc.getLabel(i).equals(parentNodeLabel) && selFldrSrc.getType(i).equals(parentNodeType)) {
                selNode = (TreeParentNode) selNode.getItem(i);
                break;
            }
        }

        VdktReorgDynamicSource srtVtbsSrc = (VdktReorgDynamicSource) selNode.getDataSource();
        len = selNode.getItemCount();
        // Get the dependents folder for the start node
        for (int i = 0; i < len; i++) {
            if (srtVtbsSrc.getLabel(i).equals(label) && srtVtbsSrc.getType(i).equals(objType)) {
                selNode = (TreeParentNode) selNode.getItem(i);
                break;
            }
        }

        return selNode;
    }


    /**
     * Same walk as getThisDependencyFldrNode but stops at the object node itself, matched by label
     * and objType under its type folder; the schema must already be under the root.
     */
    private TreeParentNode getParentNode(String parentSchema, String label, String objType) {
        TreeRootNode rootNode = (TreeRootNode) getTree().getRoot();
        VdktReorgDynamicSource rootSrc = (VdktReorgDynamicSource) rootNode.getDataSource();

        int ndx = 0;
        int len = rootNode.getItemCount();
        TreeParentNode selNode = null;

        // Get user's selected schema
        for (int i = 0; i < len; i++) {
            if (rootSrc.getLabel(i).equals(parentSchema) &&
                rootSrc.getType(i).equals("oracle_sysman_schema")) {
                selNode = (TreeParentNode) rootNode.getItem(i);
                selNode.setExpanded(true);
                break;
            }
        }

        VdktReorgDynamicSource selNodeSrc = (VdktReorgDynamicSource) selNode.getDataSource();
        len = selNode.getItemCount();
        // Get the container folder for the selected object corresponding to the objType
        String tgtType = VxxTypes.getUserVisibleTypeName(objType);
        String tgtFldrType = VxxTypes.getContainerType(objType);

        for (int i = 0; i < len; i++) {
            if (selNodeSrc.getLabel(i).equals(tgtType) && selNodeSrc.getType(i).equals(tgtFldrType)) {
                selNode = (TreeParentNode) selNode.getItem(i);
                selNode.setExpanded(true);
                break;
            }
        }

        VdktReorgDynamicSource selFldrSrc = (VdktReorgDynamicSource) selNode.getDataSource();
        len = selNode.getItemCount();
        // Get the start node
        for (int i = 0; i < len; i++) {
            if (selFldrSrc.getLabel(i).equals(label) && selFldrSrc.getType(i).equals(objType)) {
                selNode = (TreeParentNode) selNode.getItem(i);
                break;
            }
        }

        return selNode;
    }


    /**
     * Filters the root's saved rows, using columns 0, 1 and 2 as label, type and schema, keeping
     * rows whose schema and type both match. For example, rows (EMP, table, HR), (EMP_IX, index,
     * HR) and (DEPT, table, HR) with request (HR, table) yield a two-row source holding EMP and
     * DEPT. No saved rows gives zero rows.
     */
    private ArrayTwoDDataSource getItemsToAdd(String parentSchema, String objType) {
        TreeRootNode rootNode = (TreeRootNode) getTree().getRoot();
        VdktReorgDynamicSource rootSrc = (VdktReorgDynamicSource) rootNode.getDataSource();
        ArrayTwoDDataSource srcSavedItems = rootSrc.getSavedItems();
        int srcSavedItemsCnt = (srcSavedItems != null) ? srcSavedItems.getRowCount() : 0;
        int ndx = 0;
        Vector tmpItems = new Vector();
        String srcItemLbl = "";
        String srcItemType = "";
        String srcItemSchema = "";

        for (int i = 0; i < srcSavedItemsCnt; i++) {
            srcItemLbl = (String) srcSavedItems.getData(0, i);
            srcItemType = (String) srcSavedItems.getData(1, i);
            srcItemSchema = (String) srcSavedItems.getData(2, i);

            if (parentSchema.equals(srcItemSchema) && objType.equals(srcItemType)) {
                ndx++;
                tmpItems.addElement(srcItemLbl);
            }
        }

        // The result is sized from the match count, so it holds exactly the kept rows in their
        // saved order.
        final ArrayTwoDDataSource addItems = new ArrayTwoDDataSource(3, ndx);

        for (int i = 0; i < ndx; i++) {
            String items[] = new String[3];
            items[0] = (String) tmpItems.elementAt(i);
            items[1] = objType;
            items[2] = parentSchema;
            addItems.setData(0, i, items[0]);
            addItems.setData(1, i, items[1]);
            addItems.setData(2, i, items[2]);
        }

        return addItems;
    }

    /**
     * Inserts the record at its sorted position and returns that index, but does not notify the
     * tree; every caller here follows with addData of internal_getData at the returned index. It
     * sets the wait cursor without resetting it.
     */
    public int addItem(final VdktReorgItemData item) {
        VxxtTRACE.out("In VdktReorgDynamicSource.addItem");

        final VtoWizardFrame frame = m_wizObj.getWizard().getWizFrame();
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);

        // An equal label is placed after existing ones, because _findIndex stops only at a
        // strictly greater label.
        final int index = _findIndex(item.m_label);
        m_items.insertElementAt(item, index);
        return index;
    }

    /**
     * These overloads differ in how the record is built: the two- and three-argument forms derive
     * the object id from the type, the longer forms take it as given, and only the last sets the
     * leaf flag.
     */
    public int addItem(String label, String type) {
        return addItem(new VdktReorgItemData(label, type));
    }

    public int addItem(String label, String type, String parentSchema) {
        return addItem(new VdktReorgItemData(label, type, parentSchema));
    }

    public int addItem(String label, String type, String parentSchema, int objId) {
        return addItem(new VdktReorgItemData(label, type, parentSchema, objId));
    }

    public int addItem(String label, String type, String parentSchema, int objId, boolean isLeaf) {
        return addItem(new VdktReorgItemData(label, type, parentSchema, objId, isLeaf));
    }

    /**
     * Creates the saved table only on first use, sized to that batch, and writes rows from index
     * 0, so each call replaces the leading rows rather than appending.
     */
    public void addNewItems(final ArrayTwoDDataSource newItems, boolean isLeaf) {
        int newItemsCnt = newItems.getRowCount();
        if (m_savedItems == null)
            m_savedItems = new ArrayTwoDDataSource(3, newItemsCnt);
        String newItemLbl = "";
        String newItemType = "";
        String newItemSchema = "";

        for (int i = 0; i < newItemsCnt; i++) {
            newItemLbl = (String) newItems.getData(0, i);
            newItemType = (String) newItems.getData(1, i);
            newItemSchema = (String) newItems.getData(2, i);

            // Add to saved items data source
            m_savedItems.setData(0, i, newItemLbl);
            m_savedItems.setData(1, i, newItemType);
            m_savedItems.setData(2, i, newItemSchema);
            addNewSchemaObject(newItemLbl, newItemType, newItemSchema, isLeaf);
        }


    }


    /**
     * Find-or-create along the path root, then schema node, then type folder, then object,
     * expanding the schema and folder on the way. Each missing level is added with addItem
     * followed by addData, then entered through getItem at the same index. An object already
     * present with the same label and type is left alone, so repeated calls are idempotent.
     */
    public void addNewSchemaObject(String label, String objType, String parentSchema, boolean isLeaf) {
        int idx = 0;
        int index = 0;
        boolean isFound = false;
        TreeParentNode innerMostParent = null;

        TreeRootNode rootNode = (TreeRootNode) getTree().getRoot();
        VdktReorgDynamicSource rootSrc = (VdktReorgDynamicSource) rootNode.getDataSource();

        ///////////////////////////////////////////////////////////////////////
        // Check to see if the parent <schema> node
        // already exist to add an item to
        ///////////////////////////////////////////////////////////////////////

        int len = rootNode.getItemCount();

        for (int i = 0; i < len; i++) {
            if (rootSrc.getLabel(i).equals(parentSchema) &&
                rootSrc.getType(i).equals("oracle_sysman_schema")) {
                isFound = true;
                innerMostParent = (TreeParentNode) rootNode.getItem(i);
                innerMostParent.setExpanded(true);
                break;
            }
        }

        // A missing schema node is created on the root source with type schema, which maps to id
        // 19 and the schema icon.
        if (!isFound) {
            // Add the <schema> node
            index = rootSrc.addItem(parentSchema, "oracle_sysman_schema");

            // Create a data item for the above added one
            final Object data = rootSrc.internal_getData(index);
            rootSrc.addData(data);
            // Picking the child by the index addItem returned relies on the tree order matching
            // the vector order that addData just extended.
            innerMostParent = (TreeParentNode) rootNode.getItem(index);
            innerMostParent.setExpanded(true);
        }

        ///////////////////////////////////////////////////////////////////////
        // Now check to see if the parent <folder> node
        // already exist to add an item to
        ///////////////////////////////////////////////////////////////////////

        VdktReorgDynamicSource selNodeSrc = (VdktReorgDynamicSource) innerMostParent.getDataSource();
        len = innerMostParent.getItemCount();
        isFound = false;

        String tgtType = VxxTypes.getUserVisibleTypeName(objType);
        String tgtFldrType = VxxTypes.getContainerType(objType);

        for (int i = 0; i < len; i++) {
            if (selNodeSrc.getLabel(i).equals(tgtType) && selNodeSrc.getType(i).equals(tgtFldrType)) {
                isFound = true;
                innerMostParent = (TreeParentNode) innerMostParent.getItem(i);
                innerMostParent.setExpanded(true);
                break;
            }
        }

        if (!isFound) {
            // Add the folder node
            index = selNodeSrc.addItem(tgtType, tgtFldrType, parentSchema, 104, false);

            // Create a data item for the above added one
            final Object data = selNodeSrc.internal_getData(index);
            selNodeSrc.addData(data);
            innerMostParent = (TreeParentNode) innerMostParent.getItem(index);
            innerMostParent.setExpanded(true);
        }

        ///////////////////////////////////////////////////////////////////////
        // Now finally add the item to the specified
        // <schema> and <folder> nodes.
        ///////////////////////////////////////////////////////////////////////

        VdktReorgDynamicSource selFldrSrc = (VdktReorgDynamicSource) innerMostParent.getDataSource();
        len = innerMostParent.getItemCount();
        isFound = false;

        // Duplicates are detected by label plus type, so the same name under another type is still
        // added.
        for (int i = 0; i < len; i++) {
            if (selFldrSrc.getLabel(i).equals(label) && selFldrSrc.getType(i).equals(objType)) {
                isFound = true;
                break;
            }
        }

        if (!isFound) {
            // Add the actual item
            final int objId = VdktReorgDynamicSource.objTypeToObjectId(objType);

            // Check to see if any containers to be added in dependency hierarchy
            hasDependency(parentSchema, label, objId);

            // Objects added this way are never leaves, so each can later be expanded to look for
            // dependents.
            index = selFldrSrc.addItem(label, objType, parentSchema, objId, false);

            // Create a data item for the above added one
            final Object data = selFldrSrc.internal_getData(index);
            selFldrSrc.addData(data);

            final TreeItem ti = (TreeItem) innerMostParent.getItem(index);
        }

    }

    /**
     * Returns the dependents of the object, or null if they can't be fetched.
     * @param parentSchema
     * @param objName
     * @param objType
     * @return
     */
    private VdkbDependentInfo[] hasDependency(String parentSchema, String objName, int objType) {
        VdkbDependentInfo[] dependencyList = null;

        // A missing generator returns null without a query; a generator exception is traced and
        // also reported as null.
        final VdktReorgScriptGenerator scriptGenerator = m_wizObj.getScriptGenerator();
        if (scriptGenerator == null)
            return null;

        try {
            dependencyList = scriptGenerator.getDependents(parentSchema, objName, objType);
        } catch (VdkbReorgScriptGeneratorException ex) {
            VxxtTRACE.stackTrace(ex);
            return null;
        }

        return dependencyList;
    }


    /**
     * Index must be within the vector; other instances call this and getType while scanning a
     * node's children by position.
     */
    protected String getLabel(int index) {
        final VdktReorgItemData data = (VdktReorgItemData) m_items.elementAt(index);
        return data.m_label;
    }

    protected String getType(int index) {
        final VdktReorgItemData data = (VdktReorgItemData) m_items.elementAt(index);
        return data.m_objType;
    }

    /**
     * Linear scan returning the first position whose label is greater than name under
     * String.compareTo, which is case-sensitive. For example, with labels [A, C], B gives 1, C
     * gives 2 and an empty vector gives 0.
     */
    private int _findIndex(String name) {
        int index = 0;

        for (Enumeration e = m_items.elements(); e.hasMoreElements();) {
            if (name.compareTo(((VdktReorgItemData) e.nextElement()).m_label) < 0)
                return index;

            index++;
        }

        return index;

    }


    /**
     * Sets the flag once any list is given, even an empty one. It then refreshes p's source, adds
     * a dependents container there, expands it, and adds each dependent to the container's own
     * source as a leaf labelled schema dot name.
     */
    private void addDependents(VdkbDependentInfo[] depList, TreeParentNode p, String parentSchema, String label,
                               int objId) {
        if (depList == null)
            return;

        m_bAddDep = true;
        int depLen = depList.length;

        if (depLen == 0)
            return;

        int lastIdx = 0;
        VdktReorgDynamicSource dynSrc = (VdktReorgDynamicSource) p.getDataSource();
        dynSrc.refreshData();

        // Add a "Dependents" node
        lastIdx = dynSrc.addItem(m_msgBundle.getMessage("3125", false), "oracle_sysman_dependents_container",
                                 parentSchema);
        Object newItemData = dynSrc.internal_getData(lastIdx);
        dynSrc.addData(newItemData);

        VdktReorgDynamicSource subDynSrc;
        // The container is reached through the tree index equal to its vector index, which holds
        // only because addData ran just before.
        TreeParentNode subParentNode = (TreeParentNode) p.getItem(lastIdx);
        DTreeBaseItem dti;
        subParentNode.setExpanded(true);
        subDynSrc = (VdktReorgDynamicSource) subParentNode.getDataSource();

        for (int i = 0; i < depLen; i++) { // Add all dependent objects
            // Add a dependent node
            lastIdx = subDynSrc.addItem(depList[i].objSchema + "." + depList[i].objName, depList[i].objType,
                                        depList[i].objSchema, depList[i].vxxObjectId, true);

            newItemData = subDynSrc.internal_getData(lastIdx);
            subDynSrc.addData(newItemData);
            dti = (DTreeBaseItem) subParentNode.getItem(lastIdx);
        }

    }


    /**
     * Exact, case-sensitive matches on six type names; every other type, including container
     * types, returns -1, and a null type throws from equals.
     */
    public static int objTypeToObjectId(String objType) {
        int objId = -1;

        if (objType.equals("oracle_sysman_schema"))
            objId = 19;
        else if (objType.equals("oracle_sysman_table"))
            objId = 13;
        else if (objType.equals("oracle_sysman_index"))
            objId = 4;
        else if (objType.equals("oracle_sysman_cluster"))
            objId = 0;
        else if (objType.equals("oracle_sysman_tablePartition"))
            objId = 37;
        else if (objType.equals("oracle_sysman_indexPartition"))
            objId = 36;

        return objId;
    }


    /**
     * Inner record for one child; a missing id defaults to -1 and the leaf flag to false. The two-
     * and three-argument forms look up the id from the type, while the four- and five-argument
     * forms use the id passed in.
     */
    class VdktReorgItemData {
        String m_label;
        String m_objType;
        int m_vxxObjectId;
        String m_parentSchema;
        boolean m_isLeaf;

        VdktReorgItemData(String lbl, String objType, int vxxObjectId) {
            m_label = null;
            m_objType = null;
            m_vxxObjectId = -1;
            m_parentSchema = null;
            m_isLeaf = false;

            m_label = lbl;
            m_objType = objType;
            m_vxxObjectId = vxxObjectId;
        }

        VdktReorgItemData(String lbl, String objType) {
            this(lbl, objType, VdktReorgDynamicSource.objTypeToObjectId(objType));
        }

        VdktReorgItemData(String lbl, String objType, String parentSchema) {
            this(lbl, objType);
            m_parentSchema = parentSchema;
        }

        VdktReorgItemData(String lbl, String objType, String parentSchema, int objId) {
            this(lbl, objType, objId);
            m_parentSchema = parentSchema;
        }

        VdktReorgItemData(String lbl, String objType, String parentSchema, int objId, boolean isLeaf) {
            this(lbl, objType, parentSchema, objId);
            m_isLeaf = isLeaf;
        }

    }

    /**
     * Static bundle shared by all instances; the folder names below are read once, when the class
     * is first initialized.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
    /**
     * These five labels are the only folder labels addDescendentNode recognises when refilling a
     * folder.
     */
    private static String m_clusterFolder = m_msgBundle.getMessage("3120", false);
    private static String m_indexFolder = m_msgBundle.getMessage("3123", false);
    private static String m_indPartFolder = m_msgBundle.getMessage("3124", false);
    private static String m_tableFolder = m_msgBundle.getMessage("3121", false);
    private static String m_tabPartFolder = m_msgBundle.getMessage("3122", false);
    /**
     * Set by the first constructor call and then shared.
     */
    private static ImageBundle m_imgBundle = null;
    /**
     * Per-instance icon cache filled by getItemIcons.
     */
    private Image m_staticImgList[] = null;
    /**
     * Child records kept in ascending label order by addItem; positions here must match the tree's
     * child positions.
     */
    private Vector m_items = null;
    private VdktReorgWizardObject m_wizObj;
    private String m_itemLabel;
    private String m_itemType;
    private String m_parentSchema;
    private String m_parentNodeLabel;
    private String m_parentNodeType;
    /**
     * Rows written by addNewItems; getItemsToAdd reads only the root's copy.
     */
    private ArrayTwoDDataSource m_savedItems;
    /**
     * Set true by addDependents whenever it receives a non-null list.
     */
    private boolean m_bAddDep;


    {
        // The initializer runs before the constructor body, so m_items is never null and the null
        // m_wizObj is replaced by the constructor's argument.
        m_staticImgList = null;
        m_items = new Vector();
        m_wizObj = null;
        m_itemLabel = "";
        m_itemType = "";
        m_parentSchema = "";
        m_parentNodeLabel = "";
        m_parentNodeType = "";
        m_savedItems = null;
        m_bAddDep = false;
    }
}
