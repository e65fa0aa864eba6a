/*
 * Drives the edit payee screen through one EditPayeeViewState that only edit() replaces, each time
 * with a copy of the current value. On start it loads the payee, fills the form with withPayee and
 * then runs the high-risk check, while the institution's abilities and the pay-from accounts are
 * watched alongside. Field callbacks normalise input as it is typed. Submit turns the form into
 * PayeeUpdates through toUpdates. Delete goes through a confirm dialog, and its positive button
 * chooses whether pending payments go too. navigateBack fires once for each exit from the screen.
 */
package com.welnemex.android.payee.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.presentation.EditPayeeViewState.DialogType
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payee.usecase.PayeeUpdateResult
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Changes or deletes a stored payee. The session must first pass the high-risk check, with the
 * user's password when the server asks for it; only then does the form show. A saved payee leaves
 * the screen, a deleted one shows the success view.
 */
class EditPayeeViewModel(
    private val payeeId: PayeeId,
    private val getPayeeUseCase: GetPayeeUseCase,
    private val editPayeeUseCase: EditPayeeUseCase,
    private val deletePayeeUseCase: DeletePayeeUseCase,
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val userManager: UserManager,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
    private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel(), PaymentFromAccountViewModel {

    /**
     * The value is read without null checks throughout, so the state always holds a full
     * EditPayeeViewState.
     */
    override val viewState = NonNullMutableLiveData(EditPayeeViewState())
    /**
     * Called when no payee is found, after a save succeeds, on the delete success button, and on
     * up.
     */
    val navigateBack = SingleLiveEvent<Unit>()

    init {
        // Copied into state so that onSwitchNotificationMethodClicked can refuse a switch from
        // email back to text message when the institution disallows it.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) {
            edit { copy(textMessageEditAllowed = it.abilities.payeeEditP2PSMS) }
        }
        // These are the accounts offered when the user picks the default pay-from account.
        observePaymentFromAccountsUseCase.observe().observeWithViewModel(this, dispatchers) {
            edit { copy(fromAccounts = it) }
        }
        // Loading and the high-risk check run in sequence in one coroutine, so the check starts
        // only after the payee is found.
        viewModelScope.launch {
            // A null result means no stored payee has this id, so the screen closes and no
            // high-risk check runs.
            val payee = withContext(dispatchers.io) { getPayeeUseCase.run(payeeId) }
            if (payee == null) {
                navigateBack.call()
                return@launch
            }
            // The form is filled before the check returns, so the payee's data is already in state
            // once the check clears.
            edit { withPayee(payee) }
            // Each result sets highRiskState: null unlocks the form, a password prompt carries the
            // active user's name, and an error becomes a terminal dialog.
            when (withContext(dispatchers.io) { highRiskAuthorizationService.checkHighRiskAuthorization() }) {
                HighRiskCheckResult.NoChallenge -> edit { copy(highRiskState = null) }
                HighRiskCheckResult.MustVerifyUsernamePassword -> edit {
                    copy(highRiskState = HighRiskViewState.NeedToEnterPassword(username()))
                }
                HighRiskCheckResult.GenericError -> setTerminalError(HighRiskViewState.TerminalErrorDialog.UNKNOWN)
            }
        }
    }

    fun nameChanged(text: String) = edit { copy(name = text) }
    fun lastNameChanged(text: String) = edit { copy(lastName = text) }
    fun nicknameChanged(text: String) = edit { copy(nickname = text) }
    /**
     * Keeps at most ten digits: typing "(555) 123-45678" stores "5551234567".
     */
    fun phoneNumberChanged(text: String) = edit { copy(phoneNumber = text.filter(Char::isDigit).take(10)) }
    fun emailChanged(text: String) = edit { copy(email = text.trim()) }
    fun sharedKeywordChanged(text: String) = edit { copy(sharedKeyword = text) }
    fun streetOneChanged(text: String) = edit { copy(addressLine1 = text) }
    fun streetTwoChanged(text: String) = edit { copy(addressLine2 = text) }
    fun cityChanged(text: String) = edit { copy(city = text) }
    /**
     * Uppercased and cut to two characters, so "ny " becomes "NY".
     */
    fun stateChanged(text: String) = edit { copy(state = text.uppercase().take(2)) }
    /**
     * Digits only, up to nine, so a ZIP+4 entered as "12345-6789" is stored as "123456789".
     */
    fun zipChanged(text: String) = edit { copy(zip = text.filter(Char::isDigit).take(9)) }
    fun accountNumberChanged(text: String) = edit { copy(accountNumber = text) }
    fun nameOnBillChanged(text: String) = edit { copy(nameOnBill = text) }
    /**
     * name must be a PayeeAccountType constant name, because toUpdates parses it with valueOf for
     * an electronic payment to a person.
     */
    fun accountTypeSelected(name: String) = edit { copy(accountType = name) }

    /** A whole routing number is looked up; the bank's name, or that there is none, shows below it. */
    fun routingNumberChanged(text: String) {
        // Separators are dropped, so "021-000-021" becomes "021000021".
        val digits = text.filter(Char::isDigit).take(9)
        // Entering the same digits again keeps the current lookup result and starts no new lookup.
        if (digits == viewState.value.routingNumber) return
        // Any change clears the previous bank name and error color, so old info never shows under
        // a different number.
        edit { copy(routingNumber = digits, routingNumberInfo = null, routingNumberTextColor = null) }
        // Only a complete nine-digit number is looked up; shorter input leaves the info line
        // empty.
        if (digits.length == 9) lookUpRoutingNumber(digits)
    }

    private fun lookUpRoutingNumber(digits: String) {
        viewModelScope.launch {
            val result = routingNumberValidationUseCase(digits)
            // If the field changed while the lookup ran, the result belongs to an old number and
            // is dropped; a lookup for "021000021" that finishes after the field became "02100002"
            // changes nothing.
            if (viewState.value.routingNumber != digits) return@launch
            edit {
                when (result) {
                    is RoutingNumberValidationUseCase.Result.Valid -> copy(
                        routingNumberInfo = ThemedText(result.institutionName.asStringProvider(), R.attr.body_text_secondary_color),
                    )
                    RoutingNumberValidationUseCase.Result.Invalid -> copy(
                        routingNumberInfo = ThemedText(R.string.payee_info_invalid_routing_number, R.attr.error_text_color),
                        routingNumberTextColor = R.attr.error_text_color,
                    )
                    // A failed lookup leaves the field with no info line and its normal color.
                    RoutingNumberValidationUseCase.Result.Failure -> this
                }
            }
        }
    }

    /**
     * Opens the pay-from account picker; the two overrides below close it again.
     */
    fun onFromAccountSelected() = edit { copy(showFromAccountSelection = true) }

    /**
     * toUpdates sends the chosen account as defaultPayFromAccount.
     */
    override fun onFromAccountSelected(account: Account) =
        edit { copy(accountId = account.id, showFromAccountSelection = false) }

    override fun onFromAccountCancelled() = edit { copy(showFromAccountSelection = false) }

    fun onCheckInfoClicked() = edit { copy(dialogType = DialogType.CHECK_INFO) }

    /** A person to person payee is reached by text message or by email; this switches between the two. */
    fun onSwitchNotificationMethodClicked() = edit {
        // Email, keyword and phone carry over in both directions; going back to text message
        // happens only when the institution's payeeEditP2PSMS ability was seen as true, and other
        // payee types are left as they are.
        when (val type = payeeType) {
            is PayeeType.P2PSMS -> copy(payeeType = PayeeType.P2PEmail(type.email, type.sharedKeyword, type.phone))
            is PayeeType.P2PEmail -> if (textMessageEditAllowed) {
                copy(payeeType = PayeeType.P2PSMS(type.email, type.sharedKeyword, type.phone))
            } else {
                this
            }
            else -> this
        }
    }

    fun onEditPayeeSubmitClicked() {
        val state = viewState.value
        val updates = state.toUpdates()
        // Nothing is sent while the form is invalid, while a save is already running (showProgress
        // blocks double taps), or when the state yields no updates because no payee is loaded or
        // its type is unusable.
        if (!state.saveEnabled.isValid() || state.showProgress || updates == null) return
        edit { copy(showProgress = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { editPayeeUseCase(payeeId, updates) }
            // Progress is cleared before the result is handled, so an error dialog appears over an
            // idle form.
            edit { copy(showProgress = false) }
            when (result) {
                is PayeeUpdateResult.Success -> navigateBack.call()
                is PayeeUpdateResult.Error -> edit { copy(dialogType = DialogType.SAVE_ERROR, errorMessage = result.message) }
            }
        }
    }

    fun onDeletePayeeClicked() = edit { copy(dialogType = DialogType.DELETE_PAYEE) }

    fun onDeletePayeeSuccessButtonClicked() = navigateBack.call()

    fun onUpPressed() = navigateBack.call()

    fun onDialogClicked(type: DialogButton) {
        // The dialog type is read before onDialogCancelled clears it, because it decides which
        // delete to run.
        val dialog = viewState.value.dialogType
        onDialogCancelled()
        // Any button other than the positive one only closes the dialog.
        if (type != DialogButton.POSITIVE) return
        when (dialog) {
            // The first attempt keeps pending payments; if the server reports some, deletePayee
            // asks again through the pending payments dialog.
            DialogType.DELETE_PAYEE -> deletePayee(deletePendingPayments = false)
            DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS -> deletePayee(deletePendingPayments = true)
            else -> Unit
        }
    }

    /**
     * Both are cleared together so a later dialog never shows an old message.
     */
    fun onDialogCancelled() = edit { copy(dialogType = null, errorMessage = null) }

    private fun deletePayee(deletePendingPayments: Boolean) {
        edit { copy(progressDialogMessage = stringProviderForResource(R.string.deleting_payee)) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { deletePayeeUseCase(payeeId, deletePendingPayments) }
            // Cleared before branching, so the next dialog or the success view takes the place of
            // the progress dialog.
            edit { copy(progressDialogMessage = null) }
            when (result) {
                DeletePayeeUseCase.Result.Success -> edit { copy(showingDeleteSuccess = true) }
                // Pending payments block a plain delete; a positive click on this dialog retries
                // with deletePendingPayments set to true.
                DeletePayeeUseCase.Result.PaymentsPendingError -> edit {
                    copy(dialogType = DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS)
                }
                // errorMessage was already cleared by onDialogCancelled before the delete began,
                // so this dialog carries no server text.
                DeletePayeeUseCase.Result.GenericError -> edit { copy(dialogType = DialogType.DELETE_ERROR) }
                is DeletePayeeUseCase.Result.NoAbilityError -> deleteError(result.message)
                is DeletePayeeUseCase.Result.SubscriberNotActiveError -> deleteError(result.message)
                is DeletePayeeUseCase.Result.SubscriberDoesNotExistError -> deleteError(result.message)
                is DeletePayeeUseCase.Result.SubscriberLockedError -> deleteError(result.message)
                is DeletePayeeUseCase.Result.NotFoundError -> deleteError(result.message)
                is DeletePayeeUseCase.Result.InternalError -> deleteError(result.message)
            }
        }
    }

    /**
     * Used by every result that carries a server message, which may be null.
     */
    private fun deleteError(message: String?) = edit { copy(dialogType = DialogType.DELETE_ERROR, errorMessage = message) }

    /* High-risk authorization */

    fun updatePassword(password: String) = updatePasswordEntry { copy(password = password, inlineError = null) }

    fun submitPassword() {
        // Does nothing unless the password prompt is the current high-risk state.
        val entry = viewState.value.highRiskState as? HighRiskViewState.NeedToEnterPassword ?: return
        if (!entry.isValidToSubmit) return
        updatePasswordEntry { copy(showingProgress = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                // Sends the username and password held in entry when submit was pressed, not any
                // text typed after that.
                highRiskAuthorizationService.requestHighRiskAuthorization(HighRiskAuthorizationRequest(entry.username, entry.password))
            }
            when (result) {
                // Clears highRiskState just as NoChallenge does, which opens the form.
                HighRiskRequestResult.Success -> edit { copy(highRiskState = null) }
                // A wrong password keeps the prompt, stops progress and shows an inline error,
                // which updatePassword clears on the next keystroke.
                HighRiskRequestResult.Unauthorized -> updatePasswordEntry {
                    copy(showingProgress = false, inlineError = stringProviderForResource(R.string.incorrect_password))
                }
                HighRiskRequestResult.Locked -> setTerminalError(HighRiskViewState.TerminalErrorDialog.LOCKED)
                HighRiskRequestResult.GenericError -> setTerminalError(HighRiskViewState.TerminalErrorDialog.UNKNOWN)
            }
        }
    }

    /**
     * Applies update only while the password prompt is showing; in any other high-risk state the
     * view state stays unchanged.
     */
    private fun updatePasswordEntry(update: HighRiskViewState.NeedToEnterPassword.() -> HighRiskViewState.NeedToEnterPassword) =
        edit { (highRiskState as? HighRiskViewState.NeedToEnterPassword)?.let { copy(highRiskState = it.update()) } ?: this }

    /**
     * A failure while the password prompt is showing keeps the prompt and adds the dialog; any
     * other state, including the first check, becomes CheckingAuthorization carrying the dialog.
     */
    private fun setTerminalError(dialog: HighRiskViewState.TerminalErrorDialog) = edit {
        copy(
            highRiskState = when (val state = highRiskState) {
                is HighRiskViewState.NeedToEnterPassword -> state.copy(showingProgress = false, terminalErrorDialog = dialog)
                else -> HighRiskViewState.CheckingAuthorization(dialog)
            }
        )
    }

    /**
     * Empty when there is no active user or the user has no username.
     */
    private fun username(): String = userManager.activeUser.flatMap { it.username }.orNull().orEmpty()

    /**
     * LiveData values must be set on the main thread, which is why callers run work inside
     * withContext and only edit after it returns.
     */
    private fun edit(update: EditPayeeViewState.() -> EditPayeeViewState) {
        viewState.value = viewState.value.update()
    }

    /** Fills the form from the stored payee; a person's name is split into first and last name. */
    private fun EditPayeeViewState.withPayee(payee: Payee): EditPayeeViewState {
        val type = payee.payeeType
        // Every type except the two company kinds counts as a person, including
        // NotRecognizedByClient.
        val person = type !is PayeeType.CompanyCheck && type !is PayeeType.CompanyElectronic
        // Types without an address (the two person to person kinds and an unrecognized type) leave
        // every address field empty.
        val address = when (type) {
            is PayeeType.CompanyCheck -> type.address
            is PayeeType.CompanyElectronic -> type.address
            is PayeeType.PersonCheck -> type.address
            is PayeeType.PersonElectronic -> type.address
            else -> null
        }
        // Only a person paid electronically has bank details, so for every other type the routing
        // number is empty and the account type is null.
        val accountInfo = (type as? PayeeType.PersonElectronic)?.accountInfo
        // A person's name splits at the last space of the trimmed name, so " Mary Ann Smith "
        // gives name "Mary Ann" and last name "Smith"; a one-word name stays whole with an empty
        // last name, and company names are kept as stored. For CompanyCheck,
        // subscriberAccountIdWithPayee fills the account number field, and toUpdates writes it
        // back to the same property.
        return copy(
            payee = payee,
            payeeType = type,
            name = if (person && ' ' in payee.name.trim()) payee.name.trim().substringBeforeLast(' ') else payee.name,
            lastName = if (person) payee.name.trim().substringAfterLast(' ', "") else "",
            nickname = payee.nickname,
            phoneNumber = type.phone().orEmpty().filter(Char::isDigit).take(10),
            email = when (type) {
                is PayeeType.P2PEmail -> type.email
                is PayeeType.P2PSMS -> type.email
                else -> null
            }.orEmpty(),
            addressLine1 = address?.streetAddress1.orEmpty(),
            addressLine2 = address?.streetAddress2.orEmpty(),
            city = address?.city.orEmpty(),
            state = address?.state.orEmpty(),
            zip = address?.zip.orEmpty().filter(Char::isDigit),
            nameOnBill = when (type) {
                is PayeeType.CompanyCheck -> type.nameOnBill
                is PayeeType.CompanyElectronic -> type.nameOnBill
                is PayeeType.PersonCheck -> type.nameOnBill
                else -> null
            }.orEmpty(),
            routingNumber = accountInfo?.routingNumber?.value.orEmpty(),
            accountNumber = when (type) {
                is PayeeType.CompanyElectronic -> type.accountNumber
                is PayeeType.CompanyCheck -> type.subscriberAccountIdWithPayee
                else -> accountInfo?.accountNumber
            }.orEmpty(),
            accountType = accountInfo?.accountType?.name,
            sharedKeyword = when (type) {
                is PayeeType.P2PEmail -> type.sharedKeyword
                is PayeeType.P2PSMS -> type.sharedKeyword
                else -> null
            }.orEmpty(),
            accountId = payee.defaultPayFromAccount,
        )
    }

    /**
     * Every type except the unrecognized one has a phone; because the when is exhaustive, a new
     * PayeeType subclass won't compile until it is handled here.
     */
    private fun PayeeType.phone(): String? = when (this) {
        is PayeeType.CompanyCheck -> phone
        is PayeeType.CompanyElectronic -> phone
        is PayeeType.PersonCheck -> phone
        is PayeeType.PersonElectronic -> phone
        is PayeeType.P2PEmail -> phone
        is PayeeType.P2PSMS -> phone
        PayeeType.NotRecognizedByClient -> null
    }

    /** The form as the changes to send; what the form doesn't show is kept from the stored payee. */
    private fun EditPayeeViewState.toUpdates(): PayeeUpdates? {
        // Without a loaded payee there is nothing to update.
        val payee = payee ?: return null
        // Blank fields are sent as null, not as empty strings.
        val phone = phoneNumber.ifBlank { null }
        // The whole address is dropped when the first street line is blank, even if the city or
        // ZIP is filled in.
        val address = PayeeAddress(
            streetAddress1 = addressLine1.ifBlank { null },
            streetAddress2 = addressLine2.ifBlank { null },
            city = city.ifBlank { null },
            state = state.ifBlank { null },
            zip = zip.ifBlank { null },
        ).takeIf { addressLine1.isNotBlank() }
        // Each copy replaces only what the form edits, so a P2PSMS payee keeps its stored email
        // and a P2PEmail payee keeps its stored phone; for PersonElectronic, accountType must
        // already be set or the !! throws.
        val type = when (val type = payeeType) {
            is PayeeType.CompanyCheck -> type.copy(phone, address, nameOnBill.ifBlank { null }, accountNumber.ifBlank { null })
            is PayeeType.CompanyElectronic -> type.copy(accountNumber, nameOnBill.ifBlank { null }, phone, address)
            is PayeeType.PersonCheck -> type.copy(phone = phone, address = address, nameOnBill = nameOnBill.ifBlank { null })
            is PayeeType.PersonElectronic -> type.copy(
                accountInfo = PayeeAccountInfo(RoutingNumber(routingNumber), accountNumber, PayeeAccountType.valueOf(accountType!!)),
                phone = phone,
                address = address,
            )
            is PayeeType.P2PSMS -> type.copy(sharedKeyword = sharedKeyword, phone = phone)
            is PayeeType.P2PEmail -> type.copy(email = email, sharedKeyword = sharedKeyword)
            // An unrecognized type, or a state with no type yet, yields no updates, so submit
            // sends nothing.
            PayeeType.NotRecognizedByClient, null -> return null
        }
        // Company names are sent trimmed as one field; for a person the non-blank parts are
        // trimmed and joined with one space, so "Ann " and " Lee" give "Ann Lee", and "Ann" with a
        // blank last name gives "Ann".
        val company = type is PayeeType.CompanyCheck || type is PayeeType.CompanyElectronic
        return PayeeUpdates(
            name = if (company) name.trim() else listOf(name, lastName).filter { it.isNotBlank() }.joinToString(" ") { it.trim() },
            nickname = nickname.ifBlank { null },
            defaultPayFromAccount = accountId ?: payee.defaultPayFromAccount,
            payeeType = type,
        )
    }

    /** Builds the view model of the payee named in the screen's arguments. */
    class Factory(
        private val getPayeeUseCase: GetPayeeUseCase,
        private val editPayeeUseCase: EditPayeeUseCase,
        private val deletePayeeUseCase: DeletePayeeUseCase,
        private val highRiskAuthorizationService: HighRiskAuthorizationService,
        private val userManager: UserManager,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        private val routingNumberLookupUseCase: RoutingNumberValidationUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds because this factory builds EditPayeeViewModel whatever class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The screen's arguments must be saved under PARCELABLE_KEY; if they are missing, the
            // !! throws and no view model is made.
            val args = extras.createSavedStateHandle().get<PaymentDestinations.Payments.EditPayee.Args>(PARCELABLE_KEY)!!
            // The argument's payeeId string is wrapped as the PayeeId that the view model loads.
            return EditPayeeViewModel(
                PayeeId(args.payeeId),
                getPayeeUseCase,
                editPayeeUseCase,
                deletePayeeUseCase,
                highRiskAuthorizationService,
                userManager,
                observePrimaryInstitutionUseCase,
                observePaymentFromAccountsUseCase,
                routingNumberLookupUseCase,
                dispatcherProvider,
            ) as T
        }
    }
}
