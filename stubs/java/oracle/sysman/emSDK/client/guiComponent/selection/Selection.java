// Stand-in for the console SDK Selection of the management console.
package oracle.sysman.emSDK.client.guiComponent.selection;

public interface Selection 
{
}
