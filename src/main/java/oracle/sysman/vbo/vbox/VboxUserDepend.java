package oracle.sysman.vbo.vbox;

public class VboxUserDepend
{
}
