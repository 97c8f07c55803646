/*
 * Builds and refreshes the right-click popup commands for compared database objects: a text diff
 * command (id 17) and an object viewer command (id 7). getRMMenuCommandItems chooses commands from
 * the type string's index. It adds text diff only for type indexes 3, 5, 6, 7, 8 and 15, and only
 * when the database component reports multi-line text. The updateMenu overloads map a type name to
 * an index. For those same six indexes they walk the menu's existing items and set each one's
 * enabled state by command id through getShowTextDiffButtonState.
 */
package oracle.sysman.vtt.vttz;

import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttMenuFactory;
import oracle.sysman.vtz.vtzc.VtzcDbComponent;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttzcMenuFactory extends VttMenuFactory

{
    /**
     * This stays null after the no-argument constructor. getRMMenuCommandItems then throws a
     * NullPointerException for any of the six text-diff indexes, because it calls isMultiLineText.
     */
    private VtzcDbComponent m_vtzcdbcomp = null;

    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

    private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");
    
    private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

    public VttzcMenuFactory( )

    {
    };
    
    public VttzcMenuFactory(VtzcDbComponent vtzcDbcomp)

    {
        m_vtzcdbcomp = vtzcDbcomp;
    }
    
    public Vector getRMMenuCommandItems(String type, String label, Object session)
    {
        VdbIDLSession vsession = null;
        
        if(session instanceof VdbIDLSession)
			vsession = (VdbIDLSession) session;
        
		// Make a List for menu.
		Vector list = new Vector();
		// A null type gives an empty list rather than null.
		if (type == null) 
		{
			return list;
		}
		
		// -1 marks an unknown type string. Such a type is only traced, and the list stays empty.
		int typeIndex = VxxTypeConstants.emTypeStringToTypeIndex(type);
		if (typeIndex != -1)
		{
			switch (typeIndex)
			{
			// For these indexes, text diff is added first and only for multi-line text, and the
			// object viewer is always added. Example: index 7 with multi-line text gives [text
			// diff, object viewer]; without multi-line text it gives [object viewer].
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 15:
                                if(m_vtzcdbcomp.isMultiLineText())
                                	list.addElement(getRMCI_SHOW_TEXT_DIFF(type));
				list.addElement(getRMCI_SHOW_OBJECT_VIEWER(type));
				break;
				
			// Index 116 gets the same result as the default case: the object viewer alone.
			case 116:
                                list.addElement(getRMCI_SHOW_OBJECT_VIEWER(type));
				break;
				
			default:
				list.addElement(getRMCI_SHOW_OBJECT_VIEWER(type));
				break;	
			}
		}
		else
		{
			VxxtTRACE.out("unknown type in VttzcMenuFactory: " + type);
		}
		
		return list;
    }
    
    protected PopupMenuCommandItem getRMCI_SHOW_TEXT_DIFF(String type)
	{
		PopupMenuCommandItem ci = null;
		// The label comes from message key 7290 of the Vtz bundle. The command id 17 is the value
		// that _updateRMCWMenu matches to refresh this item.
		String enCode = m_vtzMsgBundle.getMessage("7290", false);
		ci = new PopupMenuCommandItem(17, enCode,
				type, 2);
		return ci;
	}
	
	protected PopupMenuCommandItem getRMCI_SHOW_OBJECT_VIEWER(String type)
	{
		PopupMenuCommandItem ci = null;
		// Built the same way as the text diff item, but with label key 7284 and command id 7,
		// which _updateRMCWMenu routes to onUpdateShowObjectViewerRM.
		String enCode = m_vtzMsgBundle.getMessage("7284", false);
		ci = new PopupMenuCommandItem(7, enCode,
				type, 2);
		return ci;
	}
    
    public Vector getMenuCommandItems(String type, String key, Object session) 
    {
		Integer typeId = null;
		
		VdbIDLSession vsession = null;
		
		if(session instanceof VdbIDLSession)
			vsession = (VdbIDLSession) session;
		
		// This method always returns null whatever the type, so this factory adds no main-menu
		// commands.
		return null;
    }
    
    public void updateMenu(Selection[] selections, LWPopupMenu menu)
    {
    	Selection selection = selections[0];
    }    
    
	public void updateMenu(String type, String label, Object session, PopupCommandMenu menu)
	{
		// This uses typeNameToIndex, which is a different mapping from the emTypeStringToTypeIndex
		// call in getRMMenuCommandItems.
		int typeIndex = VxxTypeConstants.typeNameToIndex(type);
		// The handlers receive a null session; their enabled states depend only on the type index.
		VdbIDLSession vdbsession = null;

		if (typeIndex != -1)
		{
			switch (typeIndex)
			{
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 15:
				// Any other type index leaves the menu items' enabled states unchanged.
				_updateRMCWMenu(type, typeIndex, label, vdbsession, menu);
				break;
			default:
				break;
			}
		}
	}
    
    public void updateMenu(Selection[] selections, PopupCommandMenu menu)
    {
    	// Only the first selection's type is used, and an empty array throws
    	// ArrayIndexOutOfBoundsException. The empty label passed on still lets _updateRMCWMenu run
    	// when the type is not blank.
    	String typeName = selections[0].getType();
    	updateMenu(typeName, "", null, menu);
    }

    private void _updateRMCWMenu(String type, int typeIndex, String label, VdbIDLSession session, PopupCommandMenu menu)
   {
		PopupMenuCommandItem ci = null;
		// The menu is left untouched only when both the label and the type are blank. A blank
		// label alone, as the selection overload passes, is still processed.
		boolean notSelected = (label == null || label.equals(""));
		boolean notSupportedByMulti = notSelected && (type == null || type.trim().equals(""));
		if (notSupportedByMulti)
			return;
		int itemCount = menu.getItemCount();

		/*
		 * set the enabled states of the commands in the menu
		 */
		int cmdId = -1;
		for (int i = 0; i < itemCount; i++)
		{

			Object ciObj = menu.getItemAt(i);
			// Entries that are not PopupMenuCommandItem instances are skipped without changing
			// their state.
			if (ciObj instanceof PopupMenuCommandItem)
			{
				ci = (PopupMenuCommandItem) ciObj;
			}
			else
			{
				continue;
			}
			cmdId = ci.getCommandId();
			switch (cmdId)
			{
			case 7:
				onUpdateShowObjectViewerRM(typeIndex, session, ci);
				break;
				
			case 17:
				 onUpdateShowTextDiffRM(typeIndex, session, ci);
				 break;
			default:
				break;
			}
		}
   }
    
    protected void onUpdateShowTextDiff(int typeIndex, VdbIDLSession session, MenuCommandItem ci)
    {  	
    	boolean enable = isShowTextDiffEnabled(typeIndex);
		ci.setEnabled(enable);
    }
    
    protected void onUpdateShowTextDiffRM(int typeIndex, VdbIDLSession session, PopupMenuCommandItem ci)
    {
    	boolean enable = isShowTextDiffEnabled(typeIndex);
		ci.setEnabled(enable);
    }

    private boolean isShowTextDiffEnabled(int typeIndex)
    {
    	
		boolean enable = getShowTextDiffButtonState(typeIndex);
		return enable;
	}

    /**
     * Static, so it needs no factory instance. It returns true only for indexes 3, 5, 6, 7, 8 and
     * 15: for example, 7 gives true and 116 gives false.
     */
    public static boolean getShowTextDiffButtonState(int typeIndex)
	{
    	boolean enable = false;
		switch (typeIndex)
		{
		case 3:
		case 5:
		case 6:
		case 7:
		case 8:
		case 15:
			enable = true;
			break;
		default:
			enable = false;
			break;
		}
		return enable;
	}
    
   protected void onUpdateShowObjectViewer(int typeIndex, VdbIDLSession session, MenuCommandItem ci)
    {
		// The object viewer follows the same rule as text diff. Through updateMenu only the six
		// indexes reach the RM variant, so that path always enables the item.
		boolean enable = getShowTextDiffButtonState(typeIndex);
		ci.setEnabled(enable);
    }
    

     protected void onUpdateShowObjectViewerRM(int typeIndex, VdbIDLSession session, PopupMenuCommandItem ci)
    {
		boolean enable =  getShowTextDiffButtonState(typeIndex); 
		ci.setEnabled(enable);
    }
}
