/*
 * Base class for Robolectric flow tests. Before each test it starts ApiStandIn, sets the
 * brirorel.api property to its URL and marks the active network validated. After each test it
 * waits for the app's OkHttp calls to finish, then stops Koin and the server. Helpers start
 * PreloginActivity, open the login screen, log in to get the intent for the next activity, and
 * find views by text or type. Every wait goes through idleUntil, which advances the main looper in
 * 100 ms steps with short real sleeps so network threads can answer.
 */
package com.prividex.brirorel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.prividex.brirorel.prelogin.LoginFragment;
import com.prividex.brirorel.prelogin.PreloginActivity;
import org.robolectric.Robolectric;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContext;
import stubs.ApiStandIn;

/** Test base: the API stand-in on 127.0.0.1 with the app pointed at it; helpers to drive the screens. */
public abstract class AppFlow {
  protected ApiStandIn api;

  @Before
  public void startApi() throws Exception {
    api = ApiStandIn.start(0);
    // The property is set before any activity is built, so the URL of this test's server is in
    // place when the app starts.
    System.setProperty("brirorel.api", api.baseUrl());
    // The device is online: its active network is validated (the update check waits for that).
    android.net.ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.net.ConnectivityManager.class);
    android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    // The capabilities are attached to the current active network, so anything asking for that
    // network's capabilities sees it validated.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  @After
  public void stopAll() {
    // The last screen's calls (a reload) end and what they post is handled here, before the stand-in stops:
    // a call failing afterwards would post its error into the next test.
    org.koin.core.Koin koin = GlobalContext.INSTANCE.getOrNull();
    // Koin is absent when the test never started the app, and then there are no app calls to wait
    // for.
    if (koin != null) {
      // Java has to pass the Kotlin class to Koin's get. The dispatcher of the app's own
      // OkHttpClient is the one whose calls are counted.
      okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) koin.get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(okhttp3.OkHttpClient.class), null, null)).dispatcher();
      // Waits up to 10 s for running plus queued calls to reach 0.
      idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0, 10_000);
      // The condition is never true, so the looper runs for the full 300 ms and handles what the
      // finished calls posted.
      idleUntil(() -> false, 300);
    }
    GlobalContext.INSTANCE.stopKoin();
    api.stop();
  }

  protected PreloginActivity start() {
    // setup() takes the activity through create, start and resume. The test then waits until a
    // visible view shows the login string.
    PreloginActivity activity = Robolectric.buildActivity(PreloginActivity.class).setup().get();
    idleUntil(() -> withText(activity.getWindow().getDecorView(), activity.getString(R.string.login)) != null);
    return activity;
  }

  protected LoginFragment openLogin(PreloginActivity activity) {
    withText(activity.getWindow().getDecorView(), activity.getString(R.string.login)).performClick();
    // Waits until the nav host under R.id.container makes LoginFragment its primary navigation
    // fragment.
    idleUntil(() -> current(activity, R.id.container) instanceof LoginFragment);
    return (LoginFragment) current(activity, R.id.container);
  }

  /** Logs [email] in from the app's start; the intent that the log-in starts. */
  protected android.content.Intent mainIntent(String email, String password) {
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    // Fields are taken in layout order: the first EditText gets the email and the second the
    // password.
    fields(login.requireView()).get(0).setText(email);
    fields(login.requireView()).get(1).setText(password);
    // The search starts at the fragment's own view, so only the login screen's button is matched,
    // not the prelogin one with the same text.
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    // peek leaves the started intent queued; getNextStartedActivity then removes it and returns
    // it.
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Unlocks the seed dealer's photo guides, as another device would. */
  protected void unlockGuides() throws Exception {
    // The request goes over java.net.http, outside the app, so the app sees the change only when
    // it next loads. The response is not checked.
    java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.baseUrl() + "guides/unlock"))
        .header("Authorization", "Bearer " + api.tokenFor("dealer@example.com")).header("Content-Type", "application/json")
        .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{}")).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
  }

  /** Runs the main looper (and lets the network threads answer) until [done], at most 30 s (a loaded machine is slow). */
  protected static void idleUntil(BooleanSupplier done) {
    idleUntil(done, 30_000);
  }

  private static void idleUntil(BooleanSupplier done, long millis) {
    // The deadline is in wall-clock time, because the looper itself moves in simulated time.
    long end = System.currentTimeMillis() + millis;
    // The loop is a do-while, so the condition is checked at least once before the deadline is
    // compared.
    do {
      // Advances the paused main looper 100 ms and runs every task due in that span.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (done.getAsBoolean()) return;
      // The real sleep gives network threads time to answer and post back before the next step.
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    } while (System.currentTimeMillis() < end);
  }

  protected static void idle() {
    // The condition is never true, so this always idles for the full 10 s of real time.
    idleUntil(() -> false, 10_000);
  }

  /** The fragment the activity's navigation host shows. */
  protected static Fragment current(FragmentActivity activity, int navHostId) {
    Fragment host = activity.getSupportFragmentManager().findFragmentById(navHostId);
    // The fragment found by navHostId is the host. Its child manager's primary navigation fragment
    // is the current destination, and this is null until one is shown.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The visible view under [root] whose text is [text]. */
  protected static View withText(View root, String text) {
    // A view that is not VISIBLE hides its whole subtree, so the search stops there.
    if (root.getVisibility() != View.VISIBLE) return null;
    // The text must match exactly, case included, compared as characters.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        // The search is depth first in child index order, so the first match in layout order wins.
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }

  /** The text fields under [root], in layout order. */
  protected static java.util.List<android.widget.EditText> fields(View root) {
    return all(root, android.widget.EditText.class, new java.util.ArrayList<>());
  }

  /** The views of [type] under [root], in layout order. */
  protected static <T extends View> java.util.List<T> all(View view, Class<T> type, java.util.List<T> out) {
    // Unlike withText, visibility is not checked here, so hidden views are collected too.
    if (type.isInstance(view)) out.add(type.cast(view));
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
    // Returns the same list it was given, which lets callers pass a fresh one inline.
    return out;
  }
}
