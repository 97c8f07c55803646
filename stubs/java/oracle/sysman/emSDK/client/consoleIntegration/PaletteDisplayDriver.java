// Stand-in for the console SDK PaletteDisplayDriver of the management console.
package oracle.sysman.emSDK.client.consoleIntegration;

public interface PaletteDisplayDriver 
{
}
