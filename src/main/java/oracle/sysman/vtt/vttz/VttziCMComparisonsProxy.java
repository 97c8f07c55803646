/*
 * Shows one change-management user's active comparisons in a seven-column grid. The named
 * statement's placeholder is replaced by the user name as a quoted literal. The FULL_ACCESS bit
 * chooses both the object id and the grid type. The selection carries the user name.
 */
package oracle.sysman.vtt.vttz;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziCMSQLList;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Grid proxy scoped to one user name, built the same way as the baselines grid proxy apart from
 * ids, types and column count.
 */
public class VttziCMComparisonsProxy extends VttzGridProxy implements PopupMenuSource, VtaDragSourceListener
{
                private String m_cmusername    = "";
                private int    m_isObjectUpdatable;

                public VttziCMComparisonsProxy(DataDrivenTree tree, String cmusername, int isObjectUpdatable,
					       VtzApplication app)
                {
                                super(tree, app);
                                m_cmusername        = cmusername;
                                m_isObjectUpdatable = isObjectUpdatable;
                }

                protected int getVxxObjectId()
                {
                     // With the FULL_ACCESS bit set, the id is 73. Otherwise it is 88.
                     if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
                     {
                         return 73;
                     }

                     return 88;
                }

	        /**
	         * Replaces the statement's first "?" with the user wrapped in single quotes, with
	         * embedded quotes doubled. For example, user a'b gives 'a''b'. The statement must have
	         * text after the placeholder, or the second nextToken throws NoSuchElementException.
	         */
	        private String bindDomainUser(String query, String domainUser)
                {
		    StringTokenizer st = new StringTokenizer(query, "?", false);
		    // quotes are doubled so the user name stays inside the SQL literal
		    String escapedUser = (domainUser == null) ? null : domainUser.replace("'", "''");
		    String boundQuery;
		    boundQuery = st.nextToken() + "'" + escapedUser + "'" + st.nextToken();
		    return boundQuery;
		}

		protected EMMCWProperty getMCWProperty()
                {
		     String boundSql = null;
		     EMMCWProperty property = new EMMCWProperty(null, null);
		     VtziCMSQLList sqllist = null;
		     if(sqllist == null)
			 sqllist = new VtziCMSQLList();

		     // The same named statement as the data source query is used, in its grid variant.
		     boundSql = bindDomainUser(sqllist.getSQLItem("GetActiveComparisons_MCW").getStatement(), m_cmusername);

		     property.dataSourceSQL = boundSql;
                     // Seven widths, one for each column the grid statement is expected to return.
                     property.defaultColumnWidths = new int[7];
		     property.defaultColumnWidths[0] = 60;
		     property.defaultColumnWidths[1] = 105;
		     property.defaultColumnWidths[2] = 95;
		     property.defaultColumnWidths[3] = 95;
		     property.defaultColumnWidths[4] = 95;
		     property.defaultColumnWidths[5] = 95;
		     property.defaultColumnWidths[6] = 105;

		     // Column 0 is the row id. It is marked as the id column and hidden.
		     property.idColumns        = new int[1];
		     property.idColumns[0]     = 0;
		     property.setColumnVisible(0, false);

                     // The grid type is chosen by the FULL_ACCESS bit: index 74 with full access,
                     // 94 without.
                     if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
                     {
   		         property.type = VxxTypeConstants.typeIndextoName(74);
                     }
                     else
                     {
		             property.type = VxxTypeConstants.typeIndextoName(94);
                     }
		     property.selectionData = m_cmusername;
		     return property;
		}

		protected void setSelectionInfo(EMSelection selection, TreeItem item)
		{
		    super.setSelectionInfo(selection, item);
		    // The user name replaces the data set by the superclass.
		    selection.setData(m_cmusername);
		}

 		public int getSourceActions()
                {
			return 0 ;
		}

		public void dropOccurred(int dropAction)
                {
		}
}
