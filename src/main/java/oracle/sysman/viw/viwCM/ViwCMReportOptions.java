/*
 * Holds the Apps report options and looks each one up by type. Every find method passes the
 * option's fully qualified class name as a literal to find and casts the result, so renaming an
 * option class needs the matching string changed too. Callers in this package test the result for
 * null.
 */
package oracle.sysman.viw.viwCM;

/**
 * Apps specific report options
 */
public class ViwCMReportOptions extends ViwReportOptions
{

  ViwCMReportOptions ()
  {
  }

  /**
   * create a copy including all options
   */
  public Object clone ()
  {
    // Starts from an empty instance and fills it through copyFrom.
    ViwCMReportOptions copy = new ViwCMReportOptions ();

    copy.copyFrom (this);

    return copy;
  }

  /** return the period options */
  public ViwCMOptionsPeriod findOptionsPeriod ()
  {
    return (ViwCMOptionsPeriod) find ("oracle.sysman.viw.viwCM.ViwCMOptionsPeriod");
  }

  public ViwCMOptionsMinMaxWait findOptionsMinMaxWait ()
  {
    return (ViwCMOptionsMinMaxWait) find ("oracle.sysman.viw.viwCM.ViwCMOptionsMinMaxWait");
  }

  public ViwCMOptionsApp findOptionsApp ()
  {
    return (ViwCMOptionsApp) find ("oracle.sysman.viw.viwCM.ViwCMOptionsApp");
  }

  public ViwCMOptionsMinDuration findOptionsMinDuration ()
  {
    return (ViwCMOptionsMinDuration) find ("oracle.sysman.viw.viwCM.ViwCMOptionsMinDuration");
  }

  public ViwCMOptionsMinWaitMaxRun findOptionsMinWaitMaxRun ()
  {
    return (ViwCMOptionsMinWaitMaxRun) find ("oracle.sysman.viw.viwCM.ViwCMOptionsMinWaitMaxRun");
  }

  public ViwCMOptionsTuningThreshold findOptionsTuningThreshold ()
  {
    return (ViwCMOptionsTuningThreshold) find ("oracle.sysman.viw.viwCM.ViwCMOptionsTuningThreshold");
  }


}
