package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbosSchemaObject is an IDL object interface: a database object that belongs to a schema.
 *
 * @see VbosSchemaObjectHelper
 */
public interface VbosSchemaObject extends VboDBObject
{
  String getSchemaName() throws VboInsufficientInitException;
  String getObjectName() throws VboInsufficientInitException;
}
