/*
 * Passes each admin-object event on to every listener it holds. Adding and removing listeners is
 * synchronized, and each dispatch method first takes a snapshot array and then calls the listeners
 * in the order they were added.
 */
package oracle.sysman.vto;

import java.util.Vector;

/**
 * Passes admin-object events on to every listener registered with it. Applications hold one
 * and hand it to the objects they show, so that trees and lists follow the changes.
 */
public class VtoAdminObjectEventAdapter implements VtoAdminObjectListener
{
    private Vector m_listeners = new Vector();

    public synchronized void addVtoAdminObjectListener(VtoAdminObjectListener l)
    {
        // Null, the adapter itself (which would recurse without end) and a listener already held
        // are ignored, so each listener gets each event once.
        if (l != null && l != this && !m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    public synchronized void removeVtoAdminObjectListener(VtoAdminObjectListener l)
    {
        m_listeners.removeElement(l);
    }

    public synchronized void removeAllVtoAdminObjectListeners()
    {
        m_listeners.removeAllElements();
    }

    /**
     * Copies the list under the lock, so dispatch runs outside it and a listener that adds or
     * removes listeners while notified leaves the current loop unchanged.
     */
    private synchronized VtoAdminObjectListener[] getListeners()
    {
        VtoAdminObjectListener[] ls = new VtoAdminObjectListener[m_listeners.size()];
        m_listeners.copyInto(ls);
        return ls;
    }

    public void objectCreated(VtoAdminObjectEvent e)
    {
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectCreated(e);
    }

    public void objectModified(VtoAdminObjectEvent e)
    {
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectModified(e);
    }

    public void objectRemoved(VtoAdminObjectEvent e)
    {
        VtoAdminObjectListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++)
            ls[i].objectRemoved(e);
    }
}
