/*
 * Renders one reward requirement row in a view-binding recycler list: an icon, a name, an optional
 * status label, and a check mark. The check mark's visibility and the row's colors follow whether
 * the requirement is met. Colors are read from theme attributes each time the row binds, so they
 * follow the current theme.
 */
package com.welnemex.android.account.presentation.rewards

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.ViewAccountRewardsRequirementBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr

internal data class AccountRewardsRequirementModel(
    @DrawableRes private val icon: Int,
    private val name: String,
    private val isMet: Boolean,
    private val label: StringProvider?,
) : ViewBindingRecyclerModel<ViewAccountRewardsRequirementBinding>(ViewAccountRewardsRequirementBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsRequirementBinding>) {
        super.bind(holder)
        holder.views.icon.setImageResource(icon)
        holder.views.name.text = name
        // A null label provider leaves the label text null, so the row shows no status text.
        holder.views.label.text = label?.provideString(holder.context)
        // Both branches set every color and the check mark visibility, so a recycled holder never
        // keeps the styling of the row it showed before.
        if (isMet) {
            holder.views.icon.imageColor = getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_secondary_color)
            holder.views.name.setTextColor(getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_secondary_color))
            holder.views.checkMark.isVisible = true
            // Met rows mute the icon and name to the secondary color but mark the label with the
            // completed color.
            holder.views.label.setTextColor(getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_completed_color))
        } else {
            holder.views.icon.imageColor = getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_primary_color)
            holder.views.name.setTextColor(getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_primary_color))
            holder.views.checkMark.isVisible = false
            holder.views.label.setTextColor(getColorIntFromAttr(context = holder.context, attr = R.attr.body_text_primary_color))
        }
    }
}
