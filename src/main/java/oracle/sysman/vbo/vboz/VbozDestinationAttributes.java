package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * The attributes of a plan's destination database, as kept in VBZ$DESTINATIONS: its name and
 * description, what the script applies (options: 0 the plan as it is, 1 the changes, 2 the
 * changes since a version, 3 the changes of the fourth kind), a scratch tablespace, the commit
 * interval and whether the script was edited.
 */
public class VbozDestinationAttributes extends VboAttributesObject implements Cloneable
{
    public String  m_destName         = null;
    public String  m_description      = "";
    public long    m_options          = 0L;
    public boolean m_useOriginal      = true;
    public boolean m_useChanges       = false;
    public boolean m_useSinceVersion  = false;
    public boolean m_useChange4       = false;
    public int     m_sinceVersion     = 0;
    public boolean m_useScratchTS     = false;
    public String  m_scratchTS        = "";
    public int     m_commitInterval   = 0;
    public boolean m_scriptEdited     = false;

    public VbozDestinationAttributes()
    {
        super();
        this.name = "VbozDestinationAttributes";
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }
}
