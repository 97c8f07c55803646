package oracle.sysman.vtt.vttg;

import java.util.Vector;

import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Menu factory of the storage objects (tablespaces, datafiles, rollback segments):
 * besides editing and removing, an object's dependencies can be shown.
 */
public class StorageMenuFactory extends VttMenuFactory
{
    /**
     * @return true when objects of the type index belong to this factory
     */
    public static boolean isStorageType(int vxxType)
    {
        return vxxType == 2 || vxxType == 10 || vxxType == 14;
    }

    public Vector getRMMenuCommandItems(String type, String name, Object session)
    {
        Vector items = super.getRMMenuCommandItems(type, name, session);
        if (type != null && isStorageType(VxxTypeConstants.typeNameToIndex(type)))
            items.addElement(getRMCI_SHOW_DEPENDENCIES(type));
        return items;
    }
}
