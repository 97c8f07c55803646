// Stand-in for the console SDK's server-object operations (the IDL base of every back-end servant).
package oracle.sysman.emSDK.adminObj.server;

/**
 * The operations every administered server object offers: load, reload, revert, commit and
 * remove its data source record, and name it.
 */
public interface ServerObjectOperations
{
  /** Loads the object; <code>id</code> tells how much to load. */
  void initialize(int id) throws InitFailureException;

  /** Loads the object again from its data source. */
  void reinitialize() throws InitFailureException;

  /** Drops the changes not yet committed. */
  void revert();

  /** Writes the changes to the data source, validating them first when asked. */
  void commit(boolean validate)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException;

  /** Removes the object from its data source. */
  void remove() throws DataSourceUpdateException;

  /** The warning to show before the object is removed. */
  String getRemoveWarning();

  /** Whether the object is new and not yet in its data source. */
  boolean isCreating();

  /** Whether the object has changes not yet committed. */
  boolean isModified();

  void setName(String name);

  String getName();

  /** Whether <code>object</code> stands for the same data source record as this one. */
  boolean sameDataSourceObject(ServerObject object);

  /** Releases what the object holds. */
  void cleanUp();
}
