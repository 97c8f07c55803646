// Stand-in for the UI toolkit class oracle.ewt.header.HeaderResizeListener.
package oracle.ewt.header;

/** Told while and after an item of a header is resized. */
public interface HeaderResizeListener extends java.util.EventListener
{
  void itemResizing(HeaderEvent e);

  void itemResized(HeaderEvent e);
}
