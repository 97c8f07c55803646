package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbosTable is an IDL object interface: a table.
 *
 * @see VbosTableHelper
 */
public interface VbosTable extends VbosSchemaObject
{
  boolean isPartitioned() throws VboInsufficientInitException;

  /** The columns of the table, in order. */
  VbosTableImpl.Column[] getColumns() throws VboInsufficientInitException;
}
