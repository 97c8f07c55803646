/*
 * Supplies Italian versions of the tablespace, quota and MAXEXTENTS warning patterns, chosen by
 * getBundle for Italian locales, keeping the English keys and slot numbers so callers pass the
 * same arguments.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbUtilitiesFpMsg_it extends ListResourceBundle implements VdkbUtilitiesFpMsgID
{
  /**
   * Returns the shared static table; ListResourceBundle builds its key map from it once, on the
   * first lookup.
   */
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

/**
 * Each '' is an escaped apostrophe for MessageFormat, so these texts are meant to be formatted,
 * not shown raw. Example for 2008: argument 121 gives Aumentare l'impostazione MAXEXTENTS ad
 * almeno: 121 extent.
 */
static final Object[][] contents = 
  {
    { "2001", "Spazio libero insufficiente nella tablespace {0}.\nSpazio libero disponibile: {1}{2}.\nSpazio libero richiesto: {3}{2}." },
// 2002 NOT USED
    { "2003",  "Spazio libero insufficiente nella tablespace {0}.\nSpazio libero disponibile con estensione automatica: {1}{2}.\nSpazio libero richiesto: {3}{2}." },
    { "2004", "Aumentare le dimensioni della tablespace {0} fino a raggiungere il valore suggerito nell''avvertenza sulle risorse per la tablespace {0}." },
    { "2005", "Quota di tablespace insufficiente per la tablespace {0}.\nQuota disponibile di tablespace: {1}{2}.\nQuota richiesta di tablespace: {3}{2}." },
    { "2006", "Aumentare la quota dell''utente {0} nella tablespace {1} fino al valore suggerito nell''avvertenza sulle risorse per l''utente {0}." },
    { "2007", "Valore del numero massimo di extent impostato troppo basso.\nImpostazione di MAXEXTENTS corrente: {0} extent." },
    { "2008",  "Aumentare l''impostazione MAXEXTENTS ad almeno: {0} extent." },
    { "2009", "Spazio libero insufficiente nella tablespace {0}.\nAlcune operazioni che riguardano la tablespace {0} potrebbero non riuscire." },
    { "2010", "Aumentare la dimensione della tablespace {0} ad almeno {1}{2}." },
    { "2011", "Spazio libero insufficiente nella tablespace {0} anche con estensione automatica.\nAlcune operazioni che riguardano la tablespace {0} potrebbero non riuscire." },
    { "2012", "Aumentare la dimensione della tablespace {0} ad almeno {1}{2}." },
    { "2013", "Quota insufficiente per l''utente {0} nella tablespace {1}.\nAlcune operazioni per l''utente {0} nella tablespace {1} potrebbero non riuscire." },
    { "2014", "Aumentare la quota dell''utente {0} nella tablespace {1} almeno fino a {2}{3}." },

  };//end of contents

}//end of class
