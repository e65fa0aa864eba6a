/*
 * Holds the add-account form in one immutable view state, which each setter replaces through
 * update. Typing the ninth routing digit starts a lookup whose result marks the number valid, with
 * the bank name, or invalid. Submitting is allowed only when that lookup said valid and the name
 * and account number are filled. onSubmit shows progress and creates the account off the main
 * thread. It then navigates to the success screen with the new pending id, raises a high-risk
 * authorization event, or shows an error dialog.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The form that sets up an account at another bank. A complete routing number is looked up at
 * once; submitting creates the pending account and moves on to the success screen.
 */
class CreateExternalTransferAccountViewModel(
    private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
    private val createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts from the defaults: checking selected, empty fields, no routing verdict and no
     * dialogs.
     */
    val viewState = NonNullMutableLiveData(CreateExternalTransferAccountViewState())
    val navigation = NavigationLiveEvent()
    /**
     * Fires when the create call reports that high-risk authorization is needed. Apart from
     * clearing progress, the form state is left as it was.
     */
    val needsHighRiskAuthorization = SingleLiveEvent<Unit>()

    /**
     * The routing lookup in flight, if any. It is kept so that a newer number can cancel it before
     * its stale result lands.
     */
    private var routingNumberJob: Job? = null

    fun setSelectedType(type: Type) = update { copy(selectedAccountType = type) }

    fun setAccountNumber(accountNumber: String) = update { copy(accountNumber = accountNumber) }

    fun setAccountName(name: String) = update { copy(name = name) }

    /**
     * A routing number has nine digits; anything shorter clears the earlier lookup, and the ninth
     * digit starts a new one.
     */
    fun setRoutingNumber(routingNumber: String) {
        // Setting the same text again keeps the current verdict and any running lookup, instead of
        // clearing and restarting them.
        if (routingNumber == viewState.value.routingNumber) return
        // The old lookup is cancelled before the state is cleared, so a result for the old number
        // cannot mark the new one valid.
        routingNumberJob?.cancel()
        update { copy(routingNumber = routingNumber, isRoutingNumberValid = null, routingNumberInfo = null) }
        // Only exactly nine characters start a lookup. "12345678" stays unjudged and "123456789"
        // is looked up. A pasted ten-character value is never looked up, so isRoutingNumberValid
        // stays null and the form cannot be submitted.
        if (routingNumber.length != ROUTING_NUMBER_LENGTH) return
        routingNumberJob = viewModelScope.launch {
            // The lookup runs on the io dispatcher. The update after it runs back on the main
            // dispatcher and reads the current state, so fields typed in the meantime are kept.
            val result = withContext(dispatchers.io) { routingNumberValidationUseCase.run(routingNumber) }
            when (result) {
                is RoutingNumberValidationUseCase.Result.Valid -> update {
                    copy(
                        isRoutingNumberValid = true,
                        routingNumberInfo = ThemedText(result.institutionName, R.attr.body_text_primary_color, Typeface.DEFAULT),
                    )
                }
                RoutingNumberValidationUseCase.Result.Invalid -> update {
                    copy(
                        isRoutingNumberValid = false,
                        routingNumberInfo = ThemedText(R.string.invalid_routing_number, R.attr.error_text_color, Typeface.DEFAULT),
                    )
                }
                // A failed lookup leaves the number unjudged, so the user can retype it to retry.
                RoutingNumberValidationUseCase.Result.Failure -> Unit
            }
        }
    }

    fun onCheckImageInfoClicked() = update { copy(shouldShowCheckImageDialog = true) }

    fun onCheckImageDialogCancelled() = update { copy(shouldShowCheckImageDialog = false) }

    fun onSubmit() {
        // A snapshot: the request is built from these values, not from anything typed while it
        // runs.
        val state = viewState.value
        // isValidToSubmit also requires that no progress dialog is showing, so a second tap while
        // a request runs returns here.
        if (!state.isValidToSubmit) return
        // Progress is set synchronously before the launch, and that is what blocks the repeated
        // submit above.
        update { copy(progressDialog = R.string.adding_account) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                // Name and account number are trimmed. The routing number is sent exactly as
                // typed, which is the form it was looked up in.
                createExternalTransferAccountUseCase.run(
                    CreateExternalTransferAccountUseCase.Params(
                        name = state.name.trim(),
                        accountNumber = state.accountNumber.trim(),
                        routingNumber = state.routingNumber,
                        type = state.selectedAccountType.accountType,
                    )
                )
            }
            // Progress is cleared for every result before branching, so after a high-risk event or
            // an error dialog the form can be submitted again.
            update { copy(progressDialog = null) }
            when (result) {
                is CreateExternalTransferAccountUseCase.Result.Success -> navigation.navigate(
                    ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.SetupForm.toSuccess,
                    ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args(result.account.id.id),
                )
                CreateExternalTransferAccountUseCase.Result.HighRiskAuthorizationRequired -> needsHighRiskAuthorization.call()
                // Only this branch sets errorDialog, tagged FAILED, which is the only value of
                // CreateExternalTransferAccountError.
                CreateExternalTransferAccountUseCase.Result.Failure -> update {
                    copy(
                        errorDialog = CreateExternalTransferAccountError.FAILED to ConfirmationDialogViewState(
                            title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong),
                            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                        )
                    )
                }
            }
        }
    }

    /**
     * Whichever button is pressed, it just dismisses the error dialog.
     */
    fun onDialogClicked(type: DialogButton) = onDialogCancelled()

    fun onDialogCancelled() = update { copy(errorDialog = null) }

    /**
     * Replaces the whole state in one read-modify-write. Every caller runs on the main thread,
     * either directly or in viewModelScope after withContext returns, so two updates cannot
     * interleave.
     */
    private fun update(change: CreateExternalTransferAccountViewState.() -> CreateExternalTransferAccountViewState) {
        viewState.value = viewState.value.change()
    }

    class Factory(
        private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
        private val createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /** The view model of the given form fragment, kept across its recreation. */
        fun create(fragment: Fragment): CreateExternalTransferAccountViewModel =
            ViewModelProvider(
                fragment,
                viewModelFactory {
                    CreateExternalTransferAccountViewModel(
                        routingNumberValidationUseCase,
                        createExternalTransferAccountUseCase,
                        dispatchers,
                    )
                }
            )[CreateExternalTransferAccountViewModel::class.java]
    }

    private companion object {
        const val ROUTING_NUMBER_LENGTH = 9
    }
}
