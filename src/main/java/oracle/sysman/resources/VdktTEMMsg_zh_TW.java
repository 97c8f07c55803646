/*
 * Traditional Chinese (Taiwan) resource bundle; its single entry, key WPTG, returns placeholder
 * text instead of a translation.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdktTEMMsg_zh_TW extends ListResourceBundle 

{

 public Object[][] getContents(){
  return contents;
  }


 private static Object[][]  contents =
  {
    // Chinese (traditional, Taiwan)
    {"WPTG", "STUB-TRANSLATION/Traditional_Chinese: VdktTEMMsg_zh_TW"}


  };
}
