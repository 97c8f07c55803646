/*
 * Tree node that shows a localized label (message 10464) and an icon from the Vta image bundle,
 * and reports no children information.
 */
package oracle.sysman.vtz;

import java.awt.Image;
import java.util.Hashtable;

import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VtzInstanceTypeDTree extends DTreeSimpleParent
{
  private ImageBundle m_vtaImgBundle = new ImageBundle("Vta");
  private MessageBundle m_vtzMsgBundle  = new MessageBundle("Vtz");
  private Image m_instanceIcon = m_vtaImgBundle.getImage("2259");

  public VtzInstanceTypeDTree()
  {
    // Field initializers run after super returns, so the bundles and icon are ready when setLabel
    // and setIcon follow.
    super("", null);
    setLabel(m_vtzMsgBundle.getMessage("10464",false));
    setIcon(m_instanceIcon);
  }

  public String getLabel()
  {
    return super.getLabel();
  }

  public Hashtable getChildrenInfo()
  {
      return null;
  }
}
