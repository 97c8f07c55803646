package oracle.sysman.vtz.vtzf;

/**
 * VtzfCompClient defines methods that the client(s) of an advanced component
 * should implement.
 */
public interface VtzfCompClient
{
  /**
   * Set the results component so it can be sent updates.
   * @param resultsComponent results component to send updates to.
   */
  void setResultsComponent(VtzfResultsComponent resultsComponent);

  /**
   * Set the results count.
   * @param resultCount Result count.
   */
  void setResultCount(int resultCount);

  /**
   * Set the result item.
   * @param selectResultItem Selected result item.
   */
  void setResultItem(int selectResultItem);

  /**
   * Called to denote the end of a search.
   */
  void setSearchComplete();

  /**
   * Called when a change in the type selection has been made.
   * @param typeMask mask value for the types selected
   * @see VtzfInput
   */
  void selectedTypes(int typeMask);
}
