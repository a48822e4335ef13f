/*
 * Launches whichever activity the manifest marks MAIN/LAUNCHER, drains the main looper, draws its
 * decor view into an ARGB_8888 bitmap and writes that as a PNG file. The printed line names the
 * activity shown and the file's absolute path. The qualifiers fix the screen at 360 by 640 dp at
 * xhdpi, a density of 2, so the image is 720 by 1280 pixels if the decor view fills the screen.
 */
package com.selderex.guroomcat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": launches the manifest's MAIN/LAUNCHER activity with real (native) rendering
 * and saves what it shows to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshotTest {

  @Test
  public void startSavesScreenshot() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no activity carries MAIN/LAUNCHER, hence the
    // message.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
    // The class comes from the manifest's intent, so the test follows whichever activity the
    // manifest names as the start.
    Class<? extends Activity> start =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

    Activity activity = Robolectric.buildActivity(start, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View root = activity.getWindow().getDecorView();
    // Bitmap.createBitmap throws for a width or height of zero, so an unmeasured view is caught
    // here first.
    assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screenshots/start.png");
    // The path is relative to the working directory, and mkdirs creates target/screenshots when it
    // is missing.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument has no effect; compress returns false if writing
      // fails.
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
    System.out.println("Showing " + activity.getClass().getName() + "; screenshot: " + file.getAbsolutePath());
  }
}
