/*
 * Holds one row of the vbz$impact_log table, a numbered log line tied to a deployment id. The
 * three statement getters supply the SQL, and the bind and init methods match those statements'
 * placeholders and column order. The select and count queries take only the deployment id, while
 * the insert binds all three fields. When an instance is deserialized, its deployment id is
 * replaced by the id that VtzImportingVars maps it to.
 */
package oracle.sysman.vtz.vtzx;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzImportingVars;

/*
/ Container class to store info obtained from
/ VBZ$IMPACT_LOG table in the repository.
*/

public class VtzxImpactLog extends VtzxReposObject 
{
    static final long serialVersionUID = 9046508222888455098L;

    // Public members
    public int    m_deployment_id;     // ocm_rep_obj_id in new Deployment

    /**
     * Together with m_deployment_id, this numbers the lines that belong to one deployment.
     */
    public int    m_log_line_no;         //key

    public String m_log_line;
    
    // Private SQL strings
    private static final String getInfo =
    "select log_line_no, " +
    "log_line " +
    "from vbz$impact_log " +
    "where deployment_id = ?";

    /**
     * Has the same single deployment_id placeholder as getInfo, so the one value bound by
     * bindSelectionParameters fits both queries.
     */
    private static final String getCount =
    "select count(*) " +
    "from vbz$impact_log " +
    "where deployment_id = ?";

    /**
     * The column order here must match the bind order in bindValues: deployment id, then line
     * number, then line text.
     */
    private static final String writeInfo =
    "insert into vbz$impact_log (deployment_id, log_line_no, log_line) " +
    " values (?, ?, ?)";
    
    protected String getReadInfoStatement () { return getInfo; }
    protected String getWriteInfoStatement () { return writeInfo; }
    protected String getCountStatement () { return getCount; }


     /**
    
      Stores the Deployment Id.
    
     */
     
    public VtzxImpactLog(int deployment_id) {
        m_deployment_id = deployment_id;
    }
    
    /**
     * Serialization hook: the default read restores all fields first, then the stored deployment
     * id is swapped for the id getRepObjId returns for it.
     */
    private void readObject  (ObjectInputStream in)
    throws IOException, ClassNotFoundException {
    
       in.defaultReadObject();
       
       m_deployment_id = VtzImportingVars.getRepObjId(m_deployment_id);
    }
    
    
    /**
     *   Interprets the result row returned from query.
     */

    protected void init (VdbResultSet res) throws VdbSQLException, VdbLostConnectionException {
    
        // Column positions follow getInfo's select list; deployment_id is not selected and keeps
        // the value given to the constructor.
        m_log_line_no = res.getInt(1);
        m_log_line = res.getString(2);
    }

    /**
     *   Binds the deployment id to the read SQL statement.
     */

    protected void bindSelectionParameters (VdbStatement vs) throws VdbSQLException, VdbLostConnectionException {
    
        vs.bindParameter (m_deployment_id);
    }

    /**
     *  Binds all fields.
     */

    protected void bindValues (VdbStatement vs) throws VdbSQLException, VdbLostConnectionException {
    
        vs.bindParameter (m_deployment_id);
        vs.bindParameter (m_log_line_no);
        vs.bindParameter (m_log_line);
    }
    
    public void writeToPrintStream(PrintStream ps)
    {
      ps.println("OCM Rep Obj Id: " + m_deployment_id);
      ps.println("Left Schema: " + m_log_line_no);
      ps.println("Right Schema: " + m_log_line);
    }

}
