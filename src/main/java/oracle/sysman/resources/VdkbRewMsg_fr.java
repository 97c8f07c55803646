/*
 * French texts for the eight VdkbRewMsg keys, chosen by getBundle for a French locale, with
 * VdkbRewMsg as the fallback.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg_fr extends ListResourceBundle implements VdkbRewMsgID
{
    /**
     * Returns the shared static table, which ListResourceBundle reads once per bundle instance.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * These strings contain no {n} slots. If one is added, MessageFormat treats each single quote
     * as a quoting mark, so the apostrophes would then have to be doubled.
     */
    static final Object[][] contents =
    {
        { "3000", "R\u00e9organiser"},
        { "3001", "Ce travail r\u00e9organise les objets dans la base de donn\u00e9es."},

        { "3002", "EXPLICIT : l'objet a \u00e9t\u00e9 ajout\u00e9 au plan de fa\u00e7on explicite."},
        { "3003", "EXPLICIT"},

        { "3006", "ALTER : l'objet est modifi\u00e9 par des instructions ALTER, et/ou des privil\u00e8ges et des r\u00f4les lui ont \u00e9t\u00e9 attribu\u00e9s ou ont \u00e9t\u00e9 r\u00e9voqu\u00e9s."},
        { "3007", "DROPRECREATE : l'objet est supprim\u00e9 et recr\u00e9\u00e9 car la modification demand\u00e9e est irr\u00e9alisable avec une instruction ALTER."},
        { "3008", "REBUILT : l'objet est reconstruit \u00e0 l'aide d'instructions. (Par exemple, la totalit\u00e9 d'un espace disque logique peut \u00eatre reconstruit.)"},
        { "3009", "NONE : l'objet n'appara\u00eet pas dans le script."},
    };
}
