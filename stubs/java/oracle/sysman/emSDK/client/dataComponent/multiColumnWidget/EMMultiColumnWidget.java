// Stand-in for the console SDK's multi-column widget of managed objects: rows that can be sorted, selected and acted on.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Container;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.Painter;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * A multi-column widget of managed objects. With properties ({@link #setProperty}) a clicked row
 * becomes the selection of the runtime's selection manager and the right mouse button shows the
 * menu factory's commands for it; with sorting on, clicking a column header sorts by it.
 */
public class EMMultiColumnWidget extends MultiColumnWidget implements MouseListener
{
  private EMMCWProperty m_property = null;
  private VtaMenuFactory m_menuFactory = null;
  private CommandAdapter m_commandAdapter = null;
  private ClientRuntime m_runtime = ClientRuntime.getDefault();
  private VdbIDLSession m_session = null;
  private String m_sql = null;
  private boolean m_sorting = false;
  private int m_sortColumn = -1;
  private boolean m_sortAscending = true;

  public EMMultiColumnWidget(EMDataSource data, Container parent)
  {
    this(data, data, null, parent);
  }

  public EMMultiColumnWidget(EMDataSource data, EMDataSource columnNames, OneDDataSource rowNames,
                             Container parent)
  {
    super(data, columnNames, rowNames, parent);
    listen();
  }

  /** A widget filled with the rows of <code>sql</code> run in <code>session</code>. */
  public EMMultiColumnWidget(String sql, VdbIDLSession session, Container parent)
  {
    this(query(sql, session), parent);
    m_session = session;
    m_sql = sql;
  }

  /** Runs the widget's query (its own, or its properties') again and shows the new rows. */
  public void refreshData()
  {
    String sql = (m_sql != null) ? m_sql : (m_property == null ? null : m_property.dataSourceSQL);
    if (sql == null || m_session == null || !(getDataSource() instanceof EMDataSource))
      return;
    EMDataSource fresh = query(sql, m_session);
    String[][] rows = new String[fresh.getRowCount()][fresh.getColumnCount()];
    for (int r = 0; r < rows.length; r++)
      for (int c = 0; c < rows[r].length; c++)
        rows[r][c] = (String) fresh.getData(c, r);
    EMDataSource shown = (EMDataSource) getDataSource();
    shown.replaceDataSet(shown.getHeaders(), rows);
    if (m_property != null)
      applyProperty();
  }

  private static EMDataSource query(String sql, VdbIDLSession session)
  {
    try
    {
      String[][] rows = session.executeQueryWithBinds(sql, null);
      return new EMDataSource(new String[0], rows == null ? new String[0][] : rows);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read the rows of " + sql + ": " + e.getMessage(), e);
    }
  }

  /** Shows other data, keeping the rows selected when asked to. */
  public void setDataSources(EMDataSource data, EMDataSource columnNames, OneDDataSource rowNames,
                             boolean keepSelection)
  {
    super.setDataSources(data, columnNames, rowNames);
    if (m_property != null)
      applyProperty();
  }

  /** How the widget shows and selects its rows. */
  public void setProperty(EMMCWProperty property)
  {
    m_property = property;
    applyProperty();
  }

  public void setMenuFactory(VtaMenuFactory factory)
  {
    m_menuFactory = factory;
  }

  /** The adapter the commands of the right-mouse menu are issued to. */
  public void setCommandAdapter(CommandAdapter adapter)
  {
    m_commandAdapter = adapter;
  }

  /** The runtime whose selection manager gets the widget's selection. */
  public void setRuntime(ClientRuntime runtime)
  {
    m_runtime = runtime;
  }

  /** Whether clicking a column header sorts the rows by that column. */
  public void enableSorting(boolean enable)
  {
    m_sorting = enable;
  }

  private void applyProperty()
  {
    EMMCWProperty p = m_property;
    if (p.columnHeaders != null && getDataSource() instanceof EMDataSource
        && getDataSource().getItemCount() == 0)
    {
      EMDataSource ds = (EMDataSource) getDataSource();
      String[][] rows = new String[ds.getRowCount()][ds.getColumnCount()];
      for (int r = 0; r < rows.length; r++)
        for (int c = 0; c < rows[r].length; c++)
          rows[r][c] = (String) ds.getData(c, r);
      ds.replaceDataSet(p.columnHeaders, rows);
    }
    if (p.defaultColumnWidths != null)
      for (int c = 0; c < p.defaultColumnWidths.length; c++)
        if (p.defaultColumnWidths[c] > 0)
          getTable().setColumnWidth(c, p.defaultColumnWidths[c]);
    Grid grid = getGrid();
    for (int c = 0; c < grid.getColumnCount(); c++)
    {
      grid.setColumnVisible(c, p.isColumnVisible(c));
      Painter painter = p.getPainterForColumn(c);
      if (painter != null)
        grid.setColumnCellPainter(c, painter);
    }
  }

  private void listen()
  {
    getGrid().addMouseListener(this);
    getTable().getColumnHeader().addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (!m_sorting || getDataSource() == null)
          return;
        int column = columnAt(e.getX());
        if (column < 0)
          return;
        m_sortAscending = (column == m_sortColumn) ? !m_sortAscending : true;
        m_sortColumn = column;
        getDataSource().sort(column, m_sortAscending);
      }
    });
  }

  /** A press on the rows selects the row under the mouse; a popup trigger shows the menu. */
  public void mousePressed(MouseEvent e)
  {
    select(e);
    showMenu(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    showMenu(e);
  }

  public void mouseClicked(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  /**
   * Makes <code>item</code> of a popup menu issue its command: to the widget's command adapter,
   * else to the runtime's system command adapter.
   */
  protected void registerMenuItemListener(final MenuItem item)
  {
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        SystemCommandAdapter adapter = (m_commandAdapter != null) ? m_commandAdapter
          : (m_runtime == null ? null : SystemCommandAdapter.getInstance(m_runtime));
        if (adapter == null)
          return;
        int id = (item instanceof CommandItem) ? ((CommandItem) item).getCommandId() : -1;
        String command = (item instanceof CommandItem) ? ((CommandItem) item).getCommand()
                                                       : item.getActionCommand();
        adapter.commandIssued(new CommandEvent(item, id, command));
      }
    });
  }

  private int columnAt(int x)
  {
    Grid grid = getGrid();
    int left = 0;
    for (int c = 0; c < grid.getColumnCount(); c++)
    {
      left += grid.getColumnWidth(c);
      if (x < left)
        return c;
    }
    return -1;
  }

  /** The selection of the row under the mouse, or null. */
  private EMSelection selectionAt(MouseEvent e)
  {
    if (m_property == null || getDataSource() == null)
      return null;
    java.awt.Point cell = getGrid().getCellAt(e.getX(), e.getY());
    if (cell == null || cell.y < 0 || cell.y >= getDataSource().getRowCount())
      return null;
    EMSelection selection = new EMSelection(m_property.getRowType(getDataSource(), cell.y),
                                            m_property.getRowID(getDataSource(), cell.y));
    selection.setData(m_property.selectionData);
    selection.setTargetSession(m_session);
    if (m_session != null)
      selection.setTargetName(m_session.getService());
    return selection;
  }

  private void select(MouseEvent e)
  {
    EMSelection selection = selectionAt(e);
    EMSelectionManager manager = (m_runtime == null) ? null : EMSelectionManager.getInstance(m_runtime);
    if (selection != null && manager != null)
      manager.setSelections(new EMSelection[] {selection});
  }

  private void showMenu(MouseEvent e)
  {
    if (!e.isPopupTrigger() || m_menuFactory == null)
      return;
    EMSelection selection = selectionAt(e);
    if (selection == null)
      return;
    Vector items = m_menuFactory.getRMMenuCommandItems(selection.getType(), selection.getID(), m_session);
    if (items == null || items.isEmpty())
      return;
    PopupCommandMenu menu = new PopupCommandMenu();
    for (int i = 0; i < items.size(); i++)
      if (items.elementAt(i) instanceof MenuItem)
      {
        registerMenuItemListener((MenuItem) items.elementAt(i));
        menu.add((MenuItem) items.elementAt(i));
      }
    m_menuFactory.updateMenu(selection.getType(), selection.getID(), m_session, menu);
    getGrid().add(menu);
    menu.show(getGrid(), e.getX(), e.getY());
  }
}
