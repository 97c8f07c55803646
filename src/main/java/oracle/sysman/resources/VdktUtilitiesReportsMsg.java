/*
 * English report bundle mapping numeric string keys to dialog labels, file suffixes and error
 * messages; with no locale suffix, it is ResourceBundle's fallback for keys a localized bundle
 * lacks.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**  The English version of the resource bundle.
****************************************************************************/
public class VdktUtilitiesReportsMsg extends ListResourceBundle
                                implements VdktUtilitiesReportsMsgID

{

 public Object[][] getContents(){
  return contents;
  }


   /**
    * Rows are {key, value} pairs; keys are strings, so lookups must use "3002", not a number.
    */
   static final Object[][] contents =
{
{
      "3002",
          "&Save..."
  },
  {
        "3003",
            "&Print..."
},
 {
        "3004",
            "&OK"
},
 {
        "3005",
            "&Cancel"
},
 {
        "3006",
            "rpt"
},
 {
        "3010",
            ".txt"
},
 {
        "3011",
            ".html"
},
 {
        "3020",
            "Error Opening File"
},
 {
        "3021",
            "No File Name.  Please specify a file name."
},
 {
        "3022",
            "No Directory.  Please specify a directory."
}
};
}
