package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
* VbozComparisonStatusCallback interface
*/
public interface
VbozComparisonStatusCallback
	extends oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackOperations, org.omg.CORBA.Object, IDLEntity
{
}
