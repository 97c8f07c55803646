package oracle.sysman.vbo.vbos.VbosIndexPackage;

public class VbosIndColumn
{
}
