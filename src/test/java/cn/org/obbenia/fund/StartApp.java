/*
 * Runs under Robolectric with native graphics so that drawing the decor view yields real pixels
 * rather than a blank image. The start, next, waitFor and texts helpers are inherited from
 * AppTestBase.
 */
package cn.org.obbenia.fund;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): the backend replacement, then the
 * launcher's guide, its last page tapped, and the home screen it opens: its texts are printed and
 * its picture is written to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		HelpActivity help = start(HelpActivity.class);
		((View) help.pageViews.get(help.pageViews.size() - 1)).performClick();
		MainActivity main = next(help, MainActivity.class);
		waitFor(() -> !main.entries.isEmpty() && !main.adItems.isEmpty());
		View root = main.getWindow().getDecorView();
		// The decor view must already have a non-zero size, because createBitmap throws
		// IllegalArgumentException for a zero width or height.
		Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bm));
		// The path is resolved against the working directory. The target folder must already
		// exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen: " + texts(main));
		System.out.println("picture: target/screen.png");
	}
}
