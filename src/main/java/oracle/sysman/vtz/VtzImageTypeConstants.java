/*
 * Two image priority levels, 0 for top and 1 for last.
 */
package oracle.sysman.vtz;

public
class VtzImageTypeConstants
{

public static final int topPriority = 0;
public static final int lastPriority = 1;

}
