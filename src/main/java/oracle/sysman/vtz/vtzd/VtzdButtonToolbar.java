/*
 * Toolbar with previous and next buttons that forward presses to a single VtzdButtonListener.
 * After each press it asks the listener whether more differences remain in each direction and
 * enables or disables the two buttons to match.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.Component;
import java.awt.Image;

import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VtzdButtonToolbar extends ToolBar implements ToolBarActionListener {
  private Component m_container;

  private ToolBarCommandToggleButton m_previousButton;

  private ToolBarCommandToggleButton m_nextButton;

  /**
   * Must be set through addButtonListener before any button is pressed or either refresh method
   * runs, since it is called without a null check.
   */
  private VtzdButtonListener m_buttonListener = null;

  private Image m_previousImage;

  private Image m_nextImage;

  private VxxnImage m_vtzImgBundle = new VxxnImage("Vtz");

  private static MessageBundle m_msgBundle = new MessageBundle("Vtz");

  public VtzdButtonToolbar() {
    m_previousImage = m_vtzImgBundle.getImage("1403");

    m_nextImage = m_vtzImgBundle.getImage("1404");

    m_previousButton = new ToolBarCommandToggleButton(
        0, m_previousImage);

    m_previousButton.setHelpText(m_msgBundle.getMessage("10046", false));

    addItem(m_previousButton);

    m_nextButton = new ToolBarCommandToggleButton(0, m_nextImage);

    m_nextButton.setHelpText(m_msgBundle.getMessage("10047", false));

    addItem(m_nextButton);

    addToolBarActionListener(this);
  }

  public void addButtonListener(VtzdButtonListener BL) {
    // A later call replaces the earlier listener; only one is kept.
    m_buttonListener = BL;
  }

  public void toolBarItemActionPerformed(ToolBarEvent e) {
    // Buttons are matched by identity, and the refresh below runs after any toolbar action, even
    // one from an item that is neither button.
    if (e.getItem() == m_previousButton) {
      m_buttonListener.previousDiff();
    }

    else if (e.getItem() == m_nextButton) {
      m_buttonListener.nextDiff();
    }

    // refresh the enabled state of both buttons
    moreNextDiffs();

    morePrevDiffs();
  }

  public void morePrevDiffs() {
    // Enabled only while the listener reports that an earlier difference remains; the next button
    // follows the same rule for later differences.
    m_previousButton.setEnabled(m_buttonListener.morePrevDiffs());
  }

  public void moreNextDiffs() {
    m_nextButton.setEnabled(m_buttonListener.moreNextDiffs());
  }

}
