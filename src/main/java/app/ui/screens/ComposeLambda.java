/*
 * Draws one fragment's screen inside Compose, with id choosing among three branches that each cast
 * the fragment to the type they expect. Every branch first checks the changed flags and skips to
 * the group end when allowed; otherwise it remembers callbacks in the composer's slots, rebuilding
 * each only when the instance it captures changes, and hands them to a ComposeScreenCalls
 * function. The update branch reads the view model's state, the integration branch builds a
 * saveable NavController and picks a start destination, and the reject branch passes a single
 * remembered action.
 */
package app.ui.screens;

import androidx.navigation.NavController;
import androidx.navigation.Navigator;

import navhost.NavControllerFinder;

import androidx.compose.runtime.saveable.Saver;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.Fragment;

import app.base.ActionLambda;

import app.device.PreferencesStore;

import app.integration.IntegrationFlowFragmentArgs;

import app.recommendation.ClosePopupAction;
import app.update.UpdateAppViewModel;

import com.prividex.brirorel.api.model.User;
import com.prividex.brirorel.enums.Integration;
import com.prividex.brirorel.main.integration.IntegrationFlowFragment;
import com.prividex.brirorel.main.order.orderpreview.rejectcompleted.RejectCompletedFragment;
import com.prividex.brirorel.main.update.UpdateAppFragment;
import com.prividex.brirorel.main.update.UpdateAppState;

import app.brirorel.viewmodel.ActionRunner;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaverKt;

/**
 * Composable content of a fragment; {@code id} selects the update, integration flow
 * or reject-completed screen.
 */
public final class ComposeLambda implements Function2 {
    /**
     * 0 selects the update screen, 1 the integration flow, and any other value the
     * reject-completed screen.
     */
    public final int id;
    /**
     * Cast per branch, so pairing an id with the wrong fragment type throws ClassCastException.
     */
    public final Fragment fragment;

    public ComposeLambda(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Sentinel that rememberedValue returns for a slot never written, used below to detect the
        // first composition.
        Object emptySlot = Composer.Companion.getEmpty();
        Fragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    Composer skippingComposer;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        UpdateAppFragment updateFragment = (UpdateAppFragment) fragment;
                        // Mandatory maps to optional false and Optional to true; any other state
                        // throws NoWhenBranchMatchedException.
                        UpdateAppState currentState = ((UpdateAppViewModel) updateFragment.updateViewModel.getValue()).state;
                        boolean optional;
                        switch (currentState) {
                            case Mandatory:
                                optional = false;
                                break;
                            case Optional:
                                optional = true;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        boolean mandatory = !optional;
                        Composer composerImpl = composer;
                        // Each remembered value sits in its own replace group under a fixed key,
                        // and every start is matched by the endReplaceGroup that follows its
                        // remember step.
                        composerImpl.startReplaceGroup(283112213);
                        Object onBack = composerImpl.rememberedValue();
                        // Nothing is captured here, so the ClosePopupAction is created only on the
                        // first composition and reused afterwards.
                        if (onBack == emptySlot) {
                            onBack = new ClosePopupAction(1);
                            composerImpl.updateRememberedValue(onBack);
                        }
                        Function0 onBackAction = (Function0) onBack;
                        composerImpl.endReplaceGroup();
                        // mandatory is passed as the first argument, together with the remembered
                        // close action.
                        ComposeScreenCalls.backHandler(mandatory, onBackAction, composerImpl, 48, 0);
                        // State is read again for the content call after the back handler is set
                        // up.
                        UpdateAppState state = ((UpdateAppViewModel) updateFragment.updateViewModel.getValue()).state;
                        composerImpl.startReplaceGroup(283116663);
                        boolean fragmentChanged = composerImpl.changedInstance(updateFragment);
                        Object openGooglePlay = composerImpl.rememberedValue();
                        // Rebuilt when a different fragment instance arrives, so the reference
                        // never targets a stale fragment.
                        if (fragmentChanged || openGooglePlay == emptySlot) {
                            openGooglePlay = new BoundFunctionReference(0, updateFragment, UpdateAppFragment.class, "openGooglePlay",
                                    "openGooglePlay()V", 0, 2);
                            composerImpl.updateRememberedValue(openGooglePlay);
                        }
                        KFunction openGooglePlayReference = (KFunction) openGooglePlay;
                        composerImpl.endReplaceGroup();
                        Function0 openGooglePlayAction = (Function0) openGooglePlayReference;
                        // Looked up on every composition; the remembered navigateUp reference
                        // below is rebuilt only when this instance differs.
                        NavController navController = NavControllerFinder.findNavController(updateFragment);
                        composerImpl.startReplaceGroup(283118310);
                        boolean navControllerChanged = composerImpl.changedInstance(navController);
                        Object navigateUp = composerImpl.rememberedValue();
                        if (navControllerChanged || navigateUp == emptySlot) {
                            navigateUp = new BoundFunctionReference(0, navController, NavController.class, "navigateUp",
                                    "navigateUp()Z", 8, 0);
                            composerImpl.updateRememberedValue(navigateUp);
                        }
                        Function0 navigateUpAction = (Function0) navigateUp;
                        composerImpl.endReplaceGroup();
                        ComposeScreenCalls.updateAppContent(state, openGooglePlayAction, navigateUpAction, composerImpl, 0);
                    }
                    // Unit is returned in both the skipped and the drawn case, since Function2
                    // must return a value.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    Composer skippingComposer;
                    // As in the update branch, flags of 2 give 2 & 3 == 2 and allow a skip, while
                    // 3 or 0 always go on to draw.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Navigator[] navigators = new Navigator[0];
                        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                        Composer composerImpl = composer;
                        // The Android Context is read from LocalContext, so the restorer and
                        // factory built below use the composition's context.
                        Context context = (Context) composerImpl.consume(localContext);
                        Object[] inputs = Arrays.copyOf(navigators, 0);
                        Function1 restore = ComposeScreenCalls.navControllerRestorer(context);
                        Saver defaultSaver = SaverKt.autoSaver();
                        // The saver pairs ComposeScreenCalls.saveNavState with a restorer built
                        // from that context.
                        Saver saver = SaverKt.Saver(ComposeScreenCalls.saveNavState, restore);
                        boolean contextChanged = composerImpl.changedInstance(context);
                        Object createNavController = composerImpl.rememberedValue();
                        // The factory is rebuilt whenever the context instance changes.
                        if (contextChanged || createNavController == emptySlot) {
                            createNavController = ComposeScreenCalls.navControllerFactory(context);
                            composerImpl.updateRememberedValue(createNavController);
                        }
                        // The NavController comes from rememberSaveable with the empty inputs, the
                        // custom saver and the remembered factory.
                        NavController navController = (NavController) ComposeScreenCalls.rememberSaveable(inputs, saver, (Function0) createNavController,
                                composerImpl, 0, 4);
                        IntegrationFlowFragment integrationFragment = (IntegrationFlowFragment) fragment;
                        String startDestination;
                        // Without an order the flow starts at Request; with one, it starts at
                        // PreRequest when the user is missing or has no enabled integrations (a
                        // null list counts as empty), else at Select.
                        if (((IntegrationFlowFragmentArgs) integrationFragment.viewModel.getValue()).getOrder() == null) {
                            startDestination = "Request";
                        } else {
                            // The user comes from the fragment's PreferencesStore and may be null.
                            User user = ((PreferencesStore) integrationFragment.preferencesStore.getValue()).getUser();
                            List<Integration> enabledIntegrations;
                            if (user == null || (enabledIntegrations = user.getEnabledIntegrations()) == null) {
                                enabledIntegrations = CollectionsKt.emptyList();
                            }
                            startDestination = enabledIntegrations.isEmpty() ? "PreRequest" : "Select";
                        }
                        composerImpl.startReplaceGroup(-933533790);
                        // Uses | rather than || so both changedInstance calls always run, since
                        // each records its argument in the composer's slots.
                        boolean changed = composerImpl.changedInstance(integrationFragment) | composerImpl.changedInstance(navController);
                        Object graphBuilder = composerImpl.rememberedValue();
                        if (changed || graphBuilder == emptySlot) {
                            // The graph builder captures both the fragment and navController, so
                            // it is remembered until either instance changes.
                            graphBuilder = new ActionLambda(1, integrationFragment, navController);
                            composerImpl.updateRememberedValue(graphBuilder);
                        }
                        Function1 graphBuilderAction = (Function1) graphBuilder;
                        composerImpl.endReplaceGroup();
                        // Every optional parameter between startDestination and the graph builder
                        // is passed as null.
                        ComposeScreenCalls.navHost(navController, startDestination, null, null, null, null, null, null, null, null,
                                graphBuilderAction, composerImpl, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    Composer skippingComposer;
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Composer composerImpl = composer;
                        composerImpl.startReplaceGroup(501597460);
                        RejectCompletedFragment rejectFragment = (RejectCompletedFragment) fragment;
                        // This branch compares with changed, not changedInstance, before reusing
                        // the remembered ActionRunner.
                        boolean fragmentChanged = composerImpl.changed(rejectFragment);
                        Object action = composerImpl.rememberedValue();
                        if (fragmentChanged || action == emptySlot) {
                            action = new ActionRunner(rejectFragment, 18);
                            composerImpl.updateRememberedValue(action);
                        }
                        Function0 actionFunction = (Function0) action;
                        composerImpl.endReplaceGroup();
                        // Only the remembered action is passed; this screen takes no state from
                        // the fragment here.
                        ComposeScreenCalls.rejectCompletedContent(actionFunction, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
