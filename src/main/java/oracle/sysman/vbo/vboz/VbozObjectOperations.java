package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * The operations every change-management object offers: those of a database object of the
 * object layer, and adding the object to the repository.
 */
public interface VbozObjectOperations extends VboDBObjectOperations
{
    /** Stores the new object in the repository. */
    void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException;
}
