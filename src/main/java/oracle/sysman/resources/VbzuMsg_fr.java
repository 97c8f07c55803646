/*
 * Supplies French text for the VbzuMsg family, chosen by getBundle for French locales, with the
 * base VbzuMsg bundle supplying any key not found here. Its keys match the base's one for one, and
 * accented letters are written as Unicode escapes.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_fr extends ListResourceBundle
    implements VbzuMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * In rows with a {0} slot, each apostrophe is written twice, which java.text.MessageFormat
     * prints as one, so keep the doubling when editing them. A single apostrophe there would start
     * a quoted span and hide the slot. Labels put a space before the colon, as French typography
     * does.
     */
    static final Object[][] contents =
    {
        {"1001", "Tentative d'insertion d'une entr\u00E9e non unique dans un B-tree unique."},
        {"1002", "VbzuIntegerDiffValue( t ) appel\u00E9e pour le type {0} qui exige une valeur de taille."},
        {"1003", "VbzuIntegerDiffValue( t ) appel\u00E9e pour un type inconnu : {0}"},
        {"1004", "VbzuIntegerDiffValue( t, s ) appel\u00E9e pour le type {0}, qui n''utilise pas de valeur de taille (pr\u00E9cision)."},
        {"1005", "VbzuIntegerDiffValue( t, s ) appel\u00E9e pour le type {0}, qui n''utilise pas de valeur de taille (pr\u00E9cision) ni d''\u00E9chelle."},

        {"1008", "Valeur de type de mise en correspondance non reconnue"},
        {"1010", "Type d''autorisation inconnu : {0}."},
        {"1011", "Valeur d''\u00E9chelle inconnue ({0}) dans {1}."},
        {"1012", "Nom d'objet sch\u00E9ma non valide."},
        {"1016", "Bucket non trouv\u00E9 : {0}"},
        {"1019", "VbzuIntegerDiffValue( t, s ) a \u00E9t\u00E9 appel\u00E9e pour le type {0}, qui n''utilise pas la valeur d''unit\u00E9 de longueur."},
        {"1017", "<Par d\u00E9faut>"},
        {"1018", "Les diff\u00E9rences de tables organis\u00E9es en index ne sont pas prises en charges par cette version d'OCM."},

        {"1020", "Param\u00E8tres d'instance : "},
        {"1021", "Inclure les autorisations : "},
        {"1022", "Noms : "},
        {"1023", "Types : "},
        {"1024", "Capture des param\u00E8tres d'instance : "},
        {"1025", "Ignorer SYS/SYSTEM : "},
        {"1026", "Sch\u00E9mas : "}
    };
}
