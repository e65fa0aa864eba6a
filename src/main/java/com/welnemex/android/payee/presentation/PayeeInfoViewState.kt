package com.welnemex.android.payee.presentation

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.payee.R
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.PayeeCreationFields.AccountNumber
import com.welnemex.android.payee.presentation.PayeeCreationFields.AccountType
import com.welnemex.android.payee.presentation.PayeeCreationFields.Address
import com.welnemex.android.payee.presentation.PayeeCreationFields.Email
import com.welnemex.android.payee.presentation.PayeeCreationFields.NameOnBill
import com.welnemex.android.payee.presentation.PayeeCreationFields.Nickname
import com.welnemex.android.payee.presentation.PayeeCreationFields.PayeeLastName
import com.welnemex.android.payee.presentation.PayeeCreationFields.PayeeName
import com.welnemex.android.payee.presentation.PayeeCreationFields.PhoneNumber
import com.welnemex.android.payee.presentation.PayeeCreationFields.RoutingNumber
import com.welnemex.android.payee.presentation.PayeeCreationFields.SharedKeyword

/** Whether the form may be sent, or the first field that still keeps it back. */
sealed class PayeeInfoSubmission {
    object Valid : PayeeInfoSubmission()
    data class Missing(val field: PayeeCreationFields) : PayeeInfoSubmission()

    fun isValid(): Boolean = this == Valid
}

/**
 * The payee info form of one payee type. Each type shows its own fields and requires some of them:
 * a company its name and address, text message and email payees their phone or email and the
 * shared keyword, a person paid by check the address, one paid by direct deposit the account.
 */
data class PayeeInfoViewState(
    val type: PayeeSelectionType,
    val name: String = "",
    val lastName: String = "",
    val nickname: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val streetOne: String = "",
    val streetTwo: String = "",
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
    val showKeywordDescription: Boolean = false,
    val showCheckInfoDialog: Boolean = false,
    val showAddPayeeProgressDialog: Boolean = false,
    val dialog: Pair<ConfirmationDialogViewState, String>? = null,
) {
    private val fields: Map<PayeeCreationFields, Boolean> = when (type) {
        PayeeSelectionType.Company -> mapOf(
            PayeeName to true, Nickname to false, PhoneNumber to false, Address to true, NameOnBill to false,
            AccountNumber to false,
        )
        PayeeSelectionType.Person.P2PSMS -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to true, SharedKeyword to true,
        )
        PayeeSelectionType.Person.P2PEmail -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, Email to true, SharedKeyword to true,
        )
        PayeeSelectionType.Person.PersonCheck -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to false, Address to true,
            NameOnBill to false,
        )
        PayeeSelectionType.Person.PersonElectronic -> mapOf(
            PayeeName to true, PayeeLastName to true, Nickname to false, PhoneNumber to false, Address to false,
            RoutingNumber to true, AccountNumber to true, AccountType to true,
        )
    }

    /** Every field with whether this type shows it. */
    fun visibility(): List<Pair<PayeeCreationFields, Boolean>> = PayeeCreationFields.values().map { it to (it in fields) }

    /** The shown fields with whether they are required. */
    fun required(): List<Pair<PayeeCreationFields, Boolean>> = fields.toList()

    val nameHint: StringProvider = StringProvider.stringProviderForResource(
        if (type == PayeeSelectionType.Company) R.string.payee_info_company_name else R.string.payee_info_first_name
    )

    val nicknameHint: StringProvider = StringProvider.stringProviderForResource(R.string.payee_info_nickname)

    @get:StringRes
    val subTitle: Int = when (type) {
        PayeeSelectionType.Company -> R.string.company
        PayeeSelectionType.Person.P2PSMS -> R.string.text_message_sms
        PayeeSelectionType.Person.P2PEmail -> R.string.email
        PayeeSelectionType.Person.PersonCheck -> R.string.capital_check
        PayeeSelectionType.Person.PersonElectronic -> R.string.direct_deposit
    }

    @get:StringRes
    val primaryInfoHeader: Int? = R.string.payee_info_header

    /** The address has its own header. */
    val secondaryInfoHeaderVisibility: Boolean = Address in fields

    /** Digits only, shown as (555) 123-4567 once there are ten. */
    val displayPhoneNumber: String = phoneNumber.let {
        if (it.length == 10) "(${it.take(3)}) ${it.substring(3, 6)}-${it.substring(6)}" else it
    }

    /** Digits only, shown as 12345-6789 when there are nine. */
    val displayZip: String = if (zip.length == 9) "${zip.take(5)}-${zip.substring(5)}" else zip

    private fun value(field: PayeeCreationFields): String? = when (field) {
        PayeeName -> name
        PayeeLastName -> lastName
        Nickname -> nickname
        PhoneNumber -> phoneNumber.takeIf { it.isEmpty() || it.length == 10 }
        Address -> when {
            listOf(streetOne, streetTwo, city, state, zip).all { it.isBlank() } -> ""
            listOf(streetOne, city, state).all { it.isNotBlank() } && (zip.length == 5 || zip.length == 9) -> streetOne
            else -> null
        }
        NameOnBill -> nameOnBill
        RoutingNumber -> routingNumber.takeIf { routingNumberTextColor == null && it.length == 9 }
        AccountNumber -> accountNumber
        AccountType -> accountType
        SharedKeyword -> sharedKeyword
        Email -> email.takeIf { it.isEmpty() || EMAIL.matches(it) }
    }

    /** Required fields must be filled, and a filled phone number or email must be whole. */
    fun isSubmissionEnabled(): PayeeInfoSubmission = fields.entries
        .firstOrNull { (field, required) -> value(field).let { it == null || (required && it.isBlank()) } }
        ?.let { PayeeInfoSubmission.Missing(it.key) }
        ?: PayeeInfoSubmission.Valid

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
