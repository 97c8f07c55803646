/*
 * Holds the editable settings of a reorganization job: the reorg option, whether a scratch
 * tablespace is used and its name, a TCL string and the target database name. Defaults are set at
 * construction and again before deserialization.
 */
package oracle.sysman.vdkb.rew;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.VboDBJobObjectAttributes;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;

///////////////////////////////////////////////////////////////////////////////
//
public class VdkbReorgObjectAttributes extends VboDBJobObjectAttributes implements Cloneable
{
	public VdkbReorgObjectAttributes()	{
		setDefault();
	}
	private void setDefault()
	{
		m_reorgOption = ReorgOptionType.REORG_OPTION_UNKNOWN;
		m_useScratchTS = false;
		m_scratchTSName = "";
		m_reorgTCL = "";

	}
	///////////////////////////////////////////////////////////////////////////////
	private void readObject (ObjectInputStream in) throws ClassNotFoundException,IOException
	{ // Set the object to its defaults
		// Defaults are applied first so that any field not found in the stream keeps its default
		// rather than a zero or null value.
		setDefault();
		in.defaultReadObject();		// Get the data from the stream.
	}

	///////////////////////////////////////////////////////////////////////////////
	// derived classes can override onCreatePage

	protected void onCreatePage()
	{
	}		

	//////////////////////////////////////////////////////////////////////////////

	public Object clone() 
	{
		return super.clone(); 
	}


	oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType m_reorgOption = ReorgOptionType.REORG_OPTION_UNKNOWN;
	boolean m_useScratchTS = false;
	String m_scratchTSName = "";
	String m_reorgTCL = "";
	/**
	 * The impl reads and writes this as the target name; setDefault does not reset it.
	 */
	String m_dbname = "";

} // end class
