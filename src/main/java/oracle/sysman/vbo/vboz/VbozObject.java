package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * General interface for database objects.  Declares service operations to be used
 * on DB objects.  Extends VboDBObject.
 *
 */
public interface VbozObject
	extends VbozObjectOperations, VboDBObject, IDLEntity
{
	/**
	 * Constants defining the extent to which an object is regenerated on a refresh
	 */
	public final static int GENERAL_INIT = 1;
	/**
	 * Neither extent is 0, so an unset int value matches neither constant.
	 */
	public final static int MINIMAL_INIT = 2;
	
}
