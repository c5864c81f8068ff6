package com.prividex.brirorel.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.databinding2.FragmentLoginBinding;
import app.device.PreferencesStore;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The sign-in jobs from the app's start (PreloginActivity) against the API stand-in. */
@RunWith(ProvidersTestRunner.class)
public class SignInTest extends AppFlow {

  private PreloginActivity start() {
    PreloginActivity activity = Robolectric.buildActivity(PreloginActivity.class).setup().get();
    idleUntil(() -> withText(activity.getWindow().getDecorView(), activity.getString(R.string.login)) != null);
    return activity;
  }

  private LoginFragment openLogin(PreloginActivity activity) {
    withText(activity.getWindow().getDecorView(), activity.getString(R.string.login)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof LoginFragment);
    return (LoginFragment) current(activity, R.id.container);
  }

  /** J3: log in stores the user and opens the main screen. */
  @Test
  public void logInStoresTheUserAndOpensMain() {
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    FragmentLoginBinding binding = (FragmentLoginBinding) login.getBinding();
    binding.emailInput.setText("dealer@example.com");
    binding.passwordInput.setText("secret123");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull("nothing started", next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("dealer@example.com", new PreferencesStore(activity).currentUser().getEmail());
  }

  private PasswordForgotFragment requestReset(PreloginActivity activity, String email) {
    LoginFragment login = openLogin(activity);
    withText(login.requireView(), activity.getString(R.string.forgot_password)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof PasswordForgotFragment);
    PasswordForgotFragment forgot = (PasswordForgotFragment) current(activity, R.id.container);
    fields(forgot.requireView()).get(0).setText(email);
    withText(forgot.requireView(), activity.getString(R.string.send)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof PasswordResetFragment);
    return forgot;
  }

  /** J7: asking for a password reset sends the pin and opens the reset screen. */
  @Test
  public void forgotPasswordSendsAPinAndOpensTheResetScreen() {
    PreloginActivity activity = start();
    requestReset(activity, "dealer@example.com");
    assertTrue(current(activity, R.id.container) instanceof PasswordResetFragment);
    assertNotNull(api.resetPin("dealer@example.com"));
  }

  /** J8: the pin and a new password set the password; the user can log in with it. */
  @Test
  public void resetWithThePinSetsTheNewPassword() {
    PreloginActivity activity = start();
    requestReset(activity, "dealer@example.com");
    PasswordResetFragment reset = (PasswordResetFragment) current(activity, R.id.container);
    java.util.List<android.widget.EditText> fields = fields(reset.requireView());
    fields.get(0).setText(api.resetPin("dealer@example.com"));
    fields.get(1).setText("newSecret1");
    fields.get(2).setText("newSecret1");
    withText(reset.requireView(), activity.getString(R.string.send)).performClick();
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals("dealer@example.com", new PreferencesStore(activity).currentUser().getEmail());
  }

  /** J20: log out (the settings' logout) restarts the prelogin screen with the stored user cleared. */
  @Test
  public void logOutClearsTheStoredUser() {
    logInStoresTheUserAndOpensMain();
    android.support.v4.media.session.a_2.v(org.robolectric.RuntimeEnvironment.getApplication());
    Intent logout = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("logout", logout.getAction());
    PreloginActivity again = Robolectric.buildActivity(PreloginActivity.class, logout).setup().get();
    idleUntil(() -> withText(again.getWindow().getDecorView(), again.getString(R.string.login)) != null);
    assertNull(new PreferencesStore(again).currentUser());
    assertNotNull(withText(again.getWindow().getDecorView(), again.getString(R.string.create_account)));
  }
}
