/*
 * Gives Compose runtime types short names in the runtime package and adds helpers around the
 * composer. These are the empty-slot sentinel, an updater that applies a value to the emitted node
 * only when the value changes, and a wrapper that calls through to the runtime's own composable
 * lambda. All four composer aliases name the same public Composer interface.
 */
package runtime

import androidx.compose.runtime.internal.ComposableLambda as RealComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Obfuscated names of the Compose runtime, pointed at the real classes. */
typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl is internal in the runtime; its public face is [androidx.compose.runtime.Composer]. */
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias ComposeContext = androidx.compose.runtime.Composer

typealias ComposeContextImpl = androidx.compose.runtime.Composer

/** A derived state read through `.value`. */
typealias DerivedValue = androidx.compose.runtime.State<Any?>

/** A snapshot state holder read through `.value`. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>

/** Sentinel values of the slot table. */
object Composers {
    /** The value `rememberedValue()` returns for an empty slot. */
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Node updaters (the runtime's `Updater.set`). */
object Updaters {
    /**
     * Runs [block] on the node being emitted when [value] differs from the remembered one (or the
     * node is being inserted), as `Updater.set` does.
     */
    @JvmStatic
    fun <T, V> set(value: V, block: T.(V) -> Unit, composer: androidx.compose.runtime.Composer) {
        // While inserting, the node is new, so the value is applied whatever the slot holds.
        // Otherwise an equal remembered value skips the update: setting the same modifier twice
        // runs block only once.
        if (composer.inserting || composer.rememberedValue() != value) {
            // Storing the value before applying it makes the next call with an equal value skip.
            composer.updateRememberedValue(value)
            // apply schedules block to run against the current node when the changes are applied,
            // not immediately.
            composer.apply(value, block)
        }
    }
}

/**
 * A restartable composable lambda (the runtime's ComposableLambdaImpl), built through the
 * runtime's own `composableLambdaInstance`.
 */
class ComposableLambda(
    val tracked: Boolean,
    val key: Int,
    val block: Any
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Any?> {

    /**
     * Built once per wrapper. key and tracked are passed through so the runtime can identify the
     * lambda and restart it.
     */
    val lambda: RealComposableLambda = composableLambdaInstance(key, tracked, block)

    /**
     * changed carries the caller's change flags through unaltered.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Any? =
        lambda.invoke(composer, changed)
}

/** Java-style reads of [androidx.compose.runtime.Composer.skipping]. */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/**
 * Both functions read the same property, so Java callers can use either name.
 */
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping
