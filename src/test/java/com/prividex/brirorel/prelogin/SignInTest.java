/*
 * Drives the prelogin screens through log in, password reset, registration with email
 * verification, cookie consent and logout against the server behind `api`. It asserts on started
 * intents, field errors, dialogs, toasts and the user kept by PreferencesStore. Each test begins
 * at start(); the private helpers chain screens in a fixed order, so requestReset leaves the
 * container on the reset screen and register leaves it on the verification screen. Steps that wait
 * on the server are followed by idleUntil on a visible outcome before any assertion. Two tests
 * reach past the UI: one reads the verification view model by reflection, the other changes the
 * account over raw HTTP before the app signs in.
 */
package com.prividex.brirorel.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

  /** Log in stores the user and opens the main screen. */
  @Test
  public void logInStoresTheUserAndOpensMain() {
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    FragmentLoginBinding binding = (FragmentLoginBinding) login.getBinding();
    binding.emailInput.setText("dealer@example.com");
    binding.passwordInput.setText("secret123");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    // peekNextStartedActivity only looks and does not consume, so the same intent is still
    // returned by getNextStartedActivity just below.
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull("nothing started", next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The stored user's email proves the login response was saved, not just that the main screen
    // was started.
    assertEquals("dealer@example.com", new PreferencesStore(activity).currentUser().getEmail());
  }

  /**
   * Leaves the container on PasswordResetFragment, which callers read back with current(); the
   * returned value is the forgot screen, which is no longer shown.
   */
  private PasswordForgotFragment requestReset(PreloginActivity activity, String email) {
    LoginFragment login = openLogin(activity);
    withText(login.requireView(), activity.getString(R.string.forgot_password)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof PasswordForgotFragment);
    PasswordForgotFragment forgot = (PasswordForgotFragment) current(activity, R.id.container);
    // The first EditText in the forgot screen's view tree is the email field.
    fields(forgot.requireView()).get(0).setText(email);
    withText(forgot.requireView(), activity.getString(R.string.send)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof PasswordResetFragment);
    return forgot;
  }

  /** Asking for a password reset sends the pin and opens the reset screen. */
  @Test
  public void forgotPasswordSendsAPinAndOpensTheResetScreen() {
    PreloginActivity activity = start();
    requestReset(activity, "dealer@example.com");
    assertTrue(current(activity, R.id.container) instanceof PasswordResetFragment);
    // A non-null pin means the server recorded a reset request for this email; the next test feeds
    // that pin into the reset form.
    assertNotNull(api.resetPin("dealer@example.com"));
  }

  /** The pin and a new password, confirmed, set the password; the user can log in with it. */
  @Test
  public void resetWithThePinSetsTheNewPassword() {
    PreloginActivity activity = start();
    requestReset(activity, "dealer@example.com");
    PasswordResetFragment reset = (PasswordResetFragment) current(activity, R.id.container);
    java.util.List<android.widget.EditText> fields = fields(reset.requireView());
    // Field order on the reset screen is pin, new password, confirmation, so index 2 is left empty
    // for the first attempt.
    fields.get(0).setText(api.resetPin("dealer@example.com"));
    fields.get(1).setText("newSecret1");
    // with the confirmation left empty, its field shows the error and the screen stays
    withText(reset.requireView(), activity.getString(R.string.send)).performClick();
    // No request is expected here, so running the queued main-thread work is enough for the field
    // errors to settle.
    idle();
    // String.valueOf turns a layout with no error into "null", so the list reads: pin fine,
    // password fine, confirmation mismatched.
    assertEquals(java.util.Arrays.asList("null", "null", activity.getString(R.string.error_password_confirmation_mismatch)), errors(reset));
    assertSame(reset, current(activity, R.id.container));
    fields.get(2).setText("newSecret1");
    withText(reset.requireView(), activity.getString(R.string.send)).performClick();
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals("dealer@example.com", new PreferencesStore(activity).currentUser().getEmail());
    // Besides opening the main screen, a successful reset also logs the user in and shows this
    // toast.
    assertEquals("Password updated.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** Log out (the settings' logout) restarts the prelogin screen with the stored user cleared. */
  @Test
  public void logOutClearsTheStoredUser() {
    // Reuses the login test to reach a signed-in state, including its assertions.
    logInStoresTheUserAndOpensMain();
    android.support.v4.media.session.a_2.v(org.robolectric.RuntimeEnvironment.getApplication());
    // The intent is read from the application's shadow, not an activity's; it is then used to
    // rebuild PreloginActivity the way the app itself would restart it.
    Intent logout = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("logout", logout.getAction());
    PreloginActivity again = Robolectric.buildActivity(PreloginActivity.class, logout).setup().get();
    // Waits for the login label so the screen has finished building before the stored user and the
    // create-account button are checked.
    idleUntil(() -> withText(again.getWindow().getDecorView(), again.getString(R.string.login)) != null);
    assertNull(new PreferencesStore(again).currentUser());
    assertNotNull(withText(again.getWindow().getDecorView(), again.getString(R.string.create_account)));
  }

  /**
   * Clicks the start screen's create-account button, submits the company name on the validation
   * screen and returns the registration form once it is in the container.
   */
  private RegisterFragment validateCompany(PreloginActivity activity, String company) {
    withText(activity.getWindow().getDecorView(), activity.getString(R.string.create_account)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof RegisterCompanyValidationFragment);
    RegisterCompanyValidationFragment validation = (RegisterCompanyValidationFragment) current(activity, R.id.container);
    fields(validation.requireView()).get(0).setText(company);
    withText(validation.requireView(), activity.getString(R.string.send)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof RegisterFragment);
    return (RegisterFragment) current(activity, R.id.container);
  }

  private com.prividex.brirorel.prelogin.verification.VerificationFragment register(PreloginActivity activity, String email) {
    // The company name is fixed here; only the email varies between callers.
    RegisterFragment register = validateCompany(activity, "New Cars");
    java.util.List<android.widget.EditText> fields = fields(register.requireView());
    fields.get(0).setText("Nina Dealer");
    fields.get(1).setText(email);
    fields.get(2).setText("secret456");
    ((android.widget.CheckBox) register.getBinding().checkBox).setChecked(true);
    // The form's submit button carries the same create-account label as the start screen's button,
    // so the search is scoped to the form's own view.
    withText(register.requireView(), activity.getString(R.string.create_account)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof com.prividex.brirorel.prelogin.verification.VerificationFragment);
    return (com.prividex.brirorel.prelogin.verification.VerificationFragment) current(activity, R.id.container);
  }

  /** A free company name goes on to the registration form. */
  @Test
  public void aFreeCompanyNameOpensTheRegistrationForm() {
    PreloginActivity activity = start();
    RegisterFragment register = validateCompany(activity, "New Cars");
    // The company name typed is what the view model exposes as getPendingEmail.
    assertEquals("New Cars", register.getViewModel().getPendingEmail());
  }

  /** Registering sends a verification code and opens the verification screen. */
  @Test
  public void registeringOpensTheVerificationScreen() {
    PreloginActivity activity = start();
    register(activity, "nina@example.com");
    assertNotNull(api.verificationCode("nina@example.com"));
  }

  /** The verification screen's view model (the screen's code field and buttons send it their intents). */
  private static app.auth.AuthIntentHandler verificationModel(androidx.fragment.app.Fragment screen) throws Exception {
    // The fragment keeps its view model in a Lazy stored in this field; getValue returns the
    // instance the fragment itself uses, creating it if it does not exist yet.
    java.lang.reflect.Field field = screen.getClass().getDeclaredField("viewModel$delegate");
    field.setAccessible(true);
    return (app.auth.AuthIntentHandler) ((kotlin.Lazy<?>) field.get(screen)).getValue();
  }

  /** The emailed code verifies the account: the user is stored and the app goes on. */
  @Test
  public void theEmailedCodeVerifiesTheAccount() throws Exception {
    PreloginActivity activity = start();
    // Events go to the model directly rather than through the screen's code field and buttons.
    app.auth.AuthIntentHandler model = verificationModel(register(activity, "nina@example.com"));
    model.onEvent(new app.auth.VerifyCode(api.verificationCode("nina@example.com")));
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull("nothing started", next);
    assertEquals("nina@example.com", new PreferencesStore(activity).currentUser().getEmail());
  }

  /** A wrong code shows the server's message, stores no user and stays; a new code sent then verifies. */
  @Test
  public void aWrongCodeShowsTheServersMessageAndANewCodeVerifies() throws Exception {
    PreloginActivity activity = start();
    app.auth.AuthIntentHandler model = verificationModel(register(activity, "nina@example.com"));
    String code = api.verificationCode("nina@example.com");
    // Picks a code that cannot match the real one: if the real code is "0000", "1111" is sent,
    // otherwise "0000".
    model.onEvent(new app.auth.VerifyCode(code.equals("0000") ? "1111" : "0000"));
    // Both the error state and the dialog must be present, because they may appear on different
    // turns of the looper.
    idleUntil(() -> model.getState().getValue().getError() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    assertTrue("no error shown", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    assertEquals("The verification code is invalid.", model.getState().getValue().getError().getMessage());
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(new PreferencesStore(activity).currentUser());
    assertTrue(current(activity, R.id.container) instanceof com.prividex.brirorel.prelogin.verification.VerificationFragment);
    model.onEvent(app.auth.ResendCode.INSTANCE);
    // Waits until the server has replaced the old code; verifying before that could still send the
    // stale one.
    idleUntil(() -> !code.equals(api.verificationCode("nina@example.com")));
    org.junit.Assert.assertNotEquals("no new code", code, api.verificationCode("nina@example.com"));
    model.onEvent(new app.auth.VerifyCode(api.verificationCode("nina@example.com")));
    idleUntil(() -> new PreferencesStore(activity).currentUser() != null);
    assertEquals("nina@example.com", new PreferencesStore(activity).currentUser().getEmail());
  }

  /** Declines the cookies of [email]'s account on the server, as another device would. */
  private void declineCookies(String email, String password) throws Exception {
    java.net.http.HttpClient http = java.net.http.HttpClient.newHttpClient();
    // Logs in first, because the preferences endpoint needs the user id taken from the "user"
    // object of the login response.
    String login = http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.baseUrl() + "login"))
        .header("Content-Type", "application/json")
        .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}"))
        .build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    int id = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("user").get("id").getAsInt();
    // The bearer token comes from api.tokenFor rather than from the login body, and the PUT sets
    // has_accepted_cookies to false on the server.
    http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.baseUrl() + "user/" + id + "/update-preferences"))
        .header("Content-Type", "application/json").header("Authorization", "Bearer " + api.tokenFor(email))
        .PUT(java.net.http.HttpRequest.BodyPublishers.ofString("{\"has_accepted_cookies\":false}"))
        .build(), java.net.http.HttpResponse.BodyHandlers.ofString());
  }

  /** A user who declined the cookies gets the consent screen; accepting them opens the main screen. */
  @Test
  public void acceptingTheCookiesOpensMain() throws Exception {
    // Runs before the app starts, so the user returned at login already carries the declined flag,
    // and the app opens the consent screen instead of the main screen.
    declineCookies("dealer@example.com", "secret123");
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    fields(login.requireView()).get(0).setText("dealer@example.com");
    fields(login.requireView()).get(1).setText("secret123");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent consent = shadowOf(activity).getNextStartedActivity();
    assertEquals(com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity.class.getName(), consent.getComponent().getClassName());
    com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity policy =
        Robolectric.buildActivity(com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity.class, consent).setup().get();
    // The accept-cookies control is found by its label and is expected to be a CompoundButton;
    // checking it alone is what moves the app on.
    android.widget.CompoundButton toggle = (android.widget.CompoundButton) withText(policy.getWindow().getDecorView(), policy.getString(R.string.accept_cookies));
    toggle.setChecked(true);
    idleUntil(() -> shadowOf(policy).peekNextStartedActivity() != null);
    Intent next = shadowOf(policy).getNextStartedActivity();
    assertNotNull("nothing started", next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The stored user must now have accepted cookies, not just have been sent on to the main
    // screen.
    assertTrue(new PreferencesStore(policy).currentUser().getHasAcceptedCookies());
  }

  /** The log-in form: an empty or invalid email and a too short password each show their error, and nothing is sent. */
  @Test
  public void invalidLogInFieldsShowTheirErrors() {
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    // The email stays empty and the password is three characters long, so both fields fail
    // validation at once.
    fields(login.requireView()).get(1).setText("abc");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    idle();
    // Errors come in view-tree order, email first, then password.
    assertEquals(java.util.Arrays.asList(activity.getString(R.string.error_field_required),
        activity.getString(R.string.error_password_short)), errors(login));
    // With a non-empty email, the check moves from "required" to the email's format.
    fields(login.requireView()).get(0).setText("not-an-email");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    idle();
    assertEquals(activity.getString(R.string.error_invalid_email), errors(login).get(0));
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(new PreferencesStore(activity).currentUser());
  }

  private static java.util.List<String> errors(androidx.fragment.app.Fragment screen) {
    // all() collects every TextInputLayout under the view into the list it is given, in view-tree
    // order.
    return all(screen.requireView(), com.google.android.material.textfield.TextInputLayout.class, new java.util.ArrayList<>())
        .stream().map(layout -> String.valueOf(layout.getError())).collect(java.util.stream.Collectors.toList());
  }

  /** A wrong password is refused by the server: no user is stored and the screen stays. */
  @Test
  public void aWrongPasswordStoresNoUser() {
    PreloginActivity activity = start();
    LoginFragment login = openLogin(activity);
    fields(login.requireView()).get(0).setText("dealer@example.com");
    fields(login.requireView()).get(1).setText("wrong-password");
    withText(login.requireView(), activity.getString(R.string.login)).performClick();
    // Either a dialog or a toast counts as the refusal being shown, since the test does not
    // require a particular one.
    idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
    assertTrue("no error shown", org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(new PreferencesStore(activity).currentUser());
    assertTrue(current(activity, R.id.container) instanceof LoginFragment);
  }

  /** The company form: an empty company name shows its error and stays on the screen. */
  @Test
  public void anEmptyCompanyNameShowsItsError() {
    PreloginActivity activity = start();
    withText(activity.getWindow().getDecorView(), activity.getString(R.string.create_account)).performClick();
    idleUntil(() -> current(activity, R.id.container) instanceof RegisterCompanyValidationFragment);
    RegisterCompanyValidationFragment validation = (RegisterCompanyValidationFragment) current(activity, R.id.container);
    withText(validation.requireView(), activity.getString(R.string.send)).performClick();
    idle();
    // Submitting an empty name leaves the view model's getCompanyCode flag TRUE, and the screen
    // does not move on.
    assertEquals(Boolean.TRUE, validation.getViewModel().getCompanyCode().get());
    assertTrue(current(activity, R.id.container) instanceof RegisterCompanyValidationFragment);
  }
}
