package oracle.sysman.viw.viwCM;

/**
 * A report view that can drill down from its current selection into a more
 * detailed report.
 */
public interface ViwDrillableView
{
  /**
   * Open the detail report for the current selection.
   * @throws ViwNoDrillSourceException when nothing is selected to drill from
   */
  public void doDrill() throws ViwNoDrillSourceException;
}
