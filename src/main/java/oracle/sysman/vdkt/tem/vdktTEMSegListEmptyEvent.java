package oracle.sysman.vdkt.tem;

import java.awt.AWTEvent;

/**
 * The segment list of the tablespace became empty (LIST_EMPTY, 2002) or
 * stopped being empty (LIST_NOT_EMPTY, 2003).
 */
public class vdktTEMSegListEmptyEvent extends AWTEvent
{
  public static final int LIST_EMPTY     = 2002;
  public static final int LIST_NOT_EMPTY = 2003;

  public vdktTEMSegListEmptyEvent(Object source, int id)
  {
    super(source, id);
  }
}
