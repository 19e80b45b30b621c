/*
 * Draws a Go board on an Android View, turns taps into moves on the Goban model held in gbn, and
 * runs the computer's replies through Think. A tap goes through onTouchEvent and deside, which
 * plays the move with gbn.isiUtu, saves the SGF record through the activity and asks it to start
 * ThinkGoro. ThinkGoro then plays the reply and, on a pass with no kou, scores the game and moves
 * the handicap oki_isi one step. Every drawing method and the tap-to-point mapping share the
 * layout fields ban_locate_x/y, isi_size and isi_half. display_mode chooses between the plain
 * board and the numbered ren, gun and ji views. setMainActivity must be called before any method
 * that reaches mainActivity.
 */
package info.velsatec.igo13;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Enumeration;
import java.util.Vector;

public class GobanView extends View implements GoConst{
	private MainActivity mainActivity;

	/**
	 * Corner zoom modes. Only zoom(int) changes them, and only on a 19-line board; ZOOM_NONE also
	 * makes drawBango return without drawing.
	 */
	static final int ZOOM_NONE = 0;
	static final int ZOOM_LEFT_UP = 1;
	static final int ZOOM_LEFT_DOWN = 2;
	static final int ZOOM_RIGHT_UP = 3;
	static final int ZOOM_RIGHT_DOWN = 4;
	
	static final int BOARD_COLOR = Color.rgb(246, 168 ,104 );
	static final int LINE_COLOR = Color.rgb(0, 0, 0);
	static final int BLACK_COLOR = Color.rgb(0, 0, 0);
	static final int WHITE_COLOR = Color.rgb(255, 255, 255);
	static final int YELLOW_COLOR = Color.rgb(255, 255, 0);
	static final int LIGHT_YELLOW_COLOR = Color.rgb(255, 255, 224);
	static final int AQUA_COLOR = Color.rgb(0, 255, 255);
	static final int PINK_COLOR = Color.rgb(255, 153, 204);
	static final int HOT_PINK_COLOR = Color.rgb(255, 105,180);
	static final int RED_COLOR = Color.rgb(255, 0, 0);
	static final int GREEN_COLOR = Color.rgb(0, 255, 0);
	static final int BLUE_COLOR = Color.rgb(0, 0, 255);
	static final int ORANGE_COLOR = Color.rgb(255, 165, 0);
	/**
	 * The next four shades are used by showJi for empty points: the 1 variants for ordinary
	 * territory, the 2 variants when the status is ±2 and getKakeme is neither 1 nor 2.
	 */
	static final int BLACK1_COLOR = Color.rgb(205, 115, 0);
	static final int BLACK2_COLOR = Color.rgb(155, 65, 0);
	static final int WHITE1_COLOR = Color.rgb(255, 190, 25);
	static final int WHITE2_COLOR = Color.rgb(255, 215, 50);
	
	private int screen_width;
	private int screen_height;
	/**
	 * init calls zoom(ZOOM_LEFT_UP), which returns at once for the default 13-line board, so this
	 * start value stays. On a 19-line board, that same call would find the mode equal and toggle
	 * it to ZOOM_NONE.
	 */
	private int zoom_mode = ZOOM_LEFT_UP;
	/**
	 * 0 and 3 draw the board, 1 ren numbers, 2 gun numbers, 4 ji numbers. In deside, 1, 2 and 4
	 * log details instead of playing, and 3 records kankei for the tapped point.
	 */
	private int display_mode = 0;
	private boolean display_info_mode = false;
	private int activity_mode = 0;
	private int ban_locate_x = 2;
	private int ban_locate_y = 2;
	/**
	 * Cell pitch in pixels. setIsiSize always makes it 2*isi_half+1, which is odd; these defaults
	 * (37 and 19) are not in that relation, and drawHosi checks for the even case.
	 */
	private int isi_size = 37;
	private int isi_half = 19;
	private int ban_size = 13;
	private int ban_width;
	private int isi_size_default;
	private int isi_half_default;
	private int ban_width_default;
	private int ban_locate_x_default;
	private int ban_locate_y_default;
	/**
	 * Handicap count whose sign the rest of the code reads: setOkiIsi places stones by magnitude,
	 * while ThinkGoro uses the sign to pick who moves next. After a game it is moved one step
	 * within -9..9 and skips -1.
	 */
	private int oki_isi = 0;
	public Goban gbn;
	/**
	 * Indexed [x][y] with 1-based board coordinates, so 20 covers a 19-line board.
	 */
	private boolean Hosi[][] = new boolean[20][20];
	/**
	 * Set together in deside when display_mode is 3. showKankei reads 56 entries of kankei around
	 * kankei_bp and draws nothing while kankei is null.
	 */
	private Point kankei_bp;
	private int kankei[]=null;
	private boolean goro_thinking = false;
	private boolean play_end = false;//終局時はtrue
	/**
	 * onTouchEvent ignores every tap until this is set and while it differs from the colour to
	 * move next.
	 */
	private int human_isi_iro = 0;//人プレイヤーの石の色。0は指定なし
	private Bitmap kuroImage;
	private Bitmap siroImage;
	private int scroll_point;

	/**
	 * init runs before the bitmaps are decoded; it builds the model and only calls invalidate-free
	 * setup, so nothing is drawn yet.
	 */
	public GobanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);
		init();
		Resources res = getContext().getResources(); 

		//画像から取得する場合
		kuroImage = BitmapFactory.decodeResource(res, R.drawable.kuro);    
		siroImage = BitmapFactory.decodeResource(res, R.drawable.siro);    
	}
	
	//Activityを記録する。渡すContextはActivityに限る
	public void setMainActivity(Context context) {
		this.mainActivity = (MainActivity) context;
	}

	//終局フラグをセットする
	public void setPlayEnd(boolean play_end) {
		this.play_end = play_end;
	}

	/**
	 * initGoban re-places the handicap stones for the current oki_isi. The pass-display flag is
	 * cleared so a pass from the last game is not announced again at the end of the next
	 * ThinkGoro.
	 */
	public void startNewGame() {
		initGoban();
		play_end = false;//終局フラグを解除
		Think.setPassDisplay(false);
	}
	
	//表示モードをセットする
	public void setMode(int mode) {
		this.display_mode = mode;
	}
	
	//解析モードがセットされ、情報表示の有無を切り替える
	public void setDisplayInfoMode(boolean mode) {
		this.display_info_mode = mode;
	}
	
	//アクティビティのモードを受け渡す
	public void setActivityMode(int activity_mode) {
		this.activity_mode = activity_mode;
	}

	//情報表示モードの有無を得る
	public boolean getDisplayInfoMode() {
		return display_info_mode;
	}

	public void saveGoban() {
		gbn.saveStatus();
	}
	
	public void restoreGoban() {
		gbn.restoreStatus();
	}
	
	public void initRenJiGun() {
		gbn.initRenJiGun();
	}

	public void setHumanIsiIro() {
		human_isi_iro = gbn.getNextIsiIro();//次に打つプレイヤーを取得
		Log.e("GobanView","human_isi_iro="+human_isi_iro);
	}
	
	/**
	 * Counterpart of setHumanIsiIro that reads getNowIsiIro instead of getNextIsiIro.
	 */
	public void setComputerIsiIro() {
		human_isi_iro = gbn.getNowIsiIro();//現在のプレイヤーを取得
		Log.e("GobanView","human_isi_iro="+human_isi_iro);
	}
	

	
	public void setThinking(boolean flg) {
		goro_thinking = flg;
	}

	/**
	 * Plays the engine's move for the given colour. When the board expects the other colour, a
	 * pass is played first so that isi_iro is the one to move. Ren, ji and gun data are rebuilt
	 * before thinking and again after the move so overlays match the new position.
	 */
	public void ThinkComputer(int isi_iro){
		initRenJiGun();
		PointMessage pm = Think.ThinkGoro(gbn, isi_iro);
		Point tesu = pm.getPoint();
		Yose.clearPoint(tesu);
		//手番が違う場合はパスして手番を合わせる
		if (gbn.getNextIsiIro() != isi_iro) {
			deside(new Point(0,0));//パスする
		}
		deside(tesu);
		initRenJiGun();
		invalidate();
		String message = pm.getMessage();
		mainActivity.showMessage(message);
	}
	
	/**
	 * goro_thinking blocks taps for the whole search. The "thinking" preference is set to true
	 * before Think runs and back to false only after it returns, so an interrupted search leaves
	 * it true.
	 */
	public void ThinkGoro(){
		goro_thinking = true;
		int isi_iro = gbn.getNextIsiIro();
		mainActivity.savePref("thinking","true");
		PointMessage pm = Think.ThinkGoro(gbn, isi_iro);
		Point tesu = pm.getPoint();
		Yose.clearPoint(tesu);
		mainActivity.savePref("thinking","false");
		mainActivity.savePref("error_flg", "false");
		deside(tesu);
		String message = pm.getMessage();
		mainActivity.showMessage(message);
		mainActivity.savePref("next", "human");
		goro_thinking = false;
		mainActivity.thinking(false);

		boolean exist_kou = Hyoka.isExistKou();
		//終局の場合
		if (tesu.x == 0 && !exist_kou) {
			display_info_mode = true;
			initRenJiGun();
			invalidate();
			play_end = true;
			String result = Hyoka.getResult(gbn);//終局表示
			
		    int winner = Hyoka.whichWin(gbn);
	    	int human_isi_iro = gbn.getHumanIsiIro();//00001 or 00010
	    	// XOR with 3 swaps colour 1 and colour 2, giving the computer's colour.
	    	int computer_isi_iro = human_isi_iro ^ 3;
			if (winner == human_isi_iro) {
				Log.e("win","human");
				mainActivity.savePref("win", "human");
				//残石数を数える
				Hyoka.getRemainder(gbn);
		    	// A human win raises the handicap by one, capped at 9, stepping over -1: -2
		    	// becomes -1, then 0. A computer win mirrors this, so 0 becomes -1 and then -2,
		    	// and 1 becomes 0. A draw leaves it unchanged.
		    	if (oki_isi < 9 ) {
		    		oki_isi ++;
		    		if (oki_isi == -1) oki_isi ++;
		    	}
		    } else if (winner == computer_isi_iro) {
				Log.e("win","computer");
	    		mainActivity.savePref("win", "computer");
			    
	    		if (oki_isi > -9 ) {
	    			oki_isi --;
	    			if (oki_isi == -1) oki_isi --;
	    		}
		    }
			mainActivity.setOkiIsi(oki_isi);//Activityに置き石の情報を送る
		    // The computer opens the next game when oki_isi is 1 or -2 and below. For 0 and 2 and
		    // above, the human opens.
		    if (oki_isi == 1 || oki_isi <= -2 ) {
				mainActivity.savePref("next", "computer");
		    } else {
				mainActivity.savePref("next", "human");
		    }
			mainActivity.savePref("oki_isi", String.valueOf(oki_isi));
			mainActivity.playEnd(result);
		} else if (Think.getPassDisplay()) mainActivity.displayPass() ;
	}
	
	@Override
	//画面の描写
	protected void onDraw(Canvas canvas) {
		// The view size is refreshed on every draw; zoom() reads these fields, so before the first
		// draw they are still 0.
		screen_width = this.getWidth();
		screen_height = this.getHeight();
		//碁盤モード
		switch (display_mode) {
			// Modes outside 0 to 4 draw nothing but the white background.
			case 0: case 3:
				onDrawGoban(canvas);
				break;
			//連情報表示モード
			case 1:
				onDrawRen(canvas);
				break;
			//群情報表示モード
			case 2:
				onDrawGun(canvas);
				break;
			//地情報表示モード
			case 4:
				onDrawJi(canvas);
				break;
		}
	}
	
	//碁盤画面の表示
	protected void onDrawGoban(Canvas canvas) {
		//碁盤の表示
		Paint p = new Paint();
		p.setColor(BOARD_COLOR);
		// The board square is ban_size cells wide. With the defaults 13 and 37, that is 481 pixels
		// starting at (2,2).
		int ban_pixel  = ban_size * isi_size; 
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(new Rect(ban_locate_x, ban_locate_y, ban_locate_x + ban_pixel, ban_locate_y + ban_pixel), p);
		//碁盤の線の表示
		p.setColor(LINE_COLOR);
		//横線の表示
		int from_x = ban_locate_x + isi_half - 1;
		int to_x = from_x + (ban_size -1) * isi_size;
		for (byte y = 0; y < ban_size; y++) {
			float locate_y = ban_locate_y + y * isi_size + (float)isi_half -1;
			canvas.drawLine(from_x, locate_y, to_x, locate_y, p);
		}
		//縦線の表示
		int from_y = ban_locate_y + isi_half - 1;
		int to_y = from_y + (ban_size -1) * isi_size;
		for (byte x = 0; x < ban_size; x++) {
			float locate_x = ban_locate_x + x * isi_size + (float)isi_half -1;
			canvas.drawLine(locate_x, from_y, locate_x, to_y, p);
		}
	
		//星の表示
		if (ban_size == 19)     {	
			for (int i=0; i<3; i++) {
				for (int j=0; j<3; j++) {
					drawHosi(canvas, j*6+4, i*6+4);
				}
			}
		} else if (ban_size == 13) {
			for (int i=0; i<2; i++) {
				for (int j=0; j<2; j++) {
					drawHosi(canvas, j*6+4, i*6+4);
				}
			}
			drawHosi(canvas, 7, 7);
		} else if (ban_size == 9) {
			drawHosi(canvas, 5, 5);
		}
		
		//石の表示
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int isi_iro = gbn.getStatus(x, y);
				if (isi_iro != 0) {
					drawIsi(canvas, new Point(x, y), isi_iro);
				}
			}
		}
		
		//手数の取得
		gbn.getTesu();
		gbn.getKirokuTesu();
		showMark(canvas);
		
		// The order matters: the territory shading in showJi paints over cells, so the relation
		// lines, death crosses and semeai boxes are drawn after it and stay visible.
		if (display_info_mode) {
			showJi(canvas);
			//現在の位置に関係している石を表示
			showKankei(canvas);
			//情報表示
			showInfo(canvas);
			//死活を表示
			showDeath(canvas);
			//競り合いを表示
			showSemeai(canvas);
		}
	}
	
	protected void onDrawRen(Canvas canvas) {
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				drawBango(canvas, x, y, gbn.getRenNo(x, y));
			}
		}
	}
	
	protected void onDrawJi(Canvas canvas) {
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				drawBango(canvas, x, y, gbn.getJiNo(x, y));
			}
		}
	}
	
	/**
	 * Points with no positive gun number fall back to their ren number, so stones outside any gun
	 * still show a label.
	 */
	protected void onDrawGun(Canvas canvas) {
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				int n = gbn.getGunNo(x, y);
				int m = gbn.getRenNo(x, y);
				if (n > 0) {
					drawBango(canvas, x, y, n);
				} else {
					drawBango(canvas, x, y, m);
				}
			}
		}
	}
	
	/**
	 * Fits the board into a square of the given pixel size. For size 720 on 13 lines: isi_half =
	 * 720/26 - 1 = 26, isi_size = 53, ban_width = 689, ban_locate_x = (720-689)/2 = 15.
	 * ban_locate_y is left unchanged.
	 */
	public void setIsiSize(int size) {
		isi_half = size / (ban_size * 2) - 1;
		isi_size = isi_half * 2 + 1;
		ban_width = ban_size * isi_size ;
		ban_locate_x = (size - ban_width) / 2;
	}
	
	/**
	 * Draws a 24-pixel square whose size does not follow isi_size, then the number in 16-pixel
	 * text. The square is aqua on black stones and green on white; on empty points it is yellow
	 * when bango is positive, board colour otherwise.
	 */
	private void drawBango(Canvas canvas, int x,int y, int bango) {
		if (x == 0) return;
		if (zoom_mode == ZOOM_NONE) return;
		
		int isi_iro = gbn.getStatus(x,y);

		//座標設定
		int center_x = ban_locate_x + (x - 1) * isi_size + isi_half;
		int center_y = ban_locate_y + (y - 1) * isi_size + isi_half;

		Paint p = new Paint();
		if (isi_iro == KURO) {
			p.setColor(AQUA_COLOR);
		} else if (isi_iro == SIRO) {
			p.setColor(GREEN_COLOR);
		} else if (bango > 0) {
			p.setColor(YELLOW_COLOR);
		} else {
			p.setColor(BOARD_COLOR);
		}
		p.setStyle(Paint.Style.FILL);
		//背景色の表示
		canvas.drawRect(new Rect(center_x-12, center_y-12,center_x+12, center_y+12), p);
		
		String bango_text = "";
		// Only the last three digits are kept: 1234 gives 2, 3, 4, i.e. "234". 7 gives "7".
		if (bango >= 100) bango_text += String.valueOf(bango/100 % 10);
		if (bango >= 10) bango_text += String.valueOf(bango/10 % 10);
		bango_text += String.valueOf(bango % 10);

		center_x = ban_locate_x + (x - 1) * isi_size + isi_half;
		center_y = ban_locate_y + (y - 1) * isi_size + isi_half;

		// The text is shifted left 8 pixels for two or more digits and 4 for one, and down 5, to
		// sit roughly centred on the point.
		if (bango >= 10) center_x -= 8;
		else center_x -= 4;
		center_y += 5;
		
		p.setColor(Color.BLACK);
		p.setAntiAlias(true);
		p.setTextSize(16);
		canvas.drawText(bango_text, center_x, center_y, p);
	}
	
	//最終手にマークを表示
	private void showMark(Canvas canvas) { 
		Point point = gbn.getNowLocate();
		gbn.getNowIsiIro();
		int x = ban_locate_x + (point.x - 1) * isi_size + isi_half;
		int y = ban_locate_y + (point.y - 1) * isi_size + isi_half;
		Paint p = new Paint();
		p.setColor(HOT_PINK_COLOR);
		p.setStyle(Paint.Style.FILL);
		int size = isi_size / 6;
		canvas.drawRect(new Rect(x - size, y - size,x + size, y + size), p);
	}

	/**
	 * Shades only empty points whose ji status is nonzero: positive values in the black-side
	 * colours, negative in the white-side ones. The fill hides the grid, so the lines and any star
	 * point of that cell are drawn again.
	 */
	private void showJi(Canvas canvas) {
		Paint p = new Paint();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if (gbn.getStatus(x,y) != 0) continue;
				int sts = gbn.getJiStsDeath(x,y);
				if (sts != 0) {
					if (sts > 0) {
						if (sts == 2) {
							if (gbn.getKakeme(x, y) == 1) {
								p.setColor(BLACK1_COLOR);
							} else if (gbn.getKakeme(x, y) == 2) {
								p.setColor(BLACK1_COLOR);
							} else {
								p.setColor(BLACK2_COLOR);
							}
						} else {
							p.setColor(BLACK1_COLOR);
						}
					} else {
						if (sts == -2) {
							if (gbn.getKakeme(x, y) == 1) {
								p.setColor(WHITE1_COLOR);
							} else if (gbn.getKakeme(x, y) == 2) {
								p.setColor(WHITE1_COLOR);
							} else {
								p.setColor(WHITE2_COLOR);
							}
						} else {
							p.setColor(WHITE1_COLOR);
						}
					}
					p.setStyle(Paint.Style.FILL);
					int from_x = ban_locate_x + (x-1) * isi_size;
					int from_y = ban_locate_y + (y-1) * isi_size;
					int to_x = from_x + isi_size;
					int to_y = from_y + isi_size;
					canvas.drawRect(new Rect(from_x, from_y, to_x, to_y), p);

					//マーキングの表示
					p.setColor(LINE_COLOR);
					int center_x = ban_locate_x + (x-1) * isi_size + isi_half -1;
					int center_y = ban_locate_y + (y-1) * isi_size + isi_half -1;
					// On edge cells the redrawn lines start or stop at the grid point, so they do
					// not run past the outer board line.
					if (x == 1) from_x += isi_half;
					if (y == 1) from_y += isi_half;
					if (x == ban_size) to_x -= isi_half + 1;
					if (y == ban_size) to_y -= isi_half + 1;
			
					//横線の表示
					canvas.drawLine(from_x, center_y, to_x, center_y , p);
					//縦線の表示
					canvas.drawLine(center_x, from_y, center_x, to_y , p);
			
					//星の表示
					if (Hosi[x][y]) drawHosi(canvas, x, y);
				}
			}
		}
	}
	
	//現在の位置に関係する石を表示
	private void showKankei(Canvas canvas) {
		int center_x;
		int center_y;
		int to_x;
		int to_y;
		if (kankei == null) return;
		center_x = ban_locate_x + (kankei_bp.x - 1) * isi_size + isi_half;
		center_y = ban_locate_y + (kankei_bp.y - 1) * isi_size + isi_half;

		Paint p = new Paint();
		p.setStrokeWidth(2);
		for (int i=0; i< 56; i++) {
			if (kankei[i] == 0) continue;
			Point to_bp = Kankei.getPointKankei(kankei_bp,i);
			int from_x = center_x;
			to_x = ban_locate_x + (to_bp.x - 1) * isi_size + isi_half - 1;
			to_y = ban_locate_y + (to_bp.y - 1) * isi_size + isi_half - 1;
			if (kankei[i] == 1) {
				p.setColor(BLUE_COLOR);
			} else if (kankei[i] == 2) {
				p.setColor(YELLOW_COLOR);
			} else if (kankei[i] == 3) {
				p.setColor(RED_COLOR);
				// Red lines on the same row are moved one pixel right so they stay visible next to
				// a line of another colour along that row.
				if(kankei_bp.y == to_bp.y) {
					from_x += 1; 
					to_x += 1;
				}
			} else {
				p.setColor(GREEN_COLOR);
			}
			canvas.drawLine(from_x, center_y, to_x, to_y, p);
		}
	}

	/**
	 * Puts a 12-pixel red cross on every point gbn reports as dead. The size is fixed rather than
	 * scaled with isi_size.
	 */
	private void showDeath(Canvas canvas) {
		Paint p = new Paint();
		for (byte y = 1; y <= ban_size; y++) {
			for (byte x = 1; x <= ban_size; x++) {
				if (gbn.getDeath(x, y)) {
					if (gbn.getStatus(x, y) == 1) {
						p.setColor(RED_COLOR);
					} else {
						p.setColor(RED_COLOR);
					}
					int center_x = ban_locate_x + (x-1) * isi_size + isi_half;
					int center_y = ban_locate_y + (y-1) * isi_size + isi_half;
					int from_x = center_x - 6;
					int to_x = center_x + 6;
					int from_y = center_y - 6;
					int to_y = center_y + 6;
					canvas.drawLine(from_x, from_y, to_x, to_y, p);
					int temp = from_x;
					from_x = to_x;
					to_x = temp;
					canvas.drawLine(from_x, from_y, to_x, to_y, p);
				
				}
			}
		}
	}

	/**
	 * For each gun in a semeai, outlines every one of its stones with a box isi_size/4 from the
	 * centre each way (9 pixels at size 37). The box is green for black and blue for white, with a
	 * red cross when the gun is marked as losing the semeai.
	 */
	private void showSemeai(Canvas canvas) {
		boolean lost_flg;
		Point locate;
		int center_x;
		int center_y;
		int from_x;
		int from_y;
		int to_x;
		int to_y;
		
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		Gun gun;
		Enumeration list = gbn.getGunList().elements();
		while (list.hasMoreElements()) {
			gun = (Gun) list.nextElement();
			if (!gun.getSemeai()) continue;
			int isi_iro = gun.getIsiIro();
			lost_flg = gun.getSemeaiLost();
			for (int i = 0; i < gun.getIsiSu(); i++) {
				locate = gun.getYoso(i);
				center_x = ban_locate_x + (locate.x - 1) * isi_size + isi_half;
				center_y = ban_locate_y + (locate.y - 1) * isi_size + isi_half;
				from_x = center_x - isi_size / 4;
				from_y = center_y - isi_size / 4;
				to_x =  center_x + isi_size / 4;
				to_y =  center_y + isi_size / 4;
				if (isi_iro == KURO) {
					p.setColor(GREEN_COLOR);
				} else {
					p.setColor(BLUE_COLOR);
				}
				canvas.drawRect(new Rect(from_x,from_y,to_x,to_y), p);
				if (lost_flg) {
					p.setColor(RED_COLOR);
					canvas.drawLine(from_x, from_y, to_x, to_y, p);
					canvas.drawLine(to_x, from_y, from_x, to_y, p);
				}
			}
		}
	
		
	}
	
	private void showInfo(Canvas canvas) {
		Paint p = new Paint();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				for (int j = 1; j <= 2; j++) {
				}
			}
		}
	}

	/**
	 * Scales the stone bitmap into the whole cell. The source rectangle is taken from the white
	 * image for both colours, and any colour other than SIRO is drawn with the black image.
	 */
	private void drawIsi(Canvas canvas, Point locate, int isi_iro) {
		if (locate.x == 0) return;
		int x = ban_locate_x + (locate.x - 1) * isi_size;
		int y = ban_locate_y + (locate.y - 1) * isi_size;
		
		int w = siroImage.getWidth();
		int h = siroImage.getHeight();
		Rect src = new Rect(0, 0, w, h);

		Rect dst = new Rect(x, y, x+isi_size, y+isi_size);// 画面上の場所、サイズ
		if (isi_iro == SIRO) {
			canvas.drawBitmap(siroImage, src, dst, null);
		} else {
			canvas.drawBitmap(kuroImage, src, dst, null);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (goro_thinking) return true;//連打防止
		if (play_end) return true;//終局済みの場合
		if (human_isi_iro == 0) return true;//まだ決まっていない場合
		if (human_isi_iro != gbn.getNextIsiIro()) return true;//コンピュータターンの場合
		
		int action = event.getAction();
		float locate_x = event.getX() - ban_locate_x;
		float locate_y = event.getY() - ban_locate_y;
		// Maps pixels to 1-based points by integer division. With ban_locate_x 2 and isi_size 37,
		// a tap at x = 80 gives 78/37 = 2, so column 3. A tap up to one cell left of the board
		// truncates toward zero and also lands in column 1.
		Point bp = new Point((int)(locate_x / isi_size) + 1,(int)(locate_y / isi_size) + 1);
		
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				//プレイモードの時のみ解析モードをキャンセル
				if (activity_mode == 0) {
					display_info_mode = false;
				}
				// Only a move that deside accepted hands the turn to the computer. Setting
				// goro_thinking here blocks further taps before ThinkGoro even starts.
				if (deside(bp)) {//着手したときだけ描写をやり直す
					Yose.clearPoint(bp);//手を模した結果を戻す
					goro_thinking = true;
					mainActivity.savePref("next", "computer");
					mainActivity.thinking(true);
					mainActivity.ThinkGoro();
				}
				break;
		}
		return true;
	}
	
	/**
	 * Returns true only when a stone was placed or a pass was made. The (0,0) pass test must come
	 * before the bounds checks, which would reject it, and a pass returns true whatever isiUtu
	 * reports. In display modes 1 to 4 no stone is ever placed; mode 3 records the point and ends
	 * in the final return false.
	 */
	private boolean deside(Point bp) {
		if ((bp.x == 0) && (bp.y == 0)) {
			gbn.isiUtu(bp);//パス判定
			return true;
		}
		if (bp.x < 1) return false;
		if (bp.y < 1) return false;
		if (bp.x > ban_size) return false;
		if (bp.y > ban_size) return false;
		if (display_mode == 1) {
			printRen(bp);
			return false;
		} else if (display_mode == 2) {
			printGun(bp);
			return false;
		}
		//関係する石の探索
		else if (display_mode == 3) {
			initRenJiGun();
			kankei_bp = bp;
			kankei = gbn.getLocateInfo(bp).getKankei();
			invalidate();
		} else if (display_mode == 4) {
			printJi(bp);
			return false;
		} else if (gbn.isiUtu(bp) != 0) {
			return false;	
		} else {
			invalidate();//描写をやり直す
			//棋譜ファイルを保存
			String kifu = getSGFstring();
			mainActivity.saveFile(kifu);
			return true;
		}
		return false;
	}

	//hoshi x,yをview_pixel単位に修正
	private void drawHosi(Canvas canvas, int x, int y) {
		int from_x = ban_locate_x + (x - 1) * isi_size + isi_half - 3;
		int from_y = ban_locate_y + (y - 1) * isi_size + isi_half - 3;
		int w = 5;
		if (isi_half * 2 == isi_size) {
			from_x--;//丸める
			from_y--;
		}
		int to_x = from_x + w;
		int to_y = from_y + w;
		Paint p = new Paint();
		p.setColor(LINE_COLOR);
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(new Rect(from_x,from_y,to_x,to_y), p);
	}


	
	/**
	 * The board size must be set on gbn before setOkiIsi, which places stones by ban_size. The
	 * layout values are copied to the *_default fields so zoom() can restore or offset from them.
	 */
	public void init() {
		gbn = new Goban();
		gbn.setBanSize(ban_size);
		//置き石は初期化の関係上まずここで設定
		setOkiIsi(oki_isi);

		//星の位置の設定
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				Hosi[x][y] = false;
			}
		}
		if (ban_size == 19)     {	
			for (int i=0; i<3; i++) {
				for (int j=0; j<3; j++) {
					Hosi[j*6+4][i*6+4] = true;
				}
			}
		} else if (ban_size == 13) {
			for (int i=0; i<2; i++) {
				for (int j=0; j<2; j++) {
					Hosi[j*6+4][i*6+4] = true;
				}
			}
			Hosi[7][7] = true;
		}
		

		ban_width = ban_size * isi_size;
		isi_size_default = isi_size;
		isi_half_default = isi_half;
		ban_width_default = ban_width;
		scroll_point = 4;
		ban_locate_x_default = ban_locate_x;
		ban_locate_y_default = ban_locate_y;
		
		//zoomは初期化の位置によって変わってくる
		zoom(ZOOM_LEFT_UP);
		
	}
	//init
	public void initGoban() {
		gbn.init();
		setOkiIsi(oki_isi);
		gbn.initRenJiGun();
		invalidate();
	}
	
	
	//同じモードを指定した場合はズームを解除する(19路のみ)
	private void zoom(int mode) {
		if (ban_size != 19) return;
		if (zoom_mode == mode) {
			zoom_mode = ZOOM_NONE;
		} else {
			zoom_mode = mode;
		}
		
		zoom();
	}
	
	//ズームモードに応じて修正箇所を変える
	private void zoom() {
		ban_width = ban_size * isi_size;
		
		if (zoom_mode == ZOOM_NONE || zoom_mode == ZOOM_LEFT_UP) {
			ban_locate_x = ban_locate_x_default;
			ban_locate_y = ban_locate_y_default;
		} else if (zoom_mode == ZOOM_RIGHT_UP) {
			ban_locate_x = ban_locate_x_default + screen_width - ban_width;
			ban_locate_y = ban_locate_y_default;
		} else if (zoom_mode == ZOOM_LEFT_DOWN) {
			ban_locate_x = ban_locate_x_default;
			ban_locate_y = ban_locate_y_default + screen_height - ban_width;
		} else if (zoom_mode == ZOOM_RIGHT_DOWN) {
			ban_locate_x = ban_locate_x_default + screen_width - ban_width;
			ban_locate_y = ban_locate_y_default + screen_height - ban_width;
		}
	}
	
	/**
	 * Does nothing once the current move number reaches the recorded count.
	 */
	public void next() {
		int now_tesu = gbn.getTesu();
		int max_tesu = gbn.getKirokuTesu();
		if (max_tesu <= now_tesu) return;
		gbn.next();
		invalidate();
	}
	
	public void nextAll() {
		int now_tesu = gbn.getTesu();
		int max_tesu = gbn.getKirokuTesu();
		while (now_tesu < max_tesu) {
			next();
			now_tesu = gbn.getTesu();
		}
	}
	
	public void prev() {
		int now_tesu = gbn.getTesu();
		if (now_tesu > 0) {
			gbn.prev();
			invalidate();
			return;
		}
	}
	
	/**
	 * Takes back two moves, the player's and the reply, so it needs at least two moves played.
	 * Analysis data is rebuilt only when the overlays are showing.
	 */
	public void matta() {
		int now_tesu = gbn.getTesu();
		if (now_tesu > 1) {
			gbn.cancel();
			gbn.cancel();
			if (display_info_mode) {
				gbn.initRenJiGun();
			}
			invalidate();
			return;
		}
	}
	
	public void prevAll() {
		int now_tesu = gbn.getTesu();
		while (now_tesu > 0) {
			prev();
			now_tesu = gbn.getTesu();
		}
	}
	
	

	public int getBlackPoint() {
		return Hyoka.getBlackPoint(gbn);
	}
	
	public int getWhitePoint() {
		return Hyoka.getWhitePoint(gbn);
	}
	
	/**
	 * Logs the ren at the point; ren number 0 means there is none and logging stops.
	 */
	public void printRen(Point locate) {
		Log.e("ren", "("+locate.x+","+locate.y+")");
		int ren_no = gbn.getRenNo(locate);
		Log.e("ren", "ren_no="+ren_no);
		if (ren_no == 0) return;
		Ren sc = gbn.getRen(ren_no);
		Log.e("ren", "isi_iro="+sc.getIsiIro());
		Log.e("ren", "count="+sc.getIsiSu());
		String str = "",str2="",str3="";
		for (int i = 0; i < sc.getIsiSu(); i++) {
			Point point = sc.getYoso(i);
			str += "("+point.x+","+point.y+")";
		}
		Log.e("ren",str);
		str2 ="";
		for (int i = 0; i < sc.getRoundRenSu(); i++) {
			str2 += "(" +sc.getRoundRenNo(i)+")";
		}
		Log.e("ren", "round="+str2);
		Vector gun_ren_no=sc.getGunRenNo();
		for (int i=0; i< gun_ren_no.size(); i++) {
			str3 += "("+((Integer)gun_ren_no.elementAt(i)).intValue()+")";
		}
		Log.e("gun ren", str3);
		Log.e("ren", "death=" + sc.getDeath());
		if (sc.getUttegaeshi()) Log.e("ren","Uttegaeshi");
		Log.e("ren", "sicho_trr=" + sc.getSichoTrr());
	}
	
	/**
	 * Logs the ji at the point, including its kakeme points (getKakeme 1), possible kakeme points
	 * (2), border points and parts; ji number 0 stops at once.
	 */
	public void printJi(Point locate) {
		Log.e("ji", "("+locate.x+","+locate.y+")");
		int ji_no = gbn.getJiNo(locate);
		Log.e("ji", "ji_no=" + ji_no);
		if (ji_no == 0) return;
		Ji sg = gbn.getJi(ji_no);
		Log.e("ji", "ji_iro=" + sg.getJiIro());
		Log.e("ji", "ji_su=" + sg.getJiSu());
		String str = "",str2="";
		for (int i = 0; i < sg.getJiSu(); i++) {
			Point point = sg.getYoso(i);
			str += "(" + point.x + "," + point.y + ")";
			str += gbn.getJiSts(point);
		}
		Log.e("ji", str);
		
		Vector isi_locate = sg.getIsiLocate();
		if (isi_locate.size() > 0) Log.e("ji", "isi_su=" + isi_locate.size());
		
		Log.e("ji", "kakeme=" + sg.getKakeme());
		
		int kakeme = sg.getKakemeSu();
		Log.e("ji", "KakemeSu="+kakeme);
		if (kakeme >0) {
			str = "";
			for (int i = 0; i < sg.getJiSu(); i++) {
				Point point = sg.getYoso(i);
				if (gbn.getKakeme(point) == 1) {
					str += "(" + point.x + "," + point.y + ")";
				}
			}
			Log.e("ji", str);
		}
		kakeme = sg.getKakemeKamoSu();
		Log.e("ji", "KakemeKamoSu="+kakeme);
		if (kakeme >0) {
			str = "";
			for (int i = 0; i < sg.getJiSu(); i++) {
				Point point = sg.getYoso(i);
				if (gbn.getKakeme(point) == 2) {
					str += "(" + point.x + "," + point.y + ")";
				}
			}
			Log.e("ji", str);
		}
		int custom = sg.getBorderSu();
		Log.e("ji", "BorderSu=" + custom);
		if (custom > 0) {
			Vector<Point> border_locate = sg.getBoaderLocate();
			str = "";
			for (int i = 0; i < border_locate.size(); i++) {
				Point point = border_locate.elementAt(i);
				str += "(" + point.x + "," + point.y + ")";
			}
			Log.e("ji", str);
		}
		Log.e("ji", "me_su=" + sg.getMeSu());
		custom = sg.getPartSu();
		Log.e("ji", "part_su=" + custom);
		if (custom > 0) {
			str = "";
			for (int i = 0; i < custom; i++) {
				Point point = sg.getPartPoint(i);
				str += "(" + point.x + "," + point.y + ")";
			}
			Log.e("ji", str);
		}
		
		custom = sg.getPartSu2();
		Log.e("ji", "part_su2=" + custom);
		if (custom > 0) {
			for (int i = 0; i < custom; i++) {
				Point point = sg.getPartPoint2(i);
				str2 += "(" + point.x + "," + point.y + ")";
			}
			Log.e("ji2", str2);
		}
		
		if (sg.getSeki()) Log.e("ji", "seki");
	}
	/**
	 * Logs the gun at the point, or only its ren number when the gun number is 0.
	 */
	public void printGun(Point locate) {
		Log.e("gun", "("+locate.x+","+locate.y+")");
		int gun_no = gbn.getGunNo(locate);
		Log.e("gun", "gun_no="+gun_no);
		if (gun_no == 0) {
			Log.e("ren", "ren_no=" + gbn.getRenNo(locate));
			return;
		}
		Gun gun = gbn.getGun(gun_no);
		Log.e("gun", "isi_iro=" + gun.getIsiIro());
		int[] ren = gun.getRenNo();
		String str = "";
		for (int i = 0; i < ren.length; i++) {
			str += "("+ren[i]+")";
		}
		Log.e("gun", "ren="+str);
		int ji_su = gun.getJisu();
		str ="";
		for (int i = 0; i < ji_su; i++) {
			str += "("+gun.getJiNo(i)+")";
		}
		Log.e("gun", "ji="+str);
		int isi_su = gun.getIsiSu();
		Log.e("gun", "isi_su="+isi_su);
		str ="";
		for (int i = 0; i < isi_su; i++) {
			Point point = gun.getYoso(i);
			str += "("+point.x+","+point.y+")";
		}
		Log.e("gun", "yoso="+str);
		Log.e("gun", "MeSu=" + gun.getMeSu());
		Log.e("gun", "FreeSu=" + gun.getFreeSu());
		
		Vector<Point> free_list = gun.getFreeList();
		str ="";
		for (int i = 0; i < free_list.size(); i++) {
			Point point = free_list.elementAt(i);
			str += "("+point.x+","+point.y+")";
		}
		Log.e("gun", "free="+str);
		Log.e("gun", "value="+gun.getValue(gbn));
		str ="";
		for (int i = 0; i < gun.getRoundGunSu(); i++) {
			str += "("+gun.getRoundGunNo(i)+")";
		}
		Log.e("gun", "round_gun="+str);

		if (gun.getSemeai()) {
			Log.e("gun","semeai");
			if (gun.getSemeaiLost()) Log.e("gun","semeai_lost");
			if(gun.getSemeaiWin()) Log.e("gun","semeai_win");
			int dame_su = gun.countDameSu(gbn);
			Log.e("gun", "dame_su=" + dame_su);
		}
		Vector semeai_round_gen = gun.getSemeaiRoundGun(gbn);
		if (semeai_round_gen.size() > 0) {
			str = "";
			for (int i=0; i< semeai_round_gen.size(); i++) {
				str += "("+((Integer)semeai_round_gen.elementAt(i)).intValue()+")";
			}
			Log.e("gun", "semeai="+str);
		}
		if (gun.getDeathLevel1()) Log.e("gun","death1");
		if (gun.getDeath()) Log.e("gun","death");
		if (gun.getSeki()) Log.e("gun","seki");
		Vector<GunFromTo> near_list = gun.getNearList();
		str ="";
		for (int i = 0; i < near_list.size(); i++) {
			GunFromTo fromto = near_list.elementAt(i); 
			str += "("+fromto.FromBL.x+","+fromto.FromBL.y+")-";
			str += "("+fromto.ToBL.x+","+fromto.ToBL.y+")";
			str += fromto.kankei +", ";
			
		}
		Log.e("gun", "near="+str);
		isi_su = gun.getLinkGunSu();
		if (isi_su > 0) {
			str = "";
			for (int i = 0; i < isi_su; i++) {
				str += "(" +gun.getLinkGunNo(i)+")";
			}
			Log.e("link_gun", str);
		}
	}

	public String getSGFstring() {
		return gbn.getSGFstring();
	}

	/**
	 * Clears the board, then reads SGF keys until the parser returns an empty key or ")". Reading
	 * also stops at the first move isiUtu refuses, leaving the board at that point.
	 */
	public void readKifu(String sgf) {
		gbn.init();
		IgoSgf kifu = new IgoSgf(sgf);
		for (String key;;) {
			key = kifu.getKey();
			if (key.equals("")) break;
			if (key.equals(")")) break;
			if (key.equals("SZ")) {//サイズの設定
				ban_size = Integer.parseInt(kifu.getVal());
				gbn.setBanSize(ban_size);
			} else if (key.equals("HA")) {//ハンデの設定
				oki_isi = Integer.parseInt(kifu.getVal());
				setOkiIsi(oki_isi);
			} else if (key.equals("PB")) {//黒番の設定
				//黒番がプレイヤーならば置き石の符号を逆にしてセットする
				if (kifu.getVal().equals("human")) {
					// When the human has black, the handicap is stored negated, the same sign the
					// rest of the class reads for handicap games.
					if (oki_isi >= 2) setOkiIsi(0 - oki_isi);
				}
			} else if (key.equals("B") || key.equals("W")) {
				String value = kifu.getVal();
				if (value.equals("tt") || value.equals("")) {//パスの場合
					Point point = new Point(0,0);
					//着手する
					if (gbn.isiUtu(point) != 0) break;	
				} else {
					//座標が入っている場合
					byte[] bytes = value.getBytes();
					// Letters count from 'a' = 1 because '`' is the character before 'a': "cd"
					// gives (3,4).
					byte x = (byte)(bytes[0] - (byte)'`');
					byte y = (byte)(bytes[1] - (byte)'`');
					Point point = new Point(x, y);
					//着手する
					if (gbn.isiUtu(point) != 0) break;
				}
			} else if (key.equals("AB") || key.equals("AW")) {
				//まず置きたい位置を取り出して
				Vector val = kifu.getValList();
				for (int i=0; i< val.size(); i++) {
					Point point = (Point)val.elementAt(i);
					// Setup stones are written straight into the board with status 1 for AB and 2
					// for AW, without going through move checks.
					if (key.equals("AB")) {
						gbn.setStatus((byte)point.x,(byte)point.y,1);
					} else {
						gbn.setStatus((byte)point.x,(byte)point.y,2);
					}
				}

			}
		}
	}

	/**
	 * Passes the count to gbn and, on 9, 13 or 19 lines, puts black (status 1) handicap stones on
	 * the star lines. The sign is ignored and 0, 1 and -1 place nothing. On 19 lines h = 4, far =
	 * 16 and centre = 10, so 6 stones are the four corners plus (4,10) and (16,10), with no centre
	 * stone.
	 */
	public void setOkiIsi(int oki_isi) {
		this.oki_isi = oki_isi;

		//頭
		gbn.setOkiIsi(oki_isi);

		int h;
		if (ban_size == 9) {
			h = 3;
		} else if (ban_size == 13) {
			h = 4;
		} else if (ban_size == 19) {
			h = 4;
		} else {
			return;
		}
		int far = ban_size - h + 1;
		int center = (ban_size + 1) / 2;

		//対角の隅
		if (oki_isi >= 2 || oki_isi <= -2) {
			gbn.setStatus(far, h, 1);
			gbn.setStatus(h, far, 1);
		}
		//残りの隅
		if (oki_isi >= 3 || oki_isi <= -3) gbn.setStatus(far, far, 1);
		if (oki_isi >= 4 || oki_isi <= -4) gbn.setStatus(h, h, 1);
		//中央
		if (oki_isi == 5 || oki_isi == 7 || oki_isi == 9 || oki_isi == -5 || oki_isi == -7 || oki_isi == -9) {
			gbn.setStatus(center, center, 1);
		}
		//左右の辺
		if (oki_isi >= 6 || oki_isi <= -6) {
			gbn.setStatus(h, center, 1);
			gbn.setStatus(far, center, 1);
		}
		//上下の辺
		if (oki_isi >= 8 || oki_isi <= -8) {
			gbn.setStatus(center, h, 1);
			gbn.setStatus(center, far, 1);
		}
	}

	/**
	 * Unlike a tap, this skips the turn and end-of-game checks: it passes and hands the turn to
	 * the computer straight away.
	 */
	public void pass() {
		deside(new Point(0, 0));
		mainActivity.savePref("next", "computer");
		mainActivity.thinking(true);
		mainActivity.ThinkGoro();
	}

}
