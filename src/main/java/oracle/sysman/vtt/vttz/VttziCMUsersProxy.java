package oracle.sysman.vtt.vttz;

import java.awt.MenuItem;
import java.awt.dnd.DnDConstants;
import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.VttBrowserProxy;
import oracle.sysman.vtt.VttMenuFactoryUtil;
import oracle.sysman.vtz.vtza.VtzaAlterWizard;
import oracle.sysman.vtz.vtzb.VtzbDBCaptureWizardApp;
import oracle.sysman.vtz.vtzc.VtzcDiffWiz;
import oracle.sysman.vtz.vtzf.VtzfApp;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzq.VtzqQuickChangeWizard;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 *
 * @custom.vtzi <p> Change Management users proxy.  The proxy provides a context menu
 *                  for the Change Management users folder.
 */
public class VttziCMUsersProxy extends VttBrowserProxy implements VtaDragSourceListener
{

  private VtoApp m_vtoApp = null;
  private VtziExplorerApp m_vtziExplorerApp = null;

  public VttziCMUsersProxy( DataDrivenTree tree, VtoApp vtoApp, VtziExplorerApp vtziExplorerApp,
	  String indexId)
  {
    super(tree, "oracle.sysman.help.vtz.VtzusDoc",
	  indexId, "cmusersproxy");
    m_vtoApp = vtoApp;
    m_vtziExplorerApp = vtziExplorerApp;
  }

  /**
   * Object type id used both for the menu factory lookup and as the selection type, which keeps
   * the context menu and the selection consistent.
   */
  protected int getVxxObjectId()
  {
    return 58;
  }

  /**
   * ACTION_NONE means this folder can never be dragged.
   */
  public int getSourceActions()
  {
    return DnDConstants.ACTION_NONE;
  }

  /**
  * Drops on this proxy are ignored.
  * @param operation Operation performed on the drop.
  */
  public void dropOccurred(int operation)
  {
  }

  /**
   * Builds the popup from the factory's commands for this type and returns the factory's command
   * list, not the popup. Returns null when there is no factory or the factory returns none. The
   * instance name is always empty here.
   */
  public Vector getRMenuCommandItems( TreeItem item )
  {
    int vxxType = getVxxObjectId();
    String vxxTypestr = VxxTypeConstants.typeIndextoName(vxxType);
    String vxxInstance = "";
    VdbIDLSession session = null;
    // The session stays null unless the item is a VtaEmTreeSQLNode, and it is passed to the
    // factory as it is.
    if( item instanceof VtaEmTreeSQLNode )
      session = ((VtaEmTreeSQLNode)item).getSession();

    // Retrieve the list of actions from the VtaMenuFactory
    // for this object type
    VtaMenuFactory menuFactory =
	VttMenuFactoryUtil.getMenuFactory(vxxType);
    Vector menuCmds = null;
    int commandsAdded = 0;
    if( menuFactory != null )
      menuCmds = menuFactory.getRMMenuCommandItems(vxxTypestr,vxxInstance,session);
    
    if( menuCmds != null && menuCmds.size() > 0 )
    {
      PopupCommandMenu jmenu = new PopupCommandMenu();

      // iterate over the list of actions and add them
      // to the PopupCommandMenu object  
      int numCmds = menuCmds.size(); 
      for( int i = 0; i < numCmds; i++ )
      {
        // Only MenuItem entries are added to the popup; any other element is skipped.
        if( menuCmds.elementAt(i) instanceof MenuItem )
          jmenu.add((MenuItem)menuCmds.elementAt(i));
      }

      // call getMenuFactory().updateMenu for
      // late-bound updates to the menu 
      menuFactory.updateMenu(vxxTypestr,vxxInstance,session,jmenu);  

      // update the flag indicating whether there were any actions
      // added to the right-click menu 
      if( numCmds > 0 )
        commandsAdded = 1;
    }

    return menuCmds;
  }

  protected void setSelectionInfo( EMSelection selection, TreeItem item )
  {
    super.setSelectionInfo(selection, item);
    selection.setVxxType(getVxxObjectId());
  }

  /**
  * Handle the command from the context menu.
  * @param command toplevel actioncommand from the context menu.
  */
  public boolean handleCommand( String command )
  {
    // Commands are matched by substring in this order, and the first match wins. A command that
    // contains both "AlterWizard" and "DBCapture" opens only the alter wizard. Returns false when
    // nothing matches.
    boolean handledCommand = true;
    if( command.indexOf("AlterWizard") != -1 )
    {
      new VtzaAlterWizard();
    }
    else if( command.indexOf("QckChangeWizard") != -1 )
    {
      new VtzqQuickChangeWizard();
    }
    else if( command.indexOf("PropagateWizard") != -1 )
    {
      new VtzgPropagateWizard();
    }
    else if( command.indexOf("DBDiffWizard") != -1 )
    {
      // Only the diff wizard is started by an explicit call after it is constructed.
      new VtzcDiffWiz(m_vtoApp).runDiffWizard();
    }
    else if( command.indexOf("DBCapture") != -1 )
    {
      new VtzbDBCaptureWizardApp(m_vtoApp,m_vtziExplorerApp);
    }
    else if( command.indexOf("DBSearch") != -1 )
    {
      new VtzfApp();
    }
    else if( command.indexOf("CMQuickTour") != -1 )
    {
      // This branch requires m_vtziExplorerApp to be non-null.
      m_vtziExplorerApp.getVtzApp().showQuickTour(true);
    }
    else
    {
      handledCommand = false;
    }
    return handledCommand;
  }
}
