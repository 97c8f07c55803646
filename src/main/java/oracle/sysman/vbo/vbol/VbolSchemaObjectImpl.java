package oracle.sysman.vbo.vbol;

public class VbolSchemaObjectImpl
{
}
