package oracle.sysman.vto;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Frame that shows a wizard and loads its images.
 */
public class VtoWizardFrame extends BufferedFrame implements ImageLoader
{
    public VtoWizardFrame()
    {
        super();
    }

    /**
     * @param title the title of the frame
     */
    public VtoWizardFrame(String title)
    {
        super();
        setTitle(title);
    }

    /**
     * Closes the frame once its wizard is done; subclasses also give back what they hold.
     * @param doCallback whether the launcher is to hear of it
     */
    protected void dismiss(boolean doCallback)
    {
        setVisible(false);
        dispose();
    }

    public Image getImage(URL url)
    {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    /**
     * Adds a help book to the help of the frame.
     * @param helpBookClass the class of the help book
     * @param spec          the location of its pages ("{0}" stands for the language)
     * @param nickname      the short name topics are looked up under
     * @param name          the name shown to the user
     */
    public void addHelpBook(Class helpBookClass, String spec, String nickname, String name)
    {
        EMACHelp help = (getHelpProvider() instanceof EMACHelp) ? (EMACHelp) getHelpProvider() : null;
        if (help == null)
        {
            help = new EMACHelp();
            setHelpProvider(help);
        }
        help.addBook(helpBookClass, spec, nickname, name);
    }
}
