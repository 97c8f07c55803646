package oracle.sysman.vdkt.tem;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Single shared instance, returned by getToolTipClient().
 */
public class vdktTEMGridToolTipClient extends GridToolTipClient
{
  private static ToolTipClient s_ToolTipClient = new vdktTEMGridToolTipClient();

  protected Object getCellToolTipValue(Grid grid, int colIndex, int rowIndex)
  {
      Object toolTip = null;

      MessageBundle msgBunlde = vdktTEMApp.s_msgBundle;

      vdktTEMDataSource tds = (vdktTEMDataSource)grid.getDataSource();
      vdktTEMSortedSegList segList = tds.getSegList();
      // rowIndex indexes the data source's current list, so tips follow the sorted order.
      vdktTEMSegItem si = (vdktTEMSegItem)segList.elementAt(rowIndex);

      // An absent column's index is -1 and matches no grid column, so its branch is skipped. The
      // Empty column falls through to the superclass.
      if (colIndex == tds.getColumnInReorg())
      {
         if (si.m_in_reorg)
         {
             toolTip = msgBunlde.getMessage("3047",false);
         }
         else
         {
             toolTip = msgBunlde.getMessage("3046",false);
         }
      }
      else if (colIndex == tds.getColumnAnalysis())
      {
         // An analysis code outside -1 to 2 leaves the tip null.
         switch (si.m_analysis)
         {
             case -1:
             {
                toolTip = msgBunlde.getMessage("3048",false);
             }
                 break;
             case 0:
             {
                toolTip = msgBunlde.getMessage("3049",false);
             }
                 break;
             case 1:
             {
                toolTip = msgBunlde.getMessage("3050",false);
             }
                 break;
             case 2:
             {
                toolTip = msgBunlde.getMessage("3051",false);
             }
             break;
         }
      } 
      else if (colIndex == tds.getColumnType())
      {
         toolTip = 
         VxxTypeConstants.typeIndextoDisplayName(si.m_type);
      } 
      else if (colIndex == tds.getColumnName())
      {
         toolTip = si.m_name;
      } 
      else if (colIndex == tds.getColumnBlocks())
      {
        toolTip = String.valueOf(si.m_blocks);
      } 
      else if (colIndex == tds.getColumnExtents())
      {
         toolTip = String.valueOf(si.m_extents);
      } 
      else if (colIndex == tds.getColumnMaxExtents())
      {
         toolTip = String.valueOf(si.m_maxExtents);
      } 
      else if (colIndex == tds.getColumnNextExtent())
      {
         toolTip = String.valueOf(si.m_nextExtent);
      } 
      else if (colIndex == tds.getColumnPctIncrease())
      {
         toolTip = String.valueOf(si.m_pctIncrease);
      } 
      else
      {
         toolTip = super.getCellToolTipValue(grid, colIndex, rowIndex);
      }

      return toolTip;
  }
  /**
   * Return true if a tool-tip should be displayed for the cell at colIndex and
   * rowIndex in grid. The in-reorg, analysis and type columns always display
   * a tool-tip; other columns defer to the superclass.
   *
   * @param grid a Grid of the cell to check.
   * @param colIndex a value of the cell to check.
   * @param rowIndex a value of the cell to check.
   *
   * @return boolean true if a tool-tip should be displayed for the cell.
*/

  protected boolean shouldDisplay(Grid grid, int colIndex, int rowIndex)
  {
    vdktTEMDataSource tds = (vdktTEMDataSource)grid.getDataSource();

    if (colIndex == tds.getColumnInReorg()     ||
        colIndex == tds.getColumnAnalysis()    ||
        colIndex == tds.getColumnType() )
    {
        return true;
    }

    return super.shouldDisplay(grid, colIndex, rowIndex);
  }
  
  /**
   * Returns the shared ToolTipClient.
   * 
   * @return ToolTipClient
  */
  public static ToolTipClient getToolTipClient()
  {
      return s_ToolTipClient;
  }


  private static final int[] _ALIGNMENTS = { 17, 16, 5, 6, 7, 10, 11, 12 };
}
