// Stand-in for the UI toolkit class oracle.ewt.header.HeaderEvent.
package oracle.ewt.header;

import java.util.EventObject;

/** An item of a header is being resized or was. */
public class HeaderEvent extends EventObject
{
  private final int m_item;

  public HeaderEvent(Header source, int item)
  {
    super(source);
    m_item = item;
  }

  public int getItem()
  {
    return m_item;
  }
}
