/*
 * Displays an image found as a class resource relative to this class, stretched to fill the whole
 * panel. The constructor stores the resource path and calls init, which resolves the image through
 * the client runtime's image loader and requests a repaint; paint then draws whatever init
 * resolved.
 */
package oracle.sysman.vis;

import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import oracle.ewt.EwtComponent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * This class displays an image loaded from a class resource, scaled to the panel's size.
 */
public class VisImagePanel extends EwtComponent
{
	private String 		  m_imgStr;
	private	ImageLoader 	m_imgLoader;
	private Image					m_image;
	
	
	public VisImagePanel(TreeItem item, String imgStr)
	{
    	m_imgStr = imgStr;
    	init();	
	}

	public void init()
	{
	 m_image = _getImage(m_imgStr);			
	 repaint();
	}
   	
	public void paint(Graphics g)
	{
			//Draw Image at location 0,0 with panel's size
			g.drawImage(m_image, 0, 0, getSize().width, getSize().height, null);
	}
	
	/**
	 * Returns null when no image loader resource is registered or the path does not resolve to a
	 * class resource, and init then stores that null in m_image.
	 */
	private Image _getImage(String _szRPath)
	{
		m_imgLoader = (ImageLoader) ClientRuntime.getDefault().getResource("EMSDK_IMG_LDR_RSC");

       	if(m_imgLoader == null)
       	{
        	return null;
       	}

       	URL url = (this.getClass()).getResource(_szRPath);

       	if (url == null)
       	{
           return null;
       	}
		return m_imgLoader.getImage(url);
	}

}
