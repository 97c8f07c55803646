/*
 * Provides the Italian texts for the numbered message keys, and ResourceBundle.getBundle selects
 * it for Italian locales through the _it suffix. getContents passes the static contents table to
 * the ListResourceBundle base, which builds a key-to-value lookup from its rows and serves
 * getString from it. Values containing {0} or {1} are patterns that a caller formats with
 * arguments. Menu labels and file extensions are returned as they stand.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * All behaviour is inherited from ListResourceBundle. The class must stay public with a public
 * no-argument constructor so getBundle can load it by name.
 */
public class ViwMsg_it extends ListResourceBundle implements ViwMsgID
{
  /**
   * The ListResourceBundle base calls this method to read the key/value rows. A null key or value
   * in any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands out the shared static array rather than a copy, so edits to its rows would reach every
    // later caller.
    return contents;
  }

   static final Object[][] contents =
   {

   // ID , Message

   {"1002",		"{0} non contiene alcun dato \nper le opzioni specificate." },
   {"1003",   			"Nessuna origine espansione selezionata.\nSelezionare un elemento da espandere e riprovare."},

   {"1005",	"{0} ha raggiunto il numero massimo di connessioni al database.\n\nPossibili cause: i report correnti stanno ancora recuperando i dati oppure i report precedentemente annullati stanno ancora utilizzando una connessione.\n\n Attendere che la connessione al database diventi disponibile, quindi riprovare." },
   {"1004",      "Errore durante il salvataggio del file: {0}\n>>> {1}" },
   {"1006",         "Login non riuscito. \nCausa: {0}" },
   {"2002",      ">>>Si è verificata un''eccezione SQL: \n>>>Causa: {0}\n>>>Istruzione SQL:\n{1}" },
   { "3010",      	"Mostra report" },
   { "3011" ,	    "Apertura di {0} in corso..." },
   { "3012", "{0} - {1}" },
   { "3109",   "Annulla" },
   { "3110",       	"File" },
   { "3111",     "Chiudi" },
   { "3112",			"Espandi" },
   { "3114",		"Salva con nome..." },
   { "3115",	   "?" },
   { "3116",	 "Informazioni su" },
   { "3117", 	"Stampa" },
   { "3118", 	    "Proprietà" },
   { "3113",  "Copia" },
   { "3119",   "Salva come file..." },
   { "3120",	"Sommario" },
   { "3121",		"&File" },
   { "3122",	    "P&ropriet\u00e0" },
   { "3123",		"&Espandi" },
   { "3124",	"&Salva con nome..." },
   { "3125", "&Stampa" },
   { "3126", "&Chiudi" },
   { "3127",		"&Modifica" },
   { "3128", "&Copia" },
   { "3129",	"&?" },
   { "3130",   "&Sommario" },
   { "3013",          "Generale" },
   { "3014", 		 "Opzioni" },
   { "3015", 		 "Origine espansione" },
   { "3016",         "Testo SQL" },
   { "3020",    "Nome:" },
   { "3021", 	"Descrizione:" },
   { "3022",      "Copyright (c) 1999, 2002, Oracle Corporation. Tutti i diritti riservati." },
   { "3023",   "Report creato con Oracle Enterprise Manager alle {0}" },
   { "3037",    "Proprietà report" },
   { "3031",			 "&Connetti" },
   { "3033",			 "Mostra &report" },
   { "3032",	 "&Aggiungi connessione..." },
   { "3034",			 "&Uso della Guida" },
   { "3036",   "Nessun elemento della struttura selezionato" },
   { "3506",		 "Proprietà" },
   { "3138",    "Recupero dati in corso" },
   { "3142","{0}.{1}" },
   { "3143", "html" },
   { "3144",  "csv" },
   {"3145",   "txt" },
   {"3136",   "Record {0}" },
   {"3187",            "Limita il numero di righe recuperate" },
   {"3188",                 "Limita le righe recuperate a:" },
   { "3189",    "Nessun limite" },
   { "3202",       "Nome report padre:" },
   { "3203",    "Opzioni report padre:" },
   { "3204",        "Contesto espansione (ID richiesta):" },

   {"3503", "Operazione annullata\n\nNessun dato da visualizzare" },
   {"3504", "Operazione annullata\n\nVisualizzazione dei dati recuperati prima che venisse scelto il pulsante Annulla" },


   { "3507",              "Aggiorna" },
   { "3508",     "Aggiungi connessione..." },
   { "3030",              "Connetti" },
   { "3509",					   "OK" },


   { "3510", 			   "Pronto" },
   { "3511",                        "{0}@{1}" },
   { "3512", "{0}@[database locale]" },
   { "3513",           "Questo report è stato espanso dal seguente report padre." },
   { "3514",         "Numero di righe recuperate:" },
   { "3515",                   "Salva come tipo di file" },
   { "3516",                   "HTML (Hypertext Markup Language)" },
   { "3517",                   "CSV (Comma-Separated Values)" },
   { "3518",                   "Selezionare il tipo di file che si desidera salvare:" },
   { "3519",                       "{0} record recuperati" },
   { "3520",                     " Record {0} su {1}" },


   { "3038",                    "Pagina: {0}" },
   { "3039",             "Mostra dettagli" },
   { "3040",             "Nascondi dettagli" },

   { "4000",  "Sconosciuto" },
   { "3521",     "&Aggiungi connessione..." },
   { "3522",     "Aggiungi connessione..." },
   { "3523",      "Copyright (c) 1999, 2002, Oracle Corporation. Tutti i diritti riservati." }

  };
}
