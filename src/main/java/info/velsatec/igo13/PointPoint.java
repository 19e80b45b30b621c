/*
 * Holds one black point (kp) and one white point (sp) as public fields. The constructor copies its
 * arguments, but the setters store the given Point itself.
 */
package info.velsatec.igo13;

import android.graphics.Point;

public class PointPoint
{
	public Point kp;			/*黒の座標*/
	public Point sp;			/*白の座標*/

	public PointPoint()
	{
		kp = new Point(0,0);
		sp = new Point(0,0);
	}

	public PointPoint(Point _kp, Point _sp)
	{
		kp = new Point(_kp.x, _kp.y);
		sp = new Point(_sp.x, _sp.y);
	}

	public void setPointKuro(Point p){
		kp = p;
	}
	public void setPointSiro(Point p){
		sp = p;
	}
}
