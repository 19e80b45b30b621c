/*
 * Chooses the computer's move. The shared Yoyaku and Hyoka tables are reset from the board, and a
 * legal open corner is returned at once. Otherwise each search module adds scored candidates in
 * the fixed order below, moves into dead shapes are dropped, and a ko threat is tried when the ko
 * outscores the best candidate. Failing that, the top legal candidate within HANI of the best
 * score is taken, and Tansaku's read may switch to another candidate of that group.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

//********************************************************************
// 思考 : コンピュータの一手を決める (渡された碁盤は変えない)
//-------------------------------------------------------------------
public class Think implements GoConst {
	private static final int HANI = 2;	// 最高点からの幅
	private static final int JOSEKI_PT = 20;	// 定石の得点

	private static MainActivity mainActivity;
	private static boolean pass_display = false;

	public static void setMainActivity(MainActivity activity) {
		mainActivity = activity;
	}

	public static void setPassDisplay(boolean flg) {
		pass_display = flg;
	}

	public static boolean getPassDisplay() {
		return pass_display;
	}

	public static PointMessage ThinkGoro(Goban gbn, int isi) {
		// 候補の登録より先に初期化する
		gbn.initRenJiGun();
		Yoyaku.clear();
		Hyoka.clear();
		Hyoka.InitHyoka(gbn);
		Basic.setKou(gbn, isi);

		// 序盤の空き隅はすぐに打つ
		Fuseki.SearchFuseki(gbn, isi);
		PointMessage sumi = Fuseki.getRandomSumi();
		// x == 0 stands for no point; uteruka answers 0 only for an allowed move and negative
		// codes for a taken, suicide or ko point.
		if (sumi.getPoint().x != 0 && gbn.uteruka(isi, sumi.getPoint()) == 0) return sumi;

		Toru.CheckSicho(gbn);
		Toru.SearchTorareru(gbn, isi);
		Special.SearchSpecial(gbn, isi);
		LinkCut.SearchLinkCut(gbn, isi);
		Technique.SearchTechnique(gbn, isi);
		Toru.SearchToruNigeru(gbn, isi);
		Shikatsu.SearchShikatsu(gbn, isi);
		Semeai.SearchSemeai(gbn, isi);
		Joseki.SearchJoseki(gbn, isi);
		Joseki.addKohoAll(JOSEKI_PT);
		Fuseki.HenHiraku13(gbn, isi);
		Hirogeru.JiHirogeruFromGun(gbn, isi);
		Yose.SearchYose(gbn, isi);
		Yose.JiHirogeruSmall(isi);
		Yose.SearchTeire(isi);

		// 死に形に進む手を除く
		Tansaku.CutDeath(gbn, isi);

		// コウが最高点ならコウダテを打つ
		if (Hyoka.isExistKou() && Hyoka.getKouPoint() > Hyoka.getKohoMaxPP().getPt()) {
			Kouzai.SearchKouzai(gbn, isi);
			Point kouzai = Kouzai.getKouzai();
			if (kouzai.x != 0 && gbn.uteruka(isi, kouzai) == 0) return new PointMessage(kouzai, null);
		}

		PointMessage pm = select(gbn, isi, HANI, 1);
		if (pm.getPoint().x == 0) {
			// 手入れ・ダメ(0点)かパス : 人もパスできる
			pass_display = true;
			return select(gbn, isi, 0, 0);
		}
		// 二手先まで読んで候補の中から選び直す (Hyokaは試算で消える)
		Vector<PointPt> koho = Hyoka.getKohoHeighList(HANI, 1);
		Point best = Tansaku.execute(gbn, isi);
		for (PointPt pp : koho) {
			if (pp.getPoint().equals(best)) return new PointMessage(best, pp.getMessage());
		}
		return pm;
	}

	// 打てない点は候補から外して選び直す
	private static PointMessage select(Goban gbn, int isi, int hani, int mintt) {
		// Each refused point is removed from Hyoka before asking again, so it is not offered
		// twice; the returned point is either allowed or has x == 0 for no candidate.
		while (true) {
			PointMessage pm = Hyoka.getKohoHeigh(hani, mintt);
			Point p = pm.getPoint();
			if (p.x == 0 || gbn.uteruka(isi, p) == 0) return pm;
			Vector<Point> rm = new Vector<>();
			rm.add(p);
			Hyoka.removeKoho(rm);
		}
	}
}
