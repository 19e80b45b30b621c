/*
 * Pairs a board point with an integer score and an optional message. Kouzai ranks its candidates
 * by this score.
 */
package info.velsatec.igo13;

import android.graphics.Point;

public class PointPt
{
	private Point bp;
	private int		 pt;
	private String	message;

	public PointPt()
	{
		bp = new Point(0,0);
		pt = 0;
		message = null;
	}

	public PointPt(Point _bp, int p)
	{
		bp = new Point(_bp.x, _bp.y);
		pt = p;
		message = null;
	}

	public PointPt(Point _bp, int p, String s)
	{
		bp = new Point(_bp.x, _bp.y);
		pt = p;
		message = s;
	}

	public Point getPoint()
	{
		// Returns the internal Point, so a later call to set changes what earlier callers hold.
		return bp;
	}

	public int getPt()
	{
		return pt;
	}

	public String getMessage()
	{
		return message;
	}
	  
	public void set(Point _bp, int p)
	{
		bp.x = _bp.x;
		bp.y = _bp.y;
		pt = p;
	}
}
