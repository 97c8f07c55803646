/*
 * Scroll box for the new-text pane that copies every move of its own scroll bars onto the old-text
 * scroll box, so both panes stay aligned. setOldScrollBox must be called before any scrolling, as
 * the listener uses that box without a null check.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.Adjustable;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 *  This class is the scrollbox of the new text area; it keeps the
 *  scrollbox of the old text area in step.
 *
 *@see     VtzdOldTextArea
 *@see     VtzdNewTextArea
 *@see     VtzdOldScrollBox
*/

public class VtzdNewScrollBox extends ScrollBox
    implements AdjustmentListener
{


    private VtzdOldScrollBox m_oldScrollBox = null;


    public VtzdNewScrollBox(VtzdNewTextArea textarea, int horiz, int vert)
    {
        super(textarea, horiz, vert);
        // Listens to its own bars; the super call in the listener still moves this box itself
        // before the partner is updated.
        addHAdjustmentListener(this);
        addVAdjustmentListener(this);
    }


    public void setOldScrollBox(VtzdOldScrollBox osb)
    {
       m_oldScrollBox = osb;
    }


    public void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
    {
        super.adjustmentValueChanged(adjustmentevent);

        Adjustable adjustable = adjustmentevent.getAdjustable();
        adjustmentevent.getAdjustmentType();
        if(adjustable.getOrientation() == Adjustable.HORIZONTAL)
        {
            // Horizontal values are copied unchanged into the old box's position.
            int horizontalPos = adjustable.getValue();
            Point myPos = getScrollPosition();
            myPos.x = horizontalPos;
            m_oldScrollBox.adjustValue(myPos);
        }
        else if(adjustable.getOrientation() == Adjustable.VERTICAL)
        {
        // Vertical bar values are scaled by 15, this font's point size, into a pixel offset: value
        // 4 gives y 60; VtzdNewTextArea.jumpLocation uses the same 15-pixel row height.
        int tSize = (new Font("monospaced", Font.PLAIN, 15)).getSize();
            int verticalPos = adjustable.getValue();
            Point myPos = getScrollPosition();
            myPos.y = verticalPos*tSize;
            m_oldScrollBox.adjustValue(myPos);
        }
    }


    public void adjustValue(Point newPoint)
    {
       try
       {
       // Called by the partner box; any exception from setScrollPosition is swallowed.
       setScrollPosition(newPoint);
       }
       catch(Exception e) {}
    }

}
