/*
 * Provides a split-pane application component whose orientation is fixed at construction; the
 * one-argument constructor leaves it vertical, and isSplitterVertical reports the stored choice to
 * the base component.
 */
package oracle.sysman.vtz.vtzi;

import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appComponent.SplitAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class VtziSplitter extends SplitAppComponent 
 {
  boolean m_bVertical = true;

  public VtziSplitter(WebApplication app, boolean bVertical)
  {
    super(app);
    m_bVertical = bVertical;    
  }

  public VtziSplitter(WebApplication app)
  {
    super(app);
  }

  protected boolean isSplitterVertical()
  {
    return m_bVertical;
  }

  public Splitter getSplitter()
  {
   return super.getSplitter();
  }

  public void initClient()
  {
    super.initClient();
  }
 }
