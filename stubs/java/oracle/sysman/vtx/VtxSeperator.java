// Stand-in for the shared GUI library: the separator item of menu item lists.
package oracle.sysman.vtx;

import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;

/** A new separator for the item lists that menu factories hand back. */
public final class VtxSeperator
{
  private VtxSeperator()
  {
  }

  public static LWMenuSeparator getSeperator()
  {
    return new LWMenuSeparator();
  }
}
