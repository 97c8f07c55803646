/*
 * German translation of the report bundle, resolved by ResourceBundle for German locales before
 * the English base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdktUtilitiesReportsMsg_de extends ListResourceBundle
                                implements VdktUtilitiesReportsMsgID

{

 public Object[][] getContents(){
  return contents;
  }


   static final Object[][] contents =
{
{
      "3002",
          "&Speichern..."
  },
  {
        "3003",
            "&Drucken..."
},
 {
        "3004",
            "&OK"
},
 {
        "3005",
            "&Abbrechen"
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
            "Fehler beim \u00d6ffnen der Datei"
},
 {
        "3021",
            "Kein Dateiname. Bitte geben Sie einen Dateinamen an."
},
 {
        "3022",
            "Kein Verzeichnis. Bitte geben Sie ein Verzeichnis an."
}
};
}
