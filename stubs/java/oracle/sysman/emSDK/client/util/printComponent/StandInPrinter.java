// Stand-in for a printer (a device): a print service that writes the pages printed on it to a file.
package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * A printer whose paper is a file: a job printed on it (a Pageable or Printable, as the JDK's
 * printer jobs and Toolkit print jobs hand it over) is drawn page by page at 72 dots an inch, and
 * the pages, one below the other, are written to the file as a PNG image. It prints on A4 or
 * letter paper, portrait or landscape. StandInPrinterLookup offers it to the JDK.
 */
public class StandInPrinter implements PrintService
{
  private static final DocFlavor[] FLAVORS = { DocFlavor.SERVICE_FORMATTED.PAGEABLE,
                                               DocFlavor.SERVICE_FORMATTED.PRINTABLE };
  private static final Class[] CATEGORIES = { Copies.class, JobName.class, Media.class,
                                              OrientationRequested.class };
  private static final Media[] MEDIA = { MediaSizeName.ISO_A4, MediaSizeName.NA_LETTER };
  private static final OrientationRequested[] ORIENTATIONS = { OrientationRequested.PORTRAIT,
                                                               OrientationRequested.LANDSCAPE };

  private final File m_file;

  public StandInPrinter(File file)
  {
    m_file = file;
  }

  public String getName()
  {
    return "Printer to " + m_file.getName();
  }

  public DocPrintJob createPrintJob()
  {
    return new Job();
  }

  public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener)
  {
    // the printer's attributes never change
  }

  public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener)
  {
  }

  public PrintServiceAttributeSet getAttributes()
  {
    PrintServiceAttributeSet set = new HashPrintServiceAttributeSet();
    set.add(new PrinterName(getName(), null));
    set.add(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
    return set;
  }

  public <T extends PrintServiceAttribute> T getAttribute(Class<T> category)
  {
    return category.cast(getAttributes().get(category));
  }

  public DocFlavor[] getSupportedDocFlavors()
  {
    return FLAVORS.clone();
  }

  public boolean isDocFlavorSupported(DocFlavor flavor)
  {
    for (int i = 0; i < FLAVORS.length; i++)
      if (FLAVORS[i].equals(flavor))
        return true;
    return false;
  }

  public Class<?>[] getSupportedAttributeCategories()
  {
    return CATEGORIES.clone();
  }

  public boolean isAttributeCategorySupported(Class<? extends Attribute> category)
  {
    for (int i = 0; i < CATEGORIES.length; i++)
      if (CATEGORIES[i] == category)
        return true;
    return false;
  }

  public Object getDefaultAttributeValue(Class<? extends Attribute> category)
  {
    if (category == Copies.class)
      return new Copies(1);
    if (category == JobName.class)
      return new JobName("print", null);
    if (category == Media.class)
      return MEDIA[0];
    if (category == OrientationRequested.class)
      return OrientationRequested.PORTRAIT;
    return null;
  }

  public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor,
                                            AttributeSet attributes)
  {
    if (flavor != null && !isDocFlavorSupported(flavor))
      throw new IllegalArgumentException("flavor " + flavor + " is not supported");
    if (category == Copies.class)
      return new CopiesSupported(1, 999);
    if (category == JobName.class)
      return getDefaultAttributeValue(category);
    if (category == Media.class)
      return MEDIA.clone();
    if (category == OrientationRequested.class)
      return ORIENTATIONS.clone();
    return null;
  }

  public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes)
  {
    // An unsupported flavor gives false here, whereas the PrintService contract throws
    // IllegalArgumentException for it; getUnsupportedAttributes, which goes through this method,
    // therefore returns each attribute of a supported category as unsupported for such a flavor,
    // where the contract throws there too.
    if (!isAttributeCategorySupported(attribute.getCategory()) || (flavor != null && !isDocFlavorSupported(flavor)))
      return false;
    Object values = getSupportedAttributeValues(attribute.getCategory(), flavor, attributes);
    if (values instanceof CopiesSupported)
      return ((CopiesSupported) values).contains(((Copies) attribute).getValue());
    if (values instanceof Object[])
      return java.util.Arrays.asList((Object[]) values).contains(attribute);
    return true;
  }

  public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes)
  {
    if (attributes == null)
      return null;
    AttributeSet unsupported = new HashAttributeSet();
    Attribute[] all = attributes.toArray();
    for (int i = 0; i < all.length; i++)
      if (isAttributeCategorySupported(all[i].getCategory()) && !isAttributeValueSupported(all[i], flavor, attributes))
        unsupported.add(all[i]);
    return unsupported.isEmpty() ? null : unsupported;
  }

  public ServiceUIFactory getServiceUIFactory()
  {
    return null;
  }

  public boolean equals(Object obj)
  {
    return obj instanceof StandInPrinter && ((StandInPrinter) obj).m_file.equals(m_file);
  }

  public int hashCode()
  {
    return m_file.hashCode();
  }

  public String toString()
  {
    return getName();
  }

  /** The page format of a printable printed on its own: the paper and orientation asked for. */
  private static PageFormat pageFormat(PrintRequestAttributeSet attributes)
  {
    Media media = attributes == null ? null : (Media) attributes.get(Media.class);
    MediaSize size = MediaSize.getMediaSizeForName(media instanceof MediaSizeName ? (MediaSizeName) media
                                                                                  : (MediaSizeName) MEDIA[0]);
    Paper paper = new Paper();
    double w = size.getX(MediaSize.INCH) * 72, h = size.getY(MediaSize.INCH) * 72;
    paper.setSize(w, h);
    paper.setImageableArea(36, 36, w - 72, h - 72);
    PageFormat format = new PageFormat();
    format.setPaper(paper);
    if (attributes != null && OrientationRequested.LANDSCAPE.equals(attributes.get(OrientationRequested.class)))
      format.setOrientation(PageFormat.LANDSCAPE);
    return format;
  }

  /** A job of this printer. */
  private class Job implements DocPrintJob
  {
    private final Vector m_listeners = new Vector();

    public PrintService getPrintService()
    {
      return StandInPrinter.this;
    }

    public PrintJobAttributeSet getAttributes()
    {
      return new HashPrintJobAttributeSet();
    }

    public void addPrintJobListener(PrintJobListener listener)
    {
      if (listener != null)
        m_listeners.addElement(listener);
    }

    public void removePrintJobListener(PrintJobListener listener)
    {
      m_listeners.removeElement(listener);
    }

    public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes)
    {
      // the job's attributes never change
    }

    public void removePrintJobAttributeListener(PrintJobAttributeListener listener)
    {
    }

    /** Draws the pages of the document and writes them to the printer's file. */
    public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException
    {
      if (!isDocFlavorSupported(doc.getDocFlavor()))
        throw new PrintException("the printer does not print " + doc.getDocFlavor());
      try
      {
        Object data = doc.getPrintData();
        Pageable pageable = (data instanceof Pageable) ? (Pageable) data : null;
        Vector pages = new Vector();
        for (int i = 0; pageable == null || pageable.getNumberOfPages() == Pageable.UNKNOWN_NUMBER_OF_PAGES
                        || i < pageable.getNumberOfPages(); i++)
        {
          PageFormat format = pageable == null ? pageFormat(attributes) : pageable.getPageFormat(i);
          java.awt.print.Printable painter = pageable == null ? (java.awt.print.Printable) data : pageable.getPrintable(i);
          BufferedImage page = new BufferedImage((int) Math.ceil(format.getWidth()), (int) Math.ceil(format.getHeight()),
                                                 BufferedImage.TYPE_INT_RGB);
          Graphics2D g = page.createGraphics();
          g.setColor(Color.WHITE);
          g.fillRect(0, 0, page.getWidth(), page.getHeight());
          g.setColor(Color.BLACK);
          int result = painter.print(g, format, i);
          g.dispose();
          if (result == java.awt.print.Printable.NO_SUCH_PAGE)
            break;
          pages.addElement(page);
        }
        write(pages);
        fire(PrintJobEvent.JOB_COMPLETE);
      }
      catch (IOException e)
      {
        fire(PrintJobEvent.JOB_FAILED);
        throw new PrintException(e);
      }
      catch (PrinterException e)
      {
        fire(PrintJobEvent.JOB_FAILED);
        throw new PrintException(e);
      }
    }

    /** The pages one below the other, a grey line between two, as a PNG image. */
    private void write(Vector pages) throws IOException
    {
      int width = 1, height = 0;
      for (int i = 0; i < pages.size(); i++)
      {
        BufferedImage page = (BufferedImage) pages.elementAt(i);
        width = Math.max(width, page.getWidth());
        height += page.getHeight() + (i == 0 ? 0 : 2);
      }
      BufferedImage sheet = new BufferedImage(width, Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = sheet.createGraphics();
      g.setColor(Color.GRAY);
      g.fillRect(0, 0, width, Math.max(height, 1));
      int y = 0;
      for (int i = 0; i < pages.size(); i++)
      {
        BufferedImage page = (BufferedImage) pages.elementAt(i);
        g.drawImage(page, 0, y, null);
        y += page.getHeight() + 2;
      }
      g.dispose();
      File dir = m_file.getAbsoluteFile().getParentFile();
      if (dir != null)
        dir.mkdirs();
      if (!ImageIO.write(sheet, "png", m_file))
        throw new IOException("no PNG writer");
    }

    private void fire(int reason)
    {
      PrintJobEvent event = new PrintJobEvent(this, reason);
      for (int i = 0; i < m_listeners.size(); i++)
      {
        PrintJobListener l = (PrintJobListener) m_listeners.elementAt(i);
        if (reason == PrintJobEvent.JOB_COMPLETE)
          l.printJobCompleted(event);
        else
          l.printJobFailed(event);
      }
    }
  }
}
