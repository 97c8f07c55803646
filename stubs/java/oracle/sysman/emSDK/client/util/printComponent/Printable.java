// Stand-in for the console SDK's printable interface: a window that prints itself through the print component.
package oracle.sysman.emSDK.client.util.printComponent;

/**
 * Something the print component prints: it draws its pages on the print graphics and is told of
 * failures.
 */
public interface Printable
{
  String getTitle();

  boolean doPrint(PrintGraphics graphics) throws PrintJobException;

  boolean cancelPrint();

  void setException(PrintJobException e);
}
