/*
 * Shows the add-profile row and calls the given callback when it is clicked. The holder keeps the
 * row view from bindView, and bind attaches the click listener to that view.
 */
package com.welnemex.android.user.presentation

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.user.R

/** The row under the signed-in users that adds another profile. */
data class AddProfileRecyclerModel(
    private val addProfileClickListener: () -> Unit,
) : RecyclerModel<AddProfileRecyclerModel.Holder>() {

    override fun getDefaultLayout() = R.layout.row_add_profile

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnSingleClickListener { addProfileClickListener() }
    }

    class Holder : RecyclerHolder() {
        lateinit var view: View

        /**
         * Stores the row view for bind. bindView must run before bind, or reading the lateinit
         * view throws.
         */
        override fun bindView(itemView: View) {
            view = itemView
        }
    }
}
