/*
 * Builds a modal dialog that shows a name-selection component above a row of OK, Cancel and Help
 * buttons, and reports which button closed it. Both constructors store the owner frame and one of
 * two parent components, then call create to lay out the whole dialog. showEx centers and shows
 * the dialog, then returns the status that actionPerformed records before disposing. Callers read
 * the chosen names through getSelectedNames, which forwards to the embedded VtzfNameComponent.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.border.SeparatorBorder;
import oracle.ewt.graphics.separator.InsetSeparatorPainter;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzGridPanel;

class VtzfName extends BufferedDialog implements WindowListener, ActionListener, VtzfNamesClient
{ 
	private VtzfComponent         m_vtzfComponent;
	private VtzfAdvComponent      m_vtzfAdvComponent;
	private Frame                 m_frame;
	private LWTextField 	  m_textAdd;
	private MarginBorder          margin                    = new MarginBorder( 5, 0, 5, 0 );
	/**
	 * Draws the separator line above the button strip, using the margin above it for spacing.
	 */
	private SeparatorBorder       m_separatorBorder         = new SeparatorBorder( 2,
												 InsetSeparatorPainter.getSeparatorPainter(),
												 0,
												 margin);
	private LWButton          	m_buttonOK;
	private VtzfNameComponent	m_vtzfNameComponent;

	ImageBundle                   m_vtzImgBundle            = new ImageBundle( "Vtz" );
	private static MessageBundle  m_vtzMsgBundle            = new MessageBundle( "Vtz" );
	private EMDataSource          m_vtaDataSrcSelected;
    	private EMMultiColumnWidget   m_vtaMCWSelected;
    	private String[]              m_strMCWHeaderSelected    = { m_vtzMsgBundle.getMessage( "9750", false ) };
	private VtzfExpression		  m_vtfExpression;

	private VtzGridPanel          m_vtzMainPanel            = new VtzGridPanel();
    	private VtzGridPanel          m_vtzDialogPanel          = new VtzGridPanel();
    	private VtzGridPanel          m_vtzButtonPanel          = new VtzGridPanel();
    	private VtzGridPanel          m_vtzAvailablePanel       = new VtzGridPanel();
    	private VtzGridPanel          m_vtzShuttlePanel         = new VtzGridPanel();
    	private VtzGridPanel          m_vtzSelectedPanel        = new VtzGridPanel();

    	/**
    	 * Keeps the OK, Cancel and Help buttons in one row, with the gaps given here.
    	 */
    	private EwtContainer          m_containerButtons        = new EwtContainer( new EqualRowLayout( 5, 2, 2 ) );

    	private static int            WIDTH                     = 600;
    	private static int            HEIGHT                    = 450;
    
    	/**
    	 * Stays 0 until OK sets it to 1 or Cancel sets it to 4; closing the window through
    	 * windowClosing leaves it unchanged.
    	 */
    	private int			  m_nReturnStatus;

	VtzfName( VtzfComponent component, Frame frame )
	{
		super( frame, "", true );
		m_frame            = frame;
		m_vtzfComponent    = component;
		create();
	}

	/**
	 * create always passes m_vtzfAdvComponent to VtzfNameComponent, so when the dialog is built
	 * through the other constructor that argument is null.
	 */
	VtzfName( VtzfAdvComponent component, Frame frame )
	{
		super( frame, "", true );
		m_frame            = frame;
		m_vtzfAdvComponent = component;
		create();
	}

	private void create()
	{
  		setTitle( m_vtzMsgBundle.getMessage( "9728", false ) );
  		setLayout( new BorderLayout() );
  		setSize( WIDTH, HEIGHT );
  		setResizable( true );

  		m_vtzImgBundle.getImage( "1396" );
  		m_vtzImgBundle.getImage( "1398" );

		add( "Center", m_vtzDialogPanel );
        
		m_vtzfNameComponent = new VtzfNameComponent( m_vtzfAdvComponent, this );
		// The name component takes row 0 of the dialog panel, and the button strip added later
		// goes in row 1 beneath it.
		m_vtzDialogPanel.add( m_vtzfNameComponent.getContainer(),  0,  0,  1, 1, 1, 18, 1.0, 1.0, 15, 10, 5, 10 );

        	// set up dialog button area
        	m_buttonOK = new LWButton( m_vtzMsgBundle.getMessage( "9724", false ) );
		// actionPerformed tells the buttons apart by this name, so it must stay equal to the
		// string compared there; the same holds for buttonCancel.
		m_buttonOK.setName( "buttonOK" );
        	m_buttonOK.addActionListener( this );
        	m_buttonOK.setEnabled( true );
        
        	m_containerButtons.add( m_buttonOK );
            
        	LWButton buttonCancel = new LWButton( m_vtzMsgBundle.getMessage( "9725", false ) );
		buttonCancel.setName( "buttonCancel" );
        	buttonCancel.addActionListener( this );
        	m_containerButtons.add( buttonCancel );

        	HelpButton helpButton = new HelpButton();
        	helpButton.setHelpBook( "master" );
        	helpButton.setHelpTopic( "vtzSelect_Names_dialog_box" );
        	m_containerButtons.add( helpButton );
            
        	EwtContainer container = new EwtContainer( new BorderLayout() );
        	container.add( "Center", m_containerButtons );
        	container.setBorder( m_separatorBorder );
        	m_vtzDialogPanel.add( container,  0,  1,  1, 1, 2, 13, 1.0, 0.0, 0, 10, 0, 10 );
		// Only windowClosing does any work; the other listener methods are empty.
		addWindowListener( this );

		( (BufferedFrame)m_frame ).setHelpBook( "master" );
		( (BufferedFrame)m_frame ).setHelpTopic( "vtzSelect_Names_dialog_box" );
	}

        public void windowOpened(WindowEvent evt)     {}
        public void windowClosed(WindowEvent evt)     {}
        public void windowIconified(WindowEvent evt)  {}
        public void windowDeiconified(WindowEvent evt){}
        public void windowActivated(WindowEvent evt)  {}
        public void windowDeactivated(WindowEvent evt){}

        /**
         * Closing from the window frame disposes without setting a status, so showEx returns
         * whatever m_nReturnStatus already holds, 0 if no button was pressed.
         */
        public void windowClosing( WindowEvent event )
        {
               	dispose();
		return;
        }

	/**
	 * Returns 1 after OK, 4 after Cancel, and the unchanged field otherwise.
	 */
	public int showEx()
	{
		VtzApp.centerWindow( this );
        	super.show();
            
		return m_nReturnStatus;
   	}

       	public void actionPerformed( ActionEvent event )
    	{
	    	// Dispatch is by component name; the help button and any other source match neither
	    	// branch and do nothing, while a source with no name makes equals throw
	    	// NullPointerException.
	    	String name = ((Component) event.getSource()).getName();
	            
		if ( name.equals( "buttonOK" ) )
            	{
	            	m_nReturnStatus = 1;
			dispose();
            }
            else if ( name.equals( "buttonCancel" ) )
            {
	            m_nReturnStatus = 4;
	            dispose();
            }
    	}
	
	/**
	 * Makes sense after showEx returns, once the user has finished selecting in the embedded
	 * component.
	 */
	public Vector getSelectedNames()
	{
		return m_vtzfNameComponent.getSelectedNames();
		
	}

	/**
	 * The count is ignored: OK is enabled for any value, zero included.
	 */
	public void selectedItemCount(int count)
	{
		m_buttonOK.setEnabled( true );
	}
	
}
