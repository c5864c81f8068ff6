/*
 * Turns already compiled composable lambdas into fragment views. Each overload wraps the lambda in
 * a ComposeView and calls it with the composer of the running composition.
 */
package compose

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import app.compose.createComposeView

/** Builds fragment views from compiled composable lambdas. */
object MigrationsFactory {
    /** A ComposeView running [content] (a composable lambda taking the composer and its flags). */
    @JvmStatic
    fun createComposeView(fragment: Fragment, content: Function2<Composer, Int, Any?>): View =
        fragment.createComposeView {
            // Passes 0 as the changed flags, giving the lambda no information about its
            // parameters.
            content.invoke(currentComposer, 0)
        }

    /** A ComposeView running the restartable composable lambda [content]. */
    @JvmStatic
    fun createComposeView(fragment: Fragment, content: runtime.ComposableLambda): View =
        fragment.createComposeView {
            content.invoke(currentComposer, 0)
        }
}
