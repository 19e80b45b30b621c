package info.velsatec.igo13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The analysis screen, opened from the board screen's menu on the saved position.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoActivityTest {

	/** Draws the view and returns the colour just left of the centre of point (x, y), clear of any number. */
	private static int colourAt(GobanView view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		int[] centre = MainActivityTest.centre(view, x, y);
		return bitmap.getPixel(centre[0] - 8, centre[1]);
	}

	private static void open(MainActivity main, int id, String mode, String log_tag, int colour) {
		assertTrue(shadowOf(main).clickMenuItem(id));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(mode, intent.getStringExtra("mode"));
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().windowFocusChanged(true).get();
		GobanView view = info.findViewById(R.id.gobanView2);
		assertEquals(1, view.gbn.getStatus(7, 7));
		assertEquals(2, view.gbn.getStatus(4, 4));
		assertEquals(mode, colour, colourAt(view, 7, 7));
		// A touch only logs the point (or, for kankei, marks it); no stone is placed.
		ShadowLog.clear();
		MainActivityTest.touch(view, 10, 10);
		assertEquals(0, view.gbn.getStatus(10, 10));
		assertEquals(mode, log_tag != null, !ShadowLog.getLogsForTag(log_tag == null ? "ren" : log_tag).isEmpty());
	}

	@Test
	public void menuOpensEachAnalysisMode() throws Exception {
		MainActivityTest.saveKifu("(;SZ[13]HA[0]PB[human]PW[computer];B[gg];W[dd])");
		MainActivity main = MainActivityTest.start();
		int aqua = Color.rgb(0, 255, 255);
		open(main, R.id.ren, "ren", "ren", aqua);
		open(main, R.id.gun, "gun", "gun", aqua);
		open(main, R.id.kankei, "kankei", null, Color.BLACK);
		open(main, R.id.ji, "ji", "ji", aqua);
	}
}
