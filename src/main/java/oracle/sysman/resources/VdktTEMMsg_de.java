/*
 * Supplies the German texts of the Tablespace Map tool under the same digit-string keys as the
 * default VdktTEMMsg bundle. ResourceBundle.getBundle selects this class for a German locale by
 * its _de suffix and sets the default bundle as its parent. getString therefore checks this table
 * first and falls back to the parent only for a key missing here. The layout entries match the
 * default table: the text sizes 12, 10 and 9, the Arial font name and the column widths. Some
 * status words, such as WARNING and ALERT, keep their English form.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Holds only the German translation table; all lookup, caching and parent fallback come from
 * ListResourceBundle and ResourceBundle. A key added here without a matching key in the default
 * bundle resolves only for German users. A key removed here does not fail: lookup falls back to
 * the English text of the parent instead. Every value is a String, so the size and width entries
 * come back as text. Those numbers are not translated, so changing one here changes the layout
 * only under a German locale.
 */
public class VdktTEMMsg_de extends ListResourceBundle implements VdktTEMMsgID
{
    /**
     * Hands ListResourceBundle the static table itself, the same array on each call. The
     * superclass reads it into its lookup map when the first key is requested and answers later
     * getString calls from that map. Changes made to the array after that first lookup are
     * therefore not seen. A row with a null key or value would make that build throw
     * NullPointerException. Since this class has its own table, it builds its own map, separate
     * from the one the parent bundle builds from the default table.
     */
    public Object[][] getContents() { return contents; }
    
    /**
     * Rows follow the default bundle's order, so 1006 and 1007 again come before 1003; the order
     * does not matter because lookup is by key. Patterns with {0} follow MessageFormat rules.
     * Formatting 4104, "Größe (M): {0}", with the String "250" yields "Größe (M): 250", and
     * formatting 4056 with "8192" yields "8192 Byte". The embedded \n in 4157 and 4158 splits
     * those messages at points chosen for the German wording. The keys 4128 and 4131 carry the
     * same German text, and so do 3043 and 4115, so callers tell them apart only by key.
     */
    static final Object[][] contents = 
    {
     { "1000", "Tablespace Map kann nicht gestartet werden, weil kein Tablespace ausgewählt ist. Wählen Sie einen Tablespace im Navigatorbaum, bevor Sie versuchen, Tablespace Map zu starten."
     } , 
     { "1001", "Tablespace Map konnte nicht initialisiert werden. Melden Sie sich ab, und wiederholen Sie den Versuch. "
     } ,
     { "1002", "Es wurde versucht, Tablespace Map ohne ausreichende Berechtigungen zu starten. Die Berechtigung SELECT ANY DICTIONARY ist erforderlich, um Tablespace Map zu starten."
     } ,
     { "1006", "Es wurde versucht, Tablespace Map ohne ausreichende Berechtigungen zu starten. Die Rolle SELECT_CATALOG_ROLE ist erforderlich, um Tablespace Map zu starten. Außerdem ist die Berechtigung SELECT TABLE für die folgenden Tabellen erforderlich: SYS.FET$, SYS.FILE$, SYS.TS$, SYS.UET$."
     } ,
     { "1007", "Es wurde versucht, Tablespace Map ohne ausreichende Berechtigungen zu starten. Die Rolle SELECT_CATALOG_ROLE ist erforderlich, um Tablespace Map zu starten. Außerdem ist die Berechtigung SELECT TABLE für die folgenden Tabellen erforderlich: SYS.FET$, SYS.FILEXT$, SYS.TS$, SYS.UET$."
     } ,
     { "1003", "Der ausgewählte Tablespace ist ein temporärer Tablespace. Tablespace Map ist nur für permanente Tablespaces verfügbar."
     } ,
     { "1004", "Der ausgewählte Tablespace ist ein Undo-Tablespace. Tablespace Map ist für Undo-Tablespaces nicht verfügbar."
     } ,
     { "1005", "Der ausgewählte Tablespace ist ein lokaler verwalteter Offline-Tablespace. Um Tablespace Map für einen lokal verwalteten Tablespace anzuzeigen, muss der Tablespace online sein."
	 } ,
     
	 { "3000", "Tablespace Map"
     } ,
     { "3001", "Tablespace Map- und Segmentlistendaten werden erfasst..."
     } , 
     
	 { "3010", "Drucken" 
	 } ,	 	
	 { "3011", "Tablespace-Zusammenfassung und Map..."
     } ,
     { "3012", "Tablespace-Analysebericht..."
     } ,
     { "3013", "Tablespace-Analysebericht speichern..."
     } ,
	 { "3014", "Schließen"
	 } ,
	 { "3015", "&Ansicht"
	 } ,	
	 { "3016", "Aktualisieren" 
	 } ,			
	 { "3017", "Vergrößern"
	 } ,	 
	 { "3018", "Verkleinern"
	 } ,		
	 { "3019", "&Werkzeuge"
	 } ,	 
	 { "3020", "Tablespace reorganisieren..." 
	 } ,		
	 { "3021", "Ausgewählte Segmente reorganisieren..." 
	 } ,	 
	 { "3022", "Freie Extents defragmentieren" 
	 } ,    
	 { "3023", "Tablespace-Analyse-Optionen..." 
     } ,    
	 
	 { "3060", "Grafikkarte anzeigen" 
	 } , 			
	 { "3061", "Tabellarische Map anzeigen"
	 } ,
	             
	 { "3025", "Tablespace Map" 
	 } ,	 	 
	 { "3026", "Tablespace-Analyse" 
	 } , 
     { "3027", "Tablespace-Analysebericht" 
     } , 
	 { "3028", "Reorg?"
	 } ,	 	 
	 { "3029", "Analyse"
	 } ,	 
	 { "3030", "Typ" 
	 } ,
	 { "3031", "Segmentname"
	 } ,	
	 { "3032", "Extents"
	 } ,
	 { "3033", "Größe (Blöcke)"
	 } ,	 	
	 { "3034", "MaxExtents"
	 } ,	 		
	 { "3035", "Weiter (KB)"
	 } ,
     { "3036", "PctIncrease"
     } ,
              
	 { "4200", "Extent" 
	 } ,	 		 
	 { "4201", "Segmentname" 
	 } ,
	 { "4202", "Block-ID" 
	 } ,	 		 	 
	 { "4203", "Extent-ID" 
	 } ,
	 { "4204", "Extent-Größe (Blöcke)" 
	 } ,
	 { "4205", "Dateiname" 
	 } ,
		             
   
	 { "3043", "In diesem Tablespace sind keine Segmente vorhanden." 
     } ,
     { "3044", "Vergrößern/Verkleinern war nicht möglich, weil nicht genügend freier Speicher vorhanden ist, um das Map-Bild zu erstellen."
     } ,
	 { "3045", "Es war nicht genügend Speicherplatz vorhanden, um das Map-Bild mit einem Standard-Skalierungsfaktor zu erstellen. Ein kleinerer Skalierungsfaktor wurde benutzt. Deshalb können schwarze oder rote Chunks in der Anzeige vorhanden sein."
     } ,
     { "3046", "Objekt wird beim Starten von Reorganisations-Assistent nicht aufgenommen."
     } , 
	 { "3047", "Objekt wird beim Starten von Reorganisations-Assistent aufgenommen."
     } ,
     { "3048", "Tablespace-Analyse wurde nicht ausgeführt."
	 } ,
     { "3049", "Segment weist keine Probleme auf, die von der Tablespace-Analyse erkannt wurden."
     } ,
     { "3050", "Segment weist einen Warnstatus für ein oder mehrere Probleme auf. Um die Analyseergebnisse anzuzeigen, klicken Sie auf das Register Tablespace-Analysebericht."
     } ,
	 { "3051", "Segment weist einen Alert-Status für ein oder mehrere Probleme auf. Um die Analyseergebnisse anzuzeigen, klicken Sie auf das Register Tablespace-Analysebericht."
     } ,
	 { "3055", "Segmentname: " 
	 } ,	 
	 { "3056", "Block-ID: " 
	 } ,
	 { "3057", "Extent-Id: "
	 } ,	 	 	 
	 { "3058", "Größe (Blöcke):"
	 } ,
	 { "3059", "Datendatei:"
	 } ,	 
     	 
	 { "4220", "Nicht zur Reorganisation ausgewählt"
	 } ,
	 { "4221", "Zur Reorganisation ausgewählt"
     } ,
	 { "4222", "Analyse wurde nicht ausgeführt"
	 } ,  
	 { "4223", "Warnung" 
	 } ,
	 { "4224", "Alert" 
	 } ,
	 { "4225", "OK" 
	 } ,
	 { "4226", "Cache" 
	 } ,	
     { "4227", "Cluster" 
	 } ,	      
     { "4228", "Index" 
	 } ,	 	 
	 { "4229", "Index-Partition"
	 } ,
	 { "4230", "LOB-Index" 
	 } ,	 
	 { "4231", "LOB-Partition" 
	 } ,
     { "4232", "LOB-Segment" 
	 } ,	 
	 { "4233", "Rollback-Segment" 
	 } ,
     { "4234", "Tabelle" 
	 } ,	 		
	 { "4235", "Tabellenpartition" 
	 } ,	      
	 { "4236", "Temporär" 
	 } ,	 	 	 
       
     { "4020", "Hilfe zu Tablespace Map"
     } ,           
     { "4022", "vdkttem" 
     } , 
        
     // Resizeable section.
     { "4030", "12" // Row Title Text Size. 
     } ,                
     { "4031", "10" // Field Label Text Size. 
     } ,
     { "4032", "9" // Field Data Text Size   
     } ,                
     { "4033", "Arial" // Font 
     } , 
     { "4034", "Tablespace-Zusammenfassung und Map", // Dialog Title.
     } , 
     { "4116", "Tablespace: " // Tablespace Name Label. 
     } , 
     { "4036", "Datenbank: " // Database Name Label 
     } , 
     { "4037", "Lokale Datenbank"
     } , 
     { "4038", "Generiert:" // Date/time Data Was Fetched Label. 
     } , 
     { "4035", "Status: " // Tablespace Status Label.
     } , 
     { "4039", "Online, Schreibgeschützt"
     } ,
     { "4040", "Online, Mit Schreibzugriff"
     } ,
     { "4041", "Offline"
     } ,
     { "4042", "Inhalt:" // Tablespace Contents Label. 
     } ,
     { "4043", "Temporär"
     } ,
     { "4044", "Permanent"
     } ,
     { "4045", "Logging: " // Tablespace Logging Label.  
     } ,
     { "4046", "Aktiviert"
     } ,
     { "4047", "Deaktiviert"
     } ,
     { "4048", "Extent-Verwaltung: " // Extent Management Label. 
     } ,
     { "4049", "Dictionary-verwaltet"
     } ,
     { "4050", "Lokal verwaltet, gleichförmige Zuweisung"
     } ,
     { "4051", "Lokal verwaltet, System-Zuweisung"
     } , 
     { "4052", "Segment-Verwaltung: " // Segment Management Label. 
     } ,
     { "4053", "Automatisch" 
     } ,  
     { "4054", "Manuell" 
     } ,  
     { "4055", "Blockgröße: " // Block Size Label. 
     } ,
     { "4056", "{0} Byte" 
     } ,     
     { "4060", "Datendateiname" // File column title in the datafile grid. 
     } , 
     { "4062", "Belegt (M)" // Used column title in the datafile grid. 
     } ,     
     { "4063", "Größe (M)" // Size column title in the datafile grid. 
     } ,  
     { "4064", "% Belegt" // Used percent column title in the datafile grid.
     } , 
     { "4065", "Gesamt für den Tablespace:" // Total for the tablespace.
     } ,                                                      
     { "4066", "Autom. erweiterbar" // AutoExtensible column title in the datafile grid. 
     } , 
     { "4067", "Ja" 
     } , 
     { "4068", "Nein" 
     } , 
     { "4070", "220" 
     } ,
     { "4072", "65" 
     } ,
     { "4073", "65" 
     } ,     
     { "4074", "65" 
     } ,                                          
     { "4075", "65" 
     } ,    
     { "4076", "80" 
     } ,
     { "4077", "100" 
     } ,
     { "4078", "210" 
     } ,
     { "4079", "50" 
     } , 
     { "4080", "70" 
     } , 
     { "4085", "" 
     } , 
     { "4086", "WARNING" 
     } ,
     { "4087", "ALERT" 
     } ,
     { "4088", "Tablespace-Analyse wurde für diesen Tablespace nicht ausgeführt." 
     } ,
     
     { "4095", "Tablespace-Extent-Map" // Resizeable panel labels. 
     } ,  
     { "4096", "Liste mit Datendateien" 
     } , 
     { "4097", "Liste mit Segmenten" 
     } ,
     { "4100", "Belegt" // Used block data color label.  
     } ,
     { "4101", "Ausgewählt" // Selected block data color label. 
     } ,
     { "4102", "Frei" // Free block data color label.   
     } , 
     { "4103", "Header" // Header offset color label.  
     } , 
     { "4104", "Größe (M): {0}" // Datafile labels.  
     } , 
     { "4105", "Belegt (M): {0}"  
     } , 
     { "4106", "Belegt %: {0}" 
     } ,    
     { "4107", "Autom. erweiterbar: {0}" 
     } ,
     { "4108", "Ja" 
     } ,
     { "4109", "Nein" 
     } , 
     { "4110", "Extent-Verwaltung: {0}" // Datafile Extent Management.  
     } ,
     { "4111", "Dictionary" // Dictionary Managed.  
     } , 
     { "4112", "Lokal" // Locally Managed.  
     } , 
     { "4113", "Blockgröße (K): {0}" 
     } , 
     { "4115", "In diesem Tablespace sind keine Segmente vorhanden."      
     } , 
     
     { "4120", "Tablespace-Analyse-Optionen" // Analysis Options dialog title. 
     } , 
     { "4121", "OK" 
     } , 
     { "4122", "Abbrechen" 
     } , 
     { "4123", "Standardwerte zurücksetzen" 
     } ,
     { "4124", "Prüfen Sie auf die folgenden Probleme in der aktuellen Session" 
     } ,  
     { "4126", "Segmente erkennen innerhalb von" 
     } ,  
     { "4127", "Extents von deren MAXEXTENTS"
     } ,  
     { "4128", "Segmente erkennen mit mehr als" 
     } ,  
     { "4129", "% Zeilenverkettung/Migration" 
     } , 
     { "4130", "Alerts" 
     } , 
     
     { "4131", "Segmente erkennen mit mehr als" 
     } , 
     { "4132", "Extents" 
     } , 
     { "4133", "Segmente erkennen, die wegen nicht ausreichendem freiem Platz nicht erweitert werden können" 
     } , 
     { "4134", "Fragmentierte Indizes erkennen" 
     } , 
     { "4135", "Warnungen" 
     } , 
     { "4136", "Benutzerobjekte in SYSTEM-Tablespace erkennen" 
     } , 
     { "4137", "Segmente erkennen, die PCTINCREASE ungleich Null verwenden" 
     } , 
     { "4138", "Die folgenden Optionen müssen Werte größer als 0 enthalten:" 
     } ,   
     { "4139", "Sie müssen mindestens eine Option für die Tablespace-Analyse auswählen:" 
     } ,    
     
     { "4145", "Aktualisieren: Tablespace Map- und Segmentlistendaten" 
     } , 
     { "4146", "Aktualisieren:" 
     } , 
     { "4147", "Erfassung: " 
     } , 
     { "4148", "Verwendung vorher erfasster:" 
     } , 
     { "4149", "Tablespace Map- und Segmentlistendaten" 
     } , 
     { "4150", "Zeilenverkettungsdaten" 
     } , 
     { "4151", "Indexfragmentierungsdaten" 
     } , 
     { "4152", "Auf Probleme bei der Platzverwaltung wird geprüft" 
     } , 
     { "4153", "Tablespace-Analysebericht wird generiert und geladen" 
     } , 
     
     { "4154", "Tablespace Map:  In Arbeit" 
     } , 
     { "4155", "Wird abgebrochen..." 
     } , 
     { "4156", "Verarbeitung abgeschlossen." 
     } , 
     { "4157", "Verarbeitung abgeschlossen. Um die Analyseergebnisse anzuzeigen, \nklicken Sie auf das Register Tablespace-Analysebericht." 
     } , 
     { "4158", "Verarbeitung abgeschlossen. Um die Analyseergebnisse anzuzeigen, \nklicken Sie auf das Register Tablespace-Analysebericht. Problematische Segmente,\ndie mit dem Reorganisations-Assistenten korrigiert werden können, wurden\nebenfalls zur Reorganisation ausgewählt." 
     } , 
     { "4159", "Verarbeitung nicht erfolgreich." 
     } , 
     { "4160", "Verarbeitung vom Benutzer abgebrochen." 
     } , 
     { "4161", "Verarbeitung wurde erzwungenermaßen beendet." 
     } , 
     
     { "4162", "Abbrechen" 
     } , 
     { "4163", "Schließen" 
     } , 
     { "4164", "Details anzeigen" 
     } , 
     { "4165", "Details verbergen" 
     } , 
     { "4166", "Bericht wird generiert" 
     } , 
     { "4167", "Bericht wird geladen" 
     } ,             
    };
}
