package U5

/** A listenable future (Guava's ListenableFuture, as CameraX returns it). */
typealias a_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
