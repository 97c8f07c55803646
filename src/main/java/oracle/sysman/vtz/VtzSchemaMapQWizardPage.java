/*
 * Builds an abstract wizard page that asks one yes/no question about schema matching through a
 * pair of radio buttons. addControls registers the page as its own validate listener and builds a
 * title pane with an image when a wizard is present. It then creates ewtp, lets addDataControls
 * fill it, and hands both panes to wizardLayout. Subclasses supply wizardValidatePage and may
 * override the empty hooks for item changes, default fields and schema names.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

public abstract class VtzSchemaMapQWizardPage extends VtzBaseWizardPage implements ItemListener, WizardValidateListener
{
    private MultiLineLabel ml = null;
    private String title = "";

    private String leftSchemaName;

    private String rightSchemaName;

    protected LWCheckboxGroup yesNoSchemaMapGroup;
    protected LWCheckbox noSchemaMatchRadioButton;
    protected LWCheckbox yesSchemaMatchRadioButton;
    protected LWLabel matchSchemalabel3;
    protected LWLabel matchSchemalabel1;
    protected LWLabel matchSchemalabel2;

    protected EwtContainer ewtp, info;

    /**
     * Stores wiz and title after super so that addControls can later use them for the title pane
     * and for message bundle lookups.
     */
    public VtzSchemaMapQWizardPage(EwtContainer ewtContainer, String title, String pageTitle, VtzBaseWizard wiz)
    {
        super(ewtContainer, title, wiz);
        this.wiz = wiz;
        this.title = title;
    }

    public void addControls()
    {
        addWizardValidateListener(this);

        EwtContainer firstPane = null;

        // Without a wizard, firstPane stays null and is passed to wizardLayout as null.
        if (wiz != null)
        {
            Image img = wiz.getImageBundle().getImage("1501");
            wiz.globalTracker.addImage(img, 1);
            ImageCanvas imgCanvas = new ImageCanvas(img);

            firstPane = new EwtContainer();
            firstPane.setLayout(new BorderLayout());
            MultiLineLabel titleLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), title);
            titleLabel.setAlignment(3);
            titleLabel.setFont(new Font("Times", Font.BOLD, 16));
            firstPane.add(titleLabel, BorderLayout.NORTH);
            firstPane.add(imgCanvas);
        }
        // ewtp must exist before addDataControls runs, because that method sets its border, size
        // and layout and adds children to it.
        ewtp = new EwtContainer();

        info = addDataControls();

        wizardLayout(firstPane, info);
    }

    public EwtContainer addDataControls()
    {
          // 3*760 is 2280, and 2280/4 is 570, so the panel is sized 570 by 570 when a wizard is
          // present.
          int width = 3*760/4;

          ml = new MultiLineLabel(WordWrapper.getTextWrapper(), wiz.getMessageBundle().getMessage("1025", false));
          ml.setAlignment(1);

          ewtp.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

      if ( this.wiz != null)
          { ewtp.setSize(width, 570); }

          ewtp.setLayout(new BorderLayout());
          ewtp.add(ml, BorderLayout.NORTH);


          EwtContainer matchSchemaRBPanel = new EwtContainer();
          // Three rows: the question label, then the no choice, then the yes choice.
          matchSchemaRBPanel.setLayout (new GridLayout(3, 1));

          matchSchemalabel3 = new LWLabel(wiz.getMessageBundle().getMessage("1026", false));
          matchSchemaRBPanel.add (matchSchemalabel3);

          yesNoSchemaMapGroup = new LWCheckboxGroup();

          // Both boxes share yesNoSchemaMapGroup, so they act as radio buttons; no starts selected
          // and yes starts cleared.
          noSchemaMatchRadioButton = new LWCheckbox(wiz.getMessageBundle().getMessage("1027", false), yesNoSchemaMapGroup, true);
          // Selection changes go to itemStateChanged, which does nothing here unless a subclass
          // overrides it.
          noSchemaMatchRadioButton.addItemListener (this);
          matchSchemaRBPanel.add (noSchemaMatchRadioButton);

          yesSchemaMatchRadioButton = new LWCheckbox(wiz.getMessageBundle().getMessage("10095", false), yesNoSchemaMapGroup,
                                                 false);
          yesSchemaMatchRadioButton.addItemListener (this);
          matchSchemaRBPanel.add (yesSchemaMatchRadioButton);

          EwtContainer tempPan = new EwtContainer();
          tempPan.setLayout(new BorderLayout());
          // Placing the grid in the north of tempPan keeps it at its preferred height instead of
          // stretching it over the centre of ewtp.
          tempPan.add(matchSchemaRBPanel, BorderLayout.NORTH);
          ewtp.add(tempPan, BorderLayout.CENTER);

          return ewtp;
    }

    public void loadDefaultInitialFields()
    {
    }

    public void itemStateChanged(ItemEvent ie)
    {
    }

    public void loadSchemaNames()
    {
    }
    /**
     * Called through the validate listener that addControls registers; each subclass decides how
     * the page is validated.
     */
    public abstract void wizardValidatePage(WizardEvent we);

}
