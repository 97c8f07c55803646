/*
 * Holds the French texts for the numbered message keys. ResourceBundle.getBundle loads it for
 * French locales because the class name ends in _fr. getContents gives the static contents table
 * to the ListResourceBundle base, which keys each row's value by its String ID and returns it from
 * getString. The texts with {0} or {1} are patterns for a formatter such as
 * java.text.MessageFormat. The texts without placeholders, such as menu labels, are plain strings.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The class works only through ListResourceBundle and needs nothing from ViwMsgID to serve
 * lookups. It must stay public and instantiable with no arguments so that getBundle can create it.
 */
public class ViwMsg_fr extends ListResourceBundle implements ViwMsgID
{
  /**
   * The base class calls this method to load the rows. Each row is a key followed by its value,
   * and neither may be null.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so any write to a row would be visible to every
    // caller.
    return contents;
  }

   /**
    * Texts with placeholders, namely 1004, 1005 and 3023, write each apostrophe as two, because
    * MessageFormat turns '' into one apostrophe. A single apostrophe there would start a quoted
    * section instead. Texts without placeholders, such as 3010 "Afficher l'état", keep single
    * apostrophes, so formatting one of them with MessageFormat would drop the apostrophe. Row
    * order is irrelevant because lookup is by key. For example, 3520 formatted with 2 and 5 gives
    * " Enregistrement 2 sur 5".
    */
   static final Object[][] contents =
   {

   // ID , Message

   {"1002",		"{0} ne contient aucune information\nconcernant les options indiquées." },
   {"1003",   			"Aucune source de hiérarchisation n'a été sélectionnée.\nSélectionnez l'élément à partir duquel vous souhaitez hiérarchiser et réessayez."},

   {"1005",	"{0} a atteint le nombre maximal de connexions de base de données.\n\nCauses possibles : les états actuels extraient toujours des données ou des états précédemment annulés utilisent toujours une connexion.\n\n Attendez qu''une connexion de base de données se libère, puis réessayez." },
   {"1004",      "Erreur d''enregistrement du fichier :  {0}\n>>> {1}" },
   {"1006",         "Echec de la connexion. \nRaison :  {0}" },
   {"2002",      ">>>Exception SQL rencontrée : \n>>>Raison : {0}\n>>>SQL Statement:\n{1}" },
   { "3010",      	"Afficher l'état" },
   { "3011" ,	    "Ouverture de {0}..." },
   { "3012", "{0} - {1}" },
   { "3109",   "Annuler" },
   { "3110",       	"Fichier" },
   { "3111",     "Fermer" },
   { "3112",			"Hiérarchiser vers le bas" },
   { "3114",		"Enregistrer sous..." },
   { "3115",	   "Aide" },
   { "3116",	 "A propos de" },
   { "3117", 	"Imprimer" },
   { "3118", 	    "Propriétés" },
   { "3113",  "Copier" },
   { "3119",   "Enregistrer dans un fichier..." },
   { "3120",	"Sommaire" },
   { "3121",		"&Fichier" },
   { "3122",	    "P&ropriétés" },
   { "3123",		"&Hiérarchiser vers le bas" },
   { "3124",	"&Enregistrer sous..." },
   { "3125", "&Imprimer" },
   { "3126", "&Fermer" },
   { "3127",		"&Modifier" },
   { "3128", "&Copier" },
   { "3129",	"&Aide" },
   { "3130",   "&Sommaire" },
   { "3013",          "Général" },
   { "3014", 		 "Options" },
   { "3015", 		 "Source de hiérarchisation" },
   { "3016",         "Texte SQL" },
   { "3020",    "Nom :" },
   { "3021", 	"Description :" },
   { "3022",      "Copyright (c) 1999, 2002, Oracle Corporation.  Tous droits réservés." },
   { "3023",   "Etat créé à l''aide d''Oracle Enterprise Manager à {0}" },
   { "3037",    "Propriétés de l'état" },
   { "3031",			 "&Connecter" },
   { "3033",			 "Afficher l'é&tat" },
   { "3032",	 "&Ajouter une connexion..." },
   { "3034",			 "&Utilisation de l'aide" },
   { "3036",   "Aucun élément de l'arborescence n'a été sélectionné" },
   { "3506",		 "Propriétés" },
   { "3138",    "Extraction des données" },
   { "3142","{0}.{1}" },
   { "3143", "html" },
   { "3144",  "csv" },
   {"3145",   "txt" },
   {"3136",   "Enregistrement {0}" },
   {"3187",            "Limiter le nombre de lignes extraites" },
   {"3188",                 "Limiter les lignes extraites à :" },
   { "3189",    "Aucune limite" },
   { "3202",       "Nom de l'état parent :" },
   { "3203",    "Options de l'état parent :" },
   { "3204",        "Contexte de hiérarchisation vers le bas (ID du traitement) :" },

   {"3503", "Opération annulée\n\nPas de données à afficher" },
   {"3504", "Opération annulée\n\nAffichage des données extraites avant l'annulation" },


   { "3507",              "Régénérer" },
   { "3508",     "Ajouter une connexion..." },
   { "3030",              "Connecter" },
   { "3509",					   "OK" },


   { "3510", 			   "Prêt" },
   { "3511",                        "{0}@{1}" },
   { "3512", "{0}@[Base de données locale]" },
   { "3513",           "Cet état est un état de hiérarchisation à partir de l'état parent suivant." },
   { "3514",         "Nombre de lignes extraites :" },
   { "3515",                   "Type de fichier" },
   { "3516",                   "HTML (Hypertext Markup Language)" },
   { "3517",                   "CSV (Valeurs séparées par des virgules)" },
   { "3518",                   "Sélectionnez le type de fichier à enregistrer :" },
   { "3519",                       "{0} enregistrements extraits" },
   { "3520",                     " Enregistrement {0} sur {1}" },


   { "3038",                    "Page : {0}" },
   { "3039",             "Afficher les détails" },
   { "3040",             "Masquer les détails" },

   { "4000",  "Inconnu" },
   { "3521",     "&Ajouter une connexion..." },
   { "3522",     "Ajouter une connexion..." },
   { "3523",      "Copyright (c) 1999, 2002, Oracle Corporation.  Tous droits réservés." }
  };
}
