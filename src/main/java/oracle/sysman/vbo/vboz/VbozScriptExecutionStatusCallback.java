package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA object for script execution status callbacks. 
 */

public interface VbozScriptExecutionStatusCallback 
	extends VbozScriptExecutionStatusCallbackOperations, org.omg.CORBA.Object, IDLEntity 
{

}
