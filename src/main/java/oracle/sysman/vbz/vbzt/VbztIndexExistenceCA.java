/*
 * Diff rule whose fire method returns false for every index existence entry, whatever its
 * subobject type.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztIndexExistenceCA extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuDiffSubobject so = entry.getSubObjectType();

    return false;
  }
}
