// Stand-in for the Vtc image bundle of the shared client libraries.
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtc image numbers and the class-path resources of their images. */
public class VtcImg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "0001", "/oracle/sysman/vtc/images/app.gif" },
    { "5008", "/oracle/sysman/vtc/images/palette.gif" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
