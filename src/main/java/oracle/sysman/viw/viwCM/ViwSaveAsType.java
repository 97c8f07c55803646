/*
 * Shows a dialog with a description and two choices grouped in one LWCheckboxGroup, and records
 * the user's pick as an int code. The constructor lays out the label, the checkboxes and an
 * OK/Cancel/Help button bar, sizes the window from the longest text and centres it over the parent
 * frame. It then registers the dialog as its own action and window listener. actionPerformed sets
 * m_type to 0, 1 or 2 and disposes the dialog on OK or Cancel, and getType_2 returns that code
 * afterwards.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;

public class ViwSaveAsType extends BufferedDialog
                 implements ActionListener, WindowListener {

  /*
   *  public Constroctor -- allow caller provided frame
   */
  public ViwSaveAsType(Frame frame) {
    super(frame, ViwUtil.getMessage("3515"), true);
    ViwUtil.TRACE(this.toString() + "()");

    EwtContainer container = new EwtContainer();

    m_desc = new LWLabel(ViwUtil.getMessage(
                         "3518"));
    m_checkboxGroup = new LWCheckboxGroup();
    // The true flag preselects m_html_checkbox, so pressing OK without changing anything yields
    // type 1.
    m_html_checkbox = new LWCheckbox(ViwUtil.getMessage(
                         "3516"), true, m_checkboxGroup);
    m_csv_checkbox = new LWCheckbox(ViwUtil.getMessage(
                         "3517"), false, m_checkboxGroup);

    m_okButton = new LWButton(ViwUtil.getMessage("3509"));
    m_cancelButton = new LWButton(ViwUtil.getMessage("3109"));
    m_helpButton = new LWButton(ViwUtil.getMessage("3115"));

    ButtonBar bar = new ButtonBar();
    bar.add(m_okButton);
    bar.add(m_cancelButton);
    bar.add(m_helpButton);

    container.setLayout(new GridBagLayout());
    setLayout(new GridBagLayout());
    Insets components_gap = new Insets(5,5,5,5);
    container.add(m_desc,
                    new ViwGridBagConstraints(0, 0,
                    -1000, -1000,
                    10.0, 1.0,
                    GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    components_gap,
                    0, 0));
    // The left inset of 15 pixels, against 5 for the label, indents the checkboxes under the
    // description.
    Insets table_gap = new Insets(5,15,5,5);
    container.add(m_html_checkbox,
                  new ViwGridBagConstraints(0, 1,
                  -1000, -1000,
                  10.0, 1.0,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL,
                  table_gap,
                  0, 0));
    container.add(m_csv_checkbox,
                  new ViwGridBagConstraints(0, 2,
                  -1000, -1000,
                  10.0, 1.0,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL,
                  table_gap,
                  0, 0));
    add(container,
        new ViwGridBagConstraints(0, 0,
            -1000, -1000,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            components_gap,
            0, 0));

    add(bar,
        new ViwGridBagConstraints(0, 1,
            -1000, -1000,
            1.0, 0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            components_gap,
            0, 0));

    // initHelp does nothing in this class; a subclass can override it, and it runs before the
    // window is sized and before the listeners are attached.
    initHelp();

    // iMax is the length in characters of the longest of the three texts. For example, lengths of
    // 10, 12 and 30 give 30, and 34 is passed on as the width argument.
    int iMax = m_html_checkbox.getLabel().length();
    if (m_csv_checkbox.getLabel().length() > iMax)
      iMax = m_csv_checkbox.getLabel().length();
    if (m_desc.getText().length() > iMax)
      iMax = m_desc.getText().length();

    ViwUtil.setWindowSize(this,
                           iMax+4,
                           12,
                           frame.getFontMetrics(frame.getFont()));
    ViwUtil.centerChildWindow(frame, this);

    // Listeners are attached only after the layout and sizing are complete.
    m_okButton.setDefault(true);
    m_okButton.addActionListener(this);
    m_cancelButton.addActionListener(this);
    m_helpButton.addActionListener(this);
    addWindowListener(this);
  }

  protected void initHelp() {}

  public void actionPerformed(ActionEvent e) {
    // Cancel sets m_type to 0, so a cancelled dialog reports no choice even if an earlier OK had
    // set one.
    if (e.getSource() == m_cancelButton) {
      dispose();
      m_type = 0;
      return;
    }

    if (e.getSource() == m_okButton) {
      // If neither checkbox is reported as selected, OK falls through to 0, the same code as
      // Cancel.
      if (m_checkboxGroup.getSelectedCheckbox() == m_csv_checkbox) {
        m_type = 2;
      }
      else if (m_checkboxGroup.getSelectedCheckbox() == m_html_checkbox) {
        m_type = 1;
      }
      else {
        m_type = 0;
      }

      dispose();
      return;
    }

    if (e.getSource() == m_helpButton) {
      // Help keeps the dialog open and leaves m_type unchanged.
      showHelp();
      return;
    }
  }

  /**
   * Closing from the window frame disposes the dialog without touching m_type, so it keeps its
   * previous value, which is 0 on a first run.
   */
  public void windowClosing(WindowEvent evt) {
    Window window = evt.getWindow();
    window.dispose();
  }

  public void windowOpened(WindowEvent evt) {
  }

  public void windowClosed(WindowEvent evt) {
  }

  public void windowIconified(WindowEvent evt) {
  }

  public void windowDeiconified(WindowEvent evt) {
  }

  public void windowDeactivated(WindowEvent evt) {
  }

  public void windowActivated(WindowEvent evt) {
    // Every activation moves focus back to the first checkbox.
    m_html_checkbox.requestFocus();
  }

  /**
   * Returns the chosen type: 0 none, 1 HTML, 2 CSV.
   */
  public int getType_2() {
    return m_type;
  }

  /**
   * Finalize method
   */
  protected void finalize() throws Throwable {
    ViwUtil.VERBOSE_TRACE(this.toString() + ".finalize()");
    m_checkboxGroup = null;
    m_html_checkbox = null;
    m_csv_checkbox = null;
    m_desc = null;
    m_okButton = null;
    m_cancelButton = null;
    m_helpButton = null;
    super.finalize();
  }

  private LWCheckboxGroup m_checkboxGroup = null;
  private LWCheckbox      m_html_checkbox = null;
  private LWCheckbox      m_csv_checkbox = null;
  private LWLabel         m_desc = null;
  private LWButton        m_okButton = null;
  private LWButton        m_cancelButton = null;
  private LWButton        m_helpButton = null;

  /**
   * Package-private and starts at 0, meaning no choice.
   */
  int m_type = 0;
}
