/*
 * Decides how many eyes (MeSu) and which kakeme points one region has, where the region is a
 * Vector of board Points (yoso) for colour ji_iro, by asking a Goban for stone status, kakeme
 * marks and ji states. The usual path is checkKakeme, which dispatches on ji_su to CheckKakeme1 to
 * CheckKakeme4 and writes kakeme marks back onto the board. Then comes countMe, which first runs
 * countBorderSu and initLocate and then falls through size rules, shape tests (shape4 to shape7)
 * and cut-point scoring (getPartLocate with PartCountMe) to a cached MeSu. The getKorosuTe
 * methods, getSeki8 and JiSebameru propose points from the lists those passes leave behind,
 * returning (0,0) or an empty Vector when they find none. The scratch grid cc, ji_list,
 * part_locate and kakeme_side are state shared between these calls, so call order matters.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

/**
 * 地(空点と石の集まり)の眼や掛け目を判定する
 */
public class Ji implements GoConst
{
	/**
	 * Replaced by the constructor with the caller's Vector itself, so later changes the caller
	 * makes show up here, while ji_su keeps the size taken at construction; element order fixes
	 * the order of every scan and which point CheckKakeme1 and the ji_su == 1 paths read.
	 */
	private Vector<Point> yoso = new Vector<Point>();
	private int    ji_no;							//自番号
	private int	   ji_iro;							//自石色
	private int    ji_su;							//自石数
	/**
	 * Holds 0 after construction or ResetKakeme, 3 while CheckKakeme2 to CheckKakeme4 run, and
	 * afterwards whatever checkKakeme stores; only the values 1 and 2 stop checkKakeme from
	 * recomputing, and countMe branches on exactly those two.
	 */
	private int	   kakeme;							//掛け目の状態
	/**
	 * -1 means not computed; countMe returns any value of 0 or more unchanged until ResetMe sets
	 * it back to -1.
	 */
	private int  	 MeSu;							//眼数
	private int    KakemeSu;						//自らの掛け目数
	private int    KakemeKamoSu;					//掛け目かもしれない場所の数
	private boolean  seki;							//セキ
	
	/**
	 * Rebuilt by each CheckKakeme pass with the points it counts in KakemeSu; the board's own
	 * kakeme marks can hold more, as when CheckKakeme2 marks a second point without listing it.
	 */
	private Vector<Point> kakeme_locate = new Vector<Point>();
	private Vector<Point> kakeme_kamo_locate = new Vector<Point>();
	/**
	 * Other-than-stone neighbours of points marked kakeme 1, rebuilt by setKakemeSide and read by
	 * isTateYokoKuu3 to leave those points out of its count.
	 */
	private Vector<Point> kakeme_side = new Vector<Point>();
	/**
	 * Filled once by getHonjiLocate; nothing in this class clears it, so the first non-empty
	 * result stays for the object's lifetime even if the board changes.
	 */
	private Vector<Point> ji_list = new Vector<Point>();	//本目の位置
	/**
	 * Both this list and kuu_locate are replaced with new Vectors by initLocate, so a list fetched
	 * earlier through a getter keeps its old contents.
	 */
	private Vector<Point> isi_locate = new Vector<Point>();
	private Vector<Point> kuu_locate = new Vector<Point>();
	/**
	 * Rebuilt by countBorderSu; isBoader, getKorosuTeBoader and JiSebameru read it as it stood at
	 * that call.
	 */
	private Vector<Point> boader_locate = new Vector<Point>();
	/**
	 * -1 until countBorderSu runs; countMe calls countBorderSu only while it is still -1, and
	 * ResetMe does not reset it.
	 */
	private int BorderSu; 		//すでに自の領域がある数
	/**
	 * True for region points, with the cut point under test set false, so the flood fill in
	 * PartJiDango cannot cross it.
	 */
	private boolean[][]   PartJiSts = new boolean[20][20];  	//自石
	/**
	 * Scratch grid shared by shape4, shape5, shape6, shape7 and PartJiDango; each clears indexes
	 * 0..19 before marking, so one call's marks never carry into the next, but their runs must not
	 * interleave.
	 */
	private boolean[][]
					cc = new boolean[20][20];

	/**
	 * Set only by getKorosuTeNakate, for a three-point region; null otherwise.
	 */
	private String message;

	/**
	 * dngList holds the result of the last PartJiDango fill and awdList the frontier added in its
	 * latest round; both are cleared at the start of each use.
	 */
	private Vector<Point> dngList = new Vector<Point>();
	private Vector<Point> awdList = new Vector<Point>();
	/**
	 * part_locate holds cut points that PartCountMe scored 4 or more, assigned by is6mokuNakate
	 * and countMe8under; part_locate2 holds those scoring exactly 3 and is replaced inside
	 * getPartLocate.
	 */
	private Vector<Point> part_locate = new Vector<Point>();
	private Vector<Point> part_locate2 = new Vector<Point>();

	/**
	 * Paired offsets (0,-1), (1,0), (0,1), (-1,0); every loop uses only indexes 0..3, and index 4
	 * repeats index 0.
	 */
	private static final int[] addx = {0, 1, 0,-1, 0};
	private static final int[] addy = {-1, 0, 1, 0,-1};

	/**
	 * constructor
	 * @param jino
	 * @param jiiro
	 * @param yoso
	 */
	public Ji(int jino, int jiiro, Vector yoso)
	{
		this.ji_no = jino;
		this.ji_iro = jiiro;
		this.yoso = yoso;

		// ji_su is fixed here and never recounted, so the index loops over yoso assume the Vector
		// keeps its size.
		ji_su = yoso.size();
		kakeme = 0;
		// MeSu and BorderSu start at the -1 sentinel that countMe tests to decide whether to
		// compute them.
		MeSu = -1;
		BorderSu = -1;
		seki = false;
		message = null;
	}
	
	//
	//getter
	//
	public Point getYoso(int i)
	{
		return yoso.elementAt(i);
	}
	
	public int getJiIro()
	{
		return ji_iro;
	}
	
	public int getJiSu()
	{
		return ji_su;
	}

	public int getMeSu()
	{
		return MeSu;
	}

	public int getKakeme()
	{
		return kakeme;
	}
	
	public int getKakemeSu()
	{
		return KakemeSu;
	}

	public int getKakemeKamoSu()
	{
		return KakemeKamoSu;
	}

	public int getBorderSu()
	{
		return BorderSu;
	}
	
	public String getMessage()
	{
		return message;
	}

	/**
	 * 本目数を返す
	 * @return
	 */
	private int getHonJisu()
	{
		// Only meaningful after countBorderSu and a CheckKakeme pass have set BorderSu and
		// KakemeSu; for example ji_su 7, BorderSu 2 and KakemeSu 1 give 4.
		return ji_su - BorderSu - KakemeSu;
	}

	public Vector<Point> getIsiLocate()
	{
		return isi_locate;
	}
	
	public Vector<Point> getKuuLocate()
	{
		return kuu_locate;
	}
	
	public Vector<Point> getBoaderLocate()
	{
		return boader_locate;
	}
	
	private boolean isBoader(Point n)
	{
		int i;
		
		// Linear search using Point.equals, which compares x and y, so it reflects boader_locate
		// as of the last countBorderSu.
		for(i = 0; i < boader_locate.size(); i++)
		{
			Point p = boader_locate.elementAt(i);
			if(p.equals(n)) return true;
		}
		
		return false;
	}
	
	public boolean isNakete45(Goban gban)
	{
		int i;
		int x1, y1, x2, y2;

		// With fewer than three points left after removing border and kakeme points, the shape
		// tests below are not tried.
		if(getHonJisu() < 3) return false;
		
		if(ji_list.size() == 0) getHonjiLocate(gban);
		// The bounding box starts inverted at 19 and 1, which assumes coordinates 1..19; after the
		// loop w and h are the region's box width and height.
		x1=19;
		y1=19;
		x2=1;
		y2=1;
		for(i=0; i < ji_list.size(); i++)
		{
			Point p = ji_list.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		if(w >= 2 && h >= 2)
		{
			boolean flag1=false;
			// Five points: shape5 returns false for a plus (centre with four in-set neighbours)
			// and for a 2x2 square with one point attached, so exactly those shapes give true
			// here.
			if(ji_su == 5)
			{
				flag1 = shape5(ji_list);
				return !flag1;
			}
			else if(w < 3 && h < 3)
			{
				//隅にあるかどうか
				for(i=0; i < ji_list.size(); i++)
				{
					Point p1 = ji_list.elementAt(i);
					// Only a 2x2 box reaches here; it gives true when some point's getSumiLocate
					// is (1,1), otherwise control falls through to false.
					Point p2 = gban.getSumiLocate(p1);
					if(p2.x == 1 && p2.y == 1) 
					{
						return true;
					}
				}
			}
			else
			{
				// Here one side is at least 3 and the other at least 2, so any such box with a
				// count other than five gives true.
				return true;
			}
		}
		
		return false;
	}
	
	private void initLocate(Goban gban)
	{
		int i;
		
		// Splits yoso by board status on every call, so getIsiSu() and the isi/kuu lists match the
		// board only as of the last countMe.
		isi_locate = new Vector<Point>();
		kuu_locate = new Vector<Point>();
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			if(gban.getStatus(p) == KUU)
			{
				kuu_locate.add(p);
			}
			else
			{
				isi_locate.add(p);
			}
		}
	}

	/**
	 * 石数
	 * @param gban
	 * @return
	 */
	public int getIsiSu(Goban gban)
	{
		int i;
		int tmp = 0;

		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			// Counts from the board each time, unlike getIsiSu(), which reads the list left by
			// initLocate.
			if(gban.getStatus(p) != KUU) tmp++;
		}
		
		return tmp;
	}
	
	/**
	 * 石数
	 * @return
	 */
	public int getIsiSu()
	{
		return isi_locate.size();
	}
	
	/**
	 * 掛け目と境界以外の本目の位置を返す
	 * @param gban
	 * @return
	 */
	private Vector<Point> getHonjiLocate(Goban gban)
	{
		// A non-empty list is returned as cached; a region that yields no points is rescanned on
		// every call.
		if(ji_list.size() > 0) return ji_list;
		
		int i;
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			// Keeps points whose board kakeme is not 1 and whose ji state is neither 1 nor -1, the
			// two values countBorderSu and others read as border.
			if(gban.getKakeme(p) != 1)
			{
				int j = gban.getJiSts(p);
				if(j != 1 && j != -1) 
					ji_list.add(p);
			}
		}
		
		return ji_list;
	}
	
	public int getPartSu()
	{
		return part_locate.size();
	}
	
	public Point getPartPoint(int i)
	{
		return part_locate.elementAt(i);
	}
	
	public Vector<Point> getPartLocate()
	{
		return part_locate;
	}
	
	public int getPartSu2()
	{
		return part_locate2.size();
	}
	
	public Point getPartPoint2(int i)
	{
		return part_locate2.elementAt(i);
	}
	
	public Vector<Point> getPartLocate2()
	{
		return part_locate2;
	}
	
	public boolean getSeki()
	{
		return seki;
	}
	
	//
	//getter end
	//

	public int checkKakeme(Goban gban)
	{
		int i = 0;
		 
		// A stored kakeme of 1 or 2 skips the work and returns 0, so a caller cannot tell a cached
		// result from a fresh 0.
		if(kakeme != 1 && kakeme != 2)
		{
			switch(ji_su)
			{
			case 1:
				i = CheckKakeme1(gban);
				break;
			case 2:
				i = CheckKakeme2(gban);
				break;
			case 3:
				i = CheckKakeme3(gban);
				break;
			default:
				 i = CheckKakeme4(gban);
			}
			
			// The raw result is stored, so a CheckKakeme2 or CheckKakeme3 result of 0 leaves
			// kakeme at 0 and the next call recomputes; 3 is stored but reported as 0.
			kakeme = i;
			if(i == 3) 
				i = 0;
		}

		return i;
	}

	public int CheckKakeme1(Goban gban)
	{
		int h;
		
		// KakemeSu stays 0 here even when h is 1; only the h == 2 case is listed, and any h above
		// 0 is written back to the board.
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;
		Point p = yoso.elementAt(0);
		h = gban.CheckKakeme(p, ji_iro);					// 2は相手から!
		if(h > 0) 
		{
			if(h == 2) 
			{
				int jiSts = gban.getJiSts(p.x, p.y);
				if(jiSts == 1 || jiSts == -1)
				{
					KakemeKamoSu++;
					kakeme_kamo_locate.add(p);
				}
				else
				{
					KakemeKamoSu++;
					kakeme_kamo_locate.add(p);
				}
			}

			gban.setKakeme(p, h);
		}	
		
		return h;
	}
	
	public int CheckKakeme2(Goban gban)
	{
		int i;
		int flag;
		
		// When reached through checkKakeme kakeme is never 1 here; the guard matters only for
		// direct calls, and setting 3 marks the pass as running.
		if(kakeme == 1) return 0;
		else if(kakeme != 2) kakeme = 3;
		flag = 0;
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;
		if(ji_no == 15)
		{
			ji_no=15;
		}
		for(i=0; i < 2; i++)
		{
			Point p = yoso.elementAt(i);
			// A point already marked 1 on the board is counted without asking Goban.CheckKakeme
			// again, so marks from earlier passes carry over.
			if(gban.getKakeme(p) == 1)
			{
				KakemeSu++;
				kakeme_locate.add(p);
				continue;
			}
			int h = gban.CheckKakeme(p, ji_iro);					// 2は相手から!
			if(h == 1 || h == 2)
			{ 
				gban.setKakeme(p, h);
				if(h == 2)
				{
					KakemeKamoSu++;
					kakeme_kamo_locate.add(p);
				}
				if(h == 1)
				{
					KakemeSu++;
					kakeme_locate.add(p);
				} 
			}
		}
		// Both points marked gives 1; one marked gives 2 unless that point holds a stone, in which
		// case the partner is marked too.
		if(KakemeSu == 2) 
		{
			flag = 1;
		}
		else if(KakemeSu == 1)
		{
			flag = 2;
			for(i=0; i < 2; i++)
			{
				Point p = yoso.elementAt(i);
				// Example: if yoso[0] holds a stone marked 1 and yoso[1] is empty, yoso[1] is set
				// to 1 on the board, KakemeSu becomes 2 and the result is 1.
				if(gban.getKakeme(p) == 1 && gban.getStatus(p) != 0)
				{
					Point p2 = yoso.elementAt(1-i);
					gban.setKakeme(p2, 1);
					KakemeSu = 2;
					flag = 1;
				} 
			}
		}
		else if(KakemeKamoSu == 1)
		{
			// Reached only with no kakeme-1 point; a single kamo point gives 2 if it holds a stone
			// or if it is empty with ji state 1 or -1, else 0.
			for(i=0; i < 2; i++)
			{
				Point p = yoso.elementAt(i);
				if(gban.getKakeme(p) == 2)
				{
					if(gban.getStatus(p) != 0)
					{
						flag = 2;
					}
					else
					{
						int jiSts = gban.getJiSts(p);
						if(jiSts == 1 || jiSts == -1)
						{
							flag = 2;
						}
					}
					break;
				} 
			}
		}

		return flag;
	}
	
	/**
	 * 3目の石群の掛け目
	 * @param gban
	 * @return
	 */
	public int CheckKakeme3(Goban gban)
	{
		int i;
		int h;
		int flag;
		
		if(kakeme == 1 || kakeme == 2) return 0;

		// The temporary 3 is overwritten by checkKakeme with this method's flag once it returns.
		kakeme = 3;
		flag = 0;
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;
		for(i=0; i < 3; i++)
		{
			Point p = yoso.elementAt(i);
			h = gban.CheckKakeme(p, ji_iro);					// 2は相手から!
			// Every point is rechecked and its board mark overwritten, including with 0 or 3, so
			// marks from earlier passes do not survive here.
			gban.setKakeme(p, h);

			if(h == 1) 
			{
				KakemeSu++;
				kakeme_locate.add(p);
			}
			else if(h == 2)
			{
				KakemeKamoSu++;
				kakeme_kamo_locate.add(p);
			}
		}
		// Decision table: two or more kakeme, or one kakeme with any kamo, gives 1; one kakeme
		// alone or two kamo gives 2; one kamo alone gives 2 only if it holds a stone with no empty
		// neighbour (index 0 of CheckTateYoko), otherwise 0.
		if(KakemeSu >= 2)
		{
			flag = 1;
		}
		else if(KakemeSu == 1 && KakemeKamoSu >= 1)
		{
			flag = 1;
		}
		else if(KakemeSu == 1)
		{
			flag = 2;
		}
		else if(KakemeKamoSu >= 2)
		{
			flag = 2;
		}
		else if(KakemeKamoSu == 1)
		{
			//相手からの掛け目に石があり周りに空点が無ければ確定
			for(i=0; i < 3; i++)
			{
				Point p = yoso.elementAt(i);
				if(gban.getKakeme(p) == 2)
				{
					if(gban.getStatus(p) != 0 && gban.CheckTateYoko(p)[0] == 0)
					{
						flag = 2;
					}
					break;
				}
			}
		}
		
		return flag;
	}
	
	/**
	 * 4目以上の石群
	 * @param gban
	 * @return
	 */
	public int CheckKakeme4(Goban gban)
	{
		int i;
		int h;
		int stsi_su = 0;
		int kakeme_stsi_su = 0;

		// Unlike CheckKakeme2 and CheckKakeme3 there is no early return; the field is set to 3 and
		// changed only by the four-point test below.
		kakeme = 3;
		KakemeSu = 0;
		kakeme_locate.clear();
		kakeme_kamo_locate.clear();
		KakemeKamoSu = 0;

		if(ji_no == 2)
		{
			KakemeSu = 0;
		}
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			int sts;
			// This local shadows the field for the whole loop; the field is touched only above and
			// in the four-point test below.
			int kakeme;
			sts = gban.getStatus(p);
			kakeme = gban.getKakeme(p);

			if(sts != KUU)
			{
				stsi_su = stsi_su + 1;
				if(kakeme == 1) kakeme_stsi_su++;
			}

			if(kakeme == 1)
			{
				KakemeSu++;
				kakeme_locate.add(p);
			}
			else if(kakeme == 2)
			{
				KakemeKamoSu++;
				kakeme_kamo_locate.add(p);
			}
			else
			{
				int jiSts = gban.getJiSts(p.x, p.y);
				// Points with ji state -1, 0 or 1 are neither asked nor marked, so only points
				// with other ji states get new marks in this pass.
				if(-1 <= jiSts && jiSts <= 1) 
				{
					continue;
				}
				else
				{
					h = gban.CheckKakeme(p, ji_iro);
					if(h == 1 || h == 2)
					{ 
						gban.setKakeme(p, h);
						if(h == 1)
						{
							KakemeSu++;
							kakeme_locate.add(p);
						} 
						else if(h == 2)
						{
							KakemeKamoSu++;
							kakeme_kamo_locate.add(p);
						} 
					}
				}
			} 
		}

		//掛け目の関係だけしらべる
		if(ji_su == 4 && stsi_su == 2 && kakeme_stsi_su > 0)
		{
			// With four points and exactly two stones there are exactly two empty points, so both
			// np1 and np2 are set before the relation check.
			Point np1 = new Point(0, 0);
			Point np2 = new Point(0, 0);
			int tn=0;
			for(i=0; i < ji_su; i++)
			{
				Point p = yoso.elementAt(i);
				int sts = gban.getStatus(p);
				if(sts == KUU)
				{
					if(tn==0)
					{
						np1 = p;
					}
					else
					{
						np2 = p;
					}
					tn++;
				}
			}

			//関係チェック
			int kan = Kankei.Kankei2Point(np1, np2);
			if(kan != KK_TUKE)
			{
				kakeme = 1;
			}
		}

		// Returns kakeme, 1 for the false-eye shape and 3 otherwise; checkKakeme stores it.
		return kakeme;
	}

	/**
	 * 眼数を返す.
	 * @param gban
	 * @return
	 */
	public int countMe(Goban gban)
	{
		//既にキャッシュがある場合
		if(MeSu >= 0) return MeSu;
		// countBorderSu runs only the first time, because ResetMe clears MeSu but not BorderSu.
		if(BorderSu == -1) countBorderSu(gban);
		// A region whose kakeme is 1 scores 0 without initLocate running, so the isi/kuu lists
		// keep whatever they held before.
		if(kakeme == 1)
		{
			MeSu = 0;
			return 0;
		}

		initLocate(gban);
		MeSu = 0;

		if(ji_no == 1)
		{
			MeSu = 0;
		}
		
		int jiIro1 = ji_iro;
		// XOR with 3 swaps the values 1 and 2, giving the colour other than ji_iro when colours
		// are coded that way; it indexes the CheckTateYoko and CheckKsm arrays below.
		int jiIro2 = ji_iro^0x3;
		int isiSu = getIsiSu();

		if(kakeme == 2)
		{
			// 掛け目個数に応じて
			MeSu = 1;
			// For kakeme 2 the default is 1; only two- and three-point regions are refined, and
			// every other size returns 1.
			if(ji_su == 2)
			{
				MeSu = 1;
				// Two points with one kakeme: if a border point exists the answer is 0; otherwise
				// an empty kakeme point that getUtenai reports for the other colour raises it to
				// 2, and a stone on it drops it to 0.
				if(KakemeSu == 1 && BorderSu == 1)
				{
					MeSu = 0;
				}
				else if(KakemeSu == 1)
				{
					int i;
					for(i=0; i < 2; i++)
					{
						Point p = getYoso(i);
						if(gban.getKakeme(p) == 1)
						{
							if(gban.getStatus(p) == 0)
							{
								if(gban.getUtenai(jiIro2, p))
								{
									MeSu = 2;
								}
							}
							else
							{
								MeSu = 0;
							}
						}			
					}
				}
			}
			else if(ji_su == 3)
			{
				MeSu = 1;
				// Three points with one kakeme: an empty kakeme point gives 2, cut back to 1 when
				// BorderSu is 2 or more or when the region has one stone and the point has no
				// empty neighbour; a stone there gives 0 when it has no empty neighbour.
				if(KakemeSu == 1)
				{
					int i;
					for(i=0; i < 3; i++)
					{
						Point p = getYoso(i);
						if(gban.getKakeme(p) == 1)
						{
							if(gban.getStatus(p) == 0)
							{
								MeSu = 2;
								if(BorderSu >= 2)
								{
									MeSu = 1;
								}
								else if(isiSu == 1 && gban.getTateYokoLocate(p, KUU).size() == 0)
								{
									MeSu = 1;
								}
							}
							else
							{
								if(gban.getTateYokoLocate(p, KUU).size() == 0)
								{
									MeSu = 0;
								}
							}
							break;
						}			
					}
				}
				else if(KakemeSu == 2)
				{
					MeSu = 0;
				}
			}
			return MeSu;
		}

		// Points that are neither border nor counted kakeme; the branches below choose by ji_su
		// first and only then use this count.
		int hosi_su = ji_su - BorderSu - KakemeSu;//本目
		if(ji_su == 1)
		{
			// A one-point region that is itself a border point: a stone there gives 1, lowered to
			// 0 by the opponent-count tests on its only empty neighbour.
			if(BorderSu == 1)
			{
				if(isiSu == 1)
				{
					MeSu = 1;
					Point p = getYoso(0);
					Vector<Point> locate = gban.getTateYokoLocate(p, KUU);
					if(locate.size() == 1)
					{
						Point p2 = locate.elementAt(0);
						int[] keisha = gban.CheckTateYoko(p2);
						// Index jiIro2 is the other colour's count around p2; 4 means every
						// neighbour holds that colour.
						if(keisha[jiIro2] == 4)
					     {
					    	 //敵に囲まれた
					    	 MeSu = 0;
					     }
					     else if(keisha[jiIro2] == 2 && keisha[3] == 1 && keisha[0] == 1)
					     {
					    	 MeSu = 0;
					     }
					}
				}
				else
				{
					Point p = getYoso(0);
					Point p2;

					// For an empty border point, the neighbour count from CheckTateYokoJiSts
					// decides: 3 or more gives 0, 2 gives 0 unless Nansen is 2 and the two empty
					// neighbours stand at KK_KOSUMI.
					int tateYokoJiSu = gban.CheckTateYokoJiSts(p, 0);
					if(tateYokoJiSu >= 3)
					{
						MeSu = 0;
					}
					else if(tateYokoJiSu == 2)
					{
						MeSu = 0;
						if(gban.Nansen(p) == 2)
						{
							Vector<Point> tateYoko_locate = gban.getTateYokoLocate(p, KUU);
							if(tateYoko_locate.size() == 2)
							{
								Point pp1 = tateYoko_locate.elementAt(0);
								Point pp2 = tateYoko_locate.elementAt(1);
								int kankei2 = Kankei.Kankei2Point(pp1, pp2);
								if(kankei2 == KK_KOSUMI)
								{
									MeSu = 1;
								}
							}
						}
					}
					else
					{
						// With exactly one empty neighbour, getToru for the own colour gives 1;
						// two or more other-colour neighbours and no own neighbour give 0;
						// otherwise 1, raised to 2 when getUtuTrr holds for the other colour.
						Vector<Point> tate_yoko_locate = gban.getTateYokoLocate(p, KUU);
						if(tate_yoko_locate.size() == 1)
						{
							p2 = tate_yoko_locate.elementAt(0);
							if(gban.getToru(jiIro1, p2))
							{
								MeSu = 1;
							}
							else
							{
								int [] tate_yoko_st = gban.CheckTateYoko(p2.x, p2.y);
								if(tate_yoko_st[jiIro2] >= 2 && tate_yoko_st[jiIro1] == 0)
								{
									MeSu = 0;
								}
								else
								{
									MeSu = 1;
									if(gban.getUtuTrr(jiIro2, p2)
											&& tate_yoko_st[jiIro2] >= 2)
									{
										MeSu = 2;
									}
								}
							}
						}
						else
						{
							MeSu = 1;
						}
					}
				}
			}
			else
			{
				Point p = getYoso(0);
				// A single point that is not a border point scores 1 if getToru holds for the
				// other colour and 2 otherwise.
				if(gban.getToru(jiIro2, p.x, p.y))
				{
					MeSu = 1;
				}
				else
				{
					MeSu = 2;
				}
			}
		}
		else if(ji_su == 2)
		{
			 // Two points default to 2: both border gives 1; one border gives 1 with a kamo point,
			 // 0 if any stone has CheckKsm value 1 for the other colour, or 1 when the border
			 // point's getSumiLocate is (1,1).
			 MeSu = 2;
			if(BorderSu == 2)
			{
				MeSu = 1;
			} 
			else if(BorderSu == 1)
			{
				if(KakemeKamoSu == 1)
				{
					MeSu = 1;
				} 
				else if(isiSu > 0)
				{
					//相手からカケ目になるようならば
					int i;
					for(i=0; i < isi_locate.size(); i++)
					{
						Point p = isi_locate.elementAt(i);
						int[] kara = gban.CheckKsm(p);
						if(kara[jiIro2] == 1)
						{
							MeSu = 0;
							break;
						}
					}
				}
				else
				{
					Point p = gban.getSumiLocate(boader_locate.elementAt(0));
					if(p.x == 1 && p.y == 1)
					{
						MeSu = 1;
					}
				}
			}
			else
			{
				if(KakemeKamoSu == 1)
				{
					gban.getAtari(jiIro2, kakeme_kamo_locate.elementAt(0));
				}
			} 	
		} 
		else if(ji_su - BorderSu == 0)
		{
			//すべて自
			MeSu = 0;
		}
		else if(hosi_su < 8)
		{
			// Ten or more points, with fewer than 8 non-border non-kakeme points, give 4 without
			// any shape test.
			if(ji_su >= 10)
			{
				MeSu = 4;
			}
			else
			{
				if(ji_su == 6)
				{
					//6目くし形
					MeSu = countMe6kushi(gban);
					// A 2x3 or 3x2 six-point region is scored by countMe6kushi; -1 from it, or
					// from is6mokuNakate, means no match and the next rule is tried.
					if(MeSu != -1)
						return MeSu;
				}
				
				MeSu = is6mokuNakate(gban);
				if(MeSu != -1)
					return MeSu;
				MeSu = countMe8under(gban);
			}
		}		
		else
		{
			
			// Eight or more non-border non-kakeme points: the is6mokuNakate result if it matches,
			// else a flat 6.
			MeSu = is6mokuNakate(gban);
			if(MeSu != -1)
				return MeSu;

			MeSu = 6;
		}
		
		return MeSu;
	}
	
	private int is6mokuNakate(Goban gban)
	{
		if(ji_su < 6 && ji_su > 8) return -1;

		// Reassigns part_locate and refreshes part_locate2 as a side effect; any cut point at all
		// makes this test decline with -1.
		part_locate = getPartLocate(gban);
		if(part_locate.size() >= 1) return -1;
		if(part_locate2.size() >= 1) return -1;

		if(ji_list.size() == 0) getHonjiLocate(gban);
		// Tries removing each empty point of ji_list; six points return 2 as soon as the rest is a
		// shape shape5 accepts, seven as soon as shape6 rejects the rest; with no such point the
		// method returns -1.
		if(ji_su == 6)
		{
			int i;
			for(i=0; i < ji_list.size(); i++)
			{
				Vector<Point> list = new Vector<Point>();
				Point p = ji_list.elementAt(i);
				if(gban.getStatus(p) == KUU)
				{
					int j;
					for(j=0; j < ji_list.size(); j++)
					{
						if(i == j) continue;
						list.add(ji_list.elementAt(j));
					}
					//５目形になれば勿論OK
					if(shape5(list))
					{
						return 2;
					}
				}
			}
		}
		else if(ji_su == 7)
		{
			int i;
			for(i=0; i < ji_list.size(); i++)
			{
				Vector<Point> list = new Vector<Point>();
				Point p = ji_list.elementAt(i);
				if(gban.getStatus(p) == KUU)
				{
					int j;
					for(j=0; j < ji_list.size(); j++)
					{
						if(i == j) continue;
						list.add(ji_list.elementAt(j));
					}
					//6目不完全形ならOK
					if(!shape6(list))
					{
						return 2;
					}
				}
			}
		}
		else if(ji_su == 8)
		{
			// Eight points count the empty points whose removal leaves a shape7 result of 4: two
			// or more give 4, one gives 3, none gives 2.
			int count=0;
			int i;
			for(i=0; i < ji_list.size(); i++)
			{
				Vector<Point> list = new Vector<Point>();
				Point p = ji_list.elementAt(i);
				if(gban.getStatus(p) == KUU)
				{
					int j;
					for(j=0; j < ji_list.size(); j++)
					{
						if(i == j) continue;
						list.add(ji_list.elementAt(j));
					}
					int shape = shape7(list, gban);
					if(shape == 4)
					{
						count++;
					}
				}
			}
			if(count >= 2)
			{
				return 4;
			}
			else if(count == 1)
			{
				return 3;
			}

			return 2;
		}

		return -1;
	}	

	/**
	 * 8目で打てばセキになる位置を返す
	 * 無ければ(0,0)
	 * @param gban
	 * @return
	 */
	public Point getSeki8(Goban gban)
	{	
		int i, j;
		Point p;
		Point tmp = new Point(0, 0);
		
		// Relies on ji_list from an earlier getHonjiLocate; if it is still empty the loop does
		// nothing and (0,0) comes back.
		if(ji_su != 8) return tmp; 
		
		for(i=0; i < ji_list.size(); i++)
		{
			Vector<Point> list = new Vector<Point>();
			p = ji_list.elementAt(i);
			if(gban.getStatus(p) == KUU)
			{
				// Points that getUtenai reports for either colour are skipped; the first remaining
				// empty point whose removal gives shape7 4 is returned.
				if(gban.getUtenai(KURO, p) || gban.getUtenai(SIRO, p)) continue;
				
				for(j=0; j < ji_list.size(); j++)
				{
					if(i == j) continue;
					list.add(ji_list.elementAt(j));
				}
				int shape = shape7(list, gban);
				if(shape == 4)
				{
					return p;
				}
			}
		}

		return tmp;
	}

	/**
	 * 8目以下の眼数
	 * @param gban
	 * @return
	 */
	private int countMe8under(Goban gban)
	{	
		Point p1, p2;
		
		int jiIro1 = ji_iro;
		int jiIro2 = jiIro1^0x3;
		
		// Refreshes part_locate and part_locate2 before the counts are read, so their sizes belong
		// to this board state.
		part_locate = getPartLocate(gban);
		int part_su = part_locate.size();
		int part_su2 = part_locate2.size();

		// Four points with two cut points, both having getSumiLocate x 1 and y 1 or 2, are scored
		// as if there were one cut point.
		if(ji_su == 4 && part_su == 2)
		{		
			if(part_su == 2)
			{
				p1 = gban.getSumiLocate(part_locate.elementAt(0));
				if(p1.x == 1 && (p1.y == 1 || p1.y == 2))
				{
					p2 = gban.getSumiLocate(part_locate.elementAt(1));
					if(p2.x == 1 && (p2.y == 1 || p2.y == 2))
					{
						part_su = 1;
					}
				}
			}
		}

		if(part_su == 0)
		{
			// isSeki sets the seki flag here, the only place it becomes true, and the region
			// scores 4.
			if(isSeki(gban, new Point(0, 0)))
			{
				seki = true;
				return 4;
			}
			
			if(ji_su >= 6)
			{
				// With no cut point and six or more points: two kakeme give 2; one kakeme gives 3,
				// or 2 when BorderSu is 2 or more or when that kakeme point holds a stone;
				// otherwise more than six points give 4.
				switch(KakemeSu)
				{
				case 2: 
					return 2;
				case 1:
					int h2 = 3;
					if(BorderSu >= 2) h2 = 2; 
					int i;
					for(i=0; i < ji_su; i++)
					{
						Point p = getYoso(i);
						if(gban.getKakeme(p) == 1)
						{
							if(gban.getStatus(p) != KUU)
							{
								return 2;
							}
							break;
						}
					}
					return h2; 
				default:
					if(ji_su > 6)
						return 4;
					if(ji_su != 6) 
						return 3;
					break;
				}

				// Six points and two empties: each empty plus all stones makes five points; count
				// those shape5 rejects, so 2 gives 2, 1 gives 3 and 0 gives 4.
				if(kuu_locate.size() == 2)
				{
					int i, count;
					count = 0;
					for(i=0; i < kuu_locate.size(); i++)
					{
						Vector<Point> list = new Vector<Point>();
						p1 = kuu_locate.elementAt(i);
						list.add(p1);
						//石群追加
						int j;
						for(j=0; j < isi_locate.size(); j++)
						{
							list.add(isi_locate.elementAt(j));
						}
						boolean shape = shape5(list);
						if(!shape)
						{
							count++;
						}
					}
					if(count == 2)
					{
						return 2;
					}
					else if(count == 1)
					{
						return 3;
					}
					return 4;
				} 
				else if(kuu_locate.size() == 3)
				{
					// Three empties: if getUtenai holds for the own colour at exactly one of them,
					// the other two are each joined with the stones and tested with shape5, and
					// both passing gives 2.
					Point pp = new Point(0, 0);
					int count = 0;
					int i;
					for(i=0; i < 3; i++)
					{
						p1 = kuu_locate.elementAt(i);
						if(gban.getUtenai(jiIro1, p1))
						{
							count++;
							pp = p1;	
						}
					}
					if(count == 1)
					{
						count = 0;
						for(i=0; i < 3; i++)
						{
							p1 = kuu_locate.elementAt(i);
							if(p1.equals(pp)) continue;
							Vector<Point> list = new Vector<Point>();
							list.add(p1);
							int j;
							for(j=0; j < isi_locate.size(); j++)
							{
								list.add(isi_locate.elementAt(j));
							}
							boolean shape = shape5(list);
							if(shape)
							{
								count++;
							}
						} 
						if(count == 2) 
						{
							return 2;
						}
					} 
				}
				return 3;
			}
			else if(KakemeKamoSu == 1)
			{
				gban.CheckTateYoko(kakeme_kamo_locate.elementAt(0));
			}
			// Regions under six points with no cut point and no seki score 2.
			return 2;
		}
		else if(part_su == 1)
		{
			// One cut point: 4 if getUtenai holds there for the other colour, if there are five or
			// more stones, if part_locate2 has two or more points and the cut point's
			// getSumiLocate is not (1,1), or if isSeki holds; otherwise 3.
			p1 = part_locate.elementAt(0);
			if(gban.getUtenai(jiIro2, p1.x, p1.y))
			{
				return 4;
			}

			if(isi_locate.size() >= 5)
			{
				return 4;
			}

			if(part_su2 >= 2)
			{
				Point pp = gban.getSumiLocate(part_locate.elementAt(0));
				if(pp.x != 1 || pp.y != 1)
				{
					return 4;
				}
			}
			else
			{
				if(isSeki(gban, new Point(p1.x, p1.y)))
				{
					return 4;
				}

				if(ji_su == 3)
				{
					isi_locate.size();
				} 
			}

			return 3;
		}
		else if(part_su == 2)
		{
			int h, t;				
			// Two cut points start at 4 and drop to 3 under the tests below; a stone on any border
			// point returns 3 regardless of them.
			h = 4;

			if(ji_su <= 6 && BorderSu >= 3) h = 3;

			if(KakemeSu == 1)
			{
				Point Ts = kakeme_locate.elementAt(0);
				int i;
				for(i=0; i < 2; i++)
				{
					p1 = part_locate.elementAt(i);
					// A cut point at KK_TUKE from the kakeme and three empty
					// neighbours lowers the result to 3.
					if(Kankei.Kankei2Point(Ts, p1) == KK_TUKE && gban.CheckTateYoko(p1)[0] == 3)
					{
						h = 3;
					}
				} 
			}
			else if(KakemeSu == 0)
			{
				// Five points without kakeme: any own-colour Ren listed next to the first stone
				// with exactly one surrounding empty point lowers the result to 3, as does a cut
				// point whose ji state is 1 or -1.
				if(ji_su == 5 && isi_locate.size() >= 2)
				{
					int[] ren = gban.getTateYokoRenNo(ji_iro, isi_locate.elementAt(0));
					int i;
					for(i=0; i < ren.length; i++)
					{
						Ren tmpRen = gban.getRen(ren[i]);
						if(tmpRen.getRoundKuuSu() == 1)
						{
							h = 3;
							break;
						}
					}
				}
				for(t=0; t < 2; t++)
				{
					p1 = part_locate.elementAt(t);
					int jiSts = gban.getJiSts(p1);
					if(jiSts == 1 || jiSts == -1)
					{
						h = 3;
						break;
					}
				}
			}

			if(BorderSu > 0)
			{
				//境界に石があれば
				for(t=0; t < boader_locate.size(); t++)
				{
					if(gban.getStatus(boader_locate.elementAt(t)) != KUU)
					{
						return 3;
					}
				}
			}
			return h;
		}
		else if(part_su == 3)
		{
			return 4;
		}

		// Three cut points give 4 and more than three give 5.
		return 5;
	}
	
	/**
	 * セキ判定
	 *
	 * @param gban
	 * @param np1
	 * @return
	 */
	private boolean isSeki(Goban gban, Point np1)
	{
		int i;
		
		Point p1;
		int jiIro1 = ji_iro;

		// Fewer than three stones never count as seki; isi_locate must be current, which countMe
		// ensures through initLocate.
		if(isi_locate.size() < 3) return false;
		
		if(ji_su == 5)
		{
			// Five points: seki fails if any empty point is a kuu atari; otherwise every
			// stones-plus-one-empty set must pass shape4, and with no empty point at all the test
			// passes.
			for(i=0; i < kuu_locate.size(); i++)
			{
				p1 = kuu_locate.elementAt(i);
				if(isKuuAtari(p1, jiIro1, gban))
				{
					return false;
				}
			}

			boolean flag = true;
			for(i=0; i < kuu_locate.size(); i++)
			{
				p1 = kuu_locate.elementAt(i);
				Vector<Point> list = new Vector<Point>();
				//石群追加
				for(int j=0; j < isi_locate.size(); j++)
				{
					list.add(isi_locate.elementAt(j));
				}
				//空点追加
				list.add(p1);
				flag = shape4(list, gban);
				if(flag != true) break;
			} 
			
			if(flag == true) return true;
		}
		else if(ji_su >= 6)
		{
			// Six or more points qualify only with exactly two empties, each reporting getUtuTrr
			// for both KURO and SIRO.
			if(kuu_locate.size() == 2)
			{
				int count;
				count = 0;
				for(i=0; i < kuu_locate.size(); i++)
				{
					p1 = kuu_locate.elementAt(i);
					if(gban.getUtuTrr(KURO, p1) && gban.getUtuTrr(SIRO, p1))
					{
						count++;
					}
				}
				if(count == 2)
					return true;
			}
		}

		return false;
	}
	
	/**
	 * 5目の石群をセキから殺す手の候補を返す
	 * @param gban
	 * @return
	 */
	public Vector<Point> getSekiKorosuTe(Goban gban)
	{
		int i;
		Vector<Point> tmp = new Vector<Point>();
		
		// Only five-point regions are handled; for each empty point where getUtenai is false for
		// the own colour, every point getKsmLocate gives for colour 0 is gathered through
		// Util.addPoint.
		if(ji_su != 5) return tmp;
		
		int jiIro1 = ji_iro;

		Vector<Point> kara_list = new Vector<Point>();
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			if(gban.getStatus(p) == KUU)
			{
				if(!gban.getUtenai(jiIro1, p)) 
					kara_list.add(p);
			}
		}

		for(i=0; i < kara_list.size(); i++)
		{
			Point p = kara_list.elementAt(i);
			Vector ksm_locate = gban.getKsmLocate(p, 0);
			for(int j=0; j < ksm_locate.size(); j++)
			{
				Point lp = (Point)ksm_locate.elementAt(j);
				Util.addPoint(tmp, lp);
			}
		}

		return tmp;
	}
	
	/**
	 * 空点がアタリになるか
	 *
	 * @param np1
	 * @param jiIro1
	 * @param gban
	 * @return
	 */
	private boolean isKuuAtari(Point np1, int jiIro1, Goban gban)
	{
		int i;
		// Looks at the other colour's points from getKsmLocate; when all of them lie inside this
		// region, or there are none, the point is not treated as atari.
		Vector<Point> ksmLocate = gban.getKsmLocate(np1, jiIro1^0x3);
		//すべて石群内なら対象外
		boolean flag1 = true;
		for(i=0; i < ksmLocate.size(); i++)
		{
			if(!contain(ksmLocate.elementAt(i)))
			{
				flag1 = false; 
				break;
			}
		}
		if(flag1) return false;

		// Otherwise atari means some own-colour Ren next to np1 passes DameTumeAtari.
		Vector<Integer> roundRenNo = gban.getRoundRenNo(np1, jiIro1);
		for(i=0; i < roundRenNo.size(); i++)
		{
			Ren tmpRen = gban.getRen(roundRenNo.elementAt(i).intValue());
			if(DameTumeAtari(np1, tmpRen, gban))
			{
				return true;
			}
		}

		return false;		
	} 
	
	private boolean contain(Point p1)
	{
		int i;
		for(i=0; i < ji_su; i++)
		{
			Point p2 = getYoso(i);
			if(p2.equals(p1))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * np以外の連の周りの空点が全部0ならtrue
	 *
	 * @param np
	 * @param ren
	 * @param gban
	 * @return
	 */
	private boolean DameTumeAtari(Point np, Ren ren, Goban gban)
	{
		int i;
		// A Ren whose only surrounding empty point is np has nothing else to test and returns
		// true.
		for(i=0; i < ren.getRoundKuuSu(); i++)
		{
			Point rp = ren.getRkuuL(i);
			if(!rp.equals(np))
			{
				int n = gban.getJiSts(rp);
				if(n != 0) return false;
			} 
		}
		return true;
	}

	/**
	 * An empty list leaves the box at x 19..1, so w and h come out negative and the marking branch
	 * runs with nothing to mark.
	 */
	private boolean shape4(Vector<Point> list, Goban gban)
	{
		int i;

		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < list.size(); i++)
		{
			Point p = list.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		// A four-long side returns true; a 2x2 square returns false; any other box is checked
		// point by point.
		if(w == 4 || h == 4)
		{				
		}
		else if (w == 2 && h == 2)
		{
			return false;
		}
		else
		{
			int x, y;
			for(x=0; x <= 19; x++)
			{
				for(y=0; y <= 19; y++)
				{
					cc[x][y] = false;
				}
			}
			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				cc[p.x][p.y] = true;
			}			

			int three = 0;
			int one = 0;

			Point ptwo = new Point(0, 0);
			Point thr = new Point(0, 0);
			Point four_p[] = new Point[4];
			for(i=0; i < 4; i++)
			{
				four_p[i] = new Point(0, 0);
			}

			// four_p keeps the in-set neighbours of the current point in order; when kara is 2 the
			// first two entries are those neighbours, and a point with three in-set neighbours
			// returns false at once.
			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				int kara = 0;
				int j;
				for(j=0; j < 4; j++)
				{
					int px = p.x + addx[j];
					int py = p.y + addy[j];
					if(cc[px][py])
					{
						four_p[kara].x = px;
						four_p[kara].y = py;
						kara++;
					}
				}
				if(kara == 3) return false;
				else if(kara == 2)
				{
					// Points with two neighbours are classed by Kankei.Kankei2Point between those
					// neighbours, and the last of each class is kept in ptwo or thr.
					int kn = Kankei.Kankei2Point(four_p[0], four_p[1]);
					if(kn == KK_KOSUMI)
					{
						one++;
						ptwo = p;
					}
					else if(kn == KK_1KEN)
					{
						three++;
						thr = p;
					} 
				}
			}

			// Exactly one KK_KOSUMI point at getSumiLocate (1,1) together with one KK_1KEN point
			// at (1,2) returns false; every other case returns true.
			if(one == 1 && three == 1)
			{
				Point p1 = gban.getSumiLocate(ptwo);
				if(p1.x == 1 && p1.y == 1)
				{
					Point p2 = gban.getSumiLocate(thr);
					if(p2.x == 1 && p2.y == 2)
					{
						return false;
					}
				}
			}
		}
		return true;
	}	 

	private boolean shape5(Vector<Point> list)
	{
		int i;

		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < list.size(); i++)
		{
			Point p = list.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		// Example: five in a row gives w 5 and true at once; a plus gives four 1 and false; a 2x2
		// square plus one point gives one three-neighbour point and three two-neighbour points, so
		// false.
		if(w >= 4 || h >= 4)
		{
			return true;
		}
		else
		{
			int x, y;
			for(x=0; x <= 19; x++)
			{
				for(y=0; y <= 19; y++)
				{
					cc[x][y] = false;
				}
			}
			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				cc[p.x][p.y] = true;
			}			

			int four = 0;
			int three = 0;
			int two = 0;
			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				int kara = 0;
				int j;
				for(j=0; j < 4; j++)
				{
					int px = p.x + addx[j];
					int py = p.y + addy[j];
					if(cc[px][py])
					{
						kara++;
					}
				}
				if(kara == 4)
				{
					four++;
				}
				else if(kara == 3)
				{
					three++;
				}
				else if(kara == 2)
				{
					two++;
				}
			}

			if(four == 1)
			{
				return false;
			}
			if(three == 1 && two == 3)
			{
				return false;
			}
		}
		return true;
	}	

	private boolean shape6(Vector<Point> list)
	{
		int i;

		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < list.size(); i++)
		{
			Point p = list.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		// Only a 3x3 box is inspected; any other box returns true.
		if(w == 3 && h == 3)
		{				
			int x, y;
			for(x=0; x <= 19; x++)
			{
				for(y=0; y <= 19; y++)
				{
					cc[x][y] = false;
				}
			}
			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				cc[p.x][p.y] = true;
			}			

			int four = 0;
			int one = 0;

			for(i=0; i < list.size(); i++)
			{
				Point p = list.elementAt(i);
				int kara = 0;
				int j;
				for(j=0; j < 4; j++)
				{
					int px = p.x + addx[j];
					int py = p.y + addy[j];
					if(cc[px][py])
					{
						kara++;
					}
				}
				if(kara == 4)
				{
					four++;
				}
				else if(kara == 1)
				{
					one++;
				}
			}

			// False needs a point with four in-set neighbours and no point with only one, as in a
			// plus with two opposite corners: centre 4, each arm 2, each corner 2.
			if(four == 1 && one == 0)
			{
				return false;
			}
		}

		return true;
	}	

	private int shape7(Vector<Point> list, Goban gban)
	{
		int i;

		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < list.size(); i++)
		{
			Point p = list.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		// A box wider or taller than 4, or a full 4x4 box, gives 4.
		if(w <= 4 && h <= 4)
		{
			if(w >= 4 && h >= 4)
			{
				return 4;
			}
			else
			{
				int x, y;
				for(x=0; x <= 19; x++)
				{
					for(y=0; y <= 19; y++)
					{
						cc[x][y] = false;
					}
				}
				for(i=0; i < list.size(); i++)
				{
					Point p = list.elementAt(i);
					cc[p.x][p.y] = true;
				}			
	
				int four = 0;
				int one = 0;
	
				for(i=0; i < list.size(); i++)
				{
					Point p = list.elementAt(i);
					int kara = 0;
					int j;
					for(j=0; j < 4; j++)
					{
						int px = p.x + addx[j];
						int py = p.y + addy[j];
						if(cc[px][py])
						{
							kara++;
						}
					}
					if(kara == 4)
					{
						four++;
					}
					else if(kara == 2)
					{
						gban.getStatus(p);
					}
					else if(kara == 1)
					{
						one++;
					}
				}
				// In a 3x3 box a four-neighbour point with no one-neighbour point gives 2; in
				// other boxes a four-neighbour point gives 2 without one-neighbour points and 3
				// with them; everything else gives 4.
				if(w == 3 && h == 3)
				{
					if(four == 1 && one == 0)
					{
						return 2;
					}
				}
				else if(four == 1)
				{
					if(one == 0)
					{
						return 2;
					}
	
					return 3;
				}
			} 
		}

		return 4;
	}
	
	/**
	 * 6目くし形の眼数
	 *
	 * @param gban
	 * @return くし形でなければ-1
	 */
	private int countMe6kushi(Goban gban)
	{
		// -1 tells countMe that the region is not 2x3 or 3x2, so it goes on to is6mokuNakate.
		if(!isShapeKushi(gban)) return -1;

		int jiIro1 = ji_iro;
		Vector<Point> locate = getKushiMiddle2(gban);

		int i;
		int count = 0;
		// A middle point counts when it holds a stone or when getUtenai or getUtuTrr holds for the
		// own colour.
		for(i=0; i < locate.size(); i++)
		{
			Point p = locate.elementAt(i);
			if(gban.getStatus(p) != KUU || 
					gban.getUtenai(jiIro1, p) || 
					gban.getUtuTrr(jiIro1, p))
			{
				count++;
			}
		}
		// With no border points, 0 counted gives 4 and 1 gives 3; with border points, fewer than 2
		// gives 3; two counted gives 2.
		if(count < 2 && BorderSu==0)
		{
			if(count == 0)
			{
				return 4;
			}
			return 3;
		}
		else if(count < 2 && BorderSu >= 1)
		{
			return 3;
		}

		return 2;
	}
	
	/**
	 * くし形の中央の2点を返す
	 *
	 * @param gban
	 * @return
	 */
	private Vector<Point> getKushiMiddle2(Goban gban)
	{
		Vector<Point> tmp = new Vector<Point>(); 

		int i;
		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < yoso.size(); i++)
		{
			Point p = yoso.elementAt(i);
			if(x1 > p.x) x1 = p.x;
			if(y1 > p.y) y1 = p.y;
			if(x2 < p.x) x2 = p.x;
			if(y2 < p.y) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		int hm;
		// A box three wide picks the middle column, otherwise the middle row; example: x 4..6, y
		// 2..3 gives column 5 and points (5,2), (5,3).
		if(w==3)
		{
			hm = x1 + 1;
		}
		else
		{
			hm = y1 + 1;
		}
		Point p1 = new Point(0, 0);
		Point p2 = new Point(0, 0);
		for(i=0; i < yoso.size(); i++)
		{
			Point p = yoso.elementAt(i);
			if(w==3)
			{
				if(p.x == hm)
				{
					// x 0 marks p1 as unset, which works because board coordinates start at 1; a
					// later match overwrites p2.
					if(p1.x == 0)
					{
						p1.x = p.x;
						p1.y = p.y;
					}
					else
					{
						p2.x = p.x;
						p2.y = p.y;
					}
				}
			}
			else
			{
				if(p.y == hm)
				{
					if(p1.x == 0)
					{
						p1.x = p.x;
						p1.y = p.y;
					}
					else
					{
						p2.x = p.x;
						p2.y = p.y;
					}
				}
			}
		}

		tmp.addElement(p1);
		tmp.addElement(p2);

		return tmp;
	}
	
	/**
	 * Returns the first empty middle point of the 2x3 shape, or (0,0) when both hold stones.
	 */
	@SuppressWarnings("unused")
	private Point getKorosuTeKushi(Goban gban)
	{
		int i;
		Point tmp = new Point(0, 0);
		Vector<Point> middle = getKushiMiddle2(gban);
		for(i=0; i < middle.size(); i++)
		{
			Point p = middle.elementAt(i);	
			if(gban.getStatus(p) == KUU)
			{
				return p;
			}
		}

		return tmp;
	}

	/**
	 * 6目でくし形(2x3)か
	 *
	 * @param gban
	 * @return
	 */
	public boolean isShapeKushi(Goban gban)
	{
		int i;
		// Six distinct points whose box is 2x3 or 3x2 fill that rectangle exactly.
		if(yoso.size() != 6) return false;
		int x1, y1, x2, y2;
		x1 = 19;
		y1 = 19;
		x2 = 1;
		y2 = 1;
		for(i=0; i < yoso.size(); i++)
		{
			Point p = yoso.elementAt(i);
			if(p.x < x1) x1 = p.x;
			if(p.y < y1) y1 = p.y;
			if(p.x > x2) x2 = p.x;
			if(p.y > y2) y2 = p.y;
		}
		int w = x2 - x1 + 1;
		int h = y2 - y1 + 1;
		if(w == 2 && h == 3) return true;
		if(w == 3 && h == 2) return true;

		return false;
	}

	/**
	 * 境界の数を数える
	 * @param gban
	 */
	public void countBorderSu(Goban gban)
	{
		int i;
		// Border means ji state 1 for KURO and -1 for any other colour, while other methods accept
		// either 1 or -1 as border.
		BorderSu = 0;
		boader_locate.clear();
		for(i=0; i < yoso.size(); i++)
		{				
			Point p = yoso.elementAt(i);
			int jiSts = gban.getJiSts(p.x, p.y);
			if(ji_iro == KURO)
			{
				if(jiSts == 1)
				{
					BorderSu++;
					boader_locate.add(p);
				}
			}
			else
			{
				if(jiSts == -1)
				{
					BorderSu++;
					boader_locate.add(p);
				}
			}
		}
	}

	/**
	 * 石群を分断する空点を返す
	 *
	 * @param gban
	 * @return
	 */
	private Vector<Point> getPartLocate(Goban gban)
	{
		Vector<Point> tmp = new Vector<Point>();
		part_locate2 = new Vector<Point>();
		int jiIro2 = ji_iro^0x3;
		// kakeme_side must be current before isTateYokoKuu3 runs in the loop below.
		setKakemeSide(gban);
		for(int i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			if(p.x == 6 && p.y == 1)
			{
				p.x = p.x;
			}
			if(gban.getStatus(p) == 0)
			{
				// Empty points where getUtenai or getUtuTrr holds for the own colour are never cut
				// candidates.
				if(gban.getUtenai(ji_iro, p.x, p.y) || gban.getUtuTrr(ji_iro, p.x, p.y)) continue;
				int[] tate_keisha = gban.CheckTateYoko(p.x, p.y);
				if(isTateYokoKuu3(p, jiIro2, gban))
				{
					tmp.add(p);
				}
				else if(tate_keisha[0] + tate_keisha[jiIro2] >= 2)
				{
					// khit adds other-colour neighbours to the empty neighbours whose ji state is
					// not 0; two or more sends the point to PartCountMe, whose score of 4 or more
					// puts it in the result and 3 in part_locate2.
					int khit = tate_keisha[jiIro2];
					Vector<Point> tate_yoko_locate = gban.getTateYokoLocate(p, KUU);
					for(int j=0; j < tate_yoko_locate.size(); j++)
					{
						Point pp = tate_yoko_locate.elementAt(j);
						int jstsi = gban.getJiSts(pp.x, pp.y);
						if(jstsi != 0)
						{
							khit++;
						}
					}
					if(khit >= 2)
					{
						int kou = PartCountMe(p, gban);
						if(kou >= 4)
						{
							tmp.add(p);
						}
						else if(kou == 3)
						{
							part_locate2.add(p);
						}
					}
				}
			}
		}
		return tmp;
	}

	/**
	 * 縦横に掛け目でない空点が3つ以上あるか
	 *
	 * @param np
	 * @param jiIro2
	 * @param gban
	 * @return
	 */
	public boolean isTateYokoKuu3(Point np, int jiIro2, Goban gban)
	{
		// Needs at least three neighbours that are empty or other-coloured, then at least three
		// listed points with ji state 2 or -2, no kakeme 1 or 2, and no place in kakeme_side.
		int[] keisha = gban.CheckTateYoko(np.x, np.y);
		if(keisha[jiIro2] + keisha[0] >= 3)
		{
			int i;
			int kara = 0;
			Vector<Point> tate_yoko_kuu_locate = gban.getTateYokoLocateKUU(np, jiIro2);
			for(i=0; i < tate_yoko_kuu_locate.size(); i++)
			{
				Point p1 = tate_yoko_kuu_locate.elementAt(i);
				int jiSts = gban.getJiSts(p1.x, p1.y);
				if(jiSts != -2 && jiSts != 2) continue;
				int kakeme = gban.getKakeme(p1);
				if(kakeme == 1 || kakeme == 2) continue;
				if(!isExistKakemeSide(p1))
				{
					kara++;
				} 
			}
			if(kara >= 3) return true;
		}

		return false;
	}
	
	public Vector<Point> getKalemeSide()
	{
		return kakeme_side;
	}
	
	private boolean isExistKakemeSide(Point np)
	{
		int i;
		for(i=0; i < kakeme_side.size(); i++)
		{
			Point p1 = kakeme_side.elementAt(i);
			if(p1.x == np.x && p1.y == np.y)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 掛け目の縦横の空点を登録する
	 *
	 * @param gban
	 */
	private void setKakemeSide(Goban gban)
	{
		int i, j;
		// Cleared first so entries from an earlier board state do not remain; addKakemeSide keeps
		// each coordinate once.
		kakeme_side.clear();
		for(i=0; i < ji_su; i++)
		{
			Point np = getYoso(i);
			if(gban.getKakeme(np) == 1)
			{
				Vector<Point> tate_yoko_locate = gban.getTateYokoLocate(np, KUU);
				for(j=0; j < tate_yoko_locate.size(); j++)
				{
					addKakemeSide(tate_yoko_locate.elementAt(j));
				}
			}
		} 	
	}
	
	private void addKakemeSide(Point np)
	{
		for(int i=0; i < kakeme_side.size(); i++)
		{
			Point p1 = kakeme_side.elementAt(i);
			if(p1.x == np.x && p1.y == np.y)
			{
				return;
			}
		} 
		kakeme_side.addElement(np);
	}
	
	/**
	 * p0で分断したときの各部分の眼数の合計
	 *
	 * @param p0
	 * @param gban
	 * @return
	 */
	private int PartCountMe(Point p0, Goban gban)
	{
		int i, j;

		// Marks the region in PartJiSts, then removes p0 so each fill from one of its neighbours
		// stays on one side of the cut.
		initPartJists();
		PartJiSts[p0.x][p0.y] = false;
		Vector dango_target = new Vector();
		// Only neighbours with a ji state other than 0 start a fill; a fill whose start point is
		// already in a stored piece is skipped, so each piece is stored once.
		Vector<Point> locate = gban.getTateYokoLocateKUU(p0, ji_iro^0x3);
		for(i=0; i < locate.size(); i++)
		{
			Point p1 = locate.elementAt(i);
			int jiSts = gban.getJiSts(p1.x, p1.y);
			if(jiSts != 0)
			{
				PartJiDango(p1);
				boolean flag = false;
				// dngList is cleared by the next PartJiDango call, so the stored piece is what
				// Util.clonePoint returns rather than dngList itself.
				Point np1 = dngList.elementAt(0);
				for(j=0; j < dango_target.size(); j++)
				{
					Vector list = (Vector)dango_target.elementAt(j);
					for(int l=0; l < list.size(); l++)
					{
						Point p = (Point)list.elementAt(l);
						if(np1.x == p.x && np1.y == p.y)
						{
							flag = true;
							break;
						}
					}
				}
				if(!flag)
				{
					dango_target.add(Util.clonePoint(dngList));
				}
			}
		}

		int[] kou = new int[10];
		for(i=0; i < dango_target.size(); i++)
		{
			kou[i] = 0;
		}
		for(i=0; i < dango_target.size(); i++)
		{
			Vector list = (Vector)dango_target.elementAt(i);
			int n = list.size();
			// Single point: kakeme 0 or 3 scores 2, or 1 on a border; kamo scores 1; kakeme 1
			// scores 0.
			if(n == 1)
			{
				Point p = (Point)list.elementAt(0);
				int kakeme = gban.getKakeme(p);				 
				if(kakeme == 3 || kakeme == 0)
				{
					int jiSts = gban.getJiSts(p.x, p.y);  
					if(jiSts == 1 || jiSts == -1)
					{
						kou[i] = kou[i] + 1;
						continue;
					} 
					kou[i] = kou[i] + 2;
				}
				else if(kakeme == 2)
				{
					kou[i] = kou[i] + 1;
				}
			}
			else if(n == 2)
			{
				// Two points: any kakeme 1 scores 0; one kamo scores 1 with a border point, else
				// 2; with no kamo, one border point scores 1 if weak, else 2; no border scores 2;
				// two border points or two kamo score 0.
				Point np = new Point(0, 0);
				int nja = 0, d1 = 0, dn = 0;
				for(j=0; j < 2; j++)
				{
					Point p = (Point)list.elementAt(j);
					int kakeme = gban.getKakeme(p);				 
					if(kakeme == 1)
					{
						d1++;
					}
					else if(kakeme == 2)
					{
						dn++;
					} 
					int jiSts = gban.getJiSts(p.x, p.y);
					if(jiSts == 1 || jiSts == -1)
					{
						np = p; 
						nja++;
					}
				}
				if(d1 == 0)
				{
					if(dn > 0)
					{
						if(dn == 1)
						{
							if(nja == 1)
							{
								kou[i] = kou[i] + 1;
							}
							else
							{
								kou[i] = kou[i] + 2;
							}
						}
					}
					else if(nja == 1)
					{
						//境界が隅にあるか、周りに空点が多ければ弱い
						int weak = 0;
						// Weak means the border point's getSumiLocate is (1,1), or it has two or
						// more empty neighbours whose ji state is 0.
						for(j=0; j < 2; j++)
						{
							Point p = (Point)list.elementAt(j);
							int jiSts = gban.getJiSts(p.x, p.y);
							if(jiSts == 1 || jiSts == -1)
							{
								Point sp = gban.getSumiLocate(p);
								if(sp.x == 1 && sp.y == 1)
								{
									weak = 1;
								}
							}
						}
						if(weak == 0)
						{
							Vector<Point> tate_yoko_locate = gban.getTateYokoLocate(np, KUU);
							int count = 0;
							for(j=0; j < tate_yoko_locate.size(); j++)
							{
								Point pp = tate_yoko_locate.elementAt(j);
								if(gban.getJiSts(pp.x, pp.y) == 0)
								{
									count++;
								}
							}
							if(count >= 2)
							{
								weak = 1;
							}
						}
						if(weak == 1)
						{
							kou[i] = kou[i] + 1;
						}
						else
						{
							kou[i] = kou[i] + 2;
						}
					}
					else if(nja == 0)
					{
						kou[i] = kou[i] + 2;
					}
				}
			}
			else if(n == 3)
			{
				// Three points are tested in order: no flags and an empty centre scores 3 (2 with
				// a stone there); one kakeme scores 2 if it is empty, else 1; one kamo scores 2
				// with an empty neighbour, else 1; one or two border points score 2; anything else
				// scores 0.
				int ka = 0;
				int kamo = 0;
				int na = 0;
				int ka_idx = 0;
				int kamo_idx = 0;
				for(j=0; j < 3; j++)
				{
					Point p = (Point)list.elementAt(j);
					int kakeme = gban.getKakeme(p);
					if(kakeme == 1)
					{
						ka++;
						ka_idx = j;
					}
					else if(kakeme == 2)
					{
						kamo++;
						kamo_idx = j;
					}
					int jiSts = gban.getJiSts(p.x, p.y);  
					if(jiSts == 1 || jiSts == -1)
					{
						na++;
					}
				}
				if(ka == 0 && kamo == 0 && na == 0)
				{
					if(gban.getStatus(CenterOf3moku((Point)list.elementAt(0),
							(Point)list.elementAt(1),
							(Point)list.elementAt(2))) == KUU)
					{
						kou[i] = kou[i] + 3;
					}
					else
					{
						kou[i] = kou[i] + 2;
					}
				}
				else if(ka == 1)
				{
					if(gban.getStatus((Point)list.elementAt(ka_idx)) == KUU)
					{
						kou[i] = kou[i] + 2;
					}
					else
					{
						kou[i] = kou[i] + 1;
					}
				}
				else if(kamo == 1)
				{
					if(gban.CheckTateYoko((Point)list.elementAt(kamo_idx))[0] > 0)
					{
						kou[i] = kou[i] + 2;
					}
					else
					{
						kou[i] = kou[i] + 1;
					}
				}
				else if(na == 1)
				{
					kou[i] = kou[i] + 2;
				}
				else if(na == 2)
				{
					kou[i] = kou[i] + 2;
				}
			}
			else
			{
				// Four or more points score 2 when at least one of them is not kakeme 1.
				int bai = 0;
				for(j=0; j < list.size(); j++)
				{
					Point p = (Point)list.elementAt(j);
					int kakeme = gban.getKakeme(p);
					if(kakeme == 1)
					{
						bai++;
					}
				}
				if((list.size() - bai) > 0)
				{
					kou[i] = kou[i] + 2;
				}
			}
		}

		// Example: pieces of one plain interior point (2) and a flag-free three-point line with an
		// empty centre (3) sum to 5, so getPartLocate keeps the cut.
		int sum = 0;
		for(i=0; i < dango_target.size(); i++)
		{
			sum = sum + kou[i];
		}
		if(sum == 4)
		{
			for(i=0; i < dango_target.size(); i++)
			{
			}
		}
		return sum;
	}
	
	private void initPartJists()
	{
		int i, j;
		// Clears only indexes 1..19, then marks every region point.
		for(j=1; j <= 19; j++)
		{
			for(i=1; i <= 19; i++)
			{
				PartJiSts[i][j] = false;
			}
		}
		for(i=0; i < ji_su; i++)
		{
			Point p = yoso.elementAt(i);
			PartJiSts[p.x][p.y] = true;
		}
	}
	
	/**
	 * pからつながる点をdngListに集める
	 *
	 * @param p
	 */
	private void PartJiDango(Point p)
	{
		int i, j, k, l;
		for(j=0; j <= 19; j++)
		{
			for(i=0; i <= 19; i++)
			{
				cc[i][j] = false;
			}
		}
		dngList.removeAllElements();
		Point np1 = new Point(p.x, p.y);
		dngList.addElement(np1);
		cc[p.x][p.y] = true;

		// Breadth-first fill: s is the size of the last round and k1 its start in dngList; it
		// stops when a round adds nothing, and a start point outside the region yields just
		// itself.
		int s = dngList.size();
		int k1 = 0;

		while(true)
		{
			if(s > 0) 
			{
				awdList.removeAllElements();
				for(l=k1; l < k1 + s; l++)
				{
					np1 = dngList.elementAt(l);
					for(k=0; k < 4; k++)
					{
						PartAddAwd(np1, addx[k], addy[k]); 
					} 
				}
				k1 = k1 + s;
				if(awdList.size() > 0)
				{ 
					for(k=0; k < awdList.size(); k++)
					{
						np1 = awdList.elementAt(k);
						dngList.addElement(np1);
					}
				} 
			}

			s = awdList.size();
			if(s == 0) 
				break;
		}
	}
	
	/**
	 * @param np
	 * @param awdx
	 * @param awdy
	 */
	private void PartAddAwd(Point np, int awdx, int awdy)
	{
		int addx = np.x + awdx;
		int addy = np.y + awdy;
		// A cell is marked visited in cc even when it is not added, so each cell is examined once
		// per fill.
		if(cc[addx][addy]) return;
		cc[addx][addy] = true;

		// Growth happens only from region points into region points; p0, set false, is never
		// entered.
		if(!PartJiSts[np.x][np.y]) return;

		if(PartJiSts[np.x][np.y] != PartJiSts[addx][addy]) return;

		Point np2 = new Point(addx, addy);
		awdList.add(np2);
	}
	
	/**
	 * 3目の中心点
	 *
	 * @param np1
	 * @param np2
	 * @param np3
	 * @return
	 */
	private Point CenterOf3moku(Point np1, Point np2, Point np3)
	{
		Point tmp = new Point(0, 0);

		int x1, y1, x2, y2;
		x1 = np1.x;
		y1 = np1.y;
		x2 = np1.x;
		y2 = np1.y;
		if(np2.x < x1) 
			x1 = np2.x;
		if(np2.y < y1) 
			y1 = np2.y;
		if(x2 < np2.x) 
			x2 = np2.x;
		if(y2 < np2.y) 
			y2 = np2.y;
		if(np3.x < x1) 
			x1 = np3.x;
		if(np3.y < y1) 
			y1 = np3.y;
		if(x2 < np3.x) 
			x2 = np3.x;
		if(y2 < np3.y) 
			y2 = np3.y;

		// Three points in one column or row give the middle by averaging, e.g. (5,2),(5,3),(5,4)
		// give (5,3); an L gives its corner, e.g. (3,3),(3,4),(4,4) give (3,4).
		if(x1 == x2)
		{
			tmp.x = x1;
			tmp.y = (y1 + y2) / 2;
		}
		else if(y1 == y2)
		{
			tmp.x = (x1 + x2) / 2;
			tmp.y = y1;
		}
		else
		{
			if(np1.x == np2.x || np1.x == np3.x)
			{
				tmp.x = np1.x;
			}
			else
			{
				tmp.x = np2.x;
			}

			if(np1.y == np2.y || np1.y == np3.y)
			{
				tmp.y = np1.y;
			}
			else
			{
				tmp.y = np2.y;
			}
		}

		return tmp;
	}
	
	@SuppressWarnings("unused")
	private int CheckTateYokoKuu3(Goban gban)
	{
		// Counts region points whose neighbours include at least three listed points with ji state
		// 2 or more, or -2 or less, while the kakeme test reads the centre point p.
		int jiIro2 = ji_iro^0x3;

		int flag_k = 0;
		for(int i=0; i < ji_su; i++)
		{
			Point p = yoso.elementAt(i);
			int[] keisha_locate = gban.CheckTateYoko(p.x, p.y);
			if(keisha_locate[0] + keisha_locate[jiIro2] >= 3)
			{
				Vector<Point> kuu_locate = gban.getTateYokoLocateKUU(p, jiIro2);
				int home_kuu = 0;
				for(int j=0; j < kuu_locate.size(); j++)
				{
					Point p1 = kuu_locate.elementAt(j);
					int jiSts = gban.getJiSts(p1.x, p1.y);
					if(jiSts < 2 && jiSts > -2) continue;
					int kakeme = gban.getKakeme(p);
					if(kakeme != 1 && kakeme != 2)
						home_kuu++;
				}
				if(home_kuu >= 3) flag_k++;
			}
		}

		return flag_k;
	}

	/**
	 * 中手で殺す手
	 *
	 * @param gban
	 * @return
	 */
	public Point getKorosuTeNakate(Goban gban)
	{
		int i;
		Point tmp = new Point(0, 0);
		// Uses part_locate as left by the last countMe path; one cut point is returned directly,
		// with the message set for three-point regions.
		int part_siyo_su = part_locate.size();
		if(part_siyo_su == 1)
		{
			tmp = part_locate.elementAt(0);
			if(ji_su == 3)message = "３目中手";
		}
		else if(part_siyo_su == 2)
		{
			Point p1 = part_locate.elementAt(0);
			Point p2 = gban.getSumiLocate(p1);
			// With two cut points, both having getSumiLocate x 1 and y 1 or 2, the one at y 2 is
			// chosen, the second one first; otherwise (0,0).
			if(p2.x == 1 && (p2.y == 1 || p2.y == 2))
			{
				Point p3 = part_locate.elementAt(1);
				Point p4 = gban.getSumiLocate(p3);
				if(p4.x == 1 && (p4.y == 1 || p4.y == 2))
				{
					if(p4.y == 2)
					{
						tmp = p3;
						return tmp;
					}
					else if(p2.y == 2)
					{
						tmp = p1;
						return tmp;
					}
				}
			}

			for(i=0; i < 2; i++)
			{
				gban.getJiSts(part_locate.elementAt(i));
			}
 		}

		return tmp;
	}

	/**
	 * 境界の空点で殺す手
	 *
	 * @param gban
	 * @return
	 */
	public Point getKorosuTeBoader(Goban gban)
	{
		int i;

		Point tmp = new Point(0, 0);
 		for(i=0; i < boader_locate.size(); i++)
		{
			Point p = boader_locate.elementAt(i);
			int st = gban.getStatus(p);
			int j = gban.getJiSts(p);
			// Returns the first border point that is now empty with ji state 0, or (0,0).
			if(st == KUU && j == 0)
			{
				tmp = p;
				break;
			}
		}

		return tmp;
	}
	
	/**
	 * 掛け目で殺す手
	 *
	 * @param gban
	 * @return
	 */
	public Point getKorosuTeKakeme(Goban gban)
	{
		int i;
		Point tmp = new Point(0, 0);

		// Reads KakemeSu and KakemeKamoSu from the last CheckKakeme pass and the board's marks;
		// with neither set it returns (0,0).
		if(KakemeSu == 0 && KakemeKamoSu == 0) return tmp;

		int jiIro1 = ji_iro;
		int jiIro2 = ji_iro^0x3;
		if(kakeme == 2)
		{
			// One point: the first getKsmLocate point with ji state 0 where getUtuTrr does not
			// hold for the other colour, or where Basic.isKouAttack holds.
			if(ji_su == 1)
			{
				Point p = getYoso(0);
				Vector locate = gban.getKsmLocate(p, 0);
				for(i=0; i < locate.size(); i++)
				{
					Point p1 = (Point)locate.elementAt(i);
					if(gban.getJiSts(p1) == 0)
					{
						if(!gban.getUtuTrr(jiIro2, p1)
								|| Basic.isKouAttack(jiIro2, p1, gban))
						{
							tmp = p1;
							break;
						} 
					} 
				}
			} 
			else if(ji_su == 2)
			{
				// Two points: an empty kakeme-1 point where the other colour is not blocked by
				// getUtenai; an empty kamo point on a border; or a kamo stone's single
				// getKsmLocate point when getUtuTrr does not hold for the own colour.
				for(i=0; i < ji_su; i++)
				{
					Point p = getYoso(i);
					int j = gban.getKakeme(p);
					if(j == 1)
					{
						int st = gban.getStatus(p);				
						if(st == KUU)
						{
							if(gban.getUtenai(jiIro2, p) == false)
							{
								tmp = p;
								break;
							} 
						}
					}
					else if(j == 2)
					{
						if(gban.getStatus(p) == KUU)
						{
							int jiSts2 = gban.getJiSts(p);
							if(jiSts2 == 1 || jiSts2 == -1)
							{
								tmp = p;
								break;
							} 
						}
						else
						{
							Vector location = gban.getKsmLocate(p, 0);
							if(location.size() == 1)
							{
								Point p1 = (Point)location.elementAt(0);
								if(!gban.getUtuTrr(jiIro1, p1))
								{
									tmp = p1;
									break;
								}
							}
						}
					}
				}
			} 
			else if(ji_su == 3)
			{
				// Three points: an empty kakeme-1 point, else a stone's only empty neighbour open
				// to the other colour; a kamo stone gives its single getKsmLocate point, or the
				// first with ji state 0.
				for(i=0; i < 3; i++)
				{
					Point p = getYoso(i);
					int j = gban.getKakeme(p);
					int st = gban.getStatus(p);
					if(j == 1)
					{
						if(st == KUU)
						{
							tmp = p;
							break;		
						} 
						else
						{
							Vector<Point> locate2 = gban.getTateYokoLocate(p, KUU);
							if(locate2.size() == 1)
							{
								Point p2 = locate2.elementAt(0);
								if(!gban.getUtenai(jiIro2, p2))
								{
									tmp = p2;
									break;
								}
							}
						}
					}
					else if(j == 2 && st != KUU)
					{
						Vector<Point> locate = gban.getKsmLocate(p, 0);
						if(locate.size() == 1)
						{
							tmp = locate.elementAt(0);
							break;
						} 
						for(int k=0; k < locate.size(); k++)
						{
							Point p1 = locate.elementAt(k);
							if(gban.getJiSts(p1) == 0)
							{
								return p1;
							}
						}	
					}
				}
			}
			else
			{
				// Larger regions take the first empty kakeme-1 point or the first kamo point with
				// exactly one getKsmLocate point.
				for(i=0; i < ji_su; i++)
				{
					Point p = getYoso(i);
					int st = gban.getStatus(p);
					int j = gban.getKakeme(p);
					if(j == 1)
					{
						if(st == KUU)
						{
							tmp = p;
							break;
						}
					}
					else if(j == 2)
					{
						Vector location = gban.getKsmLocate(p, 0);
						if(location.size() == 1)
						{
							tmp = (Point)location.elementAt(0);
							break;
						}
					}
				} 	
			}
		}
		else
		{
			// Without kakeme 2 the same rule as for larger regions applies at every size.
			for(i=0; i < ji_su; i++)
			{
				Point p = getYoso(i);
				int st = gban.getStatus(p);
				int j = gban.getKakeme(p);
				if(j == 1)
				{
					if(st == KUU)
					{
						tmp = p;
						break;
					}
				}
				else if(j == 2)
				{
					gban.CheckTateYoko(p);
					Vector<Point> locate = gban.getKsmLocate(p, 0);
					if(locate.size() == 1)
					{
						tmp = locate.elementAt(0);
						break;
					} 
				}
			}
		}

		return tmp;
	}
	
	public void ResetKakeme(Goban gban)
	{
		int i;

		// Clears the counters and every board mark for the region, but not the kakeme lists or
		// MeSu; call ResetMe too before recounting eyes.
		kakeme = 0;
		KakemeSu = 0;
		KakemeKamoSu = 0;
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			gban.setKakeme(p, 0); 
		}
	}

	public void ResetMe()
	{
		// Only MeSu returns to -1; BorderSu and the cached ji_list keep their values, so countMe
		// reuses them.
		MeSu = -1;
	}
	
	/**
	 * 地を狭める手の候補
	 *
	 * @param gban
	 * @return
	 */
	public Vector<Point> JiSebameru(Goban gban)
	{
		int i, j;
		Vector<Point> tmp = new Vector<Point>();
		// For each border point's empty neighbour p2 with ji state 0, skipped when CheckTateYoko
		// indexes 0 and 3 add up to 4, p3 from Basic.GetOverSide is chosen if its status is 0 with
		// three or more empty neighbours, otherwise p2.
		for(i=0; i < boader_locate.size(); i++)
		{
			Point p = boader_locate.elementAt(i);
			Vector<Point> locate = gban.getTateYokoLocate(p, KUU);
			for(j=0; j < locate.size(); j++)
			{	
				Point p2 = locate.elementAt(j);
				if(gban.getJiSts(p2) != 0) continue;

				int[] keisha = gban.CheckTateYoko(p2);
				if(keisha[0]+keisha[3] == 4)
				{
					continue;
				} 

				Point p3 = Basic.GetOverSide(p, p2);
				int st2 = gban.getStatus(p3);
				if(st2 == 0)
				{
					keisha = gban.CheckTateYoko(p3);
					if(keisha[0] >= 3)
					{
						Util.addPoint(tmp, p3);
					}
					else
					{
						Util.addPoint(tmp, p2);
					}
				}
				else
				{
					Util.addPoint(tmp, p2);
				}
			}
		}

		return tmp;
	}
	
	/**
	 * 4目以上の石群の掛け目で殺す手
	 *
	 * @param gban
	 * @return
	 */
	public Point getKorosuTe4kakeme(Goban gban)
	{
		int i;
		Point tmp = new Point(0, 0);
		// Returns the first kamo stone with exactly one getKsmLocate point that the other colour
		// is not blocked from by getUtenai, or (0,0).
		if(KakemeSu == 0 && KakemeKamoSu == 0) return tmp;

		int jiIro2 = ji_iro^0x3;
		for(i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			int st = gban.getStatus(p);
			int j = gban.getKakeme(p);
			if(j == 2 && st != KUU)
			{
				Vector<Point> locate = gban.getKsmLocate(p, 0);
				if(locate.size() == 1)
				{
					Point np = locate.elementAt(0);
					if(!gban.getUtenai(jiIro2, np))
					{
						tmp = np;
						break;
					}
				} 
			}
		} 	

		return tmp;
	}
	
	public Vector<Point> getKakemeLocate()
	{
		// The list from the last CheckKakeme pass; getKakemeLocate(gban) instead reads kakeme-1
		// marks from the board now.
		return kakeme_locate;
	}
	
	public Vector<Point> getKakemeLocate(Goban gban)
	{
		Vector<Point> tmp = new Vector<Point>();

		for(int i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			if(gban.getKakeme(p) == 1)
			{
				tmp.add(p);
			}
		}

		return tmp;
	}
	
	public Vector<Point> getKakemeKamoLocate()
	{
		return kakeme_kamo_locate;
	}
	
	public int getKuuSu(Goban gban)
	{
		int st;

		int tmp = 0;

		// Counts empty points on the board now, unlike kuu_locate, which reflects the last
		// initLocate.
		for(int i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			st = gban.getStatus(p);
			if(st == KUU) tmp++;
		}
		
		return tmp;
	}

	public Vector<Point> getKuuLocate(Goban gban)
	{
		Vector<Point> tmp = new Vector<Point>();
		for(int i=0; i < ji_su; i++)
		{
			Point p = getYoso(i);
			if(gban.getStatus(p) == KUU)
			{
				tmp.add(p);
			}
		}

		return tmp;
	}

}
