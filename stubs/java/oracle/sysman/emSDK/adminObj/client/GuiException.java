// Stand-in for the console SDK GuiException of the management console.
package oracle.sysman.emSDK.adminObj.client;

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
