package oracle.sysman.vbo.vboy.VboyUserPackage;

public class VboyUserQuota
{
}
