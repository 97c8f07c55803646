/*
 * Wizard page that hosts a running job. The constructor builds a layout with a description above
 * an empty job area, and addJobWindow later fills that area with an execution window for a plan.
 * Because the layout is built in the constructor, jobPanel and info exist before addJobWindow is
 * called. Each call replaces the previous window, and getExecWin hands the current one to other
 * code, returning null until one has been created.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.vtze.VtzeIFrame;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzJobWizardPage extends VtzBaseWizardPage implements WizardValidateListener
{

    protected EwtContainer info = null;

    protected VtzeIFrame execWin = null;

    private EwtContainer jobPanel = null;

    public VtzJobWizardPage(EwtContainer panelToLayout, String title, VtzBaseWizard wizObj)
    {
	super(panelToLayout, title,wizObj);
       	buildMainPanel();
    }

    public void buildMainPanel()
    {
	addWizardValidateListener(this);

	TextWrapper tw = WordWrapper.getTextWrapper();
	MultiLineLabel jobInfo = new MultiLineLabel(tw, wiz.getMessageBundle().getMessage("1030",false));
	jobInfo.setAlignment(1);

	tw = WordWrapper.getTextWrapper();
	MultiLineLabel jobText = new MultiLineLabel(tw, wiz.getMessageBundle().getMessage("1031",false));
	jobText.setFont(wiz.theFont);
	jobText.setAlignment(1);

	Image im = wiz.getImageBundle().getImage("1504");
	wiz.globalTracker.addImage(im, 0);
	ImageCanvas ic = new ImageCanvas(im);

	info = new EwtContainer();
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	info.setLayout(gbl);
	FixedBorderPainter fsbp = new FixedBorderPainter(0,5,0,0);
	info.setBorderPainter(fsbp);

	//First row: description label
        gbc.gridx = 0;
	// Row 0 holds the description; its weighty of 1 against the job area's 100 gives it only 1/101
	// of any extra height.
	gbc.gridy = 0;
	gbc.gridwidth = 1;
	gbc.weighty = 1;
	gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbl.setConstraints(jobInfo, gbc);

	info.add(jobInfo);

        gbc.gridwidth = 1;
	jobPanel = new EwtContainer();
	// A 1x1 grid makes the single execution window fill the whole job area.
	jobPanel.setLayout(new GridLayout(1,1));
	gbc.gridx = 0;
	gbc.gridy = 1;
	gbc.weightx = 1;
	gbc.weighty = 100;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.BOTH;
	gbl.setConstraints(jobPanel, gbc);
	info.add(jobPanel);

	// Set compound label of jobPanel
	AccessibleUtils.setLabeledBy(jobPanel, jobInfo);

	EwtContainer newRightHandPanel = new EwtContainer();
	newRightHandPanel.setLayout(new BorderLayout());
	newRightHandPanel.add(jobText, BorderLayout.NORTH);
	newRightHandPanel.add(ic, BorderLayout.CENTER);

	// The text and image panel is the first argument, the grid of description and job area the
	// second.
	wizardLayout(newRightHandPanel, info);
    }


    public void wizardValidatePage(WizardEvent e)
    {
    }


   /**
    * Add a job window to the Deploy dialog.
    * @param destination            The destination object
    * @param plan                   The model which will used to generate the plan
    * @param vboz                   The vboz tht will be used to generate the plan
    */
   public void addJobWindow(VtozDestination destination, VtozPlan plan,
			    VbozPlan vboz, VboDBServer dbServer,
			    boolean executeImmediately,
			    int forType,
			    boolean isDryRun,
			    boolean isKeepVM)
   {

     try
     {
	// Clearing first keeps only the new window in the one-cell grid; if creating the window then
	// fails, the area stays empty.
	jobPanel.removeAll();

	execWin = new VtzeIFrame(destination, plan, vboz, dbServer, executeImmediately, forType, isDryRun);
	// The window's kill flag is the inverse of isKeepVM: passing isKeepVM false tells it to kill
	// the virtual machine.
	execWin.setKillVirtualMachine(!isKeepVM);
	execWin.showExecutionWindow();

        jobPanel.add(execWin);

	// Revalidates the outer container so the newly added window is laid out and sized.
	info.validate();
     }
     catch(VtoCreationFailureException vtoCreationFailureException)
     {
     	VxxtTRACE.stackTrace(vtoCreationFailureException);
     	// A failure to create the window ends the application with code 2 and message 0026
     	// followed by the cause.
     	wiz.getVtzApp().exitApp(2,true,
     				wiz.getMessageBundle().getMessage("0026",false) +
          			vtoCreationFailureException.getMessage());
     }
   }

   public VtzeIFrame getExecWin()
   {
	return(execWin);
   }
}
