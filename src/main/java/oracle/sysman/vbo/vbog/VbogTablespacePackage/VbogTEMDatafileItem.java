package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public class VbogTEMDatafileItem
{
}
