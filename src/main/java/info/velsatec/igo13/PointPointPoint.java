/*
 * Holds three public points, each copied from the constructor arguments.
 */
package info.velsatec.igo13;

import android.graphics.Point;

public class PointPointPoint
{
	public Point bp0;
	public Point bp1;
	public Point bp2;

	public PointPointPoint(Point _bp0, Point _bp1, Point _bp2)
	{
		bp0 = new Point(_bp0.x, _bp0.y);
		bp1 = new Point(_bp1.x, _bp1.y);
		bp2 = new Point(_bp2.x, _bp2.y);
	}
}
