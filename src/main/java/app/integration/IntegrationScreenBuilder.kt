package app.integration

import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import kotlin.reflect.KFunction

// One composable lambda class shared by several integration destinations; [kind] selects which.
class IntegrationScreenBuilder(
    val fragment: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        panel: Any?,
        onSelect: Any?,
        slot: Any?,
        flag: Any?,
    ) {
        when (kind) {
            0 -> {
                panel as X.m_2
                onSelect as B2.n_2
                val c = slot as u0.m_2
                val integrationFlowFragment = fragment as IntegrationFlowFragment
                // The stored preference value is read once per composition and passed unchanged to
                // the screen.
                val selected = integrationFlowFragment.preferencesStore.value
                val navController = D.r_2.A(integrationFlowFragment)
                c as u0.p_2
                c.Q(330309684)
                val invalid = c.h(navController)
                var finder = c.G()
                if (invalid || finder == u0.l_2.a) {
                    val b = Q4.b_2(
                        0,
                        navController,
                        B2.T_2::class.java,
                        "navigateUp",
                        "navigateUp()Z",
                        8,
                        2,
                    )
                    c.a0(b)
                    finder = b
                }
                val onBack = finder as Function0<Unit>
                c.p(false)
                c.Q(330311942)
                val invalid2 = c.h(integrationFlowFragment)
                var finder3 = c.G()
                if (invalid2 || finder3 == u0.l_2.a) {
                    val ref = G4.d_2(
                        1,
                        integrationFlowFragment,
                        IntegrationFlowFragment::class.java,
                        "goToIntegration",
                        "goToIntegration(Ljava/lang/String;)V",
                        0,
                        5,
                    )
                    c.a0(ref)
                    finder3 = ref
                }
                val navigate = finder3 as KFunction<*>
                c.p(false)
                com.bumptech.glide.f_2.a(selected, onBack, navigate as Function1<Any?, Unit>, c, 8)
                return Unit
            }
            1 -> {
                panel as X.m_2
                onSelect as B2.n_2
                val c = slot as u0.m_2
                val integrationFlowFragment = fragment as IntegrationFlowFragment
                val flowState = integrationFlowFragment.flowState.value as IntegrationFlowState
                // The title resource depends only on whether an integration is already set in the
                // flow state.
                val str = if (flowState.integration != null) {
                    2131951862
                } else {
                    2131952299
                }
                val title = a.a_2.K(
                    c,
                    str,
                )
                c as u0.p_2
                c.Q(330351815)
                val invalid3 = c.h(integrationFlowFragment)
                var finder4 = c.G()
                if (invalid3 || finder4 == u0.l_2.a) {
                    val ref2 = E4.c_2(
                        integrationFlowFragment,
                        13,
                    )
                    c.a0(ref2)
                    finder4 = ref2
                }
                val onAction = finder4 as Function0<Unit>
                c.p(false)
                h6.u0_2.d(title, onAction, c, 0)
                return Unit
            }
            else -> {
                val content = onSelect as Function1<Any?, Unit>
                val composer = slot as u0.m_2
                val composed = (flag as Number).toInt()
                // Fold the "changed" state of both arguments into the flags unless the caller already did.
                val captured = if (composed and 6 == 0) {
                    val panelChanged = if (composed and 8 == 0) {
                        (composer as u0.p_2).f(panel)
                    } else {
                        (composer as u0.p_2).h(panel)
                    }
                    composed or if (panelChanged) {
                        4
                    } else {
                        2
                    }
                } else {
                    composed
                }
                // Example: flags 0 with both arguments unchanged becomes 2 or 16 = 18.
                val final = if (captured and 48 == 0) {
                    captured or if ((composer as u0.p_2).h(content)) {
                        32
                    } else {
                        16
                    }
                } else {
                    captured
                }
                val c = composer as u0.p_2
                // When both fields read unchanged (bits 147 equal 146) and the composer allows
                // skipping, the body is skipped; otherwise it runs with the per-argument fields
                // (mask 126).
                if (final and 147 != 146 || !c.x()) {
                    (fragment as C0.d_2).invoke(
                        panel,
                        content,
                        composer,
                        final and 126,
                    )
                } else {
                    c.L()
                }
                return Unit
            }
        }
    }
}
