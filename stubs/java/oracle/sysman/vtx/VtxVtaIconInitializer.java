// Stand-in for the shared GUI library: loads the type icons of the object trees.
package oracle.sysman.vtx;

import java.awt.Image;
import java.awt.MediaTracker;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Gives the object tree nodes (VTATreeNodeBase) their icons, by object type index, from the Vta
 * image set, once per process. A media tracker, when set, waits for the images to load.
 */
public final class VtxVtaIconInitializer
{
  /** Type index and Vta image number of the icons. */
  private static final int[][] ICONS =
  {
    { 0, 2105 }, { 1, 2106 }, { 2, 2200 }, { 3, 2108 }, { 4, 2112 }, { 5, 2109 }, { 6, 2110 },
    { 7, 2111 }, { 8, 2157 }, { 9, 2151 }, { 10, 2201 }, { 11, 2104 }, { 12, 2103 }, { 13, 2101 },
    { 14, 2202 }, { 15, 2113 }, { 16, 2150 }, { 17, 2102 }, { 19, 2100 }, { 31, 2121 },
    { 32, 2122 }, { 33, 2123 }, { 167, 1501 }, { 168, 2000 }
  };

  private static MediaTracker s_tracker;
  private static boolean s_loaded;

  private VtxVtaIconInitializer()
  {
  }

  public static synchronized void setMediaTracker(MediaTracker tracker)
  {
    s_tracker = tracker;
  }

  /** Loads the icons (through the owner when it is an image loader) unless they are loaded. */
  public static synchronized void staticLoadTreeIcons(Object owner)
  {
    if (s_loaded)
      return;
    ImageBundle bundle = (owner instanceof ImageLoader) ? new ImageBundle((ImageLoader) owner, "Vta")
                                                        : new ImageBundle("Vta");
    VTATreeNodeBase.setDefaultIcon(track(bundle.getImage("1500"), 0));
    for (int i = 0; i < ICONS.length; i++)
      VTATreeNodeBase.setTypeIcon(ICONS[i][0], track(bundle.getImage(Integer.toString(ICONS[i][1])), i + 1));
    if (s_tracker != null)
    {
      try
      {
        s_tracker.waitForAll();
      }
      catch (InterruptedException e)
      {
        VxxtTRACE.out("VtxVtaIconInitializer: interrupted while loading icons");
      }
    }
    s_loaded = true;
  }

  private static Image track(Image image, int id)
  {
    if (s_tracker != null && image != null)
      s_tracker.addImage(image, id);
    return image;
  }
}
