/*
 * Drives the integration flow from an order's publish button against ApiStandIn. In one test a
 * user with no integrations requests one. In another an order is published to a shop's vehicle,
 * where a vehicle removed on the server fails first. In a third an order is sent and then shown as
 * sent. Helpers wait for the right screen and then tap either classic views through withText or
 * Compose nodes, which they find in the semantics tree of every Compose root under a view. Results
 * are read back from the server, so each step is checked on both sides.
 */
package com.prividex.brirorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.OrderListFragment;
import com.prividex.brirorel.main.integration.IntegrationFlowFragment;
import com.prividex.brirorel.main.order.carwebintegration.CarWebIntegrationFragment;
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment;
import com.prividex.brirorel.main.syderex.SyderexPublishDataFragment;
import com.prividex.brirorel.main.syderex.SyderexSelectCarRegistrationFragment;
import com.prividex.brirorel.main.syderex.SyderexSelectShopFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The integrations, from an approved order's publish button against the API stand-in. */
@RunWith(ProvidersTestRunner.class)
public class IntegrationsTest extends AppFlow {

  /** Logs [email] in; the main screen on the orders tab. */
  private MainActivity logIn(String email) {
    // MainActivity is built straight from the intent the log-in started, without checking its
    // class.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent(email, "secret123")).setup().get();
    // Waiting for the orders list means the log-in has finished and the first screen is shown.
    idleUntil(() -> shown(main) instanceof OrderListFragment);
    return main;
  }

  private static Object shown(MainActivity main) {
    return current(main, R.id.nav_host_fragment_main);
  }

  /** Opens order [id] and taps its publish button: the integration flow. */
  private static View publish(MainActivity main, int id) {
    // navigateToOrder takes the order id as a String.
    main.navigateToOrder(String.valueOf(id));
    // Waits until the preview's view model reports the order loaded, so the publish button acts on
    // it.
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment && ((OrderPreviewFragment) shown(main)).viewModelFunction().getLoaded());
    ((OrderPreviewFragment) shown(main)).getBinding().bPublish.performClick();
    // The publish tap must lead to IntegrationFlowFragment. Its view is returned for the Compose
    // lookups.
    idleUntil(() -> shown(main) instanceof IntegrationFlowFragment);
    return ((IntegrationFlowFragment) shown(main)).requireView();
  }

  /** The compose node under [view] showing [text] (a clickable one when [click]), or null. */
  private static SemanticsNode node(View view, String text, boolean click) {
    // Every view under the given one is scanned, hidden ones included. Each RootForTest is a
    // Compose root whose semantics tree is searched.
    for (View root : all(view, View.class, new ArrayList<>()))
      if (root instanceof RootForTest) {
        // The first Compose root with a match wins.
        SemanticsNode found = find(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), text, click);
        if (found != null) return found;
      }
    return null;
  }

  private static SemanticsNode find(SemanticsNode node, String text, boolean click) {
    // A node's text is a list of AnnotatedString, and getOrNull gives null for nodes that have no
    // text.
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    // The text is matched whole but ignoring case. With click set, the node must also carry an
    // OnClick action, so a text-only node is passed over for a clickable one.
    if (texts != null && texts.stream().anyMatch(t -> t.getText().equalsIgnoreCase(text))
        && (!click || node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))) return node;
    // The search is depth first in child order, and the first match is returned.
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = find(child, text, click);
      if (found != null) return found;
    }
    return null;
  }

  /** Waits for the compose element showing [text], then taps it. */
  private static void tap(View view, String text) {
    idleUntil(() -> node(view, text, true) != null);
    // The node is looked up again after the wait, and its OnClick action is invoked directly
    // instead of sending touch events.
    node(view, text, true).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    // 300 ms of looper time lets the change the click caused recompose.
    idle(300);
  }

  private static void idle(long ms) {
    // Advances looper time only. Unlike idleUntil, there is no real sleep, so network answers may
    // not be in yet.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
  }

  /** Waits for [screen] to show a view with [text], then taps it. */
  private static void click(MainActivity main, Class<?> screen, String text) {
    // Both the screen class and the text must match, so a leftover view from the previous screen
    // is not clicked.
    idleUntil(() -> screen.isInstance(shown(main)) && withText(main.getWindow().getDecorView(), text) != null);
    withText(main.getWindow().getDecorView(), text).performClick();
    idle(300);
  }

  /** The message dialog on screen, or null. */
  private static AlertDialog dialog() {
    // Takes the last dialog in the shown list that is an AlertDialog and still showing, or null
    // when there is none.
    return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).reduce((a, b) -> b).orElse(null);
  }

  /** Taps the Syderex send screen's button. */
  private static void share(MainActivity main) {
    // Waits until the send screen is shown before tapping its binding's button.
    idleUntil(() -> shown(main) instanceof SyderexPublishDataFragment);
    ((SyderexPublishDataFragment) shown(main)).getBinding().button.performClick();
  }

  /** Whether the message dialog shows a text containing [part]; its button then closes it. */
  private static boolean dialogSays(String part) {
    idleUntil(() -> dialog() != null);
    AlertDialog dialog = dialog();
    // The check passes if any TextView in the dialog window contains part, whether title or
    // message.
    boolean says = all(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream().anyMatch(t -> t.getText().toString().contains(part));
    // The positive button closes the dialog, so the next dialogSays waits for a new one.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(300);
    return says;
  }

  /** A user without integrations requests one: the list is loaded, one chosen, the request sent; back at the order. */
  @Test
  public void aUserWithoutIntegrationsRequestsOne() throws Exception {
    MainActivity main = logIn("olav@example.com");
    // Olav's order is approved on his other device.
    java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.rootUrl() + "/api/v5/orders/15/update-status"))
        .header("Authorization", "Bearer " + api.tokenFor("olav@example.com")).header("Content-Type", "application/json")
        .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"approve\":true}")).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
    // Order 15 is approved by now, so its publish button opens the flow.
    View flow = publish(main, 15);
    // The first continue leads from the intro to the list of integrations.
    tap(flow, main.getString(R.string.integrations_continue));
    // Waiting for one clickable entry means the list has loaded before the other three are
    // checked.
    idleUntil(() -> node(flow, "Drive", true) != null);
    for (String name : new String[] {"Syderex", "Carweb", "Wayke"}) assertTrue(name, node(flow, name, true) != null);
    // Selects one integration; the next continue sends the request.
    tap(flow, "Wayke");
    tap(flow, main.getString(R.string.integrations_continue));
    // The confirmation text is not clickable, so click is false here.
    idleUntil(() -> node(flow, main.getString(R.string.integration_request_sent), false) != null);
    // The server must have stored the lowercase key in this user's integration requests.
    assertTrue(api.integrationRequests("olav@example.com").contains("wayke"));
    // A last continue leaves the flow and returns to order 15's preview.
    tap(flow, main.getString(R.string.integrations_continue));
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment);
    assertEquals(15, ((OrderPreviewFragment) shown(main)).getArgs().getOrderId());
  }

  /** Shop, then vehicle, then publish; a vehicle the server no longer has shows its error, another one is published. */
  @Test
  public void anOrderIsPublishedToASyderexShopsVehicle() {
    MainActivity main = logIn("dealer@example.com");
    tap(publish(main, 12), "Syderex");
    // The shop is chosen by its list text, then the next button moves on to the vehicles.
    click(main, SyderexSelectShopFragment.class, "Demo Motors Oslo (Oslo)");
    click(main, SyderexSelectShopFragment.class, main.getString(R.string.syderex_next));
    click(main, SyderexSelectCarRegistrationFragment.class, "S-101 - Tesla Model 3 Long Range | EL54321");
    click(main, SyderexSelectCarRegistrationFragment.class, main.getString(R.string.syderex_next));
    // The server changes after the vehicle was chosen, so the send below meets the error.
    api.removeVehicle(9002);
    share(main);
    assertTrue(dialogSays("The selected vehicle is invalid for this shop."));
    // After the failed send, nothing is recorded on order 12.
    assertEquals(null, api.orderIntegration(12));
    // Back returns from the send screen to the vehicle list so another vehicle can be chosen.
    main.getOnBackPressedDispatcher().onBackPressed();
    click(main, SyderexSelectCarRegistrationFragment.class, "S-100 - Volvo XC60 B4 AWD | EB12345");
    click(main, SyderexSelectCarRegistrationFragment.class, main.getString(R.string.syderex_next));
    // The send screen shows the newly chosen vehicle's text.
    assertNotNull(withText(main.getWindow().getDecorView(), "S-100 - Volvo XC60 B4 AWD | EB12345"));
    share(main);
    assertTrue(dialogSays(main.getString(R.string.syderex_publish_success)));
    // The server records the integration and the shop on order 12.
    assertEquals("syderex: Sent to Demo Motors Oslo", api.orderIntegration(12));
    // After success the flow returns to order 12's preview.
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment);
    assertEquals(12, ((OrderPreviewFragment) shown(main)).getArgs().getOrderId());
  }

  /** An order not yet sent shows the CarWeb send button; a tap sends it and the screen shows it sent; an order sent before shows it sent. */
  @Test
  public void anOrderIsSentToCarWeb() {
    MainActivity main = logIn("dealer@example.com");
    tap(publish(main, 12), "Carweb");
    // A null before means the first such screen shown is accepted.
    View screen = carWeb(main, null);
    String send = main.getString(R.string.carweb_send), sent = main.getString(R.string.carweb_sent);
    // Before sending, only the send button shows and the sent text is absent.
    assertNull(withText(screen, sent));
    withText(screen, send).performClick();
    // Waits for the server's answer to switch the screen to the sent text.
    idleUntil(() -> withText(screen, sent) != null);
    assertNull(withText(screen, send));
    assertEquals("carweb: Sent to Carweb", api.orderIntegration(12));

    // Order 11 was sent before, so its screen must open already in the sent state.
    tap(publish(main, 11), "Carweb");
    // Passing the first screen's view makes the wait end only once a new view exists for order 11.
    View again = carWeb(main, screen);
    assertNotNull(withText(again, sent));
    assertNull(withText(again, send));
  }

  /** The CarWeb screen once shown, its bindings run (another than [before]). */
  private static View carWeb(MainActivity main, View before) {
    // Requires a fragment of that class whose view is not null and differs from before, since the
    // old view would still show the previous order.
    idleUntil(() -> shown(main) instanceof CarWebIntegrationFragment && ((CarWebIntegrationFragment) shown(main)).getView() != null
        && ((CarWebIntegrationFragment) shown(main)).getView() != before);
    // 300 ms of looper time lets the new view's bindings run before it is returned.
    idle(300);
    return ((CarWebIntegrationFragment) shown(main)).requireView();
  }
}
