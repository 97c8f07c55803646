package oracle.sysman.vis;

import oracle.sysman.emSDK.client.consoleIntegration.TargetsProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/**
 * The class <code>VisHtmlProxy</code> supplies the HTML detail panel for SAP nodes.
 *
 *
 */
public class VisHtmlProxy  extends TargetsProxy
{   
   /**
    * Constructs the SAP HTML proxy.
    */
   public VisHtmlProxy()
   {
      super();
   }

   /**
    * Returns the HTML detail panel, set up with the SAP help and quick tour resources.
    *
    * @param root the tree item root.
    * 
    */
   protected Object getDetailObject (TreeItem root)
   {
      // Both casts assume the tree is a VtaEmTree whose detail panel is a VtaHtmlPanel. Any other
      // type throws ClassCastException.
      VtaEmTree emt     = (VtaEmTree)root.getTree();
      VtaHtmlPanel html = (VtaHtmlPanel)emt.getHtmlPanel();
      html.setHtmlResource("oracle.sysman.help.VisDummyClass", "detailpanels{0}/dv_sapr.htm");
      html.setQTourResource ("/oracle/sysman/qtour/sap{0}/spm.htm");
      // A null feature resource overwrites whatever value this panel held before.
      html.setFeatureResource (null);
      return html;
  
   }   

}
