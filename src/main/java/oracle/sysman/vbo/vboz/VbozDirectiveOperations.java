package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Directive operations. The byte arrays are serialized diff collections and scope specifications.
 */
public interface VbozDirectiveOperations extends VbozPropaguleOperations{

    // Diff collection for what the Directive will look like when propagated.
  public byte[] getDiffCollection();
  public void setDiffCollection(byte[] ba);


  // The scope specification, where the directive is propagated.
  public void setScopeSpec(byte[] ba) throws VboDataSourceUpdateException;
  public byte[] getScopeSpec() throws VboDataSourceUpdateException;

  public String[][] getVersions() throws VdbSQLException,VdbLostConnectionException;

  /**
   * Returns the serialized diff between the stored exemplar with ex-update exUpdVersion applied
   * and the same exemplar with the given diffs applied.
   */
  public byte[] getVersionDiffCollection(byte[] diffCollection, int exUpdVersion)
    throws VboInitFailureException;
}
