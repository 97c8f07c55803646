/*
 * Tree child node for a plan destination; it carries a plan id and, with the long constructor, an
 * object id, schema and object type, and builds its id from the plan id and label.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;

public class VttzSubObjectDestinationChildNode extends VtaEmTreeSQLChildNode 
{
    private String m_cpid;
    private String m_dbobjid;
    private String m_schema;
    private String m_objtype;
    public VttzSubObjectDestinationChildNode(TreeProxy _proxy, String _label, VdbIDLSession session, String dbobjid, String cpid, String objtype,String schema)
    {
	super(_proxy, _label,session);
	m_cpid = cpid;
	m_dbobjid = dbobjid;
	m_schema = schema;
	m_objtype = objtype;
    }
    /**
     * Short form sets only the plan id; the schema, object id and type getters then return null.
     */
    public VttzSubObjectDestinationChildNode(TreeProxy _proxy, String _label, VdbIDLSession session, String cpid)
    {
	super(_proxy, _label,session);
	m_cpid = cpid;
    }

    public String getSchema() {
	return m_schema;
    }

  
    public String getCPID() {
	return m_cpid;
    }

    public String getDbObjID() {
	return m_dbobjid;
    }

    public String getObjType() {
	return m_objtype;
    }

    /**
     * Id is plan id, a dot and the label, e.g. "12.PROD". Both constructors set m_cpid, so the id
     * includes it either way.
     */
    public String getID()
    {
		StringBuffer sb = new StringBuffer();
		sb.append(m_cpid).append(".").append(getLabel());
		return sb.toString();
    }

}
