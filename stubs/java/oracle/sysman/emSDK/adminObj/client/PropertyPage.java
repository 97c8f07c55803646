// Stand-in for the console SDK's property page: one tab of a property sheet.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.Component;
import java.awt.Frame;

import oracle.ewt.EwtContainer;

/**
 * A page of a property sheet. It builds its controls in {@link #onCreatePage} the first time it
 * is shown, fills them in {@link #initializePage}, and writes them back to its object in
 * {@link #updateObject} when the sheet is applied.
 */
public abstract class PropertyPage extends EwtContainer
{
  private final String m_title;
  private PropertySheet m_sheet = null;
  private boolean m_created = false;
  private boolean m_modified = false;

  public PropertyPage(String title)
  {
    m_title = title;
  }

  public String getTitle()
  {
    return m_title;
  }

  /** Builds the page's controls. */
  protected abstract void onCreatePage();

  /** Fills the controls from the page's object. */
  protected abstract void initializePage();

  /** Writes the controls to the page's object; the page is then unmodified. */
  protected void updateObject() throws GuiException
  {
    setModified(false);
  }

  /** Builds the page once. */
  void create()
  {
    if (!m_created)
    {
      m_created = true;
      onCreatePage();
    }
  }

  public PropertySheet getPropSheet()
  {
    return m_sheet;
  }

  void setPropSheet(PropertySheet sheet)
  {
    m_sheet = sheet;
  }

  public void setModified(boolean modified)
  {
    m_modified = modified;
  }

  /** The frame the page is shown in, or null. */
  public Frame getFrame()
  {
    for (Component c = this; c != null; c = c.getParent())
      if (c instanceof Frame)
        return (Frame) c;
    return null;
  }
}
