/*
 * Supplies the fixed top level of a data-driven tree: a tuning advisor report followed by three
 * container entries for queues, requests and programs, each labelled from a message string and all
 * sharing one image. populateData fills the entry list, and createItem turns each entry into a
 * tree node: entries without a type become leaf nodes around an item proxy, and the others become
 * parent nodes, each with its own container data source.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.vxx.VxxTypes;

public class ViwCMRootDataSource extends TreeDataSource
{
        private static String SUBTYPE_QUEUE =
                "oracle_sysman_via_cmqueue";
        private static String SUBTYPE_REQUEST =
                "oracle_sysman_via_cmrequest";
        private static String SUBTYPE_PROGRAM =
                "oracle_sysman_via_cmprogram";
        private static String SUBTYPE_TUNING =
                "oracle_sysman_via_cmtuning";

        public ViwCMRootDataSource(DataDrivenTree tree)
        {
                super(tree);
                // Sets the source to static, unsorted and without the registry check before any
                // data is added.
                setStatic(true);
                setSorted(false);
                setCheckRegistry(false);
        }

        protected void populateData()
        {
                Image image = ViwCMUtil.getImage("1004");

                ViwCMTreeObjReport tuningAdvisor = new ViwCMTuningAdvisorReport();
                addData(tuningAdvisor);

                String strSubType = VxxTypes.getContainerType(SUBTYPE_QUEUE);
                // Each container type is derived from a subtype constant by VxxTypes, and the
                // label and description use the same message.
                addData(new TreeItemData(strSubType, ViwCMUtil.getMessage("3002"), ViwCMUtil.getMessage("3002"), image));
                strSubType = VxxTypes.getContainerType(SUBTYPE_REQUEST);
                addData(new TreeItemData(strSubType, ViwCMUtil.getMessage("3003"), ViwCMUtil.getMessage("3003"), image));
                strSubType = VxxTypes.getContainerType(SUBTYPE_PROGRAM);
                addData(new TreeItemData(strSubType, ViwCMUtil.getMessage("3004"), ViwCMUtil.getMessage("3004"), image));
        }

/**
 * This method returns an DTreeItem object to the tree.
 */
        public DTreeItem createItem(DTreeDeferringParent treeNode, int index)
        {
                // Every entry is cast to TreeItemData, so the tuning advisor report added above
                // has to be one as well; a null type marks that kind of report entry.
                TreeItemData data = (TreeItemData)getData(index);

                String type = data.type;
                if (type == null)
                {
                        // Casts the same entry again, this time to ViwTreeObjReport, and wraps it
                        // as a leaf node.
                        ViwItemProxy itemProxy = new ViwItemProxy(getTree(), (ViwTreeObjReport)getData(index));
                        return new TreeChildNode(itemProxy, null);
                }
                else
                {
                        /*
                         * Add a CMContainerProxy and CMContainerDatasource
                         */
                        ViwCMContainerProxy cmContainProxy = new ViwCMContainerProxy(getTree());
                        // The child data source gets the instance type that matches this container
                        // type, and the parent node gets a new TreeItemData copying the type,
                        // label and icon.
                        ViwCMContainerDataSource cmContainDS =
                                new ViwCMContainerDataSource(getTree(), VxxTypes.getInstanceType(type));

                        /*
                         * Create the container node
                         */
                        String label = data.getLabel();
                        return new TreeParentNode(cmContainDS,
                                 cmContainProxy, new TreeItemData(type,
                                         label, label,
                                        data.getIcon()));
                }
        }
}
