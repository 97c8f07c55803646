/*
 * Keeps one node of a dependency tree of database objects and turns the diffs recorded on it into
 * script text in two passes. addToDependencyTree links a node to its parent in both directions.
 * generateLeft works bottom-up: children first, then this node's left diffs, before-grants and the
 * state-specific left statements. generateRight works top-down: this node's prelude and right
 * diffs, right statements and after-grants, then the children in reverse order, then cleanup.
 * Per-node visit counters make a node reached through several parents generate once per pass, and
 * init must reset them before the tree is generated again.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VbztDepTreeNode
{

/**
   *  Accessor method which sets up the EntryKey
   *
 * @param entryKey  - Input - Primary Key of this object.
 */
  public void setEntryKey(String entryKey) {
    // The entry key and the object name are one field, so getEntryKey and getObjectName always
    // return the same value.
    setObjectName(entryKey);
  }


/**
   * Accessor method which retrieves the EntryKey
   *
 * @return  String
 */
  public String getEntryKey() {
    return getObjectName();
  }


/**
 * A single bundle is shared by every node; getStateString looks up the label for each state code
 * in it.
 */
static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vbz");
  /**
   * State codes read by getState. generateLeft and generateRight switch on them, and REBUILT has
   * no case in either switch, so a node in that state, like any unlisted code, reaches the default
   * branch and only logs an impact.
   */
  public static final int DROP = 1;
  public static final int CREATE = 2;
  public static final int ALTER = 3;
  public static final int DROPCREATE = 4;
  public static final int REBUILT = 5;
  public static final int ALTERMOVE = 6;

/**
 * The type code passed to wist.logImpact, so a logged failure names the kind of object as well as
 * its entry key.
 */
protected abstract int getVxxObjectType();

  /**
   * Add the inputted entry to this node's dependency tree
   *
 * @param parent  - Input - node upon which this node is dependent
 */
  protected void addToDependencyTree(VbztDepTreeNode parent) {
    // Links both directions and skips a link that already exists on either side, so a repeated
    // call with the same parent changes nothing; a null parent is ignored. m_wist must already be
    // set through setWist, because the log line is written whenever a new parent is added.
    Vector parentsChildren;
    if (parent != null) {
      parentsChildren = parent.getChildren();
      // The parent count built here is the number of generateRight calls this node waits for
      // before it generates.
      if (!getParents().contains(parent)) {
        m_wist.writeLogLine(new VbztComment("3205",
                                            this.
                                            getEntryKey(), parent.getEntryKey()));
        getParents().addElement(parent);
      }
      if (parentsChildren != null) {
        if (!parentsChildren.contains(this)) {
          parentsChildren.addElement(this);
        }
      }
    }
  }


  /**
   * Unknown codes, including 0 and any value above ALTERMOVE, get the fallback message rather than
   * an error.
   */
  public static String getStateString(int state) {
    switch (state) {
    case (DROP):
      return m_msgBundle.getMessage("3475", false);
    case (CREATE):
      return m_msgBundle.getMessage("3474", false);
    case (ALTER):
      return m_msgBundle.getMessage("3473", false);
    case (DROPCREATE):
      return m_msgBundle.getMessage("3476", false);
    case (REBUILT):
      return m_msgBundle.getMessage("3477", false);
    case (ALTERMOVE):
      return m_msgBundle.getMessage("3501", false);
    default:
      return m_msgBundle.getMessage("3478", false);
    }
  }

  /**
   * Constructor, initialize members
   */
  protected
  VbztDepTreeNode() {
    // A new node starts as ALTER, so it is treated as an existing object to alter until setState
    // changes it.
    init();

    setState(ALTER);
  }

  protected String getObjectName() {
    return m_objectName;
  }

  protected boolean hasParents() {
    // A null vector and an empty one both count as having no parents.
    return ( (m_parents == null || m_parents.size() == 0) ? false : true);
  }
       
  /**
   * Creates the vector on first use so callers can add to it directly; hasParents checks without
   * allocating.
   */
  protected Vector getParents() {
    if (m_parents == null) {
      m_parents = new Vector();
    }

    return m_parents;
  }

  protected boolean hasChildren() {
    return ( (m_children == null || m_children.size() == 0) ? false : true);
  }

  protected Vector getChildren() {
    if (m_children == null) {
      m_children = new Vector();
    }

    return m_children;
  }

  protected VbztTranslator getWist() {
    return m_wist;
  }

  protected abstract VboDBObjectImpl getVboDBObjectImpl();

  /**
   * The comment getters return null until the first matching add call, which creates the vector,
   * so callers must check for null.
   */
  protected
  Vector getLeftComments() {
    return m_leftComments;
  }

  protected
  void addLeftComment(VbztComment comment) {
    if (m_leftComments == null) {
      m_leftComments = new Vector();
    }
    m_leftComments.addElement(comment);
  }

  protected
  Vector getRightComments() {
    return m_rightComments;
  }

  protected
  void addRightComment(VbztComment comment) {
    if (m_rightComments == null) {
      m_rightComments = new Vector();
    }
    m_rightComments.addElement(comment);
  }

  protected
  Vector getCleanupComments() {
    return m_cleanupComments;
  }

  protected
  void addCleanupComment(VbztComment comment) {
    if (m_cleanupComments == null) {
      m_cleanupComments = new Vector();
    }
    m_cleanupComments.addElement(comment);
  }

  protected
  abstract void genLeftDropCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftDropUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftAlterMoveCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genLeftAlterMoveUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightDropCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightDropUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightAlterMoveCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genRightAlterMoveUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genCleanupCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genCleanupUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genCleanupAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  protected
  abstract void genCleanupAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException;

  /**
   * By default the caller's unload/load flag passes through. The result is also what generateLeft
   * and generateRight hand to the children, so a subclass that forces it changes the mode of its
   * whole subtree.
   */
  protected
  boolean mustUnloadLoad(boolean ul) {
    return ul;
  }

  /**
   * Empty hook, called after the left pass only when the translator is in data mover mode.
   */
  protected
  void buildDataMoverPredicate() {
  }

  /**
   * Only addToDependencyTree uses this field for logging; the generate methods use the translator
   * passed to them instead.
   */
  void setWist(VbztTranslator wist) {
    m_wist = wist;
  }

  abstract
  void incrInPlan();

  /**
   * generateLeft calls each counter once per node, on its first visit, according to the state; see
   * the ALTER and DROPCREATE branches for when a count is skipped.
   */
  abstract
  void incrNumCreated();

  abstract
  void incrNumAltered();

  abstract
  void incrNumDropped();

  abstract
  void incrNumDropCreated();

  abstract
  void incrNumAlterMoved();

  /**
   * The UK/FK prelude and wrapup comment getters, like the grant ones below, return null until
   * something has been added.
   */
  Vector getUKPreludeComments() {
    return m_ukPreludeComments;
  }

  protected
  void addUKPreludeComment(VbztComment comment) {
    if (m_ukPreludeComments == null) {
      m_ukPreludeComments = new Vector();
    }
    m_ukPreludeComments.addElement(comment);
  }

  Vector getFKPreludeComments() {
    return m_fkPreludeComments;
  }

  protected
  void addFKPreludeComment(VbztComment comment) {
    if (m_fkPreludeComments == null) {
      m_fkPreludeComments = new Vector();
    }
    m_fkPreludeComments.addElement(comment);
  }

  Vector getUKWrapupComments() {
    return m_ukWrapupComments;
  }

  protected
  void addUKWrapupComment(VbztComment comment) {
    if (m_ukWrapupComments == null) {
      m_ukWrapupComments = new Vector();
    }
    m_ukWrapupComments.addElement(comment);
  }

  Vector getFKWrapupComments() {
    return m_fkWrapupComments;
  }

  protected
  void addFKWrapupComment(VbztComment comment) {
    if (m_fkWrapupComments == null) {
      m_fkWrapupComments = new Vector();
    }
    m_fkWrapupComments.addElement(comment);
  }

  Vector getGrantBeforeComments() {
    return m_grantBeforeComments;
  }

  protected
  void addGrantBeforeComment(VbztComment comment) {
    if (m_grantBeforeComments == null) {
      m_grantBeforeComments = new Vector();
    }
    m_grantBeforeComments.addElement(comment);
  }

  Vector getGrantAfterComments() {
    return m_grantAfterComments;
  }

  protected
  void addGrantAfterComment(VbztComment comment) {
    if (m_grantAfterComments == null) {
      m_grantAfterComments = new Vector();
    }
    m_grantAfterComments.addElement(comment);
  }

  // Initilize the object upon creation or re-use 
  void init() {
    // Both counters must be zero before the tree is generated again. Otherwise generateLeft skips
    // every later call, because the count is already past 1, and generateRight never again reaches
    // equality with the parent count.
    m_timesGenLeft = 0;
    m_timesGenRight = 0;
  }

  /**
   * Post-order walk. Example: a node reached from two parents gets two calls; the first sets the
   * count to 1 and generates, and the second sets it to 2 and does nothing.
   */
  void generateLeft(VbztScript script,
                    boolean unloadLoad,
                    VbztTranslator wist) {

    // Only the first visit generates; children are handled before this node
    m_timesGenLeft++;
    if (m_timesGenLeft == 1) {
      try {
        // Computed once and passed to every child, so children inherit this node's resolved mode.
        boolean ul = mustUnloadLoad(unloadLoad);
        if (m_children != null) {
          Enumeration e;
          for (e = m_children.elements(); e.hasMoreElements(); ) {
            VbztDepTreeNode childNode = (VbztDepTreeNode) e.nextElement();
            childNode.generateLeft(script, ul, wist);
          }
        }

        // Left diffs are applied to the object before the grants and the left statements are
        // generated, so both see the changed object.
        applyDiffs(m_leftDiffs);

        genGrantsBefore(script, wist);

        switch (getState()) {
        case (DROP):
          {
            incrNumDropped();
            if (ul) {
              genLeftDropUL(script);
            }
            else {
              genLeftDropCP(script);
            }
          }
          break;
        case (CREATE):
          {
            incrNumCreated();
            if (ul) {
              genLeftCreateUL(script);
            }
            else {
              genLeftCreateCP(script);
            }
          }
          break;
        case (ALTER):
          {
            // The node is counted as altered only if at least one of the six collections is
            // non-empty. Deleted diffs are not checked, so a node with only deleted entries still
            // gets its alter statements but is not counted.
            boolean isAltered = false;
            if ( (m_rightDiffs != null && m_rightDiffs.getSize() != 0) ||
                (m_leftDiffs != null && m_leftDiffs.getSize() != 0) ||
                (m_fkPreludeDiffs != null && m_fkPreludeDiffs.getSize() != 0) ||
                (m_ukPreludeDiffs != null && m_ukPreludeDiffs.getSize() != 0) ||
                (m_fkWrapupDiffs != null && m_fkWrapupDiffs.getSize() != 0) ||
                (m_ukWrapupDiffs != null && m_ukWrapupDiffs.getSize() != 0)
                ) {
              isAltered = true;
            }
            if (isAltered) {
              incrNumAltered();
            }
            if (ul) {
              genLeftAlterUL(script);
            }
            else {
              genLeftAlterCP(script);
            }
          }
          break;
        case (DROPCREATE):
          {
            if (ul) {
              genLeftDropCreateUL(script);
            }
            else {
              genLeftDropCreateCP(script);
            }
            // Unlike the other states, this counter runs after generation, so if generation
            // throws, the drop-create is not counted.
            incrNumDropCreated();
          }
          break;
        case (ALTERMOVE):
          {
            incrNumAlterMoved();
            if (ul) {
              genLeftAlterMoveUL(script);
            }
            else {
              genLeftAlterMoveCP(script);
            }
          }
          break;
        // Covers REBUILT and any unknown code: the state number is logged and no script is
        // written.
        default:
          {
            wist.logImpact("0009", "0002",
                           new VbztComment("2041", Integer.toString(getState())), 
                           new VbztComment("1019"), getVxxObjectType(), getEntryKey());
          }
          break;
        } // end switch
      } // try
      catch (Exception e) {
        // Any failure in the children's loop or in this node's steps is logged with the exception
        // text and traced, not rethrown. A child's own failures are caught inside its call, so
        // later siblings still run.
        wist.logImpact("0009", "0002",
                       new VbztComment("0008", e.toString()), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
        VxxtTRACE.stackTrace(e);
      }

      // Outside the try, so the predicate is built even when generation failed, though still only
      // on the first visit.
      if (wist.getDataMoverMode()) {
        buildDataMoverPredicate();
      }
    }
  }

  void generateRight(VbztScript script,
                     boolean unloadLoad,
                     VbztTranslator wist
                     ) {

    // Generate only once every parent has reached this node
    m_timesGenRight++;
    // A node reached through several parents is generated only on the call where the count equals
    // its number of parents, so it follows every parent's right pass. When m_parents is null or
    // empty, every call generates.
    if (!hasParents() ||
         (m_timesGenRight == m_parents.size())
        ) {
      // Order for this node: prelude diffs (new objects only), right diffs, right statements,
      // after-grants, every child's right pass, then cleanup. Example: with two parents, the first
      // call sets the count to 1 and is skipped, and the second sets it to 2 and generates; a
      // third call would never generate again.
      try {
        int i;
        boolean ul = mustUnloadLoad(unloadLoad);

        // UK and FK prelude diffs are applied only for CREATE and DROPCREATE; in ALTER they only
        // affect whether generateLeft counts the node as altered.
        if (getState() == DROPCREATE || getState() == CREATE) {
          applyDiffs(m_ukPreludeDiffs);
          applyDiffs(m_fkPreludeDiffs);
        }

        applyDiffs(m_rightDiffs);

        switch (getState()) {
        case (DROP):
          {
            if (ul) {
              genRightDropUL(script);
            }
            else {
              genRightDropCP(script);
            }
          }
          break;
        case (CREATE):
          {
            if (ul) {
              genRightCreateUL(script);
            }
            else {
              genRightCreateCP(script);
            }
          }
          break;
        case (ALTER):
          {
            // Delete directive check
            if (getDeleteDirective()) {
              // With the delete directive set, an ALTER node writes the right-side drop statements
              // instead of alter ones. The cleanup switch below still looks only at the state, so
              // it runs the alter cleanup.
              if (ul) {
                genRightDropUL(script);
              }
              else {
                genRightDropCP(script);
              }
            }
            else {
              if (ul) {
                genRightAlterUL(script);
              }
              else {
                genRightAlterCP(script);
              }
            }
          }
          break;
        case (DROPCREATE):
          {
            if (ul) {
              genRightDropCreateUL(script);
            }
            else {
              genRightDropCreateCP(script);
            }
          }
          break;
        case (ALTERMOVE):
          {
            if (ul) {
              genRightAlterMoveUL(script);
            }
            else {
              genRightAlterMoveCP(script);
            }
          }
          break;
        default:
          {
            wist.logImpact("0009", "0002",
                           new VbztComment("2041", Integer.toString(getState())),
                           new VbztComment("1008"), getVxxObjectType(),
                           getEntryKey());
          }
          break;
        } // end switch

        // After-grants follow this node's own statements and come before any child's right pass.
        genGrantsAfter(script, wist);

        if (m_children != null) {
          // Walks the children from last to first, decrementing before each use so indices run
          // size-1 down to 0. Example: children [A, B, C] are visited A, B, C in the left pass and
          // C, B, A here.
          for (i = m_children.size(); i > 0; ) {
            i--;
            VbztDepTreeNode child = (VbztDepTreeNode) m_children.elementAt(i);

            child.generateRight(script, ul, wist);
          }
        }

        // Cleanup comes after all the children's right passes. CREATE and ALTERMOVE have none. An
        // unknown state reaches a default branch in both switches, so it is logged twice in this
        // pass.
        switch (getState()) {
        case (DROP):
        case (DROPCREATE):
          {
            if (ul) {
              genCleanupUL(script);
            }
            else {
              genCleanupCP(script);
            }
          }
          break;
        case (CREATE):
        case (ALTERMOVE):
          {
          }
          break;
        case (ALTER):
          {
            if (ul) {
              genCleanupAlterUL(script);
            }
            else {
              genCleanupAlterCP(script);
            }
          }
          break;
        default:
          {
            wist.logImpact("0009", "0002",
                           new VbztComment("2041", Integer.toString(getState())),
                           new VbztComment("1008"), getVxxObjectType(),
                           getEntryKey());
          }
          break;
        } // end switch
      } // try
      catch (Exception e) {
        // As in generateLeft, a failure stops this node's remaining steps, including the
        // children's right pass if it had not yet run.
        wist.logImpact("0009", "0002",
                       new VbztComment("0008", e.toString()),
                       new VbztComment("1008"), getVxxObjectType(), getEntryKey());
        VxxtTRACE.stackTrace(e);
      }
    }
  }

  protected
  void setState(int state) {
    // No range check; a value outside DROP..ALTERMOVE is accepted and only shows up as a logged
    // impact during generation.
    m_state = state;
  }

  public int
  getState() {
    return m_state;
  }

  void setObjectName(String objName) {
    m_objectName = objName;
  }

  // Access methods to diff containers
  VbzuDiffCollection getFKPreludeDiffs() {
    return m_fkPreludeDiffs;
  }

  /**
   * Creates the collection on first use. A VbzuUniquenessException from insert is only traced, so
   * the caller is not told the entry was rejected; the other insert methods below work the same
   * way.
   */
  void insertFKPreludeDiffs(VbzuDiffEntry entry) {
    if (m_fkPreludeDiffs == null) {
      m_fkPreludeDiffs = new VbzuDiffCollection();
    }
    try {
      m_fkPreludeDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  VbzuDiffCollection getUKPreludeDiffs() {
    return m_ukPreludeDiffs;
  }

  void insertUKPreludeDiffs(VbzuDiffEntry entry) {
    if (m_ukPreludeDiffs == null) {
      m_ukPreludeDiffs = new VbzuDiffCollection();
    }
    try {
      m_ukPreludeDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  VbzuDiffCollection getRightDiffs() {
    return m_rightDiffs;
  }

  void insertRightDiffs(VbzuDiffEntry entry) {
    if (m_rightDiffs == null) {
      m_rightDiffs = new VbzuDiffCollection();
    }
    try {
      m_rightDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  // Left
  public void insertScalarEntryLeftDiffs(VbzuDiffAttribute attribute, VbzuDiffValue value, VbzuDiffValue newValue) {
    if (m_leftDiffs == null) {
      m_leftDiffs = new VbzuDiffCollection();
    }
    m_leftDiffs.insertScalarEntry(attribute, value, newValue);
  } // insertScalarEntryLeftDiffs

  // Right
  public void insertScalarEntryRightDiffs(VbzuDiffAttribute attribute, VbzuDiffValue value, VbzuDiffValue newValue) {
    if (m_rightDiffs == null) {
      m_rightDiffs = new VbzuDiffCollection();
    }
    m_rightDiffs.insertScalarEntry(attribute, value, newValue);
  } // insertScalarEntryRightDiffs

  VbzuDiffCollection getDeletedDiffs() {
    return m_deletedDiffs;
  }

  /**
   * Uniqueness is turned off only when the collection is created, so duplicate entries are
   * accepted for deletion.
   */
  void insertDeletedDiffs(VbzuDiffEntry entry) {
    if (m_deletedDiffs == null) {
      m_deletedDiffs = new VbzuDiffCollection();
      m_deletedDiffs.setUnique(false);
    }
    try {
      m_deletedDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * Replaces the whole collection; passing null clears it, and insertRightDiffs then creates a
   * fresh one.
   */
  void setRightDiffs(VbzuDiffCollection rightDiffs) {
    m_rightDiffs = rightDiffs;
  }

  VbzuDiffCollection getFKWrapupDiffs() {
    return m_fkWrapupDiffs;
  }

  void insertFKWrapupDiffs(VbzuDiffEntry entry) {
    if (m_fkWrapupDiffs == null) {
      m_fkWrapupDiffs = new VbzuDiffCollection();
    }
    try {
      m_fkWrapupDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  VbzuDiffCollection getUKWrapupDiffs() {
    return m_ukWrapupDiffs;
  }

  void insertUKWrapupDiffs(VbzuDiffEntry entry) {
    if (m_ukWrapupDiffs == null) {
      m_ukWrapupDiffs = new VbzuDiffCollection();
    }
    try {
      m_ukWrapupDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  VbzuDiffCollection getLeftDiffs() {
    return m_leftDiffs;
  }

  void insertLeftDiffs(VbzuDiffEntry entry) {
    if (m_leftDiffs == null) {
      m_leftDiffs = new VbzuDiffCollection();
    }
    try {
      m_leftDiffs.insert(entry);
    }
    catch (VbzuUniquenessException e) {
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * Removes each recorded deleted entry from the given container, then empties the deleted list,
   * so a second call removes nothing. Does nothing when no deletions were recorded; otherwise
   * container must be non-null.
   */
  void deleteDiffsFrom(VbzuDiffCollection container) {
    VbzuDiffEntryEnum e;
    VbzuDiffEntry nextEntry;

    if (m_deletedDiffs == null) {
      return;
    }

    e = m_deletedDiffs.elements();

    while ( (nextEntry = e.nextEntry()) != null) {
      container.remove(nextEntry);
    }
    m_deletedDiffs.removeAll();
  }

  /**
   * Does nothing when diffs is null or the subclass returns no object. Entries are applied in
   * enumeration order; a rejected entry is traced and skipped so later ones still apply.
   * VboInsufficientInitException is not caught and reaches the caller.
   */
  void applyDiffs(VbzuDiffCollection diffs) throws VboInsufficientInitException {
    VbzuDiffEntryEnum enumDiffs;
    VbzuDiffEntry nextEntry;

    if (diffs == null) {
      return;
    }

    VboDBObjectImpl vboImpl = getVboDBObjectImpl();
    if (vboImpl == null) {
      return;
    }

    enumDiffs = diffs.elements();

    while ( (nextEntry = enumDiffs.nextEntry()) != null) {
      try {
        vboImpl.applyDiff(nextEntry);
      }
      catch (VboDiffNotAppliedException diffEx) {
        VxxtTRACE.stackTrace(diffEx);
      }
    }
  }

  /**
   * Generates before (concurrent) grant statement for this leaf object
   *
 * @param script  - Output - text of grant statements written
 * @param wist  - Input - Translation engine in use
 * @exception VdbSQLException  - DB error
 * @exception VdbLostConnectionException  - DB Error
 */
   protected
  abstract void genGrantsBefore(VbztScript script, VbztTranslator wist) throws VdbSQLException, VdbLostConnectionException;

  /**
   * Generates after grants for this leaf object
   *
 * @param script  - Output - text of grant statements written
 * @param wist  - Input - Translation engine in use
 * @exception VdbSQLException  - DB error
 * @exception VdbLostConnectionException  - DB Error
 */
  protected
  abstract void genGrantsAfter(VbztScript script, VbztTranslator wist) throws VdbSQLException, VdbLostConnectionException;    

  public abstract void dump(String dummy);

  /**
   * Defaults to the empty string, so getEntryKey returns non-null even before setEntryKey is
   * called.
   */
  private String m_objectName = "";

  /**
   * Null until getParents or addToDependencyTree first needs it; hasParents treats null as empty.
   */
  private Vector m_parents; 

  /**
   * Visit counters for the two passes; init resets both to zero.
   */
  private int m_timesGenLeft = 0;

  private int m_timesGenRight = 0;

  /**
   * May stay null for a leaf; both generate methods check for null before walking it.
   */
  protected Vector m_children;

  private VbzuDiffCollection m_fkPreludeDiffs;

  private VbzuDiffCollection m_ukPreludeDiffs;

  private VbzuDiffCollection m_leftDiffs;

  private VbzuDiffCollection m_rightDiffs;

  private VbzuDiffCollection m_ukWrapupDiffs;

  private VbzuDiffCollection m_fkWrapupDiffs;

  private VbzuDiffCollection m_deletedDiffs;

  protected VbztTranslator m_wist = null;

  protected Vector m_cleanupComments;

  private
  Vector
      m_fkPreludeComments;

  private
  Vector
      m_ukPreludeComments;

  private
  Vector
      m_grantBeforeComments;

  private
  Vector
      m_leftComments;

  private
  Vector
      m_rightComments;

  private
  Vector
      m_grantAfterComments;

  private
  Vector
      m_ukWrapupComments;
  
  private
  Vector
      m_fkWrapupComments;

  /**
   * Zero until the constructor sets it to ALTER.
   */
  private
  int m_state;

  /**
   * Only ever set to true: setDeleteDirective has no counterpart, and init leaves this flag
   * unchanged.
   */
  private
  boolean m_deleteDirective = false;

  void setDeleteDirective() {
    m_deleteDirective = true;
  }

  public
  boolean getDeleteDirective() {
    return m_deleteDirective;
  }          
  
}
