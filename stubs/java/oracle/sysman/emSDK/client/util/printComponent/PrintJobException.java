// Stand-in for the console SDK's exception of a print job that failed.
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
