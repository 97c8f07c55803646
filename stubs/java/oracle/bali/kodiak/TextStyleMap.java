// Stand-in for the UI toolkit class oracle.bali.kodiak.TextStyleMap.
package oracle.bali.kodiak;

public class TextStyleMap
{
}
