/*
 * Binds a menu row's string resource, icon and tap action onto the view_card_menu_item layout. The
 * holder looks up its text and icon views when it is given its row view. Each bind then writes the
 * model's values into those views and replaces the row's click listener, so a recycled row runs
 * only the action of the model bound last.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** A menu row with an icon and a name that opens a page of the card's rules. */
data class CardMenuItemRecyclerModel(
    @StringRes val text: Int,
    val clickListener: () -> Unit,
    @DrawableRes val iconId: Int,
) : RecyclerModel<CardMenuItemRecyclerModel.Holder>() {

    override fun getDefaultLayout() = R.layout.view_card_menu_item

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.text.setText(text)
        holder.icon.setImageResource(iconId)
        holder.itemView.setOnClickListener { clickListener() }
    }

    class Holder : RecyclerHolder() {
        /**
         * The whole row view is kept so bind can put the click listener on it, not only on the
         * text or icon.
         */
        lateinit var itemView: View
        lateinit var text: TextView
        lateinit var icon: ImageView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            text = itemView.findViewById(R.id.text)
            icon = itemView.findViewById(R.id.icon)
        }
    }
}
