package oracle.sysman.vdkt.tem;

import java.awt.AWTEvent;

/**
 * A segment was selected in the map (MAP_SELECTION, 2000) or in the segment
 * list (LIST_SELECTION, 2001); carries the id of the segment.
 */
public class vdktTEMSelectionEvent extends AWTEvent
{
  public static final int MAP_SELECTION  = 2000;
  public static final int LIST_SELECTION = 2001;

  public vdktTEMSelectionEvent(Object source, int id, int segID)
  {
    super(source, id);
    m_segID = segID;
  }

  /**
   * @return the id of the selected segment
   */
  public int getSegID()
  {
    return m_segID;
  }

  private int m_segID;
}
