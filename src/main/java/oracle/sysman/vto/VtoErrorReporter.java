package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Shows an error to the user: the message, a further text and, where there is one, the
 * exception behind it. Constructing a reporter shows the error.
 */
public class VtoErrorReporter
{
    /**
     * Shows the error over the frame.
     * @param parent the frame to show the error over
     * @param msg    the message
     * @param detail a further text, or null
     * @param e      the exception behind the error, or null
     */
    public VtoErrorReporter(Frame parent, String msg, String detail, Exception e)
    {
        report(parent, msg, detail, e);
    }

    /**
     * Shows the error over the window holding the component.
     */
    public static void report(Component owner, String msg, String detail, Exception e)
    {
        Frame frame = null;
        if (owner instanceof Frame)
            frame = (Frame) owner;
        else if (owner != null)
            frame = VtxWindowsUtil.getFrame(owner);
        String text = (msg == null) ? "" : msg;
        if (detail != null && detail.length() > 0)
            text = text + "\n" + detail;
        if (e != null)
            VxxtTRACE.stackTrace(e);
        AppAlert alert = (e == null) ? new AppAlert(frame, text, 0, 1)
                                     : new ExceptionAlert(frame, e, text, 0, 1);
        alert.runAlert();
        alert.dispose();
    }

    /**
     * Shows a longer read-only text (e.g. generated SQL) in a modal dialog.
     */
    public static void showText(Frame owner, String title, String text)
    {
        final BufferedDialog dlg = new BufferedDialog(owner, title, true);
        LWTextArea area = new LWTextArea(text == null ? "" : text);
        area.setEditable(false);
        PushButton close = new PushButton(VtoObject.m_vtoMsgBundle.getMessage("3005", false));
        close.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dlg.setVisible(false);
                dlg.dispose();
            }
        });
        EwtContainer buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        dlg.getContentPane().setLayout(new BorderLayout());
        dlg.getContentPane().add(area, BorderLayout.CENTER);
        dlg.getContentPane().add(buttons, BorderLayout.SOUTH);
        dlg.setSize(500, 400);
        if (owner != null)
            dlg.setLocationRelativeTo(owner);
        dlg.setVisible(true);
    }
}
