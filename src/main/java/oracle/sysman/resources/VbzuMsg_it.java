/*
 * Supplies Italian text for the VbzuMsg family, chosen by getBundle for Italian locales, with the
 * base VbzuMsg bundle behind it for any key not listed. The keys match the base's, and accented
 * vowels are written as Unicode escapes.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_it extends ListResourceBundle
    implements VbzuMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * 1019 writes its apostrophe twice because the row also holds a {0} slot, and
     * java.text.MessageFormat prints a doubled apostrophe as one; a lone apostrophe there would
     * start a quoted span. 1011 keeps both slots, {0} before {1}, as the English row orders them.
     */
    static final Object[][] contents =
    {
        {"1001", "Si \u00E8 tentato di inserire una voce non univoca in una struttura B-Tree univoca."},
        {"1002", "Richiamato VbzuIntegerDiffValue( t ) per il tipo {0} che richiede un valore di dimensione."},
        {"1003", "Richiamato VbzuIntegerDiffValue( t ) per il tipo sconosciuto {0}"},
        {"1004", "Richiamato VbzuIntegerDiffValue( t, s ) per il tipo {0} che non utilizza il valore di dimensione (precisione)."},
        {"1005", "Richiamato VbzuIntegerDiffValue( t, s ) per il tipo {0} che non utilizza il valore di dimensione (precisione) o di scala."},

        {"1008", "Valore del tipo di corrispondenza non riconosciuto"},
        {"1010", "Tipo di privilegio {0} sconosciuto."},
        {"1011", "Valore di scala {0} sconosciuto in {1}."},
        {"1012", "Nome oggetto schema non valido."},
        {"1016", "Bucket non trovato: {0}"},
        {"1019", "Richiamato VbzuIntegerDiffValue( t, s ) per il tipo {0} che non utilizza il valore dell''unit\u00E0 di lunghezza."},
        {"1017", "<Valore predefinito>"},
        {"1018", "Le differenze di tabelle organizzate in indici non sono supportate in questa release di OCM."},

        {"1020", "Parametri istanza: "},
        {"1021", "Includi privilegi: "},
        {"1022", "Nomi: "},
        {"1023", "Tipi: "},
        {"1024", "Recupera parametri istanza: "},
        {"1025", "Ignora SYS/SYSTEM: "},
        {"1026", "Schemi: "}
    };
}
