/*
 * Marks each empty point lying between two same-coloured stones one space apart as a cut (kiri) on
 * the board. The empty points beside that gap, square to the jump, are marked as peeps (nozoki)
 * tied to it, and the board then goes on to LinkCutSmall's search. getNozoki1ken reads Tamesu's
 * shared board gbn and your_isi, so those must be set before it is called.
 */
package info.velsatec.igo13;

import android.graphics.Point;

//********************************************************************
// 連絡と切断 : キリとノゾキを記録してから LinkCutSmall で探索する
//-------------------------------------------------------------------
public class LinkCut extends Tamesu {
	public static void SearchLinkCut(Goban board, int isi) {
		// The marks are set first so that LinkCutSmall's search finds them on the board.
		setKiriNozoki(board);
		LinkCutSmall.SearchLinkCut(board, isi);
	}

	//-----------------------------------------------------------------
	// 一間トビの間(ken[4])をキリ、その両脇(ken[3],ken[5])をノゾキとする
	//-----------------------------------------------------------------
	private static void setKiriNozoki(Goban board) {
		int size = board.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point kiri = new Point(x, y);
				// 右と下 (addx/addy の1と2)
				for (int d = 1; d <= 2; d++) {
					// The colour on one side of the candidate gap; isKen then asks for the same
					// colour on the opposite side, so only one-space jumps of a single colour
					// qualify.
					int iro = board.getStatus(x + addx[d], y + addy[d]);
					if (iro != KURO && iro != SIRO) continue;
					if (!isKen(board, kiri, addx[d], addy[d], iro)) continue;
					board.setKiri(kiri, true);
					// ノゾキは一間の線と直角の両脇
					for (int s = -1; s <= 1; s += 2) {
						// For a vertical jump d4–d6 the gap d5 (4,5) gets peeps c5 (3,5) and e5
						// (5,5), one step either way along the other axis; occupied side points
						// get no mark.
						Point nozoki = new Point(x + addy[d] * s, y + addx[d] * s);
						if (board.getStatus(nozoki) == KUU) board.setNozoki(nozoki, kiri);
					}
				}
			}
		}
	}

	// p が空点で、(dx,dy)の両側に iro の石がある一間の間か
	private static boolean isKen(Goban board, Point p, int dx, int dy, int iro) {
		if (board.getStatus(p) != KUU) return false;
		return board.getStatus(p.x + dx, p.y + dy) == iro && board.getStatus(p.x - dx, p.y - dy) == iro;
	}

	//-----------------------------------------------------------------
	// 空点 p から相手の一間トビをノゾく手 : kp = p(ノゾキ), sp = 間(キリ)
	//-----------------------------------------------------------------
	public static PointPoint getNozoki1ken(Point p) {
		// 右・下・左・上の順 (addx/addy の1から4)
		for (int d = 1; d <= 4; d++) {
			// The gap is tried on each of the four sides of p, and the first one found is
			// returned.
			Point kiri = new Point(p.x + addx[d], p.y + addy[d]);
			// 一間の線は p から見て直角の向き
			if (isKen(gbn, kiri, addy[d], addx[d], your_isi)) return new PointPoint(p, kiri);
		}
		return null;
	}
}
