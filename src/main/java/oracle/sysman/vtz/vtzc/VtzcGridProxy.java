/*
 * A grid proxy that reports no drag source actions and does nothing when a drop happens;
 * everything else comes from VttzGridProxy.
 */
package oracle.sysman.vtz.vtzc;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtt.vttz.VttzGridProxy;
import oracle.sysman.vtz.VtzApplication;

public class VtzcGridProxy extends VttzGridProxy  implements PopupMenuSource, VtaDragSourceListener
{
    private String  m_cmusername = "";
    private int     m_isObjectUpdatable;

    public VtzcGridProxy(DataDrivenTree inTree, VtzApplication inApp)
  {
  super(inTree,inApp);
  }
    /**
     * Returning 0 means no drag actions are offered from this grid.
     */
    public int getSourceActions()
    {
        return 0;
    }

    public void dropOccurred(int action)
    {
    }

}
