package com.welnemex.android.payee.model

/**
 * How a payee is paid: by check or electronically, to a company or a person, or person to person
 * by email or text message.
 */
sealed class PayeeType {
    data class P2PSMS(
        val email: String?,
        val sharedKeyword: String?,
        val phone: String?,
    ) : PayeeType()

    data class PersonElectronic(
        val accountInfo: PayeeAccountInfo?,
        val phone: String?,
        val address: PayeeAddress?,
    ) : PayeeType()

    data class CompanyElectronic(
        val accountNumber: String?,
        val nameOnBill: String?,
        val phone: String?,
        val address: PayeeAddress?,
    ) : PayeeType()

    data class PersonCheck(
        val phone: String?,
        val address: PayeeAddress?,
        val subscriberAccountIdWithPayee: String?,
        val nameOnBill: String?,
    ) : PayeeType()

    data class P2PEmail(
        val email: String?,
        val sharedKeyword: String?,
        val phone: String?,
    ) : PayeeType()

    data class CompanyCheck(
        val phone: String?,
        val address: PayeeAddress?,
        val nameOnBill: String?,
        val subscriberAccountIdWithPayee: String?,
    ) : PayeeType()

    object NotRecognizedByClient : PayeeType()
}
