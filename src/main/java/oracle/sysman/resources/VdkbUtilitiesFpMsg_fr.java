/*
 * Supplies French versions of the tablespace, quota and MAXEXTENTS warning patterns, chosen by
 * getBundle for French locales, with the English keys and {n} slot numbers kept so the same
 * arguments apply.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbUtilitiesFpMsg_fr extends ListResourceBundle implements VdkbUtilitiesFpMsgID
{
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

/**
 * Each apostrophe is doubled because MessageFormat treats a single quote as the start of quoted
 * text, which would turn the {n} slots after it into literal text; formatting turns '' back into
 * one apostrophe. Example for 2014: arguments APP, USERS, 200, MB give Augmentez le quota de
 * l'utilisateur APP dans l'espace disque logique USERS à 200MB au moins. Text read with getString
 * alone would still show the doubled quotes.
 */
static final Object[][] contents = 
  {
    { "2001", "L''espace libre dans l''espace disque logique {0} est insuffisant.\nEspace libre disponible : {1}{2}.\nEspace libre requis : {3}{2}." },
// 2002 NOT USED
    { "2003",  "L''espace libre disponible dans l''espace disque logique {0} est insuffisant.\nEspace libre disponible avec extension automatique : {1}{2}.\nEspace libre requis : {3}{2}." },
    { "2004", "Augmentez la taille de l''espace disque logique {0} pour qu''elle soit égale à la valeur proposée dans l''avertissement relatif aux ressources de l''espace disque logique {0}." },
    { "2005", "Quota insuffisant pour l''espace disque logique {0}.\nQuota d''espace disque logique disponible : {1}{2}.\nQuota d''espace disque logique requis : {3}{2}." },
    { "2006", "Augmentez le quota de l''utilisateur {0} dans l''espace disque logique {1} pour qu''il soit égal à la valeur proposée dans l''avertissement relatif aux ressources de l''utilisateur {0}." },
    { "2007", "Nombre maximal d''ensemble de blocs contigus trop faible\nParamètre MAXEXTENTS actuel : {0} ensembles de blocs contigus" },
    { "2008",  "Augmentez la valeur du paramètre MAXEXTENTS à au moins {0} ensembles de blocs contigus." },
    { "2009", "L''espace libre dans l''espace disque logique {0} est insuffisant.\nCertaines opérations impliquant l''espace disque logique {0} risquent d''échouer." },
    { "2010", "Augmentez la taille de l''espace disque logique {0} à {1}{2} au moins." },
    { "2011", "L''espace libre dans l''espace disque logique {0} est insuffisant, même avec l''extension automatique.\nCertaines opérations impliquant l''espace disque logique {0} risquent d''échouer." },
    { "2012", "Augmentez la taille de l''espace disque logique {0} à {1}{2} au moins." },
    { "2013", "Quota insuffisant de l''utilisateur {0} dans l''espace disque logique {1}.\nUne partie des opérations que l''utilisateur {0} effectue dans l''espace disque logique {1} risquent d''échouer." },
    { "2014", "Augmentez le quota de l''utilisateur {0} dans l''espace disque logique {1} à {2}{3} au moins." },

  };//end of contents

}//end of class
