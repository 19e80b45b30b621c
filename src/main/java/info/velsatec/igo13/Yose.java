/*
 * Finds and scores endgame candidate points on the shared board for the side in my_isi, recording
 * each score in Hyoka and, through addKoho, in the yose_pt cache. SearchYose stores the board and
 * both colours in static fields, then runs the Yose3, Yose2 and Yose1 scans followed by
 * HenKakemekamo3; SearchTeire runs three further scans over the same static state. Each scan
 * filters empty points with board tests and hands survivors to a detail method that either reads
 * values from gbn directly or places trial stones with TamesiUtu, reads the outcome from h_gbn and
 * Hyoka1, and removes them with TamesiModosu. A point already in the cache is re-submitted with
 * its stored score by checkKoho instead of being evaluated again by the methods that call it.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

public class Yose extends Tamesu {

	/**
	 * Score cache indexed [x][y]; -999 marks a point not yet scored, and any larger value,
	 * including 0 or -1, counts as already evaluated for checkKoho. The 21x21 size leaves room
	 * around board coordinates, which start at 1.
	 */
	static int[][] yose_pt = new int[21][21]; 						// 候補の得点
	
	/**
	 * 得点の初期化
	 */
	public static void initYosePoint() {
		// Resets only columns and rows 1..13 to the -999 sentinel; index 0 and indices above 13
		// keep whatever they held.
		for(int y = 1 ; y <= 13 ; y++) {
			for(int x = 1 ; x <= 13 ; x++) {
				yose_pt[x][y] = -999;
			}
		}	
	}
	/**
	 * 盤面の得点の表示
	 */
	public static void dump() {
		int s = gbn.getBanSize();
		String ss;
		for(int y = 1 ; y <= s ; y++) {
			ss = "";
			for(int x = 1 ; x <= s ; x++) {
				int sts = gbn.getStatus(x,y);
				// Empty points print their cached score two characters wide; the sentinel and any
				// value below -9 print as a plus mark so the grid stays aligned, and stones print
				// as ● for status 1 and ○ for status 2.
				if (sts == 0) {
					int p =yose_pt[x][y];
					if (p < -9) ss += "＋"; else ss += String.format("%2d", p);
				} else if (sts == 1) ss += "●"; else if (sts == 2) ss += "○";
			}
			Log.e("Yose",ss);
		}
	}
	/**
	 * 候補と得点の追加
	 * @param locate
	 * @param pt
	 */
	private static void addKoho(Point locate,int pt) {
		// Storing in yose_pt as well as in Hyoka is what lets checkKoho later reuse the score
		// instead of repeating the trial moves.
		yose_pt[locate.x][locate.y] = pt;
		Hyoka.addKoho(locate, pt);
	}
	/**
	 * すでにこの手順は探索済みかをチェック
	 * @param locate
	 * @return
	 */
	private static boolean checkKoho(Point locate) {
		// On a hit the stored score is sent to Hyoka again, so a point skipped by a later scan
		// still appears among the current candidates.
		if (yose_pt[locate.x][locate.y] > -999) {
			Hyoka.addKoho(locate,yose_pt[locate.x][locate.y]);	// 前回の評価を引き継ぐ
			return true; 
		}
		return false;
	}
	/**
	 * この手順は不要であることを設定
	 * @param locate	not 0,0 
	 */
	public static void clearPoint(Point locate) {
		// x == 0 identifies the dummy move; for other points each of the eight roundx/roundy
		// offsets must stay inside the 21-wide array.
		if (locate.x == 0) return;	// 0,0 ダミー手
		// その隅を削除 
		yose_pt[locate.x][locate.y] = -999;
		// その周囲の升目も削除
		for(int ix = 0 ; ix < 8 ; ix++) {
			int xx = locate.x + roundx[ix];
			int yy = locate.y + roundy[ix];
			yose_pt[xx][yy] = -999;
		}
	}
	/**
	 * 自分の連の数が３以上の集合に囲まれたヨセを探す
	 * @param gbn current board
	 * @param my_isi	自分の石の色
	 */
	public static void SearchYose(Goban gbn, int my_isi) {
		// The board and both colours live in static fields shared by every method here and by
		// SearchTeire, so they must be set before any scan runs; XOR with 3 swaps the colours (1^3
		// = 2, 2^3 = 1).
		Yose.gbn = gbn;	
		Yose.my_isi = my_isi; 
		Yose.your_isi = my_isi ^ 3;
		Hyoka.setName("Yose");
		dump();
		init();
		// The order matters: Yose3BL marks its points with Yoyaku.setYoseNotSelect so Yose2 and
		// Yose1 skip them, and points already in yose_pt are only re-submitted by later scans
		// through checkKoho.
		Yose3();
		Yose2();
		Yose1();
		HenKakemekamo3();
	}
	/**
	 * 手入れの合法手を設定
	 * @param my_isi
	 */
	public static void SearchTeire(int my_isi) {
		// Reads gbn, my_isi and your_isi from the static fields last set by SearchYose, so it
		// relies on that call having been made for the same board.
		Hyoka.setName("Teire");
		YoseMyKakeme();
		YoseYourKakeme();
		YoseMyTeire();
	}
	
	/** ３種類のヨセ探索 */
	/**
	 * ３種類の連に囲まれたヨセ探索 (連の数が３)
	 */
	private static void Yose3() {
		int s = gbn.getBanSize();				// 碁盤のサイズ
		for(int y = 1 ; y <= s ; y++) {
			for(int x = 1 ; x <= s ; x++) {
				if ((x == 9) && (y == 6)) {
					int dummy = 0;
				} 
				// A candidate must be empty, have zero getJiStsDeath, have one of my stones
				// diagonally and at least one opponent stone orthogonally.
				if (Yoyaku.isYoseNotSelect(x, y)) 					continue;	// 打っても意味のない手
				if (gbn.getStatus(x, y) != 0) 						continue;	// 空白以外ならパス
				if (gbn.getJiStsDeath(x, y) != 0) 					continue;	// 路地は除く
				
				int[] ksm = gbn.CheckKsm(x, y);
				if (ksm[my_isi] == 0) 								continue;
				int[] tyc = gbn.CheckTateYoko(x, y);
				if (tyc[your_isi] == 0) 							continue;
				// The branch comes from the orthogonal counts: tyc = {1,1,2} (one empty, one of
				// colour 1, two of colour 2) sums to 3 with every entry nonzero, so Yose3BL3 runs;
				// {2,1,1} sums to 2 with neither colour at 2, so no branch applies.
				if (tyc[1]+tyc[2] == 1) {
					int isi = 2; if (tyc[1] == 1) isi = 1;
					Yose3BL(x,y,isi);
				} else if (tyc[1] + tyc[2] == 2) {
					if (tyc[1] == 2 || tyc[2] == 2) {
						int iro = 2;
						if (tyc[1] == 2) iro = 1;
						Yose3BL2(new Point(x,y),iro);		// 2つつながったヨセ
					}
				} else if ((tyc[1] >= 1) && (tyc[2] >= 1) && (tyc[0] >= 1)) {
					Yose3BL3(x,y);							// 黒と白の集合に囲まれたヨセを探索
				}
			}
		}
	}
	/**
	 * 空ギリを探す (1BL)
	 * @param x,y
	 * @param isi
	 */
	private static void Yose3BL(int x,int y,int isi) {
		// A point where getUtuTrr holds for either colour is rejected before the cache lookup.
		if (gbn.getUtuTrr(1, x, y)) 			return;
		if (gbn.getUtuTrr(2, x, y)) 			return;
		
		Point term  = new Point(x,y);
		if (checkKoho(term)) 					return;
		// 両方の連のソシ筋があるかチェック
		int[] gn = gbn.getRoundGunNo(term);
		// Every group around the point must report at least three stones; the first smaller group
		// rejects the point without recording anything.
		for(int ix = 0 ; ix < gn.length ; ix++) {
			Gun g = gbn.getGun(gn[ix]);
			if (g.getMeSu() >= 3) continue; else return;	// ３目以下の石は死にやすい方を選ぶ
		}
		// The score sums the value of the point for both sides, and setYoseNotSelect afterwards
		// keeps Yose2 and Yose1 from examining it again.
		int hyo = UtuHyoka1(my_isi,term) + UtuHyoka1(your_isi,term);
		addKoho(term,hyo);
		Yoyaku.setYoseNotSelect(term);
	}
	/**
	 * ２連に隣接する升目 (BL2)
	 */
	private static void Yose3BL2(Point term,int iro) {
		if (checkKoho(term)) 							return;
		// Needs exactly two empty orthogonal neighbours. If any iro chain next to the point has
		// exactly two liberties the atari line is evaluated instead; otherwise HyokaBWadd handles
		// the point.
		if (gbn.getTateYokoLocate(term, 0).size() != 2) return;
		// ソシ筋がない連がないかチェック	(全部あったら打っても無駄)
		Vector<Point> my_ln = gbn.getTateYokoLocate(term, iro);
		for(int ix = 0 ; ix < my_ln.size() ; ix++) {
			Point p = my_ln.elementAt(ix);
			Ren ren = gbn.getRen(p);
			if (ren.getRoundKuuSu() == 2) { Yose3BL2atari(term,iro); return; }
		}
		HyokaBWadd(term);
	}
	private static void Yose3BL2atari(Point p,int my_iro) {
		if (checkKoho(p)) 					return;
		
		int your_iro = my_iro ^ 3;
		// The opponent plays p on the trial board; after initRenJiGun, a my_iro chain left with
		// one liberty supplies hou, its remaining liberty, where the extension is tried. When
		// several chains qualify the last one found is used.
		TamesiUtu(your_iro, p);
		h_gbn.initRenJiGun();
		// つながった２つの連のうち相手に取られる連 + 延命
		int[] my_renno = h_gbn.getTateYokoRenNo(my_iro,p);
		Point hou = new Point(0,0);
		for(int ix = 0 ; ix < my_renno.length ; ix++) {
			int wr = my_renno[ix];
			Ren my_ren = h_gbn.getRen(wr);
			if (my_ren.getRoundKuuSu() == 1) {
				hou = my_ren.getRkuuL(0);
			}
		}
		// With no such chain nothing is recorded for p.
		if (hou.x == 0) {
			TamesiModosu();		// 2連 取られる
			return;
		}
		// The position after the extension at hou is scored for your_iro; the undo for hou only
		// runs when TamesiUtu reported true, while the stone at p is removed before the sum is
		// stored.
		boolean utaretamono = TamesiUtu(my_iro,hou);
		int hyo = Hyoka1(your_iro);
		if (utaretamono) TamesiModosu();
		
		TamesiModosu();
		addKoho(p,UtuHyoka1(my_iro, p) + hyo);
	}
	/**
	 * 黒と白の集合に囲まれたヨセを探索 (BL3)
	 * @param x,y
	 */
	private static void Yose3BL3(int x,int y) {
		Point term  = new Point(x,y);
		if (checkKoho(term)) 					return;
		if (gbn.getUtuTrr(1, term))			 	return;	// 打てない升目は無視
		if (gbn.getUtuTrr(2, term)) 			return;
		// Both colours' atari-and-connect values are summed; only a zero total needs the diagonal
		// check below.
		int hyo = UtuHyoka1AtariTugi(1, term) + UtuHyoka1AtariTugi(2, term);
		if (hyo == 0) {
			Vector<Point> ksm_locate = gbn.getKsmLocate(term,0);
			if (ksm_locate.size() == 0) 						return;
			boolean soshi = false;
			// A zero-value point is kept only if at least one empty diagonal neighbour passes all
			// four playability tests; with every diagonal blocked, or no empty diagonal at all,
			// the point is dropped.
			for(int ix = 0 ; ix < ksm_locate.size() ; ix++) {
				if (gbn.getUtenai(KURO,ksm_locate.elementAt(ix)) == true)		 continue;	// 打てない升目は無視
				if (gbn.getUtenai(SIRO,ksm_locate.elementAt(ix)) == true)		 continue;	// 打てない升目は無視
				if (gbn.getUtuTrr(1,ksm_locate.elementAt(ix)) == true)		 continue;	// 打てない升目は無視
				if (gbn.getUtuTrr(2,ksm_locate.elementAt(ix)) == true)		 continue;	// 打てない升目は無視
				soshi = true;							// ソシ筋あり
			}
			if (soshi == false) 							return;		// 全部ソシ筋がない場合は次のヨセへ
		}
		// This goes straight to Hyoka rather than through addKoho, so yose_pt keeps -999 for the
		// point and later checkKoho calls will not find it.
		Hyoka.addKoho(term, hyo);
	}
	
	/** ２種類のヨセ探索 */
	/**
	 * ２連に隣接する集合
	 */
	private static void Yose2() {
		int s = gbn.getBanSize();
		for(int y = 1 ; y <= s ; y++) {
			for(int x = 1 ; x <= s ; x++) {
				if (Yoyaku.isYoseNotSelect(x, y)) 		continue;	// 打っても意味のない手
				if (gbn.getStatus(x, y) != 0) 			continue;	// 空白以外ならパス
				if (gbn.getJiStsDeath(x, y) != 0) 		continue;	// 路地は除く
				int[] kr = gbn.CheckTateYoko(x,y);
				// Requires an empty orthogonal neighbour, one of my stones orthogonally, and an
				// opponent stone among the inside diagonals counted by countInsideKosumi.
				if (kr[0] == 0) 						continue;	// 囲まれている
				if (kr[my_isi] == 0) 					continue;	// 自分の連がない
				Locate li = gbn.getLocateInfo(x, y);
				if (li.countInsideKosumi(your_isi) == 0) 	continue;
				Yose2BL(x,y);
			}
		}
	}
	/**
	 * 連に囲まれたヨセ (BL2)
	 * @param x
	 * @param y
	 */
	private static void Yose2BL(int x,int y) {
		if ((x == 6) && (y == 10)) {
			int a = 0;
		}
		// Points either colour cannot play, or where getUtuTrr holds for me, are dropped.
		if (gbn.getUtenai(my_isi, x, y)) 		return;
		if (gbn.getUtuTrr(my_isi, x, y)) 		return; 		// 自分の形を削る手は除く ??
		if (gbn.getUtenai(your_isi, x, y)) 		return;			// アタリ
		Point term = new Point(x,y);
		// 両方の連のソシ筋があるかチェック
		int[] gn = gbn.getTateYokoGunNo(term);
		// Any adjacent group that is in a semeai or has fewer than three stones rejects the point.
		for(int ix = 0 ; ix < gn.length ; ix++) {
			Gun g = gbn.getGun(gn[ix]);
			if (g.getSemeai()) return;					// ソシ筋ならば後回し
			if (g.getMeSu() < 3) return; 				// ３目以下の連は死にやすい方を選ぶ
		}
		// Atari points are delegated before the cache check because Yose1BLAtari performs its own
		// checkKoho.
		if (gbn.getAtari(1, x, y) > 0 || gbn.getAtari(2, x, y) > 0) {
			Yose1BLAtari(x,y);												// ヨセではなくアタリなのでヨセ１で処理
			return;
		}
		if (checkKoho(term)) 					return;
		int hyo = UtuHyoka1(1,term) + UtuHyoka1(2,term);
		// 自陣の小ヨセの場合は得点加算のチェック
		if (gbn.Nansen(term) == 2) if (hyo > 0) {
			Vector<Point> ksm_locate = gbn.getKsmLocate(term,0);
			for(int ix = 0 ; ix < ksm_locate.size() ; ix++) {
				Point ksm = ksm_locate.elementAt(ix);
				int[] rs = gbn.CheckRound(ksm);
				if (rs[0] >= 5) {						// 出入が5以上ならば
					hyo += 3;
				}
			}
		}
		addKoho(term,hyo);
	}

	/**
	 * ２つの連から隣接する無隣接集合
	 */
	private static void Yose1() {
		int s = gbn.getBanSize();
		for(int y = 1 ; y <= s ; y++) {
			for(int x = 1 ; x <= s ; x++) {
				if ((x == 6) && (y == 10)) {
					int dummy = 0;
				} 
				if (Yoyaku.isYoseNotSelect(x, y)) 						continue; 	// 打っても意味のない手
				if (gbn.getStatus(x, y) != 0) 							continue;	// 空白以外ならパス
				if (gbn.getJiStsDeath(x, y) != 0) 						continue;	// 路地は除く
				int[] tyc = gbn.CheckTateYoko(x, y);
				// Only points with no empty orthogonal neighbour and stones of both colours
				// orthogonally are examined, so the point touches chains of both sides directly.
				if (tyc[0] > 0)				 							continue; 	// 空き升目は不要
				if ((tyc[1] == 0) || (tyc[2] == 0)) 					continue;	// いずれか片方の連に隣接しない
				Yose1BL(x,y);
			}
		}
	}
	/**
	 * ２つの連から隣接する無隣接集合 (1BL)
	 * @param x,y
	 */
	private static void Yose1BL(int x,int y) {
		if (gbn.getUtenai(my_isi, x, y)) 		return;		// 今の手で自分の形を削る手は除く ??
		if (gbn.getUtenai(your_isi, x, y)) 		return;		// アタリ
		// A point under getUtuTrr for my colour is not scored itself; UtuTorareru may record the
		// other liberty of my adjacent chain instead.
		if (gbn.getUtuTrr(my_isi, x, y))  {					// 片カカリになる相手は食い下がる
			UtuTorareru(x, y);
			return;
		}
		Point term = new Point(x,y);
		// checkTateYokoGun rejects the point if any adjacent group that has not won its semeai has
		// fewer than three stones.
		if (!checkTateYokoGun(term)) 			return;
		if (gbn.getAtari(1, x, y) > 0 || gbn.getAtari(2, x, y) > 0) {
			Yose1BLAtari(x,y);												// ヨセではなくアタリなのでヨセ１で処理
			return;
		}
		int my_pt = 0;
		int your_pt = 0;
		Point term1 = new Point(x,y);
		if (checkKoho(term1)) 					return;
		int hyo = 0;
		// ツケる
		TamesiUtu(my_isi,term1);
		if (Tesuji.ThinkSicho(h_gbn, term1)) 	{ TamesiModosu(); return; }
		if (isUtuRoundRenSichoTrr(term1)) 	{ TamesiModosu(); return; }		
		if (isUtuAtariSichoTrr(term1))		{ TamesiModosu(); addKoho(term1,0); return; }
		// Hyoka1 and TateYokoRenToru both read h_gbn, so they run before TamesiModosu; capturing
		// an adjacent chain adds 4 to a positive score.
		my_pt = Hyoka1(my_isi);								// 自分の最終得点
		if (my_pt > 0) if (TateYokoRenToru(term1)) my_pt += 4;
		TamesiModosu();
		// 切る
		if (TamesiUtu(your_isi,term1)) {
			your_pt = Hyoka1(your_isi);							// 相手の得点
			if (your_pt >= 2) if (TateYokoRenToru(term1)) your_pt += 2;											// 連を取る
			TamesiModosu();
		}
		hyo = my_pt + your_pt;
		// A zero total is split by isNeedTeire into -1 or 2; both are above -999, so the point
		// counts as evaluated in later checkKoho calls.
		if (hyo == 0) { 
			{
				if (isNeedTeire(term1) == false) {							// 不要な手抜き
					hyo = -1;
				} else {
					hyo = 2;
				}
			}
		}
		addKoho(term1, hyo);	
		return;
	}
	/**
	 * ２つの連から隣接する無隣接集合　アタリ　(1BL)
	 * @param x
	 * @param y
	 */
	private static void Yose1BLAtari(int x,int y) {

		Point term = new Point(x,y);
		if (checkKoho(term)) 					return;
		// A ladder flag on any adjacent chain of my colour drops the point.
		int[] renno = gbn.getTateYokoRenNo(my_isi,term);
		for(int ix = 0 ; ix < renno.length ; ix++) {
			Ren ren = gbn.getRen(renno[ix]);
			if (ren.getSichoTrr()) 				return;				// ソシ筋は除く	
		}
		int hyo = 0;
		// Atariが発生しても、打ち込みは相手に自由度がある
		hyo += UtuHyoka1AtariTugi(my_isi,term);
		if (gbn.getUtenai(your_isi,term) != true) {				// こちらも打っても最終的にツギを要求される
			if (gbn.getUtuTrr(your_isi,term) != true) {
				hyo += UtuHyoka1AtariTugi(your_isi,term);
			}
		}
		addKoho(term,hyo);
	}
	/**
	 * ２つの連から隣接する無隣接集合　アタリ　(1BL2)
	 * @param x
	 * @param y
	 */
	private static void Yose1BLAtari2(int x,int y) {

		Point term = new Point(x,y);
		if (checkKoho(term)) 					return;
		int[] renno = gbn.getTateYokoRenNo(my_isi,term);
		for(int ix = 0 ; ix < renno.length ; ix++) {
			Ren ren = gbn.getRen(renno[ix]);
			if (ren.getSichoTrr()) 				return;				// ソシ筋は除く	
		}
		int my_pt = 0;
		int your_pt = 0;
		// ツケる 
		TamesiUtu(my_isi,term);										// AtariPointに打ち込むとアタリとなる連が強化される
		h_gbn.initRen();
		Point hou = new Point(0,0);
		int[] my_renno = h_gbn.getTateYokoRenNo(your_isi,term);
		// The defence point hou comes from the first opponent chain left with one liberty: if a
		// chain around it also has one liberty, that chain's liberty is used, otherwise the first
		// chain's own liberty.
		for(int ix = 0 ; ix < my_renno.length ; ix++) {					// 同じ連が2つの連に囲まれている場合(連は一つに決まる)
			Ren my_ren = h_gbn.getRen(my_renno[ix]);
			if (my_ren.getKuuSu(h_gbn) == 1) {
				for(int iy = 0 ; iy < my_ren.getRoundRenSu() ; iy++) {
					int hou_no = my_ren.getRoundRenNo(iy);						// 防ぎに有効な連が１つ取れる手を防ぐ
					Ren hou_ren = h_gbn.getRen(hou_no);
					if (hou_ren.getKuuSu(h_gbn) == 1) {
						hou = hou_ren.getRkuuL(0);									// 防手
						break;
					}
				}
				if (hou.x > 0)  break;
				hou = my_ren.getRkuuL(0);									// 防手
				break;
			}
		}
		// When no defence point exists, my score is read with only my stone on term.
		if (hou.x > 0) {
			boolean utata = TamesiUtu(your_isi,hou);
			my_pt = Hyoka1(my_isi);										// 攻め点の場合は取り返されても自分の得点は薄い	
			if (utata) {												// 簡単に取り返せる場合の攻め点を加味
				if (h_gbn.getRen(hou).getRoundKuuSu() != 1) {
					// 直接の攻めはNG であるが取り返しができないか否かをチェック
					Point sicho = new Point(0,0);
					h_gbn.initRen();
					int[] rns1 = h_gbn.getTateYokoRenNo(your_isi, term);
					for(int ix1 = 0 ; ix1 < rns1.length ; ix1++) {
						Ren ren = h_gbn.getRen(rns1[ix1]);
						if (ren.getKuuSu(h_gbn) == 2) {
							// A two-liberty chain whose first element starts a ladder gives the
							// point sicho, tried first as my move and then as the opponent's.
							Point wl = ren.getYoso(0);
							if (Tesuji.ThinkSicho(h_gbn, wl)) {
								sicho = Tesuji.getSichoLocate();
								break;								
							}
						}
					}
					if (sicho.x > 0) {
						boolean utata1 = TamesiUtu(my_isi,sicho);
						int mise_pt = Hyoka1(my_isi);								// ミセ手の後の得点
						if (utata1) TamesiModosu();
						
						TamesiModosu();
						
						if (TamesiUtu(your_isi,sicho)) {							// ここへ打ち込み
							boolean atta6 = TamesiUtu(my_isi,hou);
							my_pt = Hyoka1(my_isi);
							// my_pt is capped at the score after my ladder move, so the lower of
							// the two lines counts.
							if (my_pt >= mise_pt)  my_pt = mise_pt;
							if (atta6) TamesiModosu();

							TamesiModosu();
						} else {
							my_pt = mise_pt;
						}
					} else {
						TamesiModosu();
					}
				} else {
					TamesiModosu();
					my_pt = Hyoka1(my_isi);
				}
			}
		} else {
			my_pt = Hyoka1(my_isi);
		}
		TamesiModosu();
		// 切る
		// AtariPointに打ち込むとアタリとなる連が弱化される
		if (gbn.getUtuTrr(your_isi, term) || gbn.getUtenai(your_isi, term)) {} else {
			TamesiUtu(your_isi,term);
			h_gbn.initRen();
			hou.x = 0;
			my_renno = h_gbn.getTateYokoRenNo(my_isi,term);
			for(int ix = 0 ; ix < my_renno.length ; ix++) {					// 同じ連が2つの連に囲まれている場合
				Ren my_ren = h_gbn.getRen(my_renno[ix]);
				if (my_ren.getKuuSu(h_gbn) == 1) {
					hou = my_ren.getRkuuL(0);									// 防手
					break;
				}
			}
			if (hou.x > 0) {
				boolean utata = TamesiUtu(my_isi,hou);
				your_pt = Hyoka1(your_isi);										// 攻め点の場合は取り返されても自分の得点は薄い	
				if (utata) {													// 取り返しが確実な場合は攻め点を採用
					// 連をアタリした後に取れる場合はさらに加点を考慮
					Point sicho = new Point(0,0);
					h_gbn.initRen();
					my_renno = h_gbn.getTateYokoRenNo(my_isi,term);
					for(int ix = 0 ; ix < my_renno.length ; ix++) {
						Ren my_ren = h_gbn.getRen(my_renno[ix]);
						if (my_ren.getKuuSu(h_gbn) == 2) {									// 空き２つの連なら
							Point wl = my_ren.getYoso(0);
							if (Tesuji.ThinkSicho(h_gbn, wl)) {
								sicho = Tesuji.getSichoLocate();
								break;
							}
						}
					}
					if (sicho.x > 0) {
						boolean atta8 = TamesiUtu(your_isi,sicho);							// 相手の連(アタリ連)を取る
						your_pt = Hyoka1(your_isi);
						if (atta8) TamesiModosu();

						TamesiModosu();																
						boolean atta9 = TamesiUtu(my_isi,sicho);								// こちらが反対に打ち込む
						if (atta9) {
							boolean atta11 = TamesiUtu(your_isi,hou);
							int tori_pt = Hyoka1(your_isi);
							// your_pt keeps the smaller of the plain defence score and the score
							// after my counter at the ladder point.
							if (tori_pt < your_pt)  your_pt = tori_pt;
							if (atta11) TamesiModosu();

							TamesiModosu();
						}
					} else {
						TamesiModosu();
					}
				}
			} else {
				your_pt = Hyoka1(your_isi);
			}
			TamesiModosu();
		}
		int hyo = my_pt + your_pt;
		// A combined score of exactly 2 is raised to 4, or to 6 when term is an atari for my
		// colour: my_pt 1 plus your_pt 1 gives 2, then 4 or 6.
		if (hyo == 2) {
			hyo = 4;
			int ap = gbn.getAtari(my_isi, term);
			if (ap > 0) {
				hyo = 6;
			}
		}
		addKoho(term,hyo);	
	}
	
	/** ヨセ点探索用特殊ルーチン */
	/**
	 * 開放/閉塞度合いを再確認
	 * @param isi
	 */
	static void JiHirogeruSmall(int isi) {
		your_isi = isi ^ 3;
		int s = gbn.getBanSize();
		for(int y = 1 ; y <= s ; y++) {
			for(int x = 1 ; x <= s ; x++) {
				if (gbn.getStatus(x,y) == 0) {						// 空白
					if (gbn.getJiSts(x,y) != 0) continue;			// 路地でない
					Locate li = gbn.getLocateInfo(x,y);			// 空白周辺の情報
					int[] kankei = li.getKankei();
					Point center = new Point(x,y);
					// The first relation index from 0 to 19 whose point holds a living stone of
					// isi decides the handling: 4..7 leads to JiHirogeruKosumi, 8..11 to
					// JiHirogeru1ken, 12..19 to JiHirogeruKim, and 0..3 ends the search with no
					// candidate. Dead stones are skipped and the search continues.
					for(int ix = 0 ; ix <= 19 ; ix++) {
						if (kankei[ix] != 0) {
							Point rnd = Kankei.getKankeiBL(center, ix);
							if (gbn.getStatus(rnd) == isi)	{
								if (gbn.getDeath(rnd)) continue;	// 死に
								if ((ix < 4) || (ix > 7)) {
									if ((ix >= 8) && (ix <= 11)) {
										JiHirogeru1ken(center, rnd);
										break;						// 自分の石周辺
									}
									if ((ix >= 12) && (ix <= 19)) {
										JiHirogeruKim(center);									
									}
									break;							// int_loop 終了
								} else {
									JiHirogeruKosumi(center);		// 空白多方面隣接の開放度合いを再チェック
									break;
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 自分石の金隣接の再チェック	(端の下がり付け禁止をチェック、黒の下がり付け禁止)
	 * @param center 空白升目
	 */
	static void JiHirogeruKim(Point center) {
		if (checkKoho(center)) 	return;		// 計算済み
		if (gbn.getJiStsDeath(center) != 0) return;	// 路地以外
		// 端の下がりをチェック
		if (gbn.Nansen(center) == 1) return;
		// 相手の連に隣接
		int[] tyc = gbn.CheckTateYoko(center);
		if (tyc[your_isi] > 0) return;
		// Integer arithmetic truncates: a base value of 5 becomes 5 * 3 / 2 = 7.
		int hyo = UtuHyoka1(my_isi,center) * 3 / 2;
		addKoho(center, hyo);
	}

	/**
	 * 自分の石のケン隣接の再チェック
	 * @param center
	 * @param rnd
	 * @return
	 */
	static boolean JiHirogeru1ken(Point center, Point rnd) {
		if (checkKoho(center)) 	return false;		// 計算済み
		if (gbn.getJiStsDeath(center) != 0) return false;	// 路地以外
		// 端の下がりをチェック
		if (gbn.Nansen(center) == 1) return false;
		// 相手の連に隣接
		Point[] nb = Kankei.BetweenKen(center, rnd);
		// Any opponent stone among BetweenKen entries 0..8 rejects the point; true is returned
		// only when a candidate was added.
		for(int ix = 3 ; ix <= 5 ; ix++) {
			if (gbn.getStatus(nb[ix]) == your_isi) {
				return false;
				}
		}
		for(int ix = 0 ; ix <= 8 ; ix++) {
			if (gbn.getStatus(nb[ix]) == your_isi) return false;
		}
		int hyo = UtuHyoka1(my_isi,center) * 3 / 2;
		addKoho(center, hyo);
		return true;
	}
	/**
	 * 自分の石の大ゲイマ隣接の再チェック
	 * @param center
	 */
	static void JiHirogeruKosumi(Point center) {
		if (checkKoho(center)) 	return;			// 計算済み
		if (Yoyaku.isYoseNotSelect(center)) return;	// 計算不要
		// 片カカリの受け方の相手に隣接
		if (gbn.getUtuTrr(my_isi, center)) return;
		// 全部の隣接連がもぎり可能か否かチェック (横連の氣が２つ未満の手)
		int[] tyc = gbn.CheckTateYoko(center);	
		// Two or more orthogonal opponent stones, or any surrounding group with fewer than three
		// stones, reject the point.
		if (tyc[your_isi] >= 2) return;
		// 相手のグンが良型か否かチェック
		int[] gun_no = gbn.getRoundGunNo(center);
		for(int ix = 0 ; ix < gun_no.length ; ix++) {
			Gun g = gbn.getGun(gun_no[ix]);
			if (g.getMeSu() >= 3) { } else return;
		}
		// If a neighbour gives an atari, that neighbour is scored instead of center; (0,0) from
		// getSideAtari means none was found and center is kept.
		Point center0 = getSideAtari(center);
		if (center0.x <= 0) center0 = center;
		else if (checkKoho(center0)) return;		// 計算済み
		int hyo = getKosumiPoint(center0);
		Point ptahi = new Point(0,0);				// 棒、延命

		int yhyo = 0;
		if (gbn.getLocateInfo(center).countInside1ken(your_isi) > 0) {
			// 自分がヅケたときの×点を確認
			Vector<Point> gl = gbn.getTateYokoLocate(center,0 );	// 欠け三や二々形の下がり手もチェック
			// ptahi becomes the last empty orthogonal neighbour that has nonzero getJiStsDeath and
			// at least two empty orthogonal neighbours of its own.
			for(int ix = 0 ; ix < gl.size() ; ix++) {
				Point p = gl.elementAt(ix);
				if (gbn.getJiStsDeath(p) != 0) {
					if (gbn.CheckTateYoko(p)[0] >= 2) {			// 棒か否かチェック
						ptahi.x = p.x;	ptahi.y = p.y;
					}
				}
			}
			// The opponent contact at center is scored; above 15, and with ptahi found, my answer
			// at ptahi is played and the opponent score re-read before both stones are undone. The
			// result is added to the score stored for center0.
			TamesiUtu(your_isi, center);	// ヅケ
			yhyo = Hyoka1(your_isi);
			if (yhyo > 15) {
				if (ptahi.x > 0) {
					TamesiUtu(my_isi,ptahi);	// 棒が出る点にオサエ
					yhyo = Hyoka1(your_isi);
					TamesiModosu();
				}
			}
			TamesiModosu();
			hyo += yhyo;
		} else {
			hyo += yhyo;
		}
		addKoho(center0, hyo);
	}
	/**
	 * 指定点に打った場合の得点を返す
	 * @param center 星
	 * @return
	 */
	static int getKosumiPoint(Point center) {
		// sb1 is read from gbn before the trial stone, since afterwards the position is read from
		// h_gbn.
		int sb1 = gbn.getAtari(my_isi, center);
		TamesiUtu(my_isi,center);
		int my_pt = Hyoka1(my_isi);
		// 相手に反対アタリに打ち込まれる可能性もチェック	のぞきを防ぐ
		Point ptahi = new Point(0,0);
		if (sb1 > 0) {
			// When the point was an atari, the first one-liberty opponent chain bordering a
			// one-liberty chain yields ptahi, where the opponent's counter-atari is tried and my
			// score re-read.
			int[] my_ln = h_gbn.getTateYokoRenNo(your_isi, center);
			boolean rbl_trr = false;
			for(int ix = 0 ; ix < my_ln.length ; ix++) {
				Ren ren = h_gbn.getRen(my_ln[ix]);
				if (ren.getKuuSu(h_gbn) == 1) {
					for(int ix1 = 0 ; ix1 < ren.getRoundRenSu() ; ix1++) {
						Ren g1 = h_gbn.getRen(ren.getRoundRenNo(ix1)); 
						if (g1.getKuuSu(h_gbn) == 1) {	// 反対の連が１ケンならば
							ptahi = g1.getRkuuL(0);		// のぞき点を相手が打ち込み(反対アタリ)
							TamesiUtu(your_isi,ptahi);
							my_pt = Hyoka1(my_isi);
							TamesiModosu();
							rbl_trr = true;
							break;
						}
					}
				}
				if (rbl_trr) break;
			}
		}
		TamesiModosu();
		// Finding ptahi doubles the score: 3 becomes 6.
		if (ptahi.x > 0) my_pt += my_pt;
		return my_pt; 
	}

	/**
	 * 星からアタリの升目を返す
	 * @param center
	 * @return
	 */
	static Point getSideAtari(Point center) {
		Point wl = new Point(0,0);
		// An atari at center itself returns (0,0), the same value as no result; the caller tests x
		// <= 0.
		if (gbn.getAtari(my_isi, center) > 0) {
			return wl;
		}
		Vector<Point> gl = gbn.getTateYokoLocate(center,0 );	// 欠け三や二々形の下がり手もチェック
		// Returns the first empty orthogonal neighbour that is not under getUtuTrr for me and
		// gives an atari.
		for(int ix = 0 ; ix < gl.size() ; ix++) {
			Point p = gl.elementAt(ix);
			if (gbn.getUtuTrr(my_isi, p)) continue;
			if (gbn.getAtari(my_isi, p) > 0) {		// 棒でアタリか否かチェック
				wl = p;
				break;
			}
		}
		return wl;
	}

	/**
	 * 三角氣のかかり目を再チェック
	 */
	static void HenKakemekamo3() {
		Enumeration je = gbn.getJiList().elements();
		while(je.hasMoreElements()) {
			Ji ji = (Ji) je.nextElement();
			// Only territories of exactly three points whose getKakeme is 2 are passed on.
			if (ji.getJiSu() != 3) continue;					// ３目のみが対象
			if (ji.getKakeme() != 2) continue;
			HenKakemekamo3(ji);									// 対象の集合が発生する下がり点を探索
		}
	}
	/**
	 * カカリ目の加点を再チェック
	 * @param ji
	 */
	static void HenKakemekamo3(Ji ji) {
		Vector<Point> kl = ji.getKakemeLocate();
		// Needs exactly one kakeme location; the first other empty member with fewer than two
		// empty orthogonal neighbours and an opponent stone diagonally gets a fixed score of 2 in
		// Hyoka, without a yose_pt entry.
		if (kl.size() != 1) return;
		int your_isi1 = ji.getJiIro() ^ 3;
		Point kk = kl.elementAt(0);
		Point wl = new Point(0,0);
		for(int ix = 0 ; ix < ji.getJiSu() ; ix++) {
			Point p = ji.getYoso(ix);
			if (gbn.getStatus(p) != 0) continue;			// 空白以外は除く
			if ((p.x == kk.x) && (p.y == kk.y)) continue;	// カカリ目と同じ升目
			if (gbn.CheckTateYoko(p)[0] >= 2) continue;
			if (gbn.CheckKsm(p)[your_isi1] == 0) continue;
			wl = p;
			break;
		}
		if (wl.x == 0) return;								// 発生しない
		Hyoka.addKoho(wl, 2);
	}
	/**
	 * ミ攻め点を再チェック
	 */
	static void YoseMyKakeme() {
	    int s = gbn.getBanSize();
	    for(int y = 1 ; y <= s ; y++) {
	    	for(int x = 1 ; x <= s ; x++) {
	    		if ((x == 3) && (y == 1)) {
	    			int dummy3 = 0;
	    		}
	    		if (gbn.getStatus(x, y) != 0) continue;				// 空升目以外はパス
	    		if (gbn.getUtenai(my_isi, x, y)) continue;
	    		if (gbn.getKakeme(x, y) != 1) continue;
	    		// The sign of getJiStsDeath picks the colours: negative gives iro 1, zero or
	    		// positive gives iro 2, and iro1 is the other colour, whose adjacent stones are
	    		// tested for death.
	    		int sts = gbn.getJiStsDeath(x, y);
	    		int iro = 2;
	    		if (sts < 0) iro = 1;
	    		int iro1 = 3 ^ iro;
	    		Point locate = new Point(x,y);
	    		if (checkKoho(locate)) continue;
	    		// 攻め点の近接する連をチェック
	    		Vector<Point> ln = gbn.getTateYokoLocate(locate, iro1);
	    		boolean ysh = false;
	    		for(int ix = 0 ; ix < ln.size() ; ix++) {
	    			Point p = ln.elementAt(ix);
	    			if (gbn.getDeath(p)) {
	    				ysh = true;
	    				continue;
	    			}
	    		}
	    		if (ysh) continue;	// 死石に隣接するカカリはミ攻めでは加点しない
	    		// ソシ筋とその反論があるか否かをチェック
	    		TamesiUtu(my_isi, locate);
	    		boolean sicho = Tesuji.ThinkSicho(h_gbn, locate);
	    		TamesiModosu();
	    		if (sicho == false) {
	    			if (my_isi == KURO) {
	    				if (sts > 0) {
	    					addKoho(locate,0);
	    				}
	    			} else {
	    				if (sts < 0) {
	    					addKoho(locate,0);
	    				}
	    			}
	    		}
	    	}
	    }
	}

	/**
	 * ヅケ攻め点の再チェック
	 */
    static void YoseYourKakeme() {
        int s = gbn.getBanSize();           				// 碁盤のサイズ
        for(int y = 1 ; y <= s ; y++) {
            for(int x = 1 ; x <= s ; x++) {
                if (gbn.getStatus(x, y) != 0) continue;     // 空升目以外はパス
				if (gbn.getKakeme(x, y) != 1) continue;
                int sts = gbn.getJiStsDeath(x, y);
                // The sign test is the reverse of YoseMyKakeme: KURO skips positive sts, SIRO
                // skips negative, and sts 0 passes for both.
                if (sts > 0) {
                	if (my_isi == KURO) continue;
                } else if (sts < 0) {
                	if (my_isi == SIRO) continue;
                }
				KakemeTugaseru(x,y);
    		}
	    }
	}
	/**
	 * 隣接筋の詰められ心配を考慮する
	 * @param x
	 * @param y
	 */
	static void KakemeTugaseru(int x,int y) {
		Point locate = new Point(x,y);
		if (checkKoho(locate)) {
			return;
		}
		int[] r = gbn.getTateYokoRenNo(your_isi, locate);	// 点に隣接する連
		for(int ix = 0 ; ix < r.length ; ix++) {
			int ri = r[ix];
			Ren ren = gbn.getRen(ri);
			if (isDameTume(ren)) {														// ダメヅマリの筋
				for(int ix1 = 0 ; ix1 < ren.getRoundKuuSu() ; ix1++) {
					Point p = ren.getRkuuL(ix1);
					if (gbn.getJiStsDeath(p) != 0) continue;
					if (gbn.getUtenai(my_isi, p)) 									continue;
					if (gbn.getUtuTrr(my_isi, p)) {
						// 隣接する升目を候補にする
						Vector<Point> gll = gbn.getTateYokoLocate(p,0);
						for(int ix4 = 0 ; ix4 < gll.size() ; ix4++) {
							Point pp = gll.elementAt(ix4);
							if (gbn.getJiStsDeath(pp) != 0) 			continue;
							if (gbn.getUtenai(my_isi, pp)) 				continue;
							if (gbn.getUtuTrr(my_isi, pp)) 				continue;
							addKoho(pp,0);	// 得点なし
						}
					} else {
						addKoho(p, 0);
					}
				}
			}
		}
	}
	/**
	 * ケン空きまでのダメヅマリならtrue
	 * @param ren
	 * @return
	 */
	private static boolean isDameTume(Ren ren) {
		int ds = 0;
		// Counts liberties with nonzero getJiStsDeath and returns false at the second one:
		// statuses 0, 1, 0 give true, 1, 0, 1 give false, and a chain with no listed liberties
		// gives true.
		for(int ix = 0 ; ix < ren.getRoundKuuSu() ; ix++) {
			Point p = ren.getRkuuL(ix);
			if (gbn.getJiStsDeath(p)!= 0) 	ds++;
			if (ds >= 2) return false;
		}
		return true;
	}
	/**
	 * 点に隣接する連の状況を調べる
	 * @param locate
	 * @return
	 */
	private static boolean checkTateYokoGun(Point locate) {
		int[] gn = gbn.getTateYokoGunNo(locate);
		for(int ix = 0 ; ix < gn.length ; ix++) {
			Gun g = gbn.getGun(gn[ix]);
			// Groups flagged by getSemeaiWin are skipped; any other group under three stones makes
			// the point fail.
			if (g.getSemeaiWin()) continue;
			if (g.getMeSu() >= 3) { } else return false;	// ３目以下の石は死にやすい方を選ぶ
		}
		return true;
	}
	/**
	 * 横ヨセの際に両方の連をもぎることができるか否かをチェック
	 * @param p	自分の点	Point
	 */
	private static boolean TateYokoRenToru(Point p) {
		// The colour comes from the stone at p on h_gbn, so this must run while the trial stone is
		// placed. A one-liberty opponent chain counts at once; otherwise each two-liberty chain is
		// tested for a ladder from its first element.
		int your_iro = h_gbn.getStatus(p) ^ 3;
		int[] rns = h_gbn.getTateYokoRenNo(your_iro, p);
		for(int ix = 0 ; ix < rns.length ; ix++) {
			Ren ren = h_gbn.getRen(rns[ix]);
			if (ren.getRoundKuuSu() == 1) {
				return true;
			}
		}
		Vector<Point> ulist = new Vector<Point>();
		for(int ix = 0 ; ix < rns.length ; ix++) {
			Ren ren = h_gbn.getRen(rns[ix]);
			if (ren.getRoundKuuSu() == 2) {
				Point yoso0 = ren.getYoso(0);
				ulist.add(yoso0);
			}
		}
		for(int ix = 0 ; ix < ulist.size() ; ix++) {
			Point sicho_p = ulist.elementAt(ix);
			boolean sicho = Tesuji.ThinkSicho(h_gbn, sicho_p);
			if (sicho)  return true;
		}
		return false;	
	}
	/**
	 * 本ソシ筋があってもソシの継続が不可能か否かを再チェック
	 * @param p	Utena Point
	 * @return	true = 継続不可
	 */
	private static boolean isUtuAtariSichoTrr(Point p) {
		// Local my_isi and your_isi come from the colour of the chain at p and hide the static
		// fields inside this method.
		h_gbn.initRen();
		Ren ren = h_gbn.getRen(p);
		int nk = ren.getKuuSu(h_gbn);
		// Continues only when the chain at p has two or three liberties.
		if ((nk != 3) && (nk == 2) == false) return false;
		int my_isi = ren.getIsiIro();
		int your_isi = my_isi ^ 3;
		for(int ix = 0 ; ix < nk ; ix++) {
			Point ksm = ren.getRkuuL(ix);
			// 捨て石を打ち込み
			Ren rn1;
			// For each liberty the opponent throws in; a throw-in left with one liberty is undone
			// and skipped. Otherwise a one-liberty chain of mine next to it supplies hane, my
			// reply.
			if (TamesiUtu(your_isi,ksm)) {
				h_gbn.initRen();
				rn1 = h_gbn.getRen(ksm);
				if (rn1.getKuuSu(h_gbn) == 1) {
					TamesiModosu();
					continue;
				}
				// 反撃でアタリ
				int[] rns = h_gbn.getTateYokoRenNo(my_isi, ksm);
				Point hane = new Point(0,0);
				for(int ix1 = 0 ; ix1 < rns.length ; ix1++) {
					Ren ren2 = h_gbn.getRen(rns[ix1]);
					if (ren2.getKuuSu(h_gbn) == 1) {
						hane = ren2.getRkuuL(0);
					}
				}
				if (hane.x == 0) {
					TamesiModosu();
					continue;
				}
				// 左右どちらを取っても継がない
				if (TamesiUtu(my_isi,hane)) {
					h_gbn.initRen();
					rn1 = h_gbn.getRen(ksm);
					hane = new Point(0,0);
					// After my reply, a two-liberty chain around the thrown-in stone whose first
					// element starts a ladder yields true, returned only after both trial stones
					// are undone.
					for(int ix1 = 0 ; ix1 < rn1.getRoundRenSu() ; ix1++) {
						Ren yo_ren = h_gbn.getRen(rn1.getRoundRenNo(ix1));
						if (yo_ren.getKuuSu(h_gbn) == 2) {
							hane = yo_ren.getYoso(0);
						}
					}
					if (hane.x > 0) {
						if (Tesuji.ThinkSicho(h_gbn, hane)) {
							TamesiModosu();
							TamesiModosu();
							return true;		// 継続不可
						}
					}
					TamesiModosu();
				}
				TamesiModosu();

			}
		}
		return false;
	}
	/**
	 * 点に隣接する連に手入れが必要か否かをチェック
	 * @param locate1
	 * @return true = 手入れが必要
	 */
	private static boolean isNeedTeire(Point locate1) {
		// 氣と死石の数をチェック
		int[] rns = gbn.getTateYokoRenNo(1, locate1);
		// Chains of colour 1 are checked before colour 2; the first chain that needs a move
		// returns true.
		for(int ix = 0 ; ix < rns.length ; ix++) {
			Ren ren = gbn.getRen(rns[ix]);
			boolean nd = isNeedTeire(ren,locate1);
			if (nd) return true;
		}
		rns = gbn.getTateYokoRenNo(2, locate1);
		for(int ix = 0 ; ix < rns.length ; ix++) {
			Ren ren = gbn.getRen(rns[ix]);
			boolean nd = isNeedTeire(ren,locate1);
			if (nd) return true;
		}
		return false;
	}
	/**
	 * ２つの死に石の周辺に氣がないことをチェック
	 * @param ren
	 * @param locate1
	 * @return
	 */
	private static boolean isNeedTeire(Ren ren, Point locate1) {
		Vector<Point> ds2 = new Vector<Point>(); 
		boolean kim = false;
		int ds = 0;
		// Only liberties with nonzero getJiSts are collected; a third one returns false at once,
		// and at least one must stand in relation 2 to locate1 by Kankei2Point.
		for(int ix = 0 ; ix < ren.getRoundKuuSu() ; ix++) {
			Point locate = ren.getRkuuL(ix);
			if (gbn.getJiSts(locate) == 0) continue;	// 隣接する死に石をリストアップ
			ds++;
			if (ds >= 3) return false;
			ds2.add(new Point(locate.x, locate.y));
			int mik = Kankei.Kankei2Point(locate, locate1);
			if (mik == 2) kim = true;			// 点の隣接に含む
		}
		if (kim == false) return false;
		if (ds != 2) return false;					// ２つの死に石
		Point locKosuFl = new Point(0,0);
		Point locKosuTr = new Point(0,0);
		int kt = 0; int kf = 0;
		for(int ix = 0 ; ix < ds2.size() ; ix++) {
				Point locate = ds2.elementAt(ix);
				int n0 = gbn.Nansen(locate);
				if (n0 == 1) { kt++; locKosuTr = new Point(locate.x,locate.y); }	// 傾肩
				if (n0 == 2) { kf++; locKosuFl = new Point(locate.x,locate.y); }	// 小斜
		}
			// 傾肩かケイマ隣接の場合は隣接する石をチェック
		if ((kt == 1) && (kf == 1)) {
			for(int ix = 0 ; ix < ds2.size() ; ix++) {
				Point locate = ds2.elementAt(ix);
				int n0 = gbn.Nansen(locate);
				int[] tyc = gbn.CheckTateYoko(locate);
				if (n0 == 2) {
					if (tyc[0] == 2) { /*OK*/ } else return false;
				} else if (n0 == 1) {
					if (tyc[0] >= 3) return false;
					if (tyc[0] == 1) {
						Vector<Point> tl = gbn.getTateYokoLocate(locate,0);
						Point k = tl.elementAt(0);
						if (Kankei.Kankei2Point(k,locKosuFl) == 1) {
							// OK
						} else {
							return (false);	
						}
					}
				}
			}
		} else {
			return (false);
		}
		return true;
	}
	/**
	 * 手入れの加点を行う
	 */
	private static void YoseMyTeire() {
		int s = gbn.getBanSize();   			            // 碁盤のサイズ
	    for(int y = 1 ; y <= s ; y++) {
	        for(int x = 1 ; x <= s ; x++) {
	            if (gbn.getStatus(x, y) != 0) continue;                     // 空升目以外はパス
	            int sts = gbn.getJiStsDeath(x, y);
	            if (sts == 0) continue;
	            checkTeire(x,y);
	        }
	    }
	}
	/**
	 * 手入れを調べる
	 * @param  x,y	ここに手入れの点がある
	 */
	private static void checkTeire(int x,int y) {
		int iro = 1;
		Point locate = new Point(x,y);
		// Nansen 2 is required; positive sts gives iro 1, otherwise iro 2, with iro1 the opposite
		// colour.
		if (gbn.Nansen(locate) != 2) 		return;
		int sts = gbn.getJiStsDeath(locate);
		if (sts > 0) {
		} else {
			iro = 2;
		}
		int iro1 = 3 ^ iro;
		int[] tyc = gbn.CheckTateYoko(locate);
		// Needs exactly two orthogonal iro stones in relation 2 to each other and exactly one iro1
		// stone diagonally, alive and in relation 1 to both.
		if (tyc[iro] != 2) 					return;
		int[] ks = gbn.CheckKsm(locate);
		if (ks[iro1] != 1) 					return;
		Vector<Point> rl = gbn.getTateYokoLocate(locate, iro);
		Point myLn1 = rl.elementAt(0);
		Point myLn2 = rl.elementAt(1);
		if (Kankei.Kankei2Point(myLn1,myLn2) != 2)	return;
		Vector<Point> ksl = gbn.getKsmLocate(locate,iro1);
		Point youLn1 = ksl.elementAt(0);
		if (gbn.getDeath(youLn1)) 			return;
		if (Kankei.Kankei2Point(myLn1,youLn1) != 1)	return;
		if (Kankei.Kankei2Point(myLn2,youLn1) != 1)	return;
		// The point is recorded with 0 only when iro is my colour; if both chains need a move the
		// same value is stored twice.
		if (isNeedTeire(gbn.getRen(myLn1),youLn1) && (iro == my_isi)) addKoho(locate,0);
		if (isNeedTeire(gbn.getRen(myLn2),youLn1) && (iro == my_isi)) addKoho(locate,0);
	}
	
	/**
	 * アタリの際の連の関係を調べて候補を追加する
	 * @param x
	 * @param y
	 */
	private static void UtuTorareru(int x,int y) {
		//--- タテ連に一つしか空きがないときはアタリ詰めの防ぎの手を考慮する
		Point term = new Point(x, y);
		// Element 0 exists because the only caller, Yose1BL, reaches here only for points touching
		// both colours.
		Point ln1 = gbn.getTateYokoLocate(term, my_isi).elementAt(0);  	// 詰められる連
		Ren ren = gbn.getRen(ln1);
		// Only a chain with exactly two liberties is handled; hung is the liberty other than term,
		// recorded with 0 when getToru holds for my colour.
		if (ren.getRoundKuuSu() != 2) return;
		Point hung = new Point(0,0);
		for(int ix = 0 ; ix < 2 ; ix++) {
			Point wl = ren.getRkuuL(ix);
			if ((wl.x != term.x) || (wl.y != term.y)) {
				hung = wl;
			}
		}
		if (hung.x == 0) return;
		if  (gbn.getToru(my_isi, hung.x, hung.y)) {
			addKoho(hung, 0);
		}
	}
	/**
	 * ０点でアタリ時	本手
	 * @param tp
	 * @return
	 */
	private static boolean isUtuRoundRenSichoTrr(Point tp) {
		return false;
	}
}
