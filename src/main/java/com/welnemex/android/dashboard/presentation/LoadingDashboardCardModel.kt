/*
 * Recycler row for a card whose data is still loading. The holder finds the title view once in
 * bindView, and each bind writes the card's title into it.
 */
package com.welnemex.android.dashboard.presentation

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R

/**
 * A card whose data has not arrived yet: its title over a spinner.
 */
data class LoadingDashboardCardModel(val title: String) : RecyclerModel<LoadingDashboardCardModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.card_loading

    override fun bind(holder: Holder) {
        holder.title.text = title
    }

    class Holder : RecyclerHolder() {
        /**
         * lateinit: bindView must set it before bind reads it.
         */
        lateinit var title: TextView

        override fun bindView(itemView: View) {
            title = itemView.findViewById(R.id.loading_card_title)
        }
    }
}
