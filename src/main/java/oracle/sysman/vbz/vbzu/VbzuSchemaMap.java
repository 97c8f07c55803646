package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Vector;

/**
 * Pairs of schema names: a schema on the left (source) side and the schema it becomes on the
 * right (destination) side. Names without a pair map onto themselves; the lookups then return
 * the very String passed in, which callers test with ==.
 */
public class VbzuSchemaMap implements Serializable
{
    private Vector m_left  = new Vector();
    private Vector m_right = new Vector();

    public VbzuSchemaMap()
    {
    }

    /** A copy of another map (an empty map for null). */
    public VbzuSchemaMap(VbzuSchemaMap other)
    {
        if (other != null)
        {
            m_left = new Vector(other.m_left);
            m_right = new Vector(other.m_right);
        }
    }

    /** Adds a pair; a pair for the same left name is replaced. */
    public void addPair(String left, String right)
    {
        int i = m_left.indexOf(left);
        if (i >= 0)
        {
            m_right.setElementAt(right, i);
            return;
        }
        m_left.addElement(left);
        m_right.addElement(right);
    }

    public int getCount()
    {
        return m_left.size();
    }

    public String getLeftAt(int i)
    {
        return (String)m_left.elementAt(i);
    }

    public String getRightAt(int i)
    {
        return (String)m_right.elementAt(i);
    }

    public void removeAt(int i)
    {
        m_left.removeElementAt(i);
        m_right.removeElementAt(i);
    }

    /** Removes all pairs. */
    public void cleanSchemaMap()
    {
        m_left.removeAllElements();
        m_right.removeAllElements();
    }

    /** Swaps the sides of every pair. */
    public void reverseMap()
    {
        Vector v = m_left;
        m_left = m_right;
        m_right = v;
    }

    /** The right name of a left name, or the argument itself when it has no pair. */
    public String applyMap(String left)
    {
        int i = (left == null) ? -1 : m_left.indexOf(left);
        return (i < 0) ? left : getRightAt(i);
    }

    /** The left name of a right name, or the argument itself when it has no pair. */
    public String applyMapInReverse(String right)
    {
        int i = (right == null) ? -1 : m_right.indexOf(right);
        return (i < 0) ? right : getLeftAt(i);
    }

    /** "LEFT -> RIGHT" for a mapped left name; the name itself when it has no pair. */
    public String fullFromLeftName(String left)
    {
        String right = applyMap(left);
        return (right == left) ? left : left + " -> " + right;
    }

    /** "LEFT -> RIGHT" for a mapped right name; the name itself when it has no pair. */
    public String fullFromRightName(String right)
    {
        String left = applyMapInReverse(right);
        return (left == right) ? right : left + " -> " + right;
    }

    public String toString()
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < getCount(); i++)
            b.append(i > 0 ? ", " : "").append(getLeftAt(i)).append(" -> ").append(getRightAt(i));
        return b.toString();
    }
}
