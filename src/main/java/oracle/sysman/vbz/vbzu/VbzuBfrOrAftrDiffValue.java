/*
 * Stores a trigger timing as an int code that is checked to lie between 1 and 3, with shared
 * constants for each code and display text.
 */
package oracle.sysman.vbz.vbzu;

/**
 * When a trigger fires: BEFORE, AFTER or INSTEAD OF.
 */
public class VbzuBfrOrAftrDiffValue extends VbzuDiffValue
{
    /**
     * equals is not overridden here, so an instance made with new is never == to these constants
     * even when its code matches.
     */
    public static final VbzuBfrOrAftrDiffValue BEFORE     = new VbzuBfrOrAftrDiffValue(1);
    public static final VbzuBfrOrAftrDiffValue AFTER      = new VbzuBfrOrAftrDiffValue(2);
    public static final VbzuBfrOrAftrDiffValue INSTEAD_OF = new VbzuBfrOrAftrDiffValue(3);

    private int m_when;

    public VbzuBfrOrAftrDiffValue(int when)
    {
        // The range check means toString's last branch is reached only for 3; e.g. 0 or 4 throws
        // instead.
        if (when < 1 || when > 3)
            throw new VbzuAssertionException("Unknown trigger timing " + when);
        m_when = when;
    }

    /** 1 before, 2 after, 3 instead of. */
    public int getWhen()
    {
        return m_when;
    }

    public String toString()
    {
        return m_when == 1 ? "BEFORE" : (m_when == 2 ? "AFTER" : "INSTEAD OF");
    }
}
