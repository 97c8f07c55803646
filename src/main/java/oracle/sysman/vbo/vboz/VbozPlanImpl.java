/*
 * Holds one change plan or baseline as two attribute records, original and current, read from and
 * written to the repository tables. initFromDataSource turns the object's name into a plan id and
 * an optional version, then fills the current record from one row. The setters change only the
 * current record, and doUpdate writes it, comparing it with the original to decide whether the
 * version modification date moves. Creation runs addToDataSource, then createPlan, which allocates
 * an id and inserts the plan and its first version. addToDataSource, doUpdate,
 * removeFromDataSource and removeVersion each run inside begin and end, rolling back on failure;
 * storage settings are kept as a fixed-order byte record.
 */
package oracle.sysman.vbo.vboz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A change plan (VBZ$CHANGE_PLANS, type 0) or, through VbozBaselineImpl, a baseline (type 1):
 * its name, owner, source database, description, options, data-mover percentage and storage
 * (PMO) settings, and its versions (VBZ$VERSION).
 * <p>
 * An existing plan is named by its id, "cpId" for the latest version or "cpId.version" for a
 * given one. The options are one int of bits (see VbozPlanAttributes.getOptionFlags); the static
 * getters decode them.
 */
public class VbozPlanImpl extends VbozImpl implements VbozPlanOperations
{
    /** The form dates are read from the repository in (message 5004, e.g. DD-MON-YYYY HH24:MI:SS). */
    private String dateFormat()
    {
        return m_vbozMsgBundle.getMessage("5004", false);
    }

    /**
     * The record doUpdate compares m_current with, to tell whether the settings the script is made
     * from have changed.
     */
    private VbozPlanAttributes m_original;
    /**
     * The working record that every attribute getter and setter reads or writes.
     */
    private VbozPlanAttributes m_current;

    /** The version the plan object shows; the latest unless a version was named. */
    protected int m_versionNo = -1;

    private boolean m_manuelCreating = false;

    public VbozPlanImpl()
    {
        super();
        // Both records exist from construction, so the getters return defaults on an object that
        // has not been read yet.
        m_original = new VbozPlanAttributes();
        m_current = new VbozPlanAttributes();
    }

    public VboObject getTieObject()
    {
        return new _tie_VbozPlan(this);
    }

    protected VboAttributesObject getCurrent()
    {
        return m_current;
    }

    protected VboAttributesObject getOriginal()
    {
        return m_original;
    }

    protected void setCurrent(VboAttributesObject attributes)
    {
        // Needs a VbozPlanAttributes; any other record type throws ClassCastException.
        m_current = (VbozPlanAttributes)attributes;
    }

    protected void setOriginal(VboAttributesObject attributes)
    {
        m_original = (VbozPlanAttributes)attributes;
    }

    // ------------------------------------------------------------------ option bits

    public static boolean getIgnorePhysical(int options)        { return (options & 1) != 0; }
    /**
     * Each getter tests one bit of the packed options; e.g. 0x4005 has bits 1, 4 and 0x4000 set,
     * so getIgnorePhysical, getPreserveColumns and getPMOActive are true and the rest are false.
     */
    public static boolean getIgnoreTablespace(int options)      { return (options & 2) != 0; }
    public static boolean getPreserveColumns(int options)       { return (options & 4) != 0; }
    public static boolean getPreserveColPrecision(int options)  { return (options & 8) != 0; }
    public static boolean getPreserveGrants(int options)        { return (options & 0x10) != 0; }
    public static boolean getMatchConstsByDef(int options)      { return (options & 0x20) != 0; }
    public static boolean getPreserveConstraints(int options)   { return (options & 0x40) != 0; }
    public static boolean getUpdSnapRefDates(int options)       { return (options & 0x80) != 0; }
    public static boolean getMatchConstsIgnoreNames(int options) { return (options & 0x400) != 0; }
    public static boolean getCopyDataState(int options)         { return (options & 0x800) != 0; }
    public static boolean getDoLogicalSQLCompareState(int options) { return (options & 0x1000) != 0; }
    public static boolean getOnlineReorgEnabled(int options)    { return (options & 0x2000) != 0; }
    public static boolean getPMOActive(int options)             { return (options & 0x4000) != 0; }
    public static boolean getPropagateStatistics(int options)   { return (options & 0x8000) != 0; }
    public static boolean getOnlineReorgMethodPrimary(int options) { return (options & 0x10000) != 0; }

    // ------------------------------------------------------------------ PMO storage

    /** The stored form of storage settings (pmo_value). */
    public static byte[] toByteArray(VbozPMOAttributes pmo) throws IOException
    {
        // The field order is the format itself: fromByteArray reads the same fields with the same
        // types in the same order, so any change must be made in both methods.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ObjectOutputStream writes a stream header first, which the ObjectInputStream in
        // fromByteArray expects to find.
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeShort(pmo.tablespaceMode);
        // A null string is written as empty, because writeUTF does not accept null; this applies
        // to bufferPool as well.
        out.writeUTF(pmo.tablespace == null ? "" : pmo.tablespace);
        out.writeShort(pmo.iniExtentMode);
        out.writeInt(pmo.iniExtentValue);
        out.writeInt(pmo.iniExtentUnit);
        out.writeInt(pmo.iniExtentScale);
        out.writeShort(pmo.nextExtentMode);
        out.writeInt(pmo.nextExtentValue);
        out.writeInt(pmo.nextExtentUnit);
        out.writeInt(pmo.nextExtentScale);
        out.writeShort(pmo.pctIncreaseMode);
        out.writeInt(pmo.pctIncrease);
        out.writeShort(pmo.minExtentMode);
        out.writeInt(pmo.minExtent);
        out.writeShort(pmo.maxExtentUnlimitedMode);
        out.writeBoolean(pmo.maxExtentUnlimited);
        out.writeShort(pmo.maxExtentMode);
        out.writeInt(pmo.maxExtent);
        out.writeShort(pmo.pctFreeMode);
        out.writeInt(pmo.pctFree);
        out.writeShort(pmo.pctUsedMode);
        out.writeInt(pmo.pctUsed);
        out.writeShort(pmo.iniTransMode);
        out.writeInt(pmo.iniTrans);
        out.writeShort(pmo.maxTransMode);
        out.writeInt(pmo.maxTrans);
        out.writeShort(pmo.freeListsMode);
        out.writeInt(pmo.freeLists);
        out.writeShort(pmo.freeListGroupsMode);
        out.writeInt(pmo.freeListGroups);
        out.writeShort(pmo.bufferPoolMode);
        out.writeUTF(pmo.bufferPool == null ? "" : pmo.bufferPool);
        // Closing flushes the block-data buffer; without it the byte array could lack the last
        // fields.
        out.close();
        return bytes.toByteArray();
    }

    /** Storage settings from their stored form; null or empty bytes give the defaults. */
    public static VbozPMOAttributes fromByteArray(byte[] bytes) throws IOException
    {
        // Both strings start empty, so the default record has no null strings.
        VbozPMOAttributes pmo = new VbozPMOAttributes();
        pmo.tablespace = "";
        pmo.bufferPool = "";
        // A null column or an empty array returns the defaults without reading.
        if (bytes == null || bytes.length == 0)
            return pmo;
        // Bytes that are truncated or not in this format raise an IOException, which
        // initFromDataSource reports as bad storage settings.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        pmo.tablespaceMode = in.readShort();
        pmo.tablespace = in.readUTF();
        pmo.iniExtentMode = in.readShort();
        pmo.iniExtentValue = in.readInt();
        pmo.iniExtentUnit = in.readInt();
        pmo.iniExtentScale = in.readInt();
        pmo.nextExtentMode = in.readShort();
        pmo.nextExtentValue = in.readInt();
        pmo.nextExtentUnit = in.readInt();
        pmo.nextExtentScale = in.readInt();
        pmo.pctIncreaseMode = in.readShort();
        pmo.pctIncrease = in.readInt();
        pmo.minExtentMode = in.readShort();
        pmo.minExtent = in.readInt();
        pmo.maxExtentUnlimitedMode = in.readShort();
        pmo.maxExtentUnlimited = in.readBoolean();
        pmo.maxExtentMode = in.readShort();
        pmo.maxExtent = in.readInt();
        pmo.pctFreeMode = in.readShort();
        pmo.pctFree = in.readInt();
        pmo.pctUsedMode = in.readShort();
        pmo.pctUsed = in.readInt();
        pmo.iniTransMode = in.readShort();
        pmo.iniTrans = in.readInt();
        pmo.maxTransMode = in.readShort();
        pmo.maxTrans = in.readInt();
        pmo.freeListsMode = in.readShort();
        pmo.freeLists = in.readInt();
        pmo.freeListGroupsMode = in.readShort();
        pmo.freeListGroups = in.readInt();
        pmo.bufferPoolMode = in.readShort();
        pmo.bufferPool = in.readUTF();
        in.close();
        return pmo;
    }

    // ------------------------------------------------------------------ data source

    /**
     * Reads the plan named "cpId" or "cpId.version" (the latest version for -1 or none), or
     * the first plan of this type with the name.
     */
    protected void initFromDataSource(int flags) throws VboInitFailureException
    {
        // a plan being created has no row to read yet (its property sheet inits it all the same)
        if (isCreating())
            return;
        // For example, "42" reads plan 42 at its latest version, "42.3" reads version 3, "42.null"
        // reads the latest, and "MyPlan" is looked up by name.
        String key = getName();
        int planId;
        int version = -1;
        try
        {
            // Only the first dot splits the id from the version, so "42.3.1" leaves "3.1", which
            // is not an integer and means the latest version.
            int dot = key.indexOf('.');
            // A non-numeric id makes parseInt throw NumberFormatException, a RuntimeException,
            // which sends the name to the lookup in the catch.
            planId = Integer.parseInt(dot < 0 ? key.trim() : key.substring(0, dot).trim());
            // a version that is no number (a list without the version column gives "null") means the latest
            if (dot >= 0 && key.substring(dot + 1).trim().matches("-?[0-9]+"))
                version = Integer.parseInt(key.substring(dot + 1).trim());
        }
        catch (RuntimeException e)
        {
            // a key may also name the plan (the migration opens each baseline by its name); a
            // stored plan whose name the client cleared (to be renamed) reads its own row again
            planId = (key.trim().length() == 0 && !isCreating() && m_current.m_planId > 0)
                     ? m_current.m_planId : planIdOfName(key);
        }

        VdbStatement st = null;
        try
        {
            // The versioned query takes the same four binds followed by the version.
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem(version < 0 ? "GetPlanInfo" : "GetVersionedPlanInfo"));
            // The bind order must follow the placeholders of the SQL item: the date format twice,
            // then the plan type, the plan id, and the version when one is named.
            st.bindParameter(dateFormat());
            st.bindParameter(dateFormat());
            st.bindParameter(m_current.m_nType);
            st.bindParameter(planId);
            if (version >= 0)
                st.bindParameter(version);
            VdbResultSet rs = executeQuery(st);
            // No row means the plan or version does not exist, and the failure names the key as it
            // was given.
            if (!rs.next())
                throw new VboInitFailureException(0, m_vbozMsgBundle.getMessage("5005", false), new String[] { key });
            m_current.m_planId = rs.getInt(1);
            m_current.m_sourceDb = nvl(rs.getString(2));
            m_current.m_description = nvl(rs.getString(3));
            m_current.setOptions(rs.getInt(4));
            m_current.m_strCreateDate = nvl(rs.getString(5));
            m_current.m_strModifiedDate = nvl(rs.getString(6));
            m_current.m_currentcmusername = nvl(rs.getString(7));
            m_current.m_objectName = nvl(rs.getString(8));
            m_current.m_dataMoverPercentage = rs.getInt(9);
            m_current.m_PMOScale = rs.getInt(10);
            // A null storage column gives the default settings through fromByteArray.
            m_current.m_PMOAttr = fromByteArray(rs.getBytes(11));
            // A named version takes precedence; otherwise column 12 supplies the latest version
            // number.
            m_versionNo = (version >= 0) ? version : rs.getInt(12);
            // setInit is reached only after every column has been read, so a failed read does not
            // mark the object as initialized.
            setInit(flags);
        }
        catch (VdbSQLException e)
        {
            // SQL failures pass their statement text on in the init failure.
            throw new VboInitFailureException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        catch (IOException e)
        {
            throw new VboInitFailureException(0, "Bad storage settings: " + e.getMessage(), new String[0]);
        }
        finally
        {
            // Closes the statement whether the read succeeded or failed.
            closeQuietly(st);
        }
    }

    /**
     * Inserts the plan row and its first version; the caller owns the transaction.
     */
    public void createPlan() throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        VdbStatement st = null;
        try
        {
            // The first column of the first row of GetOCMRepObjId becomes the new plan id, and it
            // is read before the statement is closed.
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetOCMRepObjId"));
            VdbResultSet rs = executeQuery(st);
            rs.next();
            int planId = rs.getInt(1);
            st.close();

            // The name is chosen in order: the attribute name, then the object name, then PLAN$_
            // followed by the id, e.g. PLAN$_57.
            String name = m_current.m_objectName;
            if (name == null || name.length() == 0)
                name = getName();
            // A plan created without a name gets the temporary name the wizards rename or remove.
            if (name == null || name.length() == 0)
                name = "PLAN$_" + planId;
            m_current.m_objectName = name;

            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("CreatePlan"));
            st.bindParameter(planId);
            st.bindParameter(m_current.m_nType);
            st.bindParameter(name);
            st.bindParameter(m_current.m_sourceDb);
            st.bindParameter(m_current.m_description);
            st.bindParameter(m_current.getOptionFlags());
            st.bindParameter(m_current.m_currentcmusername);
            st.bindParameter(1);
            st.bindParameter(m_current.m_dataMoverPercentage);
            st.bindParameter(m_current.m_PMOScale);
            // A plan without storage settings stores a default record, so the byte column is
            // always built from a record.
            st.bindParameter(toByteArray(m_current.m_PMOAttr == null ? new VbozPMOAttributes() : m_current.m_PMOAttr));
            executeDML(st);
            st.close();

            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("CreatePlanVersion"));
            st.bindParameter(0);
            st.bindParameter(planId);
            executeDML(st);
            st.close();
            st = null;

            // The object's state changes only after both inserts succeed: it takes the id, version
            // 1, and the id as its name, so a later init loads it by id.
            m_current.m_planId = planId;
            m_versionNo = 1;
            setName(Integer.toString(planId));
        }
        catch (VdbSQLException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        catch (IOException e)
        {
            throw new VboDataSourceUpdateException(0, e.getMessage(), new String[0]);
        }
        finally
        {
            closeQuietly(st);
        }
    }

    public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        // The creation is one transaction; on failure it rolls back and rethrows, and the object
        // stays in the creating state.
        begin();
        try
        {
            createPlan();
        }
        catch (VboDataSourceUpdateException e)
        {
            rollbackQuietly();
            throw e;
        }
        end();
        // The object leaves the creating state only after the commit succeeds.
        setCreating(false);
        saveState();
    }

    /**
     * Writes the changed name, description, options and storage settings. A plan's version
     * modification time, which tells whether a generated script is still current, moves only
     * when the options, data-mover percentage or storage settings (what the script is made
     * from) changed; a baseline's with every update.
     */
    protected void doUpdate() throws VboDataSourceUpdateException, VboInsufficientInitException
    {
        begin();
        VdbStatement st = null;
        try
        {
            // The storage bytes are built once and used both for the update bind and for the
            // change test.
            byte[] pmo = toByteArray(m_current.m_PMOAttr == null ? new VbozPMOAttributes() : m_current.m_PMOAttr);
            // Any type other than 0 (a baseline) always counts as changed; for a plan, an edit to
            // the name or description alone gives false, while flipping option bit 0x10 gives
            // true.
            boolean changed = m_current.m_nType != 0 || m_original.getOptionFlags() != m_current.getOptionFlags()
                || m_original.m_dataMoverPercentage != m_current.m_dataMoverPercentage
                || m_original.m_PMOScale != m_current.m_PMOScale
                || !java.util.Arrays.equals(pmo, toByteArray(m_original.m_PMOAttr == null
                                                             ? new VbozPMOAttributes() : m_original.m_PMOAttr));
            // The plan row is rewritten in full on every update, whatever changed.
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("UpdatePlanNoTimestamp"));
            st.bindParameter(m_current.m_objectName);
            st.bindParameter(m_current.m_description);
            st.bindParameter(m_current.getOptionFlags());
            st.bindParameter(m_current.m_dataMoverPercentage);
            st.bindParameter(m_current.m_PMOScale);
            st.bindParameter(pmo);
            st.bindParameter(m_current.m_planId);
            executeDML(st);
            st.close();
            st = null;
            // A second statement moves the modification date only when changed is true, within the
            // same transaction.
            if (changed)
            {
                st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("UpdatePlanModDate"));
                st.bindParameter(m_current.m_planId);
                executeDML(st);
                st.close();
                st = null;
            }
        }
        catch (VdbSQLException e)
        {
            // Each failure rolls back both statements before it is rethrown as an update failure.
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        catch (IOException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0, e.getMessage(), new String[0]);
        }
        finally
        {
            closeQuietly(st);
        }
        // The commit runs after the finally block has closed the statement, and saveState is
        // reached only if the commit succeeds.
        end();
        saveState();
    }

    /** Removes the plan; its objects, versions and destinations go with it. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        begin();
        VdbStatement st = null;
        try
        {
            // Within one transaction, the execution logs are deleted first, then the plan row.
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("DeleteMultipleExecLogs"));
            st.bindParameter(m_current.m_planId);
            executeDML(st);
            st.close();
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("RemovePlan"));
            st.bindParameter(m_current.m_planId);
            executeDML(st);
            st.close();
            st = null;
        }
        catch (VdbSQLException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        finally
        {
            closeQuietly(st);
        }
        end();
    }

    protected void validate() throws VboValidateException
    {
        String name = m_current.m_objectName;
        // A plan being created may have its name only as the object's name, so that counts too; a
        // name that is null, empty or only spaces fails validation.
        if ((name == null || name.length() == 0) && isCreating())
            name = getName();
        if (name == null || name.trim().length() == 0)
            throw new VboValidateException(0, m_vbozMsgBundle.getMessage("5001", false), new String[0]);
    }

    public String getRemoveWarning()
    {
        // The warning names the plan in the form owner.name.
        return m_vbozMsgBundle.getMessage("5003", false,
            new Object[] { m_current.m_currentcmusername + "." + m_current.m_objectName });
    }

    // ------------------------------------------------------------------ attributes

    public String getCurrentActiveCMUserName() throws VboInsufficientInitException { return m_current.m_currentcmusername; }
    public void setCurrentActiveCMUserName(String user) throws VboInsufficientInitException { m_current.m_currentcmusername = user; }
    public String getObjectName() throws VboInsufficientInitException { return m_current.m_objectName; }
    public void setObjectName(String name) throws VboInsufficientInitException { m_current.m_objectName = name; }
    public int getPlanId() throws VboInsufficientInitException { return m_current.m_planId; }
    public String getSourceDb() throws VboInsufficientInitException { return m_current.m_sourceDb; }
    public void setSourceDb(String db) throws VboInsufficientInitException { m_current.m_sourceDb = db; }
    public String getDescription() throws VboInsufficientInitException { return m_current.m_description; }
    public void setDescription(String d) throws VboInsufficientInitException { m_current.m_description = d; }
    public boolean getIgnorePhysical() throws VboInsufficientInitException { return m_current.m_ignPhys; }
    public void setIgnorePhysical(boolean b) throws VboInsufficientInitException { m_current.m_ignPhys = b; }
    public boolean getIgnoreTablespace() throws VboInsufficientInitException { return m_current.m_ignTblspc; }
    public void setIgnoreTablespace(boolean b) throws VboInsufficientInitException { m_current.m_ignTblspc = b; }
    public boolean getPreserveColumns() throws VboInsufficientInitException { return m_current.m_presCols; }
    public void setPreserveColumns(boolean b) throws VboInsufficientInitException { m_current.m_presCols = b; }
    public boolean getPreserveColPrecision() throws VboInsufficientInitException { return m_current.m_presColPrec; }
    public void setPreserveColPrecision(boolean b) throws VboInsufficientInitException { m_current.m_presColPrec = b; }
    public boolean getPreserveGrants() throws VboInsufficientInitException { return m_current.m_presGrants; }
    public void setPreserveGrants(boolean b) throws VboInsufficientInitException { m_current.m_presGrants = b; }
    public boolean getMatchConstsByDef() throws VboInsufficientInitException { return m_current.m_matchConsByDef; }
    public boolean getMatchConstsIgnoreNames() throws VboInsufficientInitException { return m_current.m_matchConsIgnoreNames; }

    public void setMatchConstsByDef(boolean byDef, boolean ignoreNames) throws VboInsufficientInitException
    {
        m_current.m_matchConsByDef = byDef;
        // Ignoring names is kept only when matching by definition is on: (true, true) sets both
        // flags, and (false, true) clears both.
        m_current.m_matchConsIgnoreNames = byDef && ignoreNames;
    }

    public boolean getPreserveConstraints() throws VboInsufficientInitException { return m_current.m_presConsts; }
    public void setPreserveConstraints(boolean b) throws VboInsufficientInitException { m_current.m_presConsts = b; }
    public boolean getUpdSnapRefDates() throws VboInsufficientInitException { return m_current.m_updSnapRefDates; }
    public void setUpdSnapRefDates(boolean b) throws VboInsufficientInitException { m_current.m_updSnapRefDates = b; }
    public boolean getManuelCreating() { return m_manuelCreating; }
    public void setManuelCreating(boolean b) { m_manuelCreating = b; }
    public String getModifiedDate() { return m_current.m_strModifiedDate; }
    public String getCreateDate() { return m_current.m_strCreateDate; }
    public void setCopyDataState(boolean b) throws VboInsufficientInitException { m_current.m_copyData = b; }
    public boolean getCopyDataState() throws VboInsufficientInitException { return m_current.m_copyData; }
    public boolean getDoLogicalSQLCompareState() throws VboInsufficientInitException { return m_current.m_doLogSqlComp; }
    public void setDoLogicalSQLCompareState(boolean b) throws VboInsufficientInitException { m_current.m_doLogSqlComp = b; }
    public boolean getOnlineReorgEnabled() throws VboInsufficientInitException { return m_current.m_onlineReorgEnabled; }
    public void setOnlineReorgEnabled(boolean b) throws VboInsufficientInitException { m_current.m_onlineReorgEnabled = b; }
    public boolean getOnlineReorgMethodPrimary() throws VboInsufficientInitException { return m_current.m_onlineReorgPrimary; }
    public void setOnlineReorgMethodPrimary(boolean b) throws VboInsufficientInitException { m_current.m_onlineReorgPrimary = b; }
    public void setDataMoverPercentage(int p) throws VboInsufficientInitException { m_current.m_dataMoverPercentage = p; }
    public int getDataMoverPercentage() throws VboInsufficientInitException { return m_current.m_dataMoverPercentage; }
    public void setPMOAttributes(VbozPMOAttributes a) throws VboInsufficientInitException { m_current.m_PMOAttr = a; }
    public VbozPMOAttributes getPMOAttributes() throws VboInsufficientInitException { return m_current.m_PMOAttr; }
    public void setPMOActive(boolean b) throws VboInsufficientInitException { m_current.m_PMOActive = b; }
    public boolean getPMOActive() throws VboInsufficientInitException { return m_current.m_PMOActive; }
    public int getStorageScale() throws VboInsufficientInitException { return m_current.m_PMOScale; }
    public void setStorageScale(int s) throws VboInsufficientInitException { m_current.m_PMOScale = s; }
    public void setPropagateStatistics(boolean b) throws VboInsufficientInitException { m_current.m_propStatistics = b; }
    public boolean getPropagateStatistics() throws VboInsufficientInitException { return m_current.m_propStatistics; }

    // ------------------------------------------------------------------ versions

    /** The latest version number of a plan (-1 if there is no such plan). */
    public int getVersionNo(int planId) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        // The statement is created before the try, so if creation fails there is nothing to close.
        VdbStatement st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetPlansLatestVersionNo"));
        try
        {
            st.bindParameter(planId);
            VdbResultSet rs = executeQuery(st);
            return rs.next() ? rs.getInt(1) : -1;
        }
        finally
        {
            st.close();
        }
    }

    public int getCurrentVersionNo()
    {
        return m_versionNo;
    }

    /** The plan's changed versions, newest first: {version, last change date}. */
    public String[][] getVersions() throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetVersions"));
        try
        {
            st.bindParameter(m_current.m_planId);
            // Only the first two columns of each row are kept; an empty result gives an empty
            // array.
            String[][] raw = executeQuery(st).getIDLRepresentation();
            String[][] rows = new String[raw.length][2];
            for (int i = 0; i < raw.length; i++)
            {
                rows[i][0] = raw[i][0];
                rows[i][1] = raw[i][1];
            }
            return rows;
        }
        finally
        {
            st.close();
        }
    }

    /** The id of the first plan of this object's type under a name; the name is no key otherwise. */
    private int planIdOfName(String name) throws VboInitFailureException
    {
        VdbStatement st = null;
        try
        {
            // The lookup binds the name and this object's type, so a plan and a baseline with the
            // same name are kept apart; when names repeat, the lowest id wins.
            st = createStatement(new VdbSQLItem("GetPlanIdOfName",
                "select cp_id from vbz$change_plans where cp_name = ? and cp_type = ? order by cp_id"));
            st.bindParameter(name);
            st.bindParameter(m_current.m_nType);
            VdbResultSet rs = executeQuery(st);
            if (rs.next())
                return rs.getInt(1);
        }
        catch (VdbSQLException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        finally
        {
            closeQuietly(st);
        }
        // Reached only when no row matched the name.
        throw new VboInitFailureException(0, "Not a plan id: " + name, new String[] { name });
    }

    /** The id of the plan an owner has under a name (-1 if none). */
    public int getPlanIdGivenOwnerandName(String owner, String name) throws VdbSQLException, VdbLostConnectionException
    {
        // The name is bound before the owner, in the order the GetPlanId item expects.
        VdbStatement st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetPlanId"));
        try
        {
            st.bindParameter(name);
            st.bindParameter(owner);
            VdbResultSet rs = executeQuery(st);
            return rs.next() ? rs.getInt(1) : -1;
        }
        finally
        {
            st.close();
        }
    }

    /**
     * Removes one version of the plan: the objects, change requests, destinations and grants
     * that belong to it alone, and the version row.
     */
    public void removeVersion(String versionNo) throws VboDataSourceUpdateException
    {
        // A non-numeric versionNo throws NumberFormatException before any transaction starts.
        int version = Integer.parseInt(versionNo.trim());
        begin();
        VdbStatement st = null;
        try
        {
            // Each delete binds the plan id and then the version twice; all of them run before the
            // version row itself is removed.
            String[] perVersion = { "DeleteDirectivesForVersion", "DeleteExemplarsForVersion",
                                    "DeleteDestinationsForVersion", "DeleteSystemGrantsForVersion",
                                    "DeleteObjectGrantsForVersion", "DeleteRoleGrantsForVersion" };
            for (int i = 0; i < perVersion.length; i++)
            {
                st = createStatement(VbozPlanSQLList.sqlList.getSQLItem(perVersion[i]));
                st.bindParameter(m_current.m_planId);
                st.bindParameter(version);
                st.bindParameter(version);
                executeDML(st);
                st.close();
                st = null;
            }
            // The version row is removed last, after the rows that belong to it.
            st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("RemoveOnlyVersion"));
            st.bindParameter(m_current.m_planId);
            st.bindParameter(version);
            executeDML(st);
            st.close();
            st = null;
        }
        catch (VdbSQLException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        finally
        {
            closeQuietly(st);
        }
        end();
    }

    /**
     * True when no changed (frozen) version follows the given one, so the plan as it is now
     * shows that version.
     */
    public boolean showLatestVersion(String versionNo) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        VdbStatement st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("IsPlanFrozenQuery"));
        try
        {
            // Binds the version and then the plan id; any row found means a later changed version
            // exists, so the result is false.
            st.bindParameter(Integer.parseInt(versionNo.trim()));
            st.bindParameter(getPlanId());
            return !executeQuery(st).next();
        }
        finally
        {
            st.close();
        }
    }

    /**
     * {owner, name, latest version} of a plan; the owner and name also become this object's.
     */
    public String[][] getMinDetails(int planId) throws VboDataSourceUpdateException
    {
        try
        {
            // The inner finally closes the statement, and the outer try only converts SQL
            // failures.
            VdbStatement st = createStatement(VbozPlanSQLList.sqlList.getSQLItem("GetSomePlanInfo"));
            String[][] rows;
            try
            {
                st.bindParameter(planId);
                rows = executeQuery(st).getIDLRepresentation();
            }
            finally
            {
                st.close();
            }
            // The owner and name of the first row are copied into the current record; an empty
            // result leaves the record unchanged.
            if (rows.length > 0)
            {
                m_current.m_currentcmusername = rows[0][0];
                m_current.m_objectName = rows[0][1];
            }
            return rows;
        }
        catch (VdbSQLException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
    }

    // ------------------------------------------------------------------ helpers

    private void begin() throws VboDataSourceUpdateException
    {
        try
        {
            // Wraps the transaction start so that callers see only VboDataSourceUpdateException.
            startReadWriteTransaction();
        }
        catch (VdbTransactionException e)
        {
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.reason, new String[0]);
        }
    }

    private void end() throws VboDataSourceUpdateException
    {
        try
        {
            // A failed commit is rolled back and rethrown as a transaction error.
            commit();
        }
        catch (Exception e)
        {
            rollbackQuietly();
            throw new VboDataSourceUpdateException(0, "Transaction error: " + e.getMessage(), new String[0]);
        }
    }

    private static String nvl(String s)
    {
        // Turns null columns into empty strings, so fields read through this helper are not null
        // after a load.
        return s == null ? "" : s;
    }
}
