/*
 * Drives a script object's "generation" run from a single toggle button: one click starts a
 * backend translation on the destination, the next click stops it, and the sheet shows the run's
 * progress. The static m_activeTranslations table maps each history id to its
 * VtozTranslationStatus, and every sheet in the JVM shares it. initializeTransStatus reads the
 * destination's current history id and last stored status, then picks the label and status-bar
 * messages. actionPerformed starts or stops the run and then re-enables the button by posting a
 * COMPONENT_SHOWN event, which componentShown handles. addButtons must create the progress widgets
 * before initializeTransStatus or setGenerating runs, because both use them.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozScriptPropertySheet
     extends VtozPropertySheet
	 implements  ComponentListener
{
	/**
	 * Static and shared by every sheet. Keys are Integer history ids returned by startTranslation,
	 * and values are the status objects created for those runs. Entries are removed when a run is
	 * stopped or when removeTransEntry is called.
	 */
	public static Hashtable m_activeTranslations = new Hashtable();
	/**
	 * Holds the sheet that last ran initializeTransStatus or handled a generate click. dispose
	 * sets it to null.
	 */
	public static VtozScriptPropertySheet m_scriptPropertySheet = null;
	public static Vector m_psTable = new Vector();
	protected LWLabel       m_progressLabel;
	protected ProgressBar   m_progressBar;
	protected PushButton    m_generateButton;

	/**
	 * Decides the button label and whether the progress bar or the progress label is visible. It
	 * changes only through setGenerating.
	 */
	protected boolean m_generating = false;
	/**
	 * Stays -1 when no history id is known; otherwise holds the id from the destination or from
	 * startTranslation.
	 */
	protected int m_historyId = -1;
	/**
	 * Holds the last stored status read from the destination, or -1 if none was read. Values 0, 2,
	 * 3 and 4 each select their own messages in initializeTransStatus; any other value falls to
	 * the default case.
	 */
	protected short m_transStatus = -1;

	private VxxTargetCredentials     m_destCred    = null;

	private VtozScriptOptionsPage m_optionsPage = null;
	private VtozScriptImpactPage m_impactPage = null;
	private VtozScriptScriptPage m_scriptPage = null;
	private VtozScriptAdvancedPage m_advancedPage = null;
	private VtozTranslationStatus m_translationStatus;
	/**
	 * When true, addPages skips fetching the pages, so the page fields stay null and
	 * translationStatus and displayLogs do nothing.
	 */
	private boolean m_isBaselineSheet = false;

	/**
	 * Creates a new VtozScriptPropertySheet object with baseline sheet flag
	 */
	public VtozScriptPropertySheet (ImageLoader imgLoader, boolean isBaseline)
	{
		super(imgLoader);
		// Registers itself so that the event posted by enableGenerateButton reaches
		// componentShown.
		addComponentListener(this);
		m_isBaselineSheet = isBaseline;
	}


	public VtozScriptPropertySheet (ImageLoader imgLoader)
	{
		super(imgLoader);
		addComponentListener(this);
	}

	/**
	 * Creates a new VtozScriptPropertySheet object.
	 */
	public VtozScriptPropertySheet (VtozDestination pParentDest,
									ImageLoader     pImgLoader)
	{
		super(pParentDest, pImgLoader);
		addComponentListener(this);
	}

	/*
	* Create the pages for the property sheet
	*/
	protected void addPages ()
	{
		super.addPages();

		if (!m_isBaselineSheet)
		{

			// The pages come from the VtozScript object rather than being built here. The cast
			// throws ClassCastException if the object is of another type.
			m_optionsPage = ((VtozScript) getObject()).getOptionsPage();
			m_impactPage = ((VtozScript) getObject()).getImpactPage();
			m_scriptPage = ((VtozScript) getObject()).getScriptPage();
			m_advancedPage = ((VtozScript) getObject()).getAdvancedPage();
			m_scriptPage.setScriptEditable(true);
		}
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vto.vtoz.VtozPropertySheet#reinit(oracle.sysman.vto.VtoObject)
	 */
	public boolean reinit(VtoObject pObj)
	{
		boolean mayReinit = super.reinit(pObj);

		// Re-reads the backend status so the labels match the object now shown.
		initializeTransStatus();

		return mayReinit;
	}

	protected void addButtons ()
	{
		m_progressBar = new ProgressBar ();
		// The model runs from 0 to 100 and starts at 0.
		BoundedRangeModelImpl model =  new BoundedRangeModelImpl(0, 100, 0);
		m_progressBar.setModel(model);
		m_progressBar.setVisible(false);
		addOneComponent(m_progressBar);
		// The label starts as blanks so it reserves width in the layout until real text is set.
		m_progressLabel = new LWLabel ("                                 ");
		m_progressLabel.setVisible(false);
		addOneComponent(m_progressLabel);
		// Message 6000 is the same label setGenerating(false) applies, so the button starts in its
		// idle state.
		m_generateButton = addOneButton(m_vtozMsgBundle.getMessage("6000", false));

		/*
		 * view-only mode does not allow generation
		 */
		if (getObject().isReadOnlyMode())
		{
			// In read-only mode the button is hidden, and doLayout reclaims its space.
			m_generateButton.setVisible (false);
			doLayout ();
		}

		super.addButtons();
		// Runs last because it calls setGenerating, which needs the bar, label and button created
		// above.
		initializeTransStatus();
	}

	protected void initializeTransStatus()
	{
		// Reset first, so a failed backend query leaves both at -1 and the switch takes case -1.
		m_historyId = -1;
		m_transStatus = -1;

		VbozDestination vbozDest = VbozDestinationHelper.narrow(getObject().getBackendObj());
		m_scriptPropertySheet = this;
		try
		{
			m_historyId = vbozDest.getCurrentHistoryId();
			// The stored status is read only when the destination reports a current history.
			if ( m_historyId != -1 )
			{
				m_transStatus = vbozDest.getLastStoredStatus();
			}
		}
		catch ( VboInsufficientInitException iie )
		{
			reportError(m_vtozMsgBundle.getMessage("9072", false), null, null);
			VxxtTRACE.out ("Error attempting to determine destination status.");
			VxxtTRACE.stackTrace(iie);
		}
		catch ( VbozDestinationException vde )
		{
			reportError(m_vtozMsgBundle.getMessage("9072", false) + vde.reason, null, null);
			VxxtTRACE.out ("Error attempting to determine destination status.");
			VxxtTRACE.stackTrace(vde);
		}

		// Starts from the idle state; only case 0 with a table entry switches generating back on.
		setGenerating(false);

		String statusText = null;
		Object[] progressMsgArgs = new Object[1];
		// Example: history id 7 with stored status 0 and a table entry whose m_progress is 40
		// fills the progress argument with "40" and takes the entry's status text. With no entry,
		// messages 6004 and 6005 are used instead. Case -1 changes only the status bar and leaves
		// the label text as it was.
		switch ( m_transStatus )
		{
			default:
				m_progressLabel.setText(m_vtozMsgBundle.getMessage("6008", false));
				showStatusText (m_vtozMsgBundle.getMessage("6009", false));
				break;
			case 4:
				m_progressLabel.setText(m_vtozMsgBundle.getMessage("6006", false));
				showStatusText (m_vtozMsgBundle.getMessage("6007", false));
				break;
			case 0:
				VtozTranslationStatus trans = (VtozTranslationStatus)
					m_activeTranslations.get(new Integer(m_historyId));
				if ( trans != null )
				{ 
					progressMsgArgs[0] = Integer.toString(trans.m_progress);
	                statusText = trans.m_statusText;   
					setGenerating(true);
				}
				else
				{ // no active translation entry for this history id
	              progressMsgArgs[0] = m_vtozMsgBundle.getMessage("6004", false);
		          statusText = m_vtozMsgBundle.getMessage("6005", false);
				}
				m_progressLabel.setText(m_vtozMsgBundle.getMessage("6003", false, progressMsgArgs));
				showStatusText (statusText);
				break;
			case 2:
				m_progressLabel.setText(m_vtozMsgBundle.getMessage("6043", false));
				showStatusText (m_vtozMsgBundle.getMessage("6044", false));
				break;
			case 3:
				m_progressLabel.setText(m_vtozMsgBundle.getMessage("6045", false));
				showStatusText (m_vtozMsgBundle.getMessage("6046", false));
				break;
			case -1:
				showStatusText (m_vtozMsgBundle.getMessage("6002", false));
				break;
		}

		// Re-lays out the sheet after the label text changes.
		validate();
	}

	/**
	 * Get generating state
	 *
	 * @return true or false
	 */
	public boolean isGenerating ()
	{
		return m_generating;
	}

	/**
	 * Shows the text in the applet status bar if the applet is visible.
	 */
	public void showStatusText (String statusText)
	{
		WebApplication wapp = (WebApplication)(Object)VtxWindowsUtil.getApplet (this);

		// Nothing is shown when no applet is found or the applet is not visible.
		if ((wapp != null) && wapp.isVisible())
		{
			wapp.showStatus (statusText);
		}
	}

	/**
	 * Set generating state
	 *
	 * @param b true or false
	 */
	public void setGenerating (boolean b)
	{
		m_generating = b;

		// While generating, the bar is shown and the button reads message 6001; when idle, the
		// label is shown and the button reads 6000.
		if (m_generating)
		{
			m_progressBar.setVisible(true);
			m_progressLabel.setVisible(false);
			m_generateButton.setLabel(m_vtozMsgBundle.getMessage("6001", false));
		}
		else
		{
			m_progressBar.setVisible(false);
			m_progressLabel.setVisible(true);
			m_generateButton.setLabel(m_vtozMsgBundle.getMessage("6000", false));
		}

		validate();
	}

	/**
	 * Posts a component-shown event so that componentShown re-enables the button.
	 */
	protected void enableGenerateButton ()
	{
		// Posting the event, rather than enabling the button directly, defers re-enabling until
		// the event queue dispatches it after the current handler; componentShown then shows and
		// enables the button.
		ComponentEvent e
			= new ComponentEvent (this, ComponentEvent.COMPONENT_SHOWN);
		java.awt.EventQueue que
			= Toolkit.getDefaultToolkit().getSystemEventQueue();
		que.postEvent (e);
	}

	/*
	* Process actions on this window. This method handles action
	* by calling the superclass if it's not processed at this level
	*/
	public void actionPerformed (ActionEvent e)
	{
		// Clears the progress text for every action, including those passed on to the superclass.
		m_progressLabel.setText("");

		// The image loader is cast to Component so the wait cursor can be set on it.
		Component imagelabel = (Component)getImageLoader();

		if (e.getSource() == m_generateButton)
		{
			m_generateButton.setVisible (true);
			m_scriptPropertySheet = this;

			try
			{
				VbozDestination vbozDest =
					VbozDestinationHelper.narrow(getObject().getBackendObj());

				// The click toggles the run: while generating it stops the translation, otherwise
				// it starts one.
				if (m_generating)
				{
					((VtozScript) getObject()).generationStatus( false );

					// The button is disabled and repainted at once, so it shows as disabled during
					// the blocking backend call below.
					m_generateButton.setEnabled (false);
					m_generateButton.paintImmediate ();

					imagelabel.setCursor (Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					vbozDest.stopTranslation();
					// Removing the shared entry keeps initializeTransStatus from restoring the
					// generating state for this history id.
					m_activeTranslations.remove(new Integer(m_historyId));

					setGenerating( !m_generating );

					imagelabel.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					
					enableGenerateButton();
				}
				else
				{
					((VtozScript) getObject()).generationStatus( true );

					m_generateButton.setEnabled (false);
					m_generateButton.paintImmediate ();
					updateDataSource(false);
					imagelabel.setCursor (Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// Credentials come from the parent destination; source credentials are set
					// only when they exist.
					vbozDest.setDestinationCredentials(getDestinationCredentials());
					
					if (getSourceCredentials() != null)
						vbozDest.setSourceCredentials(getSourceCredentials());
					
					// release target connection if held 
					getDestination().closeDestinationSession();
					
					// The new status object starts at progress 0 with empty text, and its tie
					// object is passed to startTranslation.
					VtozTranslationStatus trans = 
					new VtozTranslationStatus( 0, "", (short) 0 );
					  
					m_historyId = vbozDest.startTranslation(trans.getTieObject(),
						VtzApp.getDomainUser());
					// Keyed by the new history id so that initializeTransStatus and other sheets
					// can find the run.
					m_activeTranslations.put( new Integer(m_historyId), trans );
					setGenerating( !m_generating );
					imagelabel.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					// Tells the impact and script pages that status is now 0.
					translationStatus ((short) 0);
					enableGenerateButton();
				}
			}
			catch (VdbSQLException vsql)
			{
				reportError(m_vtozMsgBundle.getMessage("9060", false) + vsql.reason, null, null);
				VxxtTRACE.out ("Error attempting to perform this operation.");
				VxxtTRACE.stackTrace(vsql);
			}
			catch (VdbLostConnectionException vdbexc)
			{
				reportError(m_vtozMsgBundle.getMessage("9060", false) + vdbexc.reason, null, null);
				VxxtTRACE.out ("Error attempting to perform this operation.");
				VxxtTRACE.stackTrace(vdbexc);
			}
			catch(VboInsufficientInitException iie)
			{
				reportError(m_vtozMsgBundle.getMessage("9060", false), null, null);
				VxxtTRACE.out ("Error attempting to perform this operation.");
				VxxtTRACE.stackTrace(iie);
			}
			catch(VbozDestinationException vde)
			{
				reportError(m_vtozMsgBundle.getMessage("9060", false) + vde.reason, null, null);
				VxxtTRACE.out ("Error attempting to perform this operation.");
				VxxtTRACE.stackTrace(vde);
			}
			finally
			{
				// On every outcome, including the caught exceptions, the object's generation flag
				// is cleared if the sheet is not generating, and the cursor and button are
				// restored.
				if (!m_generating)
					((VtozScript) getObject()).generationStatus( false );
				imagelabel.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				enableGenerateButton();
			}
		} // button
		else
		{
			super.actionPerformed(e);
		}
	}

	public VtozDestination getDestination ()
	{
		// The cast throws ClassCastException if the parent object is not a VtozDestination.
		return (VtozDestination) getParentObject();
	}

	public VxxTargetCredentials getDestinationCredentials ()
	{
		return getDestination().getDestinationCredentials();
	}

	public VxxTargetCredentials getSourceCredentials ()
	{
		return getDestination().getSourceCredentials();
	}

	/**
	 * Dispose of the main window
	 */
	public void dispose ()
	{

		// Clears the static reference even when it points to a different sheet.
		m_scriptPropertySheet = null;
		super.dispose();

	}

	/**
	 * new status call back; passes the status on to the impact and script pages
	 */
	public void translationStatus(short status)
	{
		// The pages are null for baseline sheets and before addPages has run; those pages are
		// skipped.
		if ( m_impactPage != null )
		{
			m_impactPage.translationStatus(status);
		}
		if ( m_scriptPage != null )
		{
			m_scriptPage.translationStatus(status);
		}
	}

	/**
	 * displayLogs
	 */
	public void displayLogs()
	{
		if ( m_impactPage != null )
		{
			m_impactPage.displayLines();
		}
		if ( m_scriptPage != null )
		{
			m_scriptPage.displayLines();
		}
	}

	public void componentResized(ComponentEvent e)
	{
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
		// Shows, enables and repaints the button whenever this component receives a shown event,
		// including the one posted by enableGenerateButton.
		m_generateButton.setVisible (true);
		m_generateButton.setEnabled (true);
		m_generateButton.paintImmediate ();
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public static void newActiveTransTable()
	{
		// Creates the table only when it is null, so existing entries are kept.
		if ( m_activeTranslations == null )
	        m_activeTranslations = new Hashtable();
	}

	public static Object isCurrentlyGenerating(int historyId)
	{
		// Returns the VtozTranslationStatus entry for the id, or null when the id has no active
		// run; it does not return a boolean.
		return m_activeTranslations.get(new Integer(historyId));
	}

	public static void removeTransEntry(int historyId)
	{
		m_activeTranslations.remove(new Integer(historyId));
	}
	
	public int isPlanUpdatable()
	{
		// Returns the update permission of the plan or baseline;
		// -1 for any other object.
		if ( getObject() instanceof VtozScript)
			return (((VtozScript)getObject()).isUserAllowedToUpdatePlan());
		else if ( getObject() instanceof VtozBaselineSQL)
			return (((VtozBaselineSQL)getObject()).isUserAllowedToUpdateBaseline());
		// Reached when the object is neither a VtozScript nor a VtozBaselineSQL.
		return -1;
	}
	
	public PushButton getGenerateButton()
	{
		return m_generateButton;
	}
	public void generationComplete (){
		// A null object skips the call; a non-null object of another type throws
		// ClassCastException at the cast.
		if ((VtozScript)getObject() != null)
			((VtozScript)getObject()).generationStatus( false );
	}
}
