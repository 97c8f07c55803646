package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Placeholder bundle for the Traditional Chinese message strings of the report viewer.
 */
public class ViwMsg_zh_TW extends ListResourceBundle
{
  /**
   * This is the associated message resource bundle for this class.
   */
  private static Object contents[][] =
  {
      { "WPTG", "STUB-TRANSLATION/Traditional_Chinese: ViwMsg_zh_TW" },
  };


  /**
   * Only key WPTG is defined; every other key resolves through the parent bundles.
   */
  public Object [][] getContents()
  {
    return contents;
  }

} /* End of class */
