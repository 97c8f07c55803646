package oracle.sysman.vbo.vbol.VbolSnapshotLogPackage;

public class VbolColumn
{
}
