package com.welnemex.android.common.ui.recyclerview

import com.airbnb.epoxy.EpoxyController

/**
 * An [EpoxyController] whose subclasses return their rows from [createModels]. A property
 * delegated to [RebuildProperty] rebuilds the rows when it is set.
 */
abstract class RecyclerController : EpoxyController() {

    abstract fun createModels(): List<RecyclerModel<*>>

    final override fun buildModels() {
        createModels().forEach { it.addTo(this) }
    }
}
