package com.welnemex.grip.loader

import android.os.Bundle

/**
 * Gives each loader class its own loader id, in the order the classes first ask. The ids are kept
 * in the saved state, so a recreated activity finds its loaders again under the same ids.
 */
class LoaderIdProvider(savedInstanceState: Bundle?) {

    private val ids: MutableMap<String, Int> = savedInstanceState?.getBundle(KEY_LOADER_IDS)?.let { saved ->
        saved.keySet().associateWithTo(mutableMapOf()) { saved.getInt(it) }
    } ?: mutableMapOf()

    @Synchronized
    fun getLoaderId(clazz: Class<*>): Int =
        ids.getOrPut(clazz.name) { (ids.values.maxOrNull() ?: FIRST_LOADER_ID - 1) + 1 }

    @Synchronized
    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_LOADER_IDS, Bundle().apply { ids.forEach { (name, id) -> putInt(name, id) } })
    }

    companion object {
        private const val KEY_LOADER_IDS = "loaderIds"
        private const val FIRST_LOADER_ID = 1000
    }
}
