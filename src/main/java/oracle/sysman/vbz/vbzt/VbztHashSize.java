/*
 * Decides whether a diff rule fires for a work item by checking that item's cluster object; a
 * missing object or a failing check yields false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VbztHashSize extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry entry, VbztWorkItem wi)
  {
    // Fires only for clusters that are not hash clusters.
    VbosClusterImpl tci = (VbosClusterImpl)wi.getVboDBObjectImpl();

    if(tci != null)
      try
        {
          return(!tci.isHashCluster());
        }
      catch (Exception e)
        {
          // A failed check is recorded as an impact against this work item, then the rule declines
          // to fire.
          wi.m_wist.logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1005"), wi.getVxxObjectType(), wi.getEntryKey());
          VxxtTRACE.stackTrace(e);

          return(false);
        }
    else
      return(false);
  }
}
