/*
 * Joins the translator status callback operations with the CORBA object and IDL entity types.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface VbozTranslatorStatusCallback extends VbozTranslatorStatusCallbackOperations, org.omg.CORBA.Object, IDLEntity
{
}
