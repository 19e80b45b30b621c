/*
 * Picks opening moves for a Go board, using static state that every method shares. SearchFuseki
 * stores the board and both colours. It first looks for hane answers to contact between two lone
 * stones, and only if it finds none does it list moves in empty corners. getRandomSumi then draws
 * one entry from that list, so it must run after SearchFuseki. HenHiraku13 is a separate entry
 * point for 13-line boards: it probes the middle of each side and passes scored points to
 * Hyoka.addKoho instead of the local list. Both entry points overwrite gbn, my_isi and your_isi,
 * so their calls must not overlap.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class Fuseki implements GoConst{

	//候補手のリスト
	private static Vector<PointMessage> koho_list = new Vector<PointMessage>();
	private static Goban gbn;
	/**
	 * my_isi and your_isi hold the two colours for the current search; every method below reads
	 * them instead of taking parameters.
	 */
	protected static int my_isi;
	protected static int your_isi;
	
	//序盤の空き隅を調べる
	static void SearchFuseki( Goban gbn_p, int my_num) {
		gbn = gbn_p;
		my_isi = my_num;
		// For a colour of 1 or 2, XOR with 3 gives the other one: 1 ^ 3 = 2 and 2 ^ 3 = 1.
		your_isi = my_isi ^ 3;
		// Clearing first means the list reflects only this call's board.
		koho_list.clear();
		TukeHane();
		// The corner search runs only when no hane was found, so the two kinds of candidate are
		// never mixed in one list.
		if( koho_list.size() > 0 ) return;//ツケへのハネがあれば、それを指す
		SearchAkisumi();
	}

	//候補リストに追加
	private static void addKoho(Point koho) {
		PointMessage p = new PointMessage(koho, null); 
		koho_list.add(p);
	}  
	private static void addKoho(Point koho, String msg) {
		PointMessage p = new PointMessage(koho, msg); 
		koho_list.add(p);
	}  

	//序盤の空き隅を候補に追加する
	static void SearchAkisumi() {
		// Tests each corner's 3-3 point with isEnableSumi and, when it passes, adds that corner's
		// points with a message string. The right and bottom corners are mirrored through banmax:
		// on a 13 board the top-right test point is (11,3) and its candidates use columns 11 and
		// 10.
		int banmax = gbn.getBanSize();
		//左上
		if( isEnableSumi( new Point( 3, 3))) {
			if( gbn.getJiSts(3,3)==KUU)
				addKoho(new Point(4, 4), "\u661f");
			addKoho(new Point(3, 4), "\u5c0f\u76ee");
			addKoho(new Point(4, 3), "\u5c0f\u76ee");
			addKoho(new Point(3, 3), "\u4e09\u3005");
		}
		//右上
		if( isEnableSumi( new Point( banmax-2, 3))) {
			addKoho(new Point(banmax-2, 4), "\u5c0f\u76ee");
			addKoho(new Point(banmax-2, 3), "\u4e09\u3005");
			if( gbn.getJiSts(banmax-3,4)==KUU)
				addKoho(new Point(banmax-3, 4), "\u661f");
			addKoho(new Point(banmax-3, 3), "\u5c0f\u76ee");
		}
		//左下
		if( isEnableSumi( new Point( 3, banmax-2))) {
			addKoho(new Point(4, banmax-2), "\u5c0f\u76ee");
			addKoho(new Point(3, banmax-2), "\u4e09\u3005");
			if( gbn.getJiSts(4,banmax-3)==KUU)
				addKoho(new Point(4, banmax-3), "\u661f");
			addKoho(new Point(3, banmax-3), "\u5c0f\u76ee");
		}
		//右下
		if( isEnableSumi( new Point( banmax-2, banmax-2))) {
			addKoho(new Point(banmax-2, banmax-2), "\u4e09\u3005");
			addKoho(new Point(banmax-3, banmax-2), "\u5c0f\u76ee");
			addKoho(new Point(banmax-2, banmax-3), "\u5c0f\u76ee");
			if( gbn.getJiSts(banmax-3,banmax-3)==KUU)
				addKoho(new Point(banmax-3, banmax-3), "\u661f");
		}
		//9路盤で候補がなければ三々を探す
		if( gbn.getBanSize() == 9 ) {
			if( koho_list.size() == 0 ) {
				Point koho;
				koho = getSansan( 3, 3);
				if( koho.x > 0) addKoho( koho);
				koho = getSansan( banmax-2, 3);
				if( koho.x > 0) addKoho( koho);
				koho = getSansan( 3, banmax-2);
				if( koho.x > 0) addKoho( koho);
				koho = getSansan( banmax-2, banmax-2);
				if( koho.x > 0) addKoho( koho);
			}
		}
	}
	//三々に打てるなら、その座標を返す (打てなければ 0,0)
	static Point getSansan(int x, int y) {
		// Starts as the (0,0) "cannot play" sentinel and is moved to (x,y) only after all three
		// checks pass: the point is KUU, CheckRound's first entry is exactly 8, and fewer than two
		// opponent stones are counted by countInsideKeima.
		Point koho = new Point(0,0);
		if( gbn.getStatus(x,y) != KUU) return koho;
		if( gbn.CheckRound(x,y)[0] != 8) return koho;
		//相手の石が2つ以上あればダメ
		if( gbn.getLocateInfo(x,y).countInsideKeima(your_isi) >= 2) return koho;
			
		koho.set(x,y);
		return koho;
	}

	//空き隅か判断する
	static boolean isEnableSumi(Point loc) {
		// A corner qualifies only when its test point is empty and isNothingInsideOKeima holds for
		// it.
		if( gbn.getStatus( loc) != KUU ) return false;
		return (gbn.getLocateInfo( loc).isNothingInsideOKeima());
	}

	//候補の中から、ランダムでひとつ返す
	static PointMessage getRandomSumi() {
		// An empty list yields a fresh (0,0) point with a null message instead of throwing.
		if( koho_list.size() == 0 )
			return new PointMessage(new Point(0, 0), null);
		Random rnd = new Random();
		// nextInt(size) returns 0 to size-1, so every entry is equally likely; with 4 entries,
		// each has a one-in-four chance.
		int max = rnd.nextInt(koho_list.size());
		return koho_list.elementAt(max);
	}

	//序盤で一子同士が接している所を探す
	private static void TukeHane() {
		// Acts only up to move 10 as reported by getTesu. Each chain of my colour that is a single
		// stone touching exactly one other chain, where that chain is also a single stone, is
		// passed with it to the two-point overload.
		final int TUKE_TESU = 10;
		if (gbn.getTesu() > TUKE_TESU) return;
		Enumeration<Ren> e = gbn.getRenList().elements();
		while (e.hasMoreElements()) {
			Ren ren = e.nextElement();
			if (ren.getIsiIro() != my_isi) continue;
			if (ren.getIsiSu() != 1) continue;
			if (ren.getRoundRenSu() != 1) continue;
			// Index 0 is the only neighbouring chain, as the size check above ensures.
			int enemy_no = ren.getRoundRenNo(0);
			Ren op = gbn.getRen(enemy_no);
			if (op.getIsiSu() != 1) continue;
			TukeHane(ren.getYoso(0), op.getYoso(0)); 
		}
	}

	//ツケに対するハネを候補に追加する
	private static void TukeHane(Point me, Point you) {
		// Both stones need a first CheckRound entry of 7. Points from BetweenKen are then chosen
		// by which stone holds my_isi: indexes 3 and 5 when me does, else 0 and 2. Each chosen
		// point is added with the same message when its first CheckRound entry is at least 6, so a
		// call yields zero, one or two candidates.
		if (gbn.CheckRound(me)[0] != 7) return;
		if (gbn.CheckRound(you)[0] != 7) return;

		Point[] loc = Kankei.BetweenKen(me, you);
		Point kake1;
		Point tume1;
		if (gbn.getStatus(me) == my_isi) {
			kake1 = loc[3];
			tume1 = loc[5];
		} else {
			kake1 = loc[0];
			tume1 = loc[2];
		}

		if (gbn.CheckRound(kake1)[0] >= 6)
			addKoho(kake1, "\u30c4\u30b1\u306b\u306f\u30cf\u30cd\u3088");
		if (gbn.CheckRound(tume1)[0] >= 6)
			addKoho(tume1, "\u30c4\u30b1\u306b\u306f\u30cf\u30cd\u3088");
		return;
	}

	//13路盤の辺のヒラキ
	static void HenHiraku13(Goban gbn_p, int my_isi_p) {
		// gbn is replaced before the size check, so even a call for a non-13 board changes the
		// stored board; the colours are set only for 13 boards.
		gbn = gbn_p;
		if( gbn.getBanSize() != 13 ) return;
		my_isi = my_isi_p;
		your_isi = my_isi ^ 3;

		// Each side is probed at its middle point first. Only when Hen1 rejects that point are the
		// two neighbours along the side tried; for example, (3,7) falls back to (3,6) and (3,8).
		if( !Hen1(3,  7)) {	Hen1(3,  6);	Hen1(3,  8); }
		if( !Hen1(7,  3)) {	Hen1(6,  3);	Hen1(8,  3); }
		if( !Hen1(11, 7)) {	Hen1(11, 6);	Hen1(11, 8); }
		if( !Hen1(7, 11)) {	Hen1(6, 11);	Hen1(8, 11); }
	}
	//辺の一点を調べる。空いていなければ false
	static boolean Hen1(int x, int y) {

		// Returns false only for the three rejections below: the point is taken, the point one
		// step off the edge is taken, or the IS_KAKEME and IS_KAKEME_KAMO counts sum to more than
		// one. Every other path returns true even when nothing is added, and that true stops
		// HenHiraku13's fallback.
		if (gbn.getStatus(x, y) != KUU)
			return false;
        Point henLoc = new Point(x, y);

		Point uploc = getUpLocate(henLoc);
		if (gbn.getStatus(uploc) != KUU)
			return false;
		int[] jiStts = gbn.CheckRound(henLoc);
		if (jiStts[IS_KAKEME] + jiStts[IS_KAKEME_KAMO] > 1) return false;

		Locate info = gbn.getLocateInfo(henLoc);
		int my_okeima_sts = info.countInsideOoKeima(my_isi);
		// More than two stones of either colour within countInsideOoKeima range ends the probe
		// without a candidate.
		if (my_okeima_sts > 2)
			return true;

		int your_okeima_sts = info.countInsideOoKeima(your_isi);
		if (your_okeima_sts > 2)
			return true;
		// The branches below read these lists with elementAt according to the counts, so each list
		// must hold at least as many points as its count.
		Vector<Point> alllist_my_onigui = info.getLocateNear(my_isi, 55);
		Vector<Point> alllist_your_onigui = info.getLocateNear(your_isi, 55);

		if (my_okeima_sts == 1 && your_okeima_sts == 1) {
			Point myloc = alllist_my_onigui.elementAt(0);
			Point yourloc = alllist_your_onigui.elementAt(0);
			int mynansen = gbn.Nansen(myloc);
			int yournansen = gbn.Nansen(yourloc);
			if(mynansen<2||mynansen>4||yournansen<2||yournansen>4)
				return true;

			int nanken = Nanken(myloc, yourloc);
			if (nanken == 6)
				KuroSiro6ken(myloc, yourloc);
			else if (nanken == 5)
				KuroSiro5ken(myloc, yourloc);
			else if (nanken == 4)
				KuroSiro4ken(myloc, yourloc);
			else if (nanken == 3)
				KuroSiro3ken(myloc, yourloc);
			else if (nanken == 2)
				KuroSiro2ken(myloc, yourloc);
		} else if (my_okeima_sts == 2 && your_okeima_sts == 1) {
			MyYourHen21(alllist_my_onigui, alllist_your_onigui);
		} else if (my_okeima_sts == 1 && your_okeima_sts == 2) {
			MyYourHen21(alllist_your_onigui, alllist_my_onigui);
		} else if (my_okeima_sts == 2 && your_okeima_sts == 0) {
			MyHen2(alllist_my_onigui);
		} else if (my_okeima_sts == 0 && your_okeima_sts == 2) {
			YourHen2(alllist_your_onigui);
		} else if (my_okeima_sts == 1 && your_okeima_sts == 0) {
			MyHen1(alllist_my_onigui, henLoc);
		} else if (your_okeima_sts == 1 && my_okeima_sts == 0) {
			MyHen1(alllist_your_onigui, henLoc);
		}
		return true;
	}
	/**
	 * The two stones must touch (KK_TUKE); the one on the third line is used, and the first stone
	 * wins if both are. jusan_loc keeps x 0 when neither stone is on that line, which ends the
	 * method. Its relation to the single other stone then decides: KK_OKEIMA goes to
	 * KuroSiroOkeima, KK_OOKEIMA goes to KuroSiroOOkeima, and any other relation adds nothing.
	 */
	private static void MyYourHen21(Vector<Point> myloc, Vector<Point> yourloc) {
		Point myoneloc = myloc.elementAt(0);
		Point mykonloc = myloc.elementAt(1);
		if(Kankei.Kankei2Point(myoneloc,mykonloc)!=KK_TUKE)return;
		Point jusan_loc  = new Point(0,0);
		//三線の石を選ぶ
		if(gbn.Nansen(myoneloc)==3)
			jusan_loc = myoneloc;
		else if(gbn.Nansen(mykonloc)==3)
			jusan_loc = mykonloc;
		
		if(jusan_loc.x == 0)return;
		Point you_loc = yourloc.elementAt(0);

		int knk = Kankei.Kankei2Point(jusan_loc, you_loc);
		if (knk == KK_OKEIMA)
			KuroSiroOkeima(jusan_loc, you_loc);
		else if (knk == KK_OOKEIMA)
			KuroSiroOOkeima(jusan_loc, you_loc);

	}
	//相手の石二つの間が三間なら打ち込む
	private static void YourHen2(Vector<Point> alllist_your_onigui) {
		// The gap is the larger coordinate distance minus one; stones at (3,3) and (3,7) give 4 -
		// 1 = 3. Only a gap of exactly 3 leads to YourHen3ken.
		final int HEN2_KEN = 3;
		Point onuekun = alllist_your_onigui.elementAt(0);
		Point shitakun= alllist_your_onigui.elementAt(1);
		int yotei_ken = 0;
		int y = Math.abs(onuekun.y-shitakun.y);
		int x = Math.abs(onuekun.x-shitakun.x);
		if(y<x)
			yotei_ken = x - 1;
		else
			yotei_ken = y - 1;
		
		if(yotei_ken < HEN2_KEN) return;
		if (yotei_ken == HEN2_KEN) {
			YourHen3ken(onuekun, shitakun);
		}
	}
	//三間の中央付近に打ち込む
	private static void YourHen3ken(Point my_kaemen, Point your_onitsui) {

		int myNanSen = gbn.Nansen(my_kaemen);
		int yourNanSen = gbn.Nansen(your_onitsui);
		if (myNanSen < 2 || myNanSen > 4 ) return;
		if (yourNanSen < 2 || yourNanSen > 4 ) return;

		Vector<Point> combat_list = getCenterLocate(my_kaemen, your_onitsui);
		for (int i = 0; i < combat_list.size(); i++) {
			Point combat_point = combat_list.elementAt(i);
			if( gbn.Nansen(combat_point) == 3) {
				Hyoka.addKoho(combat_point, 18, "\u6253\u3061\u8fbc\u307f");
			}
			else if( gbn.Nansen(combat_point) == 4) {
				combat_point = Locate4to3(combat_point );
				Hyoka.addKoho(combat_point, 20);
			}
		}
	}
	//自分の石二つの間が四間なら間に打つ
	private static void MyHen2(Vector<Point> alllist_my_onigui) {
		// Uses the same gap rule as YourHen2, but only a gap of exactly 4 leads to an action.
		Point onuekun = alllist_my_onigui.elementAt(0);
		Point shitakun = alllist_my_onigui.elementAt(1);
		int yotei_ken = 0;
		int y = Math.abs(onuekun.y-shitakun.y);
		int x = Math.abs(onuekun.x-shitakun.x);
		if(y<x)
			yotei_ken = x - 1;
		else
			yotei_ken = y - 1;
		if(yotei_ken < 3) return;
		if (yotei_ken == 3) {
			//三間の場合は何もしない
		}
		else if (yotei_ken == 4) {
			MyHen4ken(onuekun, shitakun);
		}
	}
	/**
	 * Colours are read from the first stone rather than taken from my_isi. Both keima counts use
	 * myiro, and keno_loc stays (0,0) on a tie, which turns off the distance filter in the loop.
	 */
	private static void MyHen4ken(Point my_kaemen, Point your_kaemen) {

		int myiro = gbn.getStatus(my_kaemen);
		int yourIro = myiro ^ 3;
		int mykonNanSen = gbn.Nansen(my_kaemen);
		int yourkonNanSen = gbn.Nansen(your_kaemen);
		Vector<Point> combat_list = getCenterLocate(my_kaemen, your_kaemen);
		Locate mu_info = gbn.getLocateInfo(my_kaemen);
		Locate gun_info = gbn.getLocateInfo(your_kaemen);
		int my_keimaSts = mu_info.countInsideKeima(myiro);
		int your_keimaSts = gun_info.countInsideKeima(myiro);

		//ケイマ内の石が少ない方の石を基準にする (同数なら基準なし)
		Point keno_loc = new Point(0, 0);

		if (my_keimaSts != your_keimaSts) {
			if (my_keimaSts < your_keimaSts) {
				keno_loc = my_kaemen;
			} else {
				keno_loc = your_kaemen;
			}

		} 

		for (int i = 0; i < combat_list.size(); i++) {
			int knk = 0;
			Point combat_point = combat_list.elementAt(i);
			// With a base stone, middle points whose Kankei2Point code exceeds KK_KEIMA (4) are
			// skipped.
			if (keno_loc.x > 0) {
				knk = Kankei.Kankei2Point(keno_loc, combat_point);
				if (knk > KK_KEIMA) continue;
			}

			//両方三線なら一つ上に打つ
			if (mykonNanSen == 3 && yourkonNanSen == 3) {
				Point combat_kaemen = getUpLocate(combat_point);
				Locate combat_info = gbn.getLocateInfo(combat_kaemen);
				if (combat_info.countInsideOKeima(yourIro) <= 0)
					Hyoka.addKoho(combat_kaemen, 20);
				else
					Hyoka.addKoho(combat_kaemen, 27);
			} else {
				Locate combat_info = gbn.getLocateInfo(combat_point);
				if (combat_info.countInsideOKeima(yourIro) <= 0)
					Hyoka.addKoho(combat_point, 20);
				else
					Hyoka.addKoho(combat_point, 27);
			}

		}
	}

	/**
	 * Adds the side point with score 22 only when its relation to the lone stone is KK_OKEIMA (7)
	 * or KK_2KEN (6).
	 */
	private static void MyHen1(Vector<Point> alllist_ikari_onigui, Point my_hen) {
		Point you_loc = alllist_ikari_onigui.elementAt(0);
		int knk = Kankei.Kankei2Point(you_loc,my_hen);
		if(knk==KK_OKEIMA||knk==KK_2KEN)
			Hyoka.addKoho(my_hen, 22);
	}

	private static void KuroSiro2ken(Point myloc, Point yourloc) {

		// A gap of two acts only for the KK_OKEIMA shape; other shapes add nothing.
		int knk = Kankei.Kankei2Point(myloc, yourloc);
		if (knk == KK_OKEIMA) {
			KuroSiroOkeima(myloc, yourloc);
		}
        return;

	}

	//四線の石を基準にする
	private static void KuroSiroOOkeima(Point myloc, Point yourloc) {
		Point gun_loc;
		if(gbn.Nansen(myloc)==4)
			gun_loc = myloc;
		else {
			gun_loc = yourloc;
			yourloc = myloc;
		}
		Point[] knkLoc = Kankei.BetweenKeima1(gun_loc, yourloc);
		Point[] knkLoc2 = Kankei.BetweenKeima2(gun_loc, yourloc);
		
		int gun_iro = gbn.getStatus(gun_loc);
		int iki_iro = gun_iro ^3;
		Point oitsume_ichi = knkLoc2[1];
		Point keshitsume_ichi = knkLoc[5];
		if (gun_iro == my_isi) {
			Hyoka.addKoho(keshitsume_ichi, 18);
		}
		else if (gbn.CheckRound(oitsume_ichi)[iki_iro]>0) {
			Hyoka.addKoho(keshitsume_ichi, 16);
		}
		else {
			Hyoka.addKoho(oitsume_ichi, 18);
		}

		return;
	}
	//四線の石を基準にする
	private static void KuroSiroOkeima(Point myloc, Point yourloc) {
		if(gbn.Nansen(myloc)>=5) return;
		if(gbn.Nansen(yourloc)>=5) return;

		Point myknkLoc;
		Point gun_loc;
		if(gbn.Nansen(myloc)==4){
			gun_loc = myloc;
			myknkLoc = yourloc;
		}		else {
			gun_loc = yourloc;
			myknkLoc = myloc;
		}
		Point[] knkLoc = Kankei.BetweenKeima1(gun_loc, myknkLoc);
		Point[] knkLoc2 = Kankei.BetweenKeima2(gun_loc, myknkLoc);
		
		int gun_iro = gbn.getStatus(gun_loc);
		int iki_iro = gun_iro ^3;
		Point oitsume_ichi = knkLoc2[1];
		// Unlike KuroSiroOOkeima, index 3 of BetweenKeima1 is used, an occupied point cancels the
		// move, and both branches for the other colour score 18.
		Point keshitsume_ichi = knkLoc[3];
		
		if(gbn.getStatus(keshitsume_ichi) != KUU) return;

		if (gun_iro == my_isi) {
			Hyoka.addKoho(keshitsume_ichi, 18);
		}
		else if (gbn.CheckRound(oitsume_ichi)[iki_iro]>0) {
			Hyoka.addKoho(keshitsume_ichi, 18);
		}
		else {
			Hyoka.addKoho(oitsume_ichi, 18);
		}

		return;

	}

	private static void KuroSiro3ken(Point myloc, Point yourloc) {
		int dy, dx;
		int x1 = myloc.x;
		int y1 = myloc.y;
		int x2 = yourloc.x;
		int y2 = yourloc.y;
		dy = Math.abs(y1 - y2);
		dx = Math.abs(x1 - x2);
		Point keshi = new Point(x1, y1);
		if (dy < dx) {
			if (x1 < x2)
				keshi.x = x1 + 2;
			else
				keshi.x = x1 - 2;
		} else {
			if (y1 < y2)
				keshi.y = y1 + 2;
			else
				keshi.y = y1 - 2;
		}
		Hyoka.addKoho(Locate4to3(keshi), 16);
	}

	/**
	 * The same walk as KuroSiro3ken with a step of 4 and a score of 20 plus a message; (3,3) and
	 * (3,10), a gap of 6, give (3,7).
	 */
	private static void KuroSiro6ken(Point myloc, Point yourloc) {
		int dy, dx;
		int x1 = myloc.x;
		int y1 = myloc.y;
		int x2 = yourloc.x;
		int y2 = yourloc.y;
		dy = Math.abs(y1 - y2);
		dx = Math.abs(x1 - x2);
		Point keshi = new Point(x1, y1);
		if (dy < dx) {
			if (x1 < x2)
				keshi.x = x1 + 4;
			else
				keshi.x = x1 - 4;
		} else {
			if (y1 < y2)
				keshi.y = y1 + 4;
			else
				keshi.y = y1 - 4;
		}
		Hyoka.addKoho(Locate4to3(keshi), 20, "\u8fba\u306b\u30d2\u30e9\u30ad");

	}

	/**
	 * Step 3 with score 20 and a message; (3,3) and (3,9), a gap of 5, give (3,6).
	 */
	private static void KuroSiro5ken(Point myloc, Point yourloc) {
		int dy, dx;
		int x1 = myloc.x;
		int y1 = myloc.y;
		int x2 = yourloc.x;
		int y2 = yourloc.y;
		dy = Math.abs(y1 - y2);
		dx = Math.abs(x1 - x2);
		Point keshi = new Point(x1, y1);
		if (dy < dx) {
			if (x1 < x2)
				keshi.x = x1 + 3;
			else
				keshi.x = x1 - 3;
		} else {
			if (y1 < y2)
				keshi.y = y1 + 3;
			else
				keshi.y = y1 - 3;
		}
		Hyoka.addKoho(Locate4to3(keshi), 20, "\u8fba\u306b\u30d2\u30e9\u30ad");

	}

	/**
	 * Also step 3 with score 20 but no message; (3,3) and (3,8), a gap of 4, give (3,6), which
	 * lies past the middle toward yourloc.
	 */
	private static void KuroSiro4ken(Point myloc, Point yourloc) {
        int dx, dy;
        int x1 = myloc.x;
		int y1 = myloc.y;
		int x2 = yourloc.x;
		int y2 = yourloc.y;
		
		dy = Math.abs(y1 - y2);
		dx = Math.abs(x1 - x2);
		Point keshi = new Point(x1, y1);
		if (dy < dx) {
			if (x1 < x2)
				keshi.x = x1 + 3;
			else
				keshi.x = x1 - 3;
		} else {
			if (y1 < y2)
				keshi.y = y1 + 3;
			else
				keshi.y = y1 - 3;
		}
		Hyoka.addKoho(Locate4to3(keshi), 20);
	}

	//四線の座標を三線に下げる
	private static Point Locate4to3(Point kesi) {

		// Works on a copy, so the caller's point is unchanged. A line-4 point moves one step
		// toward the edge, testing x == 4, y == 4, x == max and y == max in that order, so only
		// one coordinate changes. On a 13 board max is 10, so a line-4 point at (10,6) becomes
		// (11,6).
		int max = gbn.getBanSize()-3;
		Point kes = new Point(kesi.x, kesi.y);
		if (gbn.Nansen(kes) != 4)
			return kes;
		if (kes.x == 4)
			kes.x--;
		else if (kes.y == 4)
			kes.y--;
		else if (kes.x == max)
			kes.x++;
		else if (kes.y == max)
			kes.y++;
		return kes;
	}

	//二点間が何間かを返す
	private static int Nanken(Point loc_a, Point loc_b) {
		// Gives the larger axis distance minus one: adjacent stones give 0, and (3,3) with (3,9)
		// gives 5.
		int ken;
		if (Math.abs(loc_a.y - loc_b.y) < Math.abs(loc_a.x - loc_b.x))
			ken = Math.abs(loc_a.x - loc_b.x) - 1;
		else
			ken = Math.abs(loc_a.y - loc_b.y) - 1;
		return ken;
	}

	//二点の中央の座標を返す
	private static Vector<Point> getCenterLocate(Point loc_a, Point loc_b) {
		// Returns the middle point or points between two stones along their main axis, and an
		// empty list when the stones are more than one line apart across that axis. For a
		// difference d, offsets from the smaller coordinate run from d/2 to d/2 + 1 when d is odd,
		// or are just d/2 when d is even. For example, x 3 and 8 give points at 5 and 6, while x 3
		// and 7 give only 5. When the stones are on neighbouring lines, each offset is listed on
		// both lines.
		int ken_from;
		int mawasi_down;
		Vector<Point> KenList = new Vector<Point>();
		int dy = Math.abs(loc_a.y - loc_b.y);
		int dx = Math.abs(loc_a.x - loc_b.x);

		if (dy < dx) {
			if( dy > 1 ) return KenList;
			ken_from = Math.abs(loc_a.x - loc_b.x);
			ken_from = (ken_from / 2);
			mawasi_down = ken_from;
			if (Math.abs(loc_a.x - loc_b.x) % 2 == 1)
				mawasi_down++;
			for (int lindx = ken_from; lindx <= mawasi_down; lindx++) {
				int lindy = loc_a.y;
				int mindx = (loc_a.x < loc_b.x) ? loc_a.x : loc_b.x;
				KenList.add(new Point(mindx + lindx, lindy));
				if (loc_a.y != loc_b.y) {
					lindy = loc_b.y;
					KenList.add(new Point(mindx + lindx, lindy));
				}
			}
		} else {
			if( dx > 1 ) return KenList;
			ken_from = Math.abs(loc_a.y - loc_b.y);
			ken_from = (ken_from / 2);
			mawasi_down = ken_from;
			if (Math.abs(loc_a.y - loc_b.y) % 2 == 1)
				mawasi_down++;
			for (int lindy = ken_from; lindy <= mawasi_down; lindy++) {
				int lindx = loc_a.x;
				int mindy = (loc_a.y < loc_b.y) ? loc_a.y : loc_b.y;
				KenList.add(new Point(lindx, mindy + lindy));
				if (loc_a.x != loc_b.x) {
					lindx = loc_b.x;
					KenList.add(new Point(lindx, mindy + lindy));
				}
			}
		}

		return KenList;
	}

	//さらに上の座標を返す
	private static Point getUpLocate(Point henLoc) {
		// Moves one step away from the near edge, checking left, right, top and bottom in that
		// order, so a point near both an x edge and a y edge moves only in x. On 13 lines (11,7)
		// becomes (10,7) and (7,3) becomes (7,4). A point near no edge gets (0,0).
		int max = gbn.getBanSize();
		Point knkLoc = new Point(0,0);

		//左辺の場合
		if( henLoc.x <= 4 ) {
			knkLoc.x = henLoc.x + 1;
			knkLoc.y = henLoc.y;

		}
		//右辺の場合
		else if( henLoc.x >= max - 3 ) {
			knkLoc.x = henLoc.x - 1;
			knkLoc.y = henLoc.y;

		}
		//上辺の場合
		else if( henLoc.y <= 4 ) {
			knkLoc.x = henLoc.x;
			knkLoc.y = henLoc.y + 1;

		}
		//下辺の場合
		else if( henLoc.y >= max - 3 ) {
			knkLoc.x = henLoc.x;
			knkLoc.y = henLoc.y - 1;

		}
		return knkLoc;
	}
}
