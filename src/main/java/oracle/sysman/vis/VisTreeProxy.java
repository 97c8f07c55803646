/*
 * Supplies the detail pane for a data-driven tree. Selecting a node shows a scrollable property
 * sheet for that node, built with the image loader that the client runtime registers as a shared
 * resource.
 */
package oracle.sysman.vis;

import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VisTreeProxy extends TreeProxy
{
    /**
     * In the shown code this path is used only in the trace message.
     */
    private static String imgStr = "/oracle/sysman/vis/images/SapLarge.gif";

    public VisTreeProxy( DataDrivenTree tree )
    {
      super( tree );
    }

   public VisTreeProxy()
   {
   }

   protected Object getDetailObject( TreeItem node )
   {
      VxxtTRACE.out("SAP: getDeatilObject: node = " + node + ", imgStr = " + imgStr);
      //  return the property sheet instead of the image display
      ImageLoader imgLdr = (ImageLoader) ClientRuntime.getDefault().getResource( "EMSDK_IMG_LDR_RSC");
      // The sheet is wrapped in a ScrollBox so that a sheet larger than the detail area can be
      // scrolled.
      return new ScrollBox(new VisPropertySheet(imgLdr, node), 0, 0);
   }
}
