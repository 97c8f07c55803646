package oracle.sysman.vbo.vboz;

/**
 * CORBA tie skeleton for the translator status callback. Calls forward unchanged to the delegate.
 */
public class _tie_VbozTranslatorStatusCallback
  extends _VbozTranslatorStatusCallbackImplBase
{
  private VbozTranslatorStatusCallbackOperations _impl;
  
  /**
   * Leaves _impl null, so each forwarded callback throws NullPointerException.
   */
  public _tie_VbozTranslatorStatusCallback()
  {
    this._impl = null;
  }
  
  public _tie_VbozTranslatorStatusCallback(VbozTranslatorStatusCallbackOperations paramVbozTranslatorStatusCallbackOperations)
  {
    this._impl = paramVbozTranslatorStatusCallbackOperations;
  }
  
  public void updateStatusText(int paramInt, String paramString)
  {
    this._impl.updateStatusText(paramInt, paramString);
  }
  
  public void updateProgress(int paramInt, short paramShort)
  {
    this._impl.updateProgress(paramInt, paramShort);
  }
  
  public void updateCurrentStatus(int paramInt, short paramShort)
  {
    this._impl.updateCurrentStatus(paramInt, paramShort);
  }
  
  public VbozTranslatorStatusCallbackOperations _delegate()
  {
    return this._impl;
  }
}
