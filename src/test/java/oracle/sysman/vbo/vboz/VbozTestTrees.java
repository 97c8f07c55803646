package oracle.sysman.vbo.vboz;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Reads a stored comparison result (the compare_data of VBZ$COMPARISON_RESULTS) for tests.
 */
public class VbozTestTrees
{
  /**
   * The state of each compared object, by "TYPE SCHEMA.NAME" (a user or another object of no
   * schema as "TYPE .NAME"): 3 only in the left source, 4 only in the right one, 5 different,
   * 6 the same.
   */
  public static Map states(byte[] compareData) throws Exception
  {
    Map states = new HashMap();
    VbozCompTreeObjList leaves = VbozCompTree.fromByteArray(compareData).getLeafPool();
    for (int i = 0; i < leaves.size(); i++)
    {
      VbozCompTreeLeaf leaf = (VbozCompTreeLeaf) leaves.elementAt(i);
      String schema = leaf.getSchema() == null ? "" : leaf.getSchema();
      states.put(VxxTypeConstants.typeIndextoName(leaf.getType()) + " " + schema + "." + leaf.getName(),
                 Integer.valueOf(leaf.getState()));
    }
    return states;
  }
}
