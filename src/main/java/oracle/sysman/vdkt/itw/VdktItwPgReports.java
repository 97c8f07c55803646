package oracle.sysman.vdkt.itw;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.io.FileNotFoundException;
import java.io.IOException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vdkt.utilities.reports.VdktReportTab;
import oracle.sysman.vdkt.utilities.reports.VdktTextTab;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Wizard page that displays the results of the wizard run in two tabs:
 * an HTML report tab and a text script tab.
 */


public class VdktItwPgReports extends VtoWizardPage
{
    private VdkbItwObjectImpl m_obj = null;

    private VdktReportTab m_reportPage = null;
    private VdktTextTab m_scriptPage = null;

    private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");

    private VxxnImage m_imgBundle ;

    /**
     * Construct a wizard page
     *
     * @param objPar the object containing the properties to process
     *
     */
    public VdktItwPgReports(VdkbItwObjectImpl objPar)
    {
      super(m_msgBundle.getMessage("3090", false),
             null);

      m_obj = objPar;
    }


  /**
   * create the page
   */
  protected void onCreatePage()
  {
    // The wait cursor is set before the tabs are built, and the cursor returned here is put back
    // at the end of this method.
    VtoWizardFrame wizardFrame = getWizard().getWizFrame();
    // set cursor to hourglass
    Cursor cursor = VtxWindowsUtil.setCursor(
                            Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR),
                            wizardFrame);

    EwtContainer pagePanel = new EwtContainer(new GridLayout(1,1));

    TabPanel tabPanel   = new TabPanel();

    // create the report tab
    m_reportPage = new VdktReportTab(wizardFrame,
                                     m_msgBundle.getMessage("3091", false));

    m_reportPage.setPrintVisible(false);
    // Both tabs save into the directory named by the "temp.dir" system property.
    m_reportPage.setDirectory(System.getProperty("temp.dir"));
    m_reportPage.setFileName(m_msgBundle.getMessage("3092", false));


    // create the script tab
    m_scriptPage = new VdktTextTab(wizardFrame,
                                    m_msgBundle.getMessage("3093", false));

    m_scriptPage.setDirectory(System.getProperty("temp.dir"));
    // This reuses message 3093, the tab title, so changing that text also changes the script's
    // save file name.
    m_scriptPage.setFileName(m_msgBundle.getMessage("3093", false));


    // The tabs appear in the order they are added: report first, then script.
    tabPanel.addPage(m_reportPage);       // report page
    tabPanel.addPage(m_scriptPage);       // script page

    pagePanel.add(tabPanel);

    createPagePanel(getImgBundle().getImage("1002"), pagePanel);

    // reset cursor to pointer
    VtxWindowsUtil.setCursor(cursor, wizardFrame);
  }

  public VdktReportTab getReportPage()
  {
    return m_reportPage;
  }

  public VdktTextTab getScriptPage()
  {
    return m_scriptPage;
  }

  // ---------------------------------------------------------------------------
  // SUMMARY: This procedure clears the text box passed in and loads either the
  //          contents of the given file or the message descriptions into it.
  //          If the file can not be found, the message descriptions are used.
  //
  //  Input:
  //          pszFileName - possible name of a file to be added to text area.
  //          pszMessage  - possible message text to be added
  //          pszMsgStep  - the GUI only message
  //          poText     - text area box to be manipulated
  //
  //
  public void loadReport(String pszFileName, String pszMessage, String pszMsgStep,
                         VdktTextTab poText)
  {
    // A null tab makes this a no-op. The tab is always cleared first, so the file or the messages
    // replace any earlier content.
    if (poText != null)
    {
      poText.textClear();

      try
      {
        // Do we have a save file name?
        if (pszFileName != null)
        {
          poText.fileAppend(pszFileName);
        }
        else
        {
          appendMsg(pszMessage, pszMsgStep, poText);
        }

      } // try

      catch (FileNotFoundException e)
      {
        // FileNotFoundException has to be caught before IOException, its superclass. A missing
        // file falls back to the plain messages, while any other read error replaces the step
        // message with message 3098, which is filled with the file name.
        appendMsg(pszMessage, pszMsgStep, poText);
      }

      catch (IOException e)
      {
        appendMsg(pszMessage,
                  m_msgBundle.getMessage("3098", false, new Object[] {pszFileName}),
                  poText);
      }
    } // if

  } // --- end load report()
  //
  // ---------------------------------------------------------------------------



    // ---------------------------------------------------------------------------
  // SUMMARY: This function clears the HTML tab passed in and either points it
  //          at the given file location or loads the message descriptions
  //          into it.
  //
  //  Input:
  //          pszFileName - possible location to be displayed.
  //          pszMessage  - possible message text to be added
  //          pszMsgStep  - the GUI only message
  //          poHTML     - Place to add the info
  //
  //
  public void loadReport(String pszFileName, String pszMessage, String pszMsgStep,
                         VdktReportTab poHTML)
  {
    if (poHTML != null)
    {
      poHTML.htmlClear();
      // Do we have a save file name?
      if (pszFileName != null)
      {
        // The HTML tab is only pointed at the location and nothing is read here, so unlike the
        // text version no I/O exception is handled.
        poHTML.setCurrentLocation(pszFileName);
      }
      else
      {
        appendMsg(pszMessage, pszMsgStep, poHTML);
      }
    } // if

  } // --- end loadReport()
  //
  // ---------------------------------------------------------------------------






  private void appendMsg(String pszMessage, String pszMsgStep, VdktTextTab poText)
  {
    // The message is followed by a blank line only when it is present. For example, "A" and "B"
    // give "A\n\nB", and two nulls append an empty string.
    StringBuffer sbData = new StringBuffer();

    if (pszMessage != null)
    {
      sbData.append(pszMessage).append("\n\n");
    }

    if (pszMsgStep != null )
    {
      sbData.append(pszMsgStep);
    }

    poText.textAppend(sbData.toString());

  } // --- end appendMsg()


    private void appendMsg(String pszMessage, String pszMsgStep, VdktReportTab poHTML)
  {
    StringBuffer sbData = new StringBuffer();

    if (pszMessage != null)
    {
      sbData.append(pszMessage).append("\n\n");
    }

    if (pszMsgStep != null )
    {
      sbData.append(pszMsgStep);
    }

    poHTML.htmlAppend(sbData.toString());

  } // --- end appendMsg()





  public void setObject(VboObject model)
  {
  }// --- end setObject()


  // This method is over-ridden so we can check if the finish button was pressed
  public void wizardValidatePage(WizardEvent e) {
      // This cast and the Cancelable cast below assume the wizard is a VdktItwWizard and the event
      // can be cancelled.
      VdktItwWizard wizDialog = (VdktItwWizard) getWizard();

      // 5 is the finish button
      if ( (( VdktItwWizard )(getWizard() ) ).getButtonPressed() == 5 )
      {
          String pszMessage = m_msgBundle.getMessage("5016", false);

          // alert type 1: confirmation
          if (!wizDialog.launchAlert(VdktItwWizard.TYPE_CAUTION, pszMessage, null) )
          {
              (( Cancelable )( e ) ).cancel();
          }
      }

  } // --- end wizardValidatePage()



  protected void initializePage()
  {
  }// --- end initializePage()

  /**
   * Get reference to a mutable bundle for images.
   * <p>
   * The reference is initialized the first time the method is called.
   *
   * @return reference to a mutable bundle for images.
   */
  private VxxnImage getImgBundle() {
      // The image bundle is built on first use rather than in the constructor.
      if (m_imgBundle == null) {
          m_imgBundle = new VxxnImage(getImageLoader(), "VdktItw");
      }
      return m_imgBundle;
  }



  protected void setHelp()
  {
    setHelpBook(m_msgBundle.getMessage("6002", false));    // get the help book
    setHelpTopic("vdktitwAnalysis_Report_and_Script");
  }// ---- end setHelp()


  public void doCleanup()
  {
    // The null check covers a call made before onCreatePage has built the tabs. Only the report
    // tab has cleanup.
    if (m_reportPage != null)
      m_reportPage.doCleanup();
  }


} // --- end class VdktItwPgReports
