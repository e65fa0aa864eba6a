/*
 * Turns an AccountRewardsViewState into recycler models. A null state shows nothing. An error or
 * loading state each shows a single model. Any other state shows a banner, a summary, one row per
 * requirement, an optional previous-month row and a last-updated row. The retry callback passed in
 * is handed to the error model.
 */
package com.welnemex.android.account.presentation.rewards

import android.content.Context
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel

class AccountRewardsController(
  private val context: Context,
  private val accountRewardsErrorClickListener: () -> Unit,
) : RecyclerController() {

  var state: AccountRewardsViewState? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    // A local copy lets the var property be smart-cast to non-null in the branches below.
    val state = this.state
    // The error branch is checked before the loading branch, so an error wins if both flags are
    // set.
    return when {
      // Null state means nothing to show yet.
      state == null -> emptyList()
      state.showingGenericError ->
        listOf(
          AccountRewardsErrorRecyclerModel(
            accountRewardsErrorClickListener,
          )
            .id(ERROR_DOMAIN),
        )

      state.showingLoading ->
        listOf(
          SingleViewEpoxyModel(
            R.layout.view_account_rewards_progress,
          ).id(
            PROGRESS_DOMAIN,
          ),
        )

      else -> createRewardsModels(state)
    }
  }

  private fun createRewardsModels(data: AccountRewardsViewState): List<RecyclerModel<*>> {
    // With no requirements, the banner, summary and last-updated rows are dropped as well.
    if (data.rewardRequirements.isEmpty()) {
      return emptyList()
    }

    val rewardsModel =
      data.rewardRequirements.map {
        AccountRewardsRequirementModel(
          icon = it.iconDrawable,
          name = it.name,
          isMet = it.isMet,
          label = it.label,
        ).id(
          REWARDS_DOMAIN,
          *arrayOf(
            it.icon.name,
            it.name,
            it.isMet.toString(),
            it.label?.provideString(context) ?: "",
          ),
        )
      }

    val bannerModel =
      if (data.isMonthlyQualificationsMetVisible) {
        SingleViewEpoxyModel(
          R.layout.view_account_rewards_banner,
        ).id(
          BANNER_DOMAIN,
        )
      } else {
        null
      }

    // Both the visibility flag and a non-null previousRewards are needed for this row.
    val previousRewardsModel =
      if (data.isPreviousMonthRewardVisible) {
        data.previousRewards?.let {
          AccountRewardsPreviousRewardsModel(it).id(
            PREVIOUS_REWARDS_DOMAIN,
          )
        }
      } else {
        null
      }

    // listOfNotNull removes a missing banner or previous-rewards row and keeps the display order.
    return listOfNotNull(
      bannerModel,
      AccountRewardsSummaryModel(data.title, data.description).id(SUMMARY_DOMAIN),
      *rewardsModel.toTypedArray(),
      previousRewardsModel,
      AccountRewardsUpdatedModel(data.lastUpdated).id(LAST_UPDATED_DOMAIN),
    )
  }

  companion object {
    private const val ERROR_DOMAIN = "errorDomain"
    private const val PROGRESS_DOMAIN = "progressDomain"
    private const val SUMMARY_DOMAIN = "summaryDomain"
    private const val REWARDS_DOMAIN = "rewardsDomain"
    private const val PREVIOUS_REWARDS_DOMAIN = "previousRewardsDomain"
    private const val LAST_UPDATED_DOMAIN = "lastUpdatedDomain"
    private const val BANNER_DOMAIN = "bannerDomain"
  }
}
