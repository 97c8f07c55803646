// Stand-in for the console SDK's launch context: what the console hands to a tool it launches.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Frame;

import oracle.sysman.emSDK.client.omsClient.Credential;

/**
 * The context of a launch: the selected object and its target, the logged-on client, the
 * credentials, the parent frame and any data the launching part passes (e.g. a database session).
 */
public class LaunchContext
{
  /** The type of the selected object, e.g. <code>oracle_sysman_tablespace</code>. */
  public String selectionType = null;
  /** The name of the selected object. */
  public String selectionIdentifier = null;
  /** The type of the target the selection belongs to, e.g. <code>oracle_sysman_database</code>. */
  public String targetType = null;
  /** The name of that target. */
  public String targetIdentifier = null;
  /** The management-server client of the console (an EMClient), or null. */
  public Object client = null;
  /** The credentials of the logged-on user, or null. */
  public Credential credentials = null;
  /** The frame to parent the tool's dialogs, or null. */
  public Frame frame = null;
  /** Data the launching part hands on, or null. */
  public Object data = null;

  public LaunchContext()
  {
  }

  public String toString()
  {
    return "selection " + selectionType + ":" + selectionIdentifier
      + ", target " + targetType + ":" + targetIdentifier
      + (credentials != null ? ", credentials " + credentials : "");
  }
}
