package oracle.sysman.vtz.vtzo;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzJobOptionsWizardPage;

/**
 * CLASS VtzoJobOptionsWizardPage - Represents setting job options and execution methods
 *  in the deployment wizard.
*/
public class VtzoJobOptionsWizardPage extends VtzJobOptionsWizardPage implements ItemListener, ActionListener,
                                       ImageLoader
{
    /**
     * Set by saveDeployObject and left null until then.
     */
    public VtzDeployWizardObject pageDeployObject;
    /**
     * Set by saveWizard. It must be set before the page is selected or a check box changes,
     * because both paths dereference it.
     */
    public VtzDeployWizInterface wiz;

    /**
     * VtzoJobOptionsWizardPage(constructor) - constructs the wizard page components
     *
     */
    public VtzoJobOptionsWizardPage(EwtContainer parent,
                                    String name, String helpTopic,
                                    VtzBaseWizard wizard)
    throws MalformedURLException
    {
        // The helpTopic argument is not passed on; the superclass gets an empty string instead.
        super(parent, name, "", wizard);
    }


    //=========================================================================
    /**
     * public saveDeployObject
     * Saves a reference to the deploy object
     * for retrieving information from within the deployment package
     */
    //=========================================================================
    public void saveDeployObject(VtzDeployWizardObject depObject)
    {
        pageDeployObject = depObject;
    }

    //=========================================================================
    /**
     * public saveWizard
     * Saves a reference to the deploy wizard
     */
    //=========================================================================
    public void saveWizard(VtzDeployWizInterface wizardFrame)
    {
        wiz = wizardFrame;
    }

    //=========================================================================
    /**
     * addControlsToDataArea
     * Builds the UI of the page
     */
    //=========================================================================
    public void addControlsToDataArea()
    {
        super.addControls();
    }


    //=========================================================================
    /**
     * OnSelection -  Loads the Page when it is selected
     */
    //=========================================================================
    public void onSelection() throws VtzException
    {
        // The superclass handles selection first, and only then is the page title shown.
        super.onSelection();
        loadDefaultInitialFields();
    }

    //=========================================================================
    /**
     * loadDefaultInitialFields -  displays the title of the job options page.
     */
    //=========================================================================
    public void loadDefaultInitialFields()
    {
        wiz.displayTitle(this);

    }


    /**
     * Events from any other source leave the execution mode unchanged.
     */
    public void itemStateChanged(ItemEvent e) {
      // 0 = execute immediately, 1 = batch execution
      if (e.getSource() == execImmedChkBox)
      {
          wiz.setExecMode(0);
      }
      else if (e.getSource() == execBatchChkBox)
      {
          wiz.setExecMode(1);
      }
    }

    /**
     * Returns null for every URL, so this loader never supplies an image.
     */
    public final Image getImage(URL url)
    {
        Image tmpImage = null;

        return tmpImage;
    }


    public void actionPerformed( ActionEvent action )
    {
    }
}
