// Stand-in for the explorer framework: a database session added to or removed from a session manager.
package oracle.sysman.vtaGallery.dbConnect;

import java.util.EventObject;

import oracle.sysman.vdb.VdbIDLSession;

/** The target (database service) and its session, or null when it was removed. */
public class VtaDbSessionEvent extends EventObject
{
  private final String m_target;
  private final VdbIDLSession m_session;

  public VtaDbSessionEvent(Object source, String target, VdbIDLSession session)
  {
    super(source);
    m_target = target;
    m_session = session;
  }

  public String getTarget()
  {
    return m_target;
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }
}
