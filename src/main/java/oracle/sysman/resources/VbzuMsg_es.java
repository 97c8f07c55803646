/*
 * Supplies Spanish text for the VbzuMsg family, chosen by getBundle for Spanish locales, with the
 * base VbzuMsg bundle as parent for keys missing here. It mirrors the base's key set one for one,
 * so a message added to the base shows in English here until a row for it is added.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_es extends ListResourceBundle
    implements VbzuMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Accented letters are Unicode escapes in upper- or lower-case hex, which Java reads the same
     * way. The {0} and {1} slots sit in the same keys as in the English rows, and the labels 1020
     * to 1026 end in a colon and a space.
     */
    static final Object[][] contents =
    {
        {"1001", "Se ha intentado insertar una entrada no \u00FAnica en un \u00E1rbol B \u00FAnico."},
        {"1002", "VbzuIntegerDiffValue( t ) llamado para tipo {0} que necesita un valor de tama\u00F1o."},
        {"1003", "VbzuIntegerDiffValue( t ) llamado para tipo desconocido {0}"},
        {"1004", "VbzuIntegerDiffValue( t, s ) llamado para tipo {0} que no utiliza el valor de tama\u00F1o (precisi\u00F3n)."},
        {"1005", "VbzuIntegerDiffValue( t, s ) llamado para tipo {0} que no utiliza el valor de tama\u00F1o (precisi\u00F3n) o de escala."},

        {"1008", "Valor de tipo de coincidencia desconocido"},
        {"1010", "Tipo de otorgamiento desconocido {0}."},
        {"1011", "Valor de escala desconocido {0} en {1}."},
        {"1012", "Nombre del objeto de esquema no v\u00E1lido."},
        {"1016", "No se ha encontrado el cubo: {0}"},
        {"1019", "VbzuIntegerDiffValue( t, s ) llamado para tipo {0} que no utiliza el valor de unidad de longitud."},
        {"1017", "<Valor por Defecto>"},
        {"1018", "Esta versi\u00f3n de OCM no soporta las diferencias de tablas organizadas por \u00edndices."},

        {"1020", "Par\u00e1metros de Instancia: "},
        {"1021", "Incluir Permisos: "},
        {"1022", "Nombres: "},
        {"1023", "Tipos: "},
        {"1024", "Capturar Par\u00e1metros de Instancia: "},
        {"1025", "Ignorar SYS/SYSTEM: "},
        {"1026", "Esquemas: "}
    };
}
