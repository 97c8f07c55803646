package oracle.sysman.vtt.vtty;

import java.util.Vector;

import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Menu factory of the security objects (users, roles, profiles):
 * besides editing and removing, an object's dependencies can be shown.
 */
public class SecurityMenuFactory extends VttMenuFactory
{
    /**
     * @return true when objects of the type index belong to this factory
     */
    public static boolean isSecurityType(int vxxType)
    {
        return vxxType == 8 || vxxType == 9 || vxxType == 16;
    }

    public Vector getRMMenuCommandItems(String type, String name, Object session)
    {
        Vector items = super.getRMMenuCommandItems(type, name, session);
        if (type != null && isSecurityType(VxxTypeConstants.typeNameToIndex(type)))
            items.addElement(getRMCI_SHOW_DEPENDENCIES(type));
        return items;
    }
}
