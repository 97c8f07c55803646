/*
 * Diff rule whose fire ignores both arguments and always returns false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztAlwaysFalse extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem item)
  {
    return false;
  }
}
