/*
 * Supplies German texts for numbered message keys to java.util.ResourceBundle.
 * ResourceBundle.getBundle picks this class for a German locale because its name ends in _de. The
 * static contents table is the only data. getContents hands it to the ListResourceBundle base
 * class, which turns the rows into a key lookup and then answers getString and getObject by key.
 * Many values hold numbered placeholders such as {0} and {1}, which a caller fills in, for example
 * with java.text.MessageFormat, before showing the text.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Adding ViwMsgID brings in no code that this class uses, and all lookup behaviour comes from
 * ListResourceBundle. The class must stay public and keep its implicit public no-argument
 * constructor, because ResourceBundle.getBundle creates it by name through reflection.
 */
public class ViwMsg_de extends ListResourceBundle implements ViwMsgID
{
  /**
   * The ListResourceBundle base calls this method when it builds its lookup table. Each row must
   * be a two-element array of a String key and a non-null value. A null key or value makes that
   * load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. A caller that writes into a row would
    // change what every later call returns.
    return contents;
  }

   /**
    * Lookup is by key, so row order has no effect: 1005 before 1004, or the 35xx rows placed
    * between 3204 and 3038, change nothing. Each key appears once in this table. For example,
    * formatting key 3520 with 3 and 10 gives " Datensatz 3 von 10", and the leading space is kept.
    * The \n sequences in 1003 and 1005 split those messages into separate lines and paragraphs.
    */
   static final Object[][] contents =
   {

   // ID , Message

   {"1002",		"{0} enthält keine Daten \nfür die angegebenen Optionen." },
   {"1003",   			"Keine Auswahl für Aufgliederungsquelle gefunden.\nWählen Sie ein Element, von dem aus aufgegliedert werden soll, und wiederholen Sie diesen Vorgang."},
   {"1005",	"{0} hat die Höchstanzahl von Datenbankverbindungen erreicht.\n\nDies könnte darauf zurückzuführen sein, dass aktuelle Berichte immer noch Daten abrufen oder dass vorher abgebrochene Berichte weiterhin eine Verbindung belegen.\n\n Bitte warten Sie, bis eine Datenbankverbindung verfügbar wird, und wiederholen Sie diesen Vorgang." },
   {"1004",      "Fehler beim Speichern der Datei:  {0}\n>>> {1}" },
   {"1006",         "Anmeldung nicht erfolgreich. \nUrsache:  {0}" },
   {"2002",      ">>>SQL-Exception aufgetreten: \n>>>Ursache: {0}\n>>>SQL-Anweisung:\n{1}" },
   { "3010",      	"Bericht anzeigen" },
   { "3011" ,	    "Wird geöffnet {0}..." },
   { "3012", "{0} - {1}" },
   { "3109",   "Abbrechen" },
   { "3110",       	"Datei" },
   { "3111",     "Schließen" },
   { "3112",			"Aufgliedern" },
   { "3114",		"Speichern unter..." },
   { "3115",	   "Hilfe" },
   { "3116",	 "Info" },
   { "3117", 	"Drucken" },
   { "3118", 	    "Attribute" },
   { "3113",  "Kopieren" },
   { "3119",   "Datei speichern unter..." },
   { "3120",	"Inhalt" },
   { "3121",		"&Datei" },
   { "3122",	    "A&ttribute" },
   { "3123",		"&Aufgliedern" },
   { "3124",	"&Speichern unter..." },
   { "3125", "&Drucken" },
   { "3126", "&Schließen" },
   { "3127",		"&Bearbeiten" },
   { "3128", "&Kopieren" },
   { "3129",	"&?" },
   { "3130",   "&Inhalt" },
   { "3013",          "Allgemein" },
   { "3014", 		 "Optionen" },
   { "3015", 		 "Aufgliederungsquelle" },
   { "3016",         "SQL-Text" },
   { "3020",    "Name:" },
   { "3021", 	"Beschreibung:" },
   { "3022",      "Copyright (c) 1999, 2002, Oracle Corporation.  All rights reserved. Alle Rechte vorbehalten" },
   { "3023",   "Bericht wurde mit Oracle Enterprise Manager um {0} erstellt" },
   { "3037",    "Berichtsattribute" },
   { "3031",			 "A&nmelden" },
   { "3033",			 "Bericht &zeigen" },
   { "3032",	 "Verbindung &hinzufügen..." },
   { "3034",			 "&Hilfe verwenden" },
   { "3036",   "Keine Baumelemente ausgewählt" },
   { "3506",		 "Attribute" },
   { "3138",    "Daten werden abgerufen" },
   { "3142","{0}.{1}" },
   { "3143", "html" },
   { "3144",  "csv" },
   {"3145",   "txt" },
   {"3136",   "Record {0}" },
   {"3187",            "Anzahl von abgerufenen Zeilen begrenzen" },
   {"3188",                 "Abgerufene Zeilen begrenzen auf:" },
   { "3189",    "Kein Grenzwert" },
   { "3202",       "Übergeordneter Berichtname:" },
   { "3203",    "Übergeordnete Berichtoptionen:" },
   { "3204",        "Aufgliederungskontext (Anforderungs-ID):" },

   {"3503", "Vorgang abgebrochen\n\nKeine anzuzeigenden Daten vorhanden" },
   {"3504", "Vorgang abgebrochen\n\nDaten, die vor Klicken auf die Schaltfläche Abbrechen abgerufen wurden, werden angezeigt" },


   { "3507",              "Aktualisieren" },
   { "3508",     "Verbindung hinzufügen..." },
   { "3030",              "Anmelden" },
   { "3509",					   "OK" },


   { "3510", 			   "Bereit" },
   { "3511",                        "{0}@{1}" },
   { "3512", "{0}@[Lokale Datenbank]" },
   { "3513",           "Dieser Bericht ist ein Aufgliederungsbericht aus dem folgenden übergeordneten Bericht." },
   { "3514",         "Anzahl von abgerufenen Zeilen:" },
   { "3515",                   "Speichern unter Dateityp" },
   { "3516",                   "HTML (Hypertext Markup Language)" },
   { "3517",                   "CSV (Comma-Separated Values)" },
   { "3518",                   "Wählen Sie den Typ der zu speichernden Datei:" },
   { "3519",                       "{0} Datensätze abgerufen" },
   { "3520",                     " Datensatz {0} von {1}" },


   { "3038",                    "Seite: {0}" },
   { "3039",             "Details anzeigen" },
   { "3040",             "Details verbergen" },

   { "4000",  "Unbekannt" },
   { "3521",     "Verbindung &hinzufügen..." },
   { "3522",     "Verbindung hinzufügen..." },
   { "3523",      "Copyright (c) 1999, 2002, Oracle Corporation.  All rights reserved. Alle Rechte vorbehalten" }
  };
}
