/*
 * French translation of the report bundle, picked by ResourceBundle for French locales ahead of
 * the English base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdktUtilitiesReportsMsg_fr extends ListResourceBundle
                                implements VdktUtilitiesReportsMsgID

{

 public Object[][] getContents(){
  return contents;
  }


   static final Object[][] contents =
{
{
      "3002",
          "&Enregistrer..."
  },
  {
        "3003",
            "&Imprimer..."
},
 {
        "3004",
            "&OK"
},
 {
        "3005",
            "A&nnuler"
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
            "Erreur lors de l'ouverture du fichier"
},
 {
        "3021",
            "Aucun nom de fichier n'a \u00e9t\u00e9 fourni. Indiquez un nom de fichier."
},
 {
        "3022",
            "Aucun r\u00e9pertoire n'a \u00e9t\u00e9 indiqu\u00e9. Sp\u00e9cifiez un r\u00e9pertoire."
}
};
}
