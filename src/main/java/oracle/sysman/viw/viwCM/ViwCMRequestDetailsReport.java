/*
 * Report node that holds a vector of request IDs, such as the one ViwCMReqShortWaitersView.doDrill
 * builds, and opens a request details view over those IDs with the options passed in.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;

/*
  Report showing the details of a list of requests.
*/

public class ViwCMRequestDetailsReport extends ViwCMTreeObjReport
{
  // Constructors

  public ViwCMRequestDetailsReport(Vector vRequests, ViwCMReportOptions optsCM)
  {
    super("3166",
           "3167",
           "1001",
           optsCM);
    // Keeps the caller's vector itself, so later changes to it show in views created afterwards.
    m_vRequests = vRequests;
  }
 
  public ViwReportView createReportView(String sLabel, LWContainer parent)
  {
    return new ViwCMRequestDetailsView(m_vRequests, sLabel, this, parent);
  }

  /**
   * Traces finalisation and drops the request list before the superclass finalises.
   */
  protected void finalize() throws Throwable {
    ViwCMUtil.VERBOSE_TRACE(this.toString() +".finalize()");
    m_vRequests=null;
    super.finalize();
  }
 
  // ViwTreeObject implementation
  public String               getInternalLabel()       { return CM_REQ_DETAILS; }

  Vector m_vRequests=null;
}
