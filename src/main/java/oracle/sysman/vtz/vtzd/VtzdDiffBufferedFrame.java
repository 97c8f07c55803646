/*
 * Puts a diff viewer in a window that listens to its own keys and window events. F7 and F8 move
 * the viewer to the previous or next difference, and closing the window disposes it.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.nls.ImageBundle;

public class VtzdDiffBufferedFrame extends BufferedFrame implements KeyListener, WindowListener
{
    /**
     * Starts null. keyPressed and windowClosing call through it, so setDiffDialog has to run
     * before the frame takes input.
     */
    VtzdDiffViewer m_dlg = null;

    public VtzdDiffBufferedFrame()
    {
        super();
        addKeyListener(this);
        addWindowListener(this);

        // The icon is optional. When the bundle yields null, the frame keeps its default icon.
        Image frameImage = (new ImageBundle("Vtzc")).getImage("1031");
        if (frameImage != null)
        {
            setIconImage(frameImage);
        }

    }

    public void keyTyped(KeyEvent event)
    {
    }

    public void keyPressed(KeyEvent event)
    {
        // Any key other than F7 or F8 is ignored.
        if (event.getKeyCode() == KeyEvent.VK_F7)
            m_dlg.previousDiff();
        else if (event.getKeyCode() == KeyEvent.VK_F8)
            m_dlg.nextDiff();
    }

    public void keyReleased(KeyEvent event)
    {
    }

    public void setDiffDialog(VtzdDiffViewer dlg)
    {
        m_dlg = dlg;
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
        dispose();
        // The process ends only when the viewer reports it runs standalone. Otherwise just this
        // window goes away.
        if (m_dlg.isStandAlone())
            System.exit(0);
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

}
