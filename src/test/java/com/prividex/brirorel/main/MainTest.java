/*
 * Tests the main activity end to end. Each test logs in through the prelogin screens with
 * AppFlow.mainIntent, builds MainActivity from the intent that log-in started, and waits until its
 * nav host shows a fragment. The tests cover tab navigation and the badge, the redirect of a user
 * with no templates, a push notification leading to its order, the confirm dialog for a
 * notification that arrives off the tabs, and the mandatory update screen. call() changes server
 * state directly over HTTP, as another device would.
 */
package com.prividex.brirorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment;
import com.prividex.brirorel.main.update.UpdateAppFragment;
import com.prividex.brirorel.main.update.UpdateAppState;
import com.prividex.brirorel.services.NotificationsMessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main shell, push notifications and the update check, from the app's start. */
@RunWith(ProvidersTestRunner.class)
public class MainTest extends AppFlow {

  /** Logs the seed dealer in and starts the main screen the log-in opens. */
  private MainActivity logIn() {
    return open(mainIntent("dealer@example.com", "secret123"));
  }

  private static MainActivity open(Intent intent) {
    // Fails early if the log-in started any activity other than MainActivity.
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The intent is passed on, so MainActivity gets the extras that were put in it.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // Returns once the nav host has a primary fragment, that is, once the first destination is
    // shown.
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) != null);
    return main;
  }

  private static Fragment shown(MainActivity main) {
    return current(main, R.id.nav_host_fragment_main);
  }

  /** Sends [body] to the stand-in as another device would; the answer's JSON. */
  private com.google.gson.JsonObject call(String method, String path, String token, String body) throws Exception {
    // The URL is built on rootUrl, so each path names its full API version.
    java.net.http.HttpRequest.Builder request = java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.rootUrl() + path))
        .header("Content-Type", "application/json").method(method, java.net.http.HttpRequest.BodyPublishers.ofString(body));
    // With a null token no Authorization header is sent, as for the register and verify calls.
    if (token != null) request.header("Authorization", "Bearer " + token);
    // The answer must be a JSON object; getAsJsonObject throws IllegalStateException for anything
    // else.
    return com.google.gson.JsonParser.parseString(java.net.http.HttpClient.newHttpClient()
        .send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
  }

  /** Each tab opens its screen; the notification view model's count shows on "last added". */
  @Test
  public void theTabsOpenTheirScreensAndTheBadgeCounts() throws Exception {
    MainActivity main = logIn();
    // After log-in the orders list is the first screen shown.
    assertTrue(shown(main) instanceof OrderListFragment);
    BottomNavigationView tabs = main.findViewById(R.id.nav_view);
    // ids[i] is paired with screens[i]. The orders tab comes last so that it is also reached from
    // another tab.
    int[] ids = {R.id.lastAddedFragment, R.id.templatesFragment, R.id.moreFragment, R.id.ordersFragment};
    Class<?>[] screens = {ShootFragment.class, TemplateListFragment.class, SettingsFragment.class, OrderListFragment.class};
    for (int i = 0; i < ids.length; i++) {
      // Taps the menu item's view inside the BottomNavigationView, as a finger would.
      tabs.findViewById(ids[i]).performClick();
      // The class is copied into an effectively final local so the lambda can use it.
      Class<?> screen = screens[i];
      idleUntil(() -> screen.isInstance(shown(main)));
      assertTrue(screen.getSimpleName(), screen.isInstance(shown(main)));
    }
    // Kotlin keeps the delegated property in a field named notificationViewModel$delegate. Its
    // Lazy value is the view model instance the activity itself uses.
    java.lang.reflect.Field field = MainActivity.class.getDeclaredField("notificationViewModel$delegate");
    field.setAccessible(true);
    ((ui.NotificationViewModel) ((kotlin.Lazy<?>) field.get(main)).getValue()).getBadgeNumber().setValue(3);
    // The badge is read right after setValue with no idling, so the assertions rely on the
    // activity applying the number at once.
    BadgeDrawable badge = tabs.getBadge(R.id.lastAddedFragment);
    assertTrue(badge.isVisible());
    assertEquals(3, badge.getNumber());
  }

  /** A user without templates is sent to template creation first. */
  @Test
  public void aUserWithoutTemplatesIsSentToTemplateCreation() throws Exception {
    // Registers a new account that has no templates; the uuid in the answer feeds the verify call.
    String uuid = call("PUT", "/api/v5/register", null, "{\"company\":\"New Cars\",\"name\":\"Nina\","
        + "\"email\":\"nina@example.com\",\"password\":\"secret456\"}").get("uuid").getAsString();
    // verificationCode reads the code the server issued for that email, so no mail is needed.
    com.google.gson.JsonObject verified = call("POST", "/api/v5/verify", null,
        "{\"uuid\":\"" + uuid + "\",\"verification_code\":\"" + api.verificationCode("nina@example.com") + "\"}");
    // Sets has_accepted_cookies for the new account, using the id and token from the verify
    // answer, before the app ever logs in.
    call("PUT", "/api/v4/user/" + verified.getAsJsonObject("user").get("id").getAsInt() + "/update-preferences",
        verified.get("token").getAsString(), "{\"has_accepted_cookies\":true}");
    MainActivity main = open(mainIntent("nina@example.com", "secret456"));
    // The first activity MainActivity starts must be CreateInstructionsActivity with
    // SHOULD_FORCE_CREATE_TEMPLATE true. A missing extra would read as false.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(com.prividex.brirorel.main.templates.CreateInstructionsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("SHOULD_FORCE_CREATE_TEMPLATE", false));
  }

  /** A push message gives a notification whose tap opens the main screen on that order (the latest message's). */
  @Test
  public void aPushMessageOpensItsOrder() {
    logIn();
    // setupService creates the service and runs onCreate, so onMessageReceived can be called
    // directly.
    NotificationsMessagingService service = Robolectric.setupService(NotificationsMessagingService.class);
    // Messages for orders 5 and then 7 are sent. Both are posted under one tag and
    // NOTIFICATION_ID, so the second replaces the first.
    for (String order : new String[] {"5", "7"})
      service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").setMessageId("m" + order)
          .addData("title", "Order approved").addData("event", "order_status_change").addData("order_id", order).build());
    NotificationManager manager = service.getSystemService(NotificationManager.class);
    // The notification is looked up by the event name as tag and the fixed id.
    android.app.Notification notification = shadowOf(manager).getNotification("order_status_change", NotificationsMessagingService.NOTIFICATION_ID);
    assertNotNull("no notification", notification);
    assertEquals("Order approved", shadowOf(notification).getContentTitle().toString());
    // getSavedIntent returns the Intent the PendingIntent wraps, without sending it.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    // The tap goes through NotificationActivity, and the intent it starts is the one MainActivity
    // is opened with.
    NotificationActivity trampoline = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
    MainActivity main = open(shadowOf(trampoline).getNextStartedActivity());
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment);
    // The destination id and an orderId of 7, not 5, show that the latest message's order was
    // opened.
    assertEquals(R.id.orderDetailsFragment, main.navController.getCurrentDestination().getId());
    assertEquals(7, shown(main).requireArguments().getInt("orderId"));
  }

  /** A notification arriving off the tabs asks first; confirming opens that order. */
  @Test
  public void aNotificationOffTheTabsAsksBeforeOpeningTheOrder() {
    MainActivity main = logIn();
    // Opening order 7 first takes the main screen off the tabs.
    main.navigateToOrder("7");
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment);
    // onNewIntent is called directly, as for a notification tapped while MainActivity runs. The
    // order id arrives as a string extra.
    main.onNewIntent(new Intent(main, MainActivity.class).putExtra("event", "order_status_change").putExtra("order_id", "8"));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Order 7 stays shown until the dialog is answered.
    assertEquals(7, shown(main).requireArguments().getInt("orderId"));
    // The positive button confirms. Navigation to order 8 then runs on the looper, hence the wait.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> shown(main).requireArguments().getInt("orderId") == 8);
    assertEquals(8, shown(main).requireArguments().getInt("orderId"));
  }

  /** The same version as installed opens nothing; a newer mandatory one opens the update screen, which back does not leave. */
  @Test
  public void aNewerVersionOpensTheUpdateScreen() throws Exception {
    MainActivity main = logIn();
    // idle runs 10 s so the first version check finishes while the versions still match.
    idle();
    assertTrue(shown(main) instanceof OrderListFragment);
    // Changes the versions the server reports, so the new MainActivity below checks again and gets
    // a mandatory update.
    api.setVersions("1.2.0", "1.1.0");
    // A fresh MainActivity is built from a plain intent, as when the app is opened again.
    MainActivity again = open(new Intent(main, MainActivity.class));
    idleUntil(() -> shown(again) instanceof UpdateAppFragment);
    UpdateAppFragment update = (UpdateAppFragment) shown(again);
    assertEquals(UpdateAppState.Mandatory, update.updateViewModel.getValue().state);
    again.getOnBackPressedDispatcher().onBackPressed();
    // One second of looper time lets any navigation caused by back run before the check.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertTrue("a mandatory update cannot be left", shown(again) instanceof UpdateAppFragment);
  }
}
