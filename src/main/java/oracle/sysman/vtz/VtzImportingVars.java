/*
 * Keeps process-wide state for a repository import: whether an import is running, the accepted
 * file format version, the session used for queries, and three tables that map ids read from the
 * import file to new ids drawn from repository sequences. All of that state is static, so every
 * caller shares it. setRepSession must be called before any id lookup that misses its table, and
 * resetAllHashtables starts the mappings over between imports. Each instance separately holds the
 * answers a user gave in the plan rename dialog, so repeated runNameChangeAlert calls on one
 * instance remember earlier choices.
 */
package oracle.sysman.vtz;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.vtzx.VtzxUserSkippedPlanGenerationException;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzImportingVars
{
    public  static final int VERSION_2_0     = 0;
    public  static final int VERSION_2_0_3   = 1;
    public  static final int VERSION_2_1     = 2;
    public  static final int VERSION_9_0     = 3;
    public  static final int VERSION_9_2     = 4;

    public  static final String STRING_VERSION_2_0 = "2.0";
    public  static final String STRING_VERSION_2_0_3 = "2.0.3";
    public  static final String STRING_VERSION_2_1 = "2.1";
    public  static final String STRING_VERSION_9_0 = "9.0";
    public  static final String STRING_VERSION_9_2 = "9.2";
    /**
     * Taken as the first three characters of the product version when the class loads.
     */
    public  static final String STRING_VERSION_CURRENT = VxxVersion.getProductVersion().substring(0, 3);

    private static boolean m_import = false;
    private static BufferedFrame m_frame = null;

    /**
     * Starts at VERSION_9_2. A rejected version throws before assignment, so the field keeps its
     * old value.
     */
    private static int m_fileVersion = VERSION_9_2;

    /**
     * Each table maps an original id (Integer) to the new id (Integer) issued for it; entries are
     * added only by getNewId.
     */
    private static Hashtable m_repObjIds = new Hashtable();
    private static Hashtable m_historyIds = new Hashtable();
    private static Hashtable m_dbObjIds = new Hashtable();

    /**
     * Each query advances its sequence and returns one integer, so every call yields a new value.
     */
    private static final String m_repObjIdQuery = "select vbz$rep_obj_id_seq.nextval from dual";
    private static final String m_historyIdQuery = "select vbz$history_seq.nextval from dual";
    private static final String m_dbObjIdQuery = "select vbz$db_obj_names_seq.nextval from dual";

    private static VdbAutoCommitSession  m_repAutoSession = null;
    /**
     * Fetched once at class load from VtzApp and used for every error and alert text in this
     * class.
     */
    private static MessageBundle   m_msgBun = VtzApp.getMessageBundle();

    public static void setRepSession(VdbAutoCommitSession session)
    {
        m_repAutoSession = session;
    }

    public static VdbAutoCommitSession getRepSession()
    {
        return m_repAutoSession;
    }

    public static void setImporting(boolean doimport)
    {
        m_import = doimport;
    }

    public static boolean isImporting()
    {
        return m_import;
    }

    public static void setImportFileRepositoryVersion(String version)
	throws Exception
    {
        // Only the exact string "9.2" is accepted; any other text, such as "9.0", throws with
        // message 9257 followed by that text. A null argument fails here with a
        // NullPointerException.
        if(version.equals(STRING_VERSION_9_2))
        {
            m_fileVersion = VERSION_9_2;
        }
        else
        {
            // throw exception
            throw new Exception(m_msgBun.getMessage("9257",false) + version);
        }
    }

    public static String getImportFileRepositoryVersionString()
    {
        // Maps the numeric code back to its display string; an unknown code yields message 9257
        // followed by the number instead of throwing.
        switch(m_fileVersion)
        {
        case VERSION_2_0:
            return STRING_VERSION_2_0;

        case VERSION_2_0_3:
            return STRING_VERSION_2_0_3;

        case VERSION_2_1:
            return STRING_VERSION_2_1;

        case VERSION_9_0:
            return STRING_VERSION_9_0;

        case VERSION_9_2:
            return STRING_VERSION_9_2;

        default:
            return m_msgBun.getMessage("9257",false) + m_fileVersion;
        }
    }

    public static void setImportFileRepositoryVersion(int version)
	throws Exception
    {
        // Same rule as the String overload: only VERSION_9_2 (4) passes, so passing VERSION_9_0
        // (3) throws before the field is touched.
        if(version != VERSION_9_2)
        {
            // throw exception
            throw new Exception(m_msgBun.getMessage("9257",false)+ version);
        }
        m_fileVersion = version;
    }

    public static int getImportFileRepositoryVersion()
    {
        return m_fileVersion;
    }

    public static Enumeration getHistoryElements()
    {
        // Returns the new history ids (the table's values, not its keys) of the table current at
        // call time; an enumeration taken before resetAllHashtables keeps walking the old table.
        return m_historyIds.elements();
    }

    public static void resetAllHashtables()
    {
        // Replaces the tables instead of clearing them, so the next import issues fresh ids even
        // for original ids seen before.
        m_repObjIds = new Hashtable();
        m_historyIds = new Hashtable();
        m_dbObjIds = new Hashtable();
    }

    private static int getNewId(int origId, Hashtable table, String query)
	throws VdbSQLException, VdbLostConnectionException
    {
        int newId;
        // Draws the next sequence value through the shared session. The mapping is stored only
        // after the query succeeds, so a failed query leaves no entry; putting an existing origId
        // again would overwrite its earlier new id, which is why callers look up first.
        newId = m_repAutoSession.executeSingletonIntQuery(query);
        table.put(new Integer(origId), new Integer(newId));
        return newId;
    }

    /**
     * Returns the cached new id for origRepOId, or creates one on first use: original 17 first
     * gets a sequence value, say 501, and every later call with 17 returns 501 until the tables
     * are reset. On a database or connection error it traces, shows an alert with message 9609 and
     * the reason, and returns -1.
     */
    public static int getRepObjId(int origRepOId)
    {
        try
        {
            Integer objId = (Integer) m_repObjIds.get(new Integer(origRepOId));
            if ( objId == null )
            {
                return getNewId(origRepOId, m_repObjIds, m_repObjIdQuery);
            }
            else
            {
                return objId.intValue();
            }
        }
        catch (VdbSQLException sqle)
        {
            VxxtTRACE.out(sqle);
            AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("9609",false) + sqle.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out(lce);
            AppAlert a = VtzApp.getMainApp().getEwtAlert( m_msgBun.getMessage("9609",false) + lce.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        return -1;
    }

    /**
     * Same lookup-or-create rule as getRepObjId, against the history table and sequence, returning
     * -1 after an alert on failure.
     */
    public static int getHistoryId(int origHistoryId)
    {
        // History id 0 is kept as it is; no new id is created for it.
        if(origHistoryId == 0)
        {
            return 0;
        }

        try
        {
            Integer historyId = (Integer) m_historyIds.get(new Integer(origHistoryId));
            if ( historyId == null )
            {
                return getNewId(origHistoryId, m_historyIds, m_historyIdQuery);
            }
            else
            {
                return historyId.intValue();
            }
        }
        catch (VdbSQLException sqle)
        {
            VxxtTRACE.out(sqle);
            AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("9609",false) + sqle.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out(lce);
            AppAlert a = VtzApp.getMainApp().getEwtAlert( m_msgBun.getMessage("9609",false) + lce.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        return -1;
    }

    /**
     * Same lookup-or-create rule as getRepObjId, against the db object names table and sequence;
     * the argument is the key into m_dbObjIds.
     */
    public static int getDbObjId(int origHistoryId)
    {
        try
        {
            Integer dbObjId = (Integer) m_dbObjIds.get(new Integer(origHistoryId));
            if ( dbObjId == null )
            {
                return getNewId(origHistoryId, m_dbObjIds, m_dbObjIdQuery);
            }
            else
            {
                return dbObjId.intValue();
            }
        }
        catch (VdbSQLException sqle)
        {
            VxxtTRACE.out(sqle);
            AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("9609",false) + sqle.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out(lce);
            AppAlert a = VtzApp.getMainApp().getEwtAlert( m_msgBun.getMessage("9609",false) + lce.reason, 1, 4);
            a.runAlert();
            a.dispose();
        }
        return -1;
    }

    public static void setFrame(BufferedFrame frame)
    {
        m_frame = frame;
    }

    public static BufferedFrame getFrame()
    {
        // With no frame set, a new BufferedFrame is built on each call, so callers without a frame
        // get a different parent every time.
        if(m_frame == null)
        {
            return new BufferedFrame();
        }
        else
        {
            return m_frame;
        }
    }

    private boolean changeNameToAll = false;
    private boolean skipAll = false;         // If true, don't import any conflicting plan
    /**
     * Starts true, so the first runNameChangeAlert call on an instance shows the dialog; after
     * that it holds the user's last choice.
     */
    private boolean changeName = true;       // If true, ask the user for a new name
    private boolean skip = false;            // If true, don't import this plan

    /**
     * Returns a plan name not yet in the repository for the given type, looping until one is
     * found. The user may keep the offered newName or type another. Choosing skip, or skip all now
     * or on an earlier call, throws VtzxUserSkippedPlanGenerationException. A name that already
     * exists shows message 9611 and reopens the dialog with that name filled in. A database or
     * connection error shows message 7304 and returns an empty string.
     */
    public String runNameChangeAlert(String currentName, String newName, int type)
	throws VtzxUserSkippedPlanGenerationException
    {
        String theName = "";

        boolean loop = true;
        while(loop)
        {
            if(changeName || skip)
            {

                VtzPlanNameChangeDialog nwd = new VtzPlanNameChangeDialog(currentName, newName, type, VtzImportingVars.getFrame());
                nwd.show();
                // The dialog's choices are stored on the instance, so if the user turns name
                // changes off, later calls take newName directly without asking.
                changeName = nwd.getChangeName();
                skip = nwd.getSkip();
                skipAll = nwd.getSkipAll();
                if(nwd.getSkip())
                {
                    throw new VtzxUserSkippedPlanGenerationException();
                }
                theName = nwd.getNewName();
            }
            else // CHANGE TO THE NAME PASSED IN
            {
                theName = newName;
            }
            // skipAll is checked even when no dialog was shown on this pass, so a skip-all choice
            // from an earlier call rejects every later plan.
            if(skipAll) // CHECK FOR WHETHER WE WERE TOLD NOT TO IMPORT ANY CONFLICTING PLANS
            {
                throw new VtzxUserSkippedPlanGenerationException();
            }
            try
            {
                if(isPlanInRepository(theName, type))
                {
                    // POP-UP ASKING FOR ANOTHER CHANGE
                    String popString = m_msgBun.getMessage("8508",false);
                    // Type 1 uses message 9003 as the plan kind in the alert; every other type
                    // uses 8508.
                    if(type == 1)
                    {
                        popString = m_msgBun.getMessage("9003",false);
                    }
                    Object[] msgParams = new Object[2];
                    msgParams[0] = popString;
                    msgParams[1] = theName;
                    AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("9611",false, msgParams), 1, 1);
                    a.runAlert();
                    a.dispose();
                    // Forcing changeName back on makes the next pass show the dialog again,
                    // offering the conflicting name for editing: if B already exists, the alert
                    // appears, then the dialog opens with B.
                    newName = theName;
                    changeName = true;
                }
                else
                {
                    // NAME SELECTED IS NOT IN THE CURRENT REPOSITORY
                    loop = false;
                }
            }
            catch(VdbLostConnectionException lce)
            {
                // ALERT SAYING THE REPOSITORY IS GONE
                AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("7304",false) + lce.reason, 1, 4);
                a.runAlert();
                a.dispose();
                VxxtTRACE.out(lce.reason);
                VxxtTRACE.stackTrace(lce);
                // The loop ends here with an empty string, so callers get "" rather than an
                // exception.
                return "";
            }
            catch(VdbSQLException sqle)
            {
                // ALERT SAYING SQLEXCEPTION OCCURRED
                AppAlert a = VtzApp.getMainApp().getEwtAlert(m_msgBun.getMessage("7304",false) + sqle.reason, 1, 4);
                a.runAlert();
                a.dispose();
                VxxtTRACE.out(sqle.reason);
                VxxtTRACE.stackTrace(sqle);
                return "";
            }
        }
        return theName;
    }

    private static boolean isPlanInRepository(String name, int type)
	throws VdbSQLException, VdbLostConnectionException
    {
        // Quotes in the name are doubled so it stays a single SQL literal
        String safeName = name == null ? null : name.replace("'", "''");
        String query = "select cp_name from vbz$change_plans where cp_type="+type+" AND cp_name='"+safeName+"'";
        // Any returned row means a plan of this type with this exact name exists; an empty result
        // means the name is free.
        String existingElement[][] = m_repAutoSession.executeQuery(query);
        if (existingElement.length > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
