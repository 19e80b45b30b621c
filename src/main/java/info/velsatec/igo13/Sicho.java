/*
 * Decides whether a chain with two liberties can be caught in a ladder. The public entry copies
 * the board into the static status snapshot, takes the chain's first two liberties and, depending
 * on how Kankei.Kankei2Point relates them, either runs the walk at once or first tries both ways
 * of filling the two points. The walk names one liberty as the atari point and the other as the
 * escape point, uses the corner that closes their square to pick one of four diagonal walkers, and
 * steps the escape point in a staircase through the snapshot. A walker returns false when it runs
 * into a stone of the chased colour on the escape line or just beside it, and true otherwise. All
 * calls share the static snapshot and the two point lists.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

public class Sicho implements GoConst {

	/**
	 * Escape points visited by the latest walk; cleared before each walk. at_list is appended to
	 * by every walk.
	 */
	private static Vector<Point> ng_list = new Vector<Point>();
	private static Vector<Point> at_list = new Vector<Point>();
	
	/**
	 * Copy of board.getStatus for 0..banSize+1 in both axes, so the walkers read edge rows from
	 * the copy as well.
	 */
	private static int status[][] = new int[21][21];
	
	public static boolean isAbleSichoToru(Ren ren, Goban board){
		int y = 0;
		
		int banSize = board.getBanSize();
		while(y <= banSize + 1){
			for(int x = 0; x <= banSize + 1; x++)
				status[x][y] = board.getStatus(x, y);
			y++;
		}
		
		int myColor = ren.getIsiIro();
		
		// Needs at least two liberties on the chain.
		Point pos0 = ren.getRkuuL(0);
		Point pos1 = ren.getRkuuL(1);
		
		// A result of 2 goes straight to the walk, 1 tries both fills first, and any other result
		// reports false.
		int ret = Kankei.Kankei2Point(pos0, pos1);
		if(ret == 2){
			return isAbleSichoToru(myColor, pos0, pos1, board); 
		}else if(ret == 1){
			return isAbleSichoToru2(myColor, pos0, pos1, board);
		}else{
			return false;
		}
	}
	
	/**
	 * Needs CheckTateYoko value 3 at both points. Tries both ways of filling the two points, on the
	 * board and in the snapshot the walkers read, then resets them to KUU, so both must be empty on
	 * entry.
	 */
	private static boolean isAbleSichoToru2(int color, Point ate01, Point ate02, Goban board){
		int tav[] = board.CheckTateYoko(ate01);
		int tavB[] = board.CheckTateYoko(ate02);
		if(tav[0]==3 && tavB[0]==3){
			// XOR with 3 turns 1 into 2 and 2 into 1.
			int other = color ^3;

			// move01
			board.setStatus(ate01.x, ate01.y, status[ate01.x][ate01.y] = other);
			board.setStatus(ate02.x, ate02.y, status[ate02.x][ate02.y] = color);
			
			// The first two points returned around the newly filled point become the pair for the
			// walk; each fill is undone before the next, so the second try starts from the same
			// position.
			Vector<Point> v01 = board.getTateYokoLocate(ate02, 0);
			boolean ret01 = isAbleSichoToru(color, v01.elementAt(0),v01.elementAt(1), board); 
			
			board.setStatus(ate02.x, ate02.y, status[ate02.x][ate02.y] = Sicho.KUU);
			board.setStatus(ate01.x, ate01.y, status[ate01.x][ate01.y] = Sicho.KUU);
			
			// move02
			board.setStatus(ate02.x, ate02.y, status[ate02.x][ate02.y] = other);
			board.setStatus(ate01.x, ate01.y, status[ate01.x][ate01.y] = color);

			Vector<Point> v02 = board.getTateYokoLocate(ate01, 0);
			boolean ret02 = isAbleSichoToru(color, v02.elementAt(0),v02.elementAt(1), board);

			board.setStatus(ate02.x, ate02.y, status[ate02.x][ate02.y] = Sicho.KUU);
			board.setStatus(ate01.x, ate01.y, status[ate01.x][ate01.y] = Sicho.KUU);
			
			return ret01 || ret02;
		}
		return false;
	}
	
	private static boolean isAbleSichoToru(int color, Point ate01, Point ate02, Goban board){
		int tav[] = board.CheckTateYoko(ate01);
		int tavB[] = board.CheckTateYoko(ate02);
		
		// The walk needs one point with value 3 and the other at 2 or below; the value-3 point
		// becomes ate, the other nigeru.
		if(tav[0]>=3 && tavB[0]>=3){
			return false;
		}
		
		if(tav[0]<=2 && tavB[0]<=2){
			return false;
		}

		Point ate = new Point(0,0);
		Point nigeru = new Point(0,0);
		
		if(tav[0]==3){
			ate.x = ate01.x;
			ate.y = ate01.y;
			nigeru.x = ate02.x;
			nigeru.y = ate02.y;
		}else{
			ate.x = ate02.x;
			ate.y = ate02.y;
			nigeru.x = ate01.x;
			nigeru.y = ate01.y;
		}
		
		// moto1 and moto2 are the other two corners of the square spanned by ate and nigeru; moto
		// is moto1 unless moto1 is empty. Example: ate (5,4), nigeru (4,5) give moto1 (5,5) and
		// moto2 (4,4).
		Point moto1 = new Point(0,0);
		Point moto2 = new Point(0,0);
		
		moto1.x = ate.x;
		moto1.y = nigeru.y;

		moto2.x = nigeru.x;
		moto2.y = ate.y;

		Point moto;
		if(board.getStatus(moto1)==0){
			moto = moto2;
		}else{
			moto = moto1;
		}
		Log.e("Sicho", "moto(" + moto.x +"," + moto.y + ")");
		Log.e("Sicho", "ate(" + ate.x +"," + ate.y + ")");
		Log.e("Sicho", "nigeru(" + nigeru.x +"," + nigeru.y + ")");
		
		// The position of moto against nigeru picks the walker, and ate_type picks which axis the
		// first step uses. Tracing the example with (5,5) occupied: moto (5,5) shares nigeru's y
		// and lies to its right, ate.y 4 < 5, so LeftUp(nigeru, color, 0) runs.
		ng_list.clear();
		if(moto.y < nigeru.y){
			Log.e("Sicho", "Down");
			if(ate.x > nigeru.x){
				return RightDown(nigeru, color, 1);	
			}else{
				return LeftDown(nigeru, color, 1);
			}
		}else if(moto.y > nigeru.y){
			Log.e("Sicho", "Up");
			if(ate.x > nigeru.x){
				return RightUp(nigeru, color, 1);	
			}else{
				return LeftUp(nigeru, color, 1);
			}
		}else if(moto.x < nigeru.x){
			Log.e("Sicho", "Right");
			if(ate.y < nigeru.y){
				return RightUp(nigeru, color, 0);	
			}else{
				return RightDown(nigeru, color, 0);
			}
		}else if(moto.x > nigeru.x){
			Log.e("Sicho", "Left");
			if(ate.y < nigeru.y){
				return LeftUp(nigeru, color, 0);	
			}else{
				return LeftDown(nigeru, color, 0);
			}
		}else{
			// Reached when moto coincides with nigeru, which happens when ate and nigeru share a
			// column or a row.
			return true;
		}
	}
	
	/**
	 * Moves nigeru itself, so the caller's Point ends where the walk stopped. On steps where i % 2
	 * equals ate_type the at-point is one to the right and nigeru then moves down; otherwise the
	 * at-point is one down and nigeru moves right. Starting at (4,5) with ate_type 0: at (5,5),
	 * nigeru to (4,6); then at (4,7), nigeru to (5,6).
	 */
	private static boolean RightDown(Point nigeru, int color, int ate_type){
		Log.e("Sicho", "RightDown");
		String pos_str = "";
		String pos_at = "";
		
		boolean is_add = false;
		for(int i=0;;i++){
			if(status[nigeru.x][nigeru.y] != KUU){
				break;
			}
			Point ng = new Point(nigeru.x, nigeru.y);
			pos_str = pos_str + "(" + nigeru.x + "," + nigeru.y + ")";
			ng_list.add(ng);

			Point at = new Point(nigeru.x, nigeru.y);
			
			int tmp = i % 2;
			if(tmp == ate_type){
				at.x ++;
			}else{
				at.y ++;
			}
			
			pos_at = pos_at + "(" + at.x + "," + at.y + ")";
			at_list.add(at);
			
			if(status[at.x][at.y] == color){
				is_add = true;
				break;
			}
			
			// An empty at-point also counts as blocked when the next cell in the same direction
			// holds the colour.
			if(status[at.x][at.y] == KUU){
				Point at02 = new Point(at.x, at.y);
				if(tmp == ate_type){
					at02.x ++;
				}else{
					at02.y ++;
				}
				if(status[at02.x][at02.y] == color){
					is_add = true;
					break;
				}
			}
			
			if(tmp == ate_type){
				nigeru.y ++;
			}else{
				nigeru.x ++;
			}
		}
		
		Log.e("Sicho", pos_str);
		Log.e("Sicho", pos_at);
		// False when the walk ended on a stone of the colour or flagged one beside the path; true
		// when it stopped on any other non-empty cell.
		if(status[nigeru.x][nigeru.y] == color){
			return false;
		}else if(is_add == true){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Mirror of RightDown: the at-point steps left instead of right, and nigeru moves down or
	 * left.
	 */
	private static boolean LeftDown(Point nigeru, int color, int ate_type){
		Log.e("Sicho", "LeftDown");
		String pos_str = "";
		String pos_at = "";

		boolean is_add = false;
		for(int i=0;;i++){
			if(status[nigeru.x][nigeru.y] != KUU){
				break;
			}
			Point ng = new Point(nigeru.x, nigeru.y);
			pos_str = pos_str + "(" + nigeru.x + "," + nigeru.y + ")";
			ng_list.add(ng);

			Point at = new Point(nigeru.x, nigeru.y);
			
			int tmp = i % 2;
			if(tmp == ate_type){
				at.x --;
			}else{
				at.y ++;
			}

			pos_at = pos_at + "(" + at.x + "," + at.y + ")";
			at_list.add(at);

			if(status[at.x][at.y] == color){
				is_add = true;
				break;
			}

			if(status[at.x][at.y] == KUU){
				Point at02 = new Point(at.x, at.y);
				if(tmp == ate_type){
					at02.x --;
				}else{
					at02.y ++;
				}
				if(status[at02.x][at02.y] == color){
					is_add = true;
					break;
				}
			}
			
			if(tmp == ate_type){
				nigeru.y ++;
			}else{
				nigeru.x --;
			}
		}
		
		Log.e("Sicho", pos_str);
		Log.e("Sicho", pos_at);
		if(status[nigeru.x][nigeru.y] == color){
			return false;
		}else if(is_add == true){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Mirror of RightDown: the at-point steps up instead of down, and nigeru moves up or right.
	 */
	private static boolean RightUp(Point nigeru, int color, int ate_type){
		Log.e("Sicho", "RightUp");
		String pos_str = "";
		String pos_at = "";

		boolean is_add = false;
		for(int i=0;;i++){
			if(status[nigeru.x][nigeru.y] != KUU){
				break;
			}
			Point ng = new Point(nigeru.x, nigeru.y);
			pos_str = pos_str + "(" + nigeru.x + "," + nigeru.y + ")";
			ng_list.add(ng);

			Point at = new Point(nigeru.x, nigeru.y);
			
			int tmp = i % 2;
			if(tmp == ate_type){
				at.x ++;
			}else{
				at.y --;
			}

			pos_at = pos_at + "(" + at.x + "," + at.y + ")";
			at_list.add(at);

			if(status[at.x][at.y] == color){
				is_add = true;
				break;
			}

			if(status[at.x][at.y] == KUU){
				Point at02 = new Point(at.x, at.y);
				if(tmp == ate_type){
					at02.x ++;
				}else{
					at02.y --;
				}
				if(status[at02.x][at02.y] == color){
					is_add = true;
					break;
				}
			}
			
			if(tmp == ate_type){
				nigeru.y --;
			}else{
				nigeru.x ++;
			}
		}
		
		Log.e("Sicho", pos_str);
		Log.e("Sicho", pos_at);
		if(status[nigeru.x][nigeru.y] == color){
			return false;
		}else if(is_add == true){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Mirror of RightDown with both axes reversed: the at-point steps left or up, and nigeru moves
	 * up or left.
	 */
	private static boolean LeftUp(Point nigeru, int color, int ate_type){
		Log.e("Sicho", "LeftUp");
		String pos_str = "";
		String pos_at = "";

		boolean is_add = false;
		for(int i=0;;i++){
			if(status[nigeru.x][nigeru.y] != KUU){
				break;
			}
			Point ng = new Point(nigeru.x, nigeru.y);
			pos_str = pos_str  + "(" + nigeru.x + "," + nigeru.y + ")";
			ng_list.add(ng);

			Point at = new Point(nigeru.x, nigeru.y);
			
			int tmp = i % 2;
			if(tmp == ate_type){
				at.x --;
			}else{
				at.y --;
			}

			pos_at = pos_at  + "(" + at.x + "," + at.y + ")";
			at_list.add(at);

			if(status[at.x][at.y] == color){
				is_add = true;
				break;
			}

			if(status[at.x][at.y] == KUU){
				Point at02 = new Point(at.x, at.y);
				if(tmp == ate_type){
					at02.x --;
				}else{
					at02.y --;
				}
				if(status[at02.x][at02.y] == color){
					is_add = true;
					break;
				}
			}

			if(tmp == ate_type){
				nigeru.y --;
			}else{
				nigeru.x --;
			}
		}
		
		Log.e("Sicho", pos_str);
		Log.e("Sicho", pos_at);
		if(status[nigeru.x][nigeru.y] == color){
			return false;
		}else if(is_add == true){
			return false;
		}else{
			return true;
		}
	}
	
}
