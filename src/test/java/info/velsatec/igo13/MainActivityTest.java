/*
 * Robolectric tests that drive MainActivity as a user would: start() launches it from the
 * manifest's launcher intent, touch() and button clicks play moves, and reply() lets the
 * computer's turn run. The state the activity reads at startup is written before start() and read
 * back afterwards: the saved record file and the shared preferences next, thinking, error_flg,
 * oki_isi and win. The checks cover handicap setup, replies, the score display, passing to the
 * end, new games, taking moves back, menus, recovery after a stopped run, Japanese text and the
 * record upload to a local HTTP server.
 */
package info.velsatec.igo13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The board screen's jobs, through MainActivity as the manifest's launcher intent starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// This is the same preferences file the activity uses; tests seed it before start() and
		// then read what the activity wrote.
		prefs = app.getSharedPreferences("info.velsatec.igo13", Activity.MODE_PRIVATE);
	}

	/** Starts the app as the launcher does and gives it window focus. */
	static MainActivity start() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails here if the manifest's launcher entry stops pointing at MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
		// setup() runs create through resume and makes the window visible, so the board view has
		// its laid-out width when centre() measures it.
		controller.setup().windowFocusChanged(true);
		return controller.get();
	}

	/** Lets MainActivity's timers fire and runs what they post. */
	static void reply() {
		try {
			// A real one-second sleep lets work on other threads finish; idle() then runs what has
			// been posted to the paused main looper.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// The exception is rethrown unchecked so callers need no throws clause.
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Goban goban(MainActivity activity) {
		// This is the view's live board, so reads after later moves see the new stones.
		return ((GobanView) activity.findViewById(R.id.gobanView1)).gbn;
	}

	static int stones(Goban gbn) {
		int n = 0;
		for (int y = 1; y <= 13; y++) {
			for (int x = 1; x <= 13; x++) {
				// 0 is an empty point, 1 black and 2 white, as the assertions throughout use them.
				if (gbn.getStatus(x, y) != 0) n++;
			}
		}
		return n;
	}

	/** Touches the board at point (x, y). */
	static void touch(MainActivity activity, int x, int y) {
		touch((GobanView) activity.findViewById(R.id.gobanView1), x, y);
	}

	static void touch(GobanView view, int x, int y) {
		int[] centre = centre(view, x, y);
		// Only ACTION_DOWN is sent; the tests expect a move to follow this single event.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
	}

	/** The pixel at the centre of point (x, y), laid out as GobanView.setIsiSize lays it. */
	static int[] centre(GobanView view, int x, int y) {
		// With a width of 480: half = 18 - 1 = 17, size = 35, left = (480 - 455) / 2 = 12, so
		// point (7,7) centres at x = 12 + 210 + 17 = 239 and y = 2 + 210 + 17 = 229.
		int half = view.getWidth() / 26 - 1;
		int size = half * 2 + 1;
		int left = (view.getWidth() - 13 * size) / 2;
		return new int[] { left + (x - 1) * size + half, 2 + (y - 1) * size + half };
	}

	static void saveKifu(String sgf) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The file goes into the app's private storage under MainActivity.LOCAL_FILE; it must be
		// there before start() for the activity to restore it.
		OutputStreamWriter w = new OutputStreamWriter(app.openFileOutput(MainActivity.LOCAL_FILE, Activity.MODE_PRIVATE), "UTF-8");
		w.write(sgf);
		w.close();
	}

	@Test
	public void startsWithHandicapStones() {
		// Handicap 3 puts black on (10,4), (4,10) and (10,10) and nowhere else.
		prefs.edit().putString("oki_isi", "3").commit();
		MainActivity activity = start();
		Goban gbn = goban(activity);
		assertEquals(1, gbn.getStatus(10, 4));
		assertEquals(1, gbn.getStatus(4, 10));
		assertEquals(1, gbn.getStatus(10, 10));
		assertEquals(3, stones(gbn));
		// button_new stays hidden while a game is in progress.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_new).getVisibility());
	}

	@Test
	public void touchPlacesStoneAndComputerReplies() throws Exception {
		MainActivity activity = start();
		touch(activity, 7, 7);
		Goban gbn = goban(activity);
		// next already reads computer before the reply runs, so the hand-off is saved before the
		// computer moves.
		assertEquals(1, gbn.getStatus(7, 7));
		assertEquals("computer", prefs.getString("next", ""));
		reply();
		assertEquals(2, stones(gbn));
		assertEquals(2, gbn.getNowIsiIro());
		assertEquals("human", prefs.getString("next", ""));
		// thinking is back to false once the reply has been played and saved.
		assertEquals("false", prefs.getString("thinking", ""));
		assertEquals(gbn.getSGFstring(), activity.readFile());
	}

	@Test
	public void restoresSavedRecordAndShowsScore() throws Exception {
		// Black walls off three columns, white seven: 39 and 91 points.
		StringBuilder sgf = new StringBuilder("(;SZ[13]HA[0]PB[human]PW[computer]AB");
		// Black gets all 13 points of column d, white columns e and j; the final B[aa] adds a1,
		// giving 1 + 13 * 3 stones.
		for (char y = 'a'; y <= 'm'; y++) sgf.append("[d").append(y).append("]");
		sgf.append(";AW");
		for (char y = 'a'; y <= 'm'; y++) sgf.append("[e").append(y).append("][j").append(y).append("]");
		saveKifu(sgf.append(";B[aa])").toString());
		MainActivity activity = start();
		Goban gbn = goban(activity);
		assertEquals(1, gbn.getStatus(1, 1));
		assertEquals(1, gbn.getStatus(4, 7));
		assertEquals(2, gbn.getStatus(10, 13));
		assertEquals(1 + 13 * 3, stones(gbn));
		assertEquals("38.0", ((TextView) activity.findViewById(R.id.textBlack)).getText().toString());
		assertEquals("91.0", ((TextView) activity.findViewById(R.id.textWhite)).getText().toString());
		assertEquals(76 * 100 / 160, ((ProgressBar) activity.findViewById(R.id.progressBlack)).getProgress());
		// White, the person, is to move: the computer does not think.
		assertEquals(2, gbn.getNextIsiIro());
	}

	@Test
	public void touchOnOccupiedPointOrOffTheBoardChangesNothing() throws Exception {
		saveKifu("(;SZ[13]HA[0]PB[human]PW[computer];B[gg];W[dd])");
		MainActivity activity = start();
		Goban gbn = goban(activity);
		touch(activity, 7, 7);
		// (7,7) is taken and (7,14) lies past the 13th line, so neither touch plays a stone.
		touch(activity, 7, 14);
		assertEquals(2, stones(gbn));
		assertEquals(2, gbn.getTesu());
		// A refused touch never writes next, and no result text appears.
		assertEquals("", prefs.getString("next", ""));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_result).getVisibility());
	}

	@Test
	public void buttonsPlayBlackAndWhite() {
		MainActivity activity = start();
		Goban gbn = goban(activity);
		// button1 plays a black stone and button2 a white one, each on a point the activity
		// chooses.
		activity.findViewById(R.id.button1).performClick();
		assertEquals(1, stones(gbn));
		assertEquals(1, gbn.getNowIsiIro());
		activity.findViewById(R.id.button2).performClick();
		assertEquals(2, stones(gbn));
		assertEquals(2, gbn.getNowIsiIro());
		// A second white move: black passes first so that white is to play.
		activity.findViewById(R.id.button2).performClick();
		assertEquals(3, stones(gbn));
		assertEquals(2, gbn.getNowIsiIro());
		// Four moves but three stones, because black's pass counts as a move.
		assertEquals(4, gbn.getTesu());
	}

	@Test
	public void passEndsTheGame() throws Exception {
		// Near the end of a game: the computer, black, has only small moves left.
		String[] moves = ("kk ck kc cd ec ee fe ff gf db kf gg hg hh ig gh ji hj hl gl ci ej ik bj gm eh dh cf fa"
				+ " da ea hm im eb hm fc ge hc ie fd jd he ic hf hb ga em hd fl gk ek dl el ii ih jj ki ij dm if je"
				+ " dk kj al fj fi fk cl jf jk jl gj id hk il cm").split(" ");
		StringBuilder sgf = new StringBuilder("(;SZ[13]HA[0]PB[human]PW[computer]");
		for (int i = 0; i < moves.length; i++) sgf.append(i % 2 == 0 ? ";B[" : ";W[").append(moves[i]).append("]");
		saveKifu(sgf.append(")").toString());
		// Seeded so that the computer moves as soon as the activity starts.
		prefs.edit().putString("next", "computer").commit();
		MainActivity activity = start();
		Button button = activity.findViewById(R.id.button_new);
		TextView result = activity.findViewById(R.id.text_result);
		reply();
		// While the button reads Pass, the person passes and the computer answers; 20 rounds bound
		// the loop in case the game does not end.
		for (int i = 0; i < 20 && button.getText().toString().equals("Pass"); i++) {
			assertEquals(View.VISIBLE, button.getVisibility());
			int tesu = goban(activity).getTesu();
			button.performClick();
			// A pass adds one to the move count without placing a stone.
			assertEquals(tesu + 1, goban(activity).getTesu());
			reply();
		}
		Goban gbn = goban(activity);
		assertEquals(View.VISIBLE, result.getVisibility());
		assertEquals(Hyoka.getResult(gbn), result.getText().toString());
		assertEquals("New Game", button.getText().toString());
		// When the game finishes, the saved file is emptied.
		assertEquals("", activity.readFile());
		// With no handicap the record counts the person as black.
		boolean human_win = Hyoka.whichWin(gbn) == 1;
		// oki_isi becomes 1 after a win by the person and -2 otherwise, and the next game then
		// starts with 0 or 2 stones.
		assertEquals(human_win ? "1" : "-2", prefs.getString("oki_isi", ""));
		assertEquals("computer", prefs.getString("next", ""));
		assertEquals(human_win ? "human" : "computer", prefs.getString("win", ""));
		// New Game with the new handicap: the computer opens.
		int handicap = human_win ? 0 : 2;
		button.performClick();
		assertEquals(handicap, stones(goban(activity)));
		// The computer starts thinking at once on the new game and places one stone after the
		// reply.
		assertEquals("In thinking...", result.getText().toString());
		reply();
		assertEquals(handicap + 1, stones(goban(activity)));
	}

	@Test
	public void menuStartsNewGame() throws Exception {
		saveKifu("(;SZ[13]HA[0]PB[human]PW[computer];B[gg];W[dd])");
		MainActivity activity = start();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.newgame));
		assertEquals(0, stones(goban(activity)));
		// The new record holds only the header.
		assertEquals("(;SZ[13]HA[0]PB[human]PW[computer])", activity.readFile());
		// The person opens: nothing is played for them.
		reply();
		assertEquals(0, stones(goban(activity)));
	}

	@Test
	public void waitIconTakesBackBothMoves() throws Exception {
		saveKifu("(;SZ[13]HA[0]PB[human]PW[computer];B[gg];W[dd];B[jj];W[dj])");
		MainActivity activity = start();
		// The wait icon removes the last black and white moves, (10,10) and (4,10) here, leaving
		// two stones, and then hides itself.
		activity.findViewById(R.id.imageWait).performClick();
		assertEquals(2, stones(goban(activity)));
		assertEquals(0, goban(activity).getStatus(10, 10));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageWait).getVisibility());
	}

	@Test
	public void eyeIconTurnsOnInfoDisplay() {
		MainActivity activity = start();
		GobanView view = activity.findViewById(R.id.gobanView1);
		activity.findViewById(R.id.imageEye).performClick();
		// The eye icon turns the view's info display on and hides itself.
		assertTrue(view.getDisplayInfoMode());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageEye).getVisibility());
	}

	@Test
	public void menuButtonAndCloseItem() {
		MainActivity activity = start();
		// button3 is pressed first, then the close item finishes the activity.
		activity.findViewById(R.id.button3).performClick();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.close));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recoveryReplaysOnceThenResets() throws Exception {
		saveKifu("(;SZ[13]HA[0]PB[human]PW[computer];B[gg])");
		// When thinking is left true at startup, the activity raises error_flg and replays the
		// saved record; the computer then moves and both flags go back to false.
		prefs.edit().putString("thinking", "true").commit();
		MainActivity activity = start();
		assertEquals("true", prefs.getString("error_flg", ""));
		assertEquals(1, stones(goban(activity)));
		reply();
		assertEquals(2, stones(goban(activity)));
		assertEquals("false", prefs.getString("error_flg", ""));
		assertEquals("false", prefs.getString("thinking", ""));
		// The retry stopped too: the board starts again from the handicap setup.
		prefs.edit().putString("thinking", "true").putString("error_flg", "true").commit();
		activity = start();
		// An Error toast is shown and the turn is handed back to the person.
		assertEquals(0, stones(goban(activity)));
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
		assertEquals("false", prefs.getString("error_flg", ""));
		assertEquals("human", prefs.getString("next", ""));
	}

	@Test
	public void backKeyIsSwallowedAndJapaneseShowsMessages() {
		Locale locale = Locale.getDefault();
		// Locale is JVM-wide, so it is restored in finally to keep other tests on the default.
		Locale.setDefault(Locale.JAPAN);
		try {
			MainActivity activity = start();
			// true means the back key was consumed, and the activity keeps running.
			assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertFalse(activity.isFinishing());
			touch(activity, 7, 7);
			// The Japanese waiting text shows as soon as the touch is taken.
			assertEquals("考え中...", ((TextView) activity.findViewById(R.id.text_result)).getText().toString());
			// The computer's opening move in a corner carries the engine's message.
			reply();
			assertNotNull(ShadowToast.getTextOfLatestToast());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void postKifu2UploadsRecordAndResult() throws Exception {
		BlockingQueue<String> forms = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free loopback port; the handler answers 200 with no body
		// (-1), then queues the path and form body it received.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String form = exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			forms.add(form);
		});
		server.start();
		String url = MainActivity.KIFU_URL;
		try {
			// KIFU_URL is a static field, so it is pointed at the local server here and restored
			// in finally.
			MainActivity.KIFU_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/cakephp/Kifu/save";
			String sgf = "(;SZ[13]HA[0]PB[human]PW[computer];B[gg])";
			saveKifu(sgf);
			MainActivity activity = start();
			activity.postKifu2("lost");
			// poll returns null if no request arrives within 10 seconds, which fails the
			// comparison; a lost result gets a suffix after its word, while a win is sent as the
			// bare word.
			assertEquals("/cakephp/Kifu/save?sgf=" + URLEncoder.encode(sgf, "UTF-8") + "&version=lost1.9.0",
					forms.poll(10, TimeUnit.SECONDS));
			activity.postKifu2("win");
			assertEquals("/cakephp/Kifu/save?sgf=" + URLEncoder.encode(sgf, "UTF-8") + "&version=win",
					forms.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
			MainActivity.KIFU_URL = url;
		}
	}
}
