package oracle.sysman.vbo.vboy;

public class VboyUserImpl
{
}
