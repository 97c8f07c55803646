package oracle.sysman.vbo.vboy.VboyRolePackage;

public class AuthenticationType
{
}
