package oracle.sysman.vbo.vboy.VboyGranteePackage;

public class VboyColumnPriv
{
}
