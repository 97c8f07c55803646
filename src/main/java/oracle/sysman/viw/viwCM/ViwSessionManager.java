package oracle.sysman.viw.viwCM;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaGallery.dbConnect.VtaDbBootstrapApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionEvent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionListener;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The VdbSessionManager is used to manage database connctions.
 * It caches one session and its metadata per database service.
 */
public class ViwSessionManager extends VtaDbSessionManager {

  /**
   * The length of the SQL log list for each DEF if SQL logging is on.
   */
  private final static short SQL_LOG_SIZE = 100;

  /**
   * The hashtable for caching the sessions, with the key being the service name
   * and the value being the session.
   */
  private Hashtable m_sessionTable = new Hashtable();
  
  /**
   * The hashtable for caching the metadata adressed by service name
   */
  private Hashtable m_metaDataTable = new Hashtable();
  
  /**
   * The list of session listeners
   */
  private ListenerManager listenerManager = new ListenerManager();

  protected VdbIDLSessionFactory m_sqlEngine = null;

  private VdvUser m_vdvUser = null;

  private VxxOEMKeySource m_oemKeySource = null;

  /**
   * The parent of the connection dialog.
   */
  protected BufferedFrame m_frame = null;

  /**
   * The image loader used by the session manager.
   */
  protected ImageLoader m_imgLoader = null;

  /**
   * Denotes if viw does privilege checking
   */
  private boolean m_checkSysPrivs = false;

  /**
   * The session connected to the Oracle EM Repository.
   */
  private VdbIDLSession m_repositorySession = null;

  /**
   * The cached OEMKey for caching the session connected to the Oracle
   * EM Repository.
   */
  private VxxOEMKey cachedOEMKey = null;

  /**
   * The open tab manager which owns this session manager.
   */
  private ViwClientComponent m_client = null;

  /**
   * This flag indicates if the tool is connecting to DB.
   */
  protected boolean m_connectingToDB = false;

  /**
   * This flag indicates if the tool logs SQL statements.
   */
  protected boolean m_SQLLoggingOn = false;

  /**
   * Constructor
   */
  public ViwSessionManager(VdbIDLSessionFactory sqlEngine, VdvUser vdvUser,
                           VxxOEMKeySource oemKeySource,
                           BufferedFrame frame, ImageLoader imgLoader,
                           ViwClientComponent client) {
    super(sqlEngine, vdvUser, oemKeySource, frame, imgLoader);
    m_sqlEngine = sqlEngine;
    m_vdvUser = vdvUser;
    m_oemKeySource = oemKeySource;
    m_frame = frame;
    m_imgLoader = imgLoader;
    m_client = client;
  }

  /**
   * set m_SQLLoggingOn
   */
  public void setSQLLoggingOn(boolean SQLLoggingOn) {
    m_SQLLoggingOn = SQLLoggingOn;
  }

  /**
   * This method finds an Database connection for the given target using
   * a private hashtable.
   *
   * @params  target a string representing the oracle database connection.
   * @returns if the hashtable contains a connection for the target it is returned,
   * otherwise null is returned.
   */
  public VdbIDLSession findSessionByTarget(String target) {
    // Keys are upper-cased service names, so lookup ignores case. A null target throws
    // NullPointerException.
    return (VdbIDLSession)m_sessionTable.get(target.toUpperCase());
  }

  /**
   * checks to determine if a Database connection exists for the given target.
   * @param  target the target string for target identification.
   * @return if a session exists for this target <code>true</code>,
   *         otherwise <code>false</code>.
   */
  public boolean isExistingSession(String target) {
    return ( findSessionByTarget(target) != null );
  }

  /**
   * returns the flag denoting if Viw does privilege checking
   */
  public boolean getCheckSysPrivs() {
    return m_checkSysPrivs;
  }

  /**
   * sets the flag denoting if Viw does privilege checking
   * @param flag  the value of the flag
   */
  public void setCheckSysPrivs(boolean flag) {
    m_checkSysPrivs = flag;
  }

  /**
   * sets the flag denoting that a connection attempt is in progress
   * @param connectingToDB  the value of the flag
   */
  public void setConnectingToDB(boolean connectingToDB) {
    m_connectingToDB = connectingToDB;
  }

  /**
   * This method gets or creates an Database connection for the given target.
   * It first attempts to get the connection from the private hashtable.
   * If the connection does not exist a dialog is popped up to connect to the database.
   *
   * @params  target a string representing the oracle database connection.
   * @returns if the hashtable contains a connection for the target it is returned,
   * otherwise the new connection, or null if none was made.
   */
  public synchronized VdbIDLSession getTargetSession(String target, boolean forced) {
    // first check to see if the session has already been added.
    VdbIDLSession tSess = findSessionByTarget(target);

    // A cached session is returned without showing any dialog.
    if( tSess != null ) {
       return tSess;
    }

    // no engine, or a connection attempt is already running
    if( m_sqlEngine == null || m_connectingToDB )
      return tSess;

    // The flag is set before the dialog opens, so a nested or repeated call returns null instead
    // of opening a second dialog. This method never clears it; in this class only
    // setConnectingToDB does.
    m_connectingToDB = true;
    VxxOEMKey oemKey = null;

    if( m_oemKeySource != null )
      oemKey = m_oemKeySource.getOEMKey();

    tSess = ViwConnectCommandHandler.doConnect(target,	
		m_vdvUser, oemKey, m_frame, m_imgLoader, m_sqlEngine, this,forced);
    if( tSess != null ) {

      // Build the metadata for the new session before it is used;
      // an unsupported schema or missing patch rejects the session.
      try
      {
        // Metadata is built before the session is cached. If the schema is rejected, an alert is
        // shown, the session is not cached, and null is returned.
        createMetaDataForSession(tSess);
      }
      catch (ViwInvalidSchemaException sce)
      {
        String sTitle = ViwCMUtil.getMessage("1001");
        new ExceptionAlert(m_frame,sce,sTitle,0,1).runAlert();
        return(null);
      }
      catch (ViwNoAppsPatchException napc)
      {
        String sTitle = ViwCMUtil.getMessage("2004");
        new ExceptionAlert(m_frame,napc,sTitle,0,1).runAlert();
        return(null);
      }
      // Need to let session manager know about new session, to clean up later
      addVdbSession(tSess);
    }
    return tSess;
  }

  public synchronized VdbIDLSession getTargetSession(String target) {
    return getTargetSession(target, false);
  }

  /**
   * Returns the Maetadata for the supplied target.
   */
  public synchronized ViwCMMetaData getMetaData(String target) {
    VdbIDLSession session = null;
    ViwCMMetaData metaData = null;

    // This can open the connect dialog when no session is cached yet.
    session = getTargetSession(target);

    if (session == null) {
      session = getTargetSession(target.toUpperCase());
    }

    if (session != null) {
      // Metadata is keyed by the session's service name, not by the target text passed in.
      metaData = (ViwCMMetaData )m_metaDataTable.get((session.getService()).toUpperCase());
    }

    return metaData;
  }

  /*
   * Returns the ViwClientComponent
   * @return m_client
   */
  public ViwClientComponent getClientComponent() {
    return m_client;
  }

  /**
   * This method will close all sessions, clear the caches and release the
   * repository session.
   */
  public void doCleanup() {
    // clean up the sessionTable
    VdbIDLSession session;

    for (Enumeration e = m_sessionTable.elements() ; e.hasMoreElements() ;) {
      session = (VdbIDLSession)e.nextElement();
      // Close errors are traced and the loop goes on, so one failing session does not stop the
      // rest.
      try {
        session.close();
      } catch (Exception me) {
        VxxtTRACE.out(me);
      }
    }
    m_sessionTable.clear();
    m_metaDataTable.clear();
    try{
      // The repository session is released only for a VboDBServer engine. If the release throws,
      // the error is ignored and m_repositorySession keeps its value.
      if (m_sqlEngine instanceof VboDBServer && (m_repositorySession != null )) {
        ((VboDBServer)m_sqlEngine).releaseRepositorySession(m_repositorySession.getCORBASession());
        m_repositorySession = null;
      }
    }
    catch (VdbSQLException ve) {
    }
    catch (VdbLostConnectionException ve) {
    }
  }

  /**
   * This method will add the VtaDbSessionManager listener.
   */
  public void addVtaDbSessionListener(VtaDbSessionListener l) {
    listenerManager.addListener(l);
  }

  /**
   * This method will remove the VtaDbSessionManager listener.
   */
  public void removeVtaDbSessionListener(VtaDbSessionListener l) {
    listenerManager.removeListener(l);
  }

  /**
   * This method will add the VdbIDLSession to its cache.
   */
  public void addVdbSession(VdbIDLSession session) {
    if( session == null )
      return;

    // Logging is switched on before the session is published, so listeners never see it unlogged.
    // Each session keeps a list of SQL_LOG_SIZE statements.
    if( m_SQLLoggingOn )
      session.setSQLLoggingOn(SQL_LOG_SIZE);

    String dbService = session.getService();

    /* put the session in to the sessionTable hash table,
     * If there is already a session with this in the hash table,
     * the old one is closed.
     */
    Object sessionInTable =
        m_sessionTable.put(dbService.toUpperCase(), session);

    // Hashtable.put returns the previous value. A session that was replaced under the same service
    // is closed after the new one is stored.
    if( (sessionInTable != null) && (sessionInTable instanceof VdbIDLSession) ) {
      try {
        ((VdbIDLSession)sessionInTable).close();
      } catch (Exception me) {
        VxxtTRACE.out(me);
      }
    }

    VtaDbSessionEvent evt = new VtaDbSessionEvent(this, dbService, session);
    Enumeration listeners = listenerManager.getListeners();
    if( listeners != null ) {
      while(listeners.hasMoreElements()) {
        VtaDbSessionListener listener = (VtaDbSessionListener)listeners.nextElement();
        listener.addVdbSession(evt);
      } // while
    } // if

    // Listeners are told first, then the default config is saved and the tree node expanded. A
    // non-null key source is cast to ViwTreeDetailComponent, so it must be one.
    if( m_imgLoader instanceof VtaDbBootstrapApp )
      ((VtaDbBootstrapApp)m_imgLoader).saveSessionDefaultConfig(session);

    // Expand the corresponding node in the tree
    if( m_oemKeySource != null )
      ((ViwTreeDetailComponent)m_oemKeySource).expandNode(dbService);
  }

  /**
   * Notifies the listeners to remove the target if the login was canceled
   * and no session exists for it.
   */
  public void cancelConnectingToDB(String target) {
    // Listeners are told only when no session exists, so a session created during the login is not
    // removed from their view.
    if( null == findSessionByTarget(target) ) {
      sendMessageRemoveVdbSession(target);
    } // if
  }

  /**
   * Notifies the listeners that the session of the target is removed.
   */
  private void sendMessageRemoveVdbSession(String target) {
    VtaDbSessionEvent evt = new VtaDbSessionEvent(this, target, null);
    Enumeration listeners = listenerManager.getListeners();
    if( listeners != null ) {
      while(listeners.hasMoreElements()) {
        VtaDbSessionListener listener = (VtaDbSessionListener)listeners.nextElement();
        listener.removeVdbSession(evt);
      } // while
    } // if
  }

  /**
   * This method will remove the VdbIDLSession from its cache.
   */
  public void removeVdbSession(String target) {
    VdbIDLSession session = findSessionByTarget(target);

    if( session != null ) {
      String dbService = session.getService();
      dbService = dbService.toUpperCase();

      // Listeners are notified while the session is still open and still in the table.
      sendMessageRemoveVdbSession(target);

      try {
        session.close();
      } catch (VdbSQLException e) {
        VxxtTRACE.out(e);
      } catch (VdbLostConnectionException le) {
        VxxtTRACE.out(le);
      }
      // The session is removed by target and the metadata by service name. The two match when the
      // target equals the service name apart from case.
      m_sessionTable.remove(target.toUpperCase());
      m_metaDataTable.remove(dbService);
    } // if
  }

  /**
   * This method will replace a VdbIDLSession from its cache.
   * It will not refresh the metadata.
   */
  public void replaceVdbSession(VdbIDLSession session, String oldTarget) {
    // If the old target is not cached, nothing is stored and the new session is only traced.
    // Otherwise the new session goes under its own service name, which may differ from oldTarget.
    Object sessionInTable = m_sessionTable.remove(oldTarget.toUpperCase());
    if( sessionInTable != null ) {
      if( sessionInTable instanceof VdbIDLSession ) {
        try {
          ((VdbIDLSession)sessionInTable).close();
        } catch (VdbSQLException e) {
          VxxtTRACE.out(e);
        } catch (VdbLostConnectionException le) {
          VxxtTRACE.out(le);
        }
      } else
        VxxtTRACE.out(new Throwable
                      ("ViwSessionManager. Trying to remove invalid VdbIDLSession."));

      if( m_SQLLoggingOn )
        session.setSQLLoggingOn(SQL_LOG_SIZE);
      String dbService = session.getService();
      m_sessionTable.put(dbService.toUpperCase(), session);

      // notify the tree panel
      VtaDbSessionEvent evt = new VtaDbSessionEvent(this, dbService, session);
      Enumeration listeners = listenerManager.getListeners();
      if( listeners != null ) {
        while( listeners.hasMoreElements() ) {
          VtaDbSessionListener listener = (VtaDbSessionListener)listeners.nextElement();
          listener.replaceVdbSession(evt, oldTarget);
        } // while
      } // if
    } else
      VxxtTRACE.out(new Throwable
                    ("ViwSessionManager. Trying to replace a VdbIDLSession that doesn't exit."));
  }

  /**
   * This method will create a VdbIDLSession to the Oracle Enterprise Manager Repository.
   */
  public synchronized VdbIDLSession getRepositorySession() {
    // A repository session needs both a key source and a VboDBServer engine; otherwise this
    // returns null.
    if( (m_oemKeySource == null) || !(m_sqlEngine instanceof VboDBServer) )
      return null;

    // Carefully take care of caching the session connected to the Oracle EM Repository
    if( cachedOEMKey != null ) {
      // The cached session is dropped when the key's per-session time stamp has changed since it
      // was cached.
      VxxOEMKey oemKey = m_oemKeySource.getOEMKey();

      // Check if the cached key is expired.
      if( cachedOEMKey.perSessionToken.timeStamp != oemKey.perSessionToken.timeStamp ) {
        if( m_repositorySession != null ) {
          try {
            ((VboDBServer)m_sqlEngine).releaseRepositorySession
                                           (m_repositorySession.getCORBASession());
          } catch(VdbSQLException ve) {
          } catch (VdbLostConnectionException le) {
          }
        } // if

        m_repositorySession = null;
        cachedOEMKey = null;
      } // if
    } // if

    // If a valid session has been cached, then it returns it...
    if( m_repositorySession != null )
      return m_repositorySession;

    // Otherwise, it creates a new one and caches it
    try {
      // The key is cached only after the session is created, so a failed attempt leaves both
      // fields null and the next call retries.
      m_repositorySession =
          new VdbIDLSession(((VboDBServer)m_sqlEngine).
                            getRepositorySession(m_oemKeySource.getOEMKey()));
      cachedOEMKey = m_oemKeySource.getOEMKey();
    } catch (VxxInvalidOEMKeyException iok) {
      VxxtTRACE.out("VxxInvalidOEMKeyException: "+iok);
      return null;
    }

    return m_repositorySession;
  }

  public void createMetaDataForSession(VdbIDLSession session)
      throws ViwInvalidSchemaException, ViwNoAppsPatchException {
    // If init throws, the table is left unchanged. On success, any metadata already stored for the
    // same service is replaced.
    ViwCMMetaData md = new ViwCMMetaData();
    md.init(session);
    m_metaDataTable.put((session.getService()).toUpperCase(),md);
  }
}
