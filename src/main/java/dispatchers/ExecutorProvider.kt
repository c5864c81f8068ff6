/*
 * Component factories that fetch a qualified Executor from the container and wrap it as a
 * coroutine dispatcher, with the mode chosen at construction. The companion holds one shared
 * instance per mode. Each provide call wraps the executor again, so dispatchers are not cached
 * here.
 */
package dispatchers

import components.ComponentFactory
import components.Qualified
import container.ComponentContainer
import executors.DefaultExecutorQualifier
import executors.IoExecutorQualifier
import executors.LiteExecutorQualifier
import executors.UiExecutorQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(private val value: Int) : ComponentFactory<Any> {

    /**
     * UI, IO and compute map to their own qualifiers, while DEFAULT, BACKGROUND and any unknown
     * mode all resolve the default executor, e.g. ExecutorProvider(9) behaves like
     * defaultExecutor.
     */
    override fun provide(container: ComponentContainer) = when(value) {
        DEFAULT -> container.get(Qualified(DefaultExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        UI -> container.get(Qualified(UiExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        IO -> container.get(Qualified(IoExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        COMPUTE -> container.get(Qualified(LiteExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        BACKGROUND -> container.get(Qualified(DefaultExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
        else -> container.get(Qualified(DefaultExecutorQualifier::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    companion object {
        private const val DEFAULT = 0
        private const val UI = 1
        private const val IO = 2
        private const val COMPUTE = 3
        private const val BACKGROUND = 4

        @JvmField
        val defaultExecutor = ExecutorProvider(DEFAULT)

        @JvmField
        val uiExecutor = ExecutorProvider(UI)

        @JvmField
        val ioExecutor = ExecutorProvider(IO)

        @JvmField
        val computeExecutor = ExecutorProvider(COMPUTE)

        @JvmField
        val backgroundExecutor = ExecutorProvider(BACKGROUND)
    }
}
