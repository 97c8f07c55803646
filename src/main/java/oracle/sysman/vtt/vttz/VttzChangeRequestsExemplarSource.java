/*
 * Builds the fixed children of an exemplar node: Attributes always, Grants only for object types
 * that validObjectTypes accepts, and Dependencies only when cpType is not 1. populateItemList adds
 * the items by title and id, and getImage picks icons by position. internal_createStaticItem turns
 * each id into a proxy, a data source and a VttzSubObjectChildNode. Each child gets the version
 * current at the moment it is created, and versionUpdated rewrites that version for this cpid.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;

public class VttzChangeRequestsExemplarSource extends VttzDbStaticItemSource
  implements VtzVersionUpdateListener
{

  private String m_cpid,
				 m_typeid,
                 m_objectName,
                 m_schemaName,
                 m_objId;

  private int	 m_cpType = 0;

  /**
   * Shared by all instances, and the item titles come from its message keys.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private boolean m_showRMMenu = true;
  private ImageBundle imgBundle;
  private int m_isPlanUpdatable;
 

  /**
   * These fields hold only the proxy and source built most recently for each child kind.
   */
  VttzAttributesProxy 					m_aproxy = null;
  VttzAttributesSource 					m_ads  = null;
  VttzGrantsProxy 					m_gproxy   = null;
  VttzGrantsSource 						m_gds  = null;
  VttzDependenciesProxy 				m_dproxy = null;
  VttzDependenciesSource 				m_dds  = null;

  VttzChangeRequestsExemplarSource( DataDrivenTree tree, VdbIDLSession session, String schemaName, String objectName, String cpid, String typeid, String objId, VtzApplication application, int cpType, int isPlanUpdatable, String versionNo, boolean showRMMenu )
  {
    super( tree, session, application, versionNo );
    m_cpid = cpid;
    m_schemaName = schemaName;
    m_objectName = objectName;
    m_typeid = typeid;
    m_objId = objId;
	m_cpType = cpType;
	m_isPlanUpdatable = isPlanUpdatable;
    m_showRMMenu = showRMMenu;
    // Items keep the order in which they are added, which getImage relies on because it chooses
    // icons by index.
    setSorted(false);

	imgBundle = new ImageBundle(tree.getImageLoader(), "Vtoz");
	application.getVtzApp();
    //set this as the listener for the vtz events
    VtzApp.getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
    }



  protected void populateItemList()
  {
    addItem( m_vtzMsgBundle.getMessage("8034", false), "oracle_sysman_attributes");
    // Grants is added second, and only when the type id passes validObjectTypes.
    if(validObjectTypes()){
	  addItem( m_vtzMsgBundle.getMessage("8035", false), "oracle_sysman_grants");
	}
 	if (m_cpType != 1){

	  addItem( m_vtzMsgBundle.getMessage("8036", false), "oracle_sysman_dependencies");
	}
  }



  /**
   * Images are chosen by position, not by id. When Grants is left out, Dependencies sits at index
   * 1 and gets "1007". Indexes above 2 get null.
   */
  protected Image getImage( int index )
  {
  	
    if (index == 0) {
		return imgBundle.getImage("1004");
	}
    else if (index ==1){
		return imgBundle.getImage(validObjectTypes() ? "1006" : "1007");
	}
    else if (index ==2){
		return imgBundle.getImage("1007");
	}

    return null;
  }



  protected DTreeItem internal_createStaticItem( String title, String id )
  {

    if (id.equals("oracle_sysman_attributes")) {
      Object userObject = null;

      m_aproxy = new VttzAttributesProxy( getTree(), m_typeid, m_schemaName, m_objectName, m_cpid, m_objId, getApp(), m_cpType, m_isPlanUpdatable, m_versionNo, m_showRMMenu );
      m_ads = new VttzAttributesSource( getTree(), getSession() );
      return new VttzSubObjectChildNode(m_aproxy, id, getSession() );
    }

    if (id.equals("oracle_sysman_grants")) {
      Object userObject = null;

      m_gproxy = new VttzGrantsProxy( getTree(), m_typeid, m_schemaName, m_objectName, m_objId, m_cpid, getApp(), m_cpType, m_isPlanUpdatable, m_versionNo, m_showRMMenu );
      m_gds = new VttzGrantsSource( getTree(), getSession() );
      return new VttzSubObjectChildNode(m_gproxy, id, getSession() );
    }

    if (id.equals("oracle_sysman_dependencies")) {
      Object userObject = null;

      m_dproxy = new VttzDependenciesProxy( getTree(), m_typeid, m_schemaName, m_objectName, m_cpid, m_objId, getApp(), m_cpType, m_isPlanUpdatable, m_versionNo, m_showRMMenu );
      m_dds = new VttzDependenciesSource( getTree(), getSession() );
      return new VttzSubObjectChildNode(m_dproxy, id, getSession() );
    }

    // Any id other than the three that populateItemList adds yields null.
    return null;
  }

  public void versionUpdated(VtzVersionUpdateEvent event, int componentId, int oldVersion, int newVersion)
  {
    // Only events for this cpid change the version, and only children created after the change
    // receive the new value.
    int compId = Integer.parseInt(m_cpid);

    if(compId != componentId){
      return;
    }
    m_versionNo = new Integer( newVersion ).toString();

  }

  private boolean validObjectTypes(){

    // A null or non-numeric type id throws NumberFormatException. Type ids 0, 1, 4 and 15 return
    // false, so typeid "4" drops Grants while "2" keeps it.
    int typeId = new Integer(m_typeid).intValue();


	switch (typeId)
    {
      case  0:  
      case  1:
      case  4:  
      case 15:
        return false;
    }
	return true;		
	
  }
}
