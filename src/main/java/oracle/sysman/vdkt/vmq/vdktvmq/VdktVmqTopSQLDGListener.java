package oracle.sysman.vdkt.vmq.vdktvmq;

import java.io.FileOutputStream;

import oracle.sysman.vtd.VtdBadDataException;
import oracle.sysman.vtd.VtdCallbackStatus;
import oracle.sysman.vtd.VtdClient;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdLabelList;

/**
 * This callback client puts the fetched statement, or an error, into the converter and wakes the
 * thread blocked in getFullSQLText.
 */
class VdktVmqTopSQLDGListener implements VtdClient {

  VdktVmqTopSQLChartConverter _tool = null;
  VdktVmqTopSQLDGListener(VdktVmqTopSQLChartConverter tool) {
    super();
    _tool = tool;
  }


  /**
   * Only item 0 is read because a single resource, the SQL text, is requested.
   */
  public void OnVarData(VtdDataRow dr, int resourceId) {

    // get the data value from the VtdDataRow and assign it to 
    // the appropriate member variable
    _tool.m_sqlStatement = (dr.getDataItem(0)).getString(); 

    // call notify to notify the instance of the callback
    synchronized (_tool) {
      // notify() must be called while holding the converter's monitor, or it throws
      // IllegalMonitorStateException. The statement is stored first so the woken thread sees it.
      _tool.notify();
    }   // end synchronized block
  }


  public void OnVarLabel(VtdLabelList l) { }
  public void OnEndVarData(int resourceId, long sequenceId) { }
  public void OnEndOfStream() { }

  /**
   * The error is stored before notify so that getFullSQLText finds it when it wakes.
   */
  public void OnError(VtdException ee) {
    _tool.listenerException = ee;

    // on an error, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }

  public void OnIntervalExceeded(int resourceId) {
    String message = VdktVmqConverterFactory.getBridge().getMessage(VdktVmqTopSQLChartConverter.IDS_VMQBRIDGERES_ERROR_TIMEOUT);
    _tool.listenerException = new VtdException(message);

    // on a timeout, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }

  public void setResourceCount(int resourceCount) { }
  /**
   * This reports one resource, which matches the single resource registered by getFullSQLText.
   */
  public int  getResourceCount()            { return 1; }
  public FileOutputStream getFileStream()   { return null; }
  public void setFileStream(FileOutputStream result) { }

  public void OnBadData(VtdBadDataException badDataException) { 
     // A bad-data exception goes into the same field as other errors, so the waiter treats it as a
     // failure.
     _tool.listenerException = badDataException;

    // on an error, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }
  public void OnCallbackStatus(VtdCallbackStatus cbStatus) { }


}
