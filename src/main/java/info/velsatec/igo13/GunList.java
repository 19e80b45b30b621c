/*
 * Groups the ren from a RenList into numbered Gun objects and records, for each stone point, the
 * number of the Gun covering it. createGun rebuilds everything: init clears the table and map,
 * then gunNew does a breadth-first expansion over getGunRenNo neighbours and stamps every stone of
 * the result. The public pass methods walk the Hashtable and delegate to each Gun, so on an empty
 * map they do nothing. CheckSemeai adds its own screening and verdict logic, then runs its
 * follow-up passes in a fixed order. awdList is scratch space shared by gunNew and addAwd.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GunList implements GoConst
{
	/**
	 * Indexed [x][y] from 1, since init clears 1..banSize, so banSize must stay at most 20; 0
	 * means no Gun covers the point.
	 */
	private int[][] gun_tbl;
	/**
	 * Maps an Integer Gun number to its Gun; getGunList hands out this same map.
	 */
	private Hashtable gun_list;
	/**
	 * Last Gun number assigned; after init the next Gun gets 1.
	 */
	private int gun_max;
	/**
	 * Ren numbers found in the current expansion layer that are not yet in ren_tbl.
	 */
	private Vector awdList;
	
	public GunList()
	{
		gun_tbl = new int[21][21];
		gun_list = new Hashtable();
		gun_max = 0;
		awdList = new Vector();
	}
	
	public int getGunNo(Point pt)
	{
		return gun_tbl[pt.x][pt.y];
	}
	
	public int getGunNo(int x, int y)
	{
		return gun_tbl[x][y];
	}

	public Gun getGun(int x, int y)
	{
		// An uncovered point has 0, and key 0 is never put, so this yields null.
		return getGun(gun_tbl[x][y]);
	}
	
	public Gun getGun(int gunNo)
	{
		// The Integer key matches stored keys by equals, so a fresh boxing finds the entry.
		return (Gun)gun_list.get(new Integer(gunNo));
	}

	public Hashtable getGunList()
	{
		return gun_list;
	}
	
	public void init(Goban goban)
	{
		gun_max = 0;
		int banSize = goban.getBanSize();
		for(int x=1;x<=banSize;x++)
		{
			for(int y=1;y<=banSize;y++)
			{
				gun_tbl[x][y] = 0;
			}
		}
		gun_list.clear();
	}

	public void createGun(Goban goban, RenList renList)
	{
		init(goban);
		Enumeration en = renList.getRenList().elements();
		while(en.hasMoreElements())
		{
			Ren ren = (Ren)en.nextElement();
			// Ren whose getIsiIro is 0 never start a Gun.
			if(ren.getIsiIro() == 0)
			{
				continue;
			}
			int renNo = ren.getRenNo();
			Point isi = ren.getYoso(0);
			// A nonzero entry on the first stone means an earlier gunNew already absorbed this
			// ren.
			if(gun_tbl[isi.x][isi.y] > 0)
			{
				continue;
			}
			// Gun numbers run 1, 2, 3 in enumeration order of the RenList.
			int gunNo = ++gun_max;
			gunNew(renList, renNo, gunNo, goban);
		}
	}
	
	/**
	 * ren_tbl holds layers: curidx..curidx+count-1 is the layer being expanded; e.g. start ren 5
	 * gives [5], and if 7 and 9 are new neighbours it becomes [5,7,9] with curidx 1, count 2; a
	 * layer adding nothing ends the loop.
	 */
	private void gunNew(RenList renList, int renNo, int gunNo, Goban goban)
	{
		Vector ren_tbl = new Vector();
		ren_tbl.add(new Integer(renNo));
		int curidx = 0;
		int count = 1;
		while(count > 0)
		{
			awdList.removeAllElements();
			for(int i=curidx;i<(curidx+count);i++)
			{
				Ren gun = renList.getRen(((Integer)ren_tbl.elementAt(i)).intValue());
				Vector roundRen = gun.getGunRenNo();
				for(int j=0;j<roundRen.size();j++)
				{
					// addAwd rejects numbers already in ren_tbl or awdList, so each ren enters
					// once and the expansion terminates.
					addAwd((Integer)roundRen.elementAt(j), ren_tbl);
				}
			}
			if(awdList.size() > 0)
			{
				for(int x=0;x<awdList.size();x++)
				{
					ren_tbl.add((Integer)awdList.elementAt(x));
				}
				curidx = curidx + count;
				count = awdList.size();
			}
			else
			{
				count = 0;
			}
		}
		// The starting ren's colour filters which Ji join the chain.
		int iro = renList.getRen(renNo).getIsiIro();
		// make chain
		Vector chain = new Vector();
		// chain gathers distinct nonzero Ji numbers of colour iro, from each ren's kuu points and
		// from the first stone of any dead round ren.
		for(int z=0;z<ren_tbl.size();z++)
		{
			Ren renw = renList.getRen(((Integer)ren_tbl.elementAt(z)).intValue());
			for(int p=0;p<renw.getKuuSu(goban);p++)
			{
				Point pchain = renw.getRkuuL(p);
				int jiadd = goban.getJiNo(pchain.x, pchain.y);
				if((jiadd != 0) && (iro == goban.getJi(jiadd).getJiIro()) && (!isContainJiNo(chain,jiadd)))
				{
					chain.add(new Integer(jiadd));
				}
			}
			for(int p2=0;p2<renw.getRoundRenSu();p2++)
			{
				Ren lostren = goban.getRen(renw.getRoundRenNo(p2));
				if(lostren.getDeath())
				{
					Point pchain2 = lostren.getYoso(0);
					int ji_add2 = goban.getJiNo(pchain2.x, pchain2.y);
					if((ji_add2 != 0) && (iro == goban.getJi(ji_add2).getJiIro()) && (!isContainJiNo(chain,ji_add2)))
					{
						chain.add(new Integer(ji_add2));
					}
				}
			}
		}
		Gun newgun = new Gun(gunNo, iro, ren_tbl, chain);
		gun_list.put(new Integer(gunNo), newgun);
		// Stamping happens after the whole set is known, which is what the skip check in createGun
		// relies on.
		for(int w=0;w<ren_tbl.size();w++)
		{
			Ren ren = renList.getRen(((Integer)ren_tbl.elementAt(w)).intValue());
			for(int v=0;v<ren.getIsiSu();v++)
			{
				Point pt = ren.getYoso(v);
				gun_tbl[pt.x][pt.y] = gunNo;
			}
		}
	}

	private void addAwd(Integer renNo, Vector ren_tbl)
	{
		for(int i=0;i<ren_tbl.size();i++)
		{
			Integer old = (Integer)ren_tbl.elementAt(i);
			if(renNo.intValue() == old.intValue())
			{
				return;
			}
		}
		for(int j=0;j<awdList.size();j++)
		{
			Integer old = (Integer)awdList.elementAt(j);
			if(renNo.intValue() == old.intValue())
			{
				return;
			}
		}
		awdList.add(renNo);
	}

	private boolean isContainJiNo(Vector chain, int jiadd)
	{
		for(int i=0;i<chain.size();i++)
		{
			Integer chain_int = (Integer)chain.elementAt(i);
			if(jiadd == chain_int.intValue())
			{
				return true;
			}
		}
		return false;
	}

	// 味方自殺手をカウントする
	public void countMe(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			gun.countMe(goban);
		}
	}
	
	// ヌキでない地を確認する
	public void CheckFree(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			gun.CheckFree(goban);
		}
	}

	// 群の周りを確認する
	public void GunRound(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			gun.GunRound(goban);
			// countIsiSu runs right after GunRound for the same Gun.
			gun.countIsiSu(goban);
		}
	}

	// Level1の死蓑を確認する
	public void CheckDeathLevel1(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			gun.CheckDeathLevel1(goban);
		}
		// A separate second loop, so every Gun has finished CheckDeathLevel1 before any
		// ReCheckDeathLevel1 runs.
		Enumeration en2 = gun_list.elements();
		while(en2.hasMoreElements())
		{
			Gun gun2 = (Gun)en2.nextElement();
			gun2.ReCheckDeathLevel1(goban);
		}
	}
	
	// Sekiを確認する
	public void CheckSeki(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			// Guns already in seki are left alone; exactly 4 from getMeSu goes to CheckSeki,
			// otherwise only Guns already marked semeai are checked.
			if(gun.getSeki())
			{
				continue;
			}
			
			if(gun.getMeSu() == 4)
			{
				gun.CheckSeki(goban);
			}
			else
			{
				if(gun.getSemeai())
				{
					gun.CheckSemeaiSeki(goban);
				}
			}
		}
	}

	// 攻合いを確認する
	public void CheckSemeai(Goban goban)
	{
		Enumeration en = gun_list.elements();
		boolean semeaiFlag = false;
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			int gunNo = gun.getGunNo();
			int meSu = gun.getMeSu();
			// The screens below drop a Gun with 4 or more from getMeSu, at most one stone, a dead
			// ren, a Level1 death, getFreeSu of 4 or more, or any link Gun.
			if(meSu >= 4)
			{
				continue;
			}

			// 攻合いになるかどうかの原始的な選別 start
			if(gun.getIsiSu() <= 1)
			{
				continue;
			}
			if(gun.IsRenDeath(goban))
			{
				continue;
			}
			if(gun.getDeathLevel1())
			{
				continue;
			}
			int freeSu = gun.getFreeSu();
			if(freeSu >= 4)
			{
				continue;
			}
			// E.g. meSu 2 with freeSu 2 is skipped, while meSu 1 with freeSu 3 goes on.
			if((meSu >= 2) && (freeSu >= 2))
			{
				continue;
			}
			if(gun.getLinkGunSu() > 0)
			{
				continue;
			}
			// 攻合いになるかどうかの原始的な選別 end
			
			Vector list = new Vector();
			int count = 0;
			boolean loop = false;
			// Round Guns failing the screen are just passed over; the first one that passes but
			// has getSemeaiCount of 2 or more, or has already lost, sets loop and abandons this
			// Gun.
			for(int i=0;(i<gun.getRoundGunSu())&&(loop == false);i++)
			{
				int roundNo = gun.getRoundGunNo(i);
				Gun gunw = goban.getGun(roundNo);
				
				// 攻合いになるかどうかの原始的な選別 start
				if(gunw.getMeSu() >= 4)
				{
					continue;
				}
				if(gunw.getIsiSu() <= 1)
				{
					continue;
				}
				if(gunw.IsRenDeath(goban))
				{
					continue;
				}
				if(gunw.getDeathLevel1())
				{
					continue;
				}
				int freeSu2 = gunw.getFreeSu();
				if(freeSu2 >= 4)
				{
					continue;
				}
				if((gunw.getMeSu() >= 2) && (freeSu2 >= 2))
				{
					continue;
				}
				if(gunw.getLinkGunSu() > 0)
				{
					continue;
				}
				// 攻合いになるかどうかの原始的な選別 end
				
				if(gunw.getSemeaiCount(goban) < 2)
				{
					if(gunw.getSemeaiLost() == false)
					{
						list.add(new Integer(roundNo));
						count++;
						continue;
					}
				}
				loop = true;
			}
			
			// Goes on only with no blocking neighbour and either some candidates or meSu under 3.
			if((loop == false) && ((count > 0) || (meSu < 3)))
			{
				if(count > 0)
				{
					// 隣接する群に１つでも攻合いが存在する
					gun.setSemeai(true);
					for(int k=0;k<list.size();k++)
					{
						Integer gunNo2 = (Integer)list.elementAt(k);
						Gun gun2 = getGun(gunNo2.intValue());
						gun2.setSemeai(true);
					}
					semeaiFlag = true;
					continue;
				}
				else
				{
					if((meSu == 2) && (gun.getFreeSu()>=3))
					{
						continue;
					}
					else if((meSu == 1) && (gun.getFreeSu()>=4))
					{
						continue;
					}
					else if((meSu == 0) && (gun.getFreeSu()>=5))
					{
						continue;
					}
					
					// 隣接するグループに攻合いが存在しない場合
					// グループ全体を死蓑と判定
					gun.setSemeai(false);
					gun.setDeath(true, goban);

					if(gun.getMeSu() < 2)
					{
						// 活ていた群が死蓑になった場合の動き
						gun.GunModifyJiSts(goban);
					}

					// このグループに隣接するグループが
					// 既に死んでしまった場合はもう一度生き返らせる
					for(int z=0;z<gun.getRoundGunSu();z++)
					{
						int roundNo = gun.getRoundGunNo(z);
						Gun gun3 = getGun(roundNo);
						if(gun3.getDeath())
						{
							gun3.setDeath(false, goban);
						}
					}
					
					// With exactly two round Guns they are linked to each other, so a later
					// CheckSemeai screens both out through getLinkGunSu.
					if(gun.getRoundGunSu() == 2)
					{
						int gun1 = gun.getRoundGunNo(0);
						int gun2 = gun.getRoundGunNo(1);
						getGun(gun1).addLinkGunNo(gun2);
						getGun(gun2).addLinkGunNo(gun1);
					}
					continue;
				}
			}
		}
		// The follow-up passes run only if some Gun was marked semeai in this call.
		if(semeaiFlag == false)
		{
			return;
		}

		// Losses are decided, spread around winners and rechecked before SemeaiLostJiSts reads the
		// final lost flags.
		SemeaiWhitchWin(goban);
		SeimeaiWinRound(goban);
		ReCheckKakeme(goban);
		SemeaiLostJiSts(goban);
	}
	
	// 攻合いで勝ったグループに隣接する攻合い中のグループを
	// 攻合い負けと判定
	private void SeimeaiWinRound(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			if((gun.getSemeai() == true) && (gun.getSemeaiWin() == true))
			{
				for(int i=0;i<gun.getRoundGunSu();i++)
				{
					Gun gun2 = goban.getGun(gun.getRoundGunNo(i));
					if((gun2.getSemeai() == true) && (gun2.getSemeaiLost() == false))
					{
						// Only round Guns with meSu under 3 are turned into losers.
						if(gun2.getMeSu() < 3)
						{
							gun2.setSemeaiLost(true, goban);
						}
					}
				}
			}
		}
	}
	
	// 隣接するグループを見て攻合いの勝敗を決める
	private void SemeaiWhitchWin(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			if((gun.getSemeai() == true) && (gun.getSemeaiLost() == false))
			{
				gun.SemeaiCheckLost(goban);
			}
		}
	}
	
	// 攻合いで負けと判定されたグループの地の状態を修正する
	private void SemeaiLostJiSts(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			if((gun.getSemeai() == true) && (gun.getSemeaiLost() == true))
			{
				gun.GunModifyJiSts(goban);
			}
		}
	}

	// カケ目をチェックする
	public void checkKakeme(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			// A positive result triggers one more checkKakeme on the same Gun, whose return value
			// is ignored.
			int kakeme = gun.checkKakeme(goban);
			if(kakeme > 0)
			{
				gun.checkKakeme(goban);
			}
		}
	}
	
	// カケ目をリチェックする
	public void ReCheckKakeme(Goban goban)
	{
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			gun.ReCheckKakeme(goban);
		}
	}

	// 指定した色で目数が3の群を数える
	public int countMe3under(int iro)
	{
		// Counts Guns of colour iro with getMeSu exactly 3, excluding those flagged by
		// getDeathLevel1.
		int count = 0;
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			if(gun.getIsiIro() != iro)
			{
				continue;
			}
			if(gun.getDeathLevel1())
			{
				continue;
			}
			if(gun.getMeSu() == 3)
			{
				count++;
			}
		}
		return (count);
	}

	// 攻合いの大きさを決める
	public int getValueSemeai()
	{
		int points = 0;
		Enumeration en = gun_list.elements();
		while(en.hasMoreElements())
		{
			Gun gun = (Gun)en.nextElement();
			if(gun.getSemeai() == false)
			{
				continue;
			}
			int gun_kazu = gun.getIsiSu();
			// Each semeai Gun adds 4 per stone: Guns of 5 and 3 stones give 20 + 12 = 32.
			points = points + (gun_kazu * 4);
		}
		return (points);
	}
}
