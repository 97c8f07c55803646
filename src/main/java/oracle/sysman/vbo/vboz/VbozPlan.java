package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Interface for plan objects.  Declares the plan service operations in addition
 * to those of VbozObject.
 *
 */
public interface VbozPlan
	extends VbozPlanOperations, VbozObject, IDLEntity
{
	/**
	 * Constants defining how a modifying operation treats values.  
	 *     NO_CHANGE  means that the associated value is to be left as is.
	 *     USE_VALUE  means that the associated value is to be set to the given value.
	 *     USE_SCALE  means that the associated value is to be modified by the scaling in the given value.
	 */
	public final static short PMO_NO_CHANGE = 0;
	/**
	 * PMO_NO_CHANGE is 0, the default of an unset short, so an unset option leaves its value
	 * unchanged.
	 */
	public final static short PMO_USE_VALUE = 1;
	public final static short PMO_USE_SCALE = 2;
	
}
