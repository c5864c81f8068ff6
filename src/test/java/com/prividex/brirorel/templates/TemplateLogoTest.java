/*
 * Walks the wizard's later steps for existing templates and checks what the server holds
 * afterwards: logo on or off, which logo, where it is placed, the licence plate, and a recommended
 * background-and-floor pair. Each test opens a template through the TemplateFlow helpers, steps
 * forward with next and answers the yes/no steps. It ends on save or saveWithoutLogo, which wait
 * until the wizard finishes. The server's copy is read back as a compact string, so one assertion
 * covers the whole saved state.
 */
package com.prividex.brirorel.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.google.gson.JsonObject;
import com.prividex.brirorel.ProvidersTestRunner;
import com.prividex.brirorel.main.templates.CreateInstructionsActivity;
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment;
import com.prividex.brirorel.main.templates.floor.FloorsFragment;
import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment;
import com.prividex.brirorel.main.templates.licenceplates.LicencePlatesFragment;
import com.prividex.brirorel.main.templates.licenceplates.chooselicenceplates.ChooseLicencePlatesFragment;
import com.prividex.brirorel.main.templates.logo.LogoFragment;
import com.prividex.brirorel.main.templates.logo.chooselogo.ChooseLogoFragment;
import com.prividex.brirorel.main.templates.logo.ralratra.RalraTraFragment;
import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment;
import com.prividex.brirorel.main.templates.recommended.RecommendedFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Templates: logo, logo placement, licence plate and the recommended templates, from the app's start. */
@RunWith(ProvidersTestRunner.class)
public class TemplateLogoTest extends TemplateFlow {

  /** "logo@position/plate" of the template [id] as the server holds it ("-" for none). */
  private String logoAndPlate(int id) throws Exception {
    // For example, logo 2 at position 1 with no plate gives 2@1/-. With no logo the position is
    // JSON null and prints as null, so plate 2 alone gives -@null/2.
    JsonObject template = template(id);
    return part(template, "logo") + "@" + template.get("logo_position") + "/" + part(template, "plate");
  }

  private static String part(JsonObject template, String name) {
    // A JSON null part gives "-"; otherwise the part's id is printed as JSON text.
    return template.get(name).isJsonNull() ? "-" : template.getAsJsonObject(name).get("id").toString();
  }

  /** Opens the template [id] and continues to its logo step. */
  private CreateInstructionsActivity toLogo(int id) {
    CreateInstructionsActivity wizard = edit(id);
    // An edited template has a choice picked at every step, so continue is enabled at each one.
    next(wizard, BackgroundsFragment.class);
    next(wizard, FloorCategoryFragment.class);
    next(wizard, FloorsFragment.class);
    next(wizard, OutputSizeFragment.class);
    next(wizard, LogoFragment.class);
    return wizard;
  }

  private static View button(CreateInstructionsActivity wizard) {
    return all(step(wizard).requireView(), AppCompatButton.class, new ArrayList<>()).get(0);
  }

  /** Presses the last step's continue: the wizard saves and finishes with RESULT_OK. */
  private static void save(CreateInstructionsActivity wizard) {
    // Fails here if the last step has nothing picked, instead of clicking a disabled button.
    assertTrue(button(wizard).isEnabled());
    button(wizard).performClick();
    idleUntil(wizard::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
  }

  /** A template without a logo gets one: switched on, the second of the company's logos picked, then placed. */
  @Test
  public void aLogoIsSwitchedOnAndChosen() throws Exception {
    CreateInstructionsActivity wizard = toLogo(1);
    // Box 1 is the no box, so a template without a logo opens with no ticked.
    assertTrue("no logo yet", all(step(wizard).requireView(), CheckBox.class, new ArrayList<>()).get(1).isChecked());
    answer(wizard, true);
    idleUntil(() -> step(wizard) instanceof ChooseLogoFragment);
    // The company has two logos, and continue stays disabled until one is tapped.
    assertEquals(2, shown(((ChooseLogoFragment) step(wizard)).chooseLogoAdapter).size());
    assertFalse(button(wizard).isEnabled());
    // Row 1, the second logo, is saved as logo id 2. The first placement row below is saved as
    // position 1.
    tap(wizard, 1);
    next(wizard, RalraTraFragment.class);
    tap(wizard, 0);
    next(wizard, LicencePlatesFragment.class);
    answer(wizard, false);
    idleUntil(wizard::isFinishing);
    assertEquals("2@1/-", logoAndPlate(1));
  }

  /** An edited template shows its logo's placement picked; another one is saved, its logo and plate kept. */
  @Test
  public void theLogoIsPlaced() throws Exception {
    CreateInstructionsActivity wizard = toLogo(2);
    answer(wizard, true);
    idleUntil(() -> step(wizard) instanceof ChooseLogoFragment);
    next(wizard, RalraTraFragment.class);
    // Each placement row is a Kotlin Pair whose second value marks the picked place. Template 2's
    // logo sits at the second of the four places.
    List<Object> placements = shown(((RalraTraFragment) step(wizard)).ralraTraAdapter);
    assertEquals(List.of(false, true, false, false),
        placements.stream().map(p -> ((kotlin.Pair<?, ?>) p).getSecond()).collect(Collectors.toList()));
    // The fourth row is saved as position 4. Yes on the plate step then shows the template's plate
    // already picked, so save needs no tap.
    tap(wizard, 3);
    next(wizard, LicencePlatesFragment.class);
    answer(wizard, true);
    idleUntil(() -> step(wizard) instanceof ChooseLicencePlatesFragment);
    save(wizard);
    assertEquals("1@4/1", logoAndPlate(2));
  }

  /** With the logo left off the plate step follows; the plate switched on and the second one picked is saved. */
  @Test
  public void aLicencePlateIsChosen() throws Exception {
    CreateInstructionsActivity wizard = toLogo(1);
    answer(wizard, false);
    idleUntil(() -> step(wizard) instanceof LicencePlatesFragment);
    answer(wizard, true);
    idleUntil(() -> step(wizard) instanceof ChooseLicencePlatesFragment);
    // Continue stays disabled until a plate is tapped. Row 1 is then saved as plate 2.
    assertFalse(button(wizard).isEnabled());
    tap(wizard, 1);
    save(wizard);
    assertEquals("-@null/2", logoAndPlate(1));
  }

  /** The recommended category shows the server's three pairs; the one taken is the template's background and floor. */
  @Test
  @Config(qualifiers = "w1280dp-h480dp")
  public void aRecommendedTemplateIsTaken() throws Exception {
    CreateInstructionsActivity wizard = edit(1);
    choose(wizard, "Recommended", RecommendedFragment.class);
    View screen = step(wizard).requireView();
    // The wide window set by the qualifier lets the lazy row lay out all three cards at once. With
    // fewer cards composed, the count of four is never reached.
    idleUntil(() -> clickable(screen).size() == 4);
    assertEquals("three cards and next", 4, clickable(screen).size());
    // Node 2 is the third card. The pause lets its selection take effect before node 3, the
    // continue button, is clicked.
    click(clickable(screen).get(2));
    idle(500);
    click(clickable(screen).get(3));
    // Taking a recommendation skips the floor steps and goes straight to output size.
    idleUntil(() -> step(wizard) instanceof OutputSizeFragment);
    next(wizard, LogoFragment.class);
    saveWithoutLogo(wizard);
    // The third pair is background 5 with floor 2, and the size stays 1920x1440.
    assertEquals("5/2/1920x1440", saved(1));
  }

  /** The compose nodes under [view] that take a tap, in layout order. */
  private static List<SemanticsNode> clickable(View view) {
    List<SemanticsNode> out = new ArrayList<>();
    for (View root : all(view, View.class, new ArrayList<>()))
      if (root instanceof RootForTest) {
        ((RootForTest) root).measureAndLayoutForTest(); // a lazy row composes its items when measured: Robolectric draws no frame
        collect(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), out);
      }
    return out;
  }

  private static void collect(SemanticsNode node, List<SemanticsNode> out) {
    // Any node that declares a click action counts. A parent is added before its children, so the
    // order is depth-first.
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
    for (SemanticsNode child : node.getChildren()) collect(child, out);
  }

  private static void click(SemanticsNode node) {
    // Runs the click action directly, without a touch event. The action's Boolean result is not
    // checked.
    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
  }
}
