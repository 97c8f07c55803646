/*
 * Builds a resizable search-output dialog with a header row, two tabs and a status row. The tabs
 * hold a five-column results grid and a criteria text area; the status row holds a progress bar
 * and Close and Help buttons. The object registers itself as the listener for window, grid-row and
 * button events; only window closing and the Close button act, and both dispose the dialog.
 * initResultsList creates the results grid empty during construction, and later calls swap in new
 * rows. show centres the dialog on the screen before it appears.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.vtx.VtxButtonRowLayout;
import oracle.sysman.vtx.VtxOrientation;
import oracle.sysman.vtz.VtzGridPanel;

/**
 * Description:     The output window
 */
public class VtzfOutput
  extends BufferedDialog
  implements Runnable, GridRowSelectListener,
  WindowListener, ActionListener
{

  private VtzfComponent m_vtzfComponent;
  /**
   * Kept from the constructor and passed to centerWindow by show.
   */
  private Frame m_frame;
  private LWTextArea m_textCriteria;
  private ProgressBar m_meterProgress;
  private BoundedRangeModelImpl m_modelMeter;
  private PushButton m_buttonClose;
  private PushButton m_buttonHelp;

  private VtzGridPanel m_vtzHeaderPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzDialogPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzMainPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzResultsPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzCriteriaPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzStatusPanel = new VtzGridPanel();
  private EwtContainer m_buttonContainer = new EwtContainer();
  private EwtContainer m_headerContainer = new EwtContainer();

  private TabPanel m_tabPanel;
  private TabPanelPage m_tabPageResults;
  private TabPanelPage m_tabPageSummary;

  /**
   * Initial dialog size; centerWindow also uses it to compute the top-left corner.
   */
  private static final int WIDTH = 750;
  private static final int HEIGHT = 450;

  private EMDataSource m_vtaDataSrc;

  private EMMultiColumnWidget m_vtaMCW;
  /**
   * Column titles for the results grid; the empty data set in initResultsList has the same five
   * columns.
   */
  private String[] m_strMCWHeader =
  {
    "Type", "Schema",
    "Name", "Created",
    "Modified"
  };

  /**
   * Package-private, so only classes in this package build the dialog; create does all of the
   * layout at once.
   */
  VtzfOutput( VtzfComponent vtzfComponent, Frame frame, boolean bModal )
  {
    super( frame, bModal );

    m_frame = frame;
    m_vtzfComponent = vtzfComponent;

    create();
  }


  private void create()
  {
    setTitle( "Oracle Object Search Output" );

    setLayout( new BorderLayout() );

    m_vtzHeaderPanel.add( new LWLabel( "Database:" ), 0, 0, 1, 1, 0, 13, 0, 0, 0, 0, 0, 0 );
    m_vtzHeaderPanel.add( new LWLabel( "<Database Name>" ), 1, 0, 1, 1, 0, 13, 0, 0, 0, 5, 0, 20 );

    m_vtzDialogPanel.add( m_vtzHeaderPanel, 0, 0, 1, 1, 0, 13, 0, 0, 5, 0, 0, 0 );

    //  Results tab
    initResultsList( null );

    m_tabPanel = new TabPanel();

    // m_vtaMCW was created by the initResultsList call above; moving that call below this line
    // would add a null widget to the panel.
    m_vtzResultsPanel.add( m_vtaMCW, 0, 1, 1, 1, 1, 18, 1, 1, 0, 0, 0, 0 );

    m_tabPageResults = m_tabPanel.addPage( "Results", m_vtzResultsPanel );

    //  Summary tab
    m_textCriteria = new LWTextArea();

    m_vtzCriteriaPanel.add( m_textCriteria, 0, 1, 1, 1, 1, 18, 1, 1, 0, 0, 0, 0 );

    m_tabPageSummary = m_tabPanel.addPage( "Selection Criteria", m_vtzCriteriaPanel );

    m_vtzMainPanel.add( m_tabPanel, 0, 0, 1, 1, 1, 18, 1, 1, 0, 0, 0, 0 );

    m_vtzDialogPanel.add( m_vtzMainPanel, 0, 1, 1, 1, 1, 18, 1, 1, 0, 5, 0, 5 );

    //  Status Bar
    m_modelMeter = new BoundedRangeModelImpl( 0, 100, 0 );
    // The bar gets m_modelMeter as its model, and the field is kept so the model stays reachable.
    m_meterProgress = new ProgressBar();
    m_meterProgress.setModel( m_modelMeter );

    m_vtzStatusPanel.add( m_meterProgress, 0, 0, 1, 1, 1, 18, 1, 0, 0, 0, 0, 0 );

    VtxButtonRowLayout layout = new VtxButtonRowLayout( VtxOrientation.RIGHT, VtxOrientation.TOP, 5 );
    m_buttonContainer.setLayout( layout );

    m_buttonClose = new PushButton( "Close" );
    // actionPerformed identifies this button by this name, so the name must stay buttonClose.
    m_buttonClose.setName( "buttonClose" );
    m_buttonContainer.add( m_buttonClose );
    m_buttonClose.addActionListener( this );

    // Help also reports to actionPerformed, but no branch matches its name, so pressing it has no
    // effect there.
    m_buttonHelp = new PushButton( "Help" );
    m_buttonHelp.setName( "buttonHelp" );
    m_buttonContainer.add( m_buttonHelp );
    m_buttonHelp.addActionListener( this );

    m_vtzStatusPanel.add( m_buttonContainer, 1, 0, 1, 1, 0, 18, 0, 0, 0, 0, 0, 0 );

    m_vtzDialogPanel.add( m_vtzStatusPanel, 0, 2, 1, 1, 1, 18, 1, 0, 2, 0, 0, 2 );

    setResizable( true );
    // The size is set here, and show later moves the dialog to the centre while keeping this size.
    setSize( WIDTH, HEIGHT );
    add( "Center", m_vtzDialogPanel );
    addWindowListener( this );

  }


  /**
   * Empty body, so running this object on a thread returns at once.
   */
  public void run()
  {
  }


  private void initResultsList( String[][] strMCWData )
  {

  // A null argument becomes a table with no rows and five columns, matching the header.
  if( strMCWData == null )
  {
    // this would probably happen when the dialog came up, and
    // the user hadn't done anything yet
    strMCWData = new String[0][5];
  }

// have to check to see if m_vtaDataSrc is null because this is called by the
// constructor
    if( m_vtaDataSrc != null )
    {
      // Later calls keep the widget, its selection mode and its listener, and replace only the
      // rows.
      m_vtaDataSrc.replaceDataSet( m_strMCWHeader, strMCWData );
    }
    else
    {
      // First call: the data source and the widget are built together, and the widget is tied to
      // the results panel.
      m_vtaDataSrc = new EMDataSource( m_strMCWHeader, strMCWData );
      m_vtaMCW = new EMMultiColumnWidget( m_vtaDataSrc, m_vtzResultsPanel );
      m_vtaMCW.setHDisplayPolicy( 0 );
      m_vtaMCW.setVDisplayPolicy( 0 );

      m_vtaMCW.setBorder( new FrameBorder( 2, InsetFramePainter.getFramePainter() ) );

      // Several rows can be selected at once; row events come back to this object, whose row
      // handlers are empty.
      m_vtaMCW.getTable().getGrid().setGridSelection( new MultipleRowSelection() );
      m_vtaMCW.getTable().getGrid().setName( "gridResults" );
      m_vtaMCW.getTable().getGrid().addRowSelectListener( this );
    }

  }


  public void rowSelecting( GridEvent e )
  {
  }


  public void rowSelected( GridEvent e )
  {
  }


  public void rowDeselecting( GridEvent e )
  {
  }


  public void rowDeselected( GridEvent e )
  {
  }


  public void windowOpened( WindowEvent e )
  {
  }


  public void windowClosed( WindowEvent e )
  {
  }


  public void windowIconified( WindowEvent e )
  {
  }


  public void windowDeiconified( WindowEvent e )
  {
  }


  public void windowActivated( WindowEvent e )
  {
  }


  public void windowDeactivated( WindowEvent e )
  {
  }


  public void windowClosing( WindowEvent e )
  {
    // Closing from the window frame disposes the dialog, just as the Close button does.
    dispose();
  }


  public void centerWindow( int width, int height, Frame frame )
  {
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();

    // Offsets by half of WIDTH and HEIGHT and keeps the current size; on a 1280 by 1024 screen the
    // corner lands at 265, 287.
    setBounds( screensize.width / 2 - WIDTH / 2,
               screensize.height / 2 - HEIGHT / 2,
               getSize().width, getSize().height );
  }


  public void show()
  {
    // Positions the dialog before the superclass shows it, so it first appears centred.
    centerWindow( WIDTH, HEIGHT, m_frame );

    super.show();
  }


  public void actionPerformed( ActionEvent e )
  {
    // Buttons are told apart by the component names set in create.
    if( ( (Component)e.getSource() ).getName().equals( "buttonClose" ) )
    {
      dispose();
    }
  }


}
