// Stand-in for the performance data gatherer library: a tool a chart's data can be handed to.
package oracle.sysman.vtd;

import java.awt.Image;
import java.util.Vector;

/** A tool on the menu of a chart: it takes the selected data of a collection. */
public abstract class VtdTool
{
  public abstract String getLabel();

  public abstract String getDesc();

  public abstract int getId();

  public abstract Image getIcon();

  /** Whether the tool can run here (its libraries are present). */
  public abstract boolean verifyExecutionEnvironment(VtdService service);

  /** Runs the tool on the selection of a collection (runtime is its VtdChartRuntime). */
  public abstract boolean execute(VtdClient client, Object runtime, Vector selectedDataItems, VtdDataRow selectedRow,
                                  String selectedInstance, VtdResource selectedResource)
    throws VtdException;
}
