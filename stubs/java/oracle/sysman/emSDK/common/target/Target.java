// Stand-in for the console SDK's target: a managed thing (database, node, ...) named by name and type.
package oracle.sysman.emSDK.common.target;

/**
 * A target of the management server, e.g. <code>ORCL</code> of type
 * <code>oracle_sysman_database</code>.
 */
public class Target
{
  public String name;
  public String type;

  public Target(String name, String type)
  {
    this.name = name;
    this.type = type;
  }

  public String toString()
  {
    return name + " (" + type + ")";
  }
}
