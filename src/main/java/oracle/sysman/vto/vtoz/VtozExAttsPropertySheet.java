package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Property sheet for an exemplar's attributes.
 */
public class VtozExAttsPropertySheet extends VtozPropertySheet
{

  /**
   * Applications typically use the form of this constructor to get a
   * property sheet for an existing exemplar
   * @param parentEx the exemplar to be managed by this property sheet
   * @param loader the image loader
   */
  public VtozExAttsPropertySheet(VtozExemplar parentEx, ImageLoader loader)
  {
    super(parentEx, loader);
  }

  /**
   *  Construct a property sheet suitable for creating and configuring
   * a new object.
   */
  public VtozExAttsPropertySheet(ImageLoader loader) 
  { 
    super(loader); 
  }

  public boolean saveContents()
  {
    // Always reports success; nothing is written here.
    return true;
  }


  protected void replacePages()
  {
    super.replacePages();
    // Pages were replaced, so the sheet is laid out again.
    this.validate();
  }

}
