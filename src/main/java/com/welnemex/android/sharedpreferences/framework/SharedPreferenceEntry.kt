package com.welnemex.android.sharedpreferences.framework

import android.content.SharedPreferences
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.reflect.KProperty

/**
 * One value kept under [key]. Setting null removes it, so it reads as the no-entry value again.
 */
class SharedPreferenceEntry<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val noEntryValue: T
) {

    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (preferences.contains(key)) preferences.all[key] as T else noEntryValue

    fun set(value: T) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference value $value")
        }
        editor.apply()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

    /** Emits the current value, then the new value after each change of this key (non-null values only). */
    fun observe(): Observable<T> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key || changedKey == null) emitter.onNext(get()!!)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(get()!!)
    }

    /** The current value, then the value after each change of this key, as a flow. */
    fun observeFlow(): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key || changedKey == null) trySend(get())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(get())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
