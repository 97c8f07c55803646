package oracle.sysman.vbo.vbol;

public class VbolOneSnapshotItemImpl
{
}
