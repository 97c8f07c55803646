/*
 * Drives the wizard step where the user picks either a single-source comparison (a database or a
 * baseline) or a two-source comparison with a database or baseline on each side. addDataControls
 * builds the radio groups and seeds the shared VtzDiffWizardObject. itemStateChanged mirrors each
 * click into that object and into the wizard title. wizardValidatePage later turns the recorded
 * choice into a page set on the VtzcDiffWiz. saveDiffObject must run before addControls, and
 * saveWizard before any click or validation, because those paths dereference pageDiffObject and
 * diffwiz without null checks.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;

public class VtzcCompareWizardPage extends VtzBaseWizardPage implements ItemListener, WizardValidateListener
{
  /**
   * Shared choice record that later pages read; it is set through saveDiffObject and written on
   * every click and by setDefaultRadioButton.
   */
  public VtzDiffWizardObject pageDiffObject = null;  
  public VtzcDiffWiz    diffwiz         = null;
  private String        title           = "";
  /**
   * Integer form of the database-or-baseline flag as last applied by wizardValidatePage; -1 means
   * no single-source page set has been applied since the last mode switch, so the next
   * single-source validation rebuilds the pages.
   */
  private int           m_dbSelected    = -1; 

  /**
   * Together with m_rightDbSelected, holds the left and right side choices last applied in
   * two-source mode; both go back to -1 whenever single-source pages are applied.
   */
  private int           m_leftDbSelected    = -1; 
  private int           m_rightDbSelected   = -1; 

  
  LWCheckbox compareDatabaseLeftRadioButton;
  LWCheckbox compareBaselineRightRadioButton;
  LWCheckbox compareDatabaseRightRadioButton;
  LWCheckbox compareBaselineLeftRadioButton;
  LWCheckbox dbRadioButton;
  LWCheckbox blRadioButton;
  LWCheckbox dbOrBlRadioButton;
  /**
   * Never shown; these are hidden members of dbOrBlGroup, compareLeftGroup and compareRightGroup.
   * Selecting one clears the visible choice in its group, because a group keeps a single selected
   * member.
   */
  LWCheckbox dummy;
  LWCheckbox dummyLeft;
  LWCheckbox dummyRight;
  LWCheckbox dbDbCompareRadioButton;
  LWCheckboxGroup compareGroup;
  LWCheckboxGroup dbOrBlGroup;
  LWCheckboxGroup compareRightGroup;
  LWCheckboxGroup compareLeftGroup;
  LWLabel compareRightlabel;
  LWLabel compareLeftlabel;
  LWLabel comparelabel;
  protected   EwtContainer ewtp ;
  protected   EwtContainer info ;

  public void saveDiffObject( VtzDiffWizardObject diffObj )
  {
    pageDiffObject = diffObj;
  }

  public void saveWizard( VtzcDiffWiz wiz )
  {
    diffwiz = wiz;
  }
  
  /**
   * Sets the title from the current top-level mode. The trailing 1 and 8 or 11 are ints joined as
   * decimal text by String concatenation, so the title ends in "1", a message, then "8" for
   * single-source or "11" for two-source.
   */
  public void loadDefaultInitialFields()
  {
    if ( dbOrBlRadioButton.getState() )
    {
      diffwiz.setTitle( VtzcDiffWiz.getMessageBundle().getMessage( "7009", false) +
		                  VtzcDiffWiz.getMessageBundle().getMessage( "0007", false) +   
		                  VtzcDiffWiz.getMessageBundle().getMessage( "7029", false) +
		                  VtzcDiffWiz.getMessageBundle().getMessage( "0006", false) + 1 +
		                  VtzcDiffWiz.getMessageBundle().getMessage( "0008", false) + 8 );
    }
    else
    {
      diffwiz.setTitle( VtzcDiffWiz.getMessageBundle().getMessage( "7009", false) +
                        VtzcDiffWiz.getMessageBundle().getMessage( "0007", false) +      
                        VtzcDiffWiz.getMessageBundle().getMessage( "7029", false) +
                   	VtzcDiffWiz.getMessageBundle().getMessage( "0006", false) + 1 +
			VtzcDiffWiz.getMessageBundle().getMessage( "0008", false) + 11 );
    }
  }

  /**
   * Keeps the title for the heading label built in addControls.
   */
  public VtzcCompareWizardPage( EwtContainer parent, String title, String subtitle, VtzBaseWizard wizard ) throws MalformedURLException
  {
    super(parent, title, wizard);
    this.title = title;
  }

  // Add controls to the page
  public void addControls()
  {
    // Registering here makes wizardValidatePage run when the wizard validates this page, which is
    // where page sets are swapped.
    addWizardValidateListener(this);    // register for ValidatePage events

    EwtContainer p1 = null; // panel containing the title label and the image canvas

    // the title and image panel is only built when there is a wizard object
    if (wiz != null)
    {
      // create an image canvas with the background bitmap loaded and used
      // as the background for the wizard page
      Image bgImage = wiz.getImageBundle().getImage("1703");
      // Registers the background image with the wizard's shared tracker under id 0, so its loading
      // is tracked with the wizard's other images.
      wiz.globalTracker.addImage(bgImage, 0);
      ImageCanvas imageCanvas = new ImageCanvas(bgImage);
      p1 = new EwtContainer();
      
      p1.setLayout(new BorderLayout());
      MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(),title);
      label.setAlignment(3);
      label.setFont(new Font("Times", Font.BOLD, 16)); 
      p1.add(label, BorderLayout.NORTH);
      p1.add(imageCanvas);
   }
   
   ewtp = new EwtContainer();
   info = addDataControls();
         
   // When wiz is null, p1 stays null and wizardLayout receives only the data panel.
   wizardLayout(p1, info);    
 }

  
/**
 * Builds the data panel with the single-source block on top, the two-source button and its
 * description below it, and the left and right side groups at the bottom. Requires pageDiffObject
 * to be set, because the method seeds it at the end.
 */
public EwtContainer addDataControls()
{
  EwtContainer container = new EwtContainer();
  container.setLayout(new BorderLayout());
  EwtContainer northPanel = new EwtContainer();
  northPanel.setLayout( new BorderLayout() );
  container.add( northPanel, BorderLayout.NORTH );

  EwtContainer radioPanel = new EwtContainer();
  // Four columns: an empty spacer, the left-side group, the right-side group, and another empty
  // spacer.
  radioPanel.setLayout( new GridLayout( 1, 4 ) );

  EwtContainer textPanel = new EwtContainer();
  // Three rows: a spacer, the two-source radio button, and its description.
  textPanel.setLayout( new GridLayout( 3, 1 ) );

  EwtContainer dbOrBlTextPanel = new EwtContainer();
  dbOrBlTextPanel.setLayout( new BorderLayout() );
  northPanel.add( dbOrBlTextPanel, BorderLayout.NORTH );

  northPanel.add( textPanel, BorderLayout.CENTER );
  northPanel.add( radioPanel, BorderLayout.SOUTH );

  //Left radio panel
  radioPanel.add( new EwtContainer() );
 
  EwtContainer groupPanel2 = new EwtContainer();
  groupPanel2.setLayout( new GridLayout( 2, 1 ) );
  groupPanel2.setBorderPainter( UIManager.createGroupBoxPainter( VtzcDiffWiz.getMessageBundle().getMessage("7031", false) ) );
  compareLeftGroup = new LWCheckboxGroup();
  compareDatabaseLeftRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7033", false), compareLeftGroup, false );
  compareDatabaseLeftRadioButton.addItemListener( this );
  groupPanel2.add( compareDatabaseLeftRadioButton );
  compareBaselineLeftRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7034", false), compareLeftGroup, false );
  compareBaselineLeftRadioButton.addItemListener( this );
  groupPanel2.add( compareBaselineLeftRadioButton );
  radioPanel.add( groupPanel2 );

  //Right side radio panel
  EwtContainer groupPanelThree = new EwtContainer();
  groupPanelThree.setLayout( new GridLayout( 2, 1 ) );
  groupPanelThree.setBorderPainter( UIManager.createGroupBoxPainter( VtzcDiffWiz.getMessageBundle().getMessage("7032", false) ) );
  compareRightGroup = new LWCheckboxGroup();
  compareDatabaseRightRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7033", false), compareRightGroup, false );
  compareDatabaseRightRadioButton.addItemListener( this );
  groupPanelThree.add( compareDatabaseRightRadioButton );
  compareBaselineRightRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7034", false), compareRightGroup, false );
  compareBaselineRightRadioButton.addItemListener( this );
  groupPanelThree.add( compareBaselineRightRadioButton );
  radioPanel.add(groupPanelThree);

  radioPanel.add( new EwtContainer() );
  textPanel.add( new EwtContainer() );

  compareGroup = new LWCheckboxGroup();
  // Shares compareGroup with dbOrBlRadioButton, created below, so the two top-level modes exclude
  // each other.
  dbDbCompareRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7027", false), compareGroup, false );
  dbDbCompareRadioButton.addItemListener( this );
  textPanel.add( dbDbCompareRadioButton );

  MultiLineLabel dbDbCompareLabel = new MultiLineLabel( VtzcDiffWiz.getMessageBundle().getMessage( "7028", false) );
  dbDbCompareLabel.setAlignment( 1 );
  textPanel.add( dbDbCompareLabel );

  dbOrBlTextPanel.add( new EwtContainer(), BorderLayout.CENTER );

  EwtContainer textPanel1 = new EwtContainer();
  textPanel1.setLayout( new BorderLayout() );
  dbOrBlTextPanel.add( textPanel1, BorderLayout.NORTH );

  EwtContainer radioPanel1 = new EwtContainer();
  radioPanel1.setLayout( new GridLayout( 1, 4 ) );
  MultiLineLabel label = new MultiLineLabel( WordWrapper.getTextWrapper(), VtzcDiffWiz.getMessageBundle().getMessage( "7025", false) );
  label.setAlignment( 1 );
  textPanel1.add(label, BorderLayout.NORTH );
  // Starts selected, which makes single-source the default mode; its database/baseline sub-choice
  // starts on database.
  dbOrBlRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7026", false), compareGroup, true );
  dbOrBlRadioButton.addItemListener( this );
  textPanel1.add( dbOrBlRadioButton, BorderLayout.CENTER );

  radioPanel1.add( new EwtContainer() );
  dbOrBlGroup = new LWCheckboxGroup();
  dbRadioButton = new LWCheckbox( VtzcDiffWiz.getMessageBundle().getMessage("7033", false), dbOrBlGroup, true );
  dbRadioButton.addItemListener( this );
  radioPanel1.add( dbRadioButton );    

  blRadioButton = new LWCheckbox(  VtzcDiffWiz.getMessageBundle().getMessage("7034", false), dbOrBlGroup, false );
  blRadioButton.addItemListener( this );
  radioPanel1.add( blRadioButton );   

  radioPanel1.add( new EwtContainer() );

  textPanel1.add( radioPanel1, BorderLayout.SOUTH );
 	
  // Start unselected; itemStateChanged selects them when it needs to blank a whole group.
  dummyLeft = new LWCheckbox( "dummy",compareLeftGroup,false );
  dummyLeft.setVisible( false );
  container.add( dummyLeft );    
		
  dummy = new LWCheckbox( "dummy1",dbOrBlGroup,false );
  dummy.setVisible( false );
  container.add( dummy );    

  dummyRight = new LWCheckbox( "dummy2",compareRightGroup,false );
  dummyRight.setVisible( false );
  container.add( dummyRight );    
    
   
  // Seeds the diff object to match the initial selection: single-source mode with database chosen.
  pageDiffObject.setDbOrBlGroupSelected( true );
  pageDiffObject.setDbSelected( true );
    
  // The side groups start disabled because two-source mode is not selected.
  setButtonsState( false ); 	
    
  return container ;  
}

    
  /**
   * Only the source of the event is checked, not whether it was a select or a deselect. The two
   * top-level buttons reset the flags, the title and the enabled controls of their mode, while the
   * sub-choice buttons only update a flag. Page changes wait for wizardValidatePage.
   */
  public void itemStateChanged( ItemEvent event )
  {
    if ( event.getSource() == dbOrBlRadioButton )
    {
      // Selecting the hidden members blanks both side groups, so no earlier side choice stays
      // visible while those groups are disabled.
      dummyLeft.setState(true);
      dummyRight.setState(true);
      setButtonsState( false );
      // The single-source choice falls back to database each time this mode is entered, and the
      // side flags are cleared to match the blank groups.
      dbRadioButton.setState( true );
      pageDiffObject.setDbOrBlGroupSelected( true );
      pageDiffObject.resetMultiSourceFlags();
      
      // Same title that loadDefaultInitialFields builds for this mode, ending in 8.
      diffwiz.setTitle( VtzcDiffWiz.getMessageBundle().getMessage( "7009", false) +
                        VtzcDiffWiz.getMessageBundle().getMessage( "0007", false) +      
                        VtzcDiffWiz.getMessageBundle().getMessage( "7029", false) +
                   	VtzcDiffWiz.getMessageBundle().getMessage( "0006", false) + 1 +
			VtzcDiffWiz.getMessageBundle().getMessage( "0008", false) + 8 );
      
      pageDiffObject.setDbSelected( true );
      pageDiffObject.setCompareDatabaseLeftSelected( false );		
      pageDiffObject.setCompareDatabaseRightSelected( false );		      	
    }
    else if ( event.getSource() == dbDbCompareRadioButton )
    {
      // Blanks the database/baseline group; both sides then default to database, which matches the
      // flags set below.
      dummy.setState(true);
      setButtonsState( true );    	
      pageDiffObject.setDbOrBlGroupSelected( false );      
      pageDiffObject.resetSingleSourceFlags();
      compareDatabaseLeftRadioButton.setState( true );
      compareDatabaseRightRadioButton.setState( true );
      
      // Two-source title, ending in 11.
      diffwiz.setTitle( VtzcDiffWiz.getMessageBundle().getMessage( "7009", false) +
			VtzcDiffWiz.getMessageBundle().getMessage( "0007", false) +
			VtzcDiffWiz.getMessageBundle().getMessage( "7029", false) +
			VtzcDiffWiz.getMessageBundle().getMessage( "0006", false) + 1 +
			VtzcDiffWiz.getMessageBundle().getMessage( "0008", false) + 11 );
      
      pageDiffObject.setCompareDatabaseLeftSelected( true );		
      pageDiffObject.setCompareDatabaseRightSelected( true );		      	
      pageDiffObject.setDbSelected( false );		      	
    }
    else if ( event.getSource() == dbRadioButton )
    {
   	// The sub-choice flags below feed the comparisons in wizardValidatePage.
   	pageDiffObject.setDbSelected( true );
    }
    else if ( event.getSource() == blRadioButton )
    {
   	pageDiffObject.setDbSelected( false );
    }
    else if ( event.getSource() == compareDatabaseLeftRadioButton )
    {
   	pageDiffObject.setCompareDatabaseLeftSelected( true );   	
    }
    else if ( event.getSource() == compareBaselineLeftRadioButton )
    {
   	pageDiffObject.setCompareDatabaseLeftSelected( false );   	
    }    
    else if ( event.getSource() == compareBaselineRightRadioButton )
    {
   	pageDiffObject.setCompareDatabaseRightSelected( false );   	
    }
    else if ( event.getSource() == compareDatabaseRightRadioButton )
    {
   	pageDiffObject.setCompareDatabaseRightSelected( true );   	
    }        
  } 

  /**
   * Called from wizardValidatePage only when the single-source choice has changed; the diff object
   * is cleared before the two-source pages are replaced.
   */
  public void InitializeDatabaseSelection( )
  {
	  cleanDiffObject( );
	  diffwiz.removeDbDbRelatedDefWizardPages();
      diffwiz.addSingleDatabaseRelatedWizardPages();
  }

    /**
     * The two-source counterpart of InitializeDatabaseSelection, also reached only when a side
     * choice has changed.
     */
    public void InitializeDbDbSelection( )
    {
	cleanDiffObject( );
	diffwiz.removeSingleDatabaseRelatedDefWizardPages();
	diffwiz.addDbDbRelatedWizardPages();	
    }
  
    /**
     * Resets every database name, old name, baseline user and baseline id to empty, drops schema
     * mappings, and turns limit-compare and schema matching off, so a changed comparison choice
     * starts without left-over data.
     */
    private void cleanDiffObject( )
    {
      pageDiffObject.cleanSchemaMap( );
      pageDiffObject.cleanSchemaVector( );
      pageDiffObject.setLeftDatabaseName("");      
      pageDiffObject.setRightDatabaseName("");
      pageDiffObject.setLeftBaselineUser("");
      pageDiffObject.setRightBaselineUser("");        
      pageDiffObject.setOldLeftDatabaseName("");      
      pageDiffObject.setOldRightDatabaseName("");  
      pageDiffObject.setLimitCompare( false );
      pageDiffObject.setLeftBaselineId("");
      pageDiffObject.setRightBaselineId("");
      diffwiz.setSchemaMatchFlag( false );        

      // The schema-map page may not exist yet. When it does, its no-match button is selected so
      // the page agrees with the cleared match flag.
      if ( diffwiz.getSchemaMapQPage() != null )
      {
         diffwiz.getSchemaMapQPage().getNoSchemaMatchRadioButton().setState( true );
      }      
    }
  
  /**
   * Passing true enables the four side buttons and disables database/baseline, and false does the
   * reverse, so only the controls of the active mode can be used.
   */
  public void setButtonsState( boolean state )
  {
    compareDatabaseLeftRadioButton.setEnabled( state );
    compareBaselineRightRadioButton.setEnabled( state );
    compareDatabaseRightRadioButton.setEnabled( state );
    compareBaselineLeftRadioButton.setEnabled( state );
	
    dbRadioButton.setEnabled( !state ); 	
    blRadioButton.setEnabled( !state ); 
  }  

  /**
   * Reads the mode flag to pick a branch. Each branch compares the current choice with the one
   * last applied and returns early when they match, so pages are rebuilt only on a real change.
   */
  public void wizardValidatePage(WizardEvent  we)
  {
    if( pageDiffObject.getDbOrBlGroupSelected() )
    {
       // Example: the first validation with database chosen compares -1 against the object's
       // value, rebuilds, and stores that value; validating again without a change returns here
       // and leaves the pages untouched.
       if ( m_dbSelected == pageDiffObject.getIntDbSelected() )
	  {
  		return;
  	}
  	InitializeDatabaseSelection();
      if ( pageDiffObject.getDbSelected() )
      {
        diffwiz.enableDatabasePages();
	  }
  	else
  	{
         diffwiz.enableBaselinePages();
  	}		

	// The side caches go to -1 so that switching back to two-source mode always rebuilds.
	m_dbSelected = pageDiffObject.getIntDbSelected();
	m_leftDbSelected = -1;
	m_rightDbSelected = -1;
    }
    else 
    {
        // Both sides must match the applied values to skip; changing either side triggers a
        // rebuild.
        if (( m_leftDbSelected == pageDiffObject.getIntCompareDatabaseLeftSelected() ) && (m_rightDbSelected == pageDiffObject.getIntCompareDatabaseRightSelected()))
        {
        	return;
        }
    		
        InitializeDbDbSelection();

        // Maps the four side combinations: database/database, database/baseline, baseline/database
        // and baseline/baseline.
        if (( pageDiffObject.getCompareDatabaseLeftSelected() ) )
        {
        	if ( pageDiffObject.getCompareDatabaseRightSelected() )
        	{
			diffwiz.enableDbDbPages();
        	}
        	else
		{
			diffwiz.enableDbBlPages();
		}
        }
        else if ( !pageDiffObject.getCompareDatabaseLeftSelected() )
        {
    		if ( pageDiffObject.getCompareDatabaseRightSelected() )
    		{
			diffwiz.enableBlDbPages();
    		}		
    		else
    		{
			diffwiz.enableBlBlPages();
    		}
        }
        m_leftDbSelected = pageDiffObject.getIntCompareDatabaseLeftSelected();
        m_rightDbSelected = pageDiffObject.getIntCompareDatabaseRightSelected();
        // Forces a rebuild the next time single-source mode is validated.
        m_dbSelected = -1;                
    }
  }
    
  // Add the code in this method to execute every time this page becomes active
  public void onShow()
  {
  	// Points help at this page's topic each time the page is shown.
  	getParent().setHelpBook("master");
  	getParent().setHelpTopic("vtzCompare_What_page_Compare_Database_Objects");
  }
  
  /**
   * Sets the flags and the visible buttons together for one mode. bDb true selects single-source
   * with database; false selects two-source with database on both sides. The single-source flags
   * are reset in either case.
   */
  public void setDefaultRadioButton( boolean bDb )
  {
    pageDiffObject.setDbOrBlGroupSelected( bDb );
    pageDiffObject.resetSingleSourceFlags();
    pageDiffObject.setDbSelected( bDb );
    pageDiffObject.setCompareDatabaseLeftSelected( !bDb );
    pageDiffObject.setCompareDatabaseRightSelected( !bDb );
    	
    dbOrBlRadioButton.setState( bDb );
    dbDbCompareRadioButton.setState( !bDb );
    dbRadioButton.setState( bDb );
    compareDatabaseLeftRadioButton.setState( !bDb );
    compareDatabaseRightRadioButton.setState( !bDb );
    setButtonsState( !bDb );
  }
}
