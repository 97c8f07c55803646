// Stand-in for the shared GUI library: a component that shows one image.
package oracle.sysman.vtx;

import java.awt.Image;

import oracle.ewt.imageCanvas.ImageCanvas;

/** Shows an image at its own size. */
public class VtxImageCanvas extends ImageCanvas
{
  public VtxImageCanvas(Image image)
  {
    super(image);
  }
}
