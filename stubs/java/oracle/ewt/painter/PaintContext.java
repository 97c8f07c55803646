// Stand-in for the UI toolkit class oracle.ewt.painter.PaintContext.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * What a painter paints and how: the data (under LABEL_KEY), the component painted on, its font
 * and colours, and the enabled and selected states.
 */
public class PaintContext
{
  /** Key of the data to paint. */
  public static final Object LABEL_KEY = "label";
  /** Key of the image to paint beside the data. */
  public static final Object IMAGE_KEY = "image";

  private final Component m_component;
  private final Object m_data;
  private final boolean m_enabled;
  private final boolean m_selected;
  private final java.awt.Image m_image;

  public PaintContext(Component component, Object data, boolean enabled, boolean selected)
  {
    this(component, data, enabled, selected, null);
  }

  public PaintContext(Component component, Object data, boolean enabled, boolean selected, java.awt.Image image)
  {
    m_component = component;
    m_data = data;
    m_enabled = enabled;
    m_selected = selected;
    m_image = image;
  }

  public Object getPaintData(Object key)
  {
    if (LABEL_KEY.equals(key))
      return m_data;
    return IMAGE_KEY.equals(key) ? m_image : null;
  }

  public Component getComponent()
  {
    return m_component;
  }

  public Font getPaintFont()
  {
    Font f = m_component == null ? null : m_component.getFont();
    return f != null ? f : new Font("Dialog", Font.PLAIN, 12);
  }

  public FontMetrics getFontMetrics(Font f)
  {
    if (m_component != null)
      return m_component.getFontMetrics(f);
    return new java.awt.Canvas().getFontMetrics(f);
  }

  public Color getPaintForeground()
  {
    if (!m_enabled)
      return Color.gray;
    if (m_selected)
      return Color.white;
    Color c = m_component == null ? null : m_component.getForeground();
    return c != null ? c : Color.black;
  }

  /** The fill behind selected data, or null where nothing is filled. */
  public Color getPaintBackground()
  {
    return m_selected ? new Color(0x31, 0x6a, 0xc5) : null;
  }

  /** Where text goes across the space: 0 left, 1 centre, 2 right. */
  public int getHorizontalJustify()
  {
    return 0;
  }

}
