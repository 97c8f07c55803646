// Stand-in for the shared GUI library: a wrapping label whose width its container sets.
package oracle.sysman.vtx;

import java.awt.Dimension;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * A multi-line label that wraps to the width it is given. With setMinimumPreferred(true) it never
 * shrinks below its preferred size.
 */
public class VtxConstrainedMLLabel extends MultiLineLabel
{
  private boolean m_minimumPreferred;

  public VtxConstrainedMLLabel(TextWrapper wrapper, String text)
  {
    super(wrapper, text);
  }

  public void setMinimumPreferred(boolean minimumPreferred)
  {
    m_minimumPreferred = minimumPreferred;
    revalidate();
  }

  public Dimension getMinimumSize()
  {
    return m_minimumPreferred ? getPreferredSize() : super.getMinimumSize();
  }
}
