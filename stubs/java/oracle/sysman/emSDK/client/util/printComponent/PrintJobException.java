// Stand-in for the console SDK PrintJobException of the management console.
package oracle.sysman.emSDK.client.util.printComponent;

public class PrintJobException extends Exception
{
  public PrintJobException()
  {
    super();
  }

  public PrintJobException(String message)
  {
    super(message);
  }
}
