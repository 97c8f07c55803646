package oracle.sysman.vdkt.tem;

/**
 * Hears the segment selected in one of the views of the tablespace, so
 * the other views select it too.
 */
public interface vdktTEMSelectionListener
{
  public void handleSelectionEvent(vdktTEMSelectionEvent event);
}
