package oracle.sysman.vdkt.tem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press or click on the legend of the map page points help at the
 * tablespace map topic.
 */
class MapPageMouseHandler extends MouseAdapter
{
	private vdktTEMMapPage m_page = null;

	public MapPageMouseHandler(vdktTEMMapPage page)
	{
		m_page = page;
	}

	public void mouseClicked(MouseEvent ev)
	{
		setHelp();
	}

	public void mousePressed(MouseEvent ev)
	{
		setHelp();
	}

	private void setHelp()
	{
		m_page.getAppComponent().setHelpBook("vdkttem");
		m_page.getAppComponent().setHelpTopic("vdkttemTablespace_Map");
	}
}
