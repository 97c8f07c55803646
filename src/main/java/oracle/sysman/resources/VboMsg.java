package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * English (base) messages of the object layer that the reorganization
 * objects report.
 */
public class VboMsg extends ListResourceBundle implements VboMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"1508", "The object could not be initialized: an attribute it needs has not been set."}
  };
}
