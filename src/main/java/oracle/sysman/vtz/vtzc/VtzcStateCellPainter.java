package oracle.sysman.vtz.vtzc;

import java.awt.Image;

import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Grid cell painter for the state column of the comparison grids. The cell text is the compare
 * state number (a trailing space is allowed); the cell shows the icon of that state, the same
 * icons the comparison tree uses (VtzcItem.loadStateIconMap).
 */
public class VtzcStateCellPainter extends ImagePainter
{
  /**
   * Image keys of the Vtzc image bundle, indexed by compare state.
   */
  private static final String[] STATE_IMAGES =
  { "1009", "1017", "1013", "1012", "1013", "1011", "1010", "1019", "1018" };

  private ImageBundle m_vtzcImgBundle = null;

  public VtzcStateCellPainter(ImageLoader imageLdr)
  {
    super(0);
    m_vtzcImgBundle = new ImageBundle(imageLdr, "Vtzc");
  }

  public Image getImageData(PaintContext p)
  {
    Object o = p.getPaintData(PaintContext.LABEL_KEY);

    return getCellImage(o);
  }

  /**
   * Returns the icon of the state given as text, or null for text that is not a known state.
   */
  public Image getCellImage(Object state)
  {
    int data = -1;
    try
    {
      data = Integer.parseInt(((String) state).trim());
    }
    catch (NumberFormatException e)
    {
      VxxtTRACE.out("VtzcStateCellPainter : Invalid data : " + state, 16);
    }
    catch (NullPointerException e)
    {
      VxxtTRACE.out("VtzcStateCellPainter : No data", 16);
    }

    if ((data < 0) || (data >= STATE_IMAGES.length))
      return null;

    return m_vtzcImgBundle.getImage(STATE_IMAGES[data]);
  }
}
