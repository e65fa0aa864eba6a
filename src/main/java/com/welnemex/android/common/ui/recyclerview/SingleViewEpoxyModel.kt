package com.welnemex.android.common.ui.recyclerview

import android.view.View
import androidx.annotation.LayoutRes

/**
 * A row that shows a layout as it is, with nothing bound.
 */
data class SingleViewEpoxyModel(@LayoutRes private val rowLayout: Int) :
    RecyclerModel<SingleViewEpoxyModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = rowLayout

    class Holder : RecyclerHolder() {
        override fun bindView(itemView: View) = Unit
    }
}
