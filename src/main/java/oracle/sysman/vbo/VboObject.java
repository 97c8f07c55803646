package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboObject is an IDL object interface: an object of the object layer.
 *
 * @see VboObjectHelper
 * @see VboObjectOperations
 */
public interface VboObject extends VboObjectOperations, ServerObject, IDLEntity
{
}
