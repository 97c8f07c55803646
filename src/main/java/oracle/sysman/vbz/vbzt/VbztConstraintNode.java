/*
 * Represents a table's unique or foreign key constraints as a node in the dependency tree, taking
 * its object type and database object from the table work item given at construction. Of all the
 * script generation hooks, only the left and right alter steps write anything. The left one asks
 * the table work item for the unique or foreign key prelude, and the right one asks for the
 * matching wrapup, both passing the shared m_wist state. The UL alter variants forward to the CP
 * ones, while the stat counters and grant hooks do nothing. dump traces the node's name, state,
 * parents, diff groups and children.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Dependency tree node for the unique or foreign key constraints of a table.
// Only the alter steps generate anything; they delegate to the owning table
// work item's prelude and wrapup generation.
class VbztConstraintNode extends VbztDepTreeNode
{
  /**
   * Values for m_constraintNodeType; the alter methods test only for UNIQUE, so any other value,
   * not just FOREIGN, selects the foreign key prelude and wrapup.
   */
  public static final int    UNIQUE  = 0;  // 0x0000
  public static final int    FOREIGN = 1;  // 0x0001

  private int                m_constraintNodeType = UNIQUE;

  /**
   * Set by the constructor and dereferenced without a null check by getVxxObjectType,
   * getVboDBObjectImpl and both alter steps, so it must be non-null before any of them run.
   */
  private VbztTableWorkItem  m_tableWorkItem       = null;

  protected int getVxxObjectType()
  {
     return m_tableWorkItem.getVxxObjectType();
  }


  /**
   * type is expected to be UNIQUE or FOREIGN; name becomes this node's object name through
   * setObjectName.
   */
  protected VbztConstraintNode(
    VbztTableWorkItem tableWorkItem, String name, int type)
  {
    m_tableWorkItem        = tableWorkItem;
    m_constraintNodeType   = type;
    setObjectName(name);
  }

  protected VboDBObjectImpl getVboDBObjectImpl()
  {
    return m_tableWorkItem.getVboDBObjectImpl();
  }


  //// Left Script Generation ////

  protected void genLeftDropCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genLeftDropUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genLeftCreateCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  protected void genLeftCreateUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  /**
   * Delegates to the table work item, so the prelude text comes from the table rather than from
   * this node; for example, a node built with type FOREIGN calls generateFKPrelude.
   */
  protected void genLeftAlterCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  {
    if (m_constraintNodeType == UNIQUE)
      m_tableWorkItem.generateUKPrelude(script, m_wist);
    else
      m_tableWorkItem.generateFKPrelude(script, m_wist);
  }


  /**
   * The UL variant writes exactly what the CP variant writes.
   */
  protected void genLeftAlterUL(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { genLeftAlterCP(script); }


   protected void genLeftDropCreateCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genLeftDropCreateUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genLeftAlterMoveCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }


  protected void genLeftAlterMoveUL(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }

  //// Right Script Generation ////

  protected void genRightDropCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genRightDropUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  protected void genRightCreateCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  protected void genRightCreateUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  /**
   * Counterpart of genLeftAlterCP: the same type test picks the unique or foreign key wrapup on
   * the table work item.
   */
  protected void genRightAlterCP(VbztScript script)
    throws VboInsufficientInitException
  {
    if (m_constraintNodeType == UNIQUE)
      m_tableWorkItem.generateUKWrapup(script, m_wist);
    else
      m_tableWorkItem.generateFKWrapup(script, m_wist);
  }


  protected void genRightAlterUL(VbztScript script)
    throws VboInsufficientInitException
  { genRightAlterCP(script); }


  protected void genRightDropCreateCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  protected void genRightDropCreateUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }

  protected void genRightAlterMoveCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }


  protected void genRightAlterMoveUL(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }

  //// Cleanup Script Generation ////

  protected void genCleanupCP(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genCleanupUL(VbztScript script)
    throws VboInsufficientInitException
  { ; }


  protected void genCleanupAlterCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }


  protected void genCleanupAlterUL(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException,
           VdbLostConnectionException
  { ; }


  // Stat accounting
  void incrInPlan()      { ; }
  /**
   * With these counters left empty, constraint nodes add nothing to any work item statistics.
   */
  void incrNumCreated()  { ; }
  void incrNumAltered()  { ; }
  void incrNumDropped()  { ; }
  void incrNumDropCreated()  { ; }
  void incrNumAlterMoved()  { ; }

  /**
   * Constraint nodes generate no grants, either before or after their steps.
   */
  protected void genGrantsBefore(VbztScript script, VbztTranslator translator)
  { ; }

  protected void genGrantsAfter(VbztScript script, VbztTranslator translator)
  { ; }


  public void dump(String indent)
  {
    // Any exception raised while tracing, including one from a diff entry dump, is caught and its
    // stack traced, so dump never throws to its caller.
    try
    {
      VxxtTRACE.out(indent + "CONSTRAINT NODE");
      VxxtTRACE.out(indent + "\tName:  " + getEntryKey());
      VxxtTRACE.out(indent + "\tState: " + getStateString(getState()));

      String nextIndent = indent + "\t\t";

      // A node without parents is reported as the root; otherwise only each parent's entry key is
      // printed, not the parent's full dump.
      if (!hasParents())
      {
        VxxtTRACE.out(indent + "\tThis is a ROOT node.");
      }
      else
      {

        VxxtTRACE.out(indent + "\tParents...");

        for (Enumeration e = getParents().elements();
          e.hasMoreElements();)
        {
          VxxtTRACE.out(nextIndent +
            ((VbztDepTreeNode)e.nextElement()).getEntryKey());
        }
      }

      // Interpret Diffs...

      VbzuDiffEntryEnum de  = null;
      VbzuDiffEntry     dei = null;

      // Each diff group is printed only when its collection is non-null. The header is written in
      // the loop initialiser after the enumeration is taken, so an empty collection still prints
      // its header, and the loop stops when nextEntry returns null.
      if (getFKPreludeDiffs() != null)
      {
        for ( de = getFKPreludeDiffs().elements(),
              VxxtTRACE.out(indent+"\tFKPrelude..."),
              dei = de.nextEntry();
              dei != null;
              dei = de.nextEntry()
            )
        {
          dei.dump(nextIndent);
        }
      }

      if (getUKPreludeDiffs() != null)
      {
        for ( de = getUKPreludeDiffs().elements(),
              VxxtTRACE.out(indent+"\tUKPrelude..."),
              dei = de.nextEntry();
              dei != null;
              dei = de.nextEntry()
            )
        {
          dei.dump(nextIndent);
        }
      }


      if (getRightDiffs() != null)
      {
        for ( de = getRightDiffs().elements(),
              VxxtTRACE.out(indent+"\tRight..."),
              dei = de.nextEntry();
              dei != null;
              dei = de.nextEntry()
            )
        {
          dei.dump(nextIndent);
        }
      }

      if (getUKWrapupDiffs() != null)
      {
        for ( de = getUKWrapupDiffs().elements(),
              VxxtTRACE.out(indent+"\tUKWrapup..."),
              dei = de.nextEntry();
              dei != null;
              dei = de.nextEntry()
            )
        {
          dei.dump(nextIndent);
        }
      }

      if (getFKWrapupDiffs() != null)
      {
        for ( de = getFKWrapupDiffs().elements(),
              VxxtTRACE.out(indent+"\tFKWrapup..."),
              dei = de.nextEntry();
              dei != null;
              dei = de.nextEntry()
            )
        {
          dei.dump(nextIndent);
        }
      }

      // Children are dumped recursively with two extra tabs, so each tree level is indented
      // further than its parent.
      if (hasChildren())
      {
        VxxtTRACE.out(indent + "\tDependencyTree...");

        for (Enumeration e = getChildren().elements();
          e.hasMoreElements();)
        {
          ((VbztDepTreeNode)e.nextElement()).dump(indent + "\t\t");
        }
      }
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }
}
