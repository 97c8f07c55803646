package oracle.sysman.vbo.vbos.VbosTriggerPackage;

public class VbosTriOnUpdColumn
{
}
