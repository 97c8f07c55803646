// Stand-in for the UI toolkit class oracle.bali.kodiak.lang.SQL.
package oracle.bali.kodiak.lang;

public class SQL
{
}
