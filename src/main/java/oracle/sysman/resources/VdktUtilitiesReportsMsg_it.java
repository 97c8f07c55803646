/*
 * Italian translation of the report bundle, picked by ResourceBundle for Italian locales ahead of
 * the English base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdktUtilitiesReportsMsg_it extends ListResourceBundle
                                implements VdktUtilitiesReportsMsgID

{

 public Object[][] getContents(){
  return contents;
  }


   /**
    * Every base key is redefined; "Stam&pa" places its ampersand mid-word, unlike the base
    * "&Print", and "&OK" plus the file-suffix entries match English.
    */
   static final Object[][] contents =
{
{
      "3002",
          "&Salva..."
  },
  {
        "3003",
            "Stam&pa..."
},
 {
        "3004",
            "&OK"
},
 {
        "3005",
            "&Annulla"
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
            "Errore durante l'apertura del file"
},
 {
        "3021",
            "Nessun nome file. Specificare un nome file."
},
 {
        "3022",
            "Nessuna directory. Specificare una directory."
}
};
}
