package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtzx.VtzxChangePlan;
import oracle.sysman.vtz.vtzx.VtzxComparisonResults;
import oracle.sysman.vtz.vtzx.VtzxComparisons;
import oracle.sysman.vtz.vtzx.VtzxDestinations;
import oracle.sysman.vtz.vtzx.VtzxDirectives;
import oracle.sysman.vtz.vtzx.VtzxEndOfParentObject;
import oracle.sysman.vtz.vtzx.VtzxExUpdates;
import oracle.sysman.vtz.vtzx.VtzxExemplars;
import oracle.sysman.vtz.vtzx.VtzxHistory;
import oracle.sysman.vtz.vtzx.VtzxImportExportSQLList;
import oracle.sysman.vtz.vtzx.VtzxReposObject;
import oracle.sysman.vtz.vtzx.VtzxUserSkippedPlanGenerationException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
    Dialog class to drive import of plans, baselines and comparisons
 */

public class
  VtzReposImport     extends     BufferedDialog
                            implements  ImageLoader, ActionListener, WindowListener, VtzAppComponent,  Runnable
{

    /******************************** Static Data ********************************/
    private static int                      FD_WIDTH = 400;
    private static int                      FD_HEIGHT = 260;
    private        VtzImportingVars         m_importingVarsObject = null;
    private static Locale                   m_locale = Locale.getDefault();

    /******************************** Data ***************************************/
    private ObjectInputStream m_in;
    private VxxTargetCredentials            m_repCred = null;
    private File                            m_file;
    private BufferedFrame                   m_frame;
    private boolean[]                       m_imports = null;
    private VdbAutoCommitSession            m_repAutoSession;
    private VtzxReposObject                 m_currentObj = null;
    private static MessageBundle            m_vtzMsgBundle = null;
    private static ImageBundle              m_vtzImgBundle = null;
    private LWButton                        m_button;

    public boolean                          ok = false;
    public volatile boolean                 cancel = false;
    private LWLabel                         m_current = null;
    private ProgressBar                     m_currentProgress = null;
    private BoundedRangeModelImpl           m_currentModel = null;
    private ProgressBar                     m_totProgress = null;
    private BoundedRangeModelImpl           m_totModel = null;
    private int                             m_currentTotStep = 0;
    private int                             m_currentCurrentStep = 0;
    private VtzImportListener               m_importListener = null;
    public static final int                 PLAN = 0;
    public static final int                 BASELINE = 1;
    public static final int                 COMPARISON = 2;
    private VtzApplication                  m_theApp;

   /******************************* Construction ********************************/

    /**
     *  Constructor
     *  @param   VxxTargetCredentials  repCred   repository credentials
     *  @param   File                   f 	        import file; null will bring up a file browser
     *  @param   boolean[]              imports  array of booleans indicating which objects to import
     *  @param   BufferedFrame          frame    parent component; null will cause a dummy
     *                                           buffered frame to be created
     *  @param   VtzApplication         app      main Vtz application object
     *  @exception VdbSQLException repository error
     *  @exception IOException  error opening import file
     *  @exception VdbLostConnectionException   lost connection to repository error
     */
    public VtzReposImport( VxxTargetCredentials  repCred, File f, boolean[] imports,
                                BufferedFrame frame, VtzApplication app)
                                throws VdbSQLException,VdbLostConnectionException,IOException
    {
        super(frame, true);

        // Remember the Vtz Application
        m_theApp = app;

        // Remember the Repository Credentials - Or figure them out if they
        // weren't passed.
        m_repCred = repCred;

        // The import file; if null, a file dialog is shown to choose it.
        m_file = f;

        m_imports = imports;
        m_frame = frame;

        initMsgBundle();

        initRepCred();

        initInputStream();

        // Build the Import Progress Panel
        buildDialog();

    }

    //------------------------------------------------------------------------------
    // buildDialog() - Builds the progress dialog with its labels, progress bars
    // and buttons.
    //------------------------------------------------------------------------------
    private void
    buildDialog()
    {
        // Add this Class as a listener for Window Events such as Close, Minimize...
        this.addWindowListener(this);

        // Set the Size of the window to be FD_WIDTH, which is 400 pixels by 260
        // pixels high.
        setSize(FD_WIDTH, FD_HEIGHT);

        // Set the Header of the new window to be the string retrieved by
        // m_vtzMsgBundle.getMessage("9222", false)
        setTitle(m_vtzMsgBundle.getMessage("9222", false));

        // Can the window be Re-Sized by the use -- False = NO
        setResizable(false);

        // Set the Layout Manager of this frame window.
        setLayout(new BorderLayout(0, 0));

        // Button used to cancel the import, and to close the dialog when done
        m_button = new LWButton(m_vtzMsgBundle.getMessage("7506", false));
        m_button.addActionListener(this);

        VtxButtonPanel panel = new VtxButtonPanel();
        // Place the button on it.
        panel.add(m_button);

        // Toss in a help button
        panel.add(new HelpButton());

        setHelpBook("master");
        setHelpTopic("vtzImport_Plans_Baselines_Comparisons_Progress_dialog_box");

        VtzGridPanel panel1 = new VtzGridPanel();

        // Status line showing the object currently being imported
        m_current = new LWLabel(m_vtzMsgBundle.getMessage("9230", false));
        m_current.setFont(new Font("Times", Font.PLAIN, 14));

        // Progress of the current object
        m_currentProgress = new ProgressBar();

        VtzGridPanel panel2 = new VtzGridPanel();
        panel2.add(m_current, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0, 0, 0);

        VtzGridPanel panel3 = new VtzGridPanel();
        panel3.add(panel2, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 5, 0, 0);
        panel3.add(m_currentProgress, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 5, 25, 5);

        m_totProgress = new ProgressBar();

        VtzGridPanel panel4 = new VtzGridPanel();

        LWLabel label = new LWLabel(m_vtzMsgBundle.getMessage("9231", false));
        label.setFont(new Font("Times", Font.PLAIN, 14));

        panel4.add(label, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 5, 0, 0);
        panel4.add(m_totProgress, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 5, 10, 5);

        panel1.add(panel3, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 0, 0, 0);
        panel1.add(panel4, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 0, 10, 0);

        this.add(panel1, BorderLayout.CENTER);
        this.add(panel, BorderLayout.SOUTH);

        // Center the dialog on the screen
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation(dim.width / 2 - FD_WIDTH / 2, dim.height / 2 - FD_HEIGHT / 2);
    }

    /**
    Initialize the repository credentials
    @exception VdbSQLException repository error
    @exception VdbLostConnectionException   lost connection to repository error
    **/
  private void
  initRepCred()                     throws VdbSQLException,
                                           VdbLostConnectionException
  {
    if(m_repCred == null)
      {
        // They weren't passed so we need to figure them out
        m_repCred = VtzApp.getRepositoryCredentials();
      }
    m_repAutoSession = (new VdbSessionFactory(false, false)).getAutoCommitSession( m_repCred );

  }

  /**
    Initialize the image bundle and the static message bundle
    **/
  private void
  initMsgBundle()
    {
        m_vtzImgBundle = new ImageBundle( this, "Vtz" );
        if( m_vtzMsgBundle == null )
        {
            m_vtzMsgBundle = new MessageBundle( "Vtz" );
        }
    }

    /**
     * initInputStream - open the appropriate import file
     * @exception IOException Error occured opening, creating, or acquiring
                  information about the import file
     */
    private void
    initInputStream() throws IOException
    {
        if( m_file == null )
        {
            if( m_frame == null )
            {
                m_frame = new BufferedFrame();
            }

            FileDialog fd = new FileDialog( m_frame, m_vtzMsgBundle.getMessage("9229", false) );
            fd.setFile( m_vtzMsgBundle.getMessage("9604", false));
            String tempDir = VtzApp.getTempDir();
            if( tempDir != null && tempDir.length()>0) fd.setDirectory( tempDir );
            fd.setMode( FileDialog.LOAD );
            fd.show();
            if( fd.getFile() != null )
            {
                m_file = new File( fd.getDirectory(), fd.getFile() );
                m_in = new ObjectInputStream( new FileInputStream( m_file ) );
            }

            fd.dispose();
        }
        else
        {
            m_in = new ObjectInputStream( new FileInputStream( m_file) );
        }
    }

    /**
     * Report the processing of an object on the status line
	 * @param String objectType
	 * @param String userName
	 * @param String objectName
     */
    private void
    reportObjectBeingImported( String objectType, String userName, String objectName )
    {
        // Report the import of the selected object
        Object[] objArray = new Object[3];
        objArray[0] = objectType;
        objArray[1] = userName;
        objArray[2] = objectName;
        String message = m_vtzMsgBundle.getMessage("9230", false, objArray);
        m_current.setText(message);
        m_current.invalidate();
        m_current.repaint();
    }

    /**
     * Run through the processing of a plan and all of it's child objects
	 * @param VtzxChangePlan plan
	 * @param boolean doImport
	 * @exception ClassNotFoundException
	 * @exception OptionalDataException
	 * @exception IOException
	 * @exception VdbSQLException
	 * @exception VdbLostConnectionException
	 * @exception VtzUserAbortedImportException
     */
    private void
    readAPlan( VtzxChangePlan plan, boolean doImport )
                    throws ClassNotFoundException,
                           OptionalDataException,
                           IOException,
                           VdbSQLException,
                           VdbLostConnectionException,
                           VtzUserAbortedImportException
    {
        int numDupes = 0;
        int planType = PLAN;
        boolean trying = doImport;

        // Report the Plan beginning to be imported
        if( doImport )
        {
            String planTypeString = null;
            if( plan.m_cp_type == 0 )
            {
                planTypeString = m_vtzMsgBundle.getMessage("9612", false);
                planType = PLAN;
            }
            else
            {
                planTypeString = m_vtzMsgBundle.getMessage("9613", false);
                planType = BASELINE;
            }
            reportObjectBeingImported(planTypeString,
                                      plan.m_cp_user_name,
                                      plan.m_cp_name);
        }

        // Actual writing to the repository can be performed
        // iteratively.
        while( trying )
        {
            try
            {
                if( doImport ) plan.writeObjectWithSession( m_repAutoSession );
                trying = false;
                checkUserAborted();

                m_currentCurrentStep++;
                m_currentModel.setValue(++m_currentCurrentStep);
                m_currentProgress.repaint();
            }
            catch( VdbSQLException e )
            {
                if( e.oracleError == 1 )
                {
                    // User has a plan with this name already.
                    // Prompt for a new name
                    String name = plan.m_cp_name;
                    String oldName = new String( name );
                    String newName = null;

                    if( numDupes > 0 && name.endsWith("_"+numDupes) )
                    {
                        newName = name;
                        name = name.substring( 0, name.lastIndexOf("_"+numDupes) );
                    }

                    // Query the repository to see if this user has any
                    // other plans with a similar name.
                    VdbStatement findPlanName =
                        m_repAutoSession.createStatement(
                            VtzxImportExportSQLList.sqlList.getSQLItem("FindPlanNames").getStatement() );
                    findPlanName.bindParameter( name + "%" );
                    findPlanName.bindParameter( plan.m_cp_user_name );
                    findPlanName.bindParameter( plan.m_cp_type );

                    String[][] currentPlans = null;
                    try
                    {
                        currentPlans = m_repAutoSession.executeQuery(findPlanName).getIDLRepresentation();
                    }
                    finally
                    {
                        findPlanName.close();
                    }

                    newName = name + "_" + (++numDupes);
                    for( int i=0; i<currentPlans.length; i++ )
                    {
                        if( currentPlans[i][0].equals( newName ) )
                        {
                            String baseName = newName;
                            baseName = baseName.substring( 0, baseName.lastIndexOf("_"+numDupes) );
                            newName = baseName + "_" + (++numDupes);
                        }
                    }
                    try
                    {
                        newName = m_importingVarsObject.runNameChangeAlert(oldName,
                                                                           newName,
                                                                           planType);
                    }
                    catch( VtzxUserSkippedPlanGenerationException vspge )
                    {
                        doImport = false;
                    }

                    // Replace the plan name with this newName
                    plan.m_cp_name = newName;
                }
                else throw e;
            }
        }

        // Child Objects are now iterated over; they are read even when
        // not imported so the stream stays positioned on the next object
        int numTimes = 0;
        VtzxReposObject obj = (VtzxReposObject)m_in.readObject();
        while( ! (obj instanceof VtzxEndOfParentObject) )
        {
            if( doImport )
            {
                // The History Object needs to reference the parent plan name
                if( obj instanceof VtzxHistory )
                {
                    ((VtzxHistory)obj).m_object_name = plan.m_cp_name;
                }

                obj.writeObjectWithSession( m_repAutoSession );

                if( (obj instanceof VtzxExemplars ) ||
                    (obj instanceof VtzxExUpdates ) ||
                    (obj instanceof VtzxDirectives ) )
                {
                    m_currentModel.setValue(++m_currentCurrentStep);
                    m_currentProgress.repaint();
                }
                else if( obj instanceof VtzxDestinations )
                {
                    m_currentCurrentStep++;
                    m_currentModel.setValue(++m_currentCurrentStep);
                    m_currentProgress.repaint();
                }
                checkUserAborted();
            }
            obj = (VtzxReposObject)m_in.readObject();
        }

        // Report the import of the selected object
        if( doImport )
        {
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
        }
    }

    /**
     * Run through the processing of a comparison and all of it's child objects
	 * @param VtzxComparisons comparison
	 * @param boolean doImport
	 * @exception ClassNotFoundException
	 * @exception OptionalDataException
	 * @exception IOException
	 * @exception VdbSQLException
	 * @exception VdbLostConnectionException
	 * @exception VtzUserAbortedImportException
     */
    private void
    readAComparison( VtzxComparisons comparison, boolean doImport )
                    throws ClassNotFoundException,
                           OptionalDataException,
                           IOException,
                           VdbSQLException,
                           VdbLostConnectionException,
                           VtzUserAbortedImportException
    {
        int numDupes = 0;
        boolean trying = doImport;

        // Report the Comparison beginning to be imported
        if( doImport )
        {
            String comparisonType = m_vtzMsgBundle.getMessage("9614", false);
            reportObjectBeingImported(comparisonType,
                                      comparison.m_user_name,
                                      comparison.m_name);
        }

        // Actual writing to the repository can be performed
        // iteratively.
        while( trying )
        {
            try
            {
                if( doImport ) comparison.writeObjectWithSession( m_repAutoSession );
                trying = false;
                checkUserAborted();
            }
            catch( VdbSQLException e )
            {
                if( e.oracleError == 1 )
                {
                    // User has a comparison with this name already.
                    // Prompt for a new name
                    String name = comparison.m_name;
                    String oldName = new String( name );
                    String newName = null;

                    if( numDupes > 0 && name.endsWith("_"+numDupes) )
                    {
                        newName = name;
                        name = name.substring( 0, name.lastIndexOf("_"+numDupes) );
                    }

                    // Query the repository to see if this user has any
                    // other comparisons with a similar name.
                    VdbStatement findComparisonName =
                        m_repAutoSession.createStatement(
                            VtzxImportExportSQLList.sqlList.getSQLItem("FindComparisonNames").getStatement() );
                    findComparisonName.bindParameter( name + "%" );
                    findComparisonName.bindParameter( comparison.m_user_name );

                    String[][] currentComparisons = null;
                    try
                    {
                        currentComparisons = m_repAutoSession.executeQuery(findComparisonName).getIDLRepresentation();
                    }
                    finally
                    {
                        findComparisonName.close();
                    }

                    newName = name + "_" + (++numDupes);
                    for( int i=0; i<currentComparisons.length; i++ )
                    {
                        if( currentComparisons[i][0].equals( newName ) )
                        {
                            String baseName = newName;
                            baseName = baseName.substring( 0, baseName.lastIndexOf("_"+numDupes) );
                            newName = baseName + "_" + (++numDupes);
                        }
                    }
                    try
                    {
                        newName = m_importingVarsObject.runNameChangeAlert(oldName,
                                                                           newName,
                                                                           COMPARISON);
                    }
                    catch( VtzxUserSkippedPlanGenerationException vspge )
                    {
                        doImport = false;
                    }


                    // Replace the comparison name with this newName
                    comparison.m_name = newName;
                }
                else throw e;
            }
        }

        // Child Objects are now iterated over; they are read even when
        // not imported so the stream stays positioned on the next object
        int numTimes = 0;
        VtzxReposObject obj = (VtzxReposObject)m_in.readObject();
        while( ! (obj instanceof VtzxEndOfParentObject) )
        {
            if( doImport )
            {
                // The History Object needs to reference the parent comparison name
                if( obj instanceof VtzxHistory )
                {
                    ((VtzxHistory)obj).m_object_name = comparison.m_name;
                }

                obj.writeObjectWithSession( m_repAutoSession );

                if( obj instanceof VtzxComparisonResults )
                {
                    m_currentModel.setValue(++m_currentCurrentStep);
                    m_currentProgress.repaint();
                }
            }
            checkUserAborted();
        	obj = (VtzxReposObject)m_in.readObject();
        }

        // Report the import of the selected object
        if( doImport )
        {
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
        }
    }

    //------------------------------------------------------------------------------
    // readData() will Retrieve the data from the IO Stream and write the
    // selected objects to the repository.
    //
    //------------------------------------------------------------------------------
   private void
   readData()
    {
        // Set up the shared importing state
        m_importingVarsObject = new VtzImportingVars();
        VtzImportingVars.setImporting( true );
        VtzImportingVars.setRepSession( m_repAutoSession );
        VtzImportingVars.setFrame(m_frame);

        // If the Object Stream was opened
        if( m_in != null )
        {
            try
            {
                // Gets the Version of the Repository
                String oldRepVersion = m_in.readUTF();

                // Gets the date when the export was performed.
                Date exportDateOfImportFile = (Date)m_in.readObject();

                String exanalversion = m_in.readUTF();

                // Read All the Objects names stored in the File into a Array
                String[][] objectNames = (String[][])m_in.readObject();

                int numImports = 0;

                if( m_imports != null )
                {
                    for( int i=0; i<m_imports.length; i++ )
                    {
                        if( m_imports[i] ) numImports++;
                    }
                }
                else numImports = objectNames.length;

                m_currentTotStep = 0;
                m_totModel = new BoundedRangeModelImpl( 0, numImports, 0 );
                m_totProgress.setModel( m_totModel );
                m_totProgress.repaint();

                // Record the repository version of the import file
                VtzImportingVars.setImportFileRepositoryVersion( oldRepVersion );

                // Process every object stored in the file
                int numObjects = m_in.readInt();
                for(int currentObj=0; currentObj<numObjects; currentObj++)
                {
                    VtzImportingVars.resetAllHashtables();

                    // Read the next object from the input stream
                		VtzxReposObject obj = (VtzxReposObject)m_in.readObject();
                    checkUserAborted();
                    m_currentObj = obj;
                    if( obj instanceof VtzxChangePlan )
                    {
                        int workUnits = 0;
                        VtzxChangePlan plan = (VtzxChangePlan)obj;

                        int numExemplars = m_in.readInt();
                        int numExUpdates = m_in.readInt();
                        int numDirectives = m_in.readInt();

                        workUnits += 3;
                        workUnits += numExemplars;
                        workUnits += numExUpdates;
                        workUnits += numDirectives*2;

                        m_currentCurrentStep = 0;
                        m_currentModel = new BoundedRangeModelImpl( 0, workUnits, 0 );
                        m_currentProgress.setModel( m_currentModel );
                        readAPlan( plan, m_imports == null || m_imports[currentObj] );
                    }
                    else if( obj instanceof VtzxComparisons )
                    {
                        int workUnits = 0;
                        VtzxComparisons comp = (VtzxComparisons)obj;

                        int numResults = m_in.readInt();

                        workUnits ++;
                        workUnits += numResults;

                        m_currentCurrentStep = 0;
                        m_currentModel = new BoundedRangeModelImpl( 0, workUnits, 0 );
                        m_currentProgress.setModel( m_currentModel );

                        readAComparison( comp, m_imports == null || m_imports[currentObj] );
                    }
                    if( m_imports == null ||
                        (m_imports!=null && m_imports[currentObj]) )
                    {
                        m_totModel.setValue(++m_currentTotStep);
                    }
                    m_currentObj = null;
                }

                m_button.setLabel( m_vtzMsgBundle.getMessage("7505", false) );
                checkUserAborted();
                m_current.setText( m_vtzMsgBundle.getMessage("9232", false) );
                m_currentProgress.setVisible( false );
                m_in.close();
            }
            catch( VtzUserAbortedImportException e )
            {
                VxxtTRACE.out( "User Terminated Import" );
            }
            catch (Exception e)
            {
                e.printStackTrace();
                VxxtTRACE.stackTrace( e );
                AppAlert alert = getVtzApp().getEwtAlert( m_vtzMsgBundle.getMessage("9250", false), 1, 1 );
                alert.runAlert();
                alert.dispose();
            }
        }
        else
        {
            AppAlert alert = getVtzApp().getEwtAlert( m_vtzMsgBundle.getMessage("9250", false), 1, 1 );
            alert.runAlert();
            alert.dispose();
        }
        VtzImportingVars.setImporting( false );
        VtzImportingVars.resetAllHashtables();
        VtzImportingVars.setFrame(null);
        if( m_importListener!= null ) m_importListener.refreshTree();
    }

    /**
     * Read the length the next byte array from the stream and then
     * read that number of bytes from the stream to create the array
     */
    private byte[]
    readBytes() throws IOException
    {
    	int length = m_in.readInt();
    	byte b[] = new byte[length];
    	m_in.read( b,0, length );
    	return b;
    }

    /**
       Loads an image from the given URL.
       @param  url the location of the image
       @return a instance of java.awt.Image
    **/
    public final Image getImage(URL url)
    {
        return Toolkit.getDefaultToolkit().getImage(url);
    };

    /**
     * Close the dialog; while the import is still running the user
     * is asked to confirm cancelling it.
     */
    private void
    doClose()
    {
        if( cancel ) {}
        if( m_button.getLabel().equals( m_vtzMsgBundle.getMessage("7505", false ) ) )
        {
            ok = true;
            dispose();
        }
        else
        {
            AppAlert alert = getVtzApp().getEwtAlert( m_vtzMsgBundle.getMessage("9605", false), 1, 5 );
            if( alert.runAlert() == 4 )
            {
                alert.dispose();
                return;
            }
            else
            {
                m_button.setEnabled( false );
                m_current.setText( m_vtzMsgBundle.getMessage("9606", false) );
                m_currentProgress.setVisible( false );
                m_current.invalidate();
                m_current.repaint();
                ok = true;
                cancel = true;

                dispose();
            }
        }
    }

    //--------------------------------------------------------------------------------
    // ActionPerformed() - handles actions.  This Class implements ActionListener,
    //                      so it needs to handle the method actionPerformed() in order
    //                      to perform an action such as a real button click.
    //--------------------------------------------------------------------------------
    public void
    actionPerformed(final ActionEvent ae)
    {
        // Invoke the Close Method if the button was pressed and that button
        // was the close button
        if ((LWButton) ae.getSource() == m_button) {
            doClose();
        }
    }

    //------------------------------------------------------------------------------
    // action handler for windows Events - skip down to windowClosing to
    // see what we do if windows are closing
    //
    //------------------------------------------------------------------------------
    public void windowOpened    (WindowEvent ev)	{}
    public void windowClosing    (WindowEvent ev) {
        doClose();
    }
    public void windowClosed     (WindowEvent ev) {}
    public void windowIconified  (WindowEvent ev) {}
    public void windowDeiconified(WindowEvent ev) {}
    public void windowActivated  (WindowEvent ev) {}
    public void windowDeactivated(WindowEvent ev) {}

    //------------------------------------------------------
    // run (as implemented) reads the data from the input
    // stream, reports any error and then releases the
    // repository session and the input stream.
    //------------------------------------------------------
    public void
    run()
    {
        try {
            readData();
        }
        catch(Exception ex) {
            VxxtTRACE.stackTrace(ex);
            ex.printStackTrace();
            AppAlert alert = getVtzApp().getEwtAlert( m_vtzMsgBundle.getMessage("9250", false), 1, 1 );
            alert.runAlert();
            alert.dispose();
        }
        finally
        {
            // Set the Mouse Pointer back to default
            VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, this );

            try
            {
                if (m_repAutoSession != null) {
                    m_repAutoSession.close();
                    m_repAutoSession = null;
                }
                if ( m_in != null ) {
                    m_in.close();
                    m_in = null;
                }
            }
            catch(Exception e)
            {
                VxxtTRACE.stackTrace(e);
            }
        }
    }

    /**
     * Returns if import was successful
     */
    public boolean
    ok()
    {
        return ok;
    }

    /**
     * Returns if import was cancelled
     */
    public boolean
    cancel()
    {
        return cancel;
    }

    /**
     * If a member of some object type being imported
     * is being build when the import is cancelled,
     * then remove it from the repository.
     */
    private void
    cleanUpCurrentObj()
            throws VdbSQLException,
                   VdbLostConnectionException
    {
        // If an object is being built when the import is cancelled,
        // remove it and its history from the repository.
       if( m_currentObj != null )
       {
           m_currentObj.deleteObjectWithSession( m_repAutoSession );
           Enumeration en = VtzImportingVars.getHistoryElements();
           while( en.hasMoreElements() )
           {
               Integer id = (Integer)en.nextElement();
               VtzxHistory hist = new VtzxHistory( id );
               hist.deleteObjectWithSession( m_repAutoSession );
           }
           VtzImportingVars.resetAllHashtables();
        }
    }

    /**
     * If the user has cancelled the import process
     * Do all the house cleaning and throw an exception
     * to bring the user all the way back to repository tree
     */
    private void
    userAborted()
        throws VtzUserAbortedImportException,
               VdbSQLException,
               VdbLostConnectionException
    {
        ok = true;
        cancel = true;
        try
        {
            cleanUpCurrentObj();
        }
        catch( Exception e )
        {
            e.printStackTrace();
            VxxtTRACE.out( "Exception thrown trying to remove last plan/baseline processed, close input stream" );
            VxxtTRACE.out( e );
        }
        finally
        {
            dispose();
        }
        throw new VtzUserAbortedImportException();
    }

    /**
     * If the user has cancelled the import process
     * do some stuff, aka clean house
     */
    private void
    checkUserAborted()
        throws VtzUserAbortedImportException,
               VdbSQLException,
               VdbLostConnectionException
    {
        if( cancel ) userAborted();
    }

    //----------------------------------------------------------
    // getBorderPainter() - return a border painter so the
    // Dialog and the VtzTreeObjectSelectPage dialog will match
    //----------------------------------------------------------
    public BorderPainter
    getBorderPainter()
    {
        return new FixedBorderPainter( 15, 10, 5, 10 );
    }

    //-----------------------------------------------------------
    // addImportListener() - Allows listener from a tree Panel
    // to listen for repository changes
    //-----------------------------------------------------------
    public void
    addImportListener( VtzImportListener importListener )
    {
        m_importListener = importListener;
    }

    /**
     * getApp() - method from VtzAppComponent interface - returns
     * the main Vtz application object
     */
    public VtzApplication
    getApp()
    {
        return m_theApp;
    }

    /**
     * getVtzApp() - method from VtzAppComponent interface - returns
     * the VtzApp of the main Vtz application object
     */
    public VtzApp getVtzApp() {return m_theApp.getVtzApp();}
}
