package oracle.sysman.vdkt.tem;

import java.awt.Component;
import java.awt.Rectangle;

import oracle.ewt.popup.MLLabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * Tooltips of the tablespace map: over a chunk of the map, its block,
 * size, data file and segment, in the area of the chunk. One shared
 * instance, returned by getToolTipClient().
 */
public class vdktTEMMapToolTipClient implements ToolTipClient
{
  public static ToolTipClient getToolTipClient()
  {
    return s_toolTipClient;
  }

  /**
   * @return the tooltip of the chunk under the pointer, or null off the chunks
   */
  public ToolTipSite getToolTipSite(Component c, int x, int y)
  {
    vdktTEMMap map = (vdktTEMMap) c;
    int chunkid = map.locateChunk(x, y);
    if (chunkid < 0)
      return null;

    String value = map.getToolTipValue(chunkid);
    if (value == null)
      return null;

    Rectangle area = map.getToolTipArea(chunkid, x, y);
    return new ToolTipSite(value, area, _ALIGNMENTS, MLLabelToolTip.getToolTip());
  }

  protected vdktTEMMapToolTipClient()
  {
  }

  private static ToolTipClient s_toolTipClient = new vdktTEMMapToolTipClient();

  private static final int[] _ALIGNMENTS = { 17, 16, 5, 6, 7, 10, 11, 12 };
}
