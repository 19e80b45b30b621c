/*
 * Runs the main screen of a Go game against the computer. It wires buttons and images to a board
 * view, and on start it restores a saved game record from a private file and preference flags. It
 * then decides whether the computer or the human moves next. Computer thinking starts through two
 * one-shot timers whose tasks post back to the UI thread, and the board view calls public methods
 * here to show the thinking banner, the pass button and the result. Preferences live in a static
 * field set in onCreate, so readPref and savePref work only after that.
 */
package info.velsatec.igo13;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the click listener itself, so one onClick serves every wired button and image and
 * tells them apart by view identity.
 */
public class MainActivity extends Activity implements View.OnClickListener, GoConst {

	private Button button1 ;
	private Button button2 ;
	private Button button3 ;
	private Button button_new ;	
	private TextView text_result ;
	private GobanView gobanView ;
	private ImageView view_eye ;
	private ImageView view_menu ;
	private ImageView view_wait ;
    private ProgressDialog progressDialog ;
	private ProgressBar progressBlack ;
	private ProgressBar progressWhite ;	
	private TextView textBlack ;
	private TextView textWhite ;
	private LinearLayout layout_banner ;
	private String versionName ;
	/**
	 * Integer read from the "oki_isi" preference at start and changed through setOkiIsi; in the
	 * error branch of onCreate, the values 1 and anything at or below -2 make the computer move
	 * next.
	 */
	private int oki_isi ;  
	/**
	 * Static, assigned in onCreate; readPref and savePref dereference it, so they must not run
	 * before that.
	 */
	public static SharedPreferences prefs ;
	/**
	 * Name of the game record file in app-private storage, written by saveFile and read by
	 * readFile.
	 */
	public static String LOCAL_FILE = "kifu.txt" ;
	public static String KIFU_URL = "http://kifu.example/cakephp/Kifu/save" ;

	/**
	 * Non-null while a delayed call to the board's thinking is pending; ThinkGoro checks it so
	 * that repeated calls don't stack tasks.
	 */
	private Timer timer = null ;
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler handle = new Handler();
    private Timer timer2 = null ;
    private Handler handle2 = new Handler();
    private AdView adView ;
    private InterstitialAd interstitialAd;
    
    /**
     * 0 makes button_new start a new game and 1 makes it pass; playEnd sets 0 and displayPass sets
     * 1.
     */
    private int button_mode = 0 ;
    /**
     * English defaults; setText replaces both strings when the device language matches one of its
     * branches.
     */
    private String text_thinking = "In thinking..." ;
    private String text_new = "New Game" ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE) ;
		setContentView(R.layout.activity_main);
		
		// Find the ids.
		gobanView = (GobanView)findViewById(R.id.gobanView1) ;
		button1 = (Button)findViewById(R.id.button1) ;
		button2 = (Button)findViewById(R.id.button2) ;
		button3 = (Button)findViewById(R.id.button3) ;
		button_new = (Button)findViewById(R.id.button_new) ;
		view_menu = (ImageView)findViewById(R.id.imageMenu) ;
		view_eye = (ImageView)findViewById(R.id.imageEye) ;
		view_wait = (ImageView)findViewById(R.id.imageWait) ;
		progressBlack = (ProgressBar)findViewById(R.id.progressBlack) ;
		progressWhite = (ProgressBar)findViewById(R.id.progressWhite) ;
		textBlack = (TextView)findViewById(R.id.textBlack) ;
		textWhite = (TextView)findViewById(R.id.textWhite) ;
		text_result = (TextView)findViewById(R.id.text_result) ;
		layout_banner = (LinearLayout)findViewById(R.id.layout_banner) ;
		
		button1.setOnClickListener(this) ;
		button2.setOnClickListener(this) ;
		button3.setOnClickListener(this) ;
		button_new.setOnClickListener(this) ;
		view_eye.setOnClickListener(this) ;
		view_wait.setOnClickListener(this) ;
		view_menu.setOnClickListener(this) ;
		
        Context con = getApplicationContext();
        PackageManager pm = con.getPackageManager();
        // The version name is used later by postKifu2 to tag lost results; if the lookup fails,
        // the field keeps its default.
        try {
          PackageInfo pi = pm.getPackageInfo(con.getPackageName(), 0);
          versionName = pi.versionName ;
        } catch (PackageManager.NameNotFoundException e) {
          // Nothing to do.
        }
		
		// Hands this activity to Think and the board view before the restore below, which may
		// start computer thinking.
		Think.setMainActivity( this ) ;
		gobanView.setMainActivity( this ) ;
		
		// Must be set before the readPref calls that follow; the preference file is named after
		// the package.
		prefs = getSharedPreferences( this.getPackageName(), Activity.MODE_PRIVATE );
		setText() ;
		
		String thinking = readPref( "thinking", "false" ) ;
		String work_oki_isi = readPref( "oki_isi", "0" ) ;
		String error_flg = readPref( "error_flg", "false" ) ;
		String next = readPref( "next", "human" ) ;
		
		// The stored value must parse as an integer; the default "0" is used when the key is
		// absent.
		oki_isi = Integer.parseInt(work_oki_isi) ;
		
		// A "thinking" flag of true means the last run stopped while the computer was thinking.
		// The first such start sets error_flg and reloads the record so the computer thinks again.
		// If that run also stops while thinking, the next start sees error_flg true, skips the
		// record, sets up a fresh board from oki_isi, shows "Error" and clears the flag.
		if ( thinking.equals("true") ){
			if ( error_flg.equals("true") ){
				gobanView.setOkiIsi(oki_isi) ;
				// For example, oki_isi of 1, -2 or -5 hands the first move to the computer, while
				// 0 or 2 gives it to the human.
				if ( oki_isi == 1 || oki_isi <= -2 ){
					savePref( "next", "computer" ) ;
					next = "computer" ;
				} else {
					savePref( "next", "human" ) ;
					next = "human" ;
				}
				Toast myToast = Toast.makeText(this, "Error", Toast.LENGTH_LONG) ;
				myToast.show() ;
				savePref( "error_flg", "false" ) ;
			} else {
				// Written with commit before the reload, so the flag is already on disk if this
				// attempt stops too.
				savePref( "error_flg", "true" ) ;
				String info = readFile() ;
            	gobanView.readKifu( info ) ;
            	gobanView.setThinking( true ) ;
            	next = "computer" ;
			}
		} else {
			// An empty file means no saved game, or one cleared by playEnd, so the board starts
			// from oki_isi; otherwise the saved record is replayed.
			String info = readFile() ;
            if ( info.equals("") ){
                gobanView.setOkiIsi(oki_isi) ;
            } else {
            	gobanView.readKifu( info ) ;
            }
		}
		
		// Recomputed after the board is set up and before displayInfo reads its counts.
		Yose.initYosePoint() ;
		gobanView.initRenJiGun() ;
		displayInfo() ;
		gobanView.setPlayEnd(false) ;
		
		// The next player comes either from the preference or from the error branch above.
		if ( next.equals("computer") ){
			gobanView.setComputerIsiIro() ;
			gobanView.setThinking( true ) ;
			ThinkGoro() ;
		} else {
			// next が human or 無指定。
			gobanView.setHumanIsiIro() ;
		}
		
		// Created after ThinkGoro may be scheduled; the timer work is posted to the UI thread and
		// can't run before onCreate returns, so the dialog exists by the time thinking(false)
		// dismisses it.
		progressDialog = new ProgressDialog( MainActivity.this);
        progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER);		
		
        // AdMobによる広告。
        advertise() ;
	}
	
	/**
	 * Two empty TextViews with weight 1 sit on either side of the banner and center it
	 * horizontally in layout_banner. One AdRequest serves both ads. The interstitial is loaded
	 * only here, and showAdvertise shows it only once loaded.
	 */
	private void advertise(){
		TextView sp1 = new TextView(this) ;    
	    TextView sp2 = new TextView(this) ;
	    LayoutParams param2 = new LayoutParams(
	            LayoutParams.WRAP_CONTENT,
	            LayoutParams.WRAP_CONTENT);
	    param2.weight = 1 ;
	    
	    adView = new AdView( this ) ;
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000") ;
	    adView.setAdSize(AdSize.SMART_BANNER) ;
	    layout_banner.addView( sp1, param2 ) ;
	    layout_banner.addView( adView ) ;
	    layout_banner.addView( sp2, param2 ) ;
	    AdRequest adRequest = new AdRequest.Builder().build() ;
	    adView.loadAd( adRequest );
	    
		interstitialAd = new InterstitialAd( this ) ;
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111") ;
		interstitialAd.loadAd( adRequest ) ;
	}

    /**
     * The board reports points in half units: the quotient by 2 gives the whole part and the
     * remainder adds ".5". For example, 13 shows as " 6.5", padded to two digits by "%2d", and its
     * bar is 13*100/160 = 8 by integer division, so 160 half points fill the bar.
     */
    public void displayInfo(){
    	// 盤面の情報を画面に表示。
   	    // 黒の石数/地の数。
    	int black_point = gobanView.getBlackPoint() ;
    	int big = black_point / 2 ;
    	int small = black_point % 2 ;
		String big_str = String.format("%2d", big ) ;
		String str = "" ;
		if ( small == 0 ){
			str = big_str + ".0" ;
		} else {
			str = big_str + ".5" ;
		}
		textBlack.setText( str );
		int progress = black_point * 100 / 160 ;
        progressBlack.setProgress(progress) ;            
   	    // 白の石数/地の数。
		int white_point = gobanView.getWhitePoint() ;
		big = white_point / 2 ;
		small = white_point % 2 ;
		String big_str2 = String.format("%2d", big ) ;
		if ( small == 0 ){
			str = big_str2 + ".0" ;
		} else {
			str = big_str2 + ".5" ;
		}
		textWhite.setText( str );
		progress = white_point * 100 / 160 ;
        progressWhite.setProgress(progress) ;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The board is saved before any menu action, including close.
		gobanView.saveGoban() ;
		// Built for InfoActivity up front and replaced only in the recommend case.
		Intent intentInfo  = new Intent(this.getApplicationContext(), InfoActivity.class);
		switch (item.getItemId()) {
		case R.id.close:
			MainActivity.this.finish();
			return true ;
		case R.id.newgame:
			// The interstitial, if loaded, shows before the board is reset.
			showAdvertise() ;
			newGame() ;
			return true ;
		case R.id.recommend:
			// Opens a store listing through an ACTION_VIEW intent on a market: URI.
			Uri uri = Uri.parse( "market://details?id=xyz.velsatec.igo19" );  
			intentInfo  = new Intent( Intent.ACTION_VIEW, uri ); 
			startActivity(intentInfo);
			return true ;
		case R.id.ren:
		case R.id.gun:
		case R.id.kankei:
		case R.id.ji:
			// The item's id names the analysis mode.
			intentInfo.putExtra( "mode", getResources().getResourceEntryName(item.getItemId()) ) ;
			startActivity(intentInfo);
			return true ;
		default:
			// Returning false leaves unknown items to other handlers.
			return false ;
		}
	}

    // フォーカス変化時に盤の幅から石のサイズを決める。
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
    	super.onWindowFocusChanged(hasFocus);
        // The board width is zero until layout, so stone size is derived here on every focus
        // change, gain or loss, once the view has been measured.
        int vw = gobanView.getWidth();
        gobanView.setIsiSize(vw);
        gobanView.invalidate();
    }

	@Override
	public void onClick(View v) {
		if ( v == button1 ){
			// Buttons 1 and 2 differ only in the number passed to the board's ThinkComputer.
			gobanView.ThinkComputer( 1 ) ;
		} else if ( v == button2 ){
			gobanView.ThinkComputer( 2 ) ;
		} else if ( v == button3 ){
			openOptionsMenu() ;
		} else if ( v == view_menu ){
			openOptionsMenu() ;
		} else if ( v == button_new ){
			// The same button starts a new game or passes, depending on button_mode.
			if ( button_mode == 0 ){
				newGame() ;
			} else if ( button_mode == 1 ){
				pass() ;
			}
		} else if ( v == view_eye ){
			// Acts only when info mode is off; the eye hides itself until newGame or
			// thinking(false) shows it again.
			if ( gobanView.getDisplayInfoMode() == false ){
				view_eye.setVisibility(View.INVISIBLE);
				gobanView.setDisplayInfoMode(true) ;
				gobanView.initRenJiGun() ;
				gobanView.invalidate() ;
			}
		} else if ( v == view_wait ){
			// 待った。
			showAdvertise() ;
			// Undo; the wait image stays hidden until thinking(false) shows it again, and yose
			// points are recomputed for the restored position.
			gobanView.matta() ;
			view_wait.setVisibility(View.INVISIBLE);
			Yose.initYosePoint() ;
		}
		// Runs after every click, so the point counts and bars reflect any change the click made.
		displayInfo() ;
	}
	
	private void pass(){
		// Hidden at once so the same pass can't be pressed twice before displayPass shows it
		// again.
		button_new.setVisibility(View.INVISIBLE);
		gobanView.pass() ;
	}
	
    public void setOkiIsi( int newOkiIsi ){
    	// Updates only the field; the "oki_isi" preference is not written here.
    	oki_isi = newOkiIsi ;
    }
	
	/**
	 * Resets the board, then saves its fresh SGF so a restart restores the empty game and not the
	 * old one. The "next" preference decides who starts, and when it names the computer the
	 * thinking banner is shown before ThinkGoro schedules the move.
	 */
	private void newGame(){
		text_result.setVisibility(View.INVISIBLE) ;
		button_new.setVisibility(View.INVISIBLE) ;
		gobanView.setDisplayInfoMode(false) ;
		view_eye.setVisibility(View.VISIBLE);
    	gobanView.startNewGame() ;
    	Yose.initYosePoint() ;
    	// ファイルのクリア。
    	String empty = gobanView.getSGFstring();
    	saveFile( empty ) ;
    	String next = readPref( "next", "human" ) ;
    	if ( next.equals("computer") ){
    		gobanView.setComputerIsiIro() ;
    		gobanView.setThinking( true ) ;
    		thinking( true ) ;
    		ThinkGoro() ;
    	} else {
    		gobanView.setHumanIsiIro() ;
    	}
	}
	
	/**
	 * Ends the game: shows the result, turns the button back into a new-game button and writes an
	 * empty record, so the next onCreate starts from oki_isi instead of replaying a finished game.
	 */
	public void playEnd( String str ){
		// 終局。
		text_result.setText(str) ;
		text_result.setVisibility(View.VISIBLE);
		button_mode = 0 ;
		button_new.setText(text_new);
		button_new.setVisibility(View.VISIBLE);
		saveFile("") ;
		showAdvertise() ;
	}
	
	
	/**
	 * The board view calls this to offer a pass; button_mode 1 routes the next button_new click to
	 * pass().
	 */
	public void displayPass(){
		// パスを表示。
		button_mode = 1 ;
		button_new.setText("Pass");
		button_new.setVisibility(View.VISIBLE);
	}
	
	/**
	 * True hides the new/pass button and shows a yellow banner; false hides the banner, dismisses
	 * the progress dialog and shows the eye and wait images again.
	 */
	public void thinking( boolean _thinking ){
		// 思考中、に入れたり外したり。
		if ( _thinking == true ){
			button_new.setVisibility(View.INVISIBLE) ;
			text_result.setBackgroundColor(Color.YELLOW) ;
			text_result.setText( text_thinking );
			text_result.setVisibility(View.VISIBLE);
		} else {
			text_result.setBackgroundColor(Color.WHITE) ;
			text_result.setVisibility(View.INVISIBLE) ;
			progressDialog.dismiss() ;
			view_eye.setVisibility(View.VISIBLE);
			view_wait.setVisibility(View.VISIBLE);
		}
	}
	
    public void saveFile( String message ){
    	// ローカルのテキストファイルへの保存。
    	FileOutputStream fos ;
    	try {
			// MODE_PRIVATE replaces any earlier contents, so each call writes the whole record.
			fos = openFileOutput( LOCAL_FILE , MODE_PRIVATE ) ;
        	PrintWriter pw = new PrintWriter( new OutputStreamWriter(fos, "UTF-8") );
        	pw.append( message );
        	pw.close();
		} catch (IOException e) {
			// A write failure is only logged; callers can't tell that the record was not saved.
			e.printStackTrace();
		}
    }
    
    /**
     * Joins lines with no separator, so a multi-line file comes back as one line. If the file
     * doesn't exist yet, the open throws an IOException and the result is "", which onCreate
     * treats as no saved game.
     */
    public String readFile(){
    	// ローカルのテキストファイルから復元。
    	String work = "" ;
    	FileInputStream fis ;
    	try {
			fis = openFileInput( LOCAL_FILE );
			// read data
	        BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
	        String line;
	        while((line = reader.readLine()) != null) {
				Log.d( "FileAccess", line ) ;
				work += line ;
	        }
	        reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return work ;
    }
    
	/**
	 * Schedules two one-shot tasks, each on its own Timer thread: after 100 ms groups are
	 * recomputed and the board redrawn, and after 600 ms the board's thinking runs and the counts
	 * are refreshed. While either is pending, a repeat call leaves it alone.
	 */
	public void ThinkGoro(){
		if( timer == null ){
		    timer = new Timer() ;
			timer.schedule( new MyTimer(), 600);
		}
		if( timer2 == null ){
		    timer2 = new Timer() ;
			timer2.schedule( new MyTimer2(), 100);
		}
	}

    class MyTimer extends TimerTask {
        public void run() {
            // Cancelling ends this Timer's thread after its one task, and nulling the field lets
            // the next ThinkGoro call schedule again.
            timer.cancel();
            timer = null ;
            // The board work touches views, so it is posted to the main-thread handler rather than
            // run on the timer thread.
            handle.post(new Runnable() {
                public void run() {
                	gobanView.ThinkGoro() ;
                	displayInfo() ;
                }
            } );
        }
    }
    
    class MyTimer2 extends TimerTask {
        public void run() {
            // Same pattern as MyTimer, using its own timer field and handler, so the two delays
            // are independent.
            timer2.cancel();
            timer2 = null ;
            handle2.post(new Runnable() {
                public void run() {
                	gobanView.initRenJiGun() ;
                	gobanView.invalidate();
                }
            } );
        }
    }	
    
	public void savePref( String key, String value ){
		SharedPreferences.Editor editor = prefs.edit() ;
		// Stringでデータを保存。
		editor.putString( key, value ) ;
		// commit writes synchronously, so flags such as error_flg are on disk before the risky
		// work that follows them.
		editor.commit() ;
	}
	
	public String readPref( String key, String def ){
		// Returns def when the key has never been stored.
		return prefs.getString( key, def ) ;
	}

	private void setText(){
		// Only the language code is compared, and the first matching branch wins; any language not
		// listed keeps the English defaults.
		Locale loc = Locale.getDefault() ;
    	if ( loc.getLanguage().equals("ja") ){
    		text_thinking = "考え中..." ;
    		text_new = "新しい対局" ;
    	} else if ( loc.getLanguage().equals("ko") ){
    		text_thinking = "생각 중..." ;
    		text_new = "새 게임" ;
    	} else if ( loc.getLanguage().equals("zh") ){
    		text_thinking = "沉思..." ;
    		text_new = "新遊戲" ;
    	} else if ( loc.getLanguage().equals("ru") ){
    		text_thinking = "В мысли..." ;
    		text_new = "Новая игра" ;
    	} else if ( loc.getLanguage().equals("th") ){
    		text_thinking = "ในการคิด..." ;
    		text_new = "เกมใหม่" ;
    	} else if ( loc.getLanguage().equals("fr") ){
    		text_thinking = "dans la pensée..." ;
    		text_new = "New Game" ;
    	} else if ( loc.getLanguage().equals("de") ){
    		text_thinking = "im Denken..." ;
    		text_new = "neues Spiel" ;
    	} else if ( loc.getLanguage().equals("es") ){
    		text_thinking = "en el pensamiento..." ;
    		text_new = "Nuevo Juego" ;
    	} else if ( loc.getLanguage().equals("vi") ){
    		text_thinking = "trong suy nghĩ..." ;
    		text_new = "New Game" ;
    	} else if ( loc.getLanguage().equals("uk") ){
    		text_thinking = "\u0412 \u043c\u0438\u0441\u043b\u0435\u043d\u043d\u044f..." ;
    		text_new = "Нова гра" ;
    	} else if ( loc.getLanguage().equals("ar") ){
    		text_thinking = "في التفكير" ;
    		text_new = "لعبة جديدة" ;
    	} else if ( loc.getLanguage().equals("it") ){
    		text_thinking = "nel pensiero..." ;
    		text_new = "nuovo gioco" ;
    	} else if ( loc.getLanguage().equals("id") ){
    		text_thinking = "dalam pemikiran..." ;
    		text_new = "permainan baru" ;
    	} else if ( loc.getLanguage().equals("nl") ){
    		text_thinking = "in het denken..." ;
    		text_new = "nieuw spel" ;
    	} else if ( loc.getLanguage().equals("af") ){
    		text_thinking = "in denke..." ;
    		text_new = "nuwe spel" ;
    	} else if ( loc.getLanguage().equals("be") ){
    		text_thinking = "\u0423 \u043c\u044b\u0441\u043b\u0435\u043d\u043d\u044f..." ;
    		text_new = "Новая гульня" ;
    	} else if ( loc.getLanguage().equals("bg") ){
    		text_thinking = "В мислене..." ;
    		text_new = "нова игра" ;
    	} else if ( loc.getLanguage().equals("cs") ){
    		text_thinking = "v myšlení..." ;
    		text_new = "nová hra" ;
    	} else if ( loc.getLanguage().equals("da") ){
    		text_thinking = "i tænkning..." ;
    		text_new = "nyt spil" ;
    	} else if ( loc.getLanguage().equals("el") ){
    		text_thinking = "Στη σκέψη..." ;
    		text_new = "νέο παιχνίδι" ;
    	} else if ( loc.getLanguage().equals("et") ){
    		text_thinking = "Mõeldes..." ;
    		text_new = "uus mäng" ;
    	} else if ( loc.getLanguage().equals("fa") ){
    		text_thinking = "...در تفکر" ;
    		text_new = "بازی جدید" ;
    	} else if ( loc.getLanguage().equals("fi") ){
    		text_thinking = "ajattelu..." ;
    		text_new = "Uusi peli" ;
    	} else if ( loc.getLanguage().equals("hi") ){
    		text_thinking = "सोच में..." ;
    		text_new = "नया खेल" ;
    	} else if ( loc.getLanguage().equals("hr") ){
    		text_thinking = "u razmišljanju..." ;
    		text_new = "Nova igra" ;
    	} else if ( loc.getLanguage().equals("hu") ){
    		text_thinking = "gondolkodásbeli..." ;
    		text_new = "új játék" ;
    	} else if ( loc.getLanguage().equals("iw") ){
    		text_thinking = "...בחשיבה" ;
    		text_new = "משחק חדש" ;
    	} else if ( loc.getLanguage().equals("lt") ){
    		text_thinking = "mąstymo..." ;
    		text_new = "Naujas žaidimas" ;
    	} else if ( loc.getLanguage().equals("lv") ){
    		text_thinking = "domāšanā..." ;
    		text_new = "jaunu spēli" ;
    	} else if ( loc.getLanguage().equals("ms") ){
    		text_thinking = "dalam pemikiran..." ;
    		text_new = "permainan baru" ;
    	} else if ( loc.getLanguage().equals("pl") ){
    		text_thinking = "w myśleniu..." ;
    		text_new = "Nowa gra" ;
    	} else if ( loc.getLanguage().equals("pt") ){
    		text_thinking = "no pensamento..." ;
    		text_new = "Novo jogo" ;
    	} else if ( loc.getLanguage().equals("ro") ){
    		text_thinking = "în gândirea..." ;
    		text_new = "joc nou" ;
    	} else if ( loc.getLanguage().equals("sk") ){
    		text_thinking = "V myslení..." ;
    		text_new = "Nová hra" ;
    	} else if ( loc.getLanguage().equals("sl") ){
    		text_thinking = "v razmišljanju..." ;
    		text_new = "nove igre" ;
    	} else if ( loc.getLanguage().equals("sr") ){
    		text_thinking = "У размишљању..." ;
    		text_new = "Нова игра" ;
    	} else if ( loc.getLanguage().equals("sv") ){
    		text_thinking = "i tänkande..." ;
    		text_new = "nytt spel" ;
    	} else if ( loc.getLanguage().equals("tl") ){
    		text_thinking = "Sa pag-iisip..." ;
    		text_new = "mga bagong laro" ;
    	} else if ( loc.getLanguage().equals("tr") ){
    		text_thinking = "düşünme..." ;
    		text_new = "yeni oyun" ;
    	} else if ( loc.getLanguage().equals("am") ){
    		text_thinking = "\u121b\u1230\u1265..." ;
    		text_new = "አዲስ ጨዋታ" ;
    	} else if ( loc.getLanguage().equals("ar") ){
    		text_thinking = "لعبة جديدة..." ;
    		text_new = "العبة جديدة" ;
    	} else if ( loc.getLanguage().equals("az") ){
    		text_thinking = "düşünmək..." ;
    		text_new = "Yeni oyun" ;
    	} else if ( loc.getLanguage().equals("bn") ){
    		text_thinking = "চিন্তা..." ;
    		text_new = "নতুন খেলা" ;
    	} else if ( loc.getLanguage().equals("bs") ){
    		text_thinking = "razmišljanje..." ;
    		text_new = "Nova igra" ;
    	} else if ( loc.getLanguage().equals("ca") ){
    		text_thinking = "pensant..." ;
    		text_new = "Nou joc" ;
    	} else if ( loc.getLanguage().equals("cy") ){
    		text_thinking = "meddwl..." ;
    		text_new = "Gêm newydd" ;
    	} else if ( loc.getLanguage().equals("eu") ){
    		text_thinking = "pentsatzen..." ;
    		text_new = "Joko berria" ;
    	} else if ( loc.getLanguage().equals("gu") ){
    		text_thinking = "વિચારવું..." ;
    		text_new = "નવી રમત" ;
    	} else if ( loc.getLanguage().equals("ht") ){
    		text_thinking = "panse..." ;
    		text_new = "Nouvo jwèt" ;
    	} else if ( loc.getLanguage().equals("ig") ){
    		text_thinking = "na-eche echiche..." ;
    		text_new = "Egwuregwu ọhụrụ" ;
    	} else if ( loc.getLanguage().equals("is") ){
    		text_thinking = "að hugsa..." ;
    		text_new = "Nýr leikur" ;
    	} else if ( loc.getLanguage().equals("km") ){
    		text_thinking = "ការគិត..." ;
    		text_new = "\u179b\u17d2\u1794\u17c2\u1784\u200b\u1790\u17d2\u1798\u17b8" ;
    	} else if ( loc.getLanguage().equals("ku") ){
    		text_thinking = "difikirin..." ;
    		text_new = "Lîstika nû" ;
    	} else if ( loc.getLanguage().equals("lb") ){
    		text_thinking = "denken..." ;
    		text_new = "Neit Spill" ;
    	} else if ( loc.getLanguage().equals("mk") ){
    		text_thinking = "размислување..." ;
    		text_new = "Нова игра" ;
    	} else if ( loc.getLanguage().equals("ml") ){
    		text_thinking = "\u0d1a\u0d3f\u0d28\u0d4d\u0d24\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d46\u0d28\u0d4d\u0d28\u0d4d..." ;
    		text_new = "പുതിയ ഗെയിം" ;
    	} else if ( loc.getLanguage().equals("mn") ){
    		text_thinking = "бодох..." ;
    		text_new = "Шинэ тоглоом" ;
    	} else if ( loc.getLanguage().equals("mr") ){
    		text_thinking = "विचार..." ;
    		text_new = "नवीन खेळ" ;
    	} else if ( loc.getLanguage().equals("mt") ){
    		text_thinking = "ħsieb..." ;
    		text_new = "Logħba ġdida" ;
    	} else if ( loc.getLanguage().equals("my") ){
    		text_thinking = "\u1005\u1009\u103a\u1038\u1005\u102c\u1038..." ;
    		text_new = "ဂိမ်းအသစ်" ;
    	} else if ( loc.getLanguage().equals("ne") ){
    		text_thinking = "\u0938\u094b\u091a\u094d\u0926\u0948..." ;
    		text_new = "नयाँ खेल" ;
    	} else if ( loc.getLanguage().equals("pa") ){
    		text_thinking = "ਸੋਚ..." ;
    		text_new = "ਨਵੀਂ ਖੇਡ" ;
    	} else if ( loc.getLanguage().equals("so") ){
    		text_thinking = "fikirka..." ;
    		text_new = "Ciyaar cusub" ;
    	} else if ( loc.getLanguage().equals("sq") ){
    		text_thinking = "duke menduar..." ;
    		text_new = "Lojë e re" ;
    	} else if ( loc.getLanguage().equals("ta") ){
    		text_thinking = "சிந்தனை..." ;
    		text_new = "புதிய விளையாட்டு" ;
    	} else if ( loc.getLanguage().equals("te") ){
    		text_thinking = "ఆలోచిస్తూ..." ;
    		text_new = "కొత్త ఆట" ;
    	} else if ( loc.getLanguage().equals("tg") ){
    		text_thinking = "фикр кардан..." ;
    		text_new = "Бозии нав" ;
    	} else if ( loc.getLanguage().equals("ug") ){
    		text_thinking = "تەپەككۇر..." ;
    		text_new = "\u064a\u06d0\u06ad\u0649 \u0626\u0648\u064a\u06c7\u0646" ;
    	} else if ( loc.getLanguage().equals("ur") ){
    		text_thinking = "سوچنا..." ;
    		text_new = "نیا کھیل" ;
    	}
	}
	
	/**
	 * Posts the saved record with a result string; for "lost", the version name is appended right
	 * after the word. The record is sent first and the result second.
	 */
	public void postKifu2( String result ){
		String sgf = readFile() ;
		if ( result.equals("lost")){
			result += versionName ;
		}
		PostMessageTask task = new PostMessageTask() ;
		task.execute( sgf, result ) ;
	}
	
	public void showMessage( String message ){
		if ( message == null ) return ;
		// Shown only when the default locale equals Locale.JAPAN exactly, so a Japanese language
		// set for another country shows nothing; null messages are ignored.
		if ( Locale.getDefault().equals(Locale.JAPAN) == false ) return ;
		Toast myToast = Toast.makeText( this, message, Toast.LENGTH_SHORT ) ;
		myToast.show() ;
	}
	
	private void showAdvertise(){
		// Does nothing before advertise has run, and nothing while the interstitial is still
		// loading; no reload is requested here.
		if ( interstitialAd == null ) return ;
		Log.e( "interstitialAd", "showAdvertise" ) ;
		if ( interstitialAd.isLoaded() ){
			Log.e( "interstitialAd", "isLoaded" ) ;
			interstitialAd.show();
		}
	}
	
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
         // Only the key-down of the back key is consumed, so back never leaves the screen; leaving
         // goes through the close menu item, and all other keys reach the default handling.
         if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
             if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
                 return true;// 戻るボタン無効
             }
         }
         return super.dispatchKeyEvent(event);
    }
	
}
