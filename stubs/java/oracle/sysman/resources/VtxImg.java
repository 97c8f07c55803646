// Stand-in for the Vtx image bundle of the shared client libraries.
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtx image numbers and the class-path resources of their images. */
public class VtxImg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1000", "/oracle/sysman/vtx/images/check.gif" },
    { "1001", "/oracle/sysman/vtx/images/uncheck.gif" },
    { "1010", "/oracle/sysman/vtx/images/help.gif" },
    { "1011", "/oracle/sysman/vtx/images/create.gif" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
