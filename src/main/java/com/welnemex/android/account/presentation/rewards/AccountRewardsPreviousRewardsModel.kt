/*
 * Shows last month's reward label and amount. It chooses the formatting and text colour by whether
 * the optional value is None or Some.
 */
package com.welnemex.android.account.presentation.rewards

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.ViewAccountRewardsPreviousRewardsBinding
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import java.math.BigDecimal

data class AccountRewardsPreviousRewardsModel(
  private val previousReward: PreviousReward,
) :
  ViewBindingRecyclerModel<ViewAccountRewardsPreviousRewardsBinding>(
    inflate = ViewAccountRewardsPreviousRewardsBinding::inflate,
  ) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsPreviousRewardsBinding>) {
    super.bind(holder)
    holder.views.label.text = previousReward.label
    // With None, the row shows a zero amount in the primary text colour. With Some, it shows the
    // value in the completed colour.
    when (val customValue = previousReward.value) {
      is None -> {
        // Zero goes through getCurrencyFormatter, while real values use
        // getCurrencyAmountFormatter.
        holder.views.amount.text = DecimalFormatUtil.getCurrencyFormatter().format(
          BigDecimal.ZERO,
        )
        holder.views.amount.setTextColor(
          holder.context.getColorIntFromAttr(
            R.attr.body_text_primary_color,
          ),
        )
      }

      is Some -> {
        // The wrapped value is formatted directly, and the colour is set each time because views
        // are reused.
        holder.views.amount.text = DecimalFormatUtil.getCurrencyAmountFormatter().format(
          customValue.value,
        )
        holder.views.amount.setTextColor(
          holder.context.getColorIntFromAttr(
            R.attr.body_text_completed_color,
          ),
        )
      }
    }
  }
}
