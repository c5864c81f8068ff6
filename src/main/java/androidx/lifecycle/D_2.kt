package androidx.lifecycle

/**
 * LiveData under the name the obfuscated Java bindings use (the type of the observed fields):
 * d = getValue. G_2 (MutableLiveData) extends it, so every app LiveData field fits.
 */
open class D_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    open fun d(): T? = getValue()
}
