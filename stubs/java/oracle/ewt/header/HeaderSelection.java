// Stand-in for the UI toolkit class oracle.ewt.header.HeaderSelection.
package oracle.ewt.header;

/** The selected items of a header. */
public interface HeaderSelection
{
  boolean isItemSelected(int item);

  void setItemSelected(int item, boolean selected);
}
