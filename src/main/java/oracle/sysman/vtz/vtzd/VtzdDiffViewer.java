/*
 * Builds the two-pane text difference dialog and moves the caret between changed lines. The
 * constructor lays a toolbar, a count label, a separator, a splitter holding the read-only old and
 * new text areas with their scroll boxes, a colour legend and a help button into the passed frame.
 * It then cross-links the two scroll boxes and points both text areas back at this viewer.
 * startTextDiff must run before any navigation call: it creates the VtzdDiff object, hands it to
 * both text areas, runs the diff and sets the buttons and count label. previousDiff and nextDiff
 * then step through the diff object's changed line numbers, starting from the caret row of
 * whichever text area is active.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

import oracle.bali.kodiak.CodeEditor;
import oracle.bali.kodiak.TextStyleMap;
import oracle.ewt.EwtContainer;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.border.SeparatorBorder;
import oracle.ewt.graphics.separator.InsetSeparatorPainter;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 *  This class contains a implementation for the Difference viewer.
 *
 *@see     VtzdDiffBufferedFrame
 *@see     VtzdDiff
*/

public class VtzdDiffViewer extends BufferedDialog
                            implements ImageLoader,
                            VtzdButtonListener
{
    /**
     * One bundle shared by every viewer instance; it supplies the legend texts and the diff-count
     * messages by key.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtz");
    private EwtContainer m_toolBarContainer;
    private VxxnImage m_vtzImgBundle;

    /**
     * Built by addButtons during construction; setPrevButton and setNextButton forward to it.
     */
    private VtzdButtonToolbar m_toolbarToggle = null;
    private String m_objectInfo = "";
    private String m_leftDB = "";
    private String m_rightDB = "";
    private HelpButton m_helpButton = null;

    /**
     * Starts as two spaces and is rewritten by every setDiffCount call.
     */
    LWLabel m_diffCountLabel = null;
    LWLabel m_oldLabel = null;
    LWLabel m_newLabel = null;

    VtzdOldTextArea m_oldTextArea = null;
    VtzdNewTextArea m_newTextArea = null;
    VtzdOldScrollBox m_oldSB = null;
    VtzdNewScrollBox m_newSB = null;
    Splitter m_splitter = null;

    /**
     * Diff engine for the current comparison; null until startTextDiff, which replaces it on each
     * call, so every navigation method needs that call first.
     */
    VtzdDiff tDiff = null;

    int m_diffVectorValue = -1;
    
    /**
     * Taken from the last startTextDiff call and only read back through isStandAlone.
     */
    private boolean m_standAlone = false;

    /**
     *  Constructor
     *
     * @param     bf  the frame the viewer is laid out in
     */
    public VtzdDiffViewer(BufferedFrame bf)
    {
      super(bf,"Diff Viewer",false);
      m_vtzImgBundle = new VxxnImage(this, "Vtz");
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      // All widgets below go into the frame bf, not into this dialog, on one grid of two columns
      // and four rows: toolbar and count label, separator, splitter, then legend and help button.
      bf.setLayout(gbl);

          EwtContainer tPanel = addButtons();
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbl.setConstraints(tPanel , gbc);
      bf.add(tPanel);

          // Placed in column 1 of row 0, opposite the toolbar in column 0.
          m_diffCountLabel = new LWLabel("  ");
      gbc.gridx = 1;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.NORTHEAST;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbl.setConstraints(m_diffCountLabel , gbc);
      bf.add(m_diffCountLabel);



          // The border container
          EwtContainer borderContainer = new EwtContainer(new BorderLayout());
          // Empty container used only for its border, a separator line drawn inside a margin.
          MarginBorder mb = new MarginBorder(5, 0, 5, 0);
          SeparatorBorder sb =  new SeparatorBorder(
            2, InsetSeparatorPainter.getSeparatorPainter(), 0, mb);
          borderContainer.setBorder(sb);

          //Add the separator line
      gbc.gridx = 0;
      gbc.gridy = 1;
      // gridwidth 2 is never reset on gbc, so the splitter, legend panel and help button below
      // also span both columns.
      gbc.gridwidth = 2;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.weightx = 100;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbl.setConstraints(borderContainer , gbc);
      bf.add(borderContainer);

    // the Splitter
    // the 'old' Frame
    EwtContainer oldTAPanel = new EwtContainer();
    GridBagLayout gblOld = new GridBagLayout();
    GridBagConstraints gbcOld = new GridBagConstraints();
    oldTAPanel.setLayout(gblOld);

    m_oldLabel = new LWLabel("Old File/Text");

    gbcOld.anchor = GridBagConstraints.NORTHWEST;
    gbcOld.fill = GridBagConstraints.HORIZONTAL;
    gbcOld.gridx = 0;
    gbcOld.gridy = 0;
    gbcOld.weighty = 1;
    gbcOld.weightx = 1;
    gblOld.setConstraints(m_oldLabel, gbcOld );
    // setConstraints has already stored a copy of gbcOld, so this reset only affects the scroll
    // box constraints that follow.
    gbcOld.gridwidth = 1;
    oldTAPanel.add(m_oldLabel);


    // the Text Area
    m_oldTextArea          = new VtzdOldTextArea("");
    m_oldTextArea.setTextStyleMap( TextStyleMap.getDefault());
    m_oldTextArea.setFont(new Font("monospaced", Font.PLAIN, 12));
    m_oldTextArea.setEditable(false);
    m_oldLabel.setLabelFor(m_oldTextArea);

    m_oldSB = new VtzdOldScrollBox(m_oldTextArea, 0, 2);
    gbcOld.gridx = 0;
    gbcOld.gridy = 1;
    gbcOld.anchor = GridBagConstraints.NORTHWEST;
    gbcOld.weightx = 1;
    gbcOld.weighty = 100;
    gbcOld.fill = GridBagConstraints.BOTH;
    gblOld.setConstraints(m_oldSB, gbcOld );
    oldTAPanel.add(m_oldSB);

    // the 'new' Frame, sharing the layout and constraints of the 'old' one
    EwtContainer newTAPanel = new EwtContainer();
    // The new pane reuses the same layout manager and constraints objects; GridBagLayout keeps a
    // copied constraints entry per component, so the two panes do not disturb each other.
    GridBagLayout gblNew = gblOld;
    GridBagConstraints gbcNew = gbcOld;
    newTAPanel.setLayout(gblNew);

    m_newLabel = new LWLabel("New File/Text");
    gbcNew.anchor = GridBagConstraints.NORTHWEST;
    gbcNew.fill = GridBagConstraints.HORIZONTAL;
    // 2 only for the label; it is set back to 1 once the label's constraints are copied.
    gbcNew.gridwidth = 2;
    gbcNew.gridx = 0;
    gbcNew.gridy = 0;
    gbcNew.weighty = 1;
    gbcNew.weightx = 1;
    gblNew.setConstraints(m_newLabel, gbcNew );
    gbcNew.gridwidth = 1;
    newTAPanel.add(m_newLabel);

    // the Text Area
    m_newTextArea        = new VtzdNewTextArea("");
    m_newTextArea.setFont(new Font("monospaced", Font.PLAIN, 12));
    m_newTextArea.setEditable(false);
    m_newTextArea.setTextStyleMap( TextStyleMap.getDefault());
    m_newLabel.setLabelFor(m_newTextArea);

    m_newSB = new VtzdNewScrollBox(m_newTextArea, 0, 0);
    gbcNew.gridx = 0;
    gbcNew.gridy = 1;
    gbcNew.anchor = GridBagConstraints.NORTHWEST;
    gbcNew.weightx = 1;
    gbcNew.weighty = 100;
    gbcNew.fill = GridBagConstraints.BOTH;
    gblNew.setConstraints(m_newSB, gbcNew );
    newTAPanel.add(m_newSB);

    // the splitter
    m_splitter = new Splitter(oldTAPanel, newTAPanel, false);

    //Set the background/foreground colours
    oldTAPanel.setBackground(Color.lightGray);
    newTAPanel.setBackground(Color.lightGray);
    bf.setBackground(Color.lightGray);
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 1;
    // weighty 100 against 1 for the other rows gives the splitter nearly all extra height when the
    // frame grows.
    gbc.weighty = 100;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 2;
    gbl.setConstraints(m_splitter , gbc);
    bf.add(m_splitter);

    //Add a Panel to contain the three labels
    LWLabel text1Label = new LWLabel("");
    LWLabel text2Label = new LWLabel("");
    LWLabel text3Label = new LWLabel("");

    // Colour legend whose three foregrounds match the row colours VtzdNewTextArea.getRowForeground
    // gives to BLUE, RED and GREEN entries of the diff's colour vector.
    EwtContainer tLabelPanel = new EwtContainer();
    tLabelPanel.setLayout(new GridLayout());
    tLabelPanel.add(text1Label);
    tLabelPanel.add(text2Label);
    tLabelPanel.add(text3Label);

    text1Label.setText(m_msgBundle.getMessage( "10048", false));
    text1Label.setForeground(Color.blue);
    text1Label.setBackground(Color.lightGray);

    text2Label.setText(m_msgBundle.getMessage( "10050", false));
    text2Label.setForeground(Color.red);
    text2Label.setBackground(Color.lightGray);

    // Darkened twice to match the dark green used for GREEN rows.
    Color tColor = (Color.green.darker()).darker();
    text3Label.setText(m_msgBundle.getMessage( "10049", false));
    text3Label.setForeground(tColor);
    text3Label.setBackground(Color.lightGray);

    gbc.gridx = 0;
      gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.NONE;
    gbl.setConstraints(tLabelPanel , gbc);
    bf.add(tLabelPanel);

    //  Add HelpButton
        bf.setHelpProvider( VtzApp.getAttachedHelpBookObject() );

        // The frame's help comes from the application's attached help book, opened at the
        // Difference Viewer topic.
        m_helpButton  = new HelpButton( );
        bf.setHelpBook( "master" );
        bf.setHelpTopic( "vtzText_Difference_Viewer" );

    gbc.gridx = 0;
    // Same cell as the legend panel; NORTHEAST anchoring puts the button at the right end of that
    // row while the legend sits at the left.
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.weightx =1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.NONE;
    gbl.setConstraints(m_helpButton , gbc);
    bf.add(m_helpButton);

    // Divider starts at a third of the dialog's current width, e.g. 900 pixels wide gives 300.
    Dimension d = this.getSize();
    int dX = d.width/3;
    m_splitter.setSplitterPosition(dX);

    //Set the linked scroll box for the old/new text areas
    m_oldSB.setNewScrollBox( m_newSB );
    m_newSB.setOldScrollBox( m_oldSB );

    // Each scroll box holds its partner so scrolling one moves the other, and both text areas hold
    // both boxes for syncing after keys, mouse releases and jumps.
    m_oldTextArea.setScrollBoxes(m_oldSB, m_newSB);
    m_newTextArea.setScrollBoxes(m_oldSB, m_newSB);

    //Set the variable in the old/new text areas to point back to us
    m_oldTextArea.setDiffViewer(this);
    m_newTextArea.setDiffViewer(this);

    this.validate();
    }


    /**
     *  This method starts the differencing process. It is responsible for creating a
     *  new VtzdDiff object and calling the doDiff method.
     *
     * @param    oldInput is the contents of the old text area or old file
     * @param    newInput is the contents of the new text area or new file
     */

    public void startTextDiff(String oldInput, String newInput, int compareMode, boolean userLabel, boolean isStandAlone)
    {
      // Step order matters: the text areas read row colours from the diff object, so they get it
      // before doDiff runs, and the buttons and count are only set once the diff has produced its
      // changed line numbers.
      m_standAlone = isStandAlone;

      // A fresh diff object per comparison, so line numbers and colours from an earlier run are
      // dropped.
      tDiff = new VtzdDiff();

      //Set the Diff object into both text areas
      m_oldTextArea.setDiffObject(tDiff);
      m_newTextArea.setDiffObject(tDiff);

      //Pass the 2 text areas to the diff code
      tDiff.setOldTextArea(m_oldTextArea);
      tDiff.setNewTextArea(m_newTextArea);

      // Navigation below and row painting read the changed line numbers and colour vectors this
      // object holds after doDiff.
      tDiff.doDiff( oldInput, newInput, compareMode, userLabel);
      //Initialize the Next button
      setNextButton();

      //Initialize the Prev button
      setPrevButton();

      // -1 selects the total-only message; with no changes the zero-total message is shown
      // instead.
      setDiffCount(-1, tDiff.getChangedLineNumbers().size());
    }


    /**
     *  Moves both text areas to the given line; -1 only requests focus.
     */
     public void jumpLocation(int diff) {
         // Delegates to the diff object, so startTextDiff must have run first.
         tDiff.jumpLocation(diff);
     }

    /*********************************************************/
     /**
         *@References     oracle.sysman.vtz.vtzd.VtzdButtonToolbar
         *@pre            None
         *@post           m_toolbarToggle is initialized
    */
     public EwtContainer addButtons()
    {
      //Add a Panel to contain the buttons
      m_toolBarContainer = new EwtContainer();

      // The viewer registers itself so toolbar presses reach its VtzdButtonListener methods.
      m_toolbarToggle = new VtzdButtonToolbar();
      m_toolbarToggle.addButtonListener(this);
      m_toolBarContainer.add(m_toolbarToggle);

      return m_toolBarContainer;
    }

    /*********************************************************/
     public void setObjectInfo(String objectName) {
      m_objectInfo = objectName;
     }

    /*********************************************************/
     public String getObjectInfo() {
      return(m_objectInfo);
     }

     /*********************************************************/
     public void setDBs(String leftDB, String rightDB) {
      m_leftDB = leftDB;
      m_rightDB = rightDB;
     }

     /*********************************************************/
     public void setLabels(String first, String second){
      // Replace the default Old File/Text and New File/Text captions above the two panes.
      m_oldLabel.setText(first);
      m_newLabel.setText(second);

     }


    /**
     *  This method implements ImageLoader interface.
     */

    public final Image getImage(URL url)
    {
       // Blocks until the image has loaded, using tracker ID 0; an interrupt ends the wait early
       // and the image is still returned, possibly not fully loaded.
       Image image = Toolkit.getDefaultToolkit().getImage(url);
       if(image != null)
      {
       MediaTracker mediatracker = new MediaTracker(this);
       try
       {
          mediatracker.addImage(image, 0);
           mediatracker.waitForID(0);
       }
       catch(InterruptedException e) {}
      }
       return image;
    }

    public VtzdDiff  getDiffObject()
    {
       return tDiff;
    }

    public int getCurrentRow()
    {

    int row =0;
    CodeEditor.Position currentPosition;
    // The row comes from whichever pane the diff object marks active, which the text areas set on
    // clicks and key releases; it is the row of that pane's selection end.
    if(tDiff.isNewTextAreaActive())
          currentPosition = m_newTextArea.currentCaretPos();
    else
          currentPosition = m_oldTextArea.currentCaretPos();

    row = currentPosition.getRow();

    return(row);
    }


    public void previousDiff()
    {
    // Declared outside the loop so the catch block can still use the last entry read.
    Integer currentLineNumber = null;
    Vector oldLineNumbers = tDiff.getChangedLineNumbers();
    int currentRow = getCurrentRow();
    // Each entry is tested against its successor, e.g. with [5, 12, 20]: from row 15 it jumps to
    // 12 (2 of 3); from row 12 to 5, since a caret on a diff steps back to the one before; from
    // row 5 it stays on 5 (1 of 3).
    for (int i=0; i<oldLineNumbers.size(); i++)
      try {
        currentLineNumber = (Integer) oldLineNumbers.elementAt(i);
        // Past the last entry elementAt(i+1) throws and the catch takes the last diff: from row 25
        // it jumps to 20 (3 of 3); with a single entry this throws on the first pass, so that diff
        // is the target from any row.
        Integer nextLineNumber = (Integer) oldLineNumbers.elementAt(i+1);
        if (currentRow < currentLineNumber.intValue()) {
          // Caret is above the first diff, so there is no previous one; the count label is left as
          // it was.
          tDiff.jumpLocation(-1);
          return;
        } else if (currentRow == currentLineNumber.intValue()) {
          tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
          return;
      } else if ((currentRow > currentLineNumber.intValue()) && (currentRow < nextLineNumber.intValue())) {
          tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
          return;
      } else if (currentRow == nextLineNumber.intValue()) {
          tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
          return;
      }
      } catch (ArrayIndexOutOfBoundsException e) {
        if (currentLineNumber != null) {
          tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
        }
      return;
      }

    // Reached only for an empty list, where nothing moves.
    return;
    }


    public void nextDiff()
    {
    Integer currentLineNumber = null;
    Vector oldLineNumbers = tDiff.getChangedLineNumbers();
    int currentRow = getCurrentRow();
    // With [5, 12, 20]: from row 3 it jumps to 5 (1 of 3), from row 8 to 12 (2 of 3), and from row
    // 12 to 20 (3 of 3).
    for (int i=0; i<oldLineNumbers.size(); i++)
      try {
        currentLineNumber = (Integer) oldLineNumbers.elementAt(i);
        Integer nextLineNumber = (Integer) oldLineNumbers.elementAt(i+1);
        if (currentRow < currentLineNumber.intValue()) {
          tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
          return;
        } else if ((currentRow > currentLineNumber.intValue()) && (currentRow < nextLineNumber.intValue())) {
          tDiff.jumpLocation(nextLineNumber);
          setDiffCount(i+2, oldLineNumbers.size());
          return;
      } else if (currentRow == currentLineNumber.intValue()) {
          tDiff.jumpLocation(nextLineNumber);
          setDiffCount(i+2, oldLineNumbers.size());
          return;
      }
      } catch (ArrayIndexOutOfBoundsException e) {
      // Reached on the last entry: from row 25, past it, only focus is requested; from row 20, on
      // it, the caret stays on 20 (3 of 3).
      if (currentRow > currentLineNumber.intValue()) {
        tDiff.jumpLocation(-1);
      } else if (currentLineNumber != null) {
        tDiff.jumpLocation(currentLineNumber);
          setDiffCount(i+1, oldLineNumbers.size());
      }
      return;
      }

    return;
    }

    public boolean moreNextDiffs()
    {
    Vector oldLineNumbers = tDiff.getChangedLineNumbers();
    int currentRow = getCurrentRow();
    // True as soon as any changed line lies below the caret row; an empty list gives false.
    for (int i=0; i<oldLineNumbers.size(); i++) {
      Integer currentLineNumber = (Integer) oldLineNumbers.elementAt(i);
      if (currentLineNumber.intValue()>currentRow) {
        return(true);
      }
    }
    return(false);
    }

    public boolean morePrevDiffs()
    {
    Vector oldLineNumbers = tDiff.getChangedLineNumbers();
    int currentRow = getCurrentRow();
    // Mirror of moreNextDiffs: true when any changed line lies above the caret row.
    for (int i=0; i<oldLineNumbers.size(); i++) {
      Integer currentLineNumber = (Integer) oldLineNumbers.elementAt(i);
      if (currentLineNumber.intValue()<currentRow) {
        return(true);
      }
    }
    return(false);
    }

    public void setPrevButton()
    {

      // Passes no state to the toolbar; called after each diff run and from the new text area's
      // click and key-release handlers.
      m_toolbarToggle.morePrevDiffs();
    }

    public void setNextButton()
    {
      m_toolbarToggle.moreNextDiffs();
    }

    private void setDiffCount(int current, int total)
    {
      // Three message keys: zero total, total only when current is -1, and current of total
      // otherwise, e.g. (2, 3) fills the last message with 2 and 3.
      String newText = "";
      if (total == 0) {
        newText = m_msgBundle.getMessage("10450", false);
      } else if (current == -1) {
      Object[] messageArgs = new Object[1];
      messageArgs[0] = new Integer(total);
      newText = m_msgBundle.getMessage("10451", false, messageArgs);
      } else {
      Object[] messageArgs = new Object[2];
      messageArgs[0] = new Integer(current);
      messageArgs[1] = new Integer(total);
      newText = m_msgBundle.getMessage("10452", false, messageArgs);
      }
      m_diffCountLabel.setText(newText);
      // Revalidates the parent so the label is laid out again for the length of its new text.
      getParent().validate();

    }

   public boolean isStandAlone() {
       // False until a startTextDiff call passes true.
       return m_standAlone;
   }

}
