// Stand-in for the shared database library: what hands out database sessions to clients (an IDL interface).
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/** Opens database sessions for clients, directly or on behalf of a management-server session. */
public interface VdbIDLSessionFactory
{
  VdbCORBASession getSession(VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException;

  VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException;

  VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials creds)
    throws VdbSQLException, VdbLostConnectionException;
}
