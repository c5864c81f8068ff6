/*
 * Builds Compose runtime lambdas for callers that pass a Composer themselves.
 */
package lambdas

import androidx.compose.runtime.Composer

/** A restartable composable lambda. */
typealias ComposableLambda = runtime.ComposableLambda

/** ComposableLambda.kt: the composable lambda of [block] under [key] (tracked). */
object ComposableLambdaFactory {
    /**
     * Always builds a new tracked instance from key and block; composer is not read, so nothing is
     * remembered between calls.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): runtime.ComposableLambda =
        runtime.ComposableLambda(true, key, block)
}
