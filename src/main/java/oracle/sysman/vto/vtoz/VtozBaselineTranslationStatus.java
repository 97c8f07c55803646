/*
 * Receives translation status, progress and status-text callbacks from the backend through a tie
 * object, and mirrors them into the sheet held in the static
 * VtozBaselineScriptPropertySheet.m_scriptPropertySheet. Each update first stores its value in a
 * public field. It then forwards the value to that sheet only when a sheet is registered and the
 * sheet's m_historyId equals the callback's histID. Callbacks for other histories are recorded but
 * not shown.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;

//Callback from the backend
//Update status to get translation progress

class VtozBaselineTranslationStatus implements VbozTranslatorStatusCallbackOperations
{
	
public int m_progress = 0;
public String m_statusText = null;
public short m_status = 0;

VtozBaselineTranslationStatus(int progress,String statusText,short status)
{
	m_progress = progress;
	m_statusText = statusText;
	m_status= status;
}

public  VbozTranslatorStatusCallback getTieObject()
{
	// Wraps this object in the generated tie class so the backend can call these update methods
	// through it.
	return new _tie_VbozTranslatorStatusCallback(this);
}

//Get status from backend
public void updateCurrentStatus(int histID, short status)
{
	m_status = status;
	if(VtozBaselineScriptPropertySheet.m_scriptPropertySheet != null && 
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.m_historyId == histID)
	{
		// A status of zero is still stored in m_status but is not forwarded to the sheet.
		if( m_status != 0 )
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.translationStatus(status);
	}
	
}

//Get progress from backend
public void updateProgress( int histID, short progress)
{
	m_progress = progress;
	if(VtozBaselineScriptPropertySheet.m_scriptPropertySheet != null && 
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.m_historyId == histID)
	{
		Object[] oArray = new Object[1];
		oArray[0] = Integer.toString(progress);
		// A new 0..100 model is built on every call, so a progress of 40 shows the bar at 40 of
		// 100.
		BoundedRangeModelImpl rangemodel = new BoundedRangeModelImpl(0,100,progress);
		VtozBaselineScriptPropertySheet.m_scriptPropertySheet.m_progressBar.setModel(rangemodel);	
		VtozBaselineScriptPropertySheet.m_scriptPropertySheet.validate();

		// At 100 or more, the label shows message 6003 formatted with the progress string, and the
		// sheet leaves generating mode.
		if( progress >= 100)
		{
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.m_progressLabel.setText(VtozPropertySheet.m_vtozMsgBundle.getMessage("6003", false,oArray));	//$NON-NLS-1$
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.setGenerating(false);
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.validate();
		}	
	}
}

//get status from backend
public void updateStatusText( int histID,String statusText)
{
	m_statusText = statusText;
	if(VtozBaselineScriptPropertySheet.m_scriptPropertySheet != null &&
			VtozBaselineScriptPropertySheet.m_scriptPropertySheet.m_historyId == histID)
	{
		VtozBaselineScriptPropertySheet.m_scriptPropertySheet.showStatusText(statusText);
	}
}

public void setPS(VtozBaselineScriptPropertySheet ps)
{
	// This sets the shared static reference that all three update methods check, not a
	// per-instance field.
	VtozBaselineScriptPropertySheet.m_scriptPropertySheet = ps;
}

}
