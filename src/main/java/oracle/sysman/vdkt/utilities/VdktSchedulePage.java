/*
 * Builds a wizard page where the user names a job and chooses whether it runs at once or later at
 * a date and time. onCreatePage builds the fields from the job and the current moment, and
 * itemStateChanged enables the date and time fields only while "later" is checked. When the page
 * is left, wizardValidatePage calls validateSchedulePage. That method checks the name and strictly
 * parses the date and time. It then writes the name, the description and a schedule token into the
 * job, and the raw entries into the schedule object. The fields are created in onCreatePage, so it
 * must run before validation or any item event.
 */
package oracle.sysman.vdkt.utilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkt.rew.VdktReorgWizardObject;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page that schedules a job: its name and description, and whether
 * it runs at once or later at a date and time. Leaving the page writes the
 * choices into the job (name, description, schedule token) and into the
 * schedule object.
 */
public class VdktSchedulePage extends VtoWizardPage implements ItemListener
{
  /**
   * @param job the job to schedule
   * @param scheduleObject the object told the schedule chosen
   */
  public VdktSchedulePage(VboDBJobObject job, VdktScheduleObjectInterface scheduleObject)
  {
    // Bundle key 3100 gives the page title here and in getTitle.
    super(m_msgBundle.getMessage("3100", false), job);
    m_job = job;
    m_scheduleObject = scheduleObject;
  }

  /**
   * The object is ignored; the page keeps working on the job passed to its constructor.
   */
  public void setObject(VboObject object)
  {
  }

  public String getTitle()
  {
    return m_msgBundle.getMessage("3100", false);
  }

  public Image getImage()
  {
    // A new ImageBundle is built on every call; onCreatePage calls this once for the page panel.
    return new ImageBundle(getImageLoader(), "VdktRew").getImage("1000");
  }

  protected void setHelp()
  {
    setHelpBook("vdktrew");
    setHelpTopic("vdktrewSchedule");
  }

  protected void onCreatePage()
  {
    EwtContainer titled = createTitledPanel();
    createPagePanel(getImage(), titled);

    m_nameField = new LWTextField(30);
    m_descriptionField = new LWTextField(30);
    // If either job getter throws VboInsufficientInitException, the failure is only traced. If
    // getJobName throws, both fields stay empty; if only the description getter throws, the name
    // is already filled in.
    try
    {
      m_nameField.setText(m_job.getJobName());
      m_descriptionField.setText(m_job.getJobDescription());
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VdktSchedulePage.onCreatePage: " + e.necessaryInit);
    }

    // One Date feeds both fields, so they show the same moment. They use the same bundle formats
    // (3109, 3111) that validateSchedulePage parses with, so the prefilled text parses back.
    Date now = new Date();
    m_dateField = new LWTextField(new SimpleDateFormat(getDateFormat()).format(now), 12);
    m_timeField = new LWTextField(new SimpleDateFormat(getTimeFormat()).format(now), 12);

    // The shared group makes the two checkboxes exclusive, and "immediately" starts checked.
    LWCheckboxGroup group = new LWCheckboxGroup();
    m_immediately = new LWCheckbox(m_msgBundle.getMessage("3106", false), true, group);
    m_later = new LWCheckbox(m_msgBundle.getMessage("3107", false), false, group);
    m_immediately.addItemListener(this);
    m_later.addItemListener(this);

    EwtContainer job = new EwtContainer();
    job.setLayout(new GridBagLayout());
    job.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3102", false)));
    addRow(job, 0, m_msgBundle.getMessage("3103", false), m_nameField);
    addRow(job, 1, m_msgBundle.getMessage("3104", false), m_descriptionField);

    EwtContainer when = new EwtContainer();
    when.setLayout(new GridBagLayout());
    when.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3105", false)));
    when.add(m_immediately, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE, INSETS, 0, 0));
    when.add(m_later, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, INSETS, 0, 0));
    // Rows 0 and 1 of this panel hold the two checkboxes, which span both columns, so the date and
    // time rows start at 2.
    addRow(when, 2, m_msgBundle.getMessage("3108", false), m_dateField);
    addRow(when, 3, m_msgBundle.getMessage("3110", false), m_timeField);

    EwtContainer body = new EwtContainer();
    body.setLayout(new BorderLayout(0, 10));
    // the reorganization wizard shows a summary when Finish is clicked on this page
    if (m_introText == null)
      m_introText = m_msgBundle.getMessage(
        (m_scheduleObject instanceof VdktReorgWizardObject) ? "3101" : "3113", false);
    // A text given to setIntroText before the page is built replaces the default message chosen
    // above.
    m_introLabel = new LWLabel(m_introText);
    body.add(m_introLabel, BorderLayout.NORTH);
    EwtContainer groups = new EwtContainer();
    groups.setLayout(new BorderLayout(0, 10));
    groups.add(job, BorderLayout.NORTH);
    groups.add(when, BorderLayout.CENTER);
    body.add(groups, BorderLayout.CENTER);
    titled.add(body, BorderLayout.CENTER);

    // The listeners were added after the checkboxes got their initial states, so this call applies
    // the starting state and disables date and time.
    enableLaterFields();
  }

  /**
   * @param text text above the entries of the page
   */
  public void setIntroText(String text)
  {
    m_introText = text;
    // Before onCreatePage there is no label; the text is kept and used when the page is built.
    if (m_introLabel != null)
      m_introLabel.setText(text);
  }

  public void itemStateChanged(ItemEvent e)
  {
    enableLaterFields();
  }

  /**
   * Keeps the page when the entries are not valid.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    // Cancelling the event keeps the wizard on this page.
    if (!validateSchedulePage())
      ((Cancelable) event).cancel();
  }

  /**
   * Checks the entries and writes them into the job and the schedule
   * object; a missing job name or a bad date or time is shown to the user.
   * @return whether the entries were valid
   */
  public boolean validateSchedulePage()
  {
    // Trimming makes a name of only spaces count as missing; the trimmed name is what gets stored.
    String name = m_nameField.getText().trim();
    if (name.length() == 0)
    {
      showError(m_msgBundle.getMessage("3112", false));
      return false;
    }

    boolean later = m_later.getState();
    // IMMEDIATE is the token VdktRunTCLJobObject turns into a null start, meaning "run at once".
    String token = VdktRunTCLJobObject.SCHEDULE_IMMEDIATE;
    if (later)
    {
      try
      {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getDateFormat());
        SimpleDateFormat timeFormat = new SimpleDateFormat(getTimeFormat());
        // a day or hour out of range is a bad entry, not one carried over into the next month or day
        dateFormat.setLenient(false);
        timeFormat.setLenient(false);
        // Date and time are parsed separately and each is reformatted to its own part only. The
        // result matches VdktRunTCLJobObject.SCHEDULE_FORMAT whatever the page's formats are; for
        // example, half past two in the afternoon becomes 14:30.
        Date date = dateFormat.parse(m_dateField.getText().trim());
        Date time = timeFormat.parse(m_timeField.getText().trim());
        token = new SimpleDateFormat("yyyy-MM-dd").format(date) + " " +
                new SimpleDateFormat("HH:mm").format(time);
      }
      catch (ParseException e)
      {
        // When parsing fails, nothing is written to the job or the schedule object.
        showError(e.getMessage());
        return false;
      }
    }

    // Job writes happen only after every check has passed. An init failure is traced, but the
    // method still returns true and still updates the schedule object.
    try
    {
      m_job.setJobName(name);
      // Unlike the name, the description is stored as typed, without trimming.
      m_job.setJobDescription(m_descriptionField.getText());
      m_job.setScheduleToken(token);
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VdktSchedulePage.validateSchedulePage: " + e.necessaryInit);
    }

    // The schedule object gets the trimmed texts in the page's own formats, not the normalized
    // token. It gets them even when "later" is not checked, so it may receive the untouched
    // prefilled values.
    m_scheduleObject.setScheduleLater(later);
    m_scheduleObject.setScheduleDate(m_dateField.getText().trim());
    m_scheduleObject.setScheduleTime(m_timeField.getText().trim());
    return true;
  }

  private void showError(String message)
  {
    // The alert's parent frame is found from the page's content component.
    new AppAlert(VtxWindowsUtil.getFrame(getContent()), message, 0, 1).runAlert();
  }

  private void enableLaterFields()
  {
    // Disabling the fields keeps their text, which is still passed on to the schedule object.
    boolean later = m_later.getState();
    m_dateField.setEnabled(later);
    m_timeField.setEnabled(later);
  }

  private static void addRow(EwtContainer panel, int row, String label, LWTextField field)
  {
    LWLabel l = new LWLabel(label);
    l.setLabelFor(field);
    panel.add(l, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.NONE, INSETS, 0, 0));
    panel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, INSETS, 0, 0));
  }

  private static String getDateFormat()
  {
    return m_msgBundle.getMessage("3109", false);
  }

  private static String getTimeFormat()
  {
    return m_msgBundle.getMessage("3111", false);
  }

  private static final Insets INSETS = new Insets(5, 5, 0, 5);
  /**
   * All labels, messages and both parse formats of the page come from this one static bundle.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");

  private VboDBJobObject              m_job;
  private VdktScheduleObjectInterface m_scheduleObject;
  private LWTextField                 m_nameField;
  private LWTextField                 m_descriptionField;
  private LWTextField                 m_dateField;
  private LWTextField                 m_timeField;
  private LWCheckbox                  m_immediately;
  private LWCheckbox                  m_later;
  private LWLabel                     m_introLabel;
  private String                      m_introText;
}
