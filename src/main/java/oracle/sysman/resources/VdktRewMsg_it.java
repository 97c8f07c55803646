/*
 * Supplies the Italian texts of a reorganization wizard as a ListResourceBundle, so a lookup with
 * an Italian locale can find them. The `_it` suffix on the class name is what lets
 * ResourceBundle.getBundle pick this class for that locale. getContents hands the static key/value
 * table to the ListResourceBundle machinery, which indexes it and answers getString or getObject
 * calls by key. Keys are numeric strings grouped by screen: startup errors, welcome and option
 * pages, object selection, temporary tablespace, online method, reports, scheduling, summary,
 * later dialogs and help.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only method it must supply is getContents; all lookup, locale
 * fallback and key enumeration come from the superclass. A key missing here is looked up in the
 * parent bundle chosen by getBundle. If no bundle in the chain has the key, the lookup throws
 * MissingResourceException. It also implements VdktRewMsgID, which gives it that type so it can be
 * used wherever the interface is expected.
 */
public class VdktRewMsg_it extends ListResourceBundle implements
  VdktRewMsgID
{
  /**
   * ListResourceBundle calls this method to build its lookup map the first time any key is
   * requested. Each row of the returned array must be a two-element pair: a String key first, then
   * the value. A null key or null value makes that loading fail with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table directly rather than a fresh array, so each call sees the
    // same rows. Row order has no effect on lookup because the superclass indexes the rows by key.
    // For example, keys 3113 and 5000 sit out of numeric sequence yet resolve normally. If two
    // rows used the same key, the later row would replace the earlier one during loading.
    return contents;
  }

  static final Object[][] contents =
  {
    {
      "1000",
      "Nessun database di destinazione selezionato. Impossibile avviare la " +
      "Riorganizzazione guidata. Selezionare un database di destinazione " +
      "nella struttura del Navigator prima di tentare di avviare la " +
      "Riorganizzazione guidata."
    },

    {
      "1001",
      "Il database di destinazione \u00E8 stato configurato manualmente. " +
      "Impossibile avviare la Riorganizzazione guidata. Trovare il database di " +
      "destinazione utilizzando la Ricerca guidata che pu\u00F2 essere avviata " +
      "dal menu del Navigator di Oracle Enterprise Manager Console. \u00C8 " +
      "necessario che un intelligent agent attivo sia in esecuzione sullo " +
      "stesso nodo in cui \u00E8 posizionato il database di destinazione."
    },

    {
      "1007",
      "La Riorganizzazione guidata non supporta attualmente la riorganizzazione di " +
      "uno schema intero. Selezionare i singoli oggetti dello schema da " +
      "riorganizzare."
    },

    {
      "1008",
      "La Riorganizzazione guidata non supporta la riorganizzazione dei contenitori. " +
      "Selezionare i singoli oggetti dello schema da riorganizzare."
    },

    {
      "1009",
      "\u00C8 stato rilevato un problema durante la convalida delle credenziali " +
      "preferenziali per la destinazione. Impossibile avviare la " +
      "Riorganizzazione guidata. Verificare che le credenziali per il database " +
      "e per il nodo in 'Credenziali preferenziali' siano state impostate in " +
      "modo corretto."
    },

    {
      "1010",
      "Nessun segmento di destinazione selezionato. Impossibile avviare la " +
      "Riorganizzazione guidata. Prima di avviare la Riorganizzazione guidata, " +
      "selezionare uno o pi\u00F9 segmenti dalla lista dei segmenti facendo " +
      "clic sulla colonna Reorg?."
    },

    {"3001", "Riorganizzazione guidata"},
    {"3002", "Riorganizzazione guidata"},

    {"3006",                              "Benvenuti"},
    {"3007",                              "Visualizza questa pagina in futuro"},

    {"3008",                              "La riorganizzazione \u00E8 necessaria per:"},
    {"3009",
      "     - riposizionare gli oggetti in un'altra tablespace;\n"+
      "     - ricreare gli oggetti con attributi di memoria ottimali;\n"+
      "     - ricreare le tabelle frammentate;\n"+
      "     - ricreare gli indici frammentati;\n"+
      "     - correggere le righe migrate."},
    {"3010",
      "La riorganizzazione \u00E8 un'operazione che richiede tempo e che incide " +
      "sulla disponibilit\u00E0 degli oggetti. \u00C8 necessario quindi fare in " +
      "modo che al miglioramento delle prestazioni delle applicazioni " +
      "corrisponda un impatto minimo sulla disponibilit\u00E0. Ad esempio," +
      " invece di ricreare un'intera tablespace, \u00E8 possibile ottenere " +
      "gli stessi risultati positivi concentrando l'attivit\u00E0 su oggetti " +
      "selezionati all'interno della tablespace.\n\n" +
      "\u00C8 possibile eseguire le riorganizzazioni immediatamente oppure " +
      "pianificarne l'esecuzione durante le ore di minore utilizzo degli oggetti, " +
      "in modo da assicurare la massima disponibilit\u00E0 degli stessi."},

    // Tablespace Reorg
    {"3011",                              "La riorganizzazione della tablespace \u00E8 " +
                                           "necessaria per:"},
    {"3012",
      "     - correggere la frammentazione dello spazio libero della tablespace."},
    {"3013",
      "La riorganizzazione \u00E8 un'operazione che richiede tempo e che incide " +
      "sulla disponibilit\u00E0 degli oggetti. \u00C8 necessario quindi fare " +
      "in modo che al miglioramento delle prestazioni delle applicazioni " +
      "corrisponda un impatto minimo sulla disponibilit\u00E0.\n\n" +
      "\u00C8 possibile eseguire le riorganizzazioni immediatamente oppure " +
      "pianificarne l'esecuzione durante le ore di minore utilizzo degli oggetti, " +
      "in modo da assicurare la massima disponibilit\u00E0 degli stessi."},

    // Object Reorg
    {"3014",                              "La riorganizzazione \u00E8 necessaria per:"},
    {"3015",
      "     - riposizionare gli oggetti in un'altra tablespace;\n"+
      "     - ricreare gli oggetti con attributi di memoria ottimali;\n"+
      "     - ricreare le tabelle frammentate;\n"+
      "     - ricreare gli indici frammentati;\n"+
      "     - correggere le righe migrate."},
    {"3016",
      "La riorganizzazione \u00E8 un'operazione che richiede tempo e che incide " +
      "sulla disponibilit\u00E0 degli oggetti. \u00C8 necessario quindi fare " +
      "in modo che al miglioramento delle prestazioni delle applicazioni " +
      "corrisponda un impatto minimo sulla disponibilit\u00E0.\n\n" +
      "\u00C8 possibile eseguire le riorganizzazioni immediatamente oppure " +
      "pianificarne l'esecuzione durante le ore di minore utilizzo degli oggetti, " +
      "in modo da assicurare la massima disponibilit\u00E0 degli stessi."},

    // Object reorg
    {"3020",                              "Opzioni di riorganizzazione"},
    {"3021",                              "Scegliere il tipo di riorganizzazione da eseguire."},
    {"3022",                              "Riorganizza gli oggetti dello schema"},
    {"3023",                              "Utilizzare questa opzione per modificare gli " +
                                          "attributi di memoria di un oggetto o per " +
                                          "eliminare i problemi relativi allo spazio."},
    {"3024",                              "Riorganizza un'intera tablespace"},
    {"3025",                              "Utilizzare questa opzione per eseguire la " +
                                          "riorganizzazione e la deframmentazione completa " +
                                          "della tablespace."},
    {"3026",                              "Correggi le righe migrate"},
    {"3027",                              "Utilizzare questa opzione per correggere le " +
                                          "righe migrate senza riorganizzare l'intera tabella."},

    // Select Object
    {"3030",                              "Selezione oggetti"},
    {"3031",                              "Selezionare uno o pi\u00F9 oggetti da riorganizzare."},
    {"3032",                              "Selezionare uno o pi\u00F9 oggetti per correggere " +
                                          "le righe migrate."},
    {"3033",                              "Disponibile"},
    {"3034",                              "Selezionato"},

    // Select Object Detail Page Buttons
    {"3035",                              "Aggiungi"},
    {"3036",                              "Rimuovi"},
    {"3037",                              "Interrompi"},

    // Select Object Detail Page
    {"3038",                              "Impossibile aggiungere il seguente oggetto o " +
                                          "i seguenti oggetti."},

    // Tablespace reorg
    {"3040",                              "Metodo di riorganizzazione della tablespace"},
    {"3041",                              "Scegliere il metodo da utilizzare per la " +
                                          "riorganizzazione della tablespace."},
    {"3042",                              "Ricrea gli oggetti utilizzando gli attributi " +
                                          "di memoria della tablespace"},
    {"3043",                              "Utilizzare questa opzione perch\u00E9 tutti " +
                                          "gli oggetti presenti nella tablespace abbiano " +
                                          "la stessa dimensione di extent. Questa \u00E8 " +
                                          "l'opzione consigliata in quanto elimina i " +
                                          "problemi relativi alla frammentazione " +
                                          "dello spazio libero della tablespace."},
    {"3044",                              "Ricrea gli oggetti utilizzando gli attributi di memoria esistenti"},
    {"3045",                              "Utilizzare questa opzione perch\u00E9 tutti " +
                                          "gli oggetti nella tablespace vengano " +
                                          "ricreati utilizzando le dimensioni di " +
                                          "extent esistenti."},

    {"3050",   "Attributi oggetti"},
    {"3051",
      "Gli attributi degli oggetti dello schema selezionati possono essere modificati " +
      "durante la riorganizzazione. Selezionare un oggetto per modificarne gli " +
      "attributi. Una volta apportate tutte le modifiche necessarie, fare clic " +
      "su Avanti."},


    // Temporary tablespace
    {"3055",                              "Tablespace temporanea"},
    {"3056",                              "Le riorganizzazioni vengono eseguite " +
                                          "all'interno del database e richiedono " +
                                          "spazio libero sufficiente. Se un oggetto " +
                                          "dello schema non viene riposizionato in una " +
                                          "tablespace diversa, durante la " +
                                          "riorganizzazione \u00E8 necessario disporre di " +
                                          "spazio temporaneo. "},
    {"3057",                              "Le riorganizzazioni vengono eseguite " +
                                          "all'interno del database e richiedono " +
                                          "spazio libero sufficiente. Per ottimizzare " +
                                          "il layout della tablespace, durante la " +
                                          "riorganizzazione tutti gli oggetti presenti " +
                                          "nella tablespace verranno spostati in una " +
                                          "tablespace temporanea."},
    {"3058",                              "La correzione delle righe migrate viene " +
                                          "eseguita all'interno del database e " +
                                          "richiede spazio libero sufficiente. Durante " +
                                          "la correzione, le righe che presentano dei " +
                                          "problemi verranno spostate nello spazio " +
                                          "temporaneo."},
    {"3059",                              "Specificare la tablespace con spazio libero sufficiente."},
    {"3060",                              "Tablespace corrente"},
    {"3061",                              "Utilizzare questa opzione se lo spazio della " +
                                          "tablespace corrente dell'oggetto \u00E8 " +
                                          "sufficiente per gestire due copie " +
                                          "dell'oggetto. Questa opzione \u00E8 la pi\u00F9 " +
                                          "veloce in quanto i dati vengono spostati " +
                                          "una sola volta."},
    {"3062",                              "Utilizzare questa opzione se lo spazio " +
                                          "della tablespace corrente dell'oggetto " +
                                          "\u00E8 sufficiente per gestire due copie " +
                                          "delle righe in correzione."},
    {"3063",                              "Utilizzare questa opzione se lo spazio della " +
                                          "tablespace corrente dell'oggetto non \u00E8 " +
                                          "sufficiente per gestire due copie dell'oggetto."},
    {"3065",                              "Utilizzare questa opzione se lo spazio della " +
                                          "tablespace corrente dell'oggetto non \u00E8 " +
                                          "sufficiente per gestire due copie delle " +
                                          "righe in correzione."},

    // Online reorg
    {"3066",                              "Metodo di riorganizzazione"},
    {"3067",                              "A seconda della versione del server Oracle, " +
                                          "\u00E8 possibile riorganizzare in linea alcuni " +
                                          "object type. La riorganizzazione in linea " +
                                          "\u00E8 pi\u00F9 lenta ma consente una maggiore " +
                                          "disponibilit\u00E0 degli oggetti."},
    {"3068",                              "Specificare se la riorganizzazione deve " +
                                          "favorire la velocit\u00E0 o la disponibilit\u00E0."},
    {"3069",                              "Velocit\u00E0 (riorganizzazione non in linea)"},
    {"3070",                              "Utilizzare questa opzione quando la " +
                                          "disponibilit\u00E0 non costituisce un " +
                                          "problema oppure quando esiste una finestra " +
                                          "di gestione nella quale \u00E8 possibile " +
                                          "pianificare la riorganizzazione. Questa " +
                                          "opzione consentir\u00E0 una riorganizzazione " +
                                          "pi\u00F9 veloce."},
    {"3071",                              "Disponibilit\u00E0 (riorganizzazione in linea)"},
    {"3072",                              "Utilizzare questa opzione quando \u00E8 importante " +
                                          "l'alta disponibilit\u00E0 degli oggetti. " +
                                          "L'opzione consente di ottenere una " +
                                          "disponibilit\u00E0 maggiore."},
    {"3073",                              "\n\nNota: una volta completata la riorganizzazione " +
                                          "in linea di una tabella, tutti i vincoli " +
                                          "associati a quella tabella vengono rinominati " +
                                          "utilizzando il nome esistente con l'aggiunta " +
                                          "di un suffisso $$OCMinterim."},

    {"3075",                              "Report sull'impatto e summary di job"},
    {"3076",                              "Generare e visualizzare il report sull'impatto " +
                                          "e il summary di job."},

    // Reporting area
    {"3077",                              "Report sull'impatto"},
    {"3078",                              "Summary di job"},
    {"3079",                              "Genera..."},
    {"3080",                              "ReorgImpactRpt.html"},
    {"3081",                              "ReorgScript.html"},

    {"3085",                              "Riorganizzazione guidata: elaborazione in corso"},
    {"3086",                              "Generazione del report sull'impatto e dello " +
                                          "script di job"},
    {"3087",                              "Annullamento in corso..."},
    {"3088", "Elaborazione completata."},
    {"3089",   "Elaborazione non riuscita."},
    {"3090",    "Elaborazione annullata dall'utente."},
    {"3091",      "L'elaborazione è stata interrotta in modo forzato."},
    {"3092", "Annulla"},
    {"3093",  "Chiudi"},
    {"3094",  "Mostra dettagli"},
    {"3095",  "Nascondi dettagli"},

    {"3100",           "Pianificazione"},
    {"3101",
      "Immettere le informazioni sulla pianificazione del job da sottomettere, " +
      "quindi scegliere Fine per visualizzare un summary di job."},
    {"3113",
       "Immettere le informazioni sulla pianificazione del job da sottomettere."},
    {"3102",
      "Specificare il nome e la descrizione del job."},
    {"3103",        "Nome:"},
    {"3104",        "Descrizione:  "},

    // Radio buttons
    {"3105",   "Specificare quando pianificare il job."},
    {"3106",      "Immediatamente"},
    {"3107",    "Sottomettere in seguito"},
    {"3108", "Data: "},

    {"3109", "M/g/aaaa"},
    {"3110", "Ora: "},
    {"3111", "h:mm a"},

    {"3112",
      "È necessario specificare un nome di job valido."},

    // Segment Category Strings
    {"3120",                       "Cluster"},
    {"3121",                       "Tabella"},
    {"3122",                       "Partizione tabella"},
    {"3123",                       "Indice"},
    {"3124",                       "Partizione indice"},
    {"3125",                       "Elementi dipendenti"},

    // Summary Page
    {"3140",                "Riepilogo della Riorganizzazione guidata"},
    {"3141",                "Generale"},
    {"3142",                "Opzioni di riorganizzazione:"},
    {"3143",                "Riorganizza intera tablespace"},
    {"3144",                "Riorganizza gli oggetti dello schema"},
    {"3145",                "Correggi le righe migrate"},

    {"3146",                "Metodo di riorganizzazione:"},
    {"3147",                "Favorisci la velocit\u00E0"},
    {"3148",                "Favorisci la disponibilit\u00E0"},

    {"3149",                "Destinazione:"},
    {"3150",                "Tablespace temporanea:"},
    {"3151",                "Tablespace corrente"},
    {"3152",                "Informazioni job"},
    {"3153",                "Nome:"},
    {"3154",                "Descrizione:"},
    {"3155",                "Pianificazione:"},
    {"3156",                "Sottometti il job ora"},
    {"3157",                "Sottometti il job in seguito"},
    {"3158",                "Data:"},
    {"3159",                "Ora:"},
    {"3160",                "Oggetti selezionati"},

    // Generated plan name and description
    {"3180",                "ReorgPlan"},
    {"3181",                "Piano generato dalla Riorganizzazione guidata."},

    {"5002",
      "Si è verificato un errore durante la generazione del report sull'impatto e " +
      "dello script di job.  "},
    {"5003",
      "È stato rilevato un messaggio di avvertenza durante la generazione del report " +
      "sull'impatto e dello script di job."},
    {"5004",
      "È stato rilevato un errore durante la generazione del report sull'impatto " +
      "e dello script di job."},
    {"5005",       "Continuare?"},

    {"5006",
      "Il report sull'impatto e lo script di job non sono stati generati. " +
      "Scegliere il pulsante Genera per generarli prima di continuare."},
    {"5007",
      "Se si genera un nuovo report sull'impatto e un nuovo script di job, i dati " +
      "esistenti verranno cancellati. Si è certi di voler generare un nuovo report " +
      "sull'impatto e un nuovo script di job?"},

    {"5000",
      "Nessun oggetto selezionato per la riorganizzazione. Selezionare almeno " +
      "un oggetto prima di continuare."
    },

    {"5001",
      "Sono stati modificati uno o più attributi. Applicare queste modifiche al " +
      "piano di riorganizzazione?"
    },

    {"5008",
      "Nessuna tablespace disponibile da utilizzare come tablespace temporanea. " +
      "Deselezionare almeno una tablespace per la riorganizzazione."
    },

    {"5009",
      "Suggerimento: aumentare le dimensioni della procedura guidata per visualizzare " +
      "meglio tutti gli attributi dell'oggetto selezionato."},

    {"5010",
      "Non si dispone di privilegi sufficienti per selezionare gli oggetti dello " +
      "schema. È necessario disporre del ruolo SELECT_CATALOG_ROLE e del privilegio " +
      "SELECT sulle tabelle SYS.OBJ$, SYS.USER$."
    },
    // Help File Strings
    {"6000", "Guida di Riorganizzazione guidata"},
    {"6002",  "vdktrew"},

    {"3190",
      "\n\nNota: una volta completata la riorganizzazione in linea di una tabella, tutti i " +
      "vincoli associati a quella tabella vengono rinominati aggiungendo un " +
      "suffisso $OEM al nome esistente."},

    {"3191",
      "Generare e visualizzare il report sull'impatto e il summary di job.\n" +
      "Nota: il summary di job è un riepilogo dello script. Lo script effettivo " +
      "comprende le istruzioni del database e OraTcl necessarie per l'esecuzione " +
      "del job."},
    {"3192",
      "Generazione del report sull'impatto e del summary di job"},

    {"3193",
      "Si è verificato un errore durante la generazione del report sull'impatto e " +
      "del summary di job.  "},
    {"3194",
      "È stata rilevata un'avvertenza durante la generazione del report sull'impatto " +
      "e del summary di job."},
    {"3195",
      "È stato rilevato un errore durante la generazione del report sull'impatto " +
      "e del summary di job.  "},

    {"3196",
      "Il report sull'impatto e il summary di job non sono stati generati. " +
      "Scegliere il pulsante Genera per generarli prima di continuare."},
    {"3197",
      "Se si genera un nuovo report sull'impatto e un nuovo summary di job, verranno " +
      "cancellati i dati esistenti. Si è certi di voler generare un nuovo report " +
      "sull'impatto e un nuovo summary di job?"},
    {"3200",        "Metodo di registrazione in linea"},
    {"3201",
      "A partire dalla versione 9.2 di Oracle Server \u00E8 possibile eseguire " +
      "riorganizzazioni in linea di tabelle che non dispongono di un vincolo di " +
      "chiave primaria. Queste riorganizzazioni vengono eseguite utilizzando " +
      "ROWID. In questo metodo di riorganizzazione, viene aggiunta una colonna " +
      "nascosta (M_ROW$$) alla versione della tabella " +
      "riorganizzata a posteriori."},
    {"3202",        "Si desidera che la riorganizzazione utilizzi il metodo ROWID se necessario?"},
    {"3203",     "No"},
    {"3204",
      "Utilizzare questa opzione se si desidera che vengano riorganizzate " +
      "in linea solo le tabelle con chiavi primarie. Il risultato di questa " +
      "opzione \u00E8 l'utilizzo della chiave primaria per eseguire la " +
      "riorganizzazione. Le tabelle senza chiave primaria verranno " +
      "riorganizzate fuori linea."},
    {"3205",    "S\u00EC"},
    {"3206",
      "Utilizzare questa opzione quando \u00E8 importante l'alta disponibilit\u00E0 " +
      "degli oggetti. Il risultato di questa opzione \u00E8 l'utilizzo di ROWID " +
      "quando la tabella non contiene una chiave primaria. Se la tabella contiene " +
      "una chiave primaria, quest'ultima viene utilizzata per eseguire la " +
      "riorganizzazione."}
  };
}
