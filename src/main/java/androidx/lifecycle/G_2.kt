package androidx.lifecycle

/**
 * MutableLiveData under the name the obfuscated callers use, with their one-letter members:
 * k = setValue, l = postValue, d = getValue.
 */
open class G_2<T> : D_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun k(value: T) = setValue(value)

    fun l(value: T) = postValue(value)

    override fun d(): T? = getValue()
}
