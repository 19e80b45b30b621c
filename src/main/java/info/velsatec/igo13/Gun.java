/*
 * Models one group of same-coloured chains (ren) on a Goban and judges its life: stones, eyes,
 * nearby relation points, liberties, surrounding enemy groups, capturing races and seki. Results
 * depend on earlier calls, since isi_su and yoso are set only by countIsiSu, MeSu by countMe or
 * setMeSu, round_gun_list by GunRound, kl_list by addNear and FreeSu by CheckFree. Other groups
 * are reached only by number through goban.getGun, and many methods change neighbouring groups'
 * death, semeai and eye state as well as the board's per-point death and ji status. When a group
 * is judged dead, GunModifyJiSts rebuilds the territory around it and hands it to the surrounding
 * groups, linking them when there are several.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class Gun implements GoConst{
	private int gun_no;             // 群の番号
	private int isi_iro;	        // 石の色
	/**
	 * Total stone count over all chains; stays 0 until countIsiSu runs.
	 */
	private int isi_su;
	/**
	 * Chain numbers, copied once from the constructor argument and never changed afterwards.
	 */
	private int[] ren_no;        // 連番号
	private Vector<Integer> ji_list;        // 地リストポインタ
	/**
	 * Every stone point, chain by chain, rebuilt by countIsiSu; getYoso, getLastYoso and
	 * GunModifyJiSts index it, so countIsiSu must run first.
	 */
	private Vector<Point> yoso;	//連リストを連結した後の座標
	/**
	 * Front liberty points found by the most recent countDameSu call; getDameLocate and getDameSu
	 * return this last result.
	 */
	private Vector<Point> dame_locate;
	/**
	 * Eye count summed over the territories by countMe; setSemeaiLost may raise a neighbour's
	 * value to 4.
	 */
	private int MeSu;
	/**
	 * Holds at most one entry per target point ToBL, because addNear replaces or drops duplicates.
	 */
	private Vector<GunFromTo> kl_list;    // 近い連リスト
	/**
	 * Number of points accepted by the latest CheckFree call.
	 */
	private int FreeSu;
	/**
	 * CheckFree appends to this list and nothing in the class clears it.
	 */
	private Vector<Point> free_list;    // フリーリスト
	private boolean seki;           // セキ
	private boolean death;          // 死んでる
	/**
	 * Distinct numbers of opponent groups touching any stone of this group, built by GunRound.
	 */
	private Vector<Integer> round_gun_list;   // 周りの連リスト
	/**
	 * Set by CheckDeathLevel1; ReCheckDeathLevel1 can clear it again when two neighbouring groups
	 * are both judged dead.
	 */
	private boolean death_level1;
	//セメアイ
	private boolean semeai;         // セメアイ
	private boolean semeai_lost;    // セメアイの負け
	private boolean semeai_win;     // セメアイの勝ち
	//キルロケーション
	private Vector<Integer> link_gun_list;         //結合連
	/**
	 * Only appended by addKiruLocate and returned by getKiruLocate.
	 */
	private Vector<Point> kr_locate;

	/**
	 * isi_su, FreeSu and death_level1 keep their Java defaults (0 and false) until the counting
	 * and checking methods run.
	 */
	public Gun(int gun_no, int isi_iro, Vector<Integer> ren_no,
                     Vector<Integer> ji_list){
		this.ji_list = new Vector<Integer>();
		this.yoso = new Vector<Point>();
		this.dame_locate = new Vector<Point>();
		this.kl_list = new Vector<GunFromTo>();
		this.free_list = new Vector<Point>();
		this.round_gun_list = new Vector<Integer>();
		this.link_gun_list = new Vector<Integer>();
		this.kr_locate = new Vector<Point>();
		seki = false;
		death = false;
		semeai = false;
		semeai_lost = false;
		semeai_win = false;

		this.gun_no = gun_no;
		this.isi_iro = isi_iro;
		// Unboxes the chain numbers into a plain array, so later changes to the caller's Vector
		// have no effect here.
		this.ren_no = new int[ren_no.size()];
		for (int i = 0; i < ren_no.size(); i++){
			this.ren_no[i] = ren_no.elementAt(i).intValue();
		}
		// Keeps the caller's Vector itself, not a copy, so addJi and removeJi edit the same list
		// the caller passed in.
		this.ji_list = ji_list;
		MeSu = 0;
	}

	public int getGunNo(){ return gun_no;}
	public int getIsiIro(){ return isi_iro;}
	public int getIsiSu(){ return isi_su;}
	public int[] getRenNo() { return ren_no;}
	/**
	 * Returns one representative point per chain, the first stone of each, in ren_no order.
	 */
	public Vector<Point> getRenBL(Goban goban){
		Vector<Point> RenBL = new Vector<Point>();
		for (int i = 0; i < ren_no.length; i++){
			RenBL.add(goban.getRen(ren_no[i]).getYoso(0));
		}
		return RenBL;
	}
	public int getRenSu(){ return ren_no.length;}
	public int getJisu(){ return ji_list.size();}
	public int getJiNo(int index){ return ji_list.elementAt(index).intValue();}
	public int getMeSu(){ return MeSu;}
	/**
	 * Adds the stored MeSu of each linked group to this one without recounting them; for example,
	 * own 1 plus links holding 1 and 2 gives 4.
	 */
	public int getMeSu(Goban goban){
		int mesu_ = MeSu;
		int LinkGunSu = getLinkGunSu();
		if (LinkGunSu > 0){
			for (int i = 0; i < LinkGunSu; i++){
				int GunNo = getLinkGunNo(i);
				int mesu = goban.getGun(GunNo).getMeSu();
				mesu_ += mesu;;
			}
		}
		return mesu_;
	}
	public int getFreeSu(){ return FreeSu;}
	public int getRoundGunSu(){ return round_gun_list.size();}
	public int getRoundGunNo(int index){
		Integer RoundGun = round_gun_list.elementAt(index);
		return RoundGun.intValue();
	}
	/**
	 * Keeps, in round_gun_list order, only the neighbouring groups whose semeai flag is set.
	 */
	public Vector<Integer> getSemeaiRoundGun(Goban goban){
		Vector<Integer> answer = new Vector<Integer>();
		for (int i = 0; i < round_gun_list.size(); i++){
			Integer RoundGunNoI = round_gun_list.elementAt(i);
			int RoundGunNo = RoundGunNoI.intValue();
			Gun RoundGun = goban.getGun(RoundGunNo);
			if (RoundGun.getSemeai()){
				answer.add(RoundGunNoI);
			}
		}
		return answer;
	}
	public Point getYoso(int index){ return yoso.elementAt(index);}
	public Point getLastYoso(){ return yoso.elementAt(yoso.size() - 1);}
	/**
	 * Private, but GunModifyJiSts calls it on neighbouring Gun objects; it does no duplicate
	 * check.
	 */
	private void addJi(int ji_no){ ji_list.add(new Integer(ji_no));}
	/**
	 * Removes only the first matching entry; a number not in the list leaves it unchanged.
	 */
	public void removeJi(int ji_no){
		for (int i = 0; i < ji_list.size(); i++){
			int itrji_no = ji_list.elementAt(i).intValue();
			if (ji_no == itrji_no){
				ji_list.remove(i);
				break;
			}
		}
	}
	/**
	 * Clears yoso before refilling it, so repeated calls do not duplicate points.
	 */
	public void countIsiSu(Goban goban){
		isi_su = 0;
		yoso.clear();
		for (int i = 0; i < ren_no.length; i++){
			Ren ren = goban.getRen(ren_no[i]);
			isi_su += ren.getIsiSu();
			for (int j = 0; j < ren.getIsiSu(); j++){
				Point locate = ren.getYoso(j);
				yoso.add(locate);
			}
		}
	}
	/**
	 * Sums Ji.countMe over every territory of the group; GunModifyJiSts calls ResetMe on the
	 * territories before calling this.
	 */
	public void countMe(Goban goban){
		MeSu = 0;
		if (gun_no == 7){
			MeSu = 0;
		}
		for (int i = 0; i < ji_list.size(); i++){
			int jno = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(jno);
			MeSu += ji.countMe(goban);
		}
	}
	public void ResetMe(Goban goban){
		for (int i = 0; i < ji_list.size(); i++){
			int jno = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(jno);
			ji.ResetMe();
		}
	}
	public boolean getSemeai(){ return semeai;}
	public void setSemeai(boolean flag){
		if (gun_no == 2 && flag){
			gun_no = 2;
		}
		semeai = flag;
	}
	/**
	 * Counts the neighbouring groups flagged semeai; SemeaiCheckLost uses this to tell a
	 * one-on-one race from a many-sided one.
	 */
	public int getSemeaiCount(Goban goban){
		int cnt = 0;
		for (int i = 0; i < round_gun_list.size(); i++){
			int itr_ren_no = round_gun_list.elementAt(i).intValue();
			Gun ren = goban.getGun(itr_ren_no);
			if (ren.getSemeai()){
				cnt++;
			}
		}
		return cnt;
	}
	public boolean getSemeaiLost(){ return semeai_lost;}
	public boolean getSemeaiWin(){ return semeai_win;}
	public void setMeSu(int MeSu){ this.MeSu = MeSu;}
	/**
	 * Pushes the flag onto the board through setDeath. When flag is true, semeai neighbours are
	 * marked winners; every non-semeai neighbour, for either flag, has its MeSu raised to at least
	 * 4 (1 becomes 4, 5 stays 5).
	 */
	public void setSemeaiLost(boolean flag, Goban goban){
		if (gun_no == 1){
			gun_no = 1;
		}
		semeai_lost = flag;
		setDeath(flag, goban);
		for (int i = 0; i < round_gun_list.size(); i++){
			int itr_ren_no = round_gun_list.elementAt(i).intValue();
			Gun ren = goban.getGun(itr_ren_no);
			if (ren.getSemeai()){
				if (flag) ren.setSemeaiWin(true);
				continue;
			}
			int iren_mesu = ren.getMeSu();
			if (iren_mesu < 4){
				ren.setMeSu(4);
			}
		}
	}
	public void setSemeaiWin(boolean flag){ semeai_win = flag;}

	public boolean getDeathLevel1(){ return death_level1;}
	public void setDeathLevel1(boolean flag){ death_level1 = flag;}
	public boolean getSeki(){ return seki;}
	public void setSeki(boolean flag){ seki = flag;}
	public boolean getDeath(){ return death;}
	public Vector<GunFromTo> getNearList(){ return kl_list;}
	public Vector<Point> getFreeList(){ return free_list;}
	/**
	 * Weights each stone by 4, and each territory point and each stone counted by Ji.getIsiSu by
	 * 2; for example, 3 stones and one territory of 2 points holding 1 stone give 12 + 4 + 2 = 18.
	 */
	public int getValue(Goban goban){
		int value_all = 0;
		value_all += 4 * isi_su;
		for (int dn = 0; dn < ji_list.size(); dn++){
			int jno = ji_list.elementAt(dn).intValue();
			Ji ji = goban.getJi(jno);
			value_all += 2 * ji.getJiSu();
			value_all += 2 * ji.getIsiSu(goban);	//目+相手の石×２
		}
		return value_all;
	}
	/**
	 * The same sum as getValue, but without the 4-per-stone term.
	 */
	public int getSekiValue(Goban goban){
		int value_all = 0;
		for (int dn = 0; dn < ji_list.size(); dn++){
			int jno = ji_list.elementAt(dn).intValue();
			Ji ji = goban.getJi(jno);
			value_all += 2 * ji.getJiSu();
			value_all += 2 * ji.getIsiSu(goban);	//目+相手の石数
		}
		return value_all;
	}

	/**
	 * Deduplicates by target point: an existing entry with a lower kankei is kept, otherwise it is
	 * replaced, including on a tie; existing 5 and new 2 gives 2, while existing 2 and new 5 keeps
	 * 2.
	 */
	public void addNear(Point FromBL, Point ToBL, int kankei){
		GunFromTo NewL = new GunFromTo(FromBL, ToBL, kankei);
		//重複チェック
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo EL = kl_list.elementAt(i);
			if (EL.ToBL.x == ToBL.x && EL.ToBL.y == ToBL.y){
				//関係がより強ければおきかえる
				if (EL.kankei < kankei){
					return;
				}
				kl_list.set(i, NewL);
				return;
			}
		}
		kl_list.add(NewL);
	}
	/**
	 * Filters the near list down to free extension points, counting them in FreeSu and appending
	 * them to free_list.
	 */
	public void CheckFree(Goban goban){
		FreeSu = 0;
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo fromto = kl_list.elementAt(i);
			// Only kankei 4 to 19 are considered here; entries 0 to 3 are counted as liberties by
			// countDameSu instead.
			if (fromto.kankei < 4 || fromto.kankei > 19) continue;
			//”あて”の位置には打たない
			if (goban.Nansen(fromto.FromBL) == 1) continue;
			//入れない場所は除外
			int[] ksm_tate = goban.CheckTateYoko(fromto.ToBL.x, fromto.ToBL.y);
			// The first element of CheckTateYoko at the target must be at least 3, and at least 4
			// when kankei is above 7.
			int ksm_su = ksm_tate[0];
			if (ksm_su < 3) continue;
			else if (fromto.kankei > 7 && ksm_su < 4) continue;
			//”はね”の場合
			if (fromto.kankei >= 4 && fromto.kankei <= 7){	//前のみ
				if (goban.Nansen(fromto.ToBL) != 2) continue;
				if (goban.getRen(fromto.FromBL).getRoundKuuSu() <= 2) continue;
				Vector<Point> yokokuu = goban.getTateYokoLocate(fromto.ToBL, 0);
				//”あて”のみ終了とする
				Point atePoint = new Point(0, 0);
				for (int n = 0; n < yokokuu.size(); n++){
					Point pnt = yokokuu.elementAt(n);
					if (goban.Nansen(pnt) == 2){
						atePoint = pnt;
						break;
					}
				}
				if (atePoint.x == 0) continue;
				int[] ksm = goban.CheckTateYoko(atePoint);
				if (ksm[0] + ksm[isi_iro] < 4) continue;
			}
			else if (fromto.kankei >= 8 && fromto.kankei <= 11){	//飛び間
				Point[] TobiPoints = Kankei.BetweenKen(fromto.FromBL, fromto.ToBL);
				if (goban.getStatus(TobiPoints[3]) != 0	|| goban.getStatus(TobiPoints[5]) != 0){
					continue;
				}
			}
			else if (fromto.kankei >= 12 && fromto.kankei <= 19){	//桂馬の中間
				Point[] KeimaMid1Points = Kankei.BetweenKeima1(fromto.FromBL, fromto.ToBL);
				if (goban.getStatus(KeimaMid1Points[1]) != 0	|| goban.getStatus(KeimaMid1Points[4]) != 0){
					continue;
				}
				Point[] KeimaMid2Points = Kankei.BetweenKeima2(fromto.FromBL, fromto.ToBL);
				if (goban.getStatus(KeimaMid2Points[2]) != 0	&& goban.getStatus(KeimaMid2Points[3]) != 0){
					continue;
				}
			}
			free_list.add(fromto.ToBL);
			FreeSu++;
		}
	}
	/**
	 * Rebuilds the list from scratch, collecting the opponent group numbers reported for every
	 * stone and skipping numbers already present with a linear scan.
	 */
	public void GunRound(Goban goban){
		round_gun_list.clear();
		for (int i = 0; i < ren_no.length; i++){
			Ren ren1 = goban.getRen(ren_no[i]);
			for (int j = 0; j < ren1.getIsiSu(); j++){
				Point isi_pos = ren1.getYoso(j);
				Vector<Integer> aite_group = goban.getLocateInfo(isi_pos).GetAiteGunNo(goban);
				for (int k = 0; k < aite_group.size(); k++){
					Integer itr_ren_no = aite_group.elementAt(k);
					//重複チェック
					boolean dp = false;
					for (int l = 0; l < round_gun_list.size(); l++){
						Integer litr_ren_no = round_gun_list.elementAt(l);
						if (itr_ren_no.intValue() == litr_ren_no.intValue()){
							dp = true;
							break;
						}
					}
					if (!dp){
						round_gun_list.add(itr_ren_no);
					}
				}
			}
		}
	}
	/**
	 * Returns true only when this call newly judges the group dead; an early return of false means
	 * some escape rule applied. For example, one stone with one liberty next to an enemy chain
	 * that also has one liberty returns false at the getRenSu() == 1 check.
	 */
	public boolean CheckDeathLevel1(Goban goban){
		death_level1 = false;
		if (gun_no == 5){
			gun_no = 5;
		}
		//自分の連が全部死んでいる
		if (IsRenDeath(goban)){
			death_level1 = true;
			death = true;
			setRoundRenDeath(goban);
			GunModifyJiSts(goban);
			return false;
		}
		if (MeSu >= 2){
			// Two eyes with at least two stones count as alive.
			if (isi_su >= 2) return false;	//２手以上眼にできるなら安全
		}
		if (FreeSu > 0){	//正面手で空点しかない為
			if (isi_su >= 2)
				return false;
		}
		if (FreeSu >= 3){
			return false;
		}
		if (getJisu()>0){
			if (isi_su >= 2){
				return false;
			}
		}
		if (getRenSu() == 1){
			Ren ren1 = goban.getRen(ren_no[0]);
			if (ren1.getRoundKuuSu() == 1){
				for (int i = 0; i < ren1.getRoundRenSu(); i++){
					Ren aite_ren = goban.getRen(ren1.getRoundRenNo(i));
					if (aite_ren.getRoundKuuSu() == 1){
						return false;
					}
				}
			}
		}
		// With two or more surrounding groups, the group dies only when it is one chain with at
		// most 2 liberties and no neighbouring chain is down to 2 or fewer.
		if (getRoundGunSu() >= 2){
			//オイオトシ・・・とりあえず輪の場合だけ
			if (isRen1Kuu2(goban)){
				//周辺も空き点３未満だとだめ
				if (!isRen1RoundKuu2(goban)){
					death_level1 = true;
					death = true;
					setDeath(true, goban);
					setRoundRenDeath(goban);
					GunModifyJiSts(goban);
					return true;
				}
			}
			return false;
		}
		// Reached only when at most one group surrounds this one and no escape rule applied.
		death_level1 = true;
		death = true;
		setDeath(true, goban);
		setRoundRenDeath(goban);
		GunModifyJiSts(goban);
		return true;
	}
	/**
	 * When this group and a neighbour were both judged dead at level 1, both are revived and
	 * turned into a semeai pair. Clearing the neighbour's flag makes its own later
	 * ReCheckDeathLevel1 call return at once.
	 */
	public void ReCheckDeathLevel1(Goban goban){
		if (!death_level1) return;
		for (int i = 0; i < getRoundGunSu(); i++){
			int itr_gun_no = getRoundGunNo(i);
			Gun gun1 = goban.getGun(itr_gun_no);
			if (gun1.getDeathLevel1()){
				gun1.setDeathLevel1(false);
				death_level1 = false;
				gun1.setSemeai(true);
				semeai = true;
				gun1.setDeath(false, goban);
				setDeath(false, goban);
			}
		}
	}
	/**
	 * True only for a single-chain group whose chain has at most 2 liberties.
	 */
	private boolean isRen1Kuu2(Goban goban){
		if (getRenSu() != 1) return false;
		Ren ren = goban.getRen(ren_no[0]);
		return (ren.getRoundKuuSu() <= 2);
	}
	/**
	 * True when some chain next to the group's single chain has at most 2 liberties; always false
	 * for groups of more than one chain.
	 */
	private boolean isRen1RoundKuu2(Goban goban){
		if (getRenSu() != 1) return false;
		Ren ren = goban.getRen(ren_no[0]);
		for (int i = 0; i < ren.getRoundRenSu(); i++){
			int itr_ren_no = ren.getRoundRenNo(i);
			Ren itr_ren = goban.getRen(itr_ren_no);
			if (itr_ren.getRoundKuuSu() <= 2){
				return true;
			}
		}
		return false;
	}
	/**
	 * For each stone of a neighbouring chain whose getDeath is true, the board death mark at that
	 * point is set to false.
	 */
	private void setRoundRenDeath(Goban goban){
		for (int i = 0; i < ren_no.length; i++){
			Ren ren1 = goban.getRen(ren_no[i]);
			for (int j = 0; j < ren1.getRoundRenSu(); j++){
				int itr_ren_no = ren1.getRoundRenNo(j);
				Ren itr_ren = goban.getRen(itr_ren_no);
				if (itr_ren.getDeath()){
					for (int k = 0; k < itr_ren.getIsiSu(); k++){
						Point itr_pos = itr_ren.getYoso(k);
						goban.setDeath(itr_pos, false);	//もし死んでなければ、ＪＩ連結時に不具合が起きる可能性
					}
				}
			}
		}
	}
	/**
	 * Occupied points inside this group's territories are set not dead whatever the flag is; only
	 * the group's own stones take the flag.
	 */
	public void setDeath(boolean flag, Goban goban){
		death = flag;
		for (int i = 0; i < ren_no.length; i++){
			Ren ren = goban.getRen(ren_no[i]);
			for (int j = 0; j < ren.getIsiSu(); j++){
				Point pnt = ren.getYoso(j);
				goban.setDeath(pnt, flag);
			}
		}
		for (int i = 0; i < ji_list.size(); i++){
			int itr_ji_no = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(itr_ji_no);
			for (int k = 0; k < ji.getJiSu(); k++){
				Point itr_ji_pos = ji.getYoso(k);
				int itr_pst = goban.getStatus(itr_ji_pos);
				if (itr_pst != 0){
					goban.setDeath(itr_ji_pos, false);
				}
			}
		}
	}
	/**
	 * Returns true for a group with no chains, since there is nothing to disprove it.
	 */
	public boolean IsRenDeath(Goban goban){
		for (int i = 0; i < ren_no.length; i++){
			Ren ren = goban.getRen(ren_no[i]);
			if (!ren.getDeath()) return false;
		}
		return true;
	}
	/**
	 * Needs countIsiSu to have run, because getYoso(0) and the isi_su loops read yoso. It writes a
	 * colour sign onto each stone, resets the candidate status at every near point, then runs
	 * checkJiSts2 over stones and relation points before a new territory is built from the first
	 * stone.
	 */
	public void GunModifyJiSts(Goban goban){
		int ji_val = 1;
		if (isi_iro == KURO){
			ji_val = -1;
		}
		//ＪＩステータス　自分の石に∓１　黒-1/白1
		for (int i = 0; i < isi_su; i++){
			goban.setJiSts(getYoso(i), ji_val);
		}
		//連結ＪＩ候補をリセットする
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo kl = kl_list.elementAt(i);
			Point locate = kl.ToBL;
			goban.checkJiSts1(locate.x, locate.y, 0);
		}
		//ＪＩ連結ステータスを欠点に足す
		for (int i = 0; i < isi_su; i++){
			Point locate = getYoso(i);
			goban.checkJiSts2(locate.x, locate.y);
		}
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo kl = kl_list.elementAt(i);
			Point locate = kl.ToBL;
			goban.checkJiSts2(locate.x, locate.y);
			int kankei = kl.kankei;
			// For front points the point beyond the target (GetOverSide) is added only when empty;
			// for hane points every orthogonal point of the target is added.
			if (kankei <= 3){
				Point to = Basic.GetOverSide(kl.FromBL, kl.ToBL);
				int pst = goban.getStatus(to);
				if (pst == 0){
					goban.checkJiSts2(to.x, to.y);
				}
			}
			else if (kankei <= 7){
				Vector<Point> yoko_list = goban.getTateYokoLocate(locate, 0);
				for (int j = 0; j < yoko_list.size(); j++){
					Point yoko_locate = yoko_list.elementAt(j);
					goban.checkJiSts2(yoko_locate.x, yoko_locate.y);
				}
			}
		}
		Point create_pos = getYoso(0);
		goban.copyJiTbl();
		int new_ji_no = goban.createNewJiAdd(create_pos);
		int RoundGunSu = getRoundGunSu();
		// With one surrounding group, the territories that removeOldJi returns are replaced in
		// that group by the new one, then its kakeme marks and eye count are redone.
		if (RoundGunSu == 1){
			int itr_gun_no = getRoundGunNo(0);
			Gun itr_gun = goban.getGun(itr_gun_no);
			Vector<Integer> OldJiList = goban.removeOldJi(new_ji_no);
			for (int j = 0; j < OldJiList.size(); j++){
				int oldjino = OldJiList.elementAt(j).intValue();
				itr_gun.removeJi(oldjino);
			}
			itr_gun.addJi(new_ji_no);
			itr_gun.ReCheckKakeme(goban);
			itr_gun.ResetMe(goban);
			itr_gun.countMe(goban);
		}
		else if (RoundGunSu > 1){
			int[] RoundGunNo = new int[RoundGunSu];
			for (int i = 0; i < getRoundGunSu(); i++){
				int itr_gun_no = getRoundGunNo(i);
				RoundGunNo[i] = itr_gun_no;
			}
			for (int i = 0; i < RoundGunSu; i++){
				Gun itr_gun = goban.getGun(RoundGunNo[i]);
				//持っている地を外す
				Vector<Integer> OldJiList = goban.removeOldJi(new_ji_no);
				for (int j = 0; j < OldJiList.size(); j++){
					int oldjino = OldJiList.elementAt(j).intValue();
					itr_gun.removeJi(oldjino);
				}
				if (i == 0){//新しい地はひとつでいい
					itr_gun.addJi(new_ji_no);
					itr_gun.ReCheckKakeme(goban);
					itr_gun.ResetMe(goban);
					itr_gun.countMe(goban);
				}
				for (int j = 0; j < RoundGunSu; j++){
					if (i == j) continue;
					itr_gun.addLinkGunNo(RoundGunNo[j]);
				}
			}
		}
	}
	/**
	 * Sums the kakeme count of every territory; the territories may keep marks as a side effect,
	 * which is why ReCheckKakeme resets them first.
	 */
	public int checkKakeme(Goban goban){
		int KakemeSu = 0;
		for (int i = 0; i < ji_list.size(); i++){
			int itr_ji_no = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(itr_ji_no);
			KakemeSu += ji.checkKakeme(goban);
		}
		return KakemeSu;
	}
	/**
	 * Clears earlier marks so stale ones are not counted, then runs the check again when the first
	 * pass found any.
	 */
	public void ReCheckKakeme(Goban goban){
		ResetKakeme(goban);
		if (checkKakeme(goban) > 0){
			checkKakeme(goban);
		}
	}
	public void ResetKakeme(Goban goban){
		for (int i = 0; i < ji_list.size(); i++){
			int itr_ji_no = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(itr_ji_no);
			ji.ResetKakeme(goban);
		}
	}
	/**
	 * Decides capturing races against neighbouring semeai groups by comparing liberty counts from
	 * countDameSu. Candidates exclude decided groups, groups in a many-sided race when this group
	 * has only one, and groups with exactly 3 eyes.
	 */
	public void SemeaiCheckLost(Goban goban){
		if (semeai_win) return;
		int gun_no_this = gun_no;
		int semeai_su = getSemeaiCount(goban);
		int rg_su = getRoundGunSu();
		int ii = 0;
		int[] semeai_gun = new int[rg_su];
		int[] semeai_dame = new int[rg_su];
		for (int i = 0; i < rg_su; i++){
			int itr_gun_no = getRoundGunNo(i);
			Gun itr_gun = goban.getGun(itr_gun_no);
			if (!itr_gun.getSemeai()) continue;
			if (itr_gun.getSemeaiLost() || itr_gun.getSemeaiWin()) continue;
			if (semeai_su == 1 && itr_gun.getSemeaiCount(goban) >= 2){
				continue;
			}
			//目３は無視
			if (itr_gun.getMeSu() == 3){
				continue;
			}
			semeai_gun[ii] = itr_gun_no;
			semeai_dame[ii] = itr_gun.countDameSu(goban);
			ii++;
		}
		// Without any candidate, no flag changes.
		if (ii == 0) return;
		int new_dame = 999;
		int other_gun_no = 0;
		// With two or more candidates, new_dame is the smallest candidate liberty count, and
		// other_gun_no ends as a semeai neighbour of the last candidate that has one other than
		// this group.
		if (ii >= 2){
			for (int i = 0; i < ii; i++){
				if (semeai_dame[i] < new_dame){
					new_dame = semeai_dame[i];
				}
			}
			for (int i = 0; i < ii; i++){
				Gun igun = goban.getGun(semeai_gun[i]);
				for (int j = 0; j < igun.getRoundGunSu(); j++){
					Gun com_gun = goban.getGun(igun.getRoundGunNo(j));
					if (com_gun.getSemeai()){
						if (gun_no_this != com_gun.getGunNo()){
							other_gun_no = com_gun.getGunNo();
							break;
						}
					}
				}
			}
		}
		int this_dame = countDameSu(goban);
		Gun other_gun = null;
		// This group and other_gun are treated as sharing fate, so the smaller of their two
		// liberty counts is used.
		if (other_gun_no > 0){
			other_gun = goban.getGun(other_gun_no);
			int other_dame = other_gun.countDameSu(goban);
			if (other_dame < this_dame){
				this_dame = other_dame;
			}
		}
		int win_gun_no = 0;
		for (int i = 0; i < ii; i++){
			Gun itr_gun = goban.getGun(semeai_gun[i]);
			int iren_mesu = itr_gun.getMeSu();
			// Candidates above the minimum count are skipped and remembered as win_gun_no.
			if (ii >= 2 && new_dame != semeai_dame[i]){
				//自分もダメ等以外が負け
				win_gun_no = itr_gun.getGunNo();
				continue;
			}
			int itr_dame = itr_gun.countDameSu(goban);
			// The margin is 2, or 3 when neither side has an eye.
			int asiba = 2;
			if (MeSu < 1 && iren_mesu < 1){
				asiba = 3;
			}
			// This side ahead: the opponent loses at asiba liberties or fewer, or otherwise by a
			// margin over 1 when both have under 2 eyes, over 2 if not. For example, 5 against 4
			// with one eye each is undecided, while 6 against 4 wins.
			if (this_dame > itr_dame){
				if (itr_dame <= asiba){
					if (this_dame > itr_dame){
						itr_gun.setSemeaiLost(true, goban);
						semeai_win = true;
						if (other_gun != null){
							other_gun.setSemeaiWin(true);
						}
					}
				}
				else if (iren_mesu < 2 && MeSu < 2){
					if (this_dame > itr_dame + 1){
						itr_gun.setSemeaiLost(true, goban);
						semeai_win = true;
						if (other_gun != null){
							other_gun.setSemeaiWin(true);
						}
					}
				}
				else{
					//お互い目持ちだと２差がついたら
					if (this_dame > itr_dame + 2){
						itr_gun.setSemeaiLost(true, goban);
						semeai_win = true;
						if (other_gun != null){
							other_gun.setSemeaiWin(true);
						}
					}
				}
			}
			else if (this_dame < itr_dame){
				if (this_dame <= asiba){
					if (this_dame < itr_dame){
						setSemeaiLost(true, goban);
						if (other_gun != null){
							other_gun.setSemeaiLost(true, goban);
						}
						//あとは勝ち
						for (int j = 0; j < rg_su; j++){
							Gun rgun = goban.getGun(getRoundGunNo(j));
							if (rgun.getSemeai()){
								rgun.setSemeaiWin(true);
							}
						}
						win_gun_no = itr_gun.getGunNo();
					}
				}
				else if (iren_mesu < 2 && MeSu < 2){
					//自分も目一つだと１差
					if (this_dame + 1 < itr_dame){
						setSemeaiLost(true, goban);
						if (other_gun != null){
							other_gun.setSemeaiLost(true, goban);
						}
						itr_gun.setSemeaiWin(true);
						win_gun_no = itr_gun.getGunNo();
					}
				}
				else{
					//お互い目持ち
					if (this_dame + 3 < itr_dame){
						setSemeaiLost(true, goban);
						if (other_gun != null){
							other_gun.setSemeaiLost(true, goban);
						}
						itr_gun.setSemeaiWin(true);
						win_gun_no = itr_gun.getGunNo();
					}
				}
			}
			else{
				//グンダメ数等しい（その後、目<０の方が以下勝ち
				if (this_dame == itr_dame && this_dame != 2){
					int itr_mesu = itr_gun.getMeSu();
					// With equal counts, the side with 2 eyes beats the side with none, unless
					// both counts are 3.
					if (MeSu == 2 && itr_mesu == 0){
						//バタックの相手はダメ3個は白
						if (this_dame != 3 || itr_dame != 3){
							itr_gun.setSemeaiLost(true, goban);
							semeai_win = true;
							if (other_gun != null)
								other_gun.setSemeaiWin(true);
						}
					}
					else if (MeSu == 0 && itr_mesu == 2){
						//バタックの相手はダメ3個は白
						if (this_dame != 3 || itr_dame != 3){
							setSemeaiLost(true, goban);
							if (other_gun != null)
								other_gun.setSemeaiLost(true, goban);
							itr_gun.setSemeaiWin(true);
							win_gun_no = itr_gun.getGunNo();
						}
					}
					else if (this_dame == 2 && itr_dame == 2){
						//眼なしかつあたりどうしについて
						Vector<Point> this_dame_list = getDameLocate();
						Vector<Point> itr_dame_list = itr_gun.getDameLocate();
						Point same_dame = new Point(0, 0);
						for (int k = 0; k < 2; k++){
							Point this_dame_locate = this_dame_list.elementAt(k);
							for (int l = 0; l < 2; l++){
								Point itr_dame_locate = itr_dame_list.elementAt(l);
								if (this_dame_locate.equals(itr_dame_locate)){
									same_dame = this_dame_locate;
									break;
								}
							}
						}
						if (same_dame.x > 0){
							Point this_dame2 = new Point(0, 0);
							for (int l = 0; l < 2; l++){
								Point this_dame_locate = this_dame_list.elementAt(l);
								if (!this_dame_locate.equals(same_dame)){
									this_dame2 = this_dame_locate;
									break;
								}
							}
							Point itr_dame2 = new Point(0, 0);
							for (int l = 0; l < 2; l++){
								Point itr_dame_locate = itr_dame_list.elementAt(l);
								if (!itr_dame_locate.equals(same_dame)){
									itr_dame2 = itr_dame_locate;
									break;
								}
							}
							int my_iro = isi_iro;
							int another_dame1 = 3 ^ my_iro;
							//相手が２ツメタラ白
							if (goban.getUtuTrr(another_dame1, this_dame2)){
								itr_gun.setSemeaiLost(true, goban);
								semeai_win = true;
							}
							//相手が２ツメタラ白
							else if (goban.getUtuTrr(my_iro, itr_dame2)){
								setSemeaiLost(true, goban);
								itr_gun.setSemeaiWin(true);
							}
						}
					}
				}
			}
		}
		// In a many-sided race, a win clears this group's loss and marks win_gun_no as lost;
		// setSemeaiLost(false) still calls setDeath(false) and raises neighbours' MeSu.
		if (semeai_win && ii >= 2){
			setSemeaiLost(false, goban);
			if (win_gun_no > 0){
				Gun win_gun = goban.getGun(win_gun_no);
				win_gun.setSemeaiLost(true, goban);
			}
		}
	}
	/**
	 * Records every front point (kankei 0 to 3) but does not count the ones with getKakeme 1. For
	 * example, 3 points with one such point return 2 while dame_locate holds 3, so getDameSu can
	 * differ from this result.
	 */
	public int countDameSu(Goban goban){
		dame_locate.clear();
		int dame_su = 0;
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo kl = kl_list.elementAt(i);
			if (kl.kankei <= 3){//前間
				Point locate = kl.ToBL;
				dame_locate.add(locate);
				dame_su++;
				if (goban.getKakeme(locate) == 1){	//欠陥は一つ消す
					dame_su--;
				}
			}
		}
		return dame_su;
	}
	/**
	 * Keeps hane targets (kankei 4 to 7) whose CheckTateYoko elements 0 and 3 add up to exactly 3.
	 */
	public Vector<Point> getHaneLocate(Goban goban){
		//前はねのみ
		Vector<Point> HaneLocate = new Vector<Point>();
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo kl = kl_list.elementAt(i);
			Point locate = kl.ToBL;
			int kankei = kl.kankei;
			if (kankei < 4 || kankei > 7) continue;
			int[] ksmyokotate = goban.CheckTateYoko(locate);
			int ksm_sotowan_su = ksmyokotate[0] + ksmyokotate[3];
			if (ksm_sotowan_su == 3){
				HaneLocate.add(locate);
			}
		}
		return HaneLocate;
	}
	public Vector<Point> getHaneLocate2(Goban goban){
		//前間に五角関係の打ち込む石がある
		Vector<Point> HaneLocate2 = new Vector<Point>();
		// XOR with 3 (03 is octal, the same value) turns colour 1 into 2 and 2 into 1.
		int aite_iro = isi_iro ^ 03;
		for (int i = 0; i < kl_list.size(); i++){
			GunFromTo kl = kl_list.elementAt(i);
			Point locate = kl.ToBL;
			int kankei = kl.kankei;
			// Keeps kankei 0 to 3 points with CheckTateYoko[0] of 3, CheckKsm giving 0 own and 1
			// opponent, exactly one own stone beside and one opponent ksm point, and KK_TUKE
			// between those two.
			if (kankei < 0 || kankei > 3) continue;
			int[] ksmyokotate = goban.CheckTateYoko(locate);
			if (ksmyokotate[0] != 3) continue;
			int[] ksm_list = goban.CheckKsm(locate);
			if (ksm_list[isi_iro] != 0 || ksm_list[aite_iro] != 1) continue;
			Vector<Point> aite_list = goban.getTateYokoLocate(locate, isi_iro);
			Vector<Point> ksm_list2 = goban.getKsmLocate(locate, aite_iro);
			if (aite_list.size() != 1 || ksm_list2.size() != 1) continue;
			Point aite_locate = aite_list.elementAt(0);
			Point ksm_locate2 = ksm_list2.elementAt(0);
			if (Kankei.Kankei2Point(aite_locate, ksm_locate2) == KK_TUKE){
				HaneLocate2.add(locate);
			}
		}
		return HaneLocate2;
	}
	public Vector<Point> getDameLocate(){ return dame_locate;}
	public int getDameSu(){ return dame_locate.size();}
	public void addKiruLocate(Point locate){
		kr_locate.add(locate);
	}
	public Vector<Point> getKiruLocate(){ return kr_locate;}
	public int getLinkGunSu(){ return link_gun_list.size();}
	public int getLinkGunNo(int index){
		int link_gun_no = link_gun_list.elementAt(index).intValue();
		return link_gun_no;
	}
	public void addLinkGunNo(int link_gun_no){
		Util.addInteger(link_gun_list, new Integer(link_gun_no));
	}
	/**
	 * Stops at the first seki territory: seki is set, and neighbouring level-1 dead groups are
	 * revived and marked seki while their death_level1 stays true.
	 */
	public void CheckSeki(Goban goban){
		for (int i = 0; i < ji_list.size(); i++){
			int itr_ji_no = ji_list.elementAt(i).intValue();
			Ji ji = goban.getJi(itr_ji_no);
			if (!ji.getSeki()) continue;
			//セキの地があれば周りのレベル1死を取り消す
			seki = true;
			for (int j = 0; j < getRoundGunSu(); j++){
				Gun round_gun = goban.getGun(getRoundGunNo(j));
				if (round_gun.getDeathLevel1()){
					round_gun.setDeath(false, goban);
					round_gun.setSeki(true);
				}
			}
			break;
		}
	}
	/**
	 * Uses dame_locate from the most recent countDameSu calls on both groups. Both must be
	 * undecided semeai groups with exactly two liberties, and seki holds when neither colour can
	 * fill either of the other side's liberties.
	 */
	public void CheckSemeaiSeki(Goban goban){
		if (!semeai) return;
		if (semeai_lost) return;
		if (semeai_win) return;
		int my_iro = isi_iro;
		int aite_iro = my_iro ^ 3;
		for (int i = 0; i < getRoundGunSu(); i++){
			Gun itr_gun = goban.getGun(getRoundGunNo(i));
			if (!itr_gun.getSemeai()) continue;
			if (itr_gun.getSemeaiLost() || itr_gun.getSemeaiWin()) continue;
			if (dame_locate.size() != 2) continue;
			Vector<Point> itr_dame_list = itr_gun.getDameLocate();
			if (itr_dame_list.size() != 2) continue;
			//お互いにダメを詰められなければセキ
			boolean this_utu = false;
			for (int k = 0; k < dame_locate.size(); k++){
				Point locate = dame_locate.elementAt(k);
				// A liberty counts as playable for the opponent only when both getUtenai and
				// getUtuTrr are false there; one playable point keeps the race alive.
				if (!goban.getUtenai(aite_iro, locate) && !goban.getUtuTrr(aite_iro, locate)){
					this_utu = true;
					break;
				}
			}
			if (this_utu) continue;
			boolean itr_utu = false;
			for (int k = 0; k < itr_dame_list.size(); k++){
				Point locate = itr_dame_list.elementAt(k);
				if (!goban.getUtenai(my_iro, locate) && !goban.getUtuTrr(my_iro, locate)){
					itr_utu = true;
					break;
				}
			}
			if (itr_utu) continue;
			seki = true;
			setDeath(false, goban);
			itr_gun.setDeath(false, goban);
			itr_gun.setSeki(true);
		}
	}
}
