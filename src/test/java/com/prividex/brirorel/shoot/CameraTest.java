package com.prividex.brirorel.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.databinding2.ImageCardBinding;
import app.databinding2.CameraControlsBinding;
import app.databinding2.TapToShootBinding;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.ShootFragment;
import com.prividex.brirorel.main.order.FullScreenActivity;
import com.prividex.brirorel.main.order.LocalImageSelectorFragment;
import com.prividex.brirorel.main.order.PhotoReviewActivity;
import com.prividex.brirorel.main.order.OrderActivity;
import com.prividex.brirorel.main.order.belrito.BelriToFragment;
import com.prividex.brirorel.main.order.camera.CameraAlertsActivity;
import com.prividex.brirorel.main.order.camera.CameraFragment;
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment;
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.S3StandIn;
import stubs.StandInCamera;

/** The camera, its permission, the shot preview and photo review, the local pictures. */
@RunWith(ProvidersTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the S3 stand-in
public class CameraTest extends AppFlow {

  @Before
  public void standInCamera() {
    ProcessCameraProvider.configureInstance(StandInCamera.config());
  }

  @After
  public void shutDownCamera() {
    // Resets the process-wide provider so that the next test's configureInstance is accepted and
    // no camera stays bound across tests.
    ProcessCameraProvider.shutdown();
  }

  /** From the app's start: the seed dealer's order of the shoot menu's [card], named and submitted; its activity. */
  private FragmentActivity submittedOrder(int card) throws Exception {
    // Unlocking comes first so that the photo guide card starts an order instead of stopping at
    // its lock, as ShootTest's locked case shows.
    unlockGuides();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent("dealer@example.com", "secret123")).setup().get();
    // Waits for the navigation host to hold a fragment before tapping lastAddedFragment, because
    // the view tree is built on later looper turns.
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) != null);
    main.findViewById(R.id.lastAddedFragment).performClick();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof ShootFragment);
    ShootFragment menu = (ShootFragment) current(main, R.id.nav_host_fragment_main);
    ((View) withText(menu.requireView(), menu.getString(card)).getParent()).performClick();
    // The card either starts OrderActivity at once or first shows the guide offer dialog, so the
    // wait ends on whichever of the two comes first.
    idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
    // Shooting offers the photo guide first.
    if (shadowOf(main).peekNextStartedActivity() == null)
      ((AlertDialog) ShadowDialog.getLatestDialog())
          .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // After the offer is declined, the start of the order activity is queued.
    idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    // getNextStartedActivity takes the queued intent off the queue, so the OrderActivity is built
    // from exactly the start the card made.
    OrderActivity shoot = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    // The form is used only once its template action is visible, which ShootTest's orderForm
    // treats as the sign that templates and guides have loaded.
    idleUntil(() -> current(shoot, R.id.mContent) instanceof OrderCreateFragment && current(shoot, R.id.mContent).getView() != null
        && ((OrderCreateFragment) current(shoot, R.id.mContent)).getBinding().templateActionView.getVisibility() == View.VISIBLE);
    OrderCreateFragment form = (OrderCreateFragment) current(shoot, R.id.mContent);
    // The order is named Volvo V90, the name the upload tests later pass to api.orderNamed to read
    // num_files.
    form.getBinding().guideInput.getEditText().setText("Volvo V90");
    form.getBinding().submitButton.performClick();
    return shoot;
  }

  /** A photo-guide order's checklist. */
  private BelriToFragment checklist() throws Exception {
    FragmentActivity shoot = submittedOrder(R.string.photo_guide_card);
    // Nine items are the guide's eight images plus the add button at position 8, which the tests
    // tap for extra photos.
    idleUntil(() -> current(shoot, R.id.mContent) instanceof BelriToFragment
        && ((BelriToFragment) current(shoot, R.id.mContent)).getBelriToAdapter().getItemCount() == 9);
    return (BelriToFragment) current(shoot, R.id.mContent);
  }

  private static void grantCamera() {
    // Grants the permission on the application's shadow, so later permission checks pass. A test
    // that never calls this gets the permission request instead.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  /** Taps the checklist's item at [position] (a guide image, or the add button). */
  private static void tap(BelriToFragment checklist, int position) {
    // Scrolls first because a RecyclerView binds holders only for laid-out positions, and
    // findViewHolderForAdapterPosition returns null for the others.
    checklist.getBinding().recyclerView.scrollToPosition(position);
    idleUntil(() -> checklist.getBinding().recyclerView.findViewHolderForAdapterPosition(position) != null);
    checklist.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  private static CameraFragment camera(FragmentActivity shoot) {
    // Waits until the camera fragment is shown and has bound a camera, so capture and zoom have
    // something to act on.
    idleUntil(() -> current(shoot, R.id.mContent) instanceof CameraFragment
        && ((CameraFragment) current(shoot, R.id.mContent)).getBoundCamera() != null);
    return (CameraFragment) current(shoot, R.id.mContent);
  }

  /** Takes a photo; the full-screen preview that the camera opens for it. */
  private static FullScreenActivity shoot(CameraFragment camera) {
    FragmentActivity shoot = camera.requireActivity();
    // Drains every earlier start-for-result from the queue, so the peek below can only see the
    // start made by this capture.
    while (shadowOf(shoot).getNextStartedActivityForResult() != null) {}
    camera.binding().getCaptureButton().performClick();
    idleUntil(() -> shadowOf(shoot).peekNextStartedActivityForResult() != null);
    Intent intent = shadowOf(shoot).getNextStartedActivityForResult().intent;
    // The preview must receive the view model's photo file and the pending rotation. The -1f
    // default makes a missing orientation extra fail unless the rotation is itself -1, and a delta
    // of 0 demands an exact match.
    assertEquals(camera.getCameraViewModel().getPhotoFile(), intent.getSerializableExtra("photo_file"));
    assertEquals(camera.getPendingRotation(), intent.getFloatExtra("orientation", -1f), 0f);
    // Robolectric does not launch started activities, so the preview is built by hand from the
    // captured intent.
    return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
  }

  /** Hands the full-screen preview's answer back to the camera. */
  private static void back(FragmentActivity shoot, FullScreenActivity preview) {
    // Delivers the preview's result code and data to the order activity as if the preview had
    // returned. The original intent is passed so that Robolectric can match the result to its
    // pending request.
    shadowOf(shoot).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
  }

  /** Takes a photo and lets its full-screen preview go back by itself; the photo. */
  private static File shootAndReturn(CameraFragment camera) {
    FullScreenActivity preview = shoot(camera);
    // With automatic transition on, the preview finishes by itself; its result is read only once
    // it has.
    idleUntil(preview::isFinishing);
    back(camera.requireActivity(), preview);
    return preview.getPhotoFile();
  }

  /** Takes a photo, lets its preview go back and taps the camera's done button; the photo. */
  private static File shootAndFinish(CameraFragment camera) {
    File photo = shootAndReturn(camera);
    // The done button shows only after a photo has come back, so the test waits for it before
    // clicking.
    idleUntil(() -> camera.binding().getCompleteButton().getVisibility() == View.VISIBLE);
    camera.binding().getCompleteButton().performClick();
    return photo;
  }

  private static void idle(long millis) {
    // Advances the main looper's clock by a fixed time and runs everything due within it, unlike
    // idleUntil, which waits on a condition.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static Fragment shown(FragmentActivity activity) {
    return current(activity, R.id.mContent);
  }

  /** The camera permission is asked; cancelled (an empty answer) or refused, the checklist stays; granted, the camera opens. */
  @Test
  public void theCameraAsksForItsPermission() throws Exception {
    BelriToFragment checklist = checklist();
    FragmentActivity shoot = checklist.requireActivity();
    // Keeps the previous permission request in an array so the lambda can read it; the reference
    // comparison waits for a fresh request in each round.
    Object[] last = {null};
    // Three rounds: an empty answer (cancelled), a refusal, then a grant. Only the last round may
    // open the camera.
    for (int[] answer : new int[][] {{}, {PackageManager.PERMISSION_DENIED}, {PackageManager.PERMISSION_GRANTED}}) {
      tap(checklist, 0);
      idleUntil(() -> shadowOf(shoot).getLastRequestedPermission() != last[0]);
      ShadowActivity.PermissionsRequest asked = shadowOf(shoot).getLastRequestedPermission();
      last[0] = asked;
      assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
      // An empty answer counts as not granted, so the cancelled round takes the same path as the
      // refusal.
      boolean granted = answer.length > 0 && answer[0] == PackageManager.PERMISSION_GRANTED;
      if (granted) grantCamera();
      // Answered as Android answers: a cancelled request has no data.
      Intent data = answer.length == 0 ? null : new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer);
      // Dispatches the answer under the framework's requestPermissions result key, with the
      // request's own code, the way the system hands a permission result back to the activity.
      shadowOf(shoot).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, data);
      if (!granted) {
        // After a cancel or a refusal the checklist must still be shown with its view, so the next
        // round can tap it again.
        idleUntil(() -> shown(shoot) == checklist && checklist.getView() != null);
        assertEquals(checklist, shown(shoot));
      }
    }
    // Only after the granted round does the camera fragment show and bind a camera.
    assertNotNull(camera(shoot));
  }

  /**
   * Photos for the guide images: the camera shows the guide image over the
   * preview and takes the photo into the app's pictures; its full-screen preview shows it and goes
   * back by itself (with the automatic transition off, on a tap); the camera goes on to the next
   * guide image, and back on the checklist the photos fill their images' places.
   */
  @Test
  public void photosTakenForGuideImagesFillTheirPlaces() throws Exception {
    // Granting up front makes the tap open the camera directly, with no permission request.
    grantCamera();
    BelriToFragment checklist = checklist();
    FragmentActivity shoot = checklist.requireActivity();
    tap(checklist, 0);
    CameraFragment camera = camera(shoot);
    CameraControlsBinding view = camera.binding();
    assertEquals(View.VISIBLE, view.getDisplayOverlay().getVisibility());
    // The guide progress reads 1 of 8 for the first guide image, and each returned photo moves it
    // on by one.
    assertEquals(camera.getString(R.string.camera_guide_progress, 1, 8), view.guideLabel.getText().toString());

    FullScreenActivity preview = shoot(camera);
    File photo = preview.getPhotoFile();
    assertEquals(shoot.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getParentFile());
    assertTrue(photo.length() > 0);
    // While the preview is open, the camera shows its preview overlay. The display overlay comes
    // back only after the result is delivered.
    assertEquals(View.VISIBLE, view.getPreviewOverlay().getVisibility());
    idleUntil(preview::isFinishing);
    assertNotNull(((TapToShootBinding) preview.getBinding()).preview.getDrawable());
    back(shoot, preview);
    // Back from the preview, the display overlay returns and the label moves to guide image 2 of
    // 8.
    idleUntil(() -> view.getDisplayOverlay().getVisibility() == View.VISIBLE);
    assertEquals(camera.getString(R.string.camera_guide_progress, 2, 8), view.guideLabel.getText().toString());

    // Turning this preference off makes the next preview wait for a tap instead of closing by
    // itself.
    camera.getCameraViewModel().preferences().put(false, "camera_guide_auto_transition");
    preview = shoot(camera);
    // A full second of looper time passes and the preview has still not finished.
    idle(1000);
    assertFalse(preview.isFinishing());
    ((TapToShootBinding) preview.getBinding()).preview.performClick();
    // A tap on the preview finishes it with result code 901. The camera then moves on to guide 3
    // just as it does after the automatic return.
    assertEquals(901, shadowOf(preview).getResultCode());
    back(shoot, preview);
    idleUntil(() -> view.getDisplayOverlay().getVisibility() == View.VISIBLE);
    assertEquals(camera.getString(R.string.camera_guide_progress, 3, 8), view.guideLabel.getText().toString());

    shoot.getOnBackPressedDispatcher().onBackPressed();
    // Back on the checklist, the count 2-8 means two of the eight guide images have photos.
    idleUntil(() -> shown(shoot) instanceof BelriToFragment && shown(shoot).getView() != null
        && "2-8 Photos".equals(((BelriToFragment) shown(shoot)).getBinding().countView.getText().toString()));
    BelriToFragment back = (BelriToFragment) shown(shoot);
    // The first photo fills guide 0, and the photo from the tapped preview, still held in preview,
    // fills guide 1.
    assertEquals(photo, back.getBelriToViewModel().getGuides().get(0).getPhotoFile());
    assertEquals(preview.getPhotoFile(), back.getBelriToViewModel().getGuides().get(1).getPhotoFile());
  }

  /** Extra photos ("Add image") join the checklist when done, on an account without a photo limit too; the zoom chips zoom the camera. */
  @Test
  public void extraPhotosJoinTheChecklistAndTheCameraZooms() throws Exception {
    // A null limit sets up the dealer account without a photo limit.
    api.setImagesPerOrder("dealer@example.com", null);
    grantCamera();
    BelriToFragment checklist = checklist();
    FragmentActivity shoot = checklist.requireActivity();
    tap(checklist, 8);
    CameraFragment camera = camera(shoot);
    CameraControlsBinding view = camera.binding();
    ((View) view.zoomLayout.getChildAt(1)).performClick();
    // The second zoom chip sets a zoom ratio of exactly 2; the wait polls the bound camera's zoom
    // state until it gets there.
    idleUntil(() -> camera.getBoundCamera().getCameraInfo().getZoomState().getValue().getZoomRatio() == 2f);
    assertEquals(2f, camera.getBoundCamera().getCameraInfo().getZoomState().getValue().getZoomRatio(), 0f);

    File photo = shootAndFinish(camera);
    // Ten items are the checklist's nine plus the new extra photo, which also becomes the first
    // entry of getAdditionalImages.
    idleUntil(() -> shown(shoot) instanceof BelriToFragment && shown(shoot).getView() != null
        && ((BelriToFragment) shown(shoot)).getBelriToAdapter().getItemCount() == 10);
    assertEquals(photo, ((BelriToFragment) shown(shoot)).getBelriToViewModel().getAdditionalImages().get(0));
  }

  /** A submitted checklist's guide photo and extra photo are uploaded with the order, which ends on the order-created screen. */
  @Test
  public void aSubmittedChecklistsPhotosAreUploaded() throws Exception {
    grantCamera();
    BelriToFragment checklist = checklist();
    FragmentActivity shoot = checklist.requireActivity();
    tap(checklist, 0);
    // The guide photo comes back through the automatic return, without the done button.
    File guidePhoto = shootAndReturn(camera(shoot));
    shoot.getOnBackPressedDispatcher().onBackPressed();
    // The count 1-8 confirms that the guide photo reached the checklist before the extra photo is
    // taken.
    idleUntil(() -> shown(shoot) instanceof BelriToFragment && shown(shoot).getView() != null
        && "1-8 Photos".equals(((BelriToFragment) shown(shoot)).getBinding().countView.getText().toString()));
    // Position 8 is the add button, so this camera takes an extra photo.
    tap((BelriToFragment) shown(shoot), 8);
    File extra = shootAndFinish(camera(shoot));
    idleUntil(() -> shown(shoot) instanceof BelriToFragment && shown(shoot).getView() != null
        && ((BelriToFragment) shown(shoot)).getBelriToAdapter().getItemCount() == 10);
    S3StandIn s3 = S3StandIn.start();
    View submit = withText(shown(shoot).requireView(), shoot.getString(R.string.photo_guide_submit));
    assertTrue(submit.isEnabled());
    submit.performClick();
    idleUntil(() -> shown(shoot) instanceof OrderCompleteFragment);
    // Two files: the guide photo and the extra photo.
    assertEquals(2, api.orderNamed("Volvo V90").get("num_files").getAsInt());
    for (File photo : new File[] {guidePhoto, extra})
      assertTrue(photo.getName(), s3.objects.keySet().stream().anyMatch(key -> key.endsWith(photo.getName())));
  }

  /** Past the order's photo limit the camera takes no photo and shows the limit alert. */
  @Test
  public void pastThePhotoLimitTheAlertShows() throws Exception {
    // A limit of 0 makes even the first capture exceed the order's photo limit.
    api.setImagesPerOrder("dealer@example.com", 0);
    grantCamera();
    BelriToFragment checklist = checklist();
    FragmentActivity shoot = checklist.requireActivity();
    tap(checklist, 0);
    camera(shoot).binding().getCaptureButton().performClick();
    idleUntil(() -> shadowOf(shoot).peekNextStartedActivityForResult() != null);
    Intent alert = shadowOf(shoot).getNextStartedActivityForResult().intent;
    // The capture starts the alert activity instead of a full-screen preview.
    assertEquals(CameraAlertsActivity.class.getName(), alert.getComponent().getClassName());
    assertEquals(0, StandInCamera.captures);
    // Building the alert activity is what shows the limit dialog; the dialog is read from
    // ShadowDialog.
    CameraAlertsActivity shown = Robolectric.buildActivity(CameraAlertsActivity.class, alert).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotNull(withText(dialog.getWindow().getDecorView(), shown.getString(R.string.photo_limit_message)));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // A short idle lets the click on the dialog's button finish the alert activity.
    idle(100);
    assertTrue(shown.isFinishing());
  }

  /** The photo review shows the photo beside its guide image (each only when given); keep or retake. */
  @Test
  public void thePhotoReviewKeepsOrRetakes() throws Exception {
    // Both temp files are empty; the test checks only which views are visible and the result
    // codes.
    File photo = File.createTempFile("photo", ".jpg"), guide = File.createTempFile("guide", ".jpg");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoReviewActivity.class).putExtra("image_file", photo);
    // The copy adds the guide extra, so intent itself stays without a guide for the second
    // activity.
    PhotoReviewActivity both = Robolectric.buildActivity(PhotoReviewActivity.class,
        new Intent(intent).putExtra("image_photo_guide_file", guide)).setup().get();
    assertEquals(View.VISIBLE, both.findViewById(R.id.review_image).getVisibility());
    assertEquals(View.VISIBLE, both.findViewById(R.id.guide_image).getVisibility());
    both.findViewById(R.id.accept_button).performClick();
    assertTrue(both.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(both).getResultCode());

    // Given only a photo, the review shows its caption and hides the guide image.
    PhotoReviewActivity alone = Robolectric.buildActivity(PhotoReviewActivity.class, intent).setup().get();
    assertEquals(View.VISIBLE, alone.findViewById(R.id.review_caption).getVisibility());
    assertEquals(View.GONE, alone.findViewById(R.id.guide_image).getVisibility());
    alone.findViewById(R.id.retake_button).performClick();
    // Retake answers RESULT_CANCELED, and the keep button answers RESULT_OK.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(alone).getResultCode());
  }


  /** A shoot order's photos, once done, are listed from the app's pictures; the one picked is uploaded with the order. */
  @Test
  public void aShootOrdersPhotosArePickedFromTheLocalPictures() throws Exception {
    grantCamera();
    // The shoot card goes from the submitted form straight to the camera, with no checklist.
    FragmentActivity shoot = submittedOrder(R.string.shoot_card);
    CameraFragment camera = camera(shoot);
    File photo = shootAndFinish(camera);
    // After the done button, the flow lists the local pictures, with a single card for the photo
    // just taken.
    idleUntil(() -> shown(shoot) instanceof LocalImageSelectorFragment && shown(shoot).getView() != null
        && ((LocalImageSelectorFragment) shown(shoot)).getBinding().mList.getChildCount() == 1);
    LocalImageSelectorFragment pictures = (LocalImageSelectorFragment) shown(shoot);
    assertEquals(photo, pictures.getOrderViewModel().getSelectedImages().get(0).getFile());
    // The photo starts out unselected, and a click on its card's status view selects it.
    assertFalse(pictures.getOrderViewModel().getSelectedImages().get(0).isSelected());
    ((ImageCardBinding) DataBindingUtil.getBinding(pictures.getBinding().mList.getChildAt(0)))
        .getImageCardViewImageStatusUser().performClick();
    assertTrue(pictures.getOrderViewModel().getSelectedImages().get(0).isSelected());
    S3StandIn.start();
    pictures.getBinding().mButton.performClick();
    idleUntil(() -> shown(shoot) instanceof OrderCompleteFragment);
    // Only the one picked photo is counted in the order's num_files.
    assertEquals(1, api.orderNamed("Volvo V90").get("num_files").getAsInt());
  }
}
