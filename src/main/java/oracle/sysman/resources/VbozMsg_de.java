/*
 * Provides the German texts for the same numeric string keys as the base VbozMsg table.
 * ResourceBundle.getBundle loads it when the requested locale's language is German. A key found
 * here returns the German text, and any other key falls through to the parent VbozMsg bundle.
 * getContents exposes the static table, from which ListResourceBundle builds its map once per
 * loaded bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The _de suffix is the language code getBundle appends to the base name when searching. Renaming
 * the class or moving it out of this package breaks the match, and German-locale lookups then
 * quietly receive the base-bundle texts instead.
 */
public class VbozMsg_de extends ListResourceBundle  implements VbozMsgID {
  /**
   * Returns the shared array without copying it. ListResourceBundle reads it only while first
   * loading the bundle, so the array must be complete by then. A null key or value anywhere in it
   * makes that load throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =
  {
    { "1000",            "Objekttypen:" },
    { "1001",                 "Schemata:"},
    { "1002",                  "Letzte"},
    { "1003",               "Vorletzte"},
    { "1004",   " Folgendes erfassen"},

    { "2000",               "Bitte geben Sie ein g\u00fcltiges Ziel an." },
    { "2001",            "Möchten Sie Ziel \"{0}\" wirklich entfernen?" },
    { "2002",         "Dieser Plan enthält schon Ziel \"{0}\"." },
    { "2003",             "Übersetzung begonnen..." },
    { "2004",             "Übersetzungsfehler bei " },
    { "2005",                  "Daten kopieren: " },
    { "2006",       "Editiertes Skript für Ziel \"{0}\" nicht gefunden." },
    { "2007",        "Flags für Ziel \"{0}\" nicht gefunden." },
    { "2008",              "Kein Skript generiert." },
    { "2009",             "Skript wird generiert" },
    { "2019",             "Skript generiert: keine Fehler" },
    { "2020",              "Skript generiert: Warnungen" },
    { "2021",                "Skript generiert: Fehler" },
    { "2011",             "Skriptgenerierung nicht erfolgreich." },
    { "2012",          "Job weitergeleitet." },
    { "2013",              "Ausführung von" },
    { "2014",              "Änderungen werden rückgängig gemacht" },
    { "2015",                "Ausführung erfolgreich." },
    { "2016",            "Ausführung nicht erfolgreich." },
    { "2017",              "Änderungen wurden endgültig gemacht." },
    { "2018",              "Änderungen wurden verworfen." },
    { "3000",             "Möchten Sie die Anweisung für {0}{1}\"{2}\" wirklich entfernen?" },
    { "4000",             "Möchten Sie das Muster für {0}{1}\"{2}\" wirklich entfernen?" },
    { "5000",            "Es ist schon ein Plan mit der Bezeichnung \"{0}\" vorhanden." + "\n" +
                                   "Bitte wählen Sie einen anderen Namen." + "\n" +
                                   "Eine vollständige Liste mit bestehenden Namen von Änderungsplänen finden Sie in Ihrem Ordner Pläne im Navigatorbaum von Change Manager."},
    { "5001",              "Bitte geben Sie einen gültigen Plannamen an." },
    { "5002",          "Bitte geben Sie einen Plannamen an, der nicht mit \"{0}\" beginnt." },
    { "5003",            "Möchten Sie Plan \"{0}\" wirklich entfernen?" },
    { "5004",       "DD-MON-YYYY  HH24:MI:SS" },
    { "5005",       "Plan nicht gefunden." },
    { "5006",        "Möchten Sie Baseline \"{0}\" wirklich entfernen?" },
    { "5007",      "Möchten Sie Vergleich \"{0}\" wirklich entfernen?" },

    // Task flows.
    { "6000",          "Generierung" },
    { "6001",             "Ausführen" },
    { "6002",      "Ausführung rückgängig machen" },
    { "6003",      "Ausführung beibehalten" },
    { "6004",             "Erfassen" },
    { "6005",          "Vergleich" },

    // Task states.
    { "6006",     "Ausführung erfolgreich , \"Behalten\" oder \"Rückgängig\" nicht ausgeführt" },
    { "6007",   "Ausführung nicht erfolgreich" },
    { "6008",  "Übersetzung nicht gestartet" },
    { "6009",      "Übersetzung erfolgt" },
    { "6010",      "Übersetzung erfolgreich" },
    { "6011",      "Übersetzung mit Warnungen abgeschlossen" },
    { "6012",        "Übersetzung mit Fehlern abgeschlossen" },
    { "6013",       "Übersetzung nicht erfolgreich" },
    { "6014",    "Job weitergeleitet" },
    { "6015", "Wird ausgeführt" },
    { "6016", "Ausführung wird zurückgeschrieben" },
    { "6017", "Ausführung erfolgreich" },
    { "6018",         "Ausführung festgeschrieben" },
    { "6019",       "Ausführung abgebrochen" },
    { "6020",   "Unbekannter Erfassungsstatus" },
    { "6021",   "Wird erfasst" },
    { "6022", "Erfassung unterbrochen" },
    { "6023",     "Erfasst" },
    { "6024",    "Erfassung nicht erfolgreich" },
    { "6025",  "Unbekannter Vergleichsstatus" },
    { "6026",  "Wird verglichen" },
    { "6027", "Vergleich unterbrochen" },
    { "6028",     "Verglichen" },
    { "6029",   "Vergleich nicht erfolgreich" },

    { "6030",         "Ungültige Start-Id." },
    { "6034",                    "Veraltet" },
    { "6031",   "Sie können die neueste Version des Objekts hier nicht entfernen. Wenn Sie die neueste Version mit der Option Entfernen aus dem Menü Objekt in Change Manager entfernen, werden alle Versionen des Objekts entfernt. "},
    { "6032",      "Es ist schon ein Vergleich mit der Bezeichnung \"{0}\" vorhanden." + "\n" + "Bitte wählen Sie einen anderen Namen." },
    { "6033",        "Bitte geben Sie einen Vergleichsnamen an." },
    { "6036",              "\"Nicht anwendbar\"" },

    { "6070",      "Fehler bei dem Versuch, das Skript auszuführen." },
    { "6071",       "Unterbrochen" },
    { "6072","Skriptausführung erfolgreich." },
    { "6073",          "Beendigungswert:" },
    { "6074", "Skriptausführung nicht erfolgreich." },
    { "6075", "Versuch, Beendigungsstatus von laufendem Prozess zu ermitteln. " },
    { "6076", "Fehler bei dem Versuch, vorherige Jobausgabe abzurufen." },
    { "6077",   "Fehler bei dem Versuch, IMMED-Jobausgabe zu speichern." },
    { "6078",          "Das Zielobjekt war nicht ausreichend initialisiert." },
    { "6079",      "Geben Sie einen gültigen Quell-Datenbanknamen an" },
    { "6080",             "Das Skript kann nicht ausgeführt werden, wahrscheinlich weil Oracle Change Manager \nnicht richtig installiert ist oder die Anwendung keinen Speicherplatz mehr hat." },
    { "6081", "SQL-Exception: " },

    { "6082",                "Verbindung unterbrochen: " },
    { "6083", "Transaktionsfehler:" },
    { "6084",                 "Exception bei Übersetzungsversuch: " }
  };

}
