// Stand-in for the explorer framework: the panel right of the tree with a banner and the details.
package oracle.sysman.vtaGallery.detailPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;

/** A banner (image and title) over the details: a grid (showMCW) or any component. */
public class VTADetailPanel extends EwtContainer
{
  /** What the panel shows (getPanelType). */
  public static final String BANNER_PANEL = "BannerPanel";
  public static final String GRID_PANEL = "GridPanel";
  public static final String COMPONENT_PANEL = "ComponentPanel";

  private final JLabel m_banner = new JLabel(" ");
  private Component m_content;

  public VTADetailPanel()
  {
    super(new BorderLayout());
    add(m_banner, BorderLayout.NORTH);
    m_banner.setVisible(false);
  }

  public void setBanner(String title)
  {
    m_banner.setText(title);
  }

  public void setImage(Image image)
  {
    m_banner.setIcon(image == null ? null : new ImageIcon(image));
  }

  public void showBannerPanel()
  {
    m_banner.setVisible(true);
    revalidate();
  }

  /** Shows the component as the details. */
  public void showComponent(Component c)
  {
    if (m_content != null)
      remove(m_content);
    m_content = c;
    add(c, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  public void showMCW(EMMultiColumnWidget mcw)
  {
    showComponent(mcw);
  }

  /** What the panel shows: GRID_PANEL, COMPONENT_PANEL, or BANNER_PANEL when nothing else. */
  public String getPanelType()
  {
    if (m_content == null)
      return BANNER_PANEL;
    return (m_content instanceof EMMultiColumnWidget) ? GRID_PANEL : COMPONENT_PANEL;
  }

  /** The area inside the banner and the border. */
  public Rectangle getInnerBounds()
  {
    java.awt.Insets in = getInsets();
    int top = in.top + (m_banner.isVisible() ? m_banner.getHeight() : 0);
    return new Rectangle(in.left, top, getWidth() - in.left - in.right, getHeight() - top - in.bottom);
  }
}
