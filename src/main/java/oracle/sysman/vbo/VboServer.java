package oracle.sysman.vbo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboServer is an IDL object interface: the server that holds the objects of the object layer
 * and the database sessions they work on.
 *
 * @see VboServerHelper
 */
public interface VboServer extends org.omg.CORBA.Object, IDLEntity
{
}
