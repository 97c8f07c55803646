// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.SelectionListener.
package oracle.ewt.lwAWT.lwText;

/** Told when the selection of a text component changes. */
public interface SelectionListener extends java.util.EventListener
{
  void selectionChanged(SelectionEvent e);
}
