package oracle.sysman.vbo.vbos.VbosTablePackage;

public class VbosTabConstraint
{
}
