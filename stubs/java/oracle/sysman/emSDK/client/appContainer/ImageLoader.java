// Stand-in for the console SDK's image loader interface (the app container loads images for its hosted parts).
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;
import java.net.URL;

/**
 * Loads an image from a URL; application windows and the container implement it so that images
 * are read with their own toolkit and media tracker.
 */
public interface ImageLoader
{
  /** The image at <code>url</code>. */
  Image getImage(URL url);
}
