/*
 * A recycler row that shows a drawable resource as the background of a wrap-content layout; the
 * holder keeps only the root view for bind to style.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview

import android.view.View
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

data class DrawableEpoxyModel(
    @DrawableRes val drawbleResource: Int,
) : RecyclerModel<DrawableEpoxyModel.DrawableViewHolder>() {

    class DrawableViewHolder : RecyclerHolder() {
        /**
         * Set in bindView, and bind reads it, so reading it before bindView has run throws.
         */
        lateinit var view: View

        override fun bindView(itemView: View) {
            view = itemView
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_wrap_content

    override fun createNewHolder() =
        DrawableViewHolder()

    override fun bind(holder: DrawableViewHolder) {
        super.bind(holder)
        // Replaces any background that the layout itself set.
        holder.view.setBackgroundResource(drawbleResource)
    }
}
