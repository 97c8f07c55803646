package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * A grant as seen in a database ("DB" flags) and in a plan ("plan" flags): whether it exists
 * there, with grant (admin) option, and for roles whether it is a default role. The desired state
 * records a user's choice: 0 none, 1 exclude from the plan, 2 include in (or refresh into) it.
 */
public class VbzuGrant implements Serializable
{
    private VbzuGrantId m_id;
    private boolean     m_dbGrant;
    private boolean     m_dbWGO;
    private boolean     m_dbDefault;
    private boolean     m_planGrant;
    private boolean     m_planWGO;
    private boolean     m_planDefault;
    private int         m_desiredState = 0;

    /**
     * @param id         the grant
     * @param inDB       whether the grant exists in the database
     * @param wgo        with grant (admin) option in the database
     * @param defaultRole default role in the database
     */
    public VbzuGrant(VbzuGrantId id, boolean inDB, boolean wgo, boolean defaultRole)
    {
        m_id = id;
        m_dbGrant = inDB;
        m_dbWGO = wgo;
        m_dbDefault = defaultRole;
    }

    /** A copy of another grant, flags and desired state included. */
    public VbzuGrant(VbzuGrant g)
    {
        m_id = g.m_id;
        m_dbGrant = g.m_dbGrant;
        m_dbWGO = g.m_dbWGO;
        m_dbDefault = g.m_dbDefault;
        m_planGrant = g.m_planGrant;
        m_planWGO = g.m_planWGO;
        m_planDefault = g.m_planDefault;
        m_desiredState = g.m_desiredState;
    }

    /** Whether objects of a type (a VxxTypeConstants index) can be granted or receive grants. */
    public static boolean participatesInGrants(int typeId)
    {
        switch (typeId)
        {
        case 3: case 5: case 7: case 9: case 11: case 12: case 13: case 16: case 17:
            return true;
        default:
            return false;
        }
    }

    public VbzuGrantId getGrantId()      { return m_id; }

    public boolean getDBGrantFlag()      { return m_dbGrant; }
    public void setDBGrantFlag(boolean b) { m_dbGrant = b; }
    public boolean getDBWGOFlag()        { return m_dbWGO; }
    public void setDBWGOFlag(boolean b)  { m_dbWGO = b; }
    public boolean getDBDefaultFlag()    { return m_dbDefault; }
    public void setDBDefaultFlag(boolean b) { m_dbDefault = b; }

    public boolean getPlanGrantFlag()    { return m_planGrant; }
    public void setPlanGrantFlag(boolean b) { m_planGrant = b; }
    public boolean getPlanWGOFlag()      { return m_planWGO; }
    public void setPlanWGOFlag(boolean b) { m_planWGO = b; }
    public boolean getPlanDefaultFlag()  { return m_planDefault; }
    public void setPlanDefaultFlag(boolean b) { m_planDefault = b; }

    public int getDesiredState()         { return m_desiredState; }
    public void setDesiredState(int s)   { m_desiredState = s; }

    /** A user asked to include, exclude or refresh this grant. */
    public boolean grantChangeRequested()
    {
        return m_desiredState != 0;
    }

    /** To be included but not in the plan yet. */
    public boolean insertNeeded()
    {
        return m_desiredState == 2 && !m_planGrant;
    }

    /** To be excluded but in the plan. */
    public boolean deleteNeeded()
    {
        return m_desiredState == 1 && m_planGrant;
    }

    /** To be refreshed, in the plan, with options that differ from the database's. */
    public boolean updateNeeded()
    {
        return m_desiredState == 2 && m_planGrant
            && (m_planWGO != m_dbWGO || m_planDefault != m_dbDefault);
    }

    public String toString()
    {
        return m_id.toString();
    }
}
