/*
 * Represents a SQL-backed tree parent node for a sub-object exemplar. The node holds the
 * configuration plan id, database object id, object type and schema that it identifies. The full
 * constructor fills all four fields. The short constructor sets only the plan id and leaves the
 * others at their empty defaults. getID joins the fields and the label with dots into one key.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;

public class VttzSubObjectExemplarParentNode extends VtaEmTreeSQLParentNode
{

	public VttzSubObjectExemplarParentNode(TreeDataSource treeDataSource, TreeProxy treeSource, String label,
			VdbIDLSession dbSession, String subObjId, String cpId, String subObjType, String subObjSchema)
	{
		super(treeDataSource, treeSource, label, dbSession);

		m_cpid = cpId;
		m_dbobjid = subObjId;
		m_schema = subObjSchema;
		m_objtype = subObjType;

		// Both constructors set the same state icon, taken from type index 170 of the shared icon
		// table.
		setStateIcon(VTATreeNodeBase.getTypeIcon(170));

		// a missing schema is kept as an empty string
		if (m_schema == null)
			m_schema = "";
	}

	public VttzSubObjectExemplarParentNode(TreeDataSource treeDataSource, TreeProxy treeSource, String label,
			VdbIDLSession dbSession, String cpId)
	{
		super(treeDataSource, treeSource, label, dbSession);

		// only the cpid is set
		m_cpid = cpId;

		setStateIcon(VTATreeNodeBase.getTypeIcon(170));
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
		// Example: plan 12, object 40, type 5, schema SCOTT and label EMP give 12.40.5.SCOTT.EMP.
		// A node from the short constructor gives 12....EMP. A null object id or type passed to
		// the full constructor appears as the text null, because only the schema is replaced.
		return (new StringBuffer().append(m_cpid).append(".").append(m_dbobjid).append(".").append(m_objtype).append(
				".").append(m_schema).append(".").append(getLabel())).toString();
	}

	/**
	 * The empty-string defaults keep getID free of null text for the fields that the short
	 * constructor never sets.
	 */
	private String m_cpid = ""; // Primary key to identify configuration plan
	private String m_dbobjid = ""; // db_obj_id
	private String m_schema = ""; // owner of that object
	private String m_objtype = ""; // db_obj_type or VXX ids

}
