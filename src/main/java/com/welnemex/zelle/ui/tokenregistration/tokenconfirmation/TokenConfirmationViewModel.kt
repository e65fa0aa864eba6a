/*
 * On creation it fetches the registration repository's accounts and then the user's activity. It
 * then writes the accounts, the received items that still wait, and an error dialog if either call
 * failed, all in a single state update. The token shown is read from the repository once, when the
 * state is built, so earlier steps must set it before this view model exists. Every exit except
 * adding another token resets the flow to the activity overview.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.model.Activity
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationModelState.Dialog
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem
import kotlinx.coroutines.launch

/**
 * The last registration step: the token is registered; shows what came to it while it waited and the
 * requests waiting for the user.
 */
internal class TokenConfirmationViewModel(
    private val repository: TokenRegistrationRepository,
    private val getActivityUseCase: GetActivityUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenConfirmationModelState, TokenConfirmationViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * pendingActivity is not passed here, so it holds its default until the first load finishes.
     */
    override val modelState = NonNullMutableLiveData(
        TokenConfirmationModelState(
            token = repository.token,
            availableAccounts = null,
            selectedActivityId = null,
            progressMessage = null,
            dialog = null,
        )
    )

    init {
        load()
    }

    fun onCtaClick() = toActivityOverview()

    fun onActivityButtonClick() = toActivityOverview()

    fun onAddNewTokenButtonClick() {
        navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenConfirmation.toTokenSelection, EmptyArgs)
    }

    /** Try again reloads; any other answer leaves for the activity. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Callbacks that arrive with no dialog in state are ignored. The dialog is cleared before
        // acting, so it is not shown again.
        modelState.value.dialog ?: return
        updateModelState { it.copy(dialog = null) }
        // POSITIVE retries the load; a negative or any other button leaves for the activity
        // overview.
        if (type == DialogButton.POSITIVE) load() else toActivityOverview()
    }

    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog ?: return
        updateModelState { it.copy(dialog = null) }
        toActivityOverview()
    }

    private fun load() {
        // The progress message is set before the calls start and is cleared by the same update
        // that stores their results.
        updateModelState { it.copy(progressMessage = StringProvider.stringProviderForResource(R.string.zelle_loading)) }
        viewModelScope.launch {
            val accounts = repository.getAccounts()
            val activity = getActivityUseCase()
            // Each part is kept if its own call succeeded, but one dialog shows if either call
            // failed. For example, accounts ok and activity failed gives the accounts, an empty
            // pending list and the dialog.
            updateModelState { state ->
                state.copy(
                    progressMessage = null,
                    availableAccounts = (accounts as? GetAccountsResult.Success)?.accounts,
                    pendingActivity = (activity as? GetActivityResult.Success)?.activities.orEmpty()
                        .mapNotNull { pendingItem(it) },
                    dialog = Dialog(Dialog.Type.GET_ACCOUNTS_ERROR, genericError())
                        .takeIf { accounts !is GetAccountsResult.Success || activity !is GetActivityResult.Success },
                )
            }
        }
    }

    /** A payment that came to the token, or a request to the user that waits for an answer. */
    private fun pendingItem(activity: Activity): PendingActivityItem? = with(activity) {
        // Checked in order. Anything not received is dropped. A received payment counts only if it
        // went to the registered token. A received request counts, for any token, only while
        // pending. Everything else is dropped.
        when {
            direction != Activity.Direction.RECEIVED -> null
            id is ActivityId.PaymentId && token == repository.token ->
                PendingActivityItem.PendingPayment(id, name.orEmpty(), amount, date, note)
            id is ActivityId.RequestId && status == Activity.Status.PENDING ->
                PendingActivityItem.PendingRequest(id, name.orEmpty(), amount, date, note)
            else -> null
        }
    }

    private fun toActivityOverview() {
        navigation.navigate(
            ZelleDestinations.MainFlow.TokenRegistrationFlow.resetToActivityOverview,
            ZelleDestinations.MainFlow.ActivityOverview.Args,
        )
    }
}
