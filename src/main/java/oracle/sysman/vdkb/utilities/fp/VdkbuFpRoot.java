package oracle.sysman.vdkb.utilities.fp;

/**
 * Size unit handling and static size conversion functions. Size units are
 * 1 = B, 2 = KB, 4 = MB.
 */
public abstract class VdkbuFpRoot
{
    /*******************************************************************************************
     * Converts a numeral represented as the specified units to a numeral
     * represented as this object's size unit.
     *
     * @param fromUnit
     *            size units numeral is currently represented as
     * @param numeral
     *            number
     * @return Converted number
     */

    public int convertSize(short fromUnit, int numeral)
    {
        // Converts into this object's unit. For example, with KB units 3 MB gives 3072.
        return(convertSize(fromUnit, m_sizeUnit, numeral));
    }

    /**
     * Converts a numeral represented as the specified units to a numeral
     * represented as a selected size unit.
     *
     * @param fromUnit
     *            size units numeral is currently represented as
     * @param toUnit
     *            size units we want numeral to be represented as
     * @param numeral
     *            number
     * @return Converted number
     */
    static protected int convertSize(short fromUnit, short toUnit, int numeral)
    {
        // Zero is returned unchanged for any pair of units.
        if (numeral == 0)
        {
            return numeral;
        }

        // Unit codes other than 1, 2 and 4, on either side, leave the number unchanged.
        switch (toUnit)
        {
            case 1:
                numeral = convertToBytes(fromUnit, numeral);
                break;
            case 2:
                numeral = convertToKBytes(fromUnit, numeral);
                break;
            case 4:
                numeral = convertToMBytes(fromUnit, numeral);
                break;
        }

        return numeral;
    }

    static private int convertToBytes(short fromUnit, int numeral)
    {

        switch (fromUnit)
        {
            case 2:
                // KB->B
                numeral = numeral * 1024;
                break;

            // Results must fit in an int: 2048 MB is 2^31 bytes, one past Integer.MAX_VALUE.
            case 4:
                // MB->B
                numeral = numeral * 1024 * 1024;
                break;
        }
        return numeral;
    }

    static private int convertToKBytes(short fromUnit, int numeral)
    {
        switch (fromUnit)
        {
            case 1:
                // Bytes->KB
                numeral = numeral / 1024;
                // Integer division truncates: 1536 bytes gives 1 KB, and 1000 bytes gives 0.
                break;
            case 4:
                // MB->KB
                numeral = numeral * 1024;
                break;
        }

        return numeral;
    }

    static private int convertToMBytes(short fromUnit, int numeral)
    {
        switch (fromUnit)
        {
            // Truncates at each step: 1572864 bytes (1.5 MB) gives 1.
            case 1:
                // Bytes->MB
                numeral = numeral / 1024 / 1024;
                break;
            case 2:
                // KB->MB;
                numeral = numeral / 1024;
                break;
        }

        return numeral;
    }

    public short getSizeUnit()
    {
        return m_sizeUnit;
    }

    /**
     * Returns null for unit codes other than 1, 2 and 4.
     */
    public String getSizeUnitAsString()
    {
        String units = null;

        switch (m_sizeUnit)
        {
            case 1:
                units = "B";
                break;
            case 2:
                units = "KB";
                break;
            case 4:
                units = "MB";
                break;
        }

            return units;
    }



    /**
     * Affects later conversions only. Values already stored in converted form are not rescaled.
     */
    protected void setSizeUnit(short iSizeUnit)
    {
        m_sizeUnit = iSizeUnit;
     }

    /**
     * Size units this object is returning values in.
     */
    protected short m_sizeUnit;

}
