// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.LWTextComponent.
package oracle.ewt.lwAWT.lwText;

/** A text component: what is common to text fields and areas. */
public interface LWTextComponent
{
  String getText();

  void setText(String text);

  String getSelectedText();

  /** Copies the selected text to the clipboard. */
  void copy();
}
