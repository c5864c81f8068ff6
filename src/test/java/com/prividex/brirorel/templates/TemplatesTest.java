/*
 * Runs the template list and the wizard's first steps from the app's start: paging,
 * pull-to-refresh, opening the wizard for a new or an existing template, and picking background,
 * floor and output size. Tests seed or change server data with call before opening the screens.
 * They drive the wizard with the TemplateFlow helpers and finish by reading the server's copy with
 * saved, so they check what was stored and not just what was shown. The counts in the assertions
 * follow the server's pages of ten templates.
 */
package com.prividex.brirorel.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.Template;
import com.prividex.brirorel.api.model.TemplateCombinedResponse;
import com.prividex.brirorel.main.templates.CreateInstructionsActivity;
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment;
import com.prividex.brirorel.main.templates.floor.FloorsFragment;
import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment;
import com.prividex.brirorel.main.templates.logo.LogoFragment;
import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment;
import com.prividex.brirorel.widget.StepsView;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Templates: the list, the wizard, background, floor and output size, from the app's start. */
@RunWith(ProvidersTestRunner.class)
public class TemplatesTest extends TemplateFlow {

  /** The first page shows, scrolling loads the next, a pull refreshes page 1; create and a tap open the wizard. */
  @Test
  public void theListPagesRefreshesAndOpensTheWizard() throws Exception {
    // Ten new templates on top of the company's existing ones fill the first page of ten and spill
    // onto a second.
    for (int i = 0; i < 10; i++) call("PUT", "/api/v6/templates/store", "{\"background_id\":3,\"floor_id\":2}");
    templatesTab();
    assertEquals(10, list.templateListAdapter.getItemCount());
    RecyclerView rows = list.requireView().findViewById(R.id.rv_templates);
    idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
    idle(300);
    // Scrolls in small steps, at most twenty, until the second page arrives. Twelve rows means two
    // templates beyond the first page.
    for (int i = 0; i < 20 && shown(list.templateListAdapter).size() < 12; i++) {
      rows.scrollBy(0, 60);
      idle(100);
    }
    idleUntil(() -> shown(list.templateListAdapter).size() == 12);
    // Template 1 ends the list and template 13 heads it after the refresh, so the rows run from
    // the highest id down.
    assertEquals(1, ((Template) shown(list.templateListAdapter).get(11)).getId());

    // Template 13, the last one stored, changes on the server behind the app's back, so only a
    // refresh shows its new name.
    call("PUT", "/api/v6/templates/13/update", "{\"background_id\":2,\"floor_id\":1}");
    SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipe_refresh);
    // The layout keeps its refresh listener in a private field. Calling that listener runs the
    // fragment's refresh as a pull gesture would, but it ties the test to the field's name inside
    // the library.
    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    // A refresh goes back to page 1, so the list shrinks to ten rows. Background 2 with floor 1
    // gives the name asserted below.
    idleUntil(() -> shown(list.templateListAdapter).size() == 10 && !refresh.isRefreshing());
    assertEquals("Grey studio / Polished concrete", ((Template) shown(list.templateListAdapter).get(0)).getName());

    View create = list.requireView().findViewById(R.id.mb_create_instructions);
    assertTrue(create.isShown());
    create.performClick();
    // This consumes the pending start from create, so the next read sees only the row's start.
    assertFalse(shadowOf(main).getNextStartedActivityForResult().intent.hasExtra("TEMPLATE_ID"));
    // The list was scrolled down for paging, so the first row has to be laid out again before it
    // can be clicked.
    rows.scrollToPosition(0);
    idle();
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(CreateInstructionsActivity.class.getName(), started.getComponent().getClassName());
    // The top row, template 13, reaches the wizard as TEMPLATE_ID.
    assertEquals(13, started.getIntExtra("TEMPLATE_ID", -1));
  }

  /** The create button's wizard, step by step, stores a new template (PUT templates/store); the list reloads with it. */
  @Test
  public void theWizardStoresANewTemplate() throws Exception {
    templatesTab().requireView().findViewById(R.id.mb_create_instructions).performClick();
    IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    CreateInstructionsActivity wizard = wizard(started);
    StepsView steps = wizard.findViewById(R.id.steps_view);
    assertTrue("the first step is marked", steps.getChildAt(0).isSelected());
    assertEquals(wizard.getViewModel().selectedTab.getValue().intValue(), steps.getChildCount());
    // While creating, the category step shows no continue button; picking a category moves on by
    // itself.
    assertFalse("no footer while creating", all(step(wizard).requireView(), AppCompatButton.class, new ArrayList<>()).get(0).isShown());
    choose(wizard, "Studio", BackgroundsFragment.class);
    // The wizard's title follows the category that was picked.
    assertEquals("Studio", ((android.widget.TextView) wizard.findViewById(R.id.title)).getText().toString());
    // Row 1 of the Studio backgrounds is saved as background 2.
    tap(wizard, 1);
    next(wizard, FloorCategoryFragment.class);
    choose(wizard, "Wood", FloorsFragment.class);
    // Step view 3, counting from 0, is marked once the floor list shows.
    assertTrue(steps.getChildAt(3).isSelected());
    tap(wizard, 1);
    next(wizard, OutputSizeFragment.class);
    next(wizard, LogoFragment.class);
    saveWithoutLogo(wizard);
    // Template 4 is the new one: background 2, floor 4, and size 1920x1440 although no size was
    // tapped.
    assertEquals("2/4/1920x1440", saved(4));

    // Hands the wizard's RESULT_OK back to the main activity, as Android would on return. The list
    // then reloads with the new template at its top.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
    idleUntil(() -> ((Template) shown(list.templateListAdapter).get(0)).getId() == 4);
    assertEquals("Grey studio / Walnut", ((Template) shown(list.templateListAdapter).get(0)).getName());
  }

  /** An edited template's background: a category shows only its backgrounds; the one picked is updated. */
  @Test
  public void aBackgroundIsPickedInItsCategory() throws Exception {
    CreateInstructionsActivity wizard = edit(1);
    choose(wizard, "Showroom", BackgroundsFragment.class);
    List<Object> backgrounds = shown(((BackgroundsFragment) step(wizard)).backgroundsAdapter);
    // The Showroom category lists only backgrounds 3 and 4, and row 1 picks 4.
    assertEquals(List.of(3, 4), backgrounds.stream()
        .map(b -> ((TemplateCombinedResponse.TemplateBackgrounds.Background) b).getId()).collect(Collectors.toList()));
    tap(wizard, 1);
    next(wizard, FloorCategoryFragment.class);
    next(wizard, FloorsFragment.class);
    next(wizard, OutputSizeFragment.class);
    next(wizard, LogoFragment.class);
    saveWithoutLogo(wizard);
    assertEquals("4/1/1920x1440", saved(1));
    // Editing replaced template 1 instead of adding a template, so the company's first page still
    // has two entries.
    assertEquals(2, call("GET", "/api/v4/user/1/templates-data?page=1", null).getAsJsonArray("data").size());
  }

  /** An edited template's floor: its category first, then the floor, which is updated. */
  @Test
  public void aFloorIsPickedInItsCategory() throws Exception {
    CreateInstructionsActivity wizard = edit(1);
    next(wizard, BackgroundsFragment.class);
    // Without choosing a category, the background step lists all six backgrounds.
    assertEquals(6, shown(((BackgroundsFragment) step(wizard)).backgroundsAdapter).size());
    next(wizard, FloorCategoryFragment.class);
    choose(wizard, "Wood", FloorsFragment.class);
    List<Object> floors = shown(((FloorsFragment) step(wizard)).floorsAdapter);
    // Wood holds floors 3 and 4. Row 0 picks 3, which is saved with template 1's background 1.
    assertEquals(List.of(3, 4), floors.stream()
        .map(f -> ((TemplateCombinedResponse.TemplateFloors.Floor) f).getId()).collect(Collectors.toList()));
    tap(wizard, 0);
    next(wizard, OutputSizeFragment.class);
    next(wizard, LogoFragment.class);
    saveWithoutLogo(wizard);
    assertEquals("1/3/1920x1440", saved(1));
  }

  /** An edited template's output size: a size off the list shows first, picked; another one picked is updated. */
  @Test
  public void anOutputSizeIsPicked() throws Exception {
    // The server accepts a size that is not on its list, as long as it has the form digits x
    // digits.
    call("PUT", "/api/v6/templates/1/update", "{\"background_id\":1,\"floor_id\":1,\"output_size\":\"1000x800\"}");
    CreateInstructionsActivity wizard = edit(1);
    next(wizard, BackgroundsFragment.class);
    next(wizard, FloorCategoryFragment.class);
    next(wizard, FloorsFragment.class);
    next(wizard, OutputSizeFragment.class);
    List<Object> sizes = shown(((OutputSizeFragment) step(wizard)).outputSizeAdapter);
    // The off-list size heads the four rows and is the one picked. Row 2 is later saved as
    // 1920x1080.
    assertEquals(4, sizes.size());
    assertEquals("1000x800", ((TemplateCombinedResponse.OutputSize) sizes.get(0)).getDimension());
    assertTrue(((TemplateCombinedResponse.OutputSize) sizes.get(0)).getSelected());
    tap(wizard, 2);
    next(wizard, LogoFragment.class);
    saveWithoutLogo(wizard);
    assertEquals("1/1/1920x1080", saved(1));
  }
}
