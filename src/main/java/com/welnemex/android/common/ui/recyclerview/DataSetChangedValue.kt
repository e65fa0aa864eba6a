package com.welnemex.android.common.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An adapter property that notifies the adapter that its data set changed each time the value
 * changes.
 */
class DataSetChangedValue<T>(private var value: T) : ReadWriteProperty<RecyclerView.Adapter<*>, T> {

    override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): T = value

    override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            thisRef.notifyDataSetChanged()
        }
    }
}
