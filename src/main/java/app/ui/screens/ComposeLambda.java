package app.ui.screens;

import B2.T_2;
import B2.h0_2;

import D.r_2;

import D0.q_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.Fragment;

import app.base.ActionLambda;

import app.device.PreferencesStore;

import app.integration.IntegrationFlowArgs;

import app.recommendation.ClosePopupAction;

import com.prividex.brirorel.api.model.User;
import com.prividex.brirorel.enums.Integration;
import com.prividex.brirorel.main.integration.IntegrationFlowFragment;
import com.prividex.brirorel.main.order.orderpreview.rejectcompleted.RejectCompletedFragment;
import com.prividex.brirorel.main.update.UpdateAppFragment;
import com.prividex.brirorel.main.update.UpdateAppState;

import h6.u0_2;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import u0.T0_2;
import u0.Z_2;
import u0.l_2;
import u0.m_2;
import u0.p_2;

/**
 * Composable content of a fragment; {@code id} selects the update, integration flow
 * or reject-completed screen.
 */
public final class ComposeLambda implements Function2 {
    public final int id;
    public final Fragment fragment;

    public ComposeLambda(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Z_2 emptySlot = l_2.a;
        Fragment fragment = this.fragment;
        // Each id expects a different Fragment subclass, and the cast fails if the id and fragment
        // don't match.
        switch (id) {
            case 0:
                {
                    m_2 composer = (m_2) o;
                    p_2 skippingComposer;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
                        skippingComposer.L();
                    } else {
                        UpdateAppFragment updateFragment = (UpdateAppFragment) fragment;
                        UpdateAppState currentState = ((UpdateAppViewModel) updateFragment.updateViewModel.getValue()).state;
                        boolean optional;
                        // Mandatory gives mandatory = true and Optional gives false; any other
                        // state throws.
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
                        p_2 composerImpl = (p_2) composer;
                        composerImpl.Q(283112213);
                        Object onBack = composerImpl.G();
                        // There is no change check here, so this callback is built only when G
                        // yields the empty slot and is reused after that.
                        if (onBack == emptySlot) {
                            onBack = new ClosePopupAction(1);
                            composerImpl.a0(onBack);
                        }
                        Function0 onBackAction = (Function0) onBack;
                        composerImpl.p(false);
                        l7.d_2.b(mandatory, onBackAction, composerImpl, 48, 0);
                        // The state is read again here rather than reusing currentState, so it is
                        // read twice per run.
                        UpdateAppState state = ((UpdateAppViewModel) updateFragment.updateViewModel.getValue()).state;
                        composerImpl.Q(283116663);
                        boolean fragmentChanged = composerImpl.h(updateFragment);
                        Object openGooglePlay = composerImpl.G();
                        // The callback is rebuilt only when the fragment changed or nothing is
                        // stored yet; otherwise the earlier reference is reused.
                        if (fragmentChanged || openGooglePlay == emptySlot) {
                            openGooglePlay = new L0.g_2(0, updateFragment, UpdateAppFragment.class, "openGooglePlay",
                                    "openGooglePlay()V", 0, 2);
                            composerImpl.a0(openGooglePlay);
                        }
                        KFunction openGooglePlayReference = (KFunction) openGooglePlay;
                        composerImpl.p(false);
                        Function0 openGooglePlayAction = (Function0) openGooglePlayReference;
                        T_2 navController = r_2.A(updateFragment);
                        composerImpl.Q(283118310);
                        boolean navControllerChanged = composerImpl.h(navController);
                        Object navigateUp = composerImpl.G();
                        // A new navigateUp reference is made only when the nav controller differs
                        // from the one seen before.
                        if (navControllerChanged || navigateUp == emptySlot) {
                            navigateUp = new BoundFunctionReference(0, navController, T_2.class, "navigateUp",
                                    "navigateUp()Z", 8, 0);
                            composerImpl.a0(navigateUp);
                        }
                        Function0 navigateUpAction = (Function0) navigateUp;
                        composerImpl.p(false);
                        u0_2.e(state, openGooglePlayAction, navigateUpAction, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    m_2 composer = (m_2) o;
                    p_2 skippingComposer;
                    // Same skip test as in case 0.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
                        skippingComposer.L();
                    } else {
                        // With no navigators, the inputs passed to C are an empty array.
                        h0_2[] navigators = new h0_2[0];
                        T0_2 localContext = AndroidCompositionLocals_androidKt.b;
                        p_2 composerImpl = (p_2) composer;
                        Context context = (Context) composerImpl.k(localContext);
                        Object[] inputs = Arrays.copyOf(navigators, 0);
                        D0.g_2 restore = new D0.g_2(context, 1);
                        x6.f_2 defaultSaver = q_2.a;
                        x6.f_2 saver = new x6.f_2(6, D2.r_2.c, restore);
                        boolean contextChanged = composerImpl.h(context);
                        Object createNavController = composerImpl.G();
                        if (contextChanged || createNavController == emptySlot) {
                            createNavController = new A4.b_2(context, 7);
                            composerImpl.a0(createNavController);
                        }
                        T_2 navController = (T_2) V5.b_2.C(inputs, saver, (Function0) createNavController,
                                composerImpl, 0, 4);
                        IntegrationFlowFragment integrationFragment = (IntegrationFlowFragment) fragment;
                        String startDestination;
                        // With no order the flow starts at "Request". With an order it starts at
                        // "Select" if the user has any enabled integrations, else at "PreRequest".
                        if (((IntegrationFlowArgs) integrationFragment.viewModel.getValue()).order == null) {
                            startDestination = "Request";
                        } else {
                            User user = ((PreferencesStore) integrationFragment.preferencesStore.getValue()).getUser();
                            List<Integration> enabledIntegrations;
                            // A missing user or a null list counts as no enabled integrations.
                            if (user == null || (enabledIntegrations = user.getEnabledIntegrations()) == null) {
                                enabledIntegrations = CollectionsKt.emptyList();
                            }
                            startDestination = enabledIntegrations.isEmpty() ? "PreRequest" : "Select";
                        }
                        composerImpl.Q(-933533790);
                        // Non-short-circuit OR, so h runs for both the fragment and the nav
                        // controller on every pass. With || the second call would be skipped
                        // whenever the first returns true.
                        boolean changed = composerImpl.h(integrationFragment) | composerImpl.h(navController);
                        Object graphBuilder = composerImpl.G();
                        if (changed || graphBuilder == emptySlot) {
                            graphBuilder = new ActionLambda(1, integrationFragment, navController);
                            composerImpl.a0(graphBuilder);
                        }
                        Function1 graphBuilderAction = (Function1) graphBuilder;
                        composerImpl.p(false);
                        u0_2.b(navController, startDestination, null, null, null, null, null, null, null, null,
                                graphBuilderAction, composerImpl, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    m_2 composer = (m_2) o;
                    p_2 skippingComposer;
                    // Same skip test as in case 0.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
                        skippingComposer.L();
                    } else {
                        p_2 composerImpl = (p_2) composer;
                        composerImpl.Q(501597460);
                        RejectCompletedFragment rejectFragment = (RejectCompletedFragment) fragment;
                        // This case checks the fragment with f, while the other cases use h.
                        boolean fragmentChanged = composerImpl.f(rejectFragment);
                        Object action = composerImpl.G();
                        if (fragmentChanged || action == emptySlot) {
                            action = new E4.c_2(rejectFragment, 18);
                            composerImpl.a0(action);
                        }
                        Function0 actionFunction = (Function0) action;
                        composerImpl.p(false);
                        X0.c_2.d(actionFunction, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
