package oracle.sysman.vtz.vtzb;

public
interface VtzbProgressPageClient
{

/**
 * Returns true when processing failed.
 */
public
boolean
Execute( VtzbProgressPage progressPage )
	throws Exception;

/**
 * Returns true if the client accepts cancellation.
 */
public
boolean
Cancel( VtzbProgressPage progressPage );	// Default cancellation behavior

public
boolean
Cancel( VtzbProgressPage progressPage,
	boolean bConfirm ); // called by exitApplication


public
void
CancelCleanup( VtzbProgressPage progressPage );	


//
// Return the full names of the new baseline.
//
public
String[][]
getNewFullBaselineName(	VtzbProgressPage progressPage );

public
void
cleanUp(	VtzbProgressPage progressPage );



} // interface VtzbProgressPageClient
