// Stand-in for the UI toolkit class oracle.ewt.textWrapper.WordWrapper.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/** Breaks text at spaces (and at newlines); a word longer than the line stays whole. */
public class WordWrapper implements TextWrapper
{
  private static final WordWrapper s_wrapper = new WordWrapper();

  public static TextWrapper getTextWrapper()
  {
    return s_wrapper;
  }

  public String[] wrap(String text, FontMetrics fm, int width)
  {
    List<String> out = new ArrayList<String>();
    for (String para : (text == null ? "" : text).split("\n", -1))
    {
      StringBuilder line = new StringBuilder();
      for (String word : para.split(" "))
      {
        String cand = line.length() == 0 ? word : line + " " + word;
        if (line.length() > 0 && fm.stringWidth(cand) > width)
        {
          out.add(line.toString());
          line.setLength(0);
          line.append(word);
        }
        else
        {
          line.setLength(0);
          line.append(cand);
        }
      }
      out.add(line.toString());
    }
    return out.toArray(new String[0]);
  }
}
