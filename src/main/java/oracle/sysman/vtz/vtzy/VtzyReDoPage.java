/*
 * Shows a wizard page asking whether to rerun the analysis, with a checkbox that starts checked.
 * Toggling the checkbox shows or hides page 3. Validating the page while the checkbox is checked
 * cancels the move, flags pages 0 and 1 to redo their tests, and jumps back to page 0. The
 * validate flag is re-armed on each selection, so that jump happens at most once per visit.
 */
package oracle.sysman.vtz.vtzy;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzyReDoPage extends VtzBaseWizardPage 
                   implements WizardValidateListener, ItemListener{ 


  private LWCheckbox repeat = null;
  /**
   * True until the first redirect in a visit, so wizardValidatePage does not cancel again after it
   * has sent the wizard back.
   */
  private boolean validate = true;

  
  public VtzyReDoPage(EwtContainer root,
      String name, 
      VtzBaseWizard wizardObj)
  {
    super(root, name, wizardObj);
    buildMainPanel();  
  } 

  public void onSelection()  throws VtzException
  {
    super.onSelection();
 
    // Re-armed each time the page is entered, so a later visit can loop back again.
    validate = true;
    if(wiz.wzd != null)
    {
      wiz.wzd.setTitle("Analysis"+
        VtzBaseWizard.getMessageBundle().getMessage("0007", false ) +
      "Repeat Analysis?"+
      VtzBaseWizard.getMessageBundle().getMessage("0006", false )  +
      "3" +
      VtzBaseWizard.getMessageBundle().getMessage("0008", false ) + "4");
    }

    wiz.previousPage = 2;  
  }

  private void buildMainPanel()
  {
    addWizardValidateListener(this);
    
    // Build top panel
    // Title
    MultiLineLabel l_topTitle =  new MultiLineLabel(WordWrapper.getTextWrapper(), "Repeat "+((VtzyAnalysisWizard)wiz).getAnalysisTypeName() + " analysis?");
    l_topTitle.setFont(wiz.theFont);
    l_topTitle.setAlignment(1);


    // Image
    String imgname = "1205";
    Image pic  = wiz.getImageBundle().getImage(imgname); 
    wiz.globalTracker.addImage(pic, 1);
    ImageCanvas ic1 = new ImageCanvas(pic); 

    EwtContainer topPanel = new EwtContainer();
    topPanel.setLayout(new BorderLayout(5,5));
    topPanel.add(l_topTitle, BorderLayout.NORTH );

    topPanel.add(ic1, BorderLayout.CENTER);

    // Build center part
    repeat = new LWCheckbox("Repeat "+((VtzyAnalysisWizard)wiz).getAnalysisTypeName() + " analysis?", true);
    // Each toggle drives page 3's visibility through itemStateChanged.
    repeat.addItemListener(this);
 
    EwtContainer centerPanel = new EwtContainer();
    centerPanel.setLayout(new BorderLayout(5,5));
    centerPanel.add(repeat, BorderLayout.NORTH);

    wizardLayout(topPanel, centerPanel);

  }

  public void itemStateChanged(ItemEvent event)
  {
    if(repeat.getState() == true)	
    {
      ((VtzyBlankPage)(wiz.getPage(3))).setVisible(true);
    } else {
      ((VtzyBlankPage)(wiz.getPage(3))).setVisible(false);
    }
 
  }  

  public void wizardValidatePage(WizardEvent e)
  {
    if(validate == true)
    {
      if(repeat.getState() == true)
      {
        ((Cancelable)e).cancel(); 
        // Cleared before the jump, so a second validation during this visit lets the wizard
        // advance.
        validate = false;
        ((VtzyTestPage)(wiz.getPage(0))).setDoTest(true);
        ((VtzyEditPage)(wiz.getPage(1))).setDoTest(true);
        wiz.wizard.selectPage(wiz.getPage(0));
      }
    }
  }

}
