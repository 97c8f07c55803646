package oracle.sysman.vbo.vbos.VbosClusterPackage;

public class VbosClusterColumn
{
}
