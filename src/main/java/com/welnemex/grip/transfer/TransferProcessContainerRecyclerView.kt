/*
 * A RecyclerView that always lays out its rows in one vertical column with a LinearLayoutManager,
 * and has its members injected from the application component as soon as it is built.
 */
package com.welnemex.grip.transfer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.GripApplication

/** The vertical list of the transfers hub. */
class TransferProcessContainerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
        GripApplication.injectableComponent.inject(this)
    }
}
