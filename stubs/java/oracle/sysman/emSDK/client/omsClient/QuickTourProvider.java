// Stand-in for the management server's client API (QuickTourProvider).
package oracle.sysman.emSDK.client.omsClient;

/**
 * An application that has a quick tour: the console's quick tour command calls it.
 */
public interface QuickTourProvider
{
  void showQuickTour();
}
