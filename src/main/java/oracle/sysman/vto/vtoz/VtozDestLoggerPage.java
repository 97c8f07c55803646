/*
 * Shows a destination's stored log in an embedded HTML viewer and reports loading progress on the
 * owning script property sheet. initializePage reads the current history id and stored status from
 * the destination, then run redraws only when that pair differs from the last drawn pair. Statuses
 * -1 and 0 show a fixed message, and the statuses listed in run fetch the log through getLines.
 * propertyChange turns viewer events into label and progress-bar updates, using m_originalSize as
 * the total. Subclasses supply the log type and may override loggingDone; saving writes the log to
 * a chosen file as plain text.
 */
package oracle.sysman.vto.vtoz;

import ice.storm.ContentLoader;
import ice.storm.Viewport;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ewt.button.PushButton;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**************************************************************************
 * Displays the log lines of a destination in an embedded HTML viewer,
 * with buttons to save the log to a file or print it.
 **************************************************************************/ 
public abstract class VtozDestLoggerPage extends VtozPropertyPage implements ActionListener, PropertyChangeListener, Runnable
{
  /**
   * Holds the page object narrowed to a destination by setObject; getObject returns it.
   */
  private VbozDestination obj;
  
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
 
  /******************************************************************
   * A button for saving the log to a file
   ******************************************************************/ 
  private PushButton m_saveButton = null;

  /******************************************************************
   * A button for printing the view being displayed
   ******************************************************************/
  private PushButton m_printButton = null;

  private Thread m_displayThread = null;

  /******************************************************************
   * Represents the current Execution ID for the Property page
   ******************************************************************/
  protected int m_historyId = -1;
  
  /******************************************************************
   * Represents the previous Execution ID for the Property page
   ******************************************************************/
  private int m_prevHistoryId = -1;
 
  /******************************************************************
   * Represents the current transStatus value of the Property page
   ******************************************************************/
  protected short m_transStatus = -1;
  /**
   * Starts at -2, unlike m_prevHistoryId at -1, so the first run redraws even when the status is
   * -1 and the history id is -1.
   */
  private short m_prevStatus =(short) -2;
  
  protected VtozScriptPropertySheet m_ps = null;

  /**
   * Character length of the last fetched log text, used as the full scale of the progress bar;
   * while it is 0, progress events are ignored.
   */
  int m_originalSize = 0;
  int m_currentSize = 0;
  /**
   * Created on the first accepted progress event and set back to null by initializePage, so each
   * new log gets a range sized to its own length.
   */
  BoundedRangeModelImpl m_range = null;
  /**
   * This one name configures the viewer and filters the events that propertyChange handles.
   */
  private String m_viewPortName = "cmdestloggerpage";
  private static String html_start= "<HTML>";
  private static String html_end = "</HTML>";
  private StringBuffer m_str = new StringBuffer();
  private IceBrowserComponent m_iceBrowser = null;

             
  /***************************************************************************
   * Creates an information view.
   * @param title The page title.
   * @param obj The database object.
   * @param vtzApp The JFC application.
   ***************************************************************************/ 
  public VtozDestLoggerPage(String title, VboDBObject obj, VtzApplication vtzApp)
  { 
    super(title, vtzApp);
    setObject(obj);
  }

  protected abstract String getAreaLabel();
  protected abstract short getLogType();
  
  /**
   * Keeps the old status for comparison in run. If initializePage succeeds in reading the
   * destination, it replaces newStatus with the stored status. A hidden page is only flagged so
   * that it initializes later.
   */
  protected void translationStatus(short newStatus)
  {
    m_prevStatus = m_transStatus;
    m_transStatus = newStatus;
    if (isVisible())
    {
      try {
        initializePage();
      } catch (VtoException e) {
        reportError(e.getMessage(), null, null);
      }
    }
    else
    {
      setInitNeeded(true);
    }
  }

  public void setObject(VboObject object)
  {
    // The constructor also passes through here, so the stored object is always the narrowed
    // destination reference.
    this.obj = VbozDestinationHelper.narrow(object);
  }

  protected VboObject getObject()
  {
    return this.obj;
  }
  
  /*************************************************************************//**
   * Builds the page layout: the HTML viewer and the save and print buttons.
   ****************************************************************************/
  protected void onCreatePage() 
  {        
    GridBagLayout gl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    // The viewer sits in row 1 and takes all extra space; the button panel sits in row 3, keeps
    // its own size and is anchored to the bottom right.
    setLayout(gl);
       
    gbc.gridy = 1;
    gbc.weightx = 100;
    gbc.weighty = 100;
    gbc.fill = gbc.BOTH;

    m_iceBrowser = new IceBrowserComponent(m_viewPortName);
    // Events from this viewport drive propertyChange.
    m_iceBrowser.addPropertyChangeListener(this,m_viewPortName);
    gl.setConstraints(m_iceBrowser.getICEBrowserPanel(), gbc);
    add(m_iceBrowser.getICEBrowserPanel());

    VtxButtonPanel buttonPanel = new VtxButtonPanel();
    m_saveButton = new PushButton(m_vtozMsgBundle.getMessage("9006", false));
    buttonPanel.add(m_saveButton);
    m_saveButton.addActionListener(this);
    m_printButton = new PushButton(m_vtozMsgBundle.getMessage("9022", false));
    buttonPanel.add(m_printButton);
    m_printButton.addActionListener(this);

    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = gbc.NONE;
    gbc.anchor = gbc.SOUTHEAST;
    gl.setConstraints(buttonPanel, gbc);
    add(buttonPanel);
   }
  

  /*************************************************************************//**
   * Reads the current history id and status of the destination, then
   * refreshes the displayed log.
   ****************************************************************************/
  protected void initializePage() throws VtoException 
  {
    // Only a script property sheet gives the page a progress label, a progress bar and a generate
    // button. Removing the listener before adding it keeps a single registration when the page is
    // initialized more than once.
    if (getPS() instanceof VtozScriptPropertySheet)
    {
      m_ps = (VtozScriptPropertySheet)getPS();
      m_ps.getGenerateButton().removeActionListener(this);
      m_ps.getGenerateButton().addActionListener(this);
    }
    // Forces a new progress model to be built for the next log, whose length may differ.
    m_range = null;
    VbozDestination dest = (VbozDestination)getObject();
    m_historyId = -1;
 
    try {
      m_historyId = dest.getCurrentHistoryId();
      // A history id of -1 forces status -1, which run shows as message 6021.
      if (m_historyId != -1) {
        m_transStatus = dest.getLastStoredStatus();
      } else {
        m_transStatus = -1;
      }
    } catch(VboInsufficientInitException e) {
      // After a failure the components are removed and the error is reported, but execution
      // continues to the display step with m_historyId at -1 and the status unchanged.
      removeAll();
      reportError(m_vtozMsgBundle.getMessage("9037", false), null, null);
      VxxtTRACE.out("Error attempting to display script information.");
      VxxtTRACE.stackTrace(e);
    } catch (VbozDestinationException e) {
      removeAll();
      reportError(m_vtozMsgBundle.getMessage("9037", false) + e.reason, null, null);
      VxxtTRACE.out("Error attempting to display script information: " + e.reason);
      VxxtTRACE.stackTrace(e);
    }
    // A display thread that is still alive from an earlier call is stopped before a new one is
    // created.
    if (m_displayThread != null && m_displayThread.isAlive()) {
      m_displayThread.stop();
      m_displayThread = null;
    }
    m_displayThread = new Thread(this);
    m_displayThread.run();
  }

  public void run()
  {
    // Redraws only when the status or history id has changed since the last draw; for example
    // status 3 with id 42 twice in a row draws once. Statuses not listed, such as 5 or 6, clear
    // the viewer and draw nothing, but the pair is still recorded.
    if ((m_prevStatus != m_transStatus) || (m_prevHistoryId != m_historyId))
    {
      // A zero size keeps progress events inert until displayLines sets the new length.
      m_originalSize = 0;
      resetScriptPropertySheet();
      // Closing and reconfiguring the viewport empties it, so the content below replaces the old
      // log instead of adding to it.
      m_iceBrowser.closeViewport();
      m_iceBrowser.configureViewPort(m_viewPortName);
      switch (m_transStatus)
      {
        case -1:
          htmlAppend(html_start + m_vtozMsgBundle.getMessage("6021", false) + html_end);
          break;        

        case 0:
          htmlAppend(html_start + m_vtozMsgBundle.getMessage("6022", false) + html_end);
          break;

        case 1:
        case 2:
        case 3:
        case 4:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
          displayLines();
          break;
      }
      // The pair is recorded only after drawing, so the next call compares against what is
      // actually shown.
      m_prevStatus = m_transStatus;
      m_prevHistoryId = m_historyId;
    }
  }  

  /*************************************************************************//**
   * Get contents based upon the status.
   ****************************************************************************/
  public void displayLines()
  {
    String lines = getLines();
    // The length is set before appending so that progress events raised during the append already
    // have a total.
    m_originalSize = lines.length();
    htmlAppend(lines);
  }

  private String getLines()
  {
    VbozDestination dest = (VbozDestination)getObject();
    StringBuffer sb = new StringBuffer();
    try {
      // Fetches every line of the subclass's log type from offset 0.
      VbozLogLine[] lines = dest.getLogLinesSince(getLogType(), 0);
      if (lines.length>0)
      {
        // A log whose first line starts with "<HTML>" is joined as is. Otherwise each line gets a
        // newline and the whole is wrapped in PLAINTEXT and PRE tags; for example the lines "a"
        // and "b" become "<PLAINTEXT><PRE>a\nb\n</PRE></PLAINTEXT>".
        boolean need_html_outer_tag = (lines[0].line.startsWith("<HTML>") ? false : true);
        if (need_html_outer_tag)
          sb.append("<PLAINTEXT><PRE>");
        if (lines != null) {
          for (int i=0; i<lines.length; i++) {
            sb.append(lines[i].line);
            if (need_html_outer_tag)
              sb.append('\n');
          }
        }
        if (need_html_outer_tag)
          sb.append("</PRE></PLAINTEXT>");
      }
      // Runs after a successful fetch, including when there are no lines, but not when the fetch
      // throws.
      loggingDone(m_transStatus);                
    } catch(VboInsufficientInitException e) {
      reportError(m_vtozMsgBundle.getMessage("9038", false), null, null);
      VxxtTRACE.out("Error attempting to display script information.");
      VxxtTRACE.stackTrace(e);
    } catch (VbozDestinationException e) {
      reportError(m_vtozMsgBundle.getMessage("9038", false), null, null);
      VxxtTRACE.out("Error attempting to display script information: " + e.reason);
      VxxtTRACE.stackTrace(e);
    }  
    // After an error this returns whatever was built before the failure, which is empty when the
    // fetch itself failed.
    return new String(sb);
  }

  // perform necessary action when job is completed.
  protected void loggingDone(short result)
  {
  }

  /*************************************************************************//**
   * Handles the save, print and generate buttons.
   *****************************************************************************/

  public void actionPerformed(ActionEvent ae) 
  {
    // The sheet's generate button stops any HTML loading in progress.
    if (ae.getSource() == m_saveButton)
    {
      saveScript();
    }
    else
    if (ae.getSource() == m_printButton)
    {
      printScript();
    }
    else
    if (m_ps!=null && ae.getSource() == m_ps.m_generateButton)
    {
      interruptHTMLLoading();
    }
  }

  private void saveScript()
  {
    try 
    {
      // The finally block restores the cursor on every exit, including the early return when the
      // dialog is cancelled.
      getVtzApp().setWaitCursor();
      String fileName = null;
      File sqlFile = null;
      FileOutputStream stream = null;
      PrintWriter writer = null;
      String tempScriptPrompt = m_vtozMsgBundle.getMessage("9012", false);
      String tempScriptName = m_vtozMsgBundle.getMessage("9011", false);
      
      fileName = getVtzApp().showFileSave(tempScriptPrompt, tempScriptName);
      
      // A null name means the file dialog was cancelled.
      if (fileName == null)
      {
        return; 
      }
      
      try
      {
        // An unopenable path makes FileOutputStream throw FileNotFoundException, an IOException;
        // the user gets an alert and nothing is written.
        sqlFile = new File(fileName);
        stream = new FileOutputStream(sqlFile);
        writer = new PrintWriter(stream);
      }
      catch (IOException e)
      {
        AppAlert alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + " " + e.getMessage(), 1, 1);
        
        alert.runAlert();
        alert.dispose();
        VxxtTRACE.stackTrace();
        return; 
      }

      // The log is fetched again from the destination, not read from the viewer. formatText
      // converts it to plain text, and the raw lines are used if it returns null.
      String lines = getLines();
      String lines_plaintext = VxxString.formatText(lines);
      if (lines_plaintext == null)
        lines_plaintext = lines;
      writer.print(lines_plaintext);

      // PrintWriter does not throw on write errors, so checkError after close detects them; the
      // resulting IOException carries the file name to the outer catch, which shows the alert.
      writer.close();
      if (writer.checkError())
        throw new IOException(fileName);
    }
    catch (Exception  e)
    {
      AppAlert alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + " " + e.getMessage(), 1, 1);
      alert.runAlert();
      alert.dispose();
      VxxtTRACE.stackTrace(e);
    }
    finally
    {
      getVtzApp().setDefaultCursor();
    }
  }

  private void printScript()
  {
    // Prints the viewer content through the browser component, with the main window as the parent
    // frame.
    m_iceBrowser.printScript((Frame)getVtzApp().getMainWindow(), "OCM Impact Report");
  }

  /*      
   * Tracks the image and content loading progress of the viewer.
   */ 
  public void propertyChange(PropertyChangeEvent pce)
  {
    Viewport viewport = (Viewport)pce.getSource();

    // Only events from this page's viewport are handled.
    if (viewport.getName().equals(m_viewPortName)) {
    String name   = pce.getPropertyName();
    String value  = (String)pce.getNewValue();
    String s = "";

    if (pce.getNewValue() instanceof String)
    {
      s = (String)(pce.getNewValue());
    }
    // The value is the number of images still loading; "0" means all are done.
    if (name.equals("outstandingImages") && m_ps != null) {
      if (value.equals("0")) {
        m_ps.m_progressLabel.setText("Loading images: done");
      } else {
        m_ps.m_progressLabel.setText("Loading images: " + value + " left");
      }
    }
    else if (name.equals("contentLoading")) {
      if (value.equals("error")) {
        // A loading error is shown on the label only when the event's old value carries no loader.
        ContentLoader loader = (ContentLoader)pce.getOldValue();
        if (loader == null && m_ps != null) {
          m_ps.m_progressLabel.setText(viewport.getName() + ": Loading Error");
        }
      }
    } else if (name.equals("contentLoadingProgress")) {
        try {
          // Parse the byte counts that follow the URL.
          int i = s.indexOf(' ');
          int j = s.indexOf(' ', i + 1);
          // The value has the form URL, bytes loaded, total; for example "f 500 1200" gives i = 1,
          // j = 5 and bytes = 500. The last number is parsed only to check the format. A malformed
          // string throws and is caught below.
          int bytes = Integer.parseInt(s.substring(i + 1, j));
          Integer.parseInt(s.substring(j + 1));

          // Skips the event when there is no sheet, no positive count, no known size, or a count
          // larger than the text length.
          if (m_ps==null || bytes <= 0 || m_originalSize <=0 || bytes > m_originalSize)
              return;

          m_ps.m_progressLabel.setText(m_vtozMsgBundle.getMessage("9105", false));

          if (m_range == null)
          {
            m_range = new BoundedRangeModelImpl(0, m_originalSize, 0);
            m_ps.m_progressBar.setModel(m_range);
          }
          m_range.setValue(bytes);
          m_ps.m_progressBar.setVisible(true);
          m_ps.m_progressBar.validate();
          int perc = Math.round((((float)bytes/m_originalSize) * 100) );
          String pec = Integer.toString(perc);
          m_ps.showStatusText(m_vtozMsgBundle.getMessage("9105", false));
          // When the count reaches the text length, the status is reset and the bar is hidden; the
          // end of rendering also resets the status, at the branch below.
          if (bytes == m_originalSize)
          {
            resetScriptPropertySheet();
            m_ps.m_progressBar.setVisible(false);
          }
        } catch (Exception ex) { ex.printStackTrace(); }
      } else if (name.equals("contentRendering") && value.equals("end")) {
        resetScriptPropertySheet();
      }
     }
   }

   /***************************************************************************
   * Cleanup called when the page is destroyed.
   ***************************************************************************/ 
   protected void cleanup()
   {
     super.cleanup();
     // Stops loading, detaches from the generate button and disposes of the viewer; both
     // references are checked because either may still be null.
     interruptHTMLLoading();
     if (m_ps!=null)
       m_ps.getGenerateButton().removeActionListener(this);
     if (m_iceBrowser!=null)
       m_iceBrowser.disposeICEBrowser();
   }

   private void interruptHTMLLoading()
   {
     // m_iceBrowser stays null until onCreatePage runs, so cleanup before page creation skips this
     // block.
     if (m_iceBrowser!=null)
     {
       m_iceBrowser.interruptHTMLLoading();
       resetScriptPropertySheet();
     }
   }

   private void resetScriptPropertySheet()
   {
     if (m_ps!=null)
     {
       // Clears the progress label and shows message 9106 as the sheet's status.
       m_ps.m_progressLabel.setText(" ");
       m_ps.showStatusText(m_vtozMsgBundle.getMessage("9106", false));
     }
   }

   private void htmlAppend(String str)
   {
     m_iceBrowser.htmlAppend(str);
   }

}
