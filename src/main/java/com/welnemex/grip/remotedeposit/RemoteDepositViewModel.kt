/*
 * Keeps the remote deposit screen state in one live-data holder, starting with the given accounts
 * and no limits or dialog. On creation, it fetches deposit limits on the io dispatcher and then
 * shows or removes the limits button. Every change passes through performUpdate as a function from
 * old state to new state, including the dialog show and dismiss updates. The Factory holds the
 * shared dependencies and builds one view model per account list.
 */
package com.welnemex.grip.remotedeposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deposit.model.hasNoLimits
import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoteDepositViewModel(
    depositAccounts: List<DisplayDepositAccount>,
    private val getDepositLimitsUseCase: GetDepositLimitsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Private writable holder; viewState exposes the same object typed as the view state.
     */
    private val modelState = NonNullMutableLiveData(RemoteDepositModelState(null, depositAccounts, null))

    val viewState: NonNullMutableLiveData<out RemoteDepositViewState> = modelState

    init {
        viewModelScope.launch {
            // The use-case runs off the main thread; the fold below then runs back in
            // viewModelScope.
            val limitsResult = withContext(dispatchers.io) { getDepositLimitsUseCase.run() }

            // A failed lookup removes the button. A result for which hasNoLimits() is true is
            // treated the same, so the button appears only for real limits.
            val update = limitsResult.fold(
                ifLeft = { RemoteDepositViewStateUpdates.removeDepositLimitsButton() },
                ifRight = { limits ->
                    // Only offer the limits button when there are limits to display
                    val nonDefaultLimit = limits.takeIf { it.hasNoLimits().not() }
                    nonDefaultLimit?.let { RemoteDepositViewStateUpdates.showDepositLimitsButton(it) }
                        ?: RemoteDepositViewStateUpdates.removeDepositLimitsButton()
                }
            )

            performUpdate(update)
        }
    }

    fun onDepositLimitsClicked() = performUpdate(RemoteDepositViewStateUpdates.showDepositLimitsDialog())
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            // Positive and negative both dismiss; any other button type leaves the state
            // unchanged.
            DialogButton.POSITIVE, DialogButton.NEGATIVE ->
                performUpdate(RemoteDepositViewStateUpdates.dismissDialog())
            else -> Unit
        }
    }

    fun onDialogCancelled() = performUpdate(RemoteDepositViewStateUpdates.dismissDialog())

    private fun performUpdate(updateAction: (RemoteDepositModelState) -> RemoteDepositModelState) {
        // Reads the current value, applies the update and writes the result back as the new value.
        with(modelState) { value = updateAction(value) }
    }

    class Factory(
        private val getDepositLimitsUseCase: GetDepositLimitsUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        /**
         * Each call builds a provider factory that passes the given accounts along with the held
         * dependencies.
         */
        fun create(depositAccounts: List<DisplayDepositAccount>): ViewModelProvider.Factory = viewModelFactory {
            RemoteDepositViewModel(depositAccounts, getDepositLimitsUseCase, dispatchers)
        }
    }
}
