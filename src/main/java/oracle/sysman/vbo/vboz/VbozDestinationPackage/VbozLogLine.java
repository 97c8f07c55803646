package oracle.sysman.vbo.vboz.VbozDestinationPackage;

/**
 * One numbered line of a destination's script, impact report or output log.
 */
public final class VbozLogLine implements org.omg.CORBA.portable.IDLEntity
{
    public int    lineNumber;
    public String line;

    public VbozLogLine()
    {
    }

    public VbozLogLine(int _lineNumber, String _line)
    {
        lineNumber = _lineNumber;
        line = _line;
    }
}
