// Stand-in for the console SDK's registry entry of a console folder.
package oracle.sysman.emSDK.common.registry;

/**
 * A folder an integration registers with the console: the class that displays it and its id.
 */
public class Folder
{
  public String displayDriverClassName;
  public String id;

  public Folder(String displayDriverClassName, String id)
  {
    this.displayDriverClassName = displayDriverClassName;
    this.id = id;
  }
}
