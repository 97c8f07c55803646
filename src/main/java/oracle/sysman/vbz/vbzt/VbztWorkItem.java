package oracle.sysman.vbz.vbzt;

public abstract class VbztWorkItem extends VbztDepTreeNode
{
}
