package oracle.sysman.vdkt.vmq.vdktvmq;

import java.io.FileOutputStream;

import oracle.sysman.vtd.VtdBadDataException;
import oracle.sysman.vtd.VtdCallbackStatus;
import oracle.sysman.vtd.VtdClient;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdLabelList;

/**
 * This callback client fills in the session's SQL address, hash value and owner, or an error, then
 * wakes the thread blocked in getSQLAddress.
 */
class VdktVmqTopSessionDGListener implements VtdClient {

  VdktVmqTopSessionChartConverter _tool = null;
  VdktVmqTopSessionDGListener(VdktVmqTopSessionChartConverter tool) {
    super();
    _tool = tool;
  }


  public void OnVarData(VtdDataRow dr, int resourceId) {

    // get the data value from the VtdDataRow and assign it to 
    // the appropriate member variable
    _tool.m_sqlAddress = (dr.getDataItem(0)).getString();
    // The hash is read through getString() so that its full integer text is kept.
    _tool.m_sqlHashValue = (dr.getDataItem(1)).getString();
    _tool.m_sessionOwner = (dr.getDataItem(2)).getString();

    // call notify to notify the instance of the callback
    synchronized (_tool) {
      // The fields are assigned before notify, and notify is called while holding the converter's
      // monitor.
      _tool.notify();
    }   // end synchronized block
  }


  public void OnVarLabel(VtdLabelList l) { }
  public void OnEndVarData(int resourceId, long sequenceId) { }
  public void OnEndOfStream() { }

  public void OnError(VtdException ee) {
    // The error is stored before notify so that the woken getSQLAddress sees it.
    _tool.listenerException = ee;

    // on an error, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }

  public void OnIntervalExceeded(int resourceId) {
    String message = VdktVmqConverterFactory.getBridge().getMessage(VdktVmqTopSessionChartConverter.IDS_VMQBRIDGERES_ERROR_TIMEOUT);
    // ID 19 is looked up through the bridge to form the timeout message.
    _tool.listenerException = new VtdException(message);

    // on a timeout, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }

  public void setResourceCount(int resourceCount) { }
  /**
   * This reports 1 regardless of any value passed to setResourceCount.
   */
  public int  getResourceCount()            { return 1; }
  public FileOutputStream getFileStream()   { return null; }
  public void setFileStream(FileOutputStream result) { }

  public void OnBadData(VtdBadDataException badDataException) { 
    // Bad data is recorded as an ordinary failure for the waiter.
    _tool.listenerException = badDataException;

    // on an error, notify the instance of the callback
    synchronized (_tool) {
      _tool.notify();
    }   // end synchronized block
  }
  public void OnCallbackStatus(VtdCallbackStatus cbStatus) { }


}
