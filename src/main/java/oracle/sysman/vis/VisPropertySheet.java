package oracle.sysman.vis;

import java.awt.Component;

import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class handles the property sheet for the Vis destination
 * @see VisSAPPage
 */


public class VisPropertySheet extends PropertySheet
{
   private ImageLoader m_imgLoader;
   private TreeItem m_item;

   public VisPropertySheet (ImageLoader imgLoader, TreeItem item)
   {
         super (imgLoader);
         m_imgLoader = imgLoader;
         m_item = item;
         addPages();
   }

   /**
    * @param item tree item to set
    *
    */
    
   public void setItem(TreeItem item)
   {
      // The page is built from m_item, so the item must be assigned before addPages, and it takes
      // the place of the previous item's page.
      m_item = item;
      getTabPanel().removeAllPages();
      addPages();
   }

   /**
    * Adds the help button.
    */
    
   protected void addButtons()
   {
      addHelpButton();
   }

   private void addPages()
   {
      // Adds another VisSAPPage for the current item on every call.
      addPage(new VisSAPPage(m_imgLoader, m_item));
   }

   /**
    * Convenience method to add a page.
    *
    */
    
   protected void addPage(PropertyPage propertyPage)
   {
        super.addPage(propertyPage);
   }

   /**
    *
    * All interaction is allowed while this page is executing
    */

   public boolean checkInterrupt()
   {
	VxxtTRACE.out("SAP: vis/VisSAPPAge: checkInterrupt(): ENTRY");
      // Returning true lets any interaction proceed while the page is working.
      return true;
   }

   /**
    * Called to reinit the content of this java panel
    */
    
   public void reinit()
   {
	TabPanel tabPanel = null;
	TabPanelPage page = null;
	Component component = null;

	VxxtTRACE.out("SAP: vis/VisPropertySheet: reinit(): ENTRY: this = " + this);
	
	// Does nothing unless the selected tab exists and its content is a VisSAPPage.
	tabPanel = getTabPanel ();
	if (tabPanel == null) {
		return;
	}
	
	page = tabPanel.getSelectedPage();
	if(page == null)
	{
		return;
	}
   
	component = page.getContent();
	
	// instanceof already rejects null, so only VisSAPPage content reaches initializePage.
	if(component != null && component instanceof VisSAPPage)
	{
		((VisSAPPage)component).initializePage();
		return;
	}
   }
}
