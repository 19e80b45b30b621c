package info.velsatec.igo13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the computer's move rests on, through the engine's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class GobanTest {

	static Goban newGoban() {
		Goban gbn = new Goban();
		gbn.setBanSize(13);
		return gbn;
	}

	/** Plays SGF points ("cd", "``" for a pass) in turn; each must be accepted. */
	static Goban play(String moves) {
		Goban gbn = newGoban();
		for (String m : moves.trim().split(" +")) {
			assertEquals(m, 0, gbn.isiUtu(new Point(m.charAt(0) - '`', m.charAt(1) - '`')));
		}
		return gbn;
	}

	@Test
	public void moveCapturesSurroundedStones() {
		// White b1 and c1 on the edge; black closes them in with d1 last.
		Goban gbn = play("bb ba cb ca aa jj da");
		assertEquals(1, gbn.getStatus(4, 1));
		assertEquals(0, gbn.getStatus(2, 1));
		assertEquals(0, gbn.getStatus(3, 1));
		assertEquals(2, gbn.getNowToruSu());
		assertEquals(2, gbn.getAgeHama(1));
		assertEquals(0, gbn.getAgeHama(2));
	}

	@Test
	public void refusedMoves() {
		Goban gbn = play("dd");
		assertEquals("occupied", -1, gbn.uteruka(2, new Point(4, 4)));
		// Black a2 and b1 surround a1: white may not play there.
		gbn = play("ab jj ba");
		assertEquals("suicide", -2, gbn.isiUtu(new Point(1, 1)));
		assertEquals(0, gbn.getStatus(1, 1));
		// A ko: white takes at c3, black may not take back at once.
		gbn = play("cb db bc ec cd dd jj cc dc");
		assertEquals(1, gbn.getNowToruSu());
		assertEquals("ko", -3, gbn.isiUtu(new Point(3, 3)));
		// After a move elsewhere the ko may be taken back.
		assertEquals(0, gbn.isiUtu(new Point(11, 11)));
		assertEquals(0, gbn.isiUtu(new Point(12, 12)));
		assertEquals(0, gbn.isiUtu(new Point(3, 3)));
	}

	@Test
	public void recordRoundTrip() {
		Goban gbn = play("dd jj `` dj cc");
		String sgf = gbn.getSGFstring();
		assertEquals("(;SZ[13]HA[0]PB[human]PW[computer];B[dd];W[jj];B[``];W[dj];B[cc])", sgf);
		IgoSgf kifu = new IgoSgf(sgf);
		assertEquals(13, kifu.getBanSize());
		Goban copy = newGoban();
		kifu.p = 0;
		for (String key = kifu.getKey(); !key.equals("") && !key.equals(")"); key = kifu.getKey()) {
			String val = kifu.getVal();
			if (key.equals("B") || key.equals("W")) {
				assertEquals(kifu.getNextIsiIro() ^ 3, copy.getNextIsiIro());
				copy.isiUtu(new Point(val.charAt(0) - '`', val.charAt(1) - '`'));
			}
		}
		assertEquals(5, kifu.getTesu());
		assertEquals(sgf, copy.getSGFstring());
		assertEquals(2, copy.getNextIsiIro());
	}

	@Test
	public void scoreOfFinishedPosition() {
		// Black walls off the three left columns, white the rest.
		Goban gbn = newGoban();
		for (int y = 1; y <= 13; y++) {
			gbn.setStatus(4, y, 1);
			gbn.setStatus(5, y, 2);
			gbn.setStatus(10, y, 2);
		}
		gbn.initRenJiGun();
		// Territory counts double: 3 columns for black, 4 + 3 for white.
		assertEquals(3 * 13 * 2, Hyoka.getBlackPoint(gbn));
		assertEquals(7 * 13 * 2, Hyoka.getWhitePoint(gbn));
		assertEquals(2, Hyoka.whichWin(gbn));
		assertEquals("White Win", Hyoka.getResult(gbn));
	}

	@Test
	public void reservationFromLinkCutHoldsBackTheAnswer() {
		Goban gbn = play("ed eg fa md jf jg gj kh ga fk cj aj ij lm ki");
		gbn.initRenJiGun();
		Yoyaku.clear();
		Hyoka.clear();
		Hyoka.InitHyoka(gbn);
		Basic.setKou(gbn, 2);
		LinkCut.SearchLinkCut(gbn, 2);
		// White plays l9; if black answers at l10, white's reserved answer is l8.
		Point te = new Point(12, 9);
		Point yoyaku = new Point(12, 8);
		assertTrue(Hyoka.getPoint(te) > 0);
		assertEquals(1, Yoyaku.getCutCount());
		assertEquals(te, Yoyaku.getCutPoint(0));
		Hyoka.addKoho(yoyaku, 100);
		assertFalse(offered(yoyaku));
		assertTrue(offered(te));
		// Once the first move is no longer a candidate, the answer is offered.
		Vector<Point> first = new Vector<>();
		first.add(te);
		Hyoka.removeKoho(first);
		assertTrue(offered(yoyaku));
	}

	@Test
	public void linkCutRegistersCutsAndPeeps() {
		// Two black one-space jumps, d4-d6 and d4-f4: their gaps are cuts, e5 peeps at both.
		Goban gbn = play("dd `` df `` fd");
		gbn.initRenJiGun();
		Hyoka.clear();
		Hyoka.InitHyoka(gbn);
		LinkCut.SearchLinkCut(gbn, 2);
		assertTrue(gbn.isKiri(new Point(4, 5)));
		assertTrue(gbn.isKiri(new Point(5, 4)));
		assertFalse(gbn.isKiri(new Point(5, 5)));
		Point ryonozoki = new Point(5, 5);
		assertEquals(2, gbn.isNozoki(ryonozoki));
		assertEquals(1, gbn.isNozoki(3, 5));
		assertEquals(2, gbn.getNozokiKiru(ryonozoki).size());
		assertEquals(new Point(4, 5), gbn.getNozokiKiri(new Point(3, 5)));
		// White peeping at e5 then cutting at d5.
		PointPoint pp = LinkCut.getNozoki1ken(ryonozoki);
		assertEquals(ryonozoki, pp.kp);
		assertTrue(gbn.isKiri(pp.sp));
		assertEquals(null, LinkCut.getNozoki1ken(new Point(10, 10)));
		// initRenJiGun clears the tables.
		gbn.initRenJiGun();
		assertEquals(0, gbn.isNozoki(ryonozoki));
	}

	private static boolean offered(Point p) {
		for (PointPt pp : Hyoka.getKohoHeighList(1000, 0)) {
			if (pp.getPoint().equals(p)) return true;
		}
		return false;
	}
}
