/*
 * Looks for one pattern on the board held in the inherited static state: a chain whose count from
 * getRoundKuuSu is 1 and which touches exactly two neighbouring chains that also have a count of
 * 1. For each match it plays a trial stone at the chain's first liberty and, when that stone would
 * be left with one liberty, scores the other neighbour's liberty and books the three chains
 * through Yoyaku.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;

public class Special extends Tamesu{
	
	public static void SearchSpecial(Goban _board, int isi){
		gbn = _board;
		// These static fields must be set before init() and the scan read them.
		my_isi = isi;
		your_isi = my_isi ^ 3;
		init();
		Hyoka.setName("Special");

		RyoAtariTorareru();
	}
	
	// 相手からの両アタリ（ナカヨツ）が取られるなら.
	private static void RyoAtariTorareru(){
		// Of the neighbours whose count is 1, only the first two have their first stone kept; the
		// chain goes on only when exactly two qualify.
		Enumeration e = gbn.getRenList().elements();
		while(e.hasMoreElements()){
			Ren ren = (Ren)e.nextElement();
			if(ren.getRoundKuuSu() != 1){
				continue;
			}
			
			if(ren.getRoundRenSu() <= 1){
				continue;
			}
			
			Point pos1 = new Point(0,0);
			Point pos2 = new Point(0,0);
			int index = 0;
			for (int i = 0; i < ren.getRoundRenSu(); i++) {
				int no = ren.getRoundRenNo(i);
				Ren s = gbn.getRen(no);
				if(s.getRoundKuuSu() == 1){
					if(index == 0){
						pos1 = s.getYoso(0);
					}else if(index == 1){
						pos2 = s.getYoso(0);
					}
					index ++;	
				}
			}
			if(index != 2) {
				continue;
			}

			RyoAtariTorareru(ren.getYoso(0), pos1, pos2);
		}
	}

	private static void RyoAtariTorareru(Point pos, Point pos1, Point pos2){
		int color = 0;
		Ren ren = gbn.getRen(pos);
		color = ren.getIsiIro();
		color = color ^ 3;
		
		Point pos0 = ren.getRkuuL(0);
		// The trial move uses the opposite colour on h_gbn, whose chains are rebuilt before the
		// new stone's liberties are counted; TamesiModosu undoes it before gbn is read again.
		TamesiUtu(color, pos0);
		h_gbn.initRen();

		Ren tamesi_ren = h_gbn.getRen(pos0);
				
		int kuu_su = tamesi_ren.getKuuSu(h_gbn);
		TamesiModosu();
		if(kuu_su==1){
			Ren ren1 = gbn.getRen(pos1);
			Ren ren2 = gbn.getRen(pos2);
			
			Point r1 = ren1.getRkuuL(0);
			Point r2 = ren2.getRkuuL(0);
			
			Point pos_zero = new Point(0, 0);
			Point pos_target = pos_zero;
			// The target is the liberty of whichever neighbour does not share pos0; when neither
			// shares it, nothing is scored.
			if(!(pos0.x == r1.x && pos0.y == r1.y)){
				if(!(pos0.x == r2.x && pos0.y == r2.y)){
					return;
				}else{
					pos_target = r1;
				}
			}else{
				pos_target = r2;
			}
			
			if(pos_target.x == 0){
				return;
			}
			
			// Skipped when either colour is barred from playing at the target.
			if(gbn.getUtenai(KURO, pos_target)){
				return;
			}
			if(gbn.getUtenai(SIRO, pos_target)){
				return;
			}

			// 無駄アタリでないなら打つ。
			
			HyokaBWadd(pos_target);

			Yoyaku.addRenNo2(ren.getRenNo());
			Yoyaku.addRenNo2(ren1.getRenNo());
			Yoyaku.addRenNo2(ren2.getRenNo());
			
		}		
		
	}
	

}
