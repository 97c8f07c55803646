package oracle.sysman.vbz.vbzu;

/**
 * An object that a VbzuBtree can hold: it orders itself against another one.
 */
public abstract class VbzuComparableObject
{
    /** Negative, zero or positive as this object sorts before, with or after the other one. */
    public abstract int compareTo(VbzuComparableObject other);
}
