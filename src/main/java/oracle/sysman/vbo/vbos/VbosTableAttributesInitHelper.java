package oracle.sysman.vbo.vbos;

import java.util.Hashtable;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Reads the attributes of all tables in a scope at once, for a stream of tables.
 */
public abstract class VbosTableAttributesInitHelper
{
  /**
   * Fills the table with the attributes of the tables of the scope, keyed by
   * <code>SCHEMA.TABLE</code>.
   */
  public static void initAttributesTableFromDataSource(Hashtable table, VbzuScopeSpec scopeSpec,
                                                       VdbAutoCommitSession session, int initFlags)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    VbosSchemaObjectImpl.loadAttributesTable(table, scopeSpec, session, initFlags, 13, VbosTableImpl.class);
  }
}
