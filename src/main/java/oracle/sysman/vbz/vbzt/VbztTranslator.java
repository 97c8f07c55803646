package oracle.sysman.vbz.vbzt;

public abstract class VbztTranslator
{
}
