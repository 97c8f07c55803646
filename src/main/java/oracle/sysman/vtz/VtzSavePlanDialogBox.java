package oracle.sysman.vtz;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vto.vtoz.VtozModalSavePlanPropertySheet;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Shows the modal save plan property sheet when the user needs to save a plan.
public class VtzSavePlanDialogBox
{
 boolean save;

 public VtzSavePlanDialogBox(BufferedFrame frame, VtozPlan plan, VbozPlan vbPlan, ImageLoader loader, boolean advMode)
  {
      save = false;

      // The name is captured before the sheet opens so it can be put back if the user does not
      // save.
      String name = vbPlan.getName();
      vbPlan.setManuelCreating(true);
      plan.setAdvMode(advMode);
      VtozModalSavePlanPropertySheet mvs =  new VtozModalSavePlanPropertySheet(loader);

      mvs.createModal(plan, frame);

      // The result is read only after createModal returns.
      save = mvs.getSuccess();

      // The manual-creating flag is cleared whether or not the save succeeded.
      vbPlan.setManuelCreating(false);
      // restore the original plan name when the save was not completed
      if(!save)
      {
          try
          {
             vbPlan.setObjectName(name);
          }
          catch(VboInsufficientInitException e)
          {
              // A failed rename is only traced; planSaved still reports false.
              VxxtTRACE.out("Error attempting to set the plan name.");
              VxxtTRACE.stackTrace(e);
          }

      }

  }

  public boolean planSaved()
  {
      return save;
  }
}
