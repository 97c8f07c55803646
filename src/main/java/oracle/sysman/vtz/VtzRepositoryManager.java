/*
 * Builds a repository connection string from session or credential data, then runs the external
 * vobsh tool with that string, a product and an operation, and reports success only when the
 * process exits with status zero. Once a stopProducts call sets batch mode, it stays set for later
 * calls on the same instance.
 */
package oracle.sysman.vtz;

import java.io.IOException;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzRepositoryManager {
    private String m_repCxn;
    private String m_operation;
    /**
     * The trailing space is removed by trim before it becomes an argument.
     */
    private String m_product = "ocm ";
    private String m_batch = "";

    public VtzRepositoryManager(VdbIDLSession dbSession) {
        // A null or empty service gives user/password; otherwise the string is
        // user/password@service.
        if (dbSession.getService() == null || dbSession.getService().equals(""))
            m_repCxn = new String(dbSession.getUsername()
                    + "/" + dbSession.getPassword());
        else
            m_repCxn = new String(dbSession.getUsername()
                    + "/" + dbSession.getPassword()
                    + "@" + dbSession.getService());
    }

    public VtzRepositoryManager(VxxTargetCredentials dbCredentials) {
        if (dbCredentials.service == null || dbCredentials.service.equals(""))
            m_repCxn = new String(dbCredentials.username
                    + "/" + dbCredentials.password);
        else
            m_repCxn = new String(dbCredentials.username
                    + "/" + dbCredentials.password
                    + "@" + dbCredentials.service);
    }

    public boolean validate(boolean stopProducts) {
        m_operation = "validate ";
        return doOperation(stopProducts);
    }

    public boolean validate() {
        return validate(false);
    }

    private boolean doOperation(boolean stopProducts) {
        // This only ever turns batch mode on; a later call with false does not clear it.
        if (stopProducts) m_batch = "-b ";
        Process vobshProcess = null;
        int vobshResult = -1;
        try {
            Runtime runtime = Runtime.getRuntime();
            // The quoted string is passed as a single element of the command array.
            String cxnArg = "\"" + m_repCxn + "\"";
            String[] command;
            if (m_batch.trim().length() > 0)
                command = new String[] { "vobsh", m_batch.trim(), "-c", cxnArg,
                        "-p", m_product.trim(), "-o", m_operation.trim() };
            else
                command = new String[] { "vobsh", "-c", cxnArg,
                        "-p", m_product.trim(), "-o", m_operation.trim() };
            vobshProcess = runtime.exec(command);
        } catch (IOException ioe) {
            VxxtTRACE.out("I/O exception executing vobsh");
            VxxtTRACE.stackTrace(ioe);
            return false;
        }
        try {
            // Blocks until vobsh exits; if interrupted, vobshResult stays -1, so the method
            // returns false.
            vobshResult = vobshProcess.waitFor();
        } catch (InterruptedException ie) {
            VxxtTRACE.out("vobsh was interrupted");
        }
        if (vobshResult == 0) return true;
        return false;
    }
}
