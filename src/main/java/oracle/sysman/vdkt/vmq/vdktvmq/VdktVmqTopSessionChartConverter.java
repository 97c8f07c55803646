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
 *  VdktVmqTopSessionChartConverter encapsulates the chart data conversion for 
 *  the sessions corresponding to each SQL statement. This includes all of the
 *  resource attributes as well as necessary data to extract the full SQL text
 *  and the explain plan information. 
 */
public class VdktVmqTopSessionChartConverter extends VdktVmqChartDataConverter {


  // Error IDs
  public static final int IDS_VMQBRIDGERES_ERROR_TIMEOUT           = 19;
  /**
   * 21 prefixes a failed address and hash lookup. 19 is used by the listener on timeout.
   */
  public static final int IDS_VMQBRIDGERES_ERROR_GETTING_ADDR_AND_HASH   = 21;
  
  public VdktVmqTopSessionChartConverter(VtdChart chart, Object menuContext,
                                         VtdDataRow selectedDataRow, VtdResource selectedResource,
                                         String selectedInstance) {
    super(chart, selectedDataRow, selectedResource);

    this.selectedInstance = selectedInstance;
    context = menuContext;

  }
  

  /**
   *  Extracts top session chart data that is relevant to the top SQL statement
   *  tool and stored away in the member variables inherited from the abstract class.
   *  @return whether any relevant data was successfully processed.
   */
  public boolean convertSQLInfo() throws VtdException {

    // extract any credential info that may be needed later
    convertCredentials();

    // Without a selected row, this returns false before any lookup or statistics are gathered.
    if (m_selectedDataRow == null) {
      return false;
    }
 
    // get the SQL address, hash value and session owner by another chart query
    getSQLAddress(m_chart.getClassV().getCartridge().getService(), selectedInstance);

    // Statistics are collected only when a resource was selected. Otherwise the method still
    // returns true after the address lookup.
    if (m_selectedResource != null) {
      // get stats values
    
      Vector resources = ((VtdChartRuntime)context).getChartResources();
      // context must be a VtdChartRuntime. Data item i of the row must belong to resource i, and
      // index 0 is skipped.
      int listSize = resources.size();

      // skip the first resource
      for (int i = 1; i < listSize; i++) {
        VtdResource resource = (VtdResource)resources.elementAt(i);
        m_sqlStatisticsNames.addElement(resource.getLabel());
        VtdDataItem resourceValue = m_selectedDataRow.getDataItem(i);
        m_sqlStatisticsValues.addElement(resourceValue.toString());
      }
    }

    // The address, hash and owner were already set by the listener during getSQLAddress.
    return true;
  }
  

  /**
   * This method gets the SQL address, hash value and owner for the session
   * @param  service
   * @param  instance
   */
  protected synchronized void getSQLAddress(VtdService service, String instance) 
                                               throws VtdException {

    VtdChartRuntime runtime = null;
    try {
      VtdChart sqlAddressChart = new VtdChart();

      // set up the chart to get the session details from a different chart
      sqlAddressChart.setExtCartridge(getCartridgeID());
      // Unlike the top SQL lookup, no chart ID is set here. The class alone selects the chart.
      sqlAddressChart.setExtClass(getSessionDetailsClassID());
      sqlAddressChart.loadAncestors(service); 
 
      // set up the runtime, this is started up momentarily to run it just one time
      runtime = sqlAddressChart.addRuntime();
      runtime.setChartInterval(60);

      // set up the resource list
      Vector sqlAddressResources = new Vector();
      // The order in which resources are added fixes the data item indexes the listener reads: 0
      // is the address, 1 the hash value, 2 the owner.
      sqlAddressResources.addElement(new VtdResource(getSQLAddressRsc()));
      sqlAddressResources.addElement(new VtdResource(getSQLHashValRsc()));
      sqlAddressResources.addElement(new VtdResource(getSessionOwnerRsc()));
      runtime.setChartResources(sqlAddressResources);

      // set up the instance
      Vector instances = new Vector();
      instances.addElement(new VtdInstance(instance));
      runtime.setChartInstances(instances);

      // register the listener
      runtime.setChartClient(new VdktVmqTopSessionDGListener(this));

      // start up the thing
      runtime.startCollection();
 
      // This blocks until the listener reports data, an error, bad data or a timeout. The monitor
      // is released while waiting.
      wait();

      // The listener sets this field before it notifies.
      if (listenerException != null) {
        // throw a new exception explaining the reason for the collection failure
        String message = VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_GETTING_ADDR_AND_HASH);
        throw new VtdException(message+"\n"+listenerException.toString());
      }
    }
    catch (InterruptedException e) {
      throw new VtdException(e.toString());
    }
    catch (VtdException e) {
      // This also catches the VtdException raised just above and adds the same message prefix
      // again.
      String message = VdktVmqConverterFactory.getBridge().getMessage(IDS_VMQBRIDGERES_ERROR_GETTING_ADDR_AND_HASH);
      throw new VtdException(message+"\n"+e.toString());
    }

    // closes the data connection with the data gatherer
    finally {
      // The collection is ended on every exit path once a runtime exists.
      if (runtime != null) runtime.endCollection();
    }
  }



  /**
   * This is written by VdktVmqTopSessionDGListener and read after wait() returns.
   */
  protected VtdException listenerException = null;

  // member variables
  String selectedInstance;
  Object context;
}
