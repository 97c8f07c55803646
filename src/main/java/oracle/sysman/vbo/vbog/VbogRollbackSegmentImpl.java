package oracle.sysman.vbo.vbog;

public class VbogRollbackSegmentImpl
{
}
