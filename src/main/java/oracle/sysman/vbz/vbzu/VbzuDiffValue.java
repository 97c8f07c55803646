package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The value of an attribute on one side of a diff entry. Subclasses hold one kind of value and
 * render it as text for reports and scripts.
 */
public abstract class VbzuDiffValue implements Serializable
{
    /** The value as text, as shown in comparison views and reports. */
    public abstract String toString();

    /** The value as text; the same as toString. */
    public String stringValue()
    {
        return toString();
    }

    /** Two values are equal when they are of the same kind and show the same text. */
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && o.toString().equals(toString());
    }

    public int hashCode()
    {
        return toString().hashCode();
    }
}
