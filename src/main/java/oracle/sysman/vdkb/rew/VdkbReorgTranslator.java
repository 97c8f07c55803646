/*
 * Writes three sections of a translation impact report through the inherited report writer m_ir.
 * The first is a header table of run facts. The second is a summary table of altered and
 * drop-created counts per object type. The third is a details table of individual work items,
 * followed by explanatory lists. Counts come from inherited per-type statistics objects, and the
 * details walk the inherited bucket of work items stored under each class name. Each startTable,
 * startTableRow and startColumn is closed by its matching end call. Text comes from the inherited
 * bundles and from a static bundle local to this class.
 */
package oracle.sysman.vdkb.rew;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzt.VbztComment;
import oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem;
import oracle.sysman.vbz.vbzt.VbztTranslator;
import oracle.sysman.vbz.vbzt.VbztWorkItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Declares no instance fields; the writer, plan and destination names, times, statistics objects
 * and buckets it reads are all inherited from VbztTranslator.
 */
public class VdkbReorgTranslator extends VbztTranslator
{

/**
 * Writes a heading, a rule and a two-column table with one row per fact: plan name, destination,
 * most severe error, start time and end time. Each label is a bundle message and each value comes
 * from an inherited field. A paragraph break after the table separates this section from whatever
 * is written next.
 */
protected void writeTranslationImpactHeader() throws VdbSQLException, VdbLostConnectionException
{
   String tmp = null;

   m_ir.writeHeader3(getMsgs().getMessage("3401", false),
                     getMsgs().getMessage("3452", false));
   m_ir.writeHorizontalLine();

   // Start a new table.
   m_ir.startTable(2,100);

   // Write the plan name.   
   m_ir.startTableRow();
   m_ir.writeColumn(getMsgs().getMessage("3403",false));
   m_ir.writeColumn(m_planName);
   m_ir.endTableRow();

   // Write the destination name.
   m_ir.startTableRow();
   m_ir.writeColumn(getMsgs().getMessage("3404",false));
   m_ir.writeColumn(m_destName);
   m_ir.endTableRow();

   // Write the most severe error that was encountered.
   m_ir.startTableRow();
   m_ir.writeColumn(getMsgs().getMessage("3406",false));
   // The severity is held as an int, so errorMsgIDFromErrorInt first turns it into a message ID,
   // and m_msgs then resolves that ID to the text shown in the cell.
   m_ir.writeColumn(m_msgs.getMessage(errorMsgIDFromErrorInt(m_mostSevereErrorLevel),false));
   m_ir.endTableRow();

   // Write the translation start time.
   m_ir.startTableRow();
   m_ir.writeColumn(getMsgs().getMessage("3428",false));
   m_ir.writeColumn(m_transStarted);
   m_ir.endTableRow();

   // Write the translation end time.
   m_ir.startTableRow();
   m_ir.writeColumn(getMsgs().getMessage("3429",false));
   m_ir.writeColumn(m_transEnded);
   m_ir.endTableRow();

   // Complete the table.
   m_ir.endTable();

   // Insert a paragraph break.
   m_ir.writeParagraphBreak();
}

/**
 * Writes two sentences with the initial and total work-item counts, then a table with one row per
 * object type that had any altered or drop-created items, then a totals row. Row order is fixed by
 * the sequence of writeSummaryLine calls, not by the size of the counts. The running totals grow
 * only when a row is actually printed, so the totals row equals the sum of the printed rows.
 */
protected void writeTranslationImpactSummary() throws VdbSQLException, VdbLostConnectionException
{
   // Running sums across object types. Each addend to totalObjects is a row total returned by
   // writeSummaryLine, so totalObjects ends up equal to totalAltered plus totalDropCreated.
   int totalAltered     = 0;
   int totalDropCreated = 0;

   int spare = 0;
   int totalObjects = 0;

   m_ir.writeHeader3(m_msgs.getMessage("3433",false),"summary_stats");
   m_ir.writeHorizontalLine();


   // Write initial work item comment.
   VbztComment comment = new VbztComment("3435",Integer.toString(m_initialWorkItems));
   m_ir.writeText(comment.getMessage(getMsgs()));
   m_ir.writeLineBreak();


   // Write the total work item comment.
   comment = new VbztComment("3436",
                             Integer.toString(m_totalWorkItems - m_initialWorkItems),
                             Integer.toString(m_totalWorkItems));
   // Message 3436 receives two arguments: the number of items added beyond the initial set, and
   // the overall total. With 10 initial and 14 total items it receives "4" and "14".
   m_ir.writeText(comment.getMessage(getMsgs()));
   m_ir.writeLineBreak();


   m_ir.writeParagraphBreak();

   // This text describes the table of summary stats.
   m_ir.writeText(m_msgs.getMessage("3438",false));
   m_ir.writeParagraphBreak();

   // Start the summary stats table.
   m_ir.startTable(3,100);
  
   // Write the first row.
   m_ir.startTableRow();
   // Header row of the summary table. The label cell passes 0 as the third argument and the three
   // count cells pass 1, the same pattern the data rows and the totals row use, so each heading
   // shares the setting of the values beneath it.
   m_ir.writeColumn(m_msgs.getMessage("3446",false),true,0,null,1);
   m_ir.writeColumn(m_msgs.getMessage("3441",false),true,1,null,1);
   m_ir.writeColumn(m_msgs.getMessage("3443",false),true,1,null,1);
   m_ir.writeColumn(m_msgs.getMessage("3444",false),true,1,null,1);
   m_ir.endTableRow();    

   // Write a horizontal line.
   m_ir.startTableRow();
   // A single cell holding a rule separates the headings from the data rows; the same construct
   // closes the data rows before the totals row.
   m_ir.startColumn(false,0,null,6);
   m_ir.writeHorizontalLine();
   m_ir.endColumn();
   m_ir.endTableRow();


   // Every object type below follows the same pattern. writeSummaryLine prints a row only when
   // altered plus drop-created is above zero and returns that sum, and only then are the type's
   // counts added to the totals. For example, 2 altered and 1 drop-created prints a row reading 3,
   // 2, 1 and adds 3 to totalObjects, while 0 and 0 prints nothing and adds nothing. Row labels
   // here are literal strings, not bundle messages.
   int writeLineRet = writeSummaryLine("Array Type",arrayTypeStats.totalAltered,
                               arrayTypeStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += arrayTypeStats.totalAltered;
      totalDropCreated += arrayTypeStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }


   writeLineRet = writeSummaryLine("Cluster",clusterStats.totalAltered,
                       clusterStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += clusterStats.totalAltered;
      totalDropCreated += clusterStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Database Link",dblinkStats.totalAltered,
                       dblinkStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += dblinkStats.totalAltered;
      totalDropCreated += dblinkStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Function",functionStats.totalAltered,
                       functionStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += functionStats.totalAltered;
      totalDropCreated += functionStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Index",indexStats.totalAltered,
                       indexStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += indexStats.totalAltered;
      totalDropCreated += indexStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Object Type",objectTypeStats.totalAltered,
                       objectTypeStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += objectTypeStats.totalAltered;
      totalDropCreated += objectTypeStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Package Body",packageBodyStats.totalAltered,
                       packageBodyStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += packageBodyStats.totalAltered;
      totalDropCreated += packageBodyStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Package",packageStats.totalAltered,
                       packageStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += packageStats.totalAltered;
      totalDropCreated += packageStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Procedure",procedureStats.totalAltered,
                       procedureStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += procedureStats.totalAltered;
      totalDropCreated += procedureStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Profile",profileStats.totalAltered,
                       profileStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += profileStats.totalAltered;
      totalDropCreated += profileStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Refresh Group",refGroupStats.totalAltered,
                       refGroupStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += refGroupStats.totalAltered;
      totalDropCreated += refGroupStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Role",roleStats.totalAltered,
                      roleStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += roleStats.totalAltered;
      totalDropCreated += roleStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Rollback Segment",rollbackSegmentStats.totalAltered,
                                   rollbackSegmentStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += rollbackSegmentStats.totalAltered;
      totalDropCreated += rollbackSegmentStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }
   
   writeLineRet = writeSummaryLine("Sequence",sequenceStats.totalAltered,
                       sequenceStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += sequenceStats.totalAltered;
      totalDropCreated += sequenceStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Snapshot Log",snapshotLogStats.totalAltered,
                       snapshotLogStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += snapshotLogStats.totalAltered;
      totalDropCreated += snapshotLogStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Snapshot",snapshotStats.totalAltered,
                       snapshotStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += snapshotStats.totalAltered;
      totalDropCreated += snapshotStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Synonym",synonymStats.totalAltered,
                      synonymStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += synonymStats.totalAltered;
      totalDropCreated += synonymStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Tablespace",tablespaceStats.totalAltered,
                       tablespaceStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += tablespaceStats.totalAltered;
      totalDropCreated += tablespaceStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Datafile",  datafileStats.totalAltered, 
                      datafileStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += datafileStats.totalAltered;
      totalDropCreated += datafileStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Table",tableStats.totalAltered,
                      tableStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += tableStats.totalAltered;
      totalDropCreated += tableStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Table Type",tableTypeStats.totalAltered,
                      tableTypeStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += tableTypeStats.totalAltered;
      totalDropCreated += tableTypeStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("Trigger",triggerStats.totalAltered,
                       triggerStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += triggerStats.totalAltered;
      totalDropCreated += triggerStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   writeLineRet = writeSummaryLine("User",userStats.totalAltered,
                      userStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += userStats.totalAltered;
      totalDropCreated += userStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }

   // View is the last type handled, so its row, when printed, is the final data row before the
   // closing rule.
   writeLineRet = writeSummaryLine("View",viewStats.totalAltered,
                      viewStats.totalDropCreated);
   if(writeLineRet > 0)
   {
      totalAltered     += viewStats.totalAltered;
      totalDropCreated += viewStats.totalDropCreated;
      totalObjects     += writeLineRet;
   }


   // Write a horizontal line.
   m_ir.startTableRow();
   m_ir.startColumn(false,0,null,6);
   m_ir.writeHorizontalLine();
   m_ir.endColumn();
   m_ir.endTableRow();


   // Write the results totals line.
   m_ir.startTableRow();
   // The totals label passes true, as the header cells do. Because only printed rows were
   // accumulated, a run where no type has any counts still writes this row, showing three zeros
   // under no data rows.
   m_ir.writeColumn(m_msgs.getMessage("3445",false),true,0,null,1);
   m_ir.writeColumn(Integer.toString(totalObjects),false,1,null,1);
   m_ir.writeColumn(Integer.toString(totalAltered),false,1,null,1);
   m_ir.writeColumn(Integer.toString(totalDropCreated),false,1,null,1);
   m_ir.endTableRow();
   

   m_ir.endTable();
}

/**
 * Prints one table row holding the label, the total, the altered count and the drop-created count,
 * but only when the total is positive. It returns the total either way, so the caller can decide
 * whether to add this type to its totals. A total of zero or less writes nothing. The caller must
 * already have a table open, because only a row is written here.
 */
protected int writeSummaryLine(String entry, 
                               int altered,
                               int dropCreated) throws VdbSQLException,
                                                       VdbLostConnectionException
{
   // Write a summary line for a particular entry. 
   int total = altered + dropCreated;
   if(total > 0)
   {
      m_ir.startTableRow();
      m_ir.writeColumn(entry,false,0,null,1);
      m_ir.writeColumn(Integer.toString(total),false,1,null,1);
      m_ir.writeColumn(Integer.toString(altered),false,1,null,1);
      m_ir.writeColumn(Integer.toString(dropCreated),false,1,null,1);
      m_ir.endTableRow();   
   }
   return total;
}


/**
 * Writes a heading, introductory text and a four-column table with one block of rows per work-item
 * class, then two explanatory lists. Classes appear in the fixed order of the
 * writeObjectDetailsFor calls, and each call adds rows only for that class's items that are in the
 * plan or in the script. The lists mix text from the local bundle m_vdkbmsgs with text from the
 * inherited m_msgs.
 */
protected void writeObjectDetails() throws VdbSQLException, VdbLostConnectionException
{
   m_ir.writeHeader3(m_msgs.getMessage("3453",false),"obj_details");
   m_ir.writeHorizontalLine();
   m_ir.writeText(m_msgs.getMessage("3454",false));
   m_ir.writeParagraphBreak();

   // Four columns: the object type label, the entry key, why the item is included, and the state
   // to display.
   m_ir.startTable(4,100);

   // Write the first row.
   m_ir.startTableRow();
   m_ir.writeColumn(m_msgs.getMessage("3446", false), true, 0, null, 1);
   m_ir.writeColumn(m_msgs.getMessage("3447", false), true, 0, null, 1);
   m_ir.writeColumn(m_msgs.getMessage("3456", false), true, 0, null, 1);
   m_ir.writeColumn(m_msgs.getMessage("3457", false), true, 0, null, 1);
   m_ir.endTableRow();

   // Write a horizontal ruler.
   m_ir.startTableRow();
   m_ir.startColumn(false,1,null,4);
   m_ir.writeHorizontalLine();
   m_ir.endColumn();
   m_ir.endTableRow();


   // Each call passes a fully qualified class name. getBucket looks up the work items stored under
   // that name, and the same string is turned into the first-column label by
   // VbztWorkItem.classStringToObjectString.
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztClusterWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztDatafileWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztDBLinkWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztFunctionWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztIndexWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztPackageWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztPackageBodyWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztProcedureWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztProfileWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRefreshGroupWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRoleWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSequenceWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSnapshotWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSnapshotLogWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztSynonymWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTableWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztTriggerWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztUserWorkItem");
   writeObjectDetailsFor("oracle.sysman.vbz.vbzt.VbztViewWorkItem");


   // Write a horizontal ruler.
   m_ir.startTableRow();
   m_ir.startColumn(false,0,null,4);
   m_ir.writeHorizontalLine();
   m_ir.endColumn();
   m_ir.endTableRow();


   m_ir.endTable();
   // The text and lists come after endTable, so they appear below the table rather than inside one
   // of its cells.
   m_ir.writeText(m_msgs.getMessage("3462", false));


   m_ir.startList(0);

   m_ir.writeListEntry(m_vdkbmsgs.getMessage("3002", false));
   m_ir.writeListEntry(m_msgs.getMessage("3464", false));
   m_ir.endList();


   m_ir.writeText(m_msgs.getMessage("3466", false));


   m_ir.startList(0);

   m_ir.writeListEntry(m_vdkbmsgs.getMessage("3006", false));
   m_ir.writeListEntry(m_vdkbmsgs.getMessage("3007", false));
   m_ir.writeListEntry(m_vdkbmsgs.getMessage("3008", false));
   m_ir.writeListEntry(m_vdkbmsgs.getMessage("3009", false));

   m_ir.endList();         
}


/**
 * Appends a row for each work item in the bucket named by className whose in-plan or in-script
 * flag is set; items with neither flag are skipped without output. Only the first printed row of a
 * class shows the type label, and later rows leave that cell blank so the rows read as one group.
 * If no item qualifies, the class adds no rows. Rows follow the order in which the bucket's
 * Enumeration returns the items.
 */
private void writeObjectDetailsFor(String className) throws VdbSQLException,
                                                            VdbLostConnectionException

{
   Enumeration elements;

   VbztWorkItem workItem;

   // Cleared when the first qualifying item prints the label, not when the first item is read, so
   // a skipped leading item does not use up the label.
   boolean isFirstForClass = true;


   elements = getBucket(className).elements();
   while(elements.hasMoreElements())
   {
      // The cast requires every bucket element to be a VbztWorkItem; any other element type throws
      // ClassCastException here.
      workItem = (VbztWorkItem)elements.nextElement();
      if(workItem.getInPlan() || workItem.getInScript())
      {
          m_ir.startTableRow(0,0);
          if(isFirstForClass)
          {
             m_ir.writeColumn(VbztWorkItem.classStringToObjectString(className));
             isFirstForClass = false;
          }
          else
          {
             m_ir.writeColumn("");
          }

          m_ir.writeColumn(workItem.getEntryKey());

          // Plan membership takes precedence: an item in the plan shows message 3003 even if it
          // has dependency descriptions. Since the enclosing test needs at least one flag, the
          // else branch is reached only by items that are in the script but not in the plan.
          if(workItem.getInPlan())
          {
             m_ir.writeColumn(m_vdkbmsgs.getMessage("3003", false));
          }
          else
          {
             // write a column which lists the reason for all the work items
             // in the dependency list. 
             m_ir.startColumn(false,0,null,1);
             Vector dependencyDescriptions = workItem.getDependencyDescriptions();
             // A null list still yields an empty cell, because startColumn and endColumn run
             // regardless. Each description is cast to String and followed by a line break, so two
             // descriptions produce two lines in one cell.
             if(dependencyDescriptions != null)
             {
                 for(int i=0; i < dependencyDescriptions.size();i++)
                 {
                     m_ir.writeText((String)dependencyDescriptions.elementAt(i));      
                     m_ir.writeLineBreak();
                 }
             }
             m_ir.endColumn();
          }
 
          // The state column is filled in only for items in the script; items that are only in the
          // plan show message 3461 in its place.
          if(workItem.getInScript())
          {
             // Map the work item state to the state that is displayed.
             int state = workItem.getState();
             // The stored state is remapped before display. A state of 6 is shown as 3 for every
             // item, and 4 is shown as 5 only for tablespace work items; any other value passes
             // through unchanged. For example, a tablespace item in state 4 is labelled with
             // getStateString(5), while an index item in state 4 keeps getStateString(4). Only the
             // local copy changes; the item's own state is left as it was.
             if(state == 6)
                state = 3;
             else if((state == 4) && 
                     (workItem instanceof VbztTablespaceWorkItem))
                  state = 5;             
 
             m_ir.writeColumn(VbztWorkItem.getStateString(state));
          }
          else
          {
             m_ir.writeColumn(m_msgs.getMessage("3461",false));
          }

          m_ir.endTableRow();
      }
   }
}

/*****************************************
********** Member Variables **************
*****************************************/
// This is the message bundle for this directory.
private static MessageBundle m_vdkbmsgs = new MessageBundle("VdkbRew");

}
