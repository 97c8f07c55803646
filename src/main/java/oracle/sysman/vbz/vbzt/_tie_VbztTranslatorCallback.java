/*
 * Forwards each callback call to the operations object given at construction; the no-argument
 * constructor leaves that delegate null, so any call then throws NullPointerException.
 */
package oracle.sysman.vbz.vbzt;

public class _tie_VbztTranslatorCallback extends _VbztTranslatorCallbackImplBase
{
  public _tie_VbztTranslatorCallback(VbztTranslatorCallbackOperations impl)
  {
    _impl = impl;
  }

  public _tie_VbztTranslatorCallback()
  {
  }

  public void updateProgress(int pctComplete)
  {
    _impl.updateProgress(pctComplete);
  }

  public void updateCurrentStatus(int state, String msg)
  {
    _impl.updateCurrentStatus(state, msg);
  }

  public VbztTranslatorCallbackOperations _delegate()
  {
    return _impl;
  }
  private VbztTranslatorCallbackOperations _impl;

} // class _tie_VbztTranslatorCallback
