package oracle.sysman.vdkt.utilities;

/**
 * The object a schedule page tells when the job is to run: at once, or later
 * at a date and time given in the formats of the page.
 */
public interface VdktScheduleObjectInterface
{
  public void setScheduleLater(boolean later);

  public void setScheduleDate(String date);

  public void setScheduleTime(String time);
}
