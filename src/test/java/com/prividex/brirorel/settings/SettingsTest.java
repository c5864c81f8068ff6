/*
 * Walks the settings reached from the main screen's "more" tab: menu rows, profile editing and
 * account deletion, invites, preference rows, camera switches, language and restart, the storage
 * plan and the about page. Every test first calls openMore, which sets the shared main field. The
 * other helpers read the current fragment of nav_host_fragment_main through shown and find rows by
 * string resource, so they work only after that call. Results are checked through started intents
 * (often wrapped in a chooser), AlertDialog messages, toasts, PreferencesStore values and what the
 * server behind api records.
 */
package com.prividex.brirorel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import app.device.PreferencesStore;
import com.google.android.material.textfield.TextInputLayout;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.SettingsFragment;
import com.prividex.brirorel.main.settings.AboutFragment;
import com.prividex.brirorel.main.settings.InviteUserFragment;
import com.prividex.brirorel.main.settings.PreferencesFragment;
import com.prividex.brirorel.main.settings.ProfileFragment;
import com.prividex.brirorel.main.settings.camera.CameraSettingsFragment;
import com.prividex.brirorel.main.settings.language.LanguageFragment;
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity;
import com.prividex.brirorel.main.settings.storage.StorageSettingsFragment;
import com.prividex.brirorel.prelogin.PreloginActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings of the "more" tab, from the app's start against the API stand-in. */
@RunWith(ProvidersTestRunner.class)
public class SettingsTest extends AppFlow {
  private static final String EMAIL = "dealer@example.com";
  private MainActivity main;

  /** Logs the seed dealer in, as MainTest does, and opens the "more" tab. */
  private void openMore() {
    // setup takes the activity through create, start and resume, with an intent that carries the
    // seed dealer's credentials.
    main = Robolectric.buildActivity(MainActivity.class, mainIntent(EMAIL, "secret123")).setup().get();
    // Any shown fragment will do here; the tab is clicked once the host holds one.
    idleUntil(() -> shown() != null);
    // Clicks the bottom navigation's "more" item by its view id.
    main.findViewById(R.id.moreFragment).performClick();
    idleUntil(() -> shown() instanceof SettingsFragment);
  }

  private Fragment shown() {
    return current(main, R.id.nav_host_fragment_main);
  }

  /** Clicks the row that shows the string [text]. */
  private void click(int text) {
    View view = withText(shown().requireView(), main.getString(text));
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    // Runs the tasks the click posted to the main looper before the caller checks anything.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Clicks the row [text] and waits for [screen]. */
  private <T extends Fragment> T open(int text, Class<T> screen) {
    click(text);
    idleUntil(() -> screen.isInstance(shown()));
    // Passing Fragment.class accepts any screen, which lets callers check the type themselves with
    // a readable message.
    return screen.cast(shown());
  }

  private void back(Class<? extends Fragment> screen) {
    // Goes back through the dispatcher, so registered back callbacks and navigation handle it as a
    // system back would.
    main.getOnBackPressedDispatcher().onBackPressed();
    idleUntil(() -> screen.isInstance(shown()));
  }

  /** The intent that the started chooser wraps. */
  private Intent chosen() {
    // The chooser must be the next started activity, and reading it consumes it.
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The real intent is carried in the chooser's EXTRA_INTENT extra.
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  /** Clicks the row [text] and waits for the message dialog that follows. */
  private AlertDialog dialogAfter(int text) {
    // Clearing the dialogs first means a dialog from an earlier click cannot end the wait below.
    ShadowDialog.reset();
    click(text);
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String message(AlertDialog dialog) {
    // Reads the standard message TextView; this throws NullPointerException if the dialog has no
    // view with that id.
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** Each row reaches its screen, the web page and share intents, and the logout clears the user. */
  @Test
  public void theMenuRowsOpenTheirScreensAndLogOut() {
    openMore();
    int[] rows = {R.string.manage_profile, R.string.preferences, R.string.invite_user, R.string.about};
    Class<?>[] screens = {ProfileFragment.class, PreferencesFragment.class, InviteUserFragment.class, AboutFragment.class};
    // rows and screens are paired by index, and each screen is left with back before the next row.
    for (int i = 0; i < rows.length; i++) {
      assertTrue(screens[i].getSimpleName(), screens[i].isInstance(open(rows[i], Fragment.class)));
      back(SettingsFragment.class);
    }
    // The edit_profile row is a second way into the same ProfileFragment.
    assertTrue(open(R.string.edit_profile, Fragment.class) instanceof ProfileFragment);
    back(SettingsFragment.class);
    click(R.string.profile_web_page);
    Intent web = chosen();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    // The web intent's data is the get_profile_data string itself.
    assertEquals(main.getString(R.string.get_profile_data), web.getDataString());
    click(R.string.share_app);
    Intent share = chosen();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(main.getString(R.string.sms_share_msg), share.getStringExtra(Intent.EXTRA_TEXT));
    click(R.string.logout);
    Intent logout = shadowOf(main).getNextStartedActivity();
    assertEquals("logout", logout.getAction());
    PreloginActivity prelogin = Robolectric.buildActivity(PreloginActivity.class, logout).setup().get();
    idleUntil(() -> withText(prelogin.getWindow().getDecorView(), prelogin.getString(R.string.login)) != null);
    assertNull(new PreferencesStore(prelogin).currentUser());
  }

  /** An empty name shows the server's error and changes nothing; a new name is saved; deleting the account logs out. */
  @Test
  public void theProfileIsSavedAndTheAccountDeleted() {
    openMore();
    ProfileFragment profile = open(R.string.manage_profile, ProfileFragment.class);
    List<EditText> fields = fields(profile.requireView());
    // Fields in order: name, then email, filled from the logged-in seed user.
    assertEquals("Dana Dealer", fields.get(0).getText().toString());
    assertEquals(EMAIL, fields.get(1).getText().toString());
    fields.get(0).setText("");
    AlertDialog error = dialogAfter(R.string.profile_save);
    // The server's message is shown verbatim in the dialog.
    assertEquals("The name field is required.", message(error));
    error.dismiss();
    // The failed save leaves the stored user's name unchanged.
    assertEquals("Dana Dealer", new PreferencesStore(main).currentUser().getName());
    fields.get(0).setText("Dana Driver");
    AlertDialog saved = dialogAfter(R.string.profile_save);
    assertEquals(main.getString(R.string.profile_updated_message), message(saved));
    assertEquals("Dana Driver", new PreferencesStore(main).currentUser().getName());
    saved.dismiss();
    AlertDialog confirm = dialogAfter(R.string.account_delete_title);
    assertEquals(main.getString(R.string.account_delete_message), message(confirm));
    // The positive button confirms the deletion, which ends in a logout intent.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    assertEquals("logout", shadowOf(main).getNextStartedActivity().getAction());
    // After deletion the server no longer holds a token for the account.
    assertNull(api.tokenFor(EMAIL));
  }

  private static String error(Fragment screen) {
    // Only the first TextInputLayout is read; a missing error becomes "null".
    return String.valueOf(all(screen.requireView(), TextInputLayout.class, new java.util.ArrayList<>()).get(0).getError());
  }

  /** An empty or malformed email shows its error and sends nothing; a valid one is invited. */
  @Test
  public void aValidEmailIsInvited() {
    openMore();
    InviteUserFragment invite = open(R.string.invite_user, InviteUserFragment.class);
    EditText email = fields(invite.requireView()).get(0);
    // The text is changed to "x" and then emptied, so the field has been edited before send is
    // clicked with it empty.
    email.setText("x");
    email.setText("");
    click(R.string.send);
    assertEquals(main.getString(R.string.error_field_required), error(invite));
    email.setText("not-an-email");
    click(R.string.send);
    assertEquals(main.getString(R.string.error_invalid_email), error(invite));
    // Neither invalid attempt reached the server, so no invite is recorded.
    assertTrue(api.invites(EMAIL).isEmpty());
    email.setText("new@example.com");
    AlertDialog sent = dialogAfter(R.string.send);
    assertEquals(main.getString(R.string.invite_sent_message), message(sent));
    assertEquals(List.of("new@example.com"), api.invites(EMAIL));
    sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the sent dialog returns to the settings screen.
    idleUntil(() -> shown() instanceof SettingsFragment);
  }

  /** Each preferences row does what its handler says; a settings screen that cannot open shows a message. */
  @Test
  public void thePreferencesRowsOpenTheirScreens() {
    openMore();
    open(R.string.preferences, PreferencesFragment.class);
    click(R.string.privacy_policy);
    Intent policy = shadowOf(main).getNextStartedActivity();
    assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
    // The extra names MainActivity as the screen the policy was opened from.
    assertEquals("MainActivity", policy.getStringExtra("bundle_argument_source_navigation"));
    click(R.string.notifications);
    Intent notifications = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
    assertEquals(main.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    click(R.string.app_details);
    Intent details = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
    // App details are addressed by a package: URI built from the app's own package name.
    assertEquals("package:" + main.getPackageName(), details.getDataString());
    int[] rows = {R.string.language, R.string.camera_settings, R.string.storage_title};
    Class<?>[] screens = {LanguageFragment.class, CameraSettingsFragment.class, StorageSettingsFragment.class};
    for (int i = 0; i < rows.length; i++) {
      assertTrue(screens[i].getSimpleName(), screens[i].isInstance(open(rows[i], Fragment.class)));
      back(PreferencesFragment.class);
    }
    // With checkActivities on, Robolectric makes startActivity fail for an intent no activity
    // resolves, so the app details row takes its error path and shows a toast.
    shadowOf(main.getApplication()).checkActivities(true);
    click(R.string.app_details);
    assertEquals(main.getString(R.string.error_no_app_details), ShadowToast.getTextOfLatestToast());
  }

  /** The two camera switches are stored in the preferences and read back. */
  @Test
  public void theCameraSwitchesAreStoredAndReadBack() {
    openMore();
    open(R.string.preferences, PreferencesFragment.class);
    CameraSettingsFragment camera = open(R.string.camera_settings, CameraSettingsFragment.class);
    List<SwitchCompat> switches = all(camera.requireView(), SwitchCompat.class, new java.util.ArrayList<>());
    SwitchCompat auto = switches.get(0), original = switches.get(1);
    // Defaults: the auto transition switch starts on and saving original photos starts off.
    assertTrue(auto.isChecked());
    assertFalse(original.isChecked());
    auto.performClick();
    original.performClick();
    PreferencesStore preferences = new PreferencesStore(main);
    // Each click is written at once, so a new PreferencesStore already sees the flipped values
    // while the screen is still open.
    assertEquals(false, preferences.get(true, "camera_guide_auto_transition"));
    assertEquals(true, preferences.get(false, "save_original_photos"));
    back(PreferencesFragment.class);
    // Reopening builds the screen again, so the switch states here come from the stored values.
    camera = open(R.string.camera_settings, CameraSettingsFragment.class);
    switches = all(camera.requireView(), SwitchCompat.class, new java.util.ArrayList<>());
    assertFalse(switches.get(0).isChecked());
    assertTrue(switches.get(1).isChecked());
  }

  /** Choosing Norwegian stores "nb", sets the app's language and restarts the app, which then shows its Norwegian texts. */
  @Test
  public void norwegianIsStoredAndTheAppRestartsInIt() {
    openMore();
    open(R.string.preferences, PreferencesFragment.class);
    LanguageFragment language = open(R.string.language, LanguageFragment.class);
    // English is the current language, so only its check mark is visible.
    assertEquals(View.VISIBLE, language.getBinding().getImageViewEnglish().getVisibility());
    assertEquals(View.GONE, language.getBinding().getImageViewNorwegian().getVisibility());
    click(R.string.language_norwegian);
    idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    assertEquals("nb", new PreferencesStore(main).get("en", "selected_language"));
    // The app-wide locale list now holds only the "nb" tag.
    assertEquals("nb", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());
    // The main screen finishes and starts the prelogin activity as the restart.
    assertTrue(main.isFinishing());
    Intent restart = shadowOf(main).getNextStartedActivity();
    assertEquals(PreloginActivity.class.getName(), restart.getComponent().getClassName());
    // The system starts the app in its language.
    RuntimeEnvironment.setQualifiers("nb");
    PreloginActivity prelogin = Robolectric.buildActivity(PreloginActivity.class, restart).setup().get();
    // With a stored user, the prelogin screen goes straight on to the main screen, whose intent is
    // used to build it below.
    idleUntil(() -> shadowOf(prelogin).peekNextStartedActivity() != null);
    MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(prelogin).getNextStartedActivity()).setup().get();
    // The bottom navigation now shows the Norwegian label "Mer".
    assertTrue(withText(again.findViewById(R.id.nav_view), "Mer") != null);
  }

  /** The company's storage plan is loaded and shown. */
  @Test
  public void theStoragePlanIsShown() {
    openMore();
    open(R.string.preferences, PreferencesFragment.class);
    StorageSettingsFragment storage = open(R.string.storage_title, StorageSettingsFragment.class);
    // The plan arrives after the screen opens, so the test waits for the limited plan's title
    // before checking its description.
    idleUntil(() -> withText(storage.requireView(), main.getString(R.string.storage_title_limited)) != null);
    assertTrue(withText(storage.requireView(), main.getString(R.string.storage_description_limited)) != null);
  }

  /** The about screen shows the installed version and opens its links. */
  @Test
  public void aboutShowsTheVersionAndItsLinks() {
    openMore();
    AboutFragment about = open(R.string.about, AboutFragment.class);
    // The version line is the about_version string formatted with "1.0.0".
    assertTrue(withText(about.requireView(), main.getString(R.string.about_version, "1.0.0")) != null);
    click(R.string.terms_and_conditions);
    // Each link is opened through a chooser whose inner intent carries the page URL as its data.
    assertEquals(main.getString(R.string.terms_and_conditions_url), chosen().getDataString());
    click(R.string.privacy_policy);
    assertEquals(main.getString(R.string.privacy_policy_url), chosen().getDataString());
  }
}
