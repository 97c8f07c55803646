/*
 * Contract for explorer views: each supplies master and detail containers and keeps its own
 * command adapter, tool bar and menu bar, which VtziExplorerApp.setActiveView reads through these
 * getters and installs in the window.
 */
package oracle.sysman.vtz.vtzi;

import oracle.ewt.EwtContainer;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.FrameworkMenuBar;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;

/**
 * VtziExplorerView interface for the views shown in the explorer
 */
public interface VtziExplorerView
{

  public EwtContainer getMasterContainer();

  public EwtContainer getDetailContainer();

  public void setResizeButtonMax(boolean a_flag);

  public void setCommandAdapterView(CommandAdapter commandAdapter);

  public void setToolBarView(ToolBar toolbar);

  public void setMenuBarView(FrameworkMenuBar menubar);

  public CommandAdapter getCommandAdapterView();

  public ToolBar getToolBarView();

  public FrameworkMenuBar getMenuBarView();

}
