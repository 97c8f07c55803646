/*
 * Holds one destination database entry: its name, a detail string, a selection flag, an object
 * type, an optional target and credentials. New instances can be created only within the package.
 * They start selected and get credentials built from the public static defaults and the default
 * locale, so changing those statics affects only objects created afterward.
 */
package oracle.sysman.vtz;

import java.util.Locale;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtzDestDbDetailObject
{

    private String dbName = "";
    private String dbdetail = "";
    private boolean selection = true;

    private VxxTargetCredentials dbCred = null;
    private int type;

    private Target m_service = null;

    public static String defaultName = "";
    public static String defaultPassword = "";
    public static String defaultService = "unit.world";
    public static String defaultRole = "Normal";

    /**
     * These are the values for setObjectType. The constructor never sets type, so it stays 0,
     * matching VBZU_TYPE_DBNAME, until it is set.
     */
    public final static int VBZU_TYPE_DBNAME = 0;
    public final static int  VBZU_TYPE_DBDETAIL= 1;

        // set default attributes
    VtzDestDbDetailObject()
    {
      dbName = "";
      dbdetail = "";
      selection = true;
	// The locale is passed as the default Locale's string form, for example en_US.
	dbCred = new VxxTargetCredentials(defaultName,
			defaultPassword,
			defaultService,
			defaultRole,
                        Locale.getDefault().toString());
    }

    public void setdbCred( VxxTargetCredentials sCred)
    {
      dbCred = sCred;
    }

    public void setService(Target t){
        m_service = t;
    }

    public Target getService(){
        return m_service;
    }
    
    public VxxTargetCredentials getdbCred() 
    {
	return dbCred;
    }
    
    public void setSelection(boolean sel) 
    {
     selection = sel;
    }
    
    public boolean getSelection() 
    {
      return selection;
    }
    
    public void setdbName( String sIn)
    {
      dbName = sIn;
    }
    
    public void setdbDetail( String sIn)
    {
      dbdetail = sIn;
    }
    
    public String getdbName()
    {
	return dbName;
    }
    
    public String getdbDetail()
    {
	return dbdetail;
    }
    
    public void setObjectType(int t)
    {
	type = t;
    }

    public int getObjectType()
    {
        return type;
    }
    
    
    
    /**
     * Copies only the name, detail, type and selection. The credentials and the service target
     * keep the values this object already had.
     */
    public void copyObject( VtzDestDbDetailObject copyFrom) 
    {
      dbName =   copyFrom.dbName;
      dbdetail = copyFrom.dbdetail;
      type = copyFrom.type;
      selection = copyFrom.selection;
    }
  }
