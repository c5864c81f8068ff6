/*
 * Tests the shoot menu and the order form: the mode in which each menu card starts OrderActivity,
 * the photo guide's lock and registration, picking a template or a guide on the form, and the
 * checklist's counts, extra photos and deletion. shootMenu logs the seed dealer in and opens the
 * shoot tab; tapCard clicks a card and returns the activity it queued, if any; orderForm builds
 * that OrderActivity and waits for its form. The main looper is run either by settle, which runs
 * only tasks already due, or by the inherited idleUntil, which polls a condition.
 */
package com.prividex.brirorel.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.belrito.ButtonsBindingBase;
import app.camera.capture.CaptureMode;
import app.databinding2.ShopListBinding;
import app.databinding2.VehicleInformationBinding;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.GuidesResponse;
import com.prividex.brirorel.api.model.Template;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.ShootFragment;
import com.prividex.brirorel.main.order.BelriToSelectFragment;
import com.prividex.brirorel.main.order.OrderActivity;
import com.prividex.brirorel.main.order.TemplateSelectFragment;
import com.prividex.brirorel.main.order.belrito.BelriToFragment;
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The shoot menu, a template and a photo guide for the order, the checklist. */
@RunWith(ProvidersTestRunner.class)
public class ShootTest extends AppFlow {

  /** Logs the seed dealer in (after unlocking the photo guides at the server, if [unlocked]) and opens the shoot tab. */
  private ShootFragment shootMenu(boolean unlocked) throws Exception {
    // Without unlocking, the photo guide card stays locked, which
    // theLockedPhotoGuideAsksToRegister relies on.
    if (unlocked)
      unlockGuides();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent("dealer@example.com", "secret123")).setup().get();
    // Waits for the navigation host's first fragment before tapping, since the tab views appear
    // only after later looper turns.
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) != null);
    main.findViewById(R.id.lastAddedFragment).performClick();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof ShootFragment);
    return (ShootFragment) current(main, R.id.nav_host_fragment_main);
  }

  /** Taps the menu card labelled [label]; the activity it starts, if any. */
  private static Intent tapCard(ShootFragment menu, int label) {
    ((View) withText(menu.requireView(), menu.getString(label)).getParent()).performClick();
    // Runs the click's posted work before the queue is read, so a start made on a later turn is
    // not missed.
    settle();
    // Takes the intent off the queue and returns null when the card showed a dialog or started
    // nothing. Each call therefore sees only the starts made since the previous call.
    return shadowOf(menu.requireActivity()).getNextStartedActivity();
  }

  /** Starts the order flow of [intent]; its order form. */
  private static OrderCreateFragment orderForm(Intent intent) {
    // The intent is only queued by Robolectric, so the order activity is built by hand from it.
    OrderActivity shoot = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    // The template action shows once the templates and guides are in.
    idleUntil(() -> current(shoot, R.id.mContent) instanceof OrderCreateFragment && current(shoot, R.id.mContent).getView() != null
        && form((OrderCreateFragment) current(shoot, R.id.mContent)).templateActionView.getVisibility() == View.VISIBLE);
    return (OrderCreateFragment) current(shoot, R.id.mContent);
  }

  /**
   * Short accessor that keeps the long waits readable.
   */
  private static VehicleInformationBinding form(OrderCreateFragment fragment) {
    return fragment.getBinding();
  }

  private static void settle() {
    // Unlike idleUntil, this runs only tasks already due and then returns, so delayed work can
    // still be pending.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  private static Fragment shown(Fragment fragment) {
    // Reads the fragment shown in the activity that holds the given fragment, which tells whether
    // navigation has left that fragment.
    return current(fragment.requireActivity(), R.id.mContent);
  }

  /** Each card starts the order flow (OrderActivity) in its mode; shooting offers the photo guide once. */
  @Test
  public void eachCardStartsTheOrderFlowInItsMode() throws Exception {
    ShootFragment menu = shootMenu(true);
    // The first tap on the shoot card shows the guide offer and queues no start.
    assertNull("the guide is offered first", tapCard(menu, R.string.shoot_card));
    AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
    // Declining the offer with the negative button lets the shoot order start.
    offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    settle();
    Intent shoot = shadowOf(menu.requireActivity()).getNextStartedActivity();
    assertEquals(OrderActivity.class.getName(), shoot.getComponent().getClassName());
    assertEquals(CaptureMode.SHOOT.ordinal(), shoot.getIntExtra(CaptureMode.class.getName(), -1));
    // A second tap starts the order at once, so the guide is offered only once.
    assertEquals(CaptureMode.SHOOT.ordinal(), tapCard(menu, R.string.shoot_card).getIntExtra(CaptureMode.class.getName(), -1));
    Intent upload = tapCard(menu, R.string.upload_card);
    assertEquals(CaptureMode.UPLOAD.ordinal(), upload.getIntExtra(CaptureMode.class.getName(), -1));
    // The upload card passes choose_photos, so that order opens with the gallery.
    assertTrue("an upload order starts with the gallery", upload.getBooleanExtra("choose_photos", false));
    OrderCreateFragment form = orderForm(tapCard(menu, R.string.photo_guide_card));
    // The photo guide card starts an order in photo-guide mode, read from the form's view model.
    assertEquals(CaptureMode.PHOTO_GUIDE, form.getUploadViewModel().getImageRequest());
  }

  /** The locked photo guide starts nothing; its lock asks to register, which unlocks the guides at the server. */
  @Test
  public void theLockedPhotoGuideAsksToRegister() throws Exception {
    ShootFragment menu = shootMenu(false);
    // With the guides locked, the photo guide card queues no activity.
    assertNull(tapCard(menu, R.string.photo_guide_card));
    View lock = (View) withText(menu.requireView(), menu.getString(R.string.locked)).getParent();
    // The lock is tapped through the parent of the Locked label, since the label's parent is the
    // clickable view.
    lock.performClick();
    settle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The registration is done once a dialog with the order_submit_soon text shows.
    idleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), menu.getString(R.string.order_submit_soon)) != null);
    assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), menu.getString(R.string.order_submit_soon)));
  }

  /** A template picked from the list becomes the order's template. */
  @Test
  public void aPickedTemplateBecomesTheOrdersTemplate() throws Exception {
    // The guides stay locked here; an upload order's template picker is used.
    OrderCreateFragment form = orderForm(tapCard(shootMenu(false), R.string.upload_card));
    form(form).templateActionView.performClick();
    idleUntil(() -> shown(form) instanceof TemplateSelectFragment
        && ((TemplateSelectFragment) shown(form)).getTemplatesAdapter().getItemCount() == 2);
    TemplateSelectFragment picker = (TemplateSelectFragment) shown(form);
    RecyclerView list = picker.requireView().findViewById(R.id.rv_templates);
    // Waits for both rows to be laid out, because getChildAt reads laid-out child views and not
    // adapter positions.
    idleUntil(() -> list.getChildCount() == 2);
    // Reads the second template before the click, because the picker is left once a row is
    // clicked.
    Template second = (Template) picker.getTemplatesAdapter().getCurrentList().get(1);
    list.getChildAt(1).performClick();
    // Picking returns to the same form, which then shows the picked template's name.
    idleUntil(() -> shown(form) == form && form.getView() != null && withText(form.requireView(), second.getName()) != null);
    assertNotNull(withText(form.requireView(), second.getName()));
  }

  /** A photo-guide order picks its guide from the company's guides; other orders have no guide to pick. */
  @Test
  public void aPhotoGuideOrderPicksItsGuide() throws Exception {
    ShootFragment menu = shootMenu(true);
    OrderCreateFragment upload = orderForm(tapCard(menu, R.string.upload_card));
    // Upload orders keep the guide action INVISIBLE, so there is no guide to pick.
    assertEquals(View.INVISIBLE, form(upload).guideActionView.getVisibility());
    OrderCreateFragment form = orderForm(tapCard(menu, R.string.photo_guide_card));
    form(form).guideActionView.performClick();
    // Waits for the guide list to show Interior; Exterior walkaround is also offered.
    idleUntil(() -> shown(form) instanceof BelriToSelectFragment && withText(shown(form).requireView(), "Interior") != null);
    assertNotNull(withText(shown(form).requireView(), "Exterior walkaround"));
    ((View) withText(shown(form).requireView(), "Interior").getParent()).performClick();
    // Picking Interior returns to the form and shows its name.
    idleUntil(() -> shown(form) == form && form.getView() != null && withText(form.requireView(), "Interior") != null);
    assertNotNull(withText(form.requireView(), "Interior"));
    // The pick is also stored as the view model's selected order label.
    assertEquals("Interior", ((GuidesResponse.Guide) form.getUploadViewModel().getSelectedOrderLabel().get()).getName());
  }

  /** The submitted photo-guide order's checklist: the guide's images, what is taken and what is missing, extra photos. */
  @Test
  public void theChecklistShowsWhatIsTakenAndWhatIsMissing() throws Exception {
    OrderCreateFragment form = orderForm(tapCard(shootMenu(true), R.string.photo_guide_card));
    form(form).guideInput.getEditText().setText("Volvo V90");
    form(form).submitButton.performClick();
    // Nine items: eight guide images plus the add button.
    idleUntil(() -> shown(form) instanceof BelriToFragment && ((BelriToFragment) shown(form)).getBelriToAdapter().getItemCount() == 9);
    BelriToFragment checklist = (BelriToFragment) shown(form);
    ShopListBinding view = checklist.getBinding();
    // Nothing is taken yet, so the count reads 0-8 in the count_none colour and submitting is off.
    assertEquals("0-8 Photos", view.countView.getText().toString());
    assertEquals(ContextCompat.getColor(checklist.requireContext(), R.color.count_none), view.countView.getCurrentTextColor());
    assertEquals(checklist.getString(R.string.capture_remaining_photos), view.titleView.getText().toString());
    assertFalse(view.submitButton.isEnabled());
    // Position 8, the last of the nine, is the add button's view type.
    assertEquals(ButtonsBindingBase.ADDITIONAL_IMAGE_BUTTON.ordinal(), checklist.getBelriToAdapter().getItemViewType(8));

    // The camera leaves a photo on the first guide image and an extra photo, then asks for a refresh.
    File photo = File.createTempFile("guide", ".jpg"), extra = File.createTempFile("extra", ".jpg");
    // Acts as the camera would: a photo on guide 0, one extra photo, then the refresh result that
    // makes the checklist reload.
    checklist.getBelriToViewModel().getGuides().get(0).setPhotoFile(photo);
    checklist.getBelriToViewModel().getAdditionalImages().add(extra);
    checklist.getParentFragmentManager().setFragmentResult("REFRESH_PHOTO_GUIDE", new android.os.Bundle());
    // After the refresh, ten items and the count 1-8.
    idleUntil(() -> checklist.getBelriToAdapter().getItemCount() == 10 && "1-8 Photos".equals(view.countView.getText().toString()));
    // A partial count takes the count_partial colour.
    assertEquals(ContextCompat.getColor(checklist.requireContext(), R.color.count_partial), view.countView.getCurrentTextColor());
    // One guide photo is enough to enable submitting.
    assertTrue(view.submitButton.isEnabled());
    assertEquals(photo, checklist.getBelriToViewModel().getGuides().get(0).getPhotoFile());

    // Tapping the extra photo asks, then deletes it.
    view.recyclerView.scrollToPosition(9);
    settle();
    view.recyclerView.findViewHolderForAdapterPosition(9).itemView.performClick();
    settle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The extra photo leaves the list, bringing the item count back to nine.
    idleUntil(() -> checklist.getBelriToAdapter().getItemCount() == 9);
    // The photo file is deleted from disk, not only removed from the list.
    assertFalse(extra.exists());
  }
}
