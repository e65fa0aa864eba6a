package com.welnemex.android.common.ui

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that always holds a value, so [getValue] never returns null.
 */
open class NonNullMutableLiveData<T : Any>(initialValue: T) : MutableLiveData<T>(initialValue) {

    override fun getValue(): T = super.getValue()!!

    override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }

    /**
     * Sets the value to [update] applied to the current one, which the lambda reads as `this` or
     * as its parameter.
     */
    fun applyUpdate(update: T.(T) -> T) {
        val current = value
        value = current.update(current)
    }

    /**
     * Same as [applyUpdate]; callers read the current value as `this` or as the lambda parameter.
     */
    fun update(update: T.(T) -> T) = applyUpdate(update)
}
