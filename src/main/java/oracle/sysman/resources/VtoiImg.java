package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle mapping the image keys of the initialization parameter editor to their image
 * resource paths.
 */
public class VtoiImg extends ListResourceBundle
{
  static final Object contents[][] =
  {
    { "1008", "/oracle/sysman/vto/vtoi/images/info.gif" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
