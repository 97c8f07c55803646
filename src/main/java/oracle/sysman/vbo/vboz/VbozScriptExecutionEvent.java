package oracle.sysman.vbo.vboz;

import java.util.EventObject;

/**
 * Tells the script execution listeners about a script run of a destination: the destination is
 * the source, the id identifies the run.
 */
public class VbozScriptExecutionEvent extends EventObject
{
    private int m_id;

    public VbozScriptExecutionEvent(Object source, int id)
    {
        super(source);
        m_id = id;
    }

    public int getId()
    {
        return m_id;
    }
}
