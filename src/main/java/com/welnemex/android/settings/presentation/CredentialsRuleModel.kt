package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowCredentialsRuleBinding

/**
 * One rule of the server's username or password rules, shown as a line of text.
 */
internal data class CredentialsRuleModel(
    val rule: String,
) : ViewBindingRecyclerModel<RowCredentialsRuleBinding>(RowCredentialsRuleBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowCredentialsRuleBinding>) {
        super.bind(holder)
        holder.views.rule.text = rule
    }
}
