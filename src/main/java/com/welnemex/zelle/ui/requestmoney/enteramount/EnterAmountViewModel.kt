/*
 * Holds the typed amount and the chosen token. Creation starts one load of enrolled tokens and
 * accounts. onAmountChanged turns text into input state and validity. onSubmitClicked writes the
 * amount to flow storage, sets the step result that later steps read, and moves to review. A
 * failed load shows a generic error dialog whose buttons retry or leave.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.toAmountInput
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.requestmoney.RequestMoneyFlowStorage
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The request-money flow's amount, and the user's token it comes to: the one enrolled to the flow's
 * account, else the first enrolled.
 */
internal class EnterAmountViewModel(
    private val storage: RequestMoneyFlowStorage,
    private val step: Step<EnterAmountStepResult>,
    private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<EnterAmountModelState, EnterAmountViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * isLoading stays true until the load started in init writes its result.
     */
    override val modelState = NonNullMutableLiveData(
        EnterAmountModelState(
            selectedContact = storage.currentState.contact,
            userInput = UserInputStateMachine(),
            isValidAmount = false,
            requestorToken = null,
            availableTokens = emptyList(),
            availableAccounts = emptyList(),
            dialog = null,
            tokenSelection = null,
            isLoading = true,
        )
    )

    init {
        // Runs once per instance; the positive dialog button runs it again.
        loadTokens()
    }

    private fun loadTokens() {
        viewModelScope.launch {
            // Tokens are fetched before accounts. Any result other than Success becomes null here
            // rather than an error.
            val tokens = (getAvailableTokensUseCase() as? GetTokensResult.Success)?.enrolledTokens
            val accounts = (getAvailableAccountsUseCase() as? GetAccountsResult.Success)?.accounts
            // Example: tokens A (account 1) and B (account 2) with flow account 2 pick B; with
            // flow account 3 they pick A; with no tokens the choice is null. The dialog appears if
            // either fetch failed, even when the other succeeded; a successful empty list shows
            // none.
            updateModelState {
                it.copy(
                    isLoading = false,
                    availableTokens = tokens.orEmpty(),
                    availableAccounts = accounts.orEmpty(),
                    requestorToken = tokens?.let { enrolled ->
                        enrolled.find { token -> token.accountId == storage.currentState.accountId } ?: enrolled.firstOrNull()
                    },
                    dialog = Dialog(genericError()).takeIf { tokens == null || accounts == null },
                )
            }
        }
    }

    fun onAmountChanged(text: CharSequence) {
        val input = text.toAmountInput()
        // Valid only above zero, and compared by value, so 0 and 0.00 fail while 0.01 passes.
        updateModelState { it.copy(userInput = input, isValidAmount = input.bigDecimal > BigDecimal.ZERO) }
    }

    fun onSubmitClicked() {
        val state = modelState.value
        val requestorToken = state.requestorToken
        // While loading, or after the token fetch failed, no token is set, so the click is
        // ignored.
        if (!state.submitEnabled || requestorToken == null) return
        // Both the storage and the step result must be set before navigating, because
        // ReviewAndSendViewModel reads them once, when it is created.
        storage.updateAmount(state.userInput.bigDecimal)
        step.result = EnterAmountStepResult(state.userInput.bigDecimal, requestorToken)
        navigation.navigate(RequestMoneyFlow.EnterAmount.toReviewAndSend, EmptyArgs)
    }

    /** Try again loads the tokens once more; cancel leaves the flow. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog is cleared first. Positive retries the load; any other button pops the flow.
        updateModelState { it.copy(dialog = null) }
        if (type == DialogButton.POSITIVE) loadTokens() else navigation.navigate(RequestMoneyFlow.pop, EmptyArgs)
    }

    /**
     * Dismissing without a button also pops the flow.
     */
    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(dialog = null) }
        navigation.navigate(RequestMoneyFlow.pop, EmptyArgs)
    }
}
