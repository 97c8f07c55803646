/*
 * Supplies German text for the VbzuMsg family, found by getBundle for German locales and backed by
 * the base VbzuMsg bundle. It lists the same keys as the base, and a key spelled differently here
 * would not be found, so the English text would be shown instead. Umlauts and the sharp s are
 * written as Unicode escapes.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_de extends ListResourceBundle
    implements VbzuMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * The {0} and {1} placeholders must stay in the same keys as in the English rows so that
     * callers' arguments still fit. 1021 and 1024 end in a bare colon, while the other labels end
     * in a colon and a space.
     */
    static final Object[][] contents =
    {
        {"1001", "Versuch, einen nicht eindeutigen Eintrag in einen eindeutigen B-Baum einzuf\u00FCgen."},
        {"1002", "VbzuIntegerDiffValue( t ) f\u00FCr Typ {0} aufgerufen, der einen Gr\u00F6\u00DFenwert erfordert."},
        {"1003", "VbzuIntegerDiffValue( t ) f\u00FCr unbekannten Typ {0} aufgerufen"},
        {"1004", "VbzuIntegerDiffValue( t, s ) f\u00FCr Typ {0} aufgerufen, der Gr\u00F6\u00DFen- (Gesamtstellen-) Wert nicht benutzt."},
        {"1005", "VbzuIntegerDiffValue( t, s ) f\u00FCr Typ {0} aufgerufen, der Gr\u00F6\u00DFen- (Gesamtstellen-) oder Nachkommastellenwert nicht benutzt."},

        {"1008", "Nicht erkannter Wert f\u00FCr Refresh-Typ"},
        {"1010", "Unbekannter Zugriffsberechtigungstyp {0}."},
        {"1011", "Unbekannter Nachkommastellenwert {0} in {1}."},
        {"1012", "Ung\u00FCltiger Schema-Objektname."},
        {"1016", "Speicherbereich nicht gefunden: {0}"},
        {"1019", "VbzuIntegerDiffValue( t, s ) f\u00FCr Typ {0} aufgerufen, der Wert f\u00FCr L\u00E4ngeneinheit nicht benutzt."},
        {"1017", "<Standardwert>"},
        {"1018", "Differenzen bei index-organisierten Tabellen werden in diesem Release von OCM nicht unterst\u00FCtzt."},

        {"1020", "Instance-Parameter: "},
        {"1021", "Berechtigungen aufnehmen:"},
        {"1022", "Namen: "},
        {"1023", "Typen: "},
        {"1024", "Instance-Parameter erfassen:"},
        {"1025", "SYS/SYSTEM ignorieren: "},
        {"1026", "Schemata: "}
    };
}
