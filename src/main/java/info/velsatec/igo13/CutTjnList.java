/*
 * Holds the two point lists given, one for kuro and one for siro, and returns either list or its
 * first point.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class CutTjnList {
	private Vector<Point> kuro_tjn_list;
	private Vector<Point> siro_tjn_list;
	
	public CutTjnList( Vector<Point> kuro_tjn_list,Vector<Point> siro_tjn_list) {
		// The Vectors themselves are kept, so caller changes show through.
		this.kuro_tjn_list=kuro_tjn_list;
		this.siro_tjn_list=siro_tjn_list;
	}
	
	public Vector<Point> getKuroTjnList() {
		return kuro_tjn_list;
		}
	public Vector<Point> getSiroTjnList() {
		return siro_tjn_list;
		}
	public Point getKuroLocate() {
		// Throws on an empty list.
		return kuro_tjn_list.elementAt(0);
		}
	public Point getSiroLocate() {
		return siro_tjn_list.elementAt(0);
	}
}
