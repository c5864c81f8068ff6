package common

import androidx.lifecycle.G_2

/** A LiveData event holder: set and update set the value on the main thread, post and load post it. */
open class DataSource<T> : G_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun set(value: T) = setValue(value)

    fun update(value: T) = setValue(value)

    fun post(value: T) = postValue(value)

    fun load(value: T) = postValue(value)
}
