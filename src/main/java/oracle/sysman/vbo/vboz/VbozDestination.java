package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
   Central controller for a version-based object schema comparison and sync.
 */
public interface VbozDestination
	extends VbozDestinationOperations, VbozObject, IDLEntity
{

	//	possible values for translation_status

	/**
	   The translation status when a plan is newly-created
	 */
	final public short TRANSLATION_NOT_STARTED = -1;

	/**
	   The translation status when translation is currently underway for a plan.
	 */
	final public short TRANSLATION_UNDERWAY    =  0;

	/**
	   The translation status for a plan with no errors or warnings arising
	   during a translation.
	 */
	final public short TRANSLATION_DONE_NOERR  =  1;

	/**
	   The translation status for a plan with a warning (such as "objects cannot
	   be deleted automatically") arising during a translation.
	 */
	final public short TRANSLATION_DONE_WARN   =  2;

	/**
	    The translation status for a plan with an error arising during a translation.
	 */
	final public short TRANSLATION_DONE_ERR    =  3;

	/**
       The translation status for a plan in which some other error was generated.
	 */
	final public short TRANSLATION_FAILED      =  4;

	//	possible values for execution_status

	/**
	   The execution status for a plan whose job has been submitted.
	   */
	final public short JOB_SUBMITTED 	    =  6;

	/**
	   The execution status for a plan for which execution was currently underway
	   at the time the forward ("source>destination") script ran.
	 */
	final public short EXECUTING_FORWARD    =  7;

	/**
	   The execution status for a plan for which execution was currently underway
	   at the time the backward ("destination>source") script ran.
	 */
	final public short EXECUTING_BACKWARD   =  8;

	/**
	   The execution status for a plan in which the forward script ran successfully.
	 */
	final public short EXECUTION_SUCCEEDED  =  9;

	/**
	   The execution status for a plan in which the backward script ran unsuccessfully
	   (thus rolling itself and the forward script back to the state of the last
	   committed execution for the plan, or the clone source upon which the comparison
       project itself was cloned.).
	 */
	final public short EXECUTION_FAILED     = 10;

	/**
	   The execution status for a plan in which the forward script ran successfully
	   but the user elected not to run the backward one (thus committing itself).
	 */
        final public short EXECUTION_COMMITTED  = 11;

	/**
	   The execution status for a plan in which the forward script actually ran
	   unsuccessfully (and consequently the app didn't offer a backward run).
	 */
	final public short EXECUTION_ABANDONED  = 12;


	//	log types

	/**
	   The type of log to appear in the plan version action log viewer dialog
	   should be the create script run report.
	 */
	final public short GENERATION_LOG = 1;

	/**
	   The type of log to appear in the plan version action log viewer dialog
	   should be the Impact Reporter log.
	 */
	final public short IMPACT_LOG     = 2;



} // end interface VbozDestination
