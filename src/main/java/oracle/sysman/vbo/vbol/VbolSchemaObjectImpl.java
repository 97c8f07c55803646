package oracle.sysman.vbo.vbol;

import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;

/**
 * Base of the objects of replication (snapshots, snapshot logs, refresh groups), which belong
 * to a schema like the other schema objects.
 */
public abstract class VbolSchemaObjectImpl extends VbosSchemaObjectImpl
{
  public VbolSchemaObjectImpl()
  {
  }
}
