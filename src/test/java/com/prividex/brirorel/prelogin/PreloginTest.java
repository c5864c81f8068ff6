package com.prividex.brirorel.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import stubs.ApiStandIn;

/** J2: the app starts on the prelogin screen, which offers log in and create account. */
@RunWith(ProvidersTestRunner.class)
public class PreloginTest {
  private ApiStandIn api;

  @Before
  public void startApi() throws Exception {
    api = ApiStandIn.start(0);
    System.setProperty("brirorel.api", api.baseUrl());
  }

  @After
  public void stop() {
    GlobalContext.INSTANCE.stopKoin();
    api.stop();
  }

  static void idle() {
    for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  static List<String> visibleTexts(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return out;
    if (view instanceof TextView) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
    return out;
  }

  @Test
  public void withNoStoredUserShowsLogInAndCreateAccount() {
    PreloginActivity activity = Robolectric.buildActivity(PreloginActivity.class).setup().get();
    idle();
    List<String> texts = visibleTexts(activity.getWindow().getDecorView(), new ArrayList<>());
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.login)));
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.create_account)));
    assertEquals(R.id.preloginFragment, androidx.navigation.Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId());
  }
}
