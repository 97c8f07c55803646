/*
 * Spanish texts for the eight VdkbRewMsg keys, selected by getBundle for a Spanish locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg_es extends ListResourceBundle implements VdkbRewMsgID
{
    /**
     * Gives ListResourceBundle the table to build its key lookup from.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Entry 3002 repeats the label from 3003, then adds a colon and an explanation. The trailing
     * comma after the last row is legal Java and adds no element.
     */
    static final Object[][] contents =
    {
        { "3000", "Reorganizar"},
        { "3001", "Este trabajo realiza la reorganizaci\u00f3n de objetos en la base de datos."},

        { "3002", "Explicit: El objeto se ha incluido expl\u00edcitamente en el plan."},
        { "3003", "Explicit"},

        { "3006", "Modificar: Una o m\u00e1s sentencias ALTER modifican el objeto y/o el objeto tiene privilegios y roles otorgados o revocados."},
        { "3007", "Borrar-Volver a Crear: El objeto se borra y se vuelve a crear debido a un cambio que no se puede realizar con una sentencia ALTER."},
        { "3008", "Regenerar: Una o m\u00e1s sentencias regeneran el objeto. (Por ejemplo, regeneraci\u00f3n para un tablespace completo.)"},
        { "3009", "Ninguna: El objeto no aparece en el archivo de comandos."},
    };
}
