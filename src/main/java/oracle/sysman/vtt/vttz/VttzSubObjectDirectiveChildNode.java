/*
 * Tree child node for one directive on a database object within a plan. Its state icon shows one
 * of two types according to whether the directive is scoped. The long constructor sets the first
 * icon from isScoped and registers for admin object events. objectModified recomputes the icon
 * from the modified directive's scope spec when that directive's object name matches this node's
 * label. isDirectiveScoped queries the repository for the matching row count.
 */
package oracle.sysman.vtt.vttz;

import java.io.IOException;
import java.io.StreamCorruptedException;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

public class VttzSubObjectDirectiveChildNode extends VtaEmTreeSQLChildNode implements VtoAdminObjectListener,VtzAppComponent
{
    private String m_cpid;
    private String m_dbobjid;
    private String m_schema;
    private String m_objtype;
    private String m_objName;
    private VtzApplication m_theApp;

    /**
     * isScoped picks the starting icon; objectModified may later switch it using the same two type
     * icons.
     */
    public VttzSubObjectDirectiveChildNode(DataDrivenTree _tree, TreeProxy _proxy, String _label, VdbIDLSession session, String dbobjid, String cpid, String objtype,String schema, boolean isScoped, String objName, VtzApplication app)
    {
	super(_proxy, _label,session);
	m_theApp = app;
	m_cpid = cpid;
	m_dbobjid = dbobjid;
	m_schema = schema;
	m_objtype = objtype;
	m_objName = objName;
	if(isScoped)
	{
	    setStateIcon(VTATreeNodeBase.getTypeIcon(178));
	}
	else
	{
	    setStateIcon(VTATreeNodeBase.getTypeIcon(171));
	}
	// Registration happens only for a VtaEmTree whose app component is a VtoApp; otherwise the
	// icon never changes after construction.
	if (_tree instanceof VtaEmTree)
        {
            Object appComponent = _tree.getAppComponent();
            if (appComponent instanceof VtoApp)
            {
                ((VtoApp) appComponent).getVtoEventAdapter().addVtoAdminObjectListener(this);
            }
        }
	// A null schema becomes "" so getID and the query bind do not receive null;
	// StringBuffer.append would otherwise write the text "null" into the id.
	if(m_schema == null)
	{
	    m_schema = "";
        }
    }

    /**
     * Short form stores no ids, app or listener and always shows the unscoped icon.
     */
    public VttzSubObjectDirectiveChildNode(TreeProxy _proxy, String _label, VdbIDLSession session)
    {
	super(_proxy, _label,session);
	setStateIcon(VTATreeNodeBase.getTypeIcon(171));
   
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
     * Id joins plan id, object id, type, schema and label with dots, e.g.
     * "12.501.TABLE.SCOTT.EMP".
     */
    public String getID()
    {
		StringBuffer sb = new StringBuffer();
		sb.append(m_cpid).append(".").append(m_dbobjid).append(".").append(m_objtype).append(".").append(m_schema).append(".").append(getLabel());
		return sb.toString();
    }

    /**
     * Returns the first result row, whose single column is a count. The count covers rows matching
     * this node's type, name, schema and plan where the object scope is not null and the directive
     * is at its object's highest version. Callers interpret the count themselves. SQL and
     * connection errors propagate.
     */
    public String[] isDirectiveScoped(VdbIDLSession session) throws VdbSQLException,VdbLostConnectionException
    {
	String selectStr;  
	int index = -1;
	int bindIndex = 0;
	String binds[];
	String dataRow[];  
	selectStr = "select count(*) from vbz$db_obj_names don, vbz$directives di "+ 
	            " where don.db_obj_type = ? and don.db_obj_name = ? "+
            						" and don.db_obj_schema = ? and don.db_obj_id = di.db_obj_id and di.cp_id = ?" +
            						" and don.db_obj_scope is not null"+  
            						" and di.version_no = (select max(version_no) from vbz$directives di2 where di.db_obj_id = di2.db_obj_id )" ;  
	 // Bind order must match the four "?" in selectStr: type, name, schema, plan id.
	 binds = new String[4];
	 binds[bindIndex++] = m_objtype;
	 binds[bindIndex++] = m_objName;
	 binds[bindIndex++] = m_schema;
	 binds[bindIndex++] = m_cpid;

         dataRow = session.executeQueryWithBinds(selectStr,binds)[0];
         return dataRow;
    }
   
    public void objectCreated(VtoAdminObjectEvent e)
    {
    }     
    public void objectModified(VtoAdminObjectEvent e)
    {
	// Only directive-type objects that have a backend object are handled; anything else returns
	// without changes.
	if (e.getSource() instanceof VtoObject)
        {
	    VtoObject obj = ((VtoObject) e.getSource());
	    if (obj.getType().equalsIgnoreCase("oracle_sysman_directive"))
	    {
		VbozDirective backendObj = null;
		if (obj != null && obj.getBackendObj() != null)
        	{
		    backendObj = VbozDirectiveHelper.narrow(obj.getBackendObj());  
		}
		if(backendObj == null)
		{
		    return;
		}
		try
        	{
		    // The scope spec arrives serialized and is rebuilt here. The label check ensures a
		    // change to one directive does not repaint the icons of sibling nodes.
		    VbzuScopeSpec scopeSpecObj = VbzuScopeSpec.fromByteArray(backendObj.getScopeSpec());
		    if(this.getLabel().equals(backendObj.getDbObjName()))
		    {	
        		// Scoped means the spec differs from the default for that object's type, schema
        		// and name.
        		boolean isScoped = !scopeSpecObj.isScopeSpecDefault(backendObj.getDbObjTypeId(), backendObj.getDbObjSchema(), backendObj.getDbObjName());
			if(isScoped)
			{
			    setStateIcon(VTATreeNodeBase.getTypeIcon(178));
			}
			else
			{
			    setStateIcon(VTATreeNodeBase.getTypeIcon(171));
			}
		    }
		}
		catch (VboInsufficientInitException ex)
        	{
		    	// Each failure shows an alert with the exception text and then disposes it; the
		    	// icon keeps its previous state.
		    	AppAlert smartAlert = getVtzApp().getEwtAlert(ex.toString(), 0, 4);
			smartAlert.runAlert();
            		smartAlert.dispose();
		 }
		catch (VboDataSourceUpdateException ex)
        	{
		    	AppAlert smartAlert = getVtzApp().getEwtAlert(ex.toString(), 0, 4);
		    	smartAlert.runAlert();
            		smartAlert.dispose();
		}
		
		catch (StreamCorruptedException ex)
        	{
		    	AppAlert smartAlert = getVtzApp().getEwtAlert(ex.toString(), 0, 4);
		    	smartAlert.runAlert();
            	    	smartAlert.dispose();
		}
		 catch (IOException ex)
        	{
		    	AppAlert smartAlert = getVtzApp().getEwtAlert(ex.toString(), 0, 4);
		    	smartAlert.runAlert();
	    		smartAlert.dispose();
		}
		 catch (ClassNotFoundException ex)
        	{
		    	AppAlert smartAlert = getVtzApp().getEwtAlert(ex.toString(), 0, 4);
		    	smartAlert.runAlert();
		    	smartAlert.dispose();
		}

	    }
	}
    }

    public void objectRemoved(VtoAdminObjectEvent e)
    {
    }     
    public VtzApplication getApp()
    {
	return m_theApp;
    }

    /**
     * Delegates to the application given to the long constructor.
     */
    public VtzApp getVtzApp()
    {
	return m_theApp.getVtzApp();
    }

}
