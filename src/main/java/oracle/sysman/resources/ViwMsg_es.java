/*
 * Maps the same numbered message keys to Spanish texts, and ResourceBundle.getBundle chooses this
 * class for Spanish locales because of its _es suffix. The static contents array holds the
 * key/value rows. getContents exposes that array to the ListResourceBundle base, which indexes it
 * by key on first use and serves later lookups from that index. Values with {0} or {1} are
 * patterns that a caller completes with arguments before display. The other values, such as menu
 * labels and file extensions, are used as they stand.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * All lookup logic comes from ListResourceBundle, so the class only has to provide getContents. It
 * must stay public with a public no-argument constructor, the implicit one here, or getBundle
 * cannot load it.
 */
public class ViwMsg_es extends ListResourceBundle implements ViwMsgID
{
  /**
   * The base class reads the rows returned here as pairs of a non-null String key and a non-null
   * value.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call, so no table is rebuilt per lookup, and
    // changes to its rows would be seen by every caller.
    return contents;
  }

   /**
    * Keys are matched as strings, not by numeric order, which is why 1004 can follow 1005 and 3113
    * can follow 3118. If a key is missing here, ResourceBundle asks this bundle's parent, if
    * getBundle set one. Example: formatting 3142 "{0}.{1}" with "informe" and "csv" gives
    * "informe.csv". The entries 3143 to 3145 hold the lowercase extensions html, csv and txt
    * unchanged in each language table in this document. 3511 with "a" and "b" yields "a@b".
    */
   static final Object[][] contents =
   {

   // ID , Message

   {"1002",		"{0} no contiene datos \npara las opciones especificadas." },
   {"1003",   			"No se ha encontrado ninguna selección de origen de cambio de nivel.\nSeleccione un elemento desde el que cambiar de nivel y vuelva a intentar esta operación."},

   {"1005",	"{0} ha alcanzado su número máximo de conexiones a la base de datos.\n\nEsto se puede deber a que los informes actuales todavía están recuperando datos o a que los informes cancelados anteriormente todavía están utilizando una conexión.\n\n Espere a que la conexión a la base de datos esté disponible y vuelva a intentar esta operación." },
   {"1004",      "Error al Guardar el Archivo:  {0}\n>>> {1}" },
   {"1006",         "Fallo de Conexión. \nMotivo:  {0}" },
   {"2002",      ">>>Se ha encontrado una excepción SQL: \n>>>Motivo: {0}\n>>>Sentencia SQL:\n{1}" },
   { "3010",      	"Mostrar Informe" },
   { "3011" ,	    "Abriendo {0}..." },
   { "3012", "{0} - {1}" },
   { "3109",   "Cancelar" },
   { "3110",       	"Archivo" },
   { "3111",     "Cerrar" },
   { "3112",			"Desplegar" },
   { "3114",		"Guardar como..." },
   { "3115",	   "Ayuda" },
   { "3116",	 "Acerca de" },
   { "3117", 	"Imprimir" },
   { "3118", 	    "Propiedades" },
   { "3113",  "Copiar" },
   { "3119",   "Guardar como Archivo..." },
   { "3120",	"Contenido" },
   { "3121",		"&Archivo" },
   { "3122",	    "&Propiedades" },
   { "3123",		"&Desplegar" },
   { "3124",	"G&uardar como..." },
   { "3125", "&Imprimir" },
   { "3126", "&Cerrar" },
   { "3127",		"&Editar" },
   { "3128", "&Copiar" },
   { "3129",	"A&yuda" },
   { "3130",  "&Contenido" },
   { "3013",          "General" },
   { "3014", 		 "Opciones" },
   { "3015", 		 "Origen de Cambio de Nivel" },
   { "3016",         "Texto SQL" },
   { "3020",    "Nombre:" },
   { "3021", 	"Descripción:" },
   { "3022",      "Copyright (c) 1999, 2002, Oracle Corporation. Todos los Derechos Reservados." },
   { "3023",   "Informe creado con Oracle Enterprise Manager a las {0}" },
   { "3037",    "Propiedades del Informe" },
   { "3031",			 "&Conectar" },
   { "3033",			 "Mostrar &Informe" },
   { "3032",	 "&Agregar Conexión..." },
   { "3034",			 "&Uso de la Ayuda" },
   { "3036",   "No se han seleccionado objetos del árbol" },
   { "3506",		 "Propiedades" },
   { "3138",    "Recuperando Datos" },
   { "3142","{0}.{1}" },
   { "3143", "html" },
   { "3144",  "csv" },
   {"3145",   "txt" },
   {"3136",   "Registro {0}" },
   {"3187",            "Limitar Número de Filas Recuperadas" },
   {"3188",                 "Limitar Filas Recuperadas a:" },
   { "3189",    "Sin Límite" },
   { "3202",       "Nombre del Informe Principal:" },
   { "3203",    "Opciones del Informe Principal:" },
   { "3204",        "Contexto de Despliegue (Identificador de Solicitud):" },

   {"3503", "Operación Cancelada\n\nNo hay datos que mostrar" },
   {"3504", "Operación Cancelada\n\nMostrando los datos recuperados antes de hacer clic en el botón Cancelar" },


   { "3507",              "Refrescar" },
   { "3508",     "Agregar Conexión..." },
   { "3030",              "Conectar" },
   { "3509",					   "Aceptar" },


   { "3510", 			   "Listo" },
   { "3511",                        "{0}@{1}" },
   { "3512", "{0}@[Base de Datos Local]" },
   { "3513",           "Este informe es un informe desplegable del siguiente informe principal." },
   { "3514",         "Número de Filas Recuperadas:" },
   { "3515",                   "Guardar como Tipo de Archivo" },
   { "3516",                   "HTML (Lenguaje Hypertext Markup)" },
   { "3517",                   "CSV (Valores Separados por Coma)" },
   { "3518",                   "Seleccione el tipo de archivo que desea guardar:" },
   { "3519",                       "{0} Registros Recuperados" },
   { "3520",                     " Registro {0} de {1}" },


   { "3038",                    "Página: {0}" },
   { "3039",             "Mostrar Detalles" },
   { "3040",             "Ocultar Detalles" },

   { "4000",  "Desconocido" },
   { "3521",     "&Agregar Conexión..." },
   { "3522",     "Agregar Conexión..." },
   { "3523",      "Copyright (c) 1999, 2002, Oracle Corporation. Todos los Derechos Reservados." }
  };
}
