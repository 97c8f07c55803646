/*
 * Implements the reorganization job object on the common job framework. Settings live in two
 * VdkbReorgObjectAttributes instances, current and original. Every getter and setter except
 * getTargetName first calls checkInit(GENERAL_INIT), which initFromDataSource satisfies through
 * initGeneral, and then reads or writes current. saveSelectiveState copies the reorg option from
 * current into original when the general flag is set. Messages come from one static bundle loaded
 * by whichever constructor runs first, in that instance's locale.
 */
package oracle.sysman.vdkb.rew;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBJobObjectImpl;
import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdkbReorgObjectImpl extends VboDBJobObjectImpl implements
		VdkbReorgObjectOperations
{

private VdkbReorgObjectSQLList sqlList;
private VdkbReorgObjectAttributes current;
private VdkbReorgObjectAttributes original;
	
/**
 * Static and shared by all instances. It is loaded with the locale of the first instance built
 * through any constructor.
 */
private static MessageBundle m_msgBundle = null;	


private VdkbReorgObjectAttributes getCurrentAttr()
{
	// The cast holds because setCurrent only stores VdkbReorgObjectAttributes.
	return (VdkbReorgObjectAttributes) getCurrent();
}

private VdkbReorgObjectAttributes getOriginalAttr()
{
	return (VdkbReorgObjectAttributes) getOriginal();
}

protected String getJobType() 
{
	// Needs m_msgBundle, which every constructor loads if it is not already loaded.
	return m_msgBundle.getMessage("3000",false);
}

public VdkbReorgObjectImpl()	
{	
	if (m_msgBundle == null) {
		m_msgBundle = MessageBundle.getMessageBundle("VdkbRew", getLocale());
	}
	current = new VdkbReorgObjectAttributes();
	original = new VdkbReorgObjectAttributes();
	sqlList = new VdkbReorgObjectSQLList();
}

public VdkbReorgObjectImpl(boolean dummy)
{	
	// The flag value is ignored; this only runs the no-argument constructor.
	this();
}

/**
 * The message bundle is loaded here if needed, as in the no-argument constructor.
 */
public VdkbReorgObjectImpl(VboDBServerTemp serverTemp)
{
	// The bundle check has to follow here because the super call must be the first statement.
	super(serverTemp);
	if (m_msgBundle == null) {
		m_msgBundle = MessageBundle.getMessageBundle("VdkbRew", getLocale());
	}

	sqlList = new VdkbReorgObjectSQLList();
	original = new VdkbReorgObjectAttributes();
	current = new VdkbReorgObjectAttributes();
}

/** 
 * Get a tie object delegating to this object.
 */
public VboObject getTieObject()
{
    return new _tie_VdkbReorgObject(this);
}

/** 
 * Get the tie implementation object from an object.
 */
protected VboObjectImpl getImplObject(VboObject vboTieObj)
{
    // Accepts only tie objects made by getTieObject; any other VboObject type fails the cast.
    return (VboObjectImpl)((_tie_VdkbReorgObject)vboTieObj)._delegate();
}

//////////////////////LIFESPAN////////////////////////////////////////////////

public void initCreating(Locale loc, VdbAutoCommitSession vdbAS) 
	throws VboInitFailureException
{
	super.initCreating(loc, vdbAS);
	try
	{
		// The description is message 3001. A VboInsufficientInitException from the setter is
		// reported as an initialization failure carrying message 1508 of the inherited bundle.
		setJobDescription(m_msgBundle.getMessage("3001", false));
	} catch (VboInsufficientInitException e) {
		VxxtTRACE.out("VdkbReorgObjectImple.initCreating: VboInsufficientInitException");
		VxxtTRACE.stackTrace();
		throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508",true), new java.lang.String[0]);
	}

}

protected void initFromDataSource(int initFlag)	throws VboInitFailureException
{
	// Bit test on the init mask: with initFlag 3, 3 & 1 = 1, so general init runs; with 2, 2 & 1 =
	// 0, and nothing is marked.
	if(((initFlag & VdkbReorgObject.GENERAL_INIT) > 0))
		initGeneral();
}

protected void initGeneral()
{
	// Only records the flag, which later checkInit calls test; nothing is read from the database
	// here.
	setInit(VdkbReorgObject.GENERAL_INIT);
}

protected void validate() throws VboValidateException
{
}

public void removeFromDataSource() throws VboDataSourceUpdateException
{
	// Always throws, so removing this object from the data source never succeeds.
	throw new VboDataSourceUpdateException(0,  "test", new String[0]);
}

protected VboAttributesObject getCurrent()
{
	return current;
}

protected VboAttributesObject getOriginal()
{
	return original;
}

protected void setCurrent(VboAttributesObject current)
{
	// Passing another attributes class raises ClassCastException here.
	this.current = (VdkbReorgObjectAttributes) current;
}

protected void setOriginal(VboAttributesObject original)
{
	this.original = (VdkbReorgObjectAttributes) original;
}

protected void setInitFlags(int iFlags)
{			
	super.setInit(iFlags);	
}

protected void saveState()
{		
	super.saveState();
}

public void saveSelectiveState(int flags)
{
	super.saveSelectiveState(flags);
	// Only the reorg option is copied for the general flag; the other fields of original are not
	// copied here.
	if ((flags & VdkbReorgObject.GENERAL_INIT) > 0)
		getOriginalAttr().m_reorgOption = getCurrentAttr().m_reorgOption;
}

public void updateDataSource(boolean remember) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
{ 
    super.updateDataSource(remember);
}

public String[] getTargets() throws VboInsufficientInitException 
{
	checkInit(VdkbReorgObject.GENERAL_INIT);
    // Returns exactly one target, the current database name, which is empty on a new object until
    // setTargetName is called.
    String[] result = new String[1];
    result[0] = getTargetName(); 
    return result;
}


// Get target name for the object
public String getTargetName() throws VboInsufficientInitException
{
	// Reads current m_dbname without the init check that the setter makes.
	return getCurrentAttr().m_dbname;
}

public void setTargetName(String name) throws VboInsufficientInitException
{ 
	checkInit(VdkbReorgObject.GENERAL_INIT);
	getCurrentAttr().m_dbname = name;
}

public ReorgOptionType getReorgOption() throws VboInsufficientInitException
{ 
	checkInit(VdkbReorgObject.GENERAL_INIT);
	return getCurrentAttr().m_reorgOption ;
}

public void setReorgOption(ReorgOptionType reorgOption)throws VboInsufficientInitException
{
	checkInit(VdkbReorgObject.GENERAL_INIT);
	getCurrentAttr().m_reorgOption = reorgOption;
}

public boolean isUsingScratchTS() throws VboInsufficientInitException
{ 
	checkInit(VdkbReorgObject.GENERAL_INIT);
	return getCurrentAttr().m_useScratchTS;
}

public void setUsingScratchTS(boolean usingScratchTS)throws VboInsufficientInitException
{
	checkInit(VdkbReorgObject.GENERAL_INIT);
	getCurrentAttr().m_useScratchTS = usingScratchTS;
}
	
public String getScratchTS() throws VboInsufficientInitException
{ 
	checkInit(VdkbReorgObject.GENERAL_INIT);
	return getCurrentAttr().m_scratchTSName;
}

public void setScratchTS(String scratchTSName)throws VboInsufficientInitException
{ 
	checkInit(VdkbReorgObject.GENERAL_INIT);
	getCurrentAttr().m_scratchTSName = scratchTSName;
}

}
