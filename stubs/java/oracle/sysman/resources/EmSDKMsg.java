// Stand-in for the console SDK's own message bundle (EmSDK), loaded by the SDK stand-in's MessageBundle.
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the console SDK that its callers ask for by number.
 */
public class EmSDKMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { "3103", "Connect directly to a repository" },
    { "3104", "Log on to the management server" },
  };
}
