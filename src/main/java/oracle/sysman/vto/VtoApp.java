package oracle.sysman.vto;

/**
 * An application that shows client objects: it owns the property-sheet manager that opens
 * their sheets and the event adapter that passes their admin-object events on.
 */
public interface VtoApp
{
    /**
     * @return the manager that opens property sheets for this application
     */
    public VtoPSManager getVtoPSManager();

    /**
     * @return the adapter that passes admin-object events to this application's listeners
     */
    public VtoAdminObjectEventAdapter getVtoEventAdapter();
}
