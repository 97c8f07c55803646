package oracle.sysman.vdkt.utilities.reports;

import java.awt.Component;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Report tab that shows HTML in an IceBrowserComponent. It also keeps its own copy of any HTML
 * appended since the last clear or location change, so a save can write that copy together with
 * the browser's URL.
 */
public class VdktReportTab extends VdktReportBaseTab
{
    // -------- CLASS VARIABLES --------------------------------------------------------

    private IceBrowserComponent m_iceBrowser = null;
    /**
     * True until a URL is loaded or text is appended, and set back to true by htmlClear;
     * isReportEmpty returns this value.
     */
    boolean                     m_reportEmpty = true;
    /**
     * Holds only the HTML passed to htmlAppend since the last htmlClear or setCurrentLocation,
     * both of which replace it with an empty buffer.
     */
    StringBuffer                m_appendedHTML = null;
    
    /**
     * The same name is used to create the viewport, to reconfigure it in htmlClear and to query it
     * in saveReport and printReport, so these must stay in step.
     */
    private static final String VIEW_PORT_NAME = "tuningReportTab";

    // -------- CONSTRUCTOR(S) ---------------------------------------------------------

    /**
     * Constructor.
     * @param parent The parent of this component.
     * @param name The name of this component.
     * @param currentLocation The location to be loaded into the browser.
     */
    public VdktReportTab(Frame parent, String name, String currentLocation)
    {
        // init must run before setCurrentLocation, which uses m_iceBrowser.
        super(null, name);
        init();
        setCurrentLocation(currentLocation);
    }
   
    /**
     * Constructor.
     * @param parent The parent of this component.
     * @param name The name of this component.
     */
    public VdktReportTab(Frame parent, String name)
    {
        super(null, name);
        init();
    }

    public VdktReportTab(String name)
    {
        super(null, name);
        init();
    }

    public VdktReportTab(Component parent, String name)
    {
        super(null, name);
        init();

    }

    

    // ---------- INSTANCE METHODS -----------------------------------------------------

    /**
     * Returns the IceBrowser instance of this class.
     * @return The IceBrowser instance of this class.
     */
    public IceBrowserComponent getIceBrowser()
    {
        return m_iceBrowser;
    }

    /**
     * Sets the current URL of this class to the given URL.
     * @param location The URL to be fetched and placed into the browser.
     */
    public void setCurrentLocation(String location)
    {
        // Check for NULL.
        if (location == null)
        {
            return;
        }

        // Convert the location string to lowercase, and compare the last characters in the
        // string to determine the extension of the file.
        String locationLower = location.toLowerCase();
        int dotIndex = locationLower.lastIndexOf(".");
        if (!locationLower.endsWith(getMessageBundle().getMessage("3011", false))
            && dotIndex > locationLower.lastIndexOf("/"))
        {
            setExtension(locationLower.substring(dotIndex));
        }
        else
        {
            setExtension(getMessageBundle().getMessage("3011", false));
        }

        // Set the location on the browser. If the URL is malformed, write a trace
        // message indicating that the location was not able to be set.
        try
        {
        	// On a malformed URL only a trace is written; the browser content and m_reportEmpty
        	// stay as they were.
        	URL url = new URL(location);
        	m_iceBrowser.setHtmlBrowserResource(url);
        	m_appendedHTML = new StringBuffer();
        	m_reportEmpty = false;
        	setButtonState();
        }
        catch (MalformedURLException e)
        {
            VxxtTRACE.out("VdktReportTab.setCurrentLocation(): MalformedURLException " + e.getMessage());
        }
    }

    /**
     * Appends HTML text to the end of the text area.
     * @param text The HTML text to be appended to the end of the text area.
     */
    public void htmlAppend(String text)
    {
    	m_iceBrowser.htmlAppend(text);
    	m_appendedHTML.append( text );
    	m_reportEmpty = false;
    	setButtonState();
    }

    /**
     * Removes all HTML text from the text area.
     */
    public void htmlClear()
    {
    	// The viewport is closed and reconfigured under VIEW_PORT_NAME before the content is
    	// cleared.
    	m_iceBrowser.closeViewport();
    	m_iceBrowser.configureViewPort(VIEW_PORT_NAME); 
    	m_iceBrowser.htmlClear();
    	m_appendedHTML = new StringBuffer();
    	m_reportEmpty = true;
    	setButtonState();
    }
    
    public void htmlInterrupt()
    {
        if ( m_iceBrowser != null )
            m_iceBrowser.interruptHTMLLoading();
    }

    public void doCleanup()
    {
        if ( m_iceBrowser != null )
            m_iceBrowser.disposeICEBrowser();
    }        

    /**
     * Clears the contents of the report tab current text contents and 
     * inserts the given text.
     * @param newText The text to be added to the tab.
     */
    public void setText(String newText)
    {
        // Clearing first leaves m_appendedHTML holding only newText.
        htmlClear();
        htmlAppend(newText);            
    }

    /**
     * Saves the contents of the report to a file.
     */
    public void saveReport()
    {
        // Saving happens only when the viewport state is exactly "ready"; in any other state the
        // call does nothing.
        String viewportState = m_iceBrowser.getViewportState(VIEW_PORT_NAME);
        if(viewportState.equals("ready"))
        {
            save();
        }        
    }

    /**
     * Prints the contents of the report tab.
     */
    public void printReport() 
    {
        String viewportState = m_iceBrowser.getViewportState(VIEW_PORT_NAME);
        if(viewportState.equals("ready"))
        {
            print();
        }        
    }

    /**
     * Indicates whether or not the tab is considered empty.  If the tab contains no content,
     * then it is considered empty.
     * @return The state of the tab.
     */
    protected boolean isReportEmpty()
    {
        return m_reportEmpty;
    }

    // ---------- INSTANCE HELPERS -----------------------------------------------------

    /**
     * Initializes various attributes of the class and creates the components in the tab
     * panel.
     */
    private void init()
    {
        // The buffer and browser are created before htmlClear, which uses both and resets
        // m_reportEmpty and the button state.
        setExtension(getMessageBundle().getMessage("3011", false));
        setFileName(getMessageBundle().getMessage("3006", false));
        m_appendedHTML = new StringBuffer();
        m_iceBrowser = new IceBrowserComponent(VIEW_PORT_NAME);
        htmlClear();
        getMainPanel().add(m_iceBrowser.getICEBrowserPanel());
    }

    // ---------- INHERITED METHODS ----------------------------------------------------

    protected void print()
    {
    	m_iceBrowser.printScript(getFrame(), this.getFileName());

    }
    
    /**
     * Uses the save object to save the displayed HTML of the ICEBrowser into the given
     * file name.
     */
    protected void save(String outputDirectory, String filename) throws Exception
    {        
    	// Both the browser URL and the appended HTML are passed, since a tab can have a loaded
    	// location followed by appended text.
    	getSaveObject().saveDisplayedHTML(outputDirectory, filename, m_iceBrowser.getURL(), m_appendedHTML.toString());
    }

}
