package oracle.sysman.vtz.vtzf;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Base class which all 'Vtzf' components should extend.
 */
public class VtzfBase implements ImageLoader 
{
  // private data
  private static ImageBundle m_vtzImageBundle = null;
  /**
   * Both bundles are static but every VtzfBase constructor rebuilds them. The static getters
   * return null until one instance exists, and afterwards they return the bundles of the most
   * recent instance.
   */
  private static MessageBundle m_vtzMsgBundle = null;

  /**
   * Create a base.
   */
  public VtzfBase()
  {
    create();
  }

  /**
   * Create objects.
   */
  private void create()
  {
    // This instance is passed as the bundle's ImageLoader, so getImage below is the loader the
    // bundle is given.
    m_vtzImageBundle = new ImageBundle(this, "Vtz");
    m_vtzMsgBundle = new MessageBundle("Vtz");
  }

  /**
   * Get the message bundle.
   * @return The message bundle.
   */
  public static MessageBundle getMessageBundle()
  {
    return m_vtzMsgBundle;
  }

  /**
   * Get the image bundle.
   * @return The image bundle.
   */
  public static ImageBundle getImageBundle()
  {
    return m_vtzImageBundle;
  }

  /**
   * Get the image for the passed URL.  If the image does not exist, an
   * exception will occur in the handler for the toolkit, not for this call.
   * @param url URL of the image to get
   * @return The image.  If it does not exist, an exception will occur in the
   *         handler for the toolkit.
   */
  public final Image getImage(URL url)
  {
      return Toolkit.getDefaultToolkit().getImage(url);
  }
}
