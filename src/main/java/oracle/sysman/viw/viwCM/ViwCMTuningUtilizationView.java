/*
 * Shows tuning utilization data in a grid. It builds row and column header sources through the
 * inherited factory methods and takes its cell data from the tuning report's data source. Both the
 * data sources and the grid appearance are set up by overriding parent hooks.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Color;

import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class ViwCMTuningUtilizationView extends ViwCMUtilizationView
{
  public ViwCMTuningUtilizationView(String oid, ViwCMTreeObjReport report, LWContainer container)
  {
    super(oid, report, container);
  }

  protected void createDataSources()
    throws VdbSQLException, VdbLostConnectionException, ViwOperationCancelledException, ViwNoDataException
  {
    setColumnHeaderDataSource(createColumnHeaderDataSource(null));
    setRowHeaderDataSource(createRowHeaderDataSource(null));
    // The cast requires that the report given to the constructor is a
    // ViwCMTuningUtilizationReport, or a ClassCastException is thrown here.
    setTwoDDataSource(((ViwCMTuningUtilizationReport)getReport()).getDataSource());
    // Must follow the three setters, since it reads the sources back through the getters.
    getTable().setDataSources(getColumnSource(), getRowSource(), getDataSource());
  }

  protected void setAppearance()
  {
    ComplexAppearanceManager complexAppearanceManager = new ComplexAppearanceManager();
    Grid grid = getTable().getGrid();
    grid.setAppearanceManager(complexAppearanceManager);
    grid.setBackground(Color.lightGray);
    // Repaints so that the new appearance manager and background show at once.
    getTable().getGrid().repaint();

    updateThreshold();
  }

  /**
   * Closing this view runs no cleanup of its own.
   */
  public void doClose()
  {
  }

  protected void finalize()
    throws Throwable
  {
  }
}
