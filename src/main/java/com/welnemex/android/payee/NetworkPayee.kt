/*
 * Turns the payee record the server sends into the domain Payee the app uses. The conversion on
 * NetworkPayee parses the date, amount and id strings and hands status, visibility and the nested
 * payee type to separate mappers; the type mapper in turn converts the nested address and account
 * info. Each string mapper matches exact server strings and falls back to a not-recognized value,
 * so an unknown string does not stop the conversion.
 */
package com.welnemex.android.payee

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import com.welnemex.android.utils.DateUtil
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * A payee as the server sends it; lastPaidDate is yyyy-MM-dd.
 */
@Serializable
data class NetworkPayee(
    val id: String,
    val name: String,
    val nickname: String? = null,
    val status: String,
    val visibility: String,
    val defaultPayFromAccount: String? = null,
    val lastPaidDate: String? = null,
    val lastPaidAmount: String? = null,
    val payeeType: NetworkPayeeType,
)

/**
 * Optional fields that are absent stay null in the result, while nickname falls back to name, so a
 * payee sent without a nickname shows its name in both fields.
 */
internal fun NetworkPayee.toDomain(): Payee {
    val id = PayeeId(id)
    val lastPaidDate = lastPaidDate?.let { DateUtil.getDateFromString(it) }
    /**
     * BigDecimal keeps the exact decimal text, so "12.50" becomes 12.50 with scale 2; a
     * non-numeric string throws NumberFormatException and fails the whole conversion.
     */
    val lastPaidAmount = lastPaidAmount?.let { BigDecimal(it) }
    val status = status.toPayeeStatus()
    val type = payeeType.toDomain()
    val defaultAccount = defaultPayFromAccount?.let { AccountId(it) }
    val visibility = visibility.toPayeeVisibility()
    return Payee(
        id = id,
        name = name,
        lastPaidDate = lastPaidDate,
        lastPaidAmount = lastPaidAmount,
        status = status,
        payeeType = type,
        nickname = nickname ?: name,
        defaultPayFromAccount = defaultAccount,
        visibility = visibility
    )
}

/**
 * Matching is exact and case-sensitive, so "activated" or "Activated " maps to
 * NOT_RECOGNIZED_BY_CLIENT rather than ACTIVATED.
 */
fun String.toPayeeStatus() = when(this) {
    "Activated"    -> PayeeStatus.ACTIVATED
    "Deleted"      -> PayeeStatus.DELETED
    "NotActivated" -> PayeeStatus.NOT_ACTIVATED
    else           -> PayeeStatus.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Any value other than exactly "Hide" or "Show" becomes NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toPayeeVisibility() = when(this) {
    "Hide"      -> PayeeVisibility.HIDE
    "Show"      -> PayeeVisibility.SHOW
    else           -> PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Maps from the string found in the Payee.accountType field to the Kotlin enumeration
 */
fun String.toPayeeAccountType() = when(this) {
    "Checking"   -> PayeeAccountType.CHECKING
    "Savings"    -> PayeeAccountType.SAVINGS
    else         -> PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * The type string chooses the variant, and each variant keeps only the fields it takes, so P2PSMS
 * and P2PEmail drop address and account info. The same subscriberAcctIdWithPayee value becomes
 * accountNumber for CompanyElectronic but subscriberAccountIdWithPayee for the check types; an
 * unknown type string gives NotRecognizedByClient.
 */
fun NetworkPayeeType.toDomain(): PayeeType = when(type) {
    "P2PSMS"           -> PayeeType.P2PSMS(
        email = email,
        sharedKeyword = sharedKeyword,
        phone = phoneNumber
    )
    "PersonElectronic" -> PayeeType.PersonElectronic(
        accountInfo = accountInfo?.toDomain(),
        phone = phoneNumber,
         address = address?.toDomain()
    )
    "CompanyElectronic" -> PayeeType.CompanyElectronic(
        accountNumber = subscriberAcctIdWithPayee,
        nameOnBill = nameOnBill,
        phone = phoneNumber,
        address = address?.toDomain()
    )
    "PersonCheck"      -> PayeeType.PersonCheck(
        phone = phoneNumber,
        address = address?.toDomain(),
        subscriberAccountIdWithPayee = subscriberAcctIdWithPayee,
        nameOnBill = nameOnBill
    )
    "P2PEmail"         -> PayeeType.P2PEmail(
        email = email,
        sharedKeyword = sharedKeyword,
        phone = phoneNumber
    )
    "CompanyCheck" ->
        PayeeType.CompanyCheck(
            phone = phoneNumber,
            address = address?.toDomain(),
            nameOnBill = nameOnBill,
            subscriberAccountIdWithPayee = subscriberAcctIdWithPayee
        )
    else               -> PayeeType.NotRecognizedByClient
}

fun NetworkPayeeAddress.toDomain() = PayeeAddress(
    streetAddress1 = streetAddress1,
    streetAddress2 = streetAddress2,
    city = city,
    state = state,
    zip = zip
)

/**
 * The routing number string is wrapped in RoutingNumber, and an account type other than "Checking"
 * or "Savings" becomes NOT_RECOGNIZED_BY_CLIENT.
 */
fun NetworkPayeeAccountInfo.toDomain() = PayeeAccountInfo(
    routingNumber = RoutingNumber(routingNumber),
    accountNumber = accountNumber,
    accountType = accountType.toPayeeAccountType()
)
