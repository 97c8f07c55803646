// Stand-in for the explorer framework: keeps one database session per target service.
package oracle.sysman.vtaGallery.dbConnect;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The database sessions of an application, one per target (service, kept upper case). A target
 * without a session is logged on to with the user's preferred credential or through the logon
 * dialog; listeners hear of each change.
 */
public class VtaDbSessionManager implements VtaDbConnectDialogCallback
{
  private final VdbIDLSessionFactory m_factory;
  private final VdvUser m_user;
  private final VxxOEMKeySource m_keySource;
  private final BufferedFrame m_frame;
  private final ImageLoader m_loader;
  private final Hashtable m_sessions = new Hashtable();
  private final Vector m_listeners = new Vector();
  private final Vector m_connecting = new Vector();
  private boolean m_checkSysPrivs;
  private boolean m_connectingToDB;
  private VxxTargetCredentials m_dialogCreds;

  public VtaDbSessionManager(VdbIDLSessionFactory factory, VdvUser user, VxxOEMKeySource keySource,
                             BufferedFrame frame, ImageLoader loader)
  {
    m_factory = factory;
    m_user = user;
    m_keySource = keySource;
    m_frame = frame;
    m_loader = loader;
  }

  public boolean getCheckSysPrivs()
  {
    return m_checkSysPrivs;
  }

  /** Whether a new session must have the dictionary privileges (checkSysPrivs). */
  public void setCheckSysPrivs(boolean check)
  {
    m_checkSysPrivs = check;
  }

  public void setConnectingToDB(boolean connecting)
  {
    m_connectingToDB = connecting;
  }

  public void addVtaDbSessionListener(VtaDbSessionListener l)
  {
    if (!m_listeners.contains(l))
      m_listeners.addElement(l);
  }

  public synchronized VdbIDLSession getTargetSession(String target)
  {
    return getTargetSession(target, false);
  }

  /**
   * The session of the target; without one (or, forced, always) the user logs on: with the
   * preferred credential of the management-server user when there is one (and not forced), else
   * through the logon dialog. Null when the logon is cancelled or fails, or while another logon
   * to the target is in progress.
   */
  public synchronized VdbIDLSession getTargetSession(String target, boolean forced)
  {
    VdbIDLSession session = (VdbIDLSession) m_sessions.get(target.toUpperCase());
    if (session != null && !forced)
      return session;
    if (m_connectingToDB && m_connecting.contains(target.toUpperCase()))
      return null;
    m_dialogCreds = forced ? null : preferredCredentials(target);
    if (m_dialogCreds == null)
    {
      m_connecting.addElement(target.toUpperCase());
      VxxTargetCredentials initial = new VxxTargetCredentials("", "", target, "NORMAL", Locale.getDefault().toString());
      new VtaDbConnectDialog(m_frame, m_loader, this, null, initial, false, false, null).setVisible(true);
      m_connecting.removeElement(target.toUpperCase());
    }
    if (m_dialogCreds == null)
      return null;
    try
    {
      VdbIDLSession newSession = new VdbIDLSession(m_factory.getSession(m_dialogCreds));
      if (m_checkSysPrivs && !newSession.checkSysPrivs())
      {
        VxxtTRACE.out("VtaDbSessionManager: " + m_dialogCreds + " lacks the dictionary privileges");
        newSession.closeQuietly();
        return null;
      }
      if (session != null)
        removeVdbSession(target);
      addVdbSession(newSession);
      return newSession;
    }
    catch (Exception e)
    {
      VxxtTRACE.out("VtaDbSessionManager: logon to " + target + " failed: " + e.getMessage());
      return null;
    }
  }

  /** The preferred credential of the management-server user for the target, or null. */
  private VxxTargetCredentials preferredCredentials(String target)
  {
    if (m_user == null || m_keySource == null || m_keySource.getOEMKey() == null)
      return null;
    try
    {
      VdvPreferredCredential pc = m_user.getPreferredCredential(m_keySource.getOEMKey(), target, "oracle_sysman_database");
      String clear = new VxxdClientCryptoContext(m_keySource.getOEMKey()).decrypt(pc.credential);
      int slash = clear.indexOf('/');
      if (slash <= 0)
        return null;
      return new VxxTargetCredentials(clear.substring(0, slash), clear.substring(slash + 1), pc.serviceName,
                                      "NORMAL", Locale.getDefault().toString());
    }
    catch (Exception e)
    {
      VxxtTRACE.out("VtaDbSessionManager: no preferred credential for " + target + ": " + e.getMessage());
      return null;
    }
  }

  public boolean onConnectDialogOk(VtaDbConnectDialog dialog)
  {
    m_dialogCreds = new VxxTargetCredentials(dialog.getUsername(), dialog.getPassword(), dialog.getService(),
                                             dialog.getRole(), Locale.getDefault().toString());
    return true;
  }

  public void onConnectDialogCancel(VtaDbConnectDialog dialog)
  {
    m_dialogCreds = null;
  }

  /** Gives up a logon in progress to the target. */
  public void cancelConnectingToDB(String target)
  {
    m_connecting.removeElement(target.toUpperCase());
    if (m_connecting.isEmpty())
      m_connectingToDB = false;
  }

  public void addVdbSession(VdbIDLSession session)
  {
    m_sessions.put(session.getService().toUpperCase(), session);
    VtaDbSessionEvent e = new VtaDbSessionEvent(this, session.getService(), session);
    for (int i = 0; i < m_listeners.size(); i++)
      ((VtaDbSessionListener) m_listeners.elementAt(i)).addVdbSession(e);
  }

  public void removeVdbSession(String target)
  {
    VdbIDLSession session = (VdbIDLSession) m_sessions.remove(target.toUpperCase());
    if (session == null)
      return;
    VtaDbSessionEvent e = new VtaDbSessionEvent(this, target, null);
    for (int i = 0; i < m_listeners.size(); i++)
      ((VtaDbSessionListener) m_listeners.elementAt(i)).removeVdbSession(e);
    session.closeQuietly();
  }

  /** Puts a session in place of the one of another target. */
  public void replaceVdbSession(VdbIDLSession session, String oldTarget)
  {
    VdbIDLSession old = (VdbIDLSession) m_sessions.remove(oldTarget.toUpperCase());
    m_sessions.put(session.getService().toUpperCase(), session);
    VtaDbSessionEvent e = new VtaDbSessionEvent(this, session.getService(), session);
    for (int i = 0; i < m_listeners.size(); i++)
      ((VtaDbSessionListener) m_listeners.elementAt(i)).replaceVdbSession(e, oldTarget);
    if (old != null && old != session)
      old.closeQuietly();
  }

  /** Closes every session. */
  public void doCleanup()
  {
    for (Enumeration e = m_sessions.keys(); e.hasMoreElements();)
      removeVdbSession((String) e.nextElement());
  }
}
