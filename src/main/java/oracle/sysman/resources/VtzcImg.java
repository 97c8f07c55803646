/*
 * Maps the image keys of the object comparison views to GIF paths under
 * /oracle/sysman/vtz/vtzc/images/. They are served by string key through ListResourceBundle, from
 * a map built on the first lookup.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Image bundle "Vtzc": maps the image keys of the database object comparison (compare states,
 * banners) to their image paths.
 */
public class VtzcImg extends ListResourceBundle implements VtzcImgID
{
  /**
   * Every path is the folder plus "vtzc", the key and ".gif"; for example, "1020" gives
   * vtzc1020.gif. Keys "1002", "1004" and "1006" are absent, so requests for them throw
   * MissingResourceException unless a parent bundle holds them.
   */
  static final Object contents[][] =
  {
    { "1001", "/oracle/sysman/vtz/vtzc/images/vtzc1001.gif" },
    { "1003", "/oracle/sysman/vtz/vtzc/images/vtzc1003.gif" },
    { "1005", "/oracle/sysman/vtz/vtzc/images/vtzc1005.gif" },
    { "1007", "/oracle/sysman/vtz/vtzc/images/vtzc1007.gif" },
    { "1008", "/oracle/sysman/vtz/vtzc/images/vtzc1008.gif" },
    { "1009", "/oracle/sysman/vtz/vtzc/images/vtzc1009.gif" },
    { "1010", "/oracle/sysman/vtz/vtzc/images/vtzc1010.gif" },
    { "1011", "/oracle/sysman/vtz/vtzc/images/vtzc1011.gif" },
    { "1012", "/oracle/sysman/vtz/vtzc/images/vtzc1012.gif" },
    { "1013", "/oracle/sysman/vtz/vtzc/images/vtzc1013.gif" },
    { "1014", "/oracle/sysman/vtz/vtzc/images/vtzc1014.gif" },
    { "1015", "/oracle/sysman/vtz/vtzc/images/vtzc1015.gif" },
    { "1016", "/oracle/sysman/vtz/vtzc/images/vtzc1016.gif" },
    { "1017", "/oracle/sysman/vtz/vtzc/images/vtzc1017.gif" },
    { "1018", "/oracle/sysman/vtz/vtzc/images/vtzc1018.gif" },
    { "1019", "/oracle/sysman/vtz/vtzc/images/vtzc1019.gif" },
    { "1020", "/oracle/sysman/vtz/vtzc/images/vtzc1020.gif" },
    { "1021", "/oracle/sysman/vtz/vtzc/images/vtzc1021.gif" },
    { "1022", "/oracle/sysman/vtz/vtzc/images/vtzc1022.gif" },
    { "1023", "/oracle/sysman/vtz/vtzc/images/vtzc1023.gif" },
    { "1024", "/oracle/sysman/vtz/vtzc/images/vtzc1024.gif" },
    { "1025", "/oracle/sysman/vtz/vtzc/images/vtzc1025.gif" },
    { "1026", "/oracle/sysman/vtz/vtzc/images/vtzc1026.gif" },
    { "1027", "/oracle/sysman/vtz/vtzc/images/vtzc1027.gif" },
    { "1028", "/oracle/sysman/vtz/vtzc/images/vtzc1028.gif" },
    { "1029", "/oracle/sysman/vtz/vtzc/images/vtzc1029.gif" },
    { "1030", "/oracle/sysman/vtz/vtzc/images/vtzc1030.gif" },
    { "1031", "/oracle/sysman/vtz/vtzc/images/vtzc1031.gif" }
  };

  /**
   * Returns the key and image path pairs; each path is a class path resource.
   */
  public Object [][] getContents()
  {
    // The returned array is the shared static table. A null key or value in it makes the first
    // lookup throw NullPointerException, and a duplicated key keeps only its later path.
    return contents;
  }
}
