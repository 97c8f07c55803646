package oracle.sysman.vbz.vbzt;

public class VbztTableWorkItem extends VbztSchemaWorkItem
{
}
