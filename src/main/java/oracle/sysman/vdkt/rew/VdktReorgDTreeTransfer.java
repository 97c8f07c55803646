package oracle.sysman.vdkt.rew;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

/**
 * The objects selected in the wizard, moved between the pages as one
 * Transferable: a data source with a row per object holding its name, its
 * type name and its schema.
 */
public class VdktReorgDTreeTransfer implements Transferable
{
  /** Flavor of the selected objects: the ArrayTwoDDataSource itself */
  public static final DataFlavor arraySourceFlavor =
    new DataFlavor(ArrayTwoDDataSource.class, "Selected objects");

  public VdktReorgDTreeTransfer(ArrayTwoDDataSource data)
  {
    m_data = data;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { arraySourceFlavor };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return arraySourceFlavor.equals(flavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    return m_data;
  }

  private ArrayTwoDDataSource m_data;
}
