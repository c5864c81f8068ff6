package processes

/** One process of the app's uid: whether it is this process, its name, pid and importance. */
data class ProcessInfo(
    @JvmField val isDefaultProcess: Boolean,
    @JvmField val processName: String,
    @JvmField val pid: Int,
    @JvmField val importance: Int
)
