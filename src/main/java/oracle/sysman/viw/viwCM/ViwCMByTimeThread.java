package oracle.sysman.viw.viwCM;

/**
 *  Name:  ViwCMByTimeThread
 *
 *  Description:  a thread to perform the calculations needed to change the representation 
 *                of values in a ViwCMByTimeView in conjunction with the change of the slider 
 *                position.  The thread will wait for a short time after a change of the slider 
 *                to see if the user has stopped changing the slider position.
 */
public class ViwCMByTimeThread extends Thread
{
	ViwCMByTimeThread ( ViwCMByTimeView view )
	{
		m_view = view;
	}

	/**
	 *  The main thread method.  After this thread is first started as a 
	 *  separate thread, it will sleep for a short interval to see if the
	 *  user has stopped changing the position of the setting on the slider.
	 *  After sleeping, the method updates the view with the current threshold
	 *  and clears the reference to itself in the view.
	 */
	public void run()
	{
		Thread.currentThread();
		try {		
			// Sleeps 750 ms so a burst of slider moves is applied once, using whatever threshold
			// was set last; an interrupt only ends the wait early, and the update still runs.
			Thread.sleep( 750	);
		} catch (InterruptedException e) {}	
	
		// update the values in the displayed report
		m_view.updateThreshold( m_view.getCurThreshold() );
		
		// clear the thread before terminating
		m_view.setThread( null );
	}

	protected void finalize() throws Throwable
	{		
		m_view = null;
		super.finalize();
	}
	
	ViwCMByTimeView m_view = null;
}
