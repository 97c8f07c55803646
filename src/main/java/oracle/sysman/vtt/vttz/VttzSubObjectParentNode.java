/*
 * Represents a SQL-backed tree parent node tied to one configuration plan, which keeps its version
 * number current by listening for version updates. Both constructors store their fields and
 * register the node with the application's shared version update adapter. The adapter then calls
 * versionUpdated, which replaces the stored version only when the event is for this node's plan.
 * getID builds the key from plan id, current version and label, so the key changes after each
 * update.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;

public class VttzSubObjectParentNode extends VtaEmTreeSQLParentNode implements VtzVersionUpdateListener
{

	public VttzSubObjectParentNode(TreeDataSource treeDataSource, TreeProxy treeSource, String label,
			VdbIDLSession dbSession, String subObjId, String cpId, String subObjType, String subObjSchema,
			VtzApplication vtzApp)
	{
		super(treeDataSource, treeSource, label, dbSession);

		m_cpid = cpId;
		m_dbobjid = subObjId;
		m_schema = subObjSchema;
		m_objtype = subObjType;

		// Add this node to the VtzVersionUpdateAdapter
		vtzApp.getVtzApp();
		// Registration happens during construction, and nothing in this class removes the
		// listener.
		VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
	}

	public VttzSubObjectParentNode(TreeDataSource treeDataSource, TreeProxy treeSource, String label,
			VdbIDLSession dbSession, String cpId, String versionNo, VtzApplication vtzApp)
	{
		super(treeDataSource, treeSource, label, dbSession);

		// valid cpid and versionNo is set
		m_cpid = cpId;
		m_versionNo = versionNo;

		// Add this node to the VtzVersionUpdateAdapter
		vtzApp.getVtzApp();
		VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
	}

	 public String getSchema()
	 {
	 return m_schema;
	 }
	 public String getCPID()
	 {
	 return m_cpid;
	 }
	 public String getDbObjID()
	 {
	 return m_dbobjid;
	 }
	 public String getObjType()
	 {
	 return m_objtype;
	 }

	public String getID()
	{		
		// Example: plan 12, version 3 and label Baseline give 12.3.Baseline. Nodes built with the
		// first constructor give 12..Baseline until versionUpdated sets a version.
		return new StringBuffer().append(m_cpid).append(".").append(
				m_versionNo).append(".").append(getLabel()).toString();
	}

	public void versionUpdated(VtzVersionUpdateEvent e, int cpId, int oldVNo,
			int newVNo)
	{
		// m_cpid must be a decimal integer string. A non-numeric value, including the empty
		// default, makes parseInt throw NumberFormatException.
		if (Integer.parseInt(m_cpid) != cpId)  // filter out all cpids other than the one matching this node
			return;
		
		// Only the new number is kept, and oldVNo is never compared with the stored version.
		m_versionNo = new Integer(newVNo).toString();
	}

	private String m_cpid = "";

	private String m_versionNo = "";

	private String m_dbobjid = ""; // db_obj_id

	private String m_schema = ""; // owner of that object

	private String m_objtype = ""; // db_obj_type or VXX ids

}
