package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWeightedGridLayout;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page for a plan: its name, source database service, description, and creation and
 * modification dates. Name and description edits are pushed into the plan as they are typed.
 */
public class VtozPlanGenPage
   extends VtoDBPropertyPage
   implements FocusListener, KeyListener, ItemListener, TextListener
{
   private static MessageBundle m_vtozMsgBundle  = VtozPropertySheet.m_vtozMsgBundle;
   private ImageCanvas m_image;
   private LWTextField m_planName;
   private LWChoice m_dbService;
   private LWTextArea m_descriptionText;
   private LWLabel m_creFillLabel;
   private LWLabel m_creLabel;
   private LWLabel m_modFillLabel;
   private LWLabel m_modLabel;
   private VtozPlan m_vtozPlan      = null;
   private VbozPlan m_obj;
   /**
    * Static, so the value is shared by every page instance; see setPreferredDbName.
    */
   private static String m_preferedDb    = null;

   /**
    * When there is no context service, the empty string is used, which initializePage treats as no
    * preferred service.
    */
   static
   {
      m_preferedDb = VtzApp.getContextDBService();
      if (m_preferedDb == null)
          m_preferedDb = "";
   }

   /**
    * Constructor of the VtozPlanGenPage class
    * @param plan <code>VbozPlan</code> object
    * @param vtozPlan <code>VtozPlan</code> object
    */
   public VtozPlanGenPage(
      VbozPlan plan, 
      VtozPlan vtozPlan )
   {
      super( m_vtozMsgBundle.getMessage( "2", false ) );
      setObject( plan );
      m_vtozPlan = vtozPlan;
   }
   
   /**
    * Affects every page that is initialized after this call, not just one instance.
    */
   public static void setPreferredDbName( String dbName )
   {
      m_preferedDb = dbName;
   }

   /**
    * Set method to set an <code>VboObject</code> object onto a property page.
    * @param object The object to set into this
    *                    property page.
    */
   public void setObject(
      VboObject object )
   {
      m_obj = VbozPlanHelper.narrow( object );
   }

   /**
    * Get method to get an object from a property page.
    * @return The object obtained by this
    *              property page.
    */
   protected VboObject getObject( )
   {
      return m_obj;
   }

   /**
    * onCreate method is called when a dialog page is created.
    */
   protected void onCreatePage( )
   {
      m_obj.isCreating();

      // set the primary panel layout
      setLayout( new BorderLayout() );

      // create the panel for all the fields and set its layout
      EwtContainer fieldsPanel = new EwtContainer();
      
      // Two columns weighted 1 to 2, so the field column gets twice the label column's share of
      // the width.
      int[] weights = { 1, 2 };
      fieldsPanel.setLayout( new VtxWeightedGridLayout( 2, 2, weights ) );
      FixedBorderPainter bp2 = new FixedBorderPainter( 0, 10, 0, 0 );
      
      fieldsPanel.setBorderPainter( bp2 );
      LWLabel planNameLabel 
         = new LWLabel( 
            m_vtozMsgBundle.getMessage( "7002", false ), 
            1 );
      
      fieldsPanel.add( planNameLabel );
      m_planName = new LWTextField();
      
      // The name field is watched for focus loss, keys and text changes. Each text change writes
      // the name into the plan immediately.
      m_planName.addFocusListener( this );
      m_planName.addKeyListener( this );
      m_planName.addTextListener( this );
      fieldsPanel.add( m_planName );
      planNameLabel.setLabelFor( m_planName );

      // add the source database name selection area
      LWLabel dbServiceLabel 
         = new LWLabel( 
            m_vtozMsgBundle.getMessage( "7003", false ), 
            1 );
      
      fieldsPanel.add( dbServiceLabel );
      m_dbService = new LWChoice();
      
      m_dbService.setBackground( Color.white );
      m_dbService.addItemListener( this );
      fieldsPanel.add( m_dbService );
      dbServiceLabel.setLabelFor( m_dbService );

      // create the north panel for the image and the fields panel
      EwtContainer imagePanel = new EwtContainer();
      
      imagePanel.setLayout( new BorderLayout() );
      ImageBundle b 
         = new ImageBundle( getImageLoader(), "Vtoz" );
      
      m_image = new ImageCanvas( b.getImage( "1000" ) );
      imagePanel.add( BorderLayout.WEST, m_image );
      imagePanel.add( BorderLayout.CENTER, fieldsPanel );

      // create descriptionPanel
      EwtContainer descriptionPanel = new EwtContainer();
      
      descriptionPanel.setLayout( new BorderLayout() );
      LWLabel descriptionLabel 
         = new LWLabel( 
            m_vtozMsgBundle.getMessage( "7004", false ), 
            1 );
      
      m_descriptionText = new LWTextArea( "" );
      m_descriptionText.setRows( 10 );
      m_descriptionText.addFocusListener( this );
      m_descriptionText.addTextListener( this );
      descriptionLabel.setLabelFor( m_descriptionText );
      descriptionPanel.add( BorderLayout.NORTH, descriptionLabel );
      descriptionPanel.add( BorderLayout.CENTER, m_descriptionText );

      // create datePanel, creFill, creLabel, modFill, modLabel labels
      GridLayout dateLayout = new GridLayout( 1, 2 );
      EwtContainer datePanel = new EwtContainer();
      
      datePanel.setBorderPainter( 
         UIManager.createGroupBoxPainter( 
            m_vtozMsgBundle.getMessage( "9017", false ) ) );
      datePanel.setLayout( dateLayout );
      EwtContainer creSubPanel = new EwtContainer();
      
      creSubPanel.setLayout( new BorderLayout() );
      EwtContainer modSubPanel = new EwtContainer();
      
      modSubPanel.setLayout( new BorderLayout() );

      m_creLabel 
         = new LWLabel( 
            m_vtozMsgBundle.getMessage( "9018", false ), 
            1 );
      
      creSubPanel.add( m_creLabel, BorderLayout.WEST );
      m_creFillLabel = new LWLabel( "" );
      
      creSubPanel.add( m_creFillLabel, BorderLayout.CENTER );
      m_modLabel 
         = new LWLabel(
            m_vtozMsgBundle.getMessage( "9019", false ), 
            1 );
      
      modSubPanel.add( m_modLabel, BorderLayout.WEST );
      m_modFillLabel = new LWLabel( "" );
      
      modSubPanel.add( m_modFillLabel, BorderLayout.CENTER );
      datePanel.add( creSubPanel );
      datePanel.add( modSubPanel );

      // adds the various panels and a key listener
      add( imagePanel, BorderLayout.NORTH );
      add( descriptionPanel, BorderLayout.CENTER );
      add( datePanel, BorderLayout.SOUTH );
      // Registered on the page itself so Enter in the page also triggers keyPressed.
      addKeyListener( this );
   }

   public void setNameEditable( 
      boolean editable )
   {
      return;
   }
   
   public void onSetActive( )
   {
      getPS().setHelpBook( "master" );
      getPS().setHelpTopic( "vtzGeneral_page_Plan" );
      super.onSetActive(); 
   }

   /**
    * Method called to initialize the page.
    * @throws VtoException
    */
   protected void initializePage( )
      throws VtoException
   {
      try
      {
         // isCreating is read before init(1). Both the service branch and the enabled state of the
         // service choice use this value.
         boolean creating = m_obj.isCreating();
         m_obj.init( 1 );
         m_planName.setText( m_obj.getObjectName() );
         
         // Without a VtozPlan, the name is always editable.
         if ( m_vtozPlan != null )
            m_planName.setEnabled( m_vtozPlan.isPlanNameEditable() );
         else
            m_planName.setEnabled( true );
         
         if ( creating )
         {
            // If there are no services, the method returns here, leaving the service choice,
            // description and dates unfilled.
            Target[] targetArray = VtzApp.getServices();
            if ( targetArray == null )
               return;
            boolean preferredDbFound = false;
            for ( int i = 0; i < targetArray.length; i++ )
            {
               String targetName = targetArray[i].name;
               m_dbService.addItem( targetName );
               // The comparison ignores case, so a service named ORCL matches a preferred value of
               // orcl.
               if ( targetName.toLowerCase().equals( m_preferedDb.toLowerCase() ) )
               {
                   // selectedDbService writes each selection into the plan. If a later service
                   // matches after the first one was selected, the match is what the plan ends up
                   // with.
                   m_dbService.select( i );
                   selectedDbService();
                   preferredDbFound = true;
               }
               else if ( i == 0 )
               {
                   m_dbService.select( 0 );
                   selectedDbService();
               }
            }

            // A non-empty preferred service that is not in the list is appended and selected.
            if ( preferredDbFound == false && !m_preferedDb.equals( "" ) )
            {
                m_dbService.addItem( m_preferedDb );
                m_dbService.select( m_preferedDb );
                selectedDbService();
            }
         }
         else
         {
            // For an existing plan, only its stored source database is listed, and the choice is
            // disabled below.
            m_dbService.removeAll();
            m_dbService.addItem( m_obj.getSourceDb() );
         }

         // The source service can be changed only while the plan is being created.
         m_dbService.setEnabled( creating );
         m_descriptionText.setText( m_obj.getDescription() );
         m_creFillLabel.setText( m_obj.getCreateDate() );
         m_modFillLabel.setText( m_obj.getModifiedDate() );
      }
      catch( VboInitFailureException e )
      {
         VxxtTRACE.out( 
            "Unable to get information for this plan." );
         VxxtTRACE.stackTrace( e );
         throw new VtoException( 
            "Unable to get information for this plan." );
      }
      catch( VboInsufficientInitException ex )
      {
         VxxtTRACE.out( 
            "Unable to get information for this plan." );
         VxxtTRACE.stackTrace( ex );
         throw new VtoException( 
            "Error attempting to get information for this plan." );
      }
   }

   /**
    * FocusListener interface method called to tell you when
    * editing control gains focus
    */
   public void focusGained(
      FocusEvent focusevent )
   {
   }

   /**
    * FocusListener interface method called to tell you when
    * editing control has lost focus
    */
   public void focusLost(
      FocusEvent focusevent )
   {
      Component component = focusevent.getComponent();
      if ( component == m_planName )
         lostFocusPlanName();
      else if ( component == m_descriptionText )
         lostFocusDescriptionText();
   }

   /**
    * Called to tell you when ItemEvent value has changed.
    */
   public void itemStateChanged(
      ItemEvent itemevent )
   {
      if ( itemevent.getSource() == m_dbService )
         selectedDbService();
   }

   /**
    * Called to tell you when KeyListener value has been pressed
    */
   public void keyPressed(
      KeyEvent keyevent )
   {
      // Enter first writes the current name into the plan, then asks the property sheet to
      // complete as if OK were pressed.
      if ( keyevent.getKeyCode() == KeyEvent.VK_ENTER )
      {
         lostFocusPlanName();
         getPS().onOK( );
      }
   }

   /**
    * Called to tell you when KeyListener value has been released
    */
   public void keyReleased(
      KeyEvent keyevent )
   {
   }

   /**
    * Called to tell you when KeyListener value has been typed
    */
   public void keyTyped(
      KeyEvent keyevent )
   {
      // Any typed character marks the page modified.
      setModified( true );
   }

   /**
    * Edits are applied to the object as they are made, so there is
    * nothing left to commit here.
    */
   protected void updateObject( )
      throws VtoException
   {
   }

   /**
    * PRIVATE METHOD.
    * invoked when the *planName* field releases the focus.
    */
   private void lostFocusPlanName( )
   {
      // The trimmed name is stored as both the object name and the name. If setObjectName fails,
      // setName is skipped and message 9063 is reported.
      try
      {
         m_obj.setObjectName( m_planName.getText().trim() );
         m_obj.setName( m_planName.getText().trim() );
         setModified( true );
      }
      catch( VboInsufficientInitException e )
      {
         reportError( 
            m_vtozMsgBundle.getMessage( "9063", false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the plan name." );
         VxxtTRACE.stackTrace( e );
      }
   }

   /**
    * PRIVATE METHOD.
    * This method is invoked when the selection is changed.
    */
   private void selectedDbService( )
   {
      try
      {
         m_obj.setSourceDb( m_dbService.getSelectedItem() );
         setModified( true );
      }
      catch( VboInsufficientInitException ex )
      {
         reportError( 
            m_vtozMsgBundle.getMessage( "9064", false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the source database name." );
         VxxtTRACE.stackTrace( ex );
      }
   }

   /**
    * PRIVATE METHOD.
    * This method is invoked when the field releases the focus.
    */
   private void lostFocusDescriptionText( )
   {
      try
      {
         // Unlike the plan name, the description is stored without trimming.
         m_obj.setDescription( m_descriptionText.getText() );
         setModified( true );
      }
      catch( VboInsufficientInitException ex )
      {
         reportError( 
            m_vtozMsgBundle.getMessage( "9065", false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the plan description." );
         VxxtTRACE.stackTrace( ex );
      }
   }

   /**
    * Called for any editing control that has text to tell
    * you when the text value has changed.
    */
   public void textValueChanged(
      TextEvent textevent )
   {
      // Text changes reuse the focus-loss handlers. Losing focus therefore writes the same value
      // again and marks the page modified once more.
      Object obj = textevent.getSource();
      if ( obj == m_descriptionText )
         lostFocusDescriptionText();
      else if ( obj == m_planName )
         lostFocusPlanName();
   }
}
