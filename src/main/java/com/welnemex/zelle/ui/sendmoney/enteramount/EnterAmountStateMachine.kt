/*
 * Holds the enter-amount screen's state. When it is built, it fetches the funding account and the
 * accounts it may come from through FundingAccountSelector. A null result raises a generic error
 * dialog. Each text change is parsed into the input machine and marked valid when its amount is
 * above zero. A submit that the model state allows stores the amount in the flow and navigates to
 * the review. The dialog either retries the load or pops the flow.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.toAmountInput
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The enter-amount step: the amount typed goes through the input machine, and goes on to the review
 * once it is above zero and the funding account is known.
 */
internal class EnterAmountStateMachine(
    contactDownloader: ContactDownloader,
    private val fundingAccountSelector: FundingAccountSelector,
    private val enterAmountResultSetter: EnterAmountResultSetter,
) : BaseViewModel<EnterAmountModelState, EnterAmountViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Created by this view model; the fragment observes it to carry out the review and pop
     * destinations.
     */
    val navigation = NavigationLiveEvent()

    /**
     * The contact is read only once, here, and the state starts out loading with no funding
     * account and no dialog.
     */
    override val modelState = NonNullMutableLiveData(
        EnterAmountModelState(
            selectedContact = contactDownloader.getContact(),
            userInput = UserInputStateMachine(),
            isValidAmount = false,
            fundingAccount = null,
            dialog = null,
            accounts = emptyList(),
            institutionRegDNotice = null,
            isRegDNoticeRequired = false,
            accountSelection = null,
            isLoading = true,
        )
    )

    init {
        loadFundingAccounts()
    }

    private fun loadFundingAccounts() {
        // Runs in viewModelScope, so a load still under way is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val fundingAccounts = fundingAccountSelector.getFundingAccounts()
            // A null result empties the accounts, drops the funding account and raises the dialog.
            // A success sets the dialog to null, which also clears one left from an earlier
            // attempt.
            updateModelState {
                it.copy(
                    isLoading = false,
                    fundingAccount = fundingAccounts?.fundingAccount,
                    accounts = fundingAccounts?.accounts.orEmpty(),
                    dialog = Dialog(genericError()).takeIf { fundingAccounts == null },
                )
            }
        }
    }

    fun onAmountChanged(text: CharSequence) {
        val input = text.toAmountInput()
        // Only amounts strictly above zero are valid. For "0.00" the comparison with ZERO is
        // false; for "0.01" it is true.
        updateModelState { it.copy(userInput = input, isValidAmount = input.bigDecimal > BigDecimal.ZERO) }
    }

    fun onSubmitClicked() {
        val state = modelState.value
        // When the model state reports submit as disabled, a tap does nothing: no amount is stored
        // and there is no navigation.
        if (!state.submitEnabled) return
        // The amount is written to the flow's storage before navigating, because the review step
        // reads that storage when it is created.
        enterAmountResultSetter.setAmount(state.userInput.bigDecimal)
        navigation.navigate(SendMoneyFlow.EnterAmount.toReviewAndSend, EmptyArgs)
    }

    /** Try again loads the accounts once more; cancel leaves the flow. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        updateModelState { it.copy(dialog = null) }
        // POSITIVE retries the load; any other button pops the send-money flow.
        if (type == DialogButton.POSITIVE) loadFundingAccounts() else navigation.navigate(SendMoneyFlow.pop, EmptyArgs)
    }

    /**
     * Dismissing without a button leaves the flow, just as a negative button does.
     */
    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(dialog = null) }
        navigation.navigate(SendMoneyFlow.pop, EmptyArgs)
    }
}
