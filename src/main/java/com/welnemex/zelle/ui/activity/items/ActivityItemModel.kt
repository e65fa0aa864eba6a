/*
 * A row model for one activity item inside the card. Each bind reapplies the section background,
 * click handler, divider visibility, avatar and three texts. Recycled views therefore never keep
 * another row's values. The holder caches all child views once, in bindView. The StringProviders
 * are resolved through the row's context at bind time.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.activity.ActivityAvatarView
import com.welnemex.zelle.ui.activity.ActivityItem
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider

/** One payment or request of the activity card; a tap opens it. */
data class ActivityItemModel(
    private val section: CardBackground.Section,
    private val showBottomDivider: Boolean,
    private val activityItem: ActivityItem,
    private val onClick: () -> Unit,
) : RecyclerModel<ActivityItemModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_activity

    override fun bind(holder: Holder) {
        val context = holder.itemView.context
        holder.itemView.setCardSection(section)
        // The listener is replaced on every bind so a recycled row calls this item's onClick, not
        // its previous one.
        holder.itemView.setOnClickListener { onClick() }
        // The divider is hidden when showBottomDivider is false.
        holder.divider.isVisible = showBottomDivider
        // Initials are resolved to text before display, while an avatar URL is passed straight to
        // the avatar view.
        when (val avatar = activityItem.avatarViewState) {
            is AvatarViewState_InitialsProvider -> holder.avatar.setInitials(avatar.value.provideString(context))
            is AvatarViewState_AvatarUrl -> holder.avatar.setImage(avatar.value)
        }
        holder.name.text = activityItem.name.provideString(context)
        holder.description.text = activityItem.description.provideString(context)
        holder.amount.text = activityItem.amount.provideString(context)
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var divider: View
        lateinit var avatar: ActivityAvatarView
        lateinit var name: TextView
        lateinit var description: TextView
        lateinit var amount: TextView

        override fun bindView(itemView: View) {
            // The root view is kept for the background and click listener that bind sets on it.
            this.itemView = itemView
            divider = itemView.findViewById(R.id.divider)
            avatar = itemView.findViewById(R.id.avatar)
            name = itemView.findViewById(R.id.name)
            description = itemView.findViewById(R.id.description)
            amount = itemView.findViewById(R.id.amount)
        }
    }
}
