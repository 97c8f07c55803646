// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWMenuItem.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

/** A menu item. A '&amp;' in its label marks the next character as its mnemonic. */
public class LWMenuItem extends JMenuItem
{
  public LWMenuItem()
  {
  }

  public LWMenuItem(String label)
  {
    super(label);
  }

  /** Shows <code>&amp;Object</code> as <code>Object</code> with mnemonic O. */
  public void setText(String label)
  {
    int[] mark = new int[1];
    super.setText(strip(label, mark));
    setMnemonic(this, mark[0]);
  }

  /**
   * The label without its '&amp;' mark (<code>&amp;&amp;</code> stands for one '&amp;');
   * <code>mark[0]</code> becomes the index of the marked character, or -1. Every kind of menu
   * item (check box, radio button) shows its label through this and setMnemonic.
   */
  public static String strip(String label, int[] mark)
  {
    mark[0] = -1;
    if (label == null || label.indexOf('&') < 0)
      return label;
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < label.length(); i++)
    {
      char c = label.charAt(i);
      if (c == '&' && i + 1 < label.length())
      {
        c = label.charAt(++i);
        if (c != '&' && mark[0] < 0)
          mark[0] = text.length();
      }
      text.append(c);
    }
    return text.toString();
  }

  /** Makes the character at <code>index</code> of the item's label its mnemonic. */
  public static void setMnemonic(AbstractButton item, int index)
  {
    if (index < 0)
      return;
    item.setMnemonic(Character.toUpperCase(item.getText().charAt(index)));
    item.setDisplayedMnemonicIndex(index);
  }
}
