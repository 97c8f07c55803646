package oracle.sysman.viw.viwCM;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.ewt.header.Header;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.popup.MLLabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * A tooltip client for headers.  Shows an item's contents
 * when they do not fit in the item.
 */
public class ViwHeaderToolTipClient implements ToolTipClient
{
	/**
	 * Get the tooltip client
	 */
	public static ToolTipClient getToolTipClient()
	{
		return _sToolTipClient;
	}

	/**
	 * Get a tooltip site.
	 * @param c component
	 * @param x xcoordinate
	 * @param y ycoordinate
	 * @return the tooltip site
	 */
	public ToolTipSite getToolTipSite(Component c, int x, int y)
	{
		// Only Header components are supported; any other component throws ClassCastException.
		Header clientHeader = (Header)c;
		Point canvasPoint = clientHeader.convertOuterToCanvas(x,y);
		int index = clientHeader.getItemAt(x,canvasPoint.y);
		// A negative index means no item is under the pointer, so no tooltip is shown.
		if (index < 0)
		{
			return null;
		}
		// A tooltip is only shown when the item's content does not fit in the item.
		if (!shouldDisplay(clientHeader,index))
		{
			return null;
		}
		Object tipValue = getItemToolTipValue(clientHeader,index);
		Point p = new Point(clientHeader.getItemPosition(index),0);
		p = clientHeader.convertCanvasToOuter(p.x,p.y);
		// The site spans the item's full size from its leading edge, in outer coordinates. Its
		// height is the canvas y plus 5, so a pointer at canvas y 12 gives a height of 17.
		Rectangle r = new Rectangle(p.x,p.y,clientHeader.getItemSize(index),canvasPoint.y+5);
		return new ToolTipSite(tipValue,
						   r,
						   _ALIGNMENTS,
						   MLLabelToolTip.getToolTip());
	}

	/**
	 * Get the tooltip content for the given item
	 * @param clientHeader header
	 * @param index index
	 * @return item's tooltip value
	 */
	protected Object getItemToolTipValue(Header clientHeader,int index)
	{
		Object tipValue = clientHeader.getDataSource().getData(index);
		Painter itemPainter = clientHeader.getPainter(index);
		if (itemPainter instanceof FormatPainter)
		{
			// The value goes through the painter's Format, so the tooltip shows the same text the
			// item paints.
			tipValue = ((FormatPainter)itemPainter).getFormat().format(tipValue);
		}

		return tipValue;
	}

	/**
	 * Should a tooltip be displayed for the given item?
	 * @param clientHeader header
	 * @param index item index
	 * @return true if item width < preferred width (or height if vertical)
	 */
	protected boolean shouldDisplay(Header clientHeader, int index)
	{
		// The item size is a width for a horizontal header and a height for a vertical one, so it
		// is compared on the matching axis.
		int size = clientHeader.getItemSize(index);
		Painter painter = clientHeader.getPainter(index);
		Dimension d = painter.getPreferredSize(clientHeader.getItemPaintContext(index));
		if (clientHeader.isHorizontal())
			return d.width > size;
		else
			return d.height > size;
	}


	// Use getToolTipClient() to get the shared instance.
	protected ViwHeaderToolTipClient()
	{
	}

	/**
	 * One shared instance; the protected constructor sends callers to getToolTipClient().
	 */
	private static ToolTipClient _sToolTipClient = new ViwHeaderToolTipClient();

	private static final int[] _ALIGNMENTS = new int[] {17, 16, 5, 6, 7, 10, 11, 12};

}
