/*
 * Defines the waiting requests report, passing its message ids and options to the tree report base
 * and holding an optional request id list or subquery that it hands to each
 * ViwCMRequestWaitingView it creates.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;

public class ViwCMRequestWaitingReport extends ViwCMTreeObjReport
{
  public ViwCMRequestWaitingReport(ViwCMReportOptions options)
  {
    super("3016", "3017", "1001", options);
  }

  public ViwCMRequestWaitingReport(Vector vRequests, ViwCMReportOptions options)
  {
    this(options);
    m_vRequests = vRequests;
  }

  public ViwCMRequestWaitingReport(String sReqQuery, ViwCMReportOptions options)
  {
    this(options);
    m_sReqQuery = sReqQuery;
  }

  public ViwReportView createReportView(String sLabel, LWContainer parent)
  {
    // A non-null subquery takes precedence over the id list, and the id list is still null when
    // the options-only constructor was used.
    if(m_sReqQuery != null)
      return new ViwCMRequestWaitingView(m_sReqQuery, sLabel, this, parent);
    else
      return new ViwCMRequestWaitingView(m_vRequests, sLabel, this, parent);
  }

  public String getInternalLabel()
  {
    return CM_REQ_WAITING;
  }

  protected void finalize()
    throws Throwable
  {
    ViwCMUtil.VERBOSE_TRACE(toString() + ".finalize()");
    m_vRequests = null;
    m_sReqQuery = null;
    super.finalize();
  }

  Vector m_vRequests = null;
  String m_sReqQuery = null;
}
