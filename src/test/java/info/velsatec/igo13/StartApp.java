package info.velsatec.igo13;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: MainActivity through the launcher intent, a person's move at the
 * centre, the computer's reply; then writes the window to target/igo13.png and prints the board.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		MainActivity activity = MainActivityTest.start();
		MainActivityTest.touch(activity, 7, 7);
		MainActivityTest.reply();

		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/igo13.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Goban gbn = MainActivityTest.goban(activity);
		StringBuilder board = new StringBuilder();
		for (int y = 1; y <= gbn.getBanSize(); y++) {
			for (int x = 1; x <= gbn.getBanSize(); x++) {
				board.append(" .XO".charAt(gbn.getStatus(x, y) + 1));
			}
			board.append('\n');
		}
		System.out.println(board + gbn.getSGFstring() + "\nwindow written to target/igo13.png");
	}
}
