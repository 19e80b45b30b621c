/*
 * Models one chain of stones: its number, colour, stone points (yoso), adjacent empty points
 * (kuuList), the numbers of neighbouring chains, and the chain numbers of its group. Liberties are
 * refreshed only by checkRenRound, and neighbours only by renRound. Methods that read them, such
 * as getRoundKuuSu and witchJi, see whatever was last computed.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class Ren implements GoConst
{
	public	static final int	IS_KAKEME		= 1;
	public	static final int	IS_KAKEME_KAMO	= 2;
	public	static final int	IS_ME			= 3;
	public	static final int	IS_NOT_JI		= 4;

	private int		ren_no;		/*連番号*/
	private int		isi_iro;	/*石の色*/
	private int		isi_su;		/*石の数*/
	private Vector<Point>	yoso;		/*座標の集合*/
	private boolean	death;		/*死亡ＯＮ／ＯＦＦ*/

	private Point		sicho_bp;	/*あたり位置*/
	private boolean	sicho_trr;	/*あたりフラグ*/

	private Vector<Point>	kuuList;	/*周りの空点*/

	private Vector<Integer>	roundRenNo;
	private Vector<Integer>	gunRenNo;
	private boolean	uttegaeshi;		/*打ち返しがあるのでtrue*/

	public Ren(int no, int iro, Vector v)
	{
		death = false;

		yoso      = new Vector<Point>();
		kuuList    = new Vector<Point>();
		roundRenNo = new Vector<Integer>();
		gunRenNo   = new Vector<Integer>();
		sicho_trr  = false;
		uttegaeshi = false;

		ren_no = no;
		isi_iro = iro;
		// Keeps the caller's vector itself, replacing the empty one made above, so addYoso and
		// delYoso also change the caller's list.
		yoso = v;
		isi_su = v.size();
	}

	public int getRenNo()
	{
		return ren_no;
	}

	public Point getYoso(int no)
	{
		return yoso.elementAt(no);
	}

	public int getIsiIro()
	{
		return isi_iro;
	}

	public int getIsiSu()
	{
		return isi_su;
	}

	public int getJiSu()
	{
		return isi_su;
	}

	public int getRoundRenSu()
	{
		return roundRenNo.size();
	}

	public int getRoundRenNo(int idx)
	{
		return roundRenNo.elementAt(idx).intValue();
	}

	public Vector getGunRenNo()
	{
		return gunRenNo;
	}

	public int getGunRenSu()
	{
		return gunRenNo.size();
	}

	public int getKuuSu(Goban g)
	{
		// Recomputes only when the cached list is empty, so a stale nonempty list is returned
		// unchanged.
		if ( kuuList.size() == 0 ) {
			checkRenRound(g);
		}
		return kuuList.size();
	}

	public int getRoundKuuSu()
	{
		return kuuList.size();
	}

	public Point getRkuuL(int idx)
	{
		return kuuList.elementAt(idx);
	}

	public void setDeath(boolean b)
	{
		death = b;
	}

	public boolean getDeath()
	{
		return death;
	}

	public boolean getSichoTrr()
	{
		return sicho_trr;
	}

	public void setSichoLocate(Point bp)
	{
		sicho_trr = true;
		sicho_bp = bp;
	}

	public Point getSichoLocate()
	{
		// When setSichoLocate was never called, this returns (0,0), and sicho_trr stays false.
		if(sicho_bp==null){
			sicho_bp = new Point(0,0);
		}
		return sicho_bp;
	}

	public boolean getUttegaeshi()
	{
		return uttegaeshi;
	}

	public void setUttegaeshi(boolean b)
	{
		uttegaeshi = b;
	}

	public void checkRenRound(Goban g)
	{
		Point	bp;
		int		i, j;
		int		x, y;

		kuuList.clear();

		for ( i=0; i<yoso.size(); i++ ) {
			bp = yoso.elementAt(i);
			for ( j=0; j<4; j++ ) {
				x = bp.x+addx[j];
				y = bp.y+addy[j];
				Point p = new Point(x,y);
				// A status of 0 is treated as an empty point, and each one found is added through
				// Util.addPoint.
				if ( g.getStatus(p) == 0 ) {
					Util.addPoint(kuuList, p);
				}
			}
		}
	}

	public void addYoso(Point p)
	{
		yoso.addElement(p);
		isi_su = yoso.size();				/*石の数の更新*/
	}

	public void delYoso(Point p)
	{
		Point	bp;

		for ( int i=0; i<yoso.size(); i++ ) {
			bp = yoso.elementAt(i);
			// Removes only the first point with matching coordinates and then refreshes the stone
			// count.
			if ( bp.x == p.x && bp.y == p.y ) {
				yoso.removeElementAt(i);
				isi_su = yoso.size();
				break;
			}
		}
	}

	public void renRound(Goban g)
	{
		Point	bp;
		int	i, j;
		int	x, y, ren_no;

		roundRenNo.clear();

		for ( i=0; i<yoso.size(); i++ ) {
			bp = yoso.elementAt(i);
			for ( j=0; j<4; j++ ) {
				x = bp.x+addx[j];
				y = bp.y+addy[j];
				ren_no = g.getRenNo(new Point(x, y));
				// Ignores points with no chain (0) and this chain itself.
				if ( ren_no != 0 && this.ren_no != ren_no ) {
					Util.addInteger(roundRenNo, ren_no);
				}
			}
		}
	}

	public int witchJi(Goban g)
	{
		Ren ren;
		int ji_me=0, ji_you=0;

		// Applies only when the colour is 0, and uses the neighbour list left by the last
		// renRound.
		if ( isi_iro != 0 ) {
			return 0;
		}

		for ( int i=0; i<roundRenNo.size(); i++ ) {
			ren = g.getRen(roundRenNo.elementAt(i).intValue());
			// A neighbour counts for side 1 when it is colour 1 and alive, or any other colour and
			// dead. For example, a live colour-1 chain and a dead colour-2 chain give ji_me=2 and
			// ji_you=0, so the result is 1.
			if ((ren.getIsiIro() == 1) ? ren.getDeath() == false : ren.getDeath() == true){
				ji_me ++;
			}else {
				ji_you ++;
			}
		}

		if ( ji_me > 0 && ji_you == 0 ) {
			return 1;
		}
		else if ( ji_me == 0 && ji_you > 0 ) {
			return 2;
		}

		// Mixed neighbours, or none at all, give 0.
		return 0;
	}

	public void addGunRenNo(int no)
	{
		// Linear scan, so each number is stored once.
		for ( int i=0; i<gunRenNo.size(); i++ ) {
			if ( no == gunRenNo.elementAt(i).intValue() ) return;
		}

		gunRenNo.add(new Integer(no));
	}
}
