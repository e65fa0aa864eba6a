/*
 * A row model for an empty group of the activity card. Its text, icon and card section are fixed
 * at construction. On each bind it reapplies the section background, the icon and the text
 * resolved through the view's context. The holder caches the root view and both child views once,
 * in bindView, for later binds.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.R

/** A group of the activity card that has nothing in it: an icon and a message. */
data class ActivityEmptyGroupModel(
    private val text: StringProvider,
    @DrawableRes private val icon: Int,
    private val section: CardBackground.Section,
) : RecyclerModel<ActivityEmptyGroupModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_activity_empty_group

    override fun bind(holder: Holder) {
        // The section is set on every bind because recycled rows may have held a different
        // section.
        holder.itemView.setCardSection(section)
        holder.icon.setImageResource(icon)
        holder.text.text = text.provideString(holder.text.context)
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var icon: ImageView
        lateinit var text: TextView

        override fun bindView(itemView: View) {
            // The root view is kept because bind needs it for the background, not just the
            // children.
            this.itemView = itemView
            icon = itemView.findViewById(R.id.icon)
            text = itemView.findViewById(R.id.text)
        }
    }
}
