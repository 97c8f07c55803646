/*
 * The first quick change wizard page, where the user picks the service (database connection) to
 * work with. onSelection refills the list from VtzApp.getServices, preselects an entry, records it
 * as m_currService and enables Next. On Next, wizardValidatePage stores the selection as
 * defaultServer and opens the source session and credentials for it. Next is cancelled when no
 * session is returned.
 */
package oracle.sysman.vtz.vtzq;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzqIntroPage extends VtzBaseWizardPage implements WizardValidateListener
{
  /**
   * Kept parallel to the list items, so list index i is serviceList[i]; 407 and 507 rely on this.
   */
  Target[] serviceList = null;
  LWList awtc = null;
  public VtzqIntroPage(EwtContainer parent, String title, VtzqQuickChangeWizard wiz) {
    super(parent, title, wiz);

    buildMainPanel();
	parent.setHelpBook("master");
	parent.setHelpTopic("vtzSelect_Destination_Database_page_Quick_Change");
  }


  public void onSelection() throws VtzException {
  	super.onSelection();
    // Cleared on every selection so that revisiting the page does not duplicate entries.
    awtc.removeAll();

    serviceList = VtzApp.getServices();
    Target picked = ((VtzqQuickChangeWizard)wiz).m_currService;
    if (serviceList != null) {
      for (int i = 0; i < serviceList.length; i++) {
        String serviceName = serviceList[i].name;
        awtc.addItem(serviceName);
        // The first service is selected by default. A service whose lower-cased name equals
        // defaultServer, or the one picked when the page was last left, overrides it, and the
        // last such match wins.
        if(i == 0) awtc.select(i);
        // Example: with services A, ORCL, B and defaultServer "orcl", A is selected first and then
        // ORCL replaces it.
        if(serviceName.toLowerCase().equals(wiz.defaultServer) || (picked != null && serviceName.equals(picked.name)))
          awtc.select(i);
      }

      // Next is enabled only when an entry got selected. With no services, the disabled state set
      // in buildMainPanel remains.
      if(awtc.getSelectedIndex() != -1) {
		((VtzqQuickChangeWizard)wiz).m_currService = serviceList[awtc.getSelectedIndex()];
        setCanAdvance(true);
      }
    }

   if (wiz != null)
   {
  	// Joins bundle messages with the literal numbers 1 and 6 to form the wizard title.
  	wiz.setTitle(	wiz.getMessageBundle().getMessage("2001", false) +
					wiz.getMessageBundle().getMessage("0007", false) +
					wiz.getMessageBundle().getMessage("2002", false) +
					wiz.getMessageBundle().getMessage("0006", false) +
					1 +
					wiz.getMessageBundle().getMessage("0008", false) +
  					6);
  }

  // Records this page as the last one shown, for the later pages that check previousPage.
  wiz.previousPage = 0;

  }


  private void buildMainPanel() {

    /* can't advance without selecting a destination database */
    setCanAdvance(false);

    addWizardValidateListener(this);

    TextWrapper txtwrap = WordWrapper.getTextWrapper();
    MultiLineLabel aLabel = new MultiLineLabel( txtwrap, wiz.getMessageBundle().getMessage("2003", false));
    aLabel.setFont(wiz.theFont);
    aLabel.setAlignment(1);

    // Adds the intro image to the shared tracker under id 0.
    Image  introImage 	= 	(wiz.getImageBundle()).getImage("1000");
    wiz.globalTracker.addImage(introImage,0);

    ImageCanvas	prv = new ImageCanvas(introImage);

    EwtContainer ip = new EwtContainer();
    ip.setLayout(new BorderLayout(5,5));
    ip.add(aLabel, "North");
    ip.add(prv, "Center");

    // Instantiate a list-based awt choice that will contain the 
    // names of the services (Database connections) defined on the
    // system.
    awtc = new LWList(0, false);
    awtc.setBackground(Color.white);
		
    // add heading label
    String headingText = wiz.getMessageBundle().getMessage("2005", false);
    String prompt = wiz.getMessageBundle().getMessage("2004", false);
    // The heading is message 2005 followed directly by 2004, with no separator.
    headingText = headingText+prompt;
    MultiLineLabel heading = new MultiLineLabel( WordWrapper.getTextWrapper(), headingText);
    heading.setAlignment(1);
    // Links the list to the heading for accessibility.
    AccessibleUtils.setLabeledBy(awtc, heading);
		
    // Assign a layout manager to our main content panel, a panel
    // that will itself contain the heading and the service list.
    GridBagLayout        gbl = new GridBagLayout();
    GridBagConstraints   gbc = new GridBagConstraints();
 
    EwtContainer content = new EwtContainer();
    content.setLayout (gbl);
    // Three quarters of the wizard width, e.g. 760 gives 570.
    content.setSize ( 3*VtzBaseWizard.fullPanelWidth/4 , VtzBaseWizard.fullPanelHeight );
 
    // add heading
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weighty = 1;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbl.setConstraints (heading, gbc);
    content.add (heading);

		
    // add the awt choice
    gbc.gridx = 0;
    gbc.gridy = 1;
    // A vertical weight of 100 against the heading's 1 gives the list nearly all extra height.
    gbc.weighty = 100;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbl.setConstraints (awtc, gbc);
    content.add (awtc);

    // lay out the page
    wizardLayout(ip, content);
  }


  public void wizardValidatePage(WizardEvent e) {
    // Shows the wait cursor while the session is opened; the default cursor is restored at the end
    // on both paths.
    wiz.getVtzApp().setWaitCursor();

    String sel = awtc.getSelectedItem();

    // Without a selection, m_currService and defaultServer keep their earlier values and sel is
    // passed on as it is.
    if (sel != null) 
    {
	   ((VtzqQuickChangeWizard)wiz).m_currService = serviceList[awtc.getSelectedIndex()];
      	   int idx = awtc.getSelectedIndex();
      	   wiz.defaultServer = sel;
    }

    String  		sMsg = "";


    ((VtzqQuickChangeWizard)wiz).m_sourceSession = wiz.getVtzApp().getServiceSession(sel);
    ((VtzqQuickChangeWizard)wiz).m_sourceCred = VtzApp.getServiceCredentials(sel);
 
    // A missing session cancels Next so the user stays on this page.
    if (((VtzqQuickChangeWizard)wiz).m_sourceSession == null) {
 	wiz.getVtzApp().setDefaultCursor();
	((Cancelable)e).cancel();
    }
    wiz.getVtzApp().setDefaultCursor();
  }

}
