package oracle.sysman.viw.viwCM;

import java.util.Vector;

import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Base class for program summary views such as ViwCMProgWaitSummaryView.
 *
 * It abstracts out the similarities between these classes, including
 * the drill process itself.
 *
 * @see ViwCMProgWaitSummaryView
 */
public abstract class ViwCMProgSummaryView
   extends ViwCMReportView
   implements ViwDrillableView
{
   /**
    * Construct the view within a container.
    */
   public ViwCMProgSummaryView(
      String      strLabel,
      ViwCMTreeObjReport objPrgSumm,
      LWContainer iContainer)
   {
      // Here the options come from the report object itself. The app-scoped constructor takes them
      // separately.
      super(strLabel, objPrgSumm, objPrgSumm.getCMOptions(), iContainer);
   }

   /**
    * Construct the view within the scope of an app.
    */
   public ViwCMProgSummaryView(
      String      strLabel,
      ViwCMTreeObjReport objPrgSumm,
      ViwCMReportOptions objOpt,
      ViwApp iApp)
   {
      super(strLabel, objPrgSumm, objOpt, iApp);
   }

   /**
    * Returns a predicate describing which group of requests is represented
    * by this cell.
    */
   abstract protected String getCellWhere(Cell iCell);

   /**
    * Returns the appropriate SQL given the currently selected cells in
    * the data-driven grid.
    */
   protected String getRequestIDSQL()
   {
      // Builds a distinct request-ID query for the selected cells in this order: the view's FROM
      // and WHERE, then the cell predicates joined as "and (p1 or p2 ...)", then the period
      // filter. Returns "" when nothing is selected.
      String strSQL = "";
      Vector vSelected = getTable().getSelectedCells();

      // if no cells are selected then return an empty string. Additionally
      // it is possible to trap for no selection prior to drilling.

      if (vSelected.size() == 0)
      {
         return strSQL;
      }

      // Header applies quite obviously to this type of query that it also
      // yields maximum performance from.

      strSQL = "/* OracleOEM */\nselect /*+ ALL_ROWS */ distinct " +
               ViwCMFnd.ReqTable().RequestID().getSelect() + "\n";
      strSQL += " from " + getFromClauseForReqIDs() + "\n";
      strSQL += " where " + getWhereClauseForReqIDs();

      // We now build up our `OR' list of cell-specific WHERE clauses.

      boolean bFirst = true;
      for (int i = 0; i < vSelected.size(); i++)
      {
         if (bFirst == true)
         {
            bFirst = false;
            strSQL += "\n       and (";
         }
         else
         {
            strSQL += "\n               or ";
         }

         strSQL += getCellWhere((Cell)(vSelected.elementAt(i)));
      }
      // This always holds here, because an empty selection returned above. It closes the "and ("
      // opened for the first cell.
      if (bFirst == false)
         strSQL += ")";


      // If a period is in force then we can constrain the list.
      ViwCMOptionsPeriod objPeriod = getCMOptions().findOptionsPeriod();
      if (objPeriod != null)
      {
         // Uses the subclass's period column. An empty clause adds nothing.
         String strDateWhere = objPeriod.getDateWhereClause(getPeriodColumn());
         if (strDateWhere.length() > 0)
            strSQL += "\n       and " + strDateWhere;
      }

      return strSQL;
   }

   /**
    * Returns the from clause for the Request IDs query.
    */
   protected String getFromClauseForReqIDs()
   {
      // These hooks let a subclass drill against different tables than its summary query uses.
      return getFromClause() ;
   }

   /**
    * Returns the where clause for the Request IDs query.
    */
   protected String getWhereClauseForReqIDs()
   {
      return getWhereClause();
   }
}
