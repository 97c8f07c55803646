// Stand-in for the console SDK's help system of the app container: help books and their topics.
package oracle.sysman.emSDK.client.appContainer;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.help.HelpProvider;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;

/**
 * The help books of an application. A book is given by a path pattern whose <code>{0}</code> is
 * left empty (e.g. <code>/oracle/sysman/help/master{0}</code>); a topic is the page
 * <code>&lt;topic&gt;.htm</code> (or <code>.html</code>) under that path on the class path,
 * shown in a browser window. Books can be hidden by nickname.
 */
public class EMACHelp implements HelpProvider
{
  private static EMACHelp s_default = null;

  private final Hashtable m_books = new Hashtable();
  private final Vector m_hidden = new Vector();
  private String m_defaultBook = null;

  public EMACHelp()
  {
  }

  /** The help of this process: the first one made, or a new one. */
  public static synchronized EMACHelp getDefault()
  {
    if (s_default == null)
      s_default = new EMACHelp();
    return s_default;
  }

  /** Adds the book <code>name</code> (nickname <code>nickname</code>) at <code>spec</code>. */
  public void addBook(Class docClass, String spec, String nickname, String name)
  {
    addBook(docClass.getName(), spec, nickname, name);
  }

  /** Adds the book <code>name</code> (nickname <code>nickname</code>) at <code>spec</code>. */
  public void addBook(String docClassName, String spec, String nickname, String name)
  {
    String path = MessageFormat.format(spec.replace("'", "''"), new Object[] {""});
    m_books.put(nickname, path);
    m_books.put(name, path);
    if (m_defaultBook == null)
      m_defaultBook = nickname;
    synchronized (EMACHelp.class)
    {
      if (s_default == null)
        s_default = this;
    }
  }

  /** Shows or hides the book with that nickname. */
  public void setVisible(String nickname, boolean visible)
  {
    m_hidden.removeElement(nickname);
    if (!visible)
      m_hidden.addElement(nickname);
  }

  /** Shows <code>topic</code> of <code>book</code> (the first book when null). */
  public void showHelp(String book, String topic)
  {
    String name = (book != null) ? book : m_defaultBook;
    String path = (name == null) ? null : (String) m_books.get(name);
    if (path == null)
      path = "/oracle/sysman/help/" + (name == null ? "" : name);
    URL url = null;
    String[] pages = (topic == null) ? new String[] {"index.htm", "index.html"}
                                     : new String[] {topic + ".htm", topic + ".html", topic};
    for (int i = 0; i < pages.length && url == null; i++)
      url = EMACHelp.class.getResource(path + "/" + pages[i]);
    BrowserLauncher.showPage(url, "Help: " + (topic == null ? name : topic),
                             "No help page " + path + "/" + (topic == null ? "" : topic) + " is installed.");
  }
}
