// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeDeferringParent.
package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;

/** A tree item whose children are made, when first needed, from the rows of a data source. */
public interface DTreeDeferringParent extends DTreeItem
{
  OneDDataSource getDataSource();
}
