/*
 * Wraps a remote reorganization script generator behind a client-side object. The constructor has
 * the superclass create the back-end object, narrows it, and initializes it with credentials built
 * from the database session. Every other method forwards to that one back-end reference. Callers
 * add or remove schema objects, row-repair objects and tablespaces, set scratch-tablespace and
 * online-reorg options, then call generateScript and read back the impact report, log and script
 * text. Most back-end init and validation failures are rethrown as creation failures.
 */
package oracle.sysman.vdkt.rew;

import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbos.VbosSchemaObject;
import oracle.sysman.vbo.vbos.VbosSchemaObjectHelper;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGenerator;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorHelper;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtos.VtosCluster;
import oracle.sysman.vto.vtos.VtosIndex;
import oracle.sysman.vto.vtos.VtosOneIndexPartition;
import oracle.sysman.vto.vtos.VtosOneTablePartition;
import oracle.sysman.vto.vtos.VtosTable;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vxx.VxxProperties;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Client-side object whose back end is the reorg script generator; all state lives in the remote
 * object, except the credentials, server and failure-prediction flag held here.
 */
public class VdktReorgScriptGenerator extends VtoDBObject {

	/**
	 * The superclass receives the back-end class name with the session and server, and
	 * getBackendObj is only read after that call.
	 */
	public VdktReorgScriptGenerator( VdbIDLSession session, VboDBServer			    server, EMClient					client )
				  throws VtoCreationFailureException, VboDataSourceUpdateException, VboInsufficientInitException {

	super( "oracle.sysman.vdkb.rew.VdkbReorgScriptGenerator",
				session, server );

	m_server = server;
	// m_client must be assigned before the next lines, which take the EM username and locale from
	// it.
	m_client = client;

	String	 username = m_client.getSessionUsername();
	String	 locale	  = m_client.getSessionKey().locale;
	// Login details come from the database session, while the locale comes from the EM client
	// session key.
	m_sourceCreds = new VxxTargetCredentials( session.getUsername(),
											  session.getPassword(),
											  session.getService(),
											  session.getRole(),
											  locale );

	m_obj = VdkbReorgScriptGeneratorHelper.narrow( getBackendObj() );

	// doInit must succeed before the object is usable; its failure is traced and surfaces as a
	// creation failure, so a half-initialized wrapper is never returned.
	try {
		m_obj.doInit(m_sourceCreds, username);
	} catch (VdkbReorgScriptGeneratorException e) {
		VxxtTRACE.stackTrace(e);
		throw new VtoCreationFailureException("Creation of back-end object failed");
	}
	}

	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Releases back-end resources; the wrapper itself keeps its references.
	 */
	public void doCleanup() throws VboDataSourceUpdateException {
		m_obj.cleanupReorgScriptGenerator();
	}

	/**
	 * Resets the same back-end object rather than creating a new one; an init failure is reported
	 * as a creation failure.
	 */
	public void reInit() throws VboDataSourceUpdateException,
						VboInsufficientInitException,
						VtoCreationFailureException {
	try {
		m_obj.resetReorgScriptGenerator();
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("Unable to reinitialize back-end object");
	}
	}

	/**
	 * Runs its body at most once per instance, because the flag is set at the start of the try
	 * block, so a failure partway is not retried.
	 */
	private void loadProperties() {

		if (m_propertiesLoaded) {
			return;
		}

		try {
			m_propertiesLoaded = true;
			String filesep = System.getProperty("file.separator");

			String omsroot = System.getProperty("OCM_HOME");
			// When OCM_HOME is unset the root is derived from ORACLE_HOME; for example
			// ORACLE_HOME=/u01/app on Unix gives /u01/app/sysman/ocm/bin/ocm.properties.
			if (omsroot == null)
				omsroot	= System.getProperty("ORACLE_HOME")+filesep+
				  "sysman"+filesep+
				  "ocm";
			String path	= omsroot+filesep+"bin";

			VxxProperties.getAppProperties(path+filesep+"ocm.properties");

			// The flag is read after the properties file is loaded and defaults to "true"; the
			// comparison ignores case, so "TRUE" enables it and any other value such as "yes"
			// disables it.
			String fp = System.getProperty("OCM_FAILURE_PREDICTION", "true");
			fp = fp.toLowerCase();
			if (fp.equals("true"))
				m_fpUserSetting = true;
			else
				m_fpUserSetting = false;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a schema object by name and type code. Only the generator exception is traced; the init
	 * and validation failures are replaced by an exception whose message is just the original type
	 * name.
	 */
	public void addObjectToScript(String					schemaName,
				      String					objectName,
				      int					  objectType) throws VboDataSourceUpdateException,
										 VtoCreationFailureException,
										 VboInsufficientInitException {
	try {
		m_obj.addObjectToScript(schemaName, objectName, objectType);
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("VboInitFailureException");
	} catch (VboValidateException e) {
		throw new VtoCreationFailureException("VboValidateException");
	} catch (VdkbReorgScriptGeneratorException e) {
		VxxtTRACE.stackTrace(e);
		throw new VtoCreationFailureException("VdkbReorgScriptGeneratorException");
	}
	}

	/**
	 * Same exception mapping as addObjectToScript, but the object is queued for row repair on the
	 * back end.
	 */
	public void addRowRepairObjectToScript(String					schemaName,
				       String					objectName,
				       int					  objectType) throws VboDataSourceUpdateException,
										  VtoCreationFailureException,
										  VboInsufficientInitException {
	try {
		m_obj.addRowRepairObjectToScript(schemaName, objectName, objectType);
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("VboInitFailureException");
	} catch (VboValidateException e) {
		throw new VtoCreationFailureException("VboValidateException");
	} catch (VdkbReorgScriptGeneratorException e) {
		VxxtTRACE.stackTrace(e);
		throw new VtoCreationFailureException("VdkbReorgScriptGeneratorException");
	}
	}


	/**
	 * Tablespace overload of addObjectToScript: it calls addTSToScript, so a tablespace goes
	 * through a different back-end path than a schema object.
	 */
	public void addObjectToScript(String					tablespaceName,
								  int						objectType)
				  throws VdkbReorgScriptGeneratorException,
						 VtoCreationFailureException,
						 VboDataSourceUpdateException {
	try {
		m_obj.addTSToScript(tablespaceName, objectType);
	} catch (VboInsufficientInitException e) {
		throw new VtoCreationFailureException("VboInsufficientInitException");
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("VboInitFailureException");
	}
	}

	/**
	 * Only an init failure is translated here; generator exceptions pass to the caller unchanged.
	 */
	public void removeObjectFromScript(String					schemaName,
									   String					objectName,
									   int						objectType)
				  throws VtoCreationFailureException,
						 VboDataSourceUpdateException,
						 VdkbReorgScriptGeneratorException {
	try {
		m_obj.removeObjectFromScript(schemaName, objectName, objectType);
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("VboInitFailureException");
	}
	}

	public void removeRowRepairObjectFromScript(String					  schemaName,
									String					  objectName,
									int					objectType)
				  throws VtoCreationFailureException,
						 VboDataSourceUpdateException,
						 VdkbReorgScriptGeneratorException {
	try {
		m_obj.removeRowRepairObjectFromScript(schemaName, objectName, objectType);
	} catch (VboInitFailureException e) {
		throw new VtoCreationFailureException("VboInitFailureException");
	}
	}


	/**
	 * Tablespace counterpart of removeObjectFromScript; unlike the schema-object version, the init
	 * failure is traced before it is translated.
	 */
	public void removeObjectFromScript(String					tablespaceName,
									   int						objectType)
				  throws VboDataSourceUpdateException,
						 VtoCreationFailureException,
						 VdkbReorgScriptGeneratorException {
	try {
		m_obj.removeTSFromScript(tablespaceName, objectType);
	} catch (VboInitFailureException e) {
		VxxtTRACE.stackTrace(e);
		throw new VtoCreationFailureException("VboInitFailureException");
	}
	}

	/**
	 * Maps the wrapper's class to a back-end type code by exact class-name match, so a subclass of
	 * a supported type is rejected, unlike the instanceof test in getObjectFromScript(VtoObject).
	 */
	public void updateObjectInScript(VtoObject				  obj)
				  throws VdkbReorgScriptGeneratorException {

	int objectType;
	String clzName = obj.getClass().getName();

	// back-end object type codes: table 13, index 4, cluster 0, table partition 37, index partition 36
	if (clzName.equals("oracle.sysman.vto.vtos.VtosTable")) {
		objectType = 13;
	} else if (clzName.equals("oracle.sysman.vto.vtos.VtosIndex")) {
		objectType = 4;
	} else if (clzName.equals("oracle.sysman.vto.vtos.VtosCluster")) {
		objectType = 0;
	} else if (clzName.equals("oracle.sysman.vto.vtos.VtosOneTablePartition")) {
		objectType = 37;
	} else if (clzName.equals("oracle.sysman.vto.vtos.VtosOneIndexPartition")) {
		objectType = 36;
	} else {
		throw new VdkbReorgScriptGeneratorException(clzName + " not supported");
	}

	m_obj.updateObjectInScript(obj.getBackendObj(), objectType);
	}

	/**
	 * Builds a new wrapper of the type given by the code, then asks the back end to fill it from
	 * the script. An unrecognized code leaves obj null, skips the back-end call and returns null.
	 */
	public VtoObject getObjectFromScript( String					 fullName,
										  int						 objectType )
				  throws VboInsufficientInitException,
						 VdkbReorgScriptGeneratorException,
						 VtoCreationFailureException {

	VtoObject obj 	 = null;
		String schemaName = null;
			String objectName = fullName;

			// Splits at the first dot: "HR.EMPLOYEES" gives schema "HR" and object "EMPLOYEES",
			// and "A.B.C" gives schema "A" and object "B.C". With no dot, schemaName stays null
			// and objectName is the whole string.
			int dot = fullName.indexOf('.');
			if( dot != -1 ) {
				schemaName = fullName.substring(0, dot);
				objectName = fullName.substring(dot+1);
			}

		VxxtTRACE.out( "In VdktReorgScriptGenerator.getObjectFromScript: "+
			schemaName+'.'+objectName+'('+objectType+')' );

			try {
				switch( objectType ){
					case 13:
						// Each wrapper is built from the recombined name with the stored source
						// credentials and server; the -1 argument is passed the same way for every
						// type.
						obj = new VtosTable( schemaName+'.'+objectName,
						                     m_sourceCreds, -1,
											 m_server );
						break;

					case 4:
						obj = new VtosIndex( schemaName+'.'+objectName,
						                     m_sourceCreds, -1,
											 m_server );
						break;

					case 0:
						obj = new VtosCluster( schemaName+'.'+objectName,
						                       m_sourceCreds, -1,
											   m_server );
						break;
					case 37:
						obj = new VtosOneTablePartition( schemaName+'.'+objectName,
						                       m_sourceCreds, -1,
											   m_server );
						break;
					case 36:
						obj = new VtosOneIndexPartition( schemaName+'.'+objectName,
						                       m_sourceCreds, -1,
											   m_server );
						break;
				}

			} catch( VtoCreationFailureException e ) {
				VxxtTRACE.stackTrace(e);
				throw e;
			}

			try {
			if( obj != null )
				m_obj.getObjectFromScript( obj.getBackendObj(), schemaName, objectName, objectType );
			} catch( VboInsufficientInitException e ) {
			VxxtTRACE.stackTrace(e);
			throw e;
			} catch( VdkbReorgScriptGeneratorException e ) {
			VxxtTRACE.stackTrace(e);
			throw e;
			} catch( Exception e ){
		        VxxtTRACE.stackTrace(e);
			throw new VtoCreationFailureException("Unable to get object from script");
			}

			// Reorg wizard mode is set only after the back-end fetch succeeded.
			if( obj != null )
				obj.setReorgWizMode(true);

			return obj;
		}

	/**
	 * Fills an existing wrapper from the script. The schema and object names come from its
	 * back-end schema object, not from the caller, and the type code comes from instanceof checks
	 * using the same codes as updateObjectInScript.
	 */
	public void getObjectFromScript(VtoObject				  obj) throws VboInsufficientInitException,
													VdkbReorgScriptGeneratorException,
													VtoCreationFailureException {

	String schemaName, objectName;
	int    objectType;
	VbosSchemaObject schemaObj = VbosSchemaObjectHelper.narrow(obj.getBackendObj());
	objectName = schemaObj.getObjectName();
	schemaName = schemaObj.getSchemaName();

		objectType = -1;

	     if( obj instanceof VtosTable ) {			  objectType = 13;
	} else if( obj instanceof VtosIndex ) {			  objectType = 4;
	} else if( obj instanceof VtosCluster ) {		  objectType = 0;
	} else if( obj instanceof VtosOneIndexPartition ) { objectType = 36;
	} else if( obj instanceof VtosOneTablePartition ) { objectType = 37;
	} else {
		throw new VdkbReorgScriptGeneratorException(obj + " not supported");
	}

		// Every back-end failure is traced and passed to the caller. Undeclared failures are
		// reported as a creation failure.
		try {
			m_obj.getObjectFromScript(obj.getBackendObj(),
						  schemaName,
						  objectName,
						  objectType);
		} catch(VboInsufficientInitException e) {
		    VxxtTRACE.stackTrace(e);
		    throw e;
		} catch(VdkbReorgScriptGeneratorException e) {
		    VxxtTRACE.stackTrace(e);
		    throw e;
		} catch(Exception e) {
		    VxxtTRACE.stackTrace(e);
		    throw new VtoCreationFailureException("Unable to get object from script");
		}
	}

	/**
	 * Passes the back-end dependent list straight through with no translation of exceptions.
	 */
	public VdkbDependentInfo[] getDependents(String schemaName,
										 String objectName,
										 int	objectType) throws VdkbReorgScriptGeneratorException {
	return m_obj.getDependents(schemaName, objectName, objectType);
	}

	/**
	 * Scratch tablespace settings and the online-reorg flags below are plain forwards; the back
	 * end validates them and may throw VboValidateException.
	 */
	public void    bUsingScratchTS( boolean			bScratch )
									  throws VboInsufficientInitException,
											 VboDataSourceUpdateException,
											 VboValidateException {
		m_obj.bUsingScratchTS( bScratch );
	}

	public void	   useScratchTS( String				tsName )
									 throws VboInsufficientInitException,
											VboDataSourceUpdateException,
											VboValidateException {
		m_obj.useScratchTS(tsName);
	}

	public void	   setOnlineReorgEnabled( boolean		bOnline )
					  throws VboInsufficientInitException,
							 VboDataSourceUpdateException,
							 VboValidateException {
		m_obj.setOnlineReorgEnabled(bOnline);
	}

	public boolean isOnlineReorgEnabled() throws VboInsufficientInitException {
		return m_obj.isOnlineReorgEnabled();
	}

	public void    setOnlineReorgPrimaryOnly( boolean		primaryOnly )
					  throws VboInsufficientInitException,
							 VboDataSourceUpdateException,
							 VboValidateException {
		m_obj.setOnlineReorgPrimaryOnly( primaryOnly );
	}

	public boolean isOnlineReorgPrimaryOnly() throws VboInsufficientInitException {
		return m_obj.isOnlineReorgPrimaryOnly();
	}

	/**
	 * loadProperties runs here on every call but only does work the first time, so the
	 * failure-prediction flag is fixed by the first generation.
	 */
	public void	   generateScript(VtxProgressDialog wip,
									  VdktReorgScriptPage page,
									  ReorgOptionType option)
					  throws VboInsufficientInitException, VbozDestinationException
	{
		loadProperties();
		m_wip  = wip;
		m_page = page;

		// Passes true only when the flag is on and the option is not REORG_OPTION_MIGRATED; the
		// migrated option always gets false whatever the setting.
		if( m_fpUserSetting && option != ReorgOptionType.REORG_OPTION_MIGRATED )
			m_obj.generateScript(true);
		else
			m_obj.generateScript(false);
	}

	/**
	 * Forwards the cancel request to the back end; nothing held in this wrapper is reset.
	 */
	public void	   cancelScriptGeneration()
					throws VboInsufficientInitException,
						   VbozDestinationException {
		m_obj.cancelScriptGeneration();
	}

	/**
	 * This getter and the two after it swallow any back-end exception after tracing it and return
	 * null, so callers must handle a null result.
	 */
	public String  getImpactReport() {
	String retval = null;

		try { retval = m_obj.getImpactReport(); } catch(Exception e) { VxxtTRACE.stackTrace(e); }

		return retval;
	}

	public String  getScriptLog() {
	String retval = null;

		try { retval = m_obj.getScriptLog(); } catch(Exception e) { VxxtTRACE.stackTrace(e); }

		return retval;
	}

	public String  getTclScript() {
	String retval = null;

		try { retval = m_obj.getTclScript(); } catch(Exception e) { VxxtTRACE.stackTrace(e); }

		return retval;
	}

	public VboDBServer getServer() { return m_server; }

	public String      getDisplayName() { return "This should never be called"; }

	/**
	 * Exposes the narrowed back-end reference to subclasses and to code in the same package.
	 */
	protected VdkbReorgScriptGenerator   getBackendScriptGen() { return m_obj; }

	/**
	 * Narrowed back-end generator that every forwarding method uses; assigned once in the
	 * constructor.
	 */
	private VdkbReorgScriptGenerator m_obj = null;
	private VboDBServer              m_server = null;
	private EMClient				 m_client = null;
	/**
	 * Built in the constructor and reused for every wrapper that getObjectFromScript creates.
	 */
	private VxxTargetCredentials     m_sourceCreds;
	private boolean                  m_propertiesLoaded = false;
	private VtxProgressDialog        m_wip=null;
	private VdktReorgScriptPage	   	 m_page=null;
	/**
	 * Starts true and is overwritten by loadProperties from OCM_FAILURE_PREDICTION; it is read
	 * only in generateScript.
	 */
	private boolean					 m_fpUserSetting = true;
}
