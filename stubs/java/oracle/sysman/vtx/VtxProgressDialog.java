// Stand-in for the shared GUI library: a dialog that runs a long task and shows its steps and messages.
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Runs a client's task on a thread when shown: lists the steps (the current one marked), the
 * current action, and a details text the task writes to. Cancel interrupts the task and lets the
 * client clean up; when the task ends the button becomes Close.
 */
public class VtxProgressDialog extends BufferedDialog
{
  private final VtxProgressDialogClient m_client;
  private VtxProgressDialogStep[] m_steps = new VtxProgressDialogStep[0];
  private JLabel[] m_stepLabels = new JLabel[0];
  private int m_current = -1;
  private final JLabel m_action = new JLabel(" ");
  private final LWTextArea m_details = new LWTextArea("", 12, 60);
  private final JScrollPane m_detailsPane = new JScrollPane(m_details);
  private PushButton m_cancel;
  private PushButton m_detailsButton;
  private Thread m_worker;
  private boolean m_done;
  private boolean m_cancelled;
  private java.awt.Window m_over;

  public VtxProgressDialog(Frame frame, String title, VtxProgressDialogClient client)
  {
    super(frame, title, true);
    m_client = client;
    m_details.setEditable(false);
  }

  /** A progress dialog over another dialog (it is placed over it). */
  public VtxProgressDialog(java.awt.Dialog owner, String title, VtxProgressDialogClient client)
  {
    this((Frame) null, title, client);
    m_over = owner;
  }

  /**
   * Builds the dialog: modal or not, an icon beside the steps, the steps of the task.
   * @param modal whether the dialog blocks its frame
   * @param icon the image beside the steps (may be null)
   * @param parent unused owner component (may be null)
   * @param steps the steps, in the order the task takes them
   */
  public void create(boolean modal, Image icon, Object parent, VtxProgressDialogStep[] steps)
  {
    setModal(modal);
    m_steps = steps;
    m_current = (steps.length > 0) ? 0 : -1;
    JPanel stepPanel = new JPanel(new GridLayout(0, 1));
    m_stepLabels = new JLabel[steps.length];
    for (int i = 0; i < steps.length; i++)
      stepPanel.add(m_stepLabels[i] = new JLabel(steps[i].getDescription()));
    JPanel top = new JPanel(new BorderLayout(10, 10));
    if (icon != null)
      top.add(new JLabel(new javax.swing.ImageIcon(icon)), BorderLayout.WEST);
    top.add(stepPanel, BorderLayout.CENTER);
    top.add(m_action, BorderLayout.SOUTH);

    String[] cancelClose = m_client.getCancelCloseButtonLabels();
    final String[] showHide = m_client.getShowHideDetailsButtonLabels();
    m_cancel = new PushButton(cancelClose[0]);
    m_cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (m_done)
          setVisible(false);
        else
          cancel();
      }
    });
    m_detailsButton = new PushButton(showHide[1]);
    m_detailsButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_detailsPane.setVisible(!m_detailsPane.isVisible());
        m_detailsButton.setText(m_detailsPane.isVisible() ? showHide[1] : showHide[0]);
        pack();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_detailsButton);
    buttons.add(m_cancel);

    getContentPane().setLayout(new BorderLayout(10, 10));
    getContentPane().add(top, BorderLayout.NORTH);
    getContentPane().add(m_detailsPane, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    markSteps();
    pack();
    setLocationRelativeTo(m_over != null ? m_over : getOwner());
  }

  /** Starts the task when the dialog is first shown. */
  public void setVisible(boolean visible)
  {
    if (visible && m_worker == null)
    {
      m_worker = new Thread("VtxProgressDialog")
      {
        public void run()
        {
          runTask();
        }
      };
      m_worker.start();
    }
    super.setVisible(visible);
  }

  /** A dialog that does not block its frame while it runs. */
  public void setPseudoModal(boolean pseudoModal)
  {
    setModal(!pseudoModal);
  }

  private void runTask()
  {
    String end;
    try
    {
      boolean completed = m_client.execute(this);
      end = m_cancelled ? m_client.getCancelledByUserMessage()
            : completed ? m_client.getProcessingDoneMessage() : m_client.getProcessingFailedMessage();
    }
    catch (InterruptedException e)
    {
      end = m_client.getCancelledByUserMessage();
    }
    catch (Throwable e)
    {
      VxxtTRACE.stackTrace(e);
      end = m_client.getProcessingFailedMessage() + "\n" + e;
    }
    if (m_cancelled)
      m_client.cancelCleanup(this);
    finish(end);
  }

  private void finish(final String message)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_done = true;
        m_action.setText(message);
        m_details.append(message + "\n");
        if (m_cancel != null)
        {
          m_cancel.setText(m_client.getCancelCloseButtonLabels()[1]);
          m_cancel.setEnabled(true);
        }
      }
    });
  }

  private void cancel()
  {
    m_cancelled = true;
    m_action.setText(m_client.getCancellingMessage());
    if (m_worker != null)
      m_worker.interrupt();
  }

  private void markSteps()
  {
    for (int i = 0; i < m_stepLabels.length; i++)
      m_stepLabels[i].setFont(m_stepLabels[i].getFont().deriveFont(i == m_current ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
  }

  /** The step the task is in, or null when it is past the last. */
  public VtxProgressDialogStep getCurrentStep()
  {
    return (m_current >= 0 && m_current < m_steps.length) ? m_steps[m_current] : null;
  }

  /** Moves to the next step; throws InterruptedException when the task was cancelled. */
  public void nextStep() throws InterruptedException
  {
    if (m_cancelled)
      throw new InterruptedException(m_client.getCancelledByUserMessage());
    m_current++;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        markSteps();
      }
    });
  }

  /** Shows what the task is doing now. */
  public void setAction(final String text)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_action.setText(text);
      }
    });
  }

  /** Adds a line to the details. */
  public void addText(final String text)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_details.append(text + "\n");
      }
    });
  }

  public void enableCancelButton(final boolean enable)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (m_cancel != null && !m_done)
          m_cancel.setEnabled(enable);
      }
    });
  }
}
