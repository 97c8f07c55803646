/*
 * Wizard page that presents job execution options: a bold heading over an image in one container,
 * and the immediate and scheduled check boxes with their scheduling panel in another. The
 * constructor stores the heading text and the wizard. addControls then builds the controls, takes
 * the check boxes and schedule panel from a VtozJobOptionsPage helper, and hands both containers
 * to wizardLayout.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vto.vtoz.VtozJobOptionsPage;

/***************************************************************************************************
 * Job options page of the wizard.<BR>
 * Lets the user choose between immediate and scheduled (batch) execution of the plan.<BR>
 */
public class VtzJobOptionsWizardPage extends VtzBaseWizardPage implements WizardValidateListener, ItemListener
{
    private VtzBaseWizard wiz;
    protected LWCheckbox execImmedChkBox = null,
      execBatchChkBox = null;
    protected EwtContainer schedPanel = null;
    protected EwtContainer imageHolder = null;
    String title = "";
    protected LWButton generateButton;
    protected EwtContainer generatePanel, info;
    protected LWCheckbox save, execute;
    protected LWTextField planName;
    protected EwtContainer ewtp;

    public VtzJobOptionsWizardPage(EwtContainer theComponent, String img, String str, VtzBaseWizard wiz) throws MalformedURLException
    {
        super(theComponent,img,wiz);
        // The second argument goes to super and is also kept as the heading text shown above the
        // image.
        this.title = img;
        this.wiz = wiz;
    }

    public void addControls()
    {
        // Registers this page as its own validation listener.
        addWizardValidateListener(this);

        Image image = wiz.getImageBundle().getImage("1402");
        // Registers the image with the wizard's shared tracker under id 1.
        wiz.globalTracker.addImage(image, 1);

        ImageCanvas imgCnv = new ImageCanvas(image);

        imageHolder = new EwtContainer();
        imageHolder.setLayout(new BorderLayout());
        MultiLineLabel titleLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), title);
        titleLabel.setAlignment(3);

        Font myfont = new Font("Times",Font.BOLD,16);
        titleLabel.setFont(myfont);

        imageHolder.add(titleLabel,BorderLayout.NORTH);
        imageHolder.add(imgCnv);

        EwtContainer infoPanel = null;
        EwtContainer checkPanel = null;

        // The controls come from the helper; references to its check boxes and schedule panel are
        // kept in protected fields, which subclasses can read.
        VtozJobOptionsPage holder = new VtozJobOptionsPage(null);
        checkPanel = holder.displayControls();
        execImmedChkBox = holder.getExecImmedChkBox();
        execBatchChkBox = holder.getExecBatchChkbx();
        schedPanel = holder.getSchedPanel();

        // The schedule panel starts enabled only if the batch check box is already checked.
        schedPanel.setEnabled(execBatchChkBox.getState());
        execImmedChkBox.addItemListener(this);
        execBatchChkBox.addItemListener(this);
        // The heading and image container is the first argument, the option controls the second.
        wizardLayout(imageHolder,checkPanel);
    }

    public void itemStateChanged(ItemEvent evt)
    {
    }

    public void wizardValidatePage(WizardEvent event)
    {}

    public void loadDefaultInitialFields()
    {
    }

    public void enableOrDisableFinishButton()
    {
    }

}
