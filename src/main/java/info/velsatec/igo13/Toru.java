/*
 * Finds candidate points around Ren that have one, two or three free points on the current Goban,
 * and scores them into Hyoka, or into Hyoka's Torareru list for SearchTorareru. Both public entry
 * points store the board and the side in static fields (gbn, my_isi, your_isi) and call init(), so
 * the private helpers only work after one of them. Helpers test moves by pairing TamesiUtu with
 * TamesiModosu on h_gbn and reading Hyoka1 or UtuHyoka1 in between, and each exit path undoes
 * exactly the trials it made. Ren numbers that ToruToru and SichoSicho add to Yoyaku make the
 * later ToruNigeru helpers skip those Ren.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *取る、逃げる、取られる、繋がれる
 */
public class Toru extends Tamesu implements GoConst {

	//シチョウ状態のチェック
	public static void CheckSicho(Goban gbn) {
		// Only Ren with exactly two RoundKuu are tried. For each one where ThinkSicho succeeds at
		// getYoso(0) on gbn, the point from getSichoLocate, read straight after that call, is
		// stored on the Ren; SichoSicho, SichoToru and SichoTorareru later read it back.
		Enumeration em = gbn.getRenList().elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getRoundKuuSu() == 2){
				if(Tesuji.ThinkSicho(gbn,ren.getYoso(0))){
					ren.setSichoLocate(Tesuji.getSichoLocate());
				}
			}
		}
	}
	public static void SearchToruNigeru(Goban gbn, int my_isi) {
		Toru.gbn  = gbn;
		Toru.my_isi = my_isi;
		// XOR with 3 maps 1 to 2 and 2 to 1, so your_isi is the other side; the same idiom appears
		// as iro^3 throughout this class.
		your_isi = Toru.my_isi^3;

		Hyoka.setName("Toru");
		// The passes run in this order because ToruToru and SichoSicho reserve Ren numbers in
		// Yoyaku, and the ToruNigeru helpers test those numbers before scoring the same Ren.
		init();
		ToruToru(my_isi);
		SichoSicho(my_isi);
		ToruNigeru(my_isi);
		Oiotoshi();
	}
	/**
	 *
	 * 双シチョウ抜き
	 *( ) OX XO( )
	 */
	private static void SichoSicho(int isi) {
		// Pairs each not-isi Ren having two RoundKuu with each neighbouring Ren that also has two;
		// a pair is skipped when either Ren is already reserved in Yoyaku.
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getIsiIro() == isi){ continue; }
			if(ren.getRoundKuuSu() != 2){ continue; }
			if(Yoyaku.isExistRenNo(ren.getRenNo())){ continue; }
			for(int i = 0;i < ren.getRoundRenSu(); i++){
				int round_ren_no = ren.getRoundRenNo(i);
				Ren near = gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() != 2){ continue; }
				if(Yoyaku.isExistRenNo(near.getRenNo())){ continue; }
				SichoSicho(ren,near);
			}
		}
	}
	private static void SichoSicho(Ren ren1,Ren ren2) {
		Point yoso1 = ren1.getYoso(0);
		Point yoso2 = ren2.getYoso(0);
		// Both Ren need getSichoTrr, or nothing is scored or reserved.
		if(!ren1.getSichoTrr()){ return; }
		if(!ren2.getSichoTrr()){ return; }

		Point locate1 = ren1.getSichoLocate();
		Point locate2 = ren2.getSichoLocate();

		// The score adds the opposite side of ren1 playing locate1 to ren1's side playing locate2,
		// e.g. 6 + 4 = 10, but only locate1 is offered. Both Ren numbers are then reserved so no
		// later pass scores them.
		int iro = ren1.getIsiIro();
		int score = 0;
		score += UtuHyoka1(iro^3,locate1);
		score += UtuHyoka1(iro,locate2);
		Hyoka.addKoho(locate1,score);
		Yoyaku.addRenNo(ren1.getRenNo());
		Yoyaku.addRenNo(ren2.getRenNo());
	}

	/**
	 * トウトウ
	 * X* *X
	 */
	private static void ToruToru(int isi) {
		// For every not-isi Ren with one RoundKuu, each neighbouring Ren that also has one is
		// evaluated as a pair. Both numbers are reserved after the evaluation whether or not a
		// candidate resulted, and isExistRenNo2 keeps a reserved neighbour from being paired
		// again.
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getIsiIro() == isi){ continue; }
			if(ren.getRoundKuuSu() != 1){ continue; }
			if(Yoyaku.isExistRenNo2(ren.getRenNo())){ continue; }
			for(int i = 0; i < ren.getRoundRenSu(); i++){
				int round_ren_no = ren.getRoundRenNo(i);
				if(Yoyaku.isExistRenNo2(round_ren_no)){ continue; }
				Ren near = gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() != 1){ continue; }

				// The not-isi Ren and its point fill the my_gikei/my_ren arguments and the
				// neighbour fills your_gikei/your_ren, so inside the callee the names follow
				// argument order, not side.
				ToruToru(ren.getRkuuL(0),near.getRkuuL(0),ren,near);
				Yoyaku.addRenNo(ren.getRenNo());
				Yoyaku.addRenNo(near.getRenNo());
			}
		}
	}
	private static void ToruToru(Point my_gikei,Point your_gikei,Ren my_ren,Ren your_ren) {
		Point utetaru1 = your_ren.getYoso(0);

		int my_mesu  = my_ren.getIsiSu();
		int your_mesu = your_ren.getIsiSu();

		// Special case for two Ren sharing the same getRkuuL point when one of them has getIsiSu 1
		// and belongs to my_isi. It applies only when that point has exactly one status-0
		// neighbour whose getJiStsDeath is nonzero, and it always returns, skipping the general
		// scoring below.
		if(my_gikei.equals(your_gikei)){
			if(my_mesu == 1 && my_ren.getIsiIro() == my_isi || your_mesu == 1 && your_ren.getIsiIro() == my_isi){
				Vector kuuti_vec = gbn.getTateYokoLocate(my_gikei,0);
				if(kuuti_vec.size() == 1){
					Point kuuti = (Point) kuuti_vec.elementAt(0);
					if(gbn.getJiStsDeath(kuuti) != 0){
						// This first trial's result is not checked, but it is undone by the
						// TamesiModosu just before the return; each nested trial is undone inside
						// the branch that made it.
						TamesiUtu(my_isi,kuuti);
						if(TamesiUtu(your_isi,your_gikei)){
							h_gbn.initRen();

							Point u1 = your_gikei;

							Ren ren = h_gbn.getRen(u1);
							if(ren.getKuuSu(h_gbn) == 1){
								Point u2 = ren.getRkuuL(0);
								TamesiUtu(my_isi,u2);

								int score = Hyoka1(my_isi);
								Hyoka.addKoho(kuuti,score);

								TamesiModosu();
							}
							TamesiModosu();
						}
						TamesiModosu();
						return;
					}
				}
			}
		}

		//相手が打ったところを取る
		TamesiUtu(your_isi,your_gikei);
		// yu_score is your_isi's value after playing your_gikei. If the resulting Ren has one
		// RoundKuu, the value is taken again after a second your_isi move, and ycho1 records this
		// so the total is halved later.
		int yu_score = Hyoka1(your_isi);
		int ycho1 = 0;
		Ren ren;

		ren = h_gbn.getRen(your_gikei);
		if(ren.getRoundKuuSu() == 1){
			// A Ren of three or more getIsiSu left with one RoundKuu ends the evaluation with no
			// candidate.
			if(ren.getIsiSu() >= 3){
				TamesiModosu();
				return;
			}
			// The follow-up point defaults to the Ren's own getRkuuL(0). The point of the first
			// neighbouring Ren with one RoundKuu replaces it.
			Point u = ren.getRkuuL(0);
			for(int i = 0;i < ren.getRoundRenSu(); i++){
				int round_ren_no = ren.getRoundRenNo(i);
				Ren near = h_gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() == 1){
					u = near.getRkuuL(0);
					break;
				}
			}
			TamesiUtu(your_isi,u);
			yu_score = Hyoka1(your_isi);
			ycho1 = 1;
			TamesiModosu();
		}

		Gun yu_gun = h_gbn.getGun(your_gikei);//相手の群の状態
		int yoyu1 = 0;
		// yoyu1 is set when your_isi's Gun has fewer than three getMeSu and is not getSemeai; it
		// only matters when the final total is exactly 0.
		if(yu_gun.getMeSu() < 3){
			if(!yu_gun.getSemeai()){
				yoyu1 = 1;
			}
		}

		TamesiModosu();
		// ToruOrTugu chooses between the two getRkuuL points. If my_isi cannot play the chosen
		// point on gbn, the candidate is dropped.
		Point utetaru2mati = ToruOrTugu(my_gikei,your_gikei);
		if(gbn.getUtenai(my_isi,utetaru2mati)){
			return;
		}

		TamesiUtu(my_isi,utetaru2mati);
		int my_score = Hyoka1(my_isi);
		int mcho = 0;
		ren = h_gbn.getRen(utetaru2mati);
		// This mirrors the your_isi follow-up: three or more getIsiSu ends the evaluation,
		// otherwise mcho is set after a second my_isi move.
		if(ren.getRoundKuuSu() == 1){
			if(ren.getIsiSu() >= 3){
				TamesiModosu();
				return;
			}

			Point u = ren.getRkuuL(0);
			for(int i = 0;i < ren.getRoundRenSu(); i++){
				int round_ren_no = ren.getRoundRenNo(i);
				Ren near = h_gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() == 1){
					u = near.getRkuuL(0);
					break;
				}
			}
			TamesiUtu(my_isi,u);
			my_score = Hyoka1(my_isi);
			mcho = 1;
			TamesiModosu();
		}

		Gun my_gun = h_gbn.getGun(utetaru2mati);
		// Without that follow-up (mcho 0), a Gun with fewer than three getMeSu that is not
		// getSemeai gives no candidate.
		if(my_gun.getMeSu() < 3 && mcho == 0){
			if(!my_gun.getSemeai()){
				TamesiModosu();
				return;
			}
		}

		Point saki_my = null;
		// With two RoundKuu, your_isi tries the first of them that has at least two status-0
		// neighbours; x 0 means neither qualifies. If my_isi's value after that reply is below
		// half of my_score, my_score drops to that half: my_score 10 with a reply value of 3 gives
		// 5, while 7 leaves 10.
		if(ren.getRoundKuuSu() == 2){
			saki_my = new Point(0,0);
			for(int i = 0;i < 2; i++){
				Point kuuti = ren.getRkuuL(i);
				int[] kankei = h_gbn.CheckTateYoko(kuuti);
				if(kankei[0] >= 2){
					saki_my = kuuti;
					break;
				}
			}
			if(saki_my.x > 0){
				TamesiUtu(your_isi,saki_my);
				int kakutei_score = Hyoka1(my_isi);
				int kyu_score = my_score/2;
				if(kakutei_score < kyu_score){
					my_score = kyu_score;
				}
				TamesiModosu();
			}
		}
		else{

			// Otherwise, ToruAfterCut scores the first your_isi neighbour of your_ren's
			// getYoso(0), and that value replaces my_score when it is larger.
			Vector kuuti_dou_saki = h_gbn.getTateYokoLocate(utetaru1,your_isi);
			if(kuuti_dou_saki.size() > 0){
				Point you_saki = (Point)kuuti_dou_saki.elementAt(0);
				int ca_score = ToruAfterCut(you_saki);
				if(my_score < ca_score){
					my_score = ca_score;
				}
			}
		}
		// Undoes my_isi's move at utetaru2mati, which has stayed pending since my_score was first
		// taken.
		TamesiModosu();

		int score = 0;
		score += my_score;
		score += yu_score;

		// The total is my_score + yu_score, halved when either side needed a follow-up: 8 + 6 with
		// ycho1 set gives 7. A total of exactly 0 with yoyu1 set becomes 10.
		if(ycho1 == 1 || mcho == 1){
			score = score/2;
		}
		if(score == 0 && yoyu1 == 1){
			score = 10;
		}
		Hyoka.addKoho(utetaru2mati,score);
		Yoyaku.setYoseNotSelect(utetaru2mati);
	}
	private static Point ToruOrTugu(Point my_gikei,Point your_gikei) {
		// Returns sente (my_gikei) by default and gote (your_gikei) only when a trial sequence
		// below favours it. Sente comes back at once if my_isi cannot play gote, if getUtuTrr
		// holds there, or if ThinkSicho succeeds after my_isi plays gote.
		Point sente = my_gikei;
		Point gote = your_gikei;
		if(gbn.getUtenai(my_isi,gote)){ return sente; }
		if(gbn.getUtuTrr(my_isi,gote)){ return sente; }

		TamesiUtu(my_isi,gote);

		if(Tesuji.ThinkSicho(h_gbn,gote)){
			TamesiModosu();
			return sente;
		}

		TamesiModosu();
		// Next, my_isi plays sente and your_isi plays gote. A failed reply keeps sente, as does a
		// gote Ren with one getKuuSu or a ThinkSicho success from gote.
		TamesiUtu(my_isi,sente);
		if(!TamesiUtu(your_isi,gote)){
			TamesiModosu();
			return sente;
		}

		h_gbn.initRen();
		Ren ren = h_gbn.getRen(gote);
		if(ren.getKuuSu(h_gbn) == 1){
			// Each return pops exactly the trials pushed so far: one when only the first move
			// succeeded, two when both did.
			TamesiModosu();
			TamesiModosu();
			return sente;
		}

		if(Tesuji.ThinkSicho(h_gbn,gote)){
			TamesiModosu();
			TamesiModosu();
			return sente;
		}

		//最初に出てきたやつに対してのみ
		Point tugi_gote = getTateYokoAtariTugi(gote);
		// A point found by getTateYokoAtariTugi (x > 0) is tried for my_isi and always undone
		// before the test; a value below zero returns gote.
		if(tugi_gote.x > 0){
			if(TamesiUtu(my_isi,tugi_gote)){
				int sente_score = Hyoka1(my_isi);
				TamesiModosu();
				if(sente_score < 0){
					TamesiModosu();
					TamesiModosu();
					return gote;
				}
			}
		}
		TamesiModosu();
		TamesiModosu();

		// Last comes the reverse order, my_isi at gote then your_isi at sente. A failed reply or a
		// ThinkSicho success from sente returns gote; otherwise both trials are undone and sente
		// is returned.
		TamesiUtu(my_isi,gote);
		if(!TamesiUtu(your_isi,sente)){
			TamesiModosu();
			return gote;
		}
		if(Tesuji.ThinkSicho(h_gbn,sente)){
			TamesiModosu();
			TamesiModosu();
			return gote;
		}
		else{
			TamesiModosu();
		}

		TamesiModosu();

		return sente;
	}


	/**
	 * 逃げる
	 */
	private static void ToruNigeru(int isi) {
		// Dispatch uses getKuuSu(gbn), not getRoundKuuSu. A count of 1 goes to AtariToru or
		// AtariNigeru and a count of 2 to SichoToru or SichoNigeru, depending on whether the Ren
		// belongs to chd_isi, the side opposite isi; Ren with other counts are ignored.
		int chd_isi = isi^3;
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			int kuusu = ren.getKuuSu(gbn);
			if(kuusu == 1){
				if(ren.getIsiIro() == chd_isi){
					AtariToru(ren);
				}
				else{
					AtariNigeru(ren);
				}
			}else if(kuusu == 2){
				if(ren.getIsiIro() == chd_isi){
					SichoToru(ren);
				}
				else{
					SichoNigeru(ren);
				}
			}
		}
	}
	private static void AtariToru(Ren ren) {
		// Skipped when the Ren is already reserved or when any neighbouring Ren has exactly one
		// getKuuSu.
		if(Yoyaku.isExistRenNo(ren.getRenNo())){ return; }

		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = gbn.getRen(round_ren_no);
			if(near.getKuuSu(gbn) == 1){ return; }
		}

		Point yoso = ren.getYoso(0);
		Gun gun = gbn.getGun(yoso);

		Point gikei		= ren.getRkuuL(0);
		// iro is the Ren's own side and utu_iro the other. Both iro playing gikei and utu_iro
		// playing gikei are valued, and gikei is offered at their sum.
		int iro = ren.getIsiIro();
		int utu_iro		= iro^3;
		if(gbn.getUtenai(iro,gikei)){ return; }

		if(gbn.getUtuTrr(iro,gikei)){
			int semep = gbn.CheckTateYoko(gikei)[iro];
			return;
		}

		TamesiUtu(iro,gikei);

		// initRenJiGun runs before getGun so that the Gun read includes the trial move. A dead
		// Gun, a Gun with three or fewer getMeSu, or a ThinkSicho success ends here with the trial
		// undone.
		h_gbn.initRenJiGun();
		Gun st_gun = h_gbn.getGun(gikei);
		if(st_gun.getDeath()){
			TamesiModosu();
			return;
		}
		if(st_gun.getMeSu() <= 3){
			TamesiModosu();
			return;
		}

		if(Tesuji.ThinkSicho(h_gbn,gikei)){
			TamesiModosu();
			return;
		}
		// If getTateYokoAtariTugi finds a point, utu_iro replies there before iro's value is
		// taken, and the reply is undone only if it succeeded. Negative values are clamped to 0.
		Point tugi_gote = getTateYokoAtariTugi(gikei);

		int my_score = 0;
		if(tugi_gote.x > 0){
			boolean sig = TamesiUtu(utu_iro,tugi_gote);
			my_score = Hyoka1(iro);
			if(sig) TamesiModosu();
		}
		else{
			my_score = Hyoka1(iro);
		}
		if(my_score < 0){ my_score = 0; }
		TamesiModosu();

		// utu_iro plays gikei. If its Ren then has one getKuuSu, utu_iro plays that point too and
		// the value is halved with integer division (9 becomes 4); if that second move fails the
		// value stays 0. Otherwise the value is taken directly, with Hyoka's dump switched on only
		// for that call.
		TamesiUtu(utu_iro,gikei);
		int you_score = 0;

		h_gbn.initRen();
		Ren yreb = h_gbn.getRen(gikei);
		if(yreb.getKuuSu(h_gbn) == 1){
			Point you_gikei = yreb.getRkuuL(0);
			if(TamesiUtu(utu_iro,you_gikei)){
				you_score = Hyoka1(utu_iro);
				you_score /= 2;
				TamesiModosu();
			}
		}else{
			Hyoka.setDump(true);
			you_score = Hyoka1(utu_iro);
			Hyoka.setDump(false);
		}
		TamesiModosu();

		int score = 0;
		score += my_score;
		score += you_score;
		Hyoka.addKoho(gikei,score);
		Yoyaku.setYoseNotSelect(gikei);
		return;
	}
	private static void AtariNigeru(Ren ren) {
		Point gikei		= ren.getRkuuL(0);
		int ren_no = ren.getRenNo();
		// The Ren's single getRkuuL point is the move under study. A reserved Ren or a point iro
		// cannot play ends here, and a getUtuTrr point is handed over to UtuTorareru.
		if(Yoyaku.isExistRenNo(ren_no)){ return; }

		int iro = ren.getIsiIro();
		if(gbn.getUtenai(iro,gikei)){ return; }
		if(gbn.getUtuTrr(iro,gikei)){
			UtuTorareru(gikei,ren_no);
			return; }
		// NigenaiRyoatari and AtariNigeruPattern offer their own candidate whenever they return
		// true, so this method stops then.
		if(NigenaiRyoatari(ren)){ return; }
		//のぞきのアタリ
		if(AtariNigeruPattern(ren)){ return; }
		// en_koho becomes the getRkuuL point of the neighbouring Ren with the most getIsiSu among
		// those with one getKuuSu and no getUttegaeshi, whose point is not getUtuTrr for iro, not
		// Basic.isKou and not gikei. The strict comparison keeps the first Ren on ties, and x 0
		// means none.
		Point en_koho = new Point(0,0);
		int en_mesu = 0;
		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = gbn.getRen(round_ren_no);
			int kuusu = near.getKuuSu(gbn);
			boolean utetegaeshi = near.getUttegaeshi();

			if(kuusu == 1 && !utetegaeshi){
				int mesu = near.getIsiSu();
				Point gikei1 = near.getRkuuL(0);
				if(!gbn.getUtuTrr(iro,gikei1) && !Basic.isKou(gikei1)){
					if(gikei.x != gikei1.x || gikei.y != gikei1.y){
						if(en_mesu < mesu){
							en_koho   = gikei1;
							en_mesu = mesu;
						}
					}
				}
			}
		}
		// kansume holds when CheckTateYoko's counts for iro and for value 3 at gikei sum to 4,
		// e.g. 3 + 1. It is read on gbn before any trial and used only at the end.
		int[] pp = gbn.CheckTateYoko(gikei);
		boolean kansume = pp[iro] + pp[3] == 4;

		TamesiUtu(iro,gikei);
		int mscore = Hyoka1(iro);

		//自殺
		Gun gun = h_gbn.getGun(gikei);
		// A dead Gun that is not getSemeai, a ThinkSicho success, or a Nansen-2 case accepted by
		// is2senNigeruTorare gives no candidate.
		if(gun.getDeath() && !gun.getSemeai()){
			TamesiModosu();
			return;
		}

		if(Tesuji.ThinkSicho(h_gbn,gikei)){
			TamesiModosu();
			return;
		}
		if(gbn.Nansen(gikei) == 2){
			if(is2senNigeruTorare(gikei,iro)){
				TamesiModosu();
				return; }
		}

		// With en_koho set, mscore is taken again after the other side plays there; if that move
		// fails, the value is recomputed on the unchanged position.
		if(en_koho.x > 0){
			int en_iro = iro^3;
			if(TamesiUtu(en_iro,en_koho)){
				mscore = Hyoka1(iro);
				TamesiModosu();
			}else{
				mscore = Hyoka1(iro);
			}
		}
		//手なしも調べる
		if(mscore < 0 && gun.getSemeai()){
			mscore = gun.getValue(h_gbn);
		}


		int your_score = 0;
		boolean fg = false;
		//相手の連に石取りのぞきあるか
		int[] renno_arr = h_gbn.getTateYokoRenNo(iro^3,gikei);
		// Only the first other-side Ren beside gikei that has one RoundKuu is examined. If one of
		// its neighbours also has one, the other side plays that point and mscore is taken again;
		// fg then blocks the search below.
		for(int i = 0;i < renno_arr.length; i++){
			Ren gren = h_gbn.getRen(renno_arr[i]);
			if(gren.getRoundKuuSu() != 1){ continue; }
			for(int z = 0;z < gren.getRoundRenSu(); z++){
				int hren_no = gren.getRoundRenNo(z);
				Ren ren2 = h_gbn.getRen(hren_no);

				if(ren2.getRoundKuuSu() == 1){
					Point p = ren2.getRkuuL(0);
					TamesiUtu(iro^3,p);
					mscore = Hyoka1(iro);
					TamesiModosu();
					break;
				}
			}
			fg = true;
			break;
		}

		// Without such a Ren, each neighbour of the original Ren is looked up on h_gbn by
		// getYoso(0), skipping nulls and Ren with one getKuuSu. A ThinkSicho success raises mscore
		// to iro's UtuHyoka1 value at the getSichoLocate point when that is larger.
		if(!fg){
			Point kuuti = new Point(0,0);
			for(int i = 0;i < ren.getRoundRenSu(); i++){
				int renno = ren.getRoundRenNo(i);
				Ren ren1 = gbn.getRen(renno);
				if(ren1 == null){ continue; }
				Point yo = ren1.getYoso(0);
				Ren ren2 = h_gbn.getRen(yo);
				if(ren2 == null){ continue; }
				if(ren2.getKuuSu(h_gbn) == 1){ continue; }

				if(Tesuji.ThinkSicho(h_gbn,yo)){
					kuuti = Tesuji.getSichoLocate();
					int kscore = UtuHyoka1(iro,kuuti);
					if(kscore > mscore){
						mscore = kscore;
					}
				}
			}
		}
		// Undoes iro's move at gikei, pending since mscore was first taken.
		TamesiModosu();


		//あたりの位置に石を打つ
		Point nst_koho = gikei;
		// As an alternative, iro plays en_koho itself with 4 added. It replaces gikei when its
		// Gun, read before the undo, has four or more getMeSu and the value beats mscore, e.g. 3 +
		// 4 = 7 over 6.
		if(en_koho.x > 0 && !gbn.getUtenai(iro^3,en_koho)){
			TamesiUtu(iro,en_koho);
			int my_score = Hyoka1(iro);
			my_score += 4;


			Gun gun2 = h_gbn.getGun(en_koho);
			TamesiModosu();
			int mesu2 = gun2.getMeSu();
			if(mesu2 >= 4){

				if(my_score > mscore){
					mscore = my_score;
					nst_koho = en_koho;
				}
			}
		}

		//打ち込みを任意に抜く
		TamesiUtu(iro^3,gikei);
		// your_score comes from the other side playing gikei. With three or fewer getMeSu it also
		// plays the point of the first neighbouring Ren with one RoundKuu. If there is none, the
		// score is 0, or the Gun's getValue when its getIsiSu is exactly 4.
		your_score = Hyoka1(iro^3);

		Gun yun = h_gbn.getGun(gikei);
		int sen_mesu = yun.getMeSu();
		if(sen_mesu <= 3){
			Point uti = new Point(0,0);
			Ren yren = h_gbn.getRen(gikei);
			for(int i = 0;i < yren.getRoundRenSu(); i++){
				int round_ren_no = yren.getRoundRenNo(i);
				Ren near = h_gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() == 1){
					uti = near.getRkuuL(0);
					break;
				}
			}
			if(uti.x > 0){
				TamesiUtu(iro^3,uti);
				your_score = Hyoka1(iro^3);
				TamesiModosu();
			}
			else{
				your_score = 0;
				if(yun.getIsiSu() == 4){
					your_score = yun.getValue(h_gbn);
				}
			}
		}
		else{
			// With more getMeSu, and when the original Ren has two or more getIsiSu, iro answers
			// at the single point of the other side's Ren, and your_score is the other side's
			// value after that answer.
			int iks = ren.getIsiSu();
			Ren yren = h_gbn.getRen(gikei);
			if(yren.getRoundKuuSu() == 1){
				if(iks >= 2){
					TamesiUtu(iro,yren.getRkuuL(0));
					your_score = Hyoka1(iro^3);
					TamesiModosu();
				}
			}
		}


		TamesiModosu();

		int score = 0;
		score += mscore;
		score += your_score;

		// For a Ren with getIsiSu 1 where kansume holds, a total of exactly -1 becomes 1. The
		// candidate is nst_koho, which is either gikei or en_koho.
		if(ren.getIsiSu() == 1 && kansume){
			if(score == -1){ score = 1; }
		}

		Hyoka.addKoho(nst_koho,score);
		return;
	}

	private static boolean AtariNigeruPattern(Ren ren) {
		// The pattern needs a Ren with getIsiSu 1 whose point gikei has one status-0 and three iro
		// neighbours, a status-0 point beyond gikei seen from the Ren's stone, and BetweenKen
		// cells 3 and 5 whose Ren have neither one nor two RoundKuu. Otherwise it returns false
		// without any trial.
		if(ren.getIsiSu() != 1){ return false; }
		int iro = ren.getIsiIro();
		Point gikei = ren.getRkuuL(0);
		int[] kk = gbn.CheckTateYoko(gikei);
		if(kk[0] != 1){ return false; }
		if(kk[iro] != 3){ return false; }

		Point yo = ren.getYoso(0);
		Point over = Basic.GetOverSide(yo,gikei);
		if(gbn.getStatus(over) != 0){ return false; }


		Point[] bet = Kankei.BetweenKen(yo,gikei);
		Point uti1 = bet[3];
		Point uti2 = bet[5];
		Ren ren1 = gbn.getRen(uti1);
		if(ren1.getRoundKuuSu() == 1){ return false; }
		Ren ren2 = gbn.getRen(uti2);
		if(ren2.getRoundKuuSu() == 1){ return false; }
		if(ren1.getRoundKuuSu() == 2){ return false; }
		if(ren2.getRoundKuuSu() == 2){ return false; }

		int utu_iro = iro^3;

		// isas is iro's value after playing gikei. The first neighbouring Ren with two RoundKuu
		// where ThinkSicho succeeds replaces it with the value after iro plays the getSichoLocate
		// point.
		TamesiUtu(iro,gikei);
		int isas = Hyoka1(iro);

		Ren st_ren = h_gbn.getRen(gikei);
		for(int i = 0;i < st_ren.getRoundRenSu(); i++){
			int round_ren_no = st_ren.getRoundRenNo(i);
			Ren ren3 = h_gbn.getRen(round_ren_no);
			if(ren3.getRoundKuuSu() == 2){
				if(Tesuji.ThinkSicho(h_gbn,ren3.getYoso(0))){
					TamesiUtu(iro,Tesuji.getSichoLocate());
					isas = Hyoka1(iro);
					TamesiModosu();
					break;
				}
			}
		}
		TamesiModosu();

		// For yous, the other side plays gikei. If iro can then play over, the other side plays yo
		// and a getSichoLocate follow-up may replace the value; both extra trials are undone
		// before the outer one.
		TamesiUtu(utu_iro,gikei);
		int yous = 0;
		if(TamesiUtu(iro,over)){
			TamesiUtu(utu_iro,yo);
			yous = Hyoka1(utu_iro);
			Ren yren = h_gbn.getRen(yo);
			for(int i = 0;i < yren.getRoundRenSu(); i++){
				int round_ren_no = yren.getRoundRenNo(i);
				Ren near = h_gbn.getRen(round_ren_no);
				if(near.getRoundKuuSu() == 2){
					if(Tesuji.ThinkSicho(h_gbn,near.getYoso(0))){
						TamesiUtu(utu_iro,Tesuji.getSichoLocate());
						yous = Hyoka1(utu_iro);
						TamesiModosu();
						break;
					}
				}
			}
			TamesiModosu();
			TamesiModosu();
		}
		else{
			yous = Hyoka1(utu_iro);
		}
		TamesiModosu();

		// A total of exactly 4 gets 3 added, giving 7. True is returned whenever the pattern
		// matched, so AtariNigeru adds nothing more.
		int score = yous + isas;
		if(score == 4){
			score += 3;
		}
		Hyoka.addKoho(gikei,score);
		return true;
	}
	private static void AtariNigeruMesu3(Ren ren,Point gikei,int iro) {
		// Stops if any neighbouring Ren has one RoundKuu, or unless gikei has exactly one status-0
		// neighbour and no neighbour of the other side.
		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = gbn.getRen(round_ren_no);
			if(near.getRoundKuuSu() == 1){ return; }
		}

		int[] kkk = gbn.CheckTateYoko(gikei);
		if(kkk[0] != 1){ return; }
		if(kkk[iro^3] > 0){ return; }

		Point kuuti = gbn.getTateYokoLocate(gikei,0).elementAt(0);
		// iro plays that neighbour, kuuti. A Gun of four or more getMeSu offers kuuti at its full
		// getValue. Otherwise, for a Ren with getIsiSu 1 whose gikei counts sum to 4 for iro and
		// value 3 on h_gbn, half the value (9 gives 4) goes to kuuti when iro is my_isi and to
		// gikei otherwise.
		TamesiUtu(iro,kuuti);
		h_gbn.initRenJiGun();
		Gun gun2 = h_gbn.getGun(kuuti);
		if(gun2.getMeSu() >= 4){
			Hyoka.addKoho(kuuti,gun2.getValue(h_gbn));
		}
		else{
			int iks = ren.getIsiSu();
			int [] hyakkei = h_gbn.CheckTateYoko(gikei);
			if(iks == 1 && hyakkei[iro] + hyakkei[3] == 4){
				int sc = gun2.getValue(h_gbn)/2;
				if(iro == my_isi){
					Hyoka.addKoho(kuuti,sc);
				}
				else{
					Hyoka.addKoho(gikei,sc);
				}
			}
		}
		TamesiModosu();
	}
	private static boolean NigenaiRyoatari(Ren ren) {
		// Applies to a Ren with getIsiSu 1 that has exactly two neighbouring Ren with two
		// getKuuSu; the first gives dr1/sr1 and the second gives dr2/sr2.
		if(ren.getIsiSu() != 1){ return false; }
		Point sr1 = new Point(0,0);
		Point sr2 = new Point(0,0);
		int c = 0;
		int dr1 = 0;
		int dr2 = 0;
		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = gbn.getRen(round_ren_no);
			if(near.getKuuSu(gbn) == 2){
				c++;
				if(dr1 == 0){
					dr1 = near.getRenNo();
					sr1 = near.getYoso(0);
				}
				else{
					dr2 = near.getRenNo();
					sr2 = near.getYoso(0);
				}
			}
		}
		if(c != 2){ return false; }
		//共通が2気か
		Ren ren1 = gbn.getRen(dr1);
		Point kyoutu1 = ren1.getRkuuL(0);
		Point kyoutu2 = ren1.getRkuuL(1);
		Ren ren2 = gbn.getRen(dr2);
		Point kyoutu3 = ren2.getRkuuL(0);
		boolean fg = false;
		if(kyoutu3.x != kyoutu1.x || kyoutu3.y != kyoutu1.y){
			if(kyoutu3.x == kyoutu2.x && kyoutu3.y == kyoutu2.y){
				fg = true;
			}
		}
		else{
			fg = true;
		}
		if(!fg){
			kyoutu3 = ren2.getRkuuL(1);
			if(kyoutu3.x != kyoutu1.x || kyoutu3.y != kyoutu1.y){
				if(kyoutu3.x == kyoutu2.x && kyoutu3.y == kyoutu2.y){
					fg = true;
				}
			}
			else{
				fg = true;
			}
		}
		if(!fg){ return false; }

		int[] hkk = gbn.CheckTateYoko(kyoutu3);
		// The shared point needs at least two status-0 neighbours.
		if(hkk[0] < 2){ return false; }

		Point x_koho = ren.getRkuuL(0);

		int iro = ren.getIsiIro();
		// Trials stack here: iro at the shared point, then the other side at the Ren's own point,
		// then the first two getSichoTejun steps for whichever of sr1 and sr2 ThinkSicho accepts
		// first. Step two is undone only if it succeeded; then step one, the other side's move and
		// the shared point are undone, and true follows only after kyoutu3 has been offered.
		TamesiUtu(iro,kyoutu3);
		TamesiUtu(iro^3,x_koho);
		boolean sicho = Tesuji.ThinkSicho(h_gbn,sr1);

		Vector v = new Vector();
		if(sicho){
			v = Tesuji.getSichoTejun();
		}
		else{
			sicho = Tesuji.ThinkSicho(h_gbn,sr2);
			if(sicho){
				v = Tesuji.getSichoTejun();
			}
		}

		if(sicho){
			Point p1 = (Point)v.elementAt(0);

			if(TamesiUtu(iro,p1)){
				Point p2 = (Point)v.elementAt(1);

				boolean ko = TamesiUtu(iro,p2);
				int score = Hyoka1(iro);
				if(ko) TamesiModosu();

				Hyoka.addKoho(kyoutu3,score);
			}
			else{
				TamesiModosu();
				TamesiModosu();
				return false;
			}
			TamesiModosu();
			TamesiModosu();
		}
		else{
			TamesiModosu();
			TamesiModosu();
			return false;
		}
		TamesiModosu();

		return true;
	}

	private static void SichoToru(Ren ren) {
		// Skips a reserved Ren, a Gun that is getSemeaiLost or getDeath, and a Ren without
		// getSichoTrr; the point offered is the one stored through setSichoLocate.
		if(Yoyaku.isExistRenNo(ren.getRenNo())){ return; }

		int iro = ren.getIsiIro();
		int utu_iro = iro^3;

		Point yoso1 = ren.getYoso(0);
		Gun st_gun = gbn.getGun(yoso1);
		if(st_gun.getSemeaiLost()){ return; }
		if(st_gun.getDeath()){ return; }
		if(!ren.getSichoTrr()){ return; }

		Point sichoyatu = ren.getSichoLocate();

		// If getUtuTrr holds there for the other side, the point is offered at twice getIsiSu with
		// no trials, e.g. 3 gives 6.
		if(gbn.getUtuTrr(utu_iro,sichoyatu)){
			Hyoka.addKoho(sichoyatu,ren.getIsiSu()*2);
			return;
		}

		TamesiUtu(utu_iro,sichoyatu);

		//シチョウかける方
		Point tigai = new Point(0,0);
		// tigai becomes the getRkuuL point other than sichoyatu; if neither point matches, the
		// second one is kept.
		for(int i = 0;i < 2; i++){
			Point kuuti = ren.getRkuuL(i);
			if(kuuti.x == sichoyatu.x && kuuti.y == sichoyatu.y){ continue; }
			tigai = kuuti;
		}

		// score is utu_iro's value after playing both points. The RoundKuu count at sichoyatu is
		// read after the second move is undone, while only the first is still pending.
		TamesiUtu(utu_iro,tigai);
		int score = Hyoka1(utu_iro);
		TamesiModosu();

		Ren my_ren = h_gbn.getRen(sichoyatu);
		int kuuti = my_ren.getRoundKuuSu();
		TamesiModosu();

		// When utu_iro's Ren at sichoyatu had one RoundKuu, nothing is offered if iro playing
		// sichoyatu leaves a Gun of three or fewer getMeSu.
		if(kuuti == 1){
			TamesiUtu(iro,sichoyatu);
			h_gbn.initRenJiGun();
			Gun gun = h_gbn.getGun(sichoyatu);
			int mesu = gun.getMeSu();
			if(mesu <= 3){
				TamesiModosu();
				return;
			}
			TamesiModosu();
		}
		Hyoka.addKoho(sichoyatu,score);
	}
	private static void SichoNigeru(Ren ren) {
		// Skips a reserved Ren and a Gun that is getSemeaiLost, getDeathLevel1 or getSemeai.
		// SichoNigeruPattern may claim the Ren first with its own fixed candidate.
		if(Yoyaku.isExistRenNo(ren.getRenNo())){ return; }

		Point gikei1 = ren.getRkuuL(0);
		Point gikei2 = ren.getRkuuL(1);

		int iro = ren.getIsiIro();
		int utu_iro = iro^3;

		Point yoso1 = ren.getYoso(0);
		Gun st_gun = gbn.getGun(yoso1);
		if(st_gun.getSemeaiLost()){ return; }
		if(st_gun.getDeathLevel1()){ return; }
		if(st_gun.getSemeai()){ return; }

		if(SichoNigeruPattern(ren)){ return; }
		Point yoso = ren.getYoso(0);

		int mesu = ren.getIsiSu();
		// ThinkSicho runs on h_gbn at the Ren's getYoso(0), and nothing is offered without a
		// success. The first getSichoTejun step, schj, is stored on the Ren.
		boolean sicho = Tesuji.ThinkSicho(h_gbn,yoso);
		if(!sicho){ return; }
		Vector sichojun = Tesuji.getSichoTejun();
		Point schj = (Point)sichojun.elementAt(0);
		ren.setSichoLocate(schj);

		// usiroyatu is the first later step already held in Hyoka. Failing that, it is step 1, or
		// step 2 when step 1 has no status-0 neighbour and step 2 has status 0; x 0 means none.
		Point usiroyatu = getNigerute(sichojun);
		if(usiroyatu.x == 0){
			if(sichojun.size() >= 2){
				usiroyatu = (Point) sichojun.elementAt(1);
				if(sichojun.size() >= 3 && gbn.CheckTateYoko(usiroyatu)[0] == 0){
					Point x = (Point) sichojun.elementAt(2);
					if(gbn.getStatus(x) == 0){
						usiroyatu = x;
					}
				}
			}
		}

		Point koho = schj;

		// koho is schj unless getUtuTrr holds there for iro. In that case usiroyatu is used, but
		// only if it exists, has status 0, and iro can play it without getUtuTrr.
		if(gbn.getUtuTrr(iro,schj)){
			if(usiroyatu.x == 0){ return; }
			if(gbn.getStatus(usiroyatu) != 0){ return; }
			if(gbn.getUtenai(iro,usiroyatu)){ return; }
			if(gbn.getUtuTrr(iro,usiroyatu)){ return; }

			koho = usiroyatu;
		}

		//すみのシボリ
		if(ren.getIsiSu() == 1){
			// A Ren with getIsiSu 1 whose getSumiLocate is (1,3) gets a fixed score of 2 at koho,
			// with no trials.
			Point kuuti = ren.getYoso(0);
			Point sumiyo = gbn.getSumiLocate(kuuti);
			if(sumiyo.x == 1 && sumiyo.y == 3){
				Hyoka.addKoho(koho,2);
				return;
			}
		}
		TamesiUtu(iro,koho);
		// If ThinkSicho still succeeds after iro plays koho, and koho is not usiroyatu, usiroyatu
		// is tried instead. A ThinkSicho success there too ends the method, and if iro cannot play
		// usiroyatu, koho is played again; either way exactly one iro trial stays pending below.
		if(Tesuji.ThinkSicho(h_gbn,yoso) && !koho.equals(usiroyatu)){
			TamesiModosu();

			if(usiroyatu.x == 0){ return; }


			if(TamesiUtu(iro,usiroyatu)){
				boolean fg = Tesuji.ThinkSicho(h_gbn,usiroyatu);
				TamesiModosu();
				if(fg) return;
			}
			else{
				usiroyatu = koho;
			}


			TamesiUtu(iro,usiroyatu);
			koho = usiroyatu;
		}
		int my_score = Hyoka1(iro);
		Gun my_gun = h_gbn.getGun(koho);
		// A Gun with no getFreeSu, three or fewer getMeSu and no getSemeai is undone and handed to
		// SichoNigenaideToru and SichoNigeruOther instead of being offered.
		if(my_gun.getFreeSu() == 0 && my_gun.getMeSu() <= 3 && !my_gun.getSemeai()){
			TamesiModosu();
			SichoNigenaideToru(koho,schj,utu_iro);
			SichoNigeruOther(koho,iro);
			return;
		}

		//相手のアタリに対して打ち込んでみる
		int tor = 0;
		// prh is the point of the first neighbour of koho's Ren that has one RoundKuu and itself
		// touches a Ren with one RoundKuu. The other side plays it and my_score is taken again,
		// undoing only a move that succeeded.
		Point prh = new Point(0,0);
		Ren myren = h_gbn.getRen(koho);
		for(int i = 0;i < myren.getRoundRenSu(); i++){
			int round_ren_no = myren.getRoundRenNo(i);
			Ren near = h_gbn.getRen(round_ren_no);
			if(near.getRoundKuuSu() == 1){
				for(int z = 0;z < near.getRoundRenSu(); z++){
					int hren_no = near.getRoundRenNo(z);
					Ren near2 = h_gbn.getRen(hren_no);
					if(near2.getRoundKuuSu() == 1){
						tor = 1;
						prh = near2.getRkuuL(0);
						break;
					}
				}
				if(tor > 0) break;
			}
		}
		if(prh.x > 0){
			boolean mp = TamesiUtu(utu_iro,prh);
			my_score = Hyoka1(iro);
			if(mp) TamesiModosu();
		}
		// Undoes iro's move at koho.
		TamesiModosu();


		koho = new Point(koho.x,koho.y);

		// Among the original Ren's neighbours, a Ren with one RoundKuu moves koho to its point
		// when iro's value there is at least my_score, so ties favour later ones. A Ren with two
		// RoundKuu where ThinkSicho succeeds on gbn moves koho to the getSichoLocate point without
		// any score test.
		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = gbn.getRen(round_ren_no);
			if(near.getRoundKuuSu() == 1){
				prh = near.getRkuuL(0);
				int pr_score = UtuHyoka1(iro,prh);
				if(my_score <= pr_score){
					koho = prh;
					my_score = pr_score;
				}
			}
			else if(near.getRoundKuuSu() == 2){
				Point sic = near.getYoso(0);
				if(Tesuji.ThinkSicho(gbn,sic)){
					prh = Tesuji.getSichoLocate();
					koho = prh;
				}
			}
		}

		// iscore adds the other side's value at schj to my_score. When the Ren at yoso1 has one
		// RoundKuu on gbn, my_score is first replaced by the other side's value after playing that
		// point.
		int iscore = UtuHyoka1(utu_iro,schj);

		if(gbn.getRen(yoso1).getRoundKuuSu() == 1){
			Ren pr = gbn.getRen(yoso1);
			if(pr.getRoundKuuSu() == 1){
				TamesiUtu(utu_iro,pr.getRkuuL(0));
				my_score = Hyoka1(utu_iro);
				TamesiModosu();
			}
		}
		iscore += my_score;

		Point gikei;
		// For a Ren with getIsiSu 1, no prh and a getSumiLocate of (2,2), the getRkuuL point with
		// Nansen 1 is chosen when the other point has Nansen 2. Every other case keeps koho.
		if(mesu == 1 && prh.x == 0){
			Point ryo = gbn.getSumiLocate(yoso);
			if(ryo.x == 2 && ryo.y == 2){
				int depth1 = gbn.Nansen(gikei1);
				int depth2 = gbn.Nansen(gikei2);
				if(depth1 == 1 && depth2 == 2){
					gikei = gikei1;
				}
				else if(depth1 == 2 && depth2 == 1){
					gikei = gikei2;
				}
				else{
					gikei = koho;
				}
			}
			else{
				gikei = koho;
			}
		}
		else{
			gikei = koho;
		}
		// Basic.isKouTori halves the score with integer division, e.g. 11 becomes 5.
		if(Basic.isKouTori(gbn,gikei)){
			iscore /= 2;
		}
		Hyoka.addKoho(gikei,iscore);
	}
	private static Point getNigerute(Vector sichojun) {
		Point rs = new Point(0,0);
		// Starts at index 1, skipping the first step, and returns the first step that Hyoka
		// already holds as a candidate, or (0,0) when there is none.
		for(int i = 1;i < sichojun.size(); i++){
			Point p = (Point)sichojun.elementAt(i);
			if(Hyoka.isExistKoho(p) > 0){
				rs = p;
				break;
			}
		}
		return rs;
	}
	private static void SichoNigenaideToru(Point koho,Point gikei,int utu_iro) {
		Vector ryabune = gbn.getKsmLocate(koho,utu_iro);
		// Each getKsmLocate point whose Ren has two RoundKuu and a nonzero getSichoLocate point
		// schl is tried: utu_iro^3 plays schl. If the Gun then has more than three getMeSu, schl
		// is offered at utu_iro's value at gikei plus that move's value, and the method returns
		// after the first such offer.
		for(int i = 0;i < ryabune.size(); i++){
			Point rp = (Point)ryabune.elementAt(i);
			Ren ren = gbn.getRen(rp);
			if(ren.getRoundKuuSu() != 2){ continue; }
			boolean sicho = Tesuji.ThinkSicho(gbn,rp);
			if(!sicho){ continue; }
			Point schl = Tesuji.getSichoLocate();
			if(schl.x == 0){ continue; }
			int score1 = UtuHyoka1(utu_iro,gikei);
			TamesiUtu(utu_iro^3,schl);
			int score2 = Hyoka1(utu_iro^3);
			Gun schl_gun = h_gbn.getGun(schl);
			if(schl_gun.getMeSu() <= 3){
				TamesiModosu();
				continue;
			}
			TamesiModosu();
			int score = score1 + score2;
			Hyoka.addKoho(schl,score);
			return;
		}
	}
	private static void SichoNigeruOther(Point koho,int iro) {
		Vector kk = gbn.getTateYokoLocate(koho,0);
		// koho needs exactly two status-0 neighbours. Each of them with at least three status-0
		// neighbours is tried for iro, and offered at the Gun's getValue when the Gun then has
		// exactly four getMeSu.
		if(kk.size() != 2){ return; }
		for(int z = 0;z < kk.size(); z++){
			Point p = (Point) kk.elementAt(z);
			int[] kankei = gbn.CheckTateYoko(p);
			if(kankei[0] < 3){ continue; }
			TamesiUtu(iro,p);
			h_gbn.initRenJiGun();
			Gun gun = h_gbn.getGun(p);
			int mesu = gun.getMeSu();
			boolean seki = gun.getSeki();
			if(mesu == 4){
				int score = gun.getValue(h_gbn);
				Hyoka.addKoho(p,score);
			}
			TamesiModosu();
		}
	}
	private static boolean SichoNigeruPattern(Ren ren) {
		// Only Ren with getIsiSu 2 whose two points both have Nansen 2 reach the pattern test;
		// everything else returns false.
		if(ren.getIsiSu() == 2){
			return SichoNigeruPattern2(ren);
		}
		return false;
	}
	private static boolean SichoNigeruPattern2(Ren ren) {
		Point yoso1 = ren.getYoso(0);
		Point yoso2 = ren.getYoso(1);
		if(gbn.Nansen(yoso1) == 2 && gbn.Nansen(yoso2) == 2){
			return SichoNigeruPattern2_2sen(yoso1,yoso2);
		}
		return false;
	}
	private static boolean SichoNigeruPattern2_2sen(Point yoso1,Point yoso2) {
		// Needs getSichoTrr and no getDeath on the Ren, and the other side on both points beyond
		// the pair, taken with GetOverSide in each direction.
		Ren ren = gbn.getRen(yoso1);
		if(!ren.getSichoTrr()){ return false; }
		if(ren.getDeath()){ return false; }

		Point kuuti1 = yoso1;
		Point kuuti2 = yoso2;
		int iro = gbn.getStatus(kuuti1);

		Point obs1 = Basic.GetOverSide(kuuti2,kuuti1);
		Point obs2 = Basic.GetOverSide(kuuti1,kuuti2);

		int en_iro = iro^3;
		if(gbn.getStatus(obs1) != en_iro){ return false; }
		if(gbn.getStatus(obs2) != en_iro){ return false; }

		// kk has at least 12 cells. When cell 2 does not have Nansen 1, cells 0/2, 3/5, 6/8 and
		// 9/11 swap coordinates by rewriting x and y of the Point objects themselves.
		Point[] kk = Kankei.BetweenKen(obs1,obs2);

		int nansen = gbn.Nansen(kk[2]);
		if(nansen != 1){
			for(int i = 0;i < 4; i++){
				int ix = i*3;
				int tmpx = kk[ix].x;
				int tmpy = kk[ix].y;
				kk[ix].x  = kk[ix+2].x;
				kk[ix].y  = kk[ix+2].y;
				kk[ix+2].x = tmpx;
				kk[ix+2].y = tmpy;
			}
		}
		// Cells 5 and 8 must have status 0, and exactly one of cells 2 and 11 must hold iro. That
		// cell becomes oyatsu, and its partner cell (5 or 8) becomes kiagari.
		if(gbn.getStatus(kk[5]) != 0){ return false; }
		if(gbn.getStatus(kk[8]) != 0){ return false; }
		if(gbn.getStatus(kk[2]) == iro && gbn.getStatus(kk[11]) == iro){ return false; }
		if(gbn.getStatus(kk[2]) != iro && gbn.getStatus(kk[11]) != iro){ return false; }
		Point oyatsu;
		Point kiagari;
		if(gbn.getStatus(kk[2]) == iro){
			oyatsu = kk[2];
			kiagari = kk[5];
		}else if(gbn.getStatus(kk[11]) == iro){
			oyatsu = kk[11];
			kiagari = kk[8];
		}else{
			return false;
		}
		// kra1, the point beyond kiagari seen from oyatsu, must have status 0.
		Point kra1 = Basic.GetOverSide(kiagari,oyatsu);
		if(gbn.getStatus(kra1) != 0){ return false; }

		// iro plays kiagari, and a Gun of two or three getMeSu moves the candidate to kra1. The
		// candidate always gets the fixed score 13, and true is returned.
		TamesiUtu(iro,kiagari);
		h_gbn.initRenJiGun();
		Gun gun = h_gbn.getGun(kiagari);
		int mesu = gun.getMeSu();
		Point koho = kiagari;
		if(mesu == 2 || mesu == 3){
			koho = kra1;
		}
		TamesiModosu();

		Hyoka.addKoho(koho,13);
		return true;
	}

	private static boolean is2senNigeruTorare(Point gikei,int iro) {
		// AtariNigeru calls this while iro's move at gikei is pending on h_gbn, but the neighbour
		// counts are read on gbn: gikei needs exactly three status-0 neighbours.
		int[] kk = gbn.CheckTateYoko(gikei);
		if(kk[0] != 3){ return false; }

		Ren ren = h_gbn.getRen(gikei);
		// Any neighbouring Ren with two RoundKuu where ThinkSicho succeeds makes the answer false.
		int sichocount = 0;
		for(int i = 0;i < ren.getRoundRenSu(); i++){
			int round_ren_no = ren.getRoundRenNo(i);
			Ren near = h_gbn.getRen(round_ren_no);
			if(near.getRoundKuuSu() == 2){
				Point yo = near.getYoso(0);
				if(Tesuji.ThinkSicho(h_gbn,yo)){
					sichocount++;
				}
			}
		}
		if(sichocount >= 1){ return false; }

		// y1 takes the first status-0 neighbour with Nansen 2 and y2 the last one; both are
		// needed.
		Vector y = gbn.getTateYokoLocate(gikei,0);
		Point y1 = new Point(0,0);
		Point y2 = new Point(0,0);
		for(int i = 0;i < y.size(); i++){
			Point p = (Point)y.elementAt(i);
			int nansen = gbn.Nansen(p);
			if(nansen == 2){
				if(y1.x == 0){
					y1 = p;
				}else{
					y2 = p;
				}
			}
		}
		if(y1.x == 0 || y2.x == 0){ return false; }

		int en_iro = iro^3;
		// Returns true when the point beyond gikei from y2, and then from y1, holds the other
		// side, or has status 0 with its status-0 and other-side neighbour counts summing to 4,
		// e.g. 2 + 2.
		Point obs = Basic.GetOverSide(gikei,y2);
		if(gbn.getStatus(obs) == en_iro){ return true; }
		if(gbn.getStatus(obs) == 0){
			int[] kkk = gbn.CheckTateYoko(obs);
			if(kkk[0] + kkk[en_iro] == 4){
				return true;
			}
		}

		obs = Basic.GetOverSide(gikei,y1);
		if(gbn.getStatus(obs) == en_iro){ return true; }
		if(gbn.getStatus(obs) == 0){
			int[] kkk = gbn.CheckTateYoko(obs);
			if(kkk[0] + kkk[en_iro] == 4){
				return true;
			}
		}
		return false;
	}
	private static void UtuTorareru(Point gikei, int ren_no) {
		// For each my_isi Ren beside gikei, other than ren_no, that has two RoundKuu, every
		// neighbouring Ren with one RoundKuu has its point offered at score 0.
		Vector v = gbn.getTateYokoLocate(gikei,my_isi);
		for(int i = 0;i < v.size(); i++){
			Point p = (Point)v.elementAt(i);
			Ren ren = gbn.getRen(p);
			if(ren.getRenNo() == ren_no){ continue; }
			if(ren.getRoundKuuSu() == 2){
				for(int z = 0;z < ren.getRoundRenSu(); z++){
					int round_ren_no = ren.getRoundRenNo(z);
					Ren near = gbn.getRen(round_ren_no);
					if(near.getRoundKuuSu() == 1){
						Point yoso = near.getRkuuL(0);
						Hyoka.addKoho(yoso,0);
					}
				}
			}
		}
	}


	/**
	 * 追い落とし
	 */
	private static void Oiotoshi() {
		// Only Ren with exactly three getKuuSu on gbn are examined.
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			int kuusu = ren.getKuuSu(gbn);
			if(kuusu != 3){ continue; }
			Oiotoshi(ren,gbn);
		}
	}
	private static void Oiotoshi(Ren ren,Goban gbn) {
		// The gbn parameter shadows the static field; the caller passes that same field.
		int iro = ren.getIsiIro();
		int en_iro = iro^3;
		// en_iro tries each of the Ren's points that it can play, where getUtuTrr holds and
		// getAtari is nonzero. If the trial succeeds and en_iro's Ren then has one getKuuSu, iro
		// plays that point u; a ThinkSicho success from u lets en_iro play the getSichoLocate
		// point, and kuuti is offered at en_iro's value.
		for(int i = 0;i < ren.getRoundKuuSu(); i++){
			Point kuuti = ren.getRkuuL(i);
			if(gbn.getUtenai(en_iro,kuuti)){ continue; }
			if(!gbn.getUtuTrr(en_iro,kuuti)){ continue; }
			if(gbn.getAtari(en_iro,kuuti) == 0){ continue; }
			if(!TamesiUtu(en_iro,kuuti)){ continue; }
			h_gbn.initRen();
			Ren hren = h_gbn.getRen(kuuti);
			if(hren.getKuuSu(h_gbn) == 1){
				Point u = hren.getRkuuL(0);

				TamesiUtu(iro,u);
				if(Tesuji.ThinkSicho(h_gbn,u)){
					TamesiUtu(en_iro,Tesuji.getSichoLocate());
					int score = Hyoka1(en_iro);
					Hyoka.addKoho(kuuti,score);
					// The getSichoLocate move is undone here, then u, then kuuti, so every
					// iteration starts from the same h_gbn state.
					TamesiModosu();
				}
				TamesiModosu();
			}
			TamesiModosu();
		}
	}

	public static void SearchTorareru(Goban gbn, int my_isi) {
		Toru.gbn  = gbn;
		Toru.my_isi = my_isi;
		your_isi = Toru.my_isi^3;
		init();
		// Torareru entries are cleared first. Tsugareru runs only when Torareru recorded no entry
		// with x > 0, and dumpTorareru is called either way.
		Hyoka.clearTorareru();

		Torareru();
		if(Hyoka.getTorareruMax().x > 0){
			Hyoka.dumpTorareru();
		}
		else{
			Tsugareru();
			Hyoka.dumpTorareru();
		}
	}
	private static void Torareru() {
		// Looks at Ren that do not belong to your_isi. Those with one getKuuSu go to
		// AtariTorareru; only if that records no entry with x > 0 are those with two tried by
		// SichoTorareru.
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getIsiIro() == your_isi){ continue; }
			int kuusu = ren.getKuuSu(gbn);
			if(kuusu == 1){
				AtariTorareru(ren);
			}
		}
		if(Hyoka.getTorareruMax().x > 0){ return; }

		em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getIsiIro() == your_isi){ continue; }
			int kuusu = ren.getKuuSu(gbn);
			if(kuusu == 2){
				SichoTorareru(ren);
			}
		}
	}
	private static void AtariTorareru(Ren ren) {

		Point gikei = ren.getRkuuL(0);
		// A Ren with getIsiSu 1 whose point has three my_isi neighbours and one status-0 neighbour
		// is skipped. So is a point my_isi cannot play, or one where getUtuTrr holds for either
		// side.
		int mesu = ren.getIsiSu();
		int[] kk = gbn.CheckTateYoko(gikei);
		if(mesu == 1 && kk[my_isi] == 3 && kk[0] == 1){ return; }
		if(gbn.getUtenai(my_isi,gikei)){ return; }
		if(gbn.getUtuTrr(my_isi,gikei)){ return; }
		if(gbn.getUtuTrr(your_isi,gikei)){ return; }

		if(!TamesiUtu(my_isi,gikei)){ return; }

		//シチョウ取れ
		if(Tesuji.ThinkSicho(h_gbn,gikei)){
			TamesiModosu();
			return;
		}

		// On Nansen 2, a CheckRound count of five status-0 and two your_isi points also drops the
		// point.
		if(gbn.Nansen(gikei) == 2){
			int[] pp = gbn.CheckRound(gikei);
			if(pp[0] == 5 && pp[your_isi] == 2){
				TamesiModosu();
				return;
			}
		}

		int my_score = Hyoka1(my_isi);
		TamesiModosu();

		if(!TamesiUtu(your_isi,gikei)){ return; }
		int your_score = Hyoka1(your_isi);
		TamesiModosu();

		// The score is my_isi's value at gikei plus your_isi's, e.g. 5 + 3 = 8. It is recorded
		// only when the Ren's Gun is not getSemeai, and a failed your_isi trial records nothing.
		int score = 0;
		score += my_score;
		score += your_score;

		Point yo = ren.getYoso(0);
		Gun gun = gbn.getGun(yo);
		if(!gun.getSemeai()){
			Hyoka.addTorareru(gikei,score);
		}
		return;
	}
	private static void SichoTorareru(Ren ren) {
		// Records the stored getSichoLocate point at the other side's value, for a Ren with
		// getSichoTrr whose Gun is neither getDeath nor getSemeaiLost, unless getUtuTrr holds
		// there for the Ren's own side.
		if(!ren.getSichoTrr()){ return; }

		Point yo = ren.getYoso(0);
		Gun gun = gbn.getGun(yo);
		if(gun.getDeath()){ return; }
		if(gun.getSemeaiLost()){ return; }
		Point kuuti = ren.getSichoLocate();
		int iro = ren.getIsiIro();
		int utu_iro = iro^3;
		if(gbn.getUtuTrr(iro,kuuti)){ return; }

		int score = UtuHyoka1(utu_iro,kuuti);
		Hyoka.addTorareru(kuuti,score);
	}

	//取った後、近くの敵の連を切る
	private static int ToruAfterCut(Point gikei) {
		// Checks getKankei entries 4 to 7 of gikei. Each entry with value 2 or 3 gives a point
		// from getKankeiBL for LinkCutKosumi, and the largest score is returned, or 0 when none
		// applies.
		int ren_kankei[] = h_gbn.getLocateInfo(gikei).getKankei();
		int saidai = 0;
		Point kei;
		for(int i = 4;i <= 7; i++){
			if(ren_kankei[i] == 2 || ren_kankei[i] == 3){
				kei = Kankei.getKankeiBL(gikei,i);
				int iti = ren_kankei[i];
				int score = LinkCutKosumi(gikei,kei,iti);
				if(saidai < score){
					saidai = score;
				}
			}
		}
		return saidai;
	}
	/**
	 * 小スミのカット
	 * OOO
	 * OX
	 */
	private static int LinkCutKosumi(Point gikei,Point gikei2,int iti) {
		// Returns 0 when either point has status 3 or when gikei has the smaller x. my_iro is the
		// status at gikei.
		if(h_gbn.getStatus(gikei) == 3){ return 0; }
		if(h_gbn.getStatus(gikei2) == 3){ return 0; }
		if(gikei.x < gikei2.x){ return 0; }
		int my_iro = h_gbn.getStatus(gikei);
		int your_iro = my_iro^3;
		// y1 and y2 are the two other corners of the rectangle the points span, and after the swap
		// y2 is the status-0 corner. For example, gikei (5,5) and gikei2 (4,6) give y1 (5,6) and
		// y2 (4,5); these swap when (5,6) has status 0, and otherwise (4,5) must have status 0 or
		// 0 is returned.
		Point y1 = new Point(gikei.x,gikei2.y);
		Point y2 = new Point(gikei2.x,gikei.y);
		if(h_gbn.getStatus(y1) == 0){
			y2.x = y1.x;
			y2.y = y1.y;
			y1.x = gikei2.x;
			y1.y = gikei.y;
		}
		else if(h_gbn.getStatus(y2) != 0){
			return 0;
		}

		// y2 must be playable by both sides with getUtuTrr false for each, and must touch at least
		// one your_iro point. The result is your_iro's value after playing there.
		if(h_gbn.getUtenai(my_iro,y2.x,y2.y)){ return 0; }
		if(h_gbn.getUtenai(your_iro,y2.x,y2.y)){ return 0; }
		if(h_gbn.getUtuTrr(my_iro,y2.x,y2.y)){ return 0; }
		if(h_gbn.getUtuTrr(your_iro,y2.x,y2.y)){ return 0; }
		int[] kankei = h_gbn.CheckTateYoko(y2);
		if(kankei[your_iro] == 0){ return 0; }

		TamesiUtu(your_iro,y2);
		int score = Hyoka1(your_iro);
		TamesiModosu();
		return score;
	}

	/**
	 * アタリになっている相手の連を繋がれる手を調べる
	 */
	private static void Tsugareru() {
		// Passes every Ren not of my_isi that has one getKuuSu to AtariTsugareru.
		Hashtable renList = gbn.getRenList();
		Enumeration em = renList.elements();
		while(em.hasMoreElements()){
			Ren ren = (Ren) em.nextElement();
			if(ren.getIsiIro() == my_isi){ continue; }
			int kuusu = ren.getKuuSu(gbn);
			if(kuusu == 1){
				AtariTsugareru(ren);
			}
		}
	}
	private static void AtariTsugareru(Ren ren) {
		Point gikei = ren.getRkuuL(0);

		// Skipped when either side cannot play the point or getUtuTrr holds for either, when
		// your_isi's trial fails, or when ThinkSicho succeeds after it.
		if(gbn.getUtenai(my_isi,gikei)){ return; }
		if(gbn.getUtenai(your_isi,gikei)){ return; }
		if(gbn.getUtuTrr(my_isi,gikei)){ return; }
		if(gbn.getUtuTrr(your_isi,gikei)){ return; }

		if(!TamesiUtu(your_isi,gikei)){ return; }

		if(Tesuji.ThinkSicho(h_gbn,gikei)){
			TamesiModosu();
			return;
		}

		int your_score = Hyoka1(your_isi);
		TamesiModosu();

		// A negative your_isi value ends here, and my_isi's value counts as 0 when its trial
		// fails. A negative total is also dropped, e.g. 5 + -7 = -2, and only Ren whose Gun is not
		// getSemeai are recorded.
		if(your_score < 0){ return; }

		int my_score = 0;
		if(TamesiUtu(my_isi,gikei)){
			my_score = Hyoka1(my_isi);
			TamesiModosu();
		}
		int score = 0;
		score += my_score;
		score += your_score;

		if(score < 0){ return; }

		Point yo = ren.getYoso(0);
		Gun gun = gbn.getGun(yo);
		if(!gun.getSemeai()){
			Hyoka.addTorareru(gikei,score);
		}
		return;
	}

	private static Point getTateYokoAtariTugi(Point gote) {
		// (0,0) means nothing was found; callers test x > 0.
		Point s = new Point(0,0);

		// After initRen, the other side's Ren beside gote are scanned, and only the first with one
		// getKuuSu is used. If one of its neighbouring Ren also has one getKuuSu, that neighbour's
		// point is returned; otherwise that first Ren's own point is.
		h_gbn.initRen();
		Ren ren = h_gbn.getRen(gote);
		int iro = ren.getIsiIro();
		int utu_iro = iro^3;

		int[] rrn = h_gbn.getTateYokoRenNo(utu_iro,gote);
		for(int i = 0;i < rrn.length; i++){
			ren = h_gbn.getRen(rrn[i]);
			if(ren.getKuuSu(h_gbn) != 1){ continue; }
			for(int z = 0;z < ren.getRoundRenSu(); z++){
				int hren_no = ren.getRoundRenNo(z);
				Ren ren2 = h_gbn.getRen(hren_no);
				if(ren2.getKuuSu(h_gbn) == 1){
					s = ren2.getRkuuL(0);
					return s;
				}
			}
			s = ren.getRkuuL(0);
			break;
		}
		return s;
	}
}
