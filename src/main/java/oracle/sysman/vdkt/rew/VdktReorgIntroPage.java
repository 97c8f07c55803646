/*
 * Builds the opening page of the reorganization wizard: a bold title, a column of word-wrapped
 * introduction paragraphs, and a "display this page again" checkbox along the bottom. The text
 * depends on the reorganization option, but only when the page is opened in context. The checkbox
 * state is read from and written back to the reorganization object, keyed by the wizard's display
 * name and the session user name. On its first showing, the page advances the wizard past itself
 * when that stored preference is false. The show, initialize and checkbox paths read the wizard
 * object, which only the three-argument constructor supplies.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vto.VtoWizard;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Class for initial page.
 *
 */
public class VdktReorgIntroPage extends VtoWizardPage
                                implements ItemListener
{
  /**
   * Constructor
   *
   */
  public VdktReorgIntroPage( VdkbReorgObject  obj )
  {
    // The title comes from the class-wide message bundle, which the static initializer loads
    // before any constructor can run.
    super( m_msgBundle.getMessage( "3006",
                                   false ),obj );
    m_obj = obj;
  }

  public VdktReorgIntroPage( VdkbReorgObject     obj,
                             VdktReorgWizardObject wizObj,
                             boolean inContext)
  {
    // Delegating first sets the title and reorg object, then the wizard object and context flag
    // are added on top.
    this(obj);
    m_wizObj = wizObj;
    m_inContext = inContext;
  }

  /**
   * Handles events resulting from item selection changes
   *
   * @param event the ItemEvent instance to be handled
   *
   */
  public void itemStateChanged( ItemEvent event )
  {
    // The null check covers events arriving before onCreatePage has built the checkbox, and the
    // source check ignores any other component this listener might be attached to.
    if( ( m_displayAgainChkbox != null ) &&
        ( event.getSource() == m_displayAgainChkbox ) )
    {
      // Forwards the new checked state so the preference is stored immediately, not when the
      // wizard finishes.
      onDisplayAgainChkboxStateChanged(
        m_displayAgainChkbox.getState() );
    }
  }

  /* =================================================================
      Override implementations for VtoWizardPage
     ================================================================= */

  public void setObject( VboObject obj )
  {
  }

  public Image getImage()
  {
    Image  img = null;
    ImageBundle  imgBundle = getImgBundle();

    //Fetching the image for this page
    if( imgBundle != null )
    {
      // The image key is looked up in the lazily created bundle; if no bundle is available the
      // method returns null, and onCreatePage passes that null on to createPagePanel.
      img = imgBundle.getImage( "1000" );
    }

    return img;
  }

  public String getTitle()
  {
    String pageTitle = "";

    // Falls back to an empty title rather than null when the message bundle is absent.
    if( m_msgBundle != null )
    {
      pageTitle = m_msgBundle.getMessage( "3006",
                                          false );
    }

    return pageTitle;
  }

  protected void setHelp()
  {
    setHelpBook( "vdktrew" );
    setHelpTopic( "vdktrewWelcome" );
  }

  protected void onCreatePage()
  {
    EwtContainer  workPanel = new EwtContainer();
    Vector        oracleIntroText = null;
    EwtContainer  textPanel = null;
    GridBagLayout grid = null;
    LWLabel       label = null;
    String        message = null;
    VtxConstrainedMLLabel textLabel = null;
    GridBagConstraints gridBagConstraints = null;

    // BorderLayout lets the text panel sit at "North" and the checkbox at "South" of the same work
    // panel.
    workPanel.setLayout(new BorderLayout());
    createPagePanel(getImage(),workPanel);

    //Text panel placed at the top of the work panel
    grid = new GridBagLayout();
    textPanel = new EwtContainer();
    textPanel.setLayout(grid);
    workPanel.add(textPanel,"North");

    //Initializing the title label
    label = new LWLabel( getTitle() );
    label.setAlignment( 3 );

    Font f = null;
    f = new Font( "serif", Font.BOLD, 22 );
    label.setFont( f );

    //We will use a row in the grid bag layout for our labels
    //So we will initialize gridBagConstraints to displays these as a row.
    gridBagConstraints = new GridBagConstraints();

    // One constraints object is reused for every label; gridwidth REMAINDER ends the row after
    // each component, so the title and every intro label stack in a single column, and weightx 1.0
    // with HORIZONTAL fill stretches each across the panel width.
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.insets = new Insets( 0, 0, 20, 0 );
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets = new Insets( 0, 0, 0, 0 );

    //Setting the contraints
    grid.setConstraints( label, gridBagConstraints );

    //Adding the label to the panel
    textPanel.add( label );

    //Now drawing the intro text labels
    //getIntroText returns all necessaryIntro text in Vector.
    //Labels will be added to a row in the text panel. 
    oracleIntroText = getIntroText();
    // One label is created per Vector element and added in order, so the order from getIntroText
    // is the on-screen order.
    int nSize = oracleIntroText.size();
    for( int i=0; i<nSize; i++ )
    {
      message = ( String )oracleIntroText.elementAt( i );
      textLabel = new VtxConstrainedMLLabel(
                       WordWrapper.getTextWrapper(),
                       message);
      
      textLabel.setMinimumPreferred(true);
      textLabel.setFullJustification(false);
      textLabel.setAlignment(1);
      //Setting the contraints
      grid.setConstraints( textLabel, gridBagConstraints );
      textPanel.add( textLabel );
    }

    // Adding the "Display this page again" checkbox at the bottom
    message = m_msgBundle.getMessage( "3007",
                                      false );
    // The checkbox starts checked; initializePage later replaces this with the stored preference.
    m_displayAgainChkbox = new LWCheckbox( message, null, true );
    m_displayAgainChkbox.addItemListener( this );
    workPanel.add( m_displayAgainChkbox, "South" );
  }

  public boolean getDisplayAgainChkboxState()
  {
    // Defaults to true, so a failed preference lookup reports that the page should be shown again.
    boolean shownb = true;
    try
    {
     // The preference is keyed by the wizard display name plus the session user, so each user
     // keeps a separate setting per wizard.
     shownb = m_obj.isShowIntroPage(m_wizObj.getDisplayName(),
                                    m_wizObj.getClientComponent()
                                              .getSessionUsername());
    }
    catch( VboInsufficientInitException ie )
    {
      VxxtTRACE.out( "VboInsufficientInitException: " +
                     "VdktReorgIntroPage.getDisplayAgainChkboxState: " +
                     ie.necessaryInit );
      VxxtTRACE.stackTrace( ie );
    }
    return shownb;
  }

  protected void initializePage()
  {
    // Does nothing if the checkbox has not yet been created by onCreatePage.
    if( m_displayAgainChkbox != null )
    {
      m_displayAgainChkbox.setState( getDisplayAgainChkboxState() );
    }
  }

  protected void onShow()
  {
    if( isAutoTitle() == true )
    {
      setStandardTitle();
    }
    // When launched from the console, this return comes before the first-show check, so the page
    // is never skipped and m_firstShow stays true.
    if(m_wizObj.isLaunchedFromConsole())
    {
      return;
    }
    VtoWizard wizard = getWizard();

    //If the page is shown multiple times we need to take care
    //not to move to next page based on page updated event again.
    if( isFirstShow() )
    {
      // The flag is cleared before the preference is read, so the auto-advance happens at most
      // once; if the lookup then throws, the page simply stays displayed.
      setFirstShow( false );
      try
      {
       if( m_obj.isShowIntroPage(m_wizObj.getDisplayName(), 
                                 m_wizObj.getClientComponent()
                                           .getSessionUsername()) == false )
       {
         // A stored false moves straight on to the next page.
         wizard.gotoNextPage( this, false );
       }
      }
      catch( VboInsufficientInitException ie )
      {
        VxxtTRACE.out( "VboInsufficientInitException: " +
                       "VdktReorgIntroPage.onShow: " +
                       ie.necessaryInit );
        VxxtTRACE.stackTrace( ie );
      }
    }
  }

  protected boolean isStep()
  {
    return false;
  }

  private ImageBundle getImgBundle()
  {
    // Lazily create the image bundle
    ImageBundle  imgBundle = null;

    // The bundle is built on the first call; later calls return the cached instance.
    if( m_imgBundle == null )
    {
      m_imgBundle = new ImageBundle( getImageLoader(),
                                     "VdktRew" );
    }
    imgBundle = m_imgBundle;
    return imgBundle;
  }

  private Vector getIntroText()
  {
    Vector vIntroText = new Vector();
    // Stays true unless the page is in context and the option is tablespace or schema; every other
    // path falls through to the default paragraphs.
    boolean useDefaults = true;
    
    //Loading the image bundle if the message bundle is missing
    if( m_msgBundle == null )
    {
      getImgBundle();
    }
    
    if(m_inContext)     
    {
      // Starting from the unknown option means a failed getReorgOption leaves the default text in
      // place.
      ReorgOptionType roType = ReorgOptionType.REORG_OPTION_UNKNOWN;

      try
      {
       roType = m_obj.getReorgOption();
      }
      catch( VboInsufficientInitException ie )
      {
        VxxtTRACE.out( "VboInsufficientInitException: " +
                       "VdktReorgWizardObject.setRoute: " +
                       ie.necessaryInit );
      }
      
      // Each branch adds three paragraphs: the first with a leading newline and a trailing blank
      // line, the second bare, and the third with a leading newline, which spaces them within the
      // wrapped labels.
      if(roType == ReorgOptionType.REORG_OPTION_TBSP)
      {
        useDefaults = false;
        vIntroText.addElement(
         "\n" + 
         m_msgBundle.getMessage("3011",
                                false) +
         "\n\n");
        
        vIntroText.addElement( m_msgBundle.getMessage(
                                 "3012",
                                 false ) );

        vIntroText.addElement(
         "\n" +                           
         m_msgBundle.getMessage( "3013",
                                 false ) );
                                 
      }
      else if(roType == ReorgOptionType.REORG_OPTION_SCHEMA)
      {
        useDefaults = false;

        vIntroText.addElement(
         "\n" +
         m_msgBundle.getMessage("3014",
                                false) +
         "\n\n");
                                
        vIntroText.addElement( m_msgBundle.getMessage(
                                 "3015",
                                 false ) );

        vIntroText.addElement(
         "\n" +                         
         m_msgBundle.getMessage( "3016",
                                 false ) );    
       }
    }
    
    // Used when not in context, when the option lookup failed, or for any option other than
    // tablespace and schema.
    if(useDefaults)
    {
      vIntroText.addElement(
       "\n" +    
       m_msgBundle.getMessage( "3008",
                               false ) +
       "\n\n" );

      vIntroText.addElement( m_msgBundle.getMessage(
                                "3009",
                                false ) );

      vIntroText.addElement(
       "\n" +                           
       m_msgBundle.getMessage( "3010",
                               false ) );
    }  

    return vIntroText;
  }

  private void onDisplayAgainChkboxStateChanged( boolean newState )
  {
    VtoWizard wizard = getWizard();

    try
    {
      // Writes under the same display-name and user key that getDisplayAgainChkboxState and onShow
      // read; on failure it only traces, and the checkbox keeps its new visual state.
      m_obj.setShowIntroPage(m_wizObj.getDisplayName(),
                             m_wizObj.getClientComponent()
                                       .getSessionUsername(),newState);
    }
    catch( VboInsufficientInitException ie )
    {
      VxxtTRACE.out( "VboInsufficientInitException: " +
                     "VdktReorgIntroPage.onDisplayAgainChkboxStateChanged: " +
                     ie.necessaryInit );
      VxxtTRACE.stackTrace( ie );
    }

    return;
  }

  /**
   * Determines if this is the first time the page has been shown.
   *
   * @return true if this is the first show, and false otherwise
   *
   */
  private synchronized boolean isFirstShow()
  {
    return( m_firstShow );
  }

  /**
   * Sets firstShow flag
   *
   * @param firstShow true if this is the first show, and false otherwise
   *
   */
  private synchronized void setFirstShow( boolean firstShow )
  {
    // Writes under the same lock as isFirstShow, so a reader sees a consistent flag.
    m_firstShow = firstShow;
  }

  private VdkbReorgObject m_obj                 = null;
  private VdktReorgWizardObject m_wizObj        = null;
  private ImageBundle m_imgBundle               = null;
  /**
   * Remains true until onShow first passes the console check.
   */
  private boolean     m_firstShow               = true;
  private LWCheckbox  m_displayAgainChkbox      = null;
  /**
   * Decides whether getIntroText consults the reorg option at all.
   */
  private boolean     m_inContext               = false;

  //Message Bundle
  private static MessageBundle  m_msgBundle     = null;

  static
  {
    // Loaded once at class initialization and shared by every instance, including the
    // constructor's super call.
    m_msgBundle = new MessageBundle( "VdktRew" );
  }
}
