/*
 * Picks a move from Hyoka's candidate points by reading ahead on h_gbn, a scratch copy of the
 * board passed in. execute plays each distinct candidate for my_isi. ThinkYou then picks the
 * opponent's best reply through LinkCut and Toru, and ThinkMy picks my follow-up. The candidate
 * with the highest value of my score minus the reply's score plus the follow-up's score is kept.
 * CutDeath plays each high-ranked candidate, then each of Yoyaku's cut points for the opponent,
 * and drops candidates that lead to a group flagged dead with no semeai. It returns (0,0) when no
 * candidate survives or every one does. Both entry points set gbn, my_isi and your_isi before init
 * copies the board.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Random;
import java.util.Vector;

//********************************************************************
// 探索
//-------------------------------------------------------------------
public class Tansaku implements GoConst {
	//-----------------------------------------------------------------
	// 試算用碁盤
	protected static Goban gbn;
	/**
	 * Rebuilt by init on every call to execute and CutDeath.
	 */
	protected static Goban h_gbn;

	protected static int my_isi;
	protected static int your_isi;

	//-----------------------------------------------------------------
	// 碁盤をコピーして、試算用碁盤を作成する
	//-----------------------------------------------------------------
	protected static void init(){
		int x,y;
		int isi;
		int ban_size;

		h_gbn = new Goban();

		// 碁盤の複写をする
		ban_size = gbn.getBanSize();
		h_gbn.setBanSize(ban_size);

		// Only the stone at each cell is copied, over coordinates 1..ban_size.
		for(x=1;x<=ban_size;x++){
			for(y=1;y<=ban_size;y++){
				isi = gbn.getStatus(y,x);
				h_gbn.setStatus(y,x,isi);
			}
		}
	}
	//-----------------------------------------------------------------
	// 試算碁盤に石を打つ
	//-----------------------------------------------------------------
	protected static boolean TamesiUtu(int isi,Point locate){
		Point pt_w;
		int x_h,y_h;

		// A (0,0) pass is inserted when isi is not next to move, so the stone lands with colour
		// isi; TamesiModosu takes back both the stone and the pass.
		if(isi != h_gbn.getNextIsiIro()){
			x_h = 0; y_h = 0;
			pt_w = new Point(x_h,y_h);
			h_gbn.isiUtu(pt_w); // 手番合わせのための打ち込み
		}
		if(h_gbn.isiUtu(locate) == 0){
			 return true;
		} else {
			return false;
		}
	}
	//-----------------------------------------------------------------
	// 試算碁盤を一手戻す
	//-----------------------------------------------------------------
	protected static void TamesiModosu(){
		// Removes the last move, then removes a (0,0) pass directly before it, unless no moves
		// remain.
		h_gbn.cancel();
		if(h_gbn.getTesu() == 0){
			return;
		}
		if(h_gbn.getNowLocate().x == 0){
			h_gbn.cancel(); // 空打ちの前に
		}
	}

	//-----------------------------------------------------------------
	// 実行
	//-----------------------------------------------------------------
	public static Point execute(Goban gbn,int my_isi){
		Point pt;

		Tansaku.gbn = gbn;
		Tansaku.my_isi = my_isi;
		// my_isi ^ 3 maps 1 to 2 and 2 to 1.
		Tansaku.your_isi = my_isi ^ 3;

		Hyoka.setName("Tansaku");

		// init reads Tansaku.gbn, so it must run after the static fields are set.
		init();
		int i,j;
		Vector<PointPt> HP,koho_list;
		PointPt pt_pt,you_best_pt,my_best_pt;
		int k,you_pt,my_pt,my_next_pt,kati;
		boolean find;
		Point locate;

		// 次候補手の一覧を作成する
		HP = Hyoka.getHeightPoint();
		koho_list = new Vector<>();
		// Entries that repeat a coordinate are dropped, keeping the first one and its score.
		for(i=0;i<HP.size();i++){
			pt_pt = HP.elementAt(i);
			locate = pt_pt.getPoint();
			// 既に同じ点があるかチェック
			find = false;
			for (j = 0; j < koho_list.size(); j++) {
				pt = koho_list.elementAt(j).getPoint();
				if ((locate.x == pt.x) && (locate.y == pt.y)) {
					find = true;
					break;
				}
			}
			if(find == false){
				koho_list.add(pt_pt);
			}
		}
		// A single candidate is returned without reading; an empty list skips the loop and returns
		// (0,0).
		if(koho_list.size() == 1){
			return koho_list.elementAt(0).getPoint(); // 候補が一つならそれにする
		}
		String wk = "";
		for(k=0;k<koho_list.size();k++){
			pt = koho_list.elementAt(k).getPoint();
			wk += "("+pt.x+","+pt.y+")";
		}
		Log.e("Tansaku",wk);

		// 最初の手を打って、二手先読みをする
		int kati_max = -999;
		Point best_point = new Point(0,0);
		for(k=0;k<koho_list.size();k++){
			pt_pt = koho_list.elementAt(k);
			locate = pt_pt.getPoint();
			my_pt = pt_pt.getPt(); // その手の仮評価値

			if(!TamesiUtu(my_isi,locate)) continue; // 打てない候補は読まない
			you_best_pt = ThinkYou();
			you_pt = you_best_pt.getPt();
			// kati is my score minus the opponent's best reply, e.g. 40 - 25 = 15; if the reply
			// can be played, my best follow-up is added, e.g. 15 + 10 = 25.
			kati = my_pt - you_pt;
			pt = you_best_pt.getPoint();
			if(TamesiUtu(your_isi,pt) == true){
				my_best_pt = ThinkMy();
				my_next_pt = my_best_pt.getPt();
				kati += my_next_pt;

				// Undoing the reply first means the undo at the end of the loop removes my
				// candidate stone.
				TamesiModosu();
				Log.e("Tansaku","*****("+locate.x+","+locate.y+")"+my_pt+"-"+you_pt+"+"+my_next_pt+"="+kati);
			} else {
				Log.e("Tansaku","*****("+locate.x+","+locate.y+")"+my_pt+"-"+you_pt+"="+kati);
			}
			// The comparison is strict, so on a tie the earlier candidate is kept.
			if(kati_max < kati){
				best_point = pt_pt.getPoint();
				kati_max = kati;
			}
			TamesiModosu(); // 自分の手を手戻し
		}

		return best_point;
	}
	//-----------------------------------------------------------------
	// 相手の強み判断
	//-----------------------------------------------------------------
	private static PointPt ThinkYou(){
		PointPt pt_pt;
		Point pt;
		int k;

		// Hyoka is cleared and initialised again on the trial board, so its candidates now belong
		// to this position; execute has already copied its own list into koho_list.
		h_gbn.initRenJiGun();
		Hyoka.clear();
		Hyoka.InitHyoka(h_gbn);

		LinkCut.SearchLinkCut(h_gbn,your_isi); // まず石を繋げたり切ったり
		Toru.SearchToruNigeru(h_gbn,your_isi); // 次に石を取ったり逃げたり

		// 評価が最大の候補手を選ぶ
		pt_pt = Hyoka.getKohoMaxPP();
		pt = pt_pt.getPoint();
		k = pt_pt.getPt();
		Log.e("Tansaku", "You**("+pt.x+","+pt.y+")"+k);

		return pt_pt;
	}
	//-----------------------------------------------------------------
	// 自分の強み判断
	//-----------------------------------------------------------------
	private static PointPt ThinkMy(){
		PointPt pt_pt;
		Point pt;
		int k;

		// Same steps as ThinkYou, but the search runs for my_isi on the board after the opponent's
		// reply.
		h_gbn.initRenJiGun();
		Hyoka.clear();
		Hyoka.InitHyoka(h_gbn);

		LinkCut.SearchLinkCut(h_gbn,my_isi); // まず石を繋げたり切ったり
		Toru.SearchToruNigeru(h_gbn,my_isi); // 次に石を取ったり逃げたり

		// 評価が最大の候補手を選ぶ
		pt_pt = Hyoka.getKohoMaxPP();
		pt = pt_pt.getPoint();
		k = pt_pt.getPt();
		Log.e("Tansaku", "my**("+pt.x+","+pt.y+")"+k);

		return pt_pt;
	}
	/*******************************************************************
	 *陣形死からの突破判断	自分の死を回避する手
	 *******************************************************************/
	public static Point CutDeath(Goban gbn,int my_isi){
		Point pt;
		PointPt pt_pt;
		Vector<PointPt> death_list = new Vector<>();
		int i,k,x;

		Tansaku.gbn = gbn;
		Tansaku.my_isi = my_isi; // 自分の色を設定
		Tansaku.your_isi = my_isi ^ 3; // 相手の色を設定

		Hyoka.setName("CutDeath");

		// 読み切れなかった変化を表示する
		int cut_sk = Yoyaku.getCutCount();
		String wk = "";
		for(k=0;k<cut_sk;k++){
			pt = Yoyaku.getCutPoint(k);
			wk += "("+pt.x+","+pt.y+")";
		}
		Log.e("CutDeath",wk);

		// 碁盤のコピーをする
		init();

		Vector<Point> rm_locate = new Vector<>();
		// sk1 keeps the number of candidates, so that (0,0) is returned if every one of them
		// survives.
		Vector<PointPt> HP = Hyoka.getKohoHeighList(12,18);
		int sk1 = HP.size();
		// 後の死なない着手点とチェックするために、先の死に形を調べておく
		for(k=0;k<HP.size();k++){
			pt_pt = HP.elementAt(k);
			pt = pt_pt.getPoint();
			// 自分が打っても調べる
			if(TamesiUtu(my_isi,pt) == true){
				// 死んでいる石を繋げる手は候補手から削除
				Ren ren;
				Gun Gun;
				Point pt_w;
				boolean b_flag = false;
				// Each cut point that is still empty is tried for the opponent; if the opponent's
				// new chain has one empty point, that stone is undone and the next cut point is
				// tried.
				for(i=0;i<cut_sk;i++){
					pt_w = Yoyaku.getCutPoint(i);
					if(h_gbn.getStatus(pt_w) == 0){
						if(TamesiUtu(your_isi,pt_w) == true){
							h_gbn.initRen();
							ren = h_gbn.getRen(pt_w);
							if(ren.getKuuSu(h_gbn) == 1){
								TamesiModosu();
								continue;
							} else {
								Point pt_t;
								int  ac_rems;
								// When Kankei2Point gives 1 for pt and the cut point, and
								// getTateYokoLocate(pt_w,0) gives exactly one point, that point
								// becomes an extra move for my_isi if CheckTateYoko's first value
								// is at least 2; a value of 1 cancels it.
								ac_rems = Kankei.Kankei2Point(pt,pt_w);
								if(ac_rems == 1){
									Vector<Point> locate_list;
									locate_list = h_gbn.getTateYokoLocate(pt_w,0);
									if(locate_list.size() == 1){
										pt_t = locate_list.elementAt(0);
										int kati_list[] = h_gbn.CheckTateYoko(pt_t);
										if(kati_list[0] < 2){
											pt_t = new Point(0,0);
										}
									} else {
										pt_t = new Point(0,0);
									}
								} else {
									pt_t = new Point(0,0);
								}
								// Board coordinates start at 1, so x > 0 marks a real extra move.
								// A refused extra move counts as none, so nothing is undone for it.
								if(pt_t.x > 0 && !TamesiUtu(my_isi,pt_t)){
									pt_t = new Point(0,0);
								}
								// Every exit from here undoes the extra move first and the
								// opponent's stone second, in the reverse of play order. A missing
								// chain at pt_w, or a chain with one surrounding empty point,
								// skips this cut point.
								h_gbn.initRenJiGun();
								ren = h_gbn.getRen(pt_w);
								if(ren == null){
									if(pt_t.x > 0){
										TamesiModosu();
									}
									TamesiModosu();
									continue;
								}
								Gun = h_gbn.getGun(pt);
								if(ren.getRoundKuuSu() == 1){
									if(pt_t.x > 0){
										TamesiModosu();
									}
									TamesiModosu();
									continue;
								}
								// If pt has no group, or its group is flagged dead with no semeai,
								// the candidate is marked for removal and the remaining cut points
								// are skipped.
								if(Gun == null){
									if(pt_t.x > 0){
										TamesiModosu();
									}
									TamesiModosu();
									b_flag = true;
									break;
								} else {
									if(Gun.getDeath()){
										// 死に形に進んでる
										if(Gun.getSemeai() == false){
											// 目攻め相手も無い
											if(pt_t.x > 0){
												TamesiModosu();
											}
											TamesiModosu();
											b_flag = true;
											break;
										}
									}
									if(pt_t.x > 0){
										TamesiModosu();
									}
									TamesiModosu();
								}
							}
						}
					}
				}
				// Candidates that were played and not marked go into death_list, and marked ones
				// go into rm_locate and are removed from Hyoka's list; a candidate that could not
				// be played goes into neither.
				if(b_flag == false){
					death_list.add(pt_pt);
				} else {
					rm_locate.add(pt_pt.getPoint()); // その手は候補手の一覧から削除する
				}
				TamesiModosu(); // 自分の手を手戻し
			}
		}
		wk = "";
		for(k=0;k<rm_locate.size();k++){
			pt = rm_locate.elementAt(k);
			wk += "("+pt.x+","+pt.y+")";
		}
		Log.e("rm_list",wk);
		Hyoka.removeKoho(rm_locate);
		wk = "";
		for(k=0;k<death_list.size();k++){
			pt_pt = death_list.elementAt(k);
			pt = pt_pt.getPoint();
			x = pt_pt.getPt();
			wk += "("+pt.x+","+pt.y+")"+x;
		}
		Log.e("CutDeath",wk);

		if(death_list.size() == 0){
			return new Point(0,0);
		}
		if(death_list.size() == sk1){
			return new Point(0,0); // 全部残るようなら何もしない
		}

		// One survivor is chosen at random, each with equal chance.
		Random rnd = new Random();
		pt_pt = death_list.elementAt(rnd.nextInt(death_list.size()));
        return pt_pt.getPoint();
	}
}
