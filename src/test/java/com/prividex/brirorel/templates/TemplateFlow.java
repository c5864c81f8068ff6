/*
 * Drives the app's template screens from a Robolectric test and reads back what the server stored,
 * so subclasses can walk the template wizard and then check the saved result over plain HTTP. A
 * test starts at templatesTab or edit, which log the seed dealer in, open the list and keep the
 * activity and list fragment in the shared main and list fields. wizard then builds the
 * CreateInstructionsActivity that the list asked Android to start. The step helpers act on
 * whatever fragment the wizard's nav host shows, and they wait for the expected next step. call,
 * template and saved bypass the app with their own token, so they read the server's state rather
 * than the app's.
 */
package com.prividex.brirorel.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prividex.brirorel.AppFlow;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.Template;
import com.prividex.brirorel.main.MainActivity;
import com.prividex.brirorel.main.TemplateListFragment;
import com.prividex.brirorel.main.templates.CreateInstructionsActivity;
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment;
import com.prividex.brirorel.main.templates.licenceplates.LicencePlatesFragment;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The template tests' way through the app: the templates tab, the wizard it opens and its steps, the stand-in's answers. */
public abstract class TemplateFlow extends AppFlow {

  /**
   * Set by templatesTab and read later by edit and the tests, so anything that reads main or list
   * needs templatesTab to have run earlier in the same test.
   */
  protected MainActivity main;
  protected TemplateListFragment list;

  /** Logs the seed dealer in and opens the templates tab. */
  protected TemplateListFragment templatesTab() {
    main = Robolectric.buildActivity(MainActivity.class, mainIntent("dealer@example.com", "secret123")).setup().get();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) != null);
    main.findViewById(R.id.templatesFragment).performClick();
    idleUntil(() -> current(main, R.id.nav_host_fragment_main) instanceof TemplateListFragment);
    list = (TemplateListFragment) current(main, R.id.nav_host_fragment_main);
    // The adapter stays empty until the first page arrives, and callers index into it straight
    // away.
    idleUntil(() -> list.templateListAdapter.getItemCount() > 0);
    return list;
  }

  /** Sends [body] to the stand-in as the dealer on another device; the answer's JSON. */
  protected JsonObject call(String method, String path, String body) throws Exception {
    // A fresh token is fetched on every call. A null body sends no body at all, which is what GET
    // needs.
    HttpRequest request = HttpRequest.newBuilder(URI.create(api.rootUrl() + path))
        .header("Authorization", "Bearer " + api.tokenFor("dealer@example.com")).header("Content-Type", "application/json")
        .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
    // The status code is never checked, but the answer must still be a JSON object, because
    // getAsJsonObject throws for any other shape.
    return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
  }

  /** The template [id] as the server holds it. */
  protected JsonObject template(int id) throws Exception {
    return call("GET", "/api/v6/templates/" + id, null).getAsJsonObject("template");
  }

  /** "background/floor/output size" of the template [id] as the server holds it. */
  protected String saved(int id) throws Exception {
    JsonObject template = template(id);
    // The ids are printed as JSON text, so background 5, floor 2 and size 1920x1440 give
    // 5/2/1920x1440. A null background or floor, or a missing size, makes the Gson accessors
    // throw.
    return template.getAsJsonObject("background").get("id") + "/" + template.getAsJsonObject("floor").get("id")
        + "/" + template.get("output_size").getAsString();
  }

  protected static List<Object> shown(RecyclerView.Adapter<?> adapter) {
    // Works only on a ListAdapter; any other adapter fails the cast. The copy is a snapshot that
    // later list submissions leave unchanged.
    return new ArrayList<>(((androidx.recyclerview.widget.ListAdapter<?, ?>) adapter).getCurrentList());
  }

  /** Starts the wizard the list started, as Android would, and waits for the catalogue. */
  protected CreateInstructionsActivity wizard(IntentForResult started) {
    assertEquals(CreateInstructionsActivity.class.getName(), started.intent.getComponent().getClassName());
    // Building the activity from the started intent keeps its extras, so an edited template's id
    // reaches the wizard.
    CreateInstructionsActivity wizard = Robolectric.buildActivity(CreateInstructionsActivity.class, started.intent).setup().get();
    // choose finds rows by their text, so the category step must show and its categories must be
    // loaded first.
    idleUntil(() -> step(wizard) instanceof BackgroundCategoryFragment && wizard.getViewModel().getCategories().getValue() != null);
    return wizard;
  }

  /** Opens the template [id] from the list: the wizard loads it with its choices picked. */
  protected CreateInstructionsActivity edit(int id) {
    templatesTab();
    // The template must be among the loaded rows; otherwise the search runs past the end of the
    // list and throws.
    int position = 0;
    while (((Template) shown(list.templateListAdapter).get(position)).getId() != id) position++;
    RecyclerView rows = list.requireView().findViewById(R.id.rv_templates);
    // The lambda below needs a variable that never changes, and position changed in the loop.
    int at = position;
    idleUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
    rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    // The row's click starts the wizard for a result, and the shadow hands back that pending
    // start.
    CreateInstructionsActivity wizard = wizard(shadowOf(main).getNextStartedActivityForResult());
    idleUntil(() -> wizard.getViewModel().getSelectedBackground() != null);
    return wizard;
  }

  protected static Fragment step(CreateInstructionsActivity wizard) {
    return current(wizard, R.id.nav_host_fragment);
  }

  /** Taps the step's row that shows [text] (a category) and waits for [next]. */
  protected static void choose(CreateInstructionsActivity wizard, String text, Class<?> next) {
    RecyclerView rows = all(step(wizard).requireView(), RecyclerView.class, new ArrayList<>()).get(0);
    // Rows that are off screen have no views, so the list scrolls one position at a time with 100
    // ms of looper time each. It stops once a view with the text exists or every position has been
    // tried.
    for (int i = 0; withText(rows, text) == null && i < rows.getAdapter().getItemCount(); i++) {
      rows.scrollToPosition(i);
      idle(100);
    }
    // The text view is climbed up to the RecyclerView's direct child, the row's item view that
    // takes the click. If the text was never found, row is null and the climb fails.
    View row = withText(rows, text);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    row.performClick();
    idleUntil(() -> next.isInstance(step(wizard)));
    assertTrue(next.getSimpleName(), next.isInstance(step(wizard)));
  }

  protected static void idle(long millis) {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
  }

  /** Taps the row at [position] of the step's list. */
  protected static void tap(CreateInstructionsActivity wizard, int position) {
    RecyclerView rows = all(step(wizard).requireView(), RecyclerView.class, new ArrayList<>()).get(0);
    rows.scrollToPosition(position);
    idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
    rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    // Waits for the adapter updates that the click queued, so the next step reads a settled list.
    idleUntil(() -> !rows.hasPendingAdapterUpdates());
  }

  /** Presses the step's continue button and waits for [next]. */
  protected static void next(CreateInstructionsActivity wizard, Class<?> next) {
    // The first AppCompatButton is the step's continue button. The message names the step when
    // that button is disabled or hidden.
    View button = all(step(wizard).requireView(), AppCompatButton.class, new ArrayList<>()).get(0);
    assertTrue(step(wizard).getClass().getSimpleName(), button.isEnabled() && button.isShown());
    button.performClick();
    idleUntil(() -> next.isInstance(step(wizard)));
    assertTrue(next.getSimpleName(), next.isInstance(step(wizard)));
  }

  /** At a yes/no step (logo, plate), ticks yes ([on]) or no and presses continue. */
  protected static void answer(CreateInstructionsActivity wizard, boolean on) {
    CheckBox box = all(step(wizard).requireView(), CheckBox.class, new ArrayList<>()).get(on ? 0 : 1);
    // Clicking a box that is already ticked would untick it.
    if (!box.isChecked()) box.performClick();
    // Continue is pressed without waiting; callers wait for whatever should follow.
    all(step(wizard).requireView(), AppCompatButton.class, new ArrayList<>()).get(0).performClick();
  }

  /** Leaves the logo off, then the licence plate, and saves: the wizard finishes with RESULT_OK. */
  protected static void saveWithoutLogo(CreateInstructionsActivity wizard) {
    answer(wizard, false);
    // A no on the logo step leads to the plate step, and the second no is the last answer, which
    // saves.
    idleUntil(() -> step(wizard) instanceof LicencePlatesFragment);
    answer(wizard, false);
    idleUntil(wizard::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
  }
}
