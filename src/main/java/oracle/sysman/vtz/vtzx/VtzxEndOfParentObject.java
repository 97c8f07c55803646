/*
 * Stands in a stream of repository objects as a record that carries only the numeric id of a
 * parent object. Each database hook is overridden to do nothing: no parameters or values are
 * bound, init reads nothing, lookups report no object, initResultSet returns null and writing has
 * no effect. So the session methods shown here never run a statement. On deserialization the id is
 * remapped like the other repository ids, and printing reports it.
 */
package oracle.sysman.vtz.vtzx;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzImportingVars;

public class VtzxEndOfParentObject extends VtzxReposObject
{
  static final long serialVersionUID = -7339640031385488040L;
  private final static String getInfo = "";
  private final static String getCount ="";
  private final static String writeInfo = "";

  protected String getReadInfoStatement() {
    return getInfo;
  }

  protected String getWriteInfoStatement() {
    return writeInfo;
  }

  protected String getCountStatement() {
    return getCount;
  }

  public int m_id; //Numeric ID of the parent object.

  public VtzxEndOfParentObject(int id)
  {
    m_id = id;
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
  {
    in.defaultReadObject();
    // Uses the same repository-id lookup as the cp_id and deployment_id fields of the other
    // objects.
    m_id = VtzImportingVars.getRepObjId(m_id);
  }


  protected void init(VdbResultSet rset) throws VdbSQLException,
      VdbLostConnectionException
  {
    return;
  }

  protected void bindSelectionParameters(VdbStatement stmt)
      throws VdbSQLException, VdbLostConnectionException
  {
    return;
  }

  protected void bindValues(VdbStatement stmt) throws VdbSQLException,
      VdbLostConnectionException
  {
    return;
  }

  public boolean initUniqueObjectFromSession(VdbAutoCommitSession session) throws VdbSQLException, VdbLostConnectionException {
    // Reports that no object was found without querying the session.
    return false;
  }

  public VdbResultSet initResultSet(VdbAutoCommitSession session) throws VdbSQLException, VdbLostConnectionException {
    // Returns null instead of a result set, so a caller that walks results has to handle null
    // here.
    return null;
  }

  public boolean initObjectFromNextResult(VdbResultSet rset) throws VdbSQLException, VdbLostConnectionException {
    return false;
  }

  /**
   * Writing does nothing, so the insert path for this marker never reaches the database.
   */
  public void writeObjectWithSession(VdbAutoCommitSession session) throws VdbSQLException, VdbLostConnectionException {
    return;
  }

  public void writeToPrintStream(PrintStream ps)
  {
    ps.println("End of Object with ID: " + m_id);
  }  
}
