package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.vtt.vttg.StorageMenuFactory;
import oracle.sysman.vtt.vtts.SchemaMenuFactory;
import oracle.sysman.vtt.vtty.SecurityMenuFactory;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Finds the menu factory of an object type: schema objects, storage objects (tablespaces,
 * datafiles, rollback segments) and security objects (users, roles, profiles) have factories
 * of their own; every other type (the change-management types) belongs to the factory of the
 * application last started.
 */
public class VttMenuFactoryUtil
{
    private static VtaMenuFactory s_appFactory;
    private static SchemaMenuFactory   s_schema;
    private static StorageMenuFactory  s_storage;
    private static SecurityMenuFactory s_security;

    /**
     * Makes the factory the one of the application's own types.
     */
    static synchronized void registerApplicationFactory(VttMenuFactory factory)
    {
        if (!(factory instanceof SchemaMenuFactory || factory instanceof StorageMenuFactory
              || factory instanceof SecurityMenuFactory))
            s_appFactory = factory;
    }

    /**
     * @param vxxType the type index of the objects (VxxTypeConstants)
     * @return the menu factory of the type, or null
     */
    public static synchronized VtaMenuFactory getMenuFactory(int vxxType)
    {
        if (StorageMenuFactory.isStorageType(vxxType))
        {
            if (s_storage == null)
                s_storage = new StorageMenuFactory();
            return s_storage;
        }
        if (SecurityMenuFactory.isSecurityType(vxxType))
        {
            if (s_security == null)
                s_security = new SecurityMenuFactory();
            return s_security;
        }
        if (VxxTypeConstants.isSchemaType(vxxType))
        {
            if (s_schema == null)
                s_schema = new SchemaMenuFactory();
            return s_schema;
        }
        return s_appFactory;
    }
}
