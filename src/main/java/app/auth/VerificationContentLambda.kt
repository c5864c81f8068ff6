/*
 * Computes Compose change bits for the state (2 same, 4 changed) and the callback (16 same, 32
 * changed) unless the caller already supplied them, then either skips the group or hands both,
 * with bits masked by 0x7e, to e_2.n.
 */
package app.auth

import androidx.compose.runtime.Composer

class VerificationContentLambda : Function4<State, Function1<VerifyCodeIntent, Unit>, Composer, Int, Unit> {
    override fun invoke(state: State, onIntent: Function1<VerifyCodeIntent, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(state)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onIntent)) 32 else 16
        }
        // Skips the content when neither argument changed since the last composition.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            com.bumptech.glide.e_2.n(state, onIntent, composer, dirty and 0x7e)
        }
    }

    /**
     * One shared instance, exposed under both names.
     */
    companion object {
        @JvmField
        val instance = VerificationContentLambda()

        @JvmField
        val INSTANCE = instance
    }
}
