/*
 * Supplies German versions of the tablespace, quota and MAXEXTENTS warning patterns, picked by
 * getBundle for German locales, with keys and {n} slots matching the English rows so the same
 * arguments fill them.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbUtilitiesFpMsg_de extends ListResourceBundle implements VdkbUtilitiesFpMsgID
{
  /**
   * Hands ListResourceBundle the shared static table, which it turns into its lookup map on first
   * use.
   */
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

  static final Object[][] contents = 
  {
    { "2001", "Nicht ausreichender freier Speicherplatz in Tablespace {0}.\nVerfügbarer freier Speicherplatz: {1}{2}.\nErforderlicher freier Speicherplatz: {3}{2}." },
// 2002 NOT USED
    { "2003",  "Nicht ausreichender freier Speicherplatz in Tablespace {0}.\nVerfügbarer freier Speicherplatz mit automatischer Erweiterung: {1}{2}.\nErforderlicher freier Speicherplatz: {3}{2}." },
    { "2004", "Tablespace {0} auf den Wert vergrößern, der in der Ressourcenwarnung für Tablespace {0} vorgeschlagen wird." },
    { "2005", "Nicht ausreichende Tablespace-Quota für Tablespace {0}.\nVerfügbare Tablespace-Quota: {1}{2}.\nErforderliche Tablespace-Quota: {3}{2}." },
    { "2006", "Erhöhen Sie die Quota von Benutzer {0} in Tablespace {1} auf den Wert, der in der Ressourcenwarnung für Benutzer {0} empfohlen wird." },
    { "2007", "Einstellung für Max. Extents zu niedrig.\nAktuelle MAXEXTENTS-Einstellung: {0} Extents." },
    { "2008",  "Einstellung MAXEXTENTS auf mindestens {0} Extents erhöhen." },
    { "2009", "Nicht genügend freier Platz in Tablespace {0}.\nEinige Vorgänge mit Tablespace {0} werden möglicherweise nicht korrekt ausgeführt." },
    { "2010", "Tablespace {0} auf mindestens {1}{2} vergrößern." },
    { "2011", "Nicht genügend freier Platz in Tablespace {0} selbst mit automatischer Erweiterung.\nEinige Vorgänge mit Tablespace {0} werden möglicherweise nicht erfolgreich ausgeführt." },
    { "2012", "Tablespace {0} auf mindestens {1}{2} vergrößern." },
    { "2013", "Nicht ausreichende Quota für Benutzer {0} in Tablespace {1}.\nEinige Vorgänge für Benutzer {0} in Tablespace {1} werden möglicherweise nicht erfolgreich ausgeführt." },
    { "2014", "Quota von Benutzer {0} in Tablespace {1} auf mindestens {2}{3} erhöhen." },

  };//end of contents

}//end of class
