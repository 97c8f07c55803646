package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A stream of objects of the object layer, read one at a time until it returns null.
 */
public interface VboStreamInterface
{
  /**
   * The next object, or null at the end of the stream.
   */
  VboDBObjectImpl getNextVbo() throws VboInitFailureException, VdbSQLException, VdbLostConnectionException;
}
