/*
 * A suspend function object that ignores its scope argument and only calls loader.load().
 */
package app.font

import kotlinx.coroutines.CoroutineScope

class ReloadSuspendLambda(
    val loader: AsyncFontLoader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
