// Stand-in for the performance data gatherer library: the receiver of a collection's data.
package oracle.sysman.vtd;

import java.io.FileOutputStream;

/** Receives the labels, rows and end of each sample of a collection, and its errors. */
public interface VtdClient
{
  void OnVarLabel(VtdLabelList labels);

  void OnVarData(VtdDataRow row, int resourceId);

  void OnEndVarData(int resourceId, long sequenceId);

  void OnEndOfStream();

  void OnError(VtdException e);

  void OnIntervalExceeded(int resourceId);

  void OnBadData(VtdBadDataException e);

  void OnCallbackStatus(VtdCallbackStatus status);

  void setResourceCount(int count);

  int getResourceCount();

  FileOutputStream getFileStream();

  void setFileStream(FileOutputStream stream);
}
