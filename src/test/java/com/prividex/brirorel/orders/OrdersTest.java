/*
 * Walks the orders tab from a fresh MainActivity, built with mainIntent for the seed dealer's
 * credentials. It covers the paged list with pull to refresh, the order preview opened by id, its
 * details screen, approval, the order's web page and the full-screen image viewer. Tests open
 * screens through MainActivity or its list rows and idle the main looper with idleUntil until the
 * expected fragment or data shows. send changes the server's data over HTTP outside the app, so
 * tests see how the app reacts to orders added or approved elsewhere. touch builds raw
 * MotionEvents for the tap and pinch gestures.
 */
package com.prividex.brirorel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.fullscreen.FullScreenImageFragment;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.Order;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.OrderListFragment;
import com.prividex.brirorel.main.order.OrderDetailsActivity;
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment;
import com.prividex.brirorel.main.order.orderpreview.orderapproved.OrderApprovedFragment;
import com.prividex.brirorel.main.order.orderpreview.orderdetail.OrderDetailFragment;
import com.prividex.brirorel.utils.fullscreenimage.FullScreenImageViewActivity;
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The orders tab, from the app's start against the API stand-in. */
@RunWith(ProvidersTestRunner.class)
public class OrdersTest extends AppFlow {

  /** Logs the seed dealer in; the main screen on the orders tab. */
  private MainActivity logIn() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent("dealer@example.com", "secret123")).setup().get();
    // Returns only once the orders list fragment is shown and holds at least one order.
    idleUntil(() -> shown(main) instanceof OrderListFragment && list(main).size() > 0);
    return main;
  }

  /** Sends [body] to the stand-in as the dealer's other device would. */
  private void send(String method, String path, String body) throws Exception {
    // Authorizes with the token `api` issues for the same dealer, so the changes land on the
    // account the app shows; the response is read as a string and ignored.
    java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(api.rootUrl() + path))
        .header("Authorization", "Bearer " + api.tokenFor("dealer@example.com")).header("Content-Type", "application/json")
        .method(method, java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
  }

  private static Object shown(MainActivity main) {
    return current(main, R.id.nav_host_fragment_main);
  }

  @SuppressWarnings("unchecked")
  private static List<Order> list(MainActivity main) {
    // Casts through List<?> so the adapter's data can be read as a List<Order>.
    return (List<Order>) (List<?>) ((OrderListFragment) shown(main)).getOrderListAdapter().data();
  }

  /** The first page, the next page as the list scrolls, pull to refresh and the next page again, a tap opens the order. */
  @Test
  public void theListPagesRefreshesAndOpensAnOrder() throws Exception {
    MainActivity main = logIn();
    // The first page holds 10 orders.
    assertEquals(10, list(main).size());
    RecyclerView rows = ((OrderListFragment) shown(main)).getBinding().list;
    // Scrolling 3000 px down reaches the end and loads the next page: 14 in all, so the second
    // page holds the remaining 4.
    rows.scrollBy(0, 3000);
    idleUntil(() -> list(main).size() == 14);
    assertEquals(14, list(main).size());
    // No order repeats across the two pages.
    assertEquals(14, list(main).stream().map(Order::getId).distinct().count());
    // Another device adds orders; pulling to refresh shows the last one first.
    for (int i = 6; i >= 0; i--) send("PUT", "/api/v5/orders/store", "{\"name\":\"Saab 90" + i + "\"}");
    // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
    // through reflection runs a refresh without a swipe gesture.
    java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(((OrderListFragment) shown(main)).getBinding().refreshLayout)).onRefresh();
    // The orders were sent from index 6 down to 0, so the name ending in 0 is stored last and must
    // head the refreshed list.
    idleUntil(() -> "Saab 900".equals(list(main).get(0).getName()));
    assertEquals("Saab 900", list(main).get(0).getName());
    // Scrolling on after the refresh loads the next pages again.
    for (int size : new int[] {20, 21}) {
      // After the refresh, each scroll loads one more page: 20, then 21, which is the 14 from
      // before plus the 7 sent.
      rows.scrollBy(0, 3000);
      idleUntil(() -> list(main).size() == size);
    }
    assertEquals(21, list(main).stream().map(Order::getId).distinct().count());
    // A draft is not opened; a rejected order opens its preview.
    showRow(rows, 0);
    // Row 0 is the newest order; clicking it leaves the list showing.
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertTrue(shown(main) instanceof OrderListFragment);
    // Finds the first "Rejected" order; get() throws if the list holds none.
    Order order = list(main).stream().filter(o -> "Rejected".equals(o.getStatus())).findFirst().get();
    int rejected = list(main).indexOf(order);
    showRow(rows, rejected);
    rows.findViewHolderForAdapterPosition(rejected).itemView.performClick();
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment);
    // The preview's arguments carry the very order that was tapped.
    assertEquals(order, ((OrderPreviewFragment) shown(main)).getArgs().getOrder());
  }

  /** Scrolls [rows] to [position] until its row is laid out (a page loading meanwhile rebinds the list). */
  private static void showRow(RecyclerView rows, int position) {
    idleUntil(() -> {
      // Scrolls again on every round because a page load can rebind the rows, and stops once the
      // holder for position exists.
      rows.scrollToPosition(position);
      return rows.findViewHolderForAdapterPosition(position) != null;
    });
  }

  /** Opens order [id] as a notification does; its preview once its images and details are in. */
  private static OrderPreviewFragment preview(MainActivity main, int id) {
    // navigateToOrder takes the id as a string.
    main.navigateToOrder(String.valueOf(id));
    // Waits until the preview's view model reports its images and details loaded.
    idleUntil(() -> shown(main) instanceof OrderPreviewFragment && ((OrderPreviewFragment) shown(main)).viewModelFunction().getLoaded());
    return (OrderPreviewFragment) shown(main);
  }

  /** An approved order: its status, the publish button, the edits then the originals tab, the details menu. */
  @Test
  public void thePreviewShowsTheStatusTheImagesAndTheDetailsMenu() {
    MainActivity main = logIn();
    OrderPreviewFragment preview = preview(main, 11);
    databinding.OrderPreviewBinding view = preview.getBinding();
    assertEquals("Polestar 2", view.lToolbar.title.getText().toString());
    assertEquals(main.getString(R.string.approved), view.statusText.getText().toString());
    // For an approved order, publish is shown and approve is hidden.
    assertEquals(View.VISIBLE, view.bPublish.getVisibility());
    assertEquals(View.GONE, view.btnApproveOrder.getVisibility());
    // The edits tab, at position 1, is selected first and fills the image list.
    assertEquals(1, view.tabs.getSelectedTabPosition());
    assertEquals(preview.getEditsAdapter(), view.listOfImages.getAdapter());
    assertTrue(preview.getEditsAdapter().getCurrentList().toString().contains("order-11-edit-"));
    view.tabs.getTabAt(0).select();
    assertEquals(preview.getOriginalsAdapter(), view.listOfImages.getAdapter());
    // Selecting tab 0 swaps the list to the originals adapter, whose entries carry
    // "order-11-file-".
    assertTrue(preview.getOriginalsAdapter().getCurrentList().toString().contains("order-11-file-"));
    assertTrue(view.lToolbar.toolbar.getMenu().findItem(R.id.action_file_details).isVisible());
  }

  /** The details menu opens the read-only details; an order without guide or publications hides those blocks. */
  @Test
  public void theDetailsMenuOpensTheOrdersDetails() {
    MainActivity main = logIn();
    for (int id : new int[] {11, 12}) {
      preview(main, id).getBinding().lToolbar.toolbar.getMenu().performIdentifierAction(R.id.action_file_details, 0);
      idleUntil(() -> shown(main) instanceof OrderDetailFragment);
      app.databinding2.OrderDetailBinding2 details = ((OrderDetailFragment) shown(main)).getBinding();
      // The details root is visible for order 11 and hidden for 12; the loop returns after 12, so
      // its values are never read.
      assertEquals(id == 11, details.root.getVisibility() == View.VISIBLE);
      if (id == 12) return;
      assertEquals("Exterior walkaround", details.valueView4.getText().toString());
      assertTrue(details.valueView5.getText().toString().startsWith("Carweb - "));
      assertFalse(details.valueView1.getText().toString().isEmpty());
    }
  }

  /** An order approved elsewhere first shows the server's refusal; an order awaiting approval is approved. */
  @Test
  public void anOrderAwaitingApprovalIsApproved() throws Exception {
    MainActivity main = logIn();
    OrderPreviewFragment preview = preview(main, 14);
    // Approving order 14 over HTTP first means the app's own approve request meets an order that
    // is already Approved.
    send("POST", "/api/v5/orders/14/update-status", "{\"approve\":true}");
    approve(preview);
    // The server's refusal text shows in the latest dialog.
    idleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        "Only orders awaiting approval can be approved or rejected (order is Approved).") != null);
    assertTrue(shown(main) instanceof OrderPreviewFragment);
    // Order 13 is still awaiting approval, so approving it succeeds and the approved screen
    // follows.
    approve(preview(main, 13));
    idleUntil(() -> shown(main) instanceof OrderApprovedFragment);
    assertEquals("Approved", api.orderStatus(13));
    assertNotNull(withText(((OrderApprovedFragment) shown(main)).requireView(), "Peugeot 3008 has been approved"));
  }

  /** Taps the preview's approve button and confirms. */
  private static void approve(OrderPreviewFragment preview) {
    preview.getBinding().btnApproveOrder.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /** The order's web page opens in the app's web view, which keeps its links and shows its progress. */
  @Test
  public void theOrdersWebPageOpensInTheApp() {
    MainActivity main = logIn();
    String url = list(main).get(0).getUrl();
    OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class,
        new Intent(main, OrderDetailsActivity.class).putExtra("EXTRA_ORDER_URL", url)).setup().get();
    android.webkit.WebView web = ((app.databinding2.WebBinding) page.getBinding()).webView;
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
    // onPageFinished hides the progress bar.
    client.onPageFinished(web, url);
    assertEquals(View.GONE, ((app.databinding2.WebBinding) page.getBinding()).progress.getVisibility());
    // A link returns true and is loaded in the same web view rather than handed to another app.
    assertTrue(client.shouldOverrideUrlLoading(web, url + "#images"));
    assertEquals(url + "#images", shadowOf(web).getLastLoadedUrl());
  }

  /** An image opens the full-screen pager on it; a double tap zooms in and out, a pinch zooms. */
  @Test
  public void anImageOpensFullScreenAndZooms() {
    MainActivity main = logIn();
    OrderPreviewFragment preview = preview(main, 11);
    RecyclerView images = preview.getBinding().listOfImages;
    images.scrollToPosition(1);
    idleUntil(() -> images.findViewHolderForAdapterPosition(1) != null);
    // Tapping the second image starts the full-screen activity, which is then built from that
    // started intent.
    images.findViewHolderForAdapterPosition(1).itemView.performClick();
    FullScreenImageViewActivity full = Robolectric.buildActivity(FullScreenImageViewActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    androidx.viewpager2.widget.ViewPager2 pager = ((app.databinding2.PagerBinding) full.getBinding()).viewPager;
    idleUntil(() -> pager.getCurrentItem() == 1);
    // The pager opens on item 1 of the order's 4 images.
    assertEquals(4, pager.getAdapter().getItemCount());
    // ViewPager2's FragmentStateAdapter tags pages "f" plus the item id, so "f1" is the page for
    // item 1 when ids are positions.
    TouchImageView image = ((FullScreenImageFragment) full.getSupportFragmentManager().findFragmentByTag("f1")).binding.mImageView;
    idleUntil(() -> image.getDrawable() != null);
    for (float zoom : new float[] {3, 1}) {
      // Two down/up pairs at the same point form a double tap: the first pair zooms to 3, the
      // second back to 1.
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
        touch(image, action, 100, 100);
      idleUntil(() -> Math.abs(image.getCurrentZoom() - zoom) < 0.01);
      assertEquals(zoom, image.getCurrentZoom(), 0.01);
    }
    touch(image, MotionEvent.ACTION_DOWN, 60, 60);
    // The second pointer goes down with index 1 encoded in the action; the fingers start 200 px
    // apart on each axis.
    touch(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 60, 260, 260);
    // Each move spreads both fingers outward, by 60, 120 and then 160 px per side.
    for (int spread : new int[] {60, 120, 160}) touch(image, MotionEvent.ACTION_MOVE, 60 - spread, 60 - spread, 260 + spread, 260 + spread);
    touch(image, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -100, -100, 420, 420);
    // The expected 520/320, about 1.63, is the final span (-100 to 420) over the span at the first
    // move (0 to 320), not over the 200 px at pointer-down.
    assertEquals(520f / 320, image.getCurrentZoom(), 0.01);
  }

  /** Sends [view] a touch event of [action] with a pointer at each (x, y) of [xy]. */
  private static void touch(View view, int action, float... xy) {
    // xy holds one (x, y) pair per pointer, and pointer ids follow their index, 0, 1 and so on.
    MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[xy.length / 2];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
    for (int i = 0; i < pointers.length; i++) {
      pointers[i] = new MotionEvent.PointerProperties();
      pointers[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    long now = android.os.SystemClock.uptimeMillis();
    // downTime equals eventTime for every event; pressure and size are 1 and every other field is
    // 0.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers.length, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    // Advances the looper clock 50 ms after each event, so time passes between the events of a tap
    // or pinch.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
  }
}
