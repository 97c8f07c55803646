/*
 * Runs the whole create-plan flow inside its constructor. It builds a new plan wrapper on the
 * given sessions, narrows its backend object, and shows a modal property sheet for the plan. If
 * the sheet reports that a plan was created, both plan objects go to the VtzNewPlaner holder.
 * Callers then read the outcome through planCreated and getCreatedPlanName.
 */
package oracle.sysman.vtz;

import java.awt.Frame;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.vtoz.VtozModalNewPlanPropertySheet;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class displays a Modal Dialog box for creating a new Plan.
 * 
 */
public class VtzNewPlanDialogBox
        implements VtzAppComponent
{

    private boolean                       _planCreated      = false;

    private VtozModalNewPlanPropertySheet m_propertySheet   = null;

    private VtzApplication                m_theApp;

public VtzNewPlanDialogBox(BufferedFrame        frame,
                           ImageLoader          ial,
                           VdbIDLSession        VdbServer,
                           VboDBServer          vbDbServer,
                           VtzNewPlaner         planHolder,
                           boolean              isAdvMode,
                           VtzApplication       theApp)
  {
    // Stored before the plan is built, because the new VtozPlan is constructed with this
    // application object.
    m_theApp         = theApp;

    try
    {
      VtozPlan  vtozPlan  = new VtozPlan(VdbServer,vbDbServer,m_theApp);
      VbozPlan  vbozPlan  = VbozPlanHelper.narrow(vtozPlan.getBackendObj());
      
      vtozPlan.setAdvMode(isAdvMode);
      m_propertySheet     = new
        VtozModalNewPlanPropertySheet(ial);

      m_propertySheet.createModal(vtozPlan,frame);
      VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,frame);

      // The holder is told about the plan only when the sheet reports creation; otherwise the
      // holder is left as it was.
      if (m_propertySheet.planWasCreated())
      {
      	planHolder.setVtozPlan(vtozPlan);
      	planHolder.setVbozPlan(vbozPlan);
          _planCreated = true;
      }
      else
      {
          _planCreated = false;
      }
    }
    catch(Exception e)
    {
      // Failures are only traced, so the constructor returns normally with _planCreated left
      // false.
      VxxtTRACE.stackTrace(e);
    }
    finally
    {
      // Runs on every path and clears the wait cursor set after the sheet returned.
      VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,frame);
    }
  } // VtzNewPlanDialogBox

    /**
     * @return boolean _planCreated
     */
    public boolean planCreated()
    {
        return _planCreated;
    }

    /**
     * @return VtzApplication
     */
    public VtzApplication getApp()
    {
        return m_theApp;
    }

    /**
     * @return Returns the VtzApp.
     */
    public VtzApp getVtzApp()
    {
        return m_theApp.getVtzApp();
    }

    /**
     * @return the name of the plan that was created, as reported by the property sheet.
     */
   public String getCreatedPlanName()
   {
     // m_propertySheet is still null if the constructor failed before creating it.
     return m_propertySheet.getCreatedPlanName();
   }
}
