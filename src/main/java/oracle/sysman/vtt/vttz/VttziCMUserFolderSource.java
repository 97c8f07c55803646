/*
 * Supplies the fixed child folders shown under one Change Management user: plans, baselines and
 * comparisons, with plans left out in GB Pack mode. populateItemList registers each folder by a
 * type string, and internal_createStaticItem later turns that string into a parent node built from
 * a matching source and proxy pair. Every child source and proxy receives the same user name,
 * application and update flag given to the constructor. The three expand flags are read only when
 * a folder node is created, so setters called afterwards do not change nodes that already exist.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;

public class VttziCMUserFolderSource extends VttDbStaticItemSource
{

   // localization support 
   private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");
   /**
    * User whose folders these are; it is handed to every child source and proxy, so their contents
    * are scoped to this user.
    */
   private String m_cmusername = "";
   private ImageBundle imgBundle;
   /**
    * Update permission as an int, forwarded unchanged to each child source and proxy.
    */
   private int m_isObjectUpdatable = 0;

   DTreeItem m_planItem = null;
   DTreeItem m_baselineItem = null;
   DTreeItem m_comparisonItem = null;
   /**
    * Read only inside internal_createStaticItem, so a setter must run before the folder node is
    * built to have any effect.
    */
   boolean m_planExpandFlag = false;
   boolean m_comparisonExpandFlag = false;
   boolean m_baselineExpandFlag = false;
   private VtzApplication m_theApp;

   VttziCMUserFolderSource( DataDrivenTree tree, VdbIDLSession session, String username, VtzApplication vtznvapp,int m_isObjUpdatable)
   {
      super(tree, session);
      // Unsorted, so folders keep the order they are added in: plans, baselines, comparisons.
      this.setSorted(false);
      m_theApp = vtznvapp;
      m_cmusername = username;
      m_isObjectUpdatable = m_isObjUpdatable;
      imgBundle  = new ImageBundle( tree.getImageLoader(),"Vta");
   }

   protected void populateItemList()
   {
      // Do NOT display Plans in GB Pack mode
      if( !VtzApp.isUserRunningInGBPackMode() )
      {
         // Each type string added here must match a branch in internal_createStaticItem, or that
         // entry gets a null item.
         addItem(m_vttzMsgBundle.getMessage("1016", false),
                 "oracle_sysman_cmuserplansfolder");
      }

      addItem(m_vttzMsgBundle.getMessage("1017", false),
              "oracle_sysman_cmuserbaselinesfolder");

      addItem(m_vttzMsgBundle.getMessage("1018", false),
              "oracle_sysman_cmusercomparisonsfolder");
   }

   protected Image getImage(int index)
   {
      // The index is ignored, so all three folders share one icon.
      return imgBundle.getImage( "2000");
   }
   
   protected DTreeItem internal_createStaticItem(String name, String type) {
      VttziCMPlansSource planns = null ;
      VttziCMComparisonsSource compns = null ;
      VttziCMBaselinesSource baselinens = null ;
      VttziCMPlansProxy planp = null ;
      VttziCMComparisonsProxy compp = null ;
      VttziCMBaselinesProxy baselinep = null ;

      // Do NOT display Plans in GB Pack mode
      if( !VtzApp.isUserRunningInGBPackMode() &&
              type.equals("oracle_sysman_cmuserplansfolder") )
      {
         planp = new VttziCMPlansProxy(getTree(), m_cmusername, m_isObjectUpdatable, m_theApp);
	 planns = new VttziCMPlansSource( getTree(), getSession(), m_theApp, m_cmusername, 
					  m_isObjectUpdatable);
	 m_planItem= new VttziCMPlanParentNode(planns, planp, "oracle_sysman_cmuserplans",
			 getSession(), this, getTree() );
        // The flag is applied only to a node that is not already expanded, so it can open a folder
        // but never collapses one.
        if (!m_planItem.isExpanded())
        {
           m_planItem.setExpanded(m_planExpandFlag);
        }
	return m_planItem; 
      }

      if (type.equals("oracle_sysman_cmuserbaselinesfolder"))
      {
         baselinep = new VttziCMBaselinesProxy(getTree(), m_cmusername, m_isObjectUpdatable, m_theApp);
	 baselinens = new VttziCMBaselinesSource(getTree(), getSession(), m_theApp, m_cmusername,
		 m_isObjectUpdatable);
	 m_baselineItem= new VttziCMBaselineParentNode( baselinens, baselinep, "oracle_sysman_cmuserbaselines",
			 getSession(), this, getTree() );
        if (!m_baselineItem.isExpanded())
        {
           m_baselineItem.setExpanded(m_baselineExpandFlag);
        }
  	return m_baselineItem; 
      }
      if (type.equals("oracle_sysman_cmusercomparisonsfolder"))
      {
         compp = new VttziCMComparisonsProxy(getTree(), m_cmusername, m_isObjectUpdatable, m_theApp);
	 compns = new VttziCMComparisonsSource(getTree(), getSession(), m_theApp, m_cmusername,
		 m_isObjectUpdatable);
	 m_comparisonItem= new VttziCMComparisonParentNode( compns, compp,
			 "oracle_sysman_cmusercomparisons", getSession(), this, getTree() );
        if (!m_comparisonItem.isExpanded())
        {
           m_comparisonItem.setExpanded(m_comparisonExpandFlag);
        }
	return m_comparisonItem; 
      }
      // Any unrecognized type, or plans in GB Pack mode, yields no item.
      return null;
   }

   public VtzApplication getApp() {
      return m_theApp;
   }
     
   public VtzApp getVtzApp() {
      return m_theApp.getVtzApp();
   }

   public void setPlanExpandFlag(boolean planExpandFlag)
   {
     m_planExpandFlag = planExpandFlag;
   }
 
   public void setComparisonExpandFlag(boolean compExpandFlag)
   {
     m_comparisonExpandFlag = compExpandFlag;
   }

   public void setBaselineExpandFlag(boolean baselineExpandFlag)
   {
     m_baselineExpandFlag = baselineExpandFlag;
   }
}
