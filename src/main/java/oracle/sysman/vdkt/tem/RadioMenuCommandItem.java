package oracle.sysman.vdkt.tem;

import oracle.ewt.lwAWT.lwMenu.LWRadioButtonMenuItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Radio button menu item that carries a command string and/or a command id.
 */
public class RadioMenuCommandItem extends LWRadioButtonMenuItem implements CommandItem
{
	/**
	 *  This field holds the command string associated with this object
	 */
	private String m_strCommand = null;
	/**
	 *  This field holds the command id associated with this object
	 */
	private int m_nCommandId = -1;

	/**
	 * @param strCmd - the command string
	 * @param label - the label for the menu item
	 * Description: Constructor to create a command item with a label.
	 */
	public RadioMenuCommandItem(String strCmd, String label)
	{
		// Calling setLabel rather than passing the label to super routes it through the override
		// below, so its mnemonic is processed.
		super();
		setLabel(label);
		// The command id stays -1 here, which marks an item built from a command string only.
		m_strCommand = strCmd;
	}
	/**
	 * @param nCmdId - the command id
	 * @param label - the label for the menu item
	 * Description: Constructor to create a command item with a label.
	 */
	public RadioMenuCommandItem(int nCmdId, String label)
	{
		super();
		setLabel(label);
		// The command string stays null here, so callers must use getCommandId for this item.
		m_nCommandId = nCmdId;
	}
	/**
	 * @param strCmd - the command string
	 * @param nCmdId - the command id
	 * @param label - the label for the menu item
	 * Description: Constructor to create a command item with a label.
	 */
	public RadioMenuCommandItem(String strCmd, int nCmdId, String label)
	{
		super();
		setLabel(label);
		m_strCommand = strCmd;
		m_nCommandId = nCmdId;
	}

	/**
	 * Get the command string associated with this item
	 * @return command string
	 */
	public String getCommand() { return m_strCommand; }
	/**
	 * Get the command id  associated with this item
	 * @return command id
	 */
	public int getCommandId () { return m_nCommandId; }

	public void setCommand( String strCmd )
	{
		m_strCommand = strCmd;
	}

	public void setCommandId( int nCmdId )
	{
		m_nCommandId = nCmdId;
	}

	/**
	* This constructor creates a radio menu button whose label and command string are both the given string.
	*
	* @param s         the string to be used in creating the label.
	*/
	public RadioMenuCommandItem( String s)
	{
		// Both the label and the command string come from s, and the command id stays -1.
		super(s);
		m_strCommand = s;
	}

	/**
	* This constructor creates a radio menu button labelled with the given command id.
	*
	* @param commandId The command id, also used as the label text.
	*/
	public RadioMenuCommandItem( int commandId) { super(Integer.toString(commandId)); m_nCommandId = commandId;}

	/**
	* This method sets the string used for the item's label and then processes its mnemonic.
	* @param strLabel the string to use when creating the label.
	*/
	public void setLabel( String strLabel)
	{
		// The label is stored first so that mnemonic processing acts on the new text.
		super.setLabel(strLabel);
		MnemonicUtils.processMnemonic(this);
	}

}
