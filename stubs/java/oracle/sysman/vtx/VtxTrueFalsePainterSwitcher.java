// Stand-in for the shared GUI library: paints one image for true cells and another for false ones.
package oracle.sysman.vtx;

import java.awt.Image;

/** Paints the true image for a value of true ("true", "Y", "YES", Boolean.TRUE), else the false one. */
public class VtxTrueFalsePainterSwitcher extends VtxIndexedImagePainter
{
  public VtxTrueFalsePainterSwitcher(Image trueImage, Image falseImage)
  {
    super(new Image[] { trueImage, trueImage, trueImage, falseImage, falseImage, falseImage },
          new String[] { "true", "Y", "YES", "false", "N", "NO" });
  }
}
