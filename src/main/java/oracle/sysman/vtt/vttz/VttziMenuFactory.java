/*
 * Builds and refreshes right-click popup menus for tree nodes whose type name maps to a numeric
 * index through VxxTypeConstants.typeNameToIndex. getRMMenuCommandItems picks a group of command
 * items for each index, and each item comes from a getRMCI_ factory that pairs a VtziDbCommand id
 * with a label from the Vtz message bundle. The updateMenu overloads then walk an existing menu
 * and enable or disable each item by its command id. They use per-command predicates that switch
 * on the same index, and a command is disabled for any index its predicate doesn't list. The
 * LWPopupMenu path recurses into submenus, while the PopupCommandMenu path filters to known
 * indices before delegating to _updateRMCWMenu.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Component;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.vtzi.VtziDbCommand;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziMenuFactory extends VttMenuFactory 
{
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto"); 
  private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz"); 
  /**
   * Every item label in this class is looked up here, with false passed as the second argument of
   * getMessage.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz"); 

  /**
   * Returns a Vector of PopupMenuCommandItem objects and separators for one node type. A null type
   * gives an empty Vector. A type whose index is -1 or isn't in the switch is traced and also
   * gives an empty Vector. Example: an index of 64 yields just the new-plan item, or nothing at
   * all in GB pack mode.
   */
  public Vector getRMMenuCommandItems(String type, String name, Object userObject)
  {
      VdbIDLSession session=null;
      if (userObject instanceof VdbIDLSession)
          session=(VdbIDLSession) userObject;

      Vector item_list = new Vector();

      // Returning here means typeNameToIndex is never called with a null type from this method.
      if (type == null)
          return item_list;

      boolean isIllegalSelection = false;
      if ((name == null) || (name.equals("")))
          isIllegalSelection = true;

      int idx = -1;
      // typeNameToIndex signals an unknown type name with -1, which the check below relies on.
      idx = VxxTypeConstants.typeNameToIndex(type);
      if(idx != -1)
      {
	  switch(idx)
          {
              // Gives a new plan item (when allowed), a separator, then remove. In GB pack mode
              // the list therefore starts with the separator.
              case 42:
              case 43:
                  addNewPlanRMCI(item_list, type);
                  item_list.addElement(VtxSeperator.getSeperator());
                  item_list.addElement(getRMCI_SYS_REMOVE(type));
                  break;
              case 58:
              case 59:
              case 85:
                  addNewPlanRMCI(item_list, type);
                  item_list.addElement(getRMCI_NEW_BASELINE(type));
                  item_list.addElement(getRMCI_NEW_COMPARISON(type));
                  break;
              // The order of case labels doesn't matter; 68 shares this group with 60, 61 and 95.
              case 60:
              case 61:
              case 95:
              case 68:
                  addNewPlanRMCI(item_list, type);
                  item_list.addElement(getRMCI_EDIT_PLAN(type));
                  item_list.addElement(getRMCI_SHOW_VERSIONS(type));
                  item_list.addElement(VtxSeperator.getSeperator());
                  item_list.addElement(getRMCI_SYS_REMOVE(type));
                  break;
              // Baseline groups never get the new-plan item, so GB pack mode doesn't change them.
              case 62:
              case 63:
              case 67:
              case 89:
              case 93:
              case 96:
                  item_list.addElement(getRMCI_NEW_BASELINE(type));
                  item_list.addElement(getRMCI_VIEW_BASELINE(type));
                  item_list.addElement(getRMCI_RECAPTURE_BASELINE(type));
                  item_list.addElement(getRMCI_SHOW_VERSIONS(type));
                  item_list.addElement(VtxSeperator.getSeperator());
                  item_list.addElement(getRMCI_SYS_REMOVE(type));
                  break;
              case 64:
              case 86:
                  addNewPlanRMCI(item_list, type);
                  break;
              case 65:
              case 66:
              case 87:
                  item_list.addElement(getRMCI_NEW_BASELINE(type));
                  break;
              case 73:
              case 88:
                  item_list.addElement(getRMCI_NEW_COMPARISON(type));
                  break;
              // getRMCI_VIEW_PLAN builds its item with the edit-plan command id, so its enabled
              // state is later decided by isEditPlanEnabled, which lists both 90 and 92.
              case 90:
              case 92:
                  addNewPlanRMCI(item_list, type);
                  item_list.addElement(getRMCI_VIEW_PLAN(type));
                  item_list.addElement(getRMCI_SHOW_VERSIONS(type));
                  item_list.addElement(VtxSeperator.getSeperator());
                  item_list.addElement(getRMCI_SYS_REMOVE(type));
                  break;                
              case 74:
              case 77:
              case 82:
              case 91:
              case 94:
              case 97:
                  item_list.addElement(getRMCI_NEW_COMPARISON(type));
                  item_list.addElement(getRMCI_VIEW_COMPARISON(type));
                  item_list.addElement(getRMCI_RECOMPARE(type));
                  item_list.addElement(getRMCI_SHOW_VERSIONS(type));
                  item_list.addElement(VtxSeperator.getSeperator());
                  item_list.addElement(getRMCI_SYS_REMOVE(type));
                  break;
              // The index is a known type but has no menu here, so only a trace is written and the
              // list stays empty.
              default:
                  VxxtTRACE.out("unknown object type in VttziMenuFactory: " + type);
          }
      }
      else
          VxxtTRACE.out("unknown type in VttziMenuFactory: " + type);

      return item_list;
  }
  
  /**
   * Each getRMCI_ factory creates a new item on every call, binding a command id to a Vtz label
   * and passing the node type and the constant 2 to PopupMenuCommandItem.
   */
  protected PopupMenuCommandItem getRMCI_SHOW_VERSIONS(String type)
  {
      return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_SHOW_VERSIONS, m_vtzMsgBundle.getMessage("10004", false), type, 2);
  }
 
  protected PopupMenuCommandItem getRMCI_VIEW_COMPARISON(String type)
  {
      return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_VIEW_COMPARISON, m_vtzMsgBundle.getMessage("10005", false), type, 2);
  }
  
    /**
     * Adds the "new plan" item unless the user runs in GB pack mode.
     * @param item_list
     * @param type 
     */ 
    private void addNewPlanRMCI(Vector item_list,String type) {
        // Several groups in getRMMenuCommandItems begin with this call, so in GB pack mode those
        // menus simply lack their first item.
        if (!VtzApp.isUserRunningInGBPackMode()) {
            item_list.addElement(getRMCI_NEW_PLAN(type));
        }
    }

    protected PopupMenuCommandItem getRMCI_NEW_PLAN(String type)
    {
        return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_PLAN, m_vtzMsgBundle.getMessage("8017", false), type, 2);
    }
	protected PopupMenuCommandItem getRMCI_EDIT_PLAN(String type)
    {
        return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_EDIT_PLAN, m_vtzMsgBundle.getMessage("10006", false), type, 2);
    }
    /**
     * Shares VTZI_CMD_EDIT_PLAN with getRMCI_EDIT_PLAN and differs only in its label key, so both
     * items go through the same enable rules.
     */
    protected PopupMenuCommandItem getRMCI_VIEW_PLAN(String type)
    {
        return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_EDIT_PLAN, m_vtzMsgBundle.getMessage("10067", false), type, 2);
    }
	protected PopupMenuCommandItem getRMCI_VIEW_BASELINE(String type)
	{
		return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_VIEW_BASELINE, m_vtzMsgBundle.getMessage("10007", false), type, 2);
	}
	/**
	 * Uses VTZI_CMD_RECAPTURE, the id that both updateMenu paths match to apply
	 * isRecaptureBaselineEnabled.
	 */
	protected PopupMenuCommandItem getRMCI_RECAPTURE_BASELINE(String type)
	{
		return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_RECAPTURE, m_vtzMsgBundle.getMessage("10052", false), type, 2);
	}
	protected PopupMenuCommandItem getRMCI_RECOMPARE(String type)
	{
		return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_RECOMPARE, m_vtzMsgBundle.getMessage("7258", false), type, 2);
	}
    protected PopupMenuCommandItem getRMCI_NEW_BASELINE(String type)
    {
        return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_BASELINE, m_vtzMsgBundle.getMessage("10008", false), type, 2);
    }
    protected PopupMenuCommandItem getRMCI_NEW_COMPARISON(String type)
    {
        return new PopupMenuCommandItem(VtziDbCommand.VTZI_CMD_NEW_COMPARISON, m_vtzMsgBundle.getMessage("10009", false), type, 2);
    }

  /**
   * Returns null for every input, so this factory supplies no items through this method.
   */
  public Vector getMenuCommandItems(String type, String name, Object userObject)
  {
      VdbIDLSession session=null;
      if (userObject instanceof VdbIDLSession)
          session=(VdbIDLSession) userObject;

      return null;
  }

  /**
   * Refreshes an LWPopupMenu in place. A selection counts as illegal only when both name and type
   * are blank after trimming. The session passed to every onUpdate helper stays null on this path.
   */
  public void updateMenu(String type, String name, Object userObject, LWPopupMenu menu)
  {
      VdbIDLSession session=null;

      // Example: a name of "  " with a type of "X" is legal, so the index rules for X apply. A
      // null name with an empty type is illegal, so every listed command is disabled.
      boolean isIllegalSelection = false;
      if ((name == null) || (name.trim().equals("")))
      {
          if ((type == null) || (type.trim().equals("")))
              isIllegalSelection = true;
      }

    MenuCommandItem mci;
    LWMenu menuItem;
    int count = 0;
    int idx = -1;
    idx = VxxTypeConstants.typeNameToIndex(type);
    // The count is read once, so the loop visits only the components present when it starts.
    count = menu.getContent().getComponentCount();
    Component menuComp;
    for(int i = 0; i < count; i++)
    {
        menuComp = menu.getContent().getComponent(i);
    if((menuComp) instanceof MenuCommandItem)
    {
        mci = (MenuCommandItem)menuComp;
        // Resetting to enabled first means items whose id matches no case stay enabled, and
        // earlier states don't carry over between popups.
        mci.setEnabled(true);
        switch(mci.getCommandId()) {
            // Command 11050 is only ever switched off for an illegal selection; otherwise it keeps
            // the enabled state set above.
            case 11050:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                break;
            // On this path, new plan, new baseline and new comparison are enabled for any legal
            // selection without checking the index rules, unlike _updateRMCWMenu.
            case VtziDbCommand.VTZI_CMD_NEW_PLAN:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    mci.setEnabled(true);
                break;
            case VtziDbCommand.VTZI_CMD_NEW_BASELINE:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    mci.setEnabled(true);
                break;
            case VtziDbCommand.VTZI_CMD_NEW_COMPARISON:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    mci.setEnabled(true);
                break;

            // Command 911 defers to isRemoveEnabled, which asks VxxTypeConstants.isOCMTypeToRemove
            // about the index.
            case 911:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateRemove(idx, session, mci);
                break;
            case VtziDbCommand.VTZI_CMD_EDIT_PLAN:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateEditPlan(idx, session, mci);
                break;
              case VtziDbCommand.VTZI_CMD_VIEW_BASELINE:
                  if(isIllegalSelection)
                      mci.setEnabled(false);
                  else
                      onUpdateViewBaseline(idx, session, mci);
                  break;
            case VtziDbCommand.VTZI_CMD_VIEW_COMPARISON:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateViewComparison(idx, session, mci);
                break;
            case VtziDbCommand.VTZI_CMD_SHOW_VERSIONS:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateShowVersions(idx, session, mci);
                break;
            // Deploy appears only on this path and is enabled only for index 61 (see
            // onUpdateDeploy).
            case VtziDbCommand.VTZI_CMD_DEPLOY:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateDeploy(idx, session, mci);
                break;
            case VtziDbCommand.VTZI_CMD_RECAPTURE:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateRecaptureBaseline(idx, session, mci);
                break;
            case VtziDbCommand.VTZI_CMD_RECOMPARE:
                if(isIllegalSelection)
                    mci.setEnabled(false);
                else
                    onUpdateReCompare(idx, session, mci);
                break;

        }
    }
    else if((menuComp) instanceof LWMenu)
    {
        // A nested menu is refreshed with the same arguments, so the type lookup and the selection
        // check run again at each level.
        menuItem = (LWMenu)menuComp;
        updateMenu(type, name, userObject, menuItem.getSubMenu());
    }

  }
  }

  /**
   * Only the first selection's type is used, with an empty name and null user object, so the
   * selection is illegal only when that type is blank. An empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public void updateMenu(Selection[] selections, LWPopupMenu menu)
  {
      String type = selections[0].getType();
      String name = "";
      Object userObject = null;
      
      updateMenu(type, name, userObject, menu);
  }
  
  //updates the menu for RMC Pane
  public void updateMenu(String type, String name, Object userObject, PopupCommandMenu menu)	{
        // An unknown type returns at once and leaves the menu untouched.
        int idx = VxxTypeConstants.typeNameToIndex(type);
        // The session stays null and is handed through to the per-command checks.
        VdbIDLSession session=null;
      
        if (idx == -1)
		    return;

        // The listed indices are exactly those that getRMMenuCommandItems builds items for, so
        // only such menus are refreshed.
        switch (idx)
        {
            case 42:
            case 43:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 73:
            case 74:
            case 77:
            case 82:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
                _updateRMCWMenu(type,  idx,  name,  session, menu);
            break;
        }

  }

  /**
   * Same selection handling as the LWPopupMenu overload: the first element's type, an empty name
   * and a null user object.
   */
  public void updateMenu(Selection[] selections, PopupCommandMenu menu)
  {
      String type = selections[0].getType();
      String name = "";
      Object userObject = null;
      updateMenu(type, name, userObject, menu);
  }

  /**
   * Unlike the LWPopupMenu path, this doesn't reset items to enabled first, so items whose id
   * matches no case keep their current state. Every matched case consults the index rules. An
   * illegal selection, meaning both name and type are blank, returns without touching the menu.
   */
  private void _updateRMCWMenu(String type, int idx, String name, VdbIDLSession session, PopupCommandMenu menu)
  {
      PopupMenuCommandItem pci;
      boolean isIllegalSelection = false;
      if ((name == null) || (name.equals("")))
          if ((type == null) || (type.trim().equals("")))
              isIllegalSelection = true;

      if (isIllegalSelection)
          return;

      // The item count is taken once, and non-command entries such as separators are skipped by
      // the instanceof check.
      int count = menu.getItemCount();

      for (int i = 0; i < count; i++)
      {
          Object item = menu.getItemAt(i);
          if (item instanceof PopupMenuCommandItem)
          {
              pci = (PopupMenuCommandItem)item;
              switch (pci.getCommandId())
              {
                  // Example: index 90 gets a new-plan item outside GB pack mode, but
                  // getPlanButtonState doesn't list 90, so the item is disabled here.
                  case VtziDbCommand.VTZI_CMD_NEW_PLAN:
                      onUpdateNewPlanRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_NEW_COMPARISON:
                      onUpdateNewComparisonRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_NEW_BASELINE:
                      onUpdateNewBaselineRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_EDIT_PLAN:
                      onUpdateEditPlanRM(idx, session, pci);
                      break;
		  case VtziDbCommand.VTZI_CMD_VIEW_BASELINE:
                      onUpdateViewBaselineRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_VIEW_COMPARISON:
                      onUpdateViewComparisonRM(idx, session, pci);
                      break;
                  case 911:
                      onUpdateRemoveRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_SHOW_VERSIONS:
                      onUpdateShowVersionsRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_RECAPTURE:
                      onUpdateRecaptureBaselineRM(idx, session, pci);
                      break;
                  case VtziDbCommand.VTZI_CMD_RECOMPARE:
                      onUpdateRecompareRM(idx, session, pci);
                      break;
              }
          }
      }
  }

  /**
   * Enables deploy only for index 61; every other index leaves it disabled.
   */
  protected void onUpdateDeploy(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      boolean enabled = false;
      switch(lType)
      {
		  case 61:
			  enabled = true;
			  break;
      }
      mci.setEnabled(enabled);
  }
  
  protected void onUpdateRemove(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isRemoveEnabled(lType, session));
  }

  protected void onUpdateRemoveRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isRemoveEnabled(lType, session));
  }

  /**
   * The result depends only on VxxTypeConstants.isOCMTypeToRemove for the index; the session
   * argument doesn't affect it.
   */
  private boolean isRemoveEnabled(int lType, VdbIDLSession session)
  {
      boolean enabled = false;
      if (VxxTypeConstants.isOCMTypeToRemove(lType))
         enabled = true;
      return enabled;
  }

  protected void onUpdateNewPlan(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isNewPlanEnabled(lType));
  }

  protected void onUpdateNewPlanRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isNewPlanEnabled(lType));
  }

  private boolean isNewPlanEnabled(int lType)
  {
        return getPlanButtonState(lType);
  }

  /**
   * Public static so the plan rule can be read without a menu item. Example: 64 gives true and 90
   * gives false.
   */
  public static boolean getPlanButtonState(int lType) {
	boolean enabled = false;
        switch(lType)
        {
            case 42:
            case 43:
            case 58:
            case 59:
            case 60:
            case 61:
            case 64:
            case 67:
            case 68:
            case 77:
                enabled = true;
                break;
        }
	return enabled;
  }
  

  protected void onUpdateEditPlan(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isEditPlanEnabled(lType));
  }

  protected void onUpdateEditPlanRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isEditPlanEnabled(lType));
  }

  /**
   * Covers the edit-plan indices (60, 61, 68, 95) and also 90 and 92, whose view-plan item shares
   * the edit-plan command id.
   */
  private boolean isEditPlanEnabled(int lType)
  {
     boolean enabled = false;
      switch(lType)
      {
          case 60:
          case 61:
          case 68:
          case 90:
          case 92:
          case 95:
              enabled = true;
      }
      return enabled;
  }

  protected void onUpdateNewComparison(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isNewComparisonEnabled(lType));
  }

  protected void onUpdateNewComparisonRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isNewComparisonEnabled(lType));
  }

  private boolean isNewComparisonEnabled(int lType) {
       return getNewComparisonButtonState(lType);
  }

  /**
   * Index 88 is set to false explicitly, which matches the default. Example: 73 gives true and 88
   * gives false, so 88's new-comparison item is disabled on the PopupCommandMenu path.
   */
  public static boolean getNewComparisonButtonState(int lType) {
    boolean enabled = false;
     switch(lType)
      {
          case 58:
          case 59:
          case 67:
          case 68:
          case 73:
          case 74:
          case 77:
          case 82:
              enabled = true;
              break;
          case 88:
              enabled = false;
              break;
      }
     return enabled;
  }

  protected void onUpdateNewBaseline(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isNewBaselineEnabled(lType));
  }

  protected void onUpdateNewBaselineRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isNewBaselineEnabled(lType));
  }

  private boolean isNewBaselineEnabled(int lType)
  {
      return getBaselineButtonState(lType);
  }

  /**
   * Public static baseline rule. Example: 62 gives true, while 89 gives false even though
   * getRMMenuCommandItems adds a new-baseline item for 89.
   */
  public static boolean getBaselineButtonState(int lType)	{
	boolean enabled = false;

    switch(lType)
      {
	      case 58:
	      case 59:
	      case 62:
	      case 63:
	      case 65:
	      case 66:
	      case 67:
	      case 68:
	      case 77:
              enabled = true;
              break;
      }
      return enabled;
  }

  protected void onUpdateShowVersions(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
     mci.setEnabled(isShowVersionsEnabled(lType));
  }

  protected void onUpdateShowVersionsRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
     pci.setEnabled(isShowVersionsEnabled(lType));
  }

  /**
   * Lists every index that getRMMenuCommandItems gives a show-versions item, plus 62, 63, 67 and
   * 77.
   */
  private boolean isShowVersionsEnabled(int lType)
  {
       boolean enabled = false;
       switch(lType)
       {
		  case 60:
		  case 61:
		  case 62:
		  case 63:
		  case 67:
		  case 68:
		  case 74:
		  case 77:
		  case 82:
		  case 89:
		  case 90:
		  case 91:
		  case 92:
		  case 93:
		  case 94:
		  case 95:
		  case 96:
		  case 97:
			  enabled = true;
			  break;
       }
      return enabled;
  }

  protected void onUpdateViewComparison(int lType, VdbIDLSession session, MenuCommandItem mci)
  {
      mci.setEnabled(isViewComparisonEnabled(lType));
  }

  protected void onUpdateViewComparisonRM(int lType, VdbIDLSession session, PopupMenuCommandItem pci)
  {
      pci.setEnabled(isViewComparisonEnabled(lType));
  }

  /**
   * True for 74, 77, 82, 91, 94 and 97, which are exactly the indices that receive a
   * view-comparison item.
   */
  private boolean isViewComparisonEnabled(int lType)
  {
      boolean enabled = false;
      switch (lType) {
          case 74:
          case 77:
          case 82:
          case 91:
          case 94:
              enabled = true;
               break;
          case 97:
              enabled = true;
              break;
      }
      return enabled;
  }

	/**
	 * Only 74, 77 and 82 return true. Indices 91 and 94 are set to false explicitly, and 97 falls
	 * to the default false, even though all three receive a recompare item.
	 */
	private boolean isReComparisonEnabled(int lType) {
          boolean enabled = false;
		switch (lType) {
		case 74:
                    enabled = true;
                    break;
		case 77:
                    enabled = true;
                    break;
		case 82:
                    enabled = true;
                    break;
		case 91:
                    enabled = false;
                    break;
		case 94:
                    enabled = false;
                    break;

                }
              return enabled;
	}
	/**
	 * Both paths share one predicate per command, so changing a rule affects the LWPopupMenu and
	 * PopupCommandMenu menus together.
	 */
	protected void onUpdateReCompare(int type, VdbIDLSession session, MenuCommandItem mci) {
		mci.setEnabled(isReComparisonEnabled(type));
	}
	protected void onUpdateRecaptureBaseline(int type, VdbIDLSession session, MenuCommandItem mci) {
		mci.setEnabled(isRecaptureBaselineEnabled(type));
	}
        protected void onUpdateViewBaseline(int type, VdbIDLSession session, MenuCommandItem mci) {
		mci.setEnabled(isViewBaselineEnabled(type));
	}

	protected void onUpdateRecaptureBaselineRM(int type, VdbIDLSession session, PopupMenuCommandItem pci) {
		pci.setEnabled(isRecaptureBaselineEnabled(type));
	}

	protected void onUpdateRecompareRM(int type, VdbIDLSession session, PopupMenuCommandItem pci) {
		pci.setEnabled(isReComparisonEnabled(type));
	}
	protected void onUpdateViewBaselineRM(int type, VdbIDLSession session, PopupMenuCommandItem pci) {
		pci.setEnabled(isViewBaselineEnabled(type));
	}
        /**
         * True for the same six indices that getRMMenuCommandItems gives a view-baseline item.
         */
        private boolean isViewBaselineEnabled(int lType) {
                boolean enabled = false;
		switch(lType)
		{
			case 62:
			case 63:
			case 67:
			case 89:
			case 93:
			case 96:
                            enabled = true;
                            break;
                }
                return enabled;
        }

	/**
	 * Only 62, 63 and 67 return true. Indices 93 and 96 are set to false explicitly, and 89 falls
	 * to the default false.
	 */
	private boolean isRecaptureBaselineEnabled(int lType) {
		boolean enabled = false;
		switch (lType) {

		case 62:
			enabled = true;
			break;
		case 63:
			enabled = true;
			break;
		case 67:
			enabled = true;
			break;
		case 93:
			enabled = false;
			break;
		case 96:
			enabled = false;
			break;
                }
              return enabled;
	}
}
