package oracle.sysman.vdkb.utilities.fp;

import java.util.Vector;

/**
 * Holds test results from fitting an object into a space and charging its
 * owner's quota
 */
public class VdkbuFpFit extends VdkbuFpRoot
{

    /**
     * A new result starts as fitting, with sizes in KB (unit 2).
     */
    public VdkbuFpFit()
    {
        m_fit = true;
        m_sizeUnit = 2;
    }

    public boolean itFits()
    {
        return m_fit;
    }

    public Vector getWarnings()
    {
        return m_warnings;
    }

    /**
     * Returns an empty string when there are no warnings. Otherwise each message is followed by a
     * newline, in the order the warnings were added.
     */
    public String whyNot()
    {
        String rec = "";

        /* Warnings are stored as pairs of message code and message arguments */
        for (int i = 0; i < m_warnings.size(); i += 2)
        {
            rec = rec.concat(VdkbuFpObject.getMessageBundle().getMessage((String)m_warnings.elementAt(i), false/* notLog */,
                (Object[]) m_warnings.elementAt(i + 1)))
                    .concat("\n");
        }

        return rec;
    }

    /**
     * The code and the args are added as two consecutive elements, and whyNot relies on this
     * pairing.
     */
    protected void setWarning(String code, Object[] args)
    {
        m_warnings.addElement(code);
        m_warnings.addElement(args);
    }

    /**
     * This stays set until reset, so a failure from any earlier test on the same result remains
     * recorded.
     */
    protected void doesNotFit()
    {
        m_fit = false;
    }

    protected void reset()
    {
        m_fit = true;
        m_warnings.removeAllElements();
    }


    private boolean m_fit;

    private Vector m_warnings = new Vector();

}
