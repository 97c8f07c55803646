/*
 * Checks every exemplar object of a plan for dangling grants on a background thread. It reads the
 * objects' names, schemas, types and ids from the repository, asks VbzuGrants.danglingGrants about
 * each one, and streams a listing of the flagged objects into a text area while advancing a meter.
 * The constructor starts the thread itself, so callers construct it and then poll done or getDone
 * before reading problemNames. When the plan has objects, the review checkbox ends up checked and
 * enabled if any object is flagged, and unchecked and disabled if none is.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.Cursor;
import java.util.Vector;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.Meter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vxx.VxxTypeConstants;

public class VtzgGrantAnalysisThread extends Thread {

    private VtozPlan plan;

    private VdbIDLSession repSession;

    private int planId;

    private VdbAutoCommitSession repCxn;

    private VdbAutoCommitSession sourceCxn;

    private LWTextArea display;

    private LWCheckbox review;

    private Meter meter;

    /**
     * The four vectors are parallel: index i of each describes the same object. Types and ids are
     * held as decimal strings and parsed when used.
     */
    Vector names = new Vector();

    Vector schemas = new Vector();

    Vector types = new Vector();

    Vector ids = new Vector();

    /**
     * One flag per object, true when danglingGrants reported it.
     */
    boolean[] grants;

    /**
     * Stays null unless at least one object is flagged; otherwise holds exactly the flagged names
     * in scan order.
     */
    public String[] problemNames = null;

    int[] problemTypes = null;

    /**
     * Volatile so another thread polling it sees the value written by run.
     */
    public volatile boolean done = false;

    private MessageBundle msgBundle = null;

    public VtzgGrantAnalysisThread(VtozPlan plan, VdbIDLSession repSession, VdbAutoCommitSession repCxn,
            VdbAutoCommitSession sourceCxn, int planId, LWTextArea display, LWCheckbox review, Meter meter) {
        this.plan = plan;
        this.repSession = repSession;
        this.planId = planId;
        this.sourceCxn = sourceCxn;
        this.repCxn = repCxn;
        this.display = display;
        this.review = review;
        this.meter = meter;
        msgBundle = new MessageBundle("Vtz");
        // start is called last, after every field is assigned. Thread.start makes those writes
        // visible to run.
        start();
    }

    public boolean getDone() {
        return done;
    }

    public String[] getProblemNames() {
        return problemNames;
    }

    public void run() {
        display.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        done = false;
        display.setText("");
        VtozPlan.getExemplarSchemaTypesNamesIds(repSession, planId, names, schemas, types, ids);
        grants = new boolean[names.size()];
        boolean first = false;
        int pCount = 0;
        // An empty plan sets a fresh meter model and finishes at once, leaving the display blank
        // and the review checkbox untouched.
        if (names.size() == 0) {
            BoundedRangeModelImpl bModel = new BoundedRangeModelImpl(0, 1, 1);
            meter.setModel(bModel);
            done = true;
            display.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            BoundedRangeModelImpl bModel = new BoundedRangeModelImpl(0, names.size(), 0);
            meter.setModel(bModel);
            for (int i = 0; i < names.size(); i++) {
                // The meter shows the loop index before each check and is set to names.size()
                // after the loop.
                bModel.setValue(i);
                meter.repaint();
                VbzuDBObjectId vbzuId = new VbzuDBObjectId(new Integer((String) types.elementAt(i)).intValue(),
                        (String) schemas.elementAt(i), (String) names.elementAt(i));
                try {
                    grants[i] = VbzuGrants.danglingGrants(repCxn, sourceCxn, vbzuId, planId,
                            new Integer((String) ids.elementAt(i)));
                } catch (VdbSQLException sqle) {
                    plan.getVtzApp()
                            .exitApp(1, true,
                                    "Exception during grant analysis: " + sqle.reason);
                } catch (VdbLostConnectionException sqle) {
                    plan.getVtzApp()
                            .exitApp(1, true,
                                    "Exception during grant analysis: " + sqle.reason);
                }

                if (grants[i] == true) {
                    pCount++;
                    // The first flagged object replaces the text with a heading. first then stays
                    // true, so later objects are only appended.
                    if (!first) {
                        display.setText(msgBundle.getMessage("4028", false) + "\n");
                    }
                    // Each line reads type name, schema, object name joined by dots. Example:
                    // schema "HR" and name "EMP" give "<type>.HR.EMP", and a null schema gives
                    // "<type>.EMP".
                    display.append(VxxTypeConstants.typeIndextoName(new Integer((String) types.elementAt(i))
                            .intValue())
                            + ".");
                    if (schemas.elementAt(i) != null) {
                        display.append((String) schemas.elementAt(i) + ".");
                    }
                    display.append((String) names.elementAt(i) + "\n");
                    first = true;
                    review.setState(true);
                    review.setEnabled(true);
                }
            }
            // A second pass packs the flagged entries. Example: grants {false, true, true} gives
            // pCount 2, with problemNames holding names 1 and 2 and problemTypes their parsed
            // types.
            if (pCount != 0) {
                problemNames = new String[pCount];
                problemTypes = new int[pCount];
                int pIndex = 0;
                for (int i = 0; i < grants.length; i++) {
                    if (grants[i] == true) {
                        problemNames[pIndex] = (String) names.elementAt(i);
                        problemTypes[pIndex++] = new Integer((String) types.elementAt(i)).intValue();
                    }
                }
            }
            // No flagged object shows a message and unchecks and disables review.
            if (!first) {
                display.setText(msgBundle.getMessage("4029", false));
                review.setState(false);
                review.setEnabled(false);
            }
            bModel.setValue(names.size());
            meter.repaint();
            done = true;
            display.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
