package oracle.sysman.viw.viwCM;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonPanel;
import oracle.sysman.emSDK.common.nls.MessageBundle;

//--------------------------------------------------------------------------
// NAME
//      ViwLogonPanel.java
//
// DESCRIPTION
//      Class for managing the Logon data entry for connection to a repository.
//      This control is a subclass of the emSDK LogonPanel.
//--------------------------------------------------------------------------

public class ViwLogonPanel extends LogonPanel
{
	private LWLabel m_usernameLabel;
	private LWLabel m_passwordLabel;
	private LWLabel m_serviceLabel;
	private LWTextField m_usernameTF;
	private LWPasswordField m_passwordTF;
	private LWTextField m_serviceTF;
	private ViwLogonInfo m_logonInfo;

	//----------------------------------------------------------------------
	// NAME
	//      ViwLogonPanel - Default constructor
	//----------------------------------------------------------------------
	public ViwLogonPanel()
	{
		// Empty strings give updateGUIFromData a value for every field, so a panel made this way
		// starts with blank username, password and service.
		this(new ViwLogonInfo("", "", ""));
	}
	
	//----------------------------------------------------------------------
	// NAME
	//      ViwLogonPanel - Constructor with single argument
	// DESCRIPTION
	//      Constructor using the passed in data
	//----------------------------------------------------------------------
	public ViwLogonPanel(ViwLogonInfo logonInfo)
	{
		// The base class holds the info. The update methods read it back through getLogonInfo and
		// cast it to ViwLogonInfo, so the info passed here must be of that type.
		super(logonInfo);
		m_logonInfo = logonInfo;
	}
	
	//----------------------------------------------------------------------
	// NAME
	//      createPanel - Function to create this panel
	// DESCRIPTION
	//      Implementation of abstract createPanel function from LogonPanel
	//----------------------------------------------------------------------
	public void createPanel()
	{
		// Must be set before any addComponent call, because addComponent casts getLayout() to
		// GridBagLayout.
		setLayout(new GridBagLayout());
		
		// The username and password labels come from the "Vtc" bundle; only the service label
		// comes from "Vtk".
		MessageBundle vtcBndl = MessageBundle.getMessageBundle("Vtc");
		MessageBundle vtkBndl = MessageBundle.getMessageBundle("Vtk");
		
		m_usernameLabel = new LWLabel(vtcBndl.getMessage("3502"));
		// A label uses gridwidth 1 and its field uses 0 (REMAINDER), so each label and field pair
		// ends its own row. Positions are -1 (RELATIVE), so rows appear in the order they are
		// added.
		addComponent(this, m_usernameLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);
		m_usernameTF = new LWTextField();
		m_usernameTF.requestFocus();
		// Ties the label to its field so the label's accessibility and mnemonic target is the
		// field.
		m_usernameLabel.setLabelFor(m_usernameTF);
		// Fields have weightx 1.0 and labels 0.0, so only the fields stretch when the panel
		// widens.
		addComponent(this, m_usernameTF, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 1.0, 0.0);

		m_passwordLabel = new LWLabel(vtcBndl.getMessage("3503"));
		addComponent(this, m_passwordLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);
		m_passwordTF = new LWPasswordField();
		m_passwordLabel.setLabelFor(m_passwordTF);
		addComponent(this, m_passwordTF, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 1.0, 0.0);

		m_serviceLabel = new LWLabel(vtkBndl.getMessage("3009"));
		addComponent(this, m_serviceLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);
		m_serviceTF = new LWTextField();
		m_serviceLabel.setLabelFor(m_serviceTF);
		addComponent(this, m_serviceTF, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 1.0, 0.0);
	}

	//----------------------------------------------------------------------
	// NAME
	//      updateGUIFromData - Function to update gui from data;
	// DESCRIPTION
	//      Implementation of abstract updateGUIFromData function from LogonPanel
	//----------------------------------------------------------------------
	public void updateGUIFromData()
	{
		// Throws ClassCastException if the base class holds anything other than a ViwLogonInfo.
		ViwLogonInfo data = (ViwLogonInfo) getLogonInfo();
		
		m_usernameTF.setText(data.username);
		m_passwordTF.setText(data.password);
		m_serviceTF.setText(data.service);
	}
	
	//----------------------------------------------------------------------
	// NAME
	//      updateDataFromGUI - Function to update data from edit fields;
	// DESCRIPTION
	//      Implementation of abstract updateDataFromGUI function from LogonPanel
	//----------------------------------------------------------------------
	public void updateDataFromGUI()
	{
		ViwLogonInfo data = (ViwLogonInfo) getLogonInfo();

		// Writes into the same object that updateGUIFromData reads, so reading then writing with
		// no edits leaves the data unchanged.
		data.username = m_usernameTF.getText();
		data.password = m_passwordTF.getText();
		data.service = m_serviceTF.getText();
	}

	//----------------------------------------------------------------------
	// NAME
	//      onSetActive - Function to set focus to field needing input;
	// DESCRIPTION
	//      Subclass override of base onSetActive method.
	//----------------------------------------------------------------------
	protected void onSetActive()
	{
		// The fields exist only after createPanel has run, so this can be called before the panel
		// is built.
		if (m_usernameTF != null)
		{
			m_usernameTF.requestFocus();
			String str = m_usernameTF.getText();
			// With an empty name only the caret is placed. Otherwise the whole name is selected,
			// so typing replaces it.
			if (str.length() == 0)
				m_usernameTF.setSelectionStart(0);
			else
				m_usernameTF.select(0, str.length());
		}
	}

	/**
	 * Takes gridheight before gridwidth, which is the reverse of GridBagConstraints' own order.
	 * cont must already use a GridBagLayout.
	 */
	private void addComponent(Container cont, Component comp, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
	{
		GridBagLayout gbl = (GridBagLayout) cont.getLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		c.anchor = anchor;
		c.fill = fill;
		c.gridheight = gridheight;
		c.gridwidth = gridwidth;
		c.gridx = gridx;
		c.gridy = gridy;
		c.insets = insets;
		c.ipadx = ipadx;
		c.ipady = ipady;
		c.weightx = weightx;
		c.weighty = weighty;
		gbl.setConstraints(comp, c);
		cont.add(comp);
	}
}
