// Stand-in for the UI toolkit class oracle.ewt.header.NullItemSelection.
package oracle.ewt.header;

/** A header selection that never holds an item: the header's items cannot be selected. */
public class NullItemSelection implements HeaderSelection
{
  private static final NullItemSelection s_selection = new NullItemSelection();

  public static HeaderSelection getHeaderSelection()
  {
    return s_selection;
  }

  public boolean isItemSelected(int item)
  {
    return false;
  }

  public void setItemSelected(int item, boolean selected)
  {
  }
}
