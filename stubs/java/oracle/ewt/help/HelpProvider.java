// Stand-in for the UI toolkit class oracle.ewt.help.HelpProvider.
package oracle.ewt.help;

/** Shows the help topic of a help book. */
public interface HelpProvider
{
  void showHelp(String book, String topic);
}
