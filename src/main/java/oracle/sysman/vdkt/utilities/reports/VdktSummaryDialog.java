package oracle.sysman.vdkt.utilities.reports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWScrollPane;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Provides a dialog class for the Tuning Summary dialog.
 */
public class VdktSummaryDialog extends BufferedDialog
implements ActionListener, WindowListener
{

    // ---------- CLASS VARIABLES ------------------------------------------------------

    private boolean        m_okButtonPressed     = false;
    /**
     * The first category is written without the blank spacer row that separates later categories.
     */
    private boolean        m_addFirstCategory    = true;
    private LWScrollPane   m_scrollBox           = null;
    private Frame          m_frame               = null;
    private LWButton       m_ok                  = null;
    private LWButton       m_cancel              = null;
    private String         m_title               = null;
    private LWContainer    m_summaryText         = null;
    private GridBagConstraints m_gbc             = null;
    
    private static final String VIEW_PORT_NAME = "summaryReport";
    
    private IceBrowserComponent m_iceBrowser = null;
    /**
     * The add methods only append to this buffer; nothing reaches the browser until
     * runSummaryDialog.
     */
    StringBuffer                m_appendedHTML = null;
    
    /** Message bundle for text displayed by this component. */
    private static MessageBundle m_msgBundle =
        new MessageBundle("VdktUtilitiesReports");

    // ---------- CLASS CONSTRUCTORS --------------------------------------------------

    /**
     * Constructor.
     * @param parent The parent of the dialog.
     * @param name The text name of the dialog.
     * @param isModal Not used; the dialog is always modal.
     */
    public VdktSummaryDialog( Frame parent,
                                  String name,
                                  boolean isModal )
    {
        super( parent, name, true );
        m_frame = parent;
        m_title = name;
        this.addWindowListener( this );
        createSummaryDialog();
    }

    // ---------- INSTANCE METHODS -----------------------------------------------------
    
    /**
     * Adds an informational value to the Tuning Summary Dialog.
     * @param value The string value to be added to the dialog.
     */
    public void addValue( String value )
    {
        // The empty first cell keeps a value-only row aligned with the two-column label/value
        // rows.
        String newValue =
		"<TR><TD VALIGN=TOP></TD><TD VALIGN=TOP><FONT color=#0000ff size=2>" + value+
		"</FONT></TD></TR>";
	m_appendedHTML.append( newValue );
        
    }

    /**
     * Adds an informational label and value to the Tuning Summary Dialog.
     * @param label The label of the data value.
     * @param value The value to be added to the dialog.
     */
    public void addLabelValue( String label, String value )
    {

	String newLabel = "<TR><TD VALIGN=TOP><FONT face=Arial size=2>" + label + "</FONT> </TD>";
	m_appendedHTML.append( newLabel );

	String newValue = "<TD VALIGN=TOP><FONT color=#0000ff><FONT size=2><FONT face=Arial>" + value + "</FONT> </FONT>  </FONT></TD></TR>";
	m_appendedHTML.append( newValue );

    }

    /**
     * Adds a category string to the Tuning Summary Dialog.
     * @param category The name of the category to be added.
     */
    public void addCategory( String category )
    {
        // Every category after the first is preceded by a blank spacer row.
        String newCategory = "";
        if (m_addFirstCategory) {
            m_addFirstCategory = false;
        } else {
            newCategory = "<TR><TD VALIGN=TOP>&nbsp;</TD><TD VALIGN=TOP></TD></TR>";
        }

	newCategory += "<TR><TD VALIGN=TOP><FONT face=Arial><STRONG>" + category + "</STRONG></FONT></TD><TD VALIGN=TOP></TD></TR>";
	
	m_appendedHTML.append( newCategory );

    }

    public boolean runSummaryDialog()
    {
    	// The content goes to the browser before the closing tags are appended, so the browser
    	// receives the table without them; the closing tags exist only in the buffer.
    	m_iceBrowser.htmlAppend(m_appendedHTML.toString());
    	m_appendedHTML.append( "</TABLE></P></BODY></HTML>" );
        // The dialog is modal, so show blocks until OK, Cancel or closing the window disposes it;
        // the returned flag reports which one happened.
        this.show();
        return m_okButtonPressed;
    }

    // ---------- window Event HANDLERS -------------------------------------------------

    /**
     * Not used.
     */
    public void windowOpened( WindowEvent e )
    {
        
    }

    /**
     * Not used.
     */
    public void windowClosed( WindowEvent e )
    {
        
    }

    /**
     * Not used.
     */
    public void windowIconified( WindowEvent e )
    {
        
    }


    /**
     * Not used.
     */
    public void windowDeiconified( WindowEvent e )
    {
        
    }

    /**
     * Not used.
     */
    public void windowActivated( WindowEvent e )
    {
        
    }

    /**
     * Not used.
     */
    public void windowDeactivated( WindowEvent e )
    {
        
    }


    /**
     * Actions to be taken if the window is being closed.
     */
    public void windowClosing( WindowEvent e )
    {
        // Closing the window counts as Cancel.
        m_okButtonPressed = false;
        this.dispose(); 
    }
    
    // ---------- INSTANCE HELPERS -----------------------------------------------------

    private void createSummaryDialog()
    {
    	setSize( new Dimension( 500, 400 ) );
        setLayout( new BorderLayout() );
        setResizable( true );
        // htmlClear replaces m_appendedHTML with an empty buffer.
        m_appendedHTML = new StringBuffer();
        m_iceBrowser = new IceBrowserComponent(VIEW_PORT_NAME);
        htmlClear();
        // The opening tags must be appended after htmlClear, or they would be discarded.
        m_appendedHTML.append("<HTML><BODY bgcolor=\"#CDCDCD\"><P><TABLE>");
        add(m_iceBrowser.getICEBrowserPanel(), BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);
        WindowUtils.centerWindow(this, m_frame);
    }
    
    /**
     * Calling this after construction drops the opening HTML and TABLE tags and everything added
     * so far. m_addFirstCategory is not reset.
     */
    public void htmlClear()
    {
    	m_iceBrowser.closeViewport();
    	m_iceBrowser.configureViewPort( VIEW_PORT_NAME );
    	m_iceBrowser.htmlClear();
    	m_appendedHTML = new StringBuffer();    	
    }

    /**
     * Creates a row of buttons for the bottom of a dialog.
     * @return The panel containing the buttons.
     */
    private LWContainer createButtonPanel()
    {
        LWContainer buttonPanel = new LWContainer();
        buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );
        m_ok = new LWButton( m_msgBundle.getMessage( "3004", false ) );
        MnemonicUtils.processMnemonic( m_ok );
        m_ok.addActionListener( this );
        m_ok.setLeftmost( true );
        buttonPanel.add( m_ok );

        m_cancel = new LWButton( m_msgBundle.getMessage( "3005", false ) );
        MnemonicUtils.processMnemonic( m_cancel );
        m_cancel.addActionListener( this );
        m_cancel.setRightmost( true );
        buttonPanel.add( m_cancel );

        // Cancel is the default button, so the default action returns false.
        m_cancel.setDefault( true );

        buttonPanel.add( new HelpButton() );

        return buttonPanel;
    }
    
    public void actionPerformed( ActionEvent evt )
    {
        // The event source is matched by identity against the two buttons created in
        // createButtonPanel.
        if ( evt.getSource() == m_ok )
        {
            m_okButtonPressed = true;
            this.dispose();  
        }
        else if ( evt.getSource() == m_cancel )
        {
            m_okButtonPressed = false;
            this.dispose();  
        }
    }

}
