package oracle.sysman.vbz.vbzt;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class represents the connections to the callback object used by the tool to provide updates.
 */
public interface VbztTranslatorCallback extends VbztTranslatorCallbackOperations, org.omg.CORBA.Object, IDLEntity
{
} // endof VbztTranslatorCallback.
