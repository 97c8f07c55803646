// Stand-in for the performance data gatherer library: a client's session with the gatherer.
package oracle.sysman.vtd;

import oracle.sysman.vtd.guiUtil.VtdAppContext;

/** A session with the data gatherer, in the context of an application (or none). */
public class VtdSession
{
  private final VtdAppContext m_context;

  public VtdSession()
  {
    this(null);
  }

  public VtdSession(VtdAppContext context)
  {
    m_context = context;
  }

  public VtdAppContext getAppContext()
  {
    return m_context;
  }
}
