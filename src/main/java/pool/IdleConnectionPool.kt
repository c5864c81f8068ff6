package pool

import java.util.concurrent.TimeUnit

/** Stand-in for OkHttp's RealConnectionPool: the scheduler of its cleanup and its keep-alive time unit. */
class IdleConnectionPool(@JvmField val scheduler: Any?, @JvmField val timeUnit: TimeUnit)
