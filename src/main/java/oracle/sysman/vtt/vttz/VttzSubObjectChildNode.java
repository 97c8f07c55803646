/*
 * Tree child node that can carry a plan id string and uses it as the node id when it is non-empty.
 * The schema, object id and type getters return whatever those fields hold, and no code in this
 * class assigns them.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;

public class VttzSubObjectChildNode extends VtaEmTreeSQLChildNode 
{
    private String m_cpid = "";
    private String m_dbobjid;
    private String m_schema;
    private String m_objtype;
    public VttzSubObjectChildNode(TreeProxy _proxy, String _label, VdbIDLSession session)
    {
	super(_proxy, _label,session);
   
    }

    public VttzSubObjectChildNode(TreeProxy _proxy, String _label, VdbIDLSession session,String cpid)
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
     * The three-argument constructor leaves m_cpid as "", which falls back to the parent's id; a
     * plan id such as "12" makes the id "12".
     */
    public String getID()
    {
	if(!m_cpid.equals(""))
	{
		return m_cpid;
	}
	else
	{
		return super.getID();
	}
    }

}
