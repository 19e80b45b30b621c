package info.velsatec.igo13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		assertEquals("(;SZ[13]HA[0]PB[human]PW[computer];B[dd];W[jj];B[];W[dj];B[cc])", sgf);
		IgoSgf kifu = new IgoSgf(sgf);
		assertEquals(13, kifu.getBanSize());
		GobanView view = new GobanView(RuntimeEnvironment.getApplication(), null);
		view.readKifu(sgf);
		assertEquals(sgf, view.getSGFstring());
		assertEquals(5, view.gbn.getTesu());
		assertEquals(2, view.gbn.getNextIsiIro());
	}

	@Test
	public void recordWithStoneListsAndLineBreaks() {
		String sgf = "(;SZ[13]HA[0]PB[human]PW[computer]\nAB[aa][ba]AW[ab]\n;B[dd]\n;W[ee];B[cc])";
		IgoSgf kifu = new IgoSgf(sgf);
		kifu.read();
		assertEquals(3, kifu.getTesu());
		GobanView view = new GobanView(RuntimeEnvironment.getApplication(), null);
		view.readKifu(sgf);
		assertEquals(1, view.gbn.getStatus(1, 1));
		assertEquals(1, view.gbn.getStatus(2, 1));
		assertEquals(2, view.gbn.getStatus(1, 2));
		assertEquals(1, view.gbn.getStatus(4, 4));
		assertEquals(2, view.gbn.getStatus(5, 5));
		assertEquals(1, view.gbn.getStatus(3, 3));
		assertEquals(3, view.gbn.getTesu());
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

	@Test
	public void eyePointThatTheOpponentCanAttackIsOnlyAMaybe() {
		// Black g6 f7 h7 g8 close g7; white i6 j6 make the diagonal h6 open to attack.
		Goban gbn = play("gf jf fg if hg `` gh");
		gbn.initRenJiGun();
		assertEquals(2, gbn.CheckKakeme(new Point(7, 7), 1));
	}

	@Test
	public void ladderBreakerCountsInEitherMirrorImage() {
		// Black g6 has two liberties, f6 and g7; white g5 h6 h7. A black stone at d7 stands in the
		// path the ladder takes to the lower left, and so does j7 in the mirror image.
		for (int mirror = 0; mirror <= 1; mirror++) {
			Goban gbn = newGoban();
			int[][] stones = { { 7, 6, 1 }, { 7, 5, 2 }, { 8, 6, 2 }, { 8, 7, 2 }, { 4, 7, 1 } };
			for (int[] s : stones) gbn.setStatus(mirror == 0 ? s[0] : 14 - s[0], s[1], s[2]);
			gbn.initRenJiGun();
			assertFalse("mirror " + mirror, Sicho.isAbleSichoToru(gbn.getRen(new Point(7, 6)), gbn));
		}
	}

	@Test
	public void bestPointIsTakenFromTheGivenList() {
		Hyoka.clear();
		Hyoka.addKoho(new Point(4, 4), 30);
		Hyoka.addKoho(new Point(10, 10), 20);
		Hyoka.addKoho(new Point(4, 10), 10);
		Vector<Point> list = new Vector<>();
		list.add(new Point(4, 10));
		list.add(new Point(10, 10));
		assertEquals(new Point(10, 10), Hyoka.getMaxPointFromList(list));
	}

	@Test
	public void chainTableCheckReportsStaleNumbers() {
		Goban gbn = play("dd");
		gbn.initRenJiGun();
		int no = gbn.getRenNo(new Point(4, 4));
		// A number that no chain has, and the d4 chain's number where no stone of it lies.
		RenList list = new RenList();
		list.setRenNo(new Point(2, 2), no + 1);
		assertTrue(list.checkRen(gbn));
		list = new RenList();
		list.setRenNo(new Point(11, 11), no);
		assertTrue(list.checkRen(gbn));
		list.setRenNo(new Point(11, 11), 0);
		list.setRenNo(new Point(4, 4), no);
		assertFalse(list.checkRen(gbn));
	}

	@Test
	public void refusedTrialMoveLeavesTheTrialBoardAsItWas() {
		Tamesu.gbn = play("dd");
		Tamesu.init();
		// The trial board has black to move. White at d4, which is taken, leaves nothing behind.
		assertFalse(Tamesu.TamesiUtu(2, new Point(4, 4)));
		assertEquals(0, Tamesu.h_gbn.getTesu());
		assertTrue(Tamesu.TamesiUtu(2, new Point(5, 5)));
		Tamesu.TamesiModosu();
		assertEquals(0, Tamesu.h_gbn.getTesu());
		assertEquals(0, Tamesu.h_gbn.getStatus(5, 5));
	}

	@Test
	public void starApproachIsAnsweredPastAStoneNearTheCentre() {
		// Black's star d4, white's approach g4; a white stone at f6, on line 6, changes nothing.
		Vector<Point> answer = joseki(new Point(7, 4));
		assertEquals(2, answer.size());
		assertEquals(answer, joseki(new Point(6, 6), new Point(7, 4)));
	}

	/** Black's joseki candidates with black on d4 and white on the given points. */
	private static Vector<Point> joseki(Point... white) {
		Goban gbn = newGoban();
		gbn.setStatus(4, 4, 1);
		for (Point p : white) gbn.setStatus(p.x, p.y, 2);
		gbn.initRenJiGun();
		Hyoka.InitHyoka(gbn);
		Joseki.SearchJoseki(gbn, 1);
		Hyoka.clear();
		Joseki.addKohoAll(20);
		Vector<Point> koho = new Vector<>();
		for (PointPt pp : Hyoka.getKohoHeighList(1000, 0)) koho.add(pp.getPoint());
		return koho;
	}

	private static boolean offered(Point p) {
		for (PointPt pp : Hyoka.getKohoHeighList(1000, 0)) {
			if (pp.getPoint().equals(p)) return true;
		}
		return false;
	}
}
