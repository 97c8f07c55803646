/*
 * Shows the wizard page that tracks synchronization progress, with a heading label and image above
 * a progress bar. Each time the page is selected it sets the wizard title and builds a new
 * VtzsSyncThread. The thread's inputs come from the wizard's repository session, server and
 * baseline version number, and from the source, destination, id and baseline getters of the page
 * at index 2. The progress bar and the page at index 3 are also handed to the thread. Validation
 * and checkbox events take no action.
 */
package oracle.sysman.vtz.vtzs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzsOptionsPage extends VtzBaseWizardPage implements WizardValidateListener,ItemListener

{
	public LWCheckbox 	abandon = null;
	public LWCheckbox 	quit = null;
	public LWCheckbox 	execute = null;

	LWCheckbox 	checkG = null;
	LWCheckbox 	checkD = null;
	/**
	 * Built in buildMainPanel before onSelection can run, so it is always non-null when handed to
	 * the sync thread.
	 */
	ProgressBar meter      = null;

	/**
	 * Holds the same object that onSelection stores in the wizard's m_thread.
	 */
	VtzsSyncThread thread = null;

	public VtzsOptionsPage(EwtContainer c, String lable, VtzsSyncWizard wiz)
	{
		super(c, lable, wiz);
		buildMainPanel();
	}

	/**
	 * Every selection builds a fresh thread and overwrites both references; the earlier thread is
	 * not touched here.
	 */
	public void onSelection() throws VtzException
	{
		super.onSelection();
		// The title joins message fragments with the literal numbers 4 and 7 placed between them;
		// with no wizard the title is skipped, but the thread construction below still
		// dereferences wiz.
		if (wiz != null)
			wiz.setTitle(new StringBuffer().append(wiz.getMessageBundle().getMessage("5001",false)).append(wiz.getMessageBundle().getMessage("0007",false)).append(wiz.getMessageBundle().getMessage("5020",false)).append(wiz.getMessageBundle().getMessage("0006",false)).append(4).append(wiz.getMessageBundle().getMessage("0008",false)).append(7).toString());

		((VtzsSyncWizard)wiz).m_thread = thread = new VtzsSyncThread(((VtzsSyncWizard)wiz).m_repSession,
								((VtzsSelectPage)wiz.pages.elementAt(2)).getSourceSvc(),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getSourceSession(),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getDestCreds(),
							       ((VtzsSyncWizard)wiz).m_vboServer,
							((VtzsSelectPage)wiz.pages.elementAt(2)).getIds(),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getDirIds(),
									(VtzsSyncWizard)wiz,
										     meter,
								   (WizardPage)wiz.pages.elementAt(3),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getBaseline(),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getLeftFlag(),
										((VtzsSyncWizard)wiz).m_baselineVersionNo,
							((VtzsSelectPage)wiz.pages.elementAt(2)).getDestService(),
							((VtzsSelectPage)wiz.pages.elementAt(2)).getBaselineOwner());
		// Records page 3 as the page the wizard returns to from here.
		wiz.previousPage = 3;
	}

	private void buildMainPanel()
	{
		addWizardValidateListener(this);
		// The meter is created before the panels because changePanel places it in its center
		// below.
		BoundedRangeModelImpl brm = new BoundedRangeModelImpl(0,1,0);
		meter = new ProgressBar();
		meter.setModel(brm);
		meter.setBackground(Color.white);

		Image i = wiz.getImageBundle().getImage("1304");
		// Registers the heading image with the wizard's shared tracker under id 1.
		wiz.globalTracker.addImage(i, 1);
		ImageCanvas icSyncFinish = new ImageCanvas(i);

		TextWrapper wrapper1 = WordWrapper.getTextWrapper();

		MultiLineLabel lblsyncFinish = new MultiLineLabel(wrapper1, 	wiz.getMessageBundle().getMessage("5021",false));
		lblsyncFinish.setFont(wiz.theFont);
		lblsyncFinish.setAlignment(1);

		EwtContainer trackPanel = new EwtContainer();
		trackPanel.setLayout(new BorderLayout(5,0));
		trackPanel.add(lblsyncFinish, BorderLayout.NORTH);
		trackPanel.add(icSyncFinish, BorderLayout.CENTER);

		TextWrapper wrapper2 = WordWrapper.getTextWrapper();
		MultiLineLabel lblSpace = new MultiLineLabel(wrapper2, wiz.getMessageBundle().getMessage("5025",false));
		lblSpace.setAlignment(1);

		EwtContainer con = new EwtContainer();
		con.setLayout(new GridLayout(2,1));

		EwtContainer changePanel = new EwtContainer();
		changePanel.setLayout(new BorderLayout(5,5));
		changePanel.add(lblSpace, BorderLayout.NORTH);
		changePanel.add(meter		,BorderLayout.CENTER);
		changePanel.add(con ,BorderLayout.SOUTH);

		EwtContainer ccc = new EwtContainer();
		ccc.setLayout(new BorderLayout());
		// Placing changePanel at NORTH keeps it at its preferred height instead of stretching to
		// fill ccc.
		ccc.add(changePanel, BorderLayout.NORTH);
		// The heading panel and the progress panel are passed to the base-class layout helper.
		wizardLayout(trackPanel, ccc);
	}
	/**
	 * itemStateChanged forwards item events here, and the body takes no action.
	 */
	public void setNextPage()
	{
	}
	/**
	 * Registered as this page's validation listener in buildMainPanel; the event is never
	 * cancelled, so leaving the page is never blocked here.
	 */
	public void wizardValidatePage (WizardEvent evt)
	{
	}
	/**
	 * Delegates to the wizard, passing this page and the flag.
	 */
	public void setPrevButton(boolean value) { wiz.showHidePages(this,value); }

	public void itemStateChanged(ItemEvent e)
	{
		setNextPage();
	}
	/**
	 * Points the parent's help at the master book and this page's synchronization topic.
	 */
	public void onShow()
	{
		getParent().setHelpBook("master");
		getParent().setHelpTopic("vtzPlan_Creation_page_Synchronization");
	}

}
