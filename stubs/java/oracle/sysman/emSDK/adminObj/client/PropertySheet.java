// Stand-in for the console SDK's property sheet: the tabbed pages of an object with OK, Apply and Help buttons.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;

/**
 * The property sheet of an object: a tab panel with a page per property page and a row of
 * buttons ({@link #addButtons}: OK and Help unless a subclass chooses others). An embedded sheet
 * builds all its pages; applying writes every page back to the object.
 */
public class PropertySheet extends EwtContainer implements TabPanelListener
{
  private final TabPanel m_tabPanel = new TabPanel();
  private final EwtContainer m_buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
  private final Vector m_pages = new Vector();
  private String m_helpTopic = null;

  /** A sheet of an application whose images come through <code>imageLoader</code>. */
  public PropertySheet(ImageLoader imageLoader)
  {
    super(new BorderLayout());
    add(m_tabPanel, BorderLayout.CENTER);
    add(m_buttons, BorderLayout.SOUTH);
    m_tabPanel.addTabPanelListener(this);
    addButtons();
  }

  /** Adds the buttons of the sheet: OK (apply and close) and Help. */
  protected void addButtons()
  {
    PushButton ok = new PushButton("OK");
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onOK();
      }
    });
    m_buttons.add(ok);
    addHelpButton();
  }

  /** Adds a button that applies the sheet. */
  protected PushButton addApplyButton(String label)
  {
    PushButton apply = new PushButton(label);
    apply.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onApply();
      }
    });
    m_buttons.add(apply);
    return apply;
  }

  /** Adds a Help button showing the sheet's help topic. */
  protected HelpButton addHelpButton()
  {
    HelpButton help = new HelpButton();
    help.setHelpTopic(m_helpTopic);
    m_buttons.add(help);
    return help;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
    Component[] buttons = m_buttons.getComponents();
    for (int i = 0; i < buttons.length; i++)
      if (buttons[i] instanceof HelpButton)
        ((HelpButton) buttons[i]).setHelpTopic(topic);
  }

  public TabPanel getTabPanel()
  {
    return m_tabPanel;
  }

  /** Adds a page as a tab. */
  protected void addPage(PropertyPage page)
  {
    page.setPropSheet(this);
    m_pages.addElement(page);
    m_tabPanel.addPage(page.getTitle(), page);
    if (m_pages.size() == 1)
      selectPage(page);
  }

  /**
   * Fills the sheet with the pages of <code>object</code>, each built, and shows it in
   * <code>container</code>.
   */
  public void createEmbedded(GuiObject object, Container container)
  {
    for (int i = 0; i < object.getNumPages(); i++)
    {
      PropertyPage page = object.createPageAt(i);
      if (page != null)
      {
        addPage(page);
        page.create();
      }
    }
    // a view without a layout (a bare lightweight component) is filled by the sheet
    if (container.getLayout() == null)
      container.setLayout(new BorderLayout());
    if (container.getLayout() instanceof BorderLayout)
      container.add(this, BorderLayout.CENTER);
    else
      container.add(this);
    container.validate();
  }

  /** Shows <code>page</code>, building it first when needed. */
  protected void selectPage(PropertyPage page)
  {
    page.create();
    for (int i = 0; i < m_tabPanel.getPageCount(); i++)
    {
      TabPanelPage tab = m_tabPanel.getPage(i);
      if (tab.getContent() == page && !tab.isSelected())
        tab.setSelected(true);
    }
  }

  /**
   * Called by the console each time it shows the sheet for its object: the selected page fills
   * its controls from the object anew.
   */
  public void reinit()
  {
    TabPanelPage tab = m_tabPanel.getSelectedPage();
    if (tab != null && tab.getContent() instanceof PropertyPage)
      ((PropertyPage) tab.getContent()).initializePage();
  }

  /** Shows page <code>index</code>. */
  protected void selectPage(int index)
  {
    if (index >= 0 && index < m_pages.size())
      selectPage((PropertyPage) m_pages.elementAt(index));
  }

  public void tabPanelSelectionChanging(TabPanelEvent e)
  {
    if (e.getPage().getContent() instanceof PropertyPage)
      ((PropertyPage) e.getPage().getContent()).create();
  }

  public void tabPanelSelectionChanged(TabPanelEvent e)
  {
    if (e.getPage().getContent() instanceof PropertyPage)
      ((PropertyPage) e.getPage().getContent()).create();
  }

  /** Writes every built page back to its object. */
  public void updateObject() throws GuiException
  {
    for (int i = 0; i < m_pages.size(); i++)
      ((PropertyPage) m_pages.elementAt(i)).updateObject();
  }

  /** Applies the sheet: writes the pages; a page that refuses keeps the sheet as it is. */
  public void onApply()
  {
    try
    {
      updateObject();
    }
    catch (GuiException e)
    {
      javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
    }
  }

  /** Applies the sheet and closes the window showing it. */
  public void onOK()
  {
    try
    {
      updateObject();
    }
    catch (GuiException e)
    {
      javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
      return;
    }
    Window window = javax.swing.SwingUtilities.getWindowAncestor(this);
    if (window != null)
      window.dispose();
  }

  protected void finalize()
  {
    m_pages.removeAllElements();
  }
}
