package oracle.sysman.vbo.vboi;

public class VboiInitParamCurConfigImpl
{
}
