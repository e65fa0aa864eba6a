/*
 * Drives the account rewards screen. On creation it asks the use case for the account's rewards
 * and folds each result (no rewards, success or failure) into one observable view state. User
 * actions become one-shot events for opening the reward details link, going back and opening
 * institution support. Reward requirements are turned into renderable rows, and kinds the client
 * does not recognize are dropped. The use case is cleared when the view model is cleared.
 */
package com.welnemex.android.account.presentation.rewards

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountRewards
import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.account.model.RewardRequirement.BooleanValue
import com.welnemex.android.account.model.RewardRequirement.CountValue
import com.welnemex.android.account.model.RewardRequirement.NotRecognizedByClientValue
import com.welnemex.android.account.usecase.GetAccountRewardsResult.Failure
import com.welnemex.android.account.usecase.GetAccountRewardsResult.NoRewards
import com.welnemex.android.account.usecase.GetAccountRewardsResult.Success
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton

class AccountRewardsViewModel(private val getAccountRewardsUseCase: GetAccountRewardsUseCase, private val accountId: AccountId) : ViewModel() {
    val viewState = NonNullMutableLiveData(AccountRewardsViewState(false, "", "", emptyList(), null, 0L, null, false, null))
    val launchRewardDetailsLink = SingleLiveEvent<String>()
    val navigateToInstitutionSupport = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()

    init {
        // Loading starts from init, so each new view model fetches once without the screen having
        // to ask.
        loadAccountRewards()
    }

    private fun loadAccountRewards() {
        // The loading state is set before the call, so a retry after a failure shows loading again
        // until the callback replaces it.
        viewState.update { showLoadingState() }

        getAccountRewardsUseCase.execute(accountId) { result ->
            when (result) {
                is NoRewards ->
                    viewState.update { showNoRewards() }
                is Success ->
                    viewState.update { showRewards(result.accountRewards) }
                is Failure ->
                    viewState.update { showFailure() }
            }
        }
    }

    fun onRetryClicked() {
        loadAccountRewards()
    }

    /**
     * Positive opens support, negative closes the screen, and any other button does nothing.
     */
    fun onErrorDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> onContactUsClicked()
            DialogButton.NEGATIVE -> onCloseClicked()
            else -> { /* no-op */ }
        }
    }

    /**
     * Dismissing the error dialog counts as closing the screen.
     */
    fun onErrorDialogCancelled() {
        onCloseClicked()
    }

    fun onRewardDetailsLinkClicked() {
        val rewardLink = viewState.value.rewardDetailsLink
        // With no link in the state, a click sends no event.
        if (rewardLink != null) {
            launchRewardDetailsLink.value = rewardLink.url
        }
    }

    fun onContactUsClicked() {
        // The state is updated before either event fires. Contact us both leaves this screen and
        // opens institution support.
        viewState.update { contactUsViewState() }
        navigateBack.call()
        navigateToInstitutionSupport.call()
    }

    fun onCloseClicked() {
        viewState.update { closeViewState() }
        navigateBack.call()
    }

    override fun onCleared() {
        // Clearing the use case here ties its lifetime to this view model.
        getAccountRewardsUseCase.clear()
    }

    /**
     * Unrecognized requirements are dropped. Counts pass currentCount and requiredCount as format
     * arguments to the number_of_number resource, for example 2 and 5. Booleans pick the met or
     * unmet label by isMet, and any other kind gets a null label.
     */
    @VisibleForTesting
    internal fun createRenderableRewardRequirements(rewardRequirements: List<RewardRequirement>): List<RenderableRewardRequirementViewState> {
        return rewardRequirements
            .filterNot { it is NotRecognizedByClientValue }
            .map { RenderableRewardRequirementViewState(
                icon = it.icon,
                name = it.label,
                isMet = it.isMet,
                label = when(it) {
                    is CountValue -> StringProvider.stringProviderForResource(R.string.number_of_number, it.currentCount, it.requiredCount)
                    is BooleanValue -> if (it.isMet) StringProvider.stringProviderForString(it.metLabel) else StringProvider.stringProviderForString(it.unmetLabel)
                    else -> null
                },
            ) }
    }

    /**
     * Builds the success state from the rewards and clears the loading, error and dialog fields.
     * The last-updated Instant is stored as epoch milliseconds, so one second past the epoch
     * becomes 1000L.
     */
    private fun AccountRewardsViewState.showRewards(accountRewards: AccountRewards) =
        copy(
            showingLoading = false,
            showingGenericError = false,
            title = accountRewards.title,
            description = accountRewards.description,
            rewardRequirements = createRenderableRewardRequirements(accountRewards.rewardRequirements),
            previousRewards = accountRewards.previousReward,
            lastUpdatedMillis = accountRewards.lastUpdated.toEpochMilli(),
            rewardDetailsLink = accountRewards.rewardDetailsLink,
            dialog = null,
        )

    /**
     * The factory holds the shared use case and takes the account id per screen, so each view
     * model it creates loads rewards for that id.
     */
    class Factory(private val getAccountRewardsUseCase: GetAccountRewardsUseCase) {
        fun create(accountId: AccountId): ViewModelProvider.Factory {
            return viewModelFactory {
                AccountRewardsViewModel(getAccountRewardsUseCase, accountId)
            }
        }
    }
}
