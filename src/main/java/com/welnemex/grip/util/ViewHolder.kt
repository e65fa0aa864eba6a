package com.welnemex.grip.util

import android.util.SparseArray
import android.view.View

/**
 * Keeps the child views of a recycled list row in the row's tag, so each is looked up once.
 */
object ViewHolder {

    @JvmStatic
    fun getHeldView(row: View, id: Int): View {
        @Suppress("UNCHECKED_CAST")
        val held = row.tag as? SparseArray<View> ?: SparseArray<View>().also { row.tag = it }
        return held[id] ?: row.findViewById<View>(id).also { held.put(id, it) }
    }
}
