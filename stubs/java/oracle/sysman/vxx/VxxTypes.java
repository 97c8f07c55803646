// Stand-in for the shared client library: console type names of instances, folders and containers.
package oracle.sysman.vxx;

/**
 * Console type names: an instance type ("oracle_sysman_table"), the container that lists its
 * instances ("oracle_sysman_table_container") and the folder of the view by object type
 * ("oracle_sysman_table_folder").
 */
public final class VxxTypes
{
  private static final String CONTAINER = "_container";
  private static final String FOLDER = "_folder";

  private VxxTypes()
  {
  }

  /** The container type of an instance type; a container type is returned as it is. */
  public static String getContainerType(String type)
  {
    return type.endsWith(CONTAINER) ? type : getInstanceType(type) + CONTAINER;
  }

  /** The instance type of a container or folder type; an instance type is returned as it is. */
  public static String getInstanceType(String type)
  {
    if (type.endsWith(CONTAINER))
      return type.substring(0, type.length() - CONTAINER.length());
    if (type.endsWith(FOLDER))
      return type.substring(0, type.length() - FOLDER.length());
    return type;
  }

  /** The folder type that holds the instances of a type in the view by object type. */
  public static String getViewByObjectType(String type)
  {
    return getInstanceType(type) + FOLDER;
  }

  /**
   * The name a user sees for a type: the plural of the instance type for a container or folder,
   * the display name for an instance, else the type name without its prefix.
   */
  public static String getUserVisibleTypeName(String type)
  {
    String instance = getInstanceType(type);
    int index = VxxTypeConstants.typeNameToIndex(instance);
    if (index != -1)
      return instance.equals(type) ? VxxTypeConstants.typeIndextoDisplayName(index)
                                   : VxxTypeConstants.typeIndextoDisplayPluralName(index);
    String name = instance.startsWith("oracle_sysman_")
                  ? instance.substring("oracle_sysman_".length()) : instance;
    name = name.replace('_', ' ');
    return name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }
}
