/*
 * Supplies the default text and layout values of the Tablespace Map tool as a
 * java.util.ListResourceBundle. The static contents table pairs keys, each a string of digits,
 * with values. The values are error and status messages, menu and column labels, segment type
 * names, MessageFormat patterns with {0}, and sizes and a font name stored as text.
 * ListResourceBundle calls getContents, builds its key lookup from the pairs, and answers
 * getString by key. A locale bundle named with a suffix such as _de takes this class as its
 * parent, so any key that bundle lacks resolves here.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle of the VdktTEMMsg family. ResourceBundle.getBundle picks it when no
 * locale-specific class matches, and it is the fallback parent of those that do. A getString key
 * found neither in the locale bundle nor here ends in MissingResourceException, so every key a
 * caller asks for must appear in this table. Every value is a String, including the numeric
 * entries. For example, getString on 4030 returns the text "12", not a number, so a caller needs
 * to parse it before using it as a size.
 */
public class VdktTEMMsg extends ListResourceBundle implements VdktTEMMsgID
{
    /**
     * Returns the static table itself, the same array on every call, with no copying.
     * ListResourceBundle reads the array when the first key is requested and builds its lookup map
     * from it. Later getString calls are answered from that map, so editing the array after the
     * first lookup would not change what the bundle returns. ListResourceBundle rejects a row
     * whose key or value is null with a NullPointerException while building that map, so every row
     * must carry both a key and a value, even a blank one.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each inner array is one {key, value} pair. Rows are not in key order: 1006 and 1007 sit
     * before 1003, and 4116 sits between 4034 and 4036. This does no harm, because lookup is by
     * key and not by position. Values containing {0} are MessageFormat patterns. Formatting 4056,
     * "{0} Bytes", with the String "8192" gives "8192 Bytes", while an Integer argument would be
     * grouped by the locale's number format, giving "8,192 Bytes". The texts of 4157 and 4158
     * carry embedded \n line breaks. The trailing commas after the 4034 value and after the last
     * row are legal array-initializer syntax.
     */
    static final Object[][] contents = 
    {
        
     { "1000", "The Tablespace Map cannot be launched because there was no tablespace selected. Select a tablespace in the navigator tree before attempting to launch the Tablespace Map."
     } , 
     { "1001", "Tablespace Map initialization failed.  Please disconnect and try again."
     } ,
     { "1002", "An attempt was made to launch the Tablespace Map with insufficient privileges. The SELECT ANY DICTIONARY privilege is required to launch Tablespace Map. "
     } ,
     { "1006", "An attempt was made to launch the Tablespace Map with insufficient privileges. The role SELECT_CATALOG_ROLE is required to launch Tablespace Map. In addition, SELECT TABLE privilege is required for the following tables: SYS.FET$, SYS.FILE$, SYS.TS$, SYS.UET$."
     } ,
     { "1007", "An attempt was made to launch the Tablespace Map with insufficient privileges. The role SELECT_CATALOG_ROLE is required to launch Tablespace Map. In addition, SELECT TABLE privilege is required for the following tables: SYS.FET$, SYS.FILEXT$, SYS.TS$, SYS.UET$."
     } ,
     { "1003", "The tablespace you have selected is a temporary tablespace. Tablespace Map is only available for permanent tablespaces."
     } ,
     { "1004", "The tablespace you have selected is an undo tablespace. Tablespace Map is not available for undo tablespaces."
     } ,
     { "1005", "The selected tablespace is an offline, locally managed tablespace. In order to view the Tablespace Map for a locally managed tablespace, the tablespace must be online."
	 } ,
     
	 { "3000", "Tablespace Map"
	 } ,	 
     { "3001", "Collecting Tablespace Map and Segment List Data..." 
     } ,	
            
	 { "3010", "Print" 
	 } ,	 	
	 { "3011", "Tablespace Summary and Map..." 
     } ,
     { "3012", "Tablespace Analysis Report..." 
     } ,
     { "3013", "Save Tablespace Analysis Report..." 
     } ,
	 { "3014", "Close"
	 } ,
	 { "3015", "&View"
	 } ,	
	 { "3016", "Refresh" 
	 } ,			
	 { "3017", "Zoom In"
	 } ,	 
	 { "3018", "Zoom Out"
	 } ,	
	 { "3019", "&Tools"
	 } ,	
	 { "3020", "Reorganize Tablespace..." 
	 } ,			
	 { "3021", "Reorganize Selected Segments..." 
	 } ,	 
	 { "3022", "Coalesce Free Extents" 
	 } ,
	 { "3023", "Tablespace Analysis Options..." 
     } ,          
	 { "3060", "Show Graphic Map" 
	 } ,			
	 { "3061", "Show Tabular Map"
	 } ,

	 { "3025", "Tablespace Map" 
	 } ,	 
	 { "3026", "Tablespace Analysis" 
	 } , 
	 { "3027", "Tablespace Analysis Report" 
	 } , 

	 { "3028", "Reorg?"
	 } ,	 	 
	 { "3029", "Analysis"
	 } ,	 
	 { "3030", "Type" 
	 } ,
	 { "3031", "Segment Name"
	 } ,	 
	 { "3032", "Extents"
	 } ,
	 { "3033", "Size(blocks)"
	 } ,
	 { "3034", "MaxExtents"
	 } ,	 	 
	 { "3035", "Next(kbytes)"
	 } ,
     { "3036", "PctIncrease"
     } ,
          
	 { "4200", "Extent" 
	 } ,	 		 
	 { "4201", "Segment Name" 
	 } ,
	 { "4202", "Block ID" 
	 } ,	 		 	 	 
	 { "4203", "Extent ID" 
	 } ,
	 { "4204", "Extent Size(blocks)" 
	 } ,
	 { "4205", "Filename" 
	 } ,
	        	 	 	        
   
	 { "3043", "There are no segments in this tablespace." 
     } ,
     { "3044", "Zooming could not be performed because there is insufficient free memory to create the map image." 
     } ,
     { "3045", "There was insufficient free memory to create the map image with default scaling factor.  A smaller scaling factor was used and as a result, there may be black or red chunks in the map display."
     } ,
     { "3046", "Object will not be included when Reorg Wizard is launched." 
     } , 
     { "3047", "Object will be included when Reorg Wizard is launched."
     } ,
     { "3048", "Tablespace Analysis has not been performed."
	 } ,
     { "3049", "Segment is free of problems detected by the Tablespace Analysis."
     } ,
     { "3050", "Segment has a warning status for one or more problems.  To view the analysis results, click on the Tablespace Analysis Report tab."
     } ,
	 { "3051", "Segment has an alert status for one or more problems.  To view the analysis results, click on the Tablespace Analysis Report tab."
     } ,
	       
	 { "3055", "Segment Name: "
	 } ,	 
	 { "3056", "Block Id: "
	 } ,
	 { "3057", "Extent Id: "
	 } ,	 	 	 	
	 { "3058", "Size(blocks): "
	 } ,
	 { "3059", "Datafile: "
	 } ,

	 { "4220", "Not selected for reorgnization"
	 } ,
	 { "4221", "Selected for reorganization"
     } ,
	 { "4222", "Analysis has not been performed"
	 } ,
	 { "4223", "Warning"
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
	 { "4229", "Index Partition"
	 } ,	 
	 { "4230", "LOB Index"
	 } ,	 
	 { "4231", "LOB Partition"
	 } ,           
	 { "4232", "LOB Segment"
	 } ,
	 { "4233", "Rollback Segment"
	 } ,	 
	 { "4234", "Table"
	 } ,	 	 	 	
	 { "4235", "Table Partition"
	 } ,       
	 { "4236", "Temporary"
	 } ,	 	 	 	
        
     { "4020", "Tablespace Map Help"
     } ,         
     { "4022", "vdkttem"
     } , 
     
     // Resizeable section.
     { "4030", "12" // Title Text Size. 
     } ,                
     { "4031", "10" // Field Label Text Size. 
     } ,
     { "4032", "9" // Field Data Text Size   
     } ,                
     { "4033", "Arial" // Text Font 
     } ,  
     { "4034", "Tablespace Summary and Map", // Dialog Title
     } ,
     { "4116", "Tablespace: " // Tablespace Name Label 
     } , 
     { "4036", "Database: " // Database Name Label 
     } , 
     { "4037", "Local Database"
     } , 
     { "4038", "Generated: " // Date/time Data Was Fetched Label
     } ,
     { "4035", "Status: " // Tablespace Status Label 
     } ,
     { "4039", "Online, Read Only"
     } ,
     { "4040", "Online, Read Write"
     } ,
     { "4041", "Offline"
     } ,
     { "4042", "Contents: " // Tablespace Contents Label
     } ,
     { "4043", "Temporary"
     } ,
     { "4044", "Permanent"
     } ,
     { "4045", "Logging: " // Tablespace Logging Label
     } ,
     { "4046", "Enabled"
     } ,
     { "4047", "Disabled"
     } ,
     { "4048", "Extent Management: " // Extent Management Label 
     } ,
     { "4049", "Dictionary Managed"
     } ,
     { "4050", "Locally Managed, Uniform Allocation"
     } ,  
     { "4051", "Locally Managed, System Allocation"
     } , 
     { "4052", "Segment Management: " // Segment Management Label
     } ,    
     { "4053", "Automatic"
     } ,      
     { "4054", "Manual"
     } ,     
     { "4055", "Block Size: " // Block Size Label
     } ,
     { "4056", "{0} Bytes"
     } ,   
     { "4060", "Datafile Name" // File column title in the datafile grid
	 } ,      
     { "4062", "Used (M)" // Used column title in the datafile grid. 
     } ,      
     { "4063", "Size (M)" // Size column title in the datafile grid. 
     } ,  
     { "4064", "Used %" // Used percent column title in the datafile grid. 
     } ,     
     { "4065", "Total for the tablespace:" // Total for the tablespace 
     } ,                                                      
     { "4066", "AutoExtensible" // AutoExtensible column title in the datafile grid. 
     } , 
     { "4067", "Yes" 
     } , 
     { "4068", "No" 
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
     { "4078", "210" // Tablespace Grid column size    
     } ,
     { "4079", "50" // Summary Grid Table column size 
     } , 
     { "4080", "70" // Summary Grid Unit column size 
     } ,      
     { "4085", "" // Blank Status Text 
     } ,    
     { "4086", "WARNING" 
     } , 
     { "4087", "ALERT" 
     } , 
     { "4088", "Tablespace analysis has not been performed for this tablespace." 
     } , 
     
     { "4095", "Tablespace Extent Map" // Resizeable panel labels. 
     } ,  
     { "4096", "List of Datafiles" 
     } , 
     { "4097", "List of Segments" 
     } , 
     { "4100", "Used" // Used block data color label.
     } , 
     { "4101", "Selected" // Selected block data color label. 
     } , 
     { "4102", "Free" // Free block data color label.  
     } , 
     { "4103", "Header" // Header offset color label. 
     } , 
     { "4104", "Size (M): {0}" // Datafile labels. 
     } , 
     { "4105", "Used (M): {0}" 
     } , 
     { "4106", "Used %: {0}" 
     } ,    
     { "4107", "AutoExtensible: {0}" 
     } ,
     { "4108", "Yes" 
     } ,
     { "4109", "No" 
     } ,   
     { "4110", "Extent Mgmt: {0}" // Datafile Extent Management. 
     } , 
     { "4111", "Dictionary" // Dictionary Managed. 
     } , 
     { "4112", "Local" // Locally Managed. 
     } , 
     { "4113", "Block Size (K): {0}" 
     } , 
     { "4115", "No segments exist in this tablespace." },   
     
     { "4120", "Tablespace Analysis Options" // Analysis Options dialog title
     } , 
     { "4121", "OK" 
     } , 
     { "4122", "Cancel" 
     } , 
     { "4123", "Reset Defaults" 
     } , 
     { "4124", "Check for the following problems in current session" 
     } , 
     { "4126", "Detect segments that are within" 
     } , 
     { "4127", "extents of their MAXEXTENTS"
     } , 
     { "4128", "Detect segments with more than" 
     } , 
     { "4129", "% row chaining/migration" 
     } ,   
     { "4130", "Alerts" 
     } ,    
     { "4131", "Detect segments comprised of more than" 
     } , 
     { "4132", "extents" 
     } , 
     { "4133", "Detect segments that cannot extend due to insufficient free space" 
     } , 
     { "4134", "Detect fragmented indexes" 
     } , 
     { "4135", "Warnings" 
     } , 
     { "4136", "Detect user objects in SYSTEM tablespace" 
     } , 
     { "4137", "Detect segments using a nonzero PCTINCREASE" 
     } ,   
     { "4138", "The following options must contain values greater than 0:" 
     } ,   
     { "4139", "You must select at least one option for the Tablespace Analysis." 
     } ,      
     
     { "4145", "Refreshing: Tablespace Map and Segment List Data" 
     } , 
     { "4146", "Refreshing: " 
     } , 
     { "4147", "Collecting: " 
     } , 
     { "4148", "Using Previously Collected: " 
     } , 
     { "4149", "Tablespace Map and Segment List Data" 
     } , 
     { "4150", "Row Chaining Data" 
     } , 
     { "4151", "Index Fragmentation Data" 
     } , 
     { "4152", "Checking for Space Management Issues" 
     } , 
     { "4153", "Generating and Loading Tablespace Analysis Report" 
     } , 
     
     { "4154", "Tablespace Map:  Work In Progress" 
     } , 
     { "4155", "Canceling..." 
     } , 
     { "4156", "Processing done." 
     } , 

     { "4157", "Processing done.  To view the analysis results,\nclick on the Tablespace Analysis Report tab." 
     } , 
     
     { "4158", "Processing done.  To view the analysis results, click on the\nTablespace Analysis Report tab.  Problematic segments\nthat can be corrected using the Reorg Wizard have also\nbeen selected for reorganization." 
     } , 
     
     { "4159", "Processing failed." 
     } , 
     { "4160", "Processing cancelled by user." 
     } , 
     { "4161", "Processing was forcibly terminated." 
     } , 
     
     { "4162", "Cancel" 
     } , 
     { "4163", "Close" 
     } , 
     { "4164", "Show Details" 
     } , 
     { "4165", "Hide Details" 
     } , 
     { "4166", "Generating report" 
     } , 
     { "4167", "Loading report" 
     } , 
          
    };
}
