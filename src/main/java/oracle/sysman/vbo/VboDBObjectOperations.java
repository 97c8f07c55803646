package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The operations of VboDBObject: an object of the object layer that lives in a database and is
 * read and written through the session it was initialised on.
 */
public interface VboDBObjectOperations extends VboObjectOperations
{
  String getDBName();
  String getDBUsername();
  String getDBVersion() throws VdbSQLException, VdbLostConnectionException;
  int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException;
  boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException;
  String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException;
  String[][] executeQueryWithBinds(String query, String[] binds)
    throws VdbSQLException, VdbLostConnectionException;
  boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException;
  int userHasSYSDBAPrivilege();
  boolean hasAdditionalDbappsPrivs();
}
