/*
 * Shows a top-level window that holds the export selection page, and routes its buttons and window
 * events either to that page or to shutdown. The constructor links the page back to this frame,
 * creates a VtzApp bound to it and loads the title and icon. createButtonPanel must run before
 * showFrame, because showFrame disables the Export button that createButtonPanel creates. Select
 * All, Deselect All and Export pass the work to the page, which enables Export through setOK as
 * grid rows are selected. Cancel, closing the window and exitApplication all end in onDismiss,
 * which cleans up sessions and disposes the frame.
 */
package oracle.sysman.vtz.vtzx;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/* Frame hosting the export select page for plans, baselines and comparisons */
public class VtzxExportFrame extends BufferedFrame implements WindowListener, ActionListener,ImageLoader, VtzApplication
{

    /**
     * Created and initialized against this frame in the constructor; getVtzApp exposes it, and
     * onDismiss asks it to clean up sessions.
     */
    private VtzApp m_vtzApp = null;
    private static MessageBundle m_vtzMsgBundle  = MessageBundle.getMessageBundle("Vtz");
    /**
     * Static, but each constructor replaces it with a bundle built with this frame as its first
     * argument.
     */
    private static ImageBundle m_vtzImageBundle = null;
    public static final int WIDTH = 700;
    public static final int HEIGHT = 400;
    private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
    private PushButton m_buttonExport;
    private PushButton m_cancelButton;
    private PushButton m_selectAllButton;
    private PushButton m_deselectAllButton;
    /**
     * Page shown in this frame; the select, deselect and export actions are forwarded to it with
     * this frame as the argument.
     */
    private VtzxExportSelectPage m_exportSelectPage = null;

    public VtzxExportFrame(VtzxExportSelectPage exportSelectPage)
    {
        m_vtzApp = new VtzApp();
        m_vtzApp.init(this);

        m_vtzImageBundle = new ImageBundle(this, "Vtz");
        m_exportSelectPage = exportSelectPage;

        setLayout(new BorderLayout());
        setTitle(m_vtzMsgBundle.getMessage("9603", false));

        addWindowListener(this);
        setHelpProvider(VtzApp.getAttachedHelpBookObject());

        // Gives the page a back reference, so its row listeners can call setOK and its getVtzApp
        // can reach m_vtzApp.
        m_exportSelectPage.setSelectPageFrame(this);

        // A missing icon is only traced, and the frame keeps its default icon.
        Image image = m_vtzImageBundle.getImage("1750");
        if(image != null)
        {
            setIconImage(image);
        }
        else
        {
            VxxtTRACE.out("Icon Image for Application Not Found. ID: " + "1603");
        }
    }

    /* Creates the panel containing buttons at the bottom of frame */
    public void createButtonPanel()
    {
        HelpButton helpButton = new HelpButton();
        EwtContainer buttonPanel2 = new EwtContainer();
        buttonPanel2.setLayout(new BorderLayout());

        m_selectAllButton = new PushButton(m_vtzMsgBundle.getMessage("7073", false));
        m_selectAllButton.addActionListener(this);

        m_deselectAllButton = new PushButton(m_vtzMsgBundle.getMessage("7074", false));
        m_deselectAllButton.addActionListener(this);

        // Export and Cancel go through addButton, which returns the created PushButton so this
        // frame can listen to it; the help button and the two selection buttons are added as
        // ready-made components.
        m_buttonExport  = buttonPanel.addButton(m_vtzMsgBundle.getMessage("9615", false));
        m_buttonExport.addActionListener(this);

        m_cancelButton = buttonPanel.addButton(m_vtzMsgBundle.getMessage("9601", false));
        m_cancelButton.addActionListener(this);

        buttonPanel.addButton(helpButton);

        // The help book and topic are set on the frame itself, for the help button added above.
        setHelpBook("master");
        setHelpTopic("vtzExport_Plans_Baselines_Comparisons_dialog_box");

        buttonPanel.add(m_selectAllButton);
        buttonPanel.add(m_deselectAllButton);

        add(buttonPanel, "South");

    } //end method

    public void showFrame()
    {
        setSize(WIDTH,HEIGHT);
        showCenter();
        setVisible(true);
        // Export starts disabled and is enabled once a grid row is selected; m_buttonExport is
        // null until createButtonPanel has run.
        setOK(false);
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowClosed(WindowEvent windowevent)
    {
    }

    public void windowClosing(WindowEvent windowevent)
    {
        onDismiss();
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowOpened(WindowEvent windowevent)
    {
    }

    /**
     * Matches the event source by identity against each button; the checks are independent, and an
     * event from any other source does nothing.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        if(actionevent.getSource() == m_cancelButton)
        {
            onDismiss();
        }
        if(actionevent.getSource() == m_buttonExport)
        {
            onExport();
        }
        if(actionevent.getSource() == m_selectAllButton)
        {
            onselectAll();
        }
        if(actionevent.getSource() == m_deselectAllButton)
        {
            onDeselectAll();
        }
    }

    private void onselectAll() {
        m_exportSelectPage.onselectAll(this);

    } //end method

    private void onDeselectAll() {
        m_exportSelectPage.onDeselectAll(this);
    } //end method

    private void onExport() {

         m_exportSelectPage.onExport(this);

    } //end method

    //*** method to cleanup sessions and close the frame */
    public void onDismiss()
    {
        // call the cleanup to close off all sessions pointing to the repository
        m_vtzApp.cleanUpSessions();

        // Cleanup comes first, so every close path (Cancel, window close, exitApplication) ends
        // the sessions before the window goes away.
        setVisible(false);

        // cleanup any resources allocated
        dispose();

    } //end method

    /* Sets the geometry of a frame */
    private void showCenter() {
        // Centres the frame using half of WIDTH and HEIGHT: on a 1280 by 1024 screen the origin is
        // (640 - 350, 512 - 200) = (290, 312).
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(dimension.width / 2 - 350, dimension.height / 2 - 200, WIDTH, HEIGHT);

    } // end method

    /**
     * Called by the page's row listeners; true enables Export and false disables it.
     */
    public void setOK(boolean okEnabled)
    {
        m_buttonExport.setEnabled(okEnabled);
    }

    public final Image getImage(URL url)
    {
        // Satisfies ImageLoader by loading the image at the given URL through the default toolkit.
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    /* VTZAPPLICATION INTERFACE METHODS :
     * ImageLoader getImageLoader
     * String getApplicationBaseName
     * String getApplicationName
     * Frame getApplicationFrame
     * Dialog getApplicationDialog
     * void exitApplication
     */

    public void exitApplication()
    {
        onDismiss();  // Perform actions
    } // end method

    public Frame getApplicationFrame()
    {
        // This frame is the application window; getApplicationDialog returns null because no
        // dialog is used.
        return this;
    } // end method

    public Dialog getApplicationDialog()
    {
        return null;
    } // end method

    public String getApplicationName()
    {
        return m_vtzMsgBundle.getMessage("9603",false);
    } // end method

    public String getApplicationBaseName()
    {
        return "";
    } // end method

    public ImageLoader getImageLoader()
    {
        return null;
    } // end method

    public String getApplicationIconImageName()
    {
        return "";
    }

    public String getApplicationLargeIconImageName()
    {
        return "";
    }

    public VtzApp getVtzApp()
    {
        return m_vtzApp;
    } // end method

    public int getApplicationID()
    {
        return -1;
    }

    public void refreshTree(VtoAdminObjectEvent adminObjectEvent) {
    } // end method

    public void setLaunchContext(Object launchContext){
    } // end method
    /**
     * Launch context is ignored: setLaunchContext keeps nothing, and getLaunchContext and
     * getWebApp return null.
     */
    public Object getLaunchContext(){return null;} //end method
    public WebApplication getWebApp(){return null;}

}//end class
