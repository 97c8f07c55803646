/*
 * Creates exemplar and directive records for one plan and one database object in a backend data
 * source. createNewExemplar first checks, for object type 13, that the table exists, using a bind
 * query on tempSess. It then fills in the backend exemplar, initializes it and adds it.
 * createNewDirective fills in and adds a directive without that check or initialization. A caught
 * creation, initialization or update failure ends the application with code 2. The field m_vbEx
 * holds the exemplar only while it is being created, so stopProcessingExemplar can interrupt its
 * addToDataSource.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *
 * A component to create a collection of new plan objects in the backend
 *
 *
 *
 *
 * @see <code>VtzApplication</code>,<code>VboApp</code>
 */

public class VtzpNewPlanObjects implements VtzAppComponent
{
    private static MessageBundle msgs = VtzpDbComponent.m_msgBundle;

    /**
     * Volatile so that stopProcessingExemplar, if called from another thread, sees the exemplar
     * currently being created, or null once creation has ended.
     */
    private volatile VbozExemplar m_vbEx = null;

    private VtzApplication          m_theApp = null;

    public VtzpNewPlanObjects(VtzApplication vtzapp)
    {
        m_theApp = vtzapp;
    }

    ///////////////////////////////
    //
    // Create a new exemplar and add this to the data source.
    public void createNewExemplar(int planId, int dbObjTypeId,
                                  String dbObjSchema, String dbObjName, 
                                  VdbIDLSession backSess,
                                  VboDBServer db, 
                                  VdbIDLSession tempSess)
    {
        boolean success = true;
        String happening = msgs.getMessage("8005", false);
        String errorMsg = null;
	RuntimeException savedTstExc = null;
	
        // Only type 13, marked as a table, gets an existence check before creation; every other
        // type goes straight to creation.
        if (dbObjTypeId == 13)   // on a table object
        {
            String[][] whichRow = null;
            String selVal = null;
            int iVal = 0;
            String changeID = null;

            String[] args;

	    // Arguments fill the two ? binds in order: iVal steps 0 for the owner, then 1 for the
	    // table name.
	    args = new String[2];
            args[iVal++] = dbObjSchema;

            args[iVal++] = dbObjName;

            String sqlStr = "select 1 from sys.dba_tables where owner = ? and table_name = ? ";

            // SQL and lost-connection errors are only traced, which leaves whichRow null, so
            // creation then goes ahead as if the table existed.
            try
            {
                whichRow = tempSess.executeQueryWithBinds(sqlStr, args);
            }
            catch (VdbSQLException ex)
            {
                VxxtTRACE.stackTrace(ex);
            }
            catch (VdbLostConnectionException ex)
            {
                VxxtTRACE.stackTrace(ex);
            }


            // Only an empty, non-null result skips creation. If the owner and table name match no
            // row in dba_tables, the method returns with no record and no message.
            if (whichRow != null && whichRow.length == 0)  // the table object was not found
            {
                return;
            }
        }
        

        try
        {
            VtozExemplar vExP =
                        new VtozExemplar(backSess, db, getApp());

            //m_vbEx is the persistent object
            m_vbEx = vExP.getBackendExemplarObj();

            m_vbEx.setPlanId(planId);
            m_vbEx.setDbObjTypeId(dbObjTypeId);
            m_vbEx.setDbObjSchema(dbObjSchema);
            m_vbEx.setDbObjName(dbObjName);
            // The backend object takes its source session from tempSess, the session used for the
            // existence check, while backSess goes to the wrapper constructor.
            m_vbEx.setSourceSession(tempSess.getCORBASession());

            // initVboObject checks the db and plan objects in the
            // data source and then gets the statistics for the new objs
            m_vbEx.initVboObject();

            // While this call runs, m_vbEx is set, so stopProcessingExemplar can call
            // stopAddToDataSource on this same object.
            m_vbEx.addToDataSource();

        }

        catch (VtoCreationFailureException ex)
        {
            success  = false;
            errorMsg = ex.getMessage();
            savedTstExc = ex;   // for catcher
        }
        catch (VboInitFailureException ex)
        {
            success  = false;
            // The failure text comes from the reason field, not from getMessage.
            errorMsg = ex.reason;
            savedTstExc = ex;   // for catcher
        }
        catch (VboInsufficientInitException ex)
        {
            success  = false;
            errorMsg = "Insufficient initialization exception";
            savedTstExc = ex;   // for catcher
        }
        catch (VboDataSourceUpdateException ex)
        {
            success  = false;
            errorMsg = ex.reason;
            savedTstExc = ex;   // for catcher
        }
        finally
        {
		// Runs on success and on failure, so once creation ends there is nothing left to stop. An
		// exception not caught above still propagates after the field is cleared.
		m_vbEx = null;
        }


        //if error happened during exemplar creation which is fatal, exit
        if (!success)
        {
            // The exit message joins message 0026, the activity text from message 8005, and the
            // captured error. For example, a data source update failure contributes its reason.
            m_theApp.getVtzApp().exitApp(2, true,
                msgs.getMessage("0026", false) + happening + " : \n  " + errorMsg);
            VxxtTRACE.out(happening + " : \n  " + errorMsg);
            VxxtTRACE.stackTrace(savedTstExc);
            return;
        }

    }


    ///////////////////////////////
    //
    // Create a new directive and add this to the data source.
    public void createNewDirective(int planId, int dbObjTypeId, 
                                   String dbObjSchema, String dbObjName,
                                   VdbIDLSession backSess,
                                   VboDBServer db, VdbIDLSession tempSess)


    {
        boolean success = true;
        String happening = msgs.getMessage("8006", false);
        String errorMsg = null;
	RuntimeException savedTstExc = null;
	
        // Unlike exemplar creation, this path has no table check and no initVboObject call. The
        // directive is held only in a local variable, so stopProcessingExemplar cannot interrupt
        // it.
        try
        {
            VtozDirective vDir =
                    new VtozDirective(backSess, db, getApp());

            //vDirP is the persistent object
            VbozDirective vDirP = vDir.getBackendDirectiveObj();

            vDirP.setPlanId(planId);
            vDirP.setDbObjTypeId(dbObjTypeId);
            vDirP.setDbObjSchema(dbObjSchema);
            vDirP.setDbObjName(dbObjName);
            vDirP.setSourceSession(tempSess.getCORBASession());

            vDirP.addToDataSource();
        }

        catch (VtoCreationFailureException ex)
        {
            success  = false;
            errorMsg = ex.getMessage();
            savedTstExc = ex;   // for catcher
        }
        catch (VboInsufficientInitException ex)
        {
            success  = false;
            errorMsg = "Insufficient initialization exception";
            savedTstExc = ex;   // for catcher
        }
        catch (VboDataSourceUpdateException ex)
        {
            success  = false;
            errorMsg = ex.reason;
            savedTstExc = ex;   // for catcher
        }
        //if error happened during directive creation which is fatal, exit
        if (!success)
        {
            // Same fatal exit as for exemplars, but the activity text comes from message 8006.
            m_theApp.getVtzApp().exitApp(2, true,
                msgs.getMessage("0026", false) + happening + " : \n  " + errorMsg);
            VxxtTRACE.out(happening + " : \n  " + errorMsg);
            VxxtTRACE.stackTrace(savedTstExc);
            return;
        }

    }


    public void stopProcessingExemplar()
    {
	// Copies the field once, so the null check and the stop call use the same reference even if
	// creation clears m_vbEx between them.
	VbozExemplar ex = m_vbEx;
	if (ex != null)
	    ex.stopAddToDataSource();
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

    public VtzApp getVtzApp()
    {
        // Returns the application handle that createNewExemplar and createNewDirective use to call
        // exitApp on failure.
        return m_theApp.getVtzApp();
    }
}
