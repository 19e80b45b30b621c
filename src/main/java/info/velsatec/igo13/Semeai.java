/*
 * Proposes candidate moves for races between a Gun that is not of colour your_isi and a
 * neighbouring Gun, and scores each move through Hyoka.addKoho. The public SearchSemeai stores the
 * board and both colours in static state inherited from Tamesu and calls init. It then walks every
 * Gun on the board, picks one opponent for each flagged Gun, and passes the pair to ThinkSemeai.
 * ThinkSemeai and ThinkSemeaiLost run a fixed cascade of checks, and most stages end the cascade
 * once they add a candidate, so their order sets which moves are offered. Many checks test a move
 * on the trial board h_gbn with TamesiUtu, undo it with TamesiModosu, and then read the real board
 * gbn again. Helpers that return a Point use an x of 0 to mean that nothing was found.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

public class Semeai extends Tamesu implements GoConst {
	/**
	 * The static fields must be set before init and the private search, because every helper reads
	 * gbn, my_isi and your_isi instead of taking them as arguments. A second call overwrites them,
	 * so calls must not overlap.
	 */
	public static void SearchSemeai(Goban goban, int myIsiIro) {
		gbn = goban;
		my_isi = myIsiIro;
		// XOR with 3 swaps the two colours: 1 becomes 2 and 2 becomes 1.
		your_isi = my_isi ^ 3;
		Hyoka.setName("Semeai");
		init();
		SearchSemeai();
	}

	private static void SearchSemeai() {
		// Each Gun that is not of colour your_isi and reports getSemeai is paired with at most one
		// Gun from its getSemeaiRoundGun list.
		Enumeration gunList = gbn.getGunList().elements();
		while (gunList.hasMoreElements()) {
			Gun gun = (Gun) gunList.nextElement();
			if (gun.getIsiIro() == your_isi) {
				continue;
			}
			if (gun.getSemeai()) {
				Vector<Integer> roundGun = gun.getSemeaiRoundGun(gbn);
				if (roundGun.size() >= 2) {
					// pick the opponent group with the fewest liberties
					int damesu = 999;
					// 999 is a ceiling that the counts here fall below. gunNo stays 0 when every
					// neighbour reports getSemeaiWin, and then nothing is analysed.
					int gunNo = 0;
					for (int i = 0; i < roundGun.size(); i++) {
						int enemyGunNo = roundGun.elementAt(i).intValue();
						Gun edGun = gbn.getGun(enemyGunNo);
						if (!edGun.getSemeaiWin()) {
							int edGunDameSu = edGun.getDameSu();
							// A stored count of 0 is recomputed with countDameSu before it is
							// compared.
							if (edGunDameSu == 0) {
								edGunDameSu = edGun.countDameSu(gbn);
							}
							// Strict < keeps the first of equal counts, so counts 3, 2, 2 pick the
							// second neighbour.
							if (edGunDameSu < damesu) {
								damesu = edGunDameSu;
								gunNo = enemyGunNo;
							}
						}
					}
					if (gunNo > 0) {
						Gun edGun = gbn.getGun(gunNo);
						ThinkSemeai(gun, edGun);
					}
				} else if (roundGun.size() == 1) {
					// A lone neighbour is passed on without the getSemeaiWin test made in the
					// branch above.
					int enemyGunNo = roundGun.elementAt(0).intValue();
					Gun edGun = gbn.getGun(enemyGunNo);
					ThinkSemeai(gun, edGun);
				}
			}
		}
	}

	/**
	 * Collects candidate moves for a capturing race between a group and a
	 * neighbouring enemy group.
	 */
	private static void ThinkSemeai(Gun aGun, Gun enemyGun) {
		// A Gun with getIsiSu of 1 on either side, or a getFreeSu of 3 or more on either side,
		// ends the analysis with no candidate.
		if (aGun.getIsiSu() == 1) {
			return;
		}
		if (enemyGun.getIsiSu() == 1) {
			return;
		}
		if (aGun.getFreeSu() >= 3) {
			return;
		}
		if (enemyGun.getFreeSu() >= 3) {
			return;
		}
		boolean ret;
		boolean eRet;
		// kaiketu is the score passed to every check below, four per stone across both Gun: 3 and
		// 5 stones give (3 + 5) * 4 = 32.
		int kaiketu = (aGun.getIsiSu() + enemyGun.getIsiSu()) * 4;
		// If either Gun is already flagged as winning or losing, both go to ThinkSemeaiLost
		// instead of the cascade.
		if (aGun.getSemeaiWin() || enemyGun.getSemeaiWin()) {
			ThinkSemeaiLost(aGun, enemyGun, kaiketu);
			return;
		}
		if (aGun.getSemeaiLost() || enemyGun.getSemeaiLost()) {
			ThinkSemeaiLost(aGun, enemyGun, kaiketu);
			return;
		}
		// Both counts are below 3 at this point, so after this return at least one Gun has
		// getFreeSu below 2.
		if (aGun.getFreeSu() >= 2 && enemyGun.getFreeSu() >= 2) {
			return;
		}
		// Each stage below returns as soon as it reports a hit, so earlier stages take priority.
		// Most stages run for both Gun before the test, which lets both add candidates in the same
		// stage.
		if (LifeDeathHeighPoint(aGun, kaiketu)) {
			return;
		}
		boolean _3sente = LifeDeath3sente(aGun, kaiketu);
		boolean e3sente = LifeDeath3sente(enemyGun, kaiketu);
		if (_3sente || e3sente) {
			return;
		}
		// LifeDeath3 can return true without adding anything, and that still ends the analysis
		// here.
		boolean _3 = LifeDeath3(aGun, enemyGun, kaiketu);
		boolean e3 = LifeDeath3(enemyGun, aGun, kaiketu);
		if (_3 || e3) {
			return;
		}
		Vector<Point> eDame = enemyGun.getDameLocate();
		Vector<Point> aDame = aGun.getDameLocate();
		// get3vs3 only answers when both lists hold exactly three points.
		Point from2Pt = get3vs3(aGun, enemyGun, aDame, eDame);
		if (from2Pt.x > 0) {
			Hyoka.addKoho(from2Pt, kaiketu);
			return;
		}
		// Atari
		boolean _1 = ToruKaishou(aGun, kaiketu, enemyGun);
		boolean e1 = ToruKaishou(enemyGun, kaiketu, aGun);
		if (_1 || e1) {
			return;
		}

		boolean _2 = SichoToruKaishou(aGun, kaiketu);
		boolean e2 = SichoToruKaishou(enemyGun, kaiketu);
		if (_2 || e2) {
			return;
		}
		ret = SichoToruKaishou2(aGun, kaiketu);
		eRet = SichoToruKaishou2(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = Toru2to3(aGun, kaiketu);
		eRet = Toru2to3(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}

		ret = LifeDeath1to2(aGun, kaiketu);
		eRet = LifeDeath1to2(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = LifeDeath2to3sente(aGun, kaiketu);
		eRet = LifeDeath2to3sente(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = LifeDeath2to3(aGun, kaiketu);
		eRet = LifeDeath2to3(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		// Unlike the paired stages, this one runs for the enemy Gun alone.
		ret = LifeDeath2to1(enemyGun, kaiketu);
		if (ret) {
			return;
		}

		ret = SemeaiHane(aGun, kaiketu);
		eRet = SemeaiHane(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = SemeaiFreeArea(aGun, kaiketu);
		eRet = SemeaiFreeArea(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = KakemekamoToKakeme(aGun, kaiketu);
		eRet = KakemekamoToKakeme(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}
		ret = KakemekamoToKakeme2(aGun, kaiketu);
		eRet = KakemekamoToKakeme2(enemyGun, kaiketu);
		if (ret || eRet) {
			return;
		}

		// A qualifying shared point is added on its own. Otherwise the five finders below each add
		// their first hit without returning, so several points may be added.
		Point pt = getDameCommon(eDame, aDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
			return;
		}
		pt = getSideMyArea(eDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}
		pt = getKosumiLife(eDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}
		pt = getAtari(eDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}
		pt = getKosumiSemeai(eDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}
		pt = get1kenSemeai(eDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}

		// A hit from getDameTsumeHane ends the analysis; getDameTsume is only the last resort.
		pt = getDameTsumeHane(eDame, aGun);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
			return;
		}
		pt = getDameTsume(eDame, aDame);
		if (pt.x > 0) {
			Hyoka.addKoho(pt, kaiketu);
		}
	}

	private static void ThinkSemeaiLost(Gun aGun, Gun enemyGun,
			int kaiketu) {
		// Each count is reduced by getRenSu - 1 when the Gun has two or more Ren: a count of 6
		// with 3 Ren gives 6 - 3 + 1 = 4.
		int aGunDameSu = aGun.getDameSu();
		int enemyGunDameSu = enemyGun.getDameSu();
		int aGunRenSu = aGun.getRenSu();
		int enemyGunRenSu = enemyGun.getRenSu();
		if (aGunRenSu >= 2) {
			aGunDameSu = aGunDameSu - aGunRenSu + 1;
		}
		if (enemyGunRenSu >= 2) {
			enemyGunDameSu = enemyGunDameSu - enemyGunRenSu + 1;
		}
		int subDame = Math.abs(aGunDameSu - enemyGunDameSu);
		int isiIro = aGun.getIsiIro();
		// With a gap of 2 or more, or 4 or more on aGun, free points are added at 32 / 2 = 16
		// each. They come from aGun when it has colour my_isi and from enemyGun otherwise, and the
		// method carries on afterwards.
		if (subDame >= 2 || aGunDameSu >= 4) {
			if (aGun.getIsiIro() == my_isi) {
				SemeaiFreeArea(aGun, 32);
			} else {
				SemeaiFreeArea(enemyGun, 32);
			}
		}
		// Equal counts that sum to 4 (2 against 2) go to DameSa0_2te2te, with aGun first when it
		// has colour my_isi.
		if (subDame == 0 && aGunDameSu + enemyGunDameSu == 4) {
			boolean ret;
			if (isiIro == my_isi) {
				ret = DameSa0_2te2te(aGun, enemyGun, kaiketu);
			} else {
				ret = DameSa0_2te2te(enemyGun, aGun, kaiketu);
			}
			if (ret) {
				return;
			}
		} else if (subDame == 1 && enemyGunDameSu + aGunDameSu == 5) {
			boolean ret = false;
			if (aGunDameSu == 2) {// aGun 2 2te, / enemy 3 3te
				ret = DameSa1_2te3te(aGun, enemyGun, kaiketu);
				if (!ret) {
					ret = DameSa1_UtuTrr(aGun, enemyGun, kaiketu);
				}
			} else {
				ret = DameSa1_2te3te(enemyGun, aGun, kaiketu);
				if (!ret) {
					ret = DameSa1_UtuTrr(enemyGun, aGun, kaiketu);
				}
			}
			if (ret) {
				return;
			}
		}

		// The two ThinkSicho-based checks only act for a Gun of colour my_isi.
		boolean _2 = SichoToruKaishou(aGun, kaiketu);
		boolean e2 = SichoToruKaishou(enemyGun, kaiketu);
		if (_2 || e2) {
			return;
		}
		boolean _sicho2 = SichoToruKaishou2(aGun, kaiketu);
		boolean eSicho2 = SichoToruKaishou2(enemyGun, kaiketu);
		if (_sicho2 || eSicho2) {
			return;
		}
		// DameTsume gets aGun first when it has colour my_isi, otherwise enemyGun first. Both Gun
		// are then checked by LifeDeath3notSemeai at the fixed score 15, whatever came before.
		if (isiIro == my_isi) {
			DameTsume(aGun, enemyGun, kaiketu);
		} else {
			DameTsume(enemyGun, aGun, kaiketu);
		}
		LifeDeath3notSemeai(aGun, 15);
		LifeDeath3notSemeai(enemyGun, 15);
	}

	/**
	 * Captures an own chain in atari's neighbour when the enemy group then
	 * still has four or more eyes.
	 */
	private static boolean ToruKaishou(Gun g, int kaiketu,
			Gun enemyGun) {
		boolean ret = false;
		// Both the first and the last point of the enemy Gun are kept because the trial-board Gun
		// is looked up by point, and the first lookup can return null.
		int enemyIro = g.getIsiIro() ^ 3;
		Point enemyFrom = enemyGun.getYoso(0);
		Point enemyFrom2 = enemyGun.getLastYoso();
		int[] friendRenNo = g.getRenNo();
		for (int i = 0; i < friendRenNo.length; i++) {
			Ren friendRen = gbn.getRen(friendRenNo[i]);
			// Only Ren of g with exactly one surrounding empty point are used, and that point is
			// the one tried.
			if (friendRen.getRoundKuuSu() != 1) {
				continue;
			}
			Point atari = friendRen.getRkuuL(0);
			// The point is dropped before any trial when getUtenai or getUtuTrr flags it for
			// my_isi.
			if (gbn.getUtenai(my_isi, atari)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, atari)) {
				continue;
			}
			if (TamesiUtu(enemyIro, atari) == false) {
				continue;
			}
			// initRenJiGun re-analyses the trial board so that getGun and getMeSu reflect the
			// stone just played.
			h_gbn.initRenJiGun();
			Gun enemyGun2 = h_gbn.getGun(enemyFrom);
			if (enemyGun2 == null) {
				enemyGun2 = h_gbn.getGun(enemyFrom2);
			}
			// A getMeSu of 4 or more after the trial adds the point. TamesiModosu then restores
			// the trial board for the next Ren.
			if (enemyGun2.getMeSu() >= 4) {
				Hyoka.addKoho(atari, kaiketu);
				ret = true;
			}
			TamesiModosu();
		}
		return ret;
	}

	/**
	 * Captures a neighbouring chain in atari when that turns a two-eyed group
	 * into one with more eyes.
	 */
	private static boolean Toru2to3(Gun g, int kaiketu) {
		// Only a Gun with getMeSu exactly 2 and no free points is considered.
		if (g.getMeSu() != 2) {
			return false;
		}
		if (g.getFreeSu() >= 1) {
			return false;
		}
		int isiIro = g.getIsiIro();
		Point from = g.getYoso(0);
		Point from2 = g.getLastYoso();
		int[] renNo = g.getRenNo();
		Vector<Integer> atariList = new Vector<Integer>();
		// Collects the numbers of Ren next to any Ren of g that have exactly one surrounding empty
		// point.
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = gbn.getRen(renNo[i]);
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int roundRenNo = ren.getRoundRenNo(j);
				Ren roundRen = gbn.getRen(roundRenNo);
				if (roundRen.getRoundKuuSu() != 1) {
					continue;
				}
				Util.addInteger(atariList, roundRen.getRenNo());
			}
		}
		boolean ret = false;
		for (int idx = 0; idx < atariList.size(); idx++) {
			int atariRenNo = atariList.elementAt(idx).intValue();
			Ren ren = gbn.getRen(atariRenNo);
			Point atariPt = ren.getRkuuL(0);
			// g's own colour plays that point on the trial board, and getMeSu is read and the
			// board restored before deciding.
			TamesiUtu(isiIro, atariPt);

			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(from);
			if (g2 == null) {
				g2 = h_gbn.getGun(from2);
			}
			int meSu = g2.getMeSu();
			TamesiModosu();
			// The point counts only if getMeSu rises above 2.
			if (meSu <= 2) {
				continue;
			}
			// For my_isi the point itself is added. For the other colour, the single empty points
			// of Ren around the tested Ren are added instead.
			if (isiIro == my_isi) {
				Hyoka.addKoho(atariPt, kaiketu);
				ret = true;
			} else {
				for (int j = 0; j < ren.getRoundRenSu(); j++) {
					int roundRenNo = ren.getRoundRenNo(j);
					Ren roundRen = gbn.getRen(roundRenNo);
					if (roundRen.getRoundKuuSu() != 1) {
						continue;
					}
					Point pt = roundRen.getRkuuL(0);
					Hyoka.addKoho(pt, kaiketu);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Adds the ladder points of neighbouring chains that can be caught in a
	 * ladder.
	 */
	private static boolean SichoToruKaishou(Gun g, int kaiketu) {
		boolean ret = false;
		int isiIro = g.getIsiIro();
		// Returns false at once for any other colour, so ThinkSemeai's paired calls only act for
		// my_isi.
		if (isiIro != my_isi) {
			return false;
		}
		int[] renNo = g.getRenNo();
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = gbn.getRen(renNo[i]);
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int roundRenNo = ren.getRoundRenNo(j);
				Ren roundRen = gbn.getRen(roundRenNo);
				if (roundRen.getSichoTrr() == false) {
					continue;
				}
				// addKoho is called once per pair of Ren, so a neighbour that touches several Ren
				// of g is passed more than once.
				Hyoka.addKoho(roundRen.getSichoLocate(), kaiketu);
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Tests Ren next to g that have exactly two surrounding empty points. When one of those points
	 * is flagged getUtuTrr for g's colour and has a single getTateYokoLocate(pt, 0) point, g's
	 * colour plays there on trial and Tesuji.ThinkSicho is asked about the Ren. A Gun with
	 * getDameSu of 1 is skipped.
	 */
	private static boolean SichoToruKaishou2(Gun g, int kaiketu) {
		int isiIro = g.getIsiIro();
		if (isiIro != my_isi) {
			return false;
		}
		int dameSu = g.getDameSu();
		if (dameSu == 1) {
			return false;
		}
		int enemyIro = isiIro ^ 3;
		int[] renNo = g.getRenNo();
		boolean ret = false;
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = gbn.getRen(renNo[i]);
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int roundRenNo = ren.getRoundRenNo(j);
				Ren roundRen = gbn.getRen(roundRenNo);
				if (roundRen.getRoundKuuSu() != 2) {
					continue;
				}
				Point enemyFrom = roundRen.getYoso(0);

				for (int k = 0; k < roundRen.getRoundKuuSu(); k++) {
					Point pt = roundRen.getRkuuL(k);
					if (gbn.getUtuTrr(isiIro, pt)) {
						Vector<Point> rkuuLocate = gbn.getTateYokoLocate(pt,
								0);
						if (rkuuLocate.size() == 1) {
							Point aPt = rkuuLocate.elementAt(0);
							TamesiUtu(isiIro, aPt);
							if (Tesuji.ThinkSicho(h_gbn, enemyFrom)) {
								int atari = gbn.getAtari(enemyIro, aPt);
								// The score is halved when getAtari reports 0, so kaiketu 32 adds
								// 16.
								int value = kaiketu;
								if (atari == 0) {
									value /= 2;
								}
								Hyoka.addKoho(aPt, value);
								ret = true;
							}
							// The undo sits inside the size check, so each trial is undone
							// whatever ThinkSicho returns.
							TamesiModosu();
						}
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Scans every point of every Ji of g whose gbn.getKakeme is 2. It adds each getKsmLocate(yoso,
	 * 0) point where the opponent colour has no getUtuTrr flag and getJiSts is 0, and all hits are
	 * added, not just the first.
	 */
	private static boolean KakemekamoToKakeme(Gun g, int kaiketu) {
		int isiIro = g.getIsiIro();
		int enemyIro = isiIro ^ 3;
		boolean ret = false;
		for (int i = 0; i < g.getJisu(); i++) {
			int jiNo = g.getJiNo(i);
			Ji ji = gbn.getJi(jiNo);
			for (int j = 0; j < ji.getJiSu(); j++) {
				Point yoso = ji.getYoso(j);
				int kakeme = gbn.getKakeme(yoso);
				if (kakeme != 2) {
					continue;
				}
				Vector<Point> tateLocate = gbn.getKsmLocate(yoso, 0);
				for (int k = 0; k < tateLocate.size(); k++) {
					Point pt = tateLocate.elementAt(k);
					if (gbn.getUtuTrr(enemyIro, pt)) {
						continue;
					}
					int jiSts = gbn.getJiSts(pt);
					if (jiSts != 0) {
						continue;
					}

					int[] tateYoko = gbn.CheckTateYoko(pt);
					// The skip needs all three conditions: CheckTateYoko counts 2 at index 0, 2
					// for g's colour, and Nansen returns 2.
					if (tateYoko[0] == 2 && tateYoko[isiIro] == 2) {
						// 味があるなら打たない。
						int nansen = gbn.Nansen(pt);
						if (nansen == 2) {
							continue;
						}
					}
					Hyoka.addKoho(pt, kaiketu);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Handles only those Ji of g whose own getKakeme is 2 and that hold two or three points.
	 */
	private static boolean KakemekamoToKakeme2(Gun g, int kaiketu) {
		int isiIro = g.getIsiIro();
		int enemyIro = isiIro ^ 3;
		boolean ret = false;
		for (int i = 0; i < g.getJisu(); i++) {
			int jiNo = g.getJiNo(i);
			Ji ji = gbn.getJi(jiNo);
			if (ji.getKakeme() != 2) {
				continue;
			}
			int niSu = ji.getJiSu();
			if (niSu == 3 || niSu == 2) {
				// A three-point Ji with one border point first offers the
				// getTateYokoLocate(border, 0) points whose getJiSts is 0.
				if (niSu == 3 && ji.getBorderSu() == 1) {
					Point boderPt = ji.getBoaderLocate().elementAt(0);

					Vector<Point> tateLocate = gbn.getTateYokoLocate(boderPt,
							0);
					for (int j = 0; j < tateLocate.size(); j++) {
						Point pt = tateLocate.elementAt(j);
						int jiSts = gbn.getJiSts(pt);
						if (jiSts == 0) {
							Hyoka.addKoho(pt, kaiketu);
							ret = true;
						}
					}
					if (ret) {
						continue;
					}
				}

				// Otherwise, each point of the Ji with getKakeme 1 and getStatus 0 is added when
				// getUtenai blocks neither colour there.
				for (int j = 0; j < ji.getJiSu(); j++) {
					Point yoso = ji.getYoso(j);
					int kakeme = gbn.getKakeme(yoso);
					if (kakeme != 1) {
						continue;
					}
					int status = gbn.getStatus(yoso);
					if (status != 0) {
						continue;
					}
					if (gbn.getUtenai(enemyIro, yoso)) {
						continue;
					}
					if (gbn.getUtenai(isiIro, yoso)) {
						continue;
					}
					Hyoka.addKoho(yoso, kaiketu);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Race between two groups that both have exactly three liberties.
	 */
	private static Point get3vs3(Gun aGun, Gun enemyGun,
			Vector<Point> aDame, Vector<Point> enemyDame) {
		Point ret = new Point(0, 0);
		if (aDame.size() != 3) {
			return ret;
		}
		if (enemyDame.size() != 3) {
			return ret;
		}

		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;

		// commonDame is the first point shared by the two lists, or (0,0) when they share none,
		// and it is excluded from the choices below.
		Point commonDame = getDameCommon2(aDame, enemyDame);

		int[] renNo = aGun.getRenNo();
		Point sichoPt = new Point(0, 0);
		// The first Ren of aGun flagged getSichoTrr decides. Its getSichoLocate is returned
		// directly when aGun's opponent colour is my_isi.
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = gbn.getRen(renNo[i]);
			if (ren.getSichoTrr()) {
				sichoPt = ren.getSichoLocate();
				break;
			}
		}
		if (sichoPt.x > 0) {
			if (enemyIro == my_isi) {
				return sichoPt;
			}

			// Otherwise, the first enemyDame point that my_isi can play, that has no getUtuTrr
			// flag and is not the shared point, is returned.
			for (int i = 0; i < enemyDame.size(); i++) {
				Point dPt = enemyDame.elementAt(i);
				if (gbn.getUtenai(my_isi, dPt)) {
					continue;
				}
				if (gbn.getUtuTrr(my_isi, dPt)) {
					continue;
				}
				if (dPt.equals(commonDame)) {
					continue;
				}
				return dPt;
			}
		}

		// The same test, mirrored for enemyGun; here only the shared point is excluded from aDame.
		renNo = enemyGun.getRenNo();
		sichoPt = new Point(0, 0);
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = gbn.getRen(renNo[i]);
			if (ren.getSichoTrr()) {
				sichoPt = ren.getSichoLocate();
				break;
			}
		}
		if (sichoPt.x > 0) {
			if (isiIro == my_isi) {
				return sichoPt;
			}
			for (int i = 0; i < aDame.size(); i++) {
				Point dPt = aDame.elementAt(i);
				if (dPt.equals(commonDame)) {
					continue;
				}
				return dPt;
			}
		}

		// Last choice is the first enemyDame point with Nansen 2 whose CheckTateYoko count at
		// index 0 is 2 or 3; otherwise (0,0) is returned.
		for (int i = 0; i < enemyDame.size(); i++) {
			Point dPt = enemyDame.elementAt(i);
			int nansen = gbn.Nansen(dPt);
			if (nansen != 2) {
				continue;
			}

			int[] tateYoko = gbn.CheckTateYoko(dPt);
			if (tateYoko[0] == 3 || tateYoko[0] == 2) {
				ret = dPt;
				return ret;
			}
		}

		return ret;
	}

	/**
	 * Returns the first point of aDame that is also in enemyDame, scanning aDame in order: aDame
	 * [A, B, C] with enemyDame [C, B, D] gives B. Point.equals compares x and y.
	 */
	private static Point getDameCommon2(Vector<Point> aDame,
			Vector<Point> enemyDame) {
		Point ret = new Point(0, 0);
		for (int i = 0; i < aDame.size(); i++) {
			Point aDPt = aDame.elementAt(i);
			for (int j = 0; j < enemyDame.size(); j++) {
				Point ediPt = enemyDame.elementAt(j);
				if (aDPt.equals(ediPt)) {
					ret = ediPt;
					return ret;
				}
			}
		}
		return ret;
	}

	/**
	 * Finds a shared liberty next to territory that can be played without
	 * being caught in a ladder.
	 */
	private static Point getDameCommon(Vector<Point> eDame, Vector<Point> aDame) {
		Point eskeDame = new Point(0, 0);
		for (int e = 0; e < eDame.size(); e++) {
			Point eSDPt = eDame.elementAt(e);

			// A point qualifies only if its getJiSts is 0 and at least one getTateYokoLocate(pt,
			// 0) point has a nonzero getJiSts.
			int jiSts4 = gbn.getJiSts(eSDPt);
			if (jiSts4 != 0) {
				continue;
			}
			Vector<Point> tateYokoEDCLocate = gbn.getTateYokoLocate(eSDPt, 0);
			boolean waitDame = false;
			for (int i = 0; i < tateYokoEDCLocate.size(); i++) {
				Point _1sTYALPt = tateYokoEDCLocate.elementAt(i);
				int jiSts5 = gbn.getJiSts(_1sTYALPt);
				if (jiSts5 != 0) {
					waitDame = true;
					break;
				}
			}
			if (waitDame == false) {
				continue;
			}

			// It must also be in aDame, and my_isi must have neither a getUtuTrr flag nor a
			// recorded isUtuSichoTrr entry there.
			for (int a = 0; a < aDame.size(); a++) {
				Point aDPt = aDame.elementAt(a);
				if (eSDPt.equals(aDPt)) {
					if (!gbn.getUtuTrr(my_isi, eSDPt)
							&& !isUtuSichoTrr(my_isi, eSDPt)) {
						TamesiUtu(my_isi, eSDPt);
						// A false answer from ThinkSicho after a my_isi trial stone returns the
						// point. A true answer is recorded with addUtuSichoTrr, so later scans
						// skip the point without another trial.
						boolean atari = Tesuji.ThinkSicho(h_gbn, eSDPt);
						TamesiModosu();
						if (!atari) {
							eskeDame = aDPt;
							return eskeDame;
						} else {
							addUtuSichoTrr(my_isi, eSDPt);
						}
					}
				}
			}
		}

		return eskeDame;
	}

	/**
	 * Finds an enemy liberty that borders our own territory.
	 */
	private static Point getSideMyArea(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			int jiSts = gbn.getJiSts(eDC);
			if (jiSts != 0) {
				continue;
			}
			Vector<Point> tateYokoLocate = gbn.getTateYokoLocate(eDC, 0);
			// Neighbours with a nonzero getJiSts are tried. Which sign counts follows my_isi:
			// positive for KURO and negative otherwise.
			for (int j = 0; j < tateYokoLocate.size(); j++) {
				Point _1sTYALPt = tateYokoLocate.elementAt(j);
				if (gbn.getUtuTrr(my_isi, eDC)) {
					continue;
				}
				int jiSts2 = gbn.getJiSts(_1sTYALPt);
				if (jiSts2 == 0) {
					continue;
				}
				if (isUtuSichoTrr(my_isi, eDC)) {
					continue;
				}

				if (my_isi == KURO) {
					if (jiSts2 > 0) {
						// The trial, the ThinkSicho test and the addUtuSichoTrr record work as in
						// getDameCommon, and the first point that passes is returned.
						TamesiUtu(my_isi, eDC);
						boolean atari = Tesuji.ThinkSicho(h_gbn, eDC);
						TamesiModosu();
						if (!atari) {
							skeDame = eDC;
							return skeDame;
						}
						addUtuSichoTrr(my_isi, eDC);
					}
				} else {
					if (jiSts2 < 0) {
						TamesiUtu(my_isi, eDC);
						boolean atari = Tesuji.ThinkSicho(h_gbn, eDC);
						TamesiModosu();
						if (!atari) {
							skeDame = eDC;
							return skeDame;
						}
						addUtuSichoTrr(my_isi, eDC);
					}
				}
			}
		}
		return skeDame;
	}

	/**
	 * Returns the first eDame point that my_isi can play and that has no getUtuTrr flag, next to a
	 * getKsmLocate(eDC, my_isi) point whose Gun has getMeSu 4 or more; (0,0) when none.
	 */
	private static Point getKosumiLife(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}

			Vector<Point> kasumiLocate = gbn.getKsmLocate(eDC, my_isi);
			for (int j = 0; j < kasumiLocate.size(); j++) {
				Point kasumiPt = kasumiLocate.elementAt(j);
				Gun enemyGun2 = gbn.getGun(kasumiPt);
				if (enemyGun2.getMeSu() >= 4) {
					// life
					skeDame = eDC;
					return skeDame;
				}
			}
		}
		return skeDame;
	}

	private static Point getTateYokoLife(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			int jiSts = gbn.getJiSts(eDC);
			if (jiSts != 0) {
				continue;
			}
			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}

			Vector<Point> tateLocate = gbn.getTateYokoLocate(eDC, my_isi);
			for (int j = 0; j < tateLocate.size(); j++) {
				Point tatePt = tateLocate.elementAt(j);
				Gun enemyGun2 = gbn.getGun(tatePt);
				if (enemyGun2.getMeSu() >= 3) {
					// life
					skeDame = eDC;
					return skeDame;
				}
			}
		}
		return skeDame;
	}

	/**
	 * Returns the first eDame point with getJiSts 0 that my_isi can play and that has no getUtuTrr
	 * flag, next to a your_isi Ren with exactly two surrounding empty points.
	 */
	private static Point getAtari(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			int jiSts = gbn.getJiSts(eDC);
			if (jiSts != 0) {
				continue;
			}
			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}

			Vector<Point> tateLocate = gbn.getTateYokoLocate(eDC, your_isi);
			for (int j = 0; j < tateLocate.size(); j++) {
				Point tatePt = tateLocate.elementAt(j);
				Ren enemyRen = gbn.getRen(tatePt);
				if (enemyRen.getRoundKuuSu() == 2) {
					skeDame = eDC;
					return skeDame;
				}
			}
		}
		return skeDame;
	}

	/**
	 * Returns the first eDame point that passes the getJiSts, getUtenai and getUtuTrr filters and
	 * has no my_isi count in CheckTateYoko. It also needs a getKsmLocate point whose Gun has more
	 * than one stone and reports getSemeai.
	 */
	private static Point getKosumiSemeai(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			int jiSts = gbn.getJiSts(eDC);
			if (jiSts != 0) {
				continue;
			}
			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}
			int[] tateYoko = gbn.CheckTateYoko(eDC);
			if (tateYoko[my_isi] > 0) {
				continue;
			}

			Vector<Point> kasumiLocate = gbn.getKsmLocate(eDC, my_isi);
			for (int j = 0; j < kasumiLocate.size(); j++) {
				Point kasumiPt = kasumiLocate.elementAt(j);
				Gun enemyGun2 = gbn.getGun(kasumiPt);
				if (enemyGun2.getIsiSu() == 1) {
					continue;
				}
				if (enemyGun2.getSemeai()) {
					skeDame = eDC;
					return skeDame;
				}
			}
		}
		return skeDame;
	}

	private static Point getUtuTrrMoto(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			if (gbn.getUtuTrr(my_isi, eDC) == false) {
				continue;
			}
			int[] tateYokoRenNo = gbn.getTateYokoRenNo(my_isi, eDC);
			for (int j = 0; j < tateYokoRenNo.length; j++) {
				int renNo2 = tateYokoRenNo[j];
				Ren ren2 = gbn.getRen(renNo2);
				if (ren2.getRoundKuuSu() != 2) {
					continue;
				}
				for (int k = 0; k < ren2.getRoundKuuSu(); k++) {
					Point pt2 = ren2.getRkuuL(k);
					if (pt2.equals(eDC)) {
						continue;
					}
					boolean utenai = gbn.getUtenai(my_isi, pt2);
					if (utenai) {
						continue;
					}
					boolean utuTrr = gbn.getUtuTrr(my_isi, pt2);
					if (utuTrr) {
						continue;
					}
					skeDame = pt2;
					return skeDame;
				}
			}
		}
		return skeDame;
	}

	/**
	 * The point must also have a CheckTateYoko count of exactly 3 at index 0 and none for my_isi,
	 * no my_isi count in CheckKsm, and exist1ken(my_isi) true; the first such point is returned.
	 */
	private static Point get1kenSemeai(Vector<Point> eDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			if (gbn.getJiSts(eDC) != 0) {
				continue;
			}
			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}

			int[] tateYoko = gbn.CheckTateYoko(eDC);
			if (tateYoko[my_isi] > 0) {
				continue;
			}
			if (tateYoko[0] != 3) {
				continue;
			}

			int[] kasumi = gbn.CheckKsm(eDC);
			if (kasumi[my_isi] > 0) {
				continue;
			}

			if (gbn.getLocateInfo(eDC).exist1ken(my_isi)) {
				skeDame = eDC;
				return skeDame;
			}
		}
		return skeDame;
	}

	private static Point getDameTsume(Vector<Point> eDame, Vector<Point> aDame) {
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}
			int[] tateYoko = gbn.CheckTateYoko(eDC);
			// Points with a CheckTateYoko count of 0 at index 0 are skipped, as are those recorded
			// by addUtuSichoTrr.
			if (tateYoko[0] == 0) {
				continue;
			}
			if (isUtuSichoTrr(my_isi, eDC)) {
				continue;
			}
			// skip liberties shared with our own group
			boolean findCmnDame = false;
			// Coordinates are compared directly, and a match in aDame drops the point, so a point
			// shared with aDame is never returned here.
			for (int j = 0; j < aDame.size(); j++) {
				Point aDC = aDame.elementAt(j);
				if (aDC.x == eDC.x && aDC.y == eDC.y) {
					findCmnDame = true;
					break;
				}
			}
			if (findCmnDame == true) {
				continue;
			}
			skeDame = eDC;
			return skeDame;
		}
		return skeDame;
	}

	/**
	 * Uses the same filters as getDameTsume except the shared-point test. Instead, the point needs
	 * a CheckKsm count for aGun's colour.
	 */
	private static Point getDameTsumeHane(Vector<Point> eDame, Gun aGun) {
		int isiIro = aGun.getIsiIro();
		Point skeDame = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);

			if (gbn.getUtenai(my_isi, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(my_isi, eDC)) {
				continue;
			}
			int[] tateYoko = gbn.CheckTateYoko(eDC);
			if (tateYoko[0] == 0) {
				continue;
			}
			if (isUtuSichoTrr(my_isi, eDC)) {
				continue;
			}
			if (gbn.CheckKsm(eDC)[isiIro] > 0) {
				skeDame = eDC;
				return skeDame;
			}
		}
		return skeDame;
	}

	private static void findHane(Gun aGun, int kaiketu) {
		if (aGun.getFreeSu() > 0) {
			return;
		}
		Vector<GunFromTo> neighbors = aGun.getNearList();
		for (int i = 0; i < neighbors.size(); i++) {
			GunFromTo gft = neighbors.elementAt(i);
			Point enemyDame = gft.ToBL;
			int relation = gft.kankei;
			if (relation < 4 || relation > 7) {
				continue;
			}
			int[] tateYoko = gbn.CheckTateYoko(enemyDame);
			if (tateYoko[0] == 3) {
				Hyoka.addKoho(enemyDame, kaiketu);
			}
		}
	}

	private static boolean DameSa1_UtuTrr(Gun aGun, Gun enemyGun,
			int kaiketu) {
		// Both Gun must have no free points.
		if (aGun.getFreeSu() > 0) {
			return false;
		}
		if (enemyGun.getFreeSu() > 0) {
			return false;
		}
		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		Vector<Point> aDame = aGun.getDameLocate();
		Point enemyDC = new Point(0, 0);
		boolean find = false;
		// find records that the opponent colour cannot play at some aDame point, and enemyDC keeps
		// the last point where it can. For aDame [P, Q, R] with only Q blocked, find is true and
		// enemyDC is R.
		for (int i = 0; i < aDame.size(); i++) {
			Point aDC = aDame.elementAt(i);
			if (gbn.getUtenai(enemyIro, aDC)) {
				find = true;
				continue;
			}
			enemyDC = aDC;
		}
		if (find == false) {
			return false;
		}
		if (enemyDC.x == 0) {
			return false;
		}
		Vector<Point> eDame = enemyGun.getDameLocate();
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(isiIro, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(isiIro, eDC)) {
				continue;
			}
			if (enemyDC.x == eDC.x && enemyDC.y == eDC.y) {// SAME
				continue;
			}
			// check the eDC take enemyDC or not
			TamesiUtu(isiIro, eDC); // experiment
			// The opponent then answers at enemyDC on the same trial board. If that play is
			// refused, only the first trial is undone.
			boolean tamesi = TamesiUtu(enemyIro, enemyDC);
			if (tamesi == false) {
				TamesiModosu();
				continue;
			}
			// initRen refreshes Ren data so that getKuuSu counts for the stone at enemyDC, and
			// both trials are undone before the result is used.
			h_gbn.initRen();
			int jiyu = h_gbn.getRen(enemyDC).getKuuSu(h_gbn);
			TamesiModosu();
			TamesiModosu();
			// A count of 1 is the hit. aGun's colour gets eDC when it is my_isi; otherwise enemyDC
			// is added, unless my_isi has getUtuTrr there, in which case the next point is tried.
			if (jiyu == 1) {
				if (isiIro == my_isi) {
					Hyoka.addKoho(eDC, kaiketu);
				} else {
					if (gbn.getUtuTrr(my_isi, enemyDC)) {
						continue;
					}
					Hyoka.addKoho(enemyDC, kaiketu);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the first enemyGun point that aGun's colour can play with no getUtuTrr or getToru flag,
	 * and returns true. Returns false when every point is filtered out or the list is empty.
	 */
	private static boolean DameSa0_2te2te(Gun aGun, Gun enemyGun,
			int kaiketu) {
		int isiIro = aGun.getIsiIro();
		Vector<Point> eDame = enemyGun.getDameLocate();
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(isiIro, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(isiIro, eDC)) {
				continue;
			}
			if (gbn.getToru(isiIro, eDC)) {
				continue;
			}
			Hyoka.addKoho(eDC, kaiketu);
			return true;
		}
		return false;
	}

	private static boolean DameSa1_2te3te(Gun aGun, Gun enemyGun,
			int kaiketu) {
		// Despite its name, eDame holds aGun's points here. Nansen 1 and 2 sort them into aPt1 and
		// aPt2, with later points overwriting earlier ones, and any other value ends with false.
		Vector<Point> eDame = aGun.getDameLocate();
		Point aPt1 = new Point(0, 0);
		Point aPt2 = new Point(0, 0);
		for (int i = 0; i < eDame.size(); i++) {
			Point someDC = eDame.elementAt(i);
			int nansen = gbn.Nansen(someDC);
			if (nansen == 1) {
				aPt1 = someDC;
			} else if (nansen == 2) {
				aPt2 = someDC;
			} else {
				return false;
			}
		}
		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		// When either of the two is missing, the single-Ren path is used: aGun must have exactly
		// one Ren with a getSichoLocate point whose x is above 0.
		if (aPt1.x == 0 || aPt2.x == 0) {
			if (aGun.getRenSu() != 1) {
				return false;
			}
			int[] renNo = aGun.getRenNo();
			Ren aRen = gbn.getRen(renNo[0]);
			Point aSichoPt = aRen.getSichoLocate();
			if (aSichoPt.x == 0) {
				return false;
			}
			if (gbn.CheckTateYoko(aSichoPt)[0] >= 2) {
				Hyoka.addKoho(aSichoPt, kaiketu);
				return true;
			}
			Point eFrom = aRen.getYoso(0);
			Vector<Point> eDame2 = enemyGun.getDameLocate();
			// aGun's colour tries each enemyGun point it can play and asks ThinkSicho about the
			// Ren's first point. The first false answer adds eDC2 for my_isi, or aSichoPt for the
			// other colour.
			for (int i = 0; i < eDame2.size(); i++) {
				Point eDC2 = eDame2.elementAt(i);
				if (gbn.getUtenai(isiIro, eDC2)) {
					continue;
				}
				TamesiUtu(isiIro, eDC2); // experiment
				boolean ret = Tesuji.ThinkSicho(h_gbn, eFrom);
				TamesiModosu();
				if (ret == false) {
					if (isiIro == my_isi) {
						Hyoka.addKoho(eDC2, kaiketu);
					} else {
						Hyoka.addKoho(aSichoPt, kaiketu);
					}
					return true;
				}
			}
			return false;
		}
		// aPt1 and aPt2 must each have exactly one getTateYokoLocate(..., 0) point, the same one
		// for both, and it must also be in enemyGun's list.
		Vector<Point> aTYL1 = gbn.getTateYokoLocate(aPt1, 0);
		if (aTYL1.size() != 1) {
			return false;
		}
		Vector<Point> aTYL2 = gbn.getTateYokoLocate(aPt2, 0);
		if (aTYL2.size() != 1) {
			return false;
		}
		Point aPt3 = aTYL1.elementAt(0);
		Point aPt4 = aTYL2.elementAt(0);
		if (aPt3.x != aPt4.x || aPt3.y != aPt4.y) {
			return false;
		}
		Vector<Point> eDame2 = enemyGun.getDameLocate();
		boolean find = false;
		for (int i = 0; i < eDame2.size(); i++) {
			Point someDC = eDame2.elementAt(i);
			if (someDC.x == aPt3.x && someDC.y == aPt3.y) {
				find = true;
				break;
			}
		}
		if (find == false) {
			return false;
		}
		// aGun's colour plays that point on trial. If the opponent then has getUtuTrr at both aPt1
		// and aPt2, the point is added (for my_isi) or aPt1 is added (otherwise), and the trial is
		// undone on both branches.
		TamesiUtu(isiIro, aPt3); // experiment
		h_gbn.initRenJiGun();
		boolean enemy1 = h_gbn.getUtuTrr(enemyIro, aPt1);
		boolean enemy2 = h_gbn.getUtuTrr(enemyIro, aPt2);
		if (enemy1 && enemy2) {
			if (isiIro == my_isi) {
				Hyoka.addKoho(aPt3, kaiketu);
			} else {
				Hyoka.addKoho(aPt1, kaiketu);
			}
			TamesiModosu();
			return true;
		} else {
			TamesiModosu();
		}
		return false;
	}

	/**
	 * Works in three tiers over the enemyGun points that aGun's colour can play, and each later
	 * tier runs only if the earlier ones added nothing.
	 */
	private static void DameTsume(Gun aGun, Gun enemyGun,
			int kaiketu) {
		int isiIro = aGun.getIsiIro();
		Vector<Point> eDame = enemyGun.getDameLocate();
		int totalKaisu = 0;
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(isiIro, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(isiIro, eDC)) {
				continue;
			}
			int[] tateYokoRenNo = gbn.getTateYokoRenNo(isiIro, eDC);
			// Tier one: a point touching two or more Ren of aGun's colour is added with score 0.
			if (tateYokoRenNo.length >= 2) {
				Hyoka.addKoho(eDC, 0);
				totalKaisu++;
			}
		}
		if (totalKaisu > 0) {
			return;
		}
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(isiIro, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(isiIro, eDC)) {
				continue;
			}
			// Tier two uses points with a nonzero getAtari. They score kaiketu when a neighbouring
			// Ren of that colour has exactly three surrounding empty points, and the fixed score 2
			// otherwise.
			int atari = gbn.getAtari(isiIro, eDC);
			if (atari == 0) {
				continue;
			}
			int[] tateYokoRenNo = gbn.getTateYokoRenNo(isiIro, eDC);
			boolean krtTsumiAri = false;
			for (int j = 0; j < tateYokoRenNo.length; j++) {
				Ren ren2 = gbn.getRen(tateYokoRenNo[j]);
				if (ren2.getRoundKuuSu() == 3) {
					krtTsumiAri = true;
					break;
				}
			}
			if (krtTsumiAri) {
				Hyoka.addKoho(eDC, kaiketu);
			} else {
				Hyoka.addKoho(eDC, 2);
			}
			totalKaisu++;
		}
		if (totalKaisu > 0) {
			return;
		}
		// Tier three: for points flagged getUtuTrr, each getTateYokoLocate(eDC, 0) point that is
		// playable and not flagged is added with score 0.
		for (int i = 0; i < eDame.size(); i++) {
			Point eDC = eDame.elementAt(i);
			if (gbn.getUtenai(isiIro, eDC)) {
				continue;
			}
			if (gbn.getUtuTrr(isiIro, eDC)) {
				Vector<Point> tateYokoLocate = gbn.getTateYokoLocate(eDC, 0);
				for (int j = 0; j < tateYokoLocate.size(); j++) {
					Point eDC2 = tateYokoLocate.elementAt(j);
					if (gbn.getUtenai(isiIro, eDC2)) {
						continue;
					}
					if (gbn.getUtuTrr(isiIro, eDC2)) {
						continue;
					}
					Hyoka.addKoho(eDC2, 0);
					totalKaisu++;
				}
			}
		}
	}

	private static boolean SemeaiHane(Gun aGun, int kaiketu) {
		int isiIro = aGun.getIsiIro();
		Vector<GunFromTo> neighbor = aGun.getNearList();
		boolean ret = false;
		for (int i = 0; i < neighbor.size(); i++) {
			GunFromTo gft = neighbor.elementAt(i);
			int relation = gft.kankei;
			// Only getNearList entries with a kankei from 4 to 7 are examined.
			if (relation < 4 || relation > 7) {
				continue;
			}
			// Requires CheckRound at ToBL to count 6 at index 0 and exactly 1 of aGun's colour.
			int[] tateYoko = gbn.CheckRound(gft.ToBL);
			if (tateYoko[0] != 6) {
				continue;
			}
			if (tateYoko[isiIro] != 1) {
				continue;
			}
			Vector<Point> tateYokoLocate = gbn.getTateYokoLocate(gft.ToBL,
					isiIro);
			if (tateYokoLocate.size() == 0) {
				continue;
			} else {
				// The first neighbour of aGun's colour must belong to a Ren with getIsiSu 1; the
				// point then gets half the score, so 32 gives 16.
				Point aDC = tateYokoLocate.elementAt(0);
				Ren ren = gbn.getRen(aDC);
				if (ren.getIsiSu() == 1) {
					Hyoka.addKoho(gft.ToBL, kaiketu / 2);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Adds every free point of the group at half the score.
	 */
	private static boolean SemeaiFreeArea(Gun aGun, int kaiketu) {
		// Returns false only for an empty list. The halving is integer division, so an odd score
		// rounds down.
		Vector<Point> freeList = aGun.getFreeList();
		if (freeList.size() == 0) {
			return false;
		}
		boolean ret = false;
		for (int i = 0; i < freeList.size(); i++) {
			Point pt = freeList.elementAt(i);
			Hyoka.addKoho(pt, kaiketu / 2);
			ret = true;
		}
		return ret;
	}

	/**
	 * Adds each getNearList ToBL point with kankei 7 or less whose score already held by
	 * Hyoka.getPoint is 12 or more. Its result therefore depends on what was added earlier in the
	 * search.
	 */
	private static boolean LifeDeathHeighPoint(Gun aGun, int kaiketu) {
		Vector<GunFromTo> nearList = aGun.getNearList();
		boolean ret = false;
		for (int i = 0; i < nearList.size(); i++) {
			GunFromTo gft = nearList.elementAt(i);
			int relation = gft.kankei;
			if (relation > 7) {
				continue;
			}
			int point = Hyoka.getPoint(gft.ToBL);
			if (point >= 12) {
				Hyoka.addKoho(gft.ToBL, kaiketu);
				ret = true;
			}
		}
		return ret;
	}

	private static boolean LifeDeath3sente(Gun aGun, int kaiketu) {
		// Needs getMeSu exactly 3, and every Ji is checked, not just up to the first hit.
		if (aGun.getMeSu() != 3) {
			return false;
		}
		boolean ret = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jiNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jiNo);
			if (LifeDeath3jiSente(ji, aGun, kaiketu)) {
				ret = true;
			}
		}
		return ret;
	}

	private static boolean LifeDeath3(Gun aGun, Gun enemyGun,
			int kaiketu) {
		if (aGun.getMeSu() != 3) {
			return false;
		}
		// An enemy Gun with getMeSu 0 and 4 or fewer dame returns true with no candidate added,
		// which still makes ThinkSemeai stop.
		if (enemyGun.getMeSu() == 0 && enemyGun.getDameSu() <= 4) {
			return true;
		}
		boolean ret = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jiNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jiNo);
			if (LifeDeath3ji(ji, aGun, kaiketu)) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Adds every getPartLocate point of each Ji of aGun with getMeSu 3. ThinkSemeaiLost calls it
	 * with a fixed score of 15.
	 */
	private static boolean LifeDeath3notSemeai(Gun aGun, int kaiketu) {
		boolean ret = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jiNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jiNo);
			if (ji.getMeSu() != 3) {
				continue;
			}
			Vector<Point> partLocate = ji.getPartLocate();
			if (partLocate.size() != 0) {
				for (int j = 0; j < partLocate.size(); j++) {
					Point part = partLocate.elementAt(j);
					Hyoka.addKoho(part, kaiketu);
				}
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * For a Ji with getMeSu 1 to 3, keeps JiSebameru points where aGun's colour has no getUtuTrr
	 * flag, and where any opponent getUtuTrr flag passes checkUtuTrr. A point is added when
	 * CheckTateYoko counts 2 of aGun's colour and 1 opponent, and Kankei2Point of the two own
	 * neighbours is 3.
	 */
	private static boolean LifeDeath3jiSente(Ji ji, Gun aGun,
			int kaiketu) {
		int jiMeSu = ji.getMeSu();
		if (jiMeSu == 0) {
			return false;
		}
		if (jiMeSu >= 4) {
			return false;
		}
		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		Vector<Point> sebameru = ji.JiSebameru(gbn);
		boolean ret = false;
		for (int i = 0; i < sebameru.size(); i++) {
			Point pt = sebameru.elementAt(i);
			if (gbn.getUtuTrr(isiIro, pt)) {
				continue;
			}
			if (gbn.getUtuTrr(enemyIro, pt)) {
				if (checkUtuTrr(enemyIro, pt) == false) {
					continue;
				}
			}
			int[] tateYoko = gbn.CheckTateYoko(pt);
			if (tateYoko[isiIro] != 2) {
				continue;
			}
			if (tateYoko[enemyIro] != 1) {
				continue;
			}
			Vector<Point> tateYokoLocate = gbn.getTateYokoLocate(pt, isiIro);
			if (tateYokoLocate.size() != 2) {
				continue;
			}
			Point pt1 = tateYokoLocate.elementAt(0);
			Point pt2 = tateYokoLocate.elementAt(1);
			int kankei = Kankei.Kankei2Point(pt1, pt2);
			if (kankei == 3) {
				Hyoka.addKoho(pt, kaiketu);
				ret = true;
			}
		}
		return ret;
	}

	private static boolean LifeDeath3ji(Ji ji, Gun aGun,
			int kaiketu) {
		int jiMeSu = ji.getMeSu();
		if (jiMeSu < 1 || jiMeSu > 3) {
			return false;
		}
		// A getKorosuTeNakate point with x above 0 is added alone and ends the method.
		Point korosu2 = ji.getKorosuTeNakate(gbn);
		if (korosu2.x > 0) {
			Hyoka.addKoho(korosu2, kaiketu);
			return true;
		}

		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		// JiSebameru points are filtered as in LifeDeath3jiSente and all survivors are added. With
		// none left, KakemeKamo decides the result.
		Vector<Point> sebameru = ji.JiSebameru(gbn);
		Vector<Point> killPt = new Vector<Point>();
		if (sebameru.size() > 0) {
			for (int i = 0; i < sebameru.size(); i++) {
				Point pt = sebameru.elementAt(i);
				if (gbn.getUtuTrr(isiIro, pt)) {
					continue;
				}
				if (gbn.getUtuTrr(enemyIro, pt)) {
					if (checkUtuTrr(enemyIro, pt) == false) {
						continue;
					}
				}
				killPt.add(pt);
			}
		}

		if (killPt.size() > 0) {
			for (int i = 0; i < killPt.size(); i++) {
				Point pt = killPt.elementAt(i);
				Hyoka.addKoho(pt, kaiketu);
			}
			return true;
		}
		return KakemeKamo(aGun, kaiketu);
	}

	/**
	 * True only when getTateYokoLocate holds exactly one point of the given colour, its Ren has
	 * getIsiSu 1, and CheckKsm counts that colour at the point.
	 */
	private static boolean checkUtuTrr(int aGoIsiIro, Point utuTrrPt) {
		Vector<Point> tateYokoLocate = gbn.getTateYokoLocate(utuTrrPt,
				aGoIsiIro);
		if (tateYokoLocate.size() != 1) {
			return false;
		}
		Point tatePt2 = tateYokoLocate.elementAt(0);
		Ren tateRen = gbn.getRen(tatePt2);
		if (tateRen.getIsiSu() != 1) {
			return false;
		}
		int[] kasumi = gbn.CheckKsm(utuTrrPt);
		if (kasumi[aGoIsiIro] == 0) {
			return false;
		}
		return true;
	}

	private static boolean LifeDeath2to3sente(Gun aGun, int kaiketu) {
		if (aGun.getMeSu() != 2) {
			return false;
		}
		int freeSu = aGun.getFreeSu();
		if (freeSu >= 1) {
			return false;
		}

		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		boolean found = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			if (ji.getMeSu() == 0) {
				continue;
			}
			Vector<Point> sebameru = ji.JiSebameru(gbn);
			if (sebameru.size() == 0) {
				continue;
			}
			for (int j = 0; j < sebameru.size(); j++) {
				Point sebame = sebameru.elementAt(j);
				// A JiSebameru point qualifies when it touches exactly one opponent point, whose
				// Ren has three surrounding empty points.
				Vector<Point> atari = gbn.getTateYokoLocate(sebame, enemyIro);
				if (atari.size() != 1) {
					continue;
				}
				Point atariPt = atari.elementAt(0);
				Ren atariRen = gbn.getRen(atariPt);
				if (atariRen.getRoundKuuSu() != 3) {
					continue;
				}
				// After the trial play, ThinkSicho on that opponent point decides. Every
				// qualifying point is added, and the trial is undone either way.
				TamesiUtu(isiIro, sebame);
				boolean krtTH = Tesuji.ThinkSicho(h_gbn, atariPt);
				if (krtTH) {
					Hyoka.addKoho(sebame, kaiketu);
					found = true;
				}
				TamesiModosu();
			}
		}
		return found;
	}

	private static boolean LifeDeath2to3(Gun aGun, int kaiketu) {
		if (aGun.getMeSu() != 2) {
			return false;
		}
		int freeSu = aGun.getFreeSu();
		if (freeSu >= 1) {
			return false;
		}

		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		boolean found = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			int jiMeSu = ji.getMeSu();
			if (jiMeSu != 1 && jiMeSu != 2) {
				continue;
			}
			Vector<Point> sebameru = ji.JiSebameru(gbn);
			if (sebameru.size() == 0) {
				continue;
			}
			Vector<Point> krtHy = new Vector<Point>();
			for (int j = 0; j < sebameru.size(); j++) {
				Point sebamePt = sebameru.elementAt(j);
				// Each JiSebameru point is played on trial and the Gun holding the new stone is
				// read. The point counts when that Gun's getMeSu exceeds the Ji's, so a Ji with 1
				// and a trial Gun with 2 keeps it.
				TamesiUtu(isiIro, sebamePt); // experiment
				h_gbn.initRenJiGun();
				Gun gun2 = h_gbn.getGun(sebamePt);
				int meSu2 = gun2.getMeSu();
				TamesiModosu();
				if (jiMeSu < meSu2) {
					krtHy.add(sebamePt);
				}
			}
			if (krtHy.size() > 0) {
				for (int k = 0; k < krtHy.size(); k++) {
					Point pt = krtHy.elementAt(k);
					Hyoka.addKoho(pt, kaiketu);
					found = true;
				}
				// Returns at the first Ji that yields points, so later Ji and the second pass are
				// skipped.
				return true;
			}
		}
		// Second pass: getPartLocate2 points of Ji with getMeSu 2 are added unless the opponent
		// has getUtuTrr there.
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			int jiMeSu = ji.getMeSu();
			if (jiMeSu != 2) {
				continue;
			}
			Vector<Point> partLocate2 = ji.getPartLocate2();
			if (partLocate2.size() > 0) {
				for (int k = 0; k < partLocate2.size(); k++) {
					Point pt = partLocate2.elementAt(k);
					if (gbn.getUtuTrr(enemyIro, pt)) {
						continue;
					}
					Hyoka.addKoho(pt, kaiketu);
					found = true;
				}
			}
		}
		return found;
	}

	private static boolean LifeDeath1to2(Gun aGun, int kaiketu) {
		int jiMeSu4 = aGun.getMeSu();
		if (jiMeSu4 != 1) {
			return false;
		}	
		// KakemeKamo is tried first, and it adds at most one point.
		boolean ret = KakemeKamo(aGun, kaiketu);
		if (ret) {
			return true;
		}
		
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			int jiMeSu = ji.getMeSu();
			if (jiMeSu != 1) {
				continue;
			}
			Vector<Point> sebameru = ji.JiSebameru(gbn);
			if (sebameru.size() == 0) {
				continue;
			}
			// Points where ThinkSicho is false after a my_isi trial stone are added. The method
			// returns true after the first Ji with any JiSebameru points, even if none of those
			// points was added.
			for (int j = 0; j < sebameru.size(); j++) {
				Point pt = sebameru.elementAt(j);
				TamesiUtu(my_isi, pt);
				boolean tesuji = Tesuji.ThinkSicho(h_gbn, pt);
				TamesiModosu();
				if (tesuji) {
					;
				} else {
					Hyoka.addKoho(pt, kaiketu);
					// ２眼つくるために（欠け眼斜断など)
					// 戦術的に着手しないこともある
				}
			}
			return true;
		}
		return ret;
	}

	/**
	 * Tries to turn a false-eye candidate of a one-eyed group into a real eye.
	 */
	private static boolean KakemeKamo(Gun aGun, int kaiketu) {
		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			int jiMeSu = ji.getMeSu();
			if (jiMeSu != 1) {
				continue;
			}
			// Only Ji with getMeSu 1 and getKakeme 2 are used. Each branch returns at its first
			// added point, so a call adds at most one point.
			int kakeme = ji.getKakeme();
			if (kakeme != 2) {
				continue;
			}
			int jiSu = ji.getJiSu();
			// One-point Ji: a getKsmLocate(yoso, 0) point with an opponent count in CheckTateYoko.
			if (jiSu == 1) {
				Point yoso = ji.getYoso(0);
				Vector<Point> ksmLocate = gbn.getKsmLocate(yoso, 0);
				for (int j = 0; j < ksmLocate.size(); j++) {
					Point ksPt = ksmLocate.elementAt(j);
					int[] ksm = gbn.CheckTateYoko(ksPt);
					if (ksm[enemyIro] <= 0) {
						continue;
					}
					Hyoka.addKoho(ksPt, kaiketu);
					return true;
				}
			} else if (jiSu == 2) {
				Vector<Point> kakemeLocate = ji.getKakemeLocate();
				if (kakemeLocate.size() <= 0) {
					continue;
				}
				for (int j = 0; j < kakemeLocate.size(); j++) {
					Point kakemePt = kakemeLocate.elementAt(j);
					int status = gbn.getStatus(kakemePt);
					if (status != 0) {
						continue;
					}
					if (gbn.getUtenai(enemyIro, kakemePt)) {
						continue;
					}
					Hyoka.addKoho(kakemePt, kaiketu);
					return true;
				}
			} else if (jiSu == 3) {
				Vector<Point> kakemeLocate = ji.getKakemeLocate();
				if (kakemeLocate.size() <= 0) {
					continue;
				}
				for (int j = 0; j < kakemeLocate.size(); j++) {
					Point kakemePt = kakemeLocate.elementAt(j);
					int status = gbn.getStatus(kakemePt);
					if (status == 0) {
						Hyoka.addKoho(kakemePt, kaiketu);
						return true;
					} else {
						Ren ren = gbn.getRen(kakemePt);
						if (ren.getRoundKuuSu() == 1) {
							Hyoka.addKoho(ren.getRkuuL(0), kaiketu);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Looks for enemy moves that reduce a two-eyed group to one eye.
	 */
	private static boolean LifeDeath2to1(Gun aGun, int kaiketu) {
		if (aGun.getMeSu() != 2) {
			return false;
		}
		Point from = aGun.getYoso(0);
		int isiIro = aGun.getIsiIro();
		int enemyIro = isiIro ^ 3;
		boolean found = false;
		for (int i = 0; i < aGun.getJisu(); i++) {
			int jNo = aGun.getJiNo(i);
			Ji ji = gbn.getJi(jNo);
			int jiMeSu = ji.getMeSu();
			if (jiMeSu != 2) {
				continue;
			}
			// Only one-point Ji with getMeSu 2 are used, and CheckKsm must show both an opponent
			// count and an index-0 count.
			int jiSu = ji.getJiSu();
			if (jiSu != 1) {
				continue;
			}
			Point yoso = ji.getYoso(0);
			int[] ksm = gbn.CheckKsm(yoso);
			if (ksm[enemyIro] == 0 || ksm[0] == 0) {
				continue;
			}

			Vector<Point> ksmAri = gbn.getKsmLocate(yoso, 0);
			for (int j = 0; j < ksmAri.size(); j++) {
				Point pt = ksmAri.elementAt(j);
				// The opponent must be able to play at pt and also have getUtuTrr flagged there,
				// with getJiSts 0.
				if (gbn.getUtenai(enemyIro, pt)) {
					continue;
				}
				if (gbn.getUtuTrr(enemyIro, pt) == false) {
					continue;
				}
				int jiSts = gbn.getJiSts(pt);
				if (jiSts != 0) {
					continue;
				}

				Vector<Point> tYL = gbn.getTateYokoLocate(pt, 0);
				if (tYL.size() == 0) {
					continue;
				}
				for (int k = 0; k < tYL.size(); k++) {
					Point aPt = tYL.elementAt(k);
					// The opponent plays each getTateYokoLocate(pt, 0) point on trial, and the Gun
					// at aGun's first point is re-read. The point is added when that Gun's getMeSu
					// drops to 1.
					TamesiUtu(enemyIro, aPt);
					h_gbn.initRenJiGun();
					Gun gun2 = h_gbn.getGun(from);
					if (gun2.getMeSu() == 1) {
						Hyoka.addKoho(aPt, kaiketu);
						found = true;
					}
					TamesiModosu();
				}
			}
		}
		return found;
	}
}
