/*
 * Supplies English text for the VbzuMsg family as a ListResourceBundle. With no locale suffix, it
 * is the base bundle: getBundle returns it when no locale-specific class matches. It is also the
 * parent that the _de, _es, _fr and _it classes fall back to for any key they lack.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg extends ListResourceBundle implements VbzuMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Keys 1002 to 1005, 1010, 1016 and 1019 each take a {0} argument, and 1011 takes {0} and {1}.
     * Row order is irrelevant because lookup is by key, which is why 1019 can sit before 1017.
     */
    static final Object[][] contents =
    {
        {"1001", "Attempt to insert a non-unique entry into a unique btree."},
        {"1002", "VbzuIntegerDiffValue( t ) called for type {0} which requires a size value."},
        {"1003", "VbzuIntegerDiffValue( t ) called for unknown type {0}"},
        {"1004", "VbzuIntegerDiffValue( t, s ) called for type {0} which doesn't use the size (precision) value."},
        {"1005", "VbzuIntegerDiffValue( t, s ) called for type {0} which doesn't use the size (precision) or scale value."},

        {"1008", "Unrecognized match type value"},
        {"1010", "Unknown grant type {0}."},
        {"1011", "Unknown scale value {0} in {1}."},
        {"1012", "Invalid schema object name."},
        {"1016", "Bucket not found: {0}"},
        {"1019", "VbzuIntegerDiffValue( t, s ) called for type {0} which doesn't use the length unit value."},
        {"1017", "<Default>"},
        {"1018", "Index organized table differences are not supported in this release of OCM."},

        {"1020", "Instance Parameters: "},
        {"1021", "Include Grants: "},
        {"1022", "Names: "},
        {"1023", "Types: "},
        {"1024", "Capture Instance Parameters: "},
        {"1025", "Ignore SYS/SYSTEM: "},
        {"1026", "Schemas: "}


    };
}
