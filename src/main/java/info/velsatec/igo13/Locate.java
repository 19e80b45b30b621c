/*
 * Records one board point: its stone status, life or death value, territory value, and a 56-entry
 * kankei array. Each entry describes the point at one relation index around this point.
 * Kankei.getKankeiBL and Kankei.getPointKankei turn an index back into a board coordinate. The
 * query methods scan fixed index ranges (0..7, 0..11, 0..19, 0..35, 0..55, 8..11, 24..27, 28..35,
 * 4..47). In these scans, entries of 1 or 2 are counted as own stones and 4 as the opponent's.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class Locate implements GoConst
{
	public  int			sts;		/*石の状態(KUU,KURO,SIRO,HEN)*/
	public  int			death;		/*石の死活*/
	public  int			ji_sts;		/*石の地*/

	private int				x, y;
	private int				kankei[] = new int[56];


	public Locate(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setStatus(int sts)
	{
		this.sts = sts;
	}

	public int getStatus()
	{
		return sts;
	}

	/**
	 * Copies exactly 56 values, so kk must have at least 56 entries.
	 */
	public void setKankei(int kk[])
	{
		for ( int i=0; i<56; i++ ) {
			kankei[i] = kk[i];
		}
	}

	public int[] getKankei()
	{
		// Returns the internal array itself, so writes by the caller change this Locate.
		return kankei;
	}

	public Vector<Integer> GetAiteGunNo(Goban gbn)
	{
		int  i, j, max_kankei = 12;
		Vector<Integer> gunno_list = new Vector<Integer>();

		// Checks only indices 0..11 for value 4 and collects each group number once, with a linear
		// duplicate check.
		for ( i=0; i<max_kankei; i++ ) {
			if ( kankei[i] == 4 ) {
				int gun_no = gbn.getGunNo(Kankei.getKankeiBL(x, y, i));
				boolean  find = false;
				for ( j=0; j<gunno_list.size(); j++ ) {
					if ( gun_no == gunno_list.elementAt(j).intValue() ) {
						find = true;
						break;
					}
				}
				if ( !find ) {
					gunno_list.add(new Integer(gun_no));
				}
			}
		}

		return gunno_list;
	}

	/**
	 * True only if entries 0..19 are all 0 or 3.
	 */
	public boolean isNothingInsideKeima()
	{
		int  i, max_kankei = 20;

		for ( i=0; i<max_kankei; i++ ) {
			if ( kankei[i] != 3 &&
				 kankei[i] != 0 ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same test as isNothingInsideKeima, but over indices 0..35.
	 */
	public boolean isNothingInsideOKeima()
	{
		int  i, max_kankei = 36;

		for ( i=0; i<max_kankei; i++ ) {
			if ( kankei[i] != 3 &&
				 kankei[i] != 0 ) {
				return false;
			}
		}
		return true;
	}

	public int countInsideOoKeima(int st)
	{
		return countInside(55, st);
	}

	public int countInsideOKeima(int st)
	{
		return countInside(35, st);
	}

	public int countInsideKeima(int st)
	{
		return countInside(19, st);
	}

	public int countInside1ken(int st)
	{
		return countInside(11, st);
	}

	public int countInsideKosumi(int st)
	{
		return countInside( 7, st);
	}

	/**
	 * The bound is inclusive: max 19 examines 20 entries, from 0 to 19.
	 */
	private int countInside(int max, int st)
	{
		int  i, count = 0;

		for ( i=0; i<=max; i++ ) {
			if ( kankei[i] == st ) {
				count ++;
			}
		}
		return count;
	}

	private int countMyIsiInside(int max)
	{
		int  i, count = 0;

		for ( i=0; i<=max; i++ ) {
			if ( kankei[i] == 1 ||
				 kankei[i] == 2 ) {
				count ++;
			}
		}
		return count;
	}

	public int countMyIsiBetween(int start, int end)
	{
		int  i, count = 0;

		for ( i=start; i<=end; i++ ) {
			if ( kankei[i] == 1 ||
				 kankei[i] == 2 ) {
				count ++;
			}
		}
		return count;
	}

	public int countMyIsiInsideOkeima()
	{
		return countMyIsiInside(35);
	}

	private int countYourIsiInside(int max)
	{
		int  i, count = 0;

		for ( i=0; i<=max; i++ ) {
			if ( kankei[i] == 4 ) {
				count ++;
			}
		}
		return count;
	}

	public int countYourInsideOkeima()
	{
		return countYourIsiInside(35);
	}

	public Vector<Point> getLocateMyNear(Goban g, int keima)
	{
		Point  bp;
		int  i;
		Vector<Point> my_list = new Vector<Point>();

		for ( i=0; i<=keima; i++ ) {
			if ( kankei[i] == 1 || kankei[i] == 2 ) {
				bp = Kankei.getPointKankei(x, y, i);
				// Keeps only points where g.Nansen returns nonzero.
				if ( g.Nansen(bp) != 0 ) {
					my_list.add(bp);
				}
			}
		}
		return my_list;
	}

	public Vector<Point> getLocateYourNear(int keima)
	{
		Point  bp;
		int  i;
		Vector<Point> your_list = new Vector<Point>();

		for ( i=0; i<=keima; i++ ) {
			if ( kankei[i] == 4 ) {
				bp = Kankei.getPointKankei(x, y, i);
				your_list.add(bp);
			}
		}
		return your_list;
	}

	public Vector<Point> getLocateNear(int st, int keima)
	{
		Point  bp;
		int  i;
		Vector<Point> your_list = new Vector<Point>();

		for ( i=0; i<=keima; i++ ) {
			if ( kankei[i] == st ) {
				bp = Kankei.getPointKankei(x, y, i);
				your_list.add(bp);
			}
		}
		return your_list;
	}

	public boolean existOkeima(int st)
	{
		int  i;

		for ( i=28; i<=35; i++ ) {
			if ( kankei[i] == st ) {
				return true;
			}
		}
		return false;
	}

	public boolean existInsideIsi(int keima, Goban g)
	{
		int  i, status;

		for ( i=0; i<=keima; i++ ) {
			// Uses kankei only to skip entries that are 0, then decides on the live board status
			// at that point.
			if ( kankei[i] != 0 ) {
				status = g.getStatus(Kankei.getKankeiBL(x, y, i));
				if ( status == 1 || status == 2 ) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean existInsideOkeima(Goban g)
	{
		return existInsideIsi(35, g);
	}

	public boolean existInsideOokeima(Goban g)
	{
		return existInsideIsi(55, g);
	}

	public boolean exist1ken(int st)
	{
		int  i;

		for ( i=8; i<=11; i++ ) {
			if ( kankei[i] == st ) {
				return true;
			}
		}
		return false;
	}

	public boolean existKankei()
	{
		int  i;

		for ( i=4; i<=47; i++ ) {
			if ( kankei[i] == 1 ) {
				return true;
			}
		}
		return false;
	}

	public boolean existKankei2(Goban g)
	{
		int  i;

		for ( i=4; i<=47; i++ ) {
			if ( kankei[i] == 1 || kankei[i] == 2 ) {
				// An entry of 1 or 2 counts only if the board status there is not 3.
				if ( g.getStatus(Kankei.getKankeiBL(x, y, i)) != 3 ) {
					return true;
				}
			}
		}
		return false;
	}

	public int kankei1ken(Point bp)
	{
		for ( int i=8; i<=11; i++ ) {
			Point  k_bp = Kankei.getPointKankei(x, y, i);
			if ( bp.equals(k_bp) ) {
				return kankei[i];
			}
		}
		// A return of 0 is also what an entry of 0 gives, so callers cannot tell "not a 1ken
		// point" from "empty entry".
		return 0;
	}

	public int kankei2ken(Point bp)
	{
		for ( int i=24; i<=27; i++ ) {
			Point  k_bp = Kankei.getPointKankei(x, y, i);
			if ( bp.equals(k_bp) ) {
				return kankei[i];
			}
		}
		return 0;
	}

	public Gun getYourGunAnother(Goban g, Point bp)
	{
		Gun gun1 = g.getGun(bp);

		for ( int i=0; i<=35; i++ ) {
			if ( kankei[i] == 4 ) {
				Point  kbp = Kankei.getPointKankei(x, y, i);
				Gun gun2 = g.getGun(kbp);
				// Returns the first value-4 point in 0..35 whose group differs from the group at
				// bp, or null if every such point belongs to bp's group.
				if ( gun2.getGunNo() != gun1.getGunNo() ) {
					return gun2;
				}
			}
		}

		return null;
	}
}
