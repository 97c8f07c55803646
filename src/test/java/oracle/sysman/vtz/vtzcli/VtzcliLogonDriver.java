package oracle.sysman.vtz.vtzcli;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonPanel;
import oracle.sysman.emSDK.client.omsClient.OMSLogonPanel;

/**
 * Run in a process of its own: starts the command line tool with the arguments (e.g.
 * <code>login</code>) and, as a user would, fills its logon dialog with a management-server
 * logon (args: user, password, host, then the tool's arguments) and presses OK. With
 * <code>-direct</code> first, it fills the page that connects directly to a repository (user,
 * password, service) instead.
 */
public class VtzcliLogonDriver
{
  public static void main(String[] arguments) throws Exception
  {
    final boolean direct = arguments.length > 0 && "-direct".equals(arguments[0]);
    final String[] args = new String[arguments.length - (direct ? 1 : 0)];
    System.arraycopy(arguments, arguments.length - args.length, args, 0, args.length);
    Thread user = new Thread()
    {
      public void run()
      {
        try
        {
          while (true)
          {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
              if (windows[i] instanceof LogonDialog && windows[i].isShowing())
              {
                final LogonDialog dialog = (LogonDialog) windows[i];
                SwingUtilities.invokeAndWait(new Runnable()
                {
                  public void run()
                  {
                    dialog.setDefaultLogon(direct ? 0 : 1);
                    // the direct page is the dialog's first page, so the first LogonPanel found
                    Container panel = (Container) find(dialog.getContentPane(), direct ? LogonPanel.class : OMSLogonPanel.class, null);
                    int[] next = { 0 };
                    fill(panel, new String[] { args[0], args[1], args[2] }, next);
                    ((JButton) find(dialog.getContentPane(), JButton.class, "OK")).doClick();
                  }
                });
                return;
              }
            Thread.sleep(100);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    };
    user.setDaemon(true);
    user.start();
    String[] cliArgs = new String[args.length - 3];
    System.arraycopy(args, 3, cliArgs, 0, cliArgs.length);
    VtzcliMain.main(cliArgs);
  }

  private static Component find(Container c, Class type, String text)
  {
    Component[] kids = c.getComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (type.isInstance(kids[i]) && (text == null || text.equals(((JButton) kids[i]).getText())))
        return kids[i];
      if (kids[i] instanceof Container)
      {
        Component found = find((Container) kids[i], type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static void fill(Container c, String[] values, int[] next)
  {
    Component[] kids = c.getComponents();
    for (int i = 0; i < kids.length; i++)
      if (kids[i] instanceof JTextField && next[0] < values.length)
        ((JTextField) kids[i]).setText(values[next[0]++]);
      else if (kids[i] instanceof Container)
        fill((Container) kids[i], values, next);
  }
}
