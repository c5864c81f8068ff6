package E1

/** A listenable future of a camera operation. */
typealias l_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
