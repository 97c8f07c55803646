/*
 * Italian texts for the eight VdkbRewMsg keys, loaded by getBundle for an Italian locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg_it extends ListResourceBundle implements VdkbRewMsgID
{
    /**
     * Supplies the table from which ListResourceBundle builds its map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Labels such as 3003 stay in their English form here, so only the explanations in 3002 and
     * 3006 to 3009 differ from the base texts.
     */
    static final Object[][] contents =
    {
        { "3000", "Riorganizza"},
        { "3001", "Questo job esegue la riorganizzazione degli oggetti nel database."},

        { "3002", "Explict: l'oggetto \u00e8 stato esplicitamente incluso nel piano."},
        { "3003", "Explict"},

        { "3006", "Alter: l'oggetto viene modificato da una o pi\u00f9 istruzioni ALTER e/o dispone di privilegi e ruoli che gli sono stati concessi o revocati."},
        { "3007", "Drop-Recreate: l'oggetto viene eliminato e creato di nuovo a causa di una modifica non consentita con un'istruzione ALTER."},
        { "3008", "Rebuilt: l'oggetto viene ricreato da una o pi\u00f9 istruzioni (ad esempio, ricreazione di un'intera tablespace)."},
        { "3009", "None: l'oggetto non \u00e8 presente nello script."},
    };
}
