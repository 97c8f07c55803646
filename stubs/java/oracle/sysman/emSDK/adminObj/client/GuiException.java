// Stand-in for the console SDK's exception of a property page that cannot take what the user entered.
package oracle.sysman.emSDK.adminObj.client;

/**
 * What the user entered in a property page cannot be used; the message tells why.
 */
public class GuiException extends Exception
{
  public GuiException()
  {
    super();
  }

  public GuiException(String message)
  {
    super(message);
  }
}
