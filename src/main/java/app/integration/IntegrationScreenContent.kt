package app.integration

import app.screens.IntegrationScreens
import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import kotlin.reflect.KFunction

// One composable lambda class shared by several integration destinations; [kind] selects which.
class IntegrationScreenContent(
    val kind: Int,
    val context: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        panel: Any?,
        transition: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // u0.l_2.a is the slot value meaning nothing has been remembered yet; each cached callback
        // below is rebuilt when its slot holds it.
        val empty = u0.l_2.a
        // 0 is the back and drawer screen, 1 the integrations list, and any other value a single
        // content row built from the captured state.
        when (kind) {
            0 -> {
                panel as X.m_2
                transition as B2.n_2
                val c = composer as u0.m_2
                val navController = D.r_2.A(context as IntegrationFlowFragment)
                c as u0.p_2
                // Each Q(...)/p(false) pair is a group with a fixed key; the keys must stay unique
                // and the pairs balanced or slot reads shift.
                c.Q(330298644)
                // The callback is rebuilt only when the nav controller instance changed, keeping a
                // stable lambda across recompositions.
                val invalid = c.h(navController)
                var finder = c.G()
                if (invalid || finder == empty) {
                    finder = Q4.b_2(0, navController, B2.T_2::class.java, "navigateUp", "navigateUp()Z", 8, 1)
                    c.a0(finder)
                }
                val onBack = finder as Function0<Unit>
                c.p(false)
                c.Q(330300932)
                val navigation = extra as B2.T_2
                val invalid2 = c.h(navigation)
                var finder2 = c.G()
                if (invalid2 || finder2 == empty) {
                    val ref = E4.c_2(
                        navigation,
                        12,
                    )
                    c.a0(ref)
                    finder2 = ref
                }
                val onOpenDrawer = finder2 as Function0<Unit>
                c.p(false)
                com.bumptech.glide.e_2.g(onBack, onOpenDrawer, c, 0)
                return Unit
            }
            1 -> {
                panel as X.m_2
                transition as B2.n_2
                val c = composer as u0.m_2
                c as u0.p_2
                c.Q(330317356)
                val fragment = context as IntegrationFlowFragment
                val invalid2 = c.h(fragment)
                var finder2 = c.G()
                if (invalid2 || finder2 == empty) {
                    val ref2 = B4.b_2(
                        fragment,
                        22,
                    )
                    c.a0(ref2)
                    finder2 = ref2
                }
                val initializer = finder2 as Function1<Any?, Any?>
                c.p(false)
                c.R(419377738)
                // Throws when no ViewModelStoreOwner is in scope, rather than creating a view
                // model with no owner.
                val owner = y2.b_2.a(c) ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
                val modelClass = IntegrationFlowViewModel::class
                // The factory maps IntegrationFlowViewModel to the remembered initializer, so the
                // view model is built from the fragment-supplied creator.
                val factoryBuilder = u.V_2(10)
                factoryBuilder.c(IntegrationFlowViewModel::class, initializer)
                val viewModel = h6.u0_2.J(
                    modelClass,
                    owner,
                    factoryBuilder.d(),
                    if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        // Owners with a default factory supply their own creation extras; others
                        // get the empty extras x2.a_2.b.
                        owner.defaultViewModelCreationExtras
                    } else {
                        x2.a_2.b
                    },
                    c,
                ) as IntegrationFlowViewModel
                c.p(false)
                // Reading the state through the collector subscribes this content, so it
                // recomposes when uiState emits.
                val state = E.i_2.m(viewModel.uiState, c).value as IntegrationsState
                val navController2 = D.r_2.A(fragment)
                c.Q(330329076)
                val invalid3 = c.h(navController2)
                var finder3 = c.G()
                if (invalid3 || finder3 == empty) {
                    finder3 = Q4.b_2(0, navController2, B2.T_2::class.java, "navigateUp", "navigateUp()Z", 8, 3)
                    c.a0(finder3)
                }
                val onBack = finder3 as Function0<Unit>
                c.p(false)
                c.Q(330331219)
                // The three view model callbacks are each remembered against the view model alone,
                // so they survive state changes.
                val invalid4 = c.h(viewModel)
                var finder4 = c.G()
                if (invalid4 || finder4 == empty) {
                    val adapted = G4.d_2(
                        1,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onSelectIntegration",
                        "onSelectIntegration(Lcom/prividex/brirorel/main/integration/IntegrationsState\$IntegrationModel;)V",
                        0,
                        6,
                    )
                    c.a0(adapted)
                    finder4 = adapted
                }
                val onSelect = finder4 as KFunction<*>
                c.p(false)
                c.Q(330333422)
                val invalid5 = c.h(viewModel)
                var finder5 = c.G()
                if (invalid5 || finder5 == empty) {
                    val adapted2 = L0.g_2(
                        0,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onDismissError",
                        "onDismissError()V",
                        0,
                        12,
                    )
                    c.a0(adapted2)
                    finder5 = adapted2
                }
                val onDismissError = finder5 as KFunction<*>
                c.p(false)
                c.Q(330335498)
                val invalid6 = c.h(viewModel)
                var finder6 = c.G()
                if (invalid6 || finder6 == empty) {
                    val adapted3 = L0.g_2(
                        0,
                        viewModel,
                        IntegrationFlowViewModel::class.java,
                        "onContinue",
                        "onContinue()V",
                        0,
                        13,
                    )
                    c.a0(adapted3)
                    finder6 = adapted3
                }
                val onContinue = finder6 as KFunction<*>
                c.p(false)
                IntegrationScreens.IntegrationsScreen(
                    state,
                    onBack,
                    onSelect as Function1<Any?, Unit>,
                    onContinue as Function0<Unit>,
                    onDismissError as Function0<Unit>,
                    c,
                    8,
                )
                val result = state.result
                c.Q(330338655)
                // The effect content depends on state, view model and navigation together; a
                // change in any one rebuilds it.
                val invalid7 = c.h(state) or c.h(viewModel)
                val navigation2 = extra as B2.T_2
                val invalid8 = invalid7 or c.h(navigation2)
                var finder7 = c.G()
                if (invalid8 || finder7 == empty) {
                    val ref3 = ScopedLoadJobContent(
                        state,
                        viewModel,
                        navigation2,
                        null,
                    )
                    c.a0(ref3)
                    finder7 = ref3
                }
                val content = finder7 as Function2<Any?, Any?, Any?>
                c.p(false)
                // The effect is keyed on state.result, so it restarts only when the result
                // changes.
                u0.H_2.e(result, content, c)
                return Unit
            }
            else -> {
                panel as X.m_2
                val fillWidth = transition as Boolean
                val c = composer as u0.m_2
                // true shows the single wide layout; false lists every integration in a row with
                // 12 spacing.
                if (fillWidth) {
                    c as u0.p_2
                    c.Q(563917039)
                    val maxWidth = androidx.compose.foundation.layout.c_2.c
                    val rowMeasureBlocks = e0.o_2.e(
                        G0.b_2.a,
                        false,
                    )
                    val compositeKeyHash = c.P
                    val onRtl = c.m()
                    val modifierNode = G0.a_2.d(maxWidth, c)
                    val nodeConstructor = f1.g_2.b
                    // The node is created while inserting and reused otherwise; the N calls after
                    // this point then update that node.
                    c.U()
                    if (c.O) {
                        c.l(nodeConstructor)
                    } else {
                        c.d0()
                    }
                    u0.d_2.N(
                        rowMeasureBlocks,
                        f1.g_2.e,
                        c,
                    )
                    u0.d_2.N(
                        onRtl,
                        f1.g_2.d,
                        c,
                    )
                    val compositeKeyHashUpdate = f1.g_2.f
                    // The key hash is written on insertion or when it differs from the stored one,
                    // avoiding a write on every pass.
                    if (c.O || compositeKeyHash != c.G()) {
                        B.A_2.A(
                            compositeKeyHash,
                            c,
                            compositeKeyHash,
                            compositeKeyHashUpdate,
                        )
                    }
                    u0.d_2.N(
                        modifierNode,
                        f1.g_2.c,
                        c,
                    )
                    r0.x_2.a(
                        androidx.compose.foundation.layout.b_2.a.a(
                            G0.b_2.b,
                        ),
                        0L,
                        0.0f,
                        0L,
                        0,
                        c,
                        0,
                    )
                    // p(true) closes the node group and p(false) the outer keyed group; order must
                    // mirror the opens.
                    c.p(true)
                    c.p(false)
                } else {
                    c as u0.p_2
                    c.Q(564224900)
                    val maxWidth2 = androidx.compose.foundation.layout.c_2.c
                    val rowMeasureBlocks2 = a.a_2.B(
                        c,
                    )
                    val fillModifier = a.a_2.L(
                        maxWidth2,
                        rowMeasureBlocks2,
                    )
                    val rowMeasureBlocks3 = e0.i_2.a
                    val spacing = e0.f_2(
                        12,
                        e0.h_2.c,
                    )
                    val fillWidth2 = G0.b_2.l
                    val composerImpl = c
                    val rowScopeInstance = e0.s_2.a(
                        spacing,
                        fillWidth2,
                        composerImpl,
                        6,
                    )
                    val compositeKeyHash2 = c.P
                    val onRtl2 = c.m()
                    val modifierNode2 = G0.a_2.d(fillModifier, c)
                    val nodeConstructor2 = f1.g_2.b
                    c.U()
                    if (c.O) {
                        c.l(nodeConstructor2)
                    } else {
                        c.d0()
                    }
                    u0.d_2.N(
                        rowScopeInstance,
                        f1.g_2.e,
                        c,
                    )
                    u0.d_2.N(
                        onRtl2,
                        f1.g_2.d,
                        c,
                    )
                    val compositeKeyHashUpdate2 = f1.g_2.f
                    if (c.O || compositeKeyHash2 != c.G()) {
                        B.A_2.A(
                            compositeKeyHash2,
                            c,
                            compositeKeyHash2,
                            compositeKeyHashUpdate2,
                        )
                    }
                    u0.d_2.N(
                        modifierNode2,
                        f1.g_2.c,
                        c,
                    )
                    c.Q(694273331)
                    val st = context as IntegrationsState
                    val integrationModels = st.integrations.iterator()
                    // Each item is its own keyed group, so each row's callback is remembered per
                    // position.
                    while (integrationModels.hasNext()) {
                        val item = integrationModels.next()
                        val model = item as IntegrationsState.IntegrationModel
                        val name = model.name
                        // An item is shown selected only when its id equals selectedId; a null
                        // selectedId selects none unless an id is also null.
                        val isSelected = model.id == st.selectedId
                        c.Q(-1431708961)
                        val that = extra as Function1<Any?, Unit>
                        // Uses f, not h, for the comparison; the select callback is rebuilt when
                        // either the handler or the model changes.
                        val invalid9 = c.f(that) or c.f(model)
                        var finder8 = c.G()
                        if (invalid9 || finder8 == empty) {
                            val ref4 = V3.d_2(
                                4,
                                that,
                                model,
                            )
                            c.a0(ref4)
                            finder8 = ref4
                        }
                        val onSelected = finder8 as Function0<Unit>
                        c.p(false)
                        IntegrationScreens.IntegrationItem(
                            name,
                            model.icon,
                            isSelected,
                            onSelected,
                            c,
                            0,
                        )
                    }
                    // Closes the item loop group, then the row node, then the outer group, in
                    // reverse of how they opened.
                    c.p(false)
                    c.p(true)
                    c.p(false)
                }
                return Unit
            }
        }
    }
}
