// Stand-in for the Vtk image bundle of the shared client libraries.
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtk image numbers and the class-path resources of their images. */
public class VtkImg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1000", "/oracle/sysman/vtk/images/logo.gif" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
