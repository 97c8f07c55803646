package oracle.sysman.vdkt.itw;

/**
   The VdktItwHelpID interface is the interface of constants used for context
   sensitive help.
 */
public interface VdktItwHelpID {


// ----------------------------------------------------------------------------------------
// help book for vdktitw
// ----------------------------------------------------------------------------------------
/**
   The book that holds all vdktitw help topics.
*/
public static final String vdktItwBook = "vdktitw";


// ----------------------------------------------------------------------------------------
// help topics for primary pages of the vdktItw
// ----------------------------------------------------------------------------------------
public static final String VdktItwPgWelcome    = "vdktitwWelcome";             // page 1

/**
 * The page numbers in these comments are one more than the page indices in VdktItwObjectImpl; for
 * example page 2 is APP_TYPE_PAGE, index 1.
 */
public static final String VdktItwPgAppType    = "vdktitwApplication_Type";   // page 2

public static final String VdktItwPgEvalFoc    = "vdktitwSchema_Selection";    // page 3

public static final String VdktItwPgRec        = "vdktitwIndex_Recommendations"; // page 4

public static final String VdktItwPgReports    = "vdktitwAnalysis_Report_and_Script";      // page 5

/**
 * Each topic is passed to setHelpTopic by its page.
 */
public static final String VdktItwPgImplement  = "vdktitwFinish";       // page 6
}
