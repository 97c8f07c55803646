// Stand-in for the console SDK's application component: a part shown in a web application's area.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.Displayable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * A component of a web application. The container initializes it ({@link #init} calls
 * {@link #initClient}, which subclasses extend to build their content) and destroys it with the
 * application. Help books and topics go to the application's help.
 */
public class BaseAppComponent extends EwtContainer implements Displayable, ImageLoader
{
  private final WebApplication m_container;

  public BaseAppComponent(WebApplication container)
  {
    super(new BorderLayout());
    m_container = container;
  }

  /** The application the component belongs to. */
  public WebApplication getContainer()
  {
    return m_container;
  }

  /** Reads an image through the application. */
  public java.awt.Image getImage(java.net.URL url)
  {
    return m_container.getImage(url);
  }

  public void init()
  {
    initClient();
  }

  /** Builds the component's content; subclasses add theirs after calling this. */
  protected void initClient()
  {
    setName(getClass().getName());
  }

  public Component getDisplay()
  {
    return this;
  }

  public boolean isExitAllowed()
  {
    return true;
  }

  public void destroy()
  {
    removeAll();
  }

  public void addHelpBook(Class docClass, String spec, String nickname, String name)
  {
    m_container.getHelpProvider().addBook(docClass, spec, nickname, name);
    m_container.setHelpBook(nickname);
  }

  public void setHelpBook(String book)
  {
    m_container.setHelpBook(book);
  }

  public void setHelpTopic(String topic)
  {
    m_container.setHelpTopic(topic);
  }
}
