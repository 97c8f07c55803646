package oracle.sysman.vbo.vbos;

import java.util.Vector;

/**
 * The columns of an index in order (VbosIndColumn).
 */
public class VbosIndColumnList extends Vector
{
  static final long serialVersionUID = 1L;

  public VbosIndColumnList()
  {
  }
}
