package oracle.sysman.vtz;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * This class is used in the Deploy Wizard so that 
 * information can be shared between wizard pages.
 */
public class VtzDeployWizardObject
    implements VtzAppComponent
{
    // The name of the destination database.
    private String _destName = "";

    // The session to the destination database.
    private VdbIDLSession m_DestSession = null;
    
    // Schema map and conflict objects
    private VtzSchemaMapDiffObject schemaMapObject = null;
    /**
     * Created in the constructor, so getSchemaMapDiffList never returns null.
     */
    private VtzSchemaMapDiffList schemaMapList = null;

    //Credentials  object
    
    private VxxTargetCredentials m_DestCred = null;



    // Pointer to the main application object
    private VtzApplication m_theApp;

    //Constructor
    public VtzDeployWizardObject(VtzApplication app)
    {
        // Every session and credential lookup goes through this application object.
        m_theApp = app;

        schemaMapList = new VtzSchemaMapDiffList();
    }

    /**
     * Sets the name of the destination database.
     * @param strDestinationDatabaseName the name of the destination database.
     */
    public void setDestinationDatabaseName(String strDestinationDatabaseName)
    {
        // Must be set before createDestinationSession. The default is "".
        _destName = strDestinationDatabaseName;
    }

    /**
     * Gets the name of the destination database.
     * @return A <code>String</code> object representing the name of the
     * destination database.
     */
    public String getDestinationDatabaseName()
    {
	return _destName;
    }

    /**
     * Gets the schema map/diff list.
     * @return The schema map/diff list.
     */
    public VtzSchemaMapDiffList getSchemaMapDiffList()
    {
        return schemaMapList;
    }


    /**
     * Creates a session between the Version Organizer and the destination database.
     * It first closes any currently opened session and then opens a new one.
     */
  public void createDestinationSession()
  {
    // Close any open session first.
    closeDestinationSession();

    // Create a new one.
    m_DestSession = getVtzApp().getServiceSession(_destName);
    // Credentials come from the static VtzApp lookup for the same name, while the session came
    // from the application's VtzApp instance.
    m_DestCred = VtzApp.getServiceCredentials(_destName);
    
  }


    /**
     * Closes an open session with the destination database.
     */
    public void closeDestinationSession()
    {

	// The field is left pointing at the closed session. On the first createDestinationSession it
	// is still null and is passed as is.
	m_theApp.getVtzApp().closeSession(m_DestSession);

    }

    /**
     * Gets the session with the destination database.
     * @return A <code>VdbIDLSession</code> object.
     */
    public VdbIDLSession getDestSession()
    {
	// May be null before createDestinationSession, or a closed session after
	// closeDestinationSession.
	return m_DestSession;
    }


    /**
     * Gets the application object.
     * @return a VtzApplication object.
     *
     */
    public VtzApplication getApp() {
        return m_theApp;
    }

    /**
     * Shortcut that always goes through the stored application object.
     */
    public VtzApp getVtzApp() {
        return m_theApp.getVtzApp();
    }


}
