/*
 * Report node for running requests, built from options alone, from a vector of request IDs or from
 * a request query string. The last two constructors run the options constructor first and then
 * store their source. createReportView passes the stored source to the matching view constructor.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;

/*
  Report showing running requests, given either a list of requests or a request query.
*/

public class ViwCMRequestRunningReport extends ViwCMTreeObjReport
{
  // Constructors

  public ViwCMRequestRunningReport(ViwCMReportOptions optsCM)
  {
    super("3061",
           "3062",
           "1001",
           optsCM);
  }

  public ViwCMRequestRunningReport(Vector vRequests, ViwCMReportOptions optsCM)
  {
     this(optsCM);
     m_vRequests = vRequests;
  }
  
  
  public ViwCMRequestRunningReport(String sReqQuery, ViwCMReportOptions optsCM)
  {
     this(optsCM);
     m_sReqQuery = sReqQuery;
  }

 
  public ViwReportView createReportView(String sLabel, LWContainer parent)
  {
    // A query takes precedence. If neither source was set, the vector form gets null.
    return ( m_sReqQuery != null)? 
      new ViwCMRequestRunningView(m_sReqQuery, sLabel, this, parent) :
      new ViwCMRequestRunningView(m_vRequests, sLabel, this, parent);
  }
 
  // ViwTreeObject implementation
  public String               getInternalLabel()       { return CM_REQ_RUNNING; }

  /**
   * Traces finalisation and drops both stored sources before the superclass finalises.
   */
  protected void finalize() throws Throwable {
    ViwCMUtil.VERBOSE_TRACE(this.toString() +".finalize()");
    m_vRequests=null;
    m_sReqQuery=null;
    super.finalize();
  }

  Vector m_vRequests=null;
  String m_sReqQuery=null;
}
