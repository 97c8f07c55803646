package oracle.sysman.vtz.vtzb;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Modal dialog showing the progress of its clients, which run one after the other on a thread
 * started when the dialog opens. While they run, its button cancels; when they are done, failed
 * or cancelled, the dialog closes itself.
 */
public class VtzbProgress extends BufferedDialog
  implements ActionListener, WindowListener, Runnable, VtzAppComponent
{
  private static final int WIDTH = 375;
  private static final int HEIGHT = 225;

  private ProgressBar m_meterProgress = null;
  private LWTextArea m_textProgress = null;
  private PushButton m_buttonClose = null;
  private BoundedRangeModelImpl m_modelMeter = null;
  private Thread m_threadProgress = null;

  private int m_nValue = 0;

  /**
   * Set in the finally block of run, after success, failure, cancel or exception alike.
   */
  private boolean m_bProcessingComplete = false;

  /**
   * Result of the last client run; stays false if a client failed.
   */
  private boolean m_bClientSuccess = false;

  private boolean m_bProcessingCancelled = false;

  private VtzbProgressClient[] m_clients = null;
  private int m_nActiveClient = -1;

  private MessageBundle m_messageBundle = null;
  private VtzApplication m_theApp;

  /**
   * @param f             parent frame
   * @param title         dialog title
   * @param clients       the tasks, run in order
   * @param current       starting value of the meter
   * @param max           maximum value of the meter
   * @param messageBundle the Vtz message bundle
   * @param theApp        application used for alerts
   */
  VtzbProgress(BufferedFrame f, String title, VtzbProgressClient[] clients, int current,
               int max, MessageBundle messageBundle, VtzApplication theApp)
  {
    super(f, title, true);
    m_theApp = theApp;
    m_messageBundle = messageBundle;
    m_clients = clients;

    m_modelMeter = new BoundedRangeModelImpl(current, max, 0);
    m_nValue = current;

    Create();
  }

  private void Create()
  {
    setSize(new Dimension(WIDTH, HEIGHT));
    setLayout(null);
    setResizable(false);

    m_meterProgress = new ProgressBar();
    m_meterProgress.setModel(m_modelMeter);
    m_meterProgress.setBounds(75, 35, 200, 33);
    add(m_meterProgress);

    m_textProgress = new LWTextArea();
    m_textProgress.setEditable(false);

    // Cancels while the clients run; setFinished relabels it Close.
    m_buttonClose = new PushButton(m_messageBundle.getMessage("9102", false));
    m_buttonClose.setBounds(300, 30, 64, 25);
    m_buttonClose.addActionListener(this);
    add(m_buttonClose);

    LWLabel label1 = new LWLabel(m_messageBundle.getMessage("9103", false));
    label1.setBounds(10, 40, 60, 25);
    add(label1);

    LWLabel label2 = new LWLabel(m_messageBundle.getMessage("9104", false));
    label2.setBounds(10, 75, 100, 25);
    add(label2);

    ScrollBox scrollBox = new ScrollBox(m_textProgress, 0, 0);
    scrollBox.setBounds(10, 100, 350, 100);
    add(scrollBox);
    label2.setLabelFor(m_textProgress);

    setHelpBook("master");
    setHelpTopic("delete_baseline_progress_db_capture");

    addWindowListener(this);
  }

  /**
   * Centers and shows the dialog; returns when it is closed. True if every client succeeded.
   */
  public boolean showProgress()
  {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(dim.width / 2 - WIDTH / 2, dim.height / 2 - HEIGHT / 2, WIDTH, HEIGHT);
    super.show();

    return m_bClientSuccess;
  }

  /**
   * Appends one line to the results text.
   */
  public void addText(String text)
  {
    m_textProgress.append(text + "\n");
  }

  public void setValue(int n)
  {
    m_modelMeter.setValue(n);
    m_meterProgress.repaint();
    m_nValue = n;
  }

  public void Increment(int n)
  {
    m_nValue = m_nValue + n;
    m_modelMeter.setValue(m_nValue);
    m_meterProgress.repaint();
  }

  public boolean isProcessingCancelled()
  {
    return m_bProcessingCancelled;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() != m_buttonClose)
      return;

    int nActiveClient = m_nActiveClient;

    if (m_bProcessingComplete)
    {
      dispose();
    }
    else if (!m_bProcessingCancelled && nActiveClient >= 0
             && nActiveClient < m_clients.length)
    {
      // The cancel takes effect when the active client's Execute returns.
      VxxtTRACE.out("Processing Cancelled By User: " + new java.util.Date());
      if (m_clients[nActiveClient].Cancel(this))
      {
        m_bProcessingCancelled = true;
      }
    }
  }

  /**
   * The work starts once the window is open, so progress calls land on a visible dialog.
   */
  public void windowOpened(WindowEvent e)
  {
    m_threadProgress = new Thread(this);
    m_threadProgress.start();
  }

  public void windowClosing(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}

  /**
   * Runs the clients in order. A failed or cancelled client has its cleanup called, and so have
   * the clients before it, from the last back to the first.
   */
  public void run()
  {
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), this);
    boolean bCleanupStarted = false;
    try
    {
      for (m_nActiveClient = 0; m_nActiveClient < m_clients.length; m_nActiveClient++)
      {
        m_bClientSuccess = false;
        m_bClientSuccess = m_clients[m_nActiveClient].Execute(this);

        if (!m_bClientSuccess || m_bProcessingCancelled)
        {
          VxxtTRACE.out("Processing Terminated: " + new java.util.Date());
          m_bClientSuccess = false;
          bCleanupStarted = true;
          for (; m_nActiveClient >= 0; m_nActiveClient--)
          {
            m_clients[m_nActiveClient].CancelCleanup(this);
          }
          return;
        }
      }
    }
    catch (Exception e)
    {
      VxxtTRACE.out("Processing Terminated Abnormally: " + new java.util.Date());
      VxxtTRACE.stackTrace(e);
      m_bClientSuccess = false;
      AppAlert alert = getVtzApp().getEwtAlert(
          m_messageBundle.getMessage("9105", true) + "  " + e.getMessage(), 1, 4);
      alert.runAlert();
      alert.dispose();
      if (!bCleanupStarted)
      {
        try
        {
          for (; m_nActiveClient >= 0; m_nActiveClient--)
          {
            m_clients[m_nActiveClient].CancelCleanup(this);
          }
        }
        catch (Exception eCleanup)
        {
          VxxtTRACE.stackTrace(eCleanup);
        }
      }
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), this);
      m_bProcessingComplete = true;
      setFinished();
    }
  }

  /**
   * Reports the end of processing and closes the dialog, which lets showProgress return.
   */
  private void setFinished()
  {
    m_buttonClose.setLabel(m_messageBundle.getMessage("9106", false));
    addText(m_messageBundle.getMessage("9107", false));
    dispose();
  }

  public VtzApplication getApp()
  {
    return m_theApp;
  }

  public VtzApp getVtzApp()
  {
    return m_theApp.getVtzApp();
  }
}
