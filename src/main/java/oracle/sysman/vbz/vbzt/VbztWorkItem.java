package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestinationImpl;
import oracle.sysman.vbo.vboz.VbozPlanImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxBugCheckException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * One database object the translator works on: an object of the plan (an exemplar, which the
 * destination must come to look like, or a directive, a set of changes) or an object drawn in
 * because a planned object depends on it or it depends on one.
 * <p>
 * The translator gives each item its state (CREATE, DROP, ALTER, DROPCREATE, ALTERMOVE), its
 * differences (the right diffs turn the destination's object into the planned one) and its
 * object (getVboDBObjectImpl: the planned object for a create, the destination's object
 * otherwise). Each kind of object supplies its rules (getAlterHash: can a difference be altered in
 * place; getValidityHash: is it valid), its dependencies (checkAndAddDependency) and its
 * dependents in the database (queryDependents). Dependencies become parents in the dependency
 * tree; the script drops children before their parents and creates parents before children.
 */
public abstract class VbztWorkItem extends VbztDepTreeNode
{
    /** The object came from an exemplar of the plan (not a directive). */
    protected boolean m_wasExemplar = false;

    /** Tablespace differences are to be ignored (plan option). */
    protected boolean m_ignoreTablespace = false;

    /** The grants this object takes part in, as the translator found them. */
    protected VbzuGrants m_grants = new VbzuGrants(0);

    private boolean         m_inPlan = false;
    private boolean         m_inScript = false;
    private boolean         m_alterable = true;
    private int             m_dbObjId = -1;
    private VboDBObjectImpl m_vboObject = null;
    private VbzuDiffCollection m_exemplarUpdates = null;
    private Vector          m_dependencyMsgs = new Vector();
    private Vector          m_dependencyDescriptions = null;

    // ------------------------------------------------------------------ kind hooks

    /** The counters of this kind of object in the translator. */
    abstract VbztWorkItemStats getWorkItemStats();

    /** The rules that tell whether a difference can be altered in place. */
    protected abstract VbzuRuleHash getAlterHash();

    /** The rules that tell whether a difference is valid at the destination. */
    protected abstract VbzuRuleHash getValidityHash();

    /**
     * Adds the dependency one difference brings (its new owner, tablespace...). True when the
     * difference cannot be applied by an alter and needs a drop and create.
     */
    protected abstract boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry);

    /** A new, empty object of this kind. */
    public abstract VboDBObjectImpl getNewDBObjectImpl();

    /** The objects in the destination that depend on this one. */
    protected abstract VboxDependQuery queryDependents(VbztTranslator translator)
        throws VdbSQLException, VdbLostConnectionException;

    /**
     * Whether this item, a dependent of parentItem, must be dropped and created with it: by
     * default when its dependency is a hard one.
     */
    protected boolean dropCreateHierarchy(VboxDependRow row, VbztWorkItem parentItem)
    {
        return row.isHard();
    }

    /** The statement that drops the object. */
    abstract String getDropText(boolean flag) throws VboInsufficientInitException;

    /**
     * Adds the dependencies of all differences (or, with none, of the whole planned object).
     */
    protected void checkAndAddDependency(VbztTranslator translator)
    {
        VbzuDiffCollection diffs = getRightDiffs();
        if (diffs == null)
            return;
        VbzuDiffEntryEnum e = diffs.elements();
        VbzuDiffEntry de;
        boolean dropCreate = false;
        while ((de = e.nextEntry()) != null)
            dropCreate |= checkAndAddDependency(translator, de);
        if (dropCreate && getState() == ALTER)
            setState(DROPCREATE);
    }

    // ------------------------------------------------------------------ item data

    protected VboDBObjectImpl getVboDBObjectImpl()
    {
        return m_vboObject;
    }

    void setVboDBObjectImpl(VboDBObjectImpl obj)
    {
        m_vboObject = obj;
    }

    public boolean getWasExemplar()          { return m_wasExemplar; }
    void setWasExemplar(boolean b)           { m_wasExemplar = b; }
    public boolean getInPlan()               { return m_inPlan; }
    void setInPlan(boolean b)                { m_inPlan = b; }
    public boolean getInScript()             { return m_inScript; }
    void setInScript(boolean b)              { m_inScript = b; }
    public int getDbObjId()                  { return m_dbObjId; }
    void setDbObjId(int id)                  { m_dbObjId = id; }
    public boolean isAlterable()             { return m_alterable; }
    public void setAlterable(boolean b)      { m_alterable = b; }
    public VbzuGrants getGrants()            { return m_grants; }
    public Vector getDependencyMsgs()        { return m_dependencyMsgs; }
    public Vector getDependencyDescriptions() { return m_dependencyDescriptions; }

    /** The changes recorded against an exemplar of the plan (exemplar updates). */
    VbzuDiffCollection getExemplarUpdates()
    {
        return m_exemplarUpdates;
    }

    void setExemplarUpdates(VbzuDiffCollection c)
    {
        m_exemplarUpdates = c;
    }

    /** The object type's name, e.g. "TABLE". */
    public String getTypeName()
    {
        return VxxTypeConstants.typeIndextoName(getVxxObjectType());
    }

    /** The work item class of this kind of object, e.g. "oracle.sysman.vbz.vbzt.VbztTableWorkItem". */
    public String getObjectType()
    {
        return getClass().getName();
    }

    /** The object type index. */
    public int getType()
    {
        return getVxxObjectType();
    }

    /**
     * The translation runs in failure prediction mode (space use is tracked): failure check 2, as
     * the reorganization asks for it when OCM_FAILURE_PREDICTION is on (1 when it is off, 3 for
     * change management).
     */
    protected boolean isFP()
    {
        return m_wist != null && m_wist.getFailurePrediction() == VbozDestinationImpl.TURN_FAILURE_PREDICTION_ON;
    }

    /** A name in double quotes, inner quotes doubled. */
    protected static String getQuotedName(String name)
    {
        return "\"" + (name == null ? "" : name.replace("\"", "\"\"")) + "\"";
    }

    /** The name an object is renamed to while its replacement is built. */
    protected String getRecoveryName(String name)
    {
        String base = "OCM$" + (name == null ? "" : name);
        return base.length() > 30 ? base.substring(0, 30) : base;
    }

    /** The new name of the object (or its current one when the attribute does not change). */
    public String getNewObjectName(VbzuDiffAttribute attribute)
    {
        VbzuDiffValue v = VbzuDiffCollection.getScalarAttribute(getRightDiffs(), attribute);
        return (v == null) ? getObjectName() : ((VbzuStringDiffValue)v).stringValue();
    }

    /** The statement that reverses the right alter: the original object's definition. */
    protected String reverseAlter() throws VboInsufficientInitException
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        if (obj == null)
            return null;
        obj.switchOriginalAndCurrent();
        try
        {
            return obj.getSQLText();
        }
        finally
        {
            obj.switchOriginalAndCurrent();
        }
    }

    /** The statements that make the object as it will be. */
    String getSQLText() throws VboInsufficientInitException
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        return obj == null ? null : obj.getSQLText();
    }

    /** The full definition of the object as it will be. */
    String getDefinitionText() throws VboInsufficientInitException
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        return obj == null ? null : obj.getDefinitionText();
    }

    // ------------------------------------------------------------------ counters

    void incrInPlan()          { getWorkItemStats().totalInPlan++; }
    void incrNumCreated()      { getWorkItemStats().totalCreated++; }
    void incrNumAltered()      { getWorkItemStats().totalAltered++; }
    void incrNumDropped()      { getWorkItemStats().totalDropped++; }
    void incrNumDropCreated()  { getWorkItemStats().totalDropCreated++; }
    void incrNumAlterMoved()   { getWorkItemStats().totalAlterMoved++; }

    // ------------------------------------------------------------------ dependencies

    /**
     * Makes this item depend on another object: the parent is looked up (and drawn into the
     * translation when needed) and this item becomes its child. A hard dependency on an object
     * that neither the plan nor the destination has is logged as an impact.
     *
     * @param parentClass  the work item class of the parent
     * @param parentSchema its schema (null for objects without one)
     * @param parentName   its name
     * @param childType    the type name of this object
     * @param childSchema  this object's schema
     * @param childName    this object's name
     * @param hard         the dependency must be met
     * @param fkName       the foreign key that makes the dependency, if any
     * @param reason       the kind of dependency (OWNER, STORAGE...)
     */
    public void addDependentElement(String parentClass, String parentSchema, String parentName,
                                    String childType, String childSchema, String childName,
                                    boolean hard, String fkName, String reason, VbztTranslator translator)
    {
        addDependentElement(parentClass, parentSchema, parentName, childType, childSchema, childName,
                            hard, fkName, reason, translator, "0002");
    }

    /** As above; the message level of a missing parent is given (e.g. "0003" for a warning). */
    public void addDependentElement(String parentClass, String parentSchema, String parentName,
                                    String childType, String childSchema, String childName,
                                    boolean hard, String fkName, String reason, VbztTranslator translator,
                                    String missingLevel)
    {
        if (parentName == null || parentName.length() == 0)
            return;
        VbztWorkItem parent = translator.findWorkItem(true, parentClass, parentSchema, parentName,
                                                      getVxxObjectType(), getEntryKey());
        String parentKey = (parentSchema == null || parentSchema.length() == 0) ? parentName
                                                                                 : parentSchema + "." + parentName;
        if (parent == null)
        {
            if (hard)
                translator.logImpact("0010", missingLevel,
                                     new VbztComment("2082", parentKey, childType + " " + getEntryKey()),
                                     new VbztComment("1012"), getVxxObjectType(), getEntryKey());
            return;
        }
        if (parent == this)
            return;
        if (m_dependencyDescriptions == null)
            m_dependencyDescriptions = new Vector();
        m_dependencyDescriptions.addElement(classStringToObjectString(parentClass) + " " + parentKey
                                            + " (" + (reason == null ? "" : reason) + ")");
        addToDependencyTree(parent);
    }

    /**
     * Draws the dependents of this object in the destination into the translation. This object
     * tells for each (dropCreateHierarchy) whether it goes with it; such a dependent is dropped and
     * created after this one, and its own dependents follow it. Otherwise dropCreateHierarchy has
     * placed the dependent itself.
     */
    protected void cascadeDropCreate(Vector dependents, VbztTranslator translator)
    {
        for (int i = 0; dependents != null && i < dependents.size(); i++)
        {
            VboxDependRow row = (VboxDependRow)dependents.elementAt(i);
            VbztWorkItem child = translator.findWorkItem(true, objectStringToClassString(row.getType()),
                                                         row.getSchema(), row.getName(),
                                                         getVxxObjectType(), getEntryKey());
            if (child == null || child == this || !dropCreateHierarchy(row, child))
                continue;
            if (child.getState() != DROP && child.getState() != CREATE && child.getState() != DROPCREATE
                && child.setState(DROPCREATE, row, this))
            {
                child.setInScript(true);
                translator.logImpact("0010", "0005",
                                     new VbztComment("3214", getEntryKey()),
                                     new VbztComment("3202", child.getEntryKey()), child.getVxxObjectType(), child.getEntryKey());
                if (child.getState() == DROPCREATE)
                    child.cascadeDropCreate(child.getDependents(), translator);
            }
            addToDependencyTree(child, child.getChildren(), translator, false);
        }
    }

    /**
     * Draws the dependents of this object in the destination, which is dropped, into the
     * translation; they go with it and are placed after it.
     */
    protected void cascadeDrop(Vector dependents, VbztTranslator translator)
    {
        for (int i = 0; dependents != null && i < dependents.size(); i++)
        {
            VboxDependRow row = (VboxDependRow)dependents.elementAt(i);
            VbztWorkItem child = translator.findWorkItem(true, objectStringToClassString(row.getType()),
                                                         row.getSchema(), row.getName(),
                                                         getVxxObjectType(), getEntryKey());
            if (child != null && child != this)
                addToDependencyTree(child, child.getChildren(), translator, false);
        }
    }

    /**
     * Sets the state this object takes because of a dependency (row) on parent; kinds of objects
     * may take another one. False when the state is not taken.
     */
    protected boolean setState(int newState, VboxDependRow row, VbztWorkItem parent)
    {
        setState(newState);
        return true;
    }

    /**
     * Makes a work item a child of this one, unless this one already is among that item's
     * children (which would make a cycle).
     */
    void addToDependencyTree(VbztWorkItem child, Vector childsChildren, VbztTranslator translator, boolean log)
    {
        if (child == this || (childsChildren != null && childsChildren.contains(this)))
            return;
        if (log)
            translator.writeLogLine(new VbztComment("3205", child.getEntryKey(), getEntryKey()));
        child.addToDependencyTree(this);
    }

    /** The objects in the destination that depend on this one (VboxDependRow). */
    public Vector getDependents()
    {
        try
        {
            VboxDependQuery q = queryDependents(m_wist);
            return (q == null) ? new Vector() : VboxDependRow.getDependVector(q);
        }
        catch (VdbSQLException e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1065"),
                             getVxxObjectType(), getEntryKey());
        }
        catch (VdbLostConnectionException e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1065"),
                             getVxxObjectType(), getEntryKey());
        }
        return new Vector();
    }

    /**
     * The objects the planned object depends on in the plan's source database (VboxDependRow):
     * the dependency query of this kind of object run on the source session.
     */
    public Vector getStoredDependencies()
    {
        try
        {
            VboxDependQuery dest = queryDependents(m_wist);
            if (dest == null)
                return new Vector();
            VboxDependQuery q = (VboxDependQuery)dest.getClass()
                .getConstructor(new Class[] { oracle.sysman.vdb.VdbAutoCommitSession.class })
                .newInstance(new Object[] { m_wist.getSourceSession() });
            String name = getObjectName();
            String schema = (this instanceof VbztSchemaWorkItem) ? ((VbztSchemaWorkItem)this).getPreMapSchemaName() : "";
            q.getDependencies(name, schema);
            return VboxDependRow.getDependVector(q);
        }
        catch (Exception e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1065"),
                             getVxxObjectType(), getEntryKey());
            return new Vector();
        }
    }

    /** Passes this item's pending messages to its dependents in the destination. */
    void sendDependencyMessages(VbztTranslator translator) throws VdbSQLException, VdbLostConnectionException
    {
        if (m_dependencyMsgs.isEmpty())
            return;
        VboxDependQuery q = queryDependents(translator);
        if (q == null)
            return;
        Vector rows = VboxDependRow.getDependVector(q);
        for (int i = 0; rows != null && i < rows.size(); i++)
        {
            VboxDependRow row = (VboxDependRow)rows.elementAt(i);
            VbztWorkItem wi = translator.findWorkItem(true, objectStringToClassString(row.getType()),
                                                      row.getSchema(), row.getName(),
                                                      getVxxObjectType(), getEntryKey());
            if (wi == null || wi == this)
                continue;
            for (int m = 0; m < m_dependencyMsgs.size(); m++)
                ((VbztDependencyMsg)m_dependencyMsgs.elementAt(m)).sendMessage(wi, row);
        }
    }

    /**
     * Set-up of an item made from an exemplar, after its object is read: the plan's option to
     * ignore tablespaces applies to it.
     */
    void doExemplarSpecificInit() throws VboInitFailureException, VboInsufficientInitException
    {
        VbozPlanImpl plan = (m_wist == null) ? null : m_wist.getPlanImpl();
        if (plan != null)
            m_ignoreTablespace = plan.getIgnoreTablespace();
        VboDBObjectImpl obj = getVboDBObjectImpl();
        if (obj != null)
            obj.setIgnoreTablespaceInCompareAndCreateSQL(m_ignoreTablespace);
    }

    /**
     * Work that depends on the kind of object once its old and new ids are known: a renamed
     * object tells its dependents about the new name.
     */
    protected void doObjectSpecific(VbzuDBObjectId oldId, VbzuDBObjectId newId)
        throws VdbSQLException, VdbLostConnectionException
    {
        if (oldId == null || newId == null || oldId.compareTo(newId) == 0)
            return;
        m_wist.writeLogLine(new VbztComment("3201", getTypeName(), oldId.getQualifiedName(), newId.getQualifiedName()));
        m_dependencyMsgs.addElement(VbztDependencyMsg.createRenameMsg(oldId, newId));
    }

    // ------------------------------------------------------------------ messages from parents

    /** A parent object changes in a way this object cannot follow: it is dropped and created. */
    private void followParent(String reason, VbztTranslator wist)
    {
        if (getState() == DROP || getState() == CREATE || getState() == DROPCREATE)
            return;
        setState(DROPCREATE);
        setInScript(true);
        wist.logImpact("0010", "0004", new VbztComment("3214", reason == null ? "" : reason),
                       new VbztComment("3202", getEntryKey()), getVxxObjectType(), getEntryKey());
    }

    protected void indexBeingDroppedMsg(String name, String reason, boolean show, VbztTranslator wist)
    { followParent(reason, wist); }

    /** A parent was renamed: the reference is renamed through handleObjectRename. */
    protected void renameMsg(VbzuDBObjectId oldId, VbzuDBObjectId newId, String reason, String fkName,
                             VbztTranslator wist)
    {
        VbzuDiffAttribute attr = "OWNER".equals(reason) ? VbzuDiffAttribute.SCHEMA_NAME : VbzuDiffAttribute.ON_OBJECT;
        handleObjectRename(attr, oldId, newId, wist);
    }

    protected void dropCreateFKMsg(String name, String reason, boolean primaryKey, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void renameColumnMsg(String oldCol, String newCol, String fkName, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void dropColumnMsg(String col, String fkName, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void addColumnMsg(String col, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void changeColumnPositionMsg(String col, int position, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void changeColumnDatatypeMsg(String col, String newType, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void dropMsg(String name, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void snapshotRefGroupMsg(String oldName, String newName, boolean forced, String reason,
                                       VbztTranslator wist)
    { followParent(reason, wist); }

    protected void dropCreateTSMsg(String name, String reason, String fkName, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void indexClusterToHashMsg(String cluster, String index, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void dropUKMsg(String name, boolean forced, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void repairRowsMsg(String other, String name, String reason, boolean hasRows, VbztTranslator wist)
    { followParent(reason, wist); }

    /** A partition of the parent moves; the dependent is rebuilt. */
    protected void alterMoveMsg(int partition, VbztTranslator wist)
    { followParent("ALTER MOVE", wist); }

    protected void dropPartitionMsg(String name, int partition, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void constraintDeferrableMsg(String name, boolean deferrable, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    protected void addPartitionMsg(String name, String reason, VbztTranslator wist)
    { followParent(reason, wist); }

    /**
     * A referenced object is renamed: the attribute naming it is set to the new name in the right
     * diffs. Returns the entry, or null when this object does not refer to the old name.
     */
    protected VbzuDiffEntry handleObjectRename(VbzuDiffAttribute attribute, VbzuDBObjectId oldId,
                                               VbzuDBObjectId newId, VbztTranslator translator)
    {
        return handleObjectRename(attribute, VbzuDiffSubobject.NONE, null, oldId, newId, translator);
    }

    protected VbzuDiffEntry handleObjectRename(VbzuDiffAttribute attribute, VbzuDiffSubobject subType,
                                               oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId subId,
                                               VbzuDBObjectId oldId, VbzuDBObjectId newId,
                                               VbztTranslator translator)
    {
        String newValue = newId.getName();
        VbzuDiffEntry entry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), subType,
            subId == null ? oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId.EMPTY_ID : subId, attribute);
        if (entry == null)
        {
            entry = new VbzuDiffEntry(attribute, subType, subId, new VbzuStringDiffValue(oldId.getName()),
                                      new VbzuStringDiffValue(newValue));
            insertRightDiffs(entry);
        }
        else
            entry.setNewValue(new VbzuStringDiffValue(newValue));
        if (getState() != CREATE && getState() != DROP && getState() != DROPCREATE)
            setState(ALTER);
        setInScript(true);
        return entry;
    }

    // ------------------------------------------------------------------ grants

    void addToGrantList(VbztGrant grant)
    {
        if (m_grants.searchByKey(grant) == -1)
            m_grants.insertElement(grant);
    }

    /**
     * Turns the grants found for this object into translator grants: each grant that is in the
     * plan but not the destination, or in the destination but not the plan, becomes a step.
     */
    protected void handleGrantCollection(VbztTranslator translator, VbzuGrants grants)
    {
        for (int i = 0; i < grants.size(); i++)
        {
            VbzuGrant g = (VbzuGrant)grants.elementAt(i);
            boolean grant = g.getPlanGrantFlag() && !g.getDBGrantFlag();
            // a grant the destination has and an exemplar of the plan has not is revoked, unless
            // the plan preserves the destination's grants
            boolean revoke = !g.getPlanGrantFlag() && g.getDBGrantFlag() && getInPlan() && getWasExemplar()
                             && !preservesGrants(translator);
            boolean changed = g.getPlanGrantFlag() && g.getDBGrantFlag()
                              && (g.getPlanWGOFlag() != g.getDBWGOFlag() || g.getPlanDefaultFlag() != g.getDBDefaultFlag());
            if (!grant && !revoke && !changed)
                continue;
            try
            {
                new VbztGrant(g, grant, translator);
                setInScript(true);
            }
            catch (VxxBugCheckException e)
            {
                VxxtTRACE.stackTrace(e);
            }
        }
    }

    private static boolean preservesGrants(VbztTranslator translator)
    {
        try
        {
            return translator.getPlanImpl() != null && translator.getPlanImpl().getPreserveGrants();
        }
        catch (VboInsufficientInitException e)
        {
            return true;
        }
    }

    /**
     * Left pass: the first participant of a grant to come by revokes the grants the destination
     * has and must lose (or must get with other options), before any participant changes.
     * Grants on objects that are dropped go with them.
     */
    protected void genGrantsBefore(VbztScript script, VbztTranslator wist)
        throws VdbSQLException, VdbLostConnectionException
    {
        for (int i = 0; i < m_grants.size(); i++)
        {
            if (!(m_grants.elementAt(i) instanceof VbztGrant))
                continue;
            VbztGrant g = (VbztGrant)m_grants.elementAt(i);
            boolean first = g.noneTouched();
            g.touchParticipant(this);
            if (!first || !g.getDBGrantFlag() || g.isRevoked() || g.someDropCreated() || droppedParticipant(g))
                continue;
            if (g.getPlanGrantFlag() && !optionsDiffer(g))
                continue;
            Vector comments = new Vector();
            comments.addElement(new VbztComment("3202", "REVOKE " + g.toString()));
            g.genBeforeGrantStep(script, wist, comments, VbztScript.SQL, g.getSQL(false, false, wist, false),
                                 flagsOf(g), g.getGrantorName(false, wist));
        }
    }

    /**
     * Right pass: once every participant of a grant has been created or changed, the grants the
     * plan holds and the destination lacks (or has with other options, or lost in a drop and
     * create) are made.
     */
    protected void genGrantsAfter(VbztScript script, VbztTranslator wist)
        throws VdbSQLException, VdbLostConnectionException
    {
        for (int i = 0; i < m_grants.size(); i++)
        {
            if (!(m_grants.elementAt(i) instanceof VbztGrant))
                continue;
            VbztGrant g = (VbztGrant)m_grants.elementAt(i);
            g.unTouchParticipant(this);
            if (!g.allTouched() || !g.getPlanGrantFlag() || g.isGranted() || droppedParticipant(g))
                continue;
            if (g.getDBGrantFlag() && !g.someDropCreated() && !optionsDiffer(g))
                continue;
            Vector comments = new Vector();
            comments.addElement(new VbztComment("3202", "GRANT " + g.toString()));
            g.genGrantStep(script, wist, comments, VbztScript.SQL, g.getSQL(true, false, wist, true),
                           flagsOf(g), g.getGrantorName(true, wist));
        }
    }

    private static boolean optionsDiffer(VbztGrant g)
    {
        return g.getPlanWGOFlag() != g.getDBWGOFlag() || g.getPlanDefaultFlag() != g.getDBDefaultFlag();
    }

    private static boolean droppedParticipant(VbztGrant g)
    {
        VbztWorkItem[] p = { g.getGranteeParticipant(), g.getGrantorParticipant(), g.getObjectParticipant() };
        for (int i = 0; i < p.length; i++)
            if (p[i] != null && p[i].getState() == DROP)
                return true;
        return false;
    }

    /** Object privileges are granted as their grantor; other grants as the connected user. */
    private static int flagsOf(VbztGrant g)
    {
        return (g.getGrantId().getGrantType() == 2) ? VbztScript.CHANGE_USER_STEP_FLAG : 0;
    }

    // ------------------------------------------------------------------ script generation

    private Vector comments(Vector v, String msgId)
    {
        Vector c = (v == null) ? new Vector() : new Vector(v);
        if (c.isEmpty())
            c.addElement(new VbztComment(msgId, getTypeName() + " " + getEntryKey()));
        return c;
    }

    /**
     * Puts statements into the script, one step each. The revert statements (the statements that
     * make the object as it was) are spread over the steps so that undoing the steps, last step
     * first, runs them in their order.
     */
    protected void putStatements(VbztScript script, Vector comments, Vector proceed, Vector revert)
        throws VdbSQLException, VdbLostConnectionException
    {
        int n = (proceed == null) ? 0 : proceed.size();
        int m = (revert == null) ? 0 : revert.size();
        if (n == 0)
            return;
        setInScript(true);
        for (int i = 0; i < Math.max(n, m); i++)
        {
            String p = (i < n) ? (String)proceed.elementAt(i) : null;
            String r = (i < m) ? (String)revert.elementAt(m - 1 - i) : null;
            script.putStep(i == 0 ? comments : null, p, r);
        }
    }

    private static Vector one(String statement)
    {
        Vector v = new Vector();
        if (statement != null && statement.length() > 0)
            v.addElement(statement);
        return v;
    }

    /**
     * The statements that create the object as it is now (after the applied diffs): those of the
     * object, or the text of a kind of item that makes its own definition text.
     */
    private Vector definition() throws VboInsufficientInitException
    {
        if (isOverridden("getDefinitionText"))
            return one(getDefinitionText());
        VboDBObjectImpl obj = getVboDBObjectImpl();
        return (obj == null) ? new Vector() : obj.doSQLTextArray(VboDBObjectImpl.DEFINITION);
    }

    /** Whether a kind of item declares its own version of a method without arguments. */
    private boolean isOverridden(String method)
    {
        for (Class c = getClass(); c != null && c != VbztWorkItem.class; c = c.getSuperclass())
        {
            try
            {
                c.getDeclaredMethod(method, new Class[0]);
                return true;
            }
            catch (NoSuchMethodException e)
            {
                // not declared here; look in the superclass
            }
        }
        return false;
    }

    /** The statements that create the object as it was before the changes. */
    private Vector originalDefinition() throws VboInsufficientInitException
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        if (obj == null)
            return new Vector();
        obj.switchOriginalAndCurrent();
        try
        {
            return obj.doSQLTextArray(VboDBObjectImpl.DEFINITION);
        }
        finally
        {
            obj.switchOriginalAndCurrent();
        }
    }

    /** The ALTER statements from the original to the current state, or back with reverse. */
    private Vector alterStatements(boolean reverse) throws VboInsufficientInitException
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        if (obj == null)
            return new Vector();
        if (!reverse)
            return isOverridden("getSQLText") ? one(getSQLText()) : obj.doSQLTextArray(VboDBObjectImpl.SHOW_SQL);
        obj.switchOriginalAndCurrent();
        try
        {
            return obj.doSQLTextArray(VboDBObjectImpl.SHOW_SQL);
        }
        finally
        {
            obj.switchOriginalAndCurrent();
        }
    }

    protected void genLeftDropCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        putStatements(script, comments(getLeftComments(), "3202"), one(getDropText(false)), originalDefinition());
    }

    protected void genLeftDropUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftDropCP(script); }

    /** A created object needs nothing on the left (drop) pass but its comments. */
    protected void genLeftCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        if (getLeftComments() != null)
            for (Enumeration e = getLeftComments().elements(); e.hasMoreElements(); )
                script.putCommentScript((VbztComment)e.nextElement());
    }

    protected void genLeftCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftCreateCP(script); }

    /** Alters that must precede the dependents' changes: those the left diffs made. */
    protected void genLeftAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        VbzuDiffCollection left = getLeftDiffs();
        if (left == null || left.isEmpty())
            return;
        putStatements(script, comments(getLeftComments(), "3202"), alterStatements(false), alterStatements(true));
    }

    protected void genLeftAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftAlterCP(script); }

    /** The old object goes on the left pass; the new one comes on the right pass. */
    protected void genLeftDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        putStatements(script, comments(getLeftComments(), "3202"), one(getDropText(false)), originalDefinition());
    }

    protected void genLeftDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftDropCreateCP(script); }

    protected void genLeftAlterMoveCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftAlterCP(script); }

    protected void genLeftAlterMoveUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genLeftAlterMoveCP(script); }

    /** A dropped object needs nothing on the right pass but its comments. */
    protected void genRightDropCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        if (getRightComments() != null)
            for (Enumeration e = getRightComments().elements(); e.hasMoreElements(); )
                script.putCommentScript((VbztComment)e.nextElement());
    }

    protected void genRightDropUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightDropCP(script); }

    protected void genRightCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        putStatements(script, comments(getRightComments(), "3202"), definition(), one(getDropText(false)));
    }

    protected void genRightCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightCreateCP(script); }

    /**
     * The ALTER statements that turn the destination's object into the planned one (the right
     * diffs were applied to the object before this step).
     */
    protected void genRightAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        VbzuDiffCollection right = getRightDiffs();
        if (right == null || right.isEmpty())
            return;
        putStatements(script, comments(getRightComments(), "3202"), alterStatements(false), alterStatements(true));
    }

    protected void genRightAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightAlterCP(script); }

    protected void genRightDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        putStatements(script, comments(getRightComments(), "3202"), definition(), one(getDropText(false)));
    }

    protected void genRightDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightDropCreateCP(script); }

    protected void genRightAlterMoveCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightAlterCP(script); }

    protected void genRightAlterMoveUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { genRightAlterMoveCP(script); }

    /** Writes the cleanup comments of the object. */
    private void cleanupComments(VbztScript script) throws VdbSQLException, VdbLostConnectionException
    {
        if (getCleanupComments() != null)
            for (Enumeration e = getCleanupComments().elements(); e.hasMoreElements(); )
                script.putCommentCleanup((VbztComment)e.nextElement());
    }

    /** Cleanup after a drop or drop-create: the cleanup comments. */
    protected void genCleanupCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { cleanupComments(script); }

    protected void genCleanupUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { cleanupComments(script); }

    /** Cleanup after an alter: the cleanup comments. */
    protected void genCleanupAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { cleanupComments(script); }

    protected void genCleanupAlterUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    { cleanupComments(script); }

    /** Traces the item, its diffs and its children. */
    public void dump(String indent)
    {
        VxxtTRACE.out(indent + getTypeName() + " " + getEntryKey() + " state " + getStateString(getState()));
        dumpDiffs(indent + "\tRight...", getRightDiffs(), indent + "\t\t");
        dumpDiffs(indent + "\tLeft...", getLeftDiffs(), indent + "\t\t");
        if (hasChildren())
            for (Enumeration e = getChildren().elements(); e.hasMoreElements(); )
                ((VbztDepTreeNode)e.nextElement()).dump(indent + "\t\t");
    }

    private static void dumpDiffs(String title, VbzuDiffCollection c, String indent)
    {
        if (c == null)
            return;
        VxxtTRACE.out(title);
        VbzuDiffEntryEnum e = c.elements();
        VbzuDiffEntry de;
        while ((de = e.nextEntry()) != null)
            de.dump(indent);
    }

    // ------------------------------------------------------------------ type names

    private static final String PKG = "oracle.sysman.vbz.vbzt.";

    /** The work item class of a type index, e.g. 13 -> "...VbztTableWorkItem"; null if none. */
    public static String vxxObjTypeToWorkItemString(int type)
    {
        String simple;
        switch (type)
        {
        case 0:  simple = "VbztClusterWorkItem"; break;
        case 1:  simple = "VbztDBLinkWorkItem"; break;
        case 2:  simple = "VbztDatafileWorkItem"; break;
        case 3:  simple = "VbztFunctionWorkItem"; break;
        case 4:  simple = "VbztIndexWorkItem"; break;
        case 5:  simple = "VbztPackageWorkItem"; break;
        case 6:  simple = "VbztPackageBodyWorkItem"; break;
        case 7:  simple = "VbztProcedureWorkItem"; break;
        case 8:  simple = "VbztProfileWorkItem"; break;
        case 9:  simple = "VbztRoleWorkItem"; break;
        case 10: simple = "VbztRollbackSegWorkItem"; break;
        case 11: simple = "VbztSequenceWorkItem"; break;
        case 12: simple = "VbztSynonymWorkItem"; break;
        case 13: simple = "VbztTableWorkItem"; break;
        case 14: simple = "VbztTablespaceWorkItem"; break;
        case 15: simple = "VbztTriggerWorkItem"; break;
        case 16: simple = "VbztUserWorkItem"; break;
        case 17: simple = "VbztViewWorkItem"; break;
        case 28: simple = "VbztArrayTypeWorkItem"; break;
        case 30: simple = "VbztObjectTypeWorkItem"; break;
        case 31: simple = "VbztRefreshGroupWorkItem"; break;
        case 32: simple = "VbztSnapshotWorkItem"; break;
        case 33: simple = "VbztSnapshotLogWorkItem"; break;
        default: return null;
        }
        return PKG + simple;
    }

    /** The type index of a work item class, -1 if none. */
    static int workItemStringToVxxObjType(String className)
    {
        for (int t = 0; t < 40; t++)
            if (className.equals(vxxObjTypeToWorkItemString(t)))
                return t;
        return -1;
    }

    /** The object type name of a work item class, e.g. "...VbztTableWorkItem" -> "TABLE". */
    public static String classStringToObjectString(String className)
    {
        int t = workItemStringToVxxObjType(className);
        return t < 0 ? className : VxxTypeConstants.typeIndextoName(t);
    }

    /** The work item class of an object type name, e.g. "TABLE" -> "...VbztTableWorkItem". */
    public static String objectStringToClassString(String objectType)
    {
        int t = VxxTypeConstants.typeNameToIndex(objectType);
        if (t < 0 && "MATERIALIZED VIEW".equalsIgnoreCase(objectType))
            t = 32;
        return t < 0 ? null : vxxObjTypeToWorkItemString(t);
    }
}
