package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbosIndex is an IDL object interface: an index.
 *
 * @see VbosIndexHelper
 */
public interface VbosIndex extends VbosSchemaObject
{
  boolean isPartitioned() throws VboInsufficientInitException;
}
