/*
 * Public holder of two points and a relation code, set by the constructor and left mutable.
 */
package info.velsatec.igo13;

import android.graphics.Point;

public class GunFromTo {

	public Point FromBL;
	public Point ToBL;
	public int kankei;
	public GunFromTo(Point FromBL, Point ToBL, int kankei){
		this.FromBL = FromBL;
		this.ToBL = ToBL;
		this.kankei = kankei;
	}
}
