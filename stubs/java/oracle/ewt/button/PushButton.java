// Stand-in for the UI toolkit class oracle.ewt.button.PushButton.
package oracle.ewt.button;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import javax.swing.ImageIcon;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/** A push button showing text, an image or both. */
public class PushButton extends LWButton
{
  public PushButton()
  {
  }

  public PushButton(String label)
  {
    super(label);
  }

  public PushButton(Image image)
  {
    setImage(image);
  }

  public void setImage(Image image)
  {
    setIcon(image == null ? null : new ImageIcon(image));
  }

  /** The painter of the button's face: its image and label. */
  public Painter getPainter()
  {
    return new Painter()
    {
      public Dimension getPreferredSize(PaintContext context)
      {
        return PushButton.this.getPreferredSize();
      }

      public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
      {
        Graphics cg = g.create(x, y, width, height);
        try
        {
          getUI().paint(cg, PushButton.this);
        }
        finally
        {
          cg.dispose();
        }
      }
    };
  }
}
