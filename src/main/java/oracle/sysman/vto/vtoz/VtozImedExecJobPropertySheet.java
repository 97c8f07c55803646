/*
 * Property sheet for running a job at once, with an optional button to save the plan behind it.
 * The constructor keeps both plan objects, and createModeless keeps the frame that parents the
 * save dialog and the close confirmation. Closing the window on a plan whose name starts with
 * PLAN$_ or is empty asks for confirmation and removes that temporary plan. setKillVirtualMachine
 * decides whether closing or cancelling ends the JVM.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vtz.VtzSavePlanDialogBox;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Property sheet for a job that is executed immediately.

public class VtozImedExecJobPropertySheet extends VtozJobPropertySheet
{
   private PushButton     m_save;

   // Execution mode passed in by the caller.
   private int            m_execMode;


   // Object for plan. Used when saving the plan.
   private VtozPlan       m_vtPlan          = null;
   private VbozPlan       m_vbPlan          = null;

   private BufferedFrame  frame             = null;
   /**
    * When true, onCancel and windowClosing call System.exit(0) instead of leaving the VM running.
    */
   private boolean        exit              = false;
   private boolean        m_advanced        = true;
   private ImageLoader    m_imgLoader       = null;
   private boolean        m_savePlan        = false;


   public VtozImedExecJobPropertySheet(VtozDestination d, ImageLoader i, VtozPlan vtPlan, VbozPlan vbPlan, int executionMode, boolean isAdvanced, boolean savePlan)
   {
      super(d, i);
      m_execMode  = executionMode;
      m_imgLoader = i;
      m_vtPlan    = vtPlan;
      m_vbPlan    = vbPlan;
      m_advanced  = isAdvanced;
      m_savePlan  = savePlan;
   }

   public void onCancel()
   {
      super.onCancel();

      if (exit)
         System.exit(0);
   }

   public void windowClosing(WindowEvent e)
   {
      // A name starting with PLAN$_ or an empty name marks a temporary plan; addButtons and
      // actionPerformed use the same test.
      if (m_vbPlan.getName().startsWith("PLAN$_") || m_vbPlan.getName().equals(""))
      {
         AppAlert confirmDialog = new AppAlert(frame, m_vtozMsgBundle.getMessage("5000", false), 1, 5 );
         confirmDialog.setTitle(m_vtozMsgBundle.getMessage("5001", false));
         Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();

         // The -150, -85 offsets are used to make the dialog appear on the center of the screen. These are just heuristical values.
         confirmDialog.setLocation(new Point(screenDimension.width / 2 - 150, screenDimension.height / 2 - 85));
         Toolkit.getDefaultToolkit().beep();

         int userResponse = confirmDialog.runAlert();

         // 1 is the "yes" response.
         if ( userResponse != 1)
            return;
         else
         {
            try
            {
               // A failed removal is traced and reported, but the window still goes on to close.
               m_vbPlan.removeFromDataSource();
            }
            catch (VboDataSourceUpdateException vdsue)
            {
               VxxtTRACE.out("Error removing temporary plan.");
               VxxtTRACE.stackTrace(vdsue);
               reportError("Error removing temporary plan.", null, null);
            }
         }
      }

      if (exit)
         System.exit(0);
      else    // VM is alive. Don't want to exit.
         super.windowClosing(e);
   }


   public void setKillVirtualMachine(boolean exit)
   {
      this.exit = exit;
   }


   /**
    * The frame must be set before the close handler or the save button runs, since both use it as
    * the dialog parent.
    */
   public void createModeless(VtozImedExecJob job, BufferedFrame f)
   {
      frame = f;
      super.createModeless(job, frame);
   }


   protected void addButtons()
   {
      // The save button exists only when saving was requested and a plan is present, and it is
      // added before the inherited buttons; its label depends on whether the plan still has a
      // temporary name.
      if (m_savePlan)
      {
         if (m_vbPlan != null)
         {
            if ( m_vbPlan.getName().startsWith("PLAN$_") || m_vbPlan.getName().equals(""))
               m_save = addOneButton(m_vtozMsgBundle.getMessage("5002", false));
            else
               m_save = addOneButton(m_vtozMsgBundle.getMessage("5003", false));
         }
      }

      super.addButtons();
   }


   protected void addPages()
   {
      super.addPages();

      // Runs after super.addPages; getJobPage returns null until the job's getPageAt(0) has been
      // called.
      m_jobPage = ((VtozImedExecJob)getObject()).getJobPage();
   }


   protected void enableButtons()
   {
      super.enableButtons();
   }


   /**
    * Always reports the immediate execution mode.
    */
   public short getExecutionMode()
   {
      return 0;
   }


   public void actionPerformed(ActionEvent ae)
   {
      // After the save dialog the label is worked out again from the plan's name: a plan with a
      // real name gets the 5003 label, and a temporary one keeps 5002. Other sources go to the
      // parent handler.
      if (ae.getSource() == m_save)
      {
         new VtzSavePlanDialogBox(frame, m_vtPlan, m_vbPlan, m_imgLoader, m_advanced);

         // Change name of the button if the user has successfully saved the plan.
         if ( ! ( m_vbPlan.getName().startsWith("PLAN$_") || m_vbPlan.getName().equals("")) )
            m_save.setLabel(m_vtozMsgBundle.getMessage("5003", false));
         else
            m_save.setLabel(m_vtozMsgBundle.getMessage("5002", false));
      }
      else
         super.actionPerformed(ae);
   }
}
