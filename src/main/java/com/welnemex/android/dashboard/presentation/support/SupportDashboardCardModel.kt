/*
 * Renders the dashboard support card by binding a Support view state to the card's views and
 * routing each tap to a lambda the caller supplies. Call and email taps pass the phone number or
 * email from the view state, and the other taps pass nothing. The email and message buttons never
 * show together: the conversationsEnabled flag picks which one is visible.
 */
package com.welnemex.android.dashboard.presentation.support

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.CardSupportBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState

/**
 * As a data class, two models are equal only when their view states are equal and each listener is
 * the same lambda instance.
 */
data class SupportDashboardCardModel(
    val viewState: DashboardCardViewState.Support,
    val locationsClickListener: () -> Unit,
    val callClickListener: (String) -> Unit,
    val startAConversationClickListener: () -> Unit,
    val emailClickListener: (String) -> Unit,
    val infoClickListener: () -> Unit
) : ViewBindingRecyclerModel<CardSupportBinding>(CardSupportBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<CardSupportBinding>) {
        super.bind(holder)
        holder.views.apply {
            locations.setOnClickListener { locationsClickListener() }
            call.setOnClickListener {
                // The number comes from this model's view state, so a tap on a rebound card uses
                // whatever that model holds.
                callClickListener(viewState.phoneNumber)
            }
            message.setOnClickListener { startAConversationClickListener() }
            email.setOnClickListener { emailClickListener(viewState.email) }
            info.setOnClickListener { infoClickListener() }
            // Conversations replace the email option when they are enabled
            email.isVisible = !viewState.conversationsEnabled
            // For example, conversationsEnabled = true shows message and hides email, and false
            // does the reverse, so one of the two contact options is always visible.
            message.isVisible = viewState.conversationsEnabled
        }
    }
}
