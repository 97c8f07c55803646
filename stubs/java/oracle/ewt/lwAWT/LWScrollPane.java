// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWScrollPane.
package oracle.ewt.lwAWT;

import javax.swing.JScrollPane;

/** A scroll pane around one component. */
public class LWScrollPane extends JScrollPane
{
}
