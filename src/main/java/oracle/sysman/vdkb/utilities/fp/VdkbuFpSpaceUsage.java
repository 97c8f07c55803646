/*
 * Tracks space figures for one tablespace. Construction sums datafile sizes from the tablespace
 * object to get current and maximum capacity. It then queries the database views for allocated and
 * free space to derive used space. Afterwards incrUsedSpace and decrUsedSpace adjust the used
 * figure while a high-water mark records its peak, and the getters derive available space and a
 * size estimate from these fields. Once setFailed has been called, getWarnings adds message codes
 * with arguments to the warning list.
 */
package oracle.sysman.vdkb.utilities.fp;

import java.util.Vector;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdkbuFpSpaceUsage extends VdkbuFpRoot
{
	//	data members
	private VbogTablespaceImpl	m_tablespace;

	private VdbAutoCommitSession	m_sess;		
	private int						m_maxUsedSpace;			// maximum used space in the tablespace
	private int						m_usedSpace;			// current used space in the tablespace
	private	int						m_currentSpace;			// current space in the tablespace
	private	int						m_maxSpace;			// maximum size this tablespace can be
	private boolean					m_bAutoExtend;			// do we have a datafile in this tablespace that auto extends

	private boolean					m_failed;
	private Vector					m_warnings;

	public static final int			FULL_INIT = 0;			// do a full initialization using dbms_space and tablespace/datafile info
	public static final int			SPACE_INIT = 1;			// do an initialization using only tablespace/datafile info
	public static final int			EXTENT_INIT = 2;		// do a partial initialization for use with addExtent

	/**
	 * Init errors are traced and passed on unchecked, as zero or partial space figures would be
	 * wrong. The other constructors declare them.
	 */
	public VdkbuFpSpaceUsage(VbogTablespaceImpl tablespace, VdbAutoCommitSession sess)
	{
		//	initialize instance data
		m_tablespace = tablespace;
		// This constructor reuses the caller's session, while the other two take the tablespace's
		// own session; all three run the same SPACE_INIT load.
		m_sess = sess;
		m_sizeUnit = 2;
		m_failed = false;
		m_warnings = new Vector();

		try
		{
			doInit(SPACE_INIT);
		}
		catch (Exception e)
		{
			VxxtTRACE.stackTrace(e);					// print stack trace
			throw new VboInitFailureException(0, e.toString(), new String[] { tablespace.getName() });
		}
	}

	public VdkbuFpSpaceUsage(VbogTablespaceImpl tablespace)
		throws VdbSQLException, VdbLostConnectionException, VboInitFailureException, VboInsufficientInitException
	{

		//	initialize instance data
		m_tablespace = tablespace;
		m_sess = tablespace.getSession();

		m_sizeUnit = 2;
		m_failed = false;
		m_warnings = new Vector();

		doInit(SPACE_INIT);
	}

	protected VdkbuFpSpaceUsage(VbogTablespaceImpl tablespace, short sizeUnit)
		throws VdbSQLException, VdbLostConnectionException, VboInitFailureException, VboInsufficientInitException
	{
		//	initialize instance data
		m_tablespace = tablespace;
		m_sess = tablespace.getSession();

		m_sizeUnit = sizeUnit;
		m_failed = false;
		m_warnings = new Vector();

		doInit(SPACE_INIT);

	}

	/**
	 * Loads capacity from the datafile objects, then used space from the database. The two steps
	 * fill separate fields, so a failed query still leaves the capacity figures set.
	 */
	private void doInit(int initMode)
		throws VdbSQLException, VdbLostConnectionException, VboInitFailureException, VboInsufficientInitException
	{
		initFromVbo(initMode);
		initFromDB();
	}		

	/**
	 * Zeroes both the live figure and its peak, so the size estimate falls back to the datafile
	 * maximum.
	 */
	protected void resetUsedSpace()
	{
		m_usedSpace = 0;
		m_maxUsedSpace = 0;
	}

	/**
	 * Sums every datafile's current size, and its maximum size if it auto-extends; fixed files
	 * count their current size as maximum. Example: file A at 100 auto-extending to 500, plus
	 * fixed file B at 200, gives current 300 and maximum 700. Any auto-extending file sets
	 * m_bAutoExtend, which nothing here clears.
	 */
	private void initFromVbo(int initMode)
		throws VboInsufficientInitException, VboInitFailureException
	{

		VbogDatafile vbodf;
		int currentFileSpace = 0;
		int maxFileSpace = 0;

		//	initialize datafile space
		m_maxSpace = 0;						// current possible max size in the current size unit
		m_currentSpace = 0;				// current size in the current size unit

		//	get the datafiles in this tablespace
		VbogDatafileItem[] datafiles = m_tablespace.getAllDatafileItems();

		//	loop over each datafile in the tablespace
		for (int i=0; i<datafiles.length; i++)
		{
			//	get the current datafile in this tablespace
			vbodf = m_tablespace.getDatafileAt(i);
			int currentDFSize = convertSize(vbodf.getSizeUnit(), vbodf.getSize());

			int maxDFSize = 0;
			if(vbodf.isAutoExtend())
			{
				m_bAutoExtend = true;
				maxDFSize = convertSize(vbodf.getMaxSizeUnit(), vbodf.getMaxSize());
			}
			else
				maxDFSize = currentDFSize;

			m_currentSpace += currentDFSize;
			m_maxSpace += maxDFSize;

			// the maximum size is never below the current size
			if(m_maxSpace < m_currentSpace)
				m_maxSpace = m_currentSpace;
		}
	}

	/**
	 * Reads the original name by toggling original and current state twice, leaving the object as
	 * it started, then runs the free and total queries bound to that name.
	 */
	private void initFromDB()
		throws VdbSQLException, VdbLostConnectionException
	{

		int freeSpace = 0;
		int totalSpace = 0;

		//	get the original name of this tablespace
		m_tablespace.switchOriginalAndCurrent();
		String tsName = m_tablespace.getName();
		m_tablespace.switchOriginalAndCurrent();

		VdbStatement stmt = null;
		try
		{
			VdbSQLItem item = VdkbuFpSpaceUsageSQLList.sqlList.getSQLItem("TSFreeSpace");
			stmt = m_sess.createStatement(item.getStatement());
			stmt.bindParameter(tsName);
			// If a query returns no row, its figure stays 0.
			VdbResultSet rs = m_sess.executeQuery(stmt);

			if (rs.next())
				freeSpace = convertSize((short) 2, rs.getInt(1));
			stmt.close();
			// Nulled after each close, so the finally block closes only a statement left open by
			// an exception.
			stmt = null;

			item = VdkbuFpSpaceUsageSQLList.sqlList.getSQLItem("TSTotalSpace");
			stmt = m_sess.createStatement(item.getStatement());
			stmt.bindParameter(tsName);
			rs = m_sess.executeQuery(stmt);

			if (rs.next())
				totalSpace = convertSize((short) 2, rs.getInt(1));
			stmt.close();
			stmt = null;

			// Used space is allocated minus free, floored at 0, and it seeds the high-water mark;
			// total 1000 and free 250 give 750.
			m_usedSpace = totalSpace - freeSpace;

			if(m_usedSpace < 0)
				m_usedSpace = 0;

			m_maxUsedSpace = m_usedSpace;
		}
		catch(VdbSQLException e)
		{
			VxxtTRACE.stackTrace(e);
			VxxtTRACE.out("VdkbuFpSpaceUsage.java: initFromDB(): VdbSQLException" + e.reason);
			throw e;
		}
		catch(VdbLostConnectionException e)
		{
			VxxtTRACE.stackTrace(e);
			VxxtTRACE.out("VdkbuFpSpaceUsage.java: initFromDB(): VdbLostConnectionException" + e.reason);
			throw e;
		}
		finally
		{
			if (stmt != null)
				stmt.close();
		}
	}

	/**
	 * Room within the files as they stand, floored at 0: current 300 and used 120 give 180.
	 */
	protected int getCurrentAvailSpaceActual()
	{
		if(m_currentSpace < m_usedSpace)
			return 0;
		else
			return m_currentSpace - m_usedSpace;
	}

	/**
	 * Room if every auto-extending file grew to its maximum, floored at 0.
	 */
	protected int getMaxAvailSpaceActual()
	{
		if(m_maxSpace < m_usedSpace)
			return 0;
		else
			return m_maxSpace - m_usedSpace;
	}

	/**
	 * Measured against getCurrentSizeEstimate rather than m_maxSpace, so a usage peak above the
	 * datafile maximum still counts: maximum 700, peak 800 and used 750 give 50.
	 */
	protected int getMaxAvailSpaceTheoretical()
	{
		int estimatedSize = getCurrentSizeEstimate();
		if(estimatedSize > m_usedSpace)
			return estimatedSize - m_usedSpace;
		else
			return 0;
	}

	/**
	 * The larger of the datafile maximum and the peak used space.
	 */
	protected int getCurrentSizeEstimate()
	{
		if(m_maxSpace > m_maxUsedSpace)
			return m_maxSpace;
		else
			return m_maxUsedSpace;
	}

	protected int getUsedSpace()
	{
		return m_usedSpace;
	}

	protected int getMaxUsedSpace()
	{
		return m_maxUsedSpace;
	}

	protected void setFailed()
	{
		m_failed = true;
	}

	public boolean getFailed()
	{
 		return m_failed;
	}

	/**
	 * While failed, each call appends two more code-and-argument pairs: 2011 and 2012 for
	 * auto-extending tablespaces, 2009 and 2010 otherwise. The second argument array carries the
	 * name, the size estimate and the unit text.
	 */
	public Vector getWarnings()
	{
		if(m_failed)
		{
			Object[] nameArgs = new Object[1];
			nameArgs[0] = getName();

			Object[] argsArray = new Object[3];
			argsArray[0] = getName();
			argsArray[1] = String.valueOf(getCurrentSizeEstimate());
			argsArray[2] = getSizeUnitAsString();

			if(isAutoExtend())
			{
				m_warnings.addElement("2011");
				m_warnings.addElement(nameArgs);

				m_warnings.addElement("2012");
				m_warnings.addElement(argsArray);
			}
			else
			{
				m_warnings.addElement("2009");
				m_warnings.addElement(nameArgs);

				m_warnings.addElement("2010");
				m_warnings.addElement(argsArray);
			}
		}

		return m_warnings;
	}

	protected int getCurrentSpace()
	{
		return m_currentSpace;
	}

	protected int getMaximumSpace()
	{
		return m_maxSpace;
	}

	protected boolean isAutoExtend()
	{
		return m_bAutoExtend;
	}

	public String getName()
	{
		return m_tablespace.getName();
	}

	/**
	 * Switches to the original state, reads the name and switches back, so the current name stays
	 * in effect afterwards.
	 */
	public String getOrigName()
	{
		m_tablespace.switchOriginalAndCurrent();
		String name = m_tablespace.getName();
		m_tablespace.switchOriginalAndCurrent();
		return name;
	}

	protected boolean isLocal()
		throws VboInsufficientInitException
	{
		return m_tablespace.isLocal();
	}

	protected int getBlockSize()
		throws VboInsufficientInitException
	{
		return m_tablespace.getBlockSize();
	}

	protected int getAllocation()
		throws VboInsufficientInitException
	{
		return m_tablespace.getAllocation();
	}

	protected int getMinExtentSize()
		throws VboInsufficientInitException
	{
		return convertSize(m_tablespace.getMinExtentSizeUnit(), m_tablespace.getMinExtentSize());
	}

	protected int getUniAllocSize()
		throws VboInsufficientInitException
	{
		return convertSize(m_tablespace.getUniAllocSizeUnit(), m_tablespace.getUniAllocSize());
	}

	/**
	 * Any exception from the tablespace getters is swallowed, so tracing does not pass errors to
	 * the caller.
	 */
	protected void print()
	{
		try
		{
			VxxtTRACE.out("Tablespace: " + getName());
			VxxtTRACE.out("\tminExtentSize: " + m_tablespace.getMinExtentSize());
			VxxtTRACE.out("\tisAutoExtent: " + m_bAutoExtend);
			VxxtTRACE.out("\tmaxAvailSpaceTheoretical: " + getMaxAvailSpaceTheoretical());
			VxxtTRACE.out("\tusedSpace: " + getUsedSpace());
			VxxtTRACE.out("\tmaxUsedSpace: " + getMaxUsedSpace());
		}
		catch(Exception e)
		{

		}

	}

	/**
	 * Raises the high-water mark whenever used space passes it. decrUsedSpace leaves the mark
	 * alone, so the size estimate keeps the peak.
	 */
	protected void incrUsedSpace(int value)
	{
		m_usedSpace += value;

		if(m_maxUsedSpace < m_usedSpace)
			m_maxUsedSpace = m_usedSpace;
	}

	protected void decrUsedSpace(int value)
	{
		// Floored at 0, so releasing more than is recorded does not go negative.
		m_usedSpace -= value;

		if(m_usedSpace < 0)
			m_usedSpace = 0;
	}
}
