// Stand-in for the shared GUI library: the About box of the applications.
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxVersion;

/** A modal box with the lines about the application and an OK button. */
public class VtxAboutDialog extends BufferedDialog
{
  private Component m_message;

  /** The box for the frame; the lines, when not null, are shown one under the other. */
  public VtxAboutDialog(Frame frame, String[] lines)
  {
    super(frame, MessageBundle.getMessageBundle("Vtx").getMessage("3001", false), true);
    getContentPane().setLayout(new BorderLayout(10, 10));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    PushButton ok = new PushButton(MessageBundle.getMessageBundle("Vtx").getMessage("3003", false));
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setVisible(false);
      }
    });
    buttons.add(ok);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    if (lines != null)
    {
      StringBuffer html = new StringBuffer("<html>");
      for (int i = 0; i < lines.length; i++)
        html.append(i == 0 ? "" : "<br>").append(lines[i] == null ? "" : lines[i].replace("&", "&amp;").replace("<", "&lt;"));
      EwtComponent comp = new EwtComponent();
      comp.setLayout(new FlowLayout());
      comp.add(new LWLabel(html.append("</html>").toString()));
      setMessageComponent(comp);
    }
  }

  /** The version of the product shown in the box. */
  public static String getVersion()
  {
    return VxxVersion.getProductVersion();
  }

  /** Shows the given component as the body of the box. */
  public void setMessageComponent(EwtComponent comp)
  {
    if (m_message != null)
      getContentPane().remove(m_message);
    m_message = comp;
    getContentPane().add(comp, BorderLayout.CENTER);
    pack();
  }

  /** Shows the box until OK is pressed; returns 1 (OK). */
  public int runAlert()
  {
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    dispose();
    return 1;
  }
}
