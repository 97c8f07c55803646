package oracle.sysman.vto.vtoz;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Vector;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxString;

/**
*  This class is the dialog for the user to edit the Oracle Tcl Oject 
*  scripts.
*/
public class VtozScriptEditor extends BufferedDialog
  implements ActionListener, WindowListener, TextListener, VtzAppComponent
{
  /**
  *  message bundle associated with this object.
  */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  
  /**
  *  The BufferedFrame object that is the parent frame of this dialog.
  */
  private BufferedFrame m_parentFrame;

  /**
  *  The main edit area.
  */
  private CodeEditor     m_editArea = null;

  /**
  *  OK PushButton
  */
  private PushButton     m_okButton;

  /**
  *  Cancel PushButton
  */
  private PushButton     m_cancelButton;

  /**
  *  Help PushButton
  */
  private PushButton     m_helpButton;

  /** A reference to the file io button */
  private PushButton    m_saveFileButton;

  /**
  *  VbozDestination delivery scripts will applied to.
  */
  private VbozDestination m_destObj;

  /**
  *  true if edits saved, false if discarded.
  */
  private boolean         m_editsSaved;
  
  /**
  *  Used to ID the page wherein this editor was launched.  For disambiguation
  *  when user does more than one editing thing at once.
  */
  private int             m_historyId;
  
  /**
  *  true if changes have been made to script.
  */
  private boolean         m_modified = false;

  /**
  *  Database insufficient init exception that might be thrown during doEditing()
  */
  private VboInsufficientInitException m_insInitException = null;

  /**
  *  VbozDestination exception that might be thrown during doEditing()
  */
  private VbozDestinationException m_destException = null;

  /**
  *  IO exception that might be thrown during doEditing()
  */
  private IOException      m_IOException      = null;

  /** A reference to our application object */
  private VtzApplication m_theApp;

  /**
   *  Construct the script editor.
   *  
   *  @param parentFrame Parent frame of this window.
   *  @param destObj     destination for the scripts to be applied to.
   *  @param historyId   id that was given to this edit window.
   *  @param editable    true if the text is editable, false if just viewing.
   *  @param theApp      The application object
   *  @throws VboInsufficientInitException
   *  @throws VbozDestinationException
   */
  public VtozScriptEditor( BufferedFrame parentFrame, VbozDestination destObj,
                            int historyId, boolean editable, VtzApplication theApp) 
    throws VboInsufficientInitException, VbozDestinationException
  {
    super( parentFrame, m_vtozMsgBundle.getMessage("6010", false),
      true );

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, parentFrame);
    
    m_theApp = theApp;
       
    // Constructor parameter storage.
    m_parentFrame = parentFrame;
    m_destObj = destObj;
    m_historyId = historyId;
    
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    this.setLayout( gb );

    // Set the help
    setHelpProvider(VtzApp.getAttachedHelpBookObject());

    // Construct the editor area
    m_editArea = new CodeEditor( "",null, 40, 80 );
    m_editArea.setFont(new Font("monospaced", Font.PLAIN, 12));
    // The editor is kept editable while the script text is loaded. The caller's editable choice is
    // applied only after loading.
    m_editArea.setEditable( true );

    // Set up the scrollable, editor area.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 100;
    gbc.weighty = 100;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill      = GridBagConstraints.BOTH;
    ScrollBox sb = new ScrollBox( m_editArea, 0, 0 );
    gb.setConstraints( sb, gbc );
    // The listener removes itself on the first change (see textValueChanged), so m_modified is set
    // once and then stays true.
    m_editArea.addTextListener(this);
    this.add(sb);

    VtxButtonPanel bp = new VtxButtonPanel();
    m_okButton     = new PushButton(m_vtozMsgBundle.getMessage("9020", false));
    m_cancelButton = new PushButton(m_vtozMsgBundle.getMessage("9021", false));
    m_saveFileButton = new PushButton(m_vtozMsgBundle.getMessage("6042", false));
    m_helpButton   = new HelpButton();
    setHelpBook("master");
    setHelpTopic("vtzEdit_Oracle_Tcl_Script_dialog_box");
    
    bp.add(m_okButton);
    bp.add(m_cancelButton);
    bp.add(m_saveFileButton);
    bp.add(m_helpButton);
    m_okButton.addActionListener(this);
    m_saveFileButton.addActionListener(this);    
    m_cancelButton.addActionListener(this);
    // m_helpButton is automatically configured for help button action.
    
    // Add the buttons to the window.
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill    = GridBagConstraints.NONE;
    gbc.anchor  = GridBagConstraints.EAST;
    gb.setConstraints( bp, gbc );
    this.add(bp);
    
    // Populate the text area with the current scripts.
    VbozLogLine lines[] = m_destObj.getOraTclScriptLines();
    StringBuffer linesStr = new StringBuffer();
    for ( int i = 0; i < lines.length; ++i )
    {
      // Every line is stored with a trailing newline. Save splits the text back with readLine(),
      // which drops that final newline. So "a" and "b" become "a\nb\n" and read back as two lines,
      // not three.
      linesStr.append( lines[i].line + "\n" );
    }
    m_editArea.append(linesStr.toString());    
    //make sure to go to the top and not at the bottom.
    m_editArea.setCaretPosition(m_editArea.getPosition(0,0));
    
    // Let the Window events get with the action.
    this.addWindowListener(this);

    this.setSize(600,600);
    // The caller's choice is applied here, after the text and caret are set, so a view-only dialog
    // still shows the current script.
    m_editArea.setEditable( editable );
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, parentFrame);
  }

  /**
  *  Displays the editor window and initiates editing.
  *  
  *  @return true if the user saved changes, false if returned to VTO without
  *          saving changes.
  *  @throws VboInsufficientInitException
  *  @throws VbozDestinationException
  *  @throws IOException
  */
  public boolean doEditing( ) throws VboInsufficientInitException, 
    VbozDestinationException, IOException
  {
    VtzApp.centerWindow(this);
    // The dialog is modal, so show() blocks until dispose(). saveAndExit() records failures in
    // fields, and they are rethrown here in a fixed order (init, destination, IO), so only the
    // first non-null one reaches the caller.
    this.show();  // Modal; returns once the dialog is disposed.
    
    if ( m_insInitException != null )
    {
      throw m_insInitException;
    }
    else if ( m_destException != null )
    {
      throw m_destException;      
    }
    else if ( m_IOException != null )
    {
      throw m_IOException;
    }
    
    // Either false or set by saveAndExit() to true
    
    return m_editsSaved;
  }
  
  /**
   *  Save all the changes and dispose immediately.
   */
  private void saveAndExit()
  {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Retrieve the text from the text area, convert it to
    // and array of VbozLogLine objects and store it in the VBO.
    String allText = m_editArea.getText();
    BufferedReader br = new BufferedReader( new StringReader( allText ) );

    String line = null;
    int lineNo = 0;
    Vector lines = new Vector();
    
    try
    {
      while ( (line = br.readLine()) != null )
      {
        // Line numbers start at 1 and increase by one per line read, so lineNo always ends equal
        // to lines.size().
        lines.addElement( new VbozLogLine( ++lineNo, line) );
      }
    }
    catch ( IOException ioe )
    {
      // Something is definitely wrong.
      m_IOException = ioe;
    }

    // Convert the results into a VbozLogLine array.
    VbozLogLine[]  vbozLines = new VbozLogLine[lineNo];
    lines.copyInto(vbozLines);

    // Store into the destination object.
    try 
    {
      m_destObj.storeOraTclScript(vbozLines);
      
      // This is set only when the store succeeds. On any caught failure m_editsSaved stays false.
      m_editsSaved = true;
    }
    catch ( VboInsufficientInitException vie )
    {
      m_insInitException = vie;
      // This return still runs the finally block, so the dialog is disposed and doEditing() can
      // rethrow the recorded exception.
      return;    
    }
    catch ( VbozDestinationException vde )
    {
      m_destException = vde;
      return;
    }
    finally
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      // The dialog is disposed on success and on failure alike, which releases the modal show() in
      // doEditing().
      this.dispose();
    }
  }

  /**
   *  Discard all the changes and dispose imediately. Returns 
   *  VtozScript.doEditing() false.
   */
  private void discardAndQuit()
  {
    boolean proceedToTerminate = true;
    
    // An unmodified script closes without asking.
    if ( m_modified )
    {
      // Query user if changes should be discarded.
      AppAlert alert = new AppAlert( m_parentFrame,
        m_vtozMsgBundle.getMessage("6014", false),
        1, 5 );
      alert.setTitle(m_vtozMsgBundle.getMessage("6013", false));
      
      // Default to keeping the edits.
      alert.setDefaultButton(4);
      
      // Result 4, the same button made the default above, keeps the dialog open. Any other result
      // discards the edits.
      switch (alert.runAlert())
      {
        case 4:
          proceedToTerminate = false;
          break;
      }
    }

    if (proceedToTerminate)
    {
      m_editsSaved = false;
      this.dispose();
    }
  }

  /**
   *  ActionListener Interface implementation.
   */
  public void actionPerformed( ActionEvent evt )
  {

    if ( evt.getSource() == m_okButton )
    {
      saveAndExit();
      // The flag is cleared after the dialog has already been disposed, whether or not the store
      // succeeded.
      m_modified = false;
    }
    else if ( evt.getSource() == m_cancelButton )
    {
      discardAndQuit();
    }
    else if (evt.getSource() == m_saveFileButton )
    {
      saveScript();
    }
    
  }
  
  /**
   *  TextListener Interface implementation.
   */
  public void textValueChanged( TextEvent te )
  {
    
    // Disable the listener.
    m_editArea.removeTextListener( this );

    // Set modification flag.
    m_modified = true;
    
    // Enable the OK button
    m_okButton.setEnabled( true );
    
    validate();
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowActivated( WindowEvent we )
  {
    ;
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowClosed( WindowEvent we )
  {
    ;
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowClosing( WindowEvent we )
  {
    // Show discards dialog.
    discardAndQuit();
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowDeactivated( WindowEvent we )
  {
    ;
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowDeiconified( WindowEvent we )
  {
    ;
  }

  /**
   *  WindowListener Interface implementation.
   */
  public void windowIconified( WindowEvent we )
  {
    ;
  }

  /**
   * WindowListener Interface implementation.  Sets
   * the focus on the text field.
   */
  
  public void windowOpened(WindowEvent we)
  {
    // This guards against a window-opened event arriving before the edit area exists.
    if(m_editArea != null)
    {
      m_editArea.requestFocus();
    }
  }

  /** Saves the script to a file */
  private void saveScript()
  {
    String  fileName = null;    
    PrintWriter    pw       = null;
    FileOutputStream fos      = null;

    try
    {
      String    message  = m_vtozMsgBundle.getMessage("9015", false);
      String    dialogTitle = 
                      m_vtozMsgBundle.getMessage("9016", false);
      fileName = getVtzApp().showFileSave(message, dialogTitle); 


      // A null name means the file dialog was cancelled, so nothing is written. The finally block
      // still resets the cursor.
      if(fileName == null)
      {
        return;
      }
      try
      {
        setCursor(Cursor.getPredefinedCursor(
        Cursor.WAIT_CURSOR));	          

        File  outputFile = new File(fileName);
        fos = new FileOutputStream(outputFile);
        pw  = new PrintWriter(fos);
      }
      catch(IOException ioe)
      {
        // If the output file cannot be opened, an alert is shown and the save is abandoned.
        AppAlert alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + 
          " " + ioe.getMessage(), 1, 1);
        alert.runAlert();
        alert.dispose();
        return;
      }

      String unformattedText = m_editArea.getText();
      String formattedText = VxxString.formatText( unformattedText );
      // If formatting returns null, the raw editor text is written unchanged.
      if (formattedText == null ) 
      {
        formattedText = unformattedText;
      }
      pw.print(formattedText);
      pw.close();
      if (pw.checkError())
      {
        AppAlert alert = getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9010", true) + 
          " " + fileName, 1, 1);
        alert.runAlert();
        alert.dispose();
      }
    }
    catch(Exception e)
    {
    }
    finally
    {
      // This resets the cursor on every path, including a cancelled dialog and a failed open.
      setCursor(Cursor.getPredefinedCursor(
      Cursor.DEFAULT_CURSOR));
    }
  }

  /**
   *  Gets the application object for this window.  Required for manipulating GUI
   *
   *  @return The application object
   *
   */
  public VtzApplication getApp()
  {
    return m_theApp;
  }

  /**
   *  Returns the low-level application object
   * 
   * @return the application object
   */
  public VtzApp getVtzApp()
  {
    return m_theApp.getVtzApp();
  }

}
