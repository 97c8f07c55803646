package oracle.sysman.viw.viwCM;

import oracle.sysman.emSDK.adminObj.client.PropertyPage;

/**
 * Base of the pages of the report detail sheet: a property page with a
 * title on its tab.
 */
public abstract class ViwDetailPage extends PropertyPage
{
  /**
   * @param title text of the page's tab
   */
  public ViwDetailPage(String title)
  {
    super(title);
  }
}
