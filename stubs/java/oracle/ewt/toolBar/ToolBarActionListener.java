// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarActionListener.
package oracle.ewt.toolBar;

/** Told when an item of a tool bar is pushed. */
public interface ToolBarActionListener extends java.util.EventListener
{
  void toolBarItemActionPerformed(ToolBarEvent e);
}
