/*
 * Wizard page for the propagate wizard that, in quick copy mode, shows a copy-data checkbox and
 * writes its state into the plan back end and the repository when the user tries to advance.
 * loadDefaultInitialFields fills the checkbox from the stored state and builds a new plan exemplar
 * once the default, name and schema contexts exist, then hands over to the base shuttle page. The
 * page registers itself as its own validate listener, so wizardValidatePage runs on every attempt
 * to leave the page and can cancel that event when a write fails. The shared wizard is cast to
 * VtzgPropagateWizard throughout, and validation always ends by asking the page at index 5, a
 * VtzgEditPage, to refresh from the exemplar.
 */
package oracle.sysman.vtz.vtzg;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzShuttlePage;
import oracle.sysman.vtz.vtzp.VtzpNewPlanObjects;

public class VtzgShuttlePage extends VtzShuttlePage implements WizardValidateListener 
{
    //------------------------------------------------------------------------------------
    public VtzgShuttlePage(EwtContainer wizard,
                           String       pageName,
                           VtzBaseWizard wiz)
    //------------------------------------------------------------------------------------
    {
        // The same wizard object is passed for both of the last two superclass parameters.
        super(wizard, pageName, wiz, wiz);  
        // Without this registration wizardValidatePage would never be called, and in quick copy
        // mode the checkbox choice would never reach the repository.
        this.addWizardValidateListener(this);
    }

    //------------------------------------------------------------------------------------
    public void wizardValidatePage(WizardEvent event)
    //------------------------------------------------------------------------------------
    {
        ((VtzgPropagateWizard)(this.wiz)).tunePageVisibility();

        // We have to force the value of copyData here only if this is a quick copy.
        // If it isnt, then the copyData has already been set by the copyDataPage.
        if (((VtzgPropagateWizard)(this.wiz)).getQuickCopyMode())
        {
            // Get the current state of the CopyData checkbox, and update the p/b
            // property file with the value.
            boolean copyData = getCopyDataCheckBox().getState();
            // The back-end property is set before updateDataSource(true) so that the repository
            // write carries the new value. Each of the three failures cancels the wizard event,
            // which keeps the user on this page, and shows the exception message in an alert. The
            // edit page refresh at the end of the method still runs afterwards.
            try
            {
               ((VtzgPropagateWizard)this.wiz).m_planBackEnd.setCopyDataState(copyData);

               // And force the value into the repository.
               
               ((VtzgPropagateWizard)this.wiz).getVtozPlan().updateDataSource(true);
            }
              catch (VboInsufficientInitException be)
              {
                 ((Cancelable)event).cancel();
                 (this.wiz.getVtzApp().getEwtAlert(be.getMessage(),
                                                    0,
                                                    1)).runAlert();
              }               
              catch (VboValidateException ie)
              {
                 ((Cancelable)event).cancel();
                 (this.wiz.getVtzApp().getEwtAlert(ie.getMessage(),
                                                    0,
                                                    1)).runAlert();                  

              }
              catch (VboDataSourceUpdateException ue)
              {
                 ((Cancelable)event).cancel();
                 (this.wiz.getVtzApp().getEwtAlert(ue.getMessage(),
                                                    0,
                                                    1)).runAlert();   
              }               
        }
        
        // Now that we have an exemplar for the new plan, we will tell the object
        // selection editor, so that it can refresh with the exemplar, and let the
        // usr change objects if they want.

        ((VtzgEditPage)this.wiz.getPage(5)).refreshDetail();  
    }
    
    //------------------------------------------------------------------------------------
    public void onShow() 
    //------------------------------------------------------------------------------------
    {
        // Points the wizard's help at the master book and the propagate topic each time the page
        // is shown.
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzNew_Change_Requests_DB_Propagate");
    }

    //------------------------------------------------------------------------------------
    public void loadDefaultInitialFields() 
    //------------------------------------------------------------------------------------
    {
        // The copy-data controls are visible only in quick copy mode, the same condition under
        // which wizardValidatePage writes the checkbox back.
        getCopyDataContainer().setVisible(((VtzgPropagateWizard)(this.wiz)).getQuickCopyMode());
      
        if (((VtzgPropagateWizard)(this.wiz)).getQuickCopyMode())
        { 
            // If the stored state cannot be read, an alert is shown and loading goes on with the
            // checkbox left as it was.
            try
            {
                    getCopyDataCheckBox().setState(((VtzgPropagateWizard)this.wiz).m_planBackEnd.getCopyDataState()); 
            }
            catch (VboInsufficientInitException be)
            {
               (this.wiz.getVtzApp().getEwtAlert(be.getMessage(),
                                                  0,
                                                  1)).runAlert();   
            }
        }

        // Do we have enough info to create a new exemplar ? If so, create one.
        if ((((VtzgPropagateWizard)(this.wiz)).getDefaultContext() != null) &&
            (((VtzgPropagateWizard)(this.wiz)).getNameContext() != null) &&
            (((VtzgPropagateWizard)(this.wiz)).getSchemaContext() != null))
        {
           // Only the default, name and schema contexts are tested before this call; the type
           // context is passed without a check. The exemplar is built from the plan id, these
           // contexts and the repository, server and source sessions held by the wizard.
           new VtzpNewPlanObjects((VtzgPropagateWizard)(this.wiz)).createNewExemplar(((VtzgPropagateWizard)(this.wiz)).getPlanId(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getTypeContext(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getSchemaContext(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getNameContext(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getRepositorySession(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getWizVboServer(),
                                                         ((VtzgPropagateWizard)(this.wiz)).getSSourceSession()
                                  );
        }
      
        // The superclass load runs last, after the checkbox and the exemplar are set up.
        super.loadDefaultInitialFields();
    }
    
}
