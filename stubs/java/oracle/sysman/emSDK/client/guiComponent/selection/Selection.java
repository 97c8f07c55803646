// Stand-in for the console SDK's selection interface.
package oracle.sysman.emSDK.client.guiComponent.selection;

/**
 * A selected object: its type and identifier.
 */
public interface Selection
{
  String getType();

  String getID();
}
