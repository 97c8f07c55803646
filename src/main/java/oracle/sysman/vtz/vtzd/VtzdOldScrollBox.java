/*
 * Wraps the old-text area in a scroll box and listens to both of its own scroll bars. Each
 * horizontal move is copied to the paired new-side scroll box, and adjustValue lets that partner
 * push a position back in. setNewScrollBox must be called before the first horizontal adjustment,
 * since the partner is used without a null check.
 */
package oracle.sysman.vtz.vtzd;

import java.awt.Adjustable;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

public class VtzdOldScrollBox extends ScrollBox implements AdjustmentListener
{
    private VtzdNewScrollBox m_newScrollBox = null;

    public VtzdOldScrollBox(VtzdOldTextArea oldTextArea, int x, int y)
    {
        super(oldTextArea, x, y);
        addHAdjustmentListener(this);
        addVAdjustmentListener(this);
    }

    public void setNewScrollBox(VtzdNewScrollBox newscrollBox)
    {
        m_newScrollBox = newscrollBox;
    }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        super.adjustmentValueChanged(e);
        Adjustable  adjust  = e.getAdjustable();
        int value           = adjust.getValue();
        e.getAdjustmentType();

        // Keep the new view's horizontal position in step with this one
        if (adjust.getOrientation() == Adjustable.HORIZONTAL) {
            // Keeps the current vertical offset and replaces only x, so vertical scrolling is not
            // mirrored here.
            Point point = getScrollPosition();
            point.x = value;
            m_newScrollBox.adjustValue(point);
        }
    }

    public void adjustValue(Point point)
    {
        // Any exception from setScrollPosition is dropped, so a failed sync does not interrupt the
        // scrolling of the other side.
        try {
            setScrollPosition(point);
        } catch (Exception exc) {
        }
    }
}
