/*
 * Runs the app's start under Robolectric with native graphics, so the screenshots hold real
 * pixels. The launcher class is found through the package manager rather than named. The test then
 * clicks B1, checks that MainChoice is started and that the first screen finishes, and builds
 * MainChoice from the recorded intent. show draws each screen's decor view to a PNG and prints the
 * button texts found by a depth-first walk.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.lanvevio.lamiaschedalite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: resolves the launcher from the manifest, starts it, taps "Inizia", and writes a
 * screenshot of each screen it shows to target/screens/, printing the texts of its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherStartsAndOpensTheMainMenu() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// Exactly one activity of this package may handle MAIN with LAUNCHER; a second one fails
		// here.
		assertEquals(1, launchers.size());
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

		// setup() runs create, start and resume and makes the window visible, so the decor view
		// has a size when show draws it.
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		show(start, "MainActivity");
		start.findViewById(R.id.B1).performClick();
		// Robolectric records the intent instead of starting the activity, so the next screen has
		// to be built by hand from it.
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainChoice.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		Activity choice = Robolectric.buildActivity(MainChoice.class, next).setup().get();
		show(choice, "MainChoice");
	}

	/** Writes the screen to target/screens/NAME.png and prints its buttons' texts. */
	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap refuses a zero width or height, so show may only be given an activity that
		// has been laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory of the test run.
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		StringBuilder texts = new StringBuilder(name + ":");
		collectButtons(root, texts);
		System.out.println(texts);
	}

	private static void collectButtons(View view, StringBuilder texts) {
		// Button is checked before ViewGroup, and the texts come out in the depth-first order of
		// the view tree.
		if (view instanceof Button)
			texts.append(" [").append(((Button) view).getText()).append("]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectButtons(((ViewGroup) view).getChildAt(i), texts);
	}
}
