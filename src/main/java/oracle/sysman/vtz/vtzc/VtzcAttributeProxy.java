/*
 * Grid proxy over a data-driven tree that is also a popup-menu and drag source: it reports a fixed
 * object id, returns 0 from getSourceActions and ignores drops.
 */
package oracle.sysman.vtz.vtzc;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtt.vttz.VttzGridProxy;
import oracle.sysman.vtz.VtzApplication;

public class VtzcAttributeProxy extends VttzGridProxy
 implements PopupMenuSource, VtaDragSourceListener
{
  private String m_cmusername = "";

  private int m_isObjectUpdatable;

  public VtzcAttributeProxy(DataDrivenTree ddt, VtzApplication app)
  {
      super(ddt, app);
  }

  protected int getVxxObjectId()
  {
      return 116;
  }

  /**
   * Puts the user name, in single quotes, between the first two "?"-separated pieces: "a ? b" with
   * user u gives "a 'u' b". The tokenizer skips empty pieces, so sql needs text on both sides of a
   * "?", or the second nextToken throws NoSuchElementException.
   */
  private String bindDomainUser(String sql, String domainUser)
  {
    String token = "?";
    StringTokenizer st = new StringTokenizer(sql, token, false);
    StringBuffer sb = new StringBuffer();
    sb.append(st.nextToken()).append("'").append(domainUser).append("'").append(st.nextToken());
    return sb.toString();
  }

  /**
   * @see VtaDragSourceListener#getSourceActions()
   */
  public int getSourceActions() {
      return 0;
  }

  /**
   * @see VtaDragSourceListener#dropOccurred(int)
   */
  public void dropOccurred(int action) {

  }


}
