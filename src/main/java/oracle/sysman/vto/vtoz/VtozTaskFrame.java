/*
 * Builds a VtozTask from the given session, server, application and explorer, wraps it in a
 * VtozTaskPropertySheet, and opens that sheet modeless on the caller's frame. If creating the task
 * throws VtoCreationFailureException, the error is only traced and the property sheet is never
 * built.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Image;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//////////////////////////////////
/// Frame to show the vtoz task property sheet
//////////////////////////////////
public class VtozTaskFrame extends BufferedFrame
{
   private VtozTask 		m_vtozTask = null;
   private VtozTaskPropertySheet m_taskUI = null;
    
   public VtozTaskFrame (ImageLoader imgLoader, BufferedFrame frame, 
		VdbIDLSession session, VboDBServer server, VtzApplication theApp, VtziExplorerApp explorer)
   {
     try
     {
       // create the VtozTask
       m_vtozTask = new VtozTask(session, server, theApp, explorer);
       // create the UI to be showed
       m_taskUI = new VtozTaskPropertySheet(imgLoader, theApp, m_vtozTask);  
       
       Image img = frame.getIconImage();
       // The owner frame's icon is copied only when it has one.
       if (img != null)
         setIconImage(img);
       
       // The sheet is opened on the passed-in frame, not on this one.
       m_taskUI.createModeless(m_vtozTask, frame);
     }
     catch (VtoCreationFailureException e)
     {
       VxxtTRACE.out("Error creating Task Property Sheet.");
       VxxtTRACE.stackTrace(e);
     }     
   }
   
   /**
    * Returns null if the task could not be created in the constructor.
    */
   public VtozTaskPropertySheet getTaskPS()
   {
     return m_taskUI;
   }
}
