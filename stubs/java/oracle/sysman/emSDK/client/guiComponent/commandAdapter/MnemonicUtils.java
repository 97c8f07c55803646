// Stand-in for the console SDK's mnemonic helper: turns '&' marks in labels into mnemonics.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;

/**
 * A label text <code>&amp;File</code> shows as <code>File</code> with mnemonic F
 * (<code>&amp;&amp;</code> stands for one '&amp;'). Containers, menu bars and menus are processed
 * with everything in them.
 */
public class MnemonicUtils
{
  private MnemonicUtils()
  {
  }

  public static void processMnemonic(Component component)
  {
    if (component instanceof AbstractButton)
    {
      AbstractButton button = (AbstractButton) component;
      int[] mnemonic = new int[1];
      String text = strip(button.getText(), mnemonic);
      if (text != null && mnemonic[0] != 0)
      {
        button.setText(text);
        button.setMnemonic(mnemonic[0]);
      }
    }
    else if (component instanceof JLabel)
    {
      JLabel label = (JLabel) component;
      int[] mnemonic = new int[1];
      String text = strip(label.getText(), mnemonic);
      if (text != null && mnemonic[0] != 0)
      {
        label.setText(text);
        label.setDisplayedMnemonic(mnemonic[0]);
      }
    }
    if (component instanceof JMenu)
    {
      JMenu menu = (JMenu) component;
      for (int i = 0; i < menu.getItemCount(); i++)
        if (menu.getItem(i) != null)
          processMnemonic(menu.getItem(i));
    }
    else if (component instanceof Container)
    {
      Component[] children = ((Container) component).getComponents();
      for (int i = 0; i < children.length; i++)
        processMnemonic(children[i]);
    }
  }

  /** The text without its '&' mark; the marked character goes to <code>mnemonic[0]</code>. */
  private static String strip(String text, int[] mnemonic)
  {
    if (text == null || text.indexOf('&') < 0)
      return null;
    StringBuffer out = new StringBuffer();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length())
      {
        char next = text.charAt(++i);
        if (next != '&' && mnemonic[0] == 0)
          mnemonic[0] = Character.toUpperCase(next);
        out.append(next);
      }
      else
        out.append(c);
    }
    return out.toString();
  }
}
