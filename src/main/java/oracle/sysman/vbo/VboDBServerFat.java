package oracle.sysman.vbo;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionImpl;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The object server in the process of its callers (the "fat" client form of the back end).
 * It opens the sessions and makes the objects itself; the objects it hands out are their tie
 * objects, which the Helpers narrow directly.
 * <p>
 * Settings read (see VxxStandInSettings): <code>oms.repository</code> (see VboDBServerTemp)
 * and <code>oms.prefcreds.&lt;target&gt;</code>, the preferred credentials of a target as
 * <code>user/password@service[ as ROLE]</code>.
 */
public class VboDBServerFat extends VboDBServerTemp implements VboDBServer
{
  /**
   * The servants of the objects handed out, by their tie objects (by identity: a tie object
   * has no ORB delegate to hash with).
   */
  private final Map m_objects = Collections.synchronizedMap(new IdentityHashMap());

  public VboDBServerFat()
  {
  }

  public String[] _ids()
  {
    return new String[] { "IDL:oracle/sysman/vbo/VboDBServer:1.0", VboServerHelper.id() };
  }

  // ------------------------------------------------------------------------------------------
  // Sessions
  // ------------------------------------------------------------------------------------------

  public VdbCORBASession getSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return openSession(credentials).getCORBASession();
  }

  /**
   * A session for a client of the management server. With a key, the password comes encrypted
   * for the key's session (as the client's crypto context writes it) and is decrypted here; a
   * password that was not encrypted for it is refused as a wrong password.
   */
  public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (key == null)
      return getSession(credentials);
    String password;
    try
    {
      password = new VxxdClientCryptoContext(key).decrypt(credentials.password);
    }
    catch (Exception e)
    {
      throw new VdbSQLException("ORA-01017: invalid username/password; logon denied", 1017, 1017, null);
    }
    return getSession(new VxxTargetCredentials(credentials.username, password, credentials.service,
                                               credentials.role, credentials.strLocale));
  }

  /**
   * A session object for the credentials that does not connect (its statements fail): for a
   * target that cannot be reached.
   */
  public VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials credentials)
  {
    return new VdbCORBASessionImpl(credentials);
  }

  /**
   * @exception org.omg.CORBA.NO_RESOURCES if the repository cannot be reached
   */
  public VdbCORBASession getRepositorySession(VxxOEMKey key)
    throws VxxInvalidOEMKeyException
  {
    if (!OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException("No key of a management-server session");
    try
    {
      return openSession(getRepositoryCredentials()).getCORBASession();
    }
    catch (VdbSQLException e)
    {
      throw new org.omg.CORBA.NO_RESOURCES(e.reason);
    }
    catch (VdbLostConnectionException e)
    {
      throw new org.omg.CORBA.NO_RESOURCES(e.reason);
    }
  }

  public void releaseRepositorySession(VdbCORBASession session)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (session != null)
      closeSession(session.getSessionId());
  }

  /**
   * A session on the target with its preferred credentials of the settings.
   *
   * @exception org.omg.CORBA.NO_PERMISSION if there are none
   */
  public VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String targetName)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException
  {
    if (!OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException("No key of a management-server session");
    String connect = VxxStandInSettings.get("oms.prefcreds." + targetName,
                                            VxxStandInSettings.get("oms.prefcreds." + targetName.toUpperCase(), null));
    if (connect == null)
      throw new org.omg.CORBA.NO_PERMISSION("No preferred credentials for " + targetName);
    return getSession(parseConnectString(connect));
  }

  // ------------------------------------------------------------------------------------------
  // Objects
  // ------------------------------------------------------------------------------------------

  public VboDBObject getObjectForCreate(String interfaceName, VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException, VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    VdbAutoCommitSession session = openSession(credentials);
    boolean handedOut = false;
    try
    {
      VboObjectImpl impl = makeObject(interfaceName);
      impl.initCreating(Locale.getDefault(), session);
      impl.setOwnSession(true);
      VboDBObject obj = register(impl);
      handedOut = true;
      return obj;
    }
    finally
    {
      // the session opened for the object is closed again when no object is handed out
      if (!handedOut)
        closeSession(session.getSessionId());
    }
  }

  public VboDBObject getSessObjectForCreate(String interfaceName, VdbCORBASession session)
    throws VdbSQLException, VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    return forCreate(interfaceName, findSession(session));
  }

  public VboDBObject getExistingSessObject(String interfaceName, VdbCORBASession session, String key, int initFlags)
    throws VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    VboObjectImpl impl = makeObject(interfaceName);
    impl.initExisting(Locale.getDefault(), findSession(session), key, initFlags);
    return register(impl);
  }

  private VboDBObject forCreate(String interfaceName, VdbAutoCommitSession session)
    throws VboInitFailureException, VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    VboObjectImpl impl = makeObject(interfaceName);
    impl.initCreating(Locale.getDefault(), session);
    return register(impl);
  }

  /**
   * The servant of the named interface: its class is the interface name with
   * <code>Impl</code> added.
   */
  private VboObjectImpl makeObject(String interfaceName)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    Class cls;
    try
    {
      cls = Class.forName(interfaceName + "Impl");
    }
    catch (ClassNotFoundException e)
    {
      throw new VxxClassNotFoundException(interfaceName + "Impl");
    }
    Object obj;
    try
    {
      obj = cls.getDeclaredConstructor().newInstance();
    }
    catch (IllegalAccessException e)
    {
      throw new VxxIllegalAccessException(cls.getName() + ": " + e.getMessage());
    }
    catch (ReflectiveOperationException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VxxInstantiationException(cls.getName() + ": " + e);
    }
    if (!(obj instanceof VboObjectImpl))
      throw new VxxInstantiationException(cls.getName() + " is not an object of the object layer");
    VboObjectImpl impl = (VboObjectImpl) obj;
    impl.setDBServer(this);
    return impl;
  }

  private VboDBObject register(VboObjectImpl impl) throws VboInitFailureException
  {
    VboObject tie = impl.getTieObject();
    if (!(tie instanceof VboDBObject))
      throw new VboInitFailureException(0, impl.getClass().getName() + " is not a database object", new String[0]);
    m_objects.put(tie, impl);
    return (VboDBObject) tie;
  }

  /** Cleans up and forgets an object handed out by this server. */
  public void release(VboObject object)
  {
    if (object == null)
      return;
    VboObjectImpl impl = (VboObjectImpl) m_objects.remove(object);
    if (impl != null)
      impl.cleanUp();
    else
      object.cleanUp();
  }
}
