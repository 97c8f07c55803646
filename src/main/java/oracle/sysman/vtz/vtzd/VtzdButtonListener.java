/*
 * Callbacks a toolbar uses to step through differences and check whether more remain.
 */
package oracle.sysman.vtz.vtzd;

public interface VtzdButtonListener {

  public void previousDiff();

  public void nextDiff();

  public boolean morePrevDiffs();
  
  public boolean moreNextDiffs();

}
