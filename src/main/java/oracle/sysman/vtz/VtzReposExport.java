/*
 * Exports the selected change plans, baselines and comparisons from the repository into a file of
 * Java-serialized objects, while a modal dialog shows two progress bars. The constructor loads
 * messages, builds the dialog, opens an auto-commit repository session and asks for a target file
 * with a save dialog. It then starts a worker thread running run() and shows the dialog, which
 * blocks until it is disposed. The worker writes a header, a summary table and an object count,
 * then each selected object with its dependent records and an end marker, advancing the per-object
 * and overall bars as it goes. The event thread and the worker share the volatile cancel flag: the
 * close button or the window close box sets it, and the worker polls it through checkUserAborted,
 * which deletes the partial file and unwinds the write.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtzx.VtzxChangePlan;
import oracle.sysman.vtz.vtzx.VtzxComparisonResults;
import oracle.sysman.vtz.vtzx.VtzxComparisons;
import oracle.sysman.vtz.vtzx.VtzxDbObjNames;
import oracle.sysman.vtz.vtzx.VtzxDestinations;
import oracle.sysman.vtz.vtzx.VtzxDirectives;
import oracle.sysman.vtz.vtzx.VtzxEditedScripts;
import oracle.sysman.vtz.vtzx.VtzxEndOfParentObject;
import oracle.sysman.vtz.vtzx.VtzxExUpdates;
import oracle.sysman.vtz.vtzx.VtzxExemplars;
import oracle.sysman.vtz.vtzx.VtzxExportFrame;
import oracle.sysman.vtz.vtzx.VtzxHistory;
import oracle.sysman.vtz.vtzx.VtzxImpactLog;
import oracle.sysman.vtz.vtzx.VtzxImportExportSQLList;
import oracle.sysman.vtz.vtzx.VtzxObjectGrants;
import oracle.sysman.vtz.vtzx.VtzxOutputLog;
import oracle.sysman.vtz.vtzx.VtzxReposResultSet;
import oracle.sysman.vtz.vtzx.VtzxRoleGrants;
import oracle.sysman.vtz.vtzx.VtzxSchemaMaps;
import oracle.sysman.vtz.vtzx.VtzxScripts;
import oracle.sysman.vtz.vtzx.VtzxSysPrivGrants;
import oracle.sysman.vtz.vtzx.VtzxVersion;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Modal dialog that is also the Runnable for its own export thread, so one instance holds the
 * widgets the worker updates as well as the stream and session it writes through.
 */
public class VtzReposExport extends BufferedDialog
        implements VtzAppComponent,
        ImageLoader,
        ActionListener,
        WindowListener,
        Runnable
{
    /**
     * Fixed dialog size in pixels; buildFrame also uses it to centre the dialog on the screen.
     */
    private static int FD_WIDTH = 400;
    private static int FD_HEIGHT = 260;

    private static Locale m_locale = Locale.getDefault();

    /**
     * Serialization stream onto m_file. It is opened by initOutputStream and written only by the
     * export thread, and it is closed at the end of writeData, by userAborted or in run's finally
     * block. It stays null when the user cancels the file dialog.
     */
    private ObjectOutputStream m_out;
    /**
     * Repository credentials; when null, initRepCredSess replaces them with the application's
     * repository credentials.
     */
    private VxxTargetCredentials m_repCred = null;
    /**
     * Auto-commit session used by every count query and record read; it is closed and nulled when
     * the file dialog is cancelled or when run finishes.
     */
    private VdbAutoCommitSession m_repAutoSession;

    /**
     * Parallel arrays indexed like m_ids: entry i of each describes the i-th selected object, so
     * each must be at least as long as m_ids or getExportInfo and writeData index past their end.
     */
    private String[] m_planNames = null;
    private String[] m_planOwners = null;
    /**
     * Repository ids of the selected objects; the length of this array fixes how many objects are
     * exported and the count written before them.
     */
    private int[] m_ids = null;
    /**
     * Per-object type code: 1 change plan, 2 baseline, 3 comparison; for any other code writeData
     * writes only the end marker.
     */
    private int[] m_planTypes = null;
    /**
     * Target file chosen in the save dialog; userAborted deletes it when the export is cancelled.
     */
    private File m_file = null;

    /**
     * Static, so one bundle is shared by all instances and is created only by the first
     * initMsgBundle call.
     */
    private static MessageBundle m_vtzMsgBundle = null;
    private ImageBundle m_vtzImgBundle = null;

    private LWButton m_button;
    /**
     * Set to true when the dialog ends, either by the close button after completion or by
     * cancellation; read through ok().
     */
    public boolean ok = false;
    /**
     * Volatile because the event thread sets it in doClose while the export thread reads it in
     * checkUserAborted; volatile makes that write visible to the worker without locking.
     */
    public volatile boolean cancel = false;

    /**
     * Label naming the object being written; it later shows the completion or cancellation text.
     */
    private LWLabel m_current = null;
    /**
     * The current bar tracks steps within the unit being written and gets a fresh model for each
     * unit; the total bar counts whole units across the export.
     */
    private ProgressBar m_currentProgress = null;
    private BoundedRangeModelImpl m_currentModel = null;
    private ProgressBar m_totProgress = null;
    private BoundedRangeModelImpl m_totModel = null;
    /**
     * Step counters for the two models; each is reset to zero whenever its bar gets a new model
     * and is pre-incremented before setValue.
     */
    private int m_currentTotStep = 0;
    private int m_currentCurrentStep = 0;
    /**
     * Parent for the file dialog; when it is a VtzxExportFrame it is also told onDismiss once the
     * export thread has started.
     */
    private BufferedFrame m_frame = null;
    private BufferedFrame m_appFrame = null;
    private VtzApplication m_theApp;

    /**
     * Only session and file setup throw to the caller; once a file is chosen the export runs on
     * its own thread, so write failures surface there. The call order matters: the bundle must
     * exist before buildFrame reads labels, and the widgets and the session must exist before
     * initOutputStream starts the thread that uses them.
     */
    public VtzReposExport(VxxTargetCredentials repCred,
                          int[] planTypes, String[] planOwners, String[] planNames,
                          int[] Ids, BufferedFrame baseFrame, BufferedFrame appFrame, VtzApplication theApp)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzImportExportException,
            VtzUserAbortedExportException
    {
        // Modal, so the show() at the end of initOutputStream blocks the constructor until the
        // dialog is disposed.
        super(appFrame, true);

        m_theApp = theApp;
        m_planTypes = planTypes;
        m_planOwners = planOwners;
        m_planNames = planNames;
        m_ids = Ids;
        m_repCred = repCred;
        m_frame = baseFrame;
        m_appFrame = baseFrame;

        initMsgBundle();
        buildFrame();

        initRepCredSess();
        initOutputStream();
    }

    /**
     * Gives the dialog fixed border sizes rather than a computed border.
     */
    public BorderPainter getBorderPainter()
    {
        return new FixedBorderPainter(15, 10, 5, 10);
    }

    /**
     * Lays out two groups of label and progress bar in the centre, and a button row holding the
     * close/cancel button and a help button at the bottom.
     */
    private void buildFrame()
    {
        addWindowListener(this);
        setSize(FD_WIDTH, FD_HEIGHT);
        setTitle(m_vtzMsgBundle.getMessage("9202", false));
        setResizable(false);
        setLayout(new BorderLayout(0, 0));

        // Build bottom panel which holds close and help buttons
        m_button = new LWButton(m_vtzMsgBundle.getMessage("7506", false));
        m_button.addActionListener(this);
        VtxButtonPanel btnPanel = new VtxButtonPanel();
        btnPanel.add(m_button);
        btnPanel.add(new HelpButton());
        // Help book and topic registered on the dialog for the help button.
        setHelpBook("master");
        setHelpTopic("vtzExport_Plans_Baselines_Comparisons_Progress_dialog_box");

        // Build top panel
        VtzGridPanel topPanel = new VtzGridPanel();

        VtzGridPanel panel = new VtzGridPanel();
        // Its text is replaced by reportObjectBeingExported once the export starts.
        m_current = new LWLabel(m_vtzMsgBundle.getMessage("9217", false));
        m_current.setFont(new Font("Times", Font.PLAIN, 14));
        // Has no model until writeData installs one.
        m_currentProgress = new ProgressBar();
        VtzGridPanel tempPanel = new VtzGridPanel();
        tempPanel.add(m_current, 0, 0, 1, 1,
                      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                      1.0, 0.0,
                      0, 0, 0, 0);

        panel.add(tempPanel, 0, 0, 1, 1,
                  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                  1.0, 0.0,
                  0, 5, 0, 0);
        panel.add(m_currentProgress, 0, 1, 1, 1,
                  GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                  1.0, 1.0,
                  5, 5, 25, 5);

        // Overall bar; writeData also installs this bar's model.
        m_totProgress = new ProgressBar();
        VtzGridPanel overallProgress = new VtzGridPanel();
        LWLabel m_totTitle = new LWLabel(m_vtzMsgBundle.getMessage("9219", false));
        m_totTitle.setFont(new Font("Times", Font.PLAIN, 14));
        overallProgress.add(m_totTitle, 0, 0, 1, 1,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            1.0, 0.0,
                            0, 5, 0, 0);
        overallProgress.add(m_totProgress, 0, 1, 1, 1,
                            GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            1.0, 1.0,
                            5, 5, 10, 5);

        topPanel.add(panel, 0, 0, 1, 1,
                     GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                     1.0, 1.0,
                     5, 0, 0, 0);
        topPanel.add(overallProgress, 0, 1, 1, 1,
                     GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                     1.0, 1.0,
                     5, 0, 10, 0);
        add(topPanel, "Center");
        add(btnPanel, "South");

        // Center window
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(d.width / 2 - FD_WIDTH / 2,
                    d.height / 2 - FD_HEIGHT / 2);
    }

    /**
     * The image bundle is built per instance with this dialog as its image loader (see getImage),
     * while the message bundle is created once and then reused.
     */
    private void initMsgBundle()
    {
        m_vtzImgBundle = new ImageBundle(this, "Vtz");
        if (m_vtzMsgBundle == null) m_vtzMsgBundle = new MessageBundle("Vtz");
    }

    /**
     * Opens the repository session before the file dialog appears, so a failure to connect throws
     * from the constructor before any file is created.
     */
    private void initRepCredSess()
            throws VdbSQLException,
            VdbLostConnectionException
    {
        if (m_repCred == null)
            m_repCred = VtzApp.getRepositoryCredentials();

        VdbSessionFactory sessionFary = new VdbSessionFactory(false, false);
        m_repAutoSession = sessionFary.getAutoCommitSession(m_repCred);
    }

    /**
     * Asks for the target file, opens the object stream, starts the export thread and then shows
     * the modal dialog. If the user cancels the file dialog, the session is closed, no stream or
     * thread is created and the constructor returns without ever showing the dialog, with ok and
     * cancel still false.
     */
    private void initOutputStream()
            throws IOException
    {
        FileDialog fileDialog = null;

        if (m_file == null)
        {
            if (m_frame != null)
                fileDialog = new FileDialog(m_frame,
                                            m_vtzMsgBundle.getMessage("9221",
                                                    false));
            else
                fileDialog = new FileDialog(new BufferedFrame(),
                                            m_vtzMsgBundle.getMessage("9221",
                                                    false));

            // Suggests the default file name from the bundle and starts in the application's temp
            // directory when that is non-null and non-empty.
            fileDialog.setFile(m_vtzMsgBundle.getMessage("9604", false));
            String defDir = VtzApp.getTempDir();
            if ((defDir != null) && (defDir.length() > 0))
                fileDialog.setDirectory(defDir);
            fileDialog.setMode(FileDialog.SAVE);
            fileDialog.show();
            // A null file name means the save dialog was cancelled; the session has to be closed
            // here because run, which normally closes it, never starts.
            if (fileDialog.getFile() == null)
            {
                fileDialog.dispose();
                try
                {
                    if (m_repAutoSession != null)
                    {
                        m_repAutoSession.close();
                        m_repAutoSession = null;
                    }
                }
                catch (Exception e)
                {
                    VxxtTRACE.stackTrace(e);
                }
                return;
            }
            // FileOutputStream creates or truncates the chosen file, so an existing file is
            // overwritten at this point.
            m_file = new File(fileDialog.getDirectory(), fileDialog.getFile());
            m_out =
                    new ObjectOutputStream(new FileOutputStream(m_file));
        }
        else
            m_out =
                    new ObjectOutputStream(new FileOutputStream(m_file));
        // The thread must start before show(), because show() on this modal dialog blocks until
        // the worker or the user disposes it.
        Thread t = new Thread(this, "Repository exporting thread");
        t.start();
        fileDialog.dispose();
        // Lets the calling export frame dismiss itself once the export has begun.
        if (m_frame instanceof VtzxExportFrame)
            ((VtzxExportFrame)m_frame).onDismiss();
        show();
    }

    /**
     * Writes three header values in order: the repository version string via writeUTF, the current
     * Date as an object and the domain user via writeUTF. Each write advances the current bar by
     * one, which is why getNumHeaderSteps returns 3; adding a header field means changing both
     * methods.
     */
    private void writeHeader()
            throws IOException
    {
        reportObjectBeingExported("", m_vtzMsgBundle.getMessage("9236", false),
                                  "");
        m_out.writeUTF(VtzImportingVars.getImportFileRepositoryVersionString());
        m_currentModel.setValue(++m_currentCurrentStep);
        m_currentProgress.repaint();
        m_out.writeObject(new Date());
        m_currentModel.setValue(++m_currentCurrentStep);
        m_currentProgress.repaint();
        m_out.writeUTF(VtzApp.getDomainUser());
        m_currentModel.setValue(++m_currentCurrentStep);
        m_currentProgress.repaint();
    }

    /**
     * Returns the number of progress steps in writeHeader()
     *
     * @return int
     *
     */
    private int getNumHeaderSteps()
    {
        return 3;
    }

    /**
     * Builds the summary table written after the header: one row per selected object, holding
     * kind, owner, name and id as text. For example, type 2 with owner A, name B and id 42 gives
     * {Baseline, A, B, 42}; codes other than 1 to 3 give UNKNOWN.
     */
    private String[][] getExportInfo()
    {
        String[][] result;
        result = new String[m_ids.length][4];
        for (int i = 0; i < m_ids.length; i++)
        {
            switch (m_planTypes[i])
            {
                case 1:
                    result[i][0] = "Plan";
                    break;
                case 2:
                    result[i][0] = "Baseline";
                    break;
                case 3:
                    result[i][0] = "Comparison";
                    break;
                default:
                    result[i][0] = "UNKNOWN";
                    break;
            }
            result[i][1] = m_planOwners[i];
            result[i][2] = m_planNames[i];
            result[i][3] = Integer.toString(m_ids[i]);
        }
        return result;
    }

    /**
     * Writes the summary table as one serialized String[][], which is one step on the current bar.
     */
    private void writeFileContents(String[][] oStat)
            throws IOException,
            VdbSQLException,
            VdbLostConnectionException
    {
        reportObjectBeingExported("", m_vtzMsgBundle.getMessage("9237", false),
                                  "");
        m_out.writeObject(oStat);
        m_currentModel.setValue(++m_currentCurrentStep);
        m_currentProgress.repaint();
    }

    /**
     * Formats message 9217 with kind, owner and name and shows the result on the current label;
     * invalidate marks the label for a new layout, since the text length changes.
     */
    private void reportObjectBeingExported(String objectKind, String owner,
                                           String name)
    {
        Object[] params = new Object[3];
        params[0] = objectKind;
        params[1] = owner;
        params[2] = name;
        String msg = m_vtzMsgBundle.getMessage("9217", false, params);
        m_current.setText(msg);
        m_current.invalidate();
        m_current.repaint();
    }

    /**
     * Must match the single setValue call in writeFileContents.
     */
    private int getNumFileContentsSteps()
    {
        return 1;
    }

    /**
     * Returns the number of steps the progress bar will go through
     * The master bar includes the total number of objects being exported
     * including header information as well as each object in its own right
     * e.g. plans baselines comparisons
     *
     *
     * @return int
     *
     */
    private int getTotalSteps(String[][] oStat)
    {
        // For three selected objects the total bar runs from 0 to 5: header, summary table and one
        // step per object, matching the increments in writeData.
        int numObjs = 0;
        numObjs += 2;  // Header supplementary information + oStat
        numObjs += oStat.length; // the number of objects being exported
        return numObjs;
    }

    /**
     * Writes one change plan or baseline; writeData passes the object id as the planType
     * parameter. If no unique plan row is found nothing is written here, yet writeData still
     * writes the end marker. After the plan object come the three counts, then versions, object
     * names, grants, exemplars, directives, update records and destinations, in a fixed order that
     * defines the file layout.
     */
    private void writeAPlan(int planType, VdbAutoCommitSession repAutoSession,
                            int numExemplars, int numDirectives,
                            int numDestinations)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxChangePlan theChangePlan = new VtzxChangePlan(planType);
        if (theChangePlan.initUniqueObjectFromSession(repAutoSession))
        {
            String type = null;
            // Acquire the locale-specific types(Change Plan, Baseline)
            // for resource internationalization purposes
            if (theChangePlan.m_cp_type == 0)
                type = m_vtzMsgBundle.getMessage("9612", false);
            else
                type = m_vtzMsgBundle.getMessage("9613", false);
            reportObjectBeingExported(type, theChangePlan.m_cp_user_name,
                                      theChangePlan.m_cp_name);
            m_out.writeObject(theChangePlan);
            // The counts go into the stream ahead of the records; they are the same numbers
            // writeData used to size this plan's progress bar.
            m_out.writeInt(numExemplars);
            m_out.writeInt(numDirectives);
            m_out.writeInt(numDestinations);
            writePlansVersions(planType, repAutoSession);
            checkUserAborted();
            // Versions, object names and grants each give one fixed step; these three steps are
            // the 3 in writeData's step formula.
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            writeDBObjNames(planType, repAutoSession);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            // call to function which writes the 3 types of Grant
            writeGrants(planType, repAutoSession);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            // call to function which writes the 3 types of COMPONENT
            writePropagules(planType, repAutoSession);
            writeDestinations(planType, repAutoSession);
        }
    }

    /**
     * Writes object grants, system privilege grants and role grants, in that order, without
     * progress steps of their own.
     */
    private void writeGrants(int planType, VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        writeObjectGrants(planType, repAutoSession);
        writeSysPrivGrants(planType, repAutoSession);
        writeRoleGrants(planType, repAutoSession);
    }

    /**
     * Writes exemplars, then directives, then update records; each of these writers advances the
     * current bar once per record.
     */
    private void writePropagules(int planType,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        writeExemplars(planType, repAutoSession);
        writeDirectives(planType, repAutoSession);
        writeExUpdates(planType, repAutoSession);
    }

    private void writeObjectGrants(int planType,
                                   VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxObjectGrants theOG = new VtzxObjectGrants(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theOG);
        // Pattern shared by the list writers in this class: the result set fills the passed object
        // from its next row and returns false when the rows run out. A fresh instance is created
        // after each write because ObjectOutputStream writes a back-reference, not the new field
        // values, when the same instance is written again.
        while (theRS.initObjectFromNextResult(theOG))
        {
            m_out.writeObject(theOG);
            theOG = new VtzxObjectGrants(planType);
        }
    }

    private void writeSysPrivGrants(int planType,
                                    VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxSysPrivGrants theSPG = new VtzxSysPrivGrants(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theSPG);
        while (theRS.initObjectFromNextResult(theSPG))
        {
            m_out.writeObject(theSPG);
            theSPG = new VtzxSysPrivGrants(planType);
        }
    }

    private void writeRoleGrants(int planType,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxRoleGrants theRG = new VtzxRoleGrants(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theRG);
        while (theRS.initObjectFromNextResult(theRG))
        {
            m_out.writeObject(theRG);
            theRG = new VtzxRoleGrants(planType);
        }
    }

    /**
     * Besides writing each exemplar, checks for cancellation and advances the current bar once per
     * record, so a cancel takes effect between exemplars.
     */
    private void writeExemplars(int planType,
                                VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxExemplars theExemplar = new VtzxExemplars(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theExemplar);
        while (theRS.initObjectFromNextResult(theExemplar))
        {
            m_out.writeObject(theExemplar);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            theExemplar = new VtzxExemplars(planType);
        }
    }

    private void writeExUpdates(int planType,
                                VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        // Same loop as the exemplars, with one progress step and one cancel check per update
        // record.
        VtzxExUpdates theUpdate = new VtzxExUpdates(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theUpdate);
        while (theRS.initObjectFromNextResult(theUpdate))
        {
            m_out.writeObject(theUpdate);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            theUpdate = new VtzxExUpdates(planType);
        }
    }

    /**
     * One progress step per directive, matching numDirectives in writeData's step formula.
     */
    private void writeDirectives(int planType,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxDirectives theDirect = new VtzxDirectives(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theDirect);
        while (theRS.initObjectFromNextResult(theDirect))
        {
            m_out.writeObject(theDirect);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            theDirect = new VtzxDirectives(planType);
        }
    }

    /**
     * For each destination, writes the destination, its schema maps and its history record if one
     * exists. It then writes the destination's impact log, scripts, edited script, and output logs
     * with their histories. Each destination takes two progress steps, which is why writeData
     * counts destinations twice.
     */
    private void writeDestinations(int planType,
                                   VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxDestinations theDestination = new VtzxDestinations(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theDestination);
        while (theRS.initObjectFromNextResult(theDestination))
        {
            // write the destination
            m_out.writeObject(theDestination);
            // write its schema maps
            writeSchemaMaps(theDestination.m_deployment_id, repAutoSession);
            // write its associated history object
            VtzxHistory destHistory = new
                                      VtzxHistory(theDestination.m_trans_history_id);
            // The history is written only when a unique row exists for m_trans_history_id, so a
            // destination may be followed by no history object.
            if (destHistory.initUniqueObjectFromSession(repAutoSession))
            {
                m_out.writeObject(destHistory);
            }
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            // write its Impact Information
            writeImpactLog(theDestination.m_deployment_id, repAutoSession);
            // write its associated Scripts
            writeScript(theDestination.m_deployment_id, repAutoSession);
            // write its associated edited Scripts
            writeEditedScript(theDestination.m_deployment_id, repAutoSession);
            // write its associated output logs
            writeOutputLogs(theDestination.m_deployment_id, repAutoSession);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            theDestination = new VtzxDestinations(planType);
        }
    }

    private void writeSchemaMaps(int DeploymentID,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        // Schema maps for one deployment; no progress step and no cancel check.
        VtzxSchemaMaps theSchemaMaps = new VtzxSchemaMaps(DeploymentID);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theSchemaMaps);
        while (theRS.initObjectFromNextResult(theSchemaMaps))
        {
            m_out.writeObject(theSchemaMaps);
            theSchemaMaps = new VtzxSchemaMaps(DeploymentID);
        }
    }

    private void writeImpactLog(int DeploymentID, VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        // No progress step here; the caller checks for cancellation after all dependents of the
        // destination are written.
        VtzxImpactLog theLog = new VtzxImpactLog(DeploymentID);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theLog);
        while (theRS.initObjectFromNextResult(theLog))
        {
            m_out.writeObject(theLog);
            theLog = new VtzxImpactLog(DeploymentID);
        }
    }

    private void writeScript(int DeploymentID,
                             VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxScripts theScript = new VtzxScripts(DeploymentID);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theScript);
        while (theRS.initObjectFromNextResult(theScript))
        {
            m_out.writeObject(theScript);
            theScript = new VtzxScripts(DeploymentID);
        }
    }

    /**
     * Writes at most one edited script per deployment, and only when a unique row is found.
     */
    private void writeEditedScript(int DeploymentID, VdbAutoCommitSession
                                   repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxEditedScripts theEditedScript = new VtzxEditedScripts(DeploymentID);
        if (theEditedScript.initUniqueObjectFromSession(repAutoSession))
        {
            m_out.writeObject(theEditedScript);
        }
    }

    /**
     * Writes every output log for the deployment, then each distinct history that the logs
     * reference. Example: logs with history ids 7, 7 and 9 write three log objects and then two
     * history objects. Hashtable enumeration order is not defined, so the histories may follow in
     * any order.
     */
    private void writeOutputLogs(int DeploymentID, VdbAutoCommitSession
                                 repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        VtzxOutputLog theOutputLog = new VtzxOutputLog(DeploymentID);
        Hashtable theHistTable = new Hashtable();
        Integer theHist = null;
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession,
                                               theOutputLog);

        // output the target logs and collect the ids of the associated history objects
        // use a hash table to eliminate duplicates
        while (theRS.initObjectFromNextResult(theOutputLog))
        {
            m_out.writeObject(theOutputLog);
            theHist = new Integer(theOutputLog.m_history_id);
            // Keying by the id's string form makes a repeated id overwrite its entry instead of
            // adding a second one.
            theHistTable.put(Integer.toString(theOutputLog.m_history_id), theHist);
            theOutputLog = new VtzxOutputLog(DeploymentID);
        }

        // go through the hash table and write each history object
        Enumeration theHistList = theHistTable.elements();
        while (theHistList.hasMoreElements())
        {
            theHist = (Integer)theHistList.nextElement();
            VtzxHistory theHistory = new VtzxHistory(theHist);
            if (theHistory.initUniqueObjectFromSession(repAutoSession))
            {
                m_out.writeObject(theHistory);
            }
        }
    }

    private void writeDBObjNames(int planType,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        // Database object names for the plan; the caller adds a single progress step after all of
        // them.
        VtzxDbObjNames theDbObjNames = new VtzxDbObjNames(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theDbObjNames);
        while (theRS.initObjectFromNextResult(theDbObjNames))
        {
            m_out.writeObject(theDbObjNames);
            theDbObjNames = new VtzxDbObjNames(planType);
        }
    }

    private void writePlansVersions(int planType,
                                    VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException
    {
        // Version records for the plan; the caller adds a single progress step after all of them.
        VtzxVersion theVersion = new VtzxVersion(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theVersion);
        while (theRS.initObjectFromNextResult(theVersion))
        {
            m_out.writeObject(theVersion);
            theVersion = new VtzxVersion(planType);
        }
    }

    // returns a count of the number of exemplars associated with a change plan
    private int getExemplarCount(int planType,
                                 VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException
    {
        // Runs the named count query with the id bound as its only parameter and returns the first
        // column of the first row, or 0 when no row comes back. The result sizes the progress bar
        // and is written into the stream ahead of the records.
        int returnValue = 0;

        VdbStatement getCount = repAutoSession.createStatement(VtzxImportExportSQLList
                .sqlList.getSQLItem("GetCountExemplars").getStatement());
        getCount.bindParameter(planType);
        VdbResultSet theRS = repAutoSession.executeQuery(getCount);

        if (theRS.next())
        {
            returnValue = theRS.getInt(1);
        }
        getCount.close();
        return returnValue;
    }

    // returns a count of the number of directives associated with a change plan
    private int getDirectiveCount(int planType,
                                  VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException
    {
        // Same query pattern as the exemplar count, using the GetCountDirectives statement.
        int returnValue = 0;

        VdbStatement getCount = repAutoSession
                                .createStatement(VtzxImportExportSQLList
                                                 .sqlList.getSQLItem("GetCountDirectives").getStatement());
        getCount.bindParameter(planType);
        VdbResultSet theRS = repAutoSession.executeQuery(getCount);

        if (theRS.next())
        {
            returnValue = theRS.getInt(1);
        }
        getCount.close();
        return returnValue;
    }

    // returns a count of the number of destinations associated with a change plan
    private int getDestinationCount(int planType,
                                    VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException
    {
        // Same query pattern, using the GetCountDestinations statement; each destination later
        // takes two progress steps.
        int returnValue = 0;

        VdbStatement getCount = repAutoSession.createStatement(VtzxImportExportSQLList
                .sqlList.getSQLItem("GetCountDestinations").getStatement());
        getCount.bindParameter(planType);
        VdbResultSet theRS = repAutoSession.executeQuery(getCount);

        if (theRS.next())
        {
            returnValue = theRS.getInt(1);
        }
        getCount.close();
        return returnValue;
    }

    private int getComparisonResultCount(int planType,
                                         VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException
    {
        // Same query pattern for the results of one comparison; the value sizes the bar and is
        // written after the comparison object.
        int returnValue = 0;

        VdbStatement getCount = repAutoSession
                                .createStatement(VtzxImportExportSQLList
                                                 .sqlList.getSQLItem("GetCountComparisonResults")
                                                 .getStatement());
        getCount.bindParameter(planType);
        VdbResultSet theRS = repAutoSession.executeQuery(getCount);

        if (theRS.next())
        {
            returnValue = theRS.getInt(1);
        }
        getCount.close();
        return returnValue;
    }

    /**
     * Writes each comparison result followed by its history when one exists, with one progress
     * step per result, matching the numComparisonResults term in writeData.
     */
    private void writeComparisonResults(int planType,
                                        VdbAutoCommitSession repAutoSession)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxComparisonResults theCR = new VtzxComparisonResults(planType);
        VtzxReposResultSet theRS = new VtzxReposResultSet(repAutoSession, theCR);
        while (theRS.initObjectFromNextResult(theCR))
        {
            m_out.writeObject(theCR);

            // write its associated history object
            VtzxHistory theHistory = new
                                     VtzxHistory(theCR.m_history_id);
            if (theHistory.initUniqueObjectFromSession(repAutoSession))
            {
                m_out.writeObject(theHistory);
            }

            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            theCR = new VtzxComparisonResults(planType);
        }
    }

    /**
     * Writes one comparison: the comparison object, the result count and one progress step,
     * followed by its results. Nothing is written when no unique comparison row exists, though
     * writeData still adds the end marker.
     */
    private void writeAComparison(int planType,
                                  VdbAutoCommitSession repAutoSession,
                                  int numComparisonResults)
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        VtzxComparisons theComparison = new VtzxComparisons(planType);
        if (theComparison.initUniqueObjectFromSession(repAutoSession))
        {
            String compStr = m_vtzMsgBundle.getMessage("9614", false);
            reportObjectBeingExported(compStr,
                                      theComparison.m_user_name,
                                      theComparison.m_name);
            m_out.writeObject(theComparison);
            m_out.writeInt(numComparisonResults);
            checkUserAborted();
            m_currentModel.setValue(++m_currentCurrentStep);
            m_currentProgress.repaint();
            writeComparisonResults(planType, repAutoSession);
        }
    }

    /**
     * Body of the export thread. It installs fresh models on both bars, writes the header and the
     * summary table, then the object count and each object followed by a VtzxEndOfParentObject
     * that carries its id. On success it relabels the button with message 7505, closes the stream
     * and shows message 9220. A user cancel ends quietly through the caught
     * VtzUserAbortedExportException; any other exception shows alert 9249 without disposing the
     * dialog.
     */
    private void writeData()
            throws VdbSQLException,
            VdbLostConnectionException,
            IOException,
            VtzUserAbortedExportException
    {
        try
        {
            if (m_out != null)
            {
                String[][] oStat = getExportInfo();

                int numSteps = getNumHeaderSteps();
                m_currentCurrentStep = 0;
                // Current bar sized for the header, from 0 to 3.
                m_currentModel = new BoundedRangeModelImpl(0, numSteps, 0);
                m_currentProgress.setModel(m_currentModel);
                m_currentProgress.repaint();
                numSteps = getTotalSteps(oStat);
                m_currentTotStep = 0;
                m_totModel = new BoundedRangeModelImpl(0, numSteps, 0);
                m_totProgress.setModel(m_totModel);
                m_totProgress.repaint();
                writeHeader();
                checkUserAborted();
                m_totModel.setValue(++m_currentTotStep);
                m_totProgress.repaint();

                numSteps = getNumFileContentsSteps();
                m_currentCurrentStep = 0;
                m_currentModel = new BoundedRangeModelImpl(0, numSteps, 0);
                m_currentProgress.setModel(m_currentModel);
                writeFileContents(oStat);
                checkUserAborted();
                m_totModel.setValue(++m_currentTotStep);
                m_totProgress.repaint();
                // The object count comes before the per-object records.
                m_out.writeInt(m_ids.length);

                for (int i = 0; i < m_ids.length; i++)
                {
                    // Flushing before each object pushes the previous object's bytes out to the
                    // file.
                    m_out.flush();
                    checkUserAborted();

                    // Set the cursor to Wait until the plan is written
                    VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this);

                    // plan types: 1 = change plan, 2 = baseline, 3 = comparison
                    if ((m_planTypes[i] == 1)
                            || (m_planTypes[i] == 2))
                    {
                        int numExemplars = 0;
                        int numDirectives = 0;
                        int numDestinations = 0;
                        int planId = m_ids[i];
                        // run a count query for the exemplars to get the number and set the bar
                        numExemplars = getExemplarCount(planId, m_repAutoSession);

                        // run a count query for the directives to get the number and set the bar
                        numDirectives = getDirectiveCount(planId, m_repAutoSession);

                        // run a count query for the destinations to get the number and set the bar
                        numDestinations = getDestinationCount(planId, m_repAutoSession);

                        // calculate the number of steps for the progress bar
                        numSteps = 3 + numExemplars + numDirectives + (numDestinations * 2);

                        // The numSteps formula above matches the increments in writeAPlan: 3 fixed
                        // steps, one per exemplar and per directive, and two per destination. For
                        // example, 4 exemplars, 2 directives and 3 destinations give 3 + 4 + 2 + 6
                        // = 15.
                        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this);
                        m_currentCurrentStep = 0;
                        m_currentModel = new BoundedRangeModelImpl(0, numSteps, 0);
                        m_currentProgress.setModel(m_currentModel);
                        writeAPlan(planId, m_repAutoSession, numExemplars,
                                   numDirectives,
                                   numDestinations);
                    }
                    else if (m_planTypes[i] == 3)
                    {
                        int planId = m_ids[i];
                        // run a count query for the comparison results to get the number and set the bar
                        int numComparisonResults = getComparisonResultCount(planId,
                                m_repAutoSession);
                        // set value to 1 for the comparison header and the number of comparison results
                        numSteps = 1 + numComparisonResults;

                        // One step for the comparison itself plus one per result, so 10 results
                        // give a bar running from 0 to 11.
                        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this);
                        m_currentCurrentStep = 0;
                        m_currentModel = new BoundedRangeModelImpl(0, numSteps, 0);
                        m_currentProgress.setModel(m_currentModel);
                        writeAComparison(planId, m_repAutoSession, numComparisonResults);
                    }
                    // The overall bar advances once per object whatever its type, matching
                    // getTotalSteps.
                    checkUserAborted();
                    m_totModel.setValue(++m_currentTotStep);
                    m_totProgress.repaint();

                    // The end marker is written for every object, including one whose record was
                    // not found or whose type code is unknown.
                    VtzxEndOfParentObject theEOP = new VtzxEndOfParentObject(m_ids[i]);
                    m_out.writeObject(theEOP);
                }
                checkUserAborted();
                // Changing the label to message 7505 is what tells doClose that the export
                // finished, so a later close disposes the dialog without asking.
                m_button.setLabel(m_vtzMsgBundle.getMessage("7505", false));
                checkUserAborted();
                m_out.flush();
                m_out.close();
                m_current.setText(m_vtzMsgBundle.getMessage("9220", false));
                m_current.invalidate();
                m_current.repaint();
                // A one-step model replaces the per-object one before the current bar is hidden.
                m_currentModel = new BoundedRangeModelImpl(0, 1, 0);
                m_currentProgress.setModel(m_currentModel);
                m_currentProgress.setVisible(false);
            }
            else userAborted();
        }
        catch (VtzUserAbortedExportException theUserTerminated)
        {
            // A cancel has already closed the stream, deleted the file and disposed the dialog in
            // userAborted, so only a trace line is needed here.
            VxxtTRACE.out("User Terminated Export");
        }
        catch (Exception theExcept)
        {
            // Any other failure is traced and reported with alert 9249; the partially written file
            // stays on disk.
            theExcept.printStackTrace();
            VxxtTRACE.stackTrace(theExcept);
            AppAlert theAlert =
                    getVtzApp().getEwtAlert
                    (m_vtzMsgBundle.getMessage("9249", false),
                     1,
                     1);
            theAlert.runAlert();
            theAlert.dispose();
        }
    }

    /**
     * Cancellation path taken by the export thread. It marks the dialog as ended and cancelled,
     * closes the stream, deletes the partial file and disposes the dialog. It then throws, so the
     * chain of write calls unwinds to writeData. Errors while closing or deleting are only
     * printed, so they do not prevent the throw.
     */
    private void userAborted()
            throws VtzUserAbortedExportException,
            IOException
    {
        ok = true;
        cancel = true;
        try
        {
            if (m_out != null)
            {
                m_out.flush();
                m_out.close();
            }
            if (m_file != null)
                m_file.delete();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            dispose();
        }
        throw new VtzUserAbortedExportException();
    }

    /**
     * ImageLoader implementation used by the image bundle; loads the image through the default
     * toolkit.
     */
    public final Image getImage(URL u)
    {
        return Toolkit.getDefaultToolkit().getImage(u);
    }

    /**
     * Shared by the button and the window close box, and once cancel is set further clicks do
     * nothing. After completion (the button shows message 7505) it sets ok and disposes. During
     * the export it asks with alert 9607: a return value of 4 keeps the export running, and any
     * other value disables the button, hides the bar, sets the cancel flag and disposes.
     */
    private void doClose()
    {
        if (cancel)
            return;
        if (m_button.getLabel().equals(m_vtzMsgBundle.getMessage("7505", false)))
        {
            ok = true;
            dispose();
        }
        else
        {
            AppAlert theAlert =
                    getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("9607", false),
                                            1, 5);
            int iRetValue = theAlert.runAlert();
            if (iRetValue == 4)
            {
                theAlert.dispose();
                return;
            }
            m_button.setEnabled(false);
            m_current.setText(m_vtzMsgBundle.getMessage("9608", false));
            m_currentProgress.setVisible(false);
            m_current.invalidate();
            m_current.repaint();
            // Signal the export thread to stop
            ok = true;
            cancel = true;
            dispose();
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        // Only the close/cancel button is registered with this listener.
        if ((LWButton)event.getSource() == m_button)
            doClose();
    }

    public void windowOpened(WindowEvent e)
    {}

    /**
     * Closing the window goes through the same confirmation as the button.
     */
    public void windowClosing(WindowEvent e)
    {
        doClose();
    }

    public void windowClosed(WindowEvent e)
    {}

    public void windowIconified(WindowEvent e)
    {}

    public void windowDeiconified(WindowEvent e)
    {}

    public void windowActivated(WindowEvent e)
    {}

    public void windowDeactivated(WindowEvent e)
    {}

    /**
     * Thread entry point: runs writeData, then closes the session and the stream whatever
     * happened. Exceptions that escape writeData are reported with alert 9249 and close the
     * dialog. The finally block runs on every path, and the stream may already have been closed by
     * writeData or userAborted; any error while closing is only traced.
     */
    public void run()
    {
        try
        {
            writeData();
        }
        catch (Exception theExcept)
        {
            VxxtTRACE.stackTrace(theExcept);
            theExcept.printStackTrace();
            AppAlert theAlert =
                    getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("9249", false),
                                            1,
                                            1);
            theAlert.runAlert();
            theAlert.dispose();
            dispose();
        }
        finally
        {
            try
            {
                if (m_repAutoSession != null)
                {
                    m_repAutoSession.close();
                    m_repAutoSession = null;
                }
                if (m_out != null)
                {
                    m_out.flush();
                    m_out.close();
                    m_out = null;
                }
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace(e);
            }
        }
    }

    private String getMsg(String nls, String s1, String s2)
    {
        if (s1 == null) s1 = "<null>";
        if (s2 == null) s2 = "<null>";
        Object[] params = new Object[2];
        params[0] = s1;
        params[1] = s2;
        return m_vtzMsgBundle.getMessage(nls, false, params);
    }

    /**
     * Public read access to the ok flag.
     */
    public boolean ok()
    {
        return ok;
    }

    /**
     * Public read access to the cancel flag.
     */
    public boolean cancel()
    {
        return cancel;
    }

    /**
     * Polled between writes; when cancel is set the abort throws out of the current writer, so no
     * further records are written.
     */
    private void checkUserAborted()
            throws VtzUserAbortedExportException,
            IOException
    {
        if (cancel) userAborted();
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

    /**
     * Reaches the application through the object passed to the constructor; used to build the
     * alerts.
     */
    public VtzApp getVtzApp()
    {
        return m_theApp.getVtzApp();
    }
}
