package oracle.sysman.vtz.vtzi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Run in a process of its own: starts a program (its main class and arguments after the first
 * argument) and does what a user would, by the commands of the first argument, separated by
 * <code>;</code>:
 * <code>wait TEXT</code> (until a showing window holds a component labelled TEXT, or a text
 * holding TEXT),
 * <code>see TEXT</code> (until a showing text component, HTML included, holds TEXT in its text),
 * <code>window TITLE</code> (until a frame or dialog whose title starts with TITLE shows),
 * <code>click TEXT</code> (the enabled button or check box labelled TEXT, or named TEXT when it
 * shows only an image, or the tab TEXT), <code>answer TEXT</code> (clicks the button TEXT of a
 * question that may come, if it shows within 5 s),
 * <code>text N VALUE</code> (types VALUE into the N-th editable text field),
 * <code>whole TEXT</code> (until the component labelled TEXT lies whole inside its window),
 * <code>select TEXT</code> (selects the entry TEXT of a list or drop-down), <code>row N</code> (presses the
 * mouse on the N-th row of a grid), <code>cell TEXT</code> (clicks the row of a grid holding a
 * cell TEXT, once a user can read it: whole in view and as high as its text),
 * <code>menu MENU/ITEM</code> (the
 * enabled item ITEM of the menu bar's menu MENU),
 * <code>node TEXT</code> (expands and selects the row TEXT of a tree of a window),
 * <code>grid TEXT</code> (until a grid holds the cell TEXT, then prints its rows, one line each as
 * <code>grid: </code> and the cells),
 * <code>open A/B/C</code> (selects the item of that path of labels in the first tree holding it
 * and presses Enter on it), <code>pick A/B/C</code> (selects it only), <code>selected A/B/C</code> (until the item
 * of that path of labels is the selected one of a tree), <code>sql SERVICE STATEMENT</code> (runs
 * it as scott/tiger on the service; a query's rows are printed one line each as <code>sql: </code>
 * and the values), <code>sleep SECONDS</code>, <code>tree</code> (expands the explorer tree and prints its items,
 * one line each as <code>tree: </code> and the labels of the path), <code>show TITLE</code> (prints
 * the labels and the text lines of the showing window whose title starts with TITLE, one line each
 * as <code>show: </code>, a line of a code editor followed by its colour) and <code>exit</code>.
 * Ends with status 0 when all commands are done, else 1.
 */
public class VtziUserDriver
{
  public static void main(String[] args) throws Exception
  {
    final String[] programArgs = Arrays.copyOfRange(args, 2, args.length);
    Thread program = new Thread(() -> {
      try
      {
        Class.forName(args[1]).getMethod("main", String[].class).invoke(null, (Object) programArgs);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
      }
    });
    program.start();
    String[] commands = args[0].split(";");
    for (int i = 0; i < commands.length; i++)
    {
      String[] c = commands[i].trim().split(" ", 2);
      System.out.println("driver: " + commands[i].trim());
      if (c[0].equals("sleep"))
        Thread.sleep((long) (Double.parseDouble(c[1]) * 1000));
      else if (c[0].equals("key"))
      {
        // a key press of the keyboard, for a window the toolkit draws natively (a file dialog)
        int code = KeyEvent.class.getField("VK_" + c[1]).getInt(null);
        Robot robot = new Robot();
        robot.keyPress(code);
        robot.keyRelease(code);
      }
      else if (c[0].equals("sql"))
        sql(c[1].split(" ", 2)[0], c[1].split(" ", 2)[1]);
      else if (c[0].equals("show"))
        SwingUtilities.invokeAndWait(() -> show(c[1]));
      else if (c[0].equals("exit"))
        break;
      else if (c[0].equals("answer"))
      {
        final boolean[] done = new boolean[1];
        for (int wait = 0; wait < 50 && !done[0]; wait++, Thread.sleep(100))
          SwingUtilities.invokeAndWait(() -> done[0] = step("click", c[1]));
      }
      else if (!run(c[0], c.length > 1 ? c[1] : null))
      {
        System.out.println("driver: failed: " + commands[i].trim());
        SwingUtilities.invokeAndWait(VtziUserDriver::printShown);
        System.exit(1);
      }
    }
    System.exit(0);
  }

  /** Runs one command, waiting up to 60 s for what it needs to show. */
  private static boolean run(String command, String arg) throws Exception
  {
    for (int wait = 0; wait < 600; wait++)
    {
      final boolean[] done = new boolean[1];
      SwingUtilities.invokeAndWait(() -> done[0] = step(command, arg));
      if (done[0])
        return true;
      Thread.sleep(100);
    }
    return false;
  }

  private static boolean step(String command, String arg)
  {
    List shown = new ArrayList();
    Window[] windows = Window.getWindows();
    for (int i = windows.length - 1; i >= 0; i--)
      if (windows[i].isShowing())
        collect(windows[i], shown);
    if (command.equals("window"))
      for (int i = 0; i < windows.length; i++)
        if (windows[i].isShowing() && (windows[i] instanceof java.awt.Frame
            ? ((java.awt.Frame) windows[i]).getTitle() : windows[i] instanceof java.awt.Dialog
            ? ((java.awt.Dialog) windows[i]).getTitle() : "").startsWith(arg))
          return true;
    int field = 0;
    next:
    for (int i = 0; i < shown.size(); i++)
    {
      Component c = (Component) shown.get(i);
      if (command.equals("wait") && (arg.equals(label(c))
                                     || c instanceof JTextComponent && ((JTextComponent) c).getText().contains(arg)))
        return true;
      if (command.equals("see") && c instanceof JTextComponent)
      {
        javax.swing.text.Document doc = ((JTextComponent) c).getDocument();
        try
        {
          if (doc.getText(0, doc.getLength()).replaceAll("\\s+", " ").contains(arg))
            return true;
        }
        catch (javax.swing.text.BadLocationException e)
        {
          // not readable now; looked at again on the next try
        }
      }
      if (command.equals("click") && arg.equals(label(c)) && c.isEnabled() && c instanceof AbstractButton)
      {
        // later, as a user's click: a modal dialog it opens must not hold up the driver
        SwingUtilities.invokeLater(((AbstractButton) c)::doClick);
        return true;
      }
      if (command.equals("whole") && arg.equals(label(c)))
      {
        // as a user sees it: the component lies whole inside its window
        Window w = SwingUtilities.getWindowAncestor(c);
        Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), w);
        if (r.x >= 0 && r.y >= 0 && r.x + r.width <= w.getWidth() && r.y + r.height <= w.getHeight())
          return true;
      }
      if (command.equals("click") && c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab(arg) >= 0)
      {
        ((JTabbedPane) c).setSelectedIndex(((JTabbedPane) c).indexOfTab(arg));
        return true;
      }
      if (command.equals("click") && c instanceof java.awt.Button && arg.equals(((java.awt.Button) c).getLabel()))
      {
        // a button of a window the toolkit draws itself (the file dialog of -Dsun.awt.disableGtkFileDialogs)
        SwingUtilities.invokeLater(() -> c.dispatchEvent(
          new java.awt.event.ActionEvent(c, java.awt.event.ActionEvent.ACTION_PERFORMED, arg)));
        return true;
      }
      if (command.equals("text") && (c instanceof JTextComponent && ((JTextComponent) c).isEditable()
                                     || c instanceof java.awt.TextComponent && ((java.awt.TextComponent) c).isEditable()))
      {
        String[] a = arg.split(" ", 2);
        if (field++ == Integer.parseInt(a[0]))
        {
          if (c instanceof JTextComponent)
            ((JTextComponent) c).setText(a[1]);
          else
            ((java.awt.TextComponent) c).setText(a[1]);
          return true;
        }
      }
      if (command.equals("row") && c instanceof oracle.ewt.grid.Grid
          && ((oracle.ewt.grid.Grid) c).getRowCount() > Integer.parseInt(arg))
      {
        // a press of the mouse on the row's first cell
        java.awt.Rectangle cell = ((oracle.ewt.grid.Grid) c).getCellBounds(0, Integer.parseInt(arg));
        c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                                      0, cell.x + 2, cell.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
        return true;
      }
      if (command.equals("menu") && c instanceof JMenu && arg.startsWith(((JMenu) c).getText() + "/"))
      {
        JMenu menu = (JMenu) c;
        menu.setPopupMenuVisible(true);
        Component[] items = menu.getPopupMenu().getComponents();
        for (int k = 0; k < items.length; k++)
          if (items[k] instanceof JMenuItem && arg.equals(menu.getText() + "/" + ((JMenuItem) items[k]).getText()))
          {
            menu.setPopupMenuVisible(false);
            if (!items[k].isEnabled())
              return false;
            SwingUtilities.invokeLater(((JMenuItem) items[k])::doClick);
            return true;
          }
        for (int k = 0; k < items.length; k++)
          if (items[k] instanceof JMenuItem)
            System.out.println("menu: " + menu.getText() + "/" + ((JMenuItem) items[k]).getText());
        menu.setPopupMenuVisible(false);
      }
      if (command.equals("grid") && c instanceof Grid && ((Grid) c).getDataSource() != null)
      {
        TwoDDataSource data = ((Grid) c).getDataSource();
        for (int r = 0; r < data.getRowCount(); r++)
          for (int k = 0; k < data.getColumnCount(); k++)
          {
            String cell = String.valueOf(data.getData(k, r)).trim();
            if (cell.equals(arg))
            {
              for (int row = 0; row < data.getRowCount(); row++)
              {
                StringBuffer line = new StringBuffer("grid:");
                for (int col = 0; col < data.getColumnCount(); col++)
                  line.append(col == 0 ? " " : " | ").append(String.valueOf(data.getData(col, row)).trim());
                System.out.println(line);
              }
              return true;
            }
          }
      }
      if (command.equals("select") && c instanceof JList)
      {
        JList list = (JList) c;
        for (int k = 0; k < list.getModel().getSize(); k++)
          if (arg.equals(String.valueOf(list.getModel().getElementAt(k))))
          {
            list.setSelectedIndex(k);
            return true;
          }
      }
      if (command.equals("select") && c instanceof JComboBox)
      {
        JComboBox box = (JComboBox) c;
        for (int k = 0; k < box.getItemCount(); k++)
          if (arg.equals(String.valueOf(box.getItemAt(k))))
          {
            box.setSelectedIndex(k);
            return true;
          }
      }
      if (command.equals("cell") && c instanceof Grid && ((Grid) c).getDataSource() != null)
      {
        Grid grid = (Grid) c;
        for (int r = 0; r < grid.getRowCount(); r++)
          for (int k = 0; k < grid.getColumnCount(); k++)
            if (arg.equals(String.valueOf(grid.getDataSource().getData(k, r)).trim()))
              return clickRow(grid, k, r);
      }
      if (command.equals("node") && c instanceof JTree)
      {
        JTree tree = (JTree) c;
        for (int r = 0; r < tree.getRowCount(); r++)
          if (arg.equals(String.valueOf(tree.getPathForRow(r).getLastPathComponent())))
          {
            tree.expandRow(r);
            tree.setSelectionRow(r);
            return true;
          }
      }
      if ((command.equals("open") || command.equals("pick")) && c instanceof DTree && ((DTree) c).getRoot() != null)
      {
        DTree tree = (DTree) c;
        List path = new ArrayList();
        path.add(tree.getRoot());
        String[] labels = arg.split("/");
        for (int k = 0; k < labels.length; k++)
        {
          DTreeItem parent = (DTreeItem) path.get(path.size() - 1), found = null;
          parent.setExpanded(true);
          for (int n = 0; n < parent.getItemCount() && found == null; n++)
            if (labels[k].equals(parent.getItem(n).getLabel()))
              found = parent.getItem(n);
          if (found == null)
            continue next;
          path.add(found);
        }
        tree.setSelectionPath(new TreePath(path.toArray()));
        if (command.equals("pick"))
          return true;
        KeyEvent enter = new KeyEvent(tree, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                      KeyEvent.VK_ENTER, '\n');
        KeyListener[] keys = tree.getKeyListeners();
        SwingUtilities.invokeLater(() -> {
          for (int k = 0; k < keys.length; k++)
            keys[k].keyPressed(enter);
        });
        return true;
      }
      if (command.equals("selected") && c instanceof JTree && ((JTree) c).getSelectionPath() != null)
      {
        Object[] path = ((JTree) c).getSelectionPath().getPath();
        StringBuilder labels = new StringBuilder();
        for (int k = 1; k < path.length; k++)
          labels.append(k > 1 ? "/" : "").append(path[k] instanceof DTreeItem ? ((DTreeItem) path[k]).getLabel() : path[k]);
        if (labels.toString().equals(arg))
          return true;
      }
      if (command.equals("tree") && c instanceof DTree && ((DTree) c).getRoot() != null
          && ((DTree) c).getRoot().getItemCount() > 0)
      {
        print(((DTree) c).getRoot(), "");
        return true;
      }
    }
    return false;
  }

  /** Clicks the cell when a user can read its row: whole in view and as high as a line of text. */
  private static boolean clickRow(Grid grid, int column, int row)
  {
    Rectangle cell = grid.getCellBounds(column, row);
    grid.scrollRectToVisible(cell);
    Rectangle seen = grid.getVisibleRect();
    if (seen.width == 0 || cell.y < seen.y || cell.y + cell.height > seen.y + seen.height
        || cell.height < grid.getFontMetrics(grid.getFont()).getHeight())
      return false;
    int x = cell.x + 2, y = cell.y + cell.height / 2;
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
      grid.dispatchEvent(new MouseEvent(grid, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    return true;
  }

  /** Prints the title and the labels of each showing window, as <code>shown: </code> lines. */
  private static void printShown()
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
      if (windows[i].isShowing())
      {
        StringBuilder b = new StringBuilder("shown: " + windows[i].getClass().getName());
        if (windows[i] instanceof java.awt.Frame)
          b.append(" '").append(((java.awt.Frame) windows[i]).getTitle()).append("'");
        List shown = new ArrayList();
        collect(windows[i], shown);
        for (int k = 0; k < shown.size(); k++)
          if (label((Component) shown.get(k)) != null)
            b.append(" | ").append(label((Component) shown.get(k)));
        System.out.println(b);
      }
  }

  /** Prints the labels and text lines of the showing window whose title starts with the title. */
  private static void show(String title)
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
      if (windows[i].isShowing() && (windows[i] instanceof java.awt.Frame ? ((java.awt.Frame) windows[i]).getTitle()
          : windows[i] instanceof java.awt.Dialog ? ((java.awt.Dialog) windows[i]).getTitle() : "").startsWith(title))
      {
        List shown = new ArrayList();
        collect(windows[i], shown);
        for (int k = 0; k < shown.size(); k++)
        {
          Component c = (Component) shown.get(k);
          if (c instanceof JTextComponent)
          {
            String[] lines = ((JTextComponent) c).getText().split("\n");
            for (int row = 0; row < lines.length; row++)
              System.out.println("show: " + lines[row] + (c instanceof CodeEditor ? " " + ((CodeEditor) c).getRowForeground(row) : ""));
          }
          else if (label(c) != null)
            System.out.println("show: " + label(c));
        }
        return;
      }
  }

  /**
   * Runs a statement as scott/tiger on a service of the database stand-in, as the stand-in's
   * sessions run it; prints a query's rows.
   */
  private static void sql(String service, String statement) throws Exception
  {
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", service, "", ""));
         Statement st = c.createStatement())
    {
      ResultSet rs = st.execute(VdbDatabase.toStandIn(statement)) ? st.getResultSet() : null;
      while (rs != null && rs.next())
      {
        StringBuilder row = new StringBuilder("sql:");
        for (int k = 1; k <= rs.getMetaData().getColumnCount(); k++)
          row.append(' ').append(rs.getString(k));
        System.out.println(row);
      }
    }
  }

  private static void print(DTreeItem item, String path)
  {
    for (int i = 0; i < item.getItemCount(); i++)
    {
      DTreeItem child = item.getItem(i);
      String p = path + "/" + child.getLabel();
      System.out.println("tree: " + p);
      if (child.isExpandable())
      {
        child.setExpanded(true);
        print(child, p);
      }
    }
  }

  private static String label(Component c)
  {
    if (c instanceof AbstractButton)
    {
      String text = ((AbstractButton) c).getText();
      return (text == null || text.length() == 0) ? c.getName() : text;
    }
    if (c instanceof javax.swing.JLabel)
      return ((javax.swing.JLabel) c).getText();
    try
    {
      Object o = c.getClass().getMethod("getText").invoke(c);
      return o == null ? null : o.toString();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static void collect(Component c, List shown)
  {
    if (!c.isShowing())
      return;
    shown.add(c);
    if (c instanceof Container)
    {
      Component[] children = ((Container) c).getComponents();
      for (int i = 0; i < children.length; i++)
        collect(children[i], shown);
    }
  }
}
