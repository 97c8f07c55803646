/*
 * Builds and shows the frame that hosts the database capture wizard. Each constructor path first
 * creates a VtzbDBCaptureWizard bound to this frame. If VtzApp.getEMClient() is null, the path
 * stops before showing anything. Otherwise it configures the wizard, adds it to the frame and
 * shows the frame. Checked Vdb and URL exceptions raised during setup are rethrown wrapped in
 * RuntimeException. The two paths taking a Credential or selection force mode 6, build the pages
 * and then jump straight to the database page.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;

import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.omsClient.Credential;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

public class VtzbDBCaptureWizardApp extends VtoWizardFrame implements
        WindowListener {

    /**
     * Assigned at the start of every constructor path; show, getWizard and windowClosing all
     * dereference it.
     */
    VtzbDBCaptureWizard wizard = null;

    // Main program
    public static void main(String args[]) {
        // Constructing the frame is enough to show it, so no reference is kept.
        new VtzbDBCaptureWizardApp();
    }

    // VtzbDBCaptureWizardApp begin
    public VtzbDBCaptureWizardApp() {
        this((VtoApp) null, (VtziExplorerApp) null);
    } // VtzbDBCaptureWizardApp end

    // VtzbDBCaptureWizardApp begin
    public VtzbDBCaptureWizardApp(VtoApp vtox, VtziExplorerApp xplr) {
        try {
            wizard = new VtzbDBCaptureWizard(this, false, xplr);
            // Called before the EM client check; its return value is not used here.
            wizard.getVtzApp();
            // Without an EM client the frame is left unshown and the wizard is never added to it.
            if (VtzApp.getEMClient() == null) return;
            // Defaults the repository user to the domain user; the mode constructor replaces this
            // afterwards.
            wizard.setCurrentCMUsername(VtzApp.getDomainUser());
            getWizard().setVtoApp(vtox);
            add(wizard);
            // Goes through the overridden show below, which sizes the frame to the wizard and
            // centres it.
            show();
            this.toFront();
        }
        catch (VdbSQLException e)
        {
            throw new RuntimeException(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw new RuntimeException(e);
        }
        catch (MalformedURLException e)
        {
            throw new RuntimeException(e);
        }
    } // VtzbDBCaptureWizardApp end
    
    /**
     * Runs the two-argument constructor first, then sets the mode before initPages so the pages
     * are built for that mode. These calls run even when the delegated constructor returned early
     * for a missing EM client.
     */
    public VtzbDBCaptureWizardApp(int mode, String cmRepoUserName, VtoApp vtoApp, VtziExplorerApp xplr)
    {
        this(null,xplr);
        getWizard().setVtoApp(vtoApp);
        wizard.setWizardMode(mode);
        wizard.initPages();
        // Set after initPages, overriding the domain user applied by the delegated constructor.
        wizard.setCurrentCMUsername(cmRepoUserName);
    }

	public VtzbDBCaptureWizardApp(Credential credentials, EMSelection selection) {
		// With credentials, they travel to the wizard inside a LaunchContext; without them the
		// selection-only wizard constructor is used.
		if (credentials != null) {
			LaunchContext lctxt = new LaunchContext();
			lctxt.credentials = credentials;
			try {
				wizard = new VtzbDBCaptureWizard(this, false, null, lctxt, selection);
				wizard.getVtzApp();
				// Returning here also skips the database page selection further down.
				if (VtzApp.getEMClient() == null) {
					return;
				}
				getWizard().setVtoApp(null);
				wizard.setWizardMode(6);
				wizard.initPages();
				add(wizard);
				show();
				this.toFront();
			} catch (VdbSQLException e) {
				throw new RuntimeException(e);
			} catch (VdbLostConnectionException e) {
				throw new RuntimeException(e);
			} catch (MalformedURLException e) {
				throw new RuntimeException(e);
			}
			// Skips the earlier pages and opens directly on the database selection page.
			wizard.selectPage(wizard.getDatabasePage(), false);
			return;
		}
		try {
			wizard = new VtzbDBCaptureWizard(this, false, null, selection);
			wizard.getVtzApp();
			if (VtzApp.getEMClient() == null) {
				return;
			}
			getWizard().setVtoApp(null);
			wizard.setWizardMode(6);
			wizard.initPages();
			add(wizard);
			show();
			this.toFront();
		} catch (VdbSQLException e) {
			throw new RuntimeException(e);
		} catch (VdbLostConnectionException e) {
			throw new RuntimeException(e);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
		// Same jump to the database page for the path without credentials.
		wizard.selectPage(wizard.getDatabasePage(), false);
	}

	public void windowOpened(WindowEvent arg0) {
		// Raises the frame and lays out its components again once the window first opens.
		toFront();
		validate();
	}

	public void windowActivated(WindowEvent arg0) {
		validate();
	}

	public void windowClosed(WindowEvent arg0) {
	}

	public void windowIconified(WindowEvent arg0) {
	}

	public void windowDeiconified(WindowEvent arg0) {
	}

	public void windowDeactivated(WindowEvent arg0) {
	}

	public void windowClosing(WindowEvent arg0) {
		// Closing is handled entirely by the wizard.
		wizard.windowClosing(arg0);
	}

	public void show() {
		// pack lays out the frame first; the size is then replaced with the wizard's size, and the
		// frame is centred before it becomes visible.
		pack();
		setSize(wizard.getWidth(), wizard.getHeight());
		WindowUtils.centerWindow(this);

		super.show();
	}

	public VtzbDBCaptureWizard getWizard() {
		return wizard;
	}
}
