package oracle.sysman.vtt.vtts;

import java.util.Vector;

import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Menu factory of the schema objects (tables, indexes, views, program units...):
 * besides editing and removing, an object's dependencies can be shown.
 */
public class SchemaMenuFactory extends VttMenuFactory
{
    /**
     * @return true when objects of the type index belong to this factory
     */
    public static boolean isSchemaObjectType(int vxxType)
    {
        return VxxTypeConstants.isSchemaType(vxxType);
    }

    public Vector getRMMenuCommandItems(String type, String name, Object session)
    {
        Vector items = super.getRMMenuCommandItems(type, name, session);
        if (type != null && isSchemaObjectType(VxxTypeConstants.typeNameToIndex(type)))
            items.addElement(getRMCI_SHOW_DEPENDENCIES(type));
        return items;
    }
}
