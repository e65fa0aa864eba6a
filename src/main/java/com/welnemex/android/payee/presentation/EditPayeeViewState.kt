/*
 * Derives everything the edit payee screen shows from one immutable snapshot of the form. The
 * payee's type picks a field map, which gives each shown field and whether it is required.
 * Visibility, editability and the save check are all read from that map. `value` turns each field
 * into the text the check tests, or null when the field is filled but malformed.
 * `confirmationDialog` maps the single `dialogType` to the dialog built for it. A new state is
 * expected for every change, so each derived value matches its inputs.
 */
package com.welnemex.android.payee.presentation

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.presentation.EditPayeeField.AccountNumber
import com.welnemex.android.payee.presentation.EditPayeeField.AccountType
import com.welnemex.android.payee.presentation.EditPayeeField.Address
import com.welnemex.android.payee.presentation.EditPayeeField.Email
import com.welnemex.android.payee.presentation.EditPayeeField.FromAccount
import com.welnemex.android.payee.presentation.EditPayeeField.Keyword
import com.welnemex.android.payee.presentation.EditPayeeField.NameOnBill
import com.welnemex.android.payee.presentation.EditPayeeField.Nickname
import com.welnemex.android.payee.presentation.EditPayeeField.PayeeLastName
import com.welnemex.android.payee.presentation.EditPayeeField.PayeeName
import com.welnemex.android.payee.presentation.EditPayeeField.PhoneNumber
import com.welnemex.android.payee.presentation.EditPayeeField.RoutingNumber

/**
 * The edit payee screen: the stored payee's fields as edited, the password step-up that comes
 * before any change, and the dialogs of saving and deleting. [payeeType] is the payee's kind as
 * edited: a person to person payee may switch between text message and email.
 */
data class EditPayeeViewState(
    val payee: Payee? = null,
    val payeeType: PayeeType? = null,
    val name: String = "",
    val lastName: String = "",
    val nickname: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val nameOnBill: String = "",
    val routingNumber: String = "",
    val accountNumber: String = "",
    val accountType: String? = null,
    val sharedKeyword: String = "",
    /** The bank the routing number belongs to, or that none does; null while it isn't looked up. */
    val routingNumberInfo: ThemedText? = null,
    @AttrRes val routingNumberTextColor: Int? = null,
    override val fromAccounts: List<Account> = emptyList(),
    override val accountId: AccountId? = null,
    val showFromAccountSelection: Boolean = false,
    /** Whether the institution lets payees be changed to text message payees. */
    val textMessageEditAllowed: Boolean = false,
    val highRiskState: HighRiskViewState? = HighRiskViewState.CheckingAuthorization(),
    val showProgress: Boolean = false,
    val dialogType: DialogType? = null,
    /** The server's message for the error dialog, when it gave one. */
    val errorMessage: String? = null,
    val progressDialogMessage: StringProvider? = null,
    val showingDeleteSuccess: Boolean = false,
) : PaymentFromAccountViewModel.ViewState {

    /**
     * Being a single nullable value, at most one of these dialogs is asked for at a time.
     */
    enum class DialogType {
        CHECK_INFO,
        DELETE_PAYEE,
        DELETE_PAYEE_WITH_PENDING_PAYMENTS,
        SAVE_ERROR,
        DELETE_ERROR,
    }

    /** Whether the form may be saved, or the first field that still keeps it back. */
    sealed class Validation {
        object Valid : Validation()
        /**
         * Names only the first failing field in the field map's order, not every one.
         */
        data class Missing(val field: EditPayeeField) : Validation()

        /**
         * `Missing` is a data class and never equals the `Valid` object, so only `Valid` passes.
         */
        fun isValid(): Boolean = this == Valid
    }

    /** The fields of the payee's type, with whether each is required. */
    private val fields: Map<EditPayeeField, Boolean> = when (payeeType) {
        is PayeeType.CompanyCheck -> mapOf(
            PayeeName to true, Nickname to false, PhoneNumber to false, Address to true, NameOnBill to false,
            AccountNumber to false, FromAccount to false,
        )
        is PayeeType.CompanyElectronic -> mapOf(
            PayeeName to true, Nickname to false, PhoneNumber to false, Address to false, NameOnBill to false,
            AccountNumber to true, FromAccount to false,
        )
        is PayeeType.PersonCheck -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to false, Address to true,
            NameOnBill to false, FromAccount to false,
        )
        is PayeeType.PersonElectronic -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to false, Address to false,
            RoutingNumber to true, AccountNumber to true, AccountType to true, FromAccount to false,
        )
        is PayeeType.P2PSMS -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to true, Keyword to true,
            FromAccount to false,
        )
        is PayeeType.P2PEmail -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, Email to true, Keyword to true,
            FromAccount to false,
        )
        // With no fields, `visibility` hides everything and `saveEnabled` falls to its empty-map
        // branch.
        PayeeType.NotRecognizedByClient, null -> emptyMap()
    }

    val title: StringProvider = stringProviderForResource(R.string.edit_payee)

    /**
     * True until the stored payee is set, whatever the other fields hold.
     */
    val showLoading: Boolean = payee == null

    /**
     * `highRiskState` starts as `CheckingAuthorization`, so a fresh state shows the authorization
     * check first.
     */
    val showCheckingAuth: Boolean = highRiskState is HighRiskViewState.CheckingAuthorization

    /**
     * The form shows only once the payee is loaded, the step-up has finished (`highRiskState` is
     * null), and no delete success is showing.
     */
    val showEditPayee: Boolean = payee != null && highRiskState == null && !showingDeleteSuccess

    val showDeleteButton: Boolean = showEditPayee

    /** Every field with whether this type shows it. */
    fun visibility(): List<Pair<EditPayeeField, Boolean>> = EditPayeeField.values().map { it to (it in fields) }

    /** The shown fields, which can't be changed while the payee is saved. */
    fun editable(): List<Pair<EditPayeeField, Boolean>> = fields.keys.map { it to !showProgress }

    /**
     * Only the two company types get the company name hint; every other type, null included, gets
     * the first name hint.
     */
    val payeeNameHint: StringProvider = stringProviderForResource(
        if (payeeType is PayeeType.CompanyCheck || payeeType is PayeeType.CompanyElectronic) {
            R.string.payee_info_company_name
        } else {
            R.string.payee_info_first_name
        }
    )

    val payeeNicknameHint: StringProvider = stringProviderForResource(R.string.payee_info_nickname)

    val deliversFromText: StringProvider = stringProviderForResource(R.string.pay_from)

    val fromAccount: String = fromAccounts.firstOrNull { it.id == accountId }?.name.orEmpty()

    /**
     * Always this one resource here, though the type allows null.
     */
    @get:StringRes
    val primaryInfoHeader: Int? = R.string.payee_info_header

    /** The address has its own header. */
    val secondaryInfoHeaderVisibility: Boolean = Address in fields

    /**
     * Switching email to text message also needs the institution's permission, while switching
     * back at 153 has no such condition.
     */
    val showSwitchToPhone: Boolean = payeeType is PayeeType.P2PEmail && textMessageEditAllowed

    val showSwitchToEmail: Boolean = payeeType is PayeeType.P2PSMS

    /** Digits only, shown as (555) 123-4567 once there are ten. */
    val displayPhone: String = phoneNumber.let {
        // For "5551234567": take(3) is "555", substring(3, 6) is "123" and substring(6) is "4567".
        if (it.length == 10) "(${it.take(3)}) ${it.substring(3, 6)}-${it.substring(6)}" else it
    }

    /** Digits only, shown as 12345-6789 when there are nine. */
    val displayZip: String = if (zip.length == 9) "${zip.take(5)}-${zip.substring(5)}" else zip

    /**
     * Returns the text the save check tests: blank counts as empty, and null means a filled value
     * that isn't whole. A null blocks saving even for an optional field.
     */
    private fun value(field: EditPayeeField): String? = when (field) {
        PayeeName -> name
        PayeeLastName -> lastName
        Nickname -> nickname
        // A partial number such as 7 digits gives null, while an empty one passes unless required.
        PhoneNumber -> phoneNumber.takeIf { it.isEmpty() || it.length == 10 }
        // Uses EMAIL below, so "a@b" with no dot after the @ gives null.
        Email -> email.takeIf { it.isEmpty() || EMAIL.matches(it) }
        Address -> when {
            // A wholly empty address counts as empty, not malformed, so it fails only where
            // Address is required.
            listOf(addressLine1, addressLine2, city, state, zip).all { it.isBlank() } -> ""
            listOf(addressLine1, city, state).all { it.isNotBlank() } && (zip.length == 5 || zip.length == 9) -> addressLine1
            else -> null
        }
        NameOnBill -> nameOnBill
        // A red text colour marks a routing number found invalid, and while it is set even nine
        // digits give null.
        RoutingNumber -> routingNumber.takeIf { routingNumberTextColor == null && it.length == 9 }
        AccountNumber -> accountNumber
        // Null until a type is picked, which blocks saving wherever AccountType is in the map.
        AccountType -> accountType
        Keyword -> sharedKeyword
        // Never blocks saving: it is optional in every map, and "" passes an optional check.
        FromAccount -> ""
    }

    /** Required fields must be filled, and a filled phone number, email or address must be whole. */
    val saveEnabled: Validation = fields.entries
        .firstOrNull { (field, required) -> value(field).let { it == null || (required && it.isBlank()) } }
        ?.let { Validation.Missing(it.key) }
        ?: if (fields.isEmpty()) Validation.Missing(PayeeName) else Validation.Valid

    /**
     * Builds the dialog for the current `dialogType`, filling in the payee's name or the server's
     * message.
     */
    val confirmationDialog: ConfirmationDialogViewState? = when (dialogType) {
        // The payee's name goes into the message, and it is empty if the payee isn't loaded.
        DialogType.DELETE_PAYEE -> ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.delete_payee),
            message = stringProviderForResource(R.string.are_you_sure_you_want_to_delete_payee, payee?.name.orEmpty()),
            positiveButtonText = stringProviderForResource(R.string.delete),
            negativeButtonText = stringProviderForResource(R.string.cancel),
        )
        // Same buttons as a plain delete. Only the title and message warn about the pending
        // payments.
        DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS -> ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.pending_payments),
            message = stringProviderForResource(R.string.payee_has_pending_payments, payee?.name.orEmpty()),
            positiveButtonText = stringProviderForResource(R.string.delete),
            negativeButtonText = stringProviderForResource(R.string.cancel),
        )
        // The server's own text is preferred, and the generic message is used only when
        // `errorMessage` is null.
        DialogType.SAVE_ERROR -> ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.payee_not_updated),
            message = errorMessage?.asStringProvider()
                ?: stringProviderForResource(R.string.payee_not_updated_message),
            positiveButtonText = stringProviderForResource(R.string.ok),
        )
        // Keeps the delete title, and falls back to a generic try-again message when the server
        // gave none.
        DialogType.DELETE_ERROR -> ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.delete_payee),
            message = errorMessage?.asStringProvider()
                ?: stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
            positiveButtonText = stringProviderForResource(R.string.ok),
        )
        // The check info dialog is not built as a confirmation dialog here, so this returns null
        // for it just as it does when no dialog is set.
        DialogType.CHECK_INFO, null -> null
    }

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
