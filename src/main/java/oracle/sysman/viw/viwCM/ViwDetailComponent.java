/*
 * Lightweight component that holds a detail sheet for one report object; the sheet is launched
 * into this component when it is built.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class ViwDetailComponent extends LWComponent
{
  public ViwDetailComponent(ImageLoader imgLoader, ViwTreeObjReport repObj)
  {
    sheet = new ViwDetailSheet(repObj);
    sheet.launchInView(imgLoader, this);
  }

  ViwDetailSheet    sheet=null;                              
}
