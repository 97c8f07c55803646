/*
 * German texts for the eight VdkbRewMsg keys. getBundle loads them for a German locale, with
 * VdkbRewMsg as the parent.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg_de extends ListResourceBundle implements VdkbRewMsgID
{
    /**
     * Returns the static table as-is, and ListResourceBundle indexes it by key on first use.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
        { "3000", "Reorganisieren"},
        { "3001", "Dieser Job f\u00fchrt die Reorganisation von Objekten in der Datenbank durch."},

        { "3002", "Explizit: Das Objekt wurde explizit in dem Plan aufgenommen."},
        { "3003", "Explizit"},

        { "3006", "ALTER: Das Objekt wird von einer oder mehreren ALTER-Anweisungen ge\u00e4ndert, und/oder dem Objekt sind Berechtigungen und Rollen erteilt oder entzogen."},
        { "3007", "L\u00f6schen-Neuerstellen: Das Objekt wird wegen einer \u00c4nderung gel\u00f6scht und neu erstellt, die nicht mit einer ALTER-Anweisung ausgef\u00fchrt werden kann."},
        { "3008", "Neu generiert: Das Objekt wird von einer oder mehreren Anweisungen neu generiert. (Zum Beispiel Neugenerieren eines gesamten Tablespace.)"},
        { "3009", "NONE: Das Objekt wird nicht in dem Skript angezeigt."},
    };
}
