// Stand-in for the UI toolkit class oracle.ewt.textWrapper.CharacterWrapper.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/** Breaks text after the last character that fits (and at newlines). */
public class CharacterWrapper implements TextWrapper
{
  private static final CharacterWrapper s_wrapper = new CharacterWrapper();

  public static TextWrapper getTextWrapper()
  {
    return s_wrapper;
  }

  public String[] wrap(String text, FontMetrics fm, int width)
  {
    List<String> out = new ArrayList<String>();
    for (String para : (text == null ? "" : text).split("\n", -1))
    {
      int start = 0;
      do
      {
        int end = start + 1;
        while (end < para.length() && fm.stringWidth(para.substring(start, end + 1)) <= width)
          end++;
        end = Math.min(end, para.length());
        out.add(para.substring(start, end));
        start = end;
      }
      while (start < para.length());
    }
    return out.toArray(new String[0]);
  }
}
