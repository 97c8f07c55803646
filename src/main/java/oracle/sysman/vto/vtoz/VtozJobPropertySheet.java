/*
 * Drives a job's property sheet as a small state machine over numeric job states, with a Submit
 * button, a run/pause/resume button and an undo button. enableButtons loads the current state from
 * the backend destination. actionPerformed turns a click into a new state and starts or stops the
 * job page's execution thread. execScriptCompleted maps the thread's outcome onto the next state.
 * Transitions write the state back to the destination through setState and relabel the buttons in
 * resetButtons; m_currState is shared by all of these, and m_oldState keeps the state before the
 * last click so revertState can restore it.
 */
package oracle.sysman.vto.vtoz;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozJobPropertySheet extends VtozPropertySheet implements ItemListener
{

	/**
	 * Created only when the login was not an alternate one, so it may stay null and every use
	 * checks for that first.
	 */
	private PushButton m_submitButton = null;
	private PushButton m_doItButton, m_unDoItButton;
	/**
	 * Current job state; resetButtons treats -1 as a new destination, and the other values are the
	 * cases handled in actionPerformed and resetButtons.
	 */
	private short m_currState = -1;
	/**
	 * State held before the most recent button transition in actionPerformed, restored by
	 * revertState.
	 */
	private short m_oldState = -1;
	private int m_currJobId = 0;
	/**
	 * History entry whose state is read; enableButtons replaces it with the destination's current
	 * history id, and writeMessageToRepos logs under it.
	 */
	private int m_historyId = -1;
	private static MessageBundle m_vdktMsgBundle
			= MessageBundle.getMessageBundle ("VdktRew");

	/**
	 * Panel for scripts in a plan
	 */
	protected VtozJobJobPage m_jobPage = null;
	private VtzApplication m_callingApp = null;
	public void setCallingApp (VtzApplication callingApp)
	{
		m_callingApp = callingApp;
	}

	/**
	 * Takes the application from the sheet's object when it is a VtozJob or VtozImedExecJob, and
	 * falls back to the main application otherwise, including when there is no object.
	 */
	public VtzApp getVtzApp ()	{
		if (getObject () != null && getObject () instanceof VtozJob )
		{
			return ((VtozJob) getObject ()).getVtzApp ();
		}
		if (getObject () != null && getObject () instanceof VtozImedExecJob )		{			return ((VtozImedExecJob) getObject ()).getVtzApp ();		}
		return VtzApp.getMainApp ();
	}

	public VtozJobPropertySheet (VtozDestination theDest, ImageLoader imageLoader)
	{
		super (theDest, imageLoader);
	}

	public VtozJobPropertySheet (ImageLoader imageLoader)
	{
		super (imageLoader);
	}

	public VtozJobPropertySheet (VtozDestination theDest, int currHistoryId,
			ImageLoader imageLoader)
	{
		super (theDest, imageLoader);
		// enableButtons later overwrites this with the destination's current history id.
		m_historyId = currHistoryId;
	}

	protected void addPages ()
	{
		super.addPages ();

        // m_jobPage is set only for a VtozJob object; enableButtons and the run and undo paths of
        // actionPerformed call it without a null check, so they rely on the object being a
        // VtozJob.
        if ( getObject() instanceof VtozJob)
        {
            VtozJob job = (VtozJob)getObject();
            m_jobPage = job.getJobPage();
        }
	}

	protected void addButtons ()
	{
		if( !VtzApp.wasAlternateLogin () )
		{

			m_submitButton = new PushButton (m_vtozMsgBundle.getMessage ("5008", false));
			m_submitButton.addActionListener (this);
			getButtonPanel ().add (m_submitButton);
		}

		m_doItButton = addOneButton ("");
		m_unDoItButton = addOneButton (m_vtozMsgBundle.getMessage ("5004", false) );
		m_unDoItButton.setToolTipValue(m_vtozMsgBundle.getMessage ("5005", false) );

		// In read-only mode the job buttons are hidden but still created, because the enabling
		// code below and in resetButtons references them.
		if ( getObject ().isReadOnlyMode () )
		{
			if (m_submitButton != null)
			{
				m_submitButton.setVisible (false);
			}
			m_doItButton.setVisible (false);
			m_unDoItButton.setVisible (false);
		}

		// Dialog mode 2 uses the parent's buttons; any other mode gets only a cancel button.
		if ( getDialogMode () != 2)
		{
			addCancelButton (m_vtozMsgBundle.getMessage ("9089", false));
		}
		else super.addButtons ();

		// Undo starts disabled; resetButtons enables it only in states 9 and 10.
		m_unDoItButton.setEnabled (false);
	}

	protected void enableButtons ()
	{
		VbozDestination theDest= VbozDestinationHelper.narrow( getObject ().getBackendObj () );
		try
		{
			// If reading the history id fails, m_currState keeps its previous value; if executing
			// fails, it is left at -1; either way the buttons are still reset below.
			int histId = theDest.getCurrentHistoryId();
			m_currState = -1;

			m_historyId = histId;
			// A history id of -1 means there is no run to ask about, so the state stays -1 and
			// resetButtons shows the new-destination layout.
			if ( m_historyId != -1 )
			{
				m_currState = theDest.executing (m_historyId);

				//if the current job is finished then re-submitting means that we are running
				//a different job.  clear out the m_currJobId so that a new job id will be
				//generated.
				if( m_currState == 6 ) m_currJobId = -1;
			}
		}
		catch (VboInsufficientInitException ex)
		{
			VxxtTRACE.out("Error attempting to get destination status information.");
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9059", false) ,
					null, null);
		}
		catch (VbozDestinationException ex)
		{
			VxxtTRACE.out("Error attempting to get destination status information: " + ex.reason);
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9059", false) + ex.reason,
					null, null);
		}

		boolean statesReset = false;
                //don't use the "executing" status if we are executing a script here
                if( !m_jobPage.getExecutionThread() ) statesReset = resetStates (m_currState);
                // resetStates returns true only for states 7 and 8, which it moves to 10 through
                // updateState, and updateState already resets the buttons; in every other case
                // they are reset here.
                if( !statesReset ) resetButtons (m_currState, getExecutionMode ());
	}

	/**
	 * Returns the execution mode; scripts are always executed locally.
	 * @return short
	 */
	public short getExecutionMode()
	{
	    // Fixed at 0, so every branch in this class that is guarded by getExecutionMode () == 0
	    // runs.
	    return 0;
	}

	private void setButtonState(boolean isSubmit)
	{
        if ( m_submitButton != null )
		{
			m_submitButton.setEnabled (isSubmit);
		}
		// Used for state 6, where all three buttons are disabled.
		m_doItButton.setEnabled (isSubmit);
		m_unDoItButton.setEnabled (isSubmit);
	}

	public void actionPerformed (ActionEvent actionObj)
	{
		// Stays -1 for a click in a state the switches below do not list, and resetButtons then
		// shows both job buttons disabled.
		short newState = -1;
		try {
			getVtzApp ().setWaitCursor ();
			VbozDestination theDest = VbozDestinationHelper.narrow(getObject ().getBackendObj ());

			if ( actionObj.getSource () == m_submitButton)
			{
				if( checkSuspectScript () )
				{
					// After the script check passes, a second confirmation is shown; answering 2
					// or cancelling the schedule dialog returns before any state is changed or
					// stored, while the finally block still restores the cursor.
					AppAlert alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("9114", false), 1, 3);

					//Break if user answered no
					int stat = alert.runAlert ();
					if ( stat == 2 )
					{
						return;
					}

					//Break if user cancelled dialog
					if ( onSubmitButton ())
					{
						return;
					}

					//Record action only when command completed successfully
					newState = 6;

					//Write a message into the job output log
					writeMessageToRepos (theDest);
					m_jobPage.bumpVersion (4);
				}
				else newState = m_currState;
			}
			else if (actionObj.getSource () == m_doItButton ||
					actionObj.getSource () == m_unDoItButton )
			{
				// Run button: states 1 to 3 start forward execution (7, thread mode 2) after the
				// script check, 7 or 8 stop the thread and go to 10, 9 goes to 11 with thread mode
				// 4, and 10 goes back to 7 with thread mode 2.
				if (actionObj.getSource () == m_doItButton)
				{
					switch (m_currState)
					{
						case 1	:
						case 2	:
						case 3	:

							if ( checkSuspectScript () )
							{
								if( getExecutionMode () == 0 )
								{
									newState = 7;
									m_jobPage.startExecuteThread (2);
								}
							}
							else	newState = m_currState;
						break;
						case 7 :
						case 8 :
							//only local script execution can be paused.
							if( getExecutionMode () == 0 ) m_jobPage.stopExecuteThread ();
							newState = 10;
						break;
						case 9 :
							newState = 11;

							//only start the executeThread if we are running locally.
							if( getExecutionMode () == 0 )
							{
								m_jobPage.startExecuteThread (4);
							}
						break;
						case 10	:
							newState = 7;

							//only start thread when running local
							if( getExecutionMode () == 0 )
							{
								m_jobPage.startExecuteThread (2);
							}
						break;
							
					}
				}
				else
				{
					// The undo button acts only in states 9 and 10, moving to 8 and starting the
					// thread in mode 3.
					switch (m_currState)
					{
						case 9	:
						case 10	:
							newState = 8;
							if( getExecutionMode () == 0 )
							{
								m_jobPage.startExecuteThread (3);							
							}
							break;						
					}
				}
			}
			else
			{
				// Clicks on any other button go to the parent, and the return skips the state
				// bookkeeping below.
				super.actionPerformed (actionObj);
				return;
			}
			m_oldState = m_currState;
			m_currState = newState;
			theDest.setState (m_currState);
			resetButtons (m_currState, getExecutionMode ());
		}
		catch (VboInsufficientInitException ex)
		{
			VxxtTRACE.out("Error attempting to perform this operation.");
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9060", false),
					null, null);
		}
		catch (VbozDestinationException ex)
		{
			VxxtTRACE.out("Error attempting to perform this operation: " + ex.reason);
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9060", false) + ex.reason,
					null, null);
		}
		finally
		{
			getVtzApp ().setDefaultCursor ();
		}
	}

	/**
	 * Writes one line, built from message 9113 with the parent destination's job name, into the
	 * output log for m_historyId; failures are reported but not rethrown, so the submit path
	 * continues.
	 */
	private void writeMessageToRepos(VbozDestination theDest)
		{
			try
				{
					Object[] args = new Object[1];
					args[0] = ( (VtozDestination) getParentObject ()).getJobName ();
					String logMessage = m_vtozMsgBundle.getMessage("9113", false, args);
					theDest.saveOutputLogLine (m_historyId, 1, logMessage);
				}
				catch (VboInsufficientInitException ex)
				{
					reportError (m_vtozMsgBundle.getMessage("9055", false),
						   null, null);
				}
				catch (VbozDestinationException ex)
				{
					reportError (m_vtozMsgBundle.getMessage("9055", false),
							   null, null);
				}
	}

	/**
	 * Decides whether a run or submit may go ahead, from the destination's last stored status,
	 * whether its script is current and whether it was edited. Each status builds at most one
	 * warning; with none the answer is true, and with one the answer is true only when runAlert
	 * returns 1. Example: status 3 with an unedited script shows 5026 with a single button and
	 * returns false whatever is pressed.
	 */
	private boolean checkSuspectScript() throws VboInsufficientInitException, VbozDestinationException
	{
		VbozDestination theDest= VbozDestinationHelper.narrow( getObject ().getBackendObj () );
		short lastState = theDest.getLastStoredStatus ();
		boolean scriptUndoable = theDest.isScriptCurrent ();
		boolean scriptModified = theDest.scriptEdited ();
		AppAlert alert = null;
		boolean doIt = true;
		switch ( lastState )
		{
			case 1:
				if ( !scriptUndoable )
				{
					alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5023", false), 1, 3);
				}
			break;

			case 2:
				if ( !scriptUndoable )
				{
					if ( !scriptModified )
					{
						alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5024", false), 1, 3);
					}
					else
					{
						alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5023", false), 1, 3);
					}
				}
				else if ( !scriptModified )
				{
					// If the privilege lookup throws, the error is only traced, no alert is built
					// and the method returns true.
					try {
						VtozDestination destFolder = (VtozDestination)getParentObject ();
						boolean DBEdit = theDest.getDestDBAPriv (destFolder.getDestinationLoginUser ().toUpperCase (),
															destFolder.getDestinationSession ().getCORBASession ()
															);
						if ( DBEdit )
						{
							alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5025", false),
																   1, 3);
						}
						else {
							alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5028", false),
									1, 3);
						}
					}
					catch (VboDataSourceUpdateException ex)
					{
						VxxtTRACE.stackTrace(ex);
					}
				}
			break;

			case 3:
				if ( !scriptModified )
				{
					alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5026", false),
														   0, 1);
					doIt = false;	//only OK button so same as NO
				}
				else if ( !scriptUndoable )
				{
					alert = this.getVtzApp ().getEwtAlert (m_vtozMsgBundle.getMessage("5023", false), 1, 3);
				}
			break;

			// Unknown statuses are traced only and allow the action.
			default:
				VxxtTRACE.out("Unexpected status in checkSuspectScript(): " + lastState );
			break;
		}

		if ( alert != null )
		{
			alert.setTitle (m_vtozMsgBundle.getMessage("5027", false));
			int stat = alert.runAlert ();
			doIt = (stat == 1) && doIt;
		}
		return doIt;
	}

	/**
	 * Maps the end of a thread run onto the next state: failure goes to 10 unless the state is 11,
	 * success from 7 goes to 9, success from 8 takes the destination's last stored status, and 11
	 * stays 11 either way. Example: a failed run in state 7 becomes 10, which enables undo.
	 */
	public void execScriptCompleted (boolean success, VbozDestination theDest)
	{
		short state = -1;

		if ( !success && m_currState != 11)
		{
			state = 10;
		}
		else switch (m_currState)
		{
			case 7:
				state = 9;
			break;
			case 8:
				try
				{
					state = theDest.getLastStoredStatus ();
				}
				catch (VboInsufficientInitException ex)
				{
					VxxtTRACE.out("Caught InsufficientInitException, can't re-throw.");
					VxxtTRACE.stackTrace(ex);
					state = -1;
				}
			break;
			case 11	:
				state = 11;
			break;
			// Any other current state leaves state at -1, which is then stored and shown as the
			// new-destination layout.
			default:
				VxxtTRACE.out("Illegal current state in VtozJobPropertySheet.execScriptCompleted: " + m_currState);
			break;
		}

		// Only a changed state is written back; the buttons are reset in every case.
		if( m_currState != state )
		{
			m_currState = state;
			try
			{
				theDest.setState (m_currState);
			}
			catch (VboInsufficientInitException ex)
			{
				VxxtTRACE.out("Error attempting to save the status.");
				VxxtTRACE.stackTrace(ex);
				reportError (m_vtozMsgBundle.getMessage("9061", false),
						null, null);
			}
			catch (VbozDestinationException ex)
			{
				VxxtTRACE.out("Error attempting to save the status: " + ex.reason);
				VxxtTRACE.stackTrace(ex);
				reportError (m_vtozMsgBundle.getMessage("9061", false) + ex.reason,
						null, null);
			}
		}
		resetButtons (m_currState, getExecutionMode ());
	}

	/**
	 * Starts from submit disabled, run enabled and undo disabled, then adjusts labels and enabling
	 * for the given state; a state with no case, such as 11, ends with run and submit disabled.
	 * imedExecFlag matters only for states 1 to 3.
	 */
	public void resetButtons (short state, short imedExecFlag)
	{
		if (m_submitButton != null)
		{
			m_submitButton.setEnabled(false);
		}
		m_doItButton.setEnabled (true);
		m_unDoItButton.setEnabled (false);

		switch (state)
		{
			case -1:		//destination is new
				m_doItButton.setLabel ("");
				m_unDoItButton.setLabel (m_vtozMsgBundle.getMessage ("5004", false));
				m_doItButton.setEnabled (false);
				m_unDoItButton.setEnabled (false);
			break;
			case 1 :
			case 2:
			case 3:
				if( imedExecFlag == 0 )
				{
					if (m_submitButton != null)
					{
						m_submitButton.setEnabled (true);
					}
					m_doItButton.setLabel (m_vtozMsgBundle.getMessage ("5006", false));
					m_doItButton.setToolTipValue (m_vtozMsgBundle.getMessage ("5007", false));
				}
			break;
			case 6	:
				setButtonState (false);
			break;
			case 7 :
			case 8 :
				m_doItButton.setLabel(m_vtozMsgBundle.getMessage ("5010", false));
				m_doItButton.setToolTipValue(m_vtozMsgBundle.getMessage ("5011", false));
			break;
			case 9 :
				m_doItButton.setLabel(m_vtozMsgBundle.getMessage ("5012", false));
				m_doItButton.setToolTipValue(m_vtozMsgBundle.getMessage ("5013", false));
				m_unDoItButton.setEnabled (true);
			break;
			case 10 :
				m_doItButton.setLabel (m_vtozMsgBundle.getMessage ("5014", false));
				m_doItButton.setToolTipValue (m_vtozMsgBundle.getMessage ("5015", false));
				m_unDoItButton.setEnabled (true);
			break;
			default:
				m_doItButton.setEnabled (false);
				if (m_submitButton != null)
				{
					m_submitButton.setEnabled (false);
				}
			break;
		}
		// Re-lays out the panel after the label changes above.
		validate ();
	}

	/**
	 * Any item change re-applies the button layout for the unchanged current state.
	 */
	public void itemStateChanged (ItemEvent stateChangeEvt)
	{
		resetButtons (m_currState, getExecutionMode ());
	}

	public VxxTargetCredentials getDestinationCredentials()
	{
		return ((VtozDestination) getParentObject ()).getDestinationCredentials();
	}

	public void releaseDestinationSession() throws VdbSQLException, VdbLostConnectionException
	{
		((VtozDestination) getParentObject ()).closeDestinationSession();
	}

	/**
	 * Sets, stores and redisplays a state without touching m_oldState; if saving fails, the error
	 * is reported but the in-memory state and buttons still change.
	 */
	public void updateState (short state)
	{
		m_currState = state;
		try
		{
			VbozDestination theDest= VbozDestinationHelper.narrow( getObject ().getBackendObj () );
			theDest.setState (m_currState);
		}
		catch (VboInsufficientInitException ex)
		{
			VxxtTRACE.out("Error attempting to save the status.");
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9061", false),
						null, null);
		}
		catch (VbozDestinationException ex)
		{
			VxxtTRACE.out("Error attempting to save the status: " + ex.reason);
			VxxtTRACE.stackTrace(ex);
			reportError (m_vtozMsgBundle.getMessage("9061", false) + ex.reason,
					null, null);
		}
		resetButtons (m_currState, getExecutionMode ());
	}

	public short getOldState()
	{
		return m_oldState;
	}

	public void revertState()
	{
		// updateState leaves m_oldState alone, so calling this twice restores the same state
		// again.
		updateState(m_oldState);
	}

	/**
	 * Moves a job reported as running into the paused state.
	 *
	 * @param currStatus short
	 * @return true if the state was reset
	 */
	public boolean resetStates(short currStatus)
	{
		int proc = 0;
		boolean jobRunning = false;

			switch( currStatus )
			{
				case 7:
				case 8:

						updateState( (short) 10 );
						jobRunning = true;
				break;
				default:
					jobRunning = false;
				break;
			}

		return jobRunning;
	}

	/**
	 * Returns true when submit should be abandoned, that is when credential validation returns
	 * null or the schedule dialog reports the job failed; false means scheduling went ahead.
	 */
	private boolean onSubmitButton ()
	{
	    BufferedFrame aFrame = VtxWindowsUtil.getFrame(this);
        if (VtoDBObjectCommandHandler.validatePreferredCredential(VtzApp.getEMClient(), aFrame, ((VtozDestination) this.getParentObject ()).getTargetString (), true, true) == null) return true; // user canceled creds

		VtozScheduleDialog scheduleAlert = new VtozScheduleDialog (aFrame, m_vdktMsgBundle.getMessage ("3100", false), (VtozDestination) this.getParentObject (), ((VtozDestination) this.getParentObject()).getBackendJobObject() );

		scheduleAlert.show ();

		if( scheduleAlert.isJobFailed() ) return true;

		return false;
	}

}
