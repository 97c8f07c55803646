/*
 * Picks which converter to build for a chart by testing its cartridge ID, class ID and chart ID
 * against the three static checks of VdktVmqChartDataConverter. It also holds one shared bridge,
 * created when the class is initialized.
 */
package oracle.sysman.vdkt.vmq.vdktvmq;

import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdResource;

public class VdktVmqConverterFactory
{
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private VdktVmqConverterFactory()
	{

	}

//------------------------------------------------------------------------------

static public VdktVmqChartDataConverter getConverter(String chartTitle, VtdChart chart, Object runtime, VtdDataRow dl, VtdResource sr, String selectedInstance)
{
	VdktVmqChartDataConverter converter = null;

    String cartridgeID = chart.getClassV().getCartridge().getId();
    int classID = chart.getClassV().getId();
	int chartID = chart.getId();

	// The checks run in the order top SQL, top sessions, session details, and the first match
	// wins; when none matches the result stays null, so callers must test for it. For example, an
	// ODB chart with ID 42 fails the top SQL test, which wants 45, and gets a top-session
	// converter.
	if (VdktVmqChartDataConverter.validTopSQLChart(cartridgeID, classID, chartID))
	{converter = new VdktVmqTopSQLChartConverter(chart,runtime, dl, sr, selectedInstance);}
	else
	if (VdktVmqChartDataConverter.validTopSessionsChart(cartridgeID, classID, chartID))
	{converter = new VdktVmqTopSessionChartConverter(chart,runtime, dl, sr, selectedInstance);}
	else
	if (VdktVmqChartDataConverter.validSessionDetailsChart(cartridgeID, classID, chartID))
	{converter = new VdktVmqSessionDetailChartConverter(chart,runtime, dl, sr, selectedInstance);}

	return converter;
}


/**
 * method to return the shared instance of the Java OLE Bridge
 * */

static public VdktVmqJavaOleBridge getBridge() { return m_bridge;}

/**
 * Built with the no-argument constructor, so it does the complete native initialization; a failure
 * there is shown in an error box instead of being thrown.
 */
static private VdktVmqJavaOleBridge m_bridge = new VdktVmqJavaOleBridge();		// instance of the one java ole bridge

}
