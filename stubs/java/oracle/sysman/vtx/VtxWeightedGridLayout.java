// Stand-in for the shared GUI library: a grid whose columns share the width by weight.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A grid of rows x columns filled row by row; each column gets the share of the width its weight
 * gives (weights as percentages or any proportions), all rows the same height.
 */
public class VtxWeightedGridLayout implements LayoutManager
{
  private final int m_rows;
  private final int m_columns;
  private final int[] m_weights;

  public VtxWeightedGridLayout(int rows, int columns, int[] weights)
  {
    m_rows = rows;
    m_columns = columns;
    m_weights = weights;
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  private int rows(Container parent)
  {
    return Math.max(m_rows, (parent.getComponentCount() + m_columns - 1) / m_columns);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    int[] widths = new int[m_columns];
    int h = 0;
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Dimension d = parent.getComponent(i).getPreferredSize();
      widths[i % m_columns] = Math.max(widths[i % m_columns], d.width);
      h = Math.max(h, d.height);
    }
    int total = 0;
    for (int i = 0; i < m_columns; i++)
      total += widths[i];
    Insets in = parent.getInsets();
    return new Dimension(total + in.left + in.right, h * rows(parent) + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    int width = parent.getWidth() - in.left - in.right;
    int height = parent.getHeight() - in.top - in.bottom;
    int sum = 0;
    for (int i = 0; i < m_columns; i++)
      sum += (i < m_weights.length) ? m_weights[i] : 0;
    int rowHeight = height / rows(parent);
    int[] x = new int[m_columns + 1];
    x[0] = in.left;
    for (int i = 0; i < m_columns; i++)
    {
      int w = (sum > 0) ? width * ((i < m_weights.length) ? m_weights[i] : 0) / sum : width / m_columns;
      x[i + 1] = x[i] + w;
    }
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      int col = i % m_columns;
      int row = i / m_columns;
      parent.getComponent(i).setBounds(x[col], in.top + row * rowHeight, x[col + 1] - x[col], rowHeight);
    }
  }
}
