/*
 * Runs a dependency or grant analysis for the wizard's plan and blocks advancing until it ends.
 * When the page is entered with doTest set, onSelection resets the meter and checkbox, builds the
 * analysis thread for type 0 or 1 with the text area, checkbox and meter, and starts a helper
 * thread that executes run(). That helper polls threadsDone every 100 ms and re-enables advancing
 * once the analysis reports done. doTest is then cleared, so revisits skip the analysis until
 * setDoTest(true) is called, as VtzyReDoPage does. Leaving the page calls stop on whichever
 * threads exist.
 */
package oracle.sysman.vtz.vtzy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.Meter;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzg.VtzgDependAnalysisThread;
import oracle.sysman.vtz.vtzg.VtzgGrantAnalysisThread;

public class VtzyTestPage extends VtzBaseWizardPage 
                   implements WizardValidateListener, ItemListener, Runnable{


  /**
   * Helper thread that executes run(); it is kept so onDeselection can stop it.
   */
  private Thread enableThread = null;

    
  // Dependency/Grant Analysis Components
  private LWCheckbox review = null; 
  private Meter reviewMeter = null;
  /**
   * Shared with the analysis thread, which receives it in its constructor along with review and
   * reviewMeter.
   */
  private LWTextArea reviewInfo = new LWTextArea("",1,1);

  /**
   * At most one of these is created per run, chosen by analysis type; for any other type both stay
   * null.
   */
  VtzgDependAnalysisThread dThread = null;
  VtzgGrantAnalysisThread gThread = null;
 
   
  /**
   * When true, the next onSelection starts a fresh analysis; onSelection clears it and setDoTest
   * sets it.
   */
  private boolean doTest = true;

  
  public VtzyTestPage(EwtContainer root,
      String name, 
      VtzBaseWizard wizardObj)
  {
    super(root, name, wizardObj);
    buildMainPanel();  
  } 

  /**
   * Combines the done flags of whichever threads exist: if dThread is done but gThread is not, the
   * result is false, and with neither thread the result is true.
   */
  private boolean threadsDone()
  {
    boolean result = true;
    if(dThread != null && gThread != null)
    {
      result = gThread.getDone() && dThread.getDone();

    } else if(gThread !=null)
    {
      result = gThread.getDone();

    } else if(dThread != null)
    {
      result = dThread.getDone();
    }
    return result;
  }

  /**
   * Advancing stays blocked for the whole poll; an interrupt is ignored and polling continues, so
   * only the analysis finishing ends the loop.
   */
  public void run()
  {
    setCanAdvance(false);
    while(!threadsDone())
    {
      try {
        Thread.sleep(100);
      } catch (InterruptedException ie) {}
    }

    setCanAdvance(true);

  }

  /**
   * doTest is not changed here, so coming back to the page without a rerun request does not
   * restart the analysis.
   */
  public void onDeselection()
  {
    if( enableThread != null)
    {
      enableThread.stop();
    }
    if(dThread != null)
    {
      dThread.stop();
    }
    if(gThread != null)
    {
      gThread.stop();
    }
  }


  public void onSelection() throws VtzException
  {
    super.onSelection();

    // set the title
    if(wiz.wzd != null)
    {
      wiz.wzd.setTitle("Analysis"+
        VtzBaseWizard.getMessageBundle().getMessage("0007", false ) +
        ((VtzyAnalysisWizard)wiz).getAnalysisTypeName() + " Analysis" + 
        VtzBaseWizard.getMessageBundle().getMessage("0006", false )  +
        "1" +
        VtzBaseWizard.getMessageBundle().getMessage("0008", false ) + "4");
    }

    // The guard keeps a backward move to this page from rerunning the analysis.
    if(doTest == true)
    {
      // Reset the meters
      BoundedRangeModelImpl reviewModel = new BoundedRangeModelImpl(0,1,0);
      reviewMeter.setModel(reviewModel);
      reviewMeter.repaint(); 
      reviewMeter.setEnabled(true);
      review.setState(true);
      review.setEnabled(true);
      
      // Start the analysis thread
      if(((VtzyAnalysisWizard)wiz).getAnalysisType() == 0)
      {
        dThread = new VtzgDependAnalysisThread(  
            ((VtzyAnalysisWizard)wiz).getVtozPlan(),
            ((VtzyAnalysisWizard)wiz).getRepSession(),
            ((VtzyAnalysisWizard)wiz).getSourceAutoCommitSession(),
            ((VtzyAnalysisWizard)wiz).getPlanId(),
            reviewInfo,
            review,
            reviewMeter);

      } else {
        if(((VtzyAnalysisWizard)wiz).getAnalysisType() == 1)
        {
          gThread = new VtzgGrantAnalysisThread(
            ((VtzyAnalysisWizard)wiz).getVtozPlan(),
            ((VtzyAnalysisWizard)wiz).getRepSession(),
            ((VtzyAnalysisWizard)wiz).getRepAutoCommitSession(),
            ((VtzyAnalysisWizard)wiz).getSourceAutoCommitSession(),
            ((VtzyAnalysisWizard)wiz).getPlanId(),
            reviewInfo,
            review,
            reviewMeter);
        }

      }

      // Started after the analysis thread is assigned; with neither field set, threadsDone would
      // return true and advancing would be re-enabled at once.
      enableThread = new Thread(this,
        "Disable Finishing of Propopagte Wizard Thread");
      enableThread.start();
      
      doTest = false;
    }

    wiz.previousPage = 0;  
  }

 
  /**
   * Package-private; VtzyReDoPage calls it with true to request a rerun on the next selection.
   */
  void setDoTest(boolean set)
  {
    doTest = set;
  }
  
  private void buildMainPanel()
  {
    addWizardValidateListener(this);

    reviewInfo.setBackground(Color.white);
    
    // The meter starts disabled; onSelection enables it and replaces its model when an analysis
    // starts.
    BoundedRangeModelImpl reviewModel = new BoundedRangeModelImpl(0,1,0);
    reviewMeter = new Meter();
    reviewMeter.setModel(reviewModel);
    reviewMeter.setBackground(Color.white);
    reviewMeter.setEnabled(false);
     

    // Build the top part
    // Title
    MultiLineLabel l_topTitle =  new MultiLineLabel(WordWrapper.getTextWrapper(), ((VtzyAnalysisWizard)wiz).getAnalysisTypeName()+" "+
      wiz.getMessageBundle().getMessage("4012", false ) );
    l_topTitle.setFont(wiz.theFont);
    l_topTitle.setAlignment(1);


    // Image
    String imgname = "1203";
    Image pic  = wiz.getImageBundle().getImage(imgname); 
    wiz.globalTracker.addImage(pic, 0);
    ImageCanvas ic1 = new ImageCanvas(pic); 

    EwtContainer topPanel = new EwtContainer();
    topPanel.setLayout(new BorderLayout(5,5));
    topPanel.add(l_topTitle, BorderLayout.NORTH );

    topPanel.add(ic1, BorderLayout.CENTER);

    // Build the center part
    EwtContainer centerPanel = new EwtContainer();
    centerPanel.setLayout(new BorderLayout(5,5));

    
    // Checkbox label depends on the analysis type
    //   
    if(((VtzyAnalysisWizard)wiz).getAnalysisType() == 0)
    {
      review = new LWCheckbox("Reveiw Dependencies?", true);

    } else {
      if(((VtzyAnalysisWizard)wiz).getAnalysisType() == 1)
      {
        review = new LWCheckbox("Reveiw Grants?", true);
      }
    }
    review.addItemListener(this); 
    
    EwtContainer reviewBottomPart = new EwtContainer();
    reviewBottomPart.setLayout(new GridLayout(1,2));
    reviewBottomPart.add(review);
    reviewBottomPart.add(reviewMeter);

    TabPanel reviewTabPanel = new TabPanel();
    EwtContainer c = new EwtContainer();
    c.setLayout(new BorderLayout());
    c.add(new ScrollBox(reviewInfo, 2, 0), BorderLayout.CENTER);
    reviewTabPanel.addPage(((VtzyAnalysisWizard)wiz).getAnalysisTypeName() + " " + "Analysis", c);

    centerPanel.add(reviewTabPanel, BorderLayout.CENTER);

    centerPanel.add(reviewBottomPart, BorderLayout.SOUTH);
  
  
    wizardLayout(topPanel, centerPanel);

  }

  /**
   * Nothing is checked here; advancing is gated by setCanAdvance in run() instead.
   */
  public void wizardValidatePage(WizardEvent e)
  {
    // No validation at this time
  }

  /**
   * Implements the <b>ItemListener</b> interface.
   * <p>This method is invoked when the state of an item changes.</p>
   */
  public void itemStateChanged(ItemEvent event)
  {
    // Checked shows pages 1 and 2 and unchecked hides both, so the wizard includes or drops those
    // two pages.
    if(review.getState() == true)
    {  
      (wiz.getPage(1)).setVisible(true);
      (wiz.getPage(2)).setVisible(true);
    } else {
      (wiz.getPage(1)).setVisible(false);
      (wiz.getPage(2)).setVisible(false);
    } 
 
  }  

}
