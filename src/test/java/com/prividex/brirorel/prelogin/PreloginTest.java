/*
 * Checks a fresh start: a PreloginActivity built with no intent is waited on until its log-in text
 * appears. Then both entry buttons are found by their text, and the container's navigation
 * controller must sit on the prelogin destination.
 */
package com.prividex.brirorel.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The app starts on the prelogin screen, which offers log in and create account. */
@RunWith(ProvidersTestRunner.class)
public class PreloginTest extends AppFlow {

  @Test
  public void withNoStoredUserShowsLogInAndCreateAccount() {
    PreloginActivity activity = Robolectric.buildActivity(PreloginActivity.class).setup().get();
    View screen = activity.getWindow().getDecorView();
    // The screen's content may appear only after setup has returned, so the test waits for the
    // log-in text before asserting.
    idleUntil(() -> withText(screen, activity.getString(R.string.login)) != null);
    assertNotNull(withText(screen, activity.getString(R.string.login)));
    assertNotNull(withText(screen, activity.getString(R.string.create_account)));
    assertEquals(R.id.preloginFragment, androidx.navigation.Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId());
  }
}
