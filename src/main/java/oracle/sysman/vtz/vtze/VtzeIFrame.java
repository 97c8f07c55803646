/*
 * Holds the inputs for an immediate execution job and, on request, embeds that job's property
 * sheet into this container. The constructor only stores its arguments. showExecutionWindow builds
 * the sheet and the job, binds the job to the server, plan application and destination backend,
 * and embeds the sheet here. getImmedJob returns null until that call. setKillVirtualMachine may
 * be called before or after it, because the flag is kept and applied to the sheet once it exists.
 * getImage serves image requests through the default AWT toolkit.
 */
package oracle.sysman.vtz.vtze;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozImedExecJob;
import oracle.sysman.vto.vtoz.VtozImedExecJobPropertySheet;
import oracle.sysman.vto.vtoz.VtozPlan;

public class VtzeIFrame extends EwtContainer implements ImageLoader
{
  VtozDestination                 vtDest = null;

  VtozPlan                        vtPlan = null;

  VbozPlan                        vbPlan = null;

  VboDBServer                     server = null;

  int                             m_execMode;

  boolean                         save;

  boolean                         advanced;

  private VtozImedExecJob         job = null;

  private boolean                 exit = false;

  private VtozImedExecJobPropertySheet ps = null;

  public VtzeIFrame(VtozDestination vtDest, VtozPlan vtPlan, VbozPlan vbPlan,
                    VboDBServer server,     boolean save,  int execMode,
                    boolean advanced)
     throws VtoCreationFailureException
  {
    this.save      = save;
    this.m_execMode     = execMode;
    this.vtDest    = vtDest;
    this.vtPlan    = vtPlan;
    this.vbPlan    = vbPlan;
    this.server    = server;
    this.advanced  = advanced;
  }

  public void showExecutionWindow() throws VtoCreationFailureException
  {
    // The sheet is built with the plan name editable.
    vtPlan.setNameEditable(true);
    ps = new VtozImedExecJobPropertySheet(vtDest, this, vtPlan, vbPlan, m_execMode,
                                                    advanced, save);
    // Applies a flag set through setKillVirtualMachine before the sheet existed.
    ps.setKillVirtualMachine(exit);
    job = new VtozImedExecJob(server,vtPlan.getApp());
    job.setBackendObj(vtDest.getBackendObj());
    ps.createEmbedded(job, this);
  }

  public VtozImedExecJob getImmedJob()
  {
    return job;
  }

  public void setKillVirtualMachine(boolean exit)
  {
    this.exit = exit;
    // Before showExecutionWindow there is no sheet, so the value is only stored for later.
    if (ps != null)
    {
      ps.setKillVirtualMachine(exit);
    }
  }

  public final Image getImage(URL url)
  {
    // Toolkit.getImage returns at once, and the image data is loaded later, when it is drawn or
    // otherwise requested.
    return Toolkit.getDefaultToolkit().getImage(url);
  }
}
