package cn.org.obbenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.org.obbenia.fund.HelpActivity;

import fundbackend.Backend;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the README says: the backend replacement, then the launcher activity in
 * Robolectric; prints the screen's texts and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Backend.start();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		View root = help.getWindow().getDecorView();
		Bitmap bm = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bm));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + help.getClass().getSimpleName() + ", picture in target/screen.png");
	}
}
