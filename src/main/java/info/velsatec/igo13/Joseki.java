/*
 * Proposes joseki-style candidate moves for corner positions and one local shape, and passes them
 * to Hyoka. SearchJoseki stores the board and both colours in static fields, clears the static
 * candidate list, then runs the corner analysis and the two-stone-head search. The corner analysis
 * counts the stones around each corner centre of a 13-line board. It then dispatches on where a
 * stone sits relative to its corner and how two stones relate (Kankei2Point). Handlers either
 * queue points in koho_list or score them at once through Hyoka.addKoho. addKohoAll later gives
 * every queued point a single score, so it must follow SearchJoseki.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Extends Tamesu for the trial-move calls (TamesiUtu, TamesiModosu and h_gbn) used by
 * HoshiSimariOokeima. Implements GoConst for the KK_ relation codes and the KURO and SIRO colours.
 */
public class Joseki extends Tamesu implements GoConst {

	/**
	 * Set by each SearchJoseki call; every handler reads the board through this field, so none of
	 * them may run before SearchJoseki.
	 */
	private static Goban board;
	protected static int my_isi;
	protected static int your_isi;
	/**
	 * Queued candidates awaiting addKohoAll. Nothing removes duplicates, so a point reached by two
	 * handlers is queued twice.
	 */
	private static Vector<PointMessage> koho_list = new Vector<PointMessage>();
	
	/**
	 * Queues a point with a null message and no checks on occupancy or surroundings.
	 */
	private static void addKoho(Point p) {
		if (p.x==3 && p.y==7) {
			Log.e("Joseki", "(" + p.x + "," + p.y + ")");
		}
		PointMessage pm = new PointMessage(p, null);
		koho_list.add(pm);
	}
	
	private static void addKoho(Point p, String message) {
		PointMessage pm = new PointMessage(p, message);
		koho_list.add(pm);
	}
	
	/**
	 * Queues only a point that is empty and whose CheckRound first entry is 8, the same test
	 * several handlers apply inline; anything else is dropped silently.
	 */
	private static void addKohoWithCheck(Point k) {
		if (k.x==3 && k.y==6) {
			Log.e("Joseki", "(" + k.x + "," + k.y + ")");
		}
		// 既に打った石は除外
		if (board.getStatus(k) != 0) {
			return;
		}
		int[] info = board.CheckRound(k);
		if (info[0] != 8) {
			return;
		}
		PointMessage pm = new PointMessage(k,null);
		koho_list.add(pm);
	}
	
	/**
	 * Entry point: must be called before addKohoAll, because that method reads the list built
	 * here.
	 */
	static void SearchJoseki(Goban bd, int myisi) {
		board = bd;
		my_isi = myisi;
		// Colours are 1 and 2, so XOR with 3 swaps them: 1 ^ 3 = 2 and 2 ^ 3 = 1.
		your_isi = myisi ^ 0x3;

		// Clearing first keeps candidates from an earlier position from being scored again.
		koho_list.clear();
		JosekiSumi();
		Hane2head();
	}
	
	/**
	 * Hands every queued point to Hyoka with the same score and its own message. Points that
	 * handlers scored directly with Hyoka.addKoho are not in the list and get no extra score here.
	 */
	public static void addKohoAll(int score) {
		String str = "";
		for (int i=0; i<koho_list.size(); ++i) {
			PointMessage pm = koho_list.elementAt(i);
			Point point = pm.getPoint();
			Hyoka.addKoho(point, score, pm.getMessage());
			str += "(" + point.x + "," + point.y + ")";
		}
		Log.e("Joseki", str);
	}
	
	// ----- 隅の定石 -----
	private static void JosekiSumi() {
		// Only 13-line boards get corner analysis; on any other size no corner candidate is added.
		int banSize = board.getBanSize();
		if (banSize != 13)
			return;
		
		int ixy1 = 4;  				// 隅の中心の位置
		// With banSize 13 this is 10, so the four corner centres examined are (4,4), (10,4),
		// (10,10) and (4,10).
		int ixy3 = banSize - 3;
		
		JosekiSumi4(ixy1, ixy1);	// 左　上部の隅
		JosekiSumi4(ixy3, ixy1); 	// 右　上部の隅
		JosekiSumi4(ixy3, ixy3); 	// 右　下部の隅
		JosekiSumi4(ixy1, ixy3); 	// 左　下部の隅
	}

	/**
	 * Only corners holding exactly one or two stones, counted by getCountIsi, are analysed; zero
	 * or three or more add nothing.
	 */
	private static void JosekiSumi4(int sumix, int sumiy) {
		int isi = getCountIsi(sumix, sumiy);
		if (isi == 1) {
			SumiIsi1(sumix, sumiy);
		}
		if (isi == 2) {
			SumiIsi2(sumix, sumiy);
		}
	}
	
	//--- 隅に石が１つの場合 ---
	private static void SumiIsi1(int sumix, int sumiy) {
		// 隅の石の位置
		Point iLoc = getIsiLocate1(sumix, sumiy);
		
		Locate iLo = board.getLocateInfo(iLoc);
		Point sumi = board.getSumiLocate(iLoc);

		// A lone star stone gets the neighbour-based analysis when another stone lies inside its
		// ookeima range, otherwise the plain keima responses.
		if (sumi.x==4 && sumi.y==4) {
			if (iLo.existInsideOokeima(board)) {
				SumiHoshiIsi1(iLoc);
			} else {
				Hoshi(iLoc);
			}
			return;
		}
		// For any non-star position, a stone inside the okeima range ends the analysis with no
		// candidate.
		if (iLo.existInsideOkeima(board)) {
			return;
		}
		
		// Only the corner positions (3,3), (3,4), (3,5) and (4,5) are handled; any other position
		// from getSumiLocate adds nothing.
		if (sumi.x==3) {
			if (sumi.y==3) {
				SanSan(iLoc);
			}
			if (sumi.y==4) {
				Komoku(iLoc);
			}
			if (sumi.y==5) {
				Mokuhazushi(iLoc);
			}			
		}
		if (sumi.x==4 && sumi.y==5) {
			Takamoku(iLoc);
		}
		
	}
	
	//--- 星の石の周りの石に対する対応 ---
	private static void SumiHoshiIsi1(Point sik) {
		Point sumi = board.getSumiLocate(sik);
		if (sumi.x!=4 || sumi.y!=4) {
			return;		// 星以外は対象外
		}
		Locate mLo = board.getLocateInfo(sik);
		// Keeps own stones within range 55 on Nansen 3 to 5. Because the else branch is reached
		// only when sa is outside 3..5, "sa<=4" there means Nansen 1 or 2, which aborts the whole
		// analysis; stones beyond Nansen 5 are just skipped.
		Vector<Point> myNear = mLo.getLocateMyNear(board, 55);
		Vector<Point> mineList = new Vector<Point>();
		for (int i=0; i<myNear.size(); ++i) {
			Point k = myNear.elementAt(i);
			int sa = board.Nansen(k);
			if (sa>=3 && sa<=5) {
				mineList.add(k);
			} else 
			if (sa<=4) {
				return;
			}
			
		}
		// Same filter for opposing stones: Nansen 3 to 5 are collected, Nansen 1 or 2 abort,
		// higher lines are ignored.
		Vector<Point> yourNear = mLo.getLocateYourNear(55);
		Vector<Point> yoursList = new Vector<Point>();
		for (int i=0; i<yourNear.size(); ++i) {
			Point k = yourNear.elementAt(i);
			int sa = board.Nansen(k);
			if (sa>=3 && sa<=5) {
				yoursList.add(k);
			} else 
			if (sa<=4) {
				return;
			}
			
		}
		// Dispatch by counts (own, opposing): (1,0) simari, (0,1) one approach, (>1,0) several own
		// stones, (0,>1) several approaches, (1,1) simari plus approach. Any other mix, such as
		// (2,1) or (0,0), adds nothing.
		if (mineList.size()==1 && yoursList.size()==0) {	
			HoshiSimari(sik, mineList.elementAt(0));
		} else 
		if (mineList.size()==0 && yoursList.size()==1) {
			HoshiKakari(sik, yoursList.elementAt(0));
		} else
		if (mineList.size()>1 && yoursList.size()==0) {	
			HoshiSimari2(sik, mineList);
		} else 
		if (mineList.size()==0 && yoursList.size()>1) {
			HoshiKakari2(sik, yoursList);
		} else
		if (mineList.size()==1 && yoursList.size()==1) {	// シマリを打つ　カカリを受ける
			HosiKakariUke(sik, mineList.elementAt(0), yoursList.elementAt(0));
		}
	}
	
	/**
	 * A Kankei2Point code other than KK_1KEN, KK_KEIMA, KK_2KEN, KK_OKEIMA or KK_OOKEIMA adds
	 * no candidate.
	 */
	private static void HoshiSimari(Point hoships, Point simaripos) {
		Log.e("Joseki","星からシマリ");
		int kankei = Kankei.Kankei2Point(hoships, simaripos);
		if (kankei == KK_1KEN) {
			HoshiSimari1ken(hoships, simaripos);
		} else if (kankei == KK_KEIMA) {
			HoshiSimariKeima(hoships, simaripos);
		} else if (kankei == KK_2KEN) {
			HoshiSimari2ken(hoships, simaripos);
		} else if (kankei == KK_OKEIMA) {
			HoshiSimariOkeima(hoships, simaripos);
		} else if (kankei == KK_OOKEIMA) {
			HoshiSimariOokeima(hoships, simaripos);
		}
	}
	
	// 星の周りに味方の石が複数ある場合
	private static void HoshiSimari2(Point hoships, Vector<Point> nearList) {
		// Any own stone with Nansen 2, or one at KK_KOSUMI and on Nansen 3, means nothing is added.
		for (int ki=0; ki<nearList.size(); ++ki) {
			Point nPos = nearList.elementAt(ki);
			int sa = board.Nansen(nPos);
			if (sa == 2) {
				return;
			}
			
			int kankei = Kankei.Kankei2Point(hoships, nPos);
			if (kankei == KK_KOSUMI) {
				if (sa == 3) {
					return;
				}
			}
		}
		// The four checks map each star to its own 3-3 point; on a 13-line board bansize1 is 11
		// and bansize2 is 10, so a star at (10,4) yields (11,3). The score of 19 is given at once
		// rather than through the list.
		int bansize = board.getBanSize();
		int bansize1 = bansize - 2;
		int bansize2 = bansize - 3;
		if (hoships.x==4 && hoships.y==4) {
			Hyoka.addKoho(new Point(3,3), 19);
		} else if (hoships.x==bansize2 && hoships.y==4) {
			Hyoka.addKoho(new Point(bansize1,3), 19);
		} else if (hoships.x==4 && hoships.y==bansize2) {
			Hyoka.addKoho(new Point(3,bansize1), 19);
		} else if (hoships.x==bansize2 && hoships.y==bansize2) {
			Hyoka.addKoho(new Point(bansize1,bansize1), 19);
		} 
	}
	
	// 星への２ツカカリ
	private static void HoshiKakari2(Point hoships, Vector<Point> kakariList) {
		// Exactly two approach stones are required; with two, each loop pass below classifies one
		// of them.
		if (kakariList.size() != 2) {
			return;
		}
		
		Vector<Point> ken = new Vector<Point>();
		Vector<Point> keima = new Vector<Point>();
		Vector<Point> okeima = new Vector<Point>();
		int nan3 = 0;
		int nan4 = 0;
		int sKeima = 0;
		int sOkeima = 0;
		int sKen = 0;
		// A stone on Nansen 2, or a kosumi stone on Nansen 3, aborts. The others are counted by
		// line and sorted into ken, keima and okeima lists, which the branches below index
		// directly.
		for (int i=0; i<kakariList.size(); ++i) {
			Point kPos = kakariList.elementAt(i);
			
			int sa = board.Nansen(kPos);
			if (sa == 2) {
				return;
			}				
			int kankei = Kankei.Kankei2Point(hoships, kPos);
			if (kankei == KK_KOSUMI) {
				if (sa == 3) {
					return;
				}
			}
			if (sa == 3) {
				nan3++;
			} else if (sa == 4) {
				nan4++;
			}
			if (kankei == KK_KEIMA) {
				sKeima++;
				keima.add(kPos);
			} else if (kankei == KK_1KEN) {
				sKen++;
				ken.add(kPos);
			} else if (kankei == KK_OKEIMA) {
				sOkeima++;
				okeima.add(kPos);
			}
		}	
		// Two Nansen 3 stones need both to be keima. One on Nansen 3 and one on Nansen 4 need one
		// keima and one ken. Every other line mix falls to the okeima-okeima test; a failing inner
		// test adds nothing.
		if (nan3 == 2) {
			if (sKeima == 2) {
				HoshiKakari2KeimaKeima(hoships, keima.elementAt(0), keima.elementAt(1));
			}
		} else if (nan3==1 && nan4==1) {
			if (sKeima==1 && sKen==1) {
				HoshiKakari2Keima1ken(hoships, keima.elementAt(0), ken.elementAt(0));
			}
		} else {
			if (sOkeima == 2) {
				HoshiKakari2OKeima(hoships, okeima.elementAt(0), okeima.elementAt(1));
			}
		}
	}
	
	// 星への大桂馬両カカリ
	private static void HoshiKakari2OKeima(Point hoships, Point bak1, Point bak2) {
		// The two approach stones must be KK_1KEN apart; the point found is
		// scored 28 directly.
		int kankei = Kankei.Kankei2Point(bak1, bak2);
		if (kankei != KK_1KEN) {
			return;
		}
		// Measures from whichever approach stone is on Nansen 3, falling back to bak2 when bak1 is
		// not.
		Point[] step = Kankei.BetweenKeima1(hoships, (board.Nansen(bak1)==3) ? bak1 : bak2);
		Point over = Basic.GetOverSide2(step[1], hoships);
		Hyoka.addKoho(over, 28);
	}
	
	// 星への両カカリ（桂馬、桂馬）
	private static void HoshiKakari2KeimaKeima(Point hoships, Point keima1, Point keima2) {
		Log.e("Joseki","星へ両カカリ(桂馬、桂馬)");
		// step1 is computed before the okeima counts are checked; it is only used after that check
		// passes.
		Point[] step1 = Kankei.BetweenKeima1(hoships, keima1);
		int iro1 = board.getStatus(hoships);		
		
		Locate sLo = board.getLocateInfo(hoships);
		int my_oo = sLo.countMyIsiInsideOkeima();
		int your_oo = sLo.countYourInsideOkeima();
		if (my_oo != 0 || your_oo != 2) {
			return;			// 大桂馬の中に味方の石が無く、敵の石が２つある場合だけ
		}
		if (iro1 == my_isi) {
			if (board.CheckRound(step1[4])[0] == 8) {
				addKoho(step1[4]);
			}
		}
		// This point is queued for either colour and without the CheckRound test applied to
		// step1[4].
		addKoho(Basic.GetOverSide(step1[3], step1[2]));

		// Only the step1[4]-style point from the second approach is considered, and only for an
		// own star.
		Point[] step2 = Kankei.BetweenKeima1(hoships, keima2);
		if (iro1 == my_isi) {
			if (board.CheckRound(step2[4])[0] == 8) {
				addKoho(step2[4]);
			}
		}
		
	}
	
	// 星への両カカリ（桂馬、一間）
	private static void HoshiKakari2Keima1ken(Point hoships, Point keima, Point ken) {
		// The keima and ken stones must be KK_OHAZAM apart.
		int kankei = Kankei.Kankei2Point(keima, ken);
		if (kankei != KK_OHAZAM) {
			return;
		}
		Log.e("Joseki","星へ両カカリ(桂馬、一間)");
		
		int iro1 = board.getStatus(hoships);		
		
		Locate sLo = board.getLocateInfo(hoships);
		int my_oo = sLo.countMyIsiInsideOkeima();
		int your_oo = sLo.countYourInsideOkeima();
		if (my_oo != 0 || your_oo != 2) {
			return;			// 大桂馬の中に味方の石が無く、敵の石が２つある場合だけ
		}

		// Own star queues BetweenHazama entries 3 and 7; an opposing star queues entry 6 only.
		Point[] step1 = Kankei.BetweenHazama(keima, ken);
		if (iro1 == my_isi) {
			addKoho(step1[3]);
			addKoho(step1[7]);
		} else {
			addKoho(step1[6]);
		}
	}
	
	// ---- 星の大桂馬シマリ ----
	private static void HoshiSimariOokeima(Point hoships, Point simari) {
		int iro1 = board.getStatus(hoships);		

		Point[] step1 = Kankei.BetweenKeima1(hoships, simari);

		Point center1 = step1[3];
		// For an own star, the opponent's move at step1[5] is tried on h_gbn to measure the
		// liberties of the simari stone's group. With fewer than 4, the centre point and, if it is
		// empty with CheckRound 8, the mikikomi point are scored 30 at once.
		if (iro1 == my_isi) {
			// 相手の石を試しに打って、シマリの石のダメを調べる
			TamesiUtu(your_isi, step1[5]);
			// Groups on the trial board are rebuilt after the trial move, so getGun and getMeSu
			// reflect that move.
			h_gbn.initRenJiGun();
			int libert_su = h_gbn.getGun(simari).getMeSu();		
					
			if (libert_su < 4) {
				Hyoka.addKoho(center1, 30);
				Point mikikomi = Basic.GetOverSide2(step1[1], hoships);
				if (board.getStatus(mikikomi)==0  && board.CheckRound(mikikomi)[0]==8) {
					Hyoka.addKoho(mikikomi, 30);
				}
			}
			// Undoes the trial move before anything else reads the position; the queued step1[1]
			// below does not depend on the trial.
			TamesiModosu();

			addKoho(step1[1]);
			
		} else {
			// For an opposing star, left_space is derived in two steps: a point beyond step1[0]
			// from step1[2], then one beyond it from right_space.
			Point right_space = Basic.GetOverSide(center1, step1[1]);
			addKoho(right_space);
			Point left_space1 = Basic.GetOverSide(step1[2], step1[0]);
			Point left_space = Basic.GetOverSide2(right_space, left_space1);
			addKoho(left_space);
		}
	}
	
	// ---- 星の大桂馬（７）シマリ ----
	private static void HoshiSimariOkeima(Point hoships, Point simari) {
		int iro1 = board.getStatus(hoships);
		Point[] step1 = Kankei.BetweenKeima1(hoships, simari);
		// Own star gets one point beyond step1[0]; an opposing star gets two, mirroring
		// HoshiSimariKeima.
		if (iro1 == my_isi) {
			addKoho(Basic.GetOverSide(step1[3], step1[0]));
		} else {
			addKoho(Basic.GetOverSide(step1[3], step1[1]));
			addKoho(Basic.GetOverSide(step1[2], step1[0]));
		}
	}
	
	// ---- 星の２間シマリ ----
	private static void HoshiSimari2ken(Point hoships, Point simari) {
		Point[] step1 = Kankei.BetweenKen(hoships, simari);
		// 逆側に配置する
		if (board.Nansen(step1[6])==5) {
			// Swapping entries 0↔2, 3↔5 and 6↔8 mirrors each triple of the nine BetweenKen points
			// whenever step1[6] is on Nansen 5, so the later index choices always refer to the
			// same side.
			for (int i=0; i<3; ++i) {
				Point p = step1[i*3];
				step1[i*3  ] = step1[i*3+2];
				step1[i*3+2] = p;
			}
		}
		// Own star queues two points off step1[1]; an opposing star queues one off step1[0] and
		// one off step1[1].
		if (board.getStatus(hoships) == my_isi) {
			addKoho(Basic.GetOverSide(step1[3], step1[1]));
			addKoho(Basic.GetOverSide(step1[4], step1[1]));
		} else {
			addKoho(Basic.GetOverSide(step1[3], step1[0]));
			addKoho(Basic.GetOverSide(step1[4], step1[1]));
		}
	}
	
	// ---- 星の一間シマリ ----
	private static void HoshiSimari1ken(Point hoships, Point simari) {
		Point[] step1 = Kankei.BetweenKen(hoships, simari);
		// 逆側に配置する
		if (board.Nansen(step1[6])==5) {
			// Same triple mirroring as in HoshiSimari2ken, triggered by step1[6] on Nansen 5.
			for (int i=0; i<3; ++i) {
				Point p = step1[i*3];
				step1[i*3  ] = step1[i*3+2];
				step1[i*3+2] = p;
			}
		}
		// Own star queues one point; an opposing star queues two.
		if (board.getStatus(hoships) == my_isi) {
			addKoho(Basic.GetOverSide(step1[3], step1[1]));
		} else {
			addKoho(Basic.GetOverSide(step1[3], step1[0]));
			addKoho(Basic.GetOverSide(step1[4], step1[1]));
		}
	}
	
	// ---- 星の桂馬シマリ ----
	private static void HoshiSimariKeima(Point hoships, Point simari) {
		int iro1 = board.getStatus(hoships);
		Point[] step1 = Kankei.BetweenKeima1(hoships, simari);
		// Own star gets one point beyond step1[0] from step1[3]; an opposing star gets two points.
		if (iro1 == my_isi) {
			addKoho(Basic.GetOverSide(step1[3], step1[0]));
		} else {
			addKoho(Basic.GetOverSide(step1[3], step1[1]));
			addKoho(Basic.GetOverSide(step1[2], step1[0]));
		}
	}
	
	// 星へのカカリ
	private static void HoshiKakari(Point hoships, Point kakari) {
		Log.e("Joseki","星にカカリ");
		// Only KK_1KEN, KK_KEIMA, KK_2KEN and KK_OKEIMA approaches are answered; any other code
		// adds nothing.
		int kankei = Kankei.Kankei2Point(hoships, kakari);
		if (kankei == KK_1KEN) {
			HoshiKakari1ken(hoships, kakari);
		} else if (kankei == KK_KEIMA) {
			HoshiKakariKeima(hoships, kakari);
		} else if (kankei == KK_2KEN) {
			HoshiKakari2ken(hoships, kakari);
		} else if (kankei == KK_OKEIMA) {
			HoshiKakariOKeima(hoships, kakari);
		}
	}
	
	// 星へ１間カカリ
	private static void HoshiKakari1ken(Point hoships, Point kakari) {
		Point[] step1 = Kankei.BetweenKen(hoships, kakari);
		// 逆側に配置する
		if (board.Nansen(step1[6])==5) {
			// Mirrors the nine points when step1[6] is on Nansen 5, as in the simari handlers.
			for (int i=0; i<3; ++i) {
				Point p = step1[i*3];
				step1[i*3  ] = step1[i*3+2];
				step1[i*3+2] = p;
			}
		}
		// 小ゲエシ
		// 一間の外側の位置
		Point keShi = Basic.GetOverSide(step1[1], step1[2]);
		// Unlike HoshiKakari2ken, both answers here are scored 30 at once instead of queued.
		Hyoka.addKoho(keShi, 30);
		// 受け
		Point uke = Basic.GetOverSide(step1[4], step1[2]);
		Hyoka.addKoho(uke, 30);
	}
	
	// 星へ２間カカリ
	private static void HoshiKakari2ken(Point hoships, Point kakari) {
		Point[] step1 = Kankei.BetweenKen(hoships, kakari);
		// 逆側に配置する
		if (board.Nansen(step1[6])==5) {
			for (int i=0; i<3; ++i) {
				Point p = step1[i*3];
				step1[i*3  ] = step1[i*3+2];
				step1[i*3+2] = p;
			}
		}
		
		// 小ゲエシ
		// 一間の外側の位置
		Point keShi = Basic.GetOverSide(step1[1], step1[2]);
		// Same two geometric points as HoshiKakari1ken, but queued, so they get whatever score
		// addKohoAll is given.
		addKoho(keShi);
		// 受け
		Point uke = Basic.GetOverSide(step1[4], step1[2]);
		addKoho(uke);

	}
	
	// 星へ桂馬カカリ
	private static void HoshiKakariKeima(Point hoships, Point keima) {
		board.getStatus(hoships);
		
		Point[] step1 = Kankei.BetweenKeima1(hoships, keima);
		
		// 桂馬の同じの横
		Point tuke = Basic.GetOverSide(step1[3], step1[0]);
		
		// ハズの開き
		Point hazu = Basic.GetOverSide(Basic.GetOverSide(step1[2], step1[0]), tuke);
		// hazu is built in two steps: a point beyond step1[0] from step1[2], then one beyond that
		// from tuke.
		addKoho(hazu);
		// 攻め
		Point kezeme = Basic.GetOverSide2(step1[1], step1[0]);
		addKoho(kezeme);

		// 反対側の切断
		Point liSetu1 = Basic.GetOverSide(step1[5], step1[4]);

		// Queued without an occupancy or CheckRound check.
		addKoho(liSetu1);

	}
	
	// 星へ大桂馬カカリ
	private static void HoshiKakariOKeima(Point hoships, Point keima) {
		int iro1 = board.getStatus(hoships);		
		// iro2 is the other colour of the star stone, by the same XOR as SearchJoseki.
		int iro2 = iro1 ^ 3;
		
		Point[] step1 = Kankei.BetweenKeima1(hoships, keima);
		
		// 桂馬の同じの横
		Point tuke = Basic.GetOverSide(step1[3], step1[0]);
		
		// ハズの開き
		Point hazu = Basic.GetOverSide(Basic.GetOverSide(step1[2], step1[0]), tuke);
		addKoho(hazu);
		if (iro1 == my_isi) {
			// 大桂馬に自分の石が２つ以上いて、相手の石がいない場合は、評価を上げる
			Locate ko = board.getLocateInfo(keima);
			int my_su = ko.countInsideOKeima(iro1);
			int your_su = ko.countInsideOKeima(iro2);
			// With at least two stones of the star's colour and none of the other inside the
			// approach stone's okeima range, step1[3] is scored 30 directly. It is still queued on
			// the next line, so it can be scored twice.
			if (my_su>=2 && your_su==0) {
				Hyoka.addKoho(step1[3], 30);
			}
			addKoho(step1[3]);
			Point kezeme = Basic.GetOverSide(tuke, hazu);
			// kezeme is queued only when its CheckRound first entry is 8.
			if (board.CheckRound(kezeme)[0] == 8) {
				addKoho(kezeme);
			}
		}
	}
	
	// ---- 星の石への対応 ----
	private static void Hoshi(Point isi) {
		// Every keima point on Nansen 3 is queued with a message chosen by the star stone's
		// colour.
		String msg = (board.getStatus(isi) == my_isi) ? "桂馬にシマリ": "桂馬にカカリ";
		Vector<Point> posList = getKeima3senList(isi);
		for (int i=0; i<posList.size(); ++i) {
			addKoho(posList.elementAt(i), msg);
		}
	}
	
	// 隅の石が目外しにある場合
	private static void Mokuhazushi(Point isi) {
		// getKeima3sen falls back to a point that may not be on Nansen 3, and it is queued
		// unchecked.
		Point keima3 = getKeima3sen(isi);
		addKoho(keima3);
	}
	
	// 隅の石が高目にある場合の対応
	private static void Takamoku(Point isi) {
		// Queues the first one-ken point on Nansen 3, then those keima points whose
		// corner-relative position is (3,3).
		Point ken3 = get1ken3sen(isi);
		addKoho(ken3);
		
		Vector<Point> keima3List = getKeima3senList(isi);
		for (int i=0; i<keima3List.size(); ++i) {
			Point keima3 = keima3List.elementAt(i);
			Point keIsi = board.getSumiLocate(keima3);
			if (keIsi.x==3 && keIsi.y==3) {
				addKoho(keima3);
			}
		}
	}
	
	// 隅の石が３－３にある場合の対応
	private static void SanSan(Point isi) {
		String msg = "";
		Vector<Point> kenList;
		// For an own 3-3 stone, each two-ken point on Nansen 3 whose CheckRound first entry is 8
		// is examined.
		if (board.getStatus(isi) == my_isi) {
			kenList = get2ken3senList(isi);
			for (int i=0; i<kenList.size(); ++i) {
				Point ken2_a = kenList.elementAt(i);
				int zeme = board.CheckRound(ken2_a)[0];
				if (zeme != 8) {
					continue;
				}
				Locate ken2Lo = board.getLocateInfo(ken2_a);
				int my_keima = ken2Lo.countInsideKeima(my_isi);
				// With no own stone in its keima range the two-ken point itself is queued.
				// Otherwise BetweenKen's step1[6] is queued when on Nansen 4, else step1[8].
				if (my_keima == 0) {
					msg = "２間にヒラキ";
					addKoho(ken2_a, msg);
				} else {
					Point[] step1 = Kankei.BetweenKen(isi, ken2_a);
					if (board.Nansen(step1[6])==4) {
						addKoho(step1[6]);
					} else {
						addKoho(step1[8]);
					}
				}
			}
		} else {
			// 相手の三三に一間の位置を候補にする
			kenList = get1ken3senList(isi);
			// For an opposing 3-3 stone every one-ken point on Nansen 3 is queued, with no further
			// checks.
			for (int i=0; i<kenList.size(); ++i) {
				Point ken3_a = kenList.elementAt(i);
				addKoho(ken3_a);
			}
		}
	}
	
	// 小目の石への対応
	private static void Komoku(Point kMoku) 
	{
		// 大桂馬へのカカリ 
		Locate kmLo = board.getLocateInfo(kMoku);
		// Only opposing stones within range 35, at KK_OKEIMA and on Nansen 3, get the
		// Okeima response.
		Vector<Point> yourList = kmLo.getLocateYourNear(35);
		for (int i=0; i<yourList.size(); ++i) {
			Point kPos = yourList.elementAt(i);
			if (Kankei.Kankei2Point(kMoku, kPos) != KK_OKEIMA) {
				continue;
			}
			if (board.Nansen(kPos) != 3) {
				continue;
			}
			// Each matching approach is answered separately, so two qualifying stones give two
			// responses.
			KomokuKakariOkeima(kMoku, kPos);
		}
		 
		// =============== 桂馬の位置
		Point keima3 = getKeima3sen(kMoku);
		int iro = board.getStatus(kMoku);
		// The crowding test below applies only to an opposing komoku.
		if (iro == your_isi) {
			// 桂馬の位置の近くの石を探す
			Locate k3Lo = board.getLocateInfo(keima3);
			// Collects stones of the komoku's colour within range 35 of the keima point, keeping
			// only those on Nansen 3 or 4.
			Vector<Point> nearList = k3Lo.getLocateNear(iro, 35);
			Vector nearList3 = new Vector();
			for (int i=0; i<nearList.size(); ++i) {
				Point np = nearList.elementAt(i);
				int nansen = board.Nansen(np);
				if (nansen == 3 || nansen == 4) {
					nearList3.add(np);
				}
			}
			// More than two such stones ends the method; zero or one falls through to the final
			// CheckRound test.
			if (nearList3.size() > 2) {
				return;
			} else if (nearList3.size() == 2) {
				// far stays (0,0) if every collected stone equals kMoku, and x 0 serves as the
				// not-found value.
				Point far = new Point(0,0);
				for (int i=0; i<nearList3.size(); ++i) {
					Point np = (Point) nearList3.elementAt(i);
					if (np.x!=kMoku.x || np.y!=kMoku.y) {
						far = np;
					}
				}
				if (far.x == 0) {
					return;
				}
				int kk1 = Kankei.Kankei2Point(far, keima3);
				// When the other stone is at KK_OKEIMA or less from the keima point, no
				// candidate is added.
				if (kk1 <= KK_OKEIMA) {
					return;
                }
			}
		}
		
		// Reached for own komoku, or an opposing one that passed the tests; the point is queued
		// only when its CheckRound first entry is 8.
		if (board.CheckRound(keima3)[0] == 8) {
			String msg = "";
			if (iro == my_isi) {
				msg = "小桂馬にシマリ";
			} else {
				msg = "小桂馬にカカリ";
			}
			addKoho(keima3, msg);
		
		}
	}
	// 小目に大桂馬でカカリ
	private static void KomokuKakariOkeima(Point kMoku, Point kPos) {
		Log.e("Joseki","小目に大桂馬カカリ");
		// Own komoku queues the kPos2[3] point; an opposing one queues kPos2[1].
		int iro = board.getStatus(kMoku);
		Point[] kPos2 = Kankei.BetweenKeima1(kMoku, kPos);
		if (iro == my_isi) {
			Point mikiri = kPos2[3];
			addKoho(mikiri);
		} else {
			Point kezeme = kPos2[1];
			addKoho(kezeme);
		}
	}
	
	// 隅に石が２つある場合
	private static void SumiIsi2(int sumix, int sumiy) {
		// The stone list is the stones around the centre plus the centre stone itself if present.
		// Exactly two are required, and the loop below needs one black and one white.
		Vector<Point> roundList = board.getRoundIsiLocate(sumix, sumiy);
		if (board.getStatus(sumix, sumiy) != 0) {
			roundList.add(new Point(sumix, sumiy));
		}
		if (roundList.size() != 2) {
			return;
		}
		Point myPos = new Point(0,0);
		Point yourPos = new Point(0,0);
		int iro1Su = 0;
		int iro2Su = 0;
		for (int i=0; i<roundList.size(); ++i) {
			Point k = roundList.elementAt(i);
			int iro = board.getStatus(k);
			if (iro == KURO) {
				iro1Su++;
			} else if (iro == SIRO) {
				iro2Su++;
			}
			if (iro == my_isi) {
				myPos = k;
			} else if (iro == your_isi) {
				yourPos = k;
			}
		}
		// 自分と相手の石が１つずつの場合だけ
		if (iro1Su==1 && iro2Su==1) {
			// Only KK_1KEN and KK_KEIMA pairs are handled. Own stone positions are tested first,
			// so if the own stone is at (3,4) it becomes the base stone even when the opposing
			// stone is at (3,3).
			int kankei = Kankei.Kankei2Point(myPos, yourPos);
			if (kankei == KK_1KEN) {
				Point mySumi = board.getSumiLocate(myPos);
				Point yourSumi = board.getSumiLocate(yourPos);
				if (mySumi.x==3 && mySumi.y==4) {
					KomokuKakari1ken(myPos, yourPos);
				} else if (yourSumi.x==3 && yourSumi.y==4) {
					KomokuKakari1ken(yourPos, myPos);
				} else if (mySumi.x==3 && mySumi.y==3) {
					SansanKakari1ken(myPos, yourPos);
				} else if (yourSumi.x==3 && yourSumi.y==3) {
					SansanKakari1ken(yourPos, myPos);
				}
			} else if (kankei == KK_KEIMA) {
				Point mySumi = board.getSumiLocate(myPos);
				Point yourSumi = board.getSumiLocate(yourPos);
				if (mySumi.x==3 && mySumi.y==4) {
					KomokuKakariKeima(myPos, yourPos);
				} else if (yourSumi.x==3 && yourSumi.y==4) {
					KomokuKakariKeima(yourPos, myPos);
				} else if (mySumi.x==3 && mySumi.y==3) {
					SansanKakariKeima(myPos, yourPos);
				} else if (yourSumi.x==3 && yourSumi.y==3) {
					SansanKakariKeima(yourPos, myPos);
				}
			}
		}
	}
	
	// --- 三三に桂馬のカカリ ---
	private static void SansanKakariKeima(Point isi, Point kakari) {
		Point[] step1 = Kankei.BetweenKeima1(isi, kakari);
		Point over = Basic.GetOverSide(step1[0], step1[1]);
		// If the first point fails the CheckRound test, the second point is not queued either.
		if (board.CheckRound(over)[0] != 8) {
			return;
		}
		addKoho(over);
		addKoho(Basic.GetOverSide(step1[2], step1[3]));
	}
	
	// --- 三三に一間のカカリ ---
	private static void SansanKakari1ken(Point isi, Point kakari) {
		Point[] ken2 = Kankei.BetweenKen(isi, kakari);
		// 逆側に配置する
		if (board.Nansen(ken2[6])==4) {
			// Here the nine points are mirrored when ken2[6] is on Nansen 4, not 5 as in the star
			// handlers.
			for (int i=0; i<3; ++i) {
				Point p = ken2[i*3];
				ken2[i*3  ] = ken2[i*3+2];
				ken2[i*3+2] = p;
			}
		}
		// Each of the two points is queued only when its CheckRound first entry is 8.
		Point over = Basic.GetOverSide(ken2[4], ken2[5]);
		if (board.CheckRound(over)[0]==8) {
			addKoho(over);
		}
		Point beside = Basic.GetOverSide(ken2[1], ken2[2]);
		if (board.CheckRound(beside)[0]==8) {
			addKoho(beside);
		}
	}
	// --- 小目に桂馬カカリ ---
	private static void KomokuKakariKeima(Point hoshi, Point komoku) {
		int iro1 = board.getStatus(hoshi);
		Locate ho = board.getLocateInfo(hoshi);
		Locate ko = board.getLocateInfo(komoku);
		Vector<Point> myList1 = ho.getLocateMyNear(board, 55);
		int myShape1 = myList1.size();
		Vector<Point> yourList1 = ho.getLocateYourNear(55);
		int yourShape1 = yourList1.size();
		Vector<Point> myList2 = ko.getLocateMyNear(board, 55);
		int myShape2 = myList2.size();
		Vector<Point> yourList2 = ko.getLocateYourNear(55);
		int yourShape2 = yourList2.size();

		// Order matters: own stones near the first stone are tested first, and then HirakiA runs
		// only when none are near the second stone and exactly one opposing stone is. Each later
		// case ends the method once taken.
		if (myShape1 > 0) {
			if (myShape2>0 || yourShape2!=1) {
				return;
			}
			KomokuHirakiA(hoshi, komoku, myList1);
			return;
		}
		if (yourShape1 >= 2) {
			MokuhazusiHasami(hoshi, komoku, yourList1);
			return;
		}
		if (yourShape2 >= 2) {	
			KomokuHasami(hoshi, komoku, yourList2);
			return;
		} 
		if (myShape2 > 0) {
			KomokuHirakiB(hoshi, komoku, myList2);
			return;
		}
		// Reached only when no earlier case applied; the two colour branches differ in which
		// corner of the keima they touch.
		int your_isi_1 = iro1 ^ 3;		// 相手の色
		Point kPos[] = Kankei.BetweenKeima1(hoshi, komoku);
		if (iro1 == my_isi) {
			// The point must be empty and pass CheckRound; both are then queued only if the tuke
			// point's ookeima range holds exactly one opposing stone.
			Point tuke = Basic.GetOverSide2(kPos[3], komoku);	
			if (board.getStatus(tuke) != 0) {
				return;
			}
			int[] info = board.CheckRound(tuke);
			if (info[0] != 8) {
				return;
			}

			Locate tkLo = board.getLocateInfo(tuke);
			if (tkLo.countInsideOoKeima(your_isi_1)==1) {
				addKoho(tuke);
				addKoho(Basic.GetOverSide(kPos[3], kPos[2]));			
			}

		} else {
			// For the other colour the tuke is taken near the first stone, and the count is of
			// that stone's own colour.
			Point tuke = Basic.GetOverSide2(kPos[1], hoshi);	
			if (board.getStatus(tuke) != 0) {
				return;
			}
			int[] info = board.CheckRound(tuke);
			if (info[0] != 8) {
				return;
			}

			Locate tkLo = board.getLocateInfo(tuke);
			if (tkLo.countInsideOoKeima(iro1)==1) {
				addKoho(tuke);
				addKoho(Basic.GetOverSide(kPos[3], kPos[2]));			
			}

		}
	}
		
	// ---- ポン抜き・大ゲエシ ----
	private static void KomokuHirakiA(Point hoshi, Point kakari, Vector<Point> myList) {
		// Only an approach on Nansen 3 is answered; both branches use addKohoWithCheck, so
		// occupied or crowded points are dropped.
		if (board.Nansen(kakari) != 3) {
			return;
		}	
		Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
		// 逆側の位置を求める
		Point bPos1 = Basic.GetOverSide(kPos[3], kPos[5]);
		int iro1 = board.getStatus(hoshi);
		if (iro1 == my_isi) {
			Point pPos1 = Basic.GetOverSide(kPos[5], bPos1);
			// An own stone gets two points around bPos1; the other colour gets only the second.
			addKohoWithCheck(pPos1);
			Point pPos2 = Basic.GetOverSide2(kPos[5], bPos1);
			addKohoWithCheck(pPos2);
		} else {
			Point pPos2 = Basic.GetOverSide2(kPos[5], bPos1);
			addKohoWithCheck(pPos2);
		}
	}
	private static void KomokuHirakiB(Point hoshi, Point kakari, Vector<Point> myList) {
		Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
		Point kpkeima = Basic.GetOverSide(kPos[3], kPos[2]);
		int iro1 = board.getStatus(hoshi);
		if (iro1 == my_isi) {
			Point tuke = Basic.GetOverSide(kPos[1], kPos[0]);	
			// kk is derived in two steps from kPos[1] and kPos[0]. If its keima range holds no
			// stone of the first stone's colour, kk and kpkeima are queued; otherwise only the
			// kosumi-tsuke point is.
			Point kk = Basic.GetOverSide2(kPos[0], tuke);
			Locate kkLo = board.getLocateInfo(kk);
			int kk_my = kkLo.countInsideKeima(iro1);
			if (kk_my == 0) {
				addKoho(kk);
				addKoho(kpkeima);
			} else {
				// コスミツケ
				addKoho(Basic.GetOverSide(kPos[2], kpkeima));
			}
		} else {
			addKoho(kpkeima);
		}
	}
	/**
	 * Needs exactly two opposing stones. yPos2 is the one not at the first stone, and (0,0) after
	 * the loop means none was found.
	 */
	private static void KomokuHasami(Point hoshi, Point kakari, Vector<Point> yourList) {
		if (yourList.size() != 2) {
			return;
		}
		Point yPos2 = new Point(0,0);
		for (int i=0; i<yourList.size(); ++i) {
			Point k = yourList.elementAt(i);
			if (k.x!=hoshi.x || k.y!=hoshi.y) {
				yPos2 = k;
			}
		}	
		if (yPos2.x == 0) {
			return;
		}
		int iro1 = board.getStatus(hoshi);
		int kk1 = Kankei.Kankei2Point(kakari, yPos2);
		// KK_2KEN and KK_1KEN give similar answers, but KK_2KEN also adds tenuki and hasami3 for
		// the opposing side. Any other code adds nothing.
		if (kk1 == KK_2KEN) {
			// The first stone's colour picks the branch: the two kPos tsuke points for an own
			// stone, otherwise a list of answers.
			Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
			if (iro1 == my_isi) {
				Point tuke1 = kPos[3];
				Point tuke2 = kPos[4];
				addKoho(tuke1);
				addKoho(tuke2);
			} else {
				Point uke1 = kPos[1];
				Point uke2 = Basic.GetOverSide(kPos[3], kPos[2]);
				Point hazusi = Basic.GetOverSide(kPos[5], kPos[4]);
				Point tenuki = Basic.GetOverSide(kPos[2], kPos[4]);
				Point hasami3 = Basic.GetOverSide2(kPos[1], kPos[0]);
				addKoho(uke1);
				addKoho(uke2);
				addKoho(hazusi);
				addKoho(tenuki);
				addKoho(hasami3);
			}
		} else if (kk1 == KK_1KEN) {
			Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
			if (iro1 == my_isi) {
				Point tuke1 = kPos[3];
				Point tuke2 = kPos[4];
				addKoho(tuke1);
				addKoho(tuke2);
			} else {
				Point uke1 = kPos[1];
				Point uke2 = Basic.GetOverSide(kPos[3], kPos[2]);
				Point hazusi = Basic.GetOverSide(kPos[5], kPos[4]);
				addKoho(uke1);
				addKoho(uke2);
				addKoho(hazusi);
			}
		}
	}
	/**
	 * Differs from KomokuHasami: the approach must be on Nansen 3, and yPos2 is the stone other
	 * than the approach, not the first stone.
	 */
	private static void MokuhazusiHasami(Point hoshi, Point kakari, Vector<Point> yourList) {
		if (yourList.size() != 2) {
			return;
		}
		if (board.Nansen(kakari) != 3) {
			return;
		}	
		Point yPos2 = new Point(0,0);
		for (int i=0; i<yourList.size(); ++i) {
			Point k = yourList.elementAt(i);
			if (k.x!=kakari.x || k.y!=kakari.y) {
				yPos2 = k;
			}
		}	
		if (yPos2.x == 0) {
			return;
		}
		int iro1 = board.getStatus(hoshi);
		// Distance is measured from the first stone; the KK_1KEN case also needs yPos2 on Nansen
		// 3.
		int kk1 = Kankei.Kankei2Point(hoshi, yPos2);
		int nansen2 = board.Nansen(yPos2);
		if (kk1 == KK_2KEN) {
			Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
			// This point is queued for either colour before the colour-specific points.
			addKoho(Basic.GetOverSide(kPos[3], kPos[2]));
			if (iro1 == my_isi) {
				addKoho(kPos[3]);
				addKoho(kPos[4]);
			} else {
				Point tenuki = Basic.GetOverSide(kPos[4], kPos[3]);
				addKoho(tenuki);
			}
		} else if (kk1 == KK_1KEN && nansen2 == 3) {
			Point[] kPos = Kankei.BetweenKeima1(hoshi, kakari);
			// Same shared point as the KK_2KEN case, but an own stone then adds only kPos[4].
			addKoho(Basic.GetOverSide(kPos[3], kPos[2]));
			if (iro1 == my_isi) {
				addKoho(kPos[4]);
			} else {
				Point tenuki = Basic.GetOverSide(kPos[4], kPos[3]);
				addKoho(tenuki);
			}
		}
	}
	// 小目に一間でカカリ
	private static void KomokuKakari1ken(Point isi, Point kakari) {
		Point[] step1 = Kankei.BetweenKen(isi, kakari);
		// 逆側に配置する
		if (board.Nansen(step1[6])==5) {
			// Mirrors the nine points when step1[6] is on Nansen 5, as in the star handlers.
			for (int i=0; i<3; ++i) {
				Point p = step1[i*3];
				step1[i*3  ] = step1[i*3+2];
				step1[i*3+2] = p;
			}
		}
		// Queued only if empty and its CheckRound first entry is 8.
		Point beside = Basic.GetOverSide(step1[4], step1[5]);
		if (board.getStatus(beside)==0 && board.CheckRound(beside)[0]==8) {
			addKoho(beside);
		}
		int iro = board.getStatus(isi);
		// Own komoku queues step1[6] unchecked and keShi only if empty with CheckRound 8; the
		// opposing branch queues step1[0] unchecked.
		if (iro == my_isi) {
			addKoho(step1[6], "下ツケ");
			Point keShi = Basic.GetOverSide(step1[1], step1[2]);
			if (board.getStatus(keShi)==0 && board.CheckRound(keShi)[0]==8) {
				addKoho(keShi, "一間に受け");
			}		
		} else {
			addKoho(step1[0], "三三にツケ");
		}
	}
	
	// ---------- utility functions ----------
	static Point getKeima3sen(Point k) {
		// Tries KK_KIM_UR to KK_KIM_UL in order and returns the first point on Nansen 3. If none
		// matches, the point for KK_KIM_UL is returned anyway.
		Point ret = new Point(0,0);
		for (int rn=KK_KIM_UR; rn<=KK_KIM_UL; ++rn) {
			ret = Kankei.getPointKankei(k, rn);
			if (board.Nansen(ret)==3) {
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * Returns every keima point on Nansen 3 in KK_KIM_UR..KK_KIM_UL order; the list is empty when
	 * none qualifies.
	 */
	static Vector<Point> getKeima3senList(Point k) {
		Vector<Point> list = new Vector<Point>();
		for (int rn=KK_KIM_UR; rn<=KK_KIM_UL; ++rn) {
			Point ret = Kankei.getPointKankei(k, rn);
			if (board.Nansen(ret)==3) {
				list.add(ret);
			}
		}
		return list;
	}
	
	/**
	 * Tries KK_KEN_UP to KK_KEN_LEFT. As in getKeima3sen, if none is on Nansen 3, the point for
	 * KK_KEN_LEFT is returned.
	 */
	static Point get1ken3sen(Point k) {
		Point ret = new Point(0,0);
		for (int rn=KK_KEN_UP; rn<=KK_KEN_LEFT; ++rn) {
			ret = Kankei.getPointKankei(k, rn);
			if (board.Nansen(ret)==3) {
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * Returns every one-ken point on Nansen 3; may be empty, and then SanSan queues nothing for an
	 * opposing stone.
	 */
	static Vector<Point> get1ken3senList(Point k) {
		Vector<Point> list = new Vector<Point>();
		for (int rn=KK_KEN_UP; rn<=KK_KEN_LEFT; ++rn) {
			Point ret = Kankei.getPointKankei(k, rn);
			if (board.Nansen(ret)==3) {
				list.add(ret);
			}
		}
		return list;
	}
	
	/**
	 * Uses KK_KEN2_UP to KK_KEN2_LEFT and keeps only points on Nansen 3.
	 */
	static Vector<Point> get2ken3senList(Point k) {
		Vector<Point> list = new Vector<Point>();
		for (int rn=KK_KEN2_UP; rn<=KK_KEN2_LEFT; ++rn) {
			Point ret = Kankei.getPointKankei(k, rn);
			if (board.Nansen(ret)==3) {
				list.add(ret);
			}
		}
		return list;
	}
	// 隅の石の数
	private static int getCountIsi(int sumix, int sumiy) {
		// Entries 1 and 2 of CheckRound are counts per colour, as the colour indexing in Hane2head
		// shows. Example: an empty centre with one black and one white stone around it gives 0 + 1
		// + 1 = 2.
		int count = 0;
		if (board.getStatus(sumix, sumiy) != 0) {
			count += 1;		// 石がある
		}
		// 周りの石の数
		int sroud[] = board.CheckRound(sumix, sumiy);
		count += sroud[1];
		count += sroud[2];
		return count;
	}
	// 隅にある一つ目の石の場所を返す
	private static Point getIsiLocate1(int sumix, int sumiy) {
		// Called when the count is 1: the centre stone if present, otherwise the single
		// surrounding stone.
		if (board.getStatus(sumix, sumiy) != 0) {
			return new Point(sumix, sumiy);
		}
		return board.getRoundIsiLocate1(sumix, sumiy);
	}
	
	// ----- 星とシマリのカカリと受け ----
	private static void HosiKakariUke(Point hoship, Point simari, Point kakari)
	{
		int kk2 = Kankei.Kankei2Point(hoship, kakari);
		// Only a kakari at KK_KEIMA or KK_OKEIMA from the star is answered.
		if (kk2 == KK_KEIMA) {
			HosiKeimaKakariUke(hoship, simari, kakari);
		} else if (kk2 == KK_OKEIMA) {
			HosiOKeimaKakariUke(hoship, simari, kakari);
		}
	}
	
	private static void HosiOKeimaKakariUke(Point hoshi, Point simari, Point kakari) {
		// Both answer methods ignore an approach not on Nansen 3.
		if (board.Nansen(kakari) != 3) {
			return;
		}
		Point kPos[] = Kankei.BetweenKeima1(hoshi, kakari);
		int iro1 = board.getStatus(hoshi);
		if (iro1 == my_isi) {
			addKoho(kPos[3]);
		} else {
			// An own star queues kPos[3]; an opposing star queues the point beyond kPos[1] from
			// the star.
			Point uke = Basic.GetOverSide(hoshi, kPos[1]);
			addKoho(uke);
		}
	}
	
	private static void HosiKeimaKakariUke(Point hoshi, Point simari, Point kakari) {
		if (board.Nansen(kakari) != 3) {
			return;
		}
		Point kPos1[] = Kankei.BetweenKeima1(hoshi, kakari);
		int iro1 = board.getStatus(hoshi);
		// tuke is computed before the branch because both colours queue it.
		Point tuke = Basic.GetOverSide(hoshi, kPos1[1]);
		if (iro1 == my_isi) {
			// コスミツケ
			addKoho(kPos1[3], "コスミツケ");
			addKoho(tuke);
		} else {
			// スベリ
			addKoho(tuke, "桂馬にスベリ");

			addKoho(Basic.GetOverSide(kPos1[3], kPos1[1]), "三三に入ります");
		}
	}
	
	// ----- ノゾキの候補 ----
	private static void ShapeNozoki_2() {
		int bansize = board.getBanSize();
		
		// Scans every point from 2 to bansize-1 on both axes, skipping the outermost row and
		// column.
		for (int y=2; y<=(bansize-1); ++y) {
			for (int x=2; x<=(bansize-1); ++x) {
				Point k = new Point(x, y);
				int iro1 = board.isNozoki(k);
				if (iro1==0) {
					continue;
				}
				int[] info = board.CheckRound(k);
				if (info[0] != 8) {
					continue;
				}
				Locate kLo = board.getLocateInfo(k);
				// Counts colour 1 and colour 2 stones in the keima range; points with both
				// colours, or with five or more of either, are skipped.
				int inside_k1 = kLo.countInsideKeima(1);
				int inside_k2 = kLo.countInsideKeima(2);
				if (inside_k1 > 0 && inside_k2 > 0) {
					continue;
				}
				if (inside_k1 >= 5 || inside_k2 >= 5) {
					continue;
				}
				// Keeps a point only when the stones in its keima range are the searching side's
				// colour. With my_isi 1, a point with two colour-1 stones and none of colour 2
				// passes. With my_isi 2, a point with no stones in range also passes.
				if (inside_k1 > 0) {
					if (1 == your_isi) {
						continue;
					}
				} else {
					if (2 == your_isi) {
						continue;
					}
				}
				Ji ji = board.getJi(k);
				// Points in a Ji of 15 or more are skipped.
				if (ji != null && ji.getJiSu()>=15) {
					continue;
				}
				// アタリになるような箇所に打った場合は除外する
				Vector<Point> localList = board.getKsmLocate(k, 0);
				boolean nozokare = false;
				for (int i=0; i<localList.size(); ++i) {
					Point tk = localList.elementAt(i);
					// If any nearby point has a getAtari value of 2 or more for either colour, the
					// point is dropped.
					if (board.getAtari(1, tk)>=2 || board.getAtari(2, tk)>=2) {
						nozokare = true;
						break;
					}
				}
				if (nozokare == true) {
					continue;
				}
				addKoho(k);
			}
		}
	}
	
	/**
	 * Selects own two-stone strings whose only neighbouring string also has two stones, then
	 * checks each such pair for the shape.
	 */
	private static void Hane2head() {
		Enumeration ren_en = board.getRenList().elements();
		while (ren_en.hasMoreElements()) {
			Ren ren1 = (Ren) ren_en.nextElement();
			// 自分の２目の連で、隣の連も２目の場合を調べる
			int iro1 = ren1.getIsiIro();
			if (iro1 != my_isi) {
				continue;
			}
			if (ren1.getIsiSu()!=2) {
				continue;
			}
			// Exactly one neighbouring string is required, so getRoundRenNo(0) is that string.
			int numbor = ren1.getRoundRenSu();
			if (numbor != 1) {
				continue;
			}
			int ren_no2 = ren1.getRoundRenNo(0);
			Ren ren2 = board.getRen(ren_no2);
			if (ren2.getIsiSu()!=2) {
				continue;
			}
			Hane2head(ren1, ren2);
		}	
	}
	/**
	 * Looks for adjacent stone pairs across the two strings, then the points that extend each
	 * string past those stones.
	 */
	private static void Hane2head(Ren ren1, Ren ren2) {
		int iro1 = ren1.getIsiIro();
		int iro2 = iro1 ^ 3;

		for (int i=0; i<ren1.getIsiSu(); ++i) {
			Point p1 = ren1.getYoso(i);
			for (int j=0; j<ren1.getIsiSu(); ++j) {
				Point p2 = ren2.getYoso(j);
				int kk = Kankei.Kankei2Point(p1, p2);
				if (kk != KK_TUKE) {
					continue;
				}

				// p1 and p2 must be KK_TUKE from each other, have CheckRound totals of 5, and
				// each have exactly one stone of its own colour around it.
				int[] info = board.CheckRound(p1);
				if (info[0] != 5) {
					continue;
				}
				if (info[iro1]!=1) {
					continue;
				}
				info = board.CheckRound(p2);
				if (info[0]!=5 || info[iro2]!=1) {
					continue;
				}
				// The first same-colour orthogonal neighbour of each stone is its string partner,
				// so p3 and p4 lie one step beyond p1 and p2 along their strings.
				Vector<Point> list1 = board.getTateYokoLocate(p1, iro1);
				Point p11 = list1.elementAt(0);
				Vector<Point> list2 = board.getTateYokoLocate(p2, iro2);
				Point p22 = list2.elementAt(0);
				// 連の延長上の位置
				Point p3 = Basic.GetOverSide(p11 , p1);
				Point p4 = Basic.GetOverSide(p22, p2);
				// Both extension points must have CheckRound first entry 6, or this pair adds
				// nothing.
				info = board.CheckRound(p3);
				if (info[0] != 6) {
					continue;
				}
				info = board.CheckRound(p4);
				if (info[0] != 6) {
					continue;
				}
				// The extension of the other string is scored: 15 when it is on Nansen 2, 20
				// otherwise, directly and with a message.
				if (iro1 == my_isi) {
					int nan3 = board.Nansen(p4);
					if (nan3 == 2) {
						Hyoka.addKoho(p4, 15, "２目の頭");
					} else {
						Hyoka.addKoho(p4, 20, "２目の頭");
					}
				} else {
					int nan3 = board.Nansen(p3);
					if (nan3 == 2) {
						Hyoka.addKoho(p3, 15, "２目の頭");
					} else {
						Hyoka.addKoho(p3, 20, "２目の頭");
					}
				}
			}
		}
	}
}
