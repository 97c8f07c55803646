package oracle.sysman.vbo.vbog;

public interface VbogDatafile
{
}
