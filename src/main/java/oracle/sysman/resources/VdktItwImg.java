/*
 * Maps the index tuning wizard's image keys to GIF paths rooted at the class path, served by
 * string key through ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Images of the index tuning wizard: resource paths by key.
 */
public class VdktItwImg extends ListResourceBundle implements VdktItwImgID
{
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Keys "1000" to "1005" are contiguous; asking for any other key makes getObject throw
     * MissingResourceException unless a parent bundle holds it.
     */
    static final Object[][] contents =
    {
      {  "1000", "/oracle/sysman/vdkt/itw/images/itwSplash.gif" },
      {  "1001", "/oracle/sysman/vdkt/itw/images/itw16.gif" },
      {  "1002", "/oracle/sysman/vdkt/itw/images/itwWizard.gif" },
      {  "1003", "/oracle/sysman/vdkt/itw/images/recRoot.gif" },
      {  "1004", "/oracle/sysman/vdkt/itw/images/recTable.gif" },
      {  "1005", "/oracle/sysman/vdkt/itw/images/recIndex.gif" }
    };
}
