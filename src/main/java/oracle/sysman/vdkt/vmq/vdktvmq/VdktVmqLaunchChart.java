/*
 * Opens a chart for a named service: launch builds a session and service from the given type and
 * name, connects, loads the chart header and then its ancestors, and finally either opens the
 * chart window or returns its panels. main only checks that exactly three arguments were given and
 * shows an error when they were not.
 */
package oracle.sysman.vdkt.vmq.vdktvmq;

import java.util.Vector;

import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdRegistry;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vtd.VtdServiceType;
import oracle.sysman.vtd.VtdSession;
import oracle.sysman.vtd.guiUtil.VtdUtil;
import oracle.sysman.vtm.VtmWinMan;

public class VdktVmqLaunchChart
{
	public static final String VDKTVMQ_DATABASE_SERVICE_TYPE = "oracle_sysman_database";
    public static final int IDS_VMQBRIDGERES_ERROR_LAUNCHING_TOPSESSIONS = 15;
//------------------------------------------------------------------------------

public static void main(String argv[])
{
  	// check for correct number of args, show an error if wrong
  	if(argv.length != 3)
	{
	    // The message text comes from the factory's shared bridge.
	    VtdUtil.displayErrorBox(VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_LAUNCHING_TOPSESSIONS), true);
	}
}

/**
 * Returns the chart panels only when GetPane is true and every step succeeds; otherwise the result
 * is null.
 */
static public Vector launch(String stType,String sServiceName,String sUsername,String sPassword,String cart_id,int class_id, int chart_id,boolean GetPane)
{
	Vector v = null;
  	// Any Throwable from setup through display is caught and shown in an error box, so launch
  	// never throws.
  	try
	{
  		VtdRegistry.initOptions(System.getProperty("DEBUG_FLAGS"));
    	VtdServiceType serviceType = VtdServiceType.getServiceType(stType);
        VtdSession session = new VtdSession();
        VtdService service = new VtdService(session, sServiceName, serviceType);
        // Credentials are set only for the database service type, in the order user name,
        // password, service name, the same order in which convertCredentials reads the credential
        // vector by index.
        if(stType.compareTo(VDKTVMQ_DATABASE_SERVICE_TYPE) == 0)
        {
			service.getConnectInfo().setCredential(sUsername);
			service.getConnectInfo().setCredential(sPassword);
			service.getConnectInfo().setCredential(sServiceName);
        }
      	service.connectToService();
        VtdChart chart = new VtdChart();
        chart.setExtCartridge(cart_id);
        chart.setExtClass(class_id);
        chart.setId(chart_id);
        chart.getExtChartHeader(service);  // This must be called before loadAncestors
  		chart.loadAncestors(service);
        if(!GetPane)
        	VtmWinMan.launch(null,chart);
        else
        	v = VtmWinMan.getChartPanels(null,chart);
	}
    catch (Throwable e)
    {VtdUtil.displayErrorBox(e, VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_LAUNCHING_TOPSESSIONS), true);}
    return v;
}
}
