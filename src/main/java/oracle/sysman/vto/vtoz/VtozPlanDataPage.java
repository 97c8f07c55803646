package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Property page for a plan's copy-data and propagate-statistics options. Every control change is
 * written straight into the plan and marks the page modified. The three copy choices are stored as
 * one data mover percentage: 0 means all tables, -1 means table by table, and 1 to 100 means that
 * percentage of the data.
 */
public class VtozPlanDataPage
   extends VtoDBPropertyPage
   implements ItemListener, SpinBoxListener
{
   private static MessageBundle m_vtozMsgBundle  = VtozPropertySheet.m_vtozMsgBundle;
   private LWCheckbox m_copyData;
   private LWCheckbox m_copyAllTables;
   private LWCheckbox m_copyAllPercent;
   private LWCheckbox m_copyPerTable;
   private NumericSpinBox m_copyPercentBox;
   private LWCheckboxGroup copyChoices;
   private EwtContainer m_copyDataPanel;
   private LWCheckbox m_optimizerStats;
   private VbozPlan obj;
   /**
    * Read only in onCreatePage, so setCopyPerTable takes effect only if it is called before the
    * page is created.
    */
   private boolean m_showCopyPerTable            = true;

   /**
    * Constructor for the VtozPlanDataPage class
    * @param plan <code>VbozPlan</code> object
    */
   public VtozPlanDataPage(
      VbozPlan plan )
   {
      super( m_vtozMsgBundle.getMessage( "9125", false ) );
      setObject( plan );
   }
   
   public void onSetActive( )
   {
      // The help book and topic are set before super.onSetActive, so they are already in place
      // when the base class activates the page.
      getPS().setHelpBook( "master" );
      getPS().setHelpTopic( "vtzcopy_data_options_page" );
      super.onSetActive(); 
   }


   /**
    * Set method to set an VboObject object onto a property page.
    * @param object <code>VboObject</code> The object to set into this
    * property page.
    */
   public void setObject(
      VboObject object )
   {
      // The page keeps only the narrowed plan, and getObject returns this same reference.
      obj = VbozPlanHelper.narrow( object );
   }

   /**
    * Get method to get an object from a property page.
    * @return <code>VboObject</code> The object obtained by this
    * property page.
    */
   protected VboObject getObject( )
   {
      return obj;
   }

   /**
    * onCreatePage abstract method is called to initialize a 
    * dialog page.
    */
   protected void onCreatePage( )
   {
      // First set the content panel layout.
      m_copyDataPanel = new EwtContainer();
      m_copyDataPanel.setLayout( new BorderLayout() );

      // Create the CopyDataOptions grouppanel.
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      EwtContainer CopyPanel = new EwtContainer();
      CopyPanel.setLayout( gbl );

      // Start create in groupbox 0
      MultiLineLabel copyDataLabel 
         = new MultiLineLabel(
            WordWrapper.getTextWrapper(),
            m_vtozMsgBundle.getMessage( "9126", false ) );

      copyDataLabel.setAlignment( 1 );
      copyDataLabel.setPreferredAspectRatio(
      copyDataLabel.getPreferredAspectRatio() * 2 );
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.weighty = 0;
      gbc.weightx = 0;
      gbc.anchor = gbc.NORTHWEST;
      gbc.fill = gbc.BOTH;
      gbc.insets = new Insets( 5, 5, 5, 10 );
      gbl.setConstraints( copyDataLabel, gbc );
      CopyPanel.add( copyDataLabel );
      copyChoices = new LWCheckboxGroup();
      // All three copy options share copyChoices, so exactly one is selected at a time. The
      // all-tables option starts selected, which matches percentage 0.
      m_copyAllTables 
         = new LWCheckbox( 
            m_vtozMsgBundle.getMessage( "9127", false ), 
            copyChoices, 
            true );
      
      // The copy options start disabled. They are enabled only while the copy data box is checked;
      // see initializePage and itemStateChanged.
      m_copyAllTables.setEnabled( false );
      
      // Set property page to be notified when the CopyDataTables checkbox
      // is changed.
      m_copyAllTables.addItemListener( this );
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.weighty = 0;
      gbc.weightx = 0;
      gbc.anchor = gbc.NORTHWEST;
      gbc.fill = gbc.BOTH;
      gbc.insets = new Insets( 0, 25, 8, 20 );
      gbl.setConstraints( m_copyAllTables, gbc );
      CopyPanel.add( m_copyAllTables );
      EwtContainer buttonContainer = new EwtContainer();
      GridBagLayout containergbl = new GridBagLayout();
      GridBagConstraints containergbc = new GridBagConstraints();
      buttonContainer.setLayout( containergbl );
      // The percentage option, its spin box and the percent sign share one row inside
      // buttonContainer.
      m_copyAllPercent 
         = new LWCheckbox( 
            m_vtozMsgBundle.getMessage( "9128", false ), 
            copyChoices, 
            false );
      
      m_copyAllPercent.setEnabled( false );
      
      // Set property page to be notified when the CopyDataPercentage
      // checkbox is changed.
      m_copyAllPercent.addItemListener( this );
      containergbc.gridx = 0;
      containergbc.gridy = 0;
      containergbc.weighty = 0;
      containergbc.weightx = 0;
      containergbc.anchor = containergbc.NORTHWEST;
      containergbc.insets = new Insets( 0, 0, 0, 5 );
      containergbl.setConstraints( m_copyAllPercent, containergbc );
      buttonContainer.add( m_copyAllPercent );
      // A range of 1 to 100 without wrapping means the spin box can never produce 0 or -1, which
      // are reserved for the other two choices. The value 50 is shown only until a saved
      // percentage replaces it.
      m_copyPercentBox = new NumericSpinBox();
      m_copyPercentBox.setMinimum( 1 );
      m_copyPercentBox.setMaximum( 100 );
      m_copyPercentBox.setWrapping( false );
      m_copyPercentBox.setIntValue( 50 );
      m_copyPercentBox.setEnabled( false );
      
      // Set property page to be notified when the CopyDataPercentageValue
      // is changed.
      m_copyPercentBox.addSpinBoxListener( this );
      containergbc.gridx = 1;
      containergbc.gridy = 0;
      containergbc.weighty = 0;
      containergbc.weightx = 0;
      containergbc.anchor = containergbc.NORTHWEST;
      containergbc.insets = new Insets( 0, 0, 0, 5 );
      containergbl.setConstraints( m_copyPercentBox, containergbc );
      buttonContainer.add( m_copyPercentBox );
      LWLabel percentLabel 
         = new LWLabel( m_vtozMsgBundle.getMessage( "9129", false ) );
      
      containergbc.gridx = 2;
      containergbc.gridy = 0;
      // Weight 1 on the trailing label takes up any extra width, so the checkbox and spin box stay
      // packed to the left.
      containergbc.weighty = 1;
      containergbc.weightx = 1;
      containergbc.anchor = containergbc.NORTHWEST;
      containergbl.setConstraints( percentLabel, containergbc );
      buttonContainer.add( percentLabel );
      gbc.gridx = 0;
      gbc.gridy = 2;
      gbc.weighty = 0;
      gbc.weightx = 0;
      gbc.anchor = gbc.NORTHWEST;
      gbc.fill = gbc.HORIZONTAL;
      gbc.insets = new Insets( 0, 25, 0, 20 );
      gbl.setConstraints( buttonContainer, gbc );
      CopyPanel.add( buttonContainer );
      MultiLineLabel copyPercentLabel 
         = new MultiLineLabel( 
            WordWrapper.getTextWrapper(), 
            m_vtozMsgBundle.getMessage( "9130", false ) );
      
      copyPercentLabel.setAlignment( 1 );
      copyPercentLabel.setPreferredAspectRatio( 
      copyPercentLabel.getPreferredAspectRatio() * 3 );
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.weighty = 1;
      gbc.weightx = 1;
      gbc.anchor = gbc.NORTHWEST;
      gbc.fill = gbc.HORIZONTAL;
      gbc.insets = new Insets( 0, 35, 4, 20 );
      gbl.setConstraints( copyPercentLabel, gbc );
      CopyPanel.add( copyPercentLabel );
      m_copyPerTable 
         = new LWCheckbox( 
            m_vtozMsgBundle.getMessage( "9131", false ), 
            copyChoices, 
            false );
      
      // The per-table option is always created and joined to the group, even when it is hidden.
      // Code that enables or selects it therefore works in both cases.
      m_copyPerTable.setEnabled( false );
      m_copyPerTable.addItemListener( this );

      // When the option is hidden, rows 4 and 5 stay empty and the grid simply has no components
      // there.
      if ( m_showCopyPerTable )
      {
         gbc.gridx = 0;
         gbc.gridy = 4;
         gbc.weighty = 0;
         gbc.weightx = 0;
         gbc.anchor = gbc.NORTHWEST;
         gbc.fill = gbc.BOTH;
         gbc.insets = new Insets( 0, 25, 0, 20 );
         gbl.setConstraints( m_copyPerTable, gbc );
         CopyPanel.add( m_copyPerTable );
      }

      MultiLineLabel copyChoiceLabel 
         = new MultiLineLabel( 
            WordWrapper.getTextWrapper(), 
            m_vtozMsgBundle.getMessage( "9132", false ) );

      copyChoiceLabel.setAlignment( 1 );
      copyChoiceLabel.setPreferredAspectRatio( 
         copyChoiceLabel.getPreferredAspectRatio() * 2 );

      if ( m_showCopyPerTable )
      {
         gbc.gridx = 0;
         gbc.gridy = 5;
         gbc.weighty = 0;
         gbc.weightx = 0;
         gbc.anchor = gbc.NORTHWEST;
         gbc.fill = gbc.BOTH;
         gbc.insets = new Insets( 0, 35, 8, 20 );
         gbl.setConstraints( copyChoiceLabel, gbc );
         CopyPanel.add( copyChoiceLabel );
      }
      
      // The copy data checkbox is the group box title, and its state gates every choice inside the
      // box.
      m_copyData = new LWCheckbox( 
         m_vtozMsgBundle.getMessage( "1003", false ) );

      m_copyData.addItemListener( this );
      GroupBoxContainer copyDataPanel 
         = new GroupBoxContainer( m_copyData, CopyPanel );
      
      m_copyDataPanel.add( copyDataPanel, BorderLayout.NORTH );
      // End of copyDataGroupBox

      // Create the PropagateStatistics grouppanel.
      // Start create in groupbox 1.

      m_optimizerStats = new LWCheckbox( 
         m_vtozMsgBundle.getMessage( "9133", false ) );

      m_optimizerStats.addItemListener( this );
      MultiLineLabel optimizerLabel 
         = new MultiLineLabel( 
            WordWrapper.getTextWrapper(), 
            m_vtozMsgBundle.getMessage( "9134", false ) );
      
      optimizerLabel.setAlignment( 1 );
      optimizerLabel.setPreferredAspectRatio( 
         optimizerLabel.getPreferredAspectRatio() * 2 );
      
      EwtContainer optimizerComponent = new EwtContainer();
      optimizerComponent.setLayout( new BorderLayout() );
      
      FixedBorderPainter optimierLabelPainter 
         = new FixedBorderPainter( 8, 5, 5, 20 );
      
      optimizerComponent.setBorderPainter( optimierLabelPainter );
      optimizerComponent.add( optimizerLabel, BorderLayout.CENTER );
      GroupBoxContainer optimizerPanel 
         = new GroupBoxContainer( m_optimizerStats, optimizerComponent );
      
      m_copyDataPanel.add( optimizerPanel, BorderLayout.CENTER );

      FixedBorderPainter dialogPainter = new FixedBorderPainter( 8, 5, 5, 5 );
      setBorderPainter( dialogPainter );
      setLayout( new BorderLayout( 0, 0 ) );
      // The whole panel sits in NORTH, so both group boxes keep their preferred height instead of
      // stretching.
      add( m_copyDataPanel, BorderLayout.NORTH );
      validate();
   }

   /**
    * This method is called to initialize the dialog page.
    * @throws VtoException
    */
   protected void initializePage( )
      throws VtoException
   {
      // For an existing plan the saved options are loaded. For a new plan everything is unchecked
      // and disabled. If reading the plan fails, the page is emptied and the failure is rethrown
      // as VtoException.
      try
      {
         // if the plan is new disable the controls
         if ( obj.isCreating() == false )
         {
            // set the copy statistics option accordingly
            m_optimizerStats.setState( obj.getPropagateStatistics() );
            // set the copy data option accordingly
            boolean boolCopyData = obj.getCopyDataState();
            m_copyData.setState( boolCopyData );
            if ( m_copyData.getState() )
            {  
               // enable the copy data radio buttons
               m_copyAllTables.setEnabled( true );
               m_copyAllPercent.setEnabled( true );
               m_copyPerTable.setEnabled( true );
               // Percentage mapping: above 0 selects the percentage option, -1 selects per table,
               // and 0 selects all tables. Any other negative value leaves the current selection
               // unchanged and the spin box disabled.
               int nPercent = obj.getDataMoverPercentage();
               if ( nPercent > 0 )
               {
                  // enable the percentage spinbox
                  copyChoices.setSelectedCheckbox(
                     m_copyAllPercent );
                  m_copyPercentBox.setEnabled( true );
                  // set the percentage spinbox to the correct value
                  m_copyPercentBox.setIntValue( nPercent );
               }
               else if ( nPercent == -1 )
               {  // The copy by table was specified.
                  // A saved -1 selects the per-table option even when that option is not shown.
                  copyChoices.setSelectedCheckbox(
                     m_copyPerTable );
                  m_copyPercentBox.setEnabled( false );
               }
               else if ( nPercent == 0 )
               {  // The copy everything option was specified.
                  copyChoices.setSelectedCheckbox(
                     m_copyAllTables );
                  m_copyPercentBox.setEnabled( false );
               }
            } // copy data state
         } // not isCreating()
         else
         {  
            // this is a newly created plan so disable everything
            m_copyData.setState( false );
            m_copyAllTables.setEnabled( false );
            m_copyAllPercent.setEnabled( false );
            m_copyPerTable.setEnabled( false );
            m_copyPercentBox.setEnabled( false );
            m_optimizerStats.setState( false );
         }
      } // try
      catch ( VboInsufficientInitException ex )
      {
         // Removing every component leaves an empty page rather than controls showing default or
         // partial values.
         removeAll();
         VxxtTRACE.out( 
            "Error attempting to get options for this plan." );
         VxxtTRACE.stackTrace( ex );
         throw new VtoException(
            "Unable to get options for this plan." );
      }
   }

   /**
    * Interface method called to tell you when the NumericSpinBox value
    * has changed.
    * @param e spinbox event
    */
   public void spinBoxValueChanged(
      SpinBoxEvent e )
   {
      // Only the percentage spin box is registered here. Its value is written to the plan as soon
      // as it changes.
      if ( e.getSource() == m_copyPercentBox )
      {
         selectedCopyPercentage( m_copyPercentBox.getIntValue() );
      }
   }

   /**
    * Interface method called to tell you when the ItemEvent value
    * has changed.
    * @param e change event
    */
   public void itemStateChanged(
      ItemEvent e )
   {
      // Each branch writes the percentage that matches the chosen option, so the plan always holds
      // the encoding described on the class.
      if ( e.getSource() == m_copyData )
      {
         if ( m_copyData.getState() )
         {
            // Checking copy data always resets to all tables (percentage 0); it does not restore
            // an earlier percentage or per-table choice.
            selectedCopyData( m_copyData.getState() );
            // set copy percentage to zero (everything)
            selectedCopyPercentage( 0 );
            // enable and select copy all tables
            m_copyAllTables.setEnabled( true );
            copyChoices.setSelectedCheckbox( m_copyAllTables );
            m_copyAllPercent.setEnabled( true );
            m_copyPerTable.setEnabled( true );
         }
         else if ( m_copyData.getState() == false )
         {
            // disable everything copy checkbox is not checked
            m_copyAllTables.setEnabled( false );
            m_copyAllPercent.setEnabled( false );
            m_copyPerTable.setEnabled( false );
            // Unchecking disables every choice and stores percentage 0, so a plan with copying
            // turned off carries 0 rather than a leftover value.
            m_copyPercentBox.setEnabled( false );
            // reset copy percentage to zero
            selectedCopyPercentage( 0 );
            selectedCopyData( m_copyData.getState() );
         }
      }
      else if ( e.getSource() == m_copyAllTables )
      {
         m_copyPercentBox.setEnabled( false );
         // if we are now copying all tables then percentage must be 0
         selectedCopyPercentage( 0 );
      }
      else if ( e.getSource() == m_copyPerTable )
      {
         m_copyPercentBox.setEnabled( false );
         // copying table by table is marked by a percentage of -1
         selectedCopyPercentage( -1 );
      }
      else if ( e.getSource() == m_copyAllPercent )
      {
         // The percentage comes from the spin box, so switching back restores the last value shown
         // there, for example 50 on a new plan.
         m_copyPercentBox.setEnabled( true );
         // if we are now copying a percentage of all tables then 
         // the percentage must be the spinbox value
         selectedCopyPercentage( m_copyPercentBox.getIntValue() );
      }
      else if ( e.getSource() == m_optimizerStats )
      {
         selectedPropStats( m_optimizerStats.getState() );
      }
   }

   /**
    * Shows or hides the option to copy data table by table.
    * @param value flag indicating whether to show the option
    */
   public void setCopyPerTable( 
      boolean value )
   {
      m_showCopyPerTable = value;
   }

   /**
    * Writes the copy data flag to the plan. If the plan was not initialized well enough, message
    * 9067 is reported and traced. The page is then not marked modified, although the checkbox
    * keeps its new state.
    */
   private void selectedCopyData(
      boolean boolCopyData )
   {
      try
      {
         obj.setCopyDataState( boolCopyData );
         setModified( true );
      }
      catch( VboInsufficientInitException ex )
      {
         reportError(
            m_vtozMsgBundle.getMessage( 
               "9067", 
               false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the Copy Data option for this plan." );
         VxxtTRACE.stackTrace( ex );
      }
   }

   /**
    * Writes the propagate-statistics flag. Failures are handled as in selectedCopyData, with the
    * same message 9067.
    */
   private void selectedPropStats(
      boolean propStatistics )
   {
      try
      {
         obj.setPropagateStatistics( propStatistics );
         setModified( true );
      }
      catch( VboInsufficientInitException ex )
      {
         reportError(
            m_vtozMsgBundle.getMessage( 
               "9067", 
               false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the Propagate Statistics option for this plan." );
         VxxtTRACE.stackTrace( ex );
      }
   }

   /**
    * Writes the encoded percentage (-1, 0, or 1 to 100) without checking its range. Failures are
    * handled as in selectedCopyData.
    */
   private void selectedCopyPercentage(
      int percent )
   {
      try
      {
         obj.setDataMoverPercentage( percent );
         setModified( true );
      }
      catch( VboInsufficientInitException ex )
      {
         reportError(
            m_vtozMsgBundle.getMessage( 
               "9067", 
               false ), null, null );
         VxxtTRACE.out( 
            "Error attempting to set the copy Data Percentage option for this plan." );
         VxxtTRACE.stackTrace( ex );
      }
   }
}
