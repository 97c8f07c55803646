/*
 * Wraps one boolean and prints it in lowercase.
 */
package oracle.sysman.vbz.vbzu;

/**
 * A yes/no value; shown as "true" or "false".
 */
public class VbzuBoolDiffValue extends VbzuDiffValue
{
    /**
     * The constructor is public and equals is not overridden, so compare these values with
     * booleanValue rather than ==.
     */
    public static final VbzuBoolDiffValue TRUE  = new VbzuBoolDiffValue(true);
    public static final VbzuBoolDiffValue FALSE = new VbzuBoolDiffValue(false);

    private boolean m_value;

    public VbzuBoolDiffValue(boolean value)
    {
        m_value = value;
    }

    public boolean booleanValue()
    {
        return m_value;
    }

    public String toString()
    {
        return m_value ? "true" : "false";
    }
}
