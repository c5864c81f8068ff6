/*
 * Drives the order-rejection flow from start to end under Robolectric. A logged-in main screen
 * opens an order preview, and its reject button leads to an image selection list. Picked images
 * lead to a Compose screen of reasons, and sending ends on a completed screen that returns to the
 * order list. Every helper reads the shared main field, which rejectFromPreview sets, so shown,
 * selection, pick, feedbackOn, enabled and tap work only after that call. Compose controls are
 * found by walking semantics trees for their text and are clicked through their semantics click
 * action, View controls are clicked directly, and idleUntil waits between steps.
 */
package com.prividex.brirorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.ContentBinding;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.OrderListFragment;
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment;
import com.prividex.brirorel.main.order.orderpreview.orderrejected.OrderRejectedFragment;
import com.prividex.brirorel.main.order.orderpreview.rejectcompleted.RejectCompletedFragment;
import com.prividex.brirorel.main.order.orderpreview.rejectionfeedback.RejectionFeedbackFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Rejecting an order's images with reasons, from the app's start against the API stand-in. */
@RunWith(ProvidersTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RejectionTest extends AppFlow {
  private MainActivity main;
  /**
   * Kept so closeMain can tear the activity down; it stays null in a test that fails before
   * rejectFromPreview builds one.
   */
  private org.robolectric.android.controller.ActivityController<MainActivity> controller;

  /** The main screen is closed after each test, as the system would, so that the next test's Compose screens recompose. */
  @org.junit.After
  public void closeMain() {
    // Runs the lifecycle in order (pause, stop, destroy); the null check covers tests that never
    // reached setup.
    if (controller != null) controller.pause().stop().destroy();
  }

  /** Logs the seed dealer in, opens order [id] (awaiting approval) as a notification does and taps the preview's reject button. */
  private void rejectFromPreview(int id) {
    controller = Robolectric.buildActivity(MainActivity.class, mainIntent("dealer@example.com", "secret123")).setup();
    main = controller.get();
    idleUntil(() -> shown() instanceof OrderListFragment);
    main.navigateToOrder(String.valueOf(id));
    // Waits for getLoaded as well as the fragment type, so the reject click below happens only
    // once the preview's view model reports its order loaded.
    idleUntil(() -> shown() instanceof OrderPreviewFragment && ((OrderPreviewFragment) shown()).viewModelFunction().getLoaded());
    ((OrderPreviewFragment) shown()).getBinding().btnRejectOrder.performClick();
    idleUntil(() -> shown() instanceof OrderRejectedFragment);
  }

  private Fragment shown() {
    // Looks the fragment up again on every call, so callers always see the destination navigation
    // has reached by then.
    return current(main, R.id.nav_host_fragment_main);
  }

  private ContentBinding selection() {
    // The cast throws ClassCastException if another screen is showing, so callers use this only
    // after waiting for OrderRejectedFragment.
    return ((OrderRejectedFragment) shown()).getBinding();
  }

  /** Taps the images at [positions] of the selection screen. */
  private void pick(int... positions) {
    RecyclerView images = selection().recycler;
    for (int position : positions) {
      // A view holder exists only for a row that has been laid out, so the lookup is repeated
      // until the row at position is bound before it is cast and clicked.
      idleUntil(() -> images.findViewHolderForAdapterPosition(position) != null);
      ((app.rejection.RejectImageViewHolder) images.findViewHolderForAdapterPosition(position)).getBinding().firstImage.performClick();
      // Waits for the data binding to flush, so the button state and subtitle the test reads next
      // reflect this tap.
      idleUntil(() -> !selection().hasPendingBindings());
    }
  }

  /** Picks the images at [positions] and goes on to the feedback screen, once its reasons are in. */
  private void feedbackOn(int... positions) {
    pick(positions);
    selection().button.performClick();
    // The fragment type alone is not enough: waiting for the "Other" reason to appear means the
    // reason list has been filled before the test taps reasons.
    idleUntil(() -> shown() instanceof RejectionFeedbackFragment && node(shown().requireView(), "Other") != null);
  }

  /** The Compose node under [view]'s window showing [text] (case aside), or null; lazy lists are laid out first. */
  private static SemanticsNode node(View view, String text) {
    // all collects every View under the window's root into the list; only views that are
    // RootForTest carry a Compose semantics tree, so the rest are skipped.
    for (View root : all(view.getRootView(), View.class, new java.util.ArrayList<>())) {
      if (!(root instanceof RootForTest)) continue;
      // Pushes pending snapshot state changes before measuring, so state changed by the previous
      // tap is reflected in the tree searched below.
      androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
      ((RootForTest) root).measureAndLayoutForTest();
      // Roots are tried in the order all returned them, and the first one holding a match wins.
      SemanticsNode found = find(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), text);
      if (found != null) return found;
    }
    return null;
  }

  private static SemanticsNode find(SemanticsNode node, String text) {
    // getOrNull gives null for nodes without a Text property, such as plain containers. A match
    // needs the whole text, ignoring case, so "send" finds "SEND" but "Poor cut" does not find
    // "Poor cut-out".
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null && texts.stream().anyMatch(t -> t.getText().equalsIgnoreCase(text))) return node;
    // Depth-first and pre-order: a node whose own text matches is returned before its children are
    // searched.
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = find(child, text);
      if (found != null) return found;
    }
    return null;
  }

  /** Whether the Compose control showing [text] is enabled. */
  private boolean enabled(String text) {
    // A node counts as disabled when its config holds the Disabled property. This throws
    // NullPointerException if no node shows the text.
    return !node(shown().requireView(), text).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
  }

  /** Taps the Compose controls showing [texts], in turn, each once it shows. */
  private void tap(String... texts) {
    for (String text : texts) {
      idleUntil(() -> node(shown().requireView(), text) != null);
      // Calls the node's OnClick semantics action directly instead of sending a touch; get throws
      // if the node has no click action.
      node(shown().requireView(), text).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
      // Lets 300 ms of main-looper time pass, so that delayed work posted by the tap runs before
      // the next text is looked up.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }
  }

  /**
   * Without a picked image the selection cannot go on (a second tap unpicks); without a ticked reason the image cannot be
   * sent; sent with one, the server records it, the order is rejected and the completed screen leads to the orders board.
   */
  @Test
  public void anImageIsRejectedOnlyOncePickedWithAReason() {
    rejectFromPreview(14);
    // Nothing is picked yet, so the continue button starts disabled.
    assertFalse(selection().button.isEnabled());
    pick(1);
    assertTrue(selection().button.isEnabled());
    // The subtitle is the rejected_images_count string formatted with one picked image.
    assertEquals(main.getString(R.string.rejected_images_count, 1), selection().subtitle.getText().toString());
    // A second tap on the same image unpicks it, and the button goes back to disabled.
    pick(1);
    assertFalse(selection().button.isEnabled());
    // Image 1 is unpicked at this point, so feedbackOn picks it again before continuing.
    feedbackOn(1);
    assertFalse(enabled("SEND"));
    tap("Poor cut-out");
    assertTrue(enabled("SEND"));
    // Tapping the same reason again unticks it, which disables SEND once more.
    tap("Poor cut-out");
    assertFalse(enabled("SEND"));
    // Ticking and unticking reasons sends nothing, so the order keeps its status on the server.
    assertEquals("Approval Required", api.orderStatus(14));
    // Ticks the reason again and then sends, each tap waiting for its text to show.
    tap("Poor cut-out", "SEND");
    idleUntil(() -> shown() instanceof RejectCompletedFragment);
    assertEquals("Rejected", api.orderStatus(14));
    // The one ticked reason reaches the server as the list [2] for order 14.
    assertEquals(List.of(2), api.rejectionReasons(14));
    tap(main.getString(R.string.ok));
    idleUntil(() -> shown() instanceof OrderListFragment);
  }
}
