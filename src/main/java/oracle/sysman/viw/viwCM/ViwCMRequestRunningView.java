/*
 * Shows requests as a table whose rows come from a SQL query built by the clause getters below,
 * limited either to a vector of request ids or to a subquery string. Each getter checks
 * getMetaData().isLiveApps() and, when it is false, switches to a repository variant that reads
 * schema-prefixed tables with fewer joins. The public constructors store their restriction and
 * only then call createControls and getData. doDrill reads request ids from the selected rows and
 * opens them in a new request details report frame.
 */
package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

public class ViwCMRequestRunningView extends ViwCMReportView
implements ViwDrillableView
{

  /**
   * Limits the view to an explicit list of request ids, stored before createControls and getData
   * run so that both calls see it.
   */
  public ViwCMRequestRunningView(Vector vRequests, String sLabel, ViwCMTreeObjReport report, LWContainer parent)
  {
    super(sLabel, report, report.getCMOptions(), parent);
    m_vRequests = vRequests;
    createControls(parent);
    getData();
  }

  /**
   * Limits the view by a SQL subquery that the where builders place inside the request id in list;
   * m_vRequests stays null, and that null is what makes them use the subquery.
   */
  public ViwCMRequestRunningView(String sReqQuery, String sLabel, ViwCMTreeObjReport report, LWContainer parent)
  {
    super(sLabel, report, report.getCMOptions(), parent);
    m_sReqQuery = sReqQuery;
    createControls(parent);
    getData();
  }

  /**
   * Calls neither createControls nor getData and sets no restriction, so the caller has to do all
   * three.
   */
  protected ViwCMRequestRunningView(String sLabel, ViwCMTreeObjReport report, LWContainer parent)
  {
    super(sLabel, report, report.getCMOptions(), parent);
  }

  protected void setAppearance()
  {
    super.setAppearance();
    // Indexes follow the select clause order: 2 is the user name, 3 the queue name, 6 the
    // priority, and 8 to 10 are constrained, single thread and status.
    getTable().setColumnWidth(2, COL_WIDTH_USERNAME);
    getTable().setColumnWidth(3, COL_WIDTH_USERNAME);
    getTable().setColumnWidth(6, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(8, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(9, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(10, COL_WIDTH_SHORT_STRING);
    // Index 11 exists only when the Apps 11 request limit column is appended to the select list,
    // so it is sized only then.
    if(getMetaData().isApps11())
      getTable().setColumnWidth(11, COL_WIDTH_SHORT_STRING);
  }

  private static String m_strDateTimeFmt = ViwCMUtil.getMessage("3058");
  private static String m_sqlFrom;
  private static String m_sqlGroupBy;
  private static String m_sqlOrderBy;
  private static String m_sqlPeriod;

  static 
  {
    // Live from list; unlike the repository form it joins the process and user tables and has no
    // schema prefix.
    m_sqlFrom = "\n       " + ViwCMFnd.ProgTableTL().getFrom() + ",\n       " + ViwCMFnd.QueueTableTL().getFrom() + ",\n       " + ViwCMFnd.ProcTable().getFrom() + ",\n       " + ViwCMFnd.ProgTable().getFrom() + ",\n       " + ViwCMFnd.UserTable().getFrom() + ",\n       " + ViwCMFnd.LookupTable().getFromMeaningStatusAlias() + ",\n       " + ViwCMFnd.ReqTable().getFrom();
    m_sqlGroupBy = "";
    m_sqlPeriod = "";
    // Longest running requests come first, and ties are broken by program name; both columns are
    // referred to by their select labels.
    m_sqlOrderBy = "\n       " + ViwCMFnd.ReqTable().DurationMin().getLabel() + " desc" + ",\n       " + ViwCMFnd.ProgTableTL().ProgName().getLabel() + " asc";
  }

  public String getSelectClause()
  {
    // Both select forms keep the same column order, so the column widths above and the request id
    // read at index 7 in doDrill hold for either source.
    if (!getMetaData().isLiveApps())
        return getRepositorySelectClause();
    
    String sSelectClause = 
    "\n       " + 
     ViwCMFnd.ProgTableTL().ProgName().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().DurationMin().getSelect() + ",\n       " + 
     ViwCMFnd.UserTable().UserName().getSelect() + ",\n       " + 
     ViwCMFnd.QueueTableTL().QueueName(getMetaData()).getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().ActualStart().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().ActualCompletion().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().Priority().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().RequestID().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().Constrained().getSelect() + ",\n       " + 
     ViwCMFnd.ReqTable().SingleThread().getSelect() + ",\n       " + 
     ViwCMFnd.LookupTable().MeaningStatus().getSelect();
    // The request limit becomes the twelfth column, index 11, and only on Apps 11.
    if(getMetaData().isApps11())
      sSelectClause = sSelectClause + ",\n       " + ViwCMFnd.ReqTable().RequestLimit().getSelect();
    return sSelectClause;
  }
  
    private String getRepositorySelectClause()
    {
        // The user name comes from the request table itself, because the repository from list has
        // no user table.
        String sSelectClause = 
        "\n       " + ViwCMFnd.ProgTableTL().ProgName().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().DurationMin().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().UserName().getSelect() + 
        ",\n       " + ViwCMFnd.QueueTableTL().QueueName(getMetaData()).getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().ActualStart().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().ActualCompletion().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().Priority().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().RequestID().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().Constrained().getSelect() + 
        ",\n       " + ViwCMFnd.ReqTable().SingleThread().getSelect() + 
        ",\n       " + ViwCMFnd.LookupTable().MeaningStatus().getSelect();
        if(getMetaData().isApps11())
            sSelectClause += ",\n       " + ViwCMFnd.ReqTable().RequestLimit().getSelect();
        return sSelectClause;
    }
  
  public String getFromClause()
  {
      return getMetaData().isLiveApps()? m_sqlFrom: getRepositoryFromClause();
  }

    private String getRepositoryFromClause()
    {
        // The schema string is joined directly to each table reference, with no separator added
        // here.
        String schema = getMetaData().getSchema();
        String sFromClause = 
        "\n       " + schema + ViwCMFnd.ProgTableTL().getFrom() + 
        ",\n       " + schema + ViwCMFnd.QueueTableTL().getFrom() + 
        ",\n       " + schema + ViwCMFnd.ProgTable().getFrom() + 
        ",\n       " + schema + ViwCMFnd.LookupTable().getFromMeaningStatusAlias() +
        ",\n       " + schema + ViwCMFnd.ReqTable().getFrom();
        return sFromClause;
    }
  
  public String getWhereClause()
  {
    if (!getMetaData().isLiveApps())
        return getRepositoryWhereClause();

    // Opens an in list that is closed either after the id chunks or after the subquery.
    String sWhereClause = ViwCMFnd.ReqTable().RequestID().getColumn() + " in \n(\n";
    if(m_vRequests != null)
    {
      // request ids are split into "in" lists of at most 254 entries each
      boolean bFirstIn = true;
      // Worked case for 300 ids: the first pass writes 254 ids and closes with ")", and the second
      // appends " or ... in (" plus the other 46 ids, giving two in lists; i only advances inside
      // the inner loop.
      for(int i = 0; i < m_vRequests.size();)
      {
        if(bFirstIn)
        {
          bFirstIn = false;
        } else
        {
          sWhereClause = sWhereClause + " or " + ViwCMFnd.ReqTable().RequestID().getColumn() +
            " in (";
        }
        // bFirstIn is reused to skip the comma before the first id of each chunk; after the inner
        // loop it is false, which makes the next outer pass write the or term.
        bFirstIn = true;
        int iKount = 0;
        while(iKount < 254 && i < m_vRequests.size()) 
        {
          if(bFirstIn)
          {
            bFirstIn = false;
          } else
          {
            sWhereClause = sWhereClause + ",";
          }
          sWhereClause = sWhereClause + m_vRequests.elementAt(i);
          iKount++;
          i++;
        }
        sWhereClause = sWhereClause + ")";
      }

      // With more than one chunk, the or-joined lists are wrapped in parentheses so they stay a
      // single term ahead of the join conditions appended below.
      if(m_vRequests.size() > 254)
        sWhereClause = "(" + sWhereClause + ")";
      
    } else
    {
      // The subquery text is inserted unchanged as the contents of the in list.
      sWhereClause = sWhereClause + m_sReqQuery + "\n)";
    }
    String sWhere = 
    "\n       " + sWhereClause + 
     ViwCMFnd.ReqTable().getProgTableTLWhere(getMetaData()) + 
     ViwCMFnd.ReqTable().getProgTableWhere() + 
     ViwCMFnd.ReqTable().getUserTableWhere() + 
     ViwCMFnd.ReqTable().getProcTableWhere() + 
     ViwCMFnd.ProcTable().getQueueTableTLWhere(getMetaData()) + 
     ViwCMFnd.ReqTable().getLookupStatusWhere(getMetaData());
    return sWhere;
  }
  
  /**
   * Builds the same request id filter as getWhereClause but joins only the program, queue and
   * status lookup tables, linking the queue straight from the request table because the repository
   * from list has no process table.
   */
  private String getRepositoryWhereClause()
  {
    String sWhereClause = ViwCMFnd.ReqTable().RequestID().getColumn() + " in \n(\n";
    if(m_vRequests != null)
    {
      // request ids are split into "in" lists of at most 254 entries each
      boolean bFirstIn = true;
      for(int i = 0; i < m_vRequests.size();)
      {
        if(bFirstIn)
        {
          bFirstIn = false;
        } else
        {
          sWhereClause = sWhereClause + " or " + ViwCMFnd.ReqTable().RequestID().getColumn() +
            " in (";
        }
        bFirstIn = true;
        int iKount = 0;
        while(iKount < 254 && i < m_vRequests.size()) 
        {
          if(bFirstIn)
          {
            bFirstIn = false;
          } else
          {
            sWhereClause = sWhereClause + ",";
          }
          sWhereClause = sWhereClause + m_vRequests.elementAt(i);
          iKount++;
          i++;
        }
        sWhereClause = sWhereClause + ")";
      }

      if(m_vRequests.size() > 254)
        sWhereClause = "(" + sWhereClause + ")";
      
    } else
    {
      sWhereClause = sWhereClause + m_sReqQuery + "\n)";
    }
    String sWhere = 
    "\n       " + sWhereClause + 
     ViwCMFnd.ReqTable().getProgTableTLWhere(getMetaData()) + 
     ViwCMFnd.ReqTable().getProgTableWhere() + 
     ViwCMFnd.ReqTable().getQueueTableTLWhere(getMetaData()) + 
     ViwCMFnd.ReqTable().getLookupStatusWhere(getMetaData());
    return sWhere;
  }

  public void doDrill()
    throws ViwNoDrillSourceException
  {
    Vector vReqs = new Vector();
    TwoDDataSource dataSource = getDataSource();
    Vector currentSelection = getTable().getSelectedCells();
    for(int i = 0; i < currentSelection.size(); i++)
    {
      Cell selection = (Cell)currentSelection.elementAt(i);
      // Column 7 holds the request id in both select forms; ids already collected are skipped, so
      // each request is drilled once even when several of its cells are selected.
      BigDecimal nextElement = (BigDecimal)dataSource.getData(7, selection.row);
      if(!vReqs.contains(nextElement))
        vReqs.addElement(nextElement);
    }

    // An empty selection throws instead of opening an empty details report.
    if(vReqs.size() == 0)
    {
      throw new ViwNoDrillSourceException();
    } else
    {
      ViwCMRequestDetailsReport report = new ViwCMRequestDetailsReport(vReqs, getCMDrillOptions());
      ViwCMReportFrame frame = new ViwCMReportFrame(getServiceName(), report, getApp());
      // The new frame records this report's label, its options and the chosen ids as its drill
      // source.
      frame.setDrillSource(getReport().getLabel(), getOptions(), vReqs);
      ViwCMUtil.positionChildWindow(getFrame(), frame);
      return;
    }
  }

  public String getPeriodColumn()
  {
    return m_sqlPeriod;
  }

  public String getOrderByClause()
  {
    return m_sqlOrderBy;
  }

  public String getGroupByClause()
  {
    return m_sqlGroupBy;
  }

  public boolean isSingleSelect()
  {
    return true;
  }

  protected int getPreferredWidth()
  {
    return 144;
  }

  protected int getPreferredHeight()
  {
    return 40;
  }

  /**
   * Replaces the id list; the where builders check this list first, so a non-null list takes
   * precedence over a stored subquery.
   */
  public void setRequestIds(Vector vRequests)
  {
    m_vRequests = vRequests;
  }

  protected void finalize()
    throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
    // Drops the references to the id list and the subquery before the superclass finalizer runs.
    m_vRequests = null;
    m_sReqQuery = null;
    super.finalize();
  }

  private Vector m_vRequests = null;
  private String m_sReqQuery = null;
}
