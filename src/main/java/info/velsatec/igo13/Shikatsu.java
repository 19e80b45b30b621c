/*
 * Proposes candidate points for each Gun on the board by trial play. SearchShikatsu stores the
 * board and a color in static fields that every method here shares; that color is called the
 * searching color below. It then walks each Gun of gbn and sends it, by its getMeSu(gbn) value, to
 * one of the LifeDeath routines. Most routines place one or two trial moves on h_gbn with
 * TamesiUtu, rebuild it with initRenJiGun or initRen, read the resulting Gun or Ren, and undo with
 * TamesiModosu in reverse order before the next point. Results go out only as (point, value) pairs
 * through Hyoka.addKoho, and one routine also reserves follow-ups with Yoyaku.add.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

/**
 * No instance state is kept: gbn, my_isi, your_isi and h_gbn are static fields not declared in
 * this file. A second SearchShikatsu call, or a call from another thread, overwrites them for any
 * search still running.
 */
public class Shikatsu extends Tamesu implements GoConst {

	/**
	 * Entry point, and it must run before the other methods, because they read gbn, my_isi and
	 * your_isi from these static fields. init() is called only after the fields are set and before
	 * the scan. With colors 1 and 2, XOR with 3 swaps them, so a my_isi of 1 gives your_isi 2 and
	 * a my_isi of 2 gives 1.
	 */
	public static void SearchShikatsu(Goban gbn, int my_isi) {
		Shikatsu.gbn = gbn;
		Shikatsu.my_isi = my_isi;
		Shikatsu.your_isi = Shikatsu.my_isi ^ 3;
		Hyoka.setName("Shikatsu");
		init();
		SearchShikatsu();
	}

	/**
	 * The filters run in a fixed order, and each continue skips every later check for that Gun. A
	 * Gun that isSemeai accepts gets ShikatsuSemeai only. A Gun with fewer than 3 stones or
	 * getMeSu above 6 gets nothing. A point found by isExistToruGun or isExistRenrakuGun takes
	 * priority over every LifeDeath routine.
	 */
	private static void SearchShikatsu() {
		Log.e("SearchShikatsu", "tesu=" + h_gbn.getTesu());
		java.util.Hashtable gunlist = gbn.getGunList();
		for (Enumeration<Gun> e = gunlist.elements(); e.hasMoreElements();) {
			Gun gun = e.nextElement();
			gun.getGunNo();
			if (isSemeai(gun)) {
				// コウがらみの攻め合い
				ShikatsuSemeai(gun);
				continue;
			}
			if (gun.getIsiSu() < 3)
				continue;
			// The value is read once with the board argument and drives every branch below; the
			// helpers later call the no-argument getMeSu() on the same Gun.
			int mesu = gun.getMeSu(gbn);
			if (mesu > 6)
				continue;
			if (isExistToruGun(gun)) {
				// 取る手優先
				continue;
			}
			if (isExistRenrakuGun(gun)) {
				// 連絡の手優先
				continue;
			}
			// This call is in addition to the exact-value branches below, so a Gun at 2 goes
			// through LifeDeathFuusa first and then the value-2 chain.
			if (mesu <= 2) {
				LifeDeathFuusa(gun);
			}
			// For 2, the routines form a chain. The first one that returns true ends this Gun with
			// continue, which also skips LifeDeathKakeme at the bottom.
			if (mesu == 3) {
				// 眼３のとき
				LifeDeath3(gun);
			} else if (mesu == 2) {
				// 眼２のとき
				if (LifeDeath2(gun, gbn))
					continue;
				if (LifeDeath2Kou(gun, gbn))
					continue;
				if (LifeDeath2kosumi(gun))
					continue;
				// Last resort of the value-2 chain; its result is ignored, so LifeDeathKakeme
				// still runs afterwards.
				LifeDeath2to3(gun);
			} else if (mesu == 1) {
				// 眼１のとき
				LifeDeath2Kou(gun, gbn);
			} else if (mesu == 0) {
				// 眼０のとき
				LifeDeath0(gun);
			} else if (mesu == 4) {
				LifeDeath4(gun);
			} else if (mesu == 5) {
				LifeDeath4atari(gun, gbn);
			} else if (mesu == 6) {
				LifeDeath6(gun);
			}
			// Reached by every Gun with a value of 4 or less that did not leave through a continue
			// above, even when earlier routines already added proposals.
			if (mesu <= 4)
				LifeDeathKakeme(gun);
		}
	}

	// 攻め合いになっている全ての石群でどちらかが攻め合いに勝つことがわかっている場合true
	public static boolean isSemeai(Gun gun) {
		// True when the Gun's semeai flag is set and either its lost or its win flag is set. Also
		// true when neither flag is set but no neighbor Gun from getRoundGunNo has both semeai and
		// win set. Example: semeai set, lost and win clear, and one neighbor with semeai and win
		// set gives false, so the Gun falls through to the normal checks.
		if (!gun.getSemeai())
			return false;
		if (gun.getSemeaiLost())
			return true;
		if (gun.getSemeaiWin())
			return true;
		for (int j = 0; j < gun.getRoundGunSu(); j++) {
			int rno = gun.getRoundGunNo(j);
			Gun gun2 = gbn.getGun(rno);
			if (gun2.getSemeai() && gun2.getSemeaiWin())
				return false;
		}
		return true;
	}

	// 取りある場合true
	public static boolean isExistToruGun(Gun gun) {
		// Gun values with getMeSu or getFreeSu at 4 or more are left to the other routines.
		if (gun.getMeSu() >= 4)
			return false;
		if (gun.getFreeSu() >= 4)
			return false;
		int value = gun.getValue(gbn);
		// This local holds the Gun's own color and shadows the static field; the searching color
		// is written out as Shikatsu.my_isi below.
		int my_isi = gun.getIsiIro();
		Point yoso = gun.getYoso(0);
		// Each neighbor Ren with getRoundKuuSu 1 offers its single getRkuuL point kp. It is
		// skipped when getUtenai or getUtuTrr holds there for either color, or when
		// Basic.isKouTori holds. The first kp after which the Gun reaches 4 or more is proposed at
		// the Gun's value and ends the search with true.
		for (int k = 0; k < gun.getRenSu(); k++) {
			int[] r = gun.getRenNo();
			for (int i = 0; i < r.length; i++) {
				Ren ren = gbn.getRen(r[k]);
				for (int j = 0; j < ren.getRoundRenSu(); j++) {
					int rno = ren.getRoundRenNo(j);
					Ren ren2 = gbn.getRen(rno);
					if (ren2.getRoundKuuSu() == 1) {
						Point kp = ren2.getRkuuL(0);
						if (gbn.getUtenai(Shikatsu.my_isi, kp))
							continue;
						if (gbn.getUtuTrr(Shikatsu.my_isi, kp))
							continue;
						if (gbn.getUtenai(my_isi, kp))
							continue;
						if (gbn.getUtuTrr(my_isi, kp))
							continue;
						if (Basic.isKouTori(gbn, kp))
							continue;
						// The count is copied into mesu before the undo, so the decision reflects
						// the board with kp played.
						TamesiUtu(my_isi, kp);
						h_gbn.initRenJiGun();
						// The Gun is found again through its first stone yoso on the rebuilt trial
						// board, rather than through the Gun object taken from gbn.
						Gun gun2 = h_gbn.getGun(yoso);
						int mesu = gun2.getMeSu();
						TamesiModosu();
						if (mesu >= 4) {
							Hyoka.addKoho(kp, value);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	// 連絡の手がある場合true
	public static boolean isExistRenrakuGun(Gun gun) {
		// Reports true when a joining point was handled, which makes the caller skip all LifeDeath
		// routines for this Gun, even in cases where nothing is proposed.
		int mesu = gun.getMeSu();
		if (mesu >= 5)
			return false;
		if (gun.getFreeSu() >= 4)
			return false;
		Point kp = getRenrakuGun(gun);
		// Point(0,0) is the "no point" result throughout this class, and x == 0 is the test for
		// it, so a real point is expected never to have x 0.
		if (kp.x == 0)
			return false;
		// A Gun already at 4 takes its value from an existing candidate at kp, or else near kp,
		// instead of its own value; with neither, the value stays 0.
		int value = gun.getValue(gbn);
		if (mesu >= 4) {
			value = Hyoka.isExistKoho(kp);
			if (value == 0) {
				value = Hyoka.isExistKohoNear(kp);
			}
		}
		int my_isi = gun.getIsiIro();
		Point yoso = gun.getYoso(0);
		// If the joining move cannot be placed, the method stops with false and no undo is needed.
		boolean f = TamesiUtu(my_isi, kp);
		if (!f)
			return false;
		h_gbn.initRenJiGun();
		Gun gun2 = h_gbn.getGun(yoso);
		int mesu2 = gun2.getMeSu();
		// When the joined Gun is still under 4, the method looks at each neighbor Ren of the new
		// move with getRoundKuuSu 2. Tesuji.ThinkSicho is tried on that Ren's first stone, and the
		// first true result proposes a point and returns. The searching color's own Gun plays kp.
		// For the other color's Gun, a kp that gbn.isKiri reports is replaced by
		// Basic.getBestTugi(gbn, kp).
		if (mesu2 < 4) {
			Vector<Point> klist = new Vector<Point>();
			Ren ren = h_gbn.getRen(kp);
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int rno = ren.getRoundRenNo(j);
				Ren ren2 = h_gbn.getRen(rno);
				if (ren2.getRoundKuuSu() == 2)
					klist.add(ren2.getYoso(0));
			}
			for (int j = 0; j < klist.size(); j++) {
				Point k = klist.elementAt(j);
				f = Tesuji.ThinkSicho(h_gbn, k);
				if (f) {
					// The undo comes before addKoho and the return, so this early exit also leaves
					// the trial board restored.
					TamesiModosu();
					if (my_isi == Shikatsu.my_isi) {
						Hyoka.addKoho(kp, value);
					} else if (gbn.isKiri(kp)) {
						Hyoka.addKoho(Basic.getBestTugi(gbn, kp), value);
					} else {
						Hyoka.addKoho(kp, value);
					}
					return true;
				}
			}
		}
		// The rules after the undo are checked in order. A count under 4 without the semeai flag
		// gives false. A count of 4 both before and after gives false. Otherwise a starting count
		// of 4 returns true without any proposal.
		TamesiModosu();
		if (mesu2 < 4 && gun.getSemeai() == false)
			return false;
		if (mesu == 4 && mesu2 == 4)
			return false;
		if (mesu >= 4)
			return true;
		// At a cut point, CheckTateYoko index 1 or 2 equal to 2 selects that color (index 1 is
		// checked first). When the selected color is the searching color, Basic.getBestTugi's
		// point is proposed instead of kp. Example: counts [x, 2, 1] give tori 1, and with the
		// searching color 1 the getBestTugi point is proposed.
		if (gbn.isKiri(kp)) {
			int atr_tate_yoko[] = gbn.CheckTateYoko(kp);
			int tori = 0;
			if (atr_tate_yoko[1] == 2) {
				tori = 1;
			} else if (atr_tate_yoko[2] == 2) {
				tori = 2;
			}
			if (tori == Shikatsu.my_isi) {
				Hyoka.addKoho(Basic.getBestTugi(gbn, kp), value);
				return true;
			}
		}
		Hyoka.addKoho(kp, value);
		return true;
	}

	/**
	 * Returns a joining point for the Gun, or Point(0,0). The first pass covers each near link
	 * with kankei 7 or less. It keeps the link's ToBL point when it already has a Hyoka candidate.
	 * When both ends are on Nansen 2, it also keeps the Basic.GetOverSide point if that has a
	 * candidate. The highest candidate value seen is tracked throughout.
	 */
	private static Point getRenrakuGun(Gun gun) {
		Point k = new Point(0, 0);
		if (gun.getMeSu() >= 5)
			return k;
		gun.getValue(gbn);
		int my_isi = gun.getIsiIro();
		Vector<Point> klist = new Vector<Point>();
		Vector<GunFromTo> nearlist = gun.getNearList();
		int max_value = 0;
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			if (from.kankei <= 7) {
				Point kp = from.ToBL;
				int v = Hyoka.isExistKoho(kp);
				if (v > 0) {
					klist.add(kp);
					if (v > max_value) {
						max_value = v;
					}
				}
				Point fp = from.FromBL;
				if (gbn.Nansen(fp) == 2 && gbn.Nansen(kp) == 2) {
					Point mk = Basic.GetOverSide(fp, kp);
					int v2 = Hyoka.isExistKoho(mk);
					if (v2 > 0) {
						klist.add(mk);
						if (v2 > max_value) {
							max_value = v2;
						}
					}
				}
			}
		}
		// Once anything was kept, the getKiruLocate points are never consulted, even when every
		// kept point fails the getUtenai check and k stays Point(0,0).
		if (klist.size() > 0) {
			for (int i = 0; i < klist.size(); i++) {
				Point kp = klist.elementAt(i);
				if (gbn.getUtenai(my_isi, kp))
					continue;
				int v = Hyoka.isExistKoho(kp);
				// Later matches overwrite earlier ones, so with kept values 5, 8 and 8 the second
				// point valued 8 is returned.
				if (v == max_value)
					k = kp;
			}
			return k;
		}
		Vector<Point> kiru_point = gun.getKiruLocate();
		for (int j = 0; j < kiru_point.size(); j++) {
			Point kp = kiru_point.elementAt(j);
			int v = Hyoka.isExistKohoNear(kp);
			if (v > 0)
				return kp;
		}
		return k;
	}

	/**
	 * Dispatch for a Gun at 4. With any free point only the two Nozoki checks run. Otherwise a
	 * true LifeDeath4HaneTugi2sen ends the method, and a Gun with getSeki true gets only the two
	 * seki routines. Every other Gun walks its Ji list.
	 */
	private static void LifeDeath4(Gun gun) {
		if (gun.getFreeSu() >= 1) {
			// 隙のある４眼
			LifeDeath4Nozoki22(gun);
			LifeDeath4Nozoki(gun);
			return;
		}
		// 跳で元気な２線
		if (LifeDeath4HaneTugi2sen(gun))
			return;
		if (gun.getSeki()) {
			LifeDeath4Seki(gun);
			LifeDeath4SekiBoader(gun, gbn);
			return;
		}
		int value = gun.getValue(gbn);
		int atariJi = 0;
		int conbiJi = 0;
		// Each Ji's own getMeSu selects its routines. A 4 or 2 runs the shared set plus routines
		// for that value. A 3 is counted and runs LifeDeath4conbi. A 1 is counted and runs the two
		// border routines.
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			int jimesu = ji.getMeSu();
			if (jimesu == 4 || jimesu == 2) {
				LifeDeath4kakeme(ji, gun);
				// アタリの手
				Point ktori = LifeDeath4atari(ji, gun, gbn);
				if (ktori.x > 0)
					Hyoka.addKoho(ktori, value);
				// 地限定
				Point kjigen = LifeDeath4Area(ji, gun, gbn);
				if (kjigen.x > 0)
					Hyoka.addKoho(kjigen, value);
				LifeDeath4conbi(ji, gun);
				// 駄目詰まりの部分
				LifeDeath4Damezumari(ji, gun);
				if (jimesu == 2) {
					// カケメ狙いの石がある場合
					Point kakemekamo2 = LifeDeath4kakemeKamo2(ji, gun, gbn);
					if (kakemekamo2.x > 0)
						Hyoka.addKoho(kakemekamo2, value);
					LifeDeath4kakemeKamo(ji, gun, gbn);
					LifeDeath4TobikomiAtari(ji, gun, gbn);
				} else if (jimesu == 4) {
					LifeDeath4Kushi(ji, gun);
					Point k2 = LifeDeath4DameDumariKakeme(ji, gun, gbn);
					if (k2.x > 0)
						Hyoka.addKoho(k2, value);
					LifeDeath4Boader21(ji, gun, gbn);
					LifeDeath4Seki(ji, gun, gbn);
					LifeDeath4Magari4(ji, gun, gbn);
					LifeDeath4Sumi7(ji, gun, gbn);
				}
				LifeDeath4Tobikomi(ji, gun, gbn);
			} else if (jimesu == 3) {
				conbiJi++;
				LifeDeath4conbi(ji, gun);
			} else if (jimesu == 1) {
				atariJi++;
				LifeDeath4boaderAtari(ji, gun);
				LifeDeath4boaderSente(ji, gun);
			}
		}
		// Only a Gun with exactly one Ji at 1 and exactly one Ji at 3 gets these two. Both of them
		// rescan the Ji list themselves to find those Ji.
		if (atariJi == 1) {
			if (conbiJi == 1) {
				LifeDeath4sente(gun);
				LifeDeath4HanganAtari(gun);
			}
		}
		// Runs for every non-seki Gun without free points that reached here, whatever the per-Ji
		// routines proposed.
		LifeDeath4SakiYomi(gun);
	}

	// 跳・飛で元気な２線
	private static boolean LifeDeath4HaneTugi2sen(Gun gun) {
		// Covers near links with kankei 4 to 7 whose ToBL point kp is on Nansen 2, has getJiSts 0
		// and has CheckTateYoko[0] of 3. Each getTateYokoLocate point ky at Kankei2Point 1 from
		// the link's FromBL must pass the same three tests. Each such pair proposes kp for the
		// searching color's own Gun, or ky for the other color's Gun. The remaining two points are
		// reserved with Yoyaku.add.
		boolean f = false;
		int my_isi = gun.getIsiIro();
		int value = gun.getValue(gbn);
		// The value is capped for every pair, so a Gun value of 35 proposes at 20.
		if (value > 20)
			value = 20;
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			if (from.kankei < 4 || from.kankei > 7)
				continue; // 向きが違う
			Point kp = from.ToBL;
			if (gbn.Nansen(kp) != 2)
				continue; // ２線じゃない
			if (gbn.getJiSts(kp) != 0)
				continue;
			if (gbn.CheckTateYoko(kp)[0] != 3)
				continue;
			Point fp = from.FromBL;
			Vector<Point> tate_yoko = gbn.getTateYokoLocate(kp, 0);
			for (int i = 0; i < tate_yoko.size(); i++) {
				Point ky = tate_yoko.elementAt(i);
				if (Kankei.Kankei2Point(fp, ky) != 1)
					continue;
				// 元気な２線がある
				if (gbn.Nansen(ky) != 2 || gbn.getJiSts(ky) != 0
						|| gbn.CheckTateYoko(ky)[0] != 3) {
					continue;
				}
				if (my_isi == Shikatsu.my_isi) {
					Hyoka.addKoho(kp, value);
					Yoyaku.add(kp, Basic.GetOverSide(ky, kp), ky);
				} else {
					Hyoka.addKoho(ky, value);
					Yoyaku.add(ky, Basic.GetOverSide(kp, ky), kp);
				}
				// Several pairs can each add a proposal; any pair at all returns true and makes
				// LifeDeath4 stop early.
				f = true;
			}
		}
		return f;
	}

	// 隙がある４眼に打たせる手がある場合の処理
	private static void LifeDeath4Nozoki22(Gun gun) {
		// Only a Gun with exactly one free point is checked. That point is proposed at the full
		// Gun value when getSumiLocate gives x or y equal to 2 and gbn.isNozoki is not 0.
		if (gun.getFreeSu() != 1)
			return;
		Point fp = gun.getFreeList().elementAt(0);
		Point s = gbn.getSumiLocate(fp);
		if (s.x != 2 && s.y != 2)
			return;
		int local = gbn.isNozoki(fp);
		if (local == 0)
			return;
		Hyoka.addKoho(fp, gun.getValue(gbn));
	}

	// 隙がある場合の処理
	private static void LifeDeath4Nozoki(Gun gun) {
		// Only a Gun with a single Ji is checked. Each free point whose getNozokiKiri result has x
		// other than 0 is proposed; that result is used only as the test, not as the proposed
		// point.
		if (gun.getFreeSu() == 0)
			return;
		if (gun.getJisu() != 1)
			return;
		Vector<Point> freelist = gun.getFreeList();
		for (int j = 0; j < freelist.size(); j++) {
			Point fp = freelist.elementAt(j);
			Point kp = gbn.getNozokiKiri(fp);
			if (kp.x == 0)
				continue;
			Hyoka.addKoho(fp, gun.getValue(gbn));
		}
	}

	// セキ２眼の処理
	private static void LifeDeath4Seki(Gun gun) {
		// Covers each Ji with getMeSu 4 and exactly 5 points. Each getSekiKorosuTe point that the
		// other color may play is tried for that color. It is proposed, at the value read from the
		// trial board, when the Gun then has 2 or fewer.
		if (!gun.getSeki())
			return;
		int your_isi = gun.getIsiIro() ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			if (ji.getMeSu() != 4)
				continue;
			if (ji.getJiSu() != 5)
				continue;
			// 目を減らす手
			Vector<Point> toruList = ji.getSekiKorosuTe(gbn);
			for (int j2 = 0; j2 < toruList.size(); j2++) {
				Point tp = toruList.elementAt(j2);
				if (gbn.getUtenai(your_isi, tp))
					continue;
				if (gbn.getUtuTrr(your_isi, tp))
					continue;
				TamesiUtu(your_isi, tp);
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(yoso1);
				// The Gun is looked up by its first stone and, when that point holds no Gun on
				// h_gbn, by its last stone; the same two-step lookup recurs in many methods below.
				if (g == null)
					g = h_gbn.getGun(yoso2);
				if (g.getMeSu() <= 2)
					Hyoka.addKoho(tp, g.getValue(h_gbn));
				TamesiModosu();
			}
		}
	}

	/**
	 * Requires a Gun without free points and a Ji of 7 points with 3 parts. Parts are counted at
	 * getSumiLocate (1,2), (1,3) and (2,2). Only when all three land in those spots is a point
	 * proposed, and the (1,3) part is preferred over the (2,2) part. Example: parts at (1,2),
	 * (1,3) and (2,2) propose the (1,3) part. Two at (1,2) plus one at (2,2) propose the (2,2)
	 * part.
	 */
	private static void LifeDeath4Sumi7(Ji ji, Gun gun,
			Goban goban) {
		if (gun.getFreeSu() != 0)
			return;
		if (ji.getJiSu() != 7)
			return;
		if (ji.getPartSu() != 3)
			return;
		Vector<Point> plist = ji.getPartLocate();
		Point k2 = new Point(0, 0);
		Point k3 = new Point(0, 0);
		int count = 0;
		for (int j = 0; j < plist.size(); j++) {
			Point kp = plist.elementAt(j);
			Point s = gbn.getSumiLocate(kp);
			if (s.x == 1 && s.y == 2)
				count++;
			if (s.x == 1 && s.y == 3) {
				k2 = kp;
				count++;
			}
			if (s.x == 2 && s.y == 2) {
				k3 = kp;
				count++;
			}
		}
		int value = gun.getValue(gbn);
		if (count == 3) {
			if (k2.x > 0) {
				Hyoka.addKoho(k2, value);
			} else if (k3.x > 0) {
				Hyoka.addKoho(k3, value);
			}
		}

	}

	// 間一津先の処理
	private static void LifeDeath4Magari4(Ji ji, Gun gun,
			Goban goban) {
		// Requires a Ji with 3 parts and at most 5 points. Each part at getSumiLocate (1,2) with a
		// CheckKsm count at index 0 or at the other color's index is tried for the other color.
		// Parts where the Gun then keeps more than 2 are undone and skipped.
		if (ji.getPartSu() != 3)
			return;
		if (ji.getJiSu() > 5)
			return;
		int your_isi = gun.getIsiIro() ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		for (int j = 0; j < ji.getPartSu(); j++) {
			Point kp = ji.getPartPoint(j);
			Point s = goban.getSumiLocate(kp);
			if (s.x != 1 || s.y != 2)
				continue;
			int ksm[] = goban.CheckKsm(kp);
			if (ksm[0] + ksm[your_isi] == 0)
				continue;
			// 間一津観点
			TamesiUtu(your_isi, kp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			if (g.getMeSu() > 2) {
				TamesiModosu();
				continue;
			}
			int value = g.getValue(h_gbn);
			if (your_isi == my_isi) {
				Hyoka.addKoho(kp, value);
			} else {
				// This is read on h_gbn while the other color's trial move is still in place, so
				// it reflects the position after kp; without it, kp itself is proposed.
				Point ktori = ji.getKorosuTeBoader(h_gbn);
				if (ktori.x > 0) {
					Hyoka.addKoho(ktori, value);
				} else {
					Hyoka.addKoho(kp, value);
				}
			}
			TamesiModosu();
		}
	}

	// 地にノゾキの手がある場合
	private static void LifeDeath4SekiBoader(Gun gun, Goban goban) {
		// Applies to a Gun with getSeki true. Each border point kp of each Ji with getStatus 0 is
		// paired with each of its orthogonal neighbors np at getJiSts 0. The other color plays np,
		// then the Gun's color plays kp. np is proposed when the Gun is then getDeath.
		if (!gun.getSeki())
			return;
		// 自分のセキ２眼の場合
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = goban.getJi(jno);
			if (ji.getBorderSu() == 0)
				continue;
			Vector<Point> border_point = ji.getBoaderLocate();
			for (int j2 = 0; j2 < border_point.size(); j2++) {
				Point kp = border_point.elementAt(j2);
				if (goban.getStatus(kp) != 0)
					continue;
				Vector<Point> tate_yoko = goban.getTateYokoLocate(kp, 0);
				for (int j3 = 0; j3 < tate_yoko.size(); j3++) {
					Point np = tate_yoko.elementAt(j3);
					if (goban.getJiSts(np) != 0)
						continue;
					TamesiUtu(your_isi, np);
					boolean f = TamesiUtu(my_isi, kp);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(yoso1);
					if (g == null) {
						g = h_gbn.getGun(yoso2);
					}
					if (g.getDeath()) {
						Hyoka.addKoho(np, gun.getValue(goban));
					}
					// The second trial move is undone only if its TamesiUtu returned true; the
					// first is undone in every case.
					if (f)
						TamesiModosu();
					TamesiModosu();
				}
			}
		}
	}

	/**
	 * Tries the other color at each border point of the Ji at getSumiLocate (2,1). The point is
	 * proposed at the Gun's value when the Gun, found by its first stone only, drops to 2 or
	 * fewer.
	 */
	private static void LifeDeath4Boader21(Ji ji, Gun gun,
			Goban goban) {
		int your_isi = gun.getIsiIro() ^ 3;
		Point yoso1 = gun.getYoso(0);
		int value = gun.getValue(gbn);
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int j = 0; j < bplist.size(); j++) {
			Point kp = bplist.elementAt(j);
			Point s = gbn.getSumiLocate(kp);
			if (s.x != 2 || s.y != 1)
				continue;
			TamesiUtu(your_isi, kp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g.getMeSu() <= 2)
				Hyoka.addKoho(kp, value);
			TamesiModosu();
		}
	}

	/**
	 * Requires a single-part Ji. When the other color may play the part, it is played and proposed
	 * at Hyoka1's score if the Gun read at that point on h_gbn has getSeki true.
	 */
	private static void LifeDeath4Seki(Ji ji, Gun gun,
			Goban goban) {
		// 互いに目をつぶし合うセキ
		if (ji.getPartSu() != 1)
			return;
		Point tp = ji.getPartPoint(0);
		int your_isi = gun.getIsiIro() ^ 3;
		if (goban.getUtenai(your_isi, tp))
			return;
		if (goban.getUtuTrr(your_isi, tp))
			return;
		TamesiUtu(your_isi, tp);
		int v = Hyoka1(your_isi);
		boolean f = h_gbn.getGun(tp).getSeki();
		if (f) {
			Hyoka.addKoho(tp, v);
		}
		TamesiModosu();
	}

	/**
	 * Plays the Ji's getKorosuTe4kakeme point for the other color. It is proposed when the Gun
	 * ends at 3 or below, and exactly 3 halves the trial-board value, so 30 becomes 15. If neither
	 * stone finds a Gun, nothing is proposed.
	 */
	private static void LifeDeath4kakeme(Ji ji, Gun gun) {
		Point k = ji.getKorosuTe4kakeme(gbn);
		if (k.x == 0)
			return;
		int your_isi = gun.getIsiIro() ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		boolean f = TamesiUtu(your_isi, k);
		if (!f)
			return;
		h_gbn.initRenJiGun();
		Gun g = h_gbn.getGun(yoso1);
		if (g == null)
			g = h_gbn.getGun(yoso2);
		if (g == null) {
			TamesiModosu();
			return;
		}
		if (g.getMeSu() <= 3) {
			int value = g.getValue(h_gbn);
			if (g.getMeSu() == 3)
				value /= 2;
			Hyoka.addKoho(k, value);
		}
		TamesiModosu();
	}

	private static void LifeDeath4KeimaA(Ji ji, Gun gun,
			Goban goban) {
		if (ji.getBorderSu() == 0)
			return;
		int your_isi = gun.getIsiIro() ^ 3;
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int j = 0; j < bplist.size(); j++) {
			Point tp = bplist.elementAt(j);
			int n = goban.Nansen(tp);
			if (n != 1)
				continue;
			if (!goban.getLocateInfo(tp).existOkeima(your_isi))
				continue; // オケイマの筋がない
			int value = gun.getValue(goban);
			if (your_isi == my_isi) {
				Hyoka.addKoho(tp, value);
			} else {
				Vector<Point> k = goban.getKsmLocate(tp, 0);
				if (k.size() > 0) {
					Hyoka.addKoho(k.elementAt(0), value);
				}
			}
		}
	}

	/**
	 * Requires a Ji of 2 points with exactly one getKakemeKamoLocate point kk that aite, the Gun's
	 * opposite color, may play. The branch taken depends on goban.getAtari(aite, kk), and
	 * Point(0,0) means no result.
	 */
	private static Point LifeDeath4kakemeKamo2(Ji ji, Gun gun,
			Goban goban) {
		Point k = new Point(0, 0);
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		if (ji.getJiSu() != 2)
			return k;
		if (ji.getKakemeKamoSu() != 1)
			return k;
		Point kk = ji.getKakemeKamoLocate().elementAt(0);
		if (goban.getUtenai(aite, kk))
			return k;
		int atari = goban.getAtari(aite, kk);
		// For 1: aite plays kk, and the first neighbor Ren with getKuuSu 1 gives its point r,
		// which the Gun's color then plays. If that move fails, kk is returned. If the move's own
		// Ren has getKuuSu 1, kk is returned when aite is the searching color and r otherwise. If
		// neither applies, nothing is returned.
		if (atari == 1) {
			// アタリの場合
			TamesiUtu(aite, kk);
			h_gbn.initRen();
			Ren ren = h_gbn.getRen(kk);
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int rno = ren.getRoundRenNo(j);
				Ren ren2 = h_gbn.getRen(rno);
				if (ren2.getKuuSu(h_gbn) != 1)
					continue;
				Point r = ren2.getRkuuL(0);
				boolean f = TamesiUtu(my_isi, r);
				if (f) {
					h_gbn.initRen();
					if (h_gbn.getRen(r).getKuuSu(h_gbn) == 1) {
						if (aite == Shikatsu.my_isi) {
							k = kk;
						} else {
							k = r;
						}
					}
					TamesiModosu();
				} else {
					k = kk;
				}
				// Only the first neighbor Ren with getKuuSu 1 is examined, whatever its outcome.
				break;
			}
			TamesiModosu();
			return k;
		} else if (atari == 2) {
			// ２アタリの場合
			if (aite == Shikatsu.my_isi) {
				k = kk;
			} else {
				// For 2 with aite not the searching color, the last diagonal neighbor of kk with
				// getJiSts 0 is returned, or Point(0,0) if there is none.
				Vector<Point> ksm = goban.getKsmLocate(kk, 0);
				for (int j = 0; j < ksm.size(); j++) {
					Point kp = ksm.elementAt(j);
					if (goban.getJiSts(kp) == 0) {
						k = kp;
					}
				}
			}
		}
		return k;
	}

	private static void LifeDeath4kakemeKamo(Ji ji, Gun gun,
			Goban goban) {
		// アタリが狙い
		int your_isi = gun.getIsiIro() ^ 3;
		int value = gun.getValue(goban);
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int jisu = ji.getJiSu();
		if (jisu == 1) {
			// The searching color, not the Gun's color, is passed first; LifeDeath4kakemeKamo1
			// compares it with the attacking color to pick between its two answers.
			Point k = LifeDeath4kakemeKamo1(my_isi, ji, gun, goban);
			if (k.x > 0)
				Hyoka.addKoho(k, value);
		} else if (jisu == 3 && ji.getPartSu() == 1 && ji.getIsiSu(goban) == 1) {
			Point tp = ji.getPartPoint(0);
			TamesiUtu(your_isi, tp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			int mesu = g.getMeSu();
			TamesiModosu();
			if (mesu <= 2)
				Hyoka.addKoho(tp, value);
		}
	}

	private static Point LifeDeath4kakemeKamo1(int my_isi, Ji ji,
			Gun gun, Goban goban) {
		Point k = new Point(0, 0);
		// Here your_isi holds the Gun's own color and aite the other color, the reverse of the
		// naming in most methods.
		int your_isi = gun.getIsiIro();
		int aite = your_isi ^ 3;
		Point yoso = ji.getYoso(0);
		// The Ji's single point yoso must have one CheckKsm count at index 0 and two at aite. Its
		// first diagonal point tkp must be getUtuTrr for aite and have exactly one orthogonal
		// point tktkp. Then aite plays tktkp and the Gun's color plays tkp. The routine returns
		// only if the move at tkp is left with getKuuSu 1.
		int ksm[] = goban.CheckKsm(yoso);
		if (ksm[0] != 1)
			return k;
		if (ksm[aite] != 2)
			return k;
		Vector<Point> ksmlist = goban.getKsmLocate(yoso, 0);
		Point tkp = ksmlist.elementAt(0);
		if (!goban.getUtuTrr(aite, tkp))
			return k;
		Vector<Point> tllist = goban.getTateYokoLocate(tkp, 0);
		if (tllist.size() != 1)
			return k;
		Point tktkp = tllist.elementAt(0);
		TamesiUtu(aite, tktkp);
		TamesiUtu(your_isi, tkp);
		h_gbn.initRen();
		Ren ren = h_gbn.getRen(tkp);
		if (ren.getKuuSu(h_gbn) == 1) {
			if (aite == my_isi) {
				k = tktkp;
			} else {
				// These lookups read goban, the board passed in, not h_gbn. The result is the
				// getRkuuL point of the last aite diagonal Ren at yoso whose getRoundKuuSu is 1.
				ksmlist = goban.getKsmLocate(yoso, aite);
				for (int j = 0; j < ksmlist.size(); j++) {
					Point ksmp = ksmlist.elementAt(j);
					ren = goban.getRen(ksmp);
					if (ren.getRoundKuuSu() == 1) {
						k = ren.getRkuuL(0);
					}
				}
			}
		}
		TamesiModosu();
		TamesiModosu();
		return k;
	}

	/**
	 * Called for a Gun at 5; your_isi is the Gun's own color and aa_isi the other. Near links with
	 * kankei 3 or less are checked. The other color plays ToBL when it has getJiSts 0, is playable
	 * for that color, and gives getAtari. For the searching color's own Gun the point must also be
	 * playable for the Gun.
	 */
	private static void LifeDeath4atari(Gun gun, Goban goban) {
		Point yoso = gun.getYoso(0);
		int value = gun.getValue(goban);
		int your_isi = gun.getIsiIro();
		int aa_isi = your_isi ^ 3;
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			if (from.kankei > 3)
				continue;
			Point tp = from.ToBL;
			if (gbn.getJiSts(tp) != 0)
				continue;
			if (goban.getUtenai(aa_isi, tp))
				continue;
			if (goban.getUtuTrr(aa_isi, tp))
				continue;
			int atari = goban.getAtari(aa_isi, tp);
			if (atari == 0)
				continue;
			if (your_isi == my_isi) {
				if (goban.getUtenai(your_isi, tp))
					continue;
				if (goban.getUtuTrr(your_isi, tp))
					continue;
			}
			TamesiUtu(aa_isi, tp);
			// The Gun answers at the point from getTateYokoAtariTugi. Its count after the answer
			// decides the proposal: 0 if the answer cannot be placed, or the Gun's own count when
			// there is no answer point.
			Point k = getTateYokoAtariTugi(tp);
			int mesu;
			if (k.x > 0) {
				if (TamesiUtu(your_isi, k)) {
					h_gbn.initRenJiGun();
					mesu = h_gbn.getGun(k).getMeSu();
					TamesiModosu();
				} else {
					mesu = 0;
				}
			} else {
				h_gbn.initRenJiGun();
				mesu = h_gbn.getGun(yoso).getMeSu();
			}
			TamesiModosu();
			// Counts above 3 skip the point. A 3 halves value, and since value is not reset inside
			// the loop the halving accumulates: from 40, two such points get 20 and then 10.
			if (mesu > 3) {
				continue;
			}
			if (mesu == 3)
				value /= 2;
			Hyoka.addKoho(tp, value);
		}
	}

	/**
	 * Given a trial move just placed at tp, finds the first orthogonal Ren of the opposite color
	 * with getKuuSu 1. If one of that Ren's neighbors has getKuuSu 1, that neighbor's getRkuuL
	 * point is returned; otherwise the Ren's own point is returned. Point(0,0) means no such Ren.
	 */
	private static Point getTateYokoAtariTugi(Point tp) {
		Point k = new Point(0, 0);
		h_gbn.initRen();
		Ren yokoren = h_gbn.getRen(tp);
		int your_isi = yokoren.getIsiIro() ^ 3;
		int tyrr[] = h_gbn.getTateYokoRenNo(your_isi, tp);
		for (int i = 0; i < tyrr.length; i++) {
			Ren ren = h_gbn.getRen(tyrr[i]);
			if (ren.getKuuSu(h_gbn) != 1)
				continue;
			for (int j = 0; j < ren.getRoundRenSu(); j++) {
				int rno = ren.getRoundRenNo(j);
				Ren ren2 = h_gbn.getRen(rno);
				if (ren2.getKuuSu(h_gbn) == 1) {
					k = ren2.getRkuuL(0);
					return k;
				}
			}
			k = ren.getRkuuL(0);
			return k;
		}
		return k;
	}

	/**
	 * Runs the same test as the Gun version over the Ji's getKuuLocate points, with the Gun's
	 * first stone as the lookup. It returns the last point proposed, or Point(0,0), and halves
	 * value the same cumulative way. NakateOrBoader and LifeDeath4HanganAtari call it on h_gbn
	 * with a trial Gun and use the result as a found flag, while its own proposals are still
	 * added.
	 */
	private static Point LifeDeath4atari(Ji ji, Gun gun,
			Goban goban) {
		Point kp = new Point(0, 0);
		if (ji.getJiSu() < 2)
			return kp;
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Vector<Point> k = ji.getKuuLocate(goban);
		if (k.size() == 0)
			return kp;
		Point tp2 = gun.getYoso(0);
		int value = gun.getValue(goban);
		for (int j = 0; j < k.size(); j++) {
			Point tp = k.elementAt(j);
			if (goban.getUtenai(your_isi, tp))
				continue;
			if (goban.getUtuTrr(your_isi, tp))
				continue;
			if (goban.getAtari(your_isi, tp) == 0)
				continue;
			TamesiUtu(your_isi, tp);
			Point tk = getTateYokoAtariTugi(tp);
			int mesu;
			if (tk.x > 0) {
				if (TamesiUtu(my_isi, tk)) {
					h_gbn.initRenJiGun();
					mesu = h_gbn.getGun(tk).getMeSu();
					TamesiModosu();
				} else {
					mesu = 0;
				}
			} else {
				h_gbn.initRenJiGun();
				mesu = h_gbn.getGun(tp2).getMeSu();
			}
			TamesiModosu();
			if (mesu > 3) {
				continue;
			}
			if (mesu == 3)
				value /= 2;
			Hyoka.addKoho(tp, value);
			kp = tp;
		}
		return kp;
	}

	/**
	 * Skips a Gun already held in Yoyaku. A Gun with 1 to 3 free points goes to LifeDeath3Free1,
	 * and any free point at all ends processing here.
	 */
	private static void LifeDeath3(Gun gun) {
		Log.e("LifeDeath3", "tesu=" + h_gbn.getTesu());

		if (Yoyaku.isExistGunNo(gun.getGunNo()))
			return;
		if (gun.getFreeSu() >= 1) {
			if (gun.getFreeSu() <= 3)
				LifeDeath3Free1(gun);
			return;
		}
		// If playing any Hyoka high-value point for the Gun's own color lifts the Gun above 4, the
		// Gun gets nothing more.
		Vector<Point> heighlist = Hyoka.getHeightPointList();
		int my_isi = gun.getIsiIro();
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		for (int i = 0; i < heighlist.size(); i++) {
			Point tp = heighlist.elementAt(i);
			boolean f = TamesiUtu(my_isi, tp);
			if (f) {
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(yoso1);
				if (g == null)
					g = h_gbn.getGun(yoso2);
				int mesu = g.getMeSu();
				TamesiModosu();
				if (mesu > 4)
					return;
			}
		}
		// The routines run in order, and the first that returns true stops the method.
		// LifeDeath3ji runs once per Ji and stops at the first Ji that reports.
		boolean f = LifeDeath3Simple(gun);
		if (f)
			return;
		f = LifeDeath3AtariBoader(gun);
		if (f)
			return;
		f = LifeDeath3AtariNaka(gun, gbn);
		if (f)
			return;
		f = LifeDeath3SenteBoader(gun);
		if (f)
			return;
		int value = gun.getValue(gbn);
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			f = LifeDeath3ji(ji, gun, value);
			if (f)
				return;
		}
		if (f)
			return;
		// LifeDeath2Kou returns false at once for a Gun with free points, but such a Gun already
		// returned above.
		if (LifeDeath2Kou(gun, gbn))
			return;
		// Last resort, which acts only on a Ji with getMeSu 3, no parts, at least 6 points and a
		// border.
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			if (LifeDeath3Part(ji, gun, value))
				return;
		}
	}

	/**
	 * Each free point is proposed at two thirds of the Gun value. The cap is 20 for the other
	 * color's Gun and 15 with 3 or more free points. Example: value 45 gives 30, then 20 for the
	 * other color's Gun, and 15 with three free points.
	 */
	private static void LifeDeath3Free1(Gun gun) {
		Vector<Point> freelist = gun.getFreeList();
		int my_isi = gun.getIsiIro();
		int value = gun.getValue(gbn) * 2 / 3;
		// your_isi here is the static field for the other color, since this method declares no
		// local of that name.
		if (my_isi == your_isi) {
			if (value > 20)
				value = 20;
		}
		if (freelist.size() >= 3) {
			if (value > 15)
				value = 15;
		}
		for (int j = 0; j < freelist.size(); j++) {
			Point fp = freelist.elementAt(j);
			Hyoka.addKoho(fp, value);
		}
		// The searching color's own Gun also gets each getHaneLocate point that is not getUtuTrr
		// and gives a positive getAtari. The other color's Gun gets every getHaneLocate2 point
		// without further tests.
		if (my_isi == Shikatsu.my_isi) {
			Vector<Point> hanelist = gun.getHaneLocate(gbn);
			for (int j = 0; j < hanelist.size(); j++) {
				Point hp = hanelist.elementAt(j);
				if (gbn.getUtuTrr(my_isi, hp))
					continue;
				if (gbn.getAtari(my_isi, hp) <= 0)
					continue;
				Hyoka.addKoho(hp, value);
			}
		} else {
			Vector<Point> hplist = gun.getHaneLocate2(gbn);
			for (int j = 0; j < hplist.size(); j++) {
				Point hp = hplist.elementAt(j);
				Hyoka.addKoho(hp, value);
			}
		}
	}

	/**
	 * Covers Ji with exactly 2 parts. If any part is getUtuTrr for the other color, the method
	 * returns its result so far, skipping later Ji. Otherwise each part where the other color has
	 * a positive getAtari is proposed.
	 */
	private static boolean LifeDeath3AtariNaka(Gun gun, Goban goban) {
		boolean f = false;
		int value = gun.getValue(goban);
		int aite_isi = gun.getIsiIro() ^ 3;
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = goban.getJi(jno);
			if (ji.getPartSu() != 2)
				continue;
			Vector<Point> part_point = ji.getPartLocate();
			boolean utu_trr = false;
			for (int j = 0; j < part_point.size(); j++) {
				Point tp = part_point.elementAt(j);
				if (goban.getUtuTrr(aite_isi, tp)) {
					utu_trr = true;
				}
			}
			if (utu_trr)
				return f;
			for (int j = 0; j < part_point.size(); j++) {
				Point tp = part_point.elementAt(j);
				int atari = goban.getAtari(aite_isi, tp);
				if (atari <= 0)
					continue;
				Hyoka.addKoho(tp, value);
				f = true;
			}
		}
		return f;
	}

	/**
	 * Looks for border points on Nansen 1 with getStatus 0. For each, it checks orthogonal points
	 * tp at getJiSts 0 on Nansen 2 whose CheckTateYoko counts are 1, 2 and 1 at index 0, the Gun's
	 * color and the other color. The two Gun-colored neighbors must be at Kankei2Point 3. Each
	 * match is passed to the overload, and the first true result ends the search.
	 */
	private static boolean LifeDeath3SenteBoader(Gun gun) {
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			Vector<Point> blist = ji.getBoaderLocate();
			for (int j2 = 0; j2 < blist.size(); j2++) {
				Point yoko2_tp = blist.elementAt(j2);
				if (gbn.Nansen(yoko2_tp) != 1)
					continue;
				if (gbn.getStatus(yoko2_tp) != 0)
					continue;
				Vector<Point> tate_yoko = gbn
						.getTateYokoLocate(yoko2_tp, 0);
				for (int j3 = 0; j3 < tate_yoko.size(); j3++) {
					Point tp = tate_yoko.elementAt(j3);
					if (gbn.getJiSts(tp) != 0)
						continue;
					if (gbn.Nansen(tp) != 2)
						continue;
					int kuu[] = gbn.CheckTateYoko(tp);
					if (kuu[0] != 1)
						continue;
					if (kuu[my_isi] != 2)
						continue;
					if (kuu[your_isi] != 1)
						continue;
					// 片アテの処理へ
					Vector<Point> toguto = gbn.getTateYokoLocate(tp, my_isi);
					Point toru1 = toguto.elementAt(0);
					Point toru2 = toguto.elementAt(1);
					int k = Kankei.Kankei2Point(toru1, toru2);
					if (k != 3)
						continue;
					boolean f = LifeDeath3SenteBoader(tp, yoko2_tp, gun);
					if (f)
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * The other color plays tp and the Gun plays the first-line point. Each getJiSts-0 neighbor np
	 * of any border point, other than tp, at getSumiLocate (1,2), is then tried for the other
	 * color. tp is proposed, possibly more than once, whenever the Gun holding yoko2_tp drops to 2
	 * or fewer. The two setup moves are undone only after all inner trials.
	 */
	private static boolean LifeDeath3SenteBoader(Point tp, Point yoko2_tp,
			Gun gun) {
		int value = gun.getValue(gbn);
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		TamesiUtu(your_isi, tp);
		TamesiUtu(my_isi, yoko2_tp);
		boolean f = false;
		for (int k = 0; k < gun.getJisu(); k++) {
			int jno = gun.getJiNo(k);
			Ji ji = gbn.getJi(jno);
			Vector<Point> blist = ji.getBoaderLocate();
			for (int k2 = 0; k2 < blist.size(); k2++) {
				Point kp = blist.elementAt(k2);
				Vector<Point> tate_yoko = gbn.getTateYokoLocate(kp, 0);
				for (int k3 = 0; k3 < tate_yoko.size(); k3++) {
					Point np = tate_yoko.elementAt(k3);
					if (gbn.getJiSts(np) != 0)
						continue;
					if (np.x == tp.x && np.y == tp.y)
						continue;
					Point sp = gbn.getSumiLocate(np);
					if (sp.x != 1 || sp.y != 2)
						continue;
					TamesiUtu(your_isi, np);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(yoko2_tp);
					if (g.getMeSu() <= 2) {
						Hyoka.addKoho(tp, value);
						f = true;
					}
					TamesiModosu();
				}
			}
		}
		TamesiModosu();
		TamesiModosu();
		return f;
	}

	/**
	 * For each border point tp and each orthogonal neighbor np at getJiSts 0, the candidate is
	 * Basic.GetOverSide(tp, np). It must have getStatus 0, not be getUtuTrr, and give a non-zero
	 * getAtari for the Gun's color. No orthogonal opponent Ren there may pass isRoundRenAtari. It
	 * is proposed when the Gun holding it then has 4 or more.
	 */
	private static boolean LifeDeath3AtariBoader(Gun gun) {
		int my_isi = gun.getIsiIro();
		int aite_isi = my_isi ^ 3;
		boolean f = false;
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = gbn.getJi(jno);
			Vector<Point> bp = ji.getBoaderLocate();
			for (int j2 = 0; j2 < bp.size(); j2++) {
				Point tp = bp.elementAt(j2);
				Vector<Point> tate_yoko = gbn.getTateYokoLocate(tp, 0);
				for (int j3 = 0; j3 < tate_yoko.size(); j3++) {
					Point np = tate_yoko.elementAt(j3);
					if (gbn.getJiSts(np) != 0)
						continue;
					Point np2 = Basic.GetOverSide(tp, np);
					if (gbn.getStatus(np2) != 0)
						continue;
					if (gbn.getUtuTrr(my_isi, np2))
						continue;
					int atari = gbn.getAtari(my_isi, np2);
					if (atari == 0)
						continue;
					int tyrr[] = gbn.getTateYokoRenNo(aite_isi, np2);
					boolean f2 = false;
					for (int j4 = 0; j4 < tyrr.length; j4++) {
						gbn.getRen(tyrr[j4]);
						if (isRoundRenAtari(tyrr[j4], gbn)) {
							f2 = true;
							break;
						}
					}
					if (f2 == true)
						continue;
					TamesiUtu(my_isi, np2);
					h_gbn.initRenJiGun();
					if (h_gbn.getGun(np2).getMeSu() >= 4) {
						Hyoka.addKoho(np2, gun.getValue(gbn));
						f = true;
					}
					TamesiModosu();
				}
			}
		}
		return f;
	}

	// 周囲の連のどれかがアタリの場合true
	private static boolean isRoundRenAtari(int no, Goban goban) {
		Ren ren = goban.getRen(no);
		for (int k = 0; k < ren.getRoundRenSu(); k++) {
			int rrno = ren.getRoundRenNo(k);
			Ren ren2 = goban.getRen(rrno);
			if (ren2.getRoundKuuSu() == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Covers near links with kankei 4 to 7 whose ToBL ky is on Nansen 2 while FromBL is off Nansen
	 * 1. ky needs a CheckTateYoko[0] of at least 3 and a non-zero countInsideKosumi for the other
	 * color, and must not be getUtuTrr. Its first orthogonal point on Nansen 2 also needs a
	 * CheckTateYoko[0] of at least 3. ky is then proposed if the Gun's move there reaches 4.
	 */
	private static boolean LifeDeath3Simple(Gun gun) {
		boolean k = false;
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			int kankei = from.kankei;
			if (kankei < 4 || kankei > 7)
				continue;
			Point ky = from.ToBL;
			if (gbn.Nansen(ky) != 2)
				continue;
			Point hp = from.FromBL;
			if (gbn.Nansen(hp) == 1)
				continue;
			if (gbn.getUtuTrr(my_isi, ky))
				continue;
			int kuu[] = gbn.CheckTateYoko(ky);
			if (kuu[0] < 3)
				continue;
			int count = gbn.getLocateInfo(ky).countInsideKosumi(your_isi);
			if (count == 0)
				continue;
			Vector<Point> tate_yoko = gbn.getTateYokoLocate(ky, 0);
			Point hp4 = new Point(0, 0);
			for (int j2 = 0; j2 < tate_yoko.size(); j2++) {
				Point np = tate_yoko.elementAt(j2);
				int n = gbn.Nansen(np);
				if (n == 2) {
					hp4 = np;
					break;
				}
			}
			if (hp4.x == 0)
				continue;
			int kankei2 = gbn.CheckTateYoko(hp4)[0];
			if (kankei2 < 3)
				continue;
			TamesiUtu(my_isi, ky);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(ky);
			if (g.getMeSu() >= 4) {
				Hyoka.addKoho(ky, g.getValue(h_gbn));
				k = true;
			}
			TamesiModosu();
		}
		return k;
	}

	/**
	 * Handles a Ji with getMeSu 1 or 3. A true result tells LifeDeath3 that this Ji settled the
	 * Gun. Checks run in order: LifeDeath3Ji6, LifeDeath3Area points, LifeDeath4KakemeNakate, the
	 * kakeme point, the getKorosuTeNakate point ktori, and for 3 the seki and Kushi checks.
	 */
	private static boolean LifeDeath3ji(Ji ji, Gun gun, int value) {
		Log.e("LifeDeath3ji", "tesu=" + h_gbn.getTesu());

		int mesu = ji.getMeSu();
		if (!(mesu == 1 || mesu == 3))
			return false;
		int my_isi = gun.getIsiIro();
		int aite_isi = my_isi ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		if (LifeDeath3Ji6(ji, gun, gbn))
			return true;
		Point ktori = ji.getKorosuTeNakate(gbn);
		String message = ji.getMessage();
		Vector<Point> klist = LifeDeath3Area(ji, gun, gbn);
		// With LifeDeath3Area points plus a ktori, NakateOrBoader chooses between them; without a
		// ktori, each point is proposed, and true is returned either way. For the searching
		// color's own Gun, a point with counts 3, 1 and 0 at index 0, own and other color is
		// shifted. It moves to the GetOverSide point past its one own neighbor when that point has
		// getStatus 0.
		if (klist.size() > 0) {
			// 地ある場合
			if (ktori.x > 0) {
				// コロス手があるか、アタリの場合
				NakateOrBoader(ktori, klist, ji, gun, gbn);
			} else {
				for (int j = 0; j < klist.size(); j++) {
					Point k = klist.elementAt(j);
					if (my_isi == Shikatsu.my_isi) {
						int komoku[] = gbn.CheckTateYoko(k);
						if (komoku[aite_isi] == 0 && komoku[my_isi] == 1
								&& komoku[0] == 3) {
							Point mok = gbn.getTateYokoLocate(k,
									my_isi).elementAt(0);
							Point k2 = Basic.GetOverSide(mok, k);
							if (gbn.getStatus(k2) == 0) {
								k = k2;
							}
						}
						Hyoka.addKoho(k, value);
					} else {
						Hyoka.addKoho(k, value);
					}
				}
			}
			return true;
		}
		// コロス手もなくアタリもないため
		boolean f;
		// Reached only when LifeDeath3Area returned nothing.
		f = LifeDeath4KakemeNakate(ji, gun);
		if (f)
			return true;
		// A kakeme point together with ktori goes to NakateOrKakeme. Alone, it is proposed at half
		// value when Basic.isKouAttack holds for the other color, so 30 becomes 15.
		Point kk = LifeDeath3Kakeme(ji, gun, gbn);
		if (kk.x > 0) {
			// カケメ手がある場合
			if (ktori.x > 0) {
				NakateOrKakeme(ktori, kk, ji, gun, gbn);
				return true;
			} else {
				if (Basic.isKouAttack(aite_isi, kk, gbn)) {
					// コウ攻めのカケメかもしれない
					value /= 2;
				}
				Hyoka.addKoho(kk, value);
				return true;
			}
		} else if (ktori.x > 0) {
			// With only ktori, a true LifeDeathOsitsubushi after a Basic.isKouTori match ends
			// here. Otherwise the other color plays ktori, and it is proposed with the Ji's
			// message when LifeDeath2KouType1 finds no point on the trial Gun.
			if (Basic.isKouTori(gbn, ktori)) {
				// コウ取りの場合
				f = LifeDeathOsitsubushi(ji, gun);
				if (f)
					return true;
			}
			// ktoriはコロス手
			TamesiUtu(aite_isi, ktori);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			Point k = LifeDeath2KouType1(g, h_gbn);
			if (k.x == 0) {
				Hyoka.addKoho(ktori, value, message);
				f = true;
			}
			TamesiModosu();
			if (f)
				return true;
		}
		if (mesu == 3) {
			f = LifeDeath3Seki(ji, gun, gbn);
			if (!f)
				f = LifeDeath3Kushi(ji, gun);
		}
		if (f)
			return true;
		// All three run in turn, but only LifeDeathOsitsubushi's result is returned, even if the
		// first two added proposals.
		LifeDeath4NakateBorder(ji, gun);
		LifeDeath3Kou(ji, gun);
		return LifeDeathOsitsubushi(ji, gun);
	}

	// 眼３ to_time=3の場合
	private static boolean LifeDeath3Part(Ji ji, Gun gun, int value) {
		// Every JiSebameru point is proposed at the caller's value; the method returns true if
		// there was at least one.
		int mesu = ji.getMeSu();
		if (mesu != 3)
			return false;
		if (ji.getPartSu() != 0)
			return false;
		if (ji.getJiSu() < 6)
			return false;
		if (ji.getBorderSu() == 0)
			return false;
		Vector<Point> klist = ji.JiSebameru(gbn);
		boolean f = false;
		for (int j = 0; j < klist.size(); j++) {
			Point k = klist.elementAt(j);
			Hyoka.addKoho(k, value);
			f = true;
		}
		return f;
	}

	// コロス手又はアタリがあるが、その他に地の手がある場合の処理
	private static void NakateOrBoader(Point nakate_tp, Vector<Point> klist,
			Ji ji, Gun gun, Goban goban) {
		// 自分の場合は欠点を無くす待機の手
		// 相手の場合は、相手に地の手を打たせてコロス手ができるか又は相手の手が地にならない状態
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		int value = gun.getValue(gbn);
		// For the searching color's own Gun, a nakate_tp at getSumiLocate (1,1) is proposed at
		// once; for the other color's Gun that case falls through to the comparisons below.
		Point g = goban.getSumiLocate(nakate_tp);
		if (g.x == 1 && g.y == 1) {
			if (my_isi == Shikatsu.my_isi) {
				// 自分で地すー
				Hyoka.addKoho(nakate_tp, value);
				return;
			}
		}
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		// For the other color's Gun, my_mesu is the best count after the searching color takes
		// nakate_tp and the Gun answers at a klist point. aite_mesu is the best count when the
		// roles swap, and baba_tp is the klist point giving it. A smaller my_mesu proposes
		// nakate_tp; otherwise baba_tp is proposed if set. Example: 2 against 4 proposes
		// nakate_tp, and 3 against 3 proposes baba_tp.
		if (your_isi == Shikatsu.my_isi) {
			TamesiUtu(your_isi, nakate_tp);
			int my_mesu = 0;
			for (int j = 0; j < klist.size(); j++) {
				Point k = klist.elementAt(j);
				TamesiUtu(my_isi, k);
				h_gbn.initRenJiGun();
				Gun gun2 = h_gbn.getGun(yoso1);
				if (gun2 == null) {
					gun2 = h_gbn.getGun(yoso2);
				}
				int mesu = gun2.getMeSu();
				if (my_mesu < mesu)
					my_mesu = mesu;
				TamesiModosu();
			}
			TamesiModosu();
			Point baba_tp = new Point(0, 0);
			int aite_mesu = 0;
			for (int j = 0; j < klist.size(); j++) {
				Point k = klist.elementAt(j);
				TamesiUtu(your_isi, k);
				TamesiUtu(my_isi, nakate_tp);
				h_gbn.initRenJiGun();
				Gun gun2 = h_gbn.getGun(yoso1);
				if (gun2 == null) {
					gun2 = h_gbn.getGun(yoso2);
				}
				int mesu = gun2.getMeSu();
				if (aite_mesu < mesu) {
					aite_mesu = mesu;
					baba_tp = k;
				}
				TamesiModosu();
				TamesiModosu();
			}
			if (my_mesu < aite_mesu) {
				Hyoka.addKoho(nakate_tp, value);
				return;
			}
			if (baba_tp.x > 0) {
				Hyoka.addKoho(baba_tp, value);
				return;
			}
		} else {
			// For the searching color's own Gun, nakate_tp on Nansen 2 with a CheckTateYoko[0] of
			// 3 is proposed at once. So is nakate_tp when some Ji point with getStatus 0, not
			// getUtuTrr for the other color and with a non-zero getAtari has getJiSts other than 1
			// or -1.
			if (goban.Nansen(nakate_tp) == 2) {
				if (goban.CheckTateYoko(nakate_tp)[0] == 3) {
					Hyoka.addKoho(nakate_tp, value);
					return;
				}
			}
			for (int j = 0; j < ji.getJiSu(); j++) {
				Point mp = ji.getYoso(j);
				if (goban.getStatus(mp) != 0)
					continue;
				if (goban.getUtuTrr(your_isi, mp))
					continue;
				int atari = goban.getAtari(your_isi, mp);
				if (atari == 0)
					continue;
				int jiflag = goban.getJiSts(mp);
				if (jiflag == 1 || jiflag == -1) {
				} else {
					// 相手に長ある場合nakate_tpを先に打たないと危ない
					Hyoka.addKoho(nakate_tp, value);
					return;
				}
			}
			// my_mesu starts as the count after the Gun plays nakate_tp. It is replaced by any
			// count of 2 or less seen when the other color then plays a klist point, the last one
			// winning. aite_mesu and baba_tp then record the best count and point when the Gun
			// plays a klist point instead.
			TamesiUtu(my_isi, nakate_tp); // 欠点を無くす相手が良くなる場合あり
			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(yoso1);
			if (g2 == null)
				g2 = h_gbn.getGun(yoso2);
			int my_mesu = g2.getMeSu();
			for (int j = 0; j < klist.size(); j++) {
				Point mp = klist.elementAt(j);
				TamesiUtu(your_isi, mp);
				h_gbn.initRenJiGun();
				Gun tg = h_gbn.getGun(nakate_tp);
				int mesu = tg.getMeSu();
				if (mesu <= 2) {
					my_mesu = mesu;
				}
				TamesiModosu();
			}
			TamesiModosu();
			Point baba_tp = new Point(0, 0);
			int aite_mesu = 0;
			for (int j = 0; j < klist.size(); j++) {
				Point k = klist.elementAt(j);
				TamesiUtu(my_isi, k);
				h_gbn.initRenJiGun();
				Gun gun2 = h_gbn.getGun(yoso1);
				if (gun2 == null)
					gun2 = h_gbn.getGun(yoso2);
				int mesu = gun2.getMeSu();
				if (aite_mesu < mesu) {
					aite_mesu = mesu;
					baba_tp = k;
				}
				TamesiModosu();
			}
			// When my_mesu does not exceed aite_mesu, baba_tp is played and the trial Gun's first
			// Ji is tested by three helpers in turn. A hit from any of them proposes nakate_tp,
			// and no hit proposes baba_tp. A trial Gun with no Ji proposes nothing. Example: 2
			// against 4 takes this path, while 5 against 4 proposes nakate_tp directly.
			if (my_mesu <= aite_mesu) {
				TamesiUtu(my_isi, baba_tp);
				h_gbn.initRenJiGun();
				Gun g3 = h_gbn.getGun(baba_tp);
				if (g3.getJisu() > 0) {
					int mno = g3.getJiNo(0);
					Ji mji = h_gbn.getJi(mno);
					Point k = LifeDeath4DameDumariKakeme(mji, g3, h_gbn);
					if (k.x == 0) {
						// The trial board is rebuilt again because LifeDeath4DameDumariKakeme
						// places and undoes its own trial moves first.
						h_gbn.initRenJiGun();
						k = LifeDeath4atari(mji, g3, h_gbn);
					}
					if (k.x == 0) {
						k = LifeDeath4Area(mji, g3, h_gbn);
					}
					TamesiModosu();
					if (k.x > 0) {
						Hyoka.addKoho(nakate_tp, value);
					} else {
						Hyoka.addKoho(baba_tp, value);
					}
				}
			} else {
				Hyoka.addKoho(nakate_tp, value);
			}
		}
	}

	// 地（コロス手）あるが、その他にカケメ又はカケメカモの手がある場合
	private static void NakateOrKakeme(Point nakate_tp, Point kp,
			Ji ji, Gun gun, Goban goban) {
		// If any orthogonal neighbor of nakate_tp has getJiSts 0, nakate_tp is proposed at full
		// value. Otherwise kp is proposed, halved when Basic.isKouAttack holds for the Gun's other
		// color, so 40 becomes 20.
		int value = gun.getValue(goban);
		Vector<Point> tplist = goban.getTateYokoLocate(nakate_tp, 0);
		for (int j = 0; j < tplist.size(); j++) {
			Point n_tp = tplist.elementAt(j);
			int n_flag = goban.getJiSts(n_tp);
			if (n_flag != 0)
				continue;
			// コロス手の隣に地でない点がある場合はコロス手を打つ
			Hyoka.addKoho(nakate_tp, value);
			return;
		}
		int your_isi = gun.getIsiIro() ^ 3;
		Hyoka.addKoho(kp, Basic.isKouAttack(your_isi, kp, gbn) ? value / 2
				: value);
	}

	// 目をつぶす手が狙い
	private static boolean LifeDeath3Ji6(Ji ji, Gun gun,
			Goban goban) {
		// Requires a 6-point Ji with one border that passes isShapeKushi; kp is its first
		// JiSebameru point, and without one the result is false. When the other color is the
		// searching color, kp is proposed. Otherwise the first Ji point with getStatus 0 at
		// getSumiLocate (1,2) with a CheckTateYoko[0] of 3 is preferred, with kp as fallback.
		if (ji.getJiSu() != 6)
			return false;
		if (ji.getBorderSu() != 1)
			return false;
		if (!ji.isShapeKushi(goban))
			return false;
		int value = gun.getValue(goban);
		int your_isi = gun.getIsiIro() ^ 3;
		Point kp = new Point(0, 0);
		Vector<Point> klist = ji.JiSebameru(goban);
		if (klist.size() > 0) {
			kp = klist.elementAt(0);
		}
		if (kp.x == 0)
			return false;
		if (your_isi == my_isi) {
			Hyoka.addKoho(kp, value);
			return true;
		} else {
			for (int j = 0; j < ji.getJiSu(); j++) {
				Point yp = ji.getYoso(j);
				if (goban.getStatus(yp) != 0)
					continue;
				Point sp = goban.getSumiLocate(yp);
				// 隅ならば
				if (sp.x != 1 || sp.y != 2)
					continue;
				int kuu[] = goban.CheckTateYoko(yp);
				if (kuu[0] != 3)
					continue;
				Hyoka.addKoho(yp, value);
				return true;
			}
			Hyoka.addKoho(kp, value);
			return true;
		}
	}

	// 併殺含み３眼の処理
	private static Point LifeDeath3Nakate3(Point nakate_tp, Ji ji,
			Gun gun, Goban goban) {
		Point k = new Point(0, 0);
		int value = gun.getValue(goban);
		if (gun.getIsiIro() != my_isi)
			return nakate_tp;
		if (ji.getKakemeSu() <= 0)
			return nakate_tp;
		Vector<Point> kakeme_tp = ji.getKakemeLocate(goban);
		for (int i = 0; i < kakeme_tp.size(); i++) {
			Point kp = kakeme_tp.elementAt(i);
			if (goban.getStatus(kp) == 0)
				continue;
			Ren ren = goban.getRen(kp);
			if (ren.getRoundKuuSu() != 1)
				continue; // アタリでない
			Point atari_tp = ren.getRkuuL(0);
		}
		return nakate_tp;
	}

	// カケメの手がある場合
	private static Point LifeDeath3Kakeme(Ji ji, Gun gun,
			Goban goban) {
		// Returns the Ji's getKorosuTeKakeme point kk, or Point(0,0). A kk at Kankei2Point 1 from
		// some part is returned as is. A kk at that relation to no part is returned only when the
		// Gun's own move there gives a Gun of exactly 4, and otherwise, including a failed move,
		// Point(0,0).
		int value = gun.getValue(goban);
		int my_isi = gun.getIsiIro();
		boolean f = false;
		Point kp = new Point(0, 0);
		Point kk = ji.getKorosuTeKakeme(goban);
		if (kk.x > 0) {
			for (int j = 0; j < ji.getPartSu(); j++) {
				Point shi = ji.getPartPoint(j);
				if (Kankei.Kankei2Point(kk, shi) == 1) {
					f = true;
					break;
				}
			}
			if (f == false) {
				if (TamesiUtu(my_isi, kk)) {
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(kk);
					TamesiModosu();
					if (g.getMeSu() == 4) {
						return kk;
					}
				}
				return kp;
			}
		}
		return kk;
	}

	// 痛い所を返す
	private static Vector<Point> LifeDeath3Area(Ji ji, Gun gun,
			Goban goban) {
		Log.e("LifeDeath3Area", "tesu=" + h_gbn.getTesu());

		Vector<Point> ktori_list = new Vector<Point>();
		if (ji.isShapeKushi(gbn)) {
			if (ji.getBorderSu() >= 2) {
				return ktori_list; // 2地あるクシガタは地に打たせても生きるとは限らない
			}
		}

		// k_list keeps JiSebameru points that are not getUtuTrr for the Gun. A point that is
		// getUtuTrr for the other color is kept only when checkUtuTrr accepts it.
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Vector<Point> k_list = new Vector<Point>();
		Vector<Point> klist = ji.JiSebameru(gbn);
		if (klist.size() > 0) {
			for (int j = 0; j < klist.size(); j++) {
				Point kp = klist.elementAt(j);
				if (gbn.getUtuTrr(my_isi, kp))
					continue;
				if (gbn.getUtuTrr(your_isi, kp) && !checkUtuTrr(your_isi, kp))
					continue;
				k_list.add(kp);
			}
		}
		// One kept point is returned unless getUtenai holds for the Gun there, and exactly two are
		// compared by trial. Three or more kept points give an empty result.
		if (k_list.size() == 1) {
			Point kp = k_list.elementAt(0);
			if (gbn.getUtenai(my_isi, kp))
				return ktori_list;
			ktori_list.add(kp);
			return ktori_list;
		} else if (k_list.size() == 2) {
			// Each point is played for the Gun; if that gives 4 or more, the other color answers
			// at the other point and the pair is kept when the count is still 3 or more. If
			// nothing is kept, both are recorded with the count after the Gun's move alone. The
			// result is the single kept point or all points tied at the top count. Example: 4 and
			// 3 keep the first, and 4 and 4 keep both.
			Vector<PointPt> hyoka_list = new Vector<PointPt>();
			for (int j = 0; j < 2; j++) {
				Point k = k_list.elementAt(j);
				Point k2 = k_list.elementAt(1 - j);
				TamesiUtu(my_isi, k);
				h_gbn.initRenJiGun();
				if (h_gbn.getGun(k).getMeSu() >= 4) {
					TamesiUtu(your_isi, k2);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(k);
					int mesu = g.getMeSu();
					if (mesu >= 3) {
						PointPt p = new PointPt(k, mesu);
						hyoka_list.add(p);
					}
					TamesiModosu();
				}
				TamesiModosu();
			}
			if (hyoka_list.size() == 0) {
				for (int j = 0; j < k_list.size(); j++) {
					Point k = k_list.elementAt(j);
					TamesiUtu(my_isi, k);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(k);
					int mesu = g.getMeSu();
					PointPt p = new PointPt(k, mesu);
					hyoka_list.add(p);
					TamesiModosu();
				}
			}
			if (hyoka_list.size() == 1) {
				PointPt pp = hyoka_list.elementAt(0);
				Point kp = pp.getPoint();
				ktori_list.add(kp);
			} else if (hyoka_list.size() > 1) {
				int max_mesu = 0;
				for (int j = 0; j < hyoka_list.size(); j++) {
					PointPt pp = hyoka_list.elementAt(j);
					int mesu = pp.getPt();
					if (max_mesu < mesu)
						max_mesu = mesu;
				}
				for (int j = 0; j < hyoka_list.size(); j++) {
					PointPt pp = hyoka_list.elementAt(j);
					if (max_mesu == pp.getPt()) {
						Point kp = pp.getPoint();
						ktori_list.add(kp);
					}
				}
			}
		}
		return ktori_list;
	}

	// 地に迫られルール上グニャとなり、次の手でコロスことができる場合
	private static boolean checkUtuTrr(int your_isi, Point tp) {
		// True only when tp touches exactly one stone of the given color orthogonally, that
		// stone's Ren has getIsiSu 1, and tp has a CheckKsm count of that color.
		Vector<Point> boader_list = gbn.getTateYokoLocate(tp, your_isi);
		if (boader_list.size() != 1)
			return false;
		Point boader = boader_list.elementAt(0);
		Ren ren = gbn.getRen(boader);
		if (ren.getIsiSu() != 1)
			return false;
		int ksm[] = gbn.CheckKsm(tp);
		if (ksm[your_isi] == 0)
			return false;
		return true;
	}

	// 二眼の隙間の処理
	private static boolean LifeDeath2kosumi(Gun gun) {
		// Only the searching color's own Gun with fewer than 3 free points is checked. Each
		// near-link ToBL with kankei 4 to 7 on Nansen 1 or 2 must not be getUtuTrr, and on Nansen
		// 1 it needs no other-color orthogonal neighbor. It is proposed when the Gun's move there
		// reaches 3 or more, at a third of the value for exactly 3. Example: value 30 gives 10 at
		// 3 and 30 at 4.
		if (gun.getFreeSu() >= 3)
			return false;
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		if (my_isi != Shikatsu.my_isi)
			return false;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		Vector<GunFromTo> nearlist = gun.getNearList();
		boolean k = false;
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			int kankei = from.kankei;
			if (kankei < 4 || kankei > 7)
				continue;
			Point tp = from.ToBL;
			if (gbn.Nansen(tp) > 2)
				continue;
			if (gbn.getUtuTrr(my_isi, tp))
				continue;
			if (gbn.Nansen(tp) == 1) {
				if (gbn.CheckTateYoko(tp)[your_isi] > 0)
					continue;
			}
			TamesiUtu(my_isi, tp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			int mesu = g.getMeSu();
			if (mesu >= 3) {
				int value = g.getValue(h_gbn);
				if (mesu == 3)
					value /= 3;
				Hyoka.addKoho(tp, value);
				k = true;
			}
			TamesiModosu();
		}
		return k;
	}

	// 眼２から眼３になる手
	private static boolean LifeDeath2to3(Gun gun) {
		// A Gun without free points tries LifeDeath2to3area and then LifeDeath2to3kakemeKou. For
		// the searching color's own Gun it then tries LifeDeath2to3kakeme, stopping at the first
		// success.
		if (gun.getFreeSu() >= 1)
			return false;
		int my_isi = gun.getIsiIro();
		int value = gun.getValue(gbn);
		boolean f = LifeDeath2to3area(gun, value);
		if (f)
			return true;
		f = LifeDeath2to3kakemeKou(gun);
		if (f)
			return true;
		if (my_isi != Shikatsu.my_isi)
			return false;
		f = LifeDeath2to3kakeme(gun);
		return f;
	}

	private static boolean LifeDeath2to3area(Gun gun, int value) {
		boolean f = false;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Vector<Point> klist = new Vector<Point>();
		// klist gathers, through Util.addPoint, the JiSebameru points of every Ji with getMeSu 1
		// or 2.
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			int mesu = ji.getMeSu();
			if (mesu != 1 && mesu != 2)
				continue;
			Vector<Point> tlist = ji.JiSebameru(gbn);
			for (int k2 = 0; k2 < tlist.size(); k2++) {
				Point tp = tlist.elementAt(k2);
				Util.addPoint(klist, tp);
			}
		}
		// With exactly two points, the Gun plays each in turn while the other color answers at the
		// other point, and the Gun's count at the first point is recorded, or 0 if no Gun is
		// found. If the better count exceeds 2, every point reaching it is proposed and the method
		// returns true. Example: 3 and 1 propose only the first point.
		if (klist.size() == 2) {
			int mesu[] = new int[2];
			for (int i = 0; i < 2; i++) {
				Point ktp1 = klist.elementAt(i);
				Point ktp2 = klist.elementAt(1 - i);
				TamesiUtu(my_isi, ktp1);
				TamesiUtu(your_isi, ktp2);
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(ktp1);
				if (g != null)
					mesu[i] = g.getMeSu();
				TamesiModosu();
				TamesiModosu();
			}
			int max_mesu = 0;
			for (int i = 0; i < 2; i++) {
				if (mesu[i] > max_mesu)
					max_mesu = mesu[i];
			}
			if (max_mesu > 2) {
				for (int i = 0; i < 2; i++) {
					if (mesu[i] < max_mesu)
						continue;
					if (my_isi == Shikatsu.your_isi && mesu[i] <= 2)
						continue;
					int value2 = value;
					if (mesu[i] <= 2) {
						value2 /= 2;
					}
					Point ktp = klist.elementAt(i);
					Hyoka.addKoho(ktp, value2);
				}
				return true;
			}
		}
		// Otherwise each point not getUtuTrr for the searching color is played alone by the Gun. A
		// count of 3 proposes it at half value and 4 or more at full value, but the other color's
		// Gun needs 4 or more. Example: value 24 gives 12 at 3.
		for (int j = 0; j < klist.size(); j++) {
			Point k = klist.elementAt(j);
			if (gbn.getUtuTrr(Shikatsu.my_isi, k))
				continue;
			boolean fu = TamesiUtu(my_isi, k);
			if (!fu)
				continue;
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			int mesu = g.getMeSu();
			TamesiModosu();
			if (mesu < 3)
				continue;
			if (my_isi == Shikatsu.your_isi) {
				if (mesu <= 3)
					continue;
			}
			Hyoka.addKoho(k, mesu == 3 ? value / 2 : value);
			f = true;
		}
		return f;
	}

	private static boolean LifeDeath2to3kakemeKou(Gun gun) {
		// Uses half the Gun value. For each single-point Ji with getKakeme 1 whose diagonal
		// neighbors include a Basic.isKouTori point, every other diagonal neighbor at getJiSts 0
		// is proposed.
		int value = gun.getValue(gbn);
		value /= 2;
		boolean f = false;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			if (ji.getKakeme() != 1)
				continue;
			if (ji.getJiSu() != 1)
				continue;
			Point yoso = ji.getYoso(0);
			Vector<Point> ksm = gbn.getKsmLocate(yoso, 0);
			boolean flag = false;
			for (int j2 = 0; j2 < ksm.size(); j2++) {
				Point kp = ksm.elementAt(j2);
				if (Basic.isKouTori(gbn, kp))
					flag = true;
			}
			if (!flag)
				continue;
			for (int j2 = 0; j2 < ksm.size(); j2++) {
				Point kp = ksm.elementAt(j2);
				if (Basic.isKouTori(gbn, kp))
					continue;
				if (gbn.getJiSts(kp) != 0)
					continue;
				Hyoka.addKoho(kp, value);
				f = true;
			}
		}
		return f;
	}

	// カケメの手がある場合の処理
	private static boolean LifeDeath2to3kakeme(Gun gun) {
		// For each Ji at 1 or 2 with more than one point, each point where gbn.getKakeme is 1 is
		// played by the Gun. A count of 3 proposes it at half value and 4 or more at full value.
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		boolean f = false;
		int value = gun.getValue(gbn);
		int my_isi = gun.getIsiIro();
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			int mesu = ji.getMeSu();
			if (!(mesu == 1 || mesu == 2))
				continue;
			if (ji.getJiSu() == 1)
				continue;
			for (int j2 = 0; j2 < ji.getJiSu(); j2++) {
				Point tp = ji.getYoso(j2);
				if (gbn.getKakeme(tp) != 1)
					continue;
				boolean f2 = TamesiUtu(my_isi, tp);
				if (!f2)
					continue;
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(yoso1);
				if (g == null)
					g = h_gbn.getGun(yoso2);
				mesu = g.getMeSu();
				if (mesu >= 3) {
					Hyoka.addKoho(tp, mesu == 3 ? value / 2 : value);
					f = true;
				}
				TamesiModosu();
			}
		}
		return f;
	}

	// 眼０の処理
	private static void LifeDeath0(Gun gun) {
		// A Gun at 0 only gets the getSumiLocate (2,2) check.
		LifeDeath0_22(gun);
	}

	// １間跳キリの手
	private static void LifeDeath0_1ken(Gun gun) {
		if (gun.getFreeSu() == 0)
			return;
		int my_isi = gun.getIsiIro();
		Vector<Point> freelist = gun.getFreeList();
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int i = 0; i < nearlist.size(); i++) {
			GunFromTo from = nearlist.elementAt(i);
			int kankei = from.kankei;
			if (kankei < 8 || kankei > 11)
				continue;
			Point tp = from.ToBL;
			boolean f = false;
			for (int j = 0; j < freelist.size(); j++) {
				Point kp2 = freelist.elementAt(j);
				if (kp2.x == tp.x && kp2.y == tp.y) {
					f = true;
					break;
				}
			}
			if (!f)
				continue;
			TamesiUtu(my_isi, tp);
			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(tp);
			int mesu2 = g2.getMeSu();
			if (mesu2 >= 4) {
				int value = Hyoka1(my_isi);
				Hyoka.addKoho(tp, value);
			}
			TamesiModosu();
		}
	}

	// ２２眼の場合
	private static void LifeDeath0_22(Gun gun) {
		// The first near-link ToBL at getSumiLocate (2,2) with a CheckTateYoko[0] of 4 and
		// non-zero isNozoki is proposed, and the search stops there. The Gun's move there must
		// join a Gun of 4 or more.
		int my_isi = gun.getIsiIro();
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int i = 0; i < nearlist.size(); i++) {
			GunFromTo from = nearlist.elementAt(i);
			Point tp = from.ToBL;
			Point s = gbn.getSumiLocate(tp);
			if (s.x != 2 || s.y != 2)
				continue;
			int tyko[] = gbn.CheckTateYoko(tp);
			if (tyko[0] != 4)
				continue;
			if (gbn.isNozoki(tp) == 0)
				continue;
			TamesiUtu(my_isi, tp);
			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(tp);
			int mesu2 = g2.getMeSu();
			TamesiModosu();
			if (mesu2 >= 4) {
				Hyoka.addKoho(tp, gun.getValue(gbn));
				return;
			}
		}
	}

	/**
	 * Free points go straight to LifeDeath2Free. Otherwise Nozoki, Kakeme, Boader, Nakate and
	 * Other are tried in that order, stopping at the first true.
	 */
	private static boolean LifeDeath2(Gun gun, Goban goban) {
		if (gun.getFreeSu() >= 1)
			return LifeDeath2Free(gun);
		boolean f = LifeDeath2Nozoki(gun, goban);
		if (f)
			return true;
		f = LifeDeath2Kakeme(gun, goban);
		if (f)
			return true;
		f = LifeDeath2Boader(gun, goban);
		if (f)
			return true;
		f = LifeDeath2Nakate(gun, goban);
		if (f)
			return true;
		return LifeDeath2Other(gun, goban);
	}

	/**
	 * Each free point is proposed at 20 minus the number of free points, so two free points get 18
	 * each; the Gun value is not used.
	 */
	private static boolean LifeDeath2Free(Gun gun) {
		boolean f = false;
		Vector<Point> flist = gun.getFreeList();
		int value = 20 - flist.size();
		for (int j = 0; j < flist.size(); j++) {
			Point tp = flist.elementAt(j);
			Hyoka.addKoho(tp, value);
			f = true;
		}
		return f;
	}

	// 地にツグ手がある場合
	private static boolean LifeDeath2Boader(Gun gun, Goban goban) {
		// For each JiSebameru point that both colors may play and that is not getUtuTrr for the
		// Gun's color, the point is dropped when Tesuji.ThinkSicho is true after the other color's
		// move there, or after the Gun's move. The same rule applies to the other color unless
		// checkUtuTrr accepts it. Otherwise the Gun's count decides: 4 or more proposes it. A 3
		// proposes it only when a neighbor Ren has getRoundKuuSu 1, or 2 with ThinkSicho true on
		// its first stone.
		boolean f = false;
		int value = gun.getValue(goban);
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = goban.getJi(jno);
			Vector<Point> plist = ji.JiSebameru(gbn);
			if (plist.size() <= 0)
				continue;
			for (int j = 0; j < plist.size(); j++) {
				Point tp = plist.elementAt(j);
				if (gbn.getUtenai(my_isi, tp))
					continue;
				if (gbn.getUtenai(your_isi, tp))
					continue;
				if (gbn.getUtuTrr(my_isi, tp))
					continue;
				if (gbn.getUtuTrr(your_isi, tp)) {
					if (!checkUtuTrr(your_isi, tp))
						continue;
				}
				TamesiUtu(your_isi, tp);
				boolean w = Tesuji.ThinkSicho(h_gbn, tp);
				TamesiModosu();
				if (w)
					continue;
				TamesiUtu(my_isi, tp);
				boolean k = Tesuji.ThinkSicho(h_gbn, tp);
				if (k) {
					TamesiModosu();
					continue;
				}
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(yoso1);
				if (g == null)
					g = h_gbn.getGun(yoso2);
				int mesu = g.getMeSu();
				if (mesu >= 4) {
					Hyoka.addKoho(tp, value);
					f = true;
				} else if (mesu == 3) {
					// ２線につくだけは駄目
					Ren ren = h_gbn.getRen(tp);
					for (int j2 = 0; j2 < ren.getRoundRenSu(); j2++) {
						int rno = ren.getRoundRenNo(j2);
						Ren ren2 = h_gbn.getRen(rno);
						int kusu = ren2.getRoundKuuSu();
						if (kusu >= 3)
							continue;
						if (kusu == 1) {
							Hyoka.addKoho(tp, value);
							f = true;
							break;
						}
						if (kusu == 2) {
							Point k1 = ren2.getYoso(0);
							k = Tesuji.ThinkSicho(h_gbn, k1);
							if (k) {
								Hyoka.addKoho(tp, value);
								f = true;
								break;
							}
						}
					}
				}
				TamesiModosu();
			}
		}
		return f;
	}

	// ノゾキの手がある場合
	private static boolean LifeDeath2Nozoki(Gun gun, Goban goban) {
		// The other color's Gun goes to LifeDeath2NozokiKill. For the searching color's own Gun,
		// each near-link ToBL with a CheckTateYoko[0] of 4 and a LinkCut.getNozoki1ken pair is
		// tested. Both pair points are played for the Gun, and ToBL is proposed if the Gun then
		// has 4 or more.
		int my_isi = gun.getIsiIro();
		if (my_isi != Shikatsu.my_isi)
			return LifeDeath2NozokiKill(gun, goban);
		Point yoso1 = gun.getYoso(0);
		int value = gun.getValue(goban);
		boolean f = false;
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int i = 0; i < nearlist.size(); i++) {
			GunFromTo from = nearlist.elementAt(i);
			int tate_yoko[] = gbn.CheckTateYoko(from.ToBL);
			if (tate_yoko[0] != 4)
				continue;
			PointPoint pp = LinkCut.getNozoki1ken(from.ToBL);
			if (pp == null)
				continue;
			TamesiUtu(my_isi, pp.kp);
			TamesiUtu(my_isi, pp.sp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			int mesu = g.getMeSu();
			if (mesu >= 4) {
				Hyoka.addKoho(from.ToBL, value);
				f = true;
			}
			TamesiModosu();
			TamesiModosu();
		}
		return f;
	}

	// ノゾキ攻め
	private static boolean LifeDeath2NozokiKill(Gun gun, Goban goban) {
		// Each ToBL of a near link with kankei 4 to 7 that has a CheckTateYoko[0] of 4 and a
		// getNozokiKiri point is proposed at half the Gun value.
		boolean f = false;
		int value = gun.getValue(goban);
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from_to = nearlist.elementAt(j);
			if (from_to.kankei < 4 || from_to.kankei > 7)
				continue; // 隣接でない
			Point tp = from_to.ToBL;
			int tate_yoko[] = gbn.CheckTateYoko(tp);
			if (tate_yoko[0] != 4)
				continue;
			Point cp = gbn.getNozokiKiri(tp);
			if (cp.x == 0)
				continue;
			Hyoka.addKoho(tp, value / 2);
			f = true;
		}
		return f;
	}

	// 地に禁止点でない近づきの二手ツギがある場合
	private static boolean LifeDeath2Nakate(Gun gun, Goban goban) {
		// Each getPartPoint2 point is played for the Gun; 4 or more proposes it at full value. At
		// exactly 3, the method looks for an orthogonal neighbor with a CheckTateYoko count of 4
		// for the Gun's color on the trial board. A match proposes the point at half value only
		// for the searching color's own Gun, yet returns true for either color, which ends
		// LifeDeath2's chain.
		boolean f = false;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int my_isi = gun.getIsiIro();
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = goban.getJi(jno);
			if (ji.getPartSu2() <= 0)
				continue;
			for (int j = 0; j < ji.getPartSu2(); j++) {
				Point tp = ji.getPartPoint2(j);
				TamesiUtu(my_isi, tp);
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(yoso1);
				if (g == null)
					g = h_gbn.getGun(yoso2);
				int mesu = g.getMeSu();
				if (mesu < 4) {
					if (mesu == 3) {
						// ツギ筋をカケメ或いはこれで眼３
						Vector<Point> tate_yoko = h_gbn
								.getTateYokoLocate(tp, 0);
						for (int j2 = 0; j2 < tate_yoko.size(); j2++) {
							Point np = tate_yoko.elementAt(j2);
							int ty[] = h_gbn.CheckTateYoko(np);
							if (ty[my_isi] != 4)
								continue;
							int value = gun.getValue(goban);
							if (my_isi == Shikatsu.my_isi) {
								Hyoka.addKoho(tp, value / 2);
							}
							f = true;
							break;
						}
					}
				} else {
					Hyoka.addKoho(tp, gun.getValue(goban));
					f = true;
				}
				TamesiModosu();
			}
		}
		return f;
	}

	// その他の眼２の場合
	private static boolean LifeDeath2Other(Gun gun, Goban goban) {
		// Each 6-point Ji with one stone has its LifeDeath2Ji6Isi1 point played for the Gun; the
		// point is proposed if the Gun then reaches 4.
		boolean f = false;
		int my_isi = gun.getIsiIro();
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = goban.getJi(jno);
			if (ji.getJiSu() != 6)
				continue;
			if (ji.getIsiSu() != 1)
				continue;
			Point tp = LifeDeath2Ji6Isi1(ji, goban);
			if (tp.x == 0)
				continue;
			TamesiUtu(my_isi, tp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(tp);
			int mesu = g.getMeSu();
			if (mesu >= 4) {
				Hyoka.addKoho(tp, gun.getValue(goban));
				f = true;
			}
			TamesiModosu();
		}
		return f;
	}

	private static Point LifeDeath2Ji6Isi1(Ji ji, Goban goban) {
		// Returns the first getKuuLocate point with CheckTateYoko counts of 2 at index 0 and 1 for
		// the color opposite getJiIro, or Point(0,0).
		Point k = new Point(0, 0);
		int your_isi = ji.getJiIro() ^ 3;
		Vector<Point> kuu_list = ji.getKuuLocate();
		for (int j = 0; j < kuu_list.size(); j++) {
			Point tp = kuu_list.elementAt(j);
			int kuu[] = goban.CheckTateYoko(tp);
			if (kuu[0] != 2 || kuu[your_isi] != 1)
				continue;
			k = tp;
			break;
		}
		return k;
	}

	/**
	 * Counts Ji with getKakeme 2 that have a getKorosuTeKakeme point, keeping the first in k and
	 * the latest in k2. With two or more and k equal to k2, that shared point is proposed.
	 * Example: points A, B and A compare A with A and propose A.
	 */
	private static boolean LifeDeath2Kakeme(Gun gun, Goban goban) {
		Point k = new Point(0, 0); // カケメ利かせ
		Point k2 = new Point(0, 0);
		int kakemesu = 0;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = goban.getJi(jno);
			if (ji.getKakeme() != 2)
				continue;
			Point kakeme_tp = ji.getKorosuTeKakeme(goban);
			if (kakeme_tp.x == 0)
				continue;
			kakemesu++;
			if (k.x == 0) {
				k = kakeme_tp;
			} else {
				k2 = kakeme_tp;
			}
		}
		if (kakemesu >= 2) {
			if (k.equals(k2)) {
				Hyoka.addKoho(k, gun.getValue(goban));
				return true;
			}
		}
		return false;
	}

	// 眼２の処理
	private static boolean LifeDeath2Kou(Gun gun, Goban goban) {
		// Called for Gun values 1, 2 and 3. Type1's point is proposed at the Gun value, and then
		// Types 2, 3 and 4 are tried in order, stopping at the first success.
		if (gun.getFreeSu() >= 1)
			return false;
		// 取る手
		Point ktori = LifeDeath2KouType1(gun, goban);
		if (ktori.x > 0) {
			Hyoka.addKoho(ktori, gun.getValue(goban));
			return true;
		}
		// ２線でアタリ
		boolean f = LifeDeath2KouType2(gun, goban);
		if (f)
			return true;
		// カケメカモ
		f = LifeDeath2KouType3(gun, goban);
		if (f)
			return true;
		return LifeDeath2KouType4(gun, goban);
	}

	// コウ取りで次に５眼（アタリを打たなければ４眼）となる点
	private static Point LifeDeath2KouType1(Gun gun, Goban goban) {
		// Returns a Ji point with getStatus 0 that is getUtuTrr for the Gun, has a non-zero
		// getAtari, and has no orthogonal neighbor of the Gun's color. Its single orthogonal point
		// must be getUtuTrr for the other color. The break leaves only the inner loop, so with
		// matches in several Ji the last such Ji's point is returned.
		Point k = new Point(0, 0);
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = goban.getJi(jno);
			for (int j2 = 0; j2 < ji.getJiSu(); j2++) {
				Point yp = ji.getYoso(j2);
				if (goban.getStatus(yp) != 0)
					continue;
				if (!goban.getUtuTrr(my_isi, yp))
					continue;
				if (goban.getAtari(my_isi, yp) == 0)
					continue;
				int oe[] = goban.CheckTateYoko(yp);
				if (oe[my_isi] > 0)
					continue;
				Vector<Point> tp_list = goban.getTateYokoLocate(yp, 0);
				if (tp_list.size() == 1 && goban.getUtuTrr(aite, tp_list.elementAt(0))) {
					k = yp;
					break;
				}
			}
		}
		return k;
	}

	// 周囲長のアタリがあり、アタリ２線でのアタリを打たなければ取り返しがつかない場合
	private static boolean LifeDeath2KouType2(Gun gun, Goban goban) {
		// Covers near links with kankei 4 to 7 whose ToBL tp is getUtuTrr for the Gun, has a
		// non-zero getAtari, and passes Basic.isKouAttack. The Gun plays tp, and the other color
		// plays the point of the first neighbor Ren with getKuuSu 1. If that move's own Ren also
		// has getKuuSu 1, tp is proposed at half value.
		boolean f = false;
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		Vector<GunFromTo> n_list = gun.getNearList();
		for (int j = 0; j < n_list.size(); j++) {
			GunFromTo from_to = n_list.elementAt(j);
			if (from_to.kankei < 4 || from_to.kankei > 7)
				continue; // 隣接でない
			Point tp = from_to.ToBL;
			if (!goban.getUtuTrr(my_isi, tp))
				continue;
			if (goban.getAtari(my_isi, tp) == 0)
				continue;
			if (!Basic.isKouAttack(my_isi, tp, goban))
				continue;// 非コウ
			TamesiUtu(my_isi, tp);
			h_gbn.initRen();
			Ren ren = h_gbn.getRen(tp);
			for (int j2 = 0; j2 < ren.getRoundRenSu(); j2++) {
				int rno = ren.getRoundRenNo(j2);
				Ren ren2 = h_gbn.getRen(rno);
				if (ren2.getKuuSu(h_gbn) != 1)
					continue;
				Point k = ren2.getRkuuL(0);
				boolean f2 = TamesiUtu(aite, k);
				if (f2) {
					h_gbn.initRen();
					Ren ren3 = h_gbn.getRen(k);
					if (ren3.getKuuSu(h_gbn) == 1) {
						f = true;
						int value = gun.getValue(goban);
						value /= 2;
						if (my_isi == Shikatsu.my_isi) {
							Hyoka.addKoho(tp, value);
						} else {
							Hyoka.addKoho(tp, value);
						}
					}
					TamesiModosu();
				}
				break;
			}
			TamesiModosu();
		}
		return f;
	}

	// アタリがあり、次に４眼ができるカケメカモがある
	private static boolean LifeDeath2KouType3(Gun gun, Goban goban) {
		// For each getKuuLocate point tp with a non-zero getAtari for the Gun, only the first
		// orthogonal ty is checked. It must be getToru for the other color and have a
		// CheckTateYoko[0] of 1 with no Gun-colored neighbor. The Gun plays tp. A neighbor Ren
		// with getKuuSu 1 counts when the other color cannot play its point, or its move there is
		// left at getKuuSu 1. Each such Ren proposes tp for the searching color's Gun, or ty
		// otherwise, at half value.
		boolean f = false;
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = goban.getJi(jno);
			Vector<Point> kuu_list = ji.getKuuLocate();
			for (int j2 = 0; j2 < kuu_list.size(); j2++) {
				Point tp = kuu_list.elementAt(j2);
				int tatari = goban.getAtari(my_isi, tp);
				if (tatari == 0)
					continue;
				// 次にアタリの場合
				Vector<Point> tate_yoko = goban.getTateYokoLocate(tp, 0);
				for (int j3 = 0; j3 < tate_yoko.size(); j3++) {
					Point ty = tate_yoko.elementAt(j3);
					if (!goban.getToru(aite, ty))
						continue;
					int kuu[] = goban.CheckTateYoko(ty);
					if (kuu[0] != 1)
						continue;
					if (kuu[my_isi] > 0)
						continue;
					TamesiUtu(my_isi, tp);
					h_gbn.initRen();
					Ren ren = h_gbn.getRen(tp);
					for (int j4 = 0; j4 < ren.getRoundRenSu(); j4++) {
						int rno = ren.getRoundRenNo(j4);
						Ren ren2 = h_gbn.getRen(rno);
						if (ren2.getKuuSu(h_gbn) != 1)
							continue;
						boolean flag = true;
						Point rp = ren2.getRkuuL(0);
						boolean f2 = TamesiUtu(aite, rp);
						if (f2) {
							h_gbn.initRen();
							Ren ren3 = h_gbn.getRen(rp);
							flag = ren3.getKuuSu(h_gbn) == 1;
							TamesiModosu();
						}
						if (flag) {
							f = true;
							int value = gun.getValue(goban);
							value /= 2;
							if (my_isi == Shikatsu.my_isi) {
								Hyoka.addKoho(tp, value);
							} else {
								Hyoka.addKoho(ty, value);
							}
						}
					}
					TamesiModosu();
					break;
				}
			}
		}
		return f;
	}

	// 相手の眼点が１点で、そこを防ぐとヨミが続く場合
	private static boolean LifeDeath2KouType4(Gun gun, Goban goban) {
		// Covers each single-stone Ren of the Gun with getRoundKuuSu 1, at point uten3, and each
		// neighbor Ren of it with getRoundKuuSu 1 whose point getUtenai reports true for the other
		// color. uten3 must then have no other-color orthogonal neighbor and exactly one
		// orthogonal point k. k is proposed when it is not getUtuTrr for the Gun.
		boolean f = false;
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		int ren_noz[] = gun.getRenNo();
		for (int j = 0; j < ren_noz.length; j++) {
			Ren ren = goban.getRen(ren_noz[j]);
			if (ren.getIsiSu() != 1)
				continue;
			if (ren.getRoundKuuSu() != 1)
				continue;
			for (int j2 = 0; j2 < ren.getRoundRenSu(); j2++) {
				int rno = ren.getRoundRenNo(j2);
				Ren ren2 = goban.getRen(rno);
				if (ren2.getRoundKuuSu() != 1)
					continue;
				Point uten2 = ren2.getRkuuL(0);
				if (!gbn.getUtenai(aite, uten2))
					continue;
				Point uten3 = ren.getRkuuL(0);
				int tate_yoko[] = goban.CheckTateYoko(uten3);
				if (tate_yoko[aite] > 0)
					continue;
				Vector<Point> tp_list = goban.getTateYokoLocate(uten3, 0);
				if (tp_list.size() != 1)
					continue;
				Point k = tp_list.elementAt(0);
				if (gbn.getUtuTrr(my_isi, k))
					continue;
				Hyoka.addKoho(k, gun.getValue(goban));
				f = true;
			}
		}
		return f;
	}

	// ４眼の周囲で最も価値のある場合の処理
	private static Point LifeDeath4Area(Ji ji, Gun gun,
			Goban goban) {
		// Returns a point or Point(0,0). A JiSebameru point tp needs an orthogonal neighbor
		// atari_tp at getJiSts 1 or -1 and no getAtari for the other color. The other color plays
		// tp, and tp is dropped if ThinkSicho is true there, if no Gun is found or it still has 4
		// or more, or if getNakate finds a point.
		Point k = new Point(0, 0);
		Vector<Point> klist = ji.JiSebameru(goban);
		if (klist.size() == 0)
			return k;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		for (int i = 0; i < klist.size(); i++) {
			Point tp = klist.elementAt(i);
			Vector<Point> tp_list = goban.getTateYokoLocate(tp, 0);
			Point atari_tp = new Point(0, 0);
			for (int j = 0; j < tp_list.size(); j++) {
				Point np = tp_list.elementAt(j);
				int jflag = goban.getJiSts(np);
				if (jflag == 1 || jflag == -1) {
					atari_tp = np;
					break;
				}
			}
			if (atari_tp.x == 0)
				continue;
			int atari = goban.getAtari(aite, tp);
			if (atari > 0)
				continue;
			TamesiUtu(aite, tp);
			boolean f = Tesuji.ThinkSicho(h_gbn, tp);
			if (f) {
				// 手抜き禁
				TamesiModosu();
				continue;
			}
			h_gbn.initRenJiGun();
			Gun g2 = h_gbn.getGun(yoso1);
			if (g2 == null)
				g2 = h_gbn.getGun(yoso2);
			if (g2 == null) {
				TamesiModosu();
				continue;
			}
			int mesu4 = g2.getMeSu();
			if (mesu4 >= 4) {
				TamesiModosu();
				continue;
			}
			Point nakate = getNakate(g2, h_gbn);
			if (nakate.x > 0) {
				// アタリがあるが、その他にコロス手がある場合
				TamesiModosu();
				continue;
			}
			// Yoyaku.setYoseNotSelect(tp) is recorded as soon as the Gun's move at atari_tp is
			// placed, before the acceptance test. A result above 3 is rejected unless atari_tp's
			// Ren has getRoundKuuSu 1.
			if (TamesiUtu(my_isi, atari_tp)) {
				Yoyaku.setYoseNotSelect(tp);
				h_gbn.initRenJiGun();
				Ren atari_ren = h_gbn.getRen(atari_tp);
				int kusu = atari_ren.getRoundKuuSu();
				Gun g3 = h_gbn.getGun(atari_tp);
				int mesu5 = g3.getMeSu();
				TamesiModosu();
				if (mesu5 > 3 && kusu != 1) {
					TamesiModosu();
					continue;
				}
				// For the searching color attacking, tp is kept and the loop continues, so the
				// last accepted tp is returned. Otherwise both moves are undone, the Gun plays tp,
				// and atari_tp is returned if ThinkSicho is true there, else tp.
				if (aite == Shikatsu.my_isi) {
					k = tp;
				} else {
					TamesiModosu();
					TamesiUtu(my_isi, tp);
					boolean w = Tesuji.ThinkSicho(h_gbn, tp);
					TamesiModosu();
					return w ? atari_tp : tp;
				}
			}
			TamesiModosu();
		}
		return k;
	}

	// お互いに地に関する処理
	// 相手に地の手を打たせてコロスように出来る場合
	// 自分コロスで駄目詰まり
	// 相手コロスで、コロスレて自分地
	private static void LifeDeath4conbi(Ji ji, Gun gun) {
		// Does nothing for a Ji with neither kakeme nor border points. Two parts run the kakeme
		// and border routines for whichever is present. One part with borders runs
		// LifeDeath4NakateBorder and LifeDeath4NakateSente. Any other part count needs both kinds
		// for LifeDeath4KakemeBorder.
		int partSu = ji.getPartSu();
		int kakemeSu = ji.getKakemeSu();
		int borderSu = ji.getBorderSu();
		if (kakemeSu == 0 && borderSu == 0)
			return;
		if (partSu == 2) {
			// ２パートの場合の処理
			if (kakemeSu > 0) {
				// カケメ方向に地がある状態
				LifeDeath4KakemeNakate(ji, gun);
			}
			if (borderSu > 0) {
				// 間に地がある状態
				LifeDeath4NakateBorder(ji, gun);
			}

		} else if (partSu == 1) {
			// ３×３が削れている場合
			if (borderSu > 0) {
				// 間に地がある
				LifeDeath4NakateBorder(ji, gun);
				LifeDeath4NakateSente(ji, gun);
			}
		} else {
			if (kakemeSu > 0 && borderSu > 0) {
				// カケメに地がある状態
				LifeDeath4KakemeBorder(ji, gun);
			}
		}
	}

	// 一眼の地の境界にアタリの手がある場合
	private static void LifeDeath4boaderAtari(Ji ji, Gun gun) {
		// Requires a one-point Ji whose single border point bp has exactly one orthogonal point tp
		// with a non-zero getAtari for the other color. That color plays tp. tp is proposed unless
		// some neighbor Ren with getKuuSu 1 itself touches a Ren with getKuuSu 1.
		if (ji.getJiSu() != 1)
			return;
		if (ji.getBorderSu() != 1)
			return;
		Point bp = ji.getBoaderLocate().elementAt(0);
		Vector<Point> tate_yoko = gbn.getTateYokoLocate(bp, 0);
		if (tate_yoko.size() != 1)
			return;
		Point tp = tate_yoko.elementAt(0);
		int aite = gun.getIsiIro() ^ 3;
		if (gbn.getAtari(aite, tp) == 0)
			return;
		TamesiUtu(aite, tp);
		h_gbn.initRen();
		Ren ren = h_gbn.getRen(tp);
		boolean f = false;
		for (int j = 0; j < ren.getRoundRenSu(); j++) {
			int rno = ren.getRoundRenNo(j);
			Ren ren2 = h_gbn.getRen(rno);
			if (ren2.getKuuSu(h_gbn) != 1)
				continue;
			for (int j2 = 0; j2 < ren2.getRoundRenSu(); j2++) {
				int rno2 = ren2.getRoundRenNo(j2);
				if (h_gbn.getRen(rno2).getKuuSu(h_gbn) == 1) {
					f = true;
					break;
				}
			}
		}
		TamesiModosu();
		if (f)
			return;
		Hyoka.addKoho(tp, gun.getValue(gbn));
	}

	// 一眼の地の境界に先手で目を減らす手がある場合
	private static void LifeDeath4boaderSente(Ji ji, Gun gun) {
		// Uses the same shape test as LifeDeath4boaderAtari. After the other color plays tp, a
		// neighbor Ren with getKuuSu 1 touching another such Ren stops the method. Otherwise tp is
		// proposed when the Gun falls to 2 or fewer.
		if (ji.getJiSu() != 1)
			return;
		if (ji.getBorderSu() != 1)
			return;
		Point bp = ji.getBoaderLocate().elementAt(0);
		Vector<Point> tate_yoko = gbn.getTateYokoLocate(bp, 0);
		if (tate_yoko.size() != 1)
			return;
		Point tp = tate_yoko.elementAt(0);
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		TamesiUtu(gun.getIsiIro() ^ 3, tp);
		h_gbn.initRenJiGun();
		Ren ren = h_gbn.getRen(tp);
		Point atari_tp = new Point(0, 0);
		for (int j = 0; j < ren.getRoundRenSu(); j++) {
			int rno = ren.getRoundRenNo(j);
			Ren ren2 = h_gbn.getRen(rno);
			if (ren2.getKuuSu(h_gbn) != 1)
				continue;
			for (int j2 = 0; j2 < ren2.getRoundRenSu(); j2++) {
				int rno2 = ren2.getRoundRenNo(j2);
				Ren ren3 = h_gbn.getRen(rno2);
				if (ren3.getKuuSu(h_gbn) == 1) {
					atari_tp = ren3.getRkuuL(0);
					break;
				}
			}
		}
		if (atari_tp.x > 0) {
			TamesiModosu();
			return;
		}
		Gun g = h_gbn.getGun(yoso1);
		if (g == null)
			g = h_gbn.getGun(yoso2);
		if (g.getMeSu() <= 2)
			Hyoka.addKoho(tp, gun.getValue(gbn));
		TamesiModosu();
	}

	// カケメ方向に地がある状態
	private static void LifeDeath4KakemeBorder(Ji ji, Gun gun) {
		// Covers border points bp with getStatus 0 and at least 3 orthogonal points. It counts
		// neighbors with getKakeme 1, and among the rest at getJiSts 0 those with a non-zero
		// countInsideKeima for the other color, keeping the last in keim. With exactly one of
		// each, bp is proposed when the other color is the searching color, keim otherwise.
		int aite = gun.getIsiIro() ^ 3;
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int i = 0; i < bplist.size(); i++) {
			Point bp = bplist.elementAt(i);
			if (gbn.getStatus(bp) != 0)
				continue;
			Vector<Point> tpk = gbn.getTateYokoLocate(bp, 0);
			if (tpk.size() < 3)
				continue;
			Point keim = new Point(0, 0);
			int count = 0;
			int count_keim = 0;
			for (int j = 0; j < tpk.size(); j++) {
				Point tp = tpk.elementAt(j);
				if (gbn.getKakeme(tp) == 1) {
					count++;
					continue;
				}
				if (gbn.getJiSts(tp) == 0) {
					int count_keim2 = gbn.getLocateInfo(tp).countInsideKeima(
							aite);
					if (count_keim2 > 0) {
						keim = tp;
						count_keim++;
					}
				}
			}
			if (count == 1 && count_keim == 1) {
				int value = gun.getValue(gbn);
				if (aite == my_isi) {
					Hyoka.addKoho(bp, value);
				} else {
					Hyoka.addKoho(keim, value);
				}
			}
		}
	}

	// カケメがあり（２パートのどちらかがカケメ攻撃点）、ツギにする地がある場合
	private static boolean LifeDeath4KakemeNakate(Ji ji, Gun gun) {
		// Scans parts with a CheckTateYoko[0] of at least 2 for an orthogonal neighbor where
		// getKakeme is 1; only the first such pair is used.
		boolean f = false;
		int partSu = ji.getPartSu();
		int kakemeSu = ji.getKakemeSu();
		int borderSu = ji.getBorderSu();
		int aite = gun.getIsiIro() ^ 3;
		for (int j = 0; j < partSu; j++) {
			Point tp = ji.getPartPoint(j);
			int yoko2[] = gbn.CheckTateYoko(tp);
			if (yoko2[0] < 2)
				continue;
			Vector<Point> tate_yoko = gbn.getTateYokoLocate(tp, 0);
			for (int j2 = 0; j2 < tate_yoko.size(); j2++) {
				Point tp2 = tate_yoko.elementAt(j2);
				int kakeme = gbn.getKakeme(tp2);
				if (kakeme != 1)
					continue;
				// カケメの方向に地がある場合
				int value = gun.getValue(gbn);
				// With two kakeme points, the first one with getStatus 0 that shares neither x nor
				// y with the part is proposed and true returned. If none qualifies, control falls
				// to the single-point choice below.
				if (kakemeSu == 2) {
					// ２つのカケメ攻撃点がある場合
					Vector<Point> kakeme_point = ji.getKakemeLocate(gbn);
					for (int j3 = 0; j3 < kakeme_point.size(); j3++) {
						Point ktp = kakeme_point.elementAt(j3);
						int kflag = gbn.getStatus(ktp);
						if (kflag != 0)
							continue;
						if (ktp.x == tp.x || ktp.y == tp.y)
							continue;
						Hyoka.addKoho(ktp, value);
						return true;
					}
				} else if (borderSu > 0) {
					// With a kakemeSu other than 2 but some border, every border point with a
					// CheckRound count for the other color is proposed. True is returned even when
					// none was.
					Vector<Point> bplist = ji.getBoaderLocate();
					for (int j3 = 0; j3 < bplist.size(); j3++) {
						Point tp3 = bplist.elementAt(j3);
						if (gbn.CheckRound(tp3)[aite] <= 0)
							continue;
						Hyoka.addKoho(tp3, value);
					}
					f = true;
					return f;
				}
				if (aite == my_isi) {
					Hyoka.addKoho(tp, value);
				} else {
					Hyoka.addKoho(tp2, value);
				}
				f = true;
				break;
			}
			if (f)
				break;
		}
		return f;
	}

	// ６地のセキの場合
	private static boolean LifeDeath3Seki(Ji ji, Gun gun, Goban goban) {
		// An 8-point Ji goes to LifeDeath3Seki8. Otherwise only a 6-point Ji with zero border,
		// getKakemeSu and getKakemeKamoSu counts is checked. Each getKuuLocate point with two
		// other-color orthogonal neighbors is played for that color and proposed when the Gun is
		// then getDeath.
		if (ji.getJiSu() == 8)
			return LifeDeath3Seki8(ji, gun, goban);
		if (ji.getJiSu() != 6)
			return false;
		if (ji.getBorderSu() > 0)
			return false;
		if (ji.getKakemeSu() > 0)
			return false;
		if (ji.getKakemeKamoSu() > 0)
			return false;
		int aite = gun.getIsiIro() ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		Vector<Point> kuu_list = ji.getKuuLocate();
		boolean f = false;
		for (int j = 0; j < kuu_list.size(); j++) {
			Point tp = kuu_list.elementAt(j);
			if (goban.CheckTateYoko(tp)[aite] != 2)
				continue;
			if (!TamesiUtu(aite, tp))
				continue;
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			if (g.getDeath()) {
				Hyoka.addKoho(tp, gun.getValue(goban));
				f = true;
			}
			TamesiModosu();
		}
		return f;
	}

	// ８地のセキの場合
	private static boolean LifeDeath3Seki8(Ji ji, Gun gun, Goban goban) {
		// Uses the same filters for an 8-point Ji and proposes ji.getSeki8's point when its x is
		// not 0.
		if (ji.getJiSu() != 8)
			return false;
		if (ji.getBorderSu() > 0)
			return false;
		if (ji.getKakemeSu() > 0)
			return false;
		if (ji.getKakemeKamoSu() > 0)
			return false;
		Point k = ji.getSeki8(goban);
		if (k.x == 0)
			return false;
		Hyoka.addKoho(k, gun.getValue(goban));
		return true;
	}

	// クシガタ６地の場合
	private static boolean LifeDeath3Kushi(Ji ji, Gun gun) {
		// For a 6-point isShapeKushi Ji with no kakeme or getKakemeKamoSu points, exactly two
		// points with getTateYokoJiCount 3 are required. Each with getStatus 0 that the other
		// color may play and that is not getUtuTrr counts, with true returned once any counts. It
		// is proposed, but with borders only on Nansen 2 or above.
		if (ji.getJiSu() != 6)
			return false;
		if (ji.getKakemeSu() > 0)
			return false;
		if (ji.getKakemeKamoSu() > 0)
			return false;
		if (!ji.isShapeKushi(gbn))
			return false;
		Vector<Point> tyk3 = new Vector<Point>();
		for (int j = 0; j < ji.getJiSu(); j++) {
			Point yoso = ji.getYoso(j);
			if (gbn.getTateYokoJiCount(yoso) == 3) {
				tyk3.add(yoso);
			}
		}
		if (tyk3.size() != 2)
			return false;
		int value = gun.getValue(gbn);
		int aite = gun.getIsiIro() ^ 3;
		boolean f = false;
		for (int j = 0; j < tyk3.size(); j++) {
			Point tp = tyk3.elementAt(j);
			if (gbn.getStatus(tp) != 0)
				continue;
			if (gbn.getUtenai(aite, tp))
				continue;
			if (gbn.getUtuTrr(aite, tp))
				continue;
			if (ji.getBorderSu() > 0) {
				if (gbn.Nansen(tp) >= 2)
					Hyoka.addKoho(tp, value);
			} else {
				Hyoka.addKoho(tp, value);
			}
			f = true;
		}
		return f;
	}

	// 石の周りの打てる点を評価する
	private static void LifeDeath6Mex(Ji ji, Gun gun) {
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		Vector<Point> isi_list = ji.getIsiLocate();
		if (isi_list.size() < 2)
			return;
		for (int j = 0; j < isi_list.size(); j++) {
			Point tp = isi_list.elementAt(j);
			if (gbn.getRen(tp).getRoundKuuSu() <= 2)
				continue;
			Vector<Point> tate_yoko = gbn.getTateYokoLocate(tp, 0);
			for (int j2 = 0; j2 < tate_yoko.size(); j2++) {
				Point np = tate_yoko.elementAt(j2);
				if (gbn.getUtenai(aite, np))
					continue;
				if (gbn.getUtenai(my_isi, np))
					continue;
				if (gbn.getUtuTrr(aite, np))
					continue;
				if (gbn.getUtuTrr(my_isi, np))
					continue;
				int v = UtuHyoka1(aite, np);
				if (v > 0)
					Hyoka.addKoho(np, v);
			}
		}
	}

	// 隅の２パートでコウになる場合
	private static boolean LifeDeath3Kou(Ji ji, Gun gun) {
		// For a two-part Ji, proposes the part at getSumiLocate (1,2) at half value when the other
		// part is at (1,1). Two parts at (1,2), or none at (1,1), propose nothing.
		Point k1 = new Point(0, 0);
		Point k2 = new Point(0, 0);
		if (ji.getPartSu() != 2)
			return false;
		for (int j = 0; j < 2; j++) {
			Point tp = ji.getPartPoint(j);
			Point s = gbn.getSumiLocate(tp);
			if (s.x == 1 && s.y == 2) {
				k2 = tp;
			} else if (s.x == 1 && s.y == 1) {
				k1 = tp;
			}
		}
		if (k1.x != 0 && k2.x != 0) {
			Hyoka.addKoho(k2, gun.getValue(gbn) / 2);
			return true;
		}
		return false;
	}

	// ツギ筋に地がある場合
	private static void LifeDeath4NakateBorder(Ji ji, Gun gun) {
		// Finds the first part that is also a border point with an orthogonal neighbor at getJiSts
		// 0. Near that neighbor, getLocateNear for the other color must give a point that is not
		// getDeath. That part is proposed, so at most one point per call.
		int aite = gun.getIsiIro() ^ 3;
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int i = 0; i < ji.getPartSu(); i++) {
			Point tp = ji.getPartPoint(i);
			boolean f = false;
			for (int j = 0; j < bplist.size(); j++) {
				Point bp = bplist.elementAt(j);
				if (bp.x != tp.x || bp.y != tp.y)
					continue;
				Vector<Point> tpk = gbn.getTateYokoLocate(bp, 0);
				for (int j2 = 0; j2 < tpk.size(); j2++) {
					Point tp2 = tpk.elementAt(j2);
					boolean f2 = false;
					if (gbn.getJiSts(tp2) != 0)
						continue;
					Vector<Point> tplist2 = gbn.getLocateInfo(tp2)
							.getLocateNear(aite, 19);
					for (int j3 = 0; j3 < tplist2.size(); j3++) {
						Point tp3 = tplist2.elementAt(j3);
						if (!gbn.getDeath(tp3)) {
							f2 = true;
							break;
						}
					}
					if (!f2)
						continue;
					Hyoka.addKoho(tp, gun.getValue(gbn));
					f = true;
					break;
				}
				if (f)
					break;
			}
			if (f)
				break;
		}
	}

	// カケメ方向と間円形筋にある場合
	private static void LifeDeath4NakateSente(Ji ji, Gun gun) {
		// For a Ji at 3 with one part, the other color plays the part, and a true ThinkSicho there
		// stops the method. Otherwise the part is proposed once per neighbor Ren with getKuuSu 2
		// whose first stone makes ThinkSicho true.
		if (ji.getMeSu() != 3)
			return;
		if (ji.getPartSu() != 1)
			return;
		Point tp = ji.getPartPoint(0);
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		TamesiUtu(aite, tp);
		boolean f = Tesuji.ThinkSicho(h_gbn, tp);
		if (f) {
			// 手抜き禁
			TamesiModosu();
			return;
		}
		h_gbn.initRen();
		Ren ren1 = h_gbn.getRen(tp);
		for (int j = 0; j < ren1.getRoundRenSu(); j++) {
			int rno = ren1.getRoundRenNo(j);
			Ren ren2 = h_gbn.getRen(rno);
			if (ren2.getKuuSu(h_gbn) != 2)
				continue;
			Point yoso = ren2.getYoso(0);
			f = Tesuji.ThinkSicho(h_gbn, yoso);
			if (f) {
				Hyoka.addKoho(tp, gun.getValue(gbn));
			}
		}
		TamesiModosu();
	}

	// １線のパートに打たれて２線に打つと駄目詰まりでカケメができる場合
	private static Point LifeDeath4DameDumariKakeme(Ji ji, Gun gun,
			Goban goban) {
		// Needs two parts, one on Nansen 1 (k1) and one on Nansen 2 (k2); both on the same line
		// leaves one of them at Point(0,0) and returns nothing. The other color plays k1 and the
		// Gun plays k2. k1 is returned if any one-point Ji of the trial Gun makes
		// LifeDeath4kakemeKamo1 return a point, with the other color passed first.
		Point k = new Point(0, 0);
		if (ji.getPartSu() != 2)
			return k;
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		Point shi1 = ji.getPartPoint(0);
		Point shi2 = ji.getPartPoint(1);
		Point k1 = new Point(0, 0); // １線
		Point k2 = new Point(0, 0); // ２線
		if (goban.Nansen(shi1) == 1) {
			k1 = shi1;
		} else if (goban.Nansen(shi1) == 2) {
			k2 = shi1;
		}
		if (goban.Nansen(shi2) == 1) {
			k1 = shi2;
		} else if (goban.Nansen(shi2) == 2) {
			k2 = shi2;
		}
		if (k1.x == 0 || k2.x == 0)
			return k;
		TamesiUtu(aite, k1);
		TamesiUtu(my_isi, k2);
		h_gbn.initRenJiGun();
		Gun g = h_gbn.getGun(k2);
		for (int j = 0; j < g.getJisu(); j++) {
			int jno = g.getJiNo(j);
			Ji ji2 = h_gbn.getJi(jno);
			if (ji2.getJiSu() == 1 && LifeDeath4kakemeKamo1(aite, ji2, g, h_gbn).x > 0) {
				k = k1;
				break;
			}
		}
		TamesiModosu();
		TamesiModosu();
		return k;
	}

	// 手抜きできる地がある場合
	private static Point getNakate(Gun gun, Goban goban) {
		// Returns the first non-zero getKorosuTeNakate point over the Gun's Ji, or Point(0,0).
		Point k = new Point(0, 0);
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = goban.getJi(jno);
			k = ji.getKorosuTeNakate(goban);
			if (k.x > 0)
				return k;
		}
		return k;
	}

	// 間に相手の目をつぶす手が新たにできる場合
	private static void LifeDeath4Damezumari(Ji ji, Gun gun) {
		// For a 5-point Ji with two parts, tries both orders: the other color plays one part and
		// the Ji's getJiIro color the other. The first part is proposed when the second move is
		// left at getKuuSu 1. The color here comes from the Ji, not the Gun.
		if (ji.getPartSu() != 2)
			return;
		if (ji.getJiSu() != 5)
			return;
		Point shi1 = ji.getPartPoint(0);
		Point shi2 = ji.getPartPoint(1);
		int my_isi = ji.getJiIro();
		int aite = my_isi ^ 3;
		TamesiUtu(aite, shi1);
		boolean f = TamesiUtu(my_isi, shi2);
		if (f) {
			// 駄目詰まりの場合
			h_gbn.initRen();
			if (h_gbn.getRen(shi2).getKuuSu(h_gbn) == 1) {
				Hyoka.addKoho(shi1, gun.getValue(gbn));
			}
			TamesiModosu();
		}
		TamesiModosu();
		TamesiUtu(aite, shi2);
		f = TamesiUtu(my_isi, shi1);
		if (f) {
			// 駄目詰まりの場合
			h_gbn.initRen();
			if (h_gbn.getRen(shi1).getKuuSu(h_gbn) == 1) {
				Hyoka.addKoho(shi2, gun.getValue(gbn));
			}
			TamesiModosu();
		}
		TamesiModosu();
	}

	// 相手の地の手とアタリがある場合
	private static void LifeDeath4sente(Gun gun) {
		// Keeps the last Ji at 1 and the last Ji at 3; Ji number 0 means not found.
		int atari_ji = 0;
		int conbi_ji = 0;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			int jimesu = ji.getMeSu();
			if (jimesu == 1) {
				// アタリ
				atari_ji = jno;
			} else if (jimesu == 3) {
				// 地
				conbi_ji = jno;
			}
		}
		if (atari_ji == 0 || conbi_ji == 0)
			return;
		// k is the Ji-at-3's getKorosuTeNakate point. With a getAtari for the other color there,
		// the searching color as attacker proposes k. Otherwise the Ji-at-1's getKorosuTeKakeme
		// point is preferred over k.
		Point k = gbn.getJi(conbi_ji).getKorosuTeNakate(gbn);
		if (k.x == 0)
			return;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int aite = gun.getIsiIro() ^ 3;
		int atari = gbn.getAtari(aite, k);
		if (atari > 0) {
			// コロス手自体がアタリの場合
			int value = gun.getValue(gbn);
			if (aite == my_isi) {
				Hyoka.addKoho(k, value);
				return;
			}
			Point k_atari = gbn.getJi(atari_ji).getKorosuTeKakeme(gbn);
			if (k_atari.x > 0) {
				// アタリで次にカケメの手がある場合
				Hyoka.addKoho(k_atari, value);
			} else {
				Hyoka.addKoho(k, value);
			}
		} else {
			// Without getAtari, a k with non-zero isNozoki is played for the other color. Each
			// orthogonal neighbor that gbn.isKiri reports is then played too, and k is proposed
			// whenever the Gun falls to 2 or fewer.
			int isnozo = gbn.isNozoki(k);
			if (isnozo > 0) {
				// ノゾキで、かつキリの筋がある
				TamesiUtu(aite, k);
				Vector<Point> typ = gbn.getTateYokoLocate(k, 0);
				for (int j = 0; j < typ.size(); j++) {
					Point tp2 = typ.elementAt(j);
					if (!gbn.isKiri(tp2))
						continue;
					TamesiUtu(aite, tp2);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(yoso1);
					if (g == null)
						g = h_gbn.getGun(yoso2);
					int mesu = g.getMeSu();
					if (mesu <= 2)
						Hyoka.addKoho(k, gun.getValue(gbn));
					TamesiModosu();
				}
				TamesiModosu();
			}
		}
	}

	// アタリで対するアタリでカケメができる場合とカケメでカケメ返しでアタリがある場合
	private static void LifeDeath4HanganAtari(Gun gun) {
		// The Ji at 1 needs getKakeme 2 and one getKakemeKamoLocate point with a diagonal neighbor
		// mp at getJiSts 0, the last one winning. The Ji at 3 needs one part. After the other
		// color plays the part and the Gun plays mp, any Ji for which LifeDeath4atari finds a
		// point proposes a point at the original Gun value. That point is the part when the other
		// color is the searching color, else mp.
		int atari_ji = 0;
		int conbi_ji = 0;
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			int jimesu = ji.getMeSu();
			if (jimesu == 1) {
				// アタリ
				atari_ji = jno;
			} else if (jimesu == 3) {
				// 地
				conbi_ji = jno;
			}
		}
		if (atari_ji == 0 || conbi_ji == 0)
			return;
		Ji ji = gbn.getJi(atari_ji);
		if (ji.getKakeme() != 2)
			return;
		Vector<Point> kkm = ji.getKakemeKamoLocate();
		if (kkm.size() != 1)
			return;
		Point tp = kkm.elementAt(0);
		Vector<Point> ksm = gbn.getKsmLocate(tp, 0);
		Point mp = new Point(0, 0);
		for (int j = 0; j < ksm.size(); j++) {
			Point kp = ksm.elementAt(j);
			if (gbn.getJiSts(kp) != 0)
				continue;
			mp = kp;
		}
		if (mp.x == 0)
			return;
		// これでカケメ返しの手がそろった

		ji = gbn.getJi(conbi_ji);
		if (ji.getPartSu() != 1)
			return;
		Point part = ji.getPartPoint(0);
		// これでミゴロシの手が分かった

		int your_isi = gun.getIsiIro();
		int aite = your_isi ^ 3;
		// your_isi above is the Gun's own color, so this plays the part for the other color first
		// and then mp for the Gun.
		TamesiUtu(aite, part);
		TamesiUtu(your_isi, mp);
		h_gbn.initRenJiGun();
		Gun g2 = h_gbn.getGun(mp);
		for (int j = 0; j < g2.getJisu(); j++) {
			int jno = g2.getJiNo(j);
			ji = h_gbn.getJi(jno);
			if (ji == null)
				continue;
			Point tp2 = LifeDeath4atari(ji, g2, h_gbn);
			if (tp2.x > 0) {
				int value = gun.getValue(gbn);
				if (aite == my_isi) {
					Hyoka.addKoho(part, value);
				} else {
					Hyoka.addKoho(mp, value);
				}
			}
		}
		TamesiModosu();
		TamesiModosu();
	}

	/**
	 * For a 6-point isShapeKushi Ji with no border or kakeme points and countDameSu at most 7,
	 * there must be exactly two getTateYokoJiCount-3 points. One, k1, must be at getSumiLocate
	 * (1,2) and the other, k2, at (2,2), and k2 must touch exactly one Gun-colored point. The
	 * searching color's own Gun proposes k1. The other color's Gun proposes k2 when that
	 * neighbor's Ren has getRoundKuuSu 4, k1 otherwise.
	 */
	private static void LifeDeath4Kushi(Ji ji, Gun gun) {
		if (ji.getJiSu() != 6)
			return;
		if (ji.getBorderSu() > 0)
			return;
		if (ji.getKakemeSu() > 0)
			return;
		if (ji.getKakemeKamoSu() > 0)
			return;
		if (!ji.isShapeKushi(gbn))
			return;
		if (gun.countDameSu(gbn) > 7)
			return;
		Vector<Point> tyk3 = new Vector<Point>();
		for (int j = 0; j < ji.getJiSu(); j++) {
			Point yoso = ji.getYoso(j);
			int ktk3 = gbn.getTateYokoJiCount(yoso);
			if (ktk3 == 3) {
				tyk3.add(yoso);
			}
		}
		if (tyk3.size() != 2)
			return;
		Point k1 = new Point(0, 0); // 隅
		Point k2 = new Point(0, 0); // ３×３
		int count_sumi = 0;
		int count_3_3 = 0;
		for (int j = 0; j < tyk3.size(); j++) {
			Point yp = tyk3.elementAt(j);
			Point p = gbn.getSumiLocate(yp);
			if (p.x == 1 && p.y == 2) {
				k1 = yp;
				count_sumi++;
			} else if (p.x == 2 && p.y == 2) {
				k2 = yp;
				count_3_3++;
			}
		}
		if (count_sumi != 1 || count_3_3 != 1)
			return;
		int my_isi = gun.getIsiIro();
		Vector<Point> tate_yoko3 = gbn.getTateYokoLocate(k2, my_isi);
		if (tate_yoko3.size() != 1)
			return;
		int value = gun.getValue(gbn);
		if (my_isi == Shikatsu.my_isi) {
			Hyoka.addKoho(k1, value);
			return;
		} else {
			Point t3p = tate_yoko3.elementAt(0);
			Ren ren = gbn.getRen(t3p);
			if (ren.getRoundKuuSu() == 4) {
				Hyoka.addKoho(k2, value);
			} else {
				Hyoka.addKoho(k1, value);
			}
		}
	}

	// 相手の周囲にアタリ飛ビカケの形のある場合
	private static void LifeDeath4Tobikomi(Ji ji, Gun gun,
			Goban goban) {
		// Each border point tp with getStatus 0 is played for the other color. Each orthogonal tp2
		// that was at getJiSts 0 on goban is checked for Gun-colored neighbors whose trial Ren has
		// getRoundKuuSu exactly 2. At the first such Ren, tp (searching color attacking) or tp2 is
		// proposed if the Gun is at 2 or fewer, and that tp2 is finished either way.
		if (ji.getBorderSu() == 0)
			return;
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int value = gun.getValue(goban);
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int j = 0; j < bplist.size(); j++) {
			Point tp = bplist.elementAt(j);
			if (goban.getStatus(tp) != 0)
				continue;
			TamesiUtu(your_isi, tp);
			h_gbn.initRenJiGun();
			Vector<Point> tlist = h_gbn.getTateYokoLocate(tp, 0);
			for (int j2 = 0; j2 < tlist.size(); j2++) {
				Point tp2 = tlist.elementAt(j2);
				if (goban.getJiSts(tp2) != 0)
					continue;
				Vector<Point> ren_no = h_gbn.getTateYokoLocate(tp2, my_isi);
				if (ren_no.size() == 0)
					continue;
				for (int k = 0; k < ren_no.size(); k++) {
					Point tp3 = ren_no.elementAt(k);
					Ren ren = h_gbn.getRen(tp3);
					int rkuu = ren.getRoundKuuSu();
					if (rkuu == 2 || rkuu == 3) {
						if (h_gbn.getRen(tp3).getRoundKuuSu() > 2)
							continue;
						Gun g = h_gbn.getGun(yoso1);
						if (g == null)
							g = h_gbn.getGun(yoso2);
						int mesu = g.getMeSu();
						if (mesu > 2)
							break;
						if (your_isi == Shikatsu.my_isi) {
							Hyoka.addKoho(tp, value);
						} else {
							Hyoka.addKoho(tp2, value);
						}
						break;
					}
				}
			}
			TamesiModosu();
		}
	}

	private static void LifeDeath4TobikomiAtari(Ji ji, Gun gun,
			Goban goban) {
		// Covers each border tp with getStatus 0 and each orthogonal tp2 at getJiSts 0 beside a
		// Gun-colored Ren with getRoundKuuSu 3. The other color plays tp and the Gun tp2. If
		// either move fails, the remaining Ren for that tp2 are skipped. If tp2's Ren then has
		// getKuuSu 2, the other color tries the first of those points that has CheckTateYoko[0]
		// and can be played. tp or tp2 is proposed when the Gun at tp2 is getDeath, unless that
		// move's Ren fell under 2.
		if (ji.getBorderSu() == 0)
			return;
		int my_isi = gun.getIsiIro();
		int your_isi = my_isi ^ 3;
		gun.getYoso(0);
		int value = gun.getValue(goban);
		Vector<Point> bplist = ji.getBoaderLocate();
		for (int j = 0; j < bplist.size(); j++) {
			Point tp = bplist.elementAt(j);
			if (goban.getStatus(tp) != 0)
				continue;
			Vector<Point> tlist = goban.getTateYokoLocate(tp, 0);
			for (int j2 = 0; j2 < tlist.size(); j2++) {
				Point tp2 = tlist.elementAt(j2);
				if (gbn.getJiSts(tp2) != 0)
					continue;
				Vector<Point> ren_no = goban.getTateYokoLocate(tp2, my_isi);
				for (int k = 0; k < ren_no.size(); k++) {
					Point t3p = ren_no.elementAt(k);
					if (goban.getRen(t3p).getRoundKuuSu() != 3)
						continue;
					boolean f = TamesiUtu(your_isi, tp);
					if (!f)
						break;
					f = TamesiUtu(my_isi, tp2);
					if (!f) {
						TamesiModosu();
						break;
					}
					h_gbn.initRen();
					Ren ren = h_gbn.getRen(tp2);
					if (ren.getKuuSu(h_gbn) == 2) {
						for (int j2p = 0; j2p < 2; j2p++) {
							Point toru = ren.getRkuuL(j2p);
							if (h_gbn.CheckTateYoko(toru)[0] == 0)
								continue;
							f = TamesiUtu(your_isi, toru);
							if (!f)
								continue;
							h_gbn.initRenJiGun();
							if (h_gbn.getRen(toru).getRoundKuuSu() < 2) {
								TamesiModosu();
								break;
							}
							if (h_gbn.getGun(tp2).getDeath()) {
								if (your_isi == Shikatsu.my_isi) {
									Hyoka.addKoho(tp, value);
								} else {
									Hyoka.addKoho(tp2, value);
								}
							}
							TamesiModosu();
							break;
						}
					}
					TamesiModosu();
					TamesiModosu();
				}
			}
		}
	}

	// 自分のオシツブシ狙い（アタリ切れ筋）
	static boolean LifeDeathOsitsubushi(Ji ji, Gun gun) {
		// Only for a Ji at 3; a Ji with borders, or whose getKuuSu is not 2, goes to
		// LifeDeathOsitsubushi2. A 4- or 5-point Ji then needs one getKuuLocate point that is
		// getToru for the Gun and one that is not.
		if (ji.getMeSu() != 3)
			return false;
		if (ji.getBorderSu() > 0 || ji.getKuuSu(gbn) != 2)
			return LifeDeathOsitsubushi2(ji, gun);
		int jiSu = ji.getJiSu();
		if (jiSu != 4 && jiSu != 5)
			return false;
		Vector<Point> kuu_list = ji.getKuuLocate(gbn);
		if (kuu_list.size() != 2)
			return false;
		int my_isi = gun.getIsiIro();
		int value = gun.getValue(gbn);
		Point kuu_toru = new Point(0, 0);
		Point kuu_utenai = new Point(0, 0);
		for (int j = 0; j < 2; j++) {
			Point tp = kuu_list.elementAt(j);
			if (gbn.getToru(my_isi, tp)) {
				kuu_toru = tp;
			} else {
				kuu_utenai = tp;
			}
		}
		if (kuu_toru.x == 0)
			return false;
		if (kuu_utenai.x == 0)
			return false;

		// The searching color's own Gun proposes kuu_toru when kuu_utenai is getUtuTrr or
		// getUtenai for it, else kuu_utenai. The other color's Gun proposes kuu_toru for 4 points,
		// and SoshiOsitubusi's point, if any, for 5. True is returned in all these cases.
		if (my_isi == Shikatsu.my_isi) {
			if (gbn.getUtuTrr(my_isi, kuu_utenai)
					|| gbn.getUtenai(my_isi, kuu_utenai)) {
				Hyoka.addKoho(kuu_toru, value);
			} else {
				Hyoka.addKoho(kuu_utenai, value);
			}
		} else {
			if (jiSu == 5) {
				Point k = SoshiOsitubusi(gun, gbn);
				if (k.x > 0) {
					Hyoka.addKoho(k, value);
				}
			} else {
				Hyoka.addKoho(kuu_toru, value);
			}
		}
		return true;
	}

	// 相手の手でオシツブシが狙われている場合
	static boolean LifeDeathOsitsubushi2(Ji ji, Gun gun) {
		// Takes the first getKuuLocate point toru that is getToru for the Gun. For the first
		// other-color Ren orthogonal to toru with getRoundKuuSu 2 whose other point k the Gun can
		// play, the method decides and returns. If the other color then cannot play toru, k
		// (searching color's Gun) or toru is proposed.
		Vector<Point> kuu_list = ji.getKuuLocate(gbn);
		int my_isi = gun.getIsiIro();
		boolean f = false;
		Point toru = new Point(0, 0);
		for (int j = 0; j < kuu_list.size(); j++) {
			Point tp = kuu_list.elementAt(j);
			if (gbn.getToru(my_isi, tp)) {
				toru = tp;
				break;
			}
		}
		if (toru.x == 0)
			return false;
		int aite = my_isi ^ 3;
		int tyrr[] = gbn.getTateYokoRenNo(aite, toru);
		for (int j = 0; j < tyrr.length; j++) {
			Ren ren = gbn.getRen(tyrr[j]);
			if (ren.getRoundKuuSu() != 2)
				continue;
			Point k = new Point(0, 0);
			for (int j2 = 0; j2 < 2; j2++) {
				Point tp = ren.getRkuuL(j2);
				if (tp.x == toru.x && tp.y == toru.y)
					continue;
				k = tp;
				break;
			}
			if (k.x == 0)
				continue;
			if (!TamesiUtu(my_isi, k))
				continue;
			if (TamesiUtu(aite, toru)) {
				TamesiModosu();
			} else {
				// アタリで止める手も打てない場合
				int value = gun.getValue(gbn);
				if (my_isi == Shikatsu.my_isi) {
					Hyoka.addKoho(k, value);
				} else {
					Hyoka.addKoho(toru, value);
				}
				f = true;
			}
			TamesiModosu();
			return f;
		}
		return f;
	}

	static Point SoshiOsitubusi(Gun gun, Goban goban) {
		// For a Gun of one Ren whose getRoundKuuSu is 3, returns the first of those points at
		// getJiSts 0, or Point(0,0).
		Point k = new Point(0, 0);
		if (gun.getRenSu() != 1)
			return k;
		Ren ren = goban.getRen(gun.getRenNo()[0]);
		if (ren.getRoundKuuSu() != 3)
			return k;
		for (int j = 0; j < ren.getRoundKuuSu(); j++) {
			Point k2 = ren.getRkuuL(j);
			if (goban.getJiSts(k2) != 0)
				continue;
			k = k2;
			break;
		}
		return k;
	}

	private static void LifeDeath4SakiYomi(Gun gun) {
		for (int j = 0; j < gun.getJisu(); j++) {
			int jno = gun.getJiNo(j);
			LifeDeath4SakiYomi(gbn.getJi(jno), gun);
		}
	}

	// 境界に打たれた後にカケメカモの手ができる場合
	private static void LifeDeath4SakiYomi(Ji ji, Gun gun) {
		// Requires a Ji at 2 with 3 points, one border bp with getStatus 0, and one
		// getKakemeKamoSu point. For each orthogonal tp of bp at getJiSts 0, the other color plays
		// tp and the Gun plays bp; if bp fails, only tp is undone.
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		int mesu = ji.getMeSu();
		int jisu = ji.getJiSu();
		int borderSu = ji.getBorderSu();
		int kakemeKamoSu = ji.getKakemeKamoSu();
		if (mesu != 2 || jisu != 3 || borderSu != 1 || kakemeKamoSu != 1)
			return;
		Point bp = ji.getBoaderLocate().elementAt(0);
		if (gbn.getStatus(bp) != 0)
			return;
		Vector<Point> tate_yoko = gbn.getTateYokoLocate(bp, 0);
		for (int j = 0; j < tate_yoko.size(); j++) {
			Point tp = tate_yoko.elementAt(j);
			if (gbn.getJiSts(tp) != 0)
				continue;
			TamesiUtu(aite, tp);
			if (!TamesiUtu(my_isi, bp)) {
				TamesiModosu();
				continue;
			}
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(bp);
			for (int j2 = 0; j2 < g.getJisu(); j2++) {
				int jno = g.getJiNo(j2);
				// LifeDeath4kakemeKamo2 gets the original Gun from gbn for its color but the Ji
				// from the trial board. tp is proposed once for each trial Ji that yields a point.
				if (LifeDeath4kakemeKamo2(h_gbn.getJi(jno), gun, h_gbn).x > 0)
					Hyoka.addKoho(tp, gun.getValue(gbn));
			}
			TamesiModosu();
			TamesiModosu();
		}
	}

	// 離れた石の攻め合い
	private static void ShikatsuSemeai(Gun gun) {
		// Only a semeai Gun at 2 or below gets LifeDeathFuusa; any other semeai Gun gets no
		// proposal here.
		int mesu = gun.getMeSu(gbn);
		if (mesu <= 2) {
			LifeDeathFuusa(gun);
		}
	}

	private static void LifeDeathKakeme(Gun gun) {
		// Requires no free points, at least 3 Ji and at least one one-point Ji. Every Ji is then
		// passed on, and the overload itself ignores all but one-point Ji with one border.
		if (gun.getFreeSu() >= 1)
			return;
		int jisu = gun.getJisu();
		if (jisu < 3)
			return;
		// １眼の石群がある場合
		int singusu = 0;
		for (int j = 0; j < jisu; j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			if (ji.getJiSu() == 1)
				singusu++;
		}
		if (singusu == 0)
			return;

		for (int j = 0; j < jisu; j++) {
			int jno = gun.getJiNo(j);
			Ji ji = gbn.getJi(jno);
			LifeDeathKakeme(ji, gun);
		}
	}

	// カケメ
	private static void LifeDeathKakeme(Ji ji, Gun gun) {
		// Each orthogonal yp of the single border point is played for the other color, skipping
		// points that are getToru for that color or getUtuTrr for the searching color. yp is
		// proposed when the Gun's count drops below its current getMeSu. Example: 4 dropping to 3
		// proposes it, and staying at 4 does not.
		int mesu = gun.getMeSu();
		int aite = gun.getIsiIro() ^ 3;
		if (ji.getJiSu() != 1) {
			return;
		}
		if (ji.getBorderSu() != 1) {
			return;
		}
		Vector<Point> boader = ji.getBoaderLocate();
		Point bp = boader.elementAt(0);
		Vector<Point> tate_yoko = gbn.getTateYokoLocate(bp, 0);
		if (tate_yoko.size() == 0)
			return;
		Point yoso1 = gun.getYoso(0);
		Point yoso2 = gun.getLastYoso();
		int value = gun.getValue(gbn);
		for (int i = 0; i < tate_yoko.size(); i++) {
			Point yp = tate_yoko.elementAt(i);
			if (gbn.getToru(aite, yp))
				continue;
			if (gbn.getUtuTrr(my_isi, yp))
				continue;
			TamesiUtu(aite, yp);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(yoso1);
			if (g == null)
				g = h_gbn.getGun(yoso2);
			int mesu_aite = g.getMeSu();
			if (mesu_aite < mesu) {
				Hyoka.addKoho(yp, value);
			}
			TamesiModosu();
		}
	}

	// ハネの手
	private static void LifeDeathHane(Gun gun) {
		if (gun.getIsiSu() <= 1)
			return;
		int my_isi = gun.getIsiIro();
		int aite = my_isi ^ 3;
		Vector<GunFromTo> nearlist = gun.getNearList();
		for (int j = 0; j < nearlist.size(); j++) {
			GunFromTo from = nearlist.elementAt(j);
			if (from.kankei < 4 || from.kankei > 7)
				continue;
			Point tp = from.ToBL;
			int kuu[] = gbn.CheckTateYoko(tp);
			if (kuu[0] != 3 || kuu[aite] != 1)
				continue;
			if (gbn.CheckKsm(tp)[my_isi] != 1)
				continue;
			int value = 10;
			if (gbn.getAtari(my_isi, tp) > 0)
				value = 15;
			Hyoka.addKoho(tp, value);
		}
	}

	private static void LifeDeath6(Gun gun) {
		// Acts only when exactly one Ji has getKakeme other than 1; 0 from getJiNoOnlyOne means
		// none, or more than one. That Ji goes through three checks, each of which may add a
		// proposal.
		int jno = getJiNoOnlyOne(gun);
		if (jno == 0)
			return;
		Ji ji = gbn.getJi(jno);
		LifeDeath6gou(ji, gun);
		LifeDeath6Sumi(ji, gun);
		LifeDeath6ToSemeai(ji, gun);
	}

	private static int getJiNoOnlyOne(Gun gun) {
		int count = 0;
		int k = 0;
		for (int i = 0; i < gun.getJisu(); i++) {
			int jno = gun.getJiNo(i);
			Ji ji = gbn.getJi(jno);
			if (ji.getKakeme() == 1)
				continue;
			k = jno;
			count++;
		}
		if (count == 1) {
			return k;
		} else {
			return 0;
		}
	}

	// ３×３二つ、隅に近づき、もう一つの三線
	private static void LifeDeath6Sumi(Ji ji, Gun gun) {
		// For a Ji of 9 to 12 points with no parts, collects getKuuLocate points at getSumiLocate
		// (2,2) or (2,3) with a CheckTateYoko[0] of 4. Only when exactly two are found is each
		// (2,3) one proposed, at a fixed 20.
		int jisu = ji.getJiSu();
		if (jisu < 9 || jisu > 12)
			return;
		if (ji.getPartSu() > 0)
			return;
		Vector<Point> klist = ji.getKuuLocate();
		Vector<Point> klist2 = new Vector<Point>();
		for (int i = 0; i < klist.size(); i++) {
			Point tp = klist.elementAt(i);
			Point s = gbn.getSumiLocate(tp);
			if (s.x == 2 && s.y == 2) {
				int tyk = gbn.CheckTateYoko(tp)[0];
				if (tyk != 4)
					continue;
			} else if (s.x == 2 && s.y == 3) {
				if (gbn.CheckTateYoko(tp)[0] != 4)
					continue;
			} else
				continue;
			klist2.add(tp);
		}
		if (klist2.size() != 2)
			return;
		for (int i = 0; i < klist2.size(); i++) {
			Point tp = klist2.elementAt(i);
			Point s = gbn.getSumiLocate(tp);
			if (!(s.x == 2 && s.y == 3))
				continue;
			Hyoka.addKoho(tp, 20);
		}
	}

	// ７眼のカタマリ　フリー１点
	private static void LifeDeath6ToSemeai(Ji ji, Gun gun) {
		// For a Ji of 9 to 12 points in a Gun with exactly one free point, that point is proposed
		// at a fixed 10 when it is at getSumiLocate (2,2) with a non-zero isNozoki.
		int jisu = ji.getJiSu();
		if (jisu < 9 || jisu > 12)
			return;
		Vector<Point> fl = gun.getFreeList();
		if (fl.size() != 1)
			return;
		Point fp = fl.elementAt(0);
		Point s = gbn.getSumiLocate(fp);
		if (s.x == 2 && s.y == 2) {
			int nozoki = gbn.isNozoki(fp);
			if (nozoki > 0) {
				Hyoka.addKoho(fp, 10);
			}
		}
	}

	private static void LifeDeath6gou(Ji ji, Gun gun) {
		// For a Ji of 9 to 11 points, takes the first getKuuLocate point at getSumiLocate (2,2).
		// It is proposed at half the Gun value when it has getStatus 0 and a CheckRound[0] of 8,
		// so 30 gives 15.
		int jisu = ji.getJiSu();
		if (jisu < 9 || jisu > 11)
			return;
		Vector<Point> klist = ji.getKuuLocate();
		Point ko = new Point(0, 0);
		for (int i = 0; i < klist.size(); i++) {
			Point tp = klist.elementAt(i);
			Point k = gbn.getSumiLocate(tp);
			if (k.x == 2 && k.y == 2) {
				ko = tp;
				break;
			}
		}
		if (ko.x == 0)
			return;
		if (gbn.getStatus(ko) != 0)
			return;
		if (gbn.CheckRound(ko)[0] != 8)
			return;
		Hyoka.addKoho(ko, gun.getValue(gbn) / 2);
	}

	/**
	 * Acts on a Gun with 1 to 5 free points, scored by UtuHyoka1 for the Gun's own color.
	 */
	private static void LifeDeathFuusa(Gun gun) {
		// 風鎖
		if (gun.getFreeSu() == 0)
			return;
		if (gun.getFreeSu() >= 6)
			return;
		int my_isi = gun.getIsiIro();
		Vector<Point> fl = gun.getFreeList();
		boolean f = false;
		// First pass: free points on Nansen 3 or 4 with a CheckRound[0] of 8 are proposed at the
		// uncapped score, and any hit ends the method.
		for (int i = 0; i < fl.size(); i++) {
			Point tp = fl.elementAt(i);
			int nansen = gbn.Nansen(tp);
			if (nansen != 3 && nansen != 4)
				continue;
			if (gbn.CheckRound(tp)[0] != 8)
				continue;
			int utv = UtuHyoka1(my_isi, tp);
			Hyoka.addKoho(tp, utv);
			f = true;
		}
		if (f)
			return;
		// Fallback: every free point with a CheckRound[0] of 8 is proposed on any line, capped at
		// 20, or 15 with three or more free points. Example: a score of 25 with four free points
		// gives 15.
		for (int i = 0; i < fl.size(); i++) {
			Point tp = fl.elementAt(i);
			if (gbn.CheckRound(tp)[0] != 8)
				continue;
			int utv = UtuHyoka1(my_isi, tp);
			if (utv > 20)
				utv = 20;
			if (fl.size() >= 3) {
				if (utv > 15)
					utv = 15;
			}
			Hyoka.addKoho(tp, utv);
		}
	}
}
