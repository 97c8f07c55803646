/*
 * Shows a five-row grid of text labels that describe a tree item: a heading with its label,
 * followed by its label, type, ID and context. The constructor builds the rows from the item it is
 * given.
 */
package oracle.sysman.vis;

import java.awt.GridLayout;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

public class VisPropertiesPanel extends EwtComponent
{
	private TreeItem m_item;
	
	public VisPropertiesPanel(TreeItem item)
    {
		m_item = item;
             init();
    }

	public void init()
	{
		setLayout(new GridLayout(5, 1, 5, 5));

		LWLabel label = new LWLabel("Properties for " + m_item.getLabel());
		add(label);

		label = new LWLabel("Label: " + m_item.getLabel());
		add(label);

		label = new LWLabel("Type: " + m_item.getType());
		add(label);

		label = new LWLabel("ID: " + m_item.getID());
		add(label);

		label = new LWLabel("Context: " + m_item.getContext());
		add(label);
	}
}
