package oracle.sysman.vbo.vbol;

/**
 * Base of the objects of replication that are managed through PL/SQL packages rather than
 * DDL (refresh groups): they are always read with both their states.
 */
public abstract class VbolRMBaseObjectImpl extends VbolSchemaObjectImpl
{
  public VbolRMBaseObjectImpl()
  {
  }

  /**
   * Copies parts of the current state into the original one, as the flags say (all parts for
   * -1).
   */
  public void setOriginalToCurrent(int flags)
  {
    saveSelectiveState(flags);
  }
}
