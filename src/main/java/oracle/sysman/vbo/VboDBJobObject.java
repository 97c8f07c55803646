package oracle.sysman.vbo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboDBJobObject is an IDL object interface: a database object that describes a job.
 *
 * @see VboDBJobObjectHelper
 * @see VboDBJobObjectOperations
 */
public interface VboDBJobObject extends VboDBJobObjectOperations, VboDBObject, IDLEntity
{
}
