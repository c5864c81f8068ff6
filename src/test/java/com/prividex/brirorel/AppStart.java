/*
 * Starts ApiStandIn and sets brirorel.api. When asked, it signs a user in through the server's
 * login path and stores the answer with the app's own saveUser. It then launches PreloginActivity
 * under Robolectric and follows every activity that activity chain starts. Finally it prints the
 * last screen's visible view tree and renders its decor view into target/start.png, stopping the
 * server in a finally block.
 */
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
 * launcher activity in Robolectric (then the activities it goes on to), prints the texts and ids of
 * the visible views and writes target/start.png. With -Dstart.user=EMAIL:PASSWORD that user is
 * signed in (stored as the app's log-in stores it) before the start, so the app opens the main screen. Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(ProvidersTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    ApiStandIn api = ApiStandIn.start(0);
    System.setProperty("brirorel.api", api.baseUrl());
    try {
      String user = System.getProperty("start.user");
      // start.user is split at the first colon, so the password may contain colons but the email
      // may not. A value with no colon makes substring throw.
      if (user != null) signIn(api, user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
      Activity activity = Robolectric.buildActivity(
          Class.forName("com.prividex.brirorel.prelogin.PreloginActivity").asSubclass(Activity.class)).setup().get();
      // settle runs a fixed 20 steps instead of waiting for a condition, because nothing is known
      // about which screen comes next.
      settle();
      // The activities the app goes on to (the main screen, with a stored user), as Android would start them.
      for (android.content.Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; settle())
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      // The loop ends when no further intent is queued, and the last activity started is the one
      // printed and drawn.
      View root = activity.getWindow().getDecorView();
      System.out.println("SCREEN " + activity.getClass().getSimpleName());
      print(root, "");
      // The bitmap takes the decor view's laid-out size. It is drawn with the native graphics
      // chosen by @GraphicsMode.
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      try (FileOutputStream out = new FileOutputStream("target/start.png")) {
        // PNG is lossless, so the quality of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("PNG target/start.png " + root.getWidth() + "x" + root.getHeight());
    } finally {
      // The server stops even when the launch or the drawing throws.
      api.stop();
    }
  }

  static void settle() throws InterruptedException {
    // Twenty rounds give 20 × 100 ms = 2 s of looper time and about 1 s of real sleep for network
    // answers.
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50); }
  }

  /** Logs [email] in at the API stand-in and stores the answer as the app's log-in does. */
  public static void signIn(ApiStandIn api, String email, String password) throws Exception {
    // Gson turns the two-entry map into the JSON body. The body of the answer is read as a string,
    // and its status code is not checked.
    String answer = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.baseUrl() + "login"))
        .header("Content-Type", "application/json")
        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(new com.google.gson.Gson().toJson(java.util.Map.of("email", email, "password", password))))
        .build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    // The answer is parsed into UserResponse and saved through saveUser into a PreferencesStore of
    // the Robolectric application.
    util.ResponseHelper.INSTANCE.saveUser(new app.device.PreferencesStore(org.robolectric.RuntimeEnvironment.getApplication()),
        new com.google.gson.Gson().fromJson(answer, com.prividex.brirorel.api.model.UserResponse.class));
  }

  static void print(View view, String indent) {
    // Views that are not VISIBLE are skipped together with their subtrees.
    if (view.getVisibility() != View.VISIBLE) return;
    // Only ids in the app's own resource package (top byte 0x7f) are named. Framework ids and
    // NO_ID are never passed to getResourceEntryName.
    String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
        ? view.getResources().getResourceEntryName(view.getId()) : null;
    String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
    // A view is printed only when it has an id or non-empty text. Its children are still visited
    // either way, two spaces deeper.
    if (id != null || (text != null && !text.isEmpty()))
      System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
          + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
  }
}
