/*
 * Builds a small tool bar with a max/restore toggle button, and an optional close button, and
 * passes their presses to a single VtziButtonListener. The max/restore button's ID records which
 * action the next press triggers. The toolbar never changes that ID itself, so the owner must call
 * showRestoreImage or showMaxImage after the view changes state. A listener must be registered
 * before the first press, because the press handler calls it directly. The custom layout packs the
 * buttons tightly and sizes the bar from the button size.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import oracle.ewt.painter.NullPainter;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vtaDbApp.VTADbComponent;

// A tool bar containing the Max/Restore button and an optional Close button.

public class VtziButtonToolbar extends ToolBar implements ToolBarActionListener
{
  private Component m_content;
  private ToolBarCommandToggleButton m_maxminButton;
  private ToolBarCommandToggleButton m_closeButton;

  private Image m_maxImage;
  private Image m_minImage;
  private Image m_closeImage;
  /**
   * ID values for the max/restore button; toolBarItemActionPerformed reads the ID to choose
   * between maxView and restoreView.
   */
  private static int MAX=0;
  private static int RESTORE=1;
  private ImageBundle m_vtzImgBundle;
  private VtziButtonListener m_buttonListener = null;
  
  public VtziButtonToolbar(VTADbComponent vbComp, boolean closeButton)
  {
    m_vtzImgBundle = new ImageBundle(vbComp, "Vtz");
    m_maxImage = m_vtzImgBundle.getImage("2004");
    m_minImage = m_vtzImgBundle.getImage("2005");

    m_maxminButton = new ToolBarCommandToggleButton(0, m_maxImage);
    // The button starts in the maximize state, matching the max icon it was created with.
    m_maxminButton.setID(MAX);

    addItem(m_maxminButton);

    // Without a close button, m_closeButton stays null and the close branch of the press handler
    // is never taken.
    if (closeButton)
    {
      m_closeImage = m_vtzImgBundle.getImage("2003");
      m_closeButton = new ToolBarCommandToggleButton(1,
                                                     m_closeImage);
      addItem(m_closeButton);
    }

    addToolBarActionListener(this);
  }

  public void addButtonListener(VtziButtonListener l)
  {

    // Only one listener is held; a later call replaces the earlier one.
    m_buttonListener = l;
  }

  public void showRestoreImage()
  {
    // The restore icon is the image kept in m_minImage; switching the ID to RESTORE makes the next
    // press call restoreView.
    m_maxminButton.setIcon(m_minImage);
    m_maxminButton.setID(RESTORE);
  }

  public void showMaxImage()
  {

    m_maxminButton.setIcon(m_maxImage);
    m_maxminButton.setID(MAX);

  }

  public Dimension getMinimumSize()
  {
    Dimension d = super.getMinimumSize();
    d.width /= 2;                       // Halve the width reported by super.

    return d;
  }

  public Dimension layoutCanvas()
  {
    getInnerSize();
    Dimension prefItemSize = null;
    Point point = new Point(0, 0);
    Dimension childSize = null;

    int itemCount = getItemCount();

    int x=point.x;

    // Lay out the visible items left to right, overlapping by 3 pixels.
    for (int i=0; i<itemCount; i++)
    {
      ToolBarItem item = getItem(i);

      if (item.isVisible()== false)
        continue;

      childSize = item.getSize();
      prefItemSize = item.getPreferredSize();

      // Items are resized only when their current size differs from their preferred size, so
      // repeated layouts do not reset sizes needlessly.
      if (childSize.width != prefItemSize.width ||
          childSize.height != prefItemSize.height)
      {
        item.setSize(prefItemSize.width, prefItemSize.height);
        childSize = item.getSize();
      }

      point.y = 0;
      item.setLocation(point.x, point.y);
      point.x += childSize.width-3;
      
    }
  
    setBorderPainter(new NullPainter());
    // childSize holds the last visible item's size, so two 20x20 buttons give an 80x80 toolbar; at
    // least one item must be visible here.
    Dimension dim = new Dimension(childSize.width*4, childSize.height*4);
    setSize(dim);
    return dim;
  }

  public void toolBarItemActionPerformed(ToolBarEvent event)
  {

    // Call the listener methods when events are triggered.
    if (event.getItem() == m_maxminButton)
    {
      
      // The ID, not the icon, decides the callback, so the ID must stay in step with the icon set
      // by showMaxImage or showRestoreImage.
      if (event.getItem().getID() == MAX)
      {
        m_buttonListener.maxView();
      }
      else if (event.getItem().getID() == RESTORE)
      {
        m_buttonListener.restoreView();
      }
    }
    else if(event.getItem() == m_closeButton)
    {
      
      m_buttonListener.closeView();
    }
  }

 
}
