/*
 * Builds and refreshes context-menu command items for plan-related tree nodes.
 * getRMMenuCommandItems turns a type name into a type index with VxxTypeConstants.typeNameToIndex
 * and maps that index to a fixed list of popup items. The getRMCI_ helpers create each item with
 * its label and enable flags. The updateMenu overloads then walk an existing menu and enable or
 * disable items by command id. For the lightweight and popup menus they use the node's type index
 * and whether a name and type were given; for a selection array they check whether each selected
 * script is currently generating.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.vtoz.VtozScriptPropertySheet;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzMenuFactory
    extends VttMenuFactory
{
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  /**
   * The generate-script and interrupt items take their labels from the Vttz bundle, and the
   * new-request and new-destination items from the Vtz bundle.
   */
  private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  
  /**
   * Returns a new Vector in every case. It is empty when the type is null or its index is unknown
   * or unhandled, so callers can iterate it without a null check.
   */
  public Vector getRMMenuCommandItems(String selectedType, String selectedName, Object session)
  {
    VdbIDLSession vdbSession = null;
    
    if ((session instanceof VdbIDLSession)) {
      vdbSession = (VdbIDLSession)session;
    }
    Vector out = new Vector();
    if (selectedType == null) {
      return out;
    }
    // The code treats -1 as a name it does not know; that case is only traced and leaves the list
    // empty.
    int internalType = VxxTypeConstants.typeNameToIndex(selectedType);
    if (internalType != -1) {
      switch (internalType)
      {
      // Index 45 is the only one that gets the generate and interrupt entries, while index 46
      // below gets no separator and no remove entry.
      case 45: 
        out.addElement(getRMCI_NEW_DESTINATION(selectedType));
        out.addElement(getRMCI_GENERATE_SCRIPT(selectedType));
        out.addElement(getRMCI_INTERRUPT_GENERATION(selectedType));
        
        out.addElement(VtxSeperator.getSeperator());
        out.addElement(getRMCI_SYS_REMOVE(selectedType));
        break;
      case 46: 
        out.addElement(getRMCI_NEW_CR(selectedType));
        out.addElement(getRMCI_NEW_DESTINATION(selectedType));
        break;
      case 72: 
        out.addElement(getRMCI_NEW_DESTINATION(selectedType));
        out.addElement(VtxSeperator.getSeperator());
        out.addElement(getRMCI_SYS_REMOVE(selectedType));
        break;
      case 42: 
      case 43: 
      case 50: 
      case 51: 
      case 52: 
        out.addElement(getRMCI_NEW_CR(selectedType));
        out.addElement(VtxSeperator.getSeperator());
        out.addElement(getRMCI_SYS_REMOVE(selectedType));
        break;
      case 53: 
        out.addElement(getRMCI_NEW_DESTINATION(selectedType));
        out.addElement(VtxSeperator.getSeperator());
        out.addElement(getRMCI_SYS_REMOVE(selectedType));
        break;
      default: 
        VxxtTRACE.out("unknow object type in VttzMenuFactory: " + selectedType);
        break;
      }
    }
    else {
      VxxtTRACE.out("unknown type in VttzMenuFactory: " + selectedType);
    }
    return out;
  }
  
  /**
   * Passes 14 as the flags, the same value getEnableFlagsOfCommand returns for this command;
   * generate-script does likewise, while new-request and new-destination pass 2, that method's
   * default.
   */
  protected PopupMenuCommandItem getRMCI_INTERRUPT_GENERATION(String type)
  {
    return new PopupMenuCommandItem(VttzCommand.VTZP_CMD_INTERRUPT_GENERATION, m_vttzMsgBundle.getMessage("1012", false), type, 14);
  }
  
  protected PopupMenuCommandItem getRMCI_GENERATE_SCRIPT(String type)
  {
    return new PopupMenuCommandItem(VttzCommand.VTZP_CMD_GENERATE_SCRIPT, m_vttzMsgBundle.getMessage("1013", false), type, 14);
  }
  
  protected PopupMenuCommandItem getRMCI_NEW_CR(String type)
  {
    return new PopupMenuCommandItem(VttzCommand.VTZP_CMD_NEW_CHANGE_REQS, m_vtzMsgBundle.getMessage("8018", false), type, 2);
  }
  
  protected PopupMenuCommandItem getRMCI_NEW_DESTINATION(String type)
  {
    return new PopupMenuCommandItem(VttzCommand.VTZP_CMD_NEW_DESTINATION, m_vtzMsgBundle.getMessage("8019", false), type, 2);
  }
  
  /**
   * Always returns null, unlike getRMMenuCommandItems, so a caller must handle null rather than an
   * empty list.
   */
  public Vector getMenuCommandItems(String selectedType, String selectedName, Object session)
  {
    VdbIDLSession vdbSession = null;
    
    if ((session instanceof VdbIDLSession)) {
      vdbSession = (VdbIDLSession)session;
    }
    return null;
  }
  
  public void updateMenu(String selectedType, String selectedName, Object session, LWPopupMenu menu)
  {
    VdbIDLSession vdbSession = null;
    
    if ((session instanceof VdbIDLSession)) {
      vdbSession = (VdbIDLSession)session;
    }
    // trim() makes a name of only spaces count as missing here; the popup-menu variant compares
    // without trimming, so the same name counts as present there.
    boolean invalidInput = (selectedName == null) || (selectedName.trim().equals(""));
    // True only when both name and type are missing. With name "" and type "X", invalidInput is
    // true but this is false, so the remove item is still judged by its type.
    boolean noTypeOrNoName = (invalidInput) && ((selectedType == null) || (selectedType.trim().equals("")));
    
    int internalType = VxxTypeConstants.typeNameToIndex(selectedType);
    Container c = menu.getContent();
    int len = c.getComponentCount();
    for (int i = 0; i < len; i++)
    {
      Component comp = c.getComponent(i);
      if ((comp instanceof MenuCommandItem))
      {
        MenuCommandItem item = (MenuCommandItem)comp;
        

        // Every command item is re-enabled first, so ids not matched below stay enabled and no
        // earlier disabled state carries over.
        item.setEnabled(true);
        switch (item.getCommandId())
        {
        case 911: 
          if (noTypeOrNoName) {
            item.setEnabled(false);
          } else {
            onUpdateRemove(internalType, vdbSession, item);
          }
          break;
        case VttzCommand.VTZP_CMD_NEW_CHANGE_REQS: 
          if (noTypeOrNoName) {
            item.setEnabled(false);
          } else {
            onUpdateNewCR(internalType, vdbSession, item);
          }
          break;
        case VttzCommand.VTZP_CMD_NEW_DESTINATION: 
          if (noTypeOrNoName) {
            item.setEnabled(false);
          } else {
            onUpdateNewDestination(internalType, vdbSession, item);
          }
          break;
        case VttzCommand.VTZP_CMD_DEPLOY: 
          if (noTypeOrNoName) {
            item.setEnabled(false);
          } else {
            onUpdateDeploy(internalType, vdbSession, item);
          }
          break;
        // Command 11050 works the other way round: it is enabled exactly when the name is missing
        // or blank, whatever the type.
        case 11050: 
          if (invalidInput) {
            item.setEnabled(true);
          } else {
            item.setEnabled(false);
          }
          break;
        }
      }
      else if ((comp instanceof LWMenu))
      {
        // Nested menus are handled by recursion with the same arguments, so items at any depth
        // follow the same rules.
        updateMenu(selectedType, selectedName, session, ((LWMenu)comp).getSubMenu());
      }
    }
  }
  
  public void updateMenu(String selectedType, String selectedName, Object session, PopupCommandMenu menu)
  {
    VdbIDLSession vdbSession = null;
    
    if ((session instanceof VdbIDLSession)) {
      vdbSession = (VdbIDLSession)session;
    }
    int internalType = VxxTypeConstants.typeNameToIndex(selectedType);
    // Type indices not listed here leave the popup menu untouched.
    switch (internalType)
    {
    case 46: 
    case 42: 
    case 43: 
    case 50: 
    case 51: 
    case 52: 
    case 57: 
    case 47: 
    case 48: 
    case 49: 
    case 44: 
    case 55: 
    case 53: 
    case 72: 
    case 54: 
    case 45: 
      _updateRMCWMenu(selectedType, internalType, selectedName, vdbSession, menu);
      break;
    }
  }
  
  private void _updateRMCWMenu(String selectedType, int internalType, String selectedName, VdbIDLSession vdbSession, PopupCommandMenu menu)
  {
    boolean invalidInput = (selectedName == null) || (selectedName.equals(""));
    boolean noTypeOrNoName = (invalidInput) && ((selectedType == null) || (selectedType.trim().equals("")));
    // When both name and type are missing nothing is reset, so items keep their previous enabled
    // state; the lightweight variant disables them instead. Command ids other than the three below
    // are never touched here.
    if (noTypeOrNoName) {
      return;
    }
    int len = menu.getItemCount();
    for (int i = 0; i < len; i++)
    {
      Object item = menu.getItemAt(i);
      if ((item instanceof PopupMenuCommandItem))
      {
        PopupMenuCommandItem cmdItem = (PopupMenuCommandItem)item;
        switch (cmdItem.getCommandId())
        {
        case 911: 
          onUpdateRemoveRM(internalType, vdbSession, cmdItem);
          break;
        case VttzCommand.VTZP_CMD_NEW_CHANGE_REQS: 
          onUpdateNewCRRM(internalType, vdbSession, cmdItem);
          break;
        case VttzCommand.VTZP_CMD_NEW_DESTINATION: 
          onUpdateNewDestinationRM(internalType, vdbSession, cmdItem);
          break;
        }
      }
    }
  }
  
  /**
   * New-destination and deploy share the new-request rule: enabled only when isOCMType accepts the
   * type index.
   */
  protected void onUpdateNewDestination(int internalType, VdbIDLSession vdbSession, MenuCommandItem item)
  {
    onUpdateNewCR(internalType, vdbSession, item);
  }
  
  protected void onUpdateDeploy(int internalType, VdbIDLSession vdbSession, MenuCommandItem item)
  {
    onUpdateNewCR(internalType, vdbSession, item);
  }
  
  protected void onUpdateNewCR(int internalType, VdbIDLSession vdbSession, MenuCommandItem item)
  {
    boolean enable = false;
    if (VxxTypeConstants.isOCMType(internalType)) {
      enable = true;
    }
    item.setEnabled(enable);
  }
  
  protected void onUpdateRemove(int internalType, VdbIDLSession vdbSession, MenuCommandItem item)
  {
    boolean enable = false;
    if (VxxTypeConstants.isOCMTypeToRemove(internalType)) {
      enable = true;
    }
    item.setEnabled(enable);
  }
  
  protected void onUpdateNewDestinationRM(int internalType, VdbIDLSession vdbSession, PopupMenuCommandItem item)
  {
    onUpdateNewCRRM(internalType, vdbSession, item);
  }
  
  protected void onUpdateNewCRRM(int internalType, VdbIDLSession vdbSession, PopupMenuCommandItem item)
  {
    boolean enable = false;
    if (VxxTypeConstants.isOCMType(internalType)) {
      enable = true;
    }
    item.setEnabled(enable);
  }
  
  protected void onUpdateRemoveRM(int internalType, VdbIDLSession vdbSession, PopupMenuCommandItem item)
  {
    boolean enable = false;
    // Disabled only when a session exists and the type is not removable. With no VdbIDLSession the
    // item is enabled whatever the type, whereas onUpdateRemove ignores the session.
    if ((vdbSession != null) && (!VxxTypeConstants.isOCMTypeToRemove(internalType))) {
      enable = false;
    } else {
      enable = true;
    }
    item.setEnabled(enable);
  }
  
  /**
   * Command ids 911, interrupt generation and generate script get 14; any other id gets 2.
   */
  public int getEnableFlagsOfCommand(int cmdid)
  {
    int enableFlags = 2;
    switch (cmdid)
    {
    case 911: 
    case VttzCommand.VTZP_CMD_INTERRUPT_GENERATION: 
    case VttzCommand.VTZP_CMD_GENERATE_SCRIPT: 
      enableFlags = 14;
      break;
    }
    return enableFlags;
  }
  
  /**
   * With an empty selection array both helpers return false, so both items are disabled. A mix of
   * generating and idle scripts also disables both.
   */
  public void updateMenu(Selection[] selections, PopupCommandMenu menu)
  {
    int len = menu.getItemCount();
    for (int i = 0; i < len; i++)
    {
      Object item = menu.getItemAt(i);
      if ((item instanceof PopupMenuCommandItem))
      {
        PopupMenuCommandItem cmdItem = (PopupMenuCommandItem)item;
        switch (cmdItem.getCommandId())
        {
        case VttzCommand.VTZP_CMD_GENERATE_SCRIPT: 
          if (areAllCurrentlyIdle(selections)) {
            cmdItem.setEnabled(true);
          } else {
            cmdItem.setEnabled(false);
          }
          break;
        case VttzCommand.VTZP_CMD_INTERRUPT_GENERATION: 
          if (areAllCurrentlyGenerating(selections)) {
            cmdItem.setEnabled(true);
          } else {
            cmdItem.setEnabled(false);
          }
          break;
        }
      }
    }
  }
  
  /**
   * A selection counts as generating when isCurrentlyGenerating returns non-null for its history
   * id. The loop stops at the first selection that is not generating.
   */
  private boolean areAllCurrentlyGenerating(Selection[] selections)
  {
    boolean allGenerating = false;
    
    int len = selections.length;
    for (int i = 0; i < len; i++)
    {
      Object ps = VtozScriptPropertySheet.isCurrentlyGenerating(getHistoryId(selections[i].getID()));
      if (ps != null) {
        allGenerating = true;
      } else {
        allGenerating = false;
        break;
      }
    }
    return allGenerating;
  }
  
  /**
   * Mirrors the check above: it stops at the first generating selection and returns true only if
   * at least one selection was examined and none was generating.
   */
  private boolean areAllCurrentlyIdle(Selection[] selections)
  {
    boolean allIdle = false;
    
    int len = selections.length;
    for (int i = 0; i < len; i++)
    {
      Object ps = VtozScriptPropertySheet.isCurrentlyGenerating(getHistoryId(selections[i].getID()));
      if (ps != null) {
        allIdle = false;
        break;
      } else {
        allIdle = true;
      }
    }
    return allIdle;
  }
  
  // The history id is the number between the first and second '.' of the selection id.
  private int getHistoryId(String id)
  {
    int cpid = -1;
    // With no '.' the result is -1. Otherwise a second '.' must follow, because indexOf then
    // returns -1 and substring throws. For "a.12.b" the key is "12" and the result is 12; a
    // non-numeric key throws NumberFormatException.
    int start = id.indexOf('.');
    if (start != -1)
    {
      String key = id.substring(start + 1, id.indexOf('.', start + 1));
      cpid = Integer.parseInt(key);
    }
    return cpid;
  }
}
