/*
 * Provides the Spanish texts for the same numeric string keys as the base VbozMsg table.
 * ResourceBundle.getBundle chooses it for locales whose language is Spanish. Keys defined here
 * shadow the base texts, and a key not defined here is resolved through the parent VbozMsg bundle.
 * Like its siblings, it only hands its static table to ListResourceBundle through getContents,
 * which builds the lookup map from it once per loaded bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implementing VbozMsgID keeps this class on the same interface as VbozMsg and VbozMsg_de. The _es
 * suffix is what ties it to Spanish locales during getBundle's candidate search, so the class must
 * keep that name and stay in this package beside VbozMsg.
 */
public class VbozMsg_es extends ListResourceBundle implements VbozMsgID {
  /**
   * Hands back the static array itself. ListResourceBundle copies its pairs into a map on first
   * load, so the array's contents at that moment are what every later getString call sees.
   */
  public Object[][] getContents() {
      return contents;
  }

  static final Object[][] contents =  {
    { "1000",            "Tipos de Objetos:" },
    { "1001",                  "Esquemas:"},
    { "1002",                   "\u00DAltimo"},
    { "1003",                "Pen\u00FAltimo"},
    { "1004",    " Capturar lo siguiente: "},

    { "2000",                "Especifique un destino v\u00E1lido." },
    { "2001",             "\u00BFSeguro que desea eliminar el destino \"{0}\"?" },
    { "2002",          "Este plan ya contiene el destino \"{0}\"." },
    { "2003",              "Traducci\u00F3n Iniciada..." },
    { "2004",              "Error de traducci\u00F3n en " },
    { "2005",                   "Copiar datos: " },
    { "2006",        "No se ha encontrado el archivo de comandos editado del destino \"{0}\"." },
    { "2007",         "No se han encontrado los indicadores del destino \"{0}\"." },
    { "2008",               "No se ha generado ning\u00FAn archivo de comandos." },
    { "2009",              "Generando archivo de comandos" },
    { "2019",              "Archivo de comandos generado: sin errores" },
    { "2020",               "Archivo de comandos generado: advertencias" },
    { "2021",                 "Archivo de comandos generado: errores" },
    { "2011",              "Fallo en la generaci\u00F3n de archivo de comandos." },
    { "2012",           "Trabajo ejecutado." },
    { "2013",               "En Ejecuci\u00F3n" },
    { "2014",               "Revirtiendo cambios" },
    { "2015",                 "La ejecuci\u00F3n se ha realizado correctamente." },
    { "2016",             "Fallo en la ejecuci\u00F3n." },
    { "2017",               "Se han realizado cambios permanentes." },
    { "2018",               "Se han abandonado los cambios." },
    { "3000",              "\u00BFSeguro que desea eliminar la directiva de {0}{1}\"{2}\"?" },
    { "4000",              "\u00BFSeguro que desea eliminar el ejemplar de {0}{1}\"{2}\"?" },
    { "5000",             "Ya existe un plan llamado \"{0}\"." + "\n" +
                                    "Seleccione un nombre diferente." + "\n" +
                                    "Para obtener una lista completa de los nombres de planes de cambios existentes, consulte el contenido de la carpeta de planes en el \u00E1rbol del navegador de Change Manager." },
    { "5001",               "Especifique un nombre de plan v\u00E1lido." },
    { "5002",           "Especifique un nombre de plan que no empiece por \"{0}\"." },
    { "5003",             "\u00BFSeguro que desea eliminar el plan \"{0}\"?" },
    { "5004",        "DD-MON-YYYY  HH24:MI:SS" },

    { "5005",        "No se ha encontrado el plan." },
    { "5006",         "\u00BFSeguro que desea eliminar la l\u00EDnea base \"{0}\"?" },
    { "5007",       "\u00BFSeguro que desea eliminar la comparaci\u00F3n \"{0}\"?" },

    // Task flows.
    { "6000",           "Generaci\u00F3n" },
    { "6001",              "Ejecutar" },
    { "6002",       "Deshacer ejecuci\u00F3n" },
    { "6003",       "Mantener ejecuci\u00F3n" },
    { "6004",              "Captura" },
    { "6005",           "Comparaci\u00F3n" },

    // Task states.
    { "6006",      "La ejecuci\u00F3n se ha realizado correctamente, no se ha realizado \"Mantener\" o \"Deshacer\"" },
    { "6007",    "Fallo de ejecuci\u00F3n" },
    { "6008",   "No se ha iniciado la traducci\u00F3n" },
    { "6009",       "La traducci\u00F3n se est\u00E1 ejecutando" },
    { "6010",       "La traducci\u00F3n se ha realizado correctamente" },
    { "6011",       "La traducci\u00F3n ha terminado con advertencias" },
    { "6012",         "La traducci\u00F3n ha terminado con errores" },
    { "6013",        "Fallo en la traducci\u00F3n" },
    { "6014",     "Trabajo ejecutado" },
    { "6015",  "En Ejecuci\u00F3n" },
    { "6016",  "Revirtiendo ejecuci\u00F3n" },
    { "6017",  "Ejecuci\u00F3n correcta" },
    { "6018",          "Ejecuci\u00F3n confirmada" },
    { "6019",        "Se ha abandonado la ejecuci\u00F3n" },
    { "6020",    "Estado de captura desconocido" },
    { "6021",    "Capturando" },
    { "6022","Captura interrumpida" },
    { "6023",      "Capturado" },
    { "6024",     "Fallo en la captura" },
    { "6025",   "Estado de comparaci\u00F3n desconocido" },
    { "6026",   "Comparando" },
    { "6027", "Comparaci\u00F3n interrumpida" },
    { "6028",      "Comparado" },
    { "6029",    "Fallo en la comparaci\u00F3n" },

    { "6030",          "Identificador de inicio no v\u00E1lido." },
    { "6034",                     "Anticuado" },
    { "6031",   "No puede eliminar la \u00FAltima versi\u00F3n del objeto aqu\u00ED. Si elimina la \u00FAltima versi\u00F3n utilizando la opci\u00F3n Eliminar del men\u00FA Objeto de Change Manager, se eliminar\u00E1n todas las versiones del objeto."},
    { "6032",       "Ya existe una comparaci\u00F3n llamada \"{0}\"." + "\n" + "Seleccione un nombre diferente." },
    { "6033",         "Especifique un nombre de comparaci\u00F3n." },
    { "6036",               "\"No aplicable\"" },

    { "6070",       "Error al intentar ejecutar el archivo de comandos. " },
    { "6071",        "interrumpido" },
    { "6072", "La ejecuci\u00F3n del archivo de comandos se ha realizado correctamente." },
    { "6073",           "Valor de Salida:" },
    { "6074",  "Fallo en la ejecuci\u00F3n del archivo de comandos." },
    { "6075",  "Se ha intentado obtener el estado de salida del proceso en ejecuci\u00F3n. " },
    { "6076", "Error al intentar obtener la salida del trabajo anterior. " },
    { "6077",    "Error al intentar almacenar la salida del trabajo IMMED." },
    { "6078",           "El objeto de destino no se ha inicializado suficientemente" },
    { "6079",       "Especifique un nombre de base de datos origen v\u00E1lido" },
    { "6080",              "No se ha podido ejecutar el archivo de comandos probablemente porque Oracle Change Manager \nno se ha instalado correctamente o porque la aplicaci\u00F3n se ha quedado sin memoria." },
    { "6081", "Excepci\u00F3n SQL: " },

    { "6082",                "Conexi\u00F3n perdida: " },
    { "6083", "Error de transacci\u00F3n: " },
    { "6084",                 "Excepci\u00F3n al intentar traducir: " }
  };
}
