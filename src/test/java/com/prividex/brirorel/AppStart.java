package com.prividex.brirorel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import stubs.ApiStandIn;

/**
 * The start command (README): starts the API stand-in, points the app at it, launches the app and its
 * launcher activity in Robolectric, prints the texts and ids of the visible views and writes
 * target/start.png. Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(ProvidersTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    ApiStandIn api = ApiStandIn.start(0);
    System.setProperty("brirorel.api", api.baseUrl());
    try {
      Activity activity = Robolectric.buildActivity(
          Class.forName("com.prividex.brirorel.prelogin.PreloginActivity").asSubclass(Activity.class)).setup().get();
      for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50); }
      View root = activity.getWindow().getDecorView();
      System.out.println("SCREEN " + activity.getClass().getSimpleName());
      print(root, "");
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      try (FileOutputStream out = new FileOutputStream("target/start.png")) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("PNG target/start.png " + root.getWidth() + "x" + root.getHeight());
    } finally {
      api.stop();
    }
  }

  static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
        ? view.getResources().getResourceEntryName(view.getId()) : null;
    String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
    if (id != null || (text != null && !text.isEmpty()))
      System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
          + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
  }
}
