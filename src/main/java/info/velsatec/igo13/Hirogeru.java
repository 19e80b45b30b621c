/*
 * Scores candidate moves that spread outward from the groups of one colour. JiHirogeruFromGun
 * stores the board in the static gbn and walks its group list. It skips groups of the other colour
 * or with getMeSu of 2 or less, and stones whose Ren has a getRoundKuuSu of exactly 1. For every
 * other stone it reads that point's relation array. Each entry equal to 4 is routed by its index
 * range to one KankeiHirogeru handler. The handler tests nearby points through gbn and adds scores
 * with Hyoka.addKoho or HyokaBWadd, sometimes with Yoyaku reservations or trial moves.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;

public class Hirogeru extends Tamesu implements GoConst
	{
	static void JiHirogeruFromGun(Goban goban, int iro)
		{
		// Every handler below reads gbn rather than a parameter, so this assignment must come
		// before the loop.
		gbn = goban;

		Gun gun;
		Enumeration lst2;

		lst2 = gbn.getGunList().elements();

		while (lst2.hasMoreElements())
			{
			gun = (Gun) lst2.nextElement();

			if (iro != gun.getIsiIro())
				continue;
			if (gun.getMeSu() <= 2)
				continue;// 2目以下は無視する

			int isisu = gun.getIsiSu();

			for (int i = 0; i < isisu; i++)
				{
				Point p1 = gun.getYoso(i);
				if (gbn.getRen(p1).getRoundKuuSu() == 1)
					continue;

				int[] kankei = gbn.getLocateInfo(p1).getKankei();
				// Indexes 0 to 55 are read, so the relation array needs at least 56 entries;
				// entries 36 to 43 match none of the ranges below and add nothing.
				for (int j = 0; j <= 55; j++)
					{
					if (kankei[j] != 4)
						continue;

					Point p2 = Kankei.getKankeiBL(p1, j);

					// 関係の番号の範囲ごとに処理を振り分ける
					if ((j >= 48) && (j <= 55))
						KankeiHirogeruOOkim(p1, p2);
					else if ((j >= 44)	&& (j <= 47))
						KankeiHirogeru3ken(p1, p2);
					else if ((j >= 24)			&& (j <= 27))
						KankeiHirogeru2ken(p1, p2);
					else if ((j >= 28) && (j <= 35))
						KankeiHirogeruOkim(p1, p2, iro);
					else if ((j >= 20) && (j <= 23))
						KankeiHirogeruHazama(p1, p2, iro);
					else if ((j >= 12) && (j <= 19))
						KankeiHirogeruKim(p1, p2, iro);
					else if ((j >= 8)			&& (j <= 11))
						KankeiHirogeru1ken(p1, p2, iro);
					else if ((j >= 4) && (j <= 7))
						KankeiHirogeruKosumi(p1, p2);
					else if ((j >= 0) && (j <= 3))
						KankeiHirogeruTuke(p1, p2, iro);
					}
				}
			}
		}

	/**
	 * Only entries 9 and 10 of the keima point set are tested; each is scored when its Nansen is 3
	 * and the first CheckTateYoko value is 4.
	 */
	private static void KankeiHirogeruOOkim(Point p1, Point p2)
		{
		Point[] bet = Kankei.BetweenKeima(p1, p2);
		/**
		 * ７　８　９ ５Ｘ＠ 　Ｍ＠
		 */

		for (int i = 9; i <= 10; i++)
			{
			// 3線のみ対象
			if (gbn.Nansen(bet[i]) != 3)
				continue;
			int[] tate = gbn.CheckTateYoko(bet[i]);
			if (tate[0] != 4)
				continue;
		
			HyokaBWadd(bet[i]);

			}
		}

	/**
	 * Same test as KankeiHirogeruOOkim, applied to entries 6 to 8 of the ken point set.
	 */
	private static void KankeiHirogeru3ken(Point p1, Point p2)
		{
		Point[] bet = Kankei.BetweenKen(p1, p2);
		/*
		 * ６　７　８ ３Ｘ４ ０Ｍ１
		 */

		for (int i = 6; i <= 8; i++)
			{
			// 3線のみ対象
			if (gbn.Nansen(bet[i]) != 3)
				continue;
			int[] tate = gbn.CheckTateYoko(bet[i]);
			if (tate[0] != 4)
				continue;

			HyokaBWadd(bet[i]);
			}

		}

	/**
	 * Scores a chain of up to three points, 10 each: the second is tried only when the first has a
	 * CheckRound count of 7 or more, the third only when the second does and bet[10] reaches 8.
	 * For example counts 7 then 6 score the first point only.
	 */
	private static void KankeiHirogeru2ken(Point p1, Point p2)
		{
		int sen1 = gbn.Nansen(p1);
		int sen2 = gbn.Nansen(p2);
		if ((sen1 != 4) && (sen2 != 4))
			return;
		// １か２どちらかが４線の場合のみ

		Point[] bet = Kankei.BetweenKen(p1, p2);

		// New Point objects receive copied coordinates, so p20, p30 and p40 do not share objects
		// with the bet entries.
		Point p20 = new Point(0, 0);
		Point p30 = new Point(0, 0);
		Point p40 = new Point(0, 0);

		// Nansen of bet[3] picks the row: 3 takes entries 3, 6 and 9, any other value takes 5, 8
		// and 11.
		if (gbn.Nansen(bet[3]) == 3)
			{
			// もしこうなら
			// 0 3 6 9
			// % x @ @@
			p20.x = bet[3].x;
			p20.y = bet[3].y;
			p30.x = bet[6].x;
			p30.y = bet[6].y;
			p40.x = bet[9].x;
			p40.y = bet[9].y;
			}
		else
			{
			p20.x = bet[5].x;
			p20.y = bet[5].y;
			p30.x = bet[8].x;
			p30.y = bet[8].y;
			p40.x = bet[11].x;
			p40.y = bet[11].y;
			}
		int[] tate1 = gbn.CheckRound(p20);
		if (tate1[0] >= 7)
			{
			Hyoka.addKoho(p20, 10);
			int[] tate2 = gbn.CheckRound(p30);
			if (tate2[0] >= 7)
				{
				Hyoka.addKoho(p30, 10);
				int[] tate3 = gbn.CheckRound(p40);
				if ((tate3[0] >= 7) && (gbn.CheckRound(bet[10])[0] >= 8))
					{
					Hyoka.addKoho(p40, 10);
					}
				}
			}
		}

	/**
	 * p1とp2がつけの関係にある場合
	 * 
	 * @param p1
	 * @param p2
	 */
	private static void KankeiHirogeruTuke(Point p1, Point p2, int myiro)
		{

		// When p1 holds myiro the N points come from entries 3 and 5 and the P points from 0 and
		// 2, otherwise the reverse; both N points must be empty or nothing is scored. An N point
		// with a CheckRound count of 6 or more is added with UtuHyoka1 when the crossed far point
		// is empty. A count of exactly 5 instead scores the paired P point if it is empty with a
		// count of 6 or more.
		int paper = gbn.getStatus(p1);
		Point[] bet = Kankei.BetweenKen(p1, p2);

		Point P31 = null, P34 = null, N31 = null, N34 = null;

		if (paper == myiro)
			{
			N31 = bet[3];
			N34 = bet[5];
			P31 = bet[0];
			P34 = bet[2];
			}
		else
			{
			N31 = bet[0];
			N34 = bet[2];
			P31 = bet[3];
			P34 = bet[5];
			}

		if (gbn.getStatus(N31) != 0)
			// 無視する
			return;
		if (gbn.getStatus(N34) != 0)
			// 無視する
			return;
		// 注意．P3*とN3*がクロスしてることに注意

		Point p31 = Basic.GetOverSide(P31, N31);
		Point p34 = Basic.GetOverSide(P34, N34);

		int tate4[] = gbn.CheckRound(N31);
		if (tate4[0] >= 6)
			{
			if (gbn.getStatus(p34) == 0)
				{
				Hyoka.addKoho(N31, UtuHyoka1(paper, N31));
				}
			}
		else if ((tate4[0] == 5) && (gbn.getStatus(P31) == 0))
			{
			int[] tate1 = gbn.CheckRound(P31);
			if ((tate1[0] >= 6))
				{
				// force utu hyoka.
				HyokaBWadd(P31);
				}
			}
		int tate2[] = gbn.CheckRound(N34);
		if (tate2[0] >= 6)
			{
			if (gbn.getStatus(p31) == 0)
				{
				int yusen1 = UtuHyoka1(paper, N34);
				Hyoka.addKoho(N34, yusen1);
				}
			}
		else if ((tate2[0] == 5) && (gbn.getStatus(P34) == 0))
			{
			int[] tate1 = gbn.CheckRound(P34);
			if (tate1[0] >= 6)
				{
				// force utu hyoka.
				HyokaBWadd(P34);
				}
			}
		}

	/*
	 *   7 8 9
	 *   5 X @
	 *     @ M @

	 */
	private static void KankeiHirogeru1ken(Point p1, Point p2, int myiro)
		{

		// If either endpoint has a count below 7, the pair goes to KankeiHirogeru1ken3sen only
		// when both have Nansen 3, and nothing else is scored here.
		int tate1[] = gbn.CheckRound(p1);
		int tate2[] = gbn.CheckRound(p2);

		// ７以上ではない場合は3線の場合のみ見る
		if ((tate1[0] < 7) || (tate2[0] < 7))
			{
			if ((gbn.Nansen(p1) == 3) && (gbn.Nansen(p2) == 3))
				KankeiHirogeru1ken3sen(p1, p2, myiro);
			return;
			}
		Point[] bet = Kankei.BetweenKen(p1, p2);

		int paper = gbn.getStatus(p1);
		// With stone statuses 1 and 2, XOR with 3 gives the other one: 1 ^ 3 = 2 and 2 ^ 3 = 1.
		int anti = paper ^ 3;

		Point usu; // 端
		Point unaka; // 中
		Point uhas; // もう一方の端
		Point m;
		Point n;

		// The edge triple is entries 6 to 8 when p1 holds myiro, else entries 0 to 2.
		if (paper == myiro)
			{
			usu = bet[6];
			unaka = bet[7];
			uhas = bet[8];
			}
		else
			{
			usu = bet[0];
			unaka = bet[1];
			uhas = bet[2];
			}
		m = bet[3];
		n = bet[5];

		int[] tate = gbn.CheckRound(unaka);
		gbn.getRen(unaka);

		Point kd;
		Point ok;
		kd = m;
		ok = n;
		// An edge point needs to be empty, with count 7, a middle-point count of 8 and at most one
		// anti stone from countInsideKeima. Then usu is reserved with m and bet[4], and uhas with
		// n.
		if ((gbn.getStatus(usu) == 0)
				&& (gbn.CheckRound(usu)[0] == 7)
				&& (tate[0] == 8)
				&& (gbn.countInsideKeima(usu, anti) <= 1))
			{
			int hyo1;
			hyo1 = UtuHyoka1(paper, usu);
			Hyoka.addKoho(usu, hyo1);
			Yoyaku.add(usu, kd, bet[4]); // 地点の予約
			}
		if ((gbn.getStatus(uhas) == 0)
				&& (gbn.CheckRound(uhas)[0] == 7)
				&& (tate[0] == 8)
				&& (gbn.countInsideKeima(uhas, anti) <= 1))
			{
			int hyo1;
			hyo1 = UtuHyoka1(paper, uhas);
			Hyoka.addKoho(uhas, hyo1);
			Yoyaku.add(uhas,ok, bet[4]); // 地点の予約
			}
		// m and n score through HyokaBW when empty with count 6; both caps hold the value to 20,
		// so 27 becomes 20.
		if ((gbn.getStatus(m) == 0)
				&& (gbn.CheckRound(m)[0] == 6))
			{
			// 評価は20までに抑える
			int hyokad = HyokaBW(m);
			if (hyokad > 20)
				hyokad = 20;
			Hyoka.addKoho(m, hyokad);
			}
		if ((gbn.getStatus(n) == 0)
				&& (gbn.CheckRound(n)[0] == 6))
			{
			int hyokao = HyokaBW(n);
			if (hyokao >= 20)
				hyokao = 20;
			Hyoka.addKoho(n, hyokao);
			}

		}

	/*
	 * p1とp2は3線である
	 * 
	 * 　１　　　３
	 *  ＝＠ｘ＠＝
	 * 　　０ ２
	 */

	private static void KankeiHirogeru1ken3sen(Point p1, Point p2, int myiro)
		{
		Point[] bet = Kankei.BetweenKen(p1, p2);

		if (gbn.Nansen(bet[3]) != 2)
			for (int y = 0; y < 3; y++)
				{
				// Swapping entries 0 and 2, 3 and 5, 6 and 8 mirrors each row of three.
				Point px = bet[y * 3];
				bet[y * 3] = bet[y * 3 + 2];
				bet[y * 3 + 2] = px;
				}
		// bet[3]が2線にくるように並びを入れ替える

		Point m = bet[3];

		if (gbn.getStatus(m) != 0)
			return;

		int tate1 = gbn.CheckRound(m)[0];
		if (tate1 != 6)
			return;

		int paper = gbn.getStatus(bet[1]);
		int anti = paper ^ 3;

		// With paper taken from bet[1]: an occupied bet[5], or neither bet[2] == anti nor bet[8]
		// == paper, scores bet[3]. Both together score bet[4]. bet[2] == anti with bet[6] occupied
		// scores nothing.
		if (gbn.getStatus(bet[5]) != 0)
			{
			HyokaBWadd(m);
			return;
			}
		if (!(gbn.getStatus(bet[2]) == anti || gbn.getStatus(bet[8]) == paper))
			{
			HyokaBWadd(m);
			return;
			}
		if (gbn.getStatus(bet[2]) == anti && gbn.getStatus(bet[8]) == paper)
			{
			HyokaBWadd(bet[4]);
			return;
			}
		if (gbn.getStatus(bet[2]) == anti && (gbn.getStatus(bet[6]) != 0))
			{
			return;
			}

		// Only one of bet[2] == anti and bet[8] == paper holds here. Three trial moves are played
		// and Hyoka1 is read. The three TamesiModosu calls then undo them, so the counts must stay
		// equal or trial stones would remain on the board.
		if ((gbn.getStatus(bet[6]) == 0) && (gbn.getStatus(bet[2]) == anti))
			{
			// 3手打ってみて評価し、元に戻す
			gbn.CheckTateYoko(bet[6]);
			TamesiUtu(paper, bet[4]);
			TamesiUtu(anti, bet[5]);
			TamesiUtu(paper, bet[6]);

			int hyo1 = Hyoka1(paper);
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();
			int hyoka = UtuHyoka1(anti, bet[4])+hyo1
					;
			Hyoka.addKoho(bet[4], hyoka);			
			}
		else if ((gbn.getStatus(bet[8]) == paper)
				&& (gbn.getStatus(bet[0]) == 0))
			{
			// Mirror case with colours swapped, tried only when bet[0] is empty; the trial score
			// plus UtuHyoka1(paper, bet[4]) goes to bet[4].
			gbn.CheckTateYoko(bet[0]);
			TamesiUtu(anti, bet[4]);
			TamesiUtu(paper, bet[5]);
			TamesiUtu(anti, bet[0]);

			int hyo1 = Hyoka1(anti);
			TamesiModosu();
			TamesiModosu();
			TamesiModosu();

			Hyoka.addKoho(bet[4], hyo1+UtuHyoka1(paper, bet[4]));
			}
		}

	/**
	 * Tests two pairs from the keima point set, first (bet[9], bet[12]) then (bet[6], bet[3]). The
	 * second point of a pair must have Nansen 2, be empty and have count 8, and the first must
	 * have Nansen 3. For the first pair the sum of paper's value on bet[12] and anti's on bet[9]
	 * goes to bet[12] when paper equals my_isi, else to bet[9].
	 */
	private static void KankeiHirogeruOkim(Point p1, Point p2, int myiro)
		{

		Point[] bet = Kankei.BetweenKeima(p1, p2);
		/**
		 * ７　８　９ ５Ｘ＠ 　Ｍ＠
		 */

		Point m, n;

		int paper = gbn.getStatus(p1);
		int anti = paper ^ 3;

		m = bet[6];
		n = bet[3];
		Point n1 = bet[9];
		Point n2 = bet[12];

		if ((gbn.Nansen(n1) == 3) && (gbn.Nansen(n2) == 2)
				&& (gbn.getStatus(n2) == 0) )
			{
			if (gbn.CheckRound(n2)[0] == 8)
				{
				int hyoka1 = UtuHyoka1(paper, n2);
				int hyoka2 = UtuHyoka1(anti, n1);
				
				if (paper == my_isi)
				Hyoka.addKoho(n2, hyoka1 + hyoka2);
				else
					Hyoka.addKoho(n1, hyoka1 + hyoka2);
				}
			}
		if ((gbn.Nansen(m) == 3) && (gbn.Nansen(n) == 2) && (gbn.getStatus(n) == 0)
				&& (gbn.CheckRound(n)[0] == 8) )
			{
			int hyoka1 = UtuHyoka1(paper, n);
			int hyoka2 = UtuHyoka1(anti, m);
			// As above, paper equal to my_isi sends the sum to n, the point valued for paper;
			// otherwise it goes to m.
			if (paper == my_isi)
			Hyoka.addKoho(n, hyoka1 + hyoka2);
			else
				Hyoka.addKoho(m, hyoka1 + hyoka2);
			}

		return;
		}

	/**
	 * Scores entries 2 and 6 of the hazama point set through HyokaBWadd, each only when empty with
	 * a CheckRound count of 8.
	 */
	private static void KankeiHirogeruHazama(Point p1, Point p2, int myiro)
		{
		Point[] bet = Kankei.BetweenHazama(p1, p2);
		Point n = bet[2];

		if (gbn.getStatus(n) == 0)
			{
			int[] tate1 = gbn.CheckRound(n);
			if (tate1[0] == 8)
				HyokaBWadd(n);
			}
		n = bet[6];

		if (gbn.getStatus(n) == 0)
			{
			int[] tate1 = gbn.CheckRound(n);
			if (tate1[0] == 8)
				HyokaBWadd(n);
			}
		}

	/*
	 * h[0] e[1] b[2] g[3] l[6] r[7]
	 * 
	 * h g A X @ r e ？ i l b
	 */

	private static void KankeiHirogeruKim(Point p1, Point p2, int myiro)
		{
		// 1線は無視する
		if (gbn.Nansen(p1) == 1)
			return;
		if (gbn.Nansen(p2) == 1)
			return;

		Point[] bet = Kankei.BetweenKeima(p1, p2);

		int paper = gbn.getStatus(p1);
		int anti = paper ^ 3;
		int tate1[];
		Point h, g, e, i, l, r;
		// Which six entries fill l, r, e, h, g and i depends on whether p1 holds myiro.
		if (paper == myiro)
			{
			l = bet[6];
			r = bet[8];
			e = bet[9];
			h = bet[7];
			g = bet[3];
			i = bet[10];
			}
		else
			{
			l = bet[5];
			r = bet[3];
			e = bet[2];
			h = bet[4];
			g = bet[8];
			i = bet[1];
			}

		// l scores when its Nansen is 2 or 3 and its count is 6 or more, valued as paper's move at
		// l plus anti's at g.
		int i1 = gbn.Nansen(l);
		if ((i1 == 3) || (i1 == 2))
			{
			int[] tate2 = gbn.CheckRound(l);
			if (tate2[0] >= 6)
				{
				Hyoka.addKoho(l, UtuHyoka1(paper, l) + UtuHyoka1(anti, g));
				}
			}
		if (gbn.Nansen(r) >= 2)
			{
			if ((gbn.getStatus(r) == 0) && (gbn.CheckRound(r)[0] == 8))
				{
				HyokaBWadd(r);

				}

			}
		// e also needs anti's entry in CheckTateYoko, taken at the point Basic.GetOverSide returns
		// for l and i, to be 0.
		if ((gbn.getStatus(e) == 0) && (gbn.Nansen(e) == 3))
			{
			tate1 = gbn.CheckRound(e);
			if (tate1[0] >= 7)
				{
				Point 碁 = Basic.GetOverSide(l, i);

				int[] tate = gbn.CheckTateYoko(碁);
				if (tate[anti] == 0)
					{
					Hyoka.addKoho(e,
							UtuHyoka1(paper, e) + UtuHyoka1(anti, r));
					}
				}
			}
		int statush = gbn.getStatus(h);
		int statusg = gbn.getStatus(g);
		if ((statush == 0) && (statusg == 0) && (gbn.Nansen(h) == 2)
				&& (gbn.CheckRound(g)[0] >= 8))
			{
			Hyoka.addKoho(h,
					UtuHyoka1(paper, h) + UtuHyoka1(anti, g));
			}
		// g is tested apart from the h case, so one call can score both h and g.
		if ((statusg == 0) && (gbn.CheckRound(g)[0] >= 8))
			{
			HyokaBWadd(g);
			}
		}

	/**
	 * Not reached from JiHirogeruFromGun; it reads gbn, so gbn must already hold the board. Only a
	 * one-stone Ren with exactly two getRoundKuuSu qualifies, and each of those points with a
	 * CheckRound count of 6 gets HyokaBWadd.
	 */
	static void HaneniwaNobi(Point p1)
		{
		// 1子でダメが2つの連のみ対象
		Ren r = gbn.getRen(p1);
		int iisu = r.getIsiSu();

		if (iisu != 1)
			return;
		int rkuusu = r.getRoundKuuSu(); // rkuusu個

		if (rkuusu != 2)
			return;

		for (int i = 0; i < rkuusu; i++)
			{
			Point d = r.getRkuuL(i);
			int[] a = gbn.CheckRound(d);
			if (a[0] == 6)
				{
				HyokaBWadd(d);

				}
			}
		}

	/**
	 * コスミ関係
	 * 
	 * なので空である必要あり
	 * 
	 * @param p1
	 * @param p2
	 */
	private static void KankeiHirogeruKosumi(Point p1, Point p2)
		{
		Point bet[] = new Point[ 2];

		// Each point shares a column with one stone and a row with the other.
		bet[0] = new Point(p1.x, p2.y);
		bet[1] = new Point(p2.x, p1.y);

		for (int y = 0; y < 2; y++)
			{
			// Each corner must be empty, have Nansen above 2 and not be flagged by
			// Yoyaku.isYoseNotSelect.
			if (!(gbn.getStatus(bet[y]) == 0 && gbn.Nansen(bet[y]) > 2))
				continue;
			if (Yoyaku.isYoseNotSelect(bet[y]))
				continue;

			int[] tate = gbn.CheckRound(bet[y]);

			// Example: count 6 with the other corner empty gives 5 and scores; count 5 with it
			// empty gives 4 and is skipped.
			int hyoka1 = tate[0] + ((gbn.getStatus(bet[1 - y]) == 0) ? -1 : 0);
			// もう一方が空なら1引く

			if (hyoka1 >= 5)
				{
 				HyokaBWadd(bet[y]);

				// n is the point Basic.GetOverSide returns for the other corner and this one,
				// scored only when empty with count 8.
				Point n = Basic.GetOverSide(bet[1 - y], bet[y]);
				int status = gbn.getStatus(n);
				if (status == 0)
					{
					int[] tate1 = gbn.CheckRound(n);
					if (tate1[0] == 8)
						HyokaBWadd(n);
					}

				}

			}
		}
	}
