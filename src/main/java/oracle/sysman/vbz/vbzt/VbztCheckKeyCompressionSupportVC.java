package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztCheckKeyCompressionSupportVC extends VbztDiffRule
{
  /**
   * Always returns true, so the impact is only logged; a null index impl logs nothing.
   */
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem item)
  {
    VbosIndexImpl indexImpl = (VbosIndexImpl)item.getVboDBObjectImpl();
    // Log an impact when the index's available storage parameters lack flag 0x4000
    if (indexImpl != null && (indexImpl.availStorageParams() & 0x4000) <= 0) 
    {
      item.m_wist.logImpact("0010", "0003",
                           new VbztComment("2182"), 
                           new VbztComment("1073"),
                           item.getVxxObjectType(), item.getEntryKey());
    }
    return true; // rule passes
  }
}
