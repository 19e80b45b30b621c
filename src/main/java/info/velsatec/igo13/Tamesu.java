/*
 * Static helpers that copy the board gbn into a scratch board h_gbn and score a candidate point by
 * playing a trial stone there, asking Hyoka.CalcHyoka for a score, then undoing the stone. init
 * must run after gbn is set and before any other call, because every trial works on h_gbn.
 * TamesiUtu and TamesiModosu are used in pairs: a trial may first insert a pass at (0,0) to fix
 * whose turn it is, and the undo removes that pass as well. Scores for colour 1 and colour 2 are
 * combined by HyokaBW or HyokaBWa and handed to Hyoka.addKoho.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

//********************************************************************
// 試算
//-------------------------------------------------------------------
public class Tamesu implements GoConst {
	//-----------------------------------------------------------------
	// 試算用碁盤
	protected static Goban gbn;
	/**
	 * Scratch board rebuilt by init; every trial move and undo in this class acts on it, not on
	 * gbn.
	 */
	protected static Goban h_gbn;

	/**
	 * Points stored per colour by addUtuSichoTrr and searched by isUtuSichoTrr; init empties both
	 * lists.
	 */
	private static Vector<Point> utu_sicho_trr_kuro = new Vector<>();
	private static Vector<Point> utu_sicho_trr_siro = new Vector<>();

	protected static int my_isi;
	protected static int your_isi;

	//-----------------------------------------------------------------
	// 碁盤をコピーして、試算用碁盤を作成する
	//-----------------------------------------------------------------
	protected static void init(){
		int x,y;
		int isi;
		int ban_size;

		// A new board is built on each call, so trial moves left on the previous scratch board are
		// dropped.
		h_gbn = new Goban();

		// 碁盤の複写をする
		ban_size = gbn.getBanSize();
		h_gbn.setBanSize(ban_size);

		// Only the stone at each cell is copied, over coordinates 1..ban_size on both axes; the
		// move history of gbn is not carried over.
		for(x=1;x<=ban_size;x++){
			for(y=1;y<=ban_size;y++){
				isi = gbn.getStatus(y,x);
				h_gbn.setStatus(y,x,isi);
			}
		}
		utu_sicho_trr_kuro.clear();
		utu_sicho_trr_siro.clear();
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価を調べる
	//-----------------------------------------------------------------
	protected static void HyokaBWadd(Point pt){
		int pow;
		pow = HyokaBW(pt);
		Hyoka.addKoho(pt,pow);
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価を調べる
	//-----------------------------------------------------------------
	protected static void HyokaBWadd_a(Point pt){
		int pow;
		pow = HyokaBWa(pt);
		Hyoka.addKoho(pt,pow);
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価を黒・白で合計値を調べる
	//-----------------------------------------------------------------
	protected static int HyokaBW(Point pt){
		int k;
		int kuro_pow;
		int siro_pow;

		k = 0;

		kuro_pow = UtuHyoka1(1,pt);
		siro_pow = UtuHyoka1(2,pt);
		// The scores of both colours after each tries a stone at pt are summed, e.g. 12 for colour
		// 1 and -5 for colour 2 give 7.
		k = kuro_pow + siro_pow;

		return k;
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価を黒・白の悪い方で、悪い時は全体評価を減らす
	//-----------------------------------------------------------------
	protected static int HyokaBWa(Point pt){
		int k;
		int kuro_pow;
		int siro_pow;

		k = 0;

		kuro_pow = UtuHyoka1a(1,pt);
		siro_pow = UtuHyoka1a(2,pt);
		k = kuro_pow + siro_pow;
		// Either score below -20 gives 0, and any other negative score halves the sum: 30 and -25
		// give 0, 30 and -6 give 24 halved to 12, and 30 and 6 give 36.
		if((kuro_pow < -20) || (siro_pow < -20)){
			k = 0;
		} else {
			if((kuro_pow < 0) || (siro_pow < 0)){
				k = k / 2;
			}
		}

		return k;
	}

	//-----------------------------------------------------------------
	// 一手打った後の終局評価
	//-----------------------------------------------------------------
	protected static int UtuHyoka1(int isi,Point pt){
		int k;

		// The score is taken on h_gbn as the trial move left it, and that move is undone before
		// returning.
		TamesiUtu(isi,pt);
		k = Hyoka1(isi);
		TamesiModosu();

		return k;
	}
	//-----------------------------------------------------------------
	// 一手打った後の取られる石の取り返しの評価を調べる
	//-----------------------------------------------------------------
	protected static int UtuHyoka1AtariTugi(int isi,Point pt_w){
		int pow;
		int i,k,ren_no[];
		int isi_t;
		Point pt_t;
		Ren ren,ren_t;

		// A refused move returns 0 with nothing to undo, because TamesiUtu removes its own
		// inserted pass on refusal.
		if(TamesiUtu(isi,pt_w) == false){
			return 0;
		}

		h_gbn.initRenJiGun();
		pt_t = new Point(0,0);
		// isi ^ 3 swaps 1 and 2, so isi_t is the other colour.
		isi_t = isi ^ 3;
		ren_no = h_gbn.getTateYokoRenNo(isi_t,pt_w);
		// Each opposing chain next to pt_w that has one surrounding empty point is examined.
		for(k=0;k<ren_no.length;k++){
			ren = h_gbn.getRen(ren_no[k]);
			if(ren.getRoundKuuSu() == 1){
				// Chains around it that have one surrounding empty point of their own set pt_t to
				// that point; because board coordinates start at 1, pt_t.x > 0 then stops the
				// chain loop.
				for(i=0;i<ren.getRoundRenSu();i++){
					ren_t = h_gbn.getRen(ren.getRoundRenNo(i));
					if(ren_t.getRoundKuuSu() == 1){
						if(ren_t.getRoundKuuSu() == 1){
							pt_t = ren_t.getRkuuL(0);
						}
					}
				}
				if(pt_t.x > 0){
					break;
				}
				Point pt_kuu = ren.getRkuuL(0);
				// Otherwise the threatened chain's empty point becomes pt_t when isi_t may play
				// there and either the move captures or getUtuTrr is false.
				if(h_gbn.getUtenai(isi_t,pt_kuu) == false){
					if((h_gbn.getToru(isi_t,pt_kuu) == true) || 
						(h_gbn.getUtuTrr(isi_t,pt_kuu) == false)){
						pt_t = pt_kuu;
					}
				}
			}
		}
		// A found reply is played, scored and undone before the first trial move is undone at the
		// end; with no reply, the board after isi's move alone is scored.
		if(pt_t.x > 0){
			TamesiUtu(isi_t,pt_t);
			h_gbn.initRenJiGun();
			pow = Hyoka.CalcHyoka(h_gbn,isi);
			TamesiModosu();
		} else {
			pow = Hyoka.CalcHyoka(h_gbn,isi);
		}
		TamesiModosu();

		return pow;
	}

	//-----------------------------------------------------------------
	// 一手打った後の終局評価
	//-----------------------------------------------------------------
	protected static int UtuHyoka1a(int isi,Point pt){
		int k;

		TamesiUtu(isi,pt);
		k = Hyoka1a(isi);
		TamesiModosu();

		return k;
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価
	//-----------------------------------------------------------------
	protected static int Hyoka1(int isi){
		int k;

		// initRenJiGun is run on the changed board before CalcHyoka scores it.
		h_gbn.initRenJiGun();
		k = Hyoka.CalcHyoka(h_gbn,isi);

		return k;
	}
	//-----------------------------------------------------------------
	// 一手打った後の終局評価、シチョウトラレを見落とさないように
	//-----------------------------------------------------------------
	protected static int Hyoka1s(int isi){
		int k;

		h_gbn.initRenJiGun();
		k = Hyoka.CalcHyoka(h_gbn,isi);

		return k;
	}

	//-----------------------------------------------------------------
	// 一手打った後の終局評価、シチョウテストする
	//-----------------------------------------------------------------
	protected static int Hyoka1a(int isi){
		int k,k_min;
		int isi_t;
		Vector<Point> treru_list;
		Point pt;

		isi_t = isi ^ 3;
		treru_list = Hyoka.getTorareruList();
		if(treru_list.size() == 0){
			h_gbn.initRenJiGun();
			return Hyoka.CalcHyoka(h_gbn,isi); // 取られる石はない
		}

		k = 0;
		k_min = 0;
		// For each listed point the other colour tries a stone there. If its chain then has more
		// than one surrounding empty point, the board is scored with that stone on it. Otherwise
		// the stone is taken back and the board is scored without it. The lowest score over all
		// points is returned, e.g. scores 8, -3 and 5 give -3.
		for(int i=0;i<treru_list.size();i++){
			pt = treru_list.elementAt(i);
			if(TamesiUtu(isi_t,pt) == true){
				h_gbn.initRenJiGun();
				if(h_gbn.getRen(pt).getRoundKuuSu() > 1){
					// シチョウでない
					k = Hyoka.CalcHyoka(h_gbn,isi);
					TamesiModosu();
				} else {
					TamesiModosu();
					h_gbn.initRenJiGun();
					k = Hyoka.CalcHyoka(h_gbn,isi);
				}
			} else {
				h_gbn.initRenJiGun();
				k = Hyoka.CalcHyoka(h_gbn,isi);
			}
			if(i == 0){
				k_min = k;
			} else {
				if(k < k_min){
					k_min = k;
				}
			}
		}
		k = k_min;
		
		return k;
	}

	//-----------------------------------------------------------------
	// 試算碁盤に石を打つ
	//-----------------------------------------------------------------
	protected static boolean TamesiUtu(int isi,Point locate){
		Point pt_w = null;
		int x_h,y_h;

		// When isi is not next to move, a pass at (0,0) is played first so that the trial stone
		// gets colour isi.
		if(isi != h_gbn.getNextIsiIro()){
			x_h = 0; y_h = 0;
			pt_w = new Point(x_h,y_h);
			h_gbn.isiUtu(pt_w); // 手番合わせのための打ち込み
		}
		// Only a return of 0 from isiUtu counts as an accepted move. A refused move leaves no
		// inserted pass behind.
		if(h_gbn.isiUtu(locate) == 0){
			 return true;
		} else {
			if(pt_w != null) h_gbn.cancel();
			return false;
		}
	}
	//-----------------------------------------------------------------
	// 試算碁盤を一手戻す
	//-----------------------------------------------------------------
	protected static void TamesiModosu(){
		// The trial stone is undone, then a (0,0) pass directly before it is undone too; at move
		// count 0 there is nothing further to check.
		h_gbn.cancel();
		if(h_gbn.getTesu() == 0){
			return;
		}
		if(h_gbn.getNowLocate().x == 0){
			h_gbn.cancel(); // 空打ちの前に
		}
	}

	protected static void addUtuSichoTrr(int isi,Point pt){
		// Any value other than KURO goes to the second list; repeated points are stored again.
		if(isi == KURO){
			utu_sicho_trr_kuro.add(pt);
		} else {
			utu_sicho_trr_siro.add(pt);
		}
	}
	protected static boolean isUtuSichoTrr(int isi,Point pt){
		if(isi == KURO){
			// Points match on x and y values, not on object identity.
			for(int i=0;i<utu_sicho_trr_kuro.size();i++){
				Point pt_pt = utu_sicho_trr_kuro.elementAt(i);
				if((pt_pt.x == pt.x) && (pt_pt.y == pt.y)){
					return true;
				}
			}
		} else {
			for(int i=0;i<utu_sicho_trr_siro.size();i++){
				Point pt_pt = utu_sicho_trr_siro.elementAt(i);
				if((pt_pt.x == pt.x) && (pt_pt.y == pt.y)){
					return true;
				}
			}
		}
		return false;
	}
}
