/*
 * Pairs a board point with a text message; the two-argument constructor copies the point, and the
 * default is (0,0) with a null message.
 */
package info.velsatec.igo13;

import android.graphics.Point;

public class PointMessage
{
	private Point bp;
	private String  message;

	public PointMessage()
	{
		bp = new Point(0,0);
		message = null;
	}

	public PointMessage(Point _bp, String s)
	{
		bp = new Point(_bp.x, _bp.y);
		message = s;
	}

	public Point getPoint()
	{
		return bp;
	}

	public String getMessage()
	{
		return message;
	}
}
