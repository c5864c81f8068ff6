/*
 * A single Function4 composable lambda renders one of three integration destinations, chosen by
 * kind. Branches 0 and 1 read state from an IntegrationFlowFragment. They remember their callbacks
 * in keyed replace groups, so each callback is rebuilt only when the object it is bound to
 * changes, and then they call a screen composable. Any other kind treats fragment as a
 * ComposableLambda. It folds the changed state of the two forwarded arguments into the flags and
 * either invokes that lambda or skips to the group end.
 */
package app.integration

import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import kotlin.reflect.KFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import app.brirorel.viewmodel.ActionRunner
import app.screens.IntegrationScreens
import app.templates.ui.ReferenceDispatcher
import app.ui.screens.BoundFunctionReference
import navhost.NavControllerFinder
import resources.StringResources
import u0.ComposerImpl
import u0.ComposerKeys

// One composable lambda class shared by several integration destinations; [kind] selects which.
class IntegrationScreenBuilder(
    val fragment: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * In branches 0 and 1, the third argument is the Composer and the fourth is not read. The
     * default branch reads the second argument as content and the fourth as an Int of changed
     * flags.
     */
    override fun invoke(
        panel: Any?,
        onSelect: Any?,
        slot: Any?,
        flag: Any?,
    ) {
        when (kind) {
            0 -> {
                // These casts assert the types the destination passes, and throw
                // ClassCastException on anything else.
                panel as AnimatedContentScope
                onSelect as NavBackStackEntry
                val c = slot as androidx.compose.runtime.Composer
                val integrationFlowFragment = fragment as IntegrationFlowFragment
                // The preference value is read once per composition and passed straight to the
                // screen.
                val selected = integrationFlowFragment.preferencesStore.value
                val navController = NavControllerFinder.findNavController(integrationFlowFragment)
                c as ComposerImpl
                // Each start/end replace group wraps one remember. The stored reference is reused
                // across recompositions and rebuilt only when navController is a different
                // instance or the slot is still Empty.
                c.startReplaceGroup(330309684)
                val invalid = c.changedInstance(navController)
                var finder = c.rememberedValue()
                if (invalid || finder == ComposerKeys.Empty) {
                    val b = BoundFunctionReference(
                        0,
                        navController,
                        androidx.navigation.NavController::class.java,
                        "navigateUp",
                        "navigateUp()Z",
                        8,
                        2,
                    )
                    c.updateRememberedValue(b)
                    finder = b
                }
                val onBack = finder as Function0<Unit>
                c.endReplaceGroup()
                c.startReplaceGroup(330311942)
                // The second remembered callback is keyed on the fragment instance rather than the
                // nav controller.
                val invalid2 = c.changedInstance(integrationFlowFragment)
                var finder3 = c.rememberedValue()
                if (invalid2 || finder3 == ComposerKeys.Empty) {
                    val ref = ReferenceDispatcher(
                        1,
                        integrationFlowFragment,
                        IntegrationFlowFragment::class.java,
                        "goToIntegration",
                        "goToIntegration(Ljava/lang/String;)V",
                        0,
                        5,
                    )
                    c.updateRememberedValue(ref)
                    finder3 = ref
                }
                val navigate = finder3 as KFunction<*>
                c.endReplaceGroup()
                // The screen receives the stored value, the back callback and the goToIntegration
                // reference, with changed flags 8.
                com.bumptech.glide.f_2.a(selected, onBack, navigate as Function1<Any?, Unit>, c, 8)
                return Unit
            }
            1 -> {
                panel as AnimatedContentScope
                onSelect as NavBackStackEntry
                val c = slot as androidx.compose.runtime.Composer
                val integrationFlowFragment = fragment as IntegrationFlowFragment
                val flowState = integrationFlowFragment.flowState.value as IntegrationFlowState
                // One of two string resource ids is chosen, depending on whether
                // flowState.integration is null.
                val str = if (flowState.integration != null) {
                    2131951862
                } else {
                    2131952299
                }
                val title = StringResources.stringResource(
                    c,
                    str,
                )
                c as ComposerImpl
                c.startReplaceGroup(330351815)
                // The ActionRunner bound to the fragment is rebuilt only when the fragment
                // instance changes.
                val invalid3 = c.changedInstance(integrationFlowFragment)
                var finder4 = c.rememberedValue()
                if (invalid3 || finder4 == ComposerKeys.Empty) {
                    val ref2 = ActionRunner(
                        integrationFlowFragment,
                        13,
                    )
                    c.updateRememberedValue(ref2)
                    finder4 = ref2
                }
                val onAction = finder4 as Function0<Unit>
                c.endReplaceGroup()
                // The title and the remembered action go to RequestSentScreen with changed flags
                // 0.
                IntegrationScreens.RequestSentScreen(title, onAction, c, 0)
                return Unit
            }
            else -> {
                // In this branch, panel is forwarded unchanged, onSelect carries the content
                // lambda, slot the composer, and flag the Int flags.
                val content = onSelect as Function1<Any?, Unit>
                val composer = slot as androidx.compose.runtime.Composer
                val composed = (flag as Number).toInt()
                // Fold the "changed" state of both arguments into the flags unless the caller already did.
                val captured = if (composed and 6 == 0) {
                    val panelChanged = if (composed and 8 == 0) {
                        (composer as ComposerImpl).changed(panel)
                    } else {
                        (composer as ComposerImpl).changedInstance(panel)
                    }
                    composed or if (panelChanged) {
                        4
                    } else {
                        2
                    }
                } else {
                    composed
                }
                // Bits in mask 48 hold content's state: 32 marks it changed and 16 unchanged.
                // Example: captured 4 with unchanged content gives 4 or 16, which is 20.
                val final = if (captured and 48 == 0) {
                    captured or if ((composer as ComposerImpl).changedInstance(content)) {
                        32
                    } else {
                        16
                    }
                } else {
                    captured
                }
                val c = composer as ComposerImpl
                // Skipping needs final and 147 to equal 146 while the composer is skipping. For
                // example, 146 (2, 16 and 128 set) skips, while a 4 or 32 bit leaves bit 2 or 16
                // clear and forces the call. Passing final and 126 keeps only bits 2 through 64.
                if (final and 147 != 146 || !c.skipping) {
                    (fragment as ComposableLambda).invoke(
                        panel,
                        content,
                        composer,
                        final and 126,
                    )
                } else {
                    // Skipping leaves the previously emitted content of this group in place.
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
