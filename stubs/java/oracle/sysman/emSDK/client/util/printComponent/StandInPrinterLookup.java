// Stand-in for the printers of a machine: offers the JDK the file printer of the settings (printer.file).
package oracle.sysman.emSDK.client.util.printComponent;

import java.io.File;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The JDK finds it through META-INF/services/javax.print.PrintServiceLookup. With the setting
 * <code>printer.file</code> (a file path) the machine has one printer, the default, which prints
 * to that file (StandInPrinter); without it, none.
 */
public class StandInPrinterLookup extends PrintServiceLookup
{
  public StandInPrinterLookup()
  {
  }

  public PrintService getDefaultPrintService()
  {
    String file = VxxStandInSettings.get("printer.file", null);
    return file == null ? null : new StandInPrinter(new File(file));
  }

  public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
  {
    PrintService printer = getDefaultPrintService();
    if (printer == null || (flavor != null && !printer.isDocFlavorSupported(flavor))
        || printer.getUnsupportedAttributes(flavor, attributes) != null)
      return new PrintService[0];
    return new PrintService[] { printer };
  }

  public PrintService[] getPrintServices()
  {
    return getPrintServices(null, null);
  }

  public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
  {
    // the printer prints one document a job
    return new MultiDocPrintService[0];
  }
}
