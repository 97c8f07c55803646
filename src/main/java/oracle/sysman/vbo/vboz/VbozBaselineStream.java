package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboStreamInterface;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An input item supplier which gets Baseline items from the repository
 * for use in creating database objects.
 * <p>
 * NOTES:
 * <ol>
 * <li>this default implementation doesn't support synchronization of this class.
 *     Derived classes can do that when necessary.
 * </ol>
 **/
public class VbozBaselineStream
implements VboStreamInterface
{
    //------------------------------------------------------------------------------
    // Protected data members ------------------------------------------------------

    /** The database ResultSet from which input data is read. */
    private VdbResultSet m_resultSet      = null;
    /**
     * Kept so it can be closed once getNextVbo finds no more rows or reading fails.
     */
    private VdbStatement m_stmt = null;
    /** A connection to the repository                                            */
    private VdbAutoCommitSession  m_repSess      = null;

    /** The default message bundle from which messages are obtained. */
    static MessageBundle msgBundle = MessageBundle.getMessageBundle("Vtz"); //$NON-NLS-1$

    private VboDBObjectImpl m_vbo = null;

    //------------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    /**
     * Constructor for the object model item stream.
     * 
     * @param scope          the scope used to filter the database objects
     * @param repSess        A connection to the repository in which the Baseline was captured.
     * @param baselineName   the name of the Baseline to create database objects from
     * @param versionNo      the Baseline version
     * @param objectType     the database object type
     * @param objectName     the database object name
     */
    public VbozBaselineStream(VbzuScopeSpec scope, VdbAutoCommitSession repSess, String baselineName, 
            int versionNo, int objectType, String objectName)
                throws VboInitFailureException               {
        
               // The session must be set before initFromBaseline, which creates and runs the
               // statement on it.
               m_repSess = repSess;
               initFromBaseline(scope, baselineName, versionNo, objectType, objectName);

    } // end constructor

    /** Closes the statement, if any, tracing but not propagating a failure. */
    private void closeStatementQuietly()
    {
        if (m_stmt == null)
            return;
        try
        {
            m_stmt.close();
        }
        catch (Exception e)
        {
            VxxtTRACE.stackTrace(e);
        }
    }

 
    //------------------------------------------------------------------------------
    /**
     * Does the database-work of starting to get data from the repository for that
     * Baseline.
     *                                         
     * @exception VboInitFailureException
     **/
     private void initFromBaseline(VbzuScopeSpec scopeSpec, String baselineName, int versionNo, int objectType, String objectName)
      throws VboInitFailureException
    //------------------------------------------------------------------------------
    {

         try
         {
               // The list carries one substitution, the scope predicate text, which doSubs puts
               // into the SQL template. It is built before the statement because the statement
               // text depends on it.
               VdbParamList paramList = new VdbParamList();
               // put in scoping with names & schemas
               if (VxxTypeConstants.isSchemaType(objectType))
               {
                    // Schema-owned types are filtered on both name and schema. The "n." column
                    // prefixes must match the alias used in the
                    // ScopedGetExemplarVersionDefinitionFromBaseline statement.
                    paramList.addItem(VbzuScopeEnum.getNamesAndSchemasPredicateWhere(scopeSpec,
                                       false, "n.db_obj_name", "n.db_obj_schema","AND", false)); 
                 
               }
               else // just scope by object name
                {
                    // Other types are filtered on the object name only.
                    paramList.addItem(VbzuScopeEnum.getNamesPredicateWhere(scopeSpec, 
                      "n.db_obj_name", "AND"));
                }

                
                    // get Exemplar versioned definition contents and attributes by headerId
                m_stmt = m_repSess.createStatement(VbozExemplarSQLList.sqlList
                        .getSQLItem("ScopedGetExemplarVersionDefinitionFromBaseline").doSubs(paramList)); //$NON-NLS-1$
                
            // The bind order must match the placeholder order in the statement: baseline name,
            // object name, object type, then version.
            m_stmt.bindParameter(baselineName);
            m_stmt.bindParameter(objectName);
            m_stmt.bindParameter(objectType);
            m_stmt.bindParameter(versionNo);
            // The result set stays open across getNextVbo calls, which read it one row at a time.
            m_resultSet = m_repSess.executeQuery( m_stmt);  
         }
         catch (VdbSQLException e)
         {
             // SQL failures map to message 7314 and lost connections to 7315. The driver reason is
             // passed as the message argument.
             VxxtTRACE.out(e.reason);
             VxxtTRACE.stackTrace(e);
             closeStatementQuietly();
             throw new VboInitFailureException(0, msgBundle.getMessage("7314", false), 
                                               new String[]{e.reason});
         }
         catch (VdbLostConnectionException e)
         {
             VxxtTRACE.out(e.reason);
             VxxtTRACE.stackTrace(e);
             closeStatementQuietly();
             throw new VboInitFailureException(0, msgBundle.getMessage("7315", false), 
                                               new String[]{e.reason});
         }
                                       
    } 


    
    //------------------------------------------------------------------------------
    /**
     * Get the next database object from the repository.
     *
     * @return     the next {@link VboDBObjectImpl} or <strong>null</strong> if there
     *             are no more objects.
     * @exception  VboInitFailureException
     **/
    public VboDBObjectImpl getNextVbo()
      throws VboInitFailureException
    //------------------------------------------------------------------------------
    {
        VboDBObjectImpl vbo = null;

        try
        {
            // Once the rows run out, the statement is closed and null is returned.
            if( m_resultSet.next() )
            {
                m_resultSet.getString(3);
                m_resultSet.getString(4);
                // Column 5 holds the object type index, which picks the VBO class.
                int    objType     = m_resultSet.getInt(5);
                
                // switch based on obj type for correct vbo type
                vbo = VboAttributesStream.getVboFromType(objType);
  
                vbo.initCreating(vbo.getLocale(), (VdbAutoCommitSession)null); // no connection needed
            
                // Column 6 holds the stored definition. When it is null, the VBO is returned
                // without being initialised from a definition.
                byte[] defBinary   = m_resultSet.getBytes(6); 


                if (defBinary != null)
                {
                    try
                    {
                        // Column 7 flags zipped data. Only type 6 is unzipped; other types are
                        // passed to initFromByteArray as stored.
                        if (VbozExemplarImpl.isGetZippedData( m_resultSet.getInt(7)))
                            if(objType == 6){
                                defBinary = VbozZip.unzip(defBinary);
                            }
                        vbo.initFromByteArray(defBinary, false);
                    }
                    catch (Exception e)
                    {
                        // Any failure while unzipping or parsing is reported as 7311, without the
                        // cause text.
                        String errorMsg = msgBundle.getMessage("7311", false);
                            VxxtTRACE.out(errorMsg);
                            VxxtTRACE.stackTrace(e);
                            throw new VboInitFailureException( 0, errorMsg,
                                           new String[0] );
                    }
                }
            }
            else
              m_stmt.close(); // no more rows, close the statement

        }
        catch (VdbSQLException e)
        {
            closeStatementQuietly();
            VxxtTRACE.out(msgBundle.getMessage("7314", false));
            VxxtTRACE.stackTrace(e);
            throw new VboInitFailureException(0,
                                          msgBundle.getMessage("7314", false), new String[0]);
        }
         catch (VdbLostConnectionException e)
         {
           closeStatementQuietly();
           VxxtTRACE.out(msgBundle.getMessage("7315", false));
           VxxtTRACE.stackTrace(e);
           throw new VboInitFailureException(0,
                                          msgBundle.getMessage("7315", false), new String[0]);
        }

        catch (Exception e)
        {
            // This is the catch-all for the outer try. Any VboInitFailureException thrown inside
            // that try, including the 7311 one, also lands here and is rewrapped as 7316. A null
            // message gives an empty suffix after "; ".
            closeStatementQuietly();
            String msg = ""; //$NON-NLS-1$
            if( e.getMessage() != null )
                msg = e.getMessage();
            
          throw new  VboInitFailureException(0, 
                                            msgBundle.getMessage("7316", false) + "; "  + msg, new String[0]);
      }
        return (vbo);
    } 
}
