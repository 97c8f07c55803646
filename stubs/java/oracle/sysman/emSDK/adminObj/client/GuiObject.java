// Stand-in for the console SDK's administered object on the client side: it gives the pages of its property sheet.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.Container;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * An object the console shows in a property sheet: it makes the sheet and its pages.
 */
public abstract class GuiObject
{
  public GuiObject()
  {
  }

  /** The sheet its properties are shown in. */
  public abstract PropertySheet createPropertySheet(ImageLoader imageLoader);

  public abstract int getNumPages();

  /** Makes page <code>index</code> of the sheet. */
  public abstract PropertyPage createPageAt(int index);

  /** The name the sheet shows for the object. */
  public abstract String getDisplayName();

  public abstract String getType();

  /** Shows the object's property sheet in <code>view</code>. */
  public PropertySheet launchInView(ImageLoader imageLoader, Container view)
  {
    PropertySheet sheet = createPropertySheet(imageLoader);
    sheet.createEmbedded(this, view);
    return sheet;
  }
}
