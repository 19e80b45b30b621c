/*
 * Static helpers that inspect a Goban to detect a ko-like single-stone recapture shape or to
 * choose the next point to play. setKou writes one point into the shared static KouBL after a
 * capture, and isKou compares later points against it, so setKou must run for the current position
 * before isKou is asked. The other methods derive nearby points with GetOverSide and GetOverSide2,
 * then combine neighbour counts from CheckTateYoko, Ren stone counts and getRoundKuuSu values to
 * decide. Colors are 1 and 2, and color ^ 3 turns one into the other.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

public class Basic implements GoConst{
	/**
	 * Shared by every caller; (0,0) is the "nothing recorded" value, written first by setKou and
	 * left in place whenever a check fails.
	 */
	public static Point KouBL= new Point(0,0);

	public static void setKou(Goban ban,int color) {
		//直前に取った石がコウならその座標を記録する
		KouBL.set(0, 0);
		int toruSu = ban.getNowToruSu();
		// Only a capture of exactly one stone can qualify.
		if (toruSu != 1) {
			return;
		}
		Point now = ban.getNowToruPoint(0);
		if (!ban.getToru(color, now.x, now.y)) {
			return;
		}
		// color ^ 3 swaps 1 and 2, so this collects the other color's Ren numbers beside the
		// captured point.
		int[] renNo = ban.getTateYokoRenNo(color ^ 3, now);//連番リストの入手
		int cnt = 0;
		for (int i = 0; i < renNo.length; i++) {
			Ren ren = ban.getRen(renNo[i]);
			// Counts lone stones whose Ren has getRoundKuuSu of 1; a larger Ren in that state
			// aborts at once.
			if (ren.getRoundKuuSu() == 1) {
				if (ren.getIsiSu() == 1) {
					++cnt;
				} else {
					return;//同色に取られているコウはありえない
				}
			}
		}
		// Exactly one such lone stone must be found; zero or two leaves KouBL at (0,0).
		if (cnt != 1) {
			return;
		}
		KouBL.set(now.x, now.y);
	}

	public static boolean isKou(Point now) {
		return (now.x == KouBL.x && now.y == KouBL.y);
	}
	public static boolean isKouTori(Goban ban,Point p){
		//対象点が取られるとコウであるか？（コウがまたコウになるのはないか）
		int color;
		int[] ts=ban.CheckTateYoko(p);
		// ts is indexed by status 0 to 3; any count at index 0 around p rules the shape out.
		if (ts[0]>0){
			return false;
		}
		if (ts[1]>0){
			if (ts[2]>0){
				return false;
			}else{
				color=1;
			}
		}else{
			// Color 2 is also chosen when neither color 1 nor color 2 is counted around p.
			color=2;
		}
		int[] renNo=ban.getTateYokoRenNo(color,p);
		// color is reused as a counter from here; the result is true only when exactly one
		// neighbouring Ren is a single stone with getRoundKuuSu of 1.
		color=0;
		for(int i=0;i<renNo.length;i++){
			Ren ren=ban.getRen(renNo[i]);
			if (ren.getIsiSu()==1){
				if (ren.getRoundKuuSu()==1){
					color++;
				}
			}
		}
		return (color==1);
	}
	public static boolean isKouIsi(Goban ban,int x,int y) {
		//対象の石がコウの石かどうか
		int color=ban.getStatus(x, y);
		Ren ren= ban.getRen(x, y);
		// The stone must be alone in its Ren, and that Ren must have a getRoundKuuSu of 1.
		if (ren.getIsiSu()!=1){
			return false;
		}else if (ren.getRoundKuuSu()!=1){
			return false;
		}
		int[] ts=ban.CheckTateYoko(ren.getRkuuL(0));
		// All four counts at the point from getRkuuL(0) must come from the stone's own color or
		// index 3, e.g. 3 own plus 1 at index 3 gives 4.
		return ((ts[color]+ts[3])==4);
	}

	public static boolean isKouIsi(Goban ban,Point p) {
		//対象の石がコウの石かどうか
		return isKouIsi(ban,p.x,p.y);
	}
	
	public static boolean isKouAttack(int color,Point p,Goban ban){
		//指定した座標でコウにされようとしているか
		int[] ts=ban.CheckTateYoko(p);
		// p must have no neighbour of color and exactly one counted at index 0; that one point is
		// then checked the same way for the other color.
		if (ts[color]>0){
			return false;
		}else if (ts[0]!=1){
			return false;
		}
		// The index-0 count was exactly 1 above, so this list is expected to hold that single
		// point.
		Point kuu=ban.getTateYokoLocate(p, 0).elementAt(0);
		ts=ban.CheckTateYoko(kuu);
		
		if (ts[color^3]>0){
			return false;
		}
		return (ts[0]==1);
	}
	/**
	 * Steps one point past b, away from a, on each axis where they differ: a=(3,3), b=(3,4) gives
	 * (3,5); a=(2,2), b=(3,3) gives (4,4). If a equals b the result is (b.x, b.y-1); nothing
	 * clamps to the board edge.
	 */
	public static Point GetOverSide(Point a,Point b){
		//ａから見てｂの１つ先の座標
		Point p =new Point(b.x,b.y);
		if (a.x==b.x){
			if (a.y < b.y){
				++p.y;
			}else{
				--p.y;
			}
		}else if (a.y==b.y){
			if (a.x < b.x){
				++p.x;
			}else{
				--p.x;
			}
		}else{
			if (a.x < b.x){
				++p.x;
			}else{
				--p.x;
			}
			if (a.y < b.y){
				++p.y;
			}else{
				--p.y;
			}
		}
		return p;
	}
	/**
	 * Same as GetOverSide but two steps: a=(3,3), b=(3,4) gives (3,6).
	 */
	public static Point GetOverSide2(Point a,Point b){
		//隣の石を1つ隔てた座標
		Point p =new Point(b.x,b.y);
		if (a.x==b.x){
			if (a.y < b.y){
				p.y+=2;
			}else{
				p.y-=2;
			}
		}else if (a.y==b.y){
			if (a.x < b.x){
				p.x+=2;
			}else{
				p.x-=2;
			}
		}else{
			if (a.x < b.x){
				p.x+=2;
			}else{
				p.x-=2;
			}
			if (a.y < b.y){
				p.y+=2;
			}else{
				p.y-=2;
			}
		}
		return p;
	}
	public static Point getBestTugi(Goban ban,Point b){
		//ベストの次の一手を算出
		Point fir = new Point(b.x,b.y);
		int[] ts=ban.CheckTateYoko(b);
		int color;
		// Proceeds only when exactly one color has exactly two neighbours of b; otherwise a copy
		// of b is returned.
		if (ts[1]==2){
			if (ts[2]==2){
				return fir;
			}else{
				color=1;
			}
		}else if (ts[2]==2){
			color=2;
		}else{
			return fir;
		}
		int color2=(color^3);
		Vector<Point> t_p= ban.getTateYokoLocate(b,color);
		Vector<Point> n_p= ban.getKsmLocate(b,color2);
		
		// t_p must hold at least two points and n_p at least one, or elementAt throws
		// ArrayIndexOutOfBoundsException.
		return getBestTugi(ban,t_p.elementAt(0),t_p.elementAt(1),b,n_p.elementAt(0));
		}
	/**
	 * Returns a fresh copy of bTuke unless a pattern below picks another point; bTate1 and bTate2
	 * are the two same-colored neighbours and bNaname the first getKsmLocate point of the other
	 * color.
	 */
	public static Point getBestTugi(Goban ban,Point bTate1,Point bTate2 ,Point bTuke,Point bNaname){
		//ベストの次の一手を算出
		Point b = new Point(bTuke.x,bTuke.y);
		int color1=ban.getStatus(bTate1);//bTate1 の石の色
		int color2=(color1^3); //相手の色
		Ren tate1 = ban.getRen(bTate1);//bTate1 の連
		// Either neighbour Ren with getRoundKuuSu of 1 ends the search.
		if (tate1.getRoundKuuSu()==1){
			return b; //サカナ型
		}
		Ren tate2 = ban.getRen(bTate2);//bTate2 の連
		if (tate2.getRoundKuuSu()==1){
			return b; //サカナ型
		}
		// m1 and m2 are the points past b, seen from each of the two stones.
		Point m1=GetOverSide(bTate2,b);//bTate2 に対する敵座標
		Point m2=GetOverSide(bTate1,b);//bTate1 に対する敵座標
		int c1=ban.getStatus(m1);
		int c2=ban.getStatus(m2);

		// Whenever m1 or m2 holds either color the result is b; the getRen lookups below do not
		// change it.
		if ((c1==color2)||(c2==color2)){
			//敵座標にいる場合（サカナ以外）
			return b;
			}
		else if ((c1==color1)||(c2==color1)){
			//味方がいる場合
			if (c1==color1){
				Ren mc=ban.getRen(m1);
				if (mc.getRoundKuuSu()==1){
					return b;//サカナ
				}
				return b;
			}else if (c2==color1){
				Ren mc=ban.getRen(m2);
				if (mc.getRoundKuuSu()==1){
					return b;//サカナ
				}
				return b;
			}
		}
		//隣にいる桂馬の対応条件と取扱い
		Point s1,s2,s3;
		// s1, s2 and s3 lie one step past bTate1, bTate2 and b, seen from bNaname.
		s1=GetOverSide(bNaname,bTate1);
		s2=GetOverSide(bNaname,bTate2);
		s3=GetOverSide(bNaname,b); 
		int cs1=ban.getStatus(s1);
		int cs2=ban.getStatus(s2);
		int cs3=ban.getStatus(s3);
		// kumi1 picks the branch: 1 returns b, 2 runs the first block, any other value runs the
		// else block.
		int kumi1=ban.Nansen(b);
		
		if (kumi1==1){
			return b; //オサエなので何もしない
		}else if (kumi1==2){
			//２間なので桂馬が迫っている形かどうか
			if ((cs1==color1)&&(cs2==color1)){
				//自分ならそのまま根付け
				if (cs3==0){
					int[] ck = ban.CheckRound(s3);
					// s3 is chosen only when CheckRound gives 5 at index 0 and 3 at index 3.
					if ((ck[0]==5)&&(ck[3]==3)){
						//根付け点は左右に空点と自分の石があれば有効
						return s3;
						}
					}
				}
			else if ((cs2==0)&&(cs1==color1)&&(ban.Nansen(s2)==1)){
					return m2;
				}
			else if ((cs1==0)&&(cs2==color1)&&(ban.Nansen(s1)==1)){
				return m1;
				}
//			ここまでは桂馬がいる形で最終手が同じ色だった場合
			int num=ban.getAtari(color1, m1);
			if (num>0){return m1;}//自分の次の一手に自分の有利な点があるならそこを最終手にする。
			num=ban.getAtari(color1, m2);
			if (num>0){return m2;}//自分の次の一手に自分の有利な点があるならそこを最終手にする。
			int num2=ban.getAtari(color2, b);
			if (num2==2){
				//最終手を相手のアタリの点にする
				return bTuke;	
			}
			// Only the first matching test runs its inner check; if that inner check fails, the
			// later tests are skipped and b is returned at the end.
			if ((ban.getAtari(color2, s1)==1)&&(ban.Nansen(s1)==3)){
				//小ゴケン +カケの状態ならゴケンの方にとどめ
				if (ban.CheckTateYoko(s1)[0]==3){
					return s1;
				}
			}else if ((ban.getAtari(color2, s2)==1)&&(ban.Nansen(s2)==3)){
				//小ゴケン +カケの状態ならゴケンの方にとどめ
				if(ban.CheckTateYoko(s2)[0]==3){
					return s2;
				}
			}else if (ban.Nansen(m1)==2){
				if (ban.CheckTateYoko(m1)[0]==4){ //中間空点あり状態
					if (tate2.getRoundKuuSu()>2){
						//４間空点あり状態でこちらの選択手を逃がす形で合あれば、
						//そこを選択手にしてから次の一手でとどめをさしにいく
						return m1;
					}
				}
			}else if ((ban.Nansen(m2)==2)&&(ban.CheckTateYoko(m2)[0]==4)){ //中間空点あり状態
				if (tate1.getRoundKuuSu()>2){
					//４間空点あり状態でこちらの選択手を逃がす形で合あれば、
					//そこを選択手にしてから次の一手でとどめをさしにいく
					return m2;
				}
			}
		}else{
			//３間なら
			Point f1,f2,f3,f4;
			// f1 to f4 lie one step further out than m1, m2, s1 and s2.
			f1=GetOverSide(b,m1);
			f2=GetOverSide(b,m2);
			f3=GetOverSide(bTate1,s1);
			f4=GetOverSide(bTate2,s2);
			int f11=ban.getStatus(f1);
			int f22=ban.getStatus(f2);
			int f33=ban.getStatus(f3);
			int f44=ban.getStatus(f4);
			// cs3 selects a sub-block for the other color, own color or 0; any other value falls
			// through to b.
			if (cs3==color2){//敵かな
				if ((cs1==color1)&&(cs2==0)){
					//自分なら
					return m2;
				}else if ((cs2==color1)&&(cs1==0)){
					//自分なら
					return m1;
				}else if ((f11!=color1)&&(f22==color1)){
					// getUtuTrr returning true keeps b instead of m2.
					if (!ban.getUtuTrr(color1, m2)){
						return m2;
					}else{
						return b;//ウツリがある
					}
				}else if ((f11==color1)&&(f22!=color1)){
					if (!ban.getUtuTrr(color1, m1)){
						return m1;
					}else{
						return b;//ウツリがある
					}
				}
			}else if(cs3==color1){
				if ((f11==color2)&&(f22==0)){
					if ((cs1==color1)&&(cs2==0)&&(ban.CheckTateYoko(s2)[0]==3)){
						return s2;
					}
					return m1;
				}else if ((f11==color2)&&(f22==color1)){
					return m1; //牽制
				}else if ((f11==0)&&(f22==color2)){
					if ((cs2==color1)&&(cs1==0)&&(ban.CheckTateYoko(s1)[0]==3)){
						return s1;
					}
					return m2;
				}else if ((f11==color1)&&(f22==color2)){
					return m2; //牽制
				}
			}else if (cs3==0){
				// Entered unless both s1 and s2 hold the own color.
				if ((cs1!=color1)||(cs2!=color1)){
					if ((cs1==0)&&(cs2==color1)){
						int[] ts=ban.CheckTateYoko(s1);
						if ((ban.getRen(bTate1).getRoundKuuSu()==2)&&(ts[0]>=3)){
							return s1;
						}
						if (f22==color2){
							// Looks one step past s3 as seen from m1.
							if (ban.getStatus(GetOverSide(m1,s3))==color2){
								return m1;
							}
							return s3;
						}
						if (ban.getAtari(color1, s1)>0){
							return s1;
						}
						return m1;
					}
					if ((cs1==color1)&&(cs2==0)){
						int[] ts=ban.CheckTateYoko(s2);
						if ((ban.getRen(bTate2).getRoundKuuSu()==2)&&(ts[0]>=3)){
							return s2;
						}
						if (f11==color2){
							if (ban.getStatus(GetOverSide(m2,s3))==color2){
								return m2;
							}
							return s3;
						}
						if (ban.getAtari(color1, s2)>0){
							return s2;
						}
						return m2;
					}
					if ((cs1==color2)&&(cs2==color1)){
						return m1;
					}
					if ((cs1==color1)&&(cs2==color2)){
						return m2;
					}
					if (ban.getAtari(color2, s1)>=2){
						return m1;
					}
					if (ban.getAtari(color2, s2)>=2){
						return m2;
					}
					//コスミすぎの場合ソバに置いてみる
					if ( ban.Nansen(bTate1)+ban.Nansen(bTate2)==5){
						int[] ts2=ban.CheckTateYoko(m1);
						int[] ts3=ban.CheckTateYoko(m2);
						if ((ts2[0]==4)&&(ban.Nansen(m1)==2)){
							return m1; //4空点がある間裏おさえ 
						}else if((ts3[0]==4)&&(ban.Nansen(m2)==2)){
							return m2; //4空点がある間裏おさえ 
						}
					}
				}else{
					// s3 is chosen when fewer than 2 of its neighbours are the other color.
					if (ban.CheckTateYoko(s3)[color2]<2){
						return s3;
					}
					if ((f33==color2)&&(f11==0)){
						return m1;
					}
					if ((f44==color2)&&(f22==0)){
						return m2;
					}
				}
			}
		}
		
		// Default when no pattern matched.
		return b;
	}
	 
	/**
	 * p needs at least nine entries and xy at least four; xy[3] equal to color1 selects entries 2,
	 * 5 and 8, otherwise 0, 3 and 6, and p[4] is the centre whose copy is the default result.
	 */
	public static Point getBestTugi1ken(Goban ban,Point[] p,int[] xy,int color1){
		//１間の形での次の一手を算出
		Point NbCnt,NbNext,NbWeak;
		if (xy[3]==color1){//右側の点を使う
			NbNext=p[5];
			NbCnt =p[2];
			NbWeak=p[8]; // 次善の弱点の対になっている部分
		}else{
			NbNext=p[3];
			NbCnt =p[0];
			NbWeak=p[6]; // 次善の弱点の対になっている部分
		}
		Point b =new Point(p[4].x,p[4].y);
		int st=ban.getStatus(NbNext);
		// NbNext and the point past it must both be status 0.
		if (st!=0){
			return b;
		}
		Point n1=GetOverSide(b,NbNext);
		st=ban.getStatus(n1);//相手にだれもいなは場合のみ適用
		if (st!=0){
			return b;
		}
		int color2=(color1^3); //相手の色
		int c1=ban.getStatus(NbCnt);
		int c2=ban.getStatus(NbWeak);
		// An own stone on either NbCnt or NbWeak leaves b.
		if (c1==color1){
			return b;
		}else if (c2==color1){
			return b;
		}
		if ((c1==color2)&&(c2==color2)){
			//両方相手なら動かない
			return b;
		}
		
		if (c1==color2){
			//対点にいるなら
			int[] ts=ban.CheckTateYoko(NbWeak);
			if (ts[color1]>0){
				return NbWeak;
				//その横をとる
			}
			Point n2=GetOverSide(p[1],NbCnt);//弱点をつく場合（重ねて）
			st=ban.getStatus(n2);
			if (st==color1){
				ts=ban.CheckRound(n1);
				if (ts[0]>=5){
					return n1;
				}
			}
			//当たりなので弱点のみ重ねる
			n1=GetOverSide(NbNext,NbWeak);
			st=ban.getStatus(n1);
			if (st==0){
				ts=ban.CheckTateYoko(n1);
				if (ts[0]==4){
					return n1;
				}
			}
			
		}else if (c2==color2){
			//対点にいるなら（重ねて）
			int[] ts=ban.CheckTateYoko(NbCnt);
			if (ts[color1]>0){
				//当たりなので横を伸ばす
				return NbCnt;
			}
			// Mirrors the branch above with NbCnt and NbWeak swapped and p[7] in place of p[1].
			Point n2=GetOverSide(p[7],NbWeak);
			st=ban.getStatus(n2);
			if (st==color1){
				ts=ban.CheckRound(n1);
				if (ts[0]>=5){
					return n1;
				}
			}
			//当たりなので弱点のみ重ねる
			n1=GetOverSide(NbNext,NbCnt);
			st=ban.getStatus(n1);
			if (st==0){
				ts=ban.CheckTateYoko(n1);
				if (ts[0]==4){
					return n1;
				}
			}
			
		}else{
			//両点とも空点
			int[] ts=ban.CheckTateYoko(NbCnt);
			int[] tk=ban.CheckTateYoko(NbWeak);
			if ((ts[color1]>0)&&(tk[color1]>0)){
				//どちらも相手にアタリであれば動かない
				return b;
			}
			// Own-color counts are tested before the other color's counts above 1.
			if (ts[color1]>0){
				//当たりなので横を伸ばす
				return NbCnt;
			}
			if (tk[color1]>0){
				//当たりなので横を伸ばす
				return NbWeak;
			}
			if ((ts[color2]>1)&&(tk[color2]>1)){
				//どちらも相手にアタリであれば動かない
				return b;
			}
			if (ts[color2]>1){
				//当たりなので横を伸ばす（重ねて）弱点
				n1=GetOverSide(NbNext,NbWeak);
				st=ban.getStatus(n1);
				if (st==0){
					ts=ban.CheckTateYoko(n1);
					if (ts[0]==4){
						return n1;
					}
				}
			}else if (tk[color2]>1){
				//当たりなので横を伸ばす（重ねて）
				n1=GetOverSide(NbNext,NbCnt);
				st=ban.getStatus(n1);
				if (st==0){
					ts=ban.CheckTateYoko(n1);
					if (ts[0]==4){
						return n1;
					}
				}
			}
		}
		
		return b;
	}
}
