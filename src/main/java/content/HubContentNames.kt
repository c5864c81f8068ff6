/*
 * Holds the types and restart blocks of a compiled screen that AppDelegate renders. ComposeState
 * carries the load status, and PagerLayout and ComposeNodeFactory carry the loaded content and its
 * pages. PointerHandler blocks touches during a transition. The restart classes capture a call's
 * arguments so the composer can run that call again.
 */
package content

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gallery.AppDelegate
import app.gallery.emitComposable

/** Holder of a screen's load status (read through `status.value`). */
class ComposeState(@JvmField val status: State<Any?>)

/** The loaded status: the pages' [content]. */
class PagerLayout(@JvmField val content: Any?)

/** The pages built from loaded content (remembered per load state). */
class ComposeNodeFactory(@JvmField val pages: Any?)

/** The key of the pointer-blocking gesture input. */
object GestureKey {
    /**
     * One instance for the app's lifetime, so pointer input keyed on it is not restarted by
     * recomposition.
     */
    @JvmField
    val key: Any = Any()
}

/**
 * Pointer input that, while a transition runs, consumes every pointer change so no gesture
 * reaches the content below ([navController] is the screen's state, [tag] unused).
 */
class PointerHandler(@JvmField val navController: ComposeState, @JvmField val tag: Any?) {
    val block: suspend PointerInputScope.() -> Unit = {
        awaitEachGesture {
            // The loop never ends by itself, so touches stay blocked until the pointer input
            // coroutine is cancelled, as when it leaves the composition.
            while (true) {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            }
        }
    }
}

/** The pager of loaded pages. */
object PagerViews {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Pager(
        pages: ComposeNodeFactory,
        onNavigateBack: () -> Unit,
        modifier: Modifier?,
        onCustomContent: Any,
        composer: Composer,
        changed: Int
    ) {
        // Emits only a Box with the given modifier, or with the plain Modifier when none is given.
        emitComposable(composer) {
            Box(modifier ?: Modifier)
        }
    }
}

/** Restart block of [AppDelegate.renderStateContent]. */
class RestartContent(
    private val state: ComposeState,
    private val onNavigateBack: () -> Unit,
    private val modifier: Modifier?,
    private val onCustomContent: Any,
    private val changed: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Re-runs renderStateContent with the captured arguments. It also sets the lowest changed
        // bit, which compiled Compose code uses to mark a forced recomposition.
        AppDelegate.renderStateContent(state, onNavigateBack, modifier, onCustomContent, composer, changed or 1)
    }
}

/** Restart block of [AppDelegate.renderScaffold]. */
class RestartScaffold(
    private val navController: ComposeState,
    private val onError: () -> Unit,
    private val onNavigateBack: Any,
    private val modifier: Modifier?,
    private val isTransitioning: Boolean,
    private val content: runtime.ComposableLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppDelegate.renderScaffold(navController, onError, onNavigateBack, modifier, isTransitioning, content, composer, changed or 1)
    }
}
