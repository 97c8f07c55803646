// Stand-in for the console SDK's web application: the app container's window around an application hosted by the console.
package oracle.sysman.emSDK.client.appContainer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.util.printComponent.PrintGraphics;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobException;
import oracle.sysman.emSDK.client.util.printComponent.Printable;

/**
 * An application hosted by the app container. {@link #init} builds its frame: a title area and
 * tool bar, the application's components, a status bar, and a menu bar with File (Exit) and Help
 * (Contents, Using Help) menus whose command items reach the command listeners through the
 * application's command adapter. {@link #start} shows the frame; {@link #exit} closes it.
 */
public class WebApplication extends Applet implements ImageLoader
{
  /** Command numbers of the container's own menu items. */
  public static final int CMD_EXIT = 15990;
  public static final int CMD_HELP_CONTENTS = 15991;
  public static final int CMD_HELP_SEARCH = 15993;
  public static final int CMD_HELP_USING = 15002;

  /** The top of the frame: the menu bar in its center, title images at its right. */
  public static class TitleArea extends JPanel
  {
    private final JPanel m_images = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    public TitleArea()
    {
      super(new BorderLayout());
      add(m_images, BorderLayout.EAST);
    }

    /** Puts <code>component</code> (the menu bar) in the center. */
    public void addCenter(java.awt.Component component)
    {
      add(component, BorderLayout.CENTER);
    }

    public void addImage(Image image)
    {
      m_images.add(new JLabel(new ImageIcon(image)));
      m_images.revalidate();
    }
  }

  /**
   * The frame of an application: the application (an applet) is a direct child of the frame, as
   * applications expect of their parent, between the title area and the status bar.
   */
  private static class AppFrame extends BufferedFrame
  {
    /* With no root pane there is no layer for light pop-ups: those of the frame (menus) are windows. */
    static
    {
      javax.swing.PopupFactory.setSharedInstance(new javax.swing.PopupFactory()
      {
        public javax.swing.Popup getPopup(java.awt.Component owner, java.awt.Component contents, int x, int y)
        {
          boolean heavy = owner != null && javax.swing.SwingUtilities.getWindowAncestor(owner) instanceof AppFrame;
          return getPopup(owner, contents, x, y, heavy);
        }
      });
    }

    AppFrame(java.awt.Component north, java.awt.Component center, java.awt.Component south)
    {
      setRootPaneCheckingEnabled(false);
      remove(getRootPane());
      setLayout(new BorderLayout());
      add(north, BorderLayout.NORTH);
      add(center, BorderLayout.CENTER);
      add(south, BorderLayout.SOUTH);
    }
  }

  /** The menu bar of the frame. */
  protected FrameworkMenuBar menuBar = null;
  /** The tool bar of the frame, or null. */
  protected ToolBar toolBar = null;
  /** The top of the frame, holding the menu bar. */
  protected TitleArea titleArea = new TitleArea();
  /** The container of the tool bar, under the title area. */
  protected JPanel toolBarContainer = new JPanel(new BorderLayout());
  /** The command adapter of the application's menus and tool bar. */
  protected CommandAdapter m_adapter = null;

  private BufferedFrame m_frame = null;
  /** Whether the application has exited (an application may exit while it starts). */
  private boolean m_exited = false;
  private final JPanel m_north = new JPanel(new BorderLayout());
  private final JLabel m_status = new JLabel(" ");
  private final Vector m_components = new Vector();
  private EMACHelp m_help = new EMACHelp();
  private Object m_launchContext = null;
  private String[] m_args = null;
  private String m_applicationName = "";
  private String m_helpBook = null;
  private String m_helpTopic = null;
  private boolean m_initialized = false;

  public WebApplication()
  {
  }

  /** Builds the frame of the application. */
  public void init()
  {
    setLayout(new BorderLayout());
    m_north.add(titleArea, BorderLayout.NORTH);
    m_north.add(toolBarContainer, BorderLayout.SOUTH);
    // the frame has no root pane to clear behind it: the status line paints its own background
    m_status.setOpaque(true);
    m_frame = new AppFrame(m_north, this, m_status);
    m_frame.setHelpProvider(m_help);
    m_frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        exit();
      }
    });
    initMenuBar();
    initCommandAdapter();
    initToolBar();
    setFrameSize(800, 600);
    ClientRuntime runtime = ClientRuntime.getDefault();
    runtime.setResource("EMSDK_APP_FRM_RSC", m_frame);
    runtime.setResource("EMSDK_IMG_LDR_RSC", this);
    m_initialized = true;
  }

  /**
   * Builds the menu bar: File (Exit) and Help (Contents, Search for Help On, Using Help, a
   * separator); applications insert their items before or after these standard ones.
   */
  protected void initMenuBar()
  {
    LWMenu file = new LWMenu("File");
    file.add(standard(new MenuCommandItem(CMD_EXIT, "Exit")));
    LWMenu help = new LWMenu("Help");
    help.add(standard(new MenuCommandItem(CMD_HELP_CONTENTS, "Contents")));
    help.add(standard(new MenuCommandItem(CMD_HELP_SEARCH, "Search for Help On...")));
    help.add(standard(new MenuCommandItem(CMD_HELP_USING, "Using Help")));
    help.getSubMenu().add(new javax.swing.JPopupMenu.Separator());
    menuBar = new FrameworkMenuBar(file, help);
    titleArea.addCenter(menuBar);
  }

  /** Connects the menu items to the command adapter; the container handles Exit and Help. */
  protected void initCommandAdapter()
  {
    m_adapter = new CommandAdapter(this);
    // the console's system commands (Enter on a tree item) go to the application's adapter
    ClientRuntime.getDefault().setResource(CommandAdapter.RESOURCE, m_adapter);
    m_adapter.addCommandListener(new CommandListener()
    {
      public void commandIssued(CommandEvent e)
      {
        if (e.getCommandId() == CMD_EXIT)
          exit();
        else if (e.getCommandId() == CMD_HELP_CONTENTS)
          showHelpContents();
        else if (e.getCommandId() == CMD_HELP_SEARCH)
          showHelpTopic(m_helpBook, "search");
        else if (e.getCommandId() == CMD_HELP_USING && !(WebApplication.this instanceof CommandListener))
          showHelpTopic(m_helpBook, "Using_Help");
      }
    });
    if (this instanceof CommandListener)
      m_adapter.addCommandListener((CommandListener) this);
    m_adapter.addMenus(new LWMenu[] {menuBar.getFileMenu(), menuBar.getHelpMenu()});
  }

  /** Marks a menu item as one of the container's standard items. */
  private static MenuCommandItem standard(MenuCommandItem item)
  {
    item.putClientProperty(CommandAdapter.STANDARD_ITEM, Boolean.TRUE);
    return item;
  }

  /** Places the tool bar, when the application made one, under the title area. */
  protected void initToolBar()
  {
    if (toolBar != null)
      m_adapter.addToolBar(toolBar);
  }

  /** Shows <code>bar</code> as the application's tool bar, under the title area. */
  public void installToolBar(ToolBar bar)
  {
    if (toolBar != null && toolBar != bar)
      toolBarContainer.remove(toolBar);
    toolBar = bar;
    if (bar.getParent() != toolBarContainer)
      toolBarContainer.add(bar, BorderLayout.CENTER);
    toolBarContainer.revalidate();
  }

  /** Adds the menus not yet in the menu bar, before its Help menu. */
  public void installMenus(LWMenu[] menus)
  {
    if (menuBar == null)
      return;
    for (int i = 0; i < menus.length; i++)
      if (menus[i] != null && menuBar.getComponentIndex(menus[i]) < 0)
        menuBar.addApplicationMenu(menus[i]);
    menuBar.revalidate();
  }

  /** Whether {@link #init} has built the frame. */
  protected boolean isContainerInitialized()
  {
    return m_initialized;
  }

  /** Shows the frame. */
  public void start()
  {
    if (m_frame != null && !m_exited)
    {
      m_frame.validate();
      m_frame.setVisible(true);
    }
  }

  /** Destroys the application's components. */
  public void destroy()
  {
    for (int i = m_components.size() - 1; i >= 0; i--)
      ((Displayable) m_components.elementAt(i)).destroy();
    m_components.removeAllElements();
  }

  /** Closes the application when its components allow it. */
  public void exit()
  {
    for (int i = 0; i < m_components.size(); i++)
      if (!((Displayable) m_components.elementAt(i)).isExitAllowed())
        return;
    destroy();
    m_exited = true;
    if (m_frame != null)
      m_frame.dispose();
    ClientRuntime runtime = ClientRuntime.getDefault();
    if (runtime.getResource("EMSDK_APP_FRM_RSC") == m_frame)
      runtime.setResource("EMSDK_APP_FRM_RSC", null);
  }

  /** Adds a component to the application's area and initializes it. */
  public void addApplicationComponent(Displayable component)
  {
    m_components.addElement(component);
    add(component.getDisplay(), BorderLayout.CENTER);
    component.init();
    validate();
  }

  public BufferedFrame getFrame()
  {
    return m_frame;
  }

  public Dimension getFrameSize()
  {
    return m_frame.getSize();
  }

  public void setFrameSize(int width, int height)
  {
    m_frame.setSize(width, height);
  }

  /** Names the application; the name is the frame's title. */
  public void setApplicationName(String name)
  {
    m_applicationName = name;
    if (m_frame != null)
      m_frame.setTitle(name);
  }

  /** The name the application is shown by. */
  public String getDisplayName()
  {
    return m_applicationName;
  }

  public String getApplicationName()
  {
    return m_applicationName;
  }

  /** Adds an image to the title area above the tool bar. */
  public void addTitleAreaImage(Image image)
  {
    titleArea.addImage(image);
  }

  /** Shows <code>message</code> in the status bar. */
  public void showStatus(String message)
  {
    m_status.setText(message == null || message.length() == 0 ? " " : message);
  }

  public void setStatusBarVisible(boolean visible)
  {
    m_status.setVisible(visible);
  }

  public CommandAdapter getCommandAdapter()
  {
    return m_adapter;
  }

  public LWMenu getFileMenu()
  {
    return menuBar.getFileMenu();
  }

  public LWMenu getHelpMenu()
  {
    return menuBar.getHelpMenu();
  }

  /** The arguments of the command line the application was started with, or null. */
  public String[] getCommandLineArgs()
  {
    return m_args;
  }

  /** Set by the launcher. */
  public void setCommandLineArgs(String[] args)
  {
    m_args = args;
  }

  /**
   * The context the application was launched with, or null when it was started without one.
   */
  public Object getLaunchContext()
    throws MissingPropertyException, oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException,
           LaunchPropertyException, ClassNotFoundException
  {
    return m_launchContext;
  }

  public void setLaunchContext(Object context)
  {
    m_launchContext = context;
  }

  public EMACHelp getHelpProvider()
  {
    return m_help;
  }

  /** Uses <code>help</code> as the application's help (a null keeps the current one). */
  public void setHelpProvider(EMACHelp help)
  {
    if (help == null)
      return;
    m_help = help;
    if (m_frame != null)
      m_frame.setHelpProvider(help);
  }

  public void addHelpBook(String docClass, String spec, String nickname, String name)
  {
    m_help.addBook(docClass, spec, nickname, name);
    if (m_helpBook == null)
      m_helpBook = nickname;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  /** Shows the current help topic of the current book. */
  public void showHelp()
  {
    m_help.showHelp(m_helpBook, m_helpTopic);
  }

  public void showHelpContents()
  {
    m_help.showHelp(m_helpBook, null);
  }

  public void showHelpTopic(String book, String topic)
  {
    m_help.showHelp(book, topic);
  }

  /** Prints <code>printable</code>: asks for a printer, then lets it draw its pages. */
  public void registerForPrintJob(Printable printable)
  {
    PrintJob job = Toolkit.getDefaultToolkit().getPrintJob(m_frame, printable.getTitle(), null);
    if (job == null)
    {
      printable.cancelPrint();
      return;
    }
    PrintGraphics graphics = new PrintGraphics(job);
    try
    {
      printable.doPrint(graphics);
    }
    catch (PrintJobException e)
    {
      printable.setException(e);
    }
    finally
    {
      graphics.end();
    }
  }

  /** Reads the image at <code>url</code> completely. */
  public Image getImage(URL url)
  {
    Image image = Toolkit.getDefaultToolkit().getImage(url);
    java.awt.MediaTracker tracker = new java.awt.MediaTracker(this);
    tracker.addImage(image, 0);
    try
    {
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return image;
  }

  /** The browser's context, or null when the application runs outside a browser (no stub). */
  public AppletContext getAppletContext()
  {
    try
    {
      return super.getAppletContext();
    }
    catch (NullPointerException noStub)
    {
      return null;
    }
  }
}
