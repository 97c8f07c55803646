/*
 * Maps the image keys of the toolbar and report windows to GIF paths rooted at the class path,
 * served by string key as a ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Images of the report windows and the application toolbar: resource paths by key.
 */
public class ViwImg extends ListResourceBundle implements ViwImgID
{
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Keys are sparse, from 1011 to 1020 with gaps. The aligning spaces lie outside the quotes, so
     * no path carries a space.
     */
    static final Object[][] contents =
    {
     {  "1011", "/oracle/sysman/viw/images/ViwProperties.gif"    },
     {  "1012", "/oracle/sysman/viw/images/ViwDrillDown.gif"     },
     {  "1013", "/oracle/sysman/viw/images/ViwSaveAs.gif"       },
     {  "1014", "/oracle/sysman/viw/images/ViwHelp.gif"          },
     {  "1016", "/oracle/sysman/viw/images/ViwPrint.gif"         },
     {  "1019", "/oracle/sysman/viw/images/ViwAddConnection.gif" },
     {  "1020", "/oracle/sysman/viw/images/ViwConnect.gif"       }
    };
}
