package oracle.sysman.vbo.vboz;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** 
 * Class that contains information about a propagule.
 */
public class VbozScopeAttributes extends VboAttributesObject implements Cloneable
{
	// BFD (Binary Forward Definition) stuff.
	static final long serialVersionUID = -7350100959556442148L;

	/** 
	 * To Save and Load Scope Spec into the Repository, we make the Scope
	 * Definition Serializable
	 */
	VbozScopeSpecImpl m_ScopeSpec;

	public VbozScopeAttributes()
	{
		super();
		// setDefault means a newly built object never has a null m_ScopeSpec.
		setDefault();
	}

	/**
	 * Usual setting of attributes.
	 */
	private void setDefault()
	{
		name        = "VbozScopeAttributes";
		m_ScopeSpec = new VbozScopeSpecImpl();
	}

	/** 
	 * Returns the scope specification associated with this propagule attributes.
	 */
	public VbozScopeSpecImpl getScopeSpec()
	{
		return m_ScopeSpec;
	}	
	
	/**********************************************************************
	 *	Name: readObject
	 *
	 *	Description: called during deserialization.
	 */
	private void readObject(ObjectInputStream ois)
	throws ClassNotFoundException, IOException
	{        
		VxxtTRACE.out("Deserializing Scope Spec...");
	    // Restores m_ScopeSpec from the stream, so it has to run before the trace line below
	    // dereferences it.
	    ois.defaultReadObject();
	    VxxtTRACE.out("Scope Spec Deserialized: " + m_ScopeSpec.toString());
	}

	public Object clone() 
	{
    	try 
    	{
    		return super.clone();
		} 
    	catch(CloneNotSupportedException e) 
		{ 
			// Callers get null rather than an exception when cloning is refused.
			return null; 
		}
	}	
}
