package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.IDLEntity;

/**
* <code>VbozCaptureCallback</code> is implemented by Baseline Lifecycle objects 
* which want to receive updates on the capturing process's 
* progress.
**/
public interface VbozCaptureCallback extends VbozCaptureCallbackOperations, org.omg.CORBA.Object, IDLEntity
{

}
