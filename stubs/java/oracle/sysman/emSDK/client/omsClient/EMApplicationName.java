// Stand-in for the management server's client API (EMApplicationName).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The name of a console application; a name must be given.
 */
public class EMApplicationName extends ApplicationName
{
  /** The console application <code>name</code>. */
  public EMApplicationName(String name) throws BadParameterException
  {
    this(name, name);
  }

  /** The console application <code>name</code>; the display name is the console's to show. */
  public EMApplicationName(String name, String displayName) throws BadParameterException
  {
    super("oracle.com", name);
    if (name == null || name.trim().length() == 0)
      throw new BadParameterException("an application name is required");
  }
}
