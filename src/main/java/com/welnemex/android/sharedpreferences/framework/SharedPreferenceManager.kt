package com.welnemex.android.sharedpreferences.framework

import android.content.SharedPreferences

/** Base of the managers that keep their values in one [SharedPreferences] file. */
open class SharedPreferenceManager(val preferences: SharedPreferences) {

    /** An entry under [key] that reads as [noEntryValue] while nothing is stored. */
    fun <T> createEntry(key: String, noEntryValue: T): SharedPreferenceEntry<T> =
        SharedPreferenceEntry(preferences, key, noEntryValue)

    /** A string entry that reads as [noEntryValue] (often null) while nothing is stored. */
    fun createEntry(key: String, noEntryValue: String?): SharedPreferenceEntry<String?> =
        SharedPreferenceEntry(preferences, key, noEntryValue)

    /** Removes every value of this file. */
    open fun clear() {
        preferences.edit().clear().apply()
    }
}
