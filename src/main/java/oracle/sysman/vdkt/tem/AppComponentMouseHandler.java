/*
 * Mouse listener that points the shared application component's help at the vdkttem book, with no
 * topic, on each press or click.
 */
package oracle.sysman.vdkt.tem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AppComponentMouseHandler extends MouseAdapter
{
	private vdktTEMAppComponent	m_appComp = null;

	public AppComponentMouseHandler(vdktTEMAppComponent app)
	{
		m_appComp = app;
	}

	public void mouseClicked(MouseEvent ev)
	{
		m_appComp.setHelpBook("vdkttem");
		m_appComp.setHelpTopic(null);
	}

	/**
	 * Presses reset help too, so the context switches before a click completes.
	 */
	public void mousePressed(MouseEvent ev)
	{
		m_appComp.setHelpBook("vdkttem");
		m_appComp.setHelpTopic(null);
	}
}
