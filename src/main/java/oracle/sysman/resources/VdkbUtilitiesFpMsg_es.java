/*
 * Supplies Spanish versions of the tablespace, quota and MAXEXTENTS warning patterns, chosen by
 * getBundle for Spanish locales; each row keeps the English key and slot numbers so one argument
 * list fits every language.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbUtilitiesFpMsg_es extends ListResourceBundle implements VdkbUtilitiesFpMsgID
{
  /**
   * Returns the table without copying; ListResourceBundle requires every key and value in it to be
   * non-null.
   */
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

/**
 * Accented letters are literal characters, so the source encoding used to compile must match the
 * file. Example for 2010: arguments USERS, 500, MB yield Aumente el tamaño del tablespace USERS
 * hasta al menos 500MB. Key 2002 has no row, so a lookup of it goes to the parent bundle.
 */
static final Object[][] contents = 
  {
    { "2001", "No hay suficiente espacio libre en el tablespace {0}.\nEspacio libre disponible: {1}{2}.\nEspacio libre necesario: {3}{2}." },
// 2002 NOT USED
    { "2003",  "No hay suficiente espacio libre en el tablespace {0}.\nEspacio libre disponible con extensión automática: {1}{2}.\nEspacio libre necesario: {3}{2}." },
    { "2004", "Aumente el tamaño del tablespace {0} al valor sugerido en la advertencia de recursos para el tablespace {0}." },
    { "2005", "No hay suficiente cuota de tablespace para el tablespace {0}.\nCuota de tablespace disponible: {1}{2}.\nCuota de tablespace necesaria: {3}{2}." },
    { "2006", "Aumente la cuota del usuario {0} en el tablespace {1} al valor sugerido en la advertencia de recursos para el usuario {0}." },
    { "2007", "El valor de extensiones máximas es demasiado bajo.\nValor actual de MAXEXTENTS: {0} extensiones." },
    { "2008",  "Aumente el valor de MAXEXTENTS hasta al menos {0} extensiones." },
    { "2009", "No hay suficiente espacio libre en el tablespace {0}.\nPueden fallar algunas operaciones relacionadas con el tablespace {0}." },
    { "2010", "Aumente el tamaño del tablespace {0} hasta al menos {1}{2}." },
    { "2011", "No hay suficiente espacio libre en el tablespace {0} incluso con extensión automática.\nPueden fallar algunas operaciones relacionadas con el tablespace {0}." },
    { "2012", "Aumente el tamaño del tablespace {0} hasta al menos {1}{2}." },
    { "2013", "No hay suficiente cuota del usuario {0} en el tablespace {1}.\nPueden fallar algunas operaciones para el usuario {0} en el tablespace {1}." },
    { "2014", "Aumente la cuota del usuario {0} en el tablespace {1} hasta al menos {2}{3}." },

  };//end of contents

}//end of class
