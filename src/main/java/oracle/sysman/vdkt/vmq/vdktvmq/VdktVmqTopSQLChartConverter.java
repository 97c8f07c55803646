package oracle.sysman.vdkt.vmq.vdktvmq;

import java.util.Vector;

import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdChartRuntime;
import oracle.sysman.vtd.VtdDataItem;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdInstance;
import oracle.sysman.vtd.VtdResource;
import oracle.sysman.vtd.VtdService;

/**
 *  VdktVmqTopSQLChartConverter encapsulates the chart data conversion for 
 *  top SQL statement chart. 
 */
public class VdktVmqTopSQLChartConverter extends VdktVmqChartDataConverter {


  // Error IDs
  public static final int IDS_VMQBRIDGERES_ERROR_TIMEOUT             = 19;
  /**
   * These IDs are message keys passed to the bridge's getMessage. 20 prefixes a failed
   * full-statement fetch, and 19 is used by the listener when the interval is exceeded.
   */
  public static final int IDS_VMQBRIDGERES_ERROR_GETTING_FULL_STMT   = 20;
  
  /**
   * menuContext is kept as context and later cast to VtdChartRuntime, so it must be one or
   * convertSQLInfo throws ClassCastException.
   */
  public VdktVmqTopSQLChartConverter(VtdChart chart, Object menuContext,
                                     VtdDataRow selectedDataRow, VtdResource selectedResource,
                                     String selectedInstance) {
    super(chart, selectedDataRow, selectedResource);

    this.selectedInstance = selectedInstance;
    context = menuContext;
  }
  

  /**
   *  Extracts top SQL chart data that is relevant to the top SQL statement
   *  tool and stored away in the member variables inherited from the abstract class.
   *  @return whether any relevant data was successfully processed.
   */
  public boolean convertSQLInfo() throws VtdException {

    // extract any credential info that may be needed later
    convertCredentials();

    if (m_selectedDataRow != null) {

      // encapsulate the resources and corresponding data values
      Vector resources = ((VtdChartRuntime)context).getChartResources();
      int listSize = resources.size();

      // skip the first resource
      for (int i = 1; i < listSize; i++) {
        // The same index i reads both the resource list and the selected row, so data item i must
        // belong to resource i. Index 0 is skipped. For example, 4 resources give 3 name/value
        // pairs from items 1..3.
        VtdResource resource = (VtdResource)resources.elementAt(i);
        m_sqlStatisticsNames.addElement(resource.getLabel());
        VtdDataItem resourceValue = m_selectedDataRow.getDataItem(i);
        m_sqlStatisticsValues.addElement(resourceValue.toString());
      }
    }

    // get the full statement by another chart query if top SQL chart doesn't
    // already have it
    if (!fullSQLTextChart())
      getFullSQLText(m_chart.getClassV().getCartridge().getService(), selectedInstance);
    else if (m_selectedDataRow != null) m_sqlStatement = m_selectedDataRow.getDataItem(getSQLTextRsc()).toString();

    // If no exception is thrown, this method returns true, even when no row was selected.
    return true;
  }


  /**
   * This is synchronized because wait() needs this object's monitor. The listener notifies on the
   * same object and stores the result in m_sqlStatement, which is returned.
   */
  protected synchronized String getFullSQLText(VtdService service, String instance) 
                                               throws VtdException {

    VtdChartRuntime runtime = null;
    try {
      VtdChart sqlTextChart = new VtdChart();

      // set up the chart to get the full statement from a different chart
      sqlTextChart.setExtCartridge(getCartridgeID());
      sqlTextChart.setExtClass(getSQLTextClassID());
      // Only the DBA cartridge gets an explicit chart ID. Other cartridges are resolved from the
      // cartridge and class alone.
      if (getCartridgeID().equals(DBA_CARTRIDGE_ID))
        sqlTextChart.setId(getSQLTextChartID());
      sqlTextChart.loadAncestors(service);
 
      // set up the runtime, this is started up momentarily to run it just one time
      runtime = sqlTextChart.addRuntime();
      // If this interval is exceeded, the listener records a timeout error and wakes the waiting
      // thread.
      runtime.setChartInterval(60);

      // set up the full SQL Text Resource list
      Vector fullSQLTextResources = new Vector();
      fullSQLTextResources.addElement(new VtdResource(getSQLTextRsc()));
      runtime.setChartResources(fullSQLTextResources);

      // set up the instance
      Vector instances = new Vector();
      instances.addElement(new VtdInstance(instance));
      runtime.setChartInstances(instances);

      // register the listener
      runtime.setChartClient(new VdktVmqTopSQLDGListener(this));

      // start up the thing
      runtime.startCollection();
 
      // wait() releases the monitor so the listener's synchronized notify can run. It returns
      // after data, an error, bad data or a timeout.
      wait();

      // Every listener path that sets this field does so before it notifies.
      if (listenerException != null) {
        // throw a new exception explaining the reason for the collection failure
        String message = VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_GETTING_FULL_STMT);
        throw new VtdException(message+"\n"+listenerException.toString());
      }
      
      return m_sqlStatement;
    }
    catch (InterruptedException e) {
      throw new VtdException(e.toString());
    }
    catch (VtdException e) {
      // This also catches the VtdException raised just above and wraps it once more with the same
      // message.
      String message = VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_GETTING_FULL_STMT);
      throw new VtdException(message+"\n"+e.toString());
    }

    // closes the data connection with the data gatherer
    finally {
      // This runs on every exit path, including success, but only once addRuntime has returned a
      // runtime.
      if (runtime != null) runtime.endCollection();
    }
  }


  /**
   * This is written by VdktVmqTopSQLDGListener and read only after wait() returns.
   */
  protected VtdException listenerException = null;
  // member variables
  protected String selectedInstance;
  protected Object context;
}
