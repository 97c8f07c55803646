package oracle.sysman.vbz.vbzu;

/**
 * A size with its unit (bytes, K or M) or UNLIMITED, as a user's tablespace quota.
 */
public class VbzuIntKMOrUnlmDiffValue extends VbzuDiffValue
{
    /** Unit codes, those of the failure prediction's sizes (1 bytes, 2 K, 4 M); unlimited has size -1. */
    public static final int BYTES     = 1;
    public static final int KILOBYTES = 2;
    public static final int MEGABYTES = 4;
    public static final int UNLIMITED = 3;

    private int m_size;
    private int m_unit;

    /**
     * @param size the size in the unit
     * @param unit BYTES, KILOBYTES, MEGABYTES or UNLIMITED
     * @throws VbzuAssertionException for an unknown unit
     */
    public VbzuIntKMOrUnlmDiffValue(int size, int unit)
    {
        if (unit != BYTES && unit != KILOBYTES && unit != MEGABYTES && unit != UNLIMITED)
            throw new VbzuAssertionException("Unknown size unit " + unit);
        m_size = size;
        m_unit = unit;
    }

    public int getSize()
    {
        return m_size;
    }

    public int getUnit()
    {
        return m_unit;
    }

    public boolean isUnlimited()
    {
        return m_unit == UNLIMITED;
    }

    /** The value as written in DDL, e.g. "10K", "2M", "4096" or "UNLIMITED". */
    public String toString()
    {
        switch (m_unit)
        {
        case KILOBYTES: return m_size + "K";
        case MEGABYTES: return m_size + "M";
        case UNLIMITED: return "UNLIMITED";
        default:        return Integer.toString(m_size);
        }
    }
}
