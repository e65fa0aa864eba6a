/*
 * Shows the rewards error row. Its retry button runs the callback supplied by the controller.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.databinding.ViewAccountRewardsErrorBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener

data class AccountRewardsErrorRecyclerModel(
  val accountRewardsErrorClickListener: () -> Unit,
) :
  ViewBindingRecyclerModel<ViewAccountRewardsErrorBinding>(
    inflate = ViewAccountRewardsErrorBinding::inflate,
  ) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsErrorBinding>) {
    super.bind(holder)
    // The listener is set again on every bind, so a recycled view calls the callback of the model
    // bound to it last.
    holder.views.retryButton.setOnSingleClickListener { accountRewardsErrorClickListener() }
  }
}
