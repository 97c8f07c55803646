package oracle.sysman.vtz;

import java.awt.Dimension;

import oracle.ewt.lwAWT.lwText.LWTextArea;

/************************************************
 * Class which overwrites LWTextArea to make the text area bigger than the
 * default.
 */


public class VtzLWTextArea extends LWTextArea
{

  public Dimension layoutCanvas()
  {
        Dimension sz = super.layoutCanvas();

        sz.width = sz.width * 3;
        return sz;
  }

}
