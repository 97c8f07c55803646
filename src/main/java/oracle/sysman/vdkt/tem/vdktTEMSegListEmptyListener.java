package oracle.sysman.vdkt.tem;

/**
 * Hears when the segment list of the tablespace becomes empty (2002) or
 * stops being empty (2003).
 */
public interface vdktTEMSegListEmptyListener
{
  public void handleListEmptyEvent(vdktTEMSegListEmptyEvent event);
}
