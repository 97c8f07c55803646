/*
 * Diff rule whose fire ignores both arguments and always returns true.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztAlwaysTrue extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem item)
  {
    return true;
  }
}
