/*
 * Builds, on a background thread, the plan, exemplar, directive and destination records that the
 * synchronization wizard needs, advancing a progress meter after each step. The constructor stores
 * its inputs, disables Prev on wizard page 3 and starts the thread. run creates a VtozPlan and its
 * VbozPlan, adds one exemplar per entry of dbObjIds and one directive per entry of dirDbObjIds
 * under the plan id, then creates the destination pair and copies the wizard's current schema map
 * into it. Created plans and destinations are handed to the wizard and also kept in public fields.
 * However run ends, its finally block sets done and re-enables advance and Prev.
 */
package oracle.sysman.vtz.vtzs;

import java.util.Vector;

import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.Meter;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzsSyncThread extends Thread
{
    /**
     * Filled in by run as each object is created; they stay null if run fails before reaching that
     * step.
     */
    public VtozPlan vtPlan      = null;
    public VbozPlan vbPlan      = null;
    public VtozDestination vtDest = null;
    public VbozDestination vbDest = null;

    /**
     * Stays -1 until run reads the id of the new VbozPlan; every exemplar, directive and the
     * destination are tied to this id.
     */
    public int planId= -1; 
    public VdbIDLSession repSession;
    public VdbIDLSession sourceSession;
    private String sourceService; 
    VxxTargetCredentials	destCred;
    Vector                  dbObjIds;
    Vector                  dirDbObjIds;
    VboDBServer vboServer;
    VtzsSyncWizard wiz;

    private Meter meter;
    private WizardPage page = null;

    /**
     * Cleared when run begins and set in its finally block, so it reads true once the thread has
     * stopped, on success or failure.
     */
    public boolean done = false;
    private BoundedRangeModelImpl range = null;

    /**
     * When non-null, exemplars are built from this baseline rather than from the source session.
     */
    String m_baseline = null;
    /**
     * When false, object schemas, and the names of type 16 objects, are passed through the
     * wizard's schema map before being stored.
     */
    boolean m_left = false;

    String m_destService="";
    int m_baselineVersionNo=-1;
    String m_baselineOwner="";
    
    public VtzsSyncThread(VdbIDLSession repSession,
                          String sourceService,
                          VdbIDLSession sourceSession,
                          VxxTargetCredentials	destCred,
                          VboDBServer vboServer,
                          Vector dbObjIds,
                          Vector dirDbObjIds,
                          VtzsSyncWizard wiz,
                          Meter meter, 
                          WizardPage page,
                          String baseline,
                          boolean left,
                          int m_baselineVersionNo,
                          String m_destService,
                          String m_baselineOwner)
    {
        this.repSession = repSession;
        this.sourceSession = sourceSession;
        this.sourceService = sourceService;
        this.destCred=destCred;
        this.vboServer=vboServer;
        this.dbObjIds=dbObjIds;
        this.dirDbObjIds=dirDbObjIds;
        this.wiz = wiz;
        this.meter=meter;
        this.page = page;
        this.m_baseline = baseline;
        this.m_left = left;
        this.m_destService = m_destService;
        this.m_baselineVersionNo=m_baselineVersionNo;
        this.m_baselineOwner = m_baselineOwner;

	((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(false);
	// The thread starts only after every field is assigned, so run sees the full state; a second
	// start on this object would throw IllegalThreadStateException.
	start();
    }
    
 public void run()
 {
	int counter = 0;
	// The wizard cannot move forward while records are being written; the finally block lifts
	// this.
	this.page.setCanAdvance(false);
	done = false;

        int multiplier = 9;
        // The maximum counts nine ticks per exemplar and per directive plus seven fixed ticks, and
        // the model starts at 0. With two objects and no directives, the maximum is 2*9+7 = 25 and
        // the last tick also sets 25.
        range = new BoundedRangeModelImpl(0, (dbObjIds.size() + dirDbObjIds.size())*multiplier + 7, counter++);
	meter.setModel(range);

	try
	{
	    wiz.getVtzApp().setWaitCursor();

	    // The back-end plan is derived from this front-end plan, so the order of these two
	    // creations matters.
	    vtPlan = wiz.getNewVtozPlan( repSession, vboServer, wiz);
	    wiz.setVtozPlan( vtPlan );
	    repaintMeter(counter++);
        
	    vbPlan = wiz.getNewVbozPlan( vtPlan, sourceService );
	    wiz.setVbozPlan( vbPlan );
	    repaintMeter(counter++);
        
	    // Read only after the back-end plan exists; the loops below stamp this id on each record.
	    planId=vbPlan.getPlanId();
	    repaintMeter(counter++);

	    // Updates data source with VboExemplar records, one for each foreign object.
	    // Data source is updated when calling VboExemplar.addToDataSource().
	    // Pass in the session to the (source) test database to allow the backend
	    // to dump the object
	    //
	    for( int i=0; i<dbObjIds.size() ; i++)
	    {
		VbzuDBObjectId objId = ( VbzuDBObjectId )dbObjIds.elementAt(i);
		repaintMeter(counter++);

		// Each pass makes a fresh front-end exemplar and works on its back-end object, so nothing
		// is shared between objects.
		VtozExemplar vtExem= new VtozExemplar( repSession, vboServer, wiz);
		repaintMeter(counter++);

		VbozExemplar vbExem = vtExem.getBackendExemplarObj();
		repaintMeter(counter++);

		// if it is the right part we need to always get and set the correct original owner
		String oschema = objId.getSchema();
		String oname = objId.getName();
		if( !m_left )
		{
		    // type 16: the object name is mapped like a schema name
		    if( objId.getType() == 16 )
			oname = wiz.m_schemaMap.applyMap( objId.getName() );
		    oschema = wiz.m_schemaMap.applyMap( objId.getSchema() );
		}

		// if it is a baseline evoke the baseline variant of setting up
		if( m_baseline != null )
		{
		    // The four ticks that follow match the four setter ticks of the non-baseline branch,
		    // keeping both branches at nine ticks per object as the meter maximum assumes.
		    vbExem.setPlanId( planId );
		    repaintMeter(counter++);
		    repaintMeter(counter++);
		    repaintMeter(counter++);
		    repaintMeter(counter++);

		    // The source session is cleared because the object definition comes from the baseline
		    // name, owner and version instead.
		    vbExem.setSourceSession(null);
		    vbExem.initFromBaseline(m_baseline,
					    m_baselineOwner,
					    objId.getType(),
					    oschema, oname, m_baselineVersionNo);

		    repaintMeter(counter++);


		    // Written only after the exemplar is initialized; a failed write surfaces as
		    // VboDataSourceUpdateException and ends the wizard.
		    vbExem.addToDataSource();
		    repaintMeter(counter++);
		   
		}
		else
		{
		    vbExem.setPlanId( planId );
		    repaintMeter(counter++);

		    vbExem.setDbObjTypeId( objId.getType() );
		    repaintMeter(counter++);

		    vbExem.setDbObjSchema( oschema );
		    repaintMeter(counter++);

		    vbExem.setDbObjName( oname );
		    repaintMeter(counter++);

		    vbExem.setSourceSession( sourceSession.getCORBASession() );
		    vbExem.initVboObject();
		    repaintMeter(counter++);

		    vbExem.addToDataSource();
		    repaintMeter(counter++);
		}
	    }
        
	    // Add VboDirective records for missing objects at the remote site.
	    for( int i=0; i<dirDbObjIds.size(); i++ )
	    {
		VbzuDBObjectId objId = ( VbzuDBObjectId ) dirDbObjIds.elementAt( i );
		repaintMeter(counter++);

		VtozDirective
		    vtDir = new VtozDirective( repSession, vboServer, wiz );
		repaintMeter(counter++);

		VbozDirective vbDir = vtDir.getBackendDirectiveObj();
		repaintMeter(counter++);

		// if it is the right part we need to always get and set the correct original owner
		String oschema = objId.getSchema();
		String oname = objId.getName();
		if( !m_left )
		{
		    // type 16: the object name is mapped like a schema name
		    if( objId.getType() == 16 )
			oname = wiz.m_schemaMap.applyMap( objId.getName() );
		    oschema = wiz.m_schemaMap.applyMap( objId.getSchema() );
		}

		// Same schema and name mapping as for exemplars, so a directive refers to the object under
		// the same owner an exemplar would.
		vbDir.setPlanId( planId );
		repaintMeter(counter++);

		vbDir.setDbObjTypeId( objId.getType() );
		repaintMeter(counter++);

		vbDir.setDbObjSchema( oschema );
		repaintMeter(counter++);

		vbDir.setDbObjName( oname );
		repaintMeter(counter++);

		// Records the existence attribute as a pair of boolean values, true then false, and stores
		// it in serialized form on the directive.
		VbzuDiffCollection vtAction = new VbzuDiffCollection();

		vtAction.insertScalarEntry( VbzuDiffAttribute.EXISTENCE,
					    new VbzuBoolDiffValue(true),
					    new VbzuBoolDiffValue(false));

		vbDir.setDiffCollection( vtAction.toByteArray() );
		repaintMeter(counter++);

		vbDir.addToDataSource();
		repaintMeter(counter++);
	    }
        
	    // Initialize the VtozDestination object

	    repaintMeter(counter++);
	    // The destination name joins plan id, wizard history id and destination service with dots;
	    // for plan 12, history 3 and service "ORCL" it is "12.3.ORCL".
	    vtDest = wiz.getNewVtozDestination( planId + "." + wiz.getHistoryId() + "."  + m_destService, repSession, vboServer, wiz );
	    wiz.setVtozDest( vtDest );
	    // Uses the wizard's second session as the destination session rather than a session passed
	    // to this thread.
	    vtDest.setDestSession( wiz.m_session2 );
	    repaintMeter(counter++);
        
	    // Set up the VbozDestination and its schema maps.
	    //
	    vbDest = wiz.getNewVbozDestination( vtDest, destCred, planId, destCred.service, VtzApp.getServiceCredentials(sourceService) );
	    wiz.setVbozDest( vbDest );
	    repaintMeter(counter++);
        
	    // Copies each left and right schema pair into back-end map objects; with a count of zero
	    // an empty array is passed.
	    VbzuSchemaMap m = wiz.m_curSchemaMap;
	    int sz = m.getCount();
	    VbozSchemaMap[] objs = new VbozSchemaMap[sz];
	    
	    for( int i=0; i<sz; i++)
	    {
		objs[i] = new VbozSchemaMap();
		objs[i].leftschema = m.getLeftAt( i );
		objs[i].rightschema = m.getRightAt( i );
	    }
	    
	    vbDest.setSchemaMapObjects( objs );
	    repaintMeter(counter++);
	}
	catch( VboInitFailureException vb_excpt )
	{
	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	    // Each handler re-enables Prev, traces the failure and exits the application with status 2
	    // and message 0026 plus the exception detail; the return still runs the finally block.
	    VxxtTRACE.out( "VtzsSyncThread::Run VboInitFailureException Exception ! " + vb_excpt.reason);
	    VxxtTRACE.stackTrace( vb_excpt );
	    wiz.getVtzApp().exitApp (2, true,
				     wiz.getMessageBundle().getMessage
				     ("0026",
				      false) + vb_excpt.reason);
	    return;
	}
	catch( VtoCreationFailureException vto_excpt )
	{
	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	    VxxtTRACE.out( "VtzsSyncThread::Run VtoCreationFailureException Exception ! " + vto_excpt);
	    VxxtTRACE.stackTrace( vto_excpt );
	    wiz.getVtzApp().exitApp (2, true,
				     wiz.getMessageBundle().getMessage
				     ("0026",
				      false) + vto_excpt.getMessage());
	    return;
	}
	catch( VboInsufficientInitException init_excpt )
	{
	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	    VxxtTRACE.out( "VtzsSyncThread::Run VboInsufficientInitException Exception ! ");
	    VxxtTRACE.stackTrace( init_excpt );
            wiz.getVtzApp().exitApp (2, true,
				     wiz.getMessageBundle().getMessage
				     ("0026",
				      false) + "VboInsufficientInitException" );
	    return;
	}
	catch( VboDataSourceUpdateException upd_excpt )
	{
	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	    VxxtTRACE.out( "VtzsSyncThread::Run VboDataSourceUpdateException Exception ! " + upd_excpt.reason);
	    VxxtTRACE.stackTrace( upd_excpt );
	    wiz.getVtzApp().exitApp (2, true,
				     wiz.getMessageBundle().getMessage
				     ("0026",
				      false)+ upd_excpt.reason );
	    return;
	}
	catch( VbozDestinationException bedest_excpt )
	{
	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	    VxxtTRACE.out( "VtzsSyncThread::Run VboDataSourceUpdateException Exception ! " + bedest_excpt.reason);
	    VxxtTRACE.stackTrace( bedest_excpt );
	    wiz.getVtzApp().exitApp (2, true,
				     wiz.getMessageBundle().getMessage
				     ("0026",
				      false)+ bedest_excpt.reason );
	    return;
	}
	finally
	{
	    // Runs on success, on a caught failure and on any uncaught runtime exception, so cursor,
	    // done flag, advance and Prev are always restored.
	    wiz.getVtzApp().setDefaultCursor();
	    done = true;
	    page.setCanAdvance(true);
	    page.getParent().invalidate();
	    page.getParent().repaint();

	    ((VtzsOptionsPage) wiz.getPage(3)).setPrevButton(true);
	}
 }
 
    /**
     * Moves the meter model to the given tick count and repaints the meter so the step shows at
     * once.
     */
    private void repaintMeter(int counter)
    {
	range.setValue(counter);
	meter.repaint();
    }
}
