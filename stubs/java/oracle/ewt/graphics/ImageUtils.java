// Stand-in for the UI toolkit class oracle.ewt.graphics.ImageUtils.
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/** Loads images from class resources. */
public class ImageUtils
{
  private static Image s_notLoaded;

  /** The image of the resource beside the class, fully loaded; the "not loaded" image if absent. */
  public static Image getImageResource(Class<?> cls, String name)
  {
    URL url = cls.getResource(name);
    if (url == null)
      return getNotLoadedImage();
    Image im = Toolkit.getDefaultToolkit().getImage(url);
    java.awt.MediaTracker mt = new java.awt.MediaTracker(new java.awt.Canvas());
    mt.addImage(im, 0);
    try
    {
      mt.waitForAll();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return im;
  }

  /** A small empty image standing for one that could not be loaded. */
  public static synchronized Image getNotLoadedImage()
  {
    if (s_notLoaded == null)
      s_notLoaded = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    return s_notLoaded;
  }
}
