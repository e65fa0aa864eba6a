/*
 * Runs the payee info step of adding a payee. One `PayeeInfoViewState` in LiveData is replaced
 * through `edit` on every input. Input handlers normalise text before storing it, and the state
 * derives visibility and validity. A nine-digit routing number starts an asynchronous look-up
 * whose result is dropped if the number changed meanwhile. Submission checks the snapshot, shows
 * progress, builds `PayeeUpdates` from it off the main thread, and then sends the payee's name to
 * the success page or shows an error dialog. The factory builds the view model from the type the
 * previous step passed in its arguments.
 */
package com.welnemex.android.payee.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.payee.usecase.PayeeUpdateResult
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The payee info step of adding a payee of the chosen type: the form, the routing number look-up
 * of direct deposit payees, and sending the payee to bill pay. A payee that is added leads to the
 * success page; a refusal shows the server's message.
 */
class PayeeCreationPayeeInfoViewModel(
    type: PayeeSelectionType,
    private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
    private val payeeCreationUseCase: PayeeCreationUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts as the empty form of the chosen type, so the field map is fixed for this view model's
     * life.
     */
    val viewState = NonNullMutableLiveData(PayeeInfoViewState(type))
    val navigation = NavigationLiveEvent()
    /** The added payee's name, for the success page. */
    val navigateToSuccess = SingleLiveEvent<String>()
    val navigateOutOfFlow = SingleLiveEvent<Unit>()
    val navigateToHighRisk = SingleLiveEvent<Unit>()

    fun onNameChanged(text: String) = edit { copy(name = text) }
    fun onLastNameChanged(text: String) = edit { copy(lastName = text) }
    fun onNicknameChanged(text: String) = edit { copy(nickname = text) }
    /**
     * Keeps at most ten digits. For example, "(555) 123-45678" is stored as "5551234567".
     */
    fun onPhoneNumberChanged(text: String) = edit { copy(phoneNumber = text.filter(Char::isDigit).take(10)) }
    fun onEmailChanged(text: String) = edit { copy(email = text.trim()) }
    fun onAccountNumberChanged(text: String) = edit { copy(accountNumber = text) }
    fun onSharedKeywordChanged(text: String) = edit { copy(sharedKeyword = text) }
    fun onStreetOneChanged(text: String) = edit { copy(streetOne = text) }
    fun onStreetTwoChanged(text: String) = edit { copy(streetTwo = text) }
    fun onCityChanged(text: String) = edit { copy(city = text) }
    /**
     * For example, "ca" becomes "CA" and "Cal" becomes "CA".
     */
    fun onStateChanged(text: String) = edit { copy(state = text.uppercase().take(2)) }
    /**
     * Keeps at most nine digits, so both 5- and 9-digit zips fit.
     */
    fun onZipChanged(text: String) = edit { copy(zip = text.filter(Char::isDigit).take(9)) }
    fun onNameOnBillChanged(text: String) = edit { copy(nameOnBill = text) }
    fun onAccountTypeSelected(name: String) = edit { copy(accountType = name) }

    /** A whole routing number is looked up; the bank's name, or that there is none, shows below it. */
    fun onRoutingNumberChanged(text: String) {
        // For example, "021-000-0219x" gives "021000021", because the ninth digit is the last
        // kept.
        val digits = text.filter(Char::isDigit).take(9)
        // When only non-digits changed, this returns early so the shown bank name stays and no
        // second look-up runs.
        if (digits == viewState.value.routingNumber) return
        // Clears the old result and error colour before anything else. A leftover colour would
        // keep the check rejecting a corrected number.
        edit { copy(routingNumber = digits, routingNumberInfo = null, routingNumberTextColor = null) }
        // Numbers shorter than nine digits are never looked up.
        if (digits.length != 9) return
        viewModelScope.launch {
            val result = routingNumberValidationUseCase(digits)
            // If the user typed while the look-up ran, this result belongs to an older number and
            // is dropped.
            if (viewState.value.routingNumber != digits) return@launch
            edit {
                when (result) {
                    is RoutingNumberValidationUseCase.Result.Valid -> copy(
                        routingNumberInfo = ThemedText(result.institutionName.asProvider(), R.attr.body_text_secondary_color),
                    )
                    // Setting the error colour makes `value(RoutingNumber)` return null, which
                    // blocks submission on this field.
                    RoutingNumberValidationUseCase.Result.Invalid -> copy(
                        routingNumberInfo = ThemedText(R.string.payee_info_invalid_routing_number, R.attr.error_text_color),
                        routingNumberTextColor = R.attr.error_text_color,
                    )
                    // On a failed look-up nothing changes: no info and no error colour, so a
                    // nine-digit number still passes the check.
                    RoutingNumberValidationUseCase.Result.Failure -> this
                }
            }
        }
    }

    fun onSharedInfoClicked() = edit { copy(showKeywordDescription = !showKeywordDescription) }

    fun onCheckInfoClicked() = edit { copy(showCheckInfoDialog = true) }

    fun onSubmissionClicked() {
        val state = viewState.value
        // Returns early if the form fails its check or a request is already running, so repeated
        // taps send only one payee.
        if (!state.isSubmissionEnabled().isValid() || state.showAddPayeeProgressDialog) return
        edit { copy(showAddPayeeProgressDialog = true) }
        viewModelScope.launch {
            // Sends the snapshot taken before launch, and the use case runs on the io dispatcher.
            val result = withContext(dispatchers.io) { payeeCreationUseCase(state.toUpdates()) }
            // Back on the main dispatcher, this hides progress whatever the outcome, before any
            // navigation or dialog.
            edit { copy(showAddPayeeProgressDialog = false) }
            when (result) {
                is PayeeUpdateResult.Success -> navigateToSuccess.value = result.payee.name
                is PayeeUpdateResult.Error -> edit {
                    // Prefers the server's message, falls back to a generic one, and tags the
                    // dialog with ERROR_DIALOG.
                    copy(
                        dialog = ConfirmationDialogViewState(
                            title = StringProvider.stringProviderForResource(R.string.payee_info_not_added),
                            message = result.message?.asProvider()
                                ?: StringProvider.stringProviderForResource(R.string.payee_info_not_added_message),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                        ) to ERROR_DIALOG
                    )
                }
            }
        }
    }

    /**
     * Each of the dialog's buttons simply closes it.
     */
    fun onDialogClicked(@Suppress("UNUSED_PARAMETER") type: DialogButton) = onDialogCancelled()

    /**
     * Closes the error dialog and the check info dialog together.
     */
    fun onDialogCancelled() = edit { copy(dialog = null, showCheckInfoDialog = false) }

    private fun edit(update: PayeeInfoViewState.() -> PayeeInfoViewState) {
        // A synchronous read-modify-write on the main thread. viewModelScope resumes on the main
        // dispatcher, so coroutine edits stay ordered with user input.
        viewState.value = viewState.value.update()
    }

    private fun String.asProvider() = StringProvider.stringProviderForString(this)

    private fun PayeeInfoViewState.toUpdates(): PayeeUpdates {
        // For example, "Ann " and " Lee" give "Ann Lee", and a blank last name leaves "Ann".
        val person = listOf(name, lastName).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }
        val phone = phoneNumber.ifBlank { null }
        // An address is sent only when street one is filled, and any blank parts go as null.
        val address = PayeeAddress(
            streetAddress1 = streetOne.ifBlank { null },
            streetAddress2 = streetTwo.ifBlank { null },
            city = city.ifBlank { null },
            state = state.ifBlank { null },
            zip = zip.ifBlank { null },
        ).takeIf { streetOne.isNotBlank() }
        val payeeType = when (type) {
            // A company with an account number becomes an electronic payee; without one it becomes
            // a check payee.
            PayeeSelectionType.Company -> if (accountNumber.isNotBlank()) {
                PayeeType.CompanyElectronic(accountNumber, nameOnBill.ifBlank { null }, phone, address)
            } else {
                PayeeType.CompanyCheck(phone, address, nameOnBill.ifBlank { null }, null)
            }
            PayeeSelectionType.Person.P2PSMS -> PayeeType.P2PSMS(null, sharedKeyword, phone)
            PayeeSelectionType.Person.P2PEmail -> PayeeType.P2PEmail(email, sharedKeyword, phone)
            PayeeSelectionType.Person.PersonCheck -> PayeeType.PersonCheck(phone, address, null, nameOnBill.ifBlank { null })
            // Submission only reaches here when the required AccountType is filled. `valueOf` also
            // needs `accountType` to be the name of a `PayeeAccountType` constant.
            PayeeSelectionType.Person.PersonElectronic -> PayeeType.PersonElectronic(
                PayeeAccountInfo(RoutingNumber(routingNumber), accountNumber, PayeeAccountType.valueOf(accountType!!)),
                phone,
                address,
            )
        }
        // Companies send the trimmed name alone, while people send the joined first and last
        // names.
        return PayeeUpdates(
            name = if (type == PayeeSelectionType.Company) name.trim() else person,
            nickname = nickname.ifBlank { null },
            defaultPayFromAccount = null,
            payeeType = payeeType,
        )
    }

    /** Builds the view model of the type chosen on the type selection step, read from the screen's arguments. */
    class Factory(
        private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
        private val payeeCreationUseCase: PayeeCreationUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The arguments must be in the saved state under PARCELABLE_KEY, or `!!` throws.
            val args = extras.createSavedStateHandle().get<PayeeDestinations.CreatePayeeProcess.PayeeInfo.Args>(PARCELABLE_KEY)!!
            // Returns this class for any requested model class, so the factory must only be asked
            // for this view model.
            return PayeeCreationPayeeInfoViewModel(
                args.selectedType,
                routingNumberValidationUseCase,
                payeeCreationUseCase,
                dispatcherProvider,
            ) as T
        }
    }

    private companion object {
        /**
         * Sent with the error dialog so it can be told apart.
         */
        const val ERROR_DIALOG = "payeeNotAdded"
    }
}
