// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWDataSourceList.
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * A list showing the items of a one-dimensional data source; selecting and deselecting items
 * fires item events with this list as the source.
 */
public class LWDataSourceList extends JList<Object> implements ItemSelectable
{
  private OneDDataSource m_source;
  private final Model m_model = new Model();

  public LWDataSourceList()
  {
    this(new ArrayOneDDataSource(null));
  }

  public LWDataSourceList(OneDDataSource source)
  {
    setModel(m_model);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setDataSource(source);
    addListSelectionListener(e -> {
      if (e.getValueIsAdjusting())
        return;
      for (int i = e.getFirstIndex(); i <= e.getLastIndex() && i < getItemCount(); i++)
        fireItem(i, isSelectedIndex(i) ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
    });
  }

  private void fireItem(int index, int state)
  {
    ItemEvent ev = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(index), state);
    for (ItemListener l : listenerList.getListeners(ItemListener.class))
      l.itemStateChanged(ev);
  }

  public OneDDataSource getDataSource()
  {
    return m_source;
  }

  public void setDataSource(OneDDataSource source)
  {
    if (m_source != null)
      m_source.removeOneDDataSourceListener(m_model);
    m_source = source;
    if (source != null)
      source.addOneDDataSourceListener(m_model);
    clearSelection();
    m_model.changed(0, Integer.MAX_VALUE);
  }

  public int getItemCount()
  {
    return m_source == null ? 0 : m_source.getItemCount();
  }

  public Object getItem(int index)
  {
    return m_source.getData(index);
  }

  /** The text of the selected item, or null. */
  public String getSelectedItem()
  {
    Object o = getSelectedValue();
    return o == null ? null : o.toString();
  }

  public void select(int index)
  {
    if (getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
      setSelectedIndex(index);
    else
      addSelectionInterval(index, index);
    ensureIndexIsVisible(index);
  }

  public void deselect(int index)
  {
    removeSelectionInterval(index, index);
  }

  public void setMultipleMode(boolean multiple)
  {
    setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                              : ListSelectionModel.SINGLE_SELECTION);
  }

  public void addItemListener(ItemListener l)
  {
    listenerList.add(ItemListener.class, l);
  }

  public void removeItemListener(ItemListener l)
  {
    listenerList.remove(ItemListener.class, l);
  }

  public Object[] getSelectedObjects()
  {
    return getSelectedValuesList().toArray();
  }

  /** The list model over the data source, following its changes. */
  private class Model extends AbstractListModel<Object> implements OneDDataSourceListener
  {
    public int getSize()
    {
      return getItemCount();
    }

    public Object getElementAt(int index)
    {
      return m_source.getData(index);
    }

    void changed(int start, int count)
    {
      fireContentsChanged(this, 0, Math.max(0, getSize() - 1));
    }

    public void itemsAdded(OneDDataSourceEvent e)
    {
      fireIntervalAdded(this, e.getStart(), e.getStart() + e.getCount() - 1);
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      clearSelection();
      fireIntervalRemoved(this, e.getStart(), e.getStart() + e.getCount() - 1);
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      changed(e.getStart(), e.getCount());
    }
  }
}
