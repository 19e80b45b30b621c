/*
 * Holds per-move reservations shared by the search modules. Each add records a first move, the
 * opponent's reply and the answer to play then, keeps the first move in cut_list, and notes the
 * group numbers next to all three on Tamesu's trial board. isRemoveKoho lets the candidate picker
 * hold back a reserved answer while its first move is still a candidate. ThinkGoro clears every
 * list before each move.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

//********************************************************************
// 予約 : 一手ごとにclearする
//-------------------------------------------------------------------
public class Yoyaku {
	// te を打ち、相手が oute に打てば yoyaku に打つ
	private static Vector<PointPointPoint> yoyaku_list = new Vector<>();
	private static Vector<Point> cut_list = new Vector<>();
	private static Vector<Point> yose_not_select = new Vector<>();
	private static Vector<Integer> gun_no_list = new Vector<>();
	private static Vector<Integer> ren_no_list = new Vector<>();
	private static Vector<Integer> ren_no_list2 = new Vector<>();

	public static void clear() {
		yoyaku_list.clear();
		cut_list.clear();
		yose_not_select.clear();
		gun_no_list.clear();
		ren_no_list.clear();
		ren_no_list2.clear();
	}

	public static void add(Point te, Point oute, Point yoyaku) {
		yoyaku_list.add(new PointPointPoint(te, oute, yoyaku));
		// A copy goes in, so later changes to te leave the stored point alone; a point already
		// listed is not added twice.
		Util.addPoint(cut_list, new Point(te.x, te.y));
		// 予約した点の周りの群を記録する (試算中の碁盤)
		Goban gbn = Tamesu.gbn;
		Point[] list = { te, oute, yoyaku };
		for (Point p : list) {
			// Points off the board, such as one with x of 0, are skipped before the group lookup,
			// and a group number of 0 is not recorded.
			if (p.x < 1 || p.y < 1 || p.x > gbn.getBanSize() || p.y > gbn.getBanSize()) continue;
			for (int gun_no : gbn.getTateYokoGunNo(p)) {
				if (gun_no != 0) Util.addInteger(gun_no_list, gun_no);
			}
		}
	}

	// 最初の手がまだ候補にある間は、予約した応手を候補から外す
	public static boolean isRemoveKoho(Point p) {
		// A first move of any reservation is never held back, even when it is also another
		// reservation's answer.
		if (cut_list.contains(p)) return false;
		for (int i = 0; i < yoyaku_list.size(); i++) {
			PointPointPoint ppp = yoyaku_list.elementAt(i);
			if (!ppp.bp2.equals(p)) continue;
			// The answer stays hidden only while its reservation's first move is still in
			// Hyoka.koho_list; once that move is removed, the answer can be offered.
			for (int j = 0; j < Hyoka.koho_list.size(); j++) {
				if (Hyoka.koho_list.elementAt(j).getPoint().equals(ppp.bp0)) return true;
			}
		}
		return false;
	}

	public static int getCutCount() {
		return cut_list.size();
	}

	public static Point getCutPoint(int i) {
		return cut_list.elementAt(i);
	}

	public static boolean isExistGunNo(int gun_no) {
		return gun_no_list.contains(gun_no);
	}

	public static void setYoseNotSelect(Point p) {
		Util.addPoint(yose_not_select, new Point(p.x, p.y));
	}

	public static boolean isYoseNotSelect(Point p) {
		return yose_not_select.contains(p);
	}

	public static boolean isYoseNotSelect(int x, int y) {
		return isYoseNotSelect(new Point(x, y));
	}

	public static void addRenNo(int ren_no) {
		Util.addInteger(ren_no_list, ren_no);
	}

	public static boolean isExistRenNo(int ren_no) {
		return ren_no_list.contains(ren_no);
	}

	public static void addRenNo2(int ren_no) {
		Util.addInteger(ren_no_list2, ren_no);
	}

	public static boolean isExistRenNo2(int ren_no) {
		return ren_no_list2.contains(ren_no);
	}
}
