package oracle.sysman.vbo.vboz.VbozDestinationPackage;

/**
 * One pair of a destination's schema map: a schema of the plan and the schema it becomes at the
 * destination.
 */
public final class VbozSchemaMap implements org.omg.CORBA.portable.IDLEntity
{
    public String leftschema;
    public String rightschema;

    public VbozSchemaMap()
    {
    }

    public VbozSchemaMap(String _leftschema, String _rightschema)
    {
        leftschema = _leftschema;
        rightschema = _rightschema;
    }
}
