/*
 * Binds the rewards summary header in a view-binding recycler list, writing the title and
 * description strings straight into the inflated views after the base bind.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.databinding.ViewAccountRewardsSummaryBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

internal data class AccountRewardsSummaryModel(
    private val title: String,
    private val description: String,
) : ViewBindingRecyclerModel<ViewAccountRewardsSummaryBinding>(ViewAccountRewardsSummaryBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsSummaryBinding>) {
        super.bind(holder)
        holder.views.title.text = title
        holder.views.description.text = description
    }
}
