package oracle.sysman.vis;

import java.util.Vector;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.console.app.Console;
import oracle.sysman.vt.console.app.ConsoleComponent;
import oracle.sysman.vtd.VtdCartridge;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vtd.VtdServiceType;
import oracle.sysman.vtd.VtdSession;
import oracle.sysman.vtd.guiUtil.VtdAppContext;
import oracle.sysman.vtm.VtmPmEmbeddedAppContext;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class gets Vis Instance Information via the Vt infrastructure.
 * It runs in its own thread so that the Console does not block.
 * On getting the information, it gets passed back to the
 * VisSAPPage so that the UI can be updated with the instance information.
 * This class will disconnect from the VtdService it has
 * been connected to, and clean up after itself.
 */

public class VisGetSAPInfoJob extends Thread
{
    private Vector m_instances;
   	private VisSAPPage m_page;
    private String m_targetName;
    private String m_serviceType;
    private int m_classID;

    private ClientRuntime      m_cltRT;
    private ConsoleComponent   m_consoleComp;
    private Console            m_console;
    private EMClient           m_client;
    private VtdSession         m_session;
    private VtdServiceType     m_svcType;
    private VtdService         m_service;
    private VtdAppContext      m_context;
    private MessageBundle      m_msgBundle = MessageBundle.getMessageBundle("Vis");
    
    /**
     * Set when the connect call throws or returns false. run() reports an agent error only if this
     * is set and the agent check also fails.
     */
    private boolean connectToSAPServiceFailed = false;
   
   /**
    * Constructor
    *
    * @param page   Pointer to VisSAPPage for callback when updating data
    * @param target Target Name to get status from
    * @param classID Class ID of requested instance information
    * @param serviceType Type that represents SAP service
    * @param agentNodeName Target name of parent agent
    */
   
    public VisGetSAPInfoJob(VisSAPPage page, String target, int classID, String serviceType, String agentNodeName)
    {
        m_page = page;
        m_classID = classID;
        m_targetName = target;
        m_serviceType = serviceType;
        m_agentNodeName = agentNodeName;
    }
   
   /**
    * Main run loop for the job - connect and get SAP information.  It will update the
    * VisSAPPage UI upon return.
    */
   
    public void run()
    {
        try
        {
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: ENTRY");
            // On some failures connectAndGetInfo returns normally with m_instances still null.
            // A connect, cartridge or instance lookup exception reaches the catch below.
            connectAndGetInfo();
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: done connectAndGetInfo");
        }
        catch (VisConnectException e)
        {
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: caught exception: e = " + e);
            // The message texts are checked in this order: VIS-09002 first, then VIS-09004. Only
            // then is the agent state checked, so a cartridge code takes priority.
            if (e.toString().indexOf("VIS-09002") != -1)
            {
                //
                // VIS-09002 reported by the VIS cartridge.
                //
                m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_WRONG_CREDENTIALS, null, e.toString());
            }
            else if (e.toString().indexOf("VIS-09004") != -1)
            {
                //
                // VIS-09004 reported by the VIS cartridge.
                //
                m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_SAP_DOWN, null, e.toString());
            }
            else if (connectToSAPServiceFailed && !checkAgentStatus()) 
            {
                //
                // Connecting to the sap service failed and the service's agent
                // cannot be reached either: report an agent error.
                //
                m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_AGENT_DOWN, null, null);
            }
            else
            {
                //
                // It is some generic VisConnectException
                //
                m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_ERROR, null, e.toString());
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: cought exception with message " + e + " updated page, and EXITING...");
            }
            return;
        }
       
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: about to update page");
        // This covers a connect that returned false without throwing. Any other silent failure
        // falls through and reports SAP_PAGE_SAP_UP with null instances.
        if (connectToSAPServiceFailed && !checkAgentStatus()) 
        {
            m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_AGENT_DOWN, null, null);
            return;
        }
        m_page.updatePageWithSAPInfo(VisSAPPage.SAP_PAGE_SAP_UP, m_instances, null);
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: run: page updated.. EXITING");
    } 
   
   /**
    * Connect via the Vtd service, and get the instance list via a Vtm calls.
    * This will disconnect from the VtdService it has been connected to, and clean up after itself.
    */
   
    private void connectAndGetInfo() throws VisConnectException
    {
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: ENTRY");
        // Reset first, so that an early return leaves no instance list from a previous run.
        m_instances = null;
       
        m_cltRT = ClientRuntime.getDefault();
        m_consoleComp = (ConsoleComponent)m_cltRT.getResource("EMSDK_CNSL_CMPNT_RSC");
        m_console = (Console)m_consoleComp.getContainer();
        m_client = (EMClient)m_cltRT.getResource("EMSDK_CLIENT_RSC");

        m_context = VtmPmEmbeddedAppContext.getAppContext (m_console, m_client);

        m_session = new VtdSession(m_context);
       
        m_svcType = VtdServiceType.getServiceType(m_serviceType);
        // Returning here skips cleanUp, because no VtdService has been created yet to disconnect.
        if (m_svcType == null)
        {
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: svcType == null");
            return;
        }
        m_service = new VtdService(m_session, m_targetName, m_svcType);
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: initialization of connection DONE");
       
        boolean status = false;
        boolean didPing = false;
       
        //
        // Do the connect call
        //
       
        try 
        {
            status = m_service.connectToService(didPing);
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: connected to service.. status = " + status );
        } 
        catch(VtdException exc)
        {
		    VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: throwing VisConnectException: " + exc.toString() + " exception is of class " + exc.getClass());
            // Must be set before throwing so that run() can pick the agent-error branch.
            connectToSAPServiceFailed = true;
            //
            // Clean up after ourselves
            //
            cleanUp();
            // The cartridge's original text is wrapped into the message, which is what lets run()
            // search it for VIS-09002 and VIS-09004.
            throw new VisConnectException(m_msgBundle.getMessage ("75", false, new Object[] { exc.toString() }));
        }
       
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: connected");
       
        //
        // Get the available cartridges from this service if the connect succeeded
        //
       
        Vector cartridges = null;
       
        try 
        {
            // status false means the service was not reached even though no exception was thrown.
            if (status == true)
            {
                cartridges = m_service.getCartridges();
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: got cartrages " + cartridges + " from service " + m_service);
            }
            else 
            {
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: could not connect to the agent");
                connectToSAPServiceFailed = true;
                //
                // Clean up after ourselves
                //
                cleanUp();
                return;
            }
        } 
        catch(VtdException exc) 
        {
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: VtdException: " +exc.toString());
           
            //
            // Clean up after ourselves
            //
            cleanUp();
            throw new VisConnectException(exc.toString());
        }
       
        //
        // Only the first cartridge is used.
        //
       
        if ((cartridges == null) || (cartridges.isEmpty()))
        {
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: no cartridges found");
            //
            // Clean up after ourselves
            //
            cleanUp();
            return;
        }
   
		// Only element 0 is examined. Any other cartridges in the vector are ignored, even if one
		// of them is VIS.
		VtdCartridge firstCartridge = (VtdCartridge)(cartridges.elementAt(0));
		if(firstCartridge == null)
		{
			VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: first cartridge is null");
            //
            // Clean up after ourselves
            //
            cleanUp();
			return;
		}
		
		VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: using cartridge " + firstCartridge.getId());
	
		// The id comparison is case-sensitive and requires exactly "VIS".
		if(!(firstCartridge.getId().equals("VIS")))
		{
			VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: cartridge " + firstCartridge.getId() + " does not appear to be a SAP (VIS) cartridge");
            //
            // Clean up after ourselves
            //
            cleanUp();
			return;
		}
   
		try
		{
			// Assumes lookupClass returns a class for m_classID.
			m_instances = (firstCartridge.lookupClass(m_classID)).getInstances();
		}
		catch(VtdException exc)
		{
			VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: getting instances for class " + m_classID + " did not work: " + exc.toString());
            //
            // Clean up after ourselves
            //
            cleanUp();
			throw new VisConnectException(exc.toString());
		}
       
		//
		// Clean up after ourselves
		//
        cleanUp();
        VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: EXITING... ");
        return;
    }
    
    /**
     * Overwrites m_svcType and m_service with the agent's node service. The finally block's
     * cleanUp therefore disconnects that agent service, and the new service reuses the session
     * opened in connectAndGetInfo.
     */
    private boolean checkAgentStatus()
    {
        try
        {
            //
            // Here we get the status of this Sap service's parent agent.
            //
            m_svcType = VtdServiceType.getServiceType("oracle_sysman_node");
            if (m_svcType == null)
            {
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: checkAgentStatus: svcType == null");
                return false;
            }
            // m_agentNodeName comes from the constructor and names the parent agent's node target.
            m_service = new VtdService(m_session, m_agentNodeName, m_svcType);
            VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: checkAgentStatus: initialization of connection DONE");
           
            boolean status = false;
            boolean didPing = false;
           
            //
            // Do the connect call
            //
           
            try 
            {
                // A connect that throws counts as an unreachable agent, the same as a false
                // status.
                status = m_service.connectToService(didPing);
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: checkAgentStatus: connected to service.. status = " + status );
            } 
            catch(VtdException exc)
            {
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: checkAgentStatus: throwing VisConnectException: " + exc.toString() + " exception is of class " + exc.getClass());
                return false;
            }
           
            return status;
        }
        finally
        {
             cleanUp();       
        }   
    }    
    
    /**
     * Only m_service is disconnected; the VtdSession is never closed here. A failed disconnect is
     * traced and swallowed so that callers can still return or throw.
     */
    private void cleanUp()
    {   
       if(m_service != null)
       {
          VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: trying to disconnect from m_service = " + m_service);  
          try 
          {
             (m_service).disconnect();
          }
          catch (VtdException exc)
          {
                VxxtTRACE.out("SAP: vis/VisGetSAPInfoJob: connectAndGetInfo: could not disconnect");
          }
       }  
    }

   private String m_agentNodeName;

}
