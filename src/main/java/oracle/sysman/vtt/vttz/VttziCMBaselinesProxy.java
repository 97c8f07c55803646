/*
 * Shows the active baselines of one change-management user in a multi-column grid. Each of the two
 * SQL-building methods fetches the same named statement and replaces its placeholder with the user
 * name as a quoted literal. The FULL_ACCESS bit in the access flags chooses both the object id and
 * the grid's type name. The selection carries the user name.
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
 * Grid proxy whose contents and selection data are scoped to one user name.
 */
public class VttziCMBaselinesProxy extends VttzGridProxy implements PopupMenuSource, VtaDragSourceListener
{
                private String m_cmusername    = "";
                private int    m_isObjectUpdatable;

                public VttziCMBaselinesProxy(DataDrivenTree tree, String cmusername, int isObjectUpdatable, VtzApplication app)
                {
                     super(tree, app);
                     m_cmusername        = cmusername;
                     m_isObjectUpdatable = isObjectUpdatable;
                }

                protected int getVxxObjectId()
                {
                     // With the FULL_ACCESS bit set, the id is 65. Otherwise it is 87.
                     if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
                     {
                         return 65;
                     }

                     return 87;
                }

	        /**
	         * Splits the statement on "?" and puts the quoted user between the first two pieces.
	         * For example, "select x where owner = ? order by 1" with user O'Neil becomes "select
	         * x where owner = 'O''Neil' order by 1". The statement needs text on both sides of its
	         * first "?", or nextToken throws NoSuchElementException. A null user becomes the text
	         * null inside the quotes.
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


		/**
		 * Builds the same bound statement that getMCWProperty stores in dataSourceSQL.
		 */
		protected String getSQLforMCW()
                {
		     VtziCMSQLList sqllist = null;
		     if(sqllist == null)
			     sqllist = new VtziCMSQLList();
		     return bindDomainUser(sqllist.getSQLItem("GetActiveBaselines_MCW").getStatement(), m_cmusername);
		}

		protected EMMCWProperty getMCWProperty()
                {
		     String boundSql = null;

		     // The grid description is filled in field by field below.
		     EMMCWProperty property = new EMMCWProperty(null, null);
		     VtziCMSQLList sqllist = null;
		     if(sqllist == null)
				     sqllist = new VtziCMSQLList();
		     boundSql = bindDomainUser(sqllist.getSQLItem("GetActiveBaselines_MCW").getStatement(), m_cmusername);

		     property.dataSourceSQL = boundSql;
                     // Widths are given for five columns, so the statement is expected to return
                     // five columns.
                     property.defaultColumnWidths = new int[5];
		     property.defaultColumnWidths[0] = 60;
		     property.defaultColumnWidths[1] = 105;
		     property.defaultColumnWidths[2] = 95;
		     property.defaultColumnWidths[3] = 95;
		     property.defaultColumnWidths[4] = 95;
		     // Column 0 is the row id. It is hidden just below, so it identifies rows without
		     // being shown.
		     property.idColumns = new int[1];
		     property.idColumns[0] = 0;

                     // The grid type is chosen by the same FULL_ACCESS test as getVxxObjectId:
                     // index 62 with full access, 93 without.
                     if ((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
                     {
		         property.type = VxxTypeConstants.typeIndextoName(62);
                     }
                     else
                     {
		         property.type = VxxTypeConstants.typeIndextoName(93);
                     }

		     property.setColumnVisible(0, false);
		     // The user name is attached both to the grid property here and to the selection in
		     // setSelectionInfo.
		     property.selectionData = m_cmusername;
		     return property;
		}


		protected void setSelectionInfo(EMSelection selection, TreeItem item)
		{
		   super.setSelectionInfo(selection, item);
		   // Replaces whatever data the superclass set on the selection with the user name.
		   selection.setData(m_cmusername);
		}

		public int getSourceActions(){
			return 0 ;
		}

		public void dropOccurred(int dropAction)
                {
		}
}
