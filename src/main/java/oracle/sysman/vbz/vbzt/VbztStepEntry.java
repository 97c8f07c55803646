package oracle.sysman.vbz.vbzt;

public class VbztStepEntry
{
}
