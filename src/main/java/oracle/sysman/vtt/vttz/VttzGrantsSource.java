/*
 * Tree source with no children: it keeps items unsorted, populateItemList adds nothing, and
 * internal_createStaticItem returns null for any label and type.
 */
package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;

public class VttzGrantsSource extends VttDbStaticItemSource
{
  VttzGrantsSource(DataDrivenTree tree, VdbIDLSession session)
  {
    super(tree, session);
    setSorted(false);
  }

  protected DTreeItem internal_createStaticItem(String label, String type)
  {
    return null;
  }

  protected void populateItemList()
  {
  }
}
