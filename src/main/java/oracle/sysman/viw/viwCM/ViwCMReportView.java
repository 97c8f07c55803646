package oracle.sysman.viw.viwCM;

import java.awt.Frame;

import oracle.ewt.lwAWT.LWContainer;

/**
 * base class for all report views in the Apps Monitor
 *<pre>
 * VIRTUAL FROM  public String getFromClause
 * VIRTUAL WHERE public String getWhereClause
 * VIRTUAL ORDER public String getOrderByClause
 * VIRTUAL GROUP public String getGroupByClause
 *</pre>
 */
public abstract class ViwCMReportView extends ViwReportView
{

  public ViwCMReportView (
      String name,
      ViwCMTreeObjReport report,
      ViwReportOptions options,
      LWContainer container)
  {
    super (name, report, options, container);
  }

  public ViwCMReportView (
      String name,
      ViwCMTreeObjReport report,
      ViwReportOptions options,
      ViwApp app)
  {
    super (name, report, options, app);
  }

  /**
   * get the period where clause for the given options
   * @return the period where clause, or an empty string if there is none
   */
  public String getWhereOptions (ViwReportOptions options)
  {
    String where = "";

    // Options of any other type have no period, so no date condition is added.
    if (!(options instanceof ViwCMReportOptions))
    {
      return where;
    }

    ViwCMOptionsPeriod period =
        ((ViwCMReportOptions)options).findOptionsPeriod ();

    // Without a period option the clause stays empty. The column comes from the subclass's
    // getPeriodColumn.
    if (period != null)
    {
      where = period.getDateWhereClause (getPeriodColumn ());
    }

    return where;
  }

  /**
   * display dialog to update report characteristics
   * @param parent
   */
  public void doProperties (Frame parent)
  {
    ViwCMReportProperties propDlgt = new ViwCMReportProperties (parent, this);

    propDlgt.show ();
  }

   public int getSaveAsType ()
   {
     // Returns the type held by the dialog once show returns.
     ViwCMSaveAsType saveAsDlgt = new ViwCMSaveAsType (getFrame ());

     saveAsDlgt.show ();

     return saveAsDlgt.getType_2 ();
   }

  /**
   * provide simpler Apps access
   */
  protected ViwCMReportOptions getCMOptions ()
  {
    // Null when the options are not Apps options.
    return ( getOptions () instanceof ViwCMReportOptions )
                                   ? ((ViwCMReportOptions) getOptions ())
                                   : null;
  }

  /**
   * options for a drill, without the row limit
   */
  protected ViwCMReportOptions getCMDrillOptions ()
  {
    // A drilled report should not inherit the row limit. The limit is removed from a clone, so
    // this view's own options are unchanged. Without a limit option, the same object is shared.
    if ( getOptions () instanceof ViwCMReportOptions )
    {
      if ( getOptions ().findOptionsLimitRows () != null )
      {
        ViwCMReportOptions clone = (ViwCMReportOptions)((ViwCMReportOptions)getOptions ()).clone ();
        clone.remove (clone.findOptionsLimitRows ());
        return clone;
      }
      else
      {
        return (ViwCMReportOptions)getOptions ();
      }
    }

    return null;
  }

  public String getHelpTopic ()
  {
    return "ViwReportView";
  }

  /**
   * get the frame of the view
   */
  protected ViwCMReportFrame getViwCMFrame ()
  {
    // The view's frame must be a ViwCMReportFrame, or this cast throws ClassCastException.
    return (ViwCMReportFrame) getFrame ();
  }

  /**
   * get the Apps app
   */
  protected ViwApp getApp()
  {
    return getViwCMFrame ().getApp ();
  }

  /**
   * if live we must access the underlying tables, if not, we can only access
   * the aggregated data
   *
   * @return true = data can be accessed from the aggregate tables; false = data
   *         must be accessed from the live tables
   **/
  protected boolean accessAggregatedTables ()
  {
      return !getMetaData ().isLiveApps ();
  }

  protected void finalize () throws Throwable
  {
      ViwUtil.VERBOSE_TRACE (getTraceName() + ".finalize()");
      super.finalize ();
  }

}
