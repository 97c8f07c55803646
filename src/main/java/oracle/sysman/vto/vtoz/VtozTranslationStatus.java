/*
 * Receives translation status callbacks and mirrors them into the script property sheet that is
 * currently open. Each update stores the latest progress, text or status in public fields. It is
 * forwarded to VtozScriptPropertySheet.m_scriptPropertySheet only when that shared static sheet
 * exists and its m_historyId equals the callback's handle. getTieObject wraps this object so it
 * can be passed where a VbozTranslatorStatusCallback is expected.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;

public class VtozTranslationStatus implements VbozTranslatorStatusCallbackOperations
{
    public int     m_progress   = 0;
    public String  m_statusText = null;
    public short   m_status     = 0;
    private VtozTranslationListener m_translationListener = null;

    public VtozTranslationStatus(int progress, String statusText, short status)
    {
        m_progress   = progress;
        m_statusText = statusText;
        m_status     = status;
    }

    /**
     * Each call creates a new tie wrapper that delegates to this same object.
     */
    public VbozTranslatorStatusCallback getTieObject()
    {
        return (new _tie_VbozTranslatorStatusCallback(this));
    }

    /**
     * The listener, if one is set, is told of every status change, including a status of 0. Only a
     * non-zero status is forwarded to the matching sheet, and any non-zero status removes the
     * transaction entry for the handle, whether or not a sheet is open.
     */
    public void updateCurrentStatus(int handle, short translationStatus)
    {
        m_status = translationStatus;
        if (m_translationListener != null)
            m_translationListener.doUpdateMCW();

        if ( (VtozScriptPropertySheet.m_scriptPropertySheet != null) && (VtozScriptPropertySheet.m_scriptPropertySheet.m_historyId == handle) && (translationStatus != 0) )
        {
            VtozScriptPropertySheet.m_scriptPropertySheet.translationStatus(translationStatus);
        }

        if (translationStatus != 0)
            VtozScriptPropertySheet.removeTransEntry(handle);
    }

    /**
     * The progress value is treated as a percentage, and a new 0..100 model is built on each
     * update. Once progress reaches 100 the label shows message 6003 with the progress text; for
     * example, 100 becomes "100". Generating is then cleared and generationComplete is called.
     */
    public void updateProgress(int handle, short progress)
    {
        m_progress = progress;

        if  ( (VtozScriptPropertySheet.m_scriptPropertySheet != null) && (VtozScriptPropertySheet.m_scriptPropertySheet.m_historyId == handle) )
        {
            Object[] replacementStrings = new Object[1];
            replacementStrings[0] = Integer.toString((int)progress);
            BoundedRangeModelImpl model = new BoundedRangeModelImpl(0, 100, progress);
            VtozScriptPropertySheet.m_scriptPropertySheet.m_progressBar.setModel(model);
            VtozScriptPropertySheet.m_scriptPropertySheet.validate();
            
            if (progress >= 100)
            {
                VtozScriptPropertySheet.m_scriptPropertySheet.m_progressLabel.setText(VtozPropertySheet.m_vtozMsgBundle.getMessage("6003", false, replacementStrings));
                VtozScriptPropertySheet.m_scriptPropertySheet.setGenerating(false);
                VtozScriptPropertySheet.m_scriptPropertySheet.validate();
                VtozScriptPropertySheet.m_scriptPropertySheet.generationComplete();
            }
        }
    }

    public void updateStatusText(int handle, String statusText)
    {
        m_statusText = statusText;

        if (VtozScriptPropertySheet.m_scriptPropertySheet != null && VtozScriptPropertySheet.m_scriptPropertySheet.m_historyId == handle)
            VtozScriptPropertySheet.m_scriptPropertySheet.showStatusText(statusText);
    }
    
    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    public void addTranslationListener(VtozTranslationListener listener)
    {
        m_translationListener = listener;
    }
}
