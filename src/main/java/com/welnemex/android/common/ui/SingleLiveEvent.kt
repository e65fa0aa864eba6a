package com.welnemex.android.common.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-shot events such as navigation or a snackbar: a value set once is
 * delivered to observers once, and is not delivered again when an observer resubscribes, for
 * example after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Observes the events whose value is not null.
     */
    @MainThread
    fun observeNonNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
        observe(owner) { value -> value?.let { observer(it) } }
    }

    /**
     * Fires an event of type [Unit], which carries no value.
     */
    @MainThread
    fun call() {
        @Suppress("UNCHECKED_CAST")
        value = Unit as T
    }
}
