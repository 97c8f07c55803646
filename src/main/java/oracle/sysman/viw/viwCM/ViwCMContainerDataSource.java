package oracle.sysman.viw.viwCM;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/** 
 * A class to define a {@link oracle.ewt.dataSource.OneDDataSource}for the
 * container panel in the CM containers.  It relates the report objects
 * to tree nodes. 
 */
public class ViwCMContainerDataSource extends ViwContainerDataSource
{
	/** A OneDDataSource that will create a set of tree nodes based on report objects.
	* 
	* @param tree DataDrivenTree
	* @param strTreeType String
	*/
	public ViwCMContainerDataSource(DataDrivenTree tree, String strTreeType)
	{
		super(tree, strTreeType);
	}
		
	protected void populateData()
	{
		// The container's type string decides which reports are added; a type matching none of
		// these adds nothing.
		if ( getType().compareTo("oracle_sysman_via_cmqueue") == 0 )
		{
			addData( new ViwCMUtilizationReport());
			addData( new ViwCMQueueUsageReport());
		}
		else if ( getType().compareTo("oracle_sysman_via_cmrequest") == 0 )
		{
			addData( new ViwCMBackupByTimeReport());
			addData( new ViwCMReqLongRunningReport());
			addData( new ViwCMReqShortWaitersReport());
			addData( new ViwCMReqSummaryReport());
		}
		else if ( getType().compareTo( "oracle_sysman_via_cmprogram") == 0 )
		{
			addData( new ViwCMProgExecSummaryReport() );
			addData( new ViwCMProgWaitSummaryReport() );
		}
		else if ( getType().compareTo( "oracle_sysman_via_cmtuning") == 0 )
		{
			addData( new ViwCMTuningAdvisorReport() );
		}
	}
	
	public DTreeItem createItem(DTreeDeferringParent parent, int index)
	{
		TreeItemData tid = (TreeItemData) getData(index);
		String strLabel = tid.type;
		// Each item is cast to both TreeItemData and ViwTreeObjReport, so every report added in
		// populateData must be both.
		ViwItemProxy label = new ViwItemProxy(getTree(), (ViwTreeObjReport)getData(index) );

		TreeChildNode tcn = new TreeChildNode(label,null); 
		// The accessible name comes from the item's label, so assistive tools announce the report
		// name.
		tcn.getAccessibleContext().setAccessibleName(tid.getLabel());
		return(tcn);
	}

}
