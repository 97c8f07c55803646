package oracle.sysman.vdkb.rew;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdkbReorgScriptGeneratorAttributes extends VboAttributesObject implements Cloneable
{
	public VdkbReorgScriptGeneratorAttributes()	{
		setDefault();
	}
	private void setDefault()
	{ // Set object to its defaults
	}
	///////////////////////////////////////////////////////////////////////////////
	private void readObject (ObjectInputStream in) throws ClassNotFoundException,IOException
	{ // Set the object to its defaults
		// Defaults are applied before the stream data, so fields missing from the stream keep
		// them. At present setDefault assigns nothing.
		setDefault();
		in.defaultReadObject();		// Get the data from the stream.
	}


	//////////////////////////////////////////////////////////////////////////////

	/** clone can be overridden to allow the copying of user defined fields
	 */
	public Object clone() 
	{
		// there are no fields that are objects we need to deep clone.
		try
		{
			// A shallow copy is enough because no fields hold objects that need copying.
			return super.clone(); // "allows simple copying. ";
		}
		catch (CloneNotSupportedException e)
		{
			VxxtTRACE.out("In class VboDBJobObjectAttributes: CloneNotSupportedException caught.");
		}
		// Null is returned only when the superclass refuses to clone, so callers must handle null.
		return null;
	}

} // end class
