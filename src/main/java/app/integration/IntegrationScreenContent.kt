/*
 * A single Function4 composable lambda renders one of three integration views, chosen by kind.
 * Branch 0 draws a bar with a navigateUp back callback and an ActionRunner bound to the
 * NavController held in extra. Branch 1 obtains an IntegrationFlowViewModel from the back-stack
 * entry's store, collects its uiState, and passes the state and four remembered view-model
 * callbacks to IntegrationsScreen. It also hands a ScopedLoadJobContent to launchedEffect, keyed
 * on the state's result. The default branch draws the body: either a Box with a centered progress
 * indicator, or a scrollable column with one IntegrationItem per model. Each remembered callback
 * sits in its own keyed replace group and is rebuilt only when the values it captures change.
 */
package app.integration

import app.screens.IntegrationScreens
import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import kotlin.reflect.KFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.navigation.NavBackStackEntry
import app.brirorel.viewmodel.ActionRunner
import app.gallery.compositeKeyHash
import app.templates.ui.ReferenceDispatcher
import app.ui.callbacks.CallbackDispatcher
import app.ui.screens.BoundFunctionReference
import core.CompositionHelpers
import layouts.BoxLayouts
import layouts.ColumnMeasurePolicies
import navhost.NavControllerFinder
import node.NodeSetters
import runtime.Updaters
import u0.ComposerImpl
import u0.ComposerKeys
import ui.Alignments
import ui.ComposedModifiers

// One composable lambda class shared by several integration destinations; [kind] selects which.
class IntegrationScreenContent(
    val kind: Int,
    val context: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The third argument is the Composer in every branch. The second is a NavBackStackEntry in
     * branches 0 and 1 and a Boolean in the default branch.
     */
    override fun invoke(
        panel: Any?,
        transition: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Compared with rememberedValue() to detect a slot that has not yet been written on first
        // composition.
        val empty = ComposerKeys.Empty
        when (kind) {
            0 -> {
                panel as AnimatedContentScope
                transition as NavBackStackEntry
                val c = composer as Composer
                // context must be an IntegrationFlowFragment here, or the cast throws.
                val navController = NavControllerFinder.findNavController(context as IntegrationFlowFragment)
                c as ComposerImpl
                // Distinct group keys keep each remembered slot at a stable position, so the reads
                // and writes below match up across recompositions.
                c.startReplaceGroup(330298644)
                val invalid = c.changedInstance(navController)
                var finder = c.rememberedValue()
                if (invalid || finder == empty) {
                    // The wrapped navController.navigateUp reference is rebuilt only when
                    // findNavController returns a different instance.
                    finder = BoundFunctionReference(0, navController, androidx.navigation.NavController::class.java, "navigateUp", "navigateUp()Z", 8, 1)
                    c.updateRememberedValue(finder)
                }
                val onBack = finder as Function0<Unit>
                c.endReplaceGroup()
                c.startReplaceGroup(330300932)
                // extra is a NavController in branches 0 and 1 but a Function1 in the default
                // branch, so it must match the kind it was built with.
                val navigation = extra as androidx.navigation.NavController
                val invalid2 = c.changedInstance(navigation)
                var finder2 = c.rememberedValue()
                if (invalid2 || finder2 == empty) {
                    val ref = ActionRunner(
                        navigation,
                        12,
                    )
                    c.updateRememberedValue(ref)
                    finder2 = ref
                }
                val onOpenDrawer = finder2 as Function0<Unit>
                c.endReplaceGroup()
                // The back callback and the ActionRunner callback are passed with changed flags 0.
                com.bumptech.glide.e_2.g(onBack, onOpenDrawer, c, 0)
                return Unit
            }
            1 -> {
                panel as AnimatedContentScope
                transition as NavBackStackEntry
                val c = composer as Composer
                c as ComposerImpl
                c.startReplaceGroup(330317356)
                val fragment = context as IntegrationFlowFragment
                val invalid2 = c.changedInstance(fragment)
                var finder2 = c.rememberedValue()
                if (invalid2 || finder2 == empty) {
                    // The remembered CallbackDispatcher bound to the fragment becomes the view
                    // model's initializer lambda.
                    val ref2 = CallbackDispatcher(
                        fragment,
                        22,
                    )
                    c.updateRememberedValue(ref2)
                    finder2 = ref2
                }
                val initializer = finder2 as Function1<Any?, Any?>
                c.endReplaceGroup()
                c.startReplaceGroup(419377738)
                // The back-stack entry serves as the ViewModelStoreOwner; if the safe cast yields
                // null, an IllegalStateException is thrown.
                val owner = (transition as? androidx.lifecycle.ViewModelStoreOwner) ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
                val modelClass = IntegrationFlowViewModel::class
                // The factory has a single initializer, for IntegrationFlowViewModel, which is the
                // remembered lambda from above.
                val factoryBuilder = androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(IntegrationFlowViewModel::class, initializer as androidx.lifecycle.viewmodel.CreationExtras.() -> IntegrationFlowViewModel)
                val viewModel = viewModelOf(
                    modelClass,
                    owner,
                    factoryBuilder.build(),
                    if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        androidx.lifecycle.viewmodel.CreationExtras.Empty
                    },
                    c,
                ) as IntegrationFlowViewModel
                c.endReplaceGroup()
                // The collected uiState value is read on each composition and cast to
                // IntegrationsState.
                val state = composeValue(c) { viewModel.uiState.collectAsState() }.value as IntegrationsState
                val navController2 = NavControllerFinder.findNavController(fragment)
                c.startReplaceGroup(330329076)
                val invalid3 = c.changedInstance(navController2)
                var finder3 = c.rememberedValue()
                if (invalid3 || finder3 == empty) {
                    finder3 = BoundFunctionReference(0, navController2, androidx.navigation.NavController::class.java, "navigateUp", "navigateUp()Z", 8, 3)
                    c.updateRememberedValue(finder3)
                }
                val onBack = finder3 as Function0<Unit>
                c.endReplaceGroup()
                c.startReplaceGroup(330331219)
                // The three view-model callbacks are keyed only on the viewModel instance, so they
                // survive recompositions while the same instance comes back.
                val invalid4 = c.changedInstance(viewModel)
                var finder4 = c.rememberedValue()
                if (invalid4 || finder4 == empty) {
                    // Wraps viewModel.onSelectIntegration, which takes one integration model.
                    val adapted = ReferenceDispatcher(
                        1,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onSelectIntegration",
                        "onSelectIntegration(Lcom/prividex/brirorel/main/integration/IntegrationsState\$IntegrationModel;)V",
                        0,
                        6,
                    )
                    c.updateRememberedValue(adapted)
                    finder4 = adapted
                }
                val onSelect = finder4 as KFunction<*>
                c.endReplaceGroup()
                c.startReplaceGroup(330333422)
                val invalid5 = c.changedInstance(viewModel)
                var finder5 = c.rememberedValue()
                if (invalid5 || finder5 == empty) {
                    val adapted2 = BoundFunctionReference(
                        0,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onDismissError",
                        "onDismissError()V",
                        0,
                        12,
                    )
                    c.updateRememberedValue(adapted2)
                    finder5 = adapted2
                }
                val onDismissError = finder5 as KFunction<*>
                c.endReplaceGroup()
                c.startReplaceGroup(330335498)
                val invalid6 = c.changedInstance(viewModel)
                var finder6 = c.rememberedValue()
                if (invalid6 || finder6 == empty) {
                    val adapted3 = BoundFunctionReference(
                        0,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onContinue",
                        "onContinue()V",
                        0,
                        13,
                    )
                    c.updateRememberedValue(adapted3)
                    finder6 = adapted3
                }
                val onContinue = finder6 as KFunction<*>
                c.endReplaceGroup()
                // The collected state and the four remembered callbacks are passed with changed
                // flags 8.
                IntegrationScreens.IntegrationsScreen(
                    state,
                    onBack,
                    onSelect as Function1<Any?, Unit>,
                    onContinue as Function0<Unit>,
                    onDismissError as Function0<Unit>,
                    c,
                    8,
                )
                // The result is read before the effect so that it can serve as the effect's key.
                val result = state.result
                c.startReplaceGroup(330338655)
                // The non-short-circuit or runs every changedInstance call on each composition, so
                // each records its slot even when an earlier check is already true.
                val invalid7 = c.changedInstance(state) or c.changedInstance(viewModel)
                val navigation2 = extra as androidx.navigation.NavController
                val invalid8 = invalid7 or c.changedInstance(navigation2)
                var finder7 = c.rememberedValue()
                if (invalid8 || finder7 == empty) {
                    // The effect body captures state, viewModel and the NavController, and is
                    // rebuilt when any of the three instances changes.
                    val ref3 = ScopedLoadJobContent(
                        state,
                        viewModel,
                        navigation2,
                        null,
                    )
                    c.updateRememberedValue(ref3)
                    finder7 = ref3
                }
                val content = finder7 as Function2<Any?, Any?, Any?>
                c.endReplaceGroup()
                // launchedEffect receives result as the key, together with the remembered body.
                launchedEffect(result, content, c)
                return Unit
            }
            else -> {
                panel as AnimatedContentScope
                // The Boolean chooses the layout: true draws the progress box, false the list of
                // integrations.
                val fillWidth = transition as Boolean
                val c = composer as Composer
                if (fillWidth) {
                    c as ComposerImpl
                    c.startReplaceGroup(563917039)
                    val maxWidth = androidx.compose.foundation.layout.c_2.c
                    // The Box measure policy aligns children to the top start.
                    val rowMeasureBlocks = BoxLayouts.rememberBoxMeasurePolicy(
                        Alignments.topStart,
                        false,
                    )
                    // The composite hash, the local map and the materialized modifier are all read
                    // before the node starts, because the setters below apply them to that node.
                    val compositeKeyHash = c.compositeKeyHash
                    val onRtl = c.currentCompositionLocalMap
                    val modifierNode = ComposedModifiers.materialize(maxWidth, c)
                    val nodeConstructor = NodeSetters.nodeFactory
                    c.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (c.inserting) {
                        c.createNode(nodeConstructor)
                    } else {
                        c.useNode()
                    }
                    Updaters.set(
                        rowMeasureBlocks,
                        NodeSetters.setMeasurePolicy,
                        c,
                    )
                    Updaters.set(
                        onRtl,
                        NodeSetters.setCompositionLocalMap,
                        c,
                    )
                    val compositeKeyHashUpdate = NodeSetters.setCompositeKeyHash
                    // The hash is written when inserting or when it differs from the stored value;
                    // otherwise the write is skipped.
                    if (c.inserting || compositeKeyHash != c.rememberedValue()) {
                        CompositionHelpers.applyCompositeKeyHash(
                            compositeKeyHash,
                            c,
                            compositeKeyHash,
                            compositeKeyHashUpdate,
                        )
                    }
                    Updaters.set(
                        modifierNode,
                        NodeSetters.setModifier,
                        c,
                    )
                    // A progress indicator is centered in the Box through boxAlign, with zero
                    // values and 0 flags.
                    progressIndicator(
                        boxAlign(
                            Alignment.Center,
                        ),
                        0L,
                        0.0f,
                        0L,
                        0,
                        c,
                        0,
                    )
                    // endNode closes startReusableNode, and endReplaceGroup closes the group
                    // opened at the start of this branch.
                    c.endNode()
                    c.endReplaceGroup()
                } else {
                    c as ComposerImpl
                    c.startReplaceGroup(564224900)
                    val maxWidth2 = androidx.compose.foundation.layout.c_2.c
                    // The remembered scroll state feeds scrollModifier, so the column keeps its
                    // scroll position across recompositions.
                    val rowMeasureBlocks2 = rememberScroll(
                        c,
                    )
                    val fillModifier = scrollModifier(
                        maxWidth2,
                        rowMeasureBlocks2,
                    )
                    val rowMeasureBlocks3 = androidx.compose.foundation.layout.Arrangement
                    val spacing = spacedBy(
                        12,
                        Alignment.Top,
                    )
                    val fillWidth2 = Alignment.CenterHorizontally
                    val composerImpl = c
                    val rowScopeInstance = ColumnMeasurePolicies.columnMeasurePolicy(
                        spacing,
                        fillWidth2,
                        composerImpl,
                        6,
                    )
                    // The column node is emitted in the same order as the Box above: hash, locals
                    // and modifier first, then create or reuse, then the setters.
                    val compositeKeyHash2 = c.compositeKeyHash
                    val onRtl2 = c.currentCompositionLocalMap
                    val modifierNode2 = ComposedModifiers.materialize(fillModifier, c)
                    val nodeConstructor2 = NodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(nodeConstructor2)
                    } else {
                        c.useNode()
                    }
                    Updaters.set(
                        rowScopeInstance,
                        NodeSetters.setMeasurePolicy,
                        c,
                    )
                    Updaters.set(
                        onRtl2,
                        NodeSetters.setCompositionLocalMap,
                        c,
                    )
                    val compositeKeyHashUpdate2 = NodeSetters.setCompositeKeyHash
                    if (c.inserting || compositeKeyHash2 != c.rememberedValue()) {
                        CompositionHelpers.applyCompositeKeyHash(
                            compositeKeyHash2,
                            c,
                            compositeKeyHash2,
                            compositeKeyHashUpdate2,
                        )
                    }
                    Updaters.set(
                        modifierNode2,
                        NodeSetters.setModifier,
                        c,
                    )
                    // The loop runs inside its own group, so a changing number of items stays
                    // contained within it.
                    c.startReplaceGroup(694273331)
                    val st = context as IntegrationsState
                    val integrationModels = st.integrations.iterator()
                    while (integrationModels.hasNext()) {
                        val item = integrationModels.next()
                        val model = item as IntegrationModel
                        val name = model.name
                        // An item counts as selected only when its id equals the state's
                        // selectedId.
                        val isSelected = model.id == st.selectedId
                        // Every item opens a group with the same key, so remembered callbacks are
                        // matched by position in the list.
                        c.startReplaceGroup(-1431708961)
                        val that = extra as Function1<Any?, Unit>
                        // changed compares by equality. The ItemSelectAction is rebuilt when
                        // either the selection callback or the model at this position differs.
                        val invalid9 = c.changed(that) or c.changed(model)
                        var finder8 = c.rememberedValue()
                        if (invalid9 || finder8 == empty) {
                            // Binds the selection callback to this model so that the item can
                            // report its own selection.
                            val ref4 = ItemSelectAction(
                                4,
                                that,
                                model,
                            )
                            c.updateRememberedValue(ref4)
                            finder8 = ref4
                        }
                        val onSelected = finder8 as Function0<Unit>
                        c.endReplaceGroup()
                        // Each row gets the model's name, its isConnected flag, the computed
                        // selection and its remembered callback, with flags 0.
                        IntegrationScreens.IntegrationItem(
                            name,
                            model.isConnected,
                            isSelected,
                            onSelected,
                            c,
                            0,
                        )
                    }
                    // The groups close in reverse order of opening: the list group, then the
                    // column node, then the branch's replace group.
                    c.endReplaceGroup()
                    c.endNode()
                    c.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
