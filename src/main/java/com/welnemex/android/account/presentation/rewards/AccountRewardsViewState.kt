/*
 * Holds the rewards screen state. The extension functions below move it between loading,
 * no-rewards and failure by copying, changing only the fields they name, so other content carries
 * over.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.LastUpdatedUtil
import com.welnemex.android.account.R
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.account.model.RewardDetailsLink
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import java.time.Instant

/**
 * [dialog] is the "no rewards" dialog: its positive button contacts the institution, its negative
 * one closes the screen.
 */
data class AccountRewardsViewState(
    val showingLoading: Boolean,
    val title: String,
    val description: String,
    val rewardRequirements: List<RenderableRewardRequirementViewState>,
    val previousRewards: PreviousReward?,
    val lastUpdatedMillis: Long,
    val rewardDetailsLink: RewardDetailsLink?,
    val showingGenericError: Boolean,
    val dialog: ConfirmationDialogViewState?,
) {
    /** Every requirement of the period is met. */
    val isMonthlyQualificationsMetVisible: Boolean
        get() = rewardRequirements.isNotEmpty() && rewardRequirements.all { it.isMet }

    /**
     * True only when the server sent a previous reward.
     */
    val isPreviousMonthRewardVisible: Boolean get() = previousRewards != null

    /**
     * Recomputed against Instant.now() on every read, so the relative text follows the time of
     * rendering, not of loading.
     */
    val lastUpdated: StringProvider
        get() = LastUpdatedUtil.getLastUpdatedText(Instant.ofEpochMilli(lastUpdatedMillis), Instant.now())
}

/**
 * Clears the error and any dialog so a retry starts without them; loaded content stays.
 */
internal fun AccountRewardsViewState.showLoadingState() =
    copy(showingLoading = true, showingGenericError = false, dialog = null)

/**
 * Empties the requirements, which makes isMonthlyQualificationsMetVisible false, since an empty
 * list never counts as all met.
 */
internal fun AccountRewardsViewState.showNoRewards() =
    copy(
        showingLoading = false,
        showingGenericError = false,
        rewardRequirements = emptyList(),
        dialog = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.rewards),
            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.contact_us),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.close),
        ),
    )

/**
 * Keeps whatever was loaded before and only raises the generic error.
 */
internal fun AccountRewardsViewState.showFailure() =
    copy(showingLoading = false, showingGenericError = true, dialog = null)

/**
 * Only dismisses the dialog; closeViewState below does the same.
 */
internal fun AccountRewardsViewState.contactUsViewState() = copy(dialog = null)

internal fun AccountRewardsViewState.closeViewState() = copy(dialog = null)
