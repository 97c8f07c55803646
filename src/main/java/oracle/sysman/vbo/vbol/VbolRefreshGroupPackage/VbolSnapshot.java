package oracle.sysman.vbo.vbol.VbolRefreshGroupPackage;

public class VbolSnapshot
{
}
