/*
 * Base grid proxy for this package. It stores the application passed at construction and exposes
 * both it and its VtzApp to subclasses. It always reports ASM mode.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

public class VttzGridProxy extends VttGridProxy
  implements VtzAppComponent
{
  private VtzApplication m_theApp;

  public VttzGridProxy(DataDrivenTree tree, VtzApplication application)
  {
    super(tree);
    this.m_theApp = application;
  }

  protected boolean isASMMode()
  {
    return true;
  }

  public VtzApplication getApp()
  {
    return this.m_theApp;
  }

  public VtzApp getVtzApp()
  {
    // Delegates on every call; it assumes the application given to the constructor was not null.
    return this.m_theApp.getVtzApp();
  }
}
