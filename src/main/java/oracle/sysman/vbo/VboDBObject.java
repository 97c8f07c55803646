package oracle.sysman.vbo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboDBObject is an IDL object interface: a database object of the object layer.
 *
 * @see VboDBObjectHelper
 * @see VboDBObjectOperations
 */
public interface VboDBObject extends VboDBObjectOperations, VboObject, IDLEntity
{
}
