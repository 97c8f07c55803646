package oracle.sysman.vdkt.utilities.reports;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * Tab that shows plain text in a read-only monospaced text area inside a scroll box. The button
 * state follows every text change.
 */
public class VdktTextTab extends VdktReportBaseTab 
implements TextListener
{
    // -------- CLASS VARIABLES --------------------------------------------------------

    private VdktTextArea m_textArea = null;
    private ScrollBox   m_scrollBox = null;

    // -------- CONSTRUCTOR(S) ---------------------------------------------------------

    /**
     * Constructor.
     * @param parent The parent of this component.
     * @param name The name of this component.
     * @param fileToLoad The file to be loaded into the text area.
     */
    public VdktTextTab(Frame parent, String name, String fileToLoad)
        throws FileNotFoundException, IOException
    {
        super(parent, name);
        // init must run before fileAppend, which uses the text area and scroll box.
        init();
        fileAppend(fileToLoad);
    }
    
    /**
     * Constructor.
     * @param parent The parent of this component.
     * @param name The name of this component.
     */
    public VdktTextTab(Frame parent, String name)
    {
        super(parent, name);
        init();
    }

    public VdktTextTab(String name)
    {
        // With no Frame given, a new Frame is created for the base class.
        super(new Frame(), name);
        init();
    }

    public VdktTextTab(Component c, String name)
    {
        super(new Frame(), name);
        init();
    }

    

    // ---------- INSTANCE METHODS -----------------------------------------------------

    /**
     * Returns the text area of this class.
     * @return The text area of this class.
     */
    public LWTextArea getTextArea()
    {
        return m_textArea;
    }    

    /**
     * Appends the given file to the end of the text area.
     * @param file The file to be appended to the end of the text area.
     */
    public void fileAppend(String file)
        throws FileNotFoundException, IOException 
    {
        // Create a buffered reader to read the file line by line.
        File inFile = new File(file);
        // FileReader decodes the file with the platform default charset.
        BufferedReader inStream = new BufferedReader(new FileReader(file));

        // Variable to hold the text contents of the current line of the file.
        String line = null;
        String linefeed = "\n";
        StringBuffer strbfr = new StringBuffer();
        Object obj = null;

        // Read all the lines of the file.
        try
        {
            while ((line = inStream.readLine()) != null)
            {
                // Every line, including the last, ends with "\n" whatever the original line endings;
                // e.g. "a\r\nb" becomes "a\nb\n". An empty file appends nothing.
                strbfr.append(line).append(linefeed);
            }
        }
        finally
        {
            // Close the file.
            inStream.close();
        }

        // Append the whole text to the text area and scroll to the top.
        m_textArea.append(strbfr.toString());
        // fileAppend scrolls to the top, while textAppend scrolls toward the end.
        m_scrollBox.setScrollPosition(0,0);
        m_textArea.invalidate();
        m_scrollBox.invalidate();
    }

    /**
     * Appends the given text to the end of the text area.
     * @param text The text to be appended to the end of the text area.
     */
    public void textAppend(String text)
    {
        m_textArea.append(text);
        int contentSizeHeight = m_scrollBox.getContentSize().height;
        int scrollBoxSizeHeight = m_scrollBox.getSize().height;
        // The scroll position changes only when the content is taller than the box; e.g. content
        // 500 and box 300 scroll to 206.
        if ( contentSizeHeight > scrollBoxSizeHeight )
        {
            m_scrollBox.setScrollPosition
                (0,contentSizeHeight - scrollBoxSizeHeight + 6);
        }
        m_textArea.invalidate();
        m_scrollBox.invalidate();
    }

    /**
     * Clears all text in the text area.
     */
    public void textClear()
    {
        // An empty text makes isReportEmpty return true.
        m_textArea.setText("");
    }
    
    /**
     * Sets the font on the text area.
     * @param font The Font to be set.
     */
    public void setFont(Font font)
    {
        m_textArea.setFont(font);
    }

    /**
     * Sets the editable state of the text area.
     * @param editable Indicates whether or not the text area is editable.
     */
    public void setEditable(boolean editable)
    {
        m_textArea.setEditable(editable);
    }

    /**
     * Sets the text wrapper to be used by the text area.
     * @param textWrapper The text wrapper object to be used by the text area.
     */
    public void setTextWrapper(TextWrapper textWrapper)
    {
        m_textArea.setTextWrapper(textWrapper);
    }

    /**
     * Returns the text wrapper currently being used by the text area.
     * @return The text wrapper currently being used by the text area.
     */
    public TextWrapper getTextWrapper()
    {
        return m_textArea.getTextWrapper();
    }

    /**
     * Indicates whether or not the tab is considered empty.  If the text area
     * contains no text, then it is considered empty.
     * @return The state of the tab.
     */
    protected boolean isReportEmpty()
    {
        // A missing text area or a null text both count as empty.
        String text = null;

        if (m_textArea != null)
        {
            text = m_textArea.getText();
        }

        return (text == null || text.equals(""));
    }

    // ---------- INTERFACE METHODS ----------------------------------------------------

    /**
     * Implements the textValueChanged method of the TextListener interface.  When the text
     * value of the text area changes, the set button state method is invoked.
     * @param e The event to take action on.
     */
    public void textValueChanged(TextEvent e)
    {
        // This also runs for replaceRange, because VdktTextArea posts its own text event there.
        setButtonState();
    }

    // ---------- INSTANCE HELPERS -----------------------------------------------------

    /**
     * Initializes various attributes of the class and creates the components in the tab
     * panel.
     */
    private void init()
    {
        setExtension(getMessageBundle().getMessage("3010", false));
        setFileName(getMessageBundle().getMessage("3006", false));
        m_textArea = new VdktTextArea(this);
        m_textArea.setFont(new Font("monospaced", Font.PLAIN, 12));
        m_textArea.setEditable(false);

        // The listener is registered last, after the text area and scroll box are fully set up.
        m_scrollBox = new ScrollBox(m_textArea, 0, 0);
        getMainPanel().add(m_scrollBox);
        m_textArea.addTextListener(this);
    }

    // ---------- INHERITED METHODS ----------------------------------------------------

    /**
     * Uses the print utility tool to print the text area.
     */
    protected void print()
    {
        // The four 5 values are passed as the margins.
        PrinterUtils.print(m_textArea, null, false, getFrame(), getFileName(),
                           null, null, null, 5, 5, 5, 5);
    }

    /**
     * Uses the save object to save the contents of the text area into the given file
     * name, as HTML if the current extension is the HTML extension and as plain text
     * otherwise.
     */
    protected void save(String outputDirectory, String filename) throws Exception
    {        
    	// The lowercased extension is compared with the message 3011 text: a match saves through
    	// saveTextAsHTML, anything else through saveText.
    	if (this.getExtension().toLowerCase().equals(
    	        this.getMessageBundle().getMessage("3011", false) ) )
            getSaveObject().saveTextAsHTML(outputDirectory, filename, m_textArea.getText());
    	else
    	    getSaveObject().saveText(outputDirectory, filename, m_textArea.getText());
    }

    // ---------- INNER CLASSES --------------------------------------------------------

    static class VdktTextArea extends LWTextArea
    {
        private final VdktTextTab this$0;
        
        VdktTextArea(VdktTextTab vdkttexttab)
        {
            this$0 = vdkttexttab;
        }

        /**
         * After the replacement, a TEXT_VALUE_CHANGED event (id 900) is sent through processEvent
         * so registered TextListeners, including the owning tab, see the change.
         */
        public void replaceRange(String s, int i, int j)
        {
            super.replaceRange(s, i, j);
            processEvent(new TextEvent(this, 900));
        }
    }
    
}
