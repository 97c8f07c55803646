package oracle.sysman.vdkt.utilities.reports;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Base of the report tabs: a tab page whose content is a main panel, filled
 * by the subclass, above a button panel with Save and Print. The buttons are
 * enabled while the report is not empty. Save asks for a file, starting from
 * the directory, file name and extension set on the tab.
 */
public abstract class VdktReportBaseTab extends TabPanelPage implements ActionListener
{
  /**
   * @param parent frame for the dialogs when the tab is not yet in a window; may be null
   * @param name label of the tab
   */
  public VdktReportBaseTab(Frame parent, String name)
  {
    super(new LWContainer(), name);
    m_frame = parent;

    m_mainPanel = new LWContainer();
    m_mainPanel.setLayout(new GridLayout(1, 1));

    m_saveButton = new PushButton(stripMnemonic(s_msgBundle.getMessage("3002", false)));
    m_printButton = new PushButton(stripMnemonic(s_msgBundle.getMessage("3003", false)));
    m_saveButton.addActionListener(this);
    m_printButton.addActionListener(this);
    m_buttonPanel = new LWContainer();
    m_buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    m_buttonPanel.add(m_saveButton);
    m_buttonPanel.add(m_printButton);

    LWContainer content = (LWContainer) getContent();
    content.setLayout(new BorderLayout());
    content.add(m_mainPanel, BorderLayout.CENTER);
    content.add(m_buttonPanel, BorderLayout.SOUTH);

    m_fileName = s_msgBundle.getMessage("3006", false);
  }

  /**
   * @return the panel the subclass shows its report in
   */
  public LWContainer getMainPanel()
  {
    return m_mainPanel;
  }

  /**
   * @return the panel of the buttons, to which callers may add their own
   */
  public LWContainer getButtonPanel()
  {
    return m_buttonPanel;
  }

  public MessageBundle getMessageBundle()
  {
    return s_msgBundle;
  }

  public void setFileName(String fileName)
  {
    m_fileName = fileName;
  }

  public String getFileName()
  {
    return m_fileName;
  }

  /**
   * @param extension extension of the saved file, with its dot
   */
  public void setExtension(String extension)
  {
    m_extension = extension;
  }

  public String getExtension()
  {
    return m_extension;
  }

  /**
   * @param directory directory the save dialog starts in
   */
  public void setDirectory(String directory)
  {
    m_directory = directory;
  }

  public void setPrintVisible(boolean visible)
  {
    m_printButton.setVisible(visible);
  }

  public void setSaveVisible(boolean visible)
  {
    m_saveButton.setVisible(visible);
  }

  /**
   * @return the frame of the window showing the tab, else the frame given
   */
  public Frame getFrame()
  {
    for (Component c = getContent(); c != null; c = c.getParent())
      if (c instanceof Frame)
        return (Frame) c;
    return m_frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_saveButton)
      save();
    else if (e.getSource() == m_printButton)
      print();
  }

  /**
   * Enables Save and Print while the report is not empty.
   */
  protected void setButtonState()
  {
    boolean hasReport = !isReportEmpty();
    m_saveButton.setEnabled(hasReport);
    m_printButton.setEnabled(hasReport);
  }

  /**
   * Asks for the file to save the report in and saves it there.
   */
  protected void save()
  {
    String file = m_fileName;
    if (file != null && m_extension != null && file.indexOf('.') == -1)
      file = file + m_extension;

    FileDialog dialog = new FileDialog(getFrame(), stripMnemonic(s_msgBundle.getMessage("3002", false)),
                                       FileDialog.SAVE);
    if (m_directory != null)
      dialog.setDirectory(m_directory);
    dialog.setFile(file);
    dialog.setVisible(true);

    // null: the dialog was cancelled
    if (dialog.getFile() == null)
      return;

    if (dialog.getFile().trim().length() == 0)
    {
      showError(s_msgBundle.getMessage("3021", false));
      return;
    }
    if (dialog.getDirectory() == null || dialog.getDirectory().trim().length() == 0)
    {
      showError(s_msgBundle.getMessage("3022", false));
      return;
    }

    try
    {
      save(dialog.getDirectory(), dialog.getFile());
    }
    catch (Exception ex)
    {
      showError(s_msgBundle.getMessage("3020", false) + "\n" + ex.getMessage());
    }
  }

  /**
   * @return the object that writes reports into files
   */
  protected SaveObject getSaveObject()
  {
    return s_saveObject;
  }

  /**
   * @return whether there is nothing to save or print
   */
  protected abstract boolean isReportEmpty();

  /**
   * Prints the report.
   */
  protected abstract void print();

  /**
   * Saves the report into a file.
   */
  protected abstract void save(String outputDirectory, String filename) throws Exception;

  private void showError(String message)
  {
    new AppAlert(getFrame(), message, 0, 1).runAlert();
  }

  private static String stripMnemonic(String label)
  {
    int amp = label.indexOf('&');
    return (amp == -1) ? label : label.substring(0, amp) + label.substring(amp + 1);
  }

  /**
   * Writes report contents into files.
   */
  public static class SaveObject
  {
    /**
     * Writes the page loaded from url, if any, followed by the HTML appended
     * to it.
     */
    public void saveDisplayedHTML(String directory, String filename, URL url, String appendedHTML)
      throws IOException
    {
      Writer out = new FileWriter(new File(directory, filename));
      try
      {
        if (url != null)
        {
          InputStream in = url.openStream();
          try
          {
            Reader reader = new InputStreamReader(in);
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; )
              out.write(buffer, 0, n);
          }
          finally
          {
            in.close();
          }
        }
        if (appendedHTML != null)
          out.write(appendedHTML);
      }
      finally
      {
        out.close();
      }
    }

    /**
     * Writes the text as an HTML page that shows it unformatted.
     */
    public void saveTextAsHTML(String directory, String filename, String text) throws IOException
    {
      StringBuffer html = new StringBuffer("<html><body><pre>\n");
      for (int i = 0; i < text.length(); i++)
      {
        char c = text.charAt(i);
        if (c == '<')
          html.append("&lt;");
        else if (c == '>')
          html.append("&gt;");
        else if (c == '&')
          html.append("&amp;");
        else
          html.append(c);
      }
      html.append("</pre></body></html>\n");
      saveText(directory, filename, html.toString());
    }

    public void saveText(String directory, String filename, String text) throws IOException
    {
      Writer out = new FileWriter(new File(directory, filename));
      try
      {
        out.write(text);
      }
      finally
      {
        out.close();
      }
    }
  }

  private static final MessageBundle s_msgBundle = new MessageBundle("VdktUtilitiesReports");
  private static final SaveObject    s_saveObject = new SaveObject();

  private Frame       m_frame;
  private LWContainer m_mainPanel;
  private LWContainer m_buttonPanel;
  private PushButton  m_saveButton;
  private PushButton  m_printButton;
  private String      m_fileName;
  private String      m_extension = null;
  private String      m_directory = null;
}
