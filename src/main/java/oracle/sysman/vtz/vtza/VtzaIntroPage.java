/*
 * Builds the first page of the alter wizard: a welcome text column beside a column holding the
 * page text above a bundled image. The constructor assembles the panels and sets the help book and
 * topic once. onSelection runs each time the page is shown; it rebuilds the wizard title and sets
 * the wizard's previousPage field to 0. The page registers itself as its own validate listener,
 * but its validation does nothing, so nothing here cancels a move away from this page.
 */
package oracle.sysman.vtz.vtza;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzaIntroPage extends VtzBaseWizardPage
        implements WizardValidateListener
{
    Vector serviceList = null;
    LWChoice awtc = null;

    public VtzaIntroPage(EwtContainer c, String title, final VtzaAlterWizard w)
    {
        super(c, title, w);
        buildMainPanel();
        c.setHelpBook("master");
        c.setHelpTopic("vtzIntroduction_page_DB_Alter");
    }

    public void onSelection()
            throws VtzException
    {
        super.onSelection();
        if (wiz != null)
        {
            // The title joins five message-bundle strings with the literals 1 and 10 placed
            // between them; the other pages use the same pattern with their own page number in
            // place of 1.
            wiz.setTitle(wiz.getMessageBundle().getMessage("3001", false) + wiz.getMessageBundle().getMessage("0007", false) + wiz.getMessageBundle(
                    ).getMessage("3002", false) + wiz.getMessageBundle().getMessage("0006", false) + 1 + wiz.getMessageBundle().getMessage(
                    "0008", false) + 10);
        }
        ((VtzaAlterWizard) wiz).previousPage = 0;
    }

    ////////// WIZARD VALIDATE PAGE METHOD
    public void wizardValidatePage(WizardEvent e)
    {
    }


    private void buildMainPanel()
    {
        // add the validate listener
        this.addWizardValidateListener(this);

        //left panel has initial welcome page text
        MultiLineLabel ml = new MultiLineLabel(WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("3004", false));
        ml.setAlignment(1);

        // right panel has the page text and the image
        MultiLineLabel ml1 = new MultiLineLabel(WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("3003", false));
        ml1.setFont(wiz.theFont);
        ml1.setAlignment(1);


        // get the image
        Image image1 = wiz.getImageBundle().getImage("1100");

        // Registers the image with the wizard's tracker under id 0; the other pages of this wizard
        // register theirs under id 1.
        wiz.globalTracker.addImage(image1, 0);


        // creates an image canvas to put the image in
        ImageCanvas ic = new ImageCanvas(image1);

        // left col
        EwtContainer wizColumn1Panel = new EwtContainer();
        wizColumn1Panel.setLayout(new GridLayout(1, 1));
        // Fixed size of (2 * 760) / 3 = 506 by 570 pixels, two thirds of the 760 width that the
        // other pages also divide.
        wizColumn1Panel.setSize((2 * 760)/3, 570);
        wizColumn1Panel.setBorderPainter(new FixedBorderPainter(0,5,0,0));
        wizColumn1Panel.add(ml);

        // right col
        EwtContainer wizColumn2Panel = new EwtContainer();
        wizColumn2Panel.setLayout(new BorderLayout(5, 5));
        wizColumn2Panel.add(ml1, BorderLayout.NORTH);
        wizColumn2Panel.add(ic, BorderLayout.CENTER);

        // The text-and-image column is passed first and the welcome column second, the same
        // argument order the other pages use.
        wizardLayout(wizColumn2Panel, wizColumn1Panel);
    }
}
