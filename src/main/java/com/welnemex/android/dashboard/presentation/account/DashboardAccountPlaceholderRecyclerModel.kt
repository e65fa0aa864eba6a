/*
 * Recycler row for an empty slot of the accounts carousel. bind resolves the optional string
 * resource into the message view and sets or clears its click listener, so a reused holder keeps
 * no earlier text or listener.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R

/**
 * An empty slot of the accounts carousel, with an optional message; clickable only with a
 * [clickListener].
 */
data class DashboardAccountPlaceholderRecyclerModel(
    val message: Int?,
    val clickListener: (() -> Unit)?,
) : RecyclerModel<DashboardAccountPlaceholderRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.row_dashboard_account_placeholder

    override fun bind(holder: Holder) {
        // A null message sets the text to null, which leaves the view empty.
        holder.message.text = message?.let { holder.message.context.getString(it) }
        holder.message.isClickable = clickListener != null
        // A null listener removes any listener from an earlier bind.
        holder.message.setOnClickListener(clickListener?.let { listener -> View.OnClickListener { listener() } })
    }

    class Holder : RecyclerHolder() {
        lateinit var message: TextView

        override fun bindView(itemView: View) {
            message = itemView.findViewById(R.id.dashboard_account_placeholder_message)
        }
    }
}
