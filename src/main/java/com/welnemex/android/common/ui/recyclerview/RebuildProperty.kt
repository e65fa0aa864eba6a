package com.welnemex.android.common.ui.recyclerview

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A controller property that requests a model build each time it is set.
 */
class RebuildProperty<T>(private var value: T) : ReadWriteProperty<EpoxyController, T> {

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.requestModelBuild()
    }
}
