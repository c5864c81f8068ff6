/*
 * Bridges a call with untyped arguments to Compose's AnimatedContent. The content arrives either
 * as a runtime.ComposableLambda or as a Function4, and it is brought to one lambda shape before
 * the content is emitted.
 */
package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery.emitComposable

/** AnimatedContent.kt as compiled code calls it (the default transition and alignment). */
object AnimatedContents {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun AnimatedContent(
        targetState: Any?,
        modifier: Modifier?,
        transitionSpec: Any?,
        contentAlignment: Any?,
        label: String,
        contentKey: Any?,
        content: Any,
        composer: Composer,
        changed: Int
    ) {
        // A composable lambda of (scope, state): the runtime's lambda, or a compiled Function4.
        val body: (AnimatedContentScope, Any?, Composer, Int) -> Any? =
            if (content is runtime.ComposableLambda) { scope, state, c, changed -> content.lambda.invoke(scope, state, c, changed) }
            else content as Function4<AnimatedContentScope, Any?, Composer, Int, Any?>
        emitComposable(composer) {
            // A null modifier becomes Modifier. Each target state is passed to the body with the
            // current composer and the changed flags 0.
            AnimatedContent(targetState = targetState, modifier = modifier ?: Modifier, label = label) { state ->
                body.invoke(this, state, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
