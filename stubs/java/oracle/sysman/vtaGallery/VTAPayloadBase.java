// Stand-in for the explorer framework: what an object tree node shows below it.
package oracle.sysman.vtaGallery;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The children of a tree node: getChildren reads them (from the database), then each has a
 * type, a label and a payload of its own.
 */
public abstract class VTAPayloadBase
{
  /** Reads the children. */
  public abstract void getChildren() throws VdbSQLException, VdbLostConnectionException;

  /** How many children getChildren read. */
  public abstract int getNumChildren();

  /** The object type index of a child. */
  public abstract int getChildType(int index);

  public abstract String getChildLabel(int index);

  /** The payload of a child, or null for a leaf. */
  public abstract VTAPayloadBase getChildPayload(int index);
}
