/*
 * Builds the general search panel of a find dialog: an image column on the left and, on the right,
 * a grid holding a search-pattern field, a service choice list, an icon and a wrapped tip.
 * Construction fills the widgets from the parent's data object (context names and available
 * services) and registers this object as their focus, key and item listener. Pattern edits reach
 * the data object's search string, prefixed with "0", when the field loses focus or Enter is
 * pressed, and Enter on a non-empty field also fires the parent's find action. A service selection
 * is stored in the data object, and destroy closes the diff object's first session.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public
class
VtzfGenComponent
      extends
         VtzfBase implements FocusListener, ItemListener, KeyListener
{
   
   /**
    * Owner that supplies the data object, image bundle, find button and advanced component used
    * throughout this panel.
    */
   private VtzfApp               m_parent;
   /**
    * Service to preselect, compared ignoring case; when null, the context database service is
    * matched instead.
    */
   private String                m_defaultService;
   private MultiLineLabel        m_tip;
   private LWLabel               m_patternLabel        = null;
   private LWTextField           m_patternText         = null;
   private LWLabel               m_dbServiceLabel      = null;
   private LWChoice              m_choiceService       = null;
   private ImageCanvas           m_imageComponent;  
   private EwtComponent          m_baseComponent       = new EwtComponent();
   private EwtComponent          m_imagePanel          = new EwtComponent();
   /**
    * Root returned by getComponent: the image panel sits in WEST and the control grid in CENTER.
    */
   private EwtComponent          m_basePanel           = new EwtComponent();

   public			 
   VtzfGenComponent( VtzfApp parent, String service ) 
   {
      // Both fields must be set before create(), which reads the data object through m_parent and
      // reads m_defaultService during service setup.
      this.m_parent         = parent;
      this.m_defaultService = service;
      create();
   }
   
   /**
    * creates the gui components
    */
   private void
   create() 
   {
      Image image = VtzfApp.getImageBundle().getImage( "2018" );
      m_imageComponent = new ImageCanvas( image );
		m_tip = new MultiLineLabel( WordWrapper.getTextWrapper(), getMessageBundle().getMessage("9760", false) );
      m_tip.setAlignment( 1 );

      m_patternLabel = new LWLabel( getMessageBundle().getMessage( "9718", false ) );
      MnemonicUtils.processMnemonic( m_patternLabel );
      m_patternText = new LWTextField();
		m_patternText.setName("searchText");
      m_patternText.requestFocus();
      // Focus loss and Enter both end in initInputSearchString, so the data object's search string
      // follows whatever was typed.
      m_patternText.addFocusListener( this );
      m_patternText.addKeyListener( this );
      // Runs only after the text field exists, because it writes the initial pattern into it.
      initSearchText();
      m_patternLabel.setLabelFor( m_patternText );
   
      m_dbServiceLabel = new LWLabel( getMessageBundle().getMessage("9708", false) );
      MnemonicUtils.processMnemonic( m_dbServiceLabel );
      m_choiceService = new LWChoice();
      initServiceChoice();
      m_dbServiceLabel.setLabelFor( m_choiceService );

      // In read-only database mode the choice is disabled and gets neither the listener nor the
      // name "choiceService", so the service stored during setup is the one that stays.
      if ( !m_parent.getDataObject().isDatabaseReadonly() ) 
      {
         m_choiceService.addItemListener( this );
         m_choiceService.setName("choiceService");
      } 
      else 
         m_choiceService.setEnabled( false );
		addControls();
	}
	
   private void
   addControls()
   {
		
	   // Control grid: row 0 holds pattern label and field, row 1 service label and choice, row 2
	   // icon and tip; the tip is the only cell given weight, so it absorbs the extra space.
	   GridBagLayout       layout  = new GridBagLayout();
	   GridBagConstraints  c       = new GridBagConstraints();

	   m_baseComponent.setLayout( layout );
      GridBagLayout       layout1 = new GridBagLayout();      
      GridBagConstraints  c1      = new GridBagConstraints();
	   
      m_imagePanel.setLayout( layout1 );
      c1.gridx = 0;
      c1.gridy = 0;
      c1.weightx = 2.0;
      c1.weighty = 1.0;
      c1.anchor = GridBagConstraints.NORTHWEST;
      c1.insets = new Insets (40, 25, 0, 15);
		c1.gridheight = GridBagConstraints.REMAINDER;
      c1.fill = GridBagConstraints.BOTH;
      c1.gridwidth = 2;
      m_imagePanel.add(m_imageComponent,c1);

      
      c.gridx = 0;
      c.gridy = 0;
      c.weightx = 0;
      c.weighty = 0;
      c.anchor = GridBagConstraints.NORTHWEST;
      c.insets = new Insets (40, 0, 0, 5);
		// RELATIVE puts each label next-to-last in its row, and REMAINDER on the widget that
		// follows ends the row.
		c.gridwidth = GridBagConstraints.RELATIVE;
      m_baseComponent.add(m_patternLabel,c);

      c.gridx = 1;
      c.gridy = 0;
      c.weightx = 0;
      c.weighty = 0;
      c.anchor = GridBagConstraints.NORTHWEST;
		c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets (40, 0, 0, 20);
      m_baseComponent.add(m_patternText,c);

      c.gridx = 0;
      c.gridy = 1;

      c.weightx = 0;
      c.weighty = 0;
		c.gridwidth = GridBagConstraints.RELATIVE;
      c.insets = new Insets (20, 0, 0, 5);
      m_baseComponent.add(m_dbServiceLabel,c);

      c.gridx = 1;
      c.gridy = 1;
      c.weightx = 0;
      c.weighty = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets (20, 0, 0, 20);
      m_baseComponent.add(m_choiceService,c);
     

	  // A separate image bundle is opened here for the row-2 icon, beside the one from VtzfApp
	  // used for the side image.
	  ImageBundle bundle = new ImageBundle( m_parent, "Vtoi");
      Image image = bundle.getImage("1008");
      ImageCanvas icon = new ImageCanvas( image );
      c.gridx = 0;
      c.gridy = 2;
      c.weightx = 0;
      c.weighty = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
	    c.insets = new Insets (20, 0, 0, 0);
      c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.RELATIVE;
      m_baseComponent.add(icon,c);

      c.gridx = 1;
      c.gridy = 2;
      c.weightx = 1.0;
      c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets (20, 0, 0, 20);
		c.gridwidth = GridBagConstraints.REMAINDER;
		m_baseComponent.add(m_tip,c);

	    m_basePanel.setLayout(  new BorderLayout() );

      m_basePanel.add( m_imagePanel, BorderLayout.WEST );
      m_basePanel.add( m_baseComponent, BorderLayout.CENTER );
   }
      
   public EwtComponent 
   getComponent()
   {
      // Returns the root panel assembled by addControls, or a fresh empty component if that panel
      // is null.
      if ( m_basePanel!= null )
         return m_basePanel;
      else
         return new EwtComponent();
   }
	  

   private void
   initSearchText()
   {
     // With a context spec, the field shows the first context name (or "*" when there are none)
     // and the search string gets a "0" prefix, so "EMP" is stored as "0EMP"; an empty name list
     // also sets the diff object's any-name flag. Without a context spec the field shows "*" but
     // the search string stays empty.
     if ((m_parent.getDataObject().getContextSpec() != null))
	   { 
        Vector names = m_parent.getDataObject().getContextSpec().getNames();
        if (!names.isEmpty())
        {
           String fromDbPrefix = new String("0");
           String name = (String)names.firstElement();
           m_patternText.setText(name);
           String nameFromText = fromDbPrefix + name;
           m_parent.getDataObject().setSearchStr(nameFromText);
        }
        else
      {
           String fromDbPrefix = new String("0");
           String star = "*";
           m_patternText.setText(star);
           String nameFromText = fromDbPrefix + star;
           m_parent.getDataObject().setSearchStr(nameFromText);
           m_parent.getDataObject().getDiffObj().setAnyName(true);
      }
     }
     else
     {
        m_patternText.setText("*");
        m_parent.getDataObject().setSearchStr("");
     }
   }


   
   public void
   initServiceChoice()
   {	  
      String contextDBService = VtzApp.getContextDBService();
		
		Object service = null;

		int numItems = 0;
		
		// Items are added in array order, so item positions match the order of the services array.
		Target[] services = VtzApp.getServices();

		int selectedItem = -1;
		if (services != null)
		{
			for (int index = 0; index < services.length; index++)
			{
				Target svc = services[index];
				String item = svc.name;

				m_choiceService.addItem(item);

				// If no given default, check for contextDBService
				// If contextDBService, select it.
				//
				if 	(selectedItem == -1)
				{
					// Look for a given default service to select
					if 	(m_defaultService != null) 
					{
						if (item.equalsIgnoreCase(m_defaultService))
						{
							// The new item is last in the list, so its index is the count minus
							// one; for services A, B, C and default "b" the selected index is 1.
							selectedItem = m_choiceService.getItemCount() - 1;
						}
					}		
					else 
					{
						//check for contextDBService
						//
						VxxtTRACE.out( "Default Context Service: " + contextDBService);
						if (contextDBService != null && item.equalsIgnoreCase(contextDBService))
						{
							selectedItem = m_choiceService.getItemCount() - 1;
						}      
					}
				}
			}
		}

      	//select the current context service
      	if (selectedItem != -1)
      	{
         	m_choiceService.select( selectedItem );
      	}
      	else if (m_defaultService == null && services != null && services.length > 0)  
      	{
         	// 
			//  if no default service, then use the first on list
			//
			Target svc = services[0];
			// Reached only when no default is given and nothing matched the context service; the
			// data object then takes whatever the choice reports as selected. A default that
			// matches nothing stores no service here.
			m_parent.getDataObject().setService( getService() );
		}
   }

   /**
    * called from outside to get the selected service
    */
   public String
   getService()
   {
      // Returns an empty string, not null, before the choice has been built.
      if ( m_choiceService != null )
      {
         return m_choiceService.getSelectedItem();
      }
      else
         return "";
   }
   
   
	public void 
	itemStateChanged( ItemEvent e ) 
	{
      // Reacts only to a selection on the component named "choiceService", a name assigned only
      // when the database is writable.
      if ( ((Component)e.getSource()).getName().equals("choiceService")
           && e.getStateChange() == ItemEvent.SELECTED )
      {
         m_parent.getDataObject().setService( m_choiceService.getSelectedItem() );
      }
   }
	
   public void
   focusGained( FocusEvent e )
   {
   }

   public void
   focusLost( FocusEvent e )
   {
      // Leaving the pattern field commits its text to the search string without starting a search.
      initInputSearchString();
   }

   public void
   enableTextfield( boolean enable )
   {
      m_patternText.setEnabled( enable );
   }

   public void
   setTextfield( String name )
   {
      m_patternText.setText( name );
   }

   public void
   destroy()
   {
      VxxtTRACE.out( "VtzfGenComponent.destroy() called." );
      // SQL and lost-connection errors on close are only traced, so teardown never throws them to
      // the caller.
      try
      {
        if ( m_parent.getDataObject().getDiffObj() != null )
        {
           VdbIDLSession firstSession = m_parent.getDataObject().getDiffObj().getSession1();
           if ( firstSession != null )
              firstSession.close();
        }
      }
      catch ( VdbSQLException e )
      { VxxtTRACE.out( e ); }
      catch ( VdbLostConnectionException e )
      { VxxtTRACE.out( e ); }
   }
   
   public void
   keyPressed( KeyEvent e )
   {
      // The search string is synced before the find action so the search uses the current text;
      // the action is simulated as a click on the parent's find button and is skipped for an empty
      // field.
      if ( e.getKeyCode() == KeyEvent.VK_ENTER )
      {
         initInputSearchString();

         if ( !m_patternText.getText().equals("") )
            m_parent.actionPerformed( new ActionEvent( m_parent.getFindButton(), ActionEvent.ACTION_PERFORMED, null ) );
      }
   }
   
   public void
   keyReleased( KeyEvent e )
   {
   }

   public void
   keyTyped( KeyEvent e )
   {
   }

   private void
   initInputSearchString()
   {
      // The "0" prefix makes an empty field show up as exactly "0", which clears the search string
      // and the any-name flag. Text with a comma, while a search string is stored, clears it and
      // adds an empty name. Other new text resets the names vector, gives the advanced component a
      // one-name list and stores it: field "DEPT" with stored "0EMP" becomes "0DEPT".
      String prefix = new String("0");
      String text = prefix + m_patternText.getText();

      if ( !text.equals("0") )
      {
         if ( text.indexOf(",") != -1 && !m_parent.getDataObject().getSearchStr().equals("") )
         {
            m_parent.getDataObject().setSearchStr("");
            m_parent.getDataObject().getDiffObj().addNameToNamesVector( new String("") );
         }
         else if ( !m_parent.getDataObject().getSearchStr().equals( text ) )
         {
            m_parent.getDataObject().getDiffObj().cleanNamesVector();
            Vector names = new Vector( 1 );
            names.addElement( text );
            m_parent.getAdvComp().initNamesList( names );
            m_parent.getDataObject().getDiffObj().setAnyName( false );
            m_parent.getDataObject().setSearchStr( text );
         }
         else
            m_parent.getDataObject().setSearchStr( text );
      }
      else
      {
         m_parent.getDataObject().getDiffObj().setAnyName( false );
         m_parent.getDataObject().setSearchStr( "" );
      }
      // Runs on every path, so even an empty field appends "0" to the names vector.
      m_parent.getDataObject().getDiffObj().addNameToNamesVector( text );
   }

   public void
   onSetFocus()
   {
      m_patternText.requestFocus();
   }
}
