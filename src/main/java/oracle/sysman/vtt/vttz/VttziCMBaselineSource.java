/*
 * Supplies the fixed child items shown under one captured baseline. Captured DB Objects and
 * Generated SQL are added every time. Captured Parameters is added only when a database query on
 * the plan id and version returns "1". Each item's type string is later passed to
 * internal_createStaticItem, which pairs it with a matching proxy and tree node. getImage gives
 * per-column icons from two image bundles.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpDefinitionsSQLList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Created with the plan id, plan type, version and access bits of one baseline, and hands these on
 * to the child proxies and sources it builds.
 */
public class VttziCMBaselineSource extends VttzDbStaticItemSource
{
    private String              m_cpid               = "";
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private int 		m_cpType 	     = 1;
    private String              m_baselineName       = "";
    private String              m_cmusername         = "";
    private int                 m_isPlanUpdatable;
    /**
     * Kept separately from the superclass session for the exemplar query in initParamExempExist.
     * It is the same session object passed to super.
     */
    private VdbIDLSession       m_sess               = null;
    private String		m_versionNo          = "";
    /**
     * Created lazily on the first initParamExempExist call and reused for later calls.
     */
    private VtzpDefinitionsSQLList		m_sqlList	     = null;

    // I18N-related code
    private static MessageBundle m_vttzMsgBundle =
        new MessageBundle("Vttz");

    /**
     * These field initializers run after the superclass constructor, so getTree() already returns
     * the tree passed to super.
     */
    private ImageBundle vtaImgBundle = new ImageBundle(this.getTree()
                .getImageLoader(), "Vta");
    private ImageBundle vtozImgBundle = new ImageBundle(this.getTree()
                .getImageLoader(), "Vtoz");

    VttziCMBaselineSource(DataDrivenTree tree, VdbIDLSession session,
			  String cpid, VtzApplication app,
			  int cpType, String baselineName, String cmusername,
                          String versionNumber, int isPlanUpdatable)
    {
        // The version number goes to the superclass and is also kept in m_versionNo for the child
        // proxies and the exemplar query.
        super(tree, session, app, versionNumber);
	m_cpid            = cpid;
	m_cpType	  = cpType;
        m_baselineName	  = baselineName;
        m_cmusername      = cmusername;
        m_isPlanUpdatable = isPlanUpdatable;
        m_sess            = session;
        m_versionNo       = versionNumber;
    }

    /**
     * Items appear in the order they are added. Their type strings must match the ones tested in
     * internal_createStaticItem, or no node is built for them.
     */
    protected void populateItemList()
    {
        addItem(   m_vttzMsgBundle.getMessage("1014",false),
                   "oracle_sysman_captureddbobjects");
        addItem(   m_vttzMsgBundle.getMessage("1015",false),
                          "oracle_sysman_generatedsql");

        // Runs a database query each time the list is populated. A failed or empty query yields
        // "0", so the Captured Parameters item is left out.
        String paramExists = initParamExempExist();
        if (paramExists.equals("1"))
	    addItem(   m_vttzMsgBundle.getMessage("1020",false),
		       "oracle_sysman_capturedparams");
    }

    /**
     * Returns null for any type string not listed below.
     */
    protected DTreeItem internal_createStaticItem(String itemText, String itemType)
    {
        TreeProxy 	proxy  = null;
	TreeDataSource	source = null;

        // Creating Captured DB Objects sub-type
	if (itemType.equals("oracle_sysman_captureddbobjects"))
	{
	    // The captured objects child is a SQL parent node with its own change-request source, so
	    // it can list further rows. The trailing true is passed to both the proxy and the source.
	    proxy = new VttzChangeRequestsProxy(getTree(), m_cpType, m_cpid, m_versionNo, m_isPlanUpdatable, true, getApp());
	    source= new VttzChangeRequestsSource(getTree(), getSession(), m_cpid, getApp(), m_cpType, m_versionNo, m_isPlanUpdatable, true);
	    return new VtaEmTreeSQLParentNode(source, proxy, itemType, getSession());
	}
        // Creating Generated SQL sub-type
	else if (itemType.equals("oracle_sysman_generatedsql"))
	{
            // Generated SQL is a leaf-style node with only a proxy. Its editor object is built by
            // VttziCMBaselineSQLProxy.getVtoObject.
            proxy  = new VttziCMBaselineSQLProxy(getTree(), m_cpid, m_versionNo, getApp(), m_baselineName, m_cmusername, m_isPlanUpdatable);
	    return new VttzSubObjectChildNode(proxy, itemType, getSession());
	}
        // Creating Captured Parameters sub-type
        else if (itemType.equals("oracle_sysman_capturedparams"))
        {
            // Captured Parameters is also a proxy-only node, keyed by the plan id and version.
            proxy  = new VttziCMBaselineInstanceProxy(getTree(), m_cpid, m_versionNo, getApp());
            return new VttzSubObjectChildNode(proxy, itemType, getSession());
        }
        // We can NOT handle all other sub-types
        else
	    return null;
    }

    // overrides VttzDbStaticItemSource.getImage()
    protected Image getImage(int column)
    {
            // Column 0 keeps the inherited icon, columns 1 and 2 use fixed bundle images, and any
            // other column gets no image.
            if (column == 0)
                    return super.getImage(column);
            else if (column == 1)
                    return this.vtozImgBundle.getImage("1008");
            else if (column == 2)
                    return this.vtaImgBundle.getImage("2259");

            return null;
    }

     /**
      * Binds the plan id and version, in that order, to the named statement. It returns the first
      * column of the first result row, or "0" when the query throws or returns nothing. For
      * example, a result of {{"1"}} returns "1".
      */
     private String initParamExempExist()
    {
         String data[] = {
                     m_cpid,
                     m_versionNo
                     };
         String[][] theResult = null;
         String theQuery = null;

         String retval = "0";

         if(m_sqlList == null)
					m_sqlList = new VtzpDefinitionsSQLList();
				theQuery = m_sqlList.getSQLItem("GetBaselineInitParamExemplar").getStatement();

				try
				{
					// Both exception types are only traced. theResult then stays null and the
					// default "0" is kept.
					theResult = m_sess.executeQueryWithBinds(theQuery, data);
				}
				catch(VdbSQLException vdexl)
				{
                                    VxxtTRACE.stackTrace(vdexl) ;
				}
				catch(VdbLostConnectionException vdlcexl)
				{
                                    VxxtTRACE.stackTrace(vdlcexl) ;
				}

          // keep the default when the query failed or returned no row
          if (theResult != null && theResult.length > 0 && theResult[0].length > 0)
              retval = theResult[0][0];
          return retval;
    }
}
