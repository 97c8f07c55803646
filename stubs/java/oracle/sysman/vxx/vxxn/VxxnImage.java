// Stand-in for the shared client library: images by key from an image bundle.
package oracle.sysman.vxx.vxxn;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * The images of the bundle <code>oracle.sysman.resources.&lt;name&gt;Img</code>: each key maps
 * to the class-path resource of an image, loaded once.
 */
public class VxxnImage
{
  private final ResourceBundle m_bundle;
  private final HashMap m_images = new HashMap();

  public VxxnImage(String name)
  {
    m_bundle = ResourceBundle.getBundle("oracle.sysman.resources." + name + "Img");
  }

  /** The same bundle, for a component or image loader that owns it. */
  public VxxnImage(Object owner, String name)
  {
    this(name);
  }

  /** The image of the key, or null when its resource is missing. */
  public synchronized Image getImage(String key)
  {
    Image image = (Image) m_images.get(key);
    if (image == null)
    {
      URL url = VxxnImage.class.getResource(m_bundle.getString(key));
      if (url == null)
        return null;
      image = Toolkit.getDefaultToolkit().getImage(url);
      m_images.put(key, image);
    }
    return image;
  }
}
