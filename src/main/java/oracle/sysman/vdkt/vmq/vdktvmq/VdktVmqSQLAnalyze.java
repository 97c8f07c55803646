/*
 * Adds a SQL-tuning tool to the console. When run on a chart, it has the factory pick a converter
 * for that chart and lets the converter gather credentials and SQL data from the selected row. It
 * then passes the converter to the bridge, which launches the tuning application and sends it that
 * data. The tool's label and description come from the bridge's message lookup.
 */
package oracle.sysman.vdkt.vmq.vdktvmq;

import java.awt.Image;
import java.util.Vector;

import oracle.sysman.vtd.Vtd;
import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdChartRuntime;
import oracle.sysman.vtd.VtdClient;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdResource;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vtd.VtdTool;

public class VdktVmqSQLAnalyze extends VtdTool
{
  public static final int IDS_VMQBRIDGERES_LABEL_TUNE       = 11;
  public static final int IDS_VMQBRIDGERES_LABEL_TUNE_TOOL  = 12;

//------------------------------------------------------------------------------

public VdktVmqSQLAnalyze() {}
/**
 * A messages-only bridge skips native initialization, and a new one is made on every call.
 */
public String getLabel() { return (new VdktVmqJavaOleBridge(VdktVmqJavaOleBridge.INIT_BRIDGE_MESSAGES_ONLY)).getMessage(IDS_VMQBRIDGERES_LABEL_TUNE);}

public String getDesc() {return (new VdktVmqJavaOleBridge(VdktVmqJavaOleBridge.INIT_BRIDGE_MESSAGES_ONLY)).getMessage(IDS_VMQBRIDGERES_LABEL_TUNE_TOOL);}
public int getId() {return 0;}
public Image getIcon() {return null;}
/**
 * A failed library load is traced and reported as false instead of being thrown.
 */
public boolean verifyExecutionEnvironment(VtdService s)
{
  boolean b = true;
  try
  {System.loadLibrary("vmqbridge");}
  catch (Throwable e)
  {b = false;Vtd.TRACE("Unable to load SQL Analyze bridge library (vmqbridge.dll) -- " + e.toString());}
  return b;
}

public boolean execute(VtdClient c, Object runtime, Vector selectedDataItems,VtdDataRow selectedDataRow, String selectedInstance,VtdResource selectedResource) throws VtdException
{
	boolean bRC = false;								/** returned from SendChartData() **/
    // Only chart runtimes are handled; any other runtime, or a chart with no matching converter,
    // leaves the result false without calling the bridge.
    if(runtime instanceof VtdChartRuntime )
  	{
    	// create the chart object
    	VtdChart chart = ((VtdChartRuntime) runtime).getChart();
    	VdktVmqChartDataConverter converter = VdktVmqConverterFactory.getConverter(chart.getLabel(),chart,runtime,selectedDataRow,selectedResource, selectedInstance);
		if (converter != null)
  		{
  			// retrieve all the data from VTD
  			converter.convertSQLInfo();

  			// send data to repository, return the boolean to the tool
	  		bRC = VdktVmqJavaOleBridge.SendChartData(converter);
  		}
  	}
    // SendChartData returns false only for a null converter or an unset OMS domain; its other
    // paths, including caught failures, return true.
    return bRC;
}
}
