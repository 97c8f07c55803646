/*
 * Feeds a two-dimensional grid from a vdktTEMSortedSegList of vdktTEMSegItem rows. The constructor
 * fixes the column layout from two flags. Not being a direct connection adds in-reorg and empty
 * columns at the front; not being local adds next-extent and pct-increase columns at the end.
 * setDataItems resizes the row count to the list and writes every visible cell, turning analysis
 * and type codes into images through getImage. sort reorders the list with a one-bit mask for the
 * chosen column and then rewrites all rows through setDataItems.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Image;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.Sortable;
import oracle.sysman.emSDK.common.nls.ImageBundle;

public class vdktTEMDataSource extends ArrayTwoDDataSource implements Sortable
{
  /**
   * Selectors for getImage, telling it which code table applies.
   */
  private static final int ANALYSIS = 1;
  private static final int TYPE = 2;

  /**
   * The list behind the rows. Row i always shows element i after setDataItems.
   */
  private vdktTEMSortedSegList	   m_list           = null;
  private boolean				       m_isDirectConnect = false;
  private boolean                  m_isLocal = false;

  /**
   * Each field holds a column's index in the grid, or -1 when the flags leave that column out.
   */
  private int			m_columnInReorg	    = -1;
  private int			m_columnEmpty		= -1;
  private int			m_columnAnalysis	= -1;
  private int			m_columnType		= -1;
  private int			m_columnName		= -1;
  private int			m_columnBlocks		= -1;
  private int			m_columnExtents		= -1;
  private int			m_columnMaxExtents	= -1;
  private int			m_columnNextExtent	= -1;
  private int			m_columnPctIncrease	= -1;

  /**
   * The flags must match the row and column counts passed to the superclass: 10 columns with both
   * flags false, fewer as they are set.
   */
  public vdktTEMDataSource(int nRowCount, int nColumnCount, boolean isDirectConnect, boolean isLocal)
  {
    super(nRowCount,nColumnCount);

    m_isDirectConnect = isDirectConnect;
    m_isLocal = isLocal;

    initColumnIndexes();
  }

  public void setDataItems(vdktTEMSortedSegList list)
  {
    // Check if the size of list increased or decreased
    if (m_list != null)
    {
      // Example: going from 5 to 3 items removes two rows at index 0, and going from 3 to 5
      // appends two rows at index 3. The loop then rewrites every row either way.
      int oldListSize = m_list.size();
      int newListSize = list.size();

      if (newListSize > oldListSize)
        addRows(oldListSize, newListSize - oldListSize);
      else if (newListSize < oldListSize)
        removeRows(0, oldListSize - newListSize);
    }

    ImageBundle imageBundle = new ImageBundle("VdktTEM");

    m_list = list;

    for (int i=0; i < list.size(); i++)
    {
      vdktTEMSegItem item = (vdktTEMSegItem)list.elementAt(i);

      // The same flags that decided the layout guard each write, so a -1 column index is never
      // passed to setData.
      if (!m_isDirectConnect)
          setData(m_columnInReorg, i, new Boolean(item.m_in_reorg));

      setData(m_columnAnalysis, i, getImage(imageBundle, ANALYSIS, item.m_analysis));

      setData(m_columnType, i, getImage(imageBundle, TYPE, item.m_type));

      setData(m_columnName, i, item.m_name);

      setData(m_columnBlocks, i, new Integer(item.m_blocks));

      setData(m_columnExtents, i, new Integer(item.m_extents));

      setData(m_columnMaxExtents, i, new Integer(item.m_maxExtents));

      // Next-extent and pct-increase exist only in the non-local layout.
      if (!m_isLocal)
      {
          setData(m_columnNextExtent, i, new Integer(item.m_nextExtent));

          setData(m_columnPctIncrease, i, new Integer(item.m_pctIncrease));
      }
    }
  }

  public vdktTEMSortedSegList getSegList()
  {
    return m_list;
  }

  /**
   * Maps a code to an image from the bundle. Any code not listed in the chosen table, or an
   * unknown imageKind, yields null.
   */
  private Image getImage(ImageBundle imageBundle, int imageKind, int code)
  {
    Image image = null;

    switch (imageKind)
    {
        case ANALYSIS:
            switch(code)
            {
              case 0:
                  image = imageBundle.getImage("1030");
                  break;
              case 1:
                  image = imageBundle.getImage("1031");
                  break;
              case 2:
                  image = imageBundle.getImage("1032");
                  break;
              // The analysis table also covers -1 as well as 0 to 2.
              case -1:
                  image = imageBundle.getImage("1033");
                  break;
            }
            break;
        case TYPE:
            switch(code)
            {
                case 0: /* TABLE */
                {
                    image = imageBundle.getImage("1002");
                    break;
                }
                case 4: /* CLUSTERED TABLE */
                {
                    image = imageBundle.getImage("1001");
                    break;
                }
                case 83: /* PARTITIONED TABLE */
                {
                    image = imageBundle.getImage("1007");
                    break;
                }
                case 13: /* INDEX */
                case 98: /* SECONDARY INDEX */
                {
                    image = imageBundle.getImage("1000");
                    break;
                }
                case 10: /* ROLLBACK */
                {
                    image = imageBundle.getImage("1003");
                    break;
               }
                case 36: /* SYSTEM ROLLBACK */
                {
                    image = imageBundle.getImage("1005");
                    break;
                }
               case 37: /* DEFERRED ROLLBACK */
                {
                    image = imageBundle.getImage("1006");
                    break;
                }
                case 101: /* CACHE */
                case 102: /* CACHE PARTITIONS */
                {
                    image = imageBundle.getImage("1012");
                    break;
                }
                case 99: /* SYSTEM ROLLBACK PARTITIONS */
                {
                    image = imageBundle.getImage("1005");
                    break;
                }
                case 100: /* DEFERRED ROLLBACK PARTITIONS */
                {
                    image = imageBundle.getImage("1006");
                    break;
                }
                case 79: /* LOB */
                {
                    image = imageBundle.getImage("1009");
                    break;
                }
                case 80: /* LOBINDEX */
                {
                    image = imageBundle.getImage("1011");
                    break;
                }
                case 81: /* LOBPARTITIONED */
                {
                    image = imageBundle.getImage("1010");
                    break;
                }
                case 84: /* PARTITIONED INDEX */
                {
                    image = imageBundle.getImage("1008");
                    break;
                }
                // Type codes without a case here leave the cell with no image.
                default:
                    break;
            }
            break;
        default:
            break;
    }

    return image;
  }

  public void sort(int COLUMN_TO_SORT, boolean isAscending)
  {
    // The mask has bit COLUMN_TO_SORT set, so column 3 gives 2<<2 = 8 and column 0 gives 1. It is
    // 1 for any column of 0 or below.
    int sortmask = ((COLUMN_TO_SORT > 0)? (2 << (COLUMN_TO_SORT - 1)) : 1);

    m_list.setAscending(isAscending);
    m_list.sortWithMask(sortmask);

    // The list was reordered in place, so this refreshes every row in its new order without
    // changing the row count.
    setDataItems(m_list);
  }

  public int getColumnInReorg()
  {
    return m_columnInReorg;
  }

  public int getColumnEmpty()
  {
    return m_columnEmpty;
  }

  public int getColumnAnalysis()
  {
    return m_columnAnalysis;
  }

  public int getColumnType()
  {
    return m_columnType;
  }

  public int getColumnName()
  {
    return m_columnName;
  }

  public int getColumnBlocks()
  {
    return m_columnBlocks;
  }

  public int getColumnExtents()
  {
    return m_columnExtents;
  }

  public int getColumnMaxExtents()
  {
    return m_columnMaxExtents;
  }

  public int getColumnNextExtent()
  {
    return m_columnNextExtent;
  }

  public int getColumnPctIncrease()
  {
    return m_columnPctIncrease;
  }

  /**
   * Example: with neither flag set the indexes run in-reorg 0, empty 1, analysis 2 through
   * max-extents 7, next-extent 8, pct-increase 9. With both set they run analysis 0 through
   * max-extents 5.
   */
  private void initColumnIndexes()
  {
    // The columns are filled up sequentially, the last column filled is PctIncrease.
    int nIndex = 0;

    // If not directly connected, we need the empty and InReorg columns
    if (!m_isDirectConnect)
    {
      m_columnInReorg  = nIndex++;        
      m_columnEmpty = nIndex++;
    }

    m_columnAnalysis = nIndex++;
    m_columnType = nIndex++;
    m_columnName = nIndex++;
    m_columnBlocks = nIndex++;
    m_columnExtents = nIndex++;
    m_columnMaxExtents = nIndex++;

    if (!m_isLocal)
    {
      m_columnNextExtent = nIndex++;
      m_columnPctIncrease = nIndex++;
    }
  }
}
