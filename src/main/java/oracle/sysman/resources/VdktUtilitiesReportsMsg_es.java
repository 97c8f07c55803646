/*
 * Spanish translation of the report bundle, chosen by ResourceBundle for Spanish locales ahead of
 * the English base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdktUtilitiesReportsMsg_es extends ListResourceBundle
                                implements VdktUtilitiesReportsMsgID

{

 public Object[][] getContents(){
  return contents;
  }


   static final Object[][] contents =
{
{
      "3002",
          "&Guardar..."
  },
  {
        "3003",
            "&Imprimir..."
},
 {
        "3004",
            "&Aceptar"
},
 {
        "3005",
            "&Cancelar"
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
            "Error al abrir el archivo"
},
 {
        "3021",
            "No hay ning\u00fan nombre de archivo. Especifique un nombre de archivo."
},
 {
        "3022",
            "No hay ning\u00fan directorio. Especifique un directorio."
}
};
}
