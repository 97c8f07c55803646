// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWScrollPane.
package oracle.ewt.lwAWT;

import java.awt.Component;
import javax.swing.JScrollPane;

/** A scroll pane around one component. */
public class LWScrollPane extends JScrollPane
{
  public LWScrollPane()
  {
  }

  public LWScrollPane(Component view)
  {
    super(view);
  }
}
