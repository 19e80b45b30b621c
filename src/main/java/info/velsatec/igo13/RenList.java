/*
 * Groups the stones of a board into numbered chains (Ren objects), keeping two views in step: a
 * 21x21 table that maps each point to a chain number, where 0 means no chain, and a Hashtable from
 * that number to the Ren. createRen clears both views, builds one chain for each unnumbered stone
 * in row order, then asks every chain to work out its surroundings through renRound. Numbers come
 * from ren_max, which only init resets, so chains built in one pass never share a number. checkRen
 * cross-checks the table against the board's chain lookup and returns true when it finds a
 * mismatch.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RenList {
	/**
	 * Indexed [x][y]; a nonzero value is a key into ren_list.
	 */
	private int ren_tbl[][];
	private Hashtable ren_list;
	/**
	 * Last number handed out by initIsi or initKuuRen.
	 */
	private int ren_max;
	
	public RenList(){
		ren_tbl = new int[21][];
		for(int i=0;i<21;i++)
			ren_tbl[i]=new int[21];
		
		ren_list = new Hashtable();
		ren_max = 0;		
	}
	
	public int getRenNo(Point pos){
		return ren_tbl[pos.x][pos.y];
	}

	public int getRenNo(int x,int y){
		return ren_tbl[x][y];
	}

	public void setRenNo(Point pos,int no){
		ren_tbl[pos.x][pos.y]=no;
	}
	
	public Ren getRen(Point pos){
		return getRen(pos.x, pos.y);
	}
	
	public Ren getRen(int x,int y){
		return getRen(ren_tbl[x][y]);
	}

	/**
	 * Yields null when no chain has that number, including 0.
	 */
	public Ren getRen(int renNo){
		return (Ren) ren_list.get(new Integer(renNo));
	}

	public Hashtable getRenList(){
		return ren_list;
	}
	
	public int getRenCount(){
		return ren_list.size();
	}
	
	/**
	 * Throws NullPointerException when the number is not in the map, since target is used without
	 * a check.
	 */
	public void removeRen(int removeNo){
		if(removeNo == 2){
			removeNo = 2;
		}
		
		Ren target = (Ren) ren_list.get(new Integer(removeNo));
		int isiSu = target.getIsiSu();
		for(int i=0; i<isiSu; i++){
			Point pos = target.getYoso(i);
			ren_tbl[pos.x][pos.y]=0;
		}
		
		ren_list.remove(new Integer(removeNo));

		// Second pass clears every cell still tagged with the number, even one not listed among
		// the chain's stones; it always sweeps 1..20, whatever the board size.
		for(int y=1;y<=20;y++){
			for(int x=1;x<=20;x++){
				if(ren_tbl[x][y]==removeNo){
					ren_tbl[x][y]=0;
				}
			}
		}

	}

	public void delYoso(Point pos){
		ren_tbl[pos.x][pos.y]=0;
	}

	/**
	 * Stamps the chain's number on each of its stones; it neither updates the map nor clears cells
	 * that held the number before.
	 */
	public void setRenNo(Ren ren){
		int no=ren.getRenNo();
		int isiSu=ren.getIsiSu();
		Point pos;
		
		for(int i=0;i<isiSu;i++){
			pos=ren.getYoso(i);
			ren_tbl[pos.x][pos.y]=no;
		}
	}

	/**
	 * Only 1..banSize is cleared, so row and column 0 and cells past the board keep their values.
	 */
	public void init(Goban board){
		int x,y;
		int banSize = board.getBanSize();
		
		ren_max=0;
		for(y=1;y<=banSize;y++){
			for(x=1;x<=banSize;x++){
				ren_tbl[x][y]=0;
			}
		}
		
		ren_list.clear();
	}
	
	public void createRen(Goban board){
		// Order matters: initIsi skips nonzero cells, so the table must be cleared first, and
		// renRound needs every chain to exist.
		init(board);
		initIsi(board);
		renRound(board);
	}
	
	public void initIsi(Goban board){
		int x,y;
		int my_isi;
		int banSize = board.getBanSize();
		
		for(y=1;y<=banSize;y++){
			for(x=1;x<=banSize;x++){
				my_isi=board.getStatus(x,y);
				// A nonzero cell already belongs to a chain built earlier in this scan, so each
				// group is built once, from its first cell in row order.
				if(my_isi!=0 && ren_tbl[x][y]==0){
					renNew(board, x,y,++ren_max);
				}
			}
		}
	}

	public void initKuuRen(Goban board){
		int x,y;
		int banSize = board.getBanSize();
		
		for(y=1;y<=banSize;y++){
			for(x=1;x<=banSize;x++){
				if(board.getStatus(x,y)==0 && ren_tbl[x][y]==0 && board.getJiSts(x, y) != 0){
					// Numbering continues from ren_max, so these numbers follow those of the stone
					// chains.
					renNew(board, x,y,++ren_max);
				}
			}
		}
	}

	public void renRound(Goban board){
		Ren ren;
		Enumeration elems = ren_list.elements();
		
		while(elems.hasMoreElements()){
			ren = (Ren)elems.nextElement();
			ren.renRound(board);
		}
	}
	
	public void renNew(Goban board, Point pos, int parent_ren_no){
		renNew(board, pos.x, pos.y, parent_ren_no);
	}
	
	/**
	 * board.createDango fills the board's shared group list for the point; the Ren gets a copy,
	 * and the list itself is only read to stamp the table. A chain already stored under the same
	 * number is replaced.
	 */
	private void renNew(Goban board, int pos_x,int pos_y,int parent_ren_no){
		Integer key;
		Point yoso;

		int my_isi=board.getStatus(pos_x, pos_y);
		board.createDango(pos_x, pos_y);
		Vector yosoList = board.getDngList();
		
		Vector isi_list = Util.clonePoint(yosoList);

		Ren ren = new Ren(parent_ren_no, my_isi, isi_list);

		key = new Integer(parent_ren_no);
		ren_list.put(key, ren);
		
		for(int i=0;i<yosoList.size();i++){
			yoso=(Point)yosoList.elementAt(i);
			ren_tbl[yoso.x][yoso.y] = parent_ren_no;
		}
	}
	
	/**
	 * One above the highest number in the map, or 1 when it is empty; for numbers {1, 3, 7} it
	 * returns 8.
	 */
	public int getAveRenNo(){
		Enumeration elems = ren_list.elements();
		int ren_no;
		int max_no = 0;
		Ren ren;
		
		while (elems.hasMoreElements()) {
			ren = (Ren) elems.nextElement();
			ren_no = ren.getRenNo();
			
			if(max_no < ren_no){
				max_no = ren_no;
			}
		}
		
		return max_no+1;
	}
	
	public boolean checkRen(Goban board){
		Ren ren;
		boolean is_error = false;
		Enumeration elems = ren_list.elements();
		
		while (elems.hasMoreElements()) {
			ren = (Ren) elems.nextElement();
			// Every neighbour number a chain records must resolve through board.getRen.
			for(int i=0; i<ren.getRoundRenSu(); i++){
				int no = ren.getRoundRenNo(i);
				if(board.getRen(no) == null){
					Log.e("checkRen", ren.getRenNo() + "-" + no);
					is_error = true;
				}
			}
		}
		
		for(int y=1;y<=board.getBanSize();y++){
			for(int x=1;x<=board.getBanSize();x++){
				int no=ren_tbl[x][y];
				if(no!=0){
					Ren sc=board.getRen(no);
					boolean is_find = false;
					Point yoso;
					// A null chain leaves is_find false, so the cell is reported as an error.
					for(int k=0;sc!=null && k<sc.getIsiSu();k++){
						yoso=sc.getYoso(k);
						if(x==yoso.x && y==yoso.y){
							is_find=true;
						}
					}
					
					if(is_find==false){
						Log.e("checkRen", "ren_tbl="+ no);
						is_error=true;
					}
				}
			}
		}

		return is_error;
	}	
	
}
