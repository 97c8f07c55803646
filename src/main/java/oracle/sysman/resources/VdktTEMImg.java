/*
 * Maps numeric string keys to image resource paths. Each path starts with '/', which is the form
 * Class.getResource resolves from the classpath root. getContents gives the static table to
 * ListResourceBundle, which caches it as a key map on the first lookup.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
* <b>This is a resource bundle class. </b>
*/

public class VdktTEMImg extends ListResourceBundle implements VdktTEMImgID
{
    public Object[][] getContents() 
    { 
    	return contents; 
    }

    /**
     * Keys 1003 and 1007 both map to rbsgment.gif. Row order does not matter, since 1007 is listed
     * before 1006. There are no rows for keys such as 1004 or 1050, so lookups of those keys find
     * nothing in this bundle.
     */
    static final Object[][] contents = 
    {
      {  "1000", "/oracle/sysman/vdkt/tem/images/table.gif" },
      {  "1001", "/oracle/sysman/vdkt/tem/images/index.gif" },
      {  "1002", "/oracle/sysman/vdkt/tem/images/cluster.gif" },
      {  "1003", "/oracle/sysman/vdkt/tem/images/rbsgment.gif" },
      {  "1005", "/oracle/sysman/vdkt/tem/images/indPartition.gif" },
      {  "1007", "/oracle/sysman/vdkt/tem/images/rbsgment.gif" },
      {  "1006", "/oracle/sysman/vdkt/tem/images/tabPartition.gif" },
      {  "1008", "/oracle/sysman/vdkt/tem/images/temporary.gif" },
      {  "1009", "/oracle/sysman/vdkt/tem/images/cache.gif" },

      {  "1010", "/oracle/sysman/vdkt/tem/images/lobsegment.gif" },
      {  "1011", "/oracle/sysman/vdkt/tem/images/lobindex.gif" },
      {  "1012", "/oracle/sysman/vdkt/tem/images/lobpart.gif" },

      {  "1020", "/oracle/sysman/vdkt/tem/images/yes.gif" },
      {  "1021", "/oracle/sysman/vdkt/tem/images/no.gif" },

      {  "1030", "/oracle/sysman/vdkt/tem/images/greenFlag.gif" },
      {  "1031", "/oracle/sysman/vdkt/tem/images/yellowFlag.gif" },
      {  "1032", "/oracle/sysman/vdkt/tem/images/redFlag.gif" },
      {  "1033", "/oracle/sysman/vdkt/tem/images/grayFlag.gif" },

      {  "1040", "/oracle/sysman/vdkt/tem/images/extentmap.gif" },
      {  "1051", "/oracle/sysman/vdkt/tem/images/refresh.gif" },
      {  "1052", "/oracle/sysman/vdkt/tem/images/analysis.gif" },
      {  "1053", "/oracle/sysman/vdkt/tem/images/schemaReorg.gif" },
      {  "1054", "/oracle/sysman/vdkt/tem/images/tablespaceReorg.gif" },
      {  "1055", "/oracle/sysman/vdkt/tem/images/extentmap32.gif" },

    };         
}
