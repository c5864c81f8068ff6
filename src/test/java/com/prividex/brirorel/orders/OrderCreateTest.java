package com.prividex.brirorel.orders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.camera.capture.CaptureMode;
import app.databinding2.GaugeBinding;
import app.databinding2.InputFieldBinding;
import app.databinding2.OrderDetailsBinding;
import app.databinding2.TwoButtonBindingBase;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.AppStart;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.LocalImage;
import com.prividex.brirorel.api.model.Order;
import com.prividex.brirorel.api.model.Template;
import com.prividex.brirorel.enums.Integration;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.OrderListFragment;
import com.prividex.brirorel.main.order.OrderActivity;
import com.prividex.brirorel.main.order.OrderDetailsActivity;
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment;
import com.prividex.brirorel.main.order.orderpreview.orderapproved.OrderApprovedFragment;
import com.prividex.brirorel.main.order.orderupload.OrderUploadFragment;
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment;
import com.prividex.brirorel.prelogin.PreloginActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import stubs.ApiStandIn;
import stubs.S3StandIn;

/**
 * Creating an order, picking its photos, uploading them to S3 and finishing the order, the
 * upload-approved and order-created screens, sending vehicle information: the seed dealer signed
 * in, against the API and S3 stand-ins.
 */
@RunWith(ProvidersTestRunner.class)
@Config(shadows = OrderCreateTest.ReviewFactory.class, instrumentedPackages = "com.google.android.play.core.review")
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the S3 stand-in (Conscrypt breaks its EC setup)
public class OrderCreateTest extends AppFlow {
  private S3StandIn s3;

  /** The review library's FakeReviewManager in place of Play's, counting the review flows launched. */
  @Implements(ReviewManagerFactory.class)
  public static class ReviewFactory {
    static int launched;

    @Implementation
    protected static ReviewManager create(Context context) {
      return new FakeReviewManager(context) {
        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
          launched++;
          return super.launchReviewFlow(activity, info);
        }
      };
    }
  }

  @Before
  public void signIn() throws Exception {
    s3 = S3StandIn.start();
    s3.objects.clear(); // order numbers repeat with each new API stand-in
    AppStart.signIn(api, ApiStandIn.SEED_EMAIL, ApiStandIn.SEED_PASSWORD);
  }

  /** The order screens with the capture mode the shoot menu passes; [choosePhotos] opens the gallery first. */
  private static OrderActivity openOrder(CaptureMode mode, boolean choosePhotos) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
        .putExtra(CaptureMode.class.getName(), mode.ordinal()).putExtra("choose_photos", choosePhotos);
    return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
  }

  private static OrderDetailsBinding form(OrderActivity activity) {
    idleUntil(() -> current(activity, R.id.mContent) != null && ((OrderDetailsBinding) form0(activity)).viewModel.getGuidesReady().getValue());
    return form0(activity);
  }

  private static OrderDetailsBinding form0(OrderActivity activity) {
    return (OrderDetailsBinding) ((com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment) current(activity, R.id.mContent)).requireBinding();
  }

  /** Answers the gallery picker that the activity opened with [count] photos; their contents. */
  private static List<byte[]> pick(OrderActivity activity, int count) throws Exception {
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    List<byte[]> contents = new ArrayList<>();
    ClipData clip = null;
    for (int i = 0; i < count; i++) {
      File photo = File.createTempFile("gallery", ".jpg");
      contents.add(("photo " + i).getBytes());
      Files.write(photo.toPath(), contents.get(i));
      if (clip == null) clip = ClipData.newRawUri(null, Uri.fromFile(photo));
      else clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
    }
    Intent answer = new Intent();
    answer.setClipData(clip);
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
    idleUntil(() -> activity.getNavViewModel().getUploadQueue().size() == count);
    return contents;
  }

  /** Names the order in the form and submits it. */
  private static void submit(OrderDetailsBinding form, String name) {
    form.getOrderNameEditText().setText(name);
    form.submitButton.performClick();
  }

  private static void await(BooleanSupplier done) {
    for (int i = 0; i < 6 && !done.getAsBoolean(); i++) idleUntil(done);
    assertTrue("timed out", done.getAsBoolean());
  }

  /** The last alert shown (the loading dialog aside). */
  private static AlertDialog dialog() {
    List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
    return null;
  }

  /** An empty name shows its error; the order is stored with its name, the template picked and a 3-hour delivery, confirmed first. */
  @Test
  public void anOrderIsStoredWithItsNameTemplateAndDelivery() {
    OrderActivity activity = openOrder(CaptureMode.SHOOT, false);
    OrderDetailsBinding form = form(activity);
    List<Template> templates = form.viewModel.getTemplates();
    assertEquals(templates.get(0), form.viewModel.getSelectedTemplate().get());
    Template picked = templates.get(templates.size() - 1);
    Bundle answer = new Bundle();
    answer.putInt("SELECTED_ID", picked.getId());
    current(activity, R.id.mContent).getParentFragmentManager().setFragmentResult("UPDATE_TEMPLATE_SELECTION", answer);
    idleUntil(() -> picked.equals(form.viewModel.getSelectedTemplate().get()));
    assertEquals(picked, form.viewModel.getSelectedTemplate().get());

    form.submitButton.performClick();
    assertEquals(activity.getString(R.string.order_name_required), form.guideInput.getError().toString());

    form.selectedTimeInfoView.performClick();
    form.getTimeOptionsListView().performItemClick(null, 0, 0);
    submit(form, "Blue Volvo");
    idleUntil(() -> dialog() != null);
    assertNull("a faster delivery asks first", api.orderNamed("Blue Volvo"));
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> api.orderNamed("Blue Volvo") != null);
    JsonObject order = api.orderNamed("Blue Volvo");
    assertEquals(picked.getId(), order.get("template_id").getAsInt());
    assertEquals("three_hours", order.get("delivery_option").getAsString());
  }

  /** The gallery opens first; the photos picked are copied into the app, each to its own file, and queued for the order. */
  @Test
  public void photosPickedInTheGalleryAreCopiedAndQueued() throws Exception {
    OrderActivity activity = openOrder(CaptureMode.UPLOAD, true);
    List<byte[]> photos = pick(activity, 2);
    List<Object> queue = activity.getNavViewModel().getUploadQueue();
    for (int i = 0; i < 2; i++) {
      File copy = ((LocalImage) queue.get(i)).getFile();
      assertEquals(activity.getCacheDir(), copy.getParentFile());
      assertArrayEquals(photos.get(i), Files.readAllBytes(copy.toPath()));
    }
    form(activity);
  }

  /** Picks [photos] in the gallery, names the order [name] and submits it: the upload starts. */
  private OrderActivity uploadOrder(String name, int photos) throws Exception {
    OrderActivity activity = openOrder(CaptureMode.UPLOAD, true);
    pick(activity, photos);
    submit(form(activity), name);
    await(() -> current(activity, R.id.mContent) instanceof OrderUploadFragment);
    return activity;
  }

  /** Each photo goes to the order's S3 folder, is registered with the order, the order is finished; the progress shows each photo's share, reaches 100% and the order-created screen shows. */
  @Test
  public void thePhotosAreUploadedAndTheOrderFinished() throws Exception {
    OrderActivity activity = openOrder(CaptureMode.UPLOAD, true);
    pick(activity, 2);
    // the progress label's texts from the upload screen's start
    List<String> shown = new ArrayList<>();
    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
      @Override public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, Fragment f, android.view.View v, Bundle state) {
        if (f instanceof OrderUploadFragment) ((GaugeBinding) ((OrderUploadFragment) f).requireBinding()).label.addTextChangedListener(new android.text.TextWatcher() {
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
          @Override public void afterTextChanged(android.text.Editable s) { shown.add(s.toString()); }
        });
      }
    }, true);
    submit(form(activity), "Red Saab");
    await(() -> current(activity, R.id.mContent) instanceof OrderUploadFragment);
    OrderUploadFragment upload = (OrderUploadFragment) current(activity, R.id.mContent);
    await(() -> current(activity, R.id.mContent) instanceof OrderCompleteFragment);
    assertEquals("100%", ((GaugeBinding) upload.requireBinding()).label.getText().toString());
    // the first of the two photos sent shows half the bar, not all of it
    assertEquals("50%", shown.stream().filter(t -> Integer.parseInt(t.replace("%", "")) >= 50).findFirst().get());
    JsonObject order = api.orderNamed("Red Saab");
    assertEquals("Uploaded", order.get("status").getAsString());
    assertEquals(2, order.get("num_files").getAsInt());
    String folder = order.get("bucket_name").getAsString() + "/" + order.get("upload_path").getAsString() + "/";
    assertEquals(2, s3.objects.keySet().stream().filter(key -> key.startsWith(folder)).count());
  }

  /** Past the order's image limit the server refuses (429): its LimitOrderError shows and the order is not finished. */
  @Test
  public void theImageLimitStopsTheUpload() throws Exception {
    api.setImagesPerOrder(ApiStandIn.SEED_EMAIL, 1);
    OrderActivity activity = uploadOrder("Grey Saab", 2);
    await(() -> dialog() != null && dialog().isShowing());
    assertTrue(withText(dialog().getWindow().getDecorView(), "An order can hold at most 1 images.") != null);
    assertEquals("Draft", api.orderNamed("Grey Saab").get("status").getAsString());
  }

  /** The order-created screen counts the order, the third asks for a review (Play's FakeReviewManager); done ends the flow with RESULT_OK. */
  @Test
  public void theThirdOrderAsksForAReview() throws Exception {
    new app.device.PreferencesStore(RuntimeEnvironment.getApplication()).put(2, "order_count");
    ReviewFactory.launched = 0;
    OrderActivity activity = uploadOrder("White Kia", 1);
    await(() -> current(activity, R.id.mContent) instanceof OrderCompleteFragment);
    Fragment done = current(activity, R.id.mContent);
    assertTrue(withText(done.requireView(), activity.getString(R.string.order_has_been_created_success)) != null);
    idleUntil(() -> ReviewFactory.launched > 0);
    assertEquals(1, ReviewFactory.launched);
    done.requireView().findViewById(R.id.order_complete_done).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  /** The main screen, as the app opens it for the signed-in dealer. */
  private static MainActivity main() {
    PreloginActivity start = Robolectric.buildActivity(PreloginActivity.class).setup().get();
    idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) != null);
    return main;
  }

  private Order order(String name) {
    return new Gson().fromJson(api.orderNamed(name), Order.class);
  }

  /** The approved screen names the order; invoice opens its web page, the other button the orders list; back stays. */
  @Test
  public void theApprovedScreenLeadsToTheInvoiceAndTheOrders() {
    MainActivity main = main();
    Order order = order("Polestar 2");
    main.navController.navigate(new app.order.OpenOrderApprovedAction(order));
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof OrderApprovedFragment);
    TwoButtonBindingBase screen = (TwoButtonBindingBase) ((OrderApprovedFragment) current(main, R.id.nav_host_fragment_main)).requireBinding();
    assertEquals("Polestar 2 has been approved", screen.message.getText().toString());
    main.getOnBackPressedDispatcher().onBackPressed();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(current(main, R.id.nav_host_fragment_main) instanceof OrderApprovedFragment);
    screen.firstButton.performClick();
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(OrderDetailsActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(order.getUrl(), web.getStringExtra("EXTRA_ORDER_URL"));
    screen.secondButton.performClick();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof OrderListFragment);
    assertTrue(current(main, R.id.nav_host_fragment_main) instanceof OrderListFragment);
  }

  /** The vehicle id typed is sent to Wayke for the order; the success dialog closes the screen. */
  @Test
  public void theVehicleInformationIsSent() {
    MainActivity main = main();
    com.bumptech.glide.e_2.O(main.navController, order("Nissan Leaf"), Integration.WAYKE);
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof VehicleInformationFragment);
    InputFieldBinding screen = (InputFieldBinding) ((VehicleInformationFragment) current(main, R.id.nav_host_fragment_main)).requireBinding();
    screen.input.setText("ABC123");
    screen.button.performClick();
    idleUntil(() -> dialog() != null && dialog().isShowing());
    JsonObject integration = api.orderNamed("Nissan Leaf").getAsJsonObject("integration");
    assertEquals("wayke", integration.get("type").getAsString());
    assertEquals("Vehicle ABC123", integration.get("message").getAsString());
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof OrderListFragment);
    assertTrue(current(main, R.id.nav_host_fragment_main) instanceof OrderListFragment);
  }
}
