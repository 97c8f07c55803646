package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ComponentListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozScript;
import oracle.sysman.vto.vtoz.VtozScriptPropertySheet;
import oracle.sysman.vto.vtoz.VtozSubobject;

public abstract class VtzTranslationWizardPage extends VtzBaseWizardPage
  implements WizardValidateListener, ComponentListener
{
    /**
     * addControlsToDataArea reads this for the heading; the constructor leaves it empty.
     */
    protected String title = "";
    // this has to match the historyId of the Thread
    protected int historyId = -1; // the history id for the translation
    /**
     * Stays -1 until a status arrives for the matching history id.
     */
    private short m_currentStatus = -1;
    private static MessageBundle m_vtozMsgBundle =
    MessageBundle.getMessageBundle("Vtoz");
    /* the EwtContainer that all controls take as container */
    protected EwtContainer ewtp = null;
    // the property sheet
    private VtozScriptPropertySheet m_cSheet = null;

    //--------------------------
    //--------------------------
    // PUBLIC METHODS
    /**
     * constructor method
     */
    public VtzTranslationWizardPage(EwtContainer ewtCont, String pageId, VtzBaseWizard wiz)
    {
        super(ewtCont, pageId, wiz);
    }

    // Abstract implemented method used to return the job's destination.     
    public abstract VbozDestination getVbDest();
    // Abstract implemented method used to return the plan's destination.
    public abstract VtozDestination getVtDest();

    /**
     * Needs wiz, unlike the single-db page; it creates ewtp, so it must run before
     * loadDefaultInitialFields.
     */
    public void addControlsToDataArea()
    {
        addWizardValidateListener(this);

        EwtContainer controlPanel = new EwtContainer();
        controlPanel.setLayout(new BorderLayout());

        Image image = wiz.getImageBundle().getImage("1503");
        ImageCanvas ic = new ImageCanvas(image);
        wiz.globalTracker.addImage(image, 1);

        MultiLineLabel ml = new MultiLineLabel(
            WordWrapper.getTextWrapper(), title);
        ml.setAlignment(3);
        ml.setFont(new Font("Times", Font.BOLD, 16));
	controlPanel.add(ml, BorderLayout.NORTH);
        controlPanel.add(ic);

        ewtp = new EwtContainer();
        wizardLayout(controlPanel, ewtp);
    }

    protected void loadDefaultInitialFields(VboDBServer server)
      throws VtoCreationFailureException
    {
      // Clears the previous sheet and container so repeated loads do not stack property sheets.
      if (m_cSheet != null)
      {
        m_cSheet.removeAll();
      }
      ewtp.removeAll();
      VtozScript dbExportScript = new VtozScript(server, wiz, this);
      // call through VtozSubobject to use its version of this method
      ((VtozSubobject) dbExportScript).setBackendObj(this.getVbDest());
      dbExportScript.setParentObject(this.getVtDest());
      dbExportScript.setASMMode(true);

      m_cSheet = new VtozScriptPropertySheet(wiz.getImageLoader(), false);
      m_cSheet.addComponentListener(this);
      m_cSheet.createEmbedded(dbExportScript, ewtp);
      // Lays the wizard out again after the embedded sheet has been added.
      wiz.validate();
    }

    public int getHistoryId()
    {
      return historyId;
    }

    protected void onTranslationFinished() {}

    public void updateCurrentStatus(int translationId, short status)
    {
      // Updates for other translations are ignored; with historyId at -1 only an id of -1 matches.
      if (translationId == historyId)
      {
        m_currentStatus = status;
        // any non-zero status means the translation has finished
        if (m_currentStatus != 0)
        {
          // The subclass hook runs before advancing is enabled and the cursor is restored.
          onTranslationFinished();
          setCanAdvance(true);
          wiz.getVtzApp().setDefaultCursor();
        }
      }
    }

    /**
     * Progress reports are accepted and ignored.
     */
    public void updateProgress(int translationId, short newProgress)
    {
    }

    protected VtozScriptPropertySheet getPS()
    {
        return m_cSheet;
    }

    /**
     * Hides or shows the other wizard pages and blocks advancing while
     * generation is running.
     */
    public void generationStatus(boolean start)
    {
        // While generating, the other pages are hidden and Next stays disabled until called with
        // false.
        if (start)
        {
            wiz.showHidePages(this,false);
            setCanAdvance(false);
        }
        else
        {
            wiz.showHidePages(this,true);
            setCanAdvance(true);
        }
    }

    /**
     * Returns true while generation is in progress.
     */
    public boolean isGenerating()
    {
        // This only negates getCanAdvance, so any other reason advancing is off also counts as
        // generating.
        if (getCanAdvance() == true)
        {
            return false;
        }

        return true;
    }
}
