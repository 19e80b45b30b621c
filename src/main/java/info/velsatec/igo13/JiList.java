/*
 * Groups the board's territory marks into numbered regions by flood fill and keeps a lookup table
 * from each point to its region number. ji_tbl maps [x][y] to a region number, with 0 meaning no
 * region, and ji_list maps each number to its Ji object. initJi rebuilds everything from the
 * Goban, while createNewJiAdd adds one region under the next unused number. copyJiTbl snapshots
 * the table into ji_tbl_old, and removeOldJi reads that snapshot, so the snapshot must be taken
 * before the table changes.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

public class JiList implements GoConst
{
	/**
	 * Indexed [x][y] from 1 to board size; 21 leaves room for a one-point border around a 19-point
	 * board.
	 */
	private int              ji_tbl[][] = new int[21][21];
	private int              ji_tbl_old[][] = new int[21][21];
	private Hashtable        ji_list;
	/**
	 * Highest number handed out so far; numbers only grow until initJi resets this to 0.
	 */
	private int              ji_max;

	/**
	 * Visited marks for one flood fill, cleared at the start of each createDango.
	 */
	private boolean          cc[][];
	/**
	 * Scratch lists shared by createDango and addAwd: dngList collects the whole region, awdList
	 * collects the cells newly found in one round.
	 */
	private Vector<Point> dngList;
	private Vector<Point> awdList;

	public JiList()
	{
		ji_list = new Hashtable();
		ji_max = 0;

		cc = new boolean[21][21];
		dngList = new Vector<>();
		awdList = new Vector<>();
	}

	public Hashtable getJiList()
	{
		return ji_list;
	}

	public int getJiNo(Point p)
	{
		return ji_tbl[p.x][p.y];
	}

	public int getJiNo(int x, int y)
	{
		return ji_tbl[x][y];
	}

	public Ji getJi(int x, int y)
	{
		return getJi(ji_tbl[x][y]);
	}

	public Ji getJi(int ji_no)
	{
		return (Ji)ji_list.get(new Integer(ji_no));
	}

	private void init(Goban g)
	{
		int  i, j;
		int  su = g.getBanSize();

		ji_max = 0;

		for ( i=1; i<=su; i++ ) {
			for ( j=1; j<=su; j++ ) {
				ji_tbl[j][i] = 0;
			}
		}
		ji_list.clear();
	}

	public void initJi(Goban g)
	{
		int  i, j;
		int  su = g.getBanSize();

		init(g);

		for ( i=1; i<=su; i++ ) {
			for ( j=1; j<=su; j++ ) {
				// Skips cells already labelled by an earlier fill, so each connected region gets
				// exactly one number.
				if ( ji_tbl[j][i] == 0 && g.getJiSts(j, i) != 0 ) {
					ji_max++;
					jiNew(g, j, i, ji_max);
				}
			}
		}
	}

	private void jiNew(Goban g, int x, int y, int no)
	{
		int  j, n;
		int  ji_sts = g.getJiSts(x, y);
		int  iro = 0;

		if ( ji_sts == 0 ) {
			return;
		}
		// A positive mark makes the region KURO; any negative one makes it SIRO.
		iro = ( ji_sts > 0 ) ? KURO : SIRO;

		Vector<Point> vn = createDango(g, x, y);
		Ji ji = new Ji(no, iro, vn);

		n = g.getJiSts(x, y);
		ji_list.put(new Integer(no), ji);

		// Reads dngList, which still holds the points of the fill createDango just finished,
		// rather than the returned clone vn.
		for ( j=0; j<dngList.size(); j++ ) {
			Point pp = dngList.elementAt(j);
			ji_tbl[pp.x][pp.y] = no;
		}
	}

	private Vector<Point> createDango(Goban g, Point bp)
	{
		return createDango(g, bp.x, bp.y);
	}

	private Vector<Point> createDango(Goban g, int x, int y)
	{
		Point  p, wk;
		int  i, j, num;
		int  kk;
		int  size = g.getBanSize();

		for ( i=0; i<=size; i++ ) {
			for ( j=0; j<=size; j++ ) {
				cc[j][i] = false;
			}
		}
		dngList.removeAllElements();

		p = new Point(x, y);
		dngList.addElement(p);
		cc[x][y] = true;
		num = 1;
		// Breadth-first rounds: starting at (3,3) with kk=0 and num=1, if (4,3) and (3,4) are
		// found, they are appended, kk becomes 1 and num 2, so the next round expands indices
		// 1..2. The loop ends when a round finds nothing.
		kk = 0;
		/* kk: start of the latest batch in dngList, num: its size */
		do {
			awdList.removeAllElements();
			for ( i=kk; i<kk+num; i++ ) {
				wk = dngList.elementAt(i);
				for ( j=0; j<4; j++ ) {
					addAwd(g, wk, addx[j], addy[j]);
				}
			}
			if ( awdList.size() > 0 ) {
				for ( i=0; i<awdList.size(); i++ ) {
					wk = awdList.elementAt(i);
					dngList.addElement(wk);
				}
				kk = kk+num;
			}
			num = awdList.size();
		} while ( num > 0 );

		return Util.clonePoint(dngList);
	}

	private void addAwd(Goban g, Point bp, int x, int y)
	{
		// Rejects board edges (HEN) before touching cc, since the edge check comes first.
		Point  cp = new Point(bp.x+x, bp.y+y);
		int sts = g.getStatus(cp);
		
		if(sts==HEN){
			return;
		}
		if(cc[cp.x][cp.y]) return;		/*調べ済み*/
		// The cell is marked visited even if it is then rejected, so an empty or opposite-sign
		// cell is not re-examined during this fill.
		cc[cp.x][cp.y] = true;

        int cpIsiIro = g.getJiSts(cp.x, cp.y);
        // Only cells whose mark has the same sign as the neighbour they were reached from join the
        // region.
        if(cpIsiIro==0) return;
        int bpIsiIro = g.getJiSts(bp.x, bp.y);
        if(bpIsiIro > 0 && cpIsiIro < 0) return;//自分の石が黒は黒以外を追加しない。
        if(bpIsiIro < 0 && cpIsiIro > 0) return;//自分の石が白は白以外を追加しない。

		awdList.addElement(cp);
	}

	public void copyJiTbl(Goban g)
	{
		int  i,j;
		int  su = g.getBanSize();

		for ( i=1; i<=su; i++ ) {
			for ( j=1; j<=su; j++ ) {
				ji_tbl_old[j][i] = ji_tbl[j][i];
			}
		}
	}

	public int createNewJiAdd(Goban g, Point bp)
	{
		// Takes the next number, so it never collides with a live region.
		ji_max ++;
		jiNew(g, bp.x, bp.y, ji_max);

		return ji_max;
	}

	public Vector<Integer> removeOldJi(Goban g, int ji_no)
	{
		Vector<Integer>          no_list = new Vector<>();
		Ji ji_o = getJi(ji_no);
		int  i, no;

		// Clears the kakeme value on every point of the region and collects the distinct nonzero
		// region numbers those points had in the ji_tbl_old snapshot.
		for ( i=0; i<ji_o.getJiSu(); i++ ) {
			Point  yoso = ji_o.getYoso(i);
			g.setKakeme(yoso, 0);
			no = ji_tbl_old[yoso.x][yoso.y];
			if ( no != 0 ) {
				Util.addInteger(no_list, no);
			}
		}

		return no_list;
	}
}
