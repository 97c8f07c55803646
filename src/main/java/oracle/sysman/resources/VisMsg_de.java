/*
 * Supplies German message texts for the same IDs as the base VisMsg table;
 * ResourceBundle.getBundle selects it when the requested locale's language is German. Every key
 * present in VisMsg also appears here, so no lookup in this bundle falls through to the parent. A
 * key added only to VisMsg would therefore be served in English to German users. Placeholders {0},
 * {1} and {2} keep the same numbering and meaning as in the base texts, so callers pass arguments
 * in one order for every locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Entries keep the same order and grouping as VisMsg: five blocks of eight threshold texts for "0"
 * to "39", then IDs "40" to "83" with the same gaps, plus the two folder keys. Each ID must stay
 * identical to its base key, because ResourceBundle matches keys exactly; a changed ID would leave
 * the German text unreachable and show the English one instead. For example, key "21" with {0} =
 * "X", {1} = 80 and {2} = 85 formats to "Alert für SAP R/3-Speicherdaten X, belegter ES (%)
 * Schwellenwert 80 überschritten. Aktueller Wert = 85."
 */
public class VisMsg_de extends ListResourceBundle implements VisMsgID
{
    // -------------------------------------------------------------------------
    public VisMsg_de()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Returns the shared static table, which ListResourceBundle copies into a lookup map on
        // first use. None of these texts contains a single quote, which MessageFormat treats as a
        // quoting character and removes. Any formatted translation added with an apostrophe must
        // double it to keep it in the output. Entry "80" ends in two newlines, as in the base
        // text, so whatever a caller appends starts after a blank line.
        return contents;
    }

    // -------------------------------------------------------------------------
    // NOTE TO TRANSLATOR:
    // Each entry of contents has two elements.
    // The first element is the MessageID.  DO NOT TRANSLATE THIS.
    // The second element is the translated symbol.
    // -------------------------------------------------------------------------
    static final Object[][] contents =
    {
          {"0",   "In-Memory Roll Area zu klein"},
          {"1",   "In-Memory Roll Area ist voll, und die Roll File wird benutzt."},
          {"2",   "SAP R/3-Speicherdaten"},
          {"3",   "Kritische Schwelle (belegte In-Memory Roll Area (%))"},
          {"4",   "Warnschwelle (belegte In-Memory Roll Area (%))"},
          {"5",   "Alert für SAP R/3-Speicherdaten {0}, belegte In-Memory Roll Area (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"6",   "Warnung für SAP R/3-Speicherdaten {0}, belegte In-Memory Roll Area (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"7",   "Anzahl von Vorkommen"},

          {"8",   "In-Memory Page Area zu klein"},
          {"9",   "In-Memory Page Area ist voll, und die Page File wird benutzt."},
          {"10",  "SAP R/3-Speicherdaten"},
          {"11",  "Kritische Schwelle (belegte In-Memory Page Area (%))"},
          {"12",  "Warnschwelle (belegte In-Memory Page Area (%))"},
          {"13",  "Alert für SAP R/3-Speicherdaten {0}, belegte In-Memory Page Area (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"14",  "Warnung für SAP R/3-Speicherdaten {0}, belegte In-Memory Page Area (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"15",  "Anzahl von Vorkommen"},

          {"16",  "Erweiterungsspeicher zu klein"},
          {"17",  "Der konfigurierte Erweiterungsspeicher ist zu klein."},
          {"18",  "SAP R/3-Speicherdaten"},
          {"19",  "Kritische Schwelle (belegter ES (%))"},
          {"20",  "Warnschwelle (belegter ES (%))"},
          {"21",  "Alert für SAP R/3-Speicherdaten {0}, belegter ES (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"22",  "Warnung für SAP R/3-Speicherdaten {0}, belegter ES (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"23",  "Anzahl von Vorkommen"},

          {"24",  "Schlechte Puffer-Trefferrate"},
          {"25",  "Die Puffer-Trefferrate einer Anwendungs-Instance ist zu fehlerhaft."},
          {"26",  "Puffer-Trefferrate"},
          {"27",  "Kritische Schwelle (Puffer-Trefferrate (%))"},
          {"28",  "Warnschwelle (Puffer-Trefferrate (%))"},
          {"29",  "Alert für Puffer-Trefferrate {0}, Puffer-Trefferrate (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"30",  "Warnung für Puffer-Trefferrate {0}, Puffer-Trefferrate (%) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"31",  "Anzahl von Vorkommen"},

          {"32",  "Schlechte Antwortzeit"},
          {"33",  "Die Antwortzeit eines Dialog Work-Prozesses ist zu hoch."},
          {"34",  "Response-Zeitdaten"},
          {"35",  "Kritische Schwelle (Antwortzeit (Sek.))"},
          {"36",  "Warnschwelle (Antwortzeit (Sek.))"},
          {"37",  "Alert für Antwortzeitdaten {0}, Antwortzeit (Sek.) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"38",  "Warnung für Antwortzeitdaten {0}, Antwortzeit (Sek.) Schwellenwert {1} überschritten. Aktueller Wert = {2}."},
          {"39",  "Anzahl von Vorkommen"},

        {"40",   "Benutzername"},
        {"41",   "Kennwort"},
        {"42",   "Kennwort bestätigen"},
        {"43",   "SAP R/3-Client"},
        {"44",   "Service"},
        {"46",   "SAP R/3-System"},
        {"47",   "SAP R/3-Systeme"},
        {"48",   "Kennwort bestätigen"},

        {"folder_oracle_VIS_performance",   "Performance"},
        {"folder_oracle_VIS_memory",        "Speicher"},

        {"51",   "Management Pack for SAP/R3"},
        {"60",   "Agent-Version:"},
        {"61",   "Systeminformationen für Knoten {0}"},
        {"62",   "BS-Name:"},
        {"63",   "BS-Version:"},
        {"64",   "Betriebssysteminformation nicht verfügbar. Um Betriebssysteminformationen abzurufen, nehmen Sie einen Upgrade zu Agent Version 8.1.7 oder höher vor."},
        {"65",   "Heruntergefahren"},
        {"66",   "Hochgefahren"},
        {"67",   "Informationen über Version des Agenten sind nicht verfügbar."},
        {"68",   "Dies scheint ein manuell konfigurierter Knoten zu sein. Für manuell konfigurierte Knoten sind keine Betriebssystem-Informationen verfügbar. Aktualisieren Sie den Knoten, wenn er jetzt über einen Agenten verfügt."},
        {"69",   "Details"},
        {"70",   "Knoten {0} überwacht SAP-System {1}"},
        {"71",   "Allgemein"},
        {"72",   "Informationen über das SAP/R3-System sind nicht verfügbar"},
        {"73",   "SAP/R3-Systeminformationen"},
        {"74",   "Verbindung mit Agenten und SAP/R3-System wird aufgenommen, um SAP/R3-Status und andere Informationen abzurufen..."},
        {"75",   "Verbindung zu SAP-System konnte nicht hergestellt werden: {0}"},
        {"76",   "SAP-Systeminformationen sind nicht verfügbar. Um SAP-Systeminformationen abzurufen, nehmen Sie ein Upgrade des (unten aufgeführten) Rechners, der dieses SAP-System überwacht, auf Version 9i oder höher des Agenten vor."},
        {"77",   "SAP-Systeminformationen sind nicht verfügbar. Die bevorzugten ID-Daten für das SAP-System scheinen falsch zu sein."},
        {"78",   "SAP-Systeminformationen sind nicht verfügbar. Der Agent reagiert nicht."},
        {"79",   "SAP/R3-System ist heruntergefahren."},
        {"80",   "Zusätzliche Informationen:\n\n"},
        {"81",   "ID-Daten ändern..."},
        {"82",   "SAP R/3-Release:   {0}"},
        {"83",   "Datenbank-Release:  {0}"},

    };
}
