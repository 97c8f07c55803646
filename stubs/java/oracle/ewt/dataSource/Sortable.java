// Stand-in for the UI toolkit class oracle.ewt.dataSource.Sortable.
package oracle.ewt.dataSource;

/** A data source whose rows can be sorted by a column. */
public interface Sortable
{
  void sort(int column, boolean ascending);
}
