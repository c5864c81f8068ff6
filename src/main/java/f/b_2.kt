package f

/** An activity result callback. */
fun interface b_2<T> {
    fun b(result: T)
}
