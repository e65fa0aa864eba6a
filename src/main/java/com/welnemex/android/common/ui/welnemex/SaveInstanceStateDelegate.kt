/*
 * Keeps a Parcelable property value across saved-state restores through the owner's
 * SavedStateRegistry. The constructor attaches a one-shot lifecycle observer. On ON_CREATE, that
 * observer registers this object as a provider under its key and, if the registry holds a restored
 * Bundle, replaces the value with the restored one. Reads and writes go to the held value, and
 * saveState packs whatever value is current when the state is saved.
 */
package com.welnemex.android.common.ui.welnemex

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KProperty

/**
 * A custom delegate for encapsulating more easily Bundle Saved State / onSaveInstanceState
 */
class SaveInstanceStateDelegate<T : Parcelable>(savedStateRegistryOwner: SavedStateRegistryOwner, value: T)
    : SavedStateRegistry.SavedStateProvider {

    companion object {
        /**
         * Key prefix: each delegate appends its property name, since the registry
         * allows one provider per key.
         */
        private const val PROVIDER = "SaveStateDelegateProvider"
        /**
         * Inner Bundle key, which can be fixed because each provider gets its own Bundle.
         */
        private const val KEY = "SavedStateDelegateValue"
    }

    private var value = value

    private var key = PROVIDER

    /**
     * Runs when a property is declared with this delegate, so a property named token gets the key
     * SaveStateDelegateProvider:token.
     */
    operator fun provideDelegate(thisRef: SavedStateRegistryOwner, property: KProperty<*>): SaveInstanceStateDelegate<T> {
        key = "$PROVIDER:${property.name}"
        return this
    }

    init {
        // Register the provider and restore the saved value once the owner reaches ON_CREATE.
        savedStateRegistryOwner.lifecycle.addAfterCreatedListener {
            val registry = savedStateRegistryOwner.savedStateRegistry
            registry.registerSavedStateProvider(key, this)
            // Null when nothing was saved under this key, as on first creation, and in that case
            // the initial value stays.
            val bundle = registry.consumeRestoredStateForKey(key)
            bundle?.getParcelable<T>(KEY)?.let { restoredValue ->
                this.value = restoredValue
            }
        }
    }

    operator fun getValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun saveState(): Bundle {
        return bundleOf(KEY to value)
    }
}

fun <T : Parcelable> SavedStateRegistryOwner.savedInstanceState(initialValue: T) =
    SaveInstanceStateDelegate(this, initialValue)

/**
 * Runs the action on the first ON_CREATE only, then removes the observer so it never runs again.
 */
private inline fun Lifecycle.addAfterCreatedListener(crossinline run: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                run()
                removeObserver(this)
            }
        }
    })
}
