/*
 * Passes translator status updates from _VbozTranslatorStatusCallbackImplBase to a
 * VbozTranslatorStatusCallbackOperations delegate. destScope comes first in each call, and the tie
 * adds no checks, so a percent outside 0 to 100 reaches the delegate unchanged.
 */
package oracle.sysman.vbo.vboz;

public class _tie_VbozTranslatorStatusCallback
  extends _VbozTranslatorStatusCallbackImplBase
{
  private VbozTranslatorStatusCallbackOperations _impl;
  
  /**
   * Leaves _impl null, so any update on this instance throws NullPointerException.
   */
  public _tie_VbozTranslatorStatusCallback()
  {
    this._impl = null;
  }
  
  public _tie_VbozTranslatorStatusCallback(VbozTranslatorStatusCallbackOperations delegate)
  {
    this._impl = delegate;
  }
  
  public void updateStatusText(int destScope, String text)
  {
    this._impl.updateStatusText(destScope, text);
  }
  
  public void updateProgress(int destScope, short percent)
  {
    this._impl.updateProgress(destScope, percent);
  }
  
  public void updateCurrentStatus(int destScope, short curStatus)
  {
    this._impl.updateCurrentStatus(destScope, curStatus);
  }
  
  public VbozTranslatorStatusCallbackOperations _delegate()
  {
    return this._impl;
  }
}
