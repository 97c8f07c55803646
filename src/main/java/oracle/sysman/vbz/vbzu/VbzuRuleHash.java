package oracle.sysman.vbz.vbzu;

import java.util.Hashtable;

/**
 * The rules of one kind of object, keyed by diff attribute: for each attribute the rule that
 * decides whether and how a difference in it is handled. An attribute without a rule has no
 * entry.
 */
public class VbzuRuleHash extends Hashtable
{
    public VbzuRuleHash()
    {
        super();
    }

    /** The rule of an attribute, or null. */
    public Object getRule(VbzuDiffAttribute attribute)
    {
        return get(attribute);
    }
}
