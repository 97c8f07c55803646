// Stand-in for the UI toolkit class oracle.bali.kodiak.CodeEditor.
package oracle.bali.kodiak;

public class CodeEditor extends oracle.ewt.lwAWT.LWComponent
{
}
