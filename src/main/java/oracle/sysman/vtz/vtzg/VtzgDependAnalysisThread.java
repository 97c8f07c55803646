/*
 * Runs a background check that reports which exemplar objects of a propagation plan depend on
 * objects outside that plan. The check starts as soon as the object is constructed. run loads the
 * plan's exemplars into parallel vectors, picks a cached per-type dependency query through
 * getQuery, and asks dependencyStatus about each exemplar. dependencyStatus walks the dependencies
 * and calls checkinPlan, which runs a propagule SQL item through execute and scans the stored rows
 * with getNumRows and getField. Progress goes to the meter, problem objects are listed in the text
 * area, and other threads poll done before reading problemNames.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.Cursor;
import java.util.Vector;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.Meter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vbox.VboxClusterDepend;
import oracle.sysman.vbo.vbox.VboxDatafileDepend;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxFunctionDepend;
import oracle.sysman.vbo.vbox.VboxIndexDepend;
import oracle.sysman.vbo.vbox.VboxPackageBodyDepend;
import oracle.sysman.vbo.vbox.VboxPackageDepend;
import oracle.sysman.vbo.vbox.VboxProcedureDepend;
import oracle.sysman.vbo.vbox.VboxProfileDepend;
import oracle.sysman.vbo.vbox.VboxRoleDepend;
import oracle.sysman.vbo.vbox.VboxRollbackSgmtDepend;
import oracle.sysman.vbo.vbox.VboxSequenceDepend;
import oracle.sysman.vbo.vbox.VboxSynonymDepend;
import oracle.sysman.vbo.vbox.VboxTableDepend;
import oracle.sysman.vbo.vbox.VboxTablespaceDepend;
import oracle.sysman.vbo.vbox.VboxTriggerDepend;
import oracle.sysman.vbo.vbox.VboxUserDepend;
import oracle.sysman.vbo.vbox.VboxViewDepend;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.vtzp.VtzpNewPropSQLList;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzgDependAnalysisThread extends Thread
{
  private VtozPlan          plan;
  private VdbIDLSession     repSession;
  private int               planId;
  private VdbAutoCommitSession cxn;

  private LWTextArea        display;
  private LWCheckbox        review;
  private Meter             meter;

  /**
   * Rows of the most recent execute call, or null when that query returned no rows. Every
   * checkinPlan call replaces it, so it holds only the latest check's result.
   */
  private VdbStringResultSet m_stringresultSet = null;

  /**
   * Set true on every way out of run, including failure, by the finally block. It is volatile so a
   * polling thread sees the change, and it does not tell success from failure.
   */
  public volatile boolean   done               = false;
  /**
   * names, schemas, types and ids are filled in parallel, so index i refers to the same exemplar
   * in each. types holds type indexes as decimal strings, which are parsed with new Integer where
   * they are used.
   */
  Vector                    names              = new Vector();
  Vector                    schemas            = new Vector();
  Vector                    types              = new Vector();
  Vector                    ids                = new Vector();
  /**
   * Parallel to names: true where that exemplar has a dependency outside the plan.
   */
  boolean                   depends[];
  /**
   * Stays null unless at least one problem object is found. It then holds only the names, without
   * schema, in plan order, and problemTypes holds the matching type indexes.
   */
  public String             problemNames[]     = null;
  int                       problemTypes[]     = null;

  private MessageBundle     msgBundle          = null;

  /**
   * Caches of this instance. Each query is built with this instance's cxn the first time it asks
   * for that type, and later objects of the run reuse it.
   */
  private VboxClusterDepend     clusterDepend     = null;
  private VboxDatafileDepend  datafileDepend  = null;
  private VboxFunctionDepend    functionDepend    = null;
  private VboxIndexDepend       indexDepend       = null;
  private VboxPackageDepend     packageDepend     = null;
  private VboxPackageBodyDepend packageBodyDepend = null;
  private VboxProcedureDepend   procedureDepend   = null;
  private VboxProfileDepend     profileDepend     = null;
  private VboxRoleDepend        roleDepend        = null;
  private VboxRollbackSgmtDepend rollbackSgmtDepend = null;
  private VboxSequenceDepend    sequenceDepend    = null;
  private VboxSynonymDepend     synonymDepend     = null;
  private VboxTableDepend       tableDepend       = null;
  private VboxTablespaceDepend  tablespaceDepend  = null;
  private VboxTriggerDepend     triggerDepend     = null;
  private VboxUserDepend        userDepend        = null;
  private VboxViewDepend        viewDepend        = null;

/**
 * VTZG -- VtzgDependAnalysisThread
 * @param plan VtozPlan
 * @param repSession VdbIDLSession
 * @param cxn VdbAutoCommitSession
 * @param planId int
 * @param display LWTextArea
 * @param checkbox LWCheckbox
 * @param meter Meter
 */
  public VtzgDependAnalysisThread(VtozPlan plan, VdbIDLSession repSession,
                                  VdbAutoCommitSession cxn, int planId,
                                  LWTextArea display, LWCheckbox checkbox,
                                  Meter meter)
  {
    this.plan      = plan;
    this.repSession = repSession;
    this.planId    = planId;
    this.cxn       = cxn;
    this.display   = display;
    this.review    = checkbox;
    this.meter     = meter;
    msgBundle      = new MessageBundle("Vtz");

    // The thread starts here, after every field is assigned, so run sees them all. Calling start
    // again on this object would throw IllegalThreadStateException.
    start();
  }

/**
 * VTZG -- VtzgDependAnalysisThread.getDone
 * @return boolean
 */
  public boolean getDone()
  {
    return done;
  }

/**
 * VTZG -- VtzgDependAnalysisThread.getProblemNames
 * @return String[]
 */
  public String[] getProblemNames()
  {
    return problemNames;
  }

  /**
   * Maps a type index to its dependency query, building each query once on cxn. Index 1, and any
   * value outside 0 to 17, gives null.
   */
  private VboxDependQuery getQuery(int typeIndex) throws VdbSQLException
  {
    switch (typeIndex)
    {
      case 0:
        if (clusterDepend == null)
          clusterDepend = new VboxClusterDepend(cxn);
        return clusterDepend;

      case 2:
        if (datafileDepend == null)
          datafileDepend = new VboxDatafileDepend(cxn);
        return datafileDepend;

      case 3:
        if (functionDepend == null)
          functionDepend = new VboxFunctionDepend(cxn);
        return functionDepend;

      case 4:
        if (indexDepend == null)
          indexDepend = new VboxIndexDepend(cxn);
        return indexDepend;

      case 5:
        if (packageDepend == null)
          packageDepend = new VboxPackageDepend(cxn);
        return packageDepend;

      case 6:
        if (packageBodyDepend == null)
          packageBodyDepend = new VboxPackageBodyDepend(cxn);
        return packageBodyDepend;

      case 7:
        if (procedureDepend == null)
          procedureDepend = new VboxProcedureDepend(cxn);
        return procedureDepend;

      case 8:
        if (profileDepend == null)
          profileDepend = new VboxProfileDepend(cxn);
        return profileDepend;

      case 9:
        if (roleDepend == null)
          roleDepend = new VboxRoleDepend(cxn);
        return roleDepend;

      case 10:
        if (rollbackSgmtDepend == null)
          rollbackSgmtDepend = new VboxRollbackSgmtDepend(cxn);
        return rollbackSgmtDepend;

      case 11:
        if (sequenceDepend == null)
          sequenceDepend = new VboxSequenceDepend(cxn);
        return sequenceDepend;

      case 12:
        if (synonymDepend == null)
          synonymDepend = new VboxSynonymDepend(cxn);
        return synonymDepend;

      case 13:
        if (tableDepend == null)
          tableDepend = new VboxTableDepend(cxn);
        return tableDepend;

      case 14:
        if (tablespaceDepend == null)
          tablespaceDepend = new VboxTablespaceDepend(cxn);
        return tablespaceDepend;

      case 15:
        if (triggerDepend == null)
          triggerDepend = new VboxTriggerDepend(cxn);
        return triggerDepend;

      case 16:
        if (userDepend == null)
          userDepend = new VboxUserDepend(cxn);
        return userDepend;

      case 17:
        if (viewDepend == null)
          viewDepend = new VboxViewDepend(cxn);
        return viewDepend;

      default:
        return null;
    }
  }

  public void run() {
    VboxDependQuery query;
    Cursor hourGlass = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    display.setCursor(hourGlass);
    done = false;
    query = null;
    display.setText("");

    try {

      // read the names, schemas, types, and ids of all objects in plan
      VtozPlan.getExemplarSchemaTypesNamesIds(repSession, planId, names,
                                              schemas, types, ids);

      // weed out objects that are not dependent on anything outside plan
      depends = new boolean[names.size()];
      // firstOne records whether the header message has been written; it ends true exactly when
      // problemCount is above zero.
      boolean firstOne = false;
      int problemCount = 0;

      // Handle case where no exemplars in plan.
      if (names.size() == 0)
      {
        // With no exemplars, the meter gets a one-step model and the method returns at once; the
        // finally block still runs.
        BoundedRangeModelImpl model = new BoundedRangeModelImpl(0, 1, 1);
        meter.setModel(model);
        done = true;
        display.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return;
      }

      // The meter's range is the object count. The value is set to i before each object and to the
      // full count after the loop, so with 4 objects it reads 0, 1, 2, 3 and then 4.
      BoundedRangeModelImpl model = new BoundedRangeModelImpl(0, names.size(), 0);
      meter.setModel(model);

      for (int i = 0; i < names.size(); ++i)
      {
        model.setValue(i);
        meter.repaint();
        // The type string is parsed and unboxed to pick the query; for example, "13" selects the
        // cached table dependency query.
        query = getQuery(new Integer((String) types.elementAt(i)));
        depends[i] = dependencyStatus(query, (String) names.elementAt(i),
                                      (String) schemas.elementAt(i), planId);
        if (depends[i])
        {
          ++problemCount;

          // list each object that depends on something outside the plan
          if (!firstOne)
          {
            // The header replaces the empty text only before the first problem object; later
            // problem objects are appended beneath it.
            display.setText(msgBundle.getMessage("4026", false) + "\n");
            firstOne = true;
          }
          // Each line joins type name, schema and name with dots, so an exemplar EMP in schema S
          // gives "<type name>.S.EMP". The schema part is skipped when it is null.
          display.append(VxxTypeConstants.typeIndextoName(new Integer((String) types.elementAt(i)).intValue()) + ".");
          if (schemas.elementAt(i) != null)
            display.append((String) schemas.elementAt(i)+ ".");
          display.append((String) names.elementAt(i) + "\n");
          review.setState(true);
          review.setEnabled(true);
        }
      }

      // record the names and types of the problem objects
      if (problemCount != 0)
      {
        problemNames = new String[problemCount];
        problemTypes = new int[problemCount];

        // A second pass is needed because the array size is known only after the loop. j moves
        // only on problem entries, so depends {false, true, false, true} puts names[1] and
        // names[3] at problemNames[0] and [1].
        int j = 0;
        for (int i = 0; i < depends.length; ++i)
          if (depends[i])
          {
            problemNames[j] = (String) names.elementAt(i);
            problemTypes[j++] = new Integer((String) types.elementAt(i)).intValue();
          }
      }

      // change display if no object depends on anything outside the plan
      if (firstOne == false)
      {
        // When there are no problem objects, this message replaces the text and the review box is
        // cleared and disabled.
        display.setText(msgBundle.getMessage("4027", false));
        review.setState(false);
        review.setEnabled(false);
      }

      model.setValue(names.size());
      meter.repaint();
      done = true;
    }
    catch (VdbSQLException E)
    {
      // The error reason replaces whatever list was built. problemNames keeps its previous value,
      // and the review box keeps any state set before the failure.
      display.setText("\n\n********************\n\n" + E.reason);
      VxxtTRACE.stackTrace(E);
    }

    finally
    {
      // This runs after the early return and after exceptions too, so pollers always see done and
      // the wait cursor is always cleared.
      done = true;
      display.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

  }

  /**
   * Returns true at the first dependency whose type, schema and name are not found in the plan.
   * Returns false when every dependency is in the plan or when there are none. A failed query is
   * traced and counted as a dependency outside the plan.
   */
  public boolean dependencyStatus(VboxDependQuery depQ, String name,
                                  String schema, int planId)
  {
    int i;
    boolean outsidePlan = true;
    try
    {
      depQ.getDependencies(name, schema);
      i = 1;
      // true as soon as one dependency is not part of the plan
      while (depQ.nextDependency())
        if (!checkinPlan(planId, depQ.getDepType(), depQ.getDepSchema(),
                         depQ.getDepName()))
          return true;
      return false;
    }
    catch (VdbSQLException E)
    {
      VxxtTRACE.stackTrace(E);
    }
    catch (VdbLostConnectionException E)
    {
      VxxtTRACE.stackTrace(E);
    }
    return outsidePlan;
  }

//----------------------------------------------------------------
//  checkInPlan
//----------------------------------------------------------------

  boolean checkinPlan(int planId, String type, String schema, String name)
      throws VdbLostConnectionException, VdbSQLException
  {
    int r = 0;
    int i = 0;
    VdbParamList paramList = new VdbParamList();

    // The plan id is added twice, then the type index, in the order they are handed to the SQL
    // item. Schema types add the schema as a fourth item and use the schema query; other types use
    // the non-schema query with three items.
    paramList.addItem(Integer.toString(planId));
    paramList.addItem(Integer.toString(planId));
    paramList.addItem(Integer.toString(VxxTypeConstants.typeNameToIndex(type)));

    if (VxxTypeConstants.isSchemaType(VxxTypeConstants.typeNameToIndex(type)))
    {
      paramList.addItem(schema);
      execute(cxn, "GetSchemaPropagules", paramList);
    }
    else
    {
      execute(cxn, "GetNonschemaPropagules", paramList);
    }

    // Each row's column 0 is compared exactly and case-sensitively, so "EMP" does not match "emp".
    // When there are no rows, getNumRows is 0 and the result is false.
    while ( i < this.getNumRows())
    {
      if (name.compareTo(this.getField(i, 0)) == 0)
      {
        return true;
      }
      i++;
    }
    return false;
  }

  /**
   * There is no null check here, so callers must first see getNumRows above zero, which guarantees
   * m_stringresultSet is set.
   */
  public String getField(int r, int f)
  {
    return m_stringresultSet.getItem(r, f);
  }

  public int getNumRows()
  {
    if (m_stringresultSet == null)
    {
      return 0;
    }

    return m_stringresultSet.getNumRows();
  }

  protected void execute(VdbAutoCommitSession cxn, String itemId, VdbParamList paramList) throws
      VdbSQLException, VdbLostConnectionException
  {
    String query;

    // Without a session the method returns at once, and m_stringresultSet is left unchanged.
    if (cxn == null)
      return;
    // The SQL text is looked up by item id in a new VtzpNewPropSQLList. With parameters it is
    // filled in by doSubs; otherwise the raw statement is used.
    VdbSQLItem sqlItem = (new VtzpNewPropSQLList()).getSQLItem(itemId);

    if (paramList != null)
    {
      query = sqlItem.doSubs(paramList);
    }
    else
    {
      query = sqlItem.getStatement();
    }
    String[][] vdbresultSet;

    try
    {
      vdbresultSet = cxn.executeQuery(query);
    }
    catch (VdbSQLException e)
    {
      // The failing query text and reason are traced before the rethrow, so the caller still
      // receives the exception.
      VxxtTRACE.out("SQL exception executing: " + query);
      VxxtTRACE.out("Reason: " + e.reason);
      throw e;
    }
    // An empty result is stored as null, so getNumRows reports 0 rather than reading an empty set.
    if (vdbresultSet.length != 0)
    {
      m_stringresultSet = new VdbStringResultSet(vdbresultSet);
    }
    else
    {
      m_stringresultSet = null;
    }

  }

}
