package oracle.sysman.vto;

import java.util.EventListener;

/**
 * Listener for the creation, modification and removal of administered objects.
 */
public interface VtoAdminObjectListener extends EventListener
{
    public void objectCreated(VtoAdminObjectEvent e);

    public void objectModified(VtoAdminObjectEvent e);

    public void objectRemoved(VtoAdminObjectEvent e);
}
