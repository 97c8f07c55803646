// Stand-in for the UI toolkit class oracle.ewt.wizard.BaseWizard.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Shows one page at a time with its image at the left and Help, Back, Next, Finish and Cancel
 * buttons below. Next and Finish first ask the page's validate listeners; the wizard listeners
 * hear of page changes, applied state, finishing and cancelling, and may cancel the last two.
 */
public class BaseWizard extends LWContainer
{
  private final List<WizardPage> m_pages = new ArrayList<WizardPage>();
  private WizardPage m_selected;
  private boolean m_mustFinish;
  private boolean m_canApply;
  /* Only the page shown is sized: a page hears of its size when it shows, not while others do. */
  private final JPanel m_cards = new JPanel(new CardLayout()
  {
    public void layoutContainer(Container parent)
    {
      Insets in = parent.getInsets();
      Component[] cards = parent.getComponents();
      for (int i = 0; i < cards.length; i++)
        if (cards[i].isVisible())
          cards[i].setBounds(in.left, in.top, parent.getWidth() - in.left - in.right,
                             parent.getHeight() - in.top - in.bottom);
    }
  });
  private final JLabel m_image = new JLabel();
  private final JLabel m_title = new JLabel();
  private final JButton m_help = new JButton("Help");
  private final JButton m_back = new JButton("< Back");
  private final JButton m_next = new JButton("Next >");
  private final JButton m_finish = new JButton("Finish");
  private final JButton m_cancel = new JButton("Cancel");
  private final JPanel m_buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

  public BaseWizard()
  {
    super(new BorderLayout(5, 5));
    JPanel center = new JPanel(new BorderLayout(0, 5));
    center.setOpaque(false);
    center.add(m_title, BorderLayout.NORTH);
    center.add(m_cards, BorderLayout.CENTER);
    m_image.setVerticalAlignment(JLabel.TOP);
    add(m_image, BorderLayout.WEST);
    add(center, BorderLayout.CENTER);
    JPanel buttons = m_buttons;
    buttons.add(m_help);
    buttons.add(m_back);
    buttons.add(m_next);
    buttons.add(m_finish);
    buttons.add(m_cancel);
    add(buttons, BorderLayout.SOUTH);
    m_help.setVisible(false);
    m_help.addActionListener(e -> doHelp());
    m_back.addActionListener(e -> doPrevious());
    m_next.addActionListener(e -> doNext());
    m_finish.addActionListener(e -> doFinish());
    m_cancel.addActionListener(e -> doCancel());
    updateButtons();
  }

  /** Adds the page at the end; the first page added is selected. */
  public WizardPage addPage(WizardPage page)
  {
    return insertPage(page, m_pages.size());
  }

  /** Adds the page before another page (at the end when that one is not in the wizard). */
  public WizardPage addPage(WizardPage page, WizardPage before)
  {
    int i = m_pages.indexOf(before);
    return insertPage(page, i < 0 ? m_pages.size() : i);
  }

  public WizardPage insertPage(WizardPage page, int index)
  {
    page.m_wizard = this;
    m_pages.add(index, page);
    if (page.getContent() != null)
      m_cards.add(page.getContent(), key(page));
    if (m_selected == null)
      selectPage(page, false);
    updateButtons();
    return page;
  }

  private static String key(WizardPage page)
  {
    return Integer.toHexString(System.identityHashCode(page));
  }

  public void removePage(WizardPage page)
  {
    if (!m_pages.remove(page))
      return;
    // hidden first: a card removed while showing would be shown again (to the page, no longer in the wizard)
    if (page.getContent() != null)
    {
      page.getContent().setVisible(false);
      m_cards.remove(page.getContent());
    }
    page.m_wizard = null;
    if (m_selected == page)
    {
      m_selected = null;
      if (!m_pages.isEmpty())
        selectPage(m_pages.get(0), false);
    }
    updateButtons();
  }

  /** Removes the pages without selecting any of them on the way. */
  public void removeAllPages()
  {
    m_selected = null;
    for (WizardPage p : new ArrayList<WizardPage>(m_pages))
      removePage(p);
  }

  public int getPageCount()
  {
    return m_pages.size();
  }

  public WizardPage getPage(int index)
  {
    return m_pages.get(index);
  }

  public WizardPage getPageAt(int index)
  {
    return getPage(index);
  }

  public int getPageIndex(WizardPage page)
  {
    return m_pages.indexOf(page);
  }

  public WizardPage getSelectedPage()
  {
    return m_selected;
  }

  /** The enabled, visible page after the given one, or null at the end. */
  public WizardPage getNextPage(WizardPage page)
  {
    for (int i = m_pages.indexOf(page) + 1; i < m_pages.size(); i++)
      if (m_pages.get(i).isEnabled() && m_pages.get(i).isVisible())
        return m_pages.get(i);
    return null;
  }

  /** The enabled, visible page before the given one, or null at the start. */
  public WizardPage getPreviousPage(WizardPage page)
  {
    for (int i = m_pages.indexOf(page) - 1; i >= 0; i--)
      if (m_pages.get(i).isEnabled() && m_pages.get(i).isVisible())
        return m_pages.get(i);
    return null;
  }

  public void selectPage(WizardPage page)
  {
    selectPage(page, true);
  }

  /**
   * Shows the page; with validate, only if the current page's validate listeners accept it. The
   * wizard listeners are told of the new page.
   */
  public void selectPage(WizardPage page, boolean validate)
  {
    if (page == null || page == m_selected || !m_pages.contains(page))
      return;
    if (validate && !validateSelectedPage())
      return;
    m_selected = page;
    if (page.getContent() != null)
      ((CardLayout) m_cards.getLayout()).show(m_cards, key(page));
    pageChanged(page);
    fireWizardEvent(new WizardEvent(this, WizardEvent.SELECTION_CHANGED, page));
    revalidate();
    repaint();
  }

  /** Asks the selected page's validate listeners; true when none cancelled. */
  public boolean validateSelectedPage()
  {
    return m_selected == null || m_selected.validatePage();
  }

  protected void doNext()
  {
    // the next page is the one after validation: a page's validation may change the pages
    if (m_selected != null && m_selected.getCanAdvance() && validateSelectedPage())
      selectPage(getNextPage(m_selected), false);
  }

  protected void doPrevious()
  {
    if (m_selected != null)
      selectPage(getPreviousPage(m_selected), false);
  }

  /** Validates the page, applies the state when allowed, then tells listeners it finished. */
  protected void doFinish()
  {
    if (!m_finish.isEnabled() || !validateSelectedPage())
      return;
    if (m_canApply)
    {
      WizardEvent apply = new WizardEvent(this, WizardEvent.APPLY_STATE, m_selected);
      fireWizardEvent(apply);
      if (apply.isCancelled())
        return;
    }
    WizardEvent e = new WizardEvent(this, WizardEvent.FINISHED, m_selected);
    fireWizardEvent(e);
    if (!e.isCancelled())
      closed(true);
  }

  /** Tells listeners it is cancelled; it ends unless one of them cancelled the event. */
  protected void doCancel()
  {
    WizardEvent e = new WizardEvent(this, WizardEvent.CANCELED, m_selected);
    fireWizardEvent(e);
    if (!e.isCancelled())
      closed(false);
  }

  /** Cancels the wizard as its Cancel button does. */
  void cancel()
  {
    doCancel();
  }

  /** Shows the help of the selected page's content (or the wizard's) through the help provider. */
  protected void doHelp()
  {
    String book = getHelpBook(), topic = getHelpTopic();
    Component c = m_selected == null ? null : m_selected.getContent();
    if (c instanceof oracle.ewt.lwAWT.LWComponent && ((oracle.ewt.lwAWT.LWComponent) c).getHelpTopic() != null)
    {
      topic = ((oracle.ewt.lwAWT.LWComponent) c).getHelpTopic();
      if (((oracle.ewt.lwAWT.LWComponent) c).getHelpBook() != null)
        book = ((oracle.ewt.lwAWT.LWComponent) c).getHelpBook();
    }
    if (getHelpProvider() != null && topic != null)
      getHelpProvider().showHelp(book, topic);
  }

  /** Adds a button of the wizard's own at the left of the button row. */
  public void addCustomButton(Component button)
  {
    m_buttons.add(button, 0);
    m_buttons.revalidate();
  }

  /** Goes back to the first page, as at the start. */
  public void restart()
  {
    if (!m_pages.isEmpty())
      selectPage(m_pages.get(0), false);
  }

  /** Called when the wizard ends, finished or not; the wizard dialog closes on it. */
  void closed(boolean finished)
  {
    for (WizardCloseHook h : listenerList.getListeners(WizardCloseHook.class))
      h.wizardClosed(finished);
  }

  interface WizardCloseHook extends java.util.EventListener
  {
    void wizardClosed(boolean finished);
  }

  void addCloseHook(WizardCloseHook h)
  {
    listenerList.add(WizardCloseHook.class, h);
  }

  public void addWizardListener(WizardListener l)
  {
    listenerList.add(WizardListener.class, l);
  }

  public void removeWizardListener(WizardListener l)
  {
    listenerList.remove(WizardListener.class, l);
  }

  /** Tells the listeners in the order they were added (the wizard's own before its frame's). */
  protected void fireWizardEvent(WizardEvent e)
  {
    WizardListener[] ls = listenerList.getListeners(WizardListener.class);
    for (int i = ls.length - 1; i >= 0; i--)
    {
      WizardListener l = ls[i];
      switch (e.getID())
      {
        case WizardEvent.SELECTION_CHANGED:
          l.wizardSelectionChanged(e);
          break;
        case WizardEvent.APPLY_STATE:
          l.wizardApplyState(e);
          break;
        case WizardEvent.FINISHED:
          l.wizardFinished(e);
          break;
        default:
          l.wizardCanceled(e);
      }
    }
  }

  /** Finish is enabled only on the last page when set. */
  public void setMustFinish(boolean mustFinish)
  {
    m_mustFinish = mustFinish;
    updateButtons();
  }

  /** Whether finishing first tells the listeners to apply the state. */
  public void setCanApply(boolean canApply)
  {
    m_canApply = canApply;
  }

  public void setHelpAvailable(boolean available)
  {
    m_help.setVisible(available);
  }

  /** The page's content was replaced: the new one takes the old one's card. */
  void contentChanged(WizardPage page, Component old)
  {
    if (old != null)
      m_cards.remove(old);
    if (page.getContent() != null)
    {
      m_cards.add(page.getContent(), key(page));
      if (page == m_selected)
        ((CardLayout) m_cards.getLayout()).show(m_cards, key(page));
    }
    pageChanged(page);
  }

    void pageChanged(WizardPage page)
  {
    if (page != m_selected)
      return;
    Image im = page.getImage();
    m_image.setIcon(im == null ? null : new ImageIcon(im));
    m_title.setText(page.getLabel());
    updateButtons();
  }

  void updateButtons()
  {
    boolean advance = m_selected != null && m_selected.getCanAdvance();
    WizardPage next = m_selected == null ? null : getNextPage(m_selected);
    m_back.setEnabled(m_selected != null && getPreviousPage(m_selected) != null);
    m_next.setEnabled(advance && next != null);
    m_finish.setEnabled(advance && (!m_mustFinish || next == null));
  }
}
