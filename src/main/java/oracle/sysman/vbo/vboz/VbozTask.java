/*
 * Combines the task operations with the CORBA object and IDL entity types.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface VbozTask extends VbozTaskOperations, VbozObject, IDLEntity
{
}
