// Stand-in for the UI toolkit class oracle.ewt.textWrapper.TextWrapper.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;

/** Breaks text into lines that fit a width. */
public interface TextWrapper
{
  /** The lines of the text, each no wider than width where a break is possible. */
  String[] wrap(String text, FontMetrics fm, int width);
}
