/*
 * Vector helpers: adds that skip a value already present by equals, and a copy of a point list
 * built from new Point objects, so later changes to one list's points leave the other alone.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class Util {
	// 無い時だけ追加する
	public static void addInteger(Vector<Integer> list, int no) {
		if (!list.contains(no)) list.add(no);
	}

	public static void addPoint(Vector<Point> list, Point p) {
		if (!list.contains(p)) list.add(p);
	}

	// 新しいPointで複写する
	public static Vector<Point> clonePoint(Vector<Point> list) {
		Vector<Point> copy = new Vector<>();
		for (int i = 0; i < list.size(); i++) {
			Point p = list.elementAt(i);
			copy.add(new Point(p.x, p.y));
		}
		return copy;
	}
}
