package oracle.sysman.vdkt.itw;

import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashScreen;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.itw.VdkbItwExpertException;
import oracle.sysman.vdkb.itw.VdkbItwRepMgrException;
import oracle.sysman.vdkb.itw.VdkbItwReposException;
import oracle.sysman.vdkb.itw.VdkbItwTargetException;
import oracle.sysman.vto.VtoWizardApplication;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Entry point for the index tuning wizard application.
 * Instantiates the VdktItwWizard component and uses it to display
 * and run the wizard.
 *
 */
public class VdktItwApp extends VtoWizardApplication implements WindowListener
{

 /**
    * Constructor.
    * Create and display the index tuning wizard.
    */
   private VdktItwApp(){

      // The splash screen is created first because the backend setup in the VdktItwObjectImpl
      // constructor reports progress through setProgress, which does nothing until m_renderer
      // exists.
      try {
         createSplashScreen();

         // Create the wizard component.
         m_wizard = new VdktItwWizard(this,true);
         m_wizard.setAutoTitle(true);
         // This constructor initialises the backend and checks both database connections, so a
         // failure here lands in the catch with m_wizObj still null, and backend cleanup is
         // skipped.
         m_wizObj = new VdktItwObjectImpl(null);

         // Create the wizard pages
         m_wizard.createWizard(m_wizObj, this);
         // Keep this before setRoute, which reads the welcome-page flag that testPages sets.
         m_wizObj.testPages();

         // Based on the current status of the backend, setup the backend
         // and select the correct first page.
         m_wizObj.setRoute(VdktItwObjectImpl.INITIAL_ROUTE);

         add(m_wizard);
         pack();

         // Set the application icon.
         Image img = getImgBundle().getImage("1000");
         if (img != null)  setIconImage(img);

         setVisible(true);
         // The splash progress ends only once the wizard frame is visible.
         cancelProgress();
      }
      catch (Exception e) {
         // Both stay null for repository manager errors, and launchAlert still receives the nulls.
         String errTitle = null,errMessage = null;
         if (e instanceof VdkbItwRepMgrException) {
            // no title or message for repository manager errors
         }
         else {
            if (e instanceof VdkbItwTargetException) {
               errTitle = m_msgBundle.getMessage("5007", false);
               errMessage = e.getMessage();
            }
            else if (e instanceof VdkbItwExpertException) {
               errTitle = m_msgBundle.getMessage("5009", false);
               errMessage = e.getMessage();
            }
            else if (e instanceof VdkbItwReposException) {
               errTitle = m_msgBundle.getMessage("5010", false);
               errMessage = e.getMessage();
            }
            else {
                errTitle = m_msgBundle.getMessage("5017", false);
                errMessage = e.getMessage();
            }
         }

         m_wizard.launchAlert(VdktItwWizard.TYPE_STOP, errTitle, errMessage);
         if (m_wizObj != null) {
            m_wizObj.cleanupBackend();
         }
         // true marks this as an abnormal termination.
         closeApp(true);
      }
   }

   /**
    * Application main method. Instantiates an application object.
    * @param args command-line arguments.
    */
   public static void main(String[] args){
      new VdktItwApp();
   }

   /**
    * Handle the event signified that the wizard has been finished.
    * Calls the super implementation only if the wizard finished successfully.
    * @param evt Wizard event.
    */

   public void wizardFinished(WizardEvent evt){
   	  // When onFinished returns false, the superclass finish handling is not run.
   	  boolean wizardFinishStatus = m_wizard.onFinished();
	   if (wizardFinishStatus) {
         super.wizardFinished(evt);
      }
   }

   /**
    * The frame became the focused
    * @param param1
    */
   public void windowActivated(WindowEvent param1){
   }

   /**
    * The frame was closed
    * @param param1
    */
   public void windowClosed(WindowEvent param1){
   }

   /**
    * The frame is closing
    * @param param1
    */
   public void windowClosing(WindowEvent param1){
      // The wizard cleanup runs before the superclass closing handling.
      m_wizard.cleanup();
      super.windowClosing(param1);
   }

   /**
    * The frame is no longer focused
    * @param param1
    */
   public void windowDeactivated(WindowEvent param1){
   }

   /**
    * The frame has been deiconified
    * @param param1
    */
   public void windowDeiconified(WindowEvent param1){
   }

   /**
    * The frame has been iconified
    * @param param1
    */
   public void windowIconified(WindowEvent param1){
   }

   /**
    * The frame has been opened
    * @param param1
    */
   public void windowOpened(WindowEvent param1){
   }


   /*
    * Get image resource holding object from the image resource bundle
    * class.
    */
   private VxxnImage getImgBundle(){
      if(m_imgBundle == null) m_imgBundle = new VxxnImage(this, "VdktItw");
      return m_imgBundle;
   }

   /**
    * This is shared by the constructor and createSplashScreen, and is loaded when the class is
    * initialised.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");

   private void createSplashScreen()
   {
      Image img = getImgBundle().getImage("1001");

      // Startup message and Progress message externalized
      String splashtext = m_msgBundle.getMessage("3002", false);
      String progressstr = m_msgBundle.getMessage("3164", false);
      // Without the splash image no renderer is created, and setProgress and cancelProgress then
      // do nothing.
      if(img != null)
      {
        m_renderer = EMSplashScreen.create(img, splashtext, progressstr);
        // The renderer runs on its own thread, so startup continues while the splash is shown.
        Thread t = new Thread( m_renderer );
        t.start();
      }
   }

   /**
    * Close the application.
    */
   private void closeApp(boolean isAbnormalTermination)
   {
     cancelProgress();
     dismiss(isAbnormalTermination);
   }

   /**
    * This is static so that it can be called without an application instance, as setProgress is
    * from VdktItwObjectImpl.
    */
   private static void cancelProgress()
   {
     if(m_renderer != null) m_renderer.cancelProgress();
   }

   public static void setProgress(String message)
   {
     if(m_renderer != null)
     {
       m_renderer.setProgress(message);
     }
   }

  //Member Variable declarations
   private VxxnImage              m_imgBundle;
   private static EMSplashRenderer    m_renderer;
   private VdktItwWizard m_wizard = null;
   private VdktItwObjectImpl m_wizObj = null;

}
