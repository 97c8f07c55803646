package oracle.sysman.vbo.vbog;

public interface VbogTablespace
{
}
