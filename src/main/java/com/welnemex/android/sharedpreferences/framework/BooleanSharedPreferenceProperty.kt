/*
 * Backs a Boolean property of a SharedPreferenceManager with its preferences file. Reads fall back
 * to the default while the key is absent.
 */
package com.welnemex.android.sharedpreferences.framework

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean property of a [SharedPreferenceManager] stored under [key]. */
class BooleanSharedPreferenceProperty(
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<SharedPreferenceManager, Boolean> {

    /**
     * Reads the owner's preferences on every access, so nothing is cached here.
     */
    override fun getValue(thisRef: SharedPreferenceManager, property: KProperty<*>): Boolean =
        thisRef.preferences.getBoolean(key, defaultValue)

    override fun setValue(thisRef: SharedPreferenceManager, property: KProperty<*>, value: Boolean) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // failed write is not reported back.
        thisRef.preferences.edit().putBoolean(key, value).apply()
    }
}
