// Stand-in for the console SDK's image bundle: loads the oracle.sysman.resources.<Name>Img bundles.
package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Canvas;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The images of one image set <code>Name</code>: the list resource bundle
 * <code>oracle.sysman.resources.NameImg</code> maps image numbers to resource paths
 * (e.g. <code>/oracle/sysman/vtz/images/plan.gif</code>); the image is read from that path on the
 * class path, through the given image loader if there is one.
 */
public class ImageBundle
{
  private static final Hashtable s_bundles = new Hashtable();
  private static final Canvas s_observer = new Canvas();

  private final String m_name;
  private final ImageLoader m_loader;
  private final Hashtable m_images = new Hashtable();
  private ResourceBundle m_bundle;

  /** The images <code>name</code>, read with the AWT toolkit. */
  public ImageBundle(String name)
  {
    this(null, name);
  }

  /** The images <code>name</code>, read through <code>loader</code> (the toolkit when null). */
  public ImageBundle(ImageLoader loader, String name)
  {
    m_loader = loader;
    m_name = name;
  }

  /** A shared bundle of the images <code>name</code>. */
  public static ImageBundle getImageBundle(String name)
  {
    synchronized (s_bundles)
    {
      ImageBundle bundle = (ImageBundle) s_bundles.get(name);
      if (bundle == null)
      {
        bundle = new ImageBundle(name);
        s_bundles.put(name, bundle);
      }
      return bundle;
    }
  }

  /** The resource path the bundle holds for image <code>key</code>. */
  public String getImageFileName(String key)
  {
    try
    {
      return getBundle().getString(key);
    }
    catch (MissingResourceException e)
    {
      throw new MissingResourceException("no image " + key + " in " + m_name,
                                         MessageBundle.RESOURCE_PACKAGE + m_name + "Img", key);
    }
  }

  /** The image <code>key</code>, loaded completely; null when its file is not on the class path. */
  public Image getImage(String key)
  {
    synchronized (m_images)
    {
      Image image = (Image) m_images.get(key);
      if (image != null)
        return image;
      String path = getImageFileName(key);
      URL url = ImageBundle.class.getResource(path.startsWith("/") ? path : "/" + path);
      if (url == null)
        return null;
      image = (m_loader != null) ? m_loader.getImage(url) : loadImage(url);
      if (image != null)
        m_images.put(key, image);
      return image;
    }
  }

  /** Reads the image at <code>url</code> with the toolkit and waits until it is loaded. */
  static Image loadImage(URL url)
  {
    Image image = Toolkit.getDefaultToolkit().getImage(url);
    MediaTracker tracker = new MediaTracker(s_observer);
    tracker.addImage(image, 0);
    try
    {
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return image;
  }

  private synchronized ResourceBundle getBundle()
  {
    if (m_bundle == null)
      m_bundle = ResourceBundle.getBundle(MessageBundle.RESOURCE_PACKAGE + m_name + "Img",
                                          Locale.getDefault());
    return m_bundle;
  }
}
