package oracle.sysman.viw.viwCM;

import java.awt.FontMetrics;
import java.awt.Image;
import java.io.FileInputStream;
import java.util.Properties;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.client.omsClient.QuickTourProvider;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * ViwApp base class
 */
public abstract  class ViwApp extends WebApplication
implements CommandListener
       ,QuickTourProvider
       , Runnable

{
    /**
     * Called once to initialize the viw application.
     * We cannot make this "final" or "protected" because it is already 
     * defined as public in our base class
     */
    public void init(){
         ViwUtil.TRACE_MEM();
 
         // A cancelled application exits here and skips all setup.
         if(getCancelled()){
            exit();
            return;
        }


        // allow user to set custom tracing
        VxxtTRACE.traceEnabled(Boolean.getBoolean("TRACING.ENABLED"));
        // Tracing is on only when TRACING.ENABLED is "true", ignoring case; the level falls back
        // to 5 when TRACING.LEVEL is missing or not an integer.
        VxxtTRACE.setTraceLevel( Integer.getInteger("TRACING.LEVEL", 5));


        // These static flags are set before any later ViwUtil trace call.
        ViwUtil.DEBUG = isDebug();
        ViwUtil.VERBOSE_DEBUG = isVerboseDebug();


        //command line stuff
        String[] args = getCommandLineArgs();
        if(args != null){
            for ( int i=0; i < args.length; i++){
                ViwUtil.TRACE("args["+i+"]="+args[i]);
            }
        }

        // checking to see if we in testing mode
        if( (args != null))
        {
            String testType = null;         //the testing file argument

            // TEST and UI match without regard to case; any other argument is taken as the test
            // file path, and the last such argument wins.
            for(int i = 0; i < args.length; i++)
            {   String strArg0 =  args[i];
                
               if(strArg0.equalsIgnoreCase("TEST"))
               {
                  m_bTESTING = true;
               }
               else if(strArg0.equalsIgnoreCase("UI"))
               {
                  m_uiTESTING = true;
               }
               else 
               {
                   testType = args[i];
               }
               
               
            }        
            
            // we found the "TEST" command line argument
            if(isTESTING())
            {
                  // Test mode needs a properties file path among the arguments.
                  if(testType == null)
                  {
                     ViwUtil.TRACE("Testing file was not set. Please specify a testing file. Exit.");
                     exit();
                     return;
                  }
                     FileInputStream fis = null;
                     try
                     {
                        // The test file is read as java.util.Properties into m_propTESTING; any
                        // failure is traced and exits.
                        fis = new FileInputStream(testType);
                        m_propTESTING = new Properties();
                        m_propTESTING.load(fis);
                        fis.close();
                     }
                     catch(Exception ex)
                     { 
                        ViwUtil.TRACE("Error in loading test input - " + testType);
                        ViwUtil.TRACE(ex);
                        exit();
                     }
                     finally
                     {
                        if(fis != null)
                        {
                           try { fis.close(); } catch(java.io.IOException e) { }
                        }
                     }
            }   
        }


        // Setup failures are only traced, and init goes on to the testing stage.
        try {
            // getAppName runs before super.init, so subclasses must not make it depend on state
            // the base init sets.
            AppAlert.setAppAlertTitle (getAppName() );

            ExceptionAlert.showExceptionDetailsButton(isVerboseDebug());

            super.init();            

            String appName = getAppName();

            setApplicationName( appName);
    
            Image appImage = getAppImage();
    
            getFrame().setIconImage(appImage);
        
            setFrameSize(840,600);
    
            //intialize the Help System
            initHelp();
            
            //Install the command adapter stuff
            getCommandAdapter().addCommandListener(this);
        
            // Toolbar and menus send the same command ids, and commandIssued dispatches on them.
            getCommandAdapter().addToolBar(generateToolBar());
            //Construct the TreeDetailComponent
            //ourselves and add it to the AppLayout
            setTreeDetailComponent(createTreeDetailComponent(this));
            addApplicationComponent(m_treeDetailComponent);
    
            setApplicationName(appName);
    
            generateMenus();
    
            showStatus ( ViwUtil.getMessage("3510") );
        } 
        catch(Exception ex){
            ViwUtil.TRACE(ex);
        }

        // UI testing runs run on a new thread named "ViwCMTest"; other testing runs it on this
        // thread before init returns.
        if(isTESTING())
        {
            // UI testing runs on its own thread
            if(isUITESTING()) 
            {
               Thread testThread = new Thread(this, "ViwCMTest");
               testThread.start();
            }
            else
            {
               run();  
            }
        }
    }

    
    /** Override this method if you would like to turn debug mode on/off.
     * The default is "true" which would turn on all the ViwUtil.TRACE
     * statements.
     * @return boolean true | false
     */
    protected boolean isDebug(){
        // The default is on; subclasses override to turn it off.
        return true;
    }
    
    /**
     * Override this method if you would like to turn verbose debug mode on/off.
     * The default is "true" which would turn on all the ViwUtil.VERBOSE_TRACE
     * statements and show the exception details button.
     * @return boolean true | false
     */
    protected boolean isVerboseDebug(){
        return true;
    }

    /**
     * Subclass implements this method to customize
     * the help system
     */
    protected void initHelp() {
    
    }

    /**
     * The actual testing thread;
     */
    public void run()
    {
    
    }

     
    /**
     * @return TRUE if in testing mode
     */
    public boolean isTESTING() { return  m_bTESTING; }

    /**
     * @return TRUE if in UI testing mode
     */
    public boolean isUITESTING() { return  m_uiTESTING; }


    protected void generateMenus() {
        LWMenu menu;
        MenuCommandItem mi;

        // File->Connect &Logon
        menu = getFileMenu();
        // Connect is inserted at index 0 and Add Connection at index 1, so both head the File
        // menu.
        m_connectMenuItem = new MenuCommandItem(15004, ViwUtil.getMessage("3031"));
        menu.getSubMenu().add(m_connectMenuItem, 0);
        // File->&Add Connection
        mi = new MenuCommandItem(15000, ViwUtil.getMessage("3521"));
        menu.getSubMenu().add(mi, 1);


        LWMenu helpMenu = getHelpMenu();
        LWPopupMenu popup = helpMenu.getSubMenu();
        // The Quick Tour entry is added at index 4 of the Help menu only when a tour id exists.
        if (getQuickTour(false) != null){
            MessageBundle vtcMsgBdl = new MessageBundle("Vtc"); 
            mi = new MenuCommandItem(15003, vtcMsgBdl.getMessage("3202", false));
            popup.add(mi,4);
        }
    }
    
    public void doConnect(){        
         m_treeDetailComponent.doConnect();
    }

    public void doAddConnection(){        
          m_treeDetailComponent.getClientComponent().getDbSessionManager().getTargetSession("", true);
    }


    public void doOpen(){
         m_treeDetailComponent.openSelectedItem();
    }

    private void doAppExit(){
        ViwUtil.TRACE_MEM();

        exit();        

    }
        
    /**
     * commandIssued from the CommandListener
     * interface.
     * This method switches out our command events
     * for our actions.
     */
    public void commandIssued(CommandEvent ce) {

        int id = ce.getCommandId();

        ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - "+id);
        // Ids 15002 and 15001 are not issued by this class's own menu or toolbar; any other id is
        // ignored.
        switch(id){

            case CMD_HELP_USING:
                ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - using help");
                showHelpTopic(getHelpBookName(), "Using_Help");
                break;
            case 15003:
                ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - calling showQuickTour");
                showQuickTour(false);
                break;
            case 15004:
                ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - calling doConnect");
                doConnect();
                break;
            case 15000:
                ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - calling doAddConnection");
                doAddConnection();
                break;
            case 15001:
                ViwUtil.VERBOSE_TRACE(toString()+".commandIssued() - calling doOpen");
                doOpen();
                break;
        }

    }
    
    protected ToolBar generateToolBar(){
        
        Image connectImg = ViwUtil.getImage("1020");
        ImageStrip connectImgStrip = new ImageStrip(connectImg,17);
        m_connectButton = new ToolBarCommandButton(15004,connectImgStrip);
        m_connectButton.setHelpText(ViwUtil.getMessage("3030"));
        // Connect starts disabled until enableConnect(true).
        m_connectButton.setEnabled(false);
        ToolBar toolBar = new ToolBar();
        toolBar.addItem(m_connectButton);
        
        Image addConnectionImg = ViwUtil.getImage("1019");
        ImageStrip addConnectionImgStrip = new ImageStrip(addConnectionImg,17);
        ToolBarCommandButton addConnectionButton =  new ToolBarCommandButton(15000,addConnectionImgStrip);
        addConnectionButton.setHelpText(ViwUtil.getMessage("3522"));
        toolBar.addItem(addConnectionButton);
        toolBar.addItem(new ToolBarSeparator());
        
        
        return toolBar;
    }
    
    
    /**
     * showQuickTour
     */
    public void showQuickTour() {
        showQuickTour(true);
    }
    
    private void showQuickTour(boolean displayWelcomeDialog) {
        String qtOid = getQuickTour(displayWelcomeDialog);
        // A null tour id shows nothing; m_qtl keeps the launcher returned by the previous call.
        if ( qtOid == null ) return;
        m_qtl = BrowserLauncher.showInQuickTour(getFrame(), m_qtl, getQuickTourClass(), qtOid);
    }
    
     

    /**
     * Gets the application name.
     * SUBCLASS should implement this method.
     */
    protected abstract String getAppName();

    
    /**
     * Gets the application image for the frame icon
     */
    protected abstract Image getAppImage();
    
    /**
     * Gets the TreeDetailComponent
     */
    protected abstract ViwTreeDetailComponent createTreeDetailComponent(ViwApp app);
    
    protected abstract String getHelpBookName();
      
    protected void setTreeDetailComponent(ViwTreeDetailComponent component){
        m_treeDetailComponent = component;
    }
    
    /**
     * Gets the main tree area for this application.
     */
    protected ViwTreeDetailComponent getTreeDetailComponent(){
        return m_treeDetailComponent;
    }
     

    protected void setCancelled(boolean bTrue){
        m_bCancelled = bTrue;
    }

    protected boolean getCancelled(){
        return m_bCancelled;
    }

    /**
     * override this method in subclass to provide the quick tour oid.
     * The OID is the node id in the quick tour xml file.
     * return the oid string.
     */
    protected String getQuickTour(boolean displayWelcomeDialog){
       return null;
    }
       
    /**
     * override this method in subclass to provide the ViwApp quick tour class.
     */
    protected Object getQuickTourClass(){
       return null;
    }


    public FontMetrics getFontMetrics(){
        // This is null until createTreeDetailComponent has run during init.
        if(m_treeDetailComponent != null){
            return m_treeDetailComponent.getFontMetrics();
        }else{
            return  null;
        }
    }
    
    public String getAppHelpTopic() {
        return "";
    }
    
    
    public void enableConnect(boolean enable){
        // The menu item and button are null until generateMenus and generateToolBar have run, so
        // either may be missing here.
        if(m_connectMenuItem != null){
            m_connectMenuItem.setEnabled(enable);
        }
    
        if(m_connectButton != null){
            m_connectButton.setEnabled(enable);
        }
    }
    
    /**
     * Free up and clean it all
     */
    protected void finalize() throws Throwable {
        ViwCMUtil.VERBOSE_TRACE(toString()+".finalize()");
        // Drops the references held by this application before the superclass finalizes.
        m_treeDetailComponent = null;
        m_qtl = null;
        super.finalize();
    }

       
    //-----------------------------
    // Internal attributes
    //-----------------------------
    private ViwTreeDetailComponent m_treeDetailComponent = null;
    private Object m_qtl = null;
    private boolean m_bCancelled = false;
    protected MenuCommandItem m_connectMenuItem = null;
    protected ToolBarCommandButton m_connectButton = null;
    protected boolean m_bTESTING = false;
    protected boolean m_uiTESTING = false;
    protected Properties m_propTESTING = null;
}
