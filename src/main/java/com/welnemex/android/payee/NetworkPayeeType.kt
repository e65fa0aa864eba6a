/*
 * Converts the domain payee type into the flat serializable shape the payee API takes, where a
 * type string picks the variant and only that variant's fields are filled. Nested address and bank
 * account details go through private converters. A payee type or account type this client doesn't
 * recognize throws IllegalArgumentException instead of being sent.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import kotlinx.serialization.Serializable

/**
 * Each type fills only the fields it uses; the rest stay null.
 */
@Serializable
data class NetworkPayeeType(
    val type: String,
    val email: String? = null,
    val sharedKeyword: String? = null,
    val phoneNumber: String? = null,
    val accountInfo: NetworkPayeeAccountInfo? = null,
    val address: NetworkPayeeAddress? = null,
    val subscriberAcctIdWithPayee: String? = null,
    val nameOnBill: String? = null,
)

/** The inverse of [toDomain]; a type this client doesn't know can't be sent. */
fun PayeeType.toNetwork(): NetworkPayeeType = when (this) {
    is PayeeType.P2PSMS -> NetworkPayeeType("P2PSMS", email = email, sharedKeyword = sharedKeyword, phoneNumber = phone)
    is PayeeType.P2PEmail -> NetworkPayeeType("P2PEmail", email = email, sharedKeyword = sharedKeyword, phoneNumber = phone)
    is PayeeType.PersonElectronic -> NetworkPayeeType(
        "PersonElectronic",
        phoneNumber = phone,
        accountInfo = accountInfo?.let {
            // The routing number is unwrapped to its raw value and the account type becomes its
            // string label; a null accountInfo leaves the field null.
            NetworkPayeeAccountInfo(it.routingNumber.value, it.accountNumber, it.accountType.toNetwork())
        },
        address = address?.toNetwork(),
    )
    is PayeeType.CompanyElectronic -> NetworkPayeeType(
        "CompanyElectronic", phoneNumber = phone, address = address?.toNetwork(),
        subscriberAcctIdWithPayee = accountNumber, nameOnBill = nameOnBill,
    )
    is PayeeType.PersonCheck -> NetworkPayeeType(
        "PersonCheck", phoneNumber = phone, address = address?.toNetwork(),
        subscriberAcctIdWithPayee = subscriberAccountIdWithPayee, nameOnBill = nameOnBill,
    )
    is PayeeType.CompanyCheck -> NetworkPayeeType(
        "CompanyCheck", phoneNumber = phone, address = address?.toNetwork(),
        subscriberAcctIdWithPayee = subscriberAccountIdWithPayee, nameOnBill = nameOnBill,
    )
    /**
     * This throws instead of mapping, so an unrecognized type must be kept out of a create or
     * edit; the exception propagates out of whatever called toNetwork.
     */
    PayeeType.NotRecognizedByClient -> throw IllegalArgumentException("a payee type this client doesn't know can't be sent")
}

/**
 * The address fields are passed by position, so their order must match NetworkPayeeAddress's
 * constructor.
 */
private fun PayeeAddress.toNetwork() = NetworkPayeeAddress(streetAddress1, streetAddress2, city, state, zip)

/**
 * Yields the string labels the API uses for account types, for example CHECKING becomes
 * "Checking"; the unrecognized value throws.
 */
private fun PayeeAccountType.toNetwork() = when (this) {
    PayeeAccountType.CHECKING -> "Checking"
    PayeeAccountType.SAVINGS -> "Savings"
    PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT -> throw IllegalArgumentException("an account type this client doesn't know can't be sent")
}
