/*
 * Looks for ko threats by trying to capture opponent chains that have exactly two liberties. Each
 * candidate is scored by playing both liberties on the shared trial board inherited from Tamesu,
 * then taking both moves back. The candidates collect in the static koho_list until the next
 * search, and getKouzai returns the highest-scoring one. SearchKouzai(Goban, int) must run first,
 * because it sets the shared board and colours.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

public class Kouzai extends Tamesu
{
	private static Vector<PointPt>	koho_list = new Vector<PointPt>();

	public static void SearchKouzai(Goban g, int my_iro)
	{
		gbn = g;
		my_isi  = my_iro;
		// XOR with 3 swaps colour 1 and colour 2 (1^3=2, 2^3=1).
		your_isi = my_isi ^3;

		Hyoka.setName("Kouzai");

		init();

		koho_list.clear();

		SearchKouzai();

		dump();
	}

	private static void SearchKouzai()
	{
		AtariToru();
	}

	private static void AtariToru()
	{
		Enumeration  chs = gbn.getRenList().elements();

		while ( chs.hasMoreElements() ) {
			Ren    ch = (Ren)chs.nextElement();
			if ( ch.getIsiIro() != my_isi &&
				 ch.getRoundKuuSu() == 2 &&
				 ch.getDeath() == false ) {
				AtariToru(ch);
			}
		}
	}

	private static void AtariToru(Ren ch)
	{
		Point  yoso = ch.getYoso(0);
		Gun gun = gbn.getGun(yoso);
		Point  kp1, kp2;
		boolean  mk1, mk2;

		if ( gun.getDeath() ) {
			return;
		}
		if ( gun.getSemeai() ) {
			return;
		}

		kp1 = ch.getRkuuL(0);
		kp2 = ch.getRkuuL(1);
		mk1 = gbn.getUtenai(my_isi, kp1);
		mk2 = gbn.getUtenai(my_isi, kp2);
		// Gives up when neither liberty is playable. Otherwise it swaps, so that kp1 is a playable
		// liberty.
		if ( mk1 && mk2 ) {
			return;
		}
		if ( mk1 ) {
			Point  kp = kp1;
			kp1 = kp2;
			kp2 = kp;
		}

		// Skips the candidate whose first move lands on the point stored in Basic.KouBL.
		if ( kp1.x == Basic.KouBL.x && kp1.y == Basic.KouBL.y ) {
			return;
		}

		TamesiUtu(my_isi, kp1);

		TamesiUtu(my_isi, kp2);
		int pt = Hyoka1(my_isi);
		// Two undos, one for each trial move, so the board is back to its prior state before the
		// next chain is tried.
		TamesiModosu();

		TamesiModosu();

		PointPt pp = new PointPt(kp1, pt);

		koho_list.add(pp);
	}

	public static Point getKouzai()
	{
		Point  kouzai = new Point(0, 0);
		int  max = 0, pt;

		for ( int i=0; i<koho_list.size(); i++ ) {
			PointPt   pp = koho_list.elementAt(i);
			pt = pp.getPt();
			// Only a score strictly above 0 wins, and ties keep the earlier candidate. With no
			// candidates, or none scoring above 0, (0,0) is returned.
			if ( max < pt ) {
				max = pt;
				kouzai = pp.getPoint();
			}
		}

		return kouzai;
	}

	public static void dump()
	{
		String  msg = "";

		for ( int i=0; i<koho_list.size(); i++ ) {
			PointPt   pp = koho_list.elementAt(i);
			Point  wp = pp.getPoint();
			int  pt = pp.getPt();
			msg += "("+wp.x+","+wp.y+")";
			msg += pt;
		}
		Log.e("Kouzai", msg);
	}
}
