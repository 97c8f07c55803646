/*
 * Launches the schema synchronization wizard on a separate thread with a fixed set of sessions,
 * names, object ids, states, schema map, owners and baseline version. The constructor stores every
 * argument and then starts the thread, so creating the object is enough to begin the run. run
 * hands all stored values to runWizard. If the database connection is lost or an SQL error reaches
 * run, the application exits through VtzApp with the exception's reason.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Frame;
import java.util.Vector;

import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.vtzs.VtzsSyncWizard;

public class VtzcRunSynchWizThread implements Runnable
{
  VdbIDLSession m_session1, m_session2;
  String m_name1, m_name2;
  boolean m_1BaseLine, m_2BaseLine;
  Vector m_dbObjIds;
  Vector m_states;
  VbzuSchemaMap m_schemaMap;
  VtzsSyncWizard m_synchWiz = null;
  
  private String m_leftOwner = "";
  private String m_rightOwner = "";
  /**
   * The -1 default is always overwritten by the constructor argument.
   */
  int m_baselineVersionNo = -1;

  private Frame m_parentFrame = null;
  
  public VtzcRunSynchWizThread(Frame             parentFrame,
                               VtzsSyncWizard    synchWiz,
                               VdbIDLSession     session1, 
                               VdbIDLSession     session2, 
                               String            name1, 
                               String            name2, 
                               boolean           is1BaseLine, 
                               boolean           is2BaseLine, 
                               Vector            dbObjIds, 
                               Vector            states, 
                               VbzuSchemaMap     schemaMap,
                               String            leftOwner,
                               String            rightOwner,
                               int               baselineVersionNo)
  {
    m_parentFrame = parentFrame;
    m_synchWiz = synchWiz;
    m_session1 = session1;
    m_session2 = session2;
    m_name1 = name1;
    m_name2 = name2;
    m_1BaseLine = is1BaseLine;
    m_2BaseLine = is2BaseLine;
    m_dbObjIds = dbObjIds;
    m_states = states;
    m_schemaMap = schemaMap;
    
    m_leftOwner = leftOwner;
    m_rightOwner = rightOwner;
    m_baselineVersionNo = baselineVersionNo;
              
    // Starting the thread is the last step, and Thread.start happens-before the new thread runs.
    // The worker therefore sees every field assigned above.
    startSyncWiz();
  }

  /**
   * Each call creates and starts a new thread, so a second call would run the wizard again with
   * the same arguments.
   */
  public void startSyncWiz()
  {
    Thread t = new Thread(this);
    t.start();
  }
  
  /**
   * Runs on the worker thread. Only the two database exceptions below are caught, and both are
   * handled the same way.
   */
  public void run()
  {
    try
    {
      // Run the synchronization wizard
      m_synchWiz.runWizard(m_parentFrame,
                           m_session1, 
                           m_session2, 
                           m_name1, 
                           m_name2, 
                           m_1BaseLine, 
                           m_2BaseLine, 
                           m_dbObjIds, 
                           m_states, 
                           m_schemaMap,
                           m_leftOwner,
                           m_rightOwner,
                           m_baselineVersionNo);
    }
    catch(VdbLostConnectionException e)
    {
      // Inform user and terminate application
      m_synchWiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION,
                                     true,
                                     e.reason);
    }
    catch(VdbSQLException e)
    {
      // Inform user and terminate application
      m_synchWiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION,
                                     true,
                                     e.reason);
    }
  }  
}
