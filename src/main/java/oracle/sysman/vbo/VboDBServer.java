package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The object server of the back end: it opens database sessions (on credentials, on the
 * repository, on a target's preferred credentials) and hands out objects of the object layer
 * by the name of their interface, e.g. <code>oracle.sysman.vbo.vboz.VbozBaseline</code>.
 *
 * @see VboDBServerFat
 */
public interface VboDBServer extends VboServer, VdbIDLSessionFactory
{
  /**
   * A new object of the named interface, to be created, on a new session of the credentials.
   */
  VboDBObject getObjectForCreate(String interfaceName, VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException, VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException;

  /**
   * A new object of the named interface, to be created, on the given session.
   */
  VboDBObject getSessObjectForCreate(String interfaceName, VdbCORBASession session)
    throws VdbSQLException, VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException;

  /**
   * The existing object of the named interface and key on the given session, read as the init
   * flags say (-1 for all).
   */
  VboDBObject getExistingSessObject(String interfaceName, VdbCORBASession session, String key, int initFlags)
    throws VboInitFailureException,
           VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException;

  /** Releases an object handed out by this server. */
  void release(VboObject object);

  /** A session on the repository of the management server, for the session key. */
  VdbCORBASession getRepositorySession(VxxOEMKey key)
    throws VxxInvalidOEMKeyException;

  /** Closes a session handed out by this server. */
  void releaseRepositorySession(VdbCORBASession session)
    throws VdbSQLException, VdbLostConnectionException;

  /** A session on a target with the preferred credentials stored for it. */
  VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String targetName)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException;
}
