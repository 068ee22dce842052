/*
 * A start-up runner rather than a test: it boots the app under Robolectric and opens either the
 * launcher activity or a named one, with string extras taken from system properties. It lets the
 * main looper run for half a second, draws the window and any showing dialog into one bitmap,
 * saves that as a PNG and prints the activity, extras and file path.
 */
package com.lormevan.partnerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (not a test; run only when named): MainApplication, then the launcher activity or
 * -Dstart.activity=CLASS with -Dstart.extras=key=value,..., and a PNG of the window at -Dstart.png
 * (drawn where -Drobolectric.graphicsMode=NATIVE has Robolectric's native graphics library).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // An empty property means no activity was named, so the package's launch intent is used
    // instead.
    String name = System.getProperty("start.activity", "");
    Intent intent = name.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, name);
    // Extras come as comma-separated key=value pairs split at the first '=', so "a=b=c" gives key
    // "a" and value "b=c"; entries without '=' are skipped, including the empty default, and every
    // value is put as a String.
    for (String pair : System.getProperty("start.extras", "").split(",")) {
      if (pair.contains("=")) {
        intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
      }
    }
    // The component named by the intent is loaded by class name; a class that is not an Activity
    // fails here.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    // Half a second of looper time lets work the activity posts after setup reach the screen
    // before it is drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

    View window = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size, so the PNG matches the window.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    window.draw(canvas);
    // The latest dialog is drawn over the window on the same canvas, from its origin, so a showing
    // loader appears in the picture.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      dialog.getWindow().getDecorView().draw(canvas);
    }
    // Written to target/start.png unless the start.png property names another path.
    File png = new File(System.getProperty("start.png", "target/start.png"));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("The start: " + activity.getClass().getName() + " " + intent.getExtras() + " -> " + png.getAbsolutePath());
  }
}
