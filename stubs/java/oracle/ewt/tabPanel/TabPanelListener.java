// Stand-in for the UI toolkit class oracle.ewt.tabPanel.TabPanelListener.
package oracle.ewt.tabPanel;

/** Told when the selected page of a tab panel is about to change and when it has changed. */
public interface TabPanelListener extends java.util.EventListener
{
  void tabPanelSelectionChanging(TabPanelEvent e);

  void tabPanelSelectionChanged(TabPanelEvent e);
}
