package com.welnemex.android.common.ui

import androidx.lifecycle.Observer

/**
 * An [Observer] that passes on only non-null values.
 */
class NonNullObserver<T : Any>(private val onChangedNonNull: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onChangedNonNull)
    }
}
