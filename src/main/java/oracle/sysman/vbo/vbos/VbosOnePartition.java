package oracle.sysman.vbo.vbos;

import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VbosOnePartition is an IDL object interface: one partition of a partitioned table or index.
 *
 * @see VbosOnePartitionHelper
 */
public interface VbosOnePartition extends VbosSchemaObject
{
  String getPartitionedObjectName() throws VboInsufficientInitException;
}
